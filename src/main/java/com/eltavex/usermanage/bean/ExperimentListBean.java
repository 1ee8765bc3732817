/*
 * One page of lab records under data.shiyanshi, with an int next alongside the list.
 */
package com.eltavex.usermanage.bean;

import java.util.List;

/**
 * Describe:实验室-列表
 */
public class ExperimentListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * next stays 0 when unset.
         */
        private int next;
        private List<ExperimrntBean> shiyanshi;

        public int getNext() {
            return next;
        }

        public List<ExperimrntBean> getShiyanshi() {
            return shiyanshi;
        }
    }

    public static class ExperimrntBean {

        /**
         * id is the only numeric field of a record; createtime is kept as text, so this class does
         * no date parsing.
         */
        private int id;
        private String title;
        private String image;
        private String nongzuowu_type;
        private String createtime;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getNongzuowu_type() {
            return nongzuowu_type;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
