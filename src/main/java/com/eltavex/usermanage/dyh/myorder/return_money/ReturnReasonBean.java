/*
 * Wraps a list of LabelBean under data.label; with no setters, both levels are null until filled
 * directly, so callers check before iterating.
 */
package com.eltavex.usermanage.dyh.myorder.return_money;

import com.eltavex.usermanage.bean.LabelBean;

import java.util.List;

/**
 * Describe:退款原因
 */
public class ReturnReasonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<LabelBean> label;

        public List<LabelBean> getLabel() {
            return label;
        }
    }
}
