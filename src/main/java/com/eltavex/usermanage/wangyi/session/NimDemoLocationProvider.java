package com.eltavex.usermanage.wangyi.session;

import com.netease.nim.uikit.api.LocationProvider;

/**
 * 会话中的地理位置提供者（the UIKit stand-in has no chat screen asking for it）
 */
public class NimDemoLocationProvider implements LocationProvider {
}
