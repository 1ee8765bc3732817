/*
 * Serializable home-page notice holding a numeric id and a title, both exposed only through
 * getters.
 */
package com.eltavex.usermanage.bean;

import java.io.Serializable;

/**
 * Describe:首页公告
 */
public class NewsBean implements Serializable {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
