/*
 * Models a category response nested as data.cate, a list of entries each with an id, a title and a
 * sfxz flag. DataBean exposes only a getter, while CateBean fields can be changed after parsing.
 */
package com.eltavex.usermanage.dyh.jinhuo;

import java.util.List;

/**
 * Describe:商品分类
 */
public class GoodsOneBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * No setter and no initialiser, so the list is null until something sets the field
         * directly.
         */
        private List<CateBean> cate;

        public List<CateBean> getCate() {
            return cate;
        }
    }

    public static class CateBean {

        private int id;
        private String title;
        /**
         * Kept as a String, so a selected check compares text, not an int.
         */
        private String sfxz; //1选中

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSfxz() {
            return sfxz;
        }

        public void setSfxz(String sfxz) {
            this.sfxz = sfxz;
        }
    }
}
