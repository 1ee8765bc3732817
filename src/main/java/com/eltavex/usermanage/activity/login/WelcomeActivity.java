/*
 * Runs the launch screen. On the first launch it disables the next button and shows a privacy
 * overlay whose text links to two web pages; this is recorded by an "isFirstLogin" flag in a
 * private SharedPreferences file. On later launches it starts a two-second timer instead. When the
 * timer ends or the next button is tapped, the "ifHaveLogin" flag and "loginType" value stored in
 * SPHelper decide whether MainActivity, MainStaffActivity or LoginActivity opens. Agreeing stores
 * the flag as false, hides the overlay and starts the timer, while cancelling closes the task.
 * httpData loads welcome images into the banner and then starts the same timer.
 */
package com.eltavex.usermanage.activity.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.oylib.activity.WebActivity;
import com.oylib.base.BaseActivity;
import com.oylib.http.HpCallback;
import com.oylib.http.HpGo;
import com.oylib.install.GlideImageLoader;
import com.oylib.utils.MyUtil;
import com.oylib.utils.SPHelper;
import com.eltavex.usermanage.MainActivity;
import com.eltavex.usermanage.MainStaffActivity;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.WecomeImgsBean;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎页
 */
public class WelcomeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds this activity so the anonymous timer and HTTP callbacks can use it as a Context.
     */
    private WelcomeActivity mContext;
    private Banner bannerLoading;
    private Button btnToNext;
    /**
     * Kept from firstOpen so the agree button writes the first-launch flag to the same preferences
     * file it was read from.
     */
    private SharedPreferences sharedPreferences;
    private TextView txtTip;
    private String htmlUrl = null;
    private Button btnAgree;
    private Button btnCancle;
    private RelativeLayout rlPrivacy;
    /**
     * Null until mestart runs; the next button cancels it so a tap and the timer do not both
     * navigate.
     */
    private CountDownTimer mTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        mContext = this;
        initNormal();
    }

    @Override
    public void initNormal() {
        MyUtil.setStatusBar(mContext, this.getWindow(), true, 0);
        bannerLoading = findViewById(R.id.bannerLoading);
        btnToNext = findViewById(R.id.btnToNext);
        btnToNext.setOnClickListener(this);
        firstOpen();
    }


    private void firstOpen() {
        rlPrivacy = findViewById(R.id.rlPrivacy);
        btnCancle = findViewById(R.id.btnCancle);
        btnAgree = findViewById(R.id.btnAgree);
        rlPrivacy.setOnClickListener(this);
        btnCancle.setOnClickListener(this);
        btnAgree.setOnClickListener(this);

        txtTip = findViewById(R.id.txtTip);
        // The file and the key share the name "isFirstLogin"; a missing key reads as true, so a
        // fresh install counts as a first launch.
        sharedPreferences = getSharedPreferences("isFirstLogin", Context.MODE_PRIVATE);
        //获取第一次进入Activity的boolean值，为true：是；false：否
        boolean isFirstIn = sharedPreferences.getBoolean("isFirstLogin", true);
        if (isFirstIn) {//第一次进入
            // Next stays disabled until btnAgree enables it, so the privacy overlay cannot be
            // skipped.
            btnToNext.setEnabled(false);
            rlPrivacy.setVisibility(View.VISIBLE);
            setTxtSpannable();
        } else {
            btnToNext.setEnabled(true);
            rlPrivacy.setVisibility(View.GONE);
            // Returning users skip the overlay and go straight to the timed redirect.
            mestart();
        }
    }

    /**
     * setTxtSpannable finds the two 《…》 pairs by searching, so the text can be edited as long as
     * both bracket pairs remain.
     */
    String privateText = "       在您使用用户管理APP服务前，请认真阅读《用户协议》和《隐私政策》全部条款，您同意并接受后方可使用我们的服务";

    /**
     * Builds a spannable from privateText in which the text inside each of the first two bracket
     * pairs is coloured and clickable, then installs it on txtTip.
     */
    private void setTxtSpannable() {
        int startIndex = -1;
        int endIndex = -1;
        List<Integer> lstStart = new ArrayList<>();
        List<Integer> lstEnd = new ArrayList<>();
        // 收集所有“《”的位置
        for (int i = -1; i <= 34; i = startIndex + 1) {
            // Each pass searches from one past the previous hit, and a starting value of -1 is
            // treated by indexOf as 0. Only entries 0 and 1 of each list are read below.
            startIndex = privateText.indexOf("《", i);
            MyLogUtils.debug("TAG", "-------------: " + startIndex + "\t");
            lstStart.add(startIndex);
        }

        // 收集所有“》”的位置
        for (int i = -1; i <= 39; i = endIndex + 1) {
            endIndex = privateText.indexOf("》", i);
            MyLogUtils.debug("TAG", "-------------: " + endIndex + "\t");
            lstEnd.add(endIndex);
        }
        //设置高亮显示字体
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(privateText);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.main));
        // The range runs from one past the opening bracket to the closing bracket's index, so the
        // brackets keep the normal colour. For example, brackets at 10 and 15 colour characters 11
        // to 14.
        spannableString.setSpan(colorSpan, lstStart.get(0) + 1, lstEnd.get(0), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // A new ForegroundColorSpan is created because setting the same span object again would
        // move it rather than add a second range.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main)), lstStart.get(1) + 1, lstEnd.get(1), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // Both links share this one Intent; each click resets the target class and overwrites the
        // "title" and "url" extras before starting WebActivity.
        final Intent intent = new Intent();
        //设置点击事件
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
//               用户协议
                intent.setClass(WelcomeActivity.this, WebActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", "http://service.example//yonghu/article/xieyi");
                startActivity(intent);
            }
        }, lstStart.get(0) + 1, lstEnd.get(0), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
