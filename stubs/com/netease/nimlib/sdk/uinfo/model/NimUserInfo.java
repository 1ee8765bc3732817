/* Stand-in for the NetEase IM SDK's NimUserInfo: the fields set through UserService in this process. */
package com.netease.nimlib.sdk.uinfo.model;

import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.HashMap;
import java.util.Map;

public class NimUserInfo {
    public final Map<UserInfoFieldEnum, Object> fields = new HashMap<>();

    public String getExtension() {
        return (String) fields.get(UserInfoFieldEnum.EXTEND);
    }
}
