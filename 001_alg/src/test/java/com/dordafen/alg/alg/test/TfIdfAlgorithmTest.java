/*
 * JUnit 3 tests for TfIdfAlgorithm's term-frequency, word-cutting and ranking steps. The first
 * scores a title and content pair with getTf and compares two term weights, then checks that
 * cutWord drops lone letters. The second feeds getTfIdf a hand-made map of tf and idf pairs and
 * checks the order, values and count of the terms it returns.
 */
package com.dordafen.alg.alg.test;

import com.dordafen.alg.alg.tfidf.TfIdfAlgorithm;
import com.dordafen.alg.alg.vo.ArticleTfDto;
import com.dordafen.alg.alg.vo.ArticleTfIdfDto;
import com.dordafen.alg.alg.vo.ArticleTitleContentDto;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import junit.framework.TestCase;

public class TfIdfAlgorithmTest extends TestCase {

	@Override
	public void setUp() throws Exception {
		super.setUp();
	}

	public void testquWenArticleScore() throws Exception {
		// The title begins with "iphone" and contains "品位", the two terms compared below.
		String titile = "iphone 时尚型男井柏然穿衣搭配日常精致手上名表也有品位艾德瑞克·泰格·伍兹 ";
		// Written with Unicode escapes, which Java reads as characters before compiling; the
		// assertion below relies on it beginning with "iphone ".
		String content = "iphone \u5927\u5bb6---------\u597d\u827e\u5fb7\u745e\u514b\u00b7\u6cf0\u683c\u00b7\u4f0d\u5179\u6211\u662f--\u5c16\u8d27\u574a*\u963f\u6770\uff0c\u4e13\u6ce8\u4e8e\u4e3a\u5927\u5bb6\u4f20\u64ad\u666e\u53ca\u6709\u8425\u517b\u6709\u6df1\u5ea6\u7684\u8155\u8868\u77e5\u8bc6\uff0c\u7528\u77e5\u8bc6\u5145\u5b9e\u81ea\u5df1\u5728\u60a8\u7684\u73a9\u8868\u4e4b\u8def\u4e0d\u88ab\u5751\uff0c\u6bcf\u5929\u7ed9\u5927\u5bb6\u5e26\u6765\u591a\u6b3e\u9876\u7ea7\u8155\u8868\u9274\u8d4f\uff0c\u4e3a\u559c\u6b22\u7684\u670b\u53cb\u63d0\u4f9b\u53ef\u9760\u7684\u5e73\u53f0\u3002\u81ea\u4ece\u6349\u5996\u8bb0\u4e4b\u540e\u4fbf\u4e00\u76f4\u5173\u6ce8\u8fd9\u4e2a\u9633\u5149\u5e05\u6c14\u7684\u5927\u7537\u5b69\uff0c\u4e0d\u4ec5\u662f\u51fa\u5e2d\u4ec0\u4e48\u6d3b\u52a8\u8fd8\u662f\u79c1\u4e0b\u673a\u573a\u4e4b\u7c7b\u7684\u5730\u65b9\uff0c\u4ed6\u90fd\u662f\u6253\u626e\u5f97\u5341\u5206\u7cbe\u81f4\uff0c\u4ed62013\u5e74\u5c31\u66fe\u5728\u5fae\u535a\u4e0a\u8bf4\uff0c\u201c\u670b\u53cb\u7ecf\u5e38\u5bf9\u6211\u8bf4\uff0c\u4e95\uff0c\u4f60\u8fd9\u4e2a\u5e74\u7eaa\u5e94\u8be5\u7a7f\u8fd0\u52a8\u978b\uff0c\u4f1a\u8d70\u7684\u8212\u670d\u4e9b\uff0c\u6211\u8bf4\uff1a\u4e0d\uff0c\u6211\u53ea\u7a7f\u76ae\u978b\uff0c\u6211\u8981\u8d70\u7684\u6f02\u4eae\u4e9b\u3002\u201d\u9002\u9022\u621b\u7eb3\u7535\u5f71\u828270\u5468\u5e74\u4e4b\u9645\uff0c\u79ef\u5bb6\u54c1\u724c\u631a\u53cb\u4e95\u67cf\u7136\u4ee5\u4e00\u88ad\u4f18\u96c5\u897f\u88c5\u793c\u670d\u642d\u914d\u79ef\u5bb6\u53cc\u9762\u53cc\u65f6\u533a\u7ffb\u8f6c\u8155\u8868\u7ec5\u58eb\u4eae\u76f85\u670820\u65e5\u621b\u7eb3\u7535\u5f71\u8282\u7ea2\u6bef\u3002\u559c\u6b22----\u5e95\u90e8\u79ef\u5bb6\u7ffb\u8f6c\u5927\u5e08\u8868\u76d8\u8bbe\u8ba1\u7eaf\u7cb9\u7b80\u7ea6\uff0c\u5f70\u663e\u96bd\u6c38\u98ce\u8303\u3002\u8868\u76d8\u91c7\u7528\u7cbe\u7ec6\u7684\u592a\u9633\u653e\u5c04\u72b6\u9970\u7eb9\uff0c\u5e76\u4ee5\u201c\u8f68\u9053\u201d\u5f0f\u5206\u949f\u523b\u5ea6\u73af\u6240\u73af\u7ed5\u3002\u7f57\u9a6c\u6587\u6570\u5b57\u65f6\u6807\u66f4\u52a0\u7a81\u663e\u7eaf\u7cb9\u7ebf\u6761\u548c\u5bf9\u79f0\u7f8e\u611f\u3002\u8868\u76d8\u53ef\u4ee5\u7ffb\u8f6c\u7684\uff0c\u8868\u58f3\u4e3a\u7cbe\u94a2\u6750\u8d28\uff0c\u8868\u5e26\u4e3a\u9cc4\u9c7c\u76ae\u6750\u8d28\u3002\n\u79ef\u5bb6\u6708\u76f8\u5c16\u8d27\u574a\u505a\u5230\u4e86\u65e5\u5386\u548c\u6708\u76f8\u6240\u6709\u529f\u80fd\u548c\u539f\u88c5\u673a\u82af\u4e00\u81f4\uff0c\u8868\u58f3\u91c7\u7528\u7cbe\u94a2\u6750\u8d28\uff0c\u9632\u6ed1\u7eb9\u7406\u8bbe\u8ba1\uff0c\u7ecf\u5178\u3001\u6210\u719f\u3001\u5e72\u7ec3\u662f\u5176\u5916\u5728\u7279\u8d28\u3002\u767d\u8272\u7684\u8868\u76d8\u91c7\u7528\u653e\u5c04\u72b6\u62c9\u4e1d\u8bbe\u8ba1\uff0c\u9576\u8d34\u65f6\u6807\uff0c\u4e24\u79cd\u529f\u80fd\u90fd\u96c6\u4e8e6\u65f6\u6807\u4e0a\u65b9\uff0c\u5c42\u6b21\u611f\u5341\u8db3\u7684\u6708\u76f8\u663e\u793a\u7a97\u7684\u5916\u4fa7\u8fde\u63a5\u7740\u65e5\u671f\u6307\u793a\u76d8\u3002\u673a\u82af\u91c7\u7528\u7a33\u5b9a\u6027\u8d85\u5f3a\u76849015\u6539\u88c5\u590d\u523b\u539f\u7248Cal\uff0e925\u5168\u81ea\u52a8\u673a\u82af\uff0c\u8d70\u65f6\u7a33\u5b9a\u3002\u91d1\u8272\u8868\u58f3\u642d\u914d\u7ea2\u68d5\u8272\u725b\u76ae\u5e26\uff0c\u7b80\u7ea6\u5927\u6c14\u53c8\u4e0d\u7f3a\u65f6\u5c1a\u6c14\u606f\uff0c\u4e0d\u6127\u4e3a\u6b63\u88c5\u8155\u8868\u7684\u9996\u9009\u3002\n\u5b9d\u73c0\u7ecf\u5178\u6708\u76f8\u5c16\u8d27\u574a\u590d\u523b\u5b9d\u73c0\u4f7f\u7528\u539f\u88c56950\u673a\u82af\uff0c\u529f\u80fd\u4e0e\u539f\u88c5\u4e00\u81f4\uff0c40mm\u76f4\u5f84\uff0c\u954018k\u91d1\u8868\u58f3\u663e\u5f97\u5962\u534e\u5927\u6c14\u3002\u53cc\u7a97\u5927\u65e5\u5386\uff0c\u5927\u65e5\u5386\u529f\u80fd\u901a\u8fc7\u4e24\u4e2a\u5e76\u5217\u5bbd\u9614\u7684\u89c6\u7a97\u4ee5\u5927\u53f7\u6570\u5b57\u663e\u793a\u51fa\u6765\uff0c\u4ee4\u65e5\u671f\u8bfb\u6570\u4e00\u76ee\u4e86\u7136\u3002\u7ecf\u5178\u7684\u6708\u76f8\u529f\u80fd\u4e5f\u53ef\u4ee5\u6b63\u5e38\u4f7f\u7528\u3002";
		// This empty instance is replaced by the getTf result a few lines down.
		ArticleTfDto tf = new ArticleTfDto();
		ArticleTitleContentDto articleTitleContentDto = new ArticleTitleContentDto();
		articleTitleContentDto.setArticleId("125465");
		articleTitleContentDto.setTitle(titile);
		articleTitleContentDto.setContent(content);
		// getTf takes the id, title and content from one DTO and returns the id with a
		// term-to-weight map.
		tf = TfIdfAlgorithm.getTf(articleTitleContentDto);
		assertEquals("125465", tf.getArticleId());
		// "iphone" is once in the title (3) and once in the content (1); "品位" in the title only.
		Map<String, Double> termTf = tf.getArticleTf();
		// Comparing a ratio cancels any factor both weights share, such as division by a common
		// total, so the check holds whatever the normalization.
		assertEquals(4.0 / 3, termTf.get("iphone") / termTf.get("品位"), 1e-9);

		// Lone Latin letters are stop words.
		Map<String, Double> letters = TfIdfAlgorithm.cutWord("j 先生 k 先生 h 先生", "iPhone j 手机 k 手机");
		// "先生" appears three times in the title and is kept, while j and k appear in both strings
		// and are not.
		assertTrue(letters.containsKey("先生"));
		assertFalse(letters.containsKey("j"));
		assertFalse(letters.containsKey("k"));
	}

