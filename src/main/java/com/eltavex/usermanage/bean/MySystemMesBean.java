/*
 * Wraps a list of system messages under data.news.
 */
package com.eltavex.usermanage.bean;

import java.util.List;

/**
 * Describe:系统消息
 */
public class MySystemMesBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<NewsBean> news;

        public List<NewsBean> getNews() {
            return news;
        }
    }

    /**
     * A nested NewsBean. Its status is an int that defaults to 0 when unset, while MessageBean
     * keeps its status as a string.
     */
    public static class NewsBean {

        private int id;
        private String title;
        private String createtime;
        private int status; //0未读

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCreatetime() {
            return createtime;
        }

        public int getStatus() {
            return status;
        }
    }
}
