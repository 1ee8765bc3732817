/*
 * A message list held in the field news, with next kept as a String, unlike the int next in
 * NsCommentBean.
 */
package com.eltavex.usermanage.bean;

import java.util.List;

/**
 * Describe:消息列表
 */
public class NsMessageBean {

    private String next;
    private List<MessageBean> news;

    public String getNext() {
        return next;
    }

    public List<MessageBean> getNews() {
        return news;
    }
}
