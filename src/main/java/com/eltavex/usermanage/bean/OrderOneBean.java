/*
 * Holds just the order id, as a String, for a placed order.
 */
package com.eltavex.usermanage.bean;

/**
 * Describe:下单
 */
public class OrderOneBean {

    private String order_id;

    public String getOrder_id() {
        return order_id;
    }
}
