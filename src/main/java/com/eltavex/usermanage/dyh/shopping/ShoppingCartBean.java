/*
 * Models a cart as a top-level cart list of CartBean items, with no data wrapper like the other
 * response beans have. Only amount and haveSelect have setters, so those are the two values code
 * can change on an item; the other fields are read-only.
 */
package com.eltavex.usermanage.dyh.shopping;

import java.util.List;

/**
 * Describe:购物车
 */
public class ShoppingCartBean {

    private List<CartBean> cart;

    public List<CartBean> getCart() {
        return cart;
    }

    public static class CartBean {

        private int id;
        private int gid;
        private String title;
        private String guige;
        private String price;
        /**
         * setAmount does no bounds check against num (stock): with num 5, setAmount(6) stores 6,
         * so any limit has to be applied by the caller.
         */
        private int amount;
        private int num; //库存
        private String image;
        /**
         * A String, so a selected check compares text; it is null when never set.
         */
        private String haveSelect; //1选中

        public int getId() {
            return id;
        }

        public int getGid() {
            return gid;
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

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getNum() {
            return num;
        }

        public String getImage() {
            return image;
        }

        public String getHaveSelect() {
            return haveSelect;
        }

        public void setHaveSelect(String haveSelect) {
            this.haveSelect = haveSelect;
        }
    }
}
