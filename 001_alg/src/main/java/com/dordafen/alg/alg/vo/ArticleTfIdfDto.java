/*
 * Mutable holder pairing an article id with a map in which each string key carries a list of
 * doubles; the fields are package-private and exposed through plain accessors.
 */
package com.dordafen.alg.alg.vo;

import java.util.List;
import java.util.Map;

public class ArticleTfIdfDto {

    String articleId;
    Map<String, List<Double>> termTfIdf;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public Map<String, List<Double>> getTermTfIdf() {
        return termTfIdf;
    }

    public void setTermTfIdf(Map<String, List<Double>> termTfIdf) {
        this.termTfIdf = termTfIdf;
    }

}
