/*
 * Order-confirmation data: one shipping address, a list of OrderBean groups, a String total_money
 * and an int goods_count. Each OrderBean pairs its own goods lines with a MerBean holding the
 * yunfei and js_yunfei strings, so every group carries its own values of those rather than one
 * shared pair for the whole order.
 */
package com.eltavex.usermanage.bean;

import java.util.List;

/**
 * Describe:确认订单
 */
public class OyOrderBean {

    private OyAddressBean address;
    private List<OrderBean> order;
    private String total_money;
    private int goods_count;

    public OyAddressBean getAddress() {
        return address;
    }

    public List<OrderBean> getOrder() {
        return order;
    }

    public String getTotal_money() {
        return total_money;
    }

    public int getGoods_count() {
        return goods_count;
    }

    public static class OrderBean {

        private List<OyOrderGoodsBean> goods;
        private MerBean mer;

        public List<OyOrderGoodsBean> getGoods() {
            return goods;
        }

        public MerBean getMer() {
            return mer;
        }

        public static class MerBean {

            private String yunfei;
            private String js_yunfei;

            public String getYunfei() {
                return yunfei;
            }

            public String getJs_yunfei() {
                return js_yunfei;
            }
        }
    }
}
