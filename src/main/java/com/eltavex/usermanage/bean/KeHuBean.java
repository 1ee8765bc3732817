/*
 * One customer row for the staff list. It is Serializable so it can travel as an extra, and
 * HomeStaffAdapter shows its name, mobile, kehu_type and avatar.
 */
package com.eltavex.usermanage.bean;

import java.io.Serializable;

/**
 * Describe:业务员-客户
 */
public class KeHuBean implements Serializable {

    /**
     * Not the same class as KeHuDetialBean.KeHuBean, which carries the detail fields.
     */
    private int id;
    private String account;
    private String name;
    private String avatar;
    private String mobile;
    private String kehu_type;
    private String yygj_time;

    public int getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getKehu_type() {
        return kehu_type;
    }

    public String getYygj_time() {
        return yygj_time;
    }
}
