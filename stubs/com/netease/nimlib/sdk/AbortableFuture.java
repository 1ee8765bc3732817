/* Stand-in for the NetEase IM SDK's AbortableFuture (only setCallback is used). */
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
}
