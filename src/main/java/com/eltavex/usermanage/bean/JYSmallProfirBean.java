/*
 * The outer class has no fields. Each MoneyListBean entry holds a type, a status, a time, a money
 * value and a cause.
 */
package com.eltavex.usermanage.bean;

/**
 * Describe:收益明细
 */
public class JYSmallProfirBean {

    public static class MoneyListBean {

        /**
         * type is an int whose values this class does not define, unlike status; money is text.
         */
        private int type;
        private int status; //1待审核 2审核通过 3未通过 4提现成功
        private String createtime;
        private String money;
        private String cause;

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getMoney() {
            return money;
        }

        public String getCause() {
            return cause;
        }
    }
}
