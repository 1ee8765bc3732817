/*
 * Supplies the IM SDK's options and its cache folder. The options are a default SDKOptions with
 * nothing set, and the cache folder is the app's internal cache directory.
 */
package com.eltavex.usermanage.wangyi;

import android.content.Context;

import com.netease.nimlib.sdk.SDKOptions;

/**
 * 云信SDK配置
 */
public class NimSDKOptionConfig {
    public static SDKOptions getSDKOptions(Context context) {
        return new SDKOptions();
    }

    public static String getAppCacheDir(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }
}
