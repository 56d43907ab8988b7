/*
 * Serializable article with a title string and a content string, readable through getters only.
 */
package com.xl.travel.beans;

import java.io.Serializable;

/**
 * 文章:用户协议、租赁合同
 */
public class CmsInfoModel implements Serializable {

    private String articleTittle;
    private String articleContent;

    public String getArticleTittle() {
        return articleTittle;
    }

    public String getArticleContent() {
        return articleContent;
    }
}
