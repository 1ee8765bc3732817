/* Stand-in for the NetEase IM SDK's team field keys (those used). */
package com.netease.nimlib.sdk.team.constant;

public enum TeamFieldEnum {
    Name
}
