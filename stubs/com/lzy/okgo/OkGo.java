// Stand-in for OkGo 3 (com.lzy.okgo), which is not on Maven Central: only the POST requests the app
// makes, sent through one shared OkHttp 3 client; callbacks come back on the main thread. No cache,
// no tags, no cancel, no init needed.
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static OkHttpClient getOkHttpClient() {
        return CLIENT;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
