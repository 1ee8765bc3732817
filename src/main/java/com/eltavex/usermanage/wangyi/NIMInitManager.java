package com.eltavex.usermanage.wangyi;

/**
 * 云信消息提醒初始化。The IM SDK here is a stand-in that delivers no messages, so there is nothing to observe.
 */
public class NIMInitManager {
    private static final NIMInitManager instance = new NIMInitManager();

    public static NIMInitManager getInstance() {
        return instance;
    }

    public void init(boolean register) {
    }
}
