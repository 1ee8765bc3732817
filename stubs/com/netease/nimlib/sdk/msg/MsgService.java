/* Stand-in for the NetEase IM SDK's MsgService: no messages arrive without the IM server, so nothing is unread. */
package com.netease.nimlib.sdk.msg;

public class MsgService {
    public int getTotalUnreadCount() {
        return 0;
    }
}
