/* Stand-in for the NetEase IM UIKit options (the field the app sets). */
package com.netease.nim.uikit.api;

public class UIKitOptions {
    public String appCacheDir;
}
