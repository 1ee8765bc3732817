/*
 * Models an order detail response as data.order: one order with contact, address, totals, status
 * and its goods lines. Only id, order number, pay total, status, kno and createtime have setters;
 * the other order fields are read-only here. GoodsBean implements Serializable, so goods lines can
 * be put into an Intent or Bundle. OrderBean and the wrappers do not implement it.
 */
package com.eltavex.usermanage.dyh.myorder;

import java.io.Serializable;
import java.util.List;

/**
 * Describe:订单详情
 */
public class BeanOrderDetial {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A single OrderBean, unlike BeanMyOrder, where data holds a list.
         */
        private OrderBean order;

        public OrderBean getOrder() {
            return order;
        }
    }

    public static class OrderBean {

        private int id;
        private String order_id;
        /**
         * A double, while xiaoji and yunfei are Strings, so any arithmetic across them needs
         * parsing first. Printed doubles can show rounding, for example 0.1 + 0.2 prints
         * 0.30000000000000004.
         */
        private double pay_total;
        /**
         * An int that reads 0 if never set; no code list is given for it in this class.
         */
        private int status;
        private String kno;
        /**
         * A String; TimeUtils.transForDate1 turns a seconds-timestamp string into a date and
         * returns other text unchanged.
         */
        private String createtime;
        private String name;
        private String mobile;
        private String address;
        private String xiaoji;
        private String yunfei;
        private String ziti_code;
        private String kuaidi;
        /**
         * An unset value of 0 matches neither listed type.
         */
        private int order_type; //1快递 2自提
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

        public double getPay_total() {
            return pay_total;
        }

        public void setPay_total(double pay_total) {
            this.pay_total = pay_total;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getKno() {
            return kno;
        }

        public void setKno(String kno) {
            this.kno = kno;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getXiaoji() {
            return xiaoji;
        }

        public String getYunfei() {
            return yunfei;
        }

        public String getZiti_code() {
            return ziti_code;
        }

        public String getKuaidi() {
            return kuaidi;
        }

        public int getOrder_type() {
            return order_type;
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
     * Every field is an int or a String, both serializable, so writing an instance does not fail
     * on a field type.
     */
    public static class GoodsBean implements Serializable {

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
