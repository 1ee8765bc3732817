/*
 * Wraps a list of land records under data.tudi; each record has id, title, createtime, td_amount,
 * nongzuowu_type and address.
 */
package com.eltavex.usermanage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe:业务员-土地列表
 */
public class LandListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<LandBean> tudi;

        public List<LandBean> getTudi() {
            return tudi;
        }
    }

    /**
     * Serializable, so one record can be passed whole between screens. Every field except id is a
     * string.
     */
    public static class LandBean implements Serializable {

        private int id;
        private String title;
        private String createtime;
        /**
         * td_amount is text, so callers must parse it before any arithmetic.
         */
        private String td_amount;
        private String nongzuowu_type;
        private String address;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getTd_amount() {
            return td_amount;
        }

        public String getNongzuowu_type() {
            return nongzuowu_type;
        }

        public String getAddress() {
            return address;
        }
    }
}
