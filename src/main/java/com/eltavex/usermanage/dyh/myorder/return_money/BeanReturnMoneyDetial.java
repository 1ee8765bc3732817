/*
 * Models a refund detail response as data.tukuan, one OrderBean with order number, amounts,
 * reasons, status, times and a merchant phone. Every OrderBean field is a String with a getter and
 * setter, so money, yue and status must be parsed before arithmetic or numeric comparison. This
 * OrderBean is a different type from the OrderBean classes in the order beans, so imports must
 * name the right one.
 */
package com.eltavex.usermanage.dyh.myorder.return_money;

/**
 * Describe:退款详情
 */
public class BeanReturnMoneyDetial {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null until populated, so a chain such as getData().getTukuan() throws
         * NullPointerException if either level is missing.
         */
        private OrderBean tukuan;

        public OrderBean getTukuan() {
            return tukuan;
        }
    }

    public static class OrderBean {

        private String order_id;
        private String money;
        private String yue;
        private String cause;
        /**
         * A String, unlike the int status of the order beans, so compare it with equals, not ==.
         */
        private String status;
        /**
         * createtime and fhtime are Strings that TimeUtils.transForDate1 can format when they hold
         * a seconds timestamp; other text passes through unchanged.
         */
        private String createtime;
        private String bh_cause;
        private String fhtime;
        private String mer_mobile;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getYue() {
            return yue;
        }

        public void setYue(String yue) {
            this.yue = yue;
        }

        public String getCause() {
            return cause;
        }

        public void setCause(String cause) {
            this.cause = cause;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getBh_cause() {
            return bh_cause;
        }

        public void setBh_cause(String bh_cause) {
            this.bh_cause = bh_cause;
        }

        public String getFhtime() {
            return fhtime;
        }

        public void setFhtime(String fhtime) {
            this.fhtime = fhtime;
        }

        public String getMer_mobile() {
            return mer_mobile;
        }

        public void setMer_mobile(String mer_mobile) {
            this.mer_mobile = mer_mobile;
        }
    }
}
