/* Stand-in for the NetEase IM SDK's NOS upload: no cloud storage, the "URL" is the local file's file: URI. */
package com.netease.nimlib.sdk.nos;

import android.net.Uri;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.ResultFuture;

import java.io.File;

public class NosService {
    public AbortableFuture<String> upload(File file, String mimeType) {
        if (!file.exists()) return new ResultFuture<>(null, 404);
        return new ResultFuture<>(Uri.fromFile(file).toString());
    }
}
