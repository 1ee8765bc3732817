/*
 * The outer class has no fields of its own; it only nests CommentsBean, one review with the
 * reviewer's avatar, nickname and time, the xingji value kept as a String, and the reviewed
 * OyOrderGoodsBean.
 */
package com.eltavex.usermanage.bean;

/**
 * Describe:我的评价
 */
public class OrderPjListBean {

    public static class CommentsBean {

        private String avatar;
        private String nickname;
        private String createtime;
        private String xingji;
        private OyOrderGoodsBean goods;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getXingji() {
            return xingji;
        }

        public OyOrderGoodsBean getGoods() {
            return goods;
        }
    }
}
