/*
 * One order line with nickname, title, price, amount and image, all kept as strings and read only
 * through getters.
 */
package com.eltavex.usermanage.bean;

public class JYSmallOrderBean {

    private String nickname;
    private String title;
    private String price;
    private String amount;
    private String image;

    public String getNickname() {
        return nickname;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getAmount() {
        return amount;
    }

    public String getImage() {
        return image;
    }
}
