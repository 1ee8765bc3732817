/*
 * Wraps one customer's detail under data.kehu: contact fields, an address in three parts, shengri,
 * two type fields, fuzename, and a qinshu list of StaffCustomerBean.
 */
package com.eltavex.usermanage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe:业务员-客户详情
 */
public class KeHuDetialBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private KeHuBean kehu;

        public KeHuBean getKehu() {
            return kehu;
        }
    }

    /**
     * Has the same simple name as the top-level KeHuBean list item. Inside this file the name
     * resolves to this nested class, so other files must qualify it.
     */
    public static class KeHuBean implements Serializable {

        private String avatar;
        private String name;
        private String sex;
        private String mobile;
        private String tel;
        private String weixin;
        /**
         * sheng, shi and xian are three separate strings; joining them into one address is left to
         * the caller.
         */
        private String sheng;
        private String shi;
        private String xian;
        private String shengri;
        /**
         * type is an int that defaults to 0, while kehu_type is text; they are separate fields.
         */
        private int type;
        private String kehu_type;
        private String yygj_time;
        private String fuzename;
        /**
         * qinshu stays null, not empty, when unset, so it must be checked before use.
         */
        private List<StaffCustomerBean> qinshu;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getMobile() {
            return mobile;
        }

        public String getTel() {
            return tel;
        }

        public String getWeixin() {
            return weixin;
        }

        public String getSheng() {
            return sheng;
        }

        public String getShi() {
            return shi;
        }

        public String getXian() {
            return xian;
        }

        public String getShengri() {
            return shengri;
        }

        public int getType() {
            return type;
        }

        public String getKehu_type() {
            return kehu_type;
        }

        public String getYygj_time() {
            return yygj_time;
        }

        public String getFuzename() {
            return fuzename;
        }

        public List<StaffCustomerBean> getQinshu() {
            return qinshu;
        }
    }
}
