/*
 * Carries one article's inputs to the scoring method as a serializable bean with plain getters and
 * setters. The scorer reads the id, both label lists, the test ctr and read ratio, and the state
 * DTO; publishedTime is stored but not read there.
 */
package com.dordafen.alg.alg;

import com.dordafen.alg.alg.vo.DordaFenArticleStateDto;

import java.io.Serializable;
import java.util.List;

/**
 * 文章标签得分计算算法输入类
 */
public class DordaFenArticleScoreInfo implements Serializable {
	/**
	 * Input for one article to DordaFenArticleScore.getArticleScore. Fields are package-private and
	 * every one may be null.
	 */
	private static final long serialVersionUID = -316102112618444133L;
	/**
	 * Becomes the key of the score map, so equal ids overwrite each other.
	 */
	String articleId;
	Double publishedTime;
	/**
	 * Averaged by the scorer; a null or empty list gives 0.04.
	 */
	List<Double> articleLabelScoreList1;
	List<Double> articleLabelScoreList2;
	Double articleTestCtr;
	Double articleTestReadRatio;
	/**
	 * The field shares its type's simple name; inside this class the bare name in an expression
	 * resolves to the field, which is why the setter assigns it without this.
	 */
	DordaFenArticleStateDto DordaFenArticleStateDto;

	public String getArticleId() {
		return articleId;
	}

	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}

	public Double getPublishedTime() {
		return publishedTime;
	}

	public void setPublishedTime(Double publishedTime) {
		this.publishedTime = publishedTime;
	}

	public List<Double> getArticleLabelScoreList1() {
		return articleLabelScoreList1;
	}

	public void setArticleLabelScoreList1(List<Double> articleLabelScoreList1) {
		this.articleLabelScoreList1 = articleLabelScoreList1;
	}

	public List<Double> getArticleLabelScoreList2() {
		return articleLabelScoreList2;
	}

	public void setArticleLabelScoreList2(List<Double> articleLabelScoreList2) {
		this.articleLabelScoreList2 = articleLabelScoreList2;
	}

	public Double getArticleTestReadRatio() {
		return articleTestReadRatio;
	}

	public void setArticleTestReadRatio(Double articleTestReadRatio) {
		this.articleTestReadRatio = articleTestReadRatio;
	}

	public Double getArticleTestCtr() {
		return articleTestCtr;
	}

	public void setArticleTestCtr(Double articleTestCtr) {
		this.articleTestCtr = articleTestCtr;
	}

	public DordaFenArticleStateDto getDordaFenArticleStateDto() {
		return DordaFenArticleStateDto;
	}

	public void setDordaFenArticleStateDto(DordaFenArticleStateDto dordaFenArticleStateDto) {
		DordaFenArticleStateDto = dordaFenArticleStateDto;
	}

}
