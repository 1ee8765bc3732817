/*
 * Wraps one page of memo records under data.beiwanglu together with an int next.
 */
package com.eltavex.usermanage.bean;

import java.util.List;

/**
 * Describe:备忘录
 */
public class MyMemoryRecordBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * next stays 0 when unset.
         */
        private int next;
        private List<LogBean> beiwanglu;

        public int getNext() {
            return next;
        }

        public List<LogBean> getBeiwanglu() {
            return beiwanglu;
        }
    }

    /**
     * Each entry carries only id, title and createtime.
     */
    public static class LogBean {

        private int id;
        private String title;
        private String createtime;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
