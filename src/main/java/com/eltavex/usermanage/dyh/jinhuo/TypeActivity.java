/*
 * Shows GoodsOneTwoFragment as the whole screen by having onCreate call initNormal.
 */
package com.eltavex.usermanage.dyh.jinhuo;

import android.os.Bundle;

import com.oylib.base.BaseActivity;

/**
 * 商品分类页：整屏显示一、二级分类（GoodsOneTwoFragment）。
 */
public class TypeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initNormal();
    }

    @Override
    public void initNormal() {
        // replace swaps out whatever fragment is already there, so a recreated activity gets a
        // fresh instance rather than a stacked duplicate.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, GoodsOneTwoFragment.newInstance())
                .commit();
    }
}
