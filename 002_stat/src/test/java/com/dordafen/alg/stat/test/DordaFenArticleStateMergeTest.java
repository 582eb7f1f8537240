/*
 * Checks DordaFenArticleStateMerge.timePositionMerge against totals worked out by hand. The first
 * test feeds sections 1 and 2, so timeMerge picks one row from each, and it asserts every summed,
 * maxed and weighted field. The second shows that a section whose list is empty adds nothing.
 */
package com.dordafen.alg.stat.test;

import com.dordafen.alg.stat.DordaFenArticleStateDto;
import com.dordafen.alg.stat.DordaFenArticleStateMerge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import junit.framework.TestCase;

public class DordaFenArticleStateMergeTest extends TestCase {

	/**
	 * Only defers to TestCase; no shared fixture is built.
	 */
	@Override
	public void setUp() throws Exception {
		super.setUp();
	}

	
	/*
	 *    "section": 首页上       0
	 *    "time": APP PUSH ------ 1
	 */
	public void testDordaFenArticleStateMerge() throws Exception {
		
		// Keys are sections; the merge weights clicks by these keys, not by the rows' section
		// fields.
		Map<Integer,List<DordaFenArticleStateDto>> ret=new HashMap<Integer,List<DordaFenArticleStateDto>>();
		List<DordaFenArticleStateDto> list1 =new ArrayList<DordaFenArticleStateDto>();
		List<DordaFenArticleStateDto> list2 =new ArrayList<DordaFenArticleStateDto>();
		List<DordaFenArticleStateDto> list3 =new ArrayList<DordaFenArticleStateDto>();
		
		DordaFenArticleStateDto stateDto1=new DordaFenArticleStateDto();
		stateDto1.setSection(1);
		stateDto1.setTime_type(0);
		stateDto1.setReadCnt(1000L);
		stateDto1.setFixClickCnt(0L);
		// Exposure 100 is below 1000, so timeMerge passes over this row and picks stateDto12 from
		// list1.
		stateDto1.setExploureCnt(100L);
		stateDto1.setClickCnt(1800L);
		stateDto1.setTotalReadingTime(142638000L);
		stateDto1.setTotalReadingPV(6823L);
		 
		DordaFenArticleStateDto stateDto12=new DordaFenArticleStateDto();
		stateDto12.setSection(1);
		stateDto12.setTime_type(1);
		stateDto12.setReadCnt(1000L);
		stateDto12.setFixClickCnt(0L);
		stateDto12.setExploureCnt(2400L);
		stateDto12.setClickCnt(1800L);
		stateDto12.setTotalReadingTime(1049472000L);
		stateDto12.setTotalReadingPV(51875L);
		 
		list1.add(stateDto1);
		list1.add(stateDto12);
		
		DordaFenArticleStateDto stateDto2=new DordaFenArticleStateDto();
		stateDto2.setSection(2);
		stateDto2.setTime_type(0);
		stateDto2.setReadCnt(1000L);
		stateDto2.setFixClickCnt(0L);
		// Exposure 2500 clears 1000 and this row comes first in list2, so timeMerge returns it and
		// never reads stateDto22.
		stateDto2.setExploureCnt(2500L);
		stateDto2.setClickCnt(1800L);
		stateDto2.setTotalReadingTime(142638000L);
		stateDto2.setTotalReadingPV(6823L);
		
		
		DordaFenArticleStateDto stateDto22=new DordaFenArticleStateDto();
		stateDto22.setSection(2);
		stateDto22.setTime_type(1);
		stateDto22.setReadCnt(1000L);
		stateDto22.setFixClickCnt(0L);
		stateDto22.setExploureCnt(2000L);
		stateDto22.setClickCnt(1800L);
		stateDto22.setTotalReadingTime(1049472000L);
		stateDto22.setTotalReadingPV(51875L);
		
		list2.add(stateDto2);
		list2.add(stateDto22);
		
		DordaFenArticleStateDto stateDto3=new DordaFenArticleStateDto();
		stateDto3.setSection(3);
		stateDto3.setTime_type(0);
		stateDto3.setReadCnt(1000L);
		stateDto3.setFixClickCnt(0L);
		stateDto3.setExploureCnt(80L);
		stateDto3.setClickCnt(1800L);
		stateDto3.setTotalReadingTime(142638000L);
		stateDto3.setTotalReadingPV(6823L);
		
		
		DordaFenArticleStateDto stateDto32=new DordaFenArticleStateDto();
		stateDto32.setSection(3);
		stateDto32.setTime_type(1);
		stateDto32.setReadCnt(1000L);
		stateDto32.setFixClickCnt(0L);
		stateDto32.setExploureCnt(80L);
		stateDto32.setClickCnt(1800L);
		stateDto32.setTotalReadingTime(1049472000L);
		stateDto32.setTotalReadingPV(51875L);
		 
		
		
		DordaFenArticleStateDto stateDto33=new DordaFenArticleStateDto();
		stateDto33.setSection(3);
		stateDto33.setTime_type(2);
		stateDto33.setReadCnt(1000L);
		stateDto33.setFixClickCnt(0L);
		stateDto33.setExploureCnt(101L);
		stateDto33.setClickCnt(1800L);
		stateDto33.setTotalReadingTime(1811903000L);
		stateDto33.setTotalReadingPV(83499L);
		
		list3.add(stateDto3);
		list3.add(stateDto32);
		list3.add(stateDto33);
		
		
		
		// Only lists 1 and 2 go into the map, so the expected totals below come from stateDto12
		// and stateDto2.
		ret.put(1, list1);
		ret.put(2, list2);
		
		DordaFenArticleStateDto result1=DordaFenArticleStateMerge.timePositionMerge(ret);
		
		Long ret_exploureCnt=result1.getExploureCnt();
		Long ret_clickCnt=result1.getClickCnt();
		Long ret_readCnt=result1.getReadCnt();
		Long ret_fixClickCnt=result1.getFixClickCnt();
		Long totalReadingTime=result1.getTotalReadingTime();
		Long totalReadingPV=result1.getTotalReadingPV();
		
		int ret_time_type=result1.getTime_type();
		int ret_section=result1.getSection();
		String ret_articleId=result1.getArticleId();
		
		System.out.print( "ret_exploureCnt: "+ret_exploureCnt
				+ "\n"+"ret_clickCnt: "+ret_clickCnt+
				"\n"+"ret_readCnt: "+ret_readCnt+
				"\n"+"ret_fixClickCnt: "+ret_fixClickCnt+
				"\n"+"ret_time_type: "+ret_time_type+
				"\n"+"ret_section: "+ret_section+
				"\n"+"ret_articleId: "+ret_articleId+
				"\n"+"totalReadingTime: "+totalReadingTime
				+"\n"+"totalReadingPV: "+totalReadingPV+"\n");
		// 4900 = 2400 from stateDto12 + 2500 from stateDto2; clicks and reads add the same way,
		// 1800+1800 and 1000+1000.
		assertEquals(Long.valueOf(4900L), ret_exploureCnt);
		assertEquals(Long.valueOf(3600L), ret_clickCnt);
		assertEquals(Long.valueOf(2000L), ret_readCnt);
		// 3420 = round(0.9*1800) for section 1 + round(1.0*1800) for section 2 = 1620 + 1800.
		assertEquals(Long.valueOf(3420L), ret_fixClickCnt);
		// 1049472 is the larger of 1049472000/1000 and 142638000/1000, and 51875 beats 6823; both
		// come from stateDto12.
		assertEquals(Long.valueOf(1049472L), totalReadingTime);
		assertEquals(Long.valueOf(51875L), totalReadingPV);
		// timePositionMerge always sets -1 on both after merging a non-empty map.
		assertEquals(-1, ret_time_type);
		assertEquals(-1, ret_section);
		
	}

