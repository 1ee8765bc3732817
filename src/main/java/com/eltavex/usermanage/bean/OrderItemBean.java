/*
 * An order with its id, an int amount, the int qx_status and its list of OyOrderGoodsBean goods
 * lines; only getters exist, so nothing here changes them.
 */
package com.eltavex.usermanage.bean;

import java.util.List;

/**
 * Describe:取消订单
 */
public class OrderItemBean {

    private String order_id;
    private int amount;
    private int qx_status;
    private List<OyOrderGoodsBean> goods;

    public String getOrder_id() {
        return order_id;
    }

    public int getAmount() {
        return amount;
    }

    public int getQx_status() {
        return qx_status;
    }

    public List<OyOrderGoodsBean> getGoods() {
        return goods;
    }
}
