/*
 * Collapses an article's per-section, per-time rows into one total. timePositionMerge walks a map
 * from section to row list and lets timeMerge choose one row per list. It then sums exposures,
 * clicks and reads, keeps the largest reading time and page views, and adds section-weighted
 * clicks into fixClickCnt. Neither method keeps state; the result is a new object whose section
 * and time_type are -1.
 */
package com.dordafen.alg.stat;

import java.util.List;
import java.util.Map;

public class DordaFenArticleStateMerge {
	/**
	 * (1) 时段合并
	 * 
	 * @param dordaFenArticleStateTimeMap<int
	 *            section,List<DordaFenArticleStateDto>>
	 * @return DordaFenArticleStateDto
	 * @throws Exception
	 */
	static public DordaFenArticleStateDto timePositionMerge(
			Map<Integer, List<DordaFenArticleStateDto>> dordaFenArticleStateTimeMap)
			throws Exception {

		// fill default return value
		DordaFenArticleStateDto ret = new DordaFenArticleStateDto();
		Long exploureCnt = 0L;
		Long fixClickCnt = 0L;
		Long ClickCnt = 0L;
		Long readCnt = 0L;
		Long totalReadingTime=0L;
		Long totalReadingPV=0L;
		
		if (isEmpty(dordaFenArticleStateTimeMap)) {
			System.out
					.println("Input empty map or wrong sections,return null !");
			// Returns before any setter runs, so on a null or empty map the counts are null and
			// section and time_type are 0, not the zeroed totals.
			return ret;
		}

		for (Map.Entry<Integer, List<DordaFenArticleStateDto>> entry : dordaFenArticleStateTimeMap
				.entrySet()) {
			// The map key, not each row's own section field, decides both the skip below and the
			// click weight.
			int section = entry.getKey();
			// 相信总计的阅读时长 以及总计的阅读pv,不需要在设定权重，需要相加，另外，如果不等于-1，那么反而是重复计算
			if (section == -1) {
				continue;
			}

			List<DordaFenArticleStateDto> DordaFenArticleStateDtoList = entry
					.getValue();
			if (DordaFenArticleStateDtoList != null) {
				// timeMerge returns null when no row qualifies; such a section adds nothing.
				DordaFenArticleStateDto timeMergeDto = timeMerge(DordaFenArticleStateDtoList);
				if (timeMergeDto == null) {
					continue;
				}
				// The chosen row must have its exposure, click and read counts set, since adding
				// them unboxes each Long.
				Long exploureCntCurrent = timeMergeDto.getExploureCnt();
				Long clickCntCurrent = timeMergeDto.getClickCnt();
				Long readCntCurrent = timeMergeDto.getReadCnt();
				
				// ********************* 累加 ****************************
				exploureCnt = exploureCnt + exploureCntCurrent;
				ClickCnt = ClickCnt + clickCntCurrent;
				readCnt = readCnt + readCntCurrent;
				
				// 阅读时长与阅读pv: 取各位置总时长（秒）与总pv的最大值
				if((timeMergeDto.getTotalReadingTime()!=null)&&(timeMergeDto.getTotalReadingPV()!=null)){
				  // Time and page views are maxed separately, so they can come from different
				  // sections; time is integer-divided by 1000, e.g. 1049472000 becomes 1049472.
				  totalReadingTime=Math.max(totalReadingTime, timeMergeDto.getTotalReadingTime()/1000L);
				  totalReadingPV=Math.max(totalReadingPV,timeMergeDto.getTotalReadingPV());
				}
   
				// 按照位置,设置权重
				if (section == 1) {
					fixClickCnt = fixClickCnt
							+ Math.round(0.9 * clickCntCurrent);
				}
				if (section == 2) {
					fixClickCnt = fixClickCnt + Math.round(1.0 * clickCntCurrent);
				}
				if (section == 3) {
					fixClickCnt = fixClickCnt
							+ Math.round(1.3 * clickCntCurrent);
				}
				if (section == 4) {
					fixClickCnt = fixClickCnt + Math.round(1.0 * clickCntCurrent);
				}
			}
		}

		// set result, feed default value
		ret.setExploureCnt(exploureCnt);
		ret.setClickCnt(ClickCnt);
		ret.setFixClickCnt(fixClickCnt);
		ret.setReadCnt(readCnt);
		ret.setTotalReadingPV(totalReadingPV);
		ret.setTotalReadingTime(totalReadingTime);
		ret.setSection(-1);
		ret.setTime_type(-1);
		
		return ret;
	}

	/**
	 * 
	 * @param timeDtoList
	 *            List<DordaFenArticleStateDto>
	 * @return DordaFenArticleStateDto
	 * @throws Exception
	 */
	static public DordaFenArticleStateDto timeMerge(
			List<DordaFenArticleStateDto> timeDtoList) throws Exception {
		DordaFenArticleStateDto timeMergeRet = null;
		
		// In list order, the first time_type 0 or 1 row with at least 1000 exposures wins at once.
		// Otherwise the last time_type 2 row seen is kept. An empty list or one with no such row
		// gives null.
		for (int i = 0; i < timeDtoList.size(); i++) {
			DordaFenArticleStateDto dtoCurrent = timeDtoList.get(i);
			int time_type = dtoCurrent.getTime_type();

			if (time_type != -1) {
				if ((time_type == 0) && (dtoCurrent.getExploureCnt() >= 1000L)) {
					timeMergeRet = dtoCurrent;
					return timeMergeRet;
				}
				if ((time_type == 1) && (dtoCurrent.getExploureCnt() >= 1000L)) {
					timeMergeRet = dtoCurrent;
					return timeMergeRet;
				} 
				
				if (time_type == 2) {
					timeMergeRet = dtoCurrent;
				}
				

			}
		}

		return timeMergeRet;
	}

	// check if is empty
	static public boolean isEmpty(Map<?, ?> map) {
		return isNull(map) || map.size() == 0;
	}

	private static boolean isNull(Object object) {
		return object == null;
	}

}
