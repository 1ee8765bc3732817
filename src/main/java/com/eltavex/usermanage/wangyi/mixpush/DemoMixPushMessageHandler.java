package com.eltavex.usermanage.wangyi.mixpush;

import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;

/**
 * 云信第三方推送消息处理（the IM stand-in has no vendor push, so nothing to handle）
 */
public class DemoMixPushMessageHandler implements MixPushMessageHandler {
}
