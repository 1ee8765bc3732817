/*
 * Shows the detail of one system message, identified by the newsId extra. onCreate reads that id,
 * wires the header and bottom views, then posts a detail request. A successful reply fills in the
 * title and time and loads the message's url in a WebView. The delete button opens a confirmation
 * dialog, then posts a delete request. If that succeeds, the activity returns result code 15 and
 * closes. newsId is shared by both requests and is overwritten by the id the server returns.
 */
package com.eltavex.usermanage.my;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.oylib.base.BaseActivity;
import com.oylib.bean.BaseBean;
import com.oylib.constant.MeConstant;
import com.oylib.utils.MyUtil;
import com.oylib.utils.SPHelper;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.dyh.tool.IfJsonNull;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.dyh.tool.TimeUtils;

public class SystemNewsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Kept so the anonymous callbacks and the dialog builder can use the activity as their
     * Context.
     */
    private SystemNewsActivity mContext;
    private View includeTitle;
    private ImageView imgLeftBack;
    private TextView txtTitle;
    private RelativeLayout rlRight;
    private ImageView imgRight;
    private TextView txtRight;

    private ConstraintLayout constraintBottom;
    private TextView txtDelete; // 删除

    private TextView tvTitle;
    private TextView tvTime;
    private WebView webView;

    private String htmlUrl = null;

    /**
     * Stays -1 if the launching intent had no newsId extra; the detail reply replaces it with the
     * server's id.
     */
    private int newsId=-1;
    private String TAG = "SystemNewsActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mes_detial);
        mContext = this;
        Intent intent = getIntent();
        // The missing-extra default of -1 is sent to the server unchanged as the id parameter.
        newsId = intent.getIntExtra("newsId",-1);
        MyLogUtils.debug("TAG","-------------------newsId: "+newsId);
        initNormal();
        httpData();
    }

    @Override
    public void initNormal() {
        initHeadView();
        tvTitle = findViewById(R.id.tvTitle);
        tvTime = findViewById(R.id.tvTime);
        webView = findViewById(R.id.webView);

        constraintBottom = findViewById(R.id.constraintBottom);
        txtDelete = findViewById(R.id.txtDelete);
        // The bottom delete bar starts hidden, so txtDelete can only be clicked once something
        // makes constraintBottom visible.
        constraintBottom.setVisibility(View.GONE);
        txtDelete.setOnClickListener(this);
    }


    /**
     * Runs after each successful detail reply, so the settings and client are applied again before
     * every load.
     */
    private void initWeb(String url) {
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);   //在当前的webview中跳转到新的url
                return true;
            }
        });
        webView.loadUrl(url);
    }

    private void initHeadView() {
        includeTitle = findViewById(R.id.includeTitle);
        imgLeftBack = includeTitle.findViewById(R.id.imgLeftBack);
        txtTitle = includeTitle.findViewById(R.id.txtTitle);
        rlRight = includeTitle.findViewById(R.id.rlRight);
        imgRight = includeTitle.findViewById(R.id.imgRight);
        txtRight = includeTitle.findViewById(R.id.txtRight);

        txtTitle.setText("系统消息");
        imgLeftBack.setOnClickListener(this);
        // The header's right-side area is not used on this screen.
        rlRight.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.imgLeftBack: finish(); break;
            case R.id.txtDelete:
                // The delete request is sent only from the confirm button; the cancel button just
                // dismisses the dialog.
                new AlertDialog.Builder(mContext)
                        .setTitle("确认删除该消息？")
                        .setNegativeButton("取消",null)
                        .setPositiveButton("确认", (dialog, which) -> httpToDelete())
                        .show();
                break;
        }
    }


    private void httpData() {
        HttpParams params = new HttpParams();
        // uid falls back to 0 when none is stored.
        params.put("uid", SPHelper.getInt(MeConstant.UID,0));
        params.put("id", newsId);
        // type is 1 for a user login and 2 for a staff login; for any other loginType value the
        // parameter is left out.
        if ("user".equals(SPHelper.getString("loginType", ""))) {
            params.put("type", 1);
        } else if ("staff".equals(SPHelper.getString("loginType", ""))) {
            params.put("type", 2);
        }


        OkGo.<String>post("http://api.example//yonghu/news/news_detail")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        MyLogUtils.debug(TAG,"----------------系统消息详情 ---body: "+ body);
                        Gson gson = new Gson();
                        // Gson reads only code and msg into BaseBean; the nested fields are read
                        // separately with fastjson from the same body.
                        BaseBean baseBean = gson.fromJson(body, BaseBean.class);
                        int code = baseBean.getCode();
                        String msg = baseBean.getMsg();

                        // Only code 1 counts as success; any other code shows the server's msg as
                        // a toast.
                        if (code == 1) {
                            com.alibaba.fastjson.JSONObject object = JSON.parseObject(body);
                            com.alibaba.fastjson.JSONObject jsonData = object.getJSONObject("data");
                            // Expects the body to have the shape data.news, with id, title,
                            // createtime and url inside news.
                            com.alibaba.fastjson.JSONObject jsonNews = jsonData.getJSONObject("news");
                            // Overwriting newsId here means a later delete uses the id the server
                            // returned, not the one from the intent.
                            newsId = IfJsonNull.isObjectEmptyInt(jsonNews,"id");
                            String title = IfJsonNull.isObjectEmpty(jsonNews,"title");
                            String createTime = IfJsonNull.isObjectEmpty(jsonNews,"createtime");
                            htmlUrl = IfJsonNull.isObjectEmpty(jsonNews,"url");
                            tvTitle.setText(title);
                            // createtime is reformatted to the pattern yyyy-MM-dd HH:mm:ss before
                            // it is shown.
                            String allTime = TimeUtils.transForDate1(createTime, "yyyy-MM-dd HH:mm:ss");
                            tvTime.setText(allTime);
                            initWeb(htmlUrl);
                        } else {
                            MyUtil.mytoast(mContext, msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network or parse failures show the response's string form as a toast;
                        // the screen keeps whatever it showed before.
                        Toast.makeText(mContext, response.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
    }



    private void httpToDelete() {
        HttpParams params = new HttpParams();
        params.put("uid", SPHelper.getInt(MeConstant.UID,0));
        // Uses newsId as last set, which is the server's id once the detail request has succeeded.
        params.put("id", newsId);

        OkGo.<String>post("http://api.example//yonghu/user/delNews")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        MyLogUtils.debug(TAG,"----------------删除消息---body: "+ body);
                        Gson gson = new Gson();
                        BaseBean baseBean = gson.fromJson(body, BaseBean.class);
                        int code = baseBean.getCode();
                        String msg = baseBean.getMsg();

                        if (code == 1) {
                            Intent intent = new Intent();
                            // The caller can check for result code 15 to learn that the message
                            // was deleted; the intent carries no extras.
                            setResult(15, intent);
                            finish();
                        } else {
                            // On failure the activity stays open and shows the server's message.
                            MyUtil.mytoast(mContext, msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(mContext, response.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
    }


}
