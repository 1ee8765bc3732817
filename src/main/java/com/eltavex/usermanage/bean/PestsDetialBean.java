/*
 * Detail response for one pest or disease entry: data wraps a DataBean whose binghaichong field is
 * a single PestsBean. That PestsBean holds the two type strings, weather, temperature and
 * humidity, then text-plus-images sections and separate image lists for before and after
 * treatment. No field has an initializer or setter, so any list stays null unless the response
 * fills it.
 */
package com.eltavex.usermanage.bean;

import java.util.List;

/**
 * Describe:病虫害-详情
 */
public class PestsDetialBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A single object here, whereas PestsListBean uses the same field name for a list.
         */
        private PestsBean binghaichong;

        public PestsBean getBinghaichong() {
            return binghaichong;
        }
    }

    /**
     * Not the same class as PestsListBean.PestsBean; this one has no id or createtime but adds all
     * the detail sections.
     */
    public static class PestsBean {

        private String title;
        private String image;
        private String bingchonghai_type;
        private String nongzuowu_type;
        private String tianqi;
        private String wendu;
        private String shidu;
        private String fbzz_content;
        private List<String> fbzz_images;
        private String cswh_content;
        private List<String> cswh_images;
        private String shangcifangan;
        private String zhiliaofangan;
        private String zhiliaojieguo;
        /**
         * Independent of zhiliaohou_images, so the before and after lists need not have the same
         * length.
         */
        private List<String> zhiliaoqian_images;
        private List<String> zhiliaohou_images;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getBingchonghai_type() {
            return bingchonghai_type;
        }

        public String getNongzuowu_type() {
            return nongzuowu_type;
        }

        public String getTianqi() {
            return tianqi;
        }

        public String getWendu() {
            return wendu;
        }

        public String getShidu() {
            return shidu;
        }

        public String getFbzz_content() {
            return fbzz_content;
        }

        public List<String> getFbzz_images() {
            return fbzz_images;
        }

        public String getCswh_content() {
            return cswh_content;
        }

        public List<String> getCswh_images() {
            return cswh_images;
        }

        public String getShangcifangan() {
            return shangcifangan;
        }

        public String getZhiliaofangan() {
            return zhiliaofangan;
        }

        public String getZhiliaojieguo() {
            return zhiliaojieguo;
        }

        public List<String> getZhiliaoqian_images() {
            return zhiliaoqian_images;
        }

        public List<String> getZhiliaohou_images() {
            return zhiliaohou_images;
        }
    }
}
