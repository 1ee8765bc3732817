/*
 * Comments on a question: data wraps a DataBean whose comment field lists TeamBean entries. Each
 * entry carries id, nickname, content and createtime, the int flags is_hf and type, and
 * hf_nickname. All of these are read-only.
 */
package com.eltavex.usermanage.bean;

import java.util.List;

/**
 * Describe:问答-评论
 */
public class QuestionPlBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<TeamBean> comment;

        public List<TeamBean> getComment() {
            return comment;
        }
    }

    public static class TeamBean {

        private int id;
        private String nickname;
        private String content;
        private String createtime;
        private int is_hf; //1回复
        /**
         * Read independently of is_hf; nothing here clears or checks it when is_hf is not 1.
         */
        private String hf_nickname;
        private int type; //1用户 其他业务员

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public int getIs_hf() {
            return is_hf;
        }

        public String getHf_nickname() {
            return hf_nickname;
        }

        public int getType() {
            return type;
        }
    }
}
