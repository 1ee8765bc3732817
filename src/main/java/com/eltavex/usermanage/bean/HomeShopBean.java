/*
 * One home goods card: id, title, image, current and old price, and sales. Every field except the
 * id is text, and there are no setters.
 */
package com.eltavex.usermanage.bean;

/**
 * Describe:首页商品
 */
public class HomeShopBean {

    private int id;
    private String title;
    private String image;
    private String price;
    private String old_price;
    private String sales;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getOld_price() {
        return old_price;
    }

    public String getSales() {
        return sales;
    }
}
