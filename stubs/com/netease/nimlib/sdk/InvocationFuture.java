/* Stand-in for the NetEase IM SDK's InvocationFuture: a finished call that reports to its callback. */
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
