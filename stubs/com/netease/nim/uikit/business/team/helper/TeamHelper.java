/* Stand-in for the NetEase IM UIKit's TeamHelper: tells the user which accounts could not join. */
package com.netease.nim.uikit.business.team.helper;

import android.content.Context;
import android.widget.Toast;

import java.util.List;

public class TeamHelper {
    public static void onMemberTeamNumOverrun(List<String> failedAccounts, Context context) {
        Toast.makeText(context, "群人数已达上限，未加入: " + failedAccounts, Toast.LENGTH_SHORT).show();
    }
}
