/*
 * Opens SearchShopActivity with the caller's pageType and then finishes at once, so this screen
 * never stays on the back stack.
 */
package com.eltavex.usermanage.home;

import android.content.Intent;
import android.os.Bundle;

import com.oylib.base.BaseActivity;

/**
 * 首页搜索入口：把搜索交给 SearchShopActivity（它有自己的搜索框），并带上来源 pageType。
 */
public class SearchNewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initNormal();
    }

    @Override
    public void initNormal() {
        Intent intent = new Intent(this, SearchShopActivity.class);
        // Copied as a string. It is null if the caller set no pageType.
        intent.putExtra("pageType", getIntent().getStringExtra("pageType"));
        startActivity(intent);
        // Finishing here means back from the search screen returns straight to the caller.
        finish();
    }
}
