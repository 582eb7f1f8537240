/*
 * Collapses an article's state rows, grouped by section, into one total row. For each section,
 * timeMerge picks a single row by time type; timePositionMerge then sums that row's exposure,
 * click and read counts across sections and adds a position-weighted click count. The returned row
 * carries section and time type -1, the same value both methods skip as input.
 */
package com.dordafen.alg.alg.vo;

import java.util.List;
import java.util.Map;

public class DordaFenArticleStateMerge {


    public static DordaFenArticleStateDto timePositionMerge(Map<Integer,List<DordaFenArticleStateDto>> dordaFenArticleStateTimeMap) throws Exception{

        DordaFenArticleStateDto ret = new DordaFenArticleStateDto();
        Long exploureCnt = 0L;
        Long fixClickCnt = 0L;
        Long ClickCnt = 0L;
        Long readCnt = 0L;

        // A null or empty map gives a new row whose counters are still null and whose ints are 0.
        if(isEmpty(dordaFenArticleStateTimeMap)){
            System.out.println("Input empty map or wrong sections,return null !");
            return ret;
        }
        for (Map.Entry<Integer,List<DordaFenArticleStateDto>> entry : dordaFenArticleStateTimeMap.entrySet()) {
            int section = entry.getKey();
            if(section==-1)
                continue;
            List<DordaFenArticleStateDto> DordaFenArticleStateDtoList = entry.getValue();
            if(DordaFenArticleStateDtoList!=null){
                // timeMerge returns null when no row qualifies; such a section adds nothing.
                DordaFenArticleStateDto timeMergeDto  = timeMerge(DordaFenArticleStateDtoList);
                if(timeMergeDto == null)
                    continue;
                Long exploureCntCurrent = timeMergeDto.getExploureCnt();
                Long clickCntCurrent = timeMergeDto.getClickCnt();
                Long readCntCurrent = timeMergeDto.getReadCnt();
                // Unboxing here throws NullPointerException if the chosen row has a null count.
                exploureCnt = exploureCnt + exploureCntCurrent;
                ClickCnt = ClickCnt + clickCntCurrent;
                readCnt = readCnt + readCntCurrent;
                // Weights depend on the section key, e.g. 15 clicks in section 1 add
                // Math.round(13.5) = 14, and in section 2 add Math.round(14.25) = 14; sections
                // other than 1 to 3 still add to the plain totals but not here.
                if(section == 1)
                    fixClickCnt = fixClickCnt + Math.round(0.9*clickCntCurrent);
                if(section == 2)
                    fixClickCnt = fixClickCnt + Math.round(0.95*clickCntCurrent);
                if(section == 3)
                    fixClickCnt = fixClickCnt + Math.round(1.0*clickCntCurrent);
            }

        }

        ret.setExploureCnt(exploureCnt);
        ret.setClickCnt(ClickCnt);
        ret.setFixClickCnt(fixClickCnt);
        ret.setReadCnt(readCnt);
        ret.setSection(-1);
        ret.setTime_type(-1);
        return ret;
    }

    /**
     * Scans the list in order: the first row with time type 0 or 1 and at least 800 exposures wins
     * at once; otherwise the last time-type-2 row seen is kept, or null if none. Example: rows
     * typed [2 with 100, 1 with 500, 2 with 50] yield the third row.
     */
    public static DordaFenArticleStateDto timeMerge(List<DordaFenArticleStateDto> timeDtoList) throws Exception {

        DordaFenArticleStateDto timeMergeRet = null;

        for(int i = 0; i < timeDtoList.size(); i++){
            DordaFenArticleStateDto dtoCurrent = timeDtoList.get(i);
            int time_type = dtoCurrent.getTime_type();
            if(time_type == -1){
                continue;
            }
            // The && checks the type first, so exposure is unboxed only for type 0 or 1 rows, and
            // a null there throws.
            if((time_type==0) && dtoCurrent.getExploureCnt() >= 800) {
                timeMergeRet = dtoCurrent;
                break;
            }
            if((time_type==1) && (dtoCurrent.getExploureCnt() >= 800)) {
                timeMergeRet = dtoCurrent;
                break;
            }
            if(time_type==2)
                timeMergeRet = dtoCurrent;
        }

        return timeMergeRet;
    }

    /**
     * True for a null map or one with size zero.
     */
    public static boolean isEmpty(Map<?, ?> map) {
        return isNull(map) || map.size() == 0;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

}