//                隐私声明
                intent.setClass(WelcomeActivity.this, WebActivity.class);
                intent.putExtra("title", "隐私声明");
                intent.putExtra("url", "http://service.example//yonghu/article/mianze");
                startActivity(intent);
            }
        }, lstStart.get(1) + 1, lstEnd.get(1), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        txtTip.setText(spannableString);
        //设置TextView可点击
        txtTip.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Waits 2000 ms, ignoring the 500 ms ticks, then routes. A saved login opens MainActivity for
     * "user" or MainStaffActivity for "staff" and clears the task with finishAffinity. Without a
     * saved login it opens LoginActivity and finishes only this screen. Any other loginType leaves
     * this screen open.
     */
    private void mestart() {
        mTimer = new CountDownTimer(2000, 500) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                if (SPHelper.getBoolean("ifHaveLogin", false)) {
                    if ("user".equals(SPHelper.getString("loginType", ""))) {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        startActivity(intent);
                        finishAffinity();
                    } else if ("staff".equals(SPHelper.getString("loginType", ""))) {
                        Intent intent = new Intent(mContext, MainStaffActivity.class);
                        startActivity(intent);
                        finishAffinity();
                    }

                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    finish();
                }

            }

        }.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnToNext:
                // Stopping the pending timer first prevents it from launching the target screen a
                // second time after this tap.
                if (mTimer != null) mTimer.cancel();
                // Same routing as the timer's onFinish; a change to one branch has to be mirrored
                // in the other.
                if (SPHelper.getBoolean("ifHaveLogin", false)) {
                    if ("user".equals(SPHelper.getString("loginType", ""))) {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        startActivity(intent);
                        finishAffinity();
                    } else if ("staff".equals(SPHelper.getString("loginType", ""))) {
                        Intent intent = new Intent(mContext, MainStaffActivity.class);
                        startActivity(intent);
                        finishAffinity();
                    }
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    finish();
                }

                break;
            case R.id.btnAgree:
                btnToNext.setEnabled(true);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("isFirstLogin", false);
                // commit writes synchronously, so the flag is stored before the timer can leave
                // this screen.
                editor.commit();
                rlPrivacy.setVisibility(View.GONE);
                mestart();
                break;
            case R.id.btnCancle:
                // finishAffinity closes this activity and any below it in the same task, so
                // declining leaves the app flow.
                finishAffinity();
                break;

        }
    }


    /**
     * Requests the welcome images with empty parameters. On success it shows the banner, fills it
     * only when the list is non-empty, and always starts the redirect timer. On failure or error
     * it shows the message and finishes without redirecting.
     */
    private void httpData() {
        HttpParams httpParams = new HttpParams();

        HpGo.newInstance().HttpGo(this, true, "http://service.example//yonghu/index/appqd", httpParams, new HpCallback() {


            @Override
            public void onSuccess(String body, String msg) {
                MyLogUtils.debug("TAG", "--------------body: " + body.toString());
                Gson gson = new Gson();
                WecomeImgsBean wecomeImgsBean = gson.fromJson(body, WecomeImgsBean.class);
                List<WecomeImgsBean.ImgsBean> imgsBeans = wecomeImgsBean.getPic();
                ArrayList<String> mTitle = new ArrayList<>();
                ArrayList<String> mImg = new ArrayList<>();
                bannerLoading.setVisibility(View.VISIBLE);
                if (imgsBeans.size() > 0) {
                    for (WecomeImgsBean.ImgsBean temp : imgsBeans) {
                        mImg.add(temp.getImage());
                        // One empty title per image keeps the title list the same length as the
                        // image list.
                        mTitle.add("");
                    }
                    initBanner(bannerLoading, mTitle, mImg);
                }
                mestart();
            }

            @Override
            public void onFailed(int code, String message, String msg) {
                if (mContext != null) MyUtil.mytoast0(mContext, message);
                finish();
            }

            @Override
            public void onError(int code, String message) {
                if (mContext != null)
                    MyUtil.mytoast0(mContext, code + "," + message + " 网络不好，请检查网络");
                finish();
            }
        });
    }

    /**
     * Sets up the banner with Glide image loading, the default transition, auto-play every 2000 ms
     * and a click listener that does nothing, then starts it.
     */
    public void initBanner(Banner mBanner, ArrayList<String> mTitle, List<String> mImg) {
        //设置样式和指示器位置
        mBanner.setBannerStyle(1);
        mBanner.setIndicatorGravity(6);
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        //设置图片网址或地址的集合
        mBanner.setImages(mImg);
        //设置轮播的动画效果
        mBanner.setBannerAnimation(Transformer.Default);
        //设置自动轮播及轮播间隔时间
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(2000);

        //轮播图的点击监听
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        //必须最后调用的方法，启动轮播图。
        mBanner.start();
    }


}
