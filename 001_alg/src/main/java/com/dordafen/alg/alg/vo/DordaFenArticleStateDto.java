/*
 * Serializable record of one article's recommendation counters, tagged with a time type and a
 * section; it is filled through setters and combined by DordaFenArticleStateMerge. The counters
 * are boxed Long, so they stay null until set, and the merge code unboxes them, so any row it
 * reads needs them set. time_type and section are primitive ints that default to 0.
 */
package com.dordafen.alg.alg.vo;

import java.io.Serializable;

public class DordaFenArticleStateDto implements Serializable {

    /**
     * An explicit id keeps Java serialization from computing its own, so changing the class's
     * members alone does not reject previously serialized rows.
     */
    private static final long serialVersionUID = -316102112618444133L;

    /*
        articleId   string  文章id
        exploureCnt long    推荐曝光量
        clickCnt    long    推荐点击量
        readCnt     long    总推荐阅读量
        time_type   int     文章曝光进入时的时间类型
        total_reading_time  long    总阅读时间
        total_reading_pv    long    总阅读人次
        section     int     推荐语句的视觉位置
    */
    Long exploureCnt;
    Long clickCnt;
    Long readCnt;
    Long fixClickCnt; //根据位置（0.9 : 0.95 : 1.0）折算的点击量
    /**
     * Both are set to -1 on rows built by timePositionMerge, and the merge skips any input section
     * keyed -1 and any row whose time type is -1, so -1 marks an already merged row.
     */
    int time_type;
    int section;
    String articleId;
    Long totalReadingTime;
    Long totalReadingPV;

    public Long getTotalReadingPV() {
        return totalReadingPV;
    }

    public void setTotalReadingPV(Long totalReadingPV) {
        this.totalReadingPV = totalReadingPV;
    }

    public Long getTotalReadingTime() {
        return totalReadingTime;
    }

    public void setTotalReadingTime(Long totalReadingTime) {
        this.totalReadingTime = totalReadingTime;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public int getTime_type() {
        return time_type;
    }

    public void setTime_type(int time_type) {
        this.time_type = time_type;
    }

    public Long getExploureCnt() {
        return exploureCnt;
    }

    public void setExploureCnt(Long exploureCnt) {
        this.exploureCnt = exploureCnt;
    }

    public Long getFixClickCnt() {
        return fixClickCnt;
    }

    public void setFixClickCnt(Long fixClickCnt) {
        this.fixClickCnt = fixClickCnt;
    }

    public Long getClickCnt() {
        return clickCnt;
    }

    public void setClickCnt(Long clickCnt) {
        this.clickCnt = clickCnt;
    }

    public Long getReadCnt() {
        return readCnt;
    }

    public void setReadCnt(Long readCnt) {
        this.readCnt = readCnt;
    }

}
