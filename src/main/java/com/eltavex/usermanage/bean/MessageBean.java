/*
 * One message row with id, title, miaoshu, time and a read status.
 */
package com.eltavex.usermanage.bean;

/**
 * Describe:消息
 */
public class MessageBean {

    private int id;
    private String title;
    private String miaoshu;
    private String createtime;
    private String status; //1已读 0未读

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The only setter in the class, so code can mark a row as read by setting "1" without
     * rebuilding it.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
