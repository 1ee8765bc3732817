/*
 * Updates a single field of the current user's IM profile. It builds a one-entry field map, sends
 * it through UserService and attaches the caller's callback to the request.
 */
package com.eltavex.usermanage.wangyi.contact;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改自己的云信资料（单个字段）
 */
public class UserUpdateHelper {
    public static void update(UserInfoFieldEnum field, Object value, RequestCallbackWrapper<Void> callback) {
        // Capacity 1, since the map holds exactly one entry.
        Map<UserInfoFieldEnum, Object> fields = new HashMap<>(1);
        fields.put(field, value);
        // The result reaches the caller only through callback.
        NIMClient.getService(UserService.class).updateUserInfo(fields).setCallback(callback);
    }
}
