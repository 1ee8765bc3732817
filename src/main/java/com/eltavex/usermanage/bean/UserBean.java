/*
 * Login response: fangshi plus a UserinfoBean with the account's id, mobile, nickname, qun_id,
 * account and token, all exposed only through getters.
 */
package com.eltavex.usermanage.bean;

/**
 * Describe:登录
 */
public class UserBean {

    private int fangshi; //0已绑定手机
    private UserinfoBean userinfo;

    public int getFangshi() {
        return fangshi;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    /**
     * Separate from QuestionBean.UserBean, which carries only avatar and nickname.
     */
    public static class UserinfoBean {

        private int id;
        private String mobile;
        private String nickname;
        private String qun_id;
        private String account;
        private String token;

        public int getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public String getQun_id() {
            return qun_id;
        }

        public String getAccount() {
            return account;
        }

        public String getToken() {
            return token;
        }
    }
}
