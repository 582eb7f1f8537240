/*
 * JUnit 3 tests that feed hand-built inputs to getArticleScore and check the returned map. They
 * cover two merged articles scored from their counters, items lacking test metrics or a state DTO,
 * and an empty list.
 */
package com.dordafen.alg.alg.test;

import com.dordafen.alg.alg.DordaFenArticleScore;
import com.dordafen.alg.alg.DordaFenArticleScoreInfo;
import com.dordafen.alg.alg.vo.DordaFenArticleStateDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import junit.framework.TestCase;

public class DordaFenArticleScoreTest extends TestCase {

	@Override
	public void setUp() throws Exception {
		super.setUp();
	}

	public void testquWenArticleScore() throws Exception {
		// init test data
		DordaFenArticleScoreInfo ret1 = new DordaFenArticleScoreInfo();
		ret1.setArticleId("123");
		// publishedTime is not read by the scorer, so it has no effect on the result.
		ret1.setPublishedTime(100D);

		List<Double> list1 = new ArrayList<Double>();
		list1.add(0.01);
		list1.add(0.02);
		list1.add(0.1);

		List<Double> list2 = new ArrayList<Double>();
		list2.add(0.04);
		list2.add(0.06);
		list2.add(0.3);

		// The lists are nulled before being set, so both averages fall back to 0.04 and score1 is
		// 0.04.
		list1 = null;
		list2 = null;

		ret1.setArticleLabelScoreList1(list1);
		ret1.setArticleLabelScoreList2(list2);
		// These give a test score of 0.0144, which score2 weights by 0.
		ret1.setArticleTestCtr(0.32D);
		ret1.setArticleTestReadRatio(0.05D);

		DordaFenArticleStateDto statDto1 = new DordaFenArticleStateDto();
		statDto1.setClickCnt(5000L);
		statDto1.setExploureCnt(10000L);
		statDto1.setFixClickCnt(3000L);
		statDto1.setReadCnt(160L);
		statDto1.setSection(-1);
		statDto1.setTime_type(-1);
		// Zero reading PV and time keep the average reading time at 24.
		statDto1.setTotalReadingPV(0L);
		statDto1.setTotalReadingTime(0L);

		ret1.setDordaFenArticleStateDto(statDto1);

		DordaFenArticleScoreInfo ret2 = new DordaFenArticleScoreInfo();
		ret2.setArticleId("124");
		ret2.setPublishedTime(100D);

		List<Double> list11 = new ArrayList<Double>();
		list11.add(0.01);
		list11.add(0.02);
		list11.add(0.1);

		List<Double> list22 = new ArrayList<Double>();
		list22.add(0.04);
		list22.add(0.06);
		list22.add(0.3);

		list11 = null;
		list22 = null;

		ret2.setArticleLabelScoreList1(list11);
		ret2.setArticleLabelScoreList2(list22);
		ret2.setArticleTestCtr(0.32D);
		ret2.setArticleTestReadRatio(0.05D);

		DordaFenArticleStateDto statDto2 = new DordaFenArticleStateDto();
		statDto2.setClickCnt(5000L);
		statDto2.setExploureCnt(10000L);
		// Only the fixed clicks and reads differ from the first article, so the two scores differ
		// only through the online score.
		statDto2.setFixClickCnt(2000L);
		statDto2.setReadCnt(280L);
		statDto2.setSection(-1);
		statDto2.setTime_type(-1);
		statDto2.setTotalReadingTime(0L);
		statDto2.setTotalReadingPV(0L);

		ret2.setDordaFenArticleStateDto(statDto2);

		List<DordaFenArticleScoreInfo> listInfo = new ArrayList<DordaFenArticleScoreInfo>();
		listInfo.add(ret1);
		listInfo.add(ret2);

		// Expected 0.226592 for "123" and, as 2000 * 280 * 24 / 5e7 = 0.2688, 0.264224 for "124".
		Map<String, Double> retMap = DordaFenArticleScore.getArticleScore(listInfo);

		// HashMap iteration order is unspecified, so the printout order may vary.
		for (Map.Entry<String, Double> s : retMap.entrySet()) {
			System.out.println("键值对:" + s);
		}
		// Two non-null items with distinct ids give two entries.
		assertEquals(2, retMap.size());
		assertEquals(0.226592, retMap.get("123"), 1e-9);
		assertEquals(0.264224, retMap.get("124"), 1e-9);
	}

	public void testMissingTestCtrOrStateDtoDoesNotAbortBatch() throws Exception {
		// Reading totals are left unset here; the expected score relies on the average reading
		// time staying at 24.
		DordaFenArticleStateDto merged = new DordaFenArticleStateDto();
		merged.setClickCnt(5000L);
		merged.setExploureCnt(10000L);
		merged.setFixClickCnt(3000L);
		merged.setReadCnt(160L);
		merged.setSection(-1);
		merged.setTime_type(-1);
		// No test ctr or read ratio: testScore is weighted by 0, so the score stays 0.226592.
		DordaFenArticleScoreInfo noCtr = new DordaFenArticleScoreInfo();
		noCtr.setArticleId("123");
		noCtr.setDordaFenArticleStateDto(merged);
		// No state DTO: online score 0, leaving 0.02 * 0.04.
		DordaFenArticleScoreInfo noState = new DordaFenArticleScoreInfo();
		noState.setArticleId("124");
		noState.setArticleTestCtr(0.32D);
		noState.setArticleTestReadRatio(0.05D);
		List<DordaFenArticleScoreInfo> listInfo = new ArrayList<DordaFenArticleScoreInfo>();
		// noState counts as not merged, so the run also prints the not-merge message.
		listInfo.add(noCtr);
		listInfo.add(noState);

		Map<String, Double> retMap = DordaFenArticleScore.getArticleScore(listInfo);
		assertEquals(0.226592, retMap.get("123"), 1e-9);
		assertEquals(0.0008, retMap.get("124"), 1e-9);
	}

	public void testEmptyListGivesEmptyMap() throws Exception {
		// An empty list returns before the loop, after printing a message.
		assertTrue(DordaFenArticleScore.getArticleScore(new ArrayList<DordaFenArticleScoreInfo>()).isEmpty());
	}
}
