/*
 * Reads the title and url extras in initNormal and loads the page through BaseActivity.initWeb.
 */
package com.oylib.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.eltavex.usermanage.R;
import com.oylib.base.BaseActivity;

/**
 * Shows the page of extra "url" under the title of extra "title".
 */
public class WebActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oy_activity_web);
        // Must come after setContentView, because initNormal finds its views in this layout.
        initNormal();
    }

    @Override
    public void initNormal() {
        webView = findViewById(R.id.oy_web);
        ((TextView) findViewById(R.id.oy_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.oy_back).setOnClickListener(v -> finish());
        initWeb(webView, getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history first and closes the screen only when no
        // earlier page remains.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
