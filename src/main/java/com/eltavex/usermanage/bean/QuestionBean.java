/*
 * Serializable question post shared by QuestionListBean and QuestionDetialBean. Besides the
 * author, time, crop type, text and images, it keeps like and comment counts and an is_dz flag.
 * Unlike the other fields, those three have setters, so a screen can update them in place.
 */
package com.eltavex.usermanage.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Describe:问答
 */
public class QuestionBean implements Serializable {

    private int id;
    private UserBean user;
    private String createtime;
    private String nongzuowu_type;
    private String content;
    private int dz_count;
    private int pl_count;
    private int is_dz;
    /**
     * Declared as ArrayList rather than List, which keeps the field's declared type Serializable.
     */
    private ArrayList<String> images;

    public int getId() {
        return id;
    }

    public UserBean getUser() {
        return user;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getNongzuowu_type() {
        return nongzuowu_type;
    }

    public String getContent() {
        return content;
    }

    public int getDz_count() {
        return dz_count;
    }

    public void setDz_count(int dz_count) {
        this.dz_count = dz_count;
    }

    public int getPl_count() {
        return pl_count;
    }

    public void setPl_count(int pl_count) {
        this.pl_count = pl_count;
    }

    public int getIs_dz() {
        return is_dz;
    }

    public void setIs_dz(int is_dz) {
        this.is_dz = is_dz;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    /**
     * Must itself be Serializable because QuestionBean holds it, otherwise serializing a
     * QuestionBean would fail; it is a different class from the top-level UserBean used for login.
     */
    public static class UserBean implements Serializable {

        private String avatar;
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
