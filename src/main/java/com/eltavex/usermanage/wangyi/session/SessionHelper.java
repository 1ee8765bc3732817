package com.eltavex.usermanage.wangyi.session;

/**
 * 会话窗口定制（the UIKit stand-in has no chat screen to customise）
 */
public class SessionHelper {
    public static void init() {
    }
}
