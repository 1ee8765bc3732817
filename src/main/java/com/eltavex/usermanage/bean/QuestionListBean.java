/*
 * List response where data wraps a DataBean whose wenda field holds the QuestionBean list.
 */
package com.eltavex.usermanage.bean;

import java.util.List;

/**
 * Describe:问答-列表
 */
public class QuestionListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<QuestionBean> wenda;

        public List<QuestionBean> getWenda() {
            return wenda;
        }
    }
}
