/* Stand-in for the NetEase IM SDK's MixPushMessageHandler: the stand-in delivers no vendor pushes, so it has no methods. */
package com.netease.nimlib.sdk.mixpush;

public interface MixPushMessageHandler {
}
