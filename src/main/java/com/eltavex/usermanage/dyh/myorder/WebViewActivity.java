/*
 * Opens the page from the "htmlUrl" extra in an in-app WebView with JavaScript on, under a title
 * bar that shows the "pageTitle" extra. onCreate reads both extras before calling initNormal,
 * because initHeadView and initWeb read the fields those extras fill. Links clicked inside the
 * page load in the same WebView. Both the title-bar arrow and the hardware back key close the
 * screen instead of stepping back through the page history.
 */
package com.eltavex.usermanage.dyh.myorder;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oylib.base.BaseActivity;
import com.eltavex.usermanage.R;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {
    private WebView webView;
    private View includeTitle;
    private ImageView imgLeftBack;
    private TextView txtTitle;
    private RelativeLayout rlRight;
    private ImageView imgRight;
    private TextView txtRight;

    private String htmlUrl = null;
    private String pageType = null;
    private String getTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
        }
        Intent intent = getIntent();
        htmlUrl = intent.getStringExtra("htmlUrl");
        getTitle = intent.getStringExtra("pageTitle");
        initNormal();
    }


    @Override
    public void initNormal() {
        initHeadView();
        webView = (WebView) findViewById(R.id.webView);
        initWeb(htmlUrl);
    }


    private void initWeb(String htmlUrl) {
        // Pages that do not declare their charset are decoded as UTF-8.
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(htmlUrl);
    }


    private void initHeadView() {
        includeTitle = (View) findViewById(R.id.includeTitle);
        imgLeftBack = (ImageView) includeTitle.findViewById(R.id.imgLeftBack);
        txtTitle = (TextView) includeTitle.findViewById(R.id.txtTitle);
        rlRight = (RelativeLayout) includeTitle.findViewById(R.id.rlRight);
        imgRight = (ImageView) includeTitle.findViewById(R.id.imgRight);
        txtRight = (TextView) includeTitle.findViewById(R.id.txtRight);

        // A missing "pageTitle" extra leaves this null, and the TextView then shows empty text.
        txtTitle.setText(getTitle);

        imgLeftBack.setOnClickListener(this);
        rlRight.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgLeftBack) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity at once, so pages visited inside the WebView are not stepped
        // back through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }
}
