package com.eltavex.usermanage.wangyi.mixpush;

import com.netease.nim.uikit.api.CustomPushContentProvider;

/**
 * 自定义推送文案（the IM stand-in sends no messages, so the default text stands）
 */
public class DemoPushContentProvider implements CustomPushContentProvider {
}
