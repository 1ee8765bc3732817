/*
 * Wraps a list of recognition results under data.shibing; each result has an id and a similarity
 * value kept as text.
 */
package com.eltavex.usermanage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe:AI识别-结果列表
 */
public class AiHaveResultListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<AiResultBean> shibing;

        public List<AiResultBean> getShibing() {
            return shibing;
        }
    }

    /**
     * Not the same class as AiHaveResultDetialBean.AiResultBean, though the simple name is the
     * same. Its id is an int, which defaults to 0 when unset.
     */
    public static class AiResultBean implements Serializable {

        private int id;
        private String title;
        private String intro;
        private String xiangsi; //相似度
        private String image;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIntro() {
            return intro;
        }

        public String getXiangsi() {
            return xiangsi;
        }

        public String getImage() {
            return image;
        }
    }
}
