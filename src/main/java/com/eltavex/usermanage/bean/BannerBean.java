/*
 * One banner item: an image, an h5 target, and an int flag read through getIs_tz.
 */
package com.eltavex.usermanage.bean;

/**
 * Describe:轮播图
 */
public class BannerBean {

    private String image;
    private String h5;
    private int is_tz; //1:跳转h5

    public String getImage() {
        return image;
    }

    public String getH5() {
        return h5;
    }

    public int getIs_tz() {
        return is_tz;
    }
}
