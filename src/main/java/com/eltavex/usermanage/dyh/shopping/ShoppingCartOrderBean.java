/*
 * Models an order confirmation response as data: delivery address, goods list, money totals and a
 * goods count. DataBean, AddressBean and GoodsBean implement Serializable, so the data object can
 * be put into an Intent or Bundle and read back. The outer ShoppingCartOrderBean does not
 * implement it, so pass getData(), not the wrapper. Only AddressBean has setters, so the address
 * can be replaced field by field while goods and totals stay as received.
 */
package com.eltavex.usermanage.dyh.shopping;

import java.io.Serializable;
import java.util.List;

/**
 * Describe:确认订单
 */
public class ShoppingCartOrderBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Serializing DataBean also writes this AddressBean and every GoodsBean in the list. A
         * member type lacking Serializable would make the write fail with
         * NotSerializableException.
         */
        private AddressBean address;
        private List<GoodsBean> goods;
        /**
         * Totals are Strings, and nothing here checks that total_money equals goods_money plus
         * total_yunfei; they are only as consistent as whatever fills them.
         */
        private String total_money;
        private String total_yunfei;
        private String goods_money;
        /**
         * An int held apart from goods.size() and from the summed amounts; nothing here keeps them
         * equal.
         */
        private int goods_count;

        public AddressBean getAddress() {
            return address;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public String getTotal_money() {
            return total_money;
        }

        public String getTotal_yunfei() {
            return total_yunfei;
        }

        public String getGoods_money() {
            return goods_money;
        }

        public int getGoods_count() {
            return goods_count;
        }
    }

    public static class AddressBean implements Serializable {

        private int id;
        private String name;
        private String mobile;
        private String sheng;
        private String shi;
        private String xian;
        private String address;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getSheng() {
            return sheng;
        }

        public void setSheng(String sheng) {
            this.sheng = sheng;
        }

        public String getShi() {
            return shi;
        }

        public void setShi(String shi) {
            this.shi = shi;
        }

        public String getXian() {
            return xian;
        }

        public void setXian(String xian) {
            this.xian = xian;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    public static class GoodsBean implements Serializable {

        private int id;
        private String title;
        private String guige;
        private String price;
        private int amount;
        private String image;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getGuige() {
            return guige;
        }

        public String getPrice() {
            return price;
        }

        public int getAmount() {
            return amount;
        }

        public String getImage() {
            return image;
        }
    }
}
