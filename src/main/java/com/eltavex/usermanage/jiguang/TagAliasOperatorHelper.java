/*
 * Handles only one JPush alias operation: deleting the alias when the bean asks for it.
 */
package com.eltavex.usermanage.jiguang;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光别名操作（退出登录时删除别名）
 */
public class TagAliasOperatorHelper {
    public static final int ACTION_DELETE = 3;
    /**
     * A mutable shared counter, separate from the sequence argument passed to handleAction.
     */
    public static int sequence = 1;
    /**
     * Created eagerly when the class loads, so getInstance always returns the same object.
     */
    private static final TagAliasOperatorHelper instance = new TagAliasOperatorHelper();

    public static TagAliasOperatorHelper getInstance() {
        return instance;
    }

    /**
     * Any bean that is not an alias action, or whose action is not ACTION_DELETE, is ignored.
     * tagAliasBean must be non-null.
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (tagAliasBean.isAliasAction && tagAliasBean.action == ACTION_DELETE) {
            // The sequence is passed through to JPush, which uses it to match this request to its
            // result callback.
            JPushInterface.deleteAlias(context, sequence);
        }
    }

    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }
}
