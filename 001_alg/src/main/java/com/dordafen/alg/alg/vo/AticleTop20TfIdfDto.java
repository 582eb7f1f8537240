/*
 * Mutable holder pairing an article id with one double per string key; the setter stores the given
 * map reference, and the map field's name starts with a capital letter.
 */
package com.dordafen.alg.alg.vo;

import java.util.Map;

public class AticleTop20TfIdfDto {

    String articleId;
    Map<String, Double> ToptermTfIdf;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public Map<String, Double> getToptermTfIdf() {
        return ToptermTfIdf;
    }

    public void setToptermTfIdf(Map<String, Double> ToptermTfIdf) {
        this.ToptermTfIdf = ToptermTfIdf;
    }

}