	/**
	 * Covers the null return of timeMerge: the empty list for section 3 must be skipped, so its
	 * 1.3 weight never applies.
	 */
	public void testEmptySectionAddsNothing() throws Exception {
		Map<Integer,List<DordaFenArticleStateDto>> ret=new HashMap<Integer,List<DordaFenArticleStateDto>>();
		DordaFenArticleStateDto stateDto=new DordaFenArticleStateDto();
		stateDto.setSection(1);
		stateDto.setTime_type(1);
		stateDto.setReadCnt(1000L);
		// This row sets no reading time or page views, so the merge's max branch is skipped and
		// those totals stay 0.
		stateDto.setExploureCnt(2400L);
		stateDto.setClickCnt(1800L);
		List<DordaFenArticleStateDto> list1 =new ArrayList<DordaFenArticleStateDto>();
		list1.add(stateDto);
		ret.put(1, list1);
		// Section 3 has no rows at all.
		ret.put(3, new ArrayList<DordaFenArticleStateDto>());

		DordaFenArticleStateDto result=DordaFenArticleStateMerge.timePositionMerge(ret);
		assertEquals(Long.valueOf(2400L), result.getExploureCnt());
		assertEquals(Long.valueOf(1800L), result.getClickCnt());
		assertEquals(Long.valueOf(1000L), result.getReadCnt());
		// 1620 = round(0.9*1800) from section 1 alone.
		assertEquals(Long.valueOf(1620L), result.getFixClickCnt());
	}

}
