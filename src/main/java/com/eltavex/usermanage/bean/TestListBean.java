/*
 * Wraps a DataBean whose tiezi field lists TestBean rows, each holding just a user avatar string.
 */
package com.eltavex.usermanage.bean;

import java.util.List;

public class TestListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<TestBean> tiezi;

        public List<TestBean> getTiezi() {
            return tiezi;
        }
    }
}