	public void testGetTfIdfTop20() throws Exception {
		// Word wi has tf 1/(i+1) and idf (i+1)^2, so its tf*idf is i+1, ranked against its tf.
		Map<String, List<Double>> termTfIdf = new HashMap<String, List<Double>>();
		for (int i = 0; i < 25; i++) {
			// Example: w24 has tf 1/25 and idf 625, so tf*idf is 25; w0 has tf 1 and idf 1, giving
			// 1.
			termTfIdf.put("w" + i, Arrays.asList(1.0 / (i + 1), (i + 1.0) * (i + 1)));
		}
		// noIdf has the largest tf, 100, but a null idf; it must not be among the 20 returned.
		termTfIdf.put("noIdf", Arrays.asList(100.0, null));
		ArticleTfIdfDto articleTfIdfDto = new ArticleTfIdfDto();
		articleTfIdfDto.setArticleId("125465");
		articleTfIdfDto.setTermTfIdf(termTfIdf);

		// getTfIdf returns the terms as entries ordered by value, highest first.
		List<Map.Entry<String, Double>> top = TfIdfAlgorithm.getTfIdf(articleTfIdfDto);
		// 26 terms go in and exactly 20 come out.
		assertEquals(20, top.size());
		for (int k = 0; k < 20; k++) {
			// Position k holds w(24 - k) with value 25 - k; for example k = 19 gives w5 with 6,
			// and w0 to w4 are cut.
			assertEquals("w" + (24 - k), top.get(k).getKey());
			// The 1e-9 tolerance absorbs rounding in tf times idf, for example (1/3) * 9.
			assertEquals(25.0 - k, top.get(k).getValue(), 1e-9);
		}
	}
}
