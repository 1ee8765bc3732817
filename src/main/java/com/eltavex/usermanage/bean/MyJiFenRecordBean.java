/*
 * The outer class has no fields; LogBean holds one record's memo, time and score.
 */
package com.eltavex.usermanage.bean;

/**
 * Describe:积分记录
 */
public class MyJiFenRecordBean {

    public static class LogBean {

        private String memo;
        private String createtime;
        /**
         * score is a string, so summing records needs parsing.
         */
        private String score;

        public String getMemo() {
            return memo;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getScore() {
            return score;
        }
    }
}
