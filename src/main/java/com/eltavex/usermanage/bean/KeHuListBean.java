/*
 * Wraps the staff customer list: the customers, a qun_id string, shengri entries and type labels.
 */
package com.eltavex.usermanage.bean;

import java.util.List;

/**
 * Describe:业务员-客户列表
 */
public class KeHuListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * user holds the top-level KeHuBean, not KeHuDetialBean.KeHuBean.
         */
        private List<KeHuBean> user;
        private String qun_id;
        private List<BirthdayBean> shengri;
        private List<LabelBean> type;

        public List<KeHuBean> getUser() {
            return user;
        }

        public String getQun_id() {
            return qun_id;
        }

        public List<BirthdayBean> getShengri() {
            return shengri;
        }

        public List<LabelBean> getType() {
            return type;
        }
    }

    /**
     * Each entry carries only a name.
     */
    public static class BirthdayBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
