/*
 * Carries the two inputs of GetSimilarity.getSimilarity: the user's word weights, and, per article
 * id, a JSON object string of term scores. Both must be set first, since getSimilarity reads them
 * without null checks.
 */
package com.dordafen.alg.stat;

import java.util.Map;

public class SimilarityInfoDto {
	// Map<word,score>
	Map<String, Double> userInterestWords;
	// Map<articleId,TfIdfJsonString>
	Map<String, String> similarArticleTfIdfMap;

	public Map<String, Double> getUserInterestWords() {
		return userInterestWords;
	}

	public void setUserInterestWords(Map<String, Double> userInterestWords) {
		this.userInterestWords = userInterestWords;
	}

	public Map<String, String> getSimilarArticleTfIdfMap() {
		return similarArticleTfIdfMap;
	}

	public void setSimilarArticleTfIdfMap(
			Map<String, String> similarArticleTfIdfMap) {
		this.similarArticleTfIdfMap = similarArticleTfIdfMap;
	}

}
