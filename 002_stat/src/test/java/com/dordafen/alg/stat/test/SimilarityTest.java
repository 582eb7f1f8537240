/*
 * Runs GetSimilarity.getSimilarity on a user whose words "0" to "9" are weighted 0 to 9, and on
 * five articles whose terms "0" to "5" score j+i+1. It checks the exact cosine for article "0" and
 * that each later article scores strictly lower.
 */
package com.dordafen.alg.stat.test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dordafen.alg.stat.GetSimilarity;
import com.dordafen.alg.stat.SimilarityInfoDto;

import java.util.HashMap;
import java.util.Map;

import junit.framework.TestCase;

public class SimilarityTest extends  TestCase  {

	@Override
	public void setUp() throws Exception {
		super.setUp();
	}
	
	public void testAlg() throws Exception {
		
		// 1.feed userInterestWords 
		Map<String,Double> keywordMap=new HashMap<String,Double>();
		for(int i=0;i<10;i++)
		{
			// Word "0" gets weight 0, so it is shared with every article but adds nothing to the
			// dot product.
			keywordMap.put(String.valueOf(i), i*1.0);
			
		}
		
		
		System.out.println("keywordMap"+keywordMap);
		
		
		// 2.feed similarArticleTfIdfMap:articleId,TfIdfJsonString
		Map<String, String> articleMap = new HashMap<String, String>();
		
		for(int i=0;i<5;i++){
			JSONObject json=new JSONObject();
			for(int j=0;j<6;j++){
			
			// Article i values term j at j+i+1, so article 0 holds 1..6.
			json.put(String.valueOf(j), j+i+1.0);

			}
			
			articleMap.put(String.valueOf(i), json.toJSONString());
			
			
		}
		System.out.println("articleMap"+articleMap);
		
		
		// 1.read json
		
		for(String value:articleMap.values()){
		JSONObject json = JSON.parseObject(value);
		Map<String,Double> mapRet =new HashMap<String,Double> ();
		
		for (String key : json.keySet()) {
			mapRet.put(key,json.getDoubleValue(key));
		}
		}		
		

		
		SimilarityInfoDto similarityInfoDto =new SimilarityInfoDto();
		similarityInfoDto.setUserInterestWords(keywordMap);
		similarityInfoDto.setSimilarArticleTfIdfMap(articleMap);
		
		Map<String,Double> similarity=GetSimilarity.getSimilarity(similarityInfoDto);
		System.out.print(similarity);
		// Article "0": dot 70 over norms sqrt(285) and sqrt(91); later articles score lower.
		assertEquals(5, similarity.size());
		// The user norm squared is 0²+...+9² = 285 and article 0's is 1²+...+6² = 91, so the score
		// is 70/sqrt(25935).
		assertEquals(70 / Math.sqrt(285 * 91), similarity.get("0"), 1e-9);
		for (int i = 1; i < 5; i++) {
			assertTrue(similarity.get(String.valueOf(i)) < similarity.get(String.valueOf(i - 1)));
		}
		
	
		
	}
	

}
