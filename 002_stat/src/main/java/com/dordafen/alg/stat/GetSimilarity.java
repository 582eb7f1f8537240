/*
 * Scores how close each candidate article is to a user's interests by cosine similarity.
 * getSimilarity computes the user vector's norm once. Then, for each article, it parses the
 * article's JSON term scores with fastjson via json2Map, takes that vector's norm with getNorm,
 * and asks getScore for the cosine. Results are keyed by article id.
 */
package com.dordafen.alg.stat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetSimilarity {
	
	/**
	 * 
	 * @param simAticlesDto user interest words and "Map<String, String> similarArticleTfIdfMap"
	 * @return Map<articleId,similarity>
	 * @throws Exception
	 */
	static public Map<String, Double> getSimilarity(SimilarityInfoDto simAticlesDto) throws Exception{
		Map<String, Double> ret =new HashMap<String, Double>();
		
		// user interest words: words list 
		Map<String, Double> userInterestWordsMap=simAticlesDto.getUserInterestWords();
	
		// Snapshot of the user's words, reused for every article's intersection in getScore.
		List<String> userWordsList=new ArrayList<String>(userInterestWordsMap.keySet());
	
		
		// user interest words norm
		Double normUserWord=getNorm(userInterestWordsMap);
		
		Map<String, String> similarArticleMap=simAticlesDto.getSimilarArticleTfIdfMap();
		
		for(Map.Entry<String, String> entry:similarArticleMap.entrySet()){ 
			String articleId=entry.getKey();
			System.out.println("articleId: "+articleId);
			String jsonWordsScore=entry.getValue();
		    // Json to map
	        JSONObject jsonTopTermTfIdf = JSON.parseObject(jsonWordsScore);
			Map<String, Double> mapTopTermTfIdf=json2Map(jsonTopTermTfIdf);
			// norm 
			Double normArticleWord=getNorm(mapTopTermTfIdf);
			// articleId: similarity
			Double similarScore=getScore(userInterestWordsMap,mapTopTermTfIdf,userWordsList,normUserWord,normArticleWord);
			ret.put(articleId, similarScore);
			
		}        
		return ret;
	}
	
	
	/**
	 * Euclidean length of the map's values; an empty map gives 0.0, which getScore turns into a
	 * score of 0.
	 */
	static public Double getNorm(Map<String, Double> map)throws Exception{
		Collection<Double> valueCollection = map.values();
		List<Double> mapValues = new ArrayList<Double>(valueCollection);
		Double norm=getSumSqureSqrt(mapValues);
		return norm;
	}
	
	
	
	// cosine similarity over the terms shared by the user and the article
	static public Double getScore(Map<String, Double> userInterestWordsMap, Map<String, Double>topTermTfIdf,List<String>userWordsList, Double normUserWord,
			Double normArticleWord){
		
		List<String> joinList =new ArrayList<String>();
		

		List<String> termTfIdfList=new ArrayList<String>(topTermTfIdf.keySet());

		joinList.clear();
		joinList.addAll(userWordsList);
		// Keeps the user's words that are also article terms, in user-list order; a term on only
		// one side would add 0 to the dot product anyway, so this still gives the full cosine.
		joinList.retainAll(termTfIdfList);

		System.out.println("same term: "+joinList);
		
		
		Double similarScore=0.0;
		Double dotProduct=0.0;
		// With user weights 0..9 and article terms 0..5 valued 1..6, the shared words 0..5 give
		// 0*1+1*2+2*3+3*4+4*5+5*6 = 70.
		for(String word:joinList){
			Double userScore=userInterestWordsMap.get(word);
			Double TermScore=topTermTfIdf.get(word);
			
			dotProduct=dotProduct+(userScore*TermScore);
		}
		
		// If either vector has zero length, the score stays 0.0 instead of dividing by zero.
		if((normUserWord!=0)&&(normArticleWord!=0)){
		 similarScore=dotProduct/(normUserWord*normArticleWord);
		}
		
		return similarScore;
	}
	
	
	static public Map<String, Double> json2Map(JSONObject json)throws Exception{
		Map<String, Double> mapRet =new HashMap<String, Double>();
		
		for (String key : json.keySet()) {
			mapRet.put(key,json.getDoubleValue(key));
		}
		
		return mapRet;
	}
	
	
	
	static public Double getSumSqureSqrt(List<Double> list)throws Exception{
		Double ret = 0.0;
		
		for(Double data:list){
		 ret += data*data;
		}
		return Math.sqrt(ret);
	}
	
	
	
	
	
	
}
