/*
 * Part of the NetEase IM SDK stand-in (not in the real SDK): a call already decided locally,
 * delivered to the callback on the main thread, as the SDK does.
 */
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

public class ResultFuture<T> implements AbortableFuture<T> {
    private final T result;
    private final int code;

    public ResultFuture(T result) {
        this(result, 200);
    }

    public ResultFuture(T result, int code) {
        this.result = result;
        this.code = code;
    }

    @Override
    public void setCallback(RequestCallback<T> callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (code == 200) callback.onSuccess(result);
            else callback.onFailed(code);
        });
    }
}
