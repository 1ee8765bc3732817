/*
 * Stand-in for the NetEase IM UIKit: there is no chat UI here. init and the providers are accepted;
 * startTeamSession opens the stand-in team chat screen (TeamMessageActivity), which stays empty.
 */
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;

public class NimUIKit {
    public static void init(Context context, UIKitOptions options) {
    }

    public static void setLocationProvider(LocationProvider provider) {
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
    }

    public static void startTeamSession(Context context, String teamId) {
        TeamMessageActivity.start(context, teamId);
    }
}
