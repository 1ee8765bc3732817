/* Stand-in for the NetEase IM UIKit push-text provider: the stand-in sends no messages, so no methods. */
package com.netease.nim.uikit.api;

public interface CustomPushContentProvider {
}
