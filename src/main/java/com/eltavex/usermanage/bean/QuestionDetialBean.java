/*
 * Detail response where data wraps a DataBean holding a single QuestionBean under wenda.
 */
package com.eltavex.usermanage.bean;

/**
 * Describe:问答-详情
 */
public class QuestionDetialBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private QuestionBean wenda;

        public QuestionBean getWenda() {
            return wenda;
        }
    }
}
