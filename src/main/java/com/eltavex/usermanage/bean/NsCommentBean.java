/*
 * One page of comment entries together with an int next marker, both exposed only through getters.
 */
package com.eltavex.usermanage.bean;

import java.util.List;

/**
 * Describe:评价列表
 */
public class NsCommentBean {

    private int next;
    private List<CommentBean> comments;

    public int getNext() {
        return next;
    }

    public List<CommentBean> getComments() {
        return comments;
    }
}
