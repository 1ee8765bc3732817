/*
 * Wraps an image value under data.image; both levels stay null until filled from outside.
 */
package com.eltavex.usermanage.bean;

/**
 * Describe:上传图片
 */
public class JYImgBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String image;

        public String getImage() {
            return image;
        }
    }
}
