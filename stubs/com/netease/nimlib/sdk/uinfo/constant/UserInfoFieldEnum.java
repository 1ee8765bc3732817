/* Stand-in for the NetEase IM SDK's user info field keys (those used). */
package com.netease.nimlib.sdk.uinfo.constant;

public enum UserInfoFieldEnum {
    Name, AVATAR, EXTEND
}
