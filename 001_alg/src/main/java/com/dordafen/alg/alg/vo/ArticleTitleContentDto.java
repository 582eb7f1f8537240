/*
 * Carries one article's id, title and content as mutable strings, with no validation in any
 * setter.
 */
package com.dordafen.alg.alg.vo;

/**
 * One article's id, title and content, as read by TfIdfAlgorithm.getTf.
 */
public class ArticleTitleContentDto {

    /**
     * These fields have no access modifier, so same-package code can bypass the setters, and each
     * stays null until set.
     */
    String articleId;
    String title;
    String content;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
