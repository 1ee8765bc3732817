/* Stand-in for the NetEase IM SDK options: holds nothing, the stand-in SDK needs no settings. */
package com.netease.nimlib.sdk;

public class SDKOptions {
}
