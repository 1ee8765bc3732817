package com.oylib.http;

/**
 * Result of an HpGo request, on the main thread.
 */
public interface HpCallback {
    /** code 1: data is the JSON text of the reply's data ("" when it has none), msg its msg. */
    void onSuccess(String data, String msg);

    /** Any other code: the server's code and msg, and the data text. */
    void onFailed(int code, String msg, String data);

    /** No usable reply: the HTTP code (-1 when none came) and what went wrong. */
    void onError(int code, String msg);
}
