/*
 * Stand-in for the NetEase IM SDK's UserService: user info kept in memory for this process only
 * (no server); getUserInfo is null for an account whose info was never updated here.
 */
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.ResultFuture;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.HashMap;
import java.util.Map;

public class UserService {
    private static final Map<String, NimUserInfo> users = new HashMap<>();

    public NimUserInfo getUserInfo(String account) {
        return users.get(account);
    }

    public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        String account = NIMClient.getAccount();
        if (account == null) return new ResultFuture<>(null, 408);
        NimUserInfo info = users.get(account);
        if (info == null) users.put(account, info = new NimUserInfo());
        info.fields.putAll(fields);
        return new ResultFuture<>(null);
    }
}
