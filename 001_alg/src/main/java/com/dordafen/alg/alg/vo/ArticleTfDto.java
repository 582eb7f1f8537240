/*
 * Plain mutable holder pairing an article id string with a map from string keys to double values,
 * read and written only through its getters and setters.
 */
package com.dordafen.alg.alg.vo;

import java.util.Map;

public class ArticleTfDto {

    String articleId;
    Map<String, Double> articleTf;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public Map<String, Double> getArticleTf() {
        return articleTf;
    }

    public void setArticleTf(Map<String, Double> articleTf) {
        this.articleTf = articleTf;
    }

}
