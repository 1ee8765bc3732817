/*
 * One goods line of an order: title, image, guige and a String price, plus an int amount; reused
 * by OrderItemBean, OyOrderBean and OrderPjListBean.
 */
package com.eltavex.usermanage.bean;

/**
 * Describe:订单商品
 */
public class OyOrderGoodsBean {

    private String title;
    private String image;
    private String guige;
    private String price;
    private int amount;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getGuige() {
        return guige;
    }

    public String getPrice() {
        return price;
    }

    public int getAmount() {
        return amount;
    }
}
