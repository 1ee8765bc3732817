/*
 * Wraps one lab record under data.shiyanshi: a title, a cover image, two pairs of content and
 * image list (syq_ and syh_), and a shiyanfangan text.
 */
package com.eltavex.usermanage.bean;

import java.util.List;

/**
 * Describe:实验室-详情
 */
public class ExperimentDetialBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ExperimrntBean shiyanshi;

        public ExperimrntBean getShiyanshi() {
            return shiyanshi;
        }
    }

    /**
     * Not the same class as ExperimentListBean.ExperimrntBean, though the simple name is the same;
     * that one has id and list fields instead of content.
     */
    public static class ExperimrntBean {

        private String title;
        private String image;
        private String syq_content;
        /**
         * Either image list stays null when it is absent, so callers must check it before
         * iterating.
         */
        private List<String> syq_images;
        private String syh_content;
        private List<String> syh_images;
        private String shiyanfangan;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getSyq_content() {
            return syq_content;
        }

        public List<String> getSyq_images() {
            return syq_images;
        }

        public String getSyh_content() {
            return syh_content;
        }

        public List<String> getSyh_images() {
            return syh_images;
        }

        public String getShiyanfangan() {
            return shiyanfangan;
        }
    }
}
