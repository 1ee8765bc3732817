/*
 * List response for pests and diseases: data wraps a DataBean whose binghaichong field is a list
 * of summary PestsBean rows. Each row carries an int id plus title, the two type strings,
 * createtime and an image.
 */
package com.eltavex.usermanage.bean;

import java.util.List;

/**
 * Describe:病虫害-列表
 */
public class PestsListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Stays null rather than empty when the response does not fill it, since nothing
         * initializes it.
         */
        private List<PestsBean> binghaichong;

        public List<PestsBean> getBinghaichong() {
            return binghaichong;
        }
    }

    public static class PestsBean {

        private int id;
        private String title;
        private String bingchonghai_type;
        private String nongzuowu_type;
        private String createtime;
        private String image;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getBingchonghai_type() {
            return bingchonghai_type;
        }

        public String getNongzuowu_type() {
            return nongzuowu_type;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getImage() {
            return image;
        }
    }
}
