/*
 * JUnit 3 tests for timePositionMerge, which takes lists of state rows keyed by section number and
 * returns one merged DordaFenArticleStateDto. The first test checks the merged counters and that
 * time_type and section come back as -1, the pair getArticleScore requires before it computes an
 * online score. The second checks that a section adds nothing when none of its rows is chosen.
 */
package com.dordafen.alg.alg.test;

import com.dordafen.alg.alg.vo.DordaFenArticleStateDto;
import com.dordafen.alg.alg.vo.DordaFenArticleStateMerge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import junit.framework.TestCase;

public class DordaFenArticleStateMergeTest extends TestCase {

	@Override
	public void setUp() throws Exception {
		super.setUp();
	}

	/**
	 * Builds two rows each for sections 1 and 2 and three for section 3.
	 */
	public void testDordaFenArticleStateMerge() throws Exception {

		// Keyed by section number; each list holds that section's rows, which differ in time_type.
		Map<Integer, List<DordaFenArticleStateDto>> ret = new HashMap<Integer, List<DordaFenArticleStateDto>>();
		List<DordaFenArticleStateDto> list1 = new ArrayList<DordaFenArticleStateDto>();
		List<DordaFenArticleStateDto> list2 = new ArrayList<DordaFenArticleStateDto>();
		List<DordaFenArticleStateDto> list3 = new ArrayList<DordaFenArticleStateDto>();
		// 区间一
		DordaFenArticleStateDto stateDto1 = new DordaFenArticleStateDto();
		// Rows within a section share reads and clicks and differ in time_type and exposures.
		stateDto1.setSection(1);
		stateDto1.setTime_type(0);
		stateDto1.setReadCnt(1000L);
		// Every input row has fixClickCnt 0, so the asserted 3330 is not a sum of the inputs'
		// fixed clicks.
		stateDto1.setFixClickCnt(0L);
		stateDto1.setExploureCnt(2100L);
		stateDto1.setClickCnt(1800L);

		DordaFenArticleStateDto stateDto12 = new DordaFenArticleStateDto();
		stateDto12.setSection(1);
		stateDto12.setTime_type(1);
		stateDto12.setReadCnt(1000L);
		stateDto12.setFixClickCnt(0L);
		stateDto12.setExploureCnt(2500L);
		stateDto12.setClickCnt(1800L);

		list1.add(stateDto1);
		list1.add(stateDto12);
		// 区间二
		DordaFenArticleStateDto stateDto2 = new DordaFenArticleStateDto();
		stateDto2.setSection(2);
		stateDto2.setTime_type(0);
		stateDto2.setReadCnt(1000L);
		stateDto2.setFixClickCnt(0L);
		stateDto2.setExploureCnt(2500L);
		stateDto2.setClickCnt(1800L);

		DordaFenArticleStateDto stateDto22 = new DordaFenArticleStateDto();
		stateDto22.setSection(2);
		stateDto22.setTime_type(1);
		stateDto22.setReadCnt(1000L);
		stateDto22.setFixClickCnt(0L);
		stateDto22.setExploureCnt(2000L);
		stateDto22.setClickCnt(1800L);

		list2.add(stateDto2);
		list2.add(stateDto22);

		// 区间三
		DordaFenArticleStateDto stateDto3 = new DordaFenArticleStateDto();
		stateDto3.setSection(3);
		stateDto3.setTime_type(0);
		stateDto3.setReadCnt(1000L);
		stateDto3.setFixClickCnt(0L);
		stateDto3.setExploureCnt(80L);
		stateDto3.setClickCnt(1800L);

		DordaFenArticleStateDto stateDto32 = new DordaFenArticleStateDto();
		stateDto32.setSection(3);
		stateDto32.setTime_type(1);
		stateDto32.setReadCnt(1000L);
		stateDto32.setFixClickCnt(0L);
		stateDto32.setExploureCnt(80L);
		stateDto32.setClickCnt(1800L);

		DordaFenArticleStateDto stateDto33 = new DordaFenArticleStateDto();
		stateDto33.setSection(3);
		stateDto33.setTime_type(2);
		stateDto33.setReadCnt(1000L);
		stateDto33.setFixClickCnt(0L);
		stateDto33.setExploureCnt(101L);
		stateDto33.setClickCnt(1800L);

		list3.add(stateDto3);
		list3.add(stateDto32);
		list3.add(stateDto33);

		ret.put(1, list1);
		ret.put(2, list2);

		DordaFenArticleStateDto result1 = DordaFenArticleStateMerge.timePositionMerge(ret);

		Long ret_exploureCnt = result1.getExploureCnt();
		Long ret_clickCnt = result1.getClickCnt();
		Long ret_readCnt = result1.getReadCnt();
		Long ret_fixClickCnt = result1.getFixClickCnt();
		int ret_time_type = result1.getTime_type();
		int ret_section = result1.getSection();
		String ret_articleId = result1.getArticleId();

		System.out.print("ret_exploureCnt: " + ret_exploureCnt + "\nret_clickCnt: " + ret_clickCnt + "\nret_readCnt: "
				+ ret_readCnt + "\nret_fixClickCnt: " + ret_fixClickCnt + "\nret_time_type: " + ret_time_type
				+ "\nret_section: " + ret_section + "\nret_articleId: " + ret_articleId);
		// Section 1 takes its 2100-exposure row and section 2 its 2500 one: 1620 + 1710 weighted clicks.
		assertEquals(Long.valueOf(4600L), ret_exploureCnt);
		// Together with 4600 = 2100 + 2500 above, clicks 3600 = 1800 + 1800 and reads 2000 = 1000
		// + 1000 show one row per section being summed.
		assertEquals(Long.valueOf(3600L), ret_clickCnt);
		assertEquals(Long.valueOf(2000L), ret_readCnt);
		assertEquals(Long.valueOf(3330L), ret_fixClickCnt);
		// Both come back -1 though no input row has either value.
		assertEquals(-1, ret_time_type);
		assertEquals(-1, ret_section);
	}

	public void testSectionWithNoChosenRowAddsNothing() throws Exception {
		Map<Integer, List<DordaFenArticleStateDto>> ret = new HashMap<Integer, List<DordaFenArticleStateDto>>();
		// Runs for sections 1 and 3 only, stepping by 2.
		for (int section = 1; section <= 3; section += 2) {
			// Section 1 has 2100 exposures; section 3 has only 80 and no type 2 row.
			DordaFenArticleStateDto stateDto = new DordaFenArticleStateDto();
			stateDto.setSection(section);
			stateDto.setTime_type(0);
			// fixClickCnt is never set here, yet 1620 is expected below.
			stateDto.setReadCnt(1000L);
			stateDto.setExploureCnt(section == 1 ? 2100L : 80L);
			stateDto.setClickCnt(1800L);
			List<DordaFenArticleStateDto> list = new ArrayList<DordaFenArticleStateDto>();
			list.add(stateDto);
			// Each section maps to a one-row list holding only a type 0 row.
			ret.put(section, list);
		}

		DordaFenArticleStateDto result = DordaFenArticleStateMerge.timePositionMerge(ret);
		// The result equals section 1's row alone, so section 3's row adds no exposures, clicks or
		// reads.
		assertEquals(Long.valueOf(2100L), result.getExploureCnt());
		assertEquals(Long.valueOf(1800L), result.getClickCnt());
		assertEquals(Long.valueOf(1000L), result.getReadCnt());
		// 1620 matches section 1's share in the first test, where its 2100-exposure type 0 row was
		// also the one counted.
		assertEquals(Long.valueOf(1620L), result.getFixClickCnt());
	}
}
