/*
 * The outer class has no fields. HuidaListBean pairs an avatar, nickname, time and content with a
 * second set of the same four fields prefixed wd_.
 */
package com.eltavex.usermanage.bean;

/**
 * Describe:我的回答
 */
public class MyAnswerListBean {

    public static class HuidaListBean {

        private String avatar;
        private String nickname;
        private String createtime;
        private String content;
        /**
         * The wd_ fields match the four above them one for one; all are strings and stay null when
         * unset.
         */
        private String wd_avatar;
        private String wd_nickname;
        private String wd_createtime;
        private String wd_content;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getContent() {
            return content;
        }

        public String getWd_avatar() {
            return wd_avatar;
        }

        public String getWd_nickname() {
            return wd_nickname;
        }

        public String getWd_createtime() {
            return wd_createtime;
        }

        public String getWd_content() {
            return wd_content;
        }
    }
}
