/*
 * Price for a chosen specification, wrapping a PriceBean that holds a String price and the int
 * qp_count.
 */
package com.eltavex.usermanage.bean;

/**
 * Describe:规格价格
 */
public class StylePriceBean {

    private PriceBean price;

    public PriceBean getPrice() {
        return price;
    }

    public static class PriceBean {

        private String price;
        private int qp_count; //起购数量

        public String getPrice() {
            return price;
        }

        public int getQp_count() {
            return qp_count;
        }
    }
}
