/* Stand-in for the NetEase IM UIKit location provider: the stand-in UIKit has no chat screen asking for places, so no methods. */
package com.netease.nim.uikit.api;

public interface LocationProvider {
}
