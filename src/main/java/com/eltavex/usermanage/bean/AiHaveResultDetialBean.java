/*
 * Wraps one recognition result under data.shibing. Nothing in this class assigns the fields, so
 * every getter returns null until the object is filled from outside.
 */
package com.eltavex.usermanage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe:AI识别-结果详情
 */
public class AiHaveResultDetialBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private AiResultBean shibing;

        public AiResultBean getShibing() {
            return shibing;
        }
    }

    /**
     * Serializable, so a result can be put into a Bundle as one object; the images list must then
     * be serializable too.
     */
    public static class AiResultBean implements Serializable {

        private String title;
        private String intro;
        private String image;
        private String url;
        private List<String> images;

        public String getTitle() {
            return title;
        }

        public String getIntro() {
            return intro;
        }

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
