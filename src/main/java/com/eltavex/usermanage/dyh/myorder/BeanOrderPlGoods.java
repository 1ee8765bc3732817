/*
 * Models a response nested as data.goods, where each entry carries only an int id. Every field has
 * only a getter and reads null or 0 until set directly.
 */
package com.eltavex.usermanage.dyh.myorder;

import java.util.List;

/**
 * Describe:订单-待评价商品
 */
public class BeanOrderPlGoods {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<GoodsBean> goods;

        public List<GoodsBean> getGoods() {
            return goods;
        }
    }

    public static class GoodsBean {

        private int id;

        public int getId() {
            return id;
        }
    }
}
