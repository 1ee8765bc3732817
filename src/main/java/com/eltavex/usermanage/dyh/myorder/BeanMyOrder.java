/*
 * Models the order list response as data.order, a list of orders that each carry their goods
 * lines. OrderBean and GoodsBean are plain holders. In OrderBean, amount, is_pj, qx_status, is_qx
 * and goods have only getters, so they hold whatever was written into the fields directly. The id,
 * order number, status and pay total can also be changed in place.
 */
package com.eltavex.usermanage.dyh.myorder;

import java.util.List;

/**
 * Describe:我的订单
 */
public class BeanMyOrder {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<OrderBean> order;

        public List<OrderBean> getOrder() {
            return order;
        }
    }

    public static class OrderBean {

        private int id;
        private String order_id;
        /**
         * An int, so if it is never set it reads as 0, which is the first listed code.
         */
        private int status; //0待付款 1待发货 2待收货 3已完成 -1已取消
        /**
         * A String here but a double in BeanOrderDetial.OrderBean, so the two can't be compared
         * without parsing.
         */
        private String pay_total;
        /**
         * The order's own amount is separate from each GoodsBean amount; nothing here sums them or
         * checks one against the other.
         */
        private int amount;
        private int is_pj;
        private int qx_status;
        private int is_qx;
        /**
         * No setter; null until populated from outside.
         */
        private List<GoodsBean> goods;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getPay_total() {
            return pay_total;
        }

        public void setPay_total(String pay_total) {
            this.pay_total = pay_total;
        }

        public int getAmount() {
            return amount;
        }

        public int getIs_pj() {
            return is_pj;
        }

        public int getQx_status() {
            return qx_status;
        }

        public int getIs_qx() {
            return is_qx;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }
    }

    /**
     * Same fields as BeanOrderDetial.GoodsBean but not Serializable, so it can't be put into an
     * Intent or Bundle as a Serializable extra.
     */
    public static class GoodsBean {

        private int gid;
        private int amount;
        private String price;
        private String image;
        private String title;
        private String guige;

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getGuige() {
            return guige;
        }

        public void setGuige(String guige) {
            this.guige = guige;
        }
    }
}
