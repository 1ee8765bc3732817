/*
 * Groups two sets of figures, today and total, each a nested bean of four String fields; the outer
 * class only holds the two nested objects and hands them back.
 */
package com.eltavex.usermanage.bean;

/**
 * Describe:鉴园-管家-站点
 */
public class JYManagerSitBean {
    private TodayBean today;
    private TotalBean total;

    public TodayBean getToday() {
        return today;
    }

    public void setToday(TodayBean today) {
        this.today = today;
    }

    public TotalBean getTotal() {
        return total;
    }

    public void setTotal(TotalBean total) {
        this.total = total;
    }

    /**
     * Has the same four fields as TotalBean but is a separate class, so a field added to one must
     * be added to the other by hand if both should carry it.
     */
    public static class TodayBean {
        /**
         * user_count : 6
         * order_count : 1
         * yingye : 39.30
         * jing :
         */

        private String user_count;
        /**
         * Counts are Strings here, as the sample values show, so callers must parse them before
         * doing any arithmetic.
         */
        private String order_count;
        /**
         * yingye carries decimal text such as 39.30; as a String it keeps both decimals, whereas a
         * parse to double would drop the trailing zero.
         */
        private String yingye;
        private String jing;

        public String getYingye() {
            return yingye;
        }

        public void setYingye(String yingye) {
            this.yingye = yingye;
        }

        public String getJing() {
            return jing;
        }

        public void setJing(String jing) {
            this.jing = jing;
        }

        public String getUser_count() {
            return user_count;
        }

        public void setUser_count(String user_count) {
            this.user_count = user_count;
        }

        public String getOrder_count() {
            return order_count;
        }

        public void setOrder_count(String order_count) {
            this.order_count = order_count;
        }
    }

    public static class TotalBean {
        /**
         * user_count : 71
         * order_count : 1
         * yingye : 39.30
         * jing :
         */

        private String user_count;
        /**
         * The same String typing as in TodayBean applies here; nothing converts or validates these
         * values.
         */
        private String order_count;
        private String yingye;
        private String jing;

        public String getYingye() {
            return yingye;
        }

        public void setYingye(String yingye) {
            this.yingye = yingye;
        }

        public String getJing() {
            return jing;
        }

        public void setJing(String jing) {
            this.jing = jing;
        }

        public String getUser_count() {
            return user_count;
        }

        public void setUser_count(String user_count) {
            this.user_count = user_count;
        }

        public String getOrder_count() {
            return order_count;
        }

        public void setOrder_count(String order_count) {
            this.order_count = order_count;
        }
    }
}
