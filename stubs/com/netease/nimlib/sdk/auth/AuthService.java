/* Stand-in for the NetEase IM SDK's AuthService: no server, so login succeeds for any account given. */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.ResultFuture;

public class AuthService {
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        NIMClient.setAccount(info.getAccount());
        return new ResultFuture<>(info);
    }
}
