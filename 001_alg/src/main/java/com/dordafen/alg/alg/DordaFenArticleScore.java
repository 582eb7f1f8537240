/*
 * Scores a batch of articles and returns a map from article id to one combined value. For each
 * non-null item it averages each of two label lists and takes the mean of the two averages. Only
 * when the state DTO has time_type and section both -1 does it build an online score from the
 * DTO's counters. The result is 0.02 of the label mean plus 0.98 of the online score. getListAvg
 * and dot turn null input into fixed values, and counts kept in the loop decide which console
 * messages are printed afterwards.
 */
package com.dordafen.alg.alg;

import com.dordafen.alg.alg.vo.DordaFenArticleStateDto;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 文章标签得分计算算法
 */
public class DordaFenArticleScore {

	/**
	 * compute article scores
	 * 
	 * @param articleInfoList
	 * @return
	 * @throws Exception
	 */
	public static Map<String, Double> getArticleScore(List<DordaFenArticleScoreInfo> articleInfoList) throws Exception {
		// Keyed by articleId: a later item with the same id overwrites the earlier score, and a
		// null id is a valid HashMap key.
		Map<String, Double> ret = new HashMap<String, Double>();
		// 过滤异常非法输入
		if (isEmpty(articleInfoList) || articleInfoList == null) {
			System.out.println("Input empty list!");
			return ret;
		}

		Long nullNumbers = 0L;
		Long notMergeNum = 0L;
		for (DordaFenArticleScoreInfo info : articleInfoList) {
			// Null items add no entry, so the output can be smaller than the input.
			if (info == null) {
				nullNumbers += 1;
				continue;
			}

			String articleId = info.getArticleId();
			List<Double> articleLabelScoreList1 = info.getArticleLabelScoreList1();
			List<Double> articleLabelScoreList2 = info.getArticleLabelScoreList2();

			Double avgScoreTag1 = getListAvg(articleLabelScoreList1);
			Double avgScoreTag2 = getListAvg(articleLabelScoreList2);

			// With both lists null or empty each average is 0.04, so score1 is 0.04.
			Double score1 = (avgScoreTag1 + avgScoreTag2) / 2;

			Double articleTestCtr = info.getArticleTestCtr();
			Double articleTestReadRatio = info.getArticleTestReadRatio();
			// Example: 0.32 * 0.05 * 0.9 = 0.0144. A null ctr or read ratio gives 0 through dot.
			Double testScore = dot(articleTestCtr, articleTestReadRatio) * 0.9;

			DordaFenArticleStateDto StateDto = info.getDordaFenArticleStateDto();
			// A null state DTO counts as not merged, so the article keeps an online score of 0.
			int time_type = StateDto == null ? 0 : StateDto.getTime_type();
			int section = StateDto == null ? 0 : StateDto.getSection();

			Double onlineScore = 0.0;
			// A null DTO reads as 0/0, so it is counted as not merged and never reaches the block
			// below that dereferences StateDto.
			if (!(time_type == -1 && section == -1)) {
				++notMergeNum;
			}
			if (time_type == -1 && section == -1) {
				Long exploureCnt = StateDto.getExploureCnt();
				Long clickCnt = StateDto.getClickCnt();
				Long readCnt = StateDto.getReadCnt();
				Long fixClickCnt = StateDto.getFixClickCnt();
				Long totalReadingTime = StateDto.getTotalReadingTime();
				Long totalReadingPV = StateDto.getTotalReadingPV();
				// Stays 24 when reading time or PV is null or zero; adding 1e-7 makes the division
				// floating-point, so 1250 over 50 gives just under 25.
				Double avgReadingTime = 24D;
				if (!(Objects.isNull(totalReadingTime) || Objects.isNull(totalReadingPV))) {
					if (!(totalReadingTime == 0 || totalReadingPV == 0)) {
						avgReadingTime = totalReadingTime / (totalReadingPV + 1e-7D);
					}
				}

				if (!(Objects.isNull(exploureCnt) || Objects.isNull(clickCnt) || Objects.isNull(readCnt))) {
					// Exposure and click must be non-zero because their product is the divisor;
					// both products of the Long counts are taken in long arithmetic before the
					// double reading time joins in.
					if (!(exploureCnt == 0 || clickCnt == 0 || Objects.isNull(fixClickCnt))) {
						// Example: 3000 * 160 * 24 / (10000 * 5000) = 0.2304.
						onlineScore = fixClickCnt * readCnt * avgReadingTime / (exploureCnt * clickCnt);
					}
				}
			}

			// testScore is multiplied by 0, so score2 equals onlineScore.
			Double score2 = testScore * 0D + onlineScore * 1;

			// Example: with both lists null and an online score of 0.2304, 0.02 * 0.04 + 0.98 *
			// 0.2304 = 0.226592.
			Double scoreCom = 0.02D * score1 + (0.98D) * score2;

			ret.put(articleId, scoreCom);
		}

		// Input problems only print messages; nothing is thrown for them and the map built so far
		// is still returned.
		if (ret.size() == 0) {
			System.out.println("Output map size is 0!");
		}
		if (nullNumbers > 0) {
			System.out.println("input items contain null !");
		}
		if (notMergeNum > 0) {
			System.out.println("contain not merge data !");
		}
		// Sizes differ when items were null or ids repeated.
		if (ret.size() != articleInfoList.size()) {
			System.out.println("Output articel numbers not equal input numbers !");
		}
		return ret;
	}

	/**
	 * true when the map is null or has fewer than 3 entries
	 * 
	 * @param map
	 * @return
	 */
	public static boolean isEmpty(Map<?, ?> map) {
		// Unlike the Collection overload, a map with one or two entries also counts as empty.
		return isNull(map) || map.size() < 3;
	}

	/**
	 * isEmpty
	 * 
	 * @param collection
	 * @return
	 */
	public static boolean isEmpty(Collection<?> collection) {
		return isNull(collection) || collection.isEmpty();
	}

	/**
	 * isNull
	 * 
	 * @param object
	 * @return
	 */
	private static boolean isNull(final Object object) {
		return object == null;
	}

	/**
	 * get score avg
	 * 
	 * @param tagList
	 * @return
	 */
	private static Double getListAvg(List<Double> tagList) {
		Double ret = 0.04D;
		Double sum = 0D;
		// 空list
		if (tagList == null) {
			return ret;
		}

		int cnt = tagList.size();
		if (cnt == 0) {
			return ret;
		}

		for (Double score : tagList) {
			// A null element throws NullPointerException on unboxing, which ends the whole batch.
			sum += score;
		}

		ret = sum / cnt;

		return ret;
	}

	/**
	 * 防止空值
	 * 
	 * @param v1
	 * @param v2
	 * @return
	 */
	public static Double dot(Double v1, Double v2) {
		Double ret = 0d;
		if (v1 != null && v2 != null) {
			ret = v1 * v2;
		}
		return ret;
	}
}
