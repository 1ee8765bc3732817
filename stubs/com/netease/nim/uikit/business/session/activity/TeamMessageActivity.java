/*
 * Stand-in for the NetEase IM UIKit's team chat screen: without the IM server no messages can be had, so it
 * shows the team's id and an empty conversation.
 */
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class TeamMessageActivity extends Activity {
    static final String EXTRA_ACCOUNT = "account";

    public static void start(Context context, String teamId) {
        context.startActivity(new Intent(context, TeamMessageActivity.class).putExtra(EXTRA_ACCOUNT, teamId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("群聊 " + getIntent().getStringExtra(EXTRA_ACCOUNT));
        TextView empty = new TextView(this);
        empty.setGravity(Gravity.CENTER);
        empty.setText("暂无消息");
        setContentView(empty);
    }
}
