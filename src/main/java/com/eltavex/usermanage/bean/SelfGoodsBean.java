/*
 * Points-mall goods item; sales and price are both Strings, so any numeric use needs parsing by
 * the caller.
 */
package com.eltavex.usermanage.bean;

/**
 * Describe:积分商品
 */
public class SelfGoodsBean {

    private String title;
    private String image;
    private String sales;
    private String price;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getSales() {
        return sales;
    }

    public String getPrice() {
        return price;
    }
}
