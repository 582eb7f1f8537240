/*
 * Holds one article's counters for one time_type and section pair: exposures, clicks, real reads,
 * weighted clicks, and summed reading time with page views. DordaFenArticleStateMerge picks rows
 * of this type per section and returns a new instance that sums them, with section and time_type
 * both set to -1.
 */
package com.dordafen.alg.stat;

import java.io.Serializable;

public class DordaFenArticleStateDto implements Serializable {
	/**
	 * Fixed so that instances serialized earlier still deserialize after recompiling, as long as
	 * the fields stay compatible.
	 */
	private static final long serialVersionUID = -316102112618444133L;
	// 曝光cnt
	Long exploureCnt;
	// 点击cnt
	Long clickCnt;
	// 真正点击cnt
	Long readCnt;
	// 点击修正 : 权重修正
	Long fixClickCnt;

	/**
	 * 时段: -1:All(0+1); 0: 邮件推送; 1: APP推送
	 */
	int time_type;

	/**
	 * 位置: -1:All(0+1+2+3+...); 0: 首页上; 1: 首页下
	 */
	int section;
	
	/**
	 * timePositionMerge never sets this, so a merged result carries null here.
	 */
	String articleId;
	
	// 平均阅读时长 :总时长（秒）
	Long totalReadingTime;
	
	// 平均阅读时长: 总PV数量
	Long totalReadingPV;

	public String getArticleId() {
		return articleId;
	}

	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}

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

	/**
	 * The merge weights clicks by the key of the map that holds the row, not by this value.
	 */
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
