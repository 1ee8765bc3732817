/*
 * Settings screen that shows the app version and opens the change-password page, three web pages,
 * or a logout confirmation. Each tap goes through onViewClicked, which reuses one Intent for every
 * case that navigates. Confirming logout first passes an alias request to TagAliasOperatorHelper,
 * then clears the stored login flag and UID. It then sets result code 136 and finishes.
 */
package com.eltavex.usermanage.my;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oylib.activity.WebActivity;
import com.oylib.base.BaseActivity;
import com.oylib.constant.MeConstant;
import com.oylib.utils.SPHelper;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.activity.login.ChangePwdActivity;
import com.eltavex.usermanage.dyh.tool.IfJsonNull;
import com.eltavex.usermanage.jiguang.TagAliasOperatorHelper;

/**
 * describe：设置页面
 */
public class MySetActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_menu)
    TextView toolbarMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtChangePwd)
    TextView txtChangePwd;
    @BindView(R.id.tv_about_us)
    TextView tvAboutUs;
    @BindView(R.id.tv_user_xy)
    TextView tvUserXy;
    @BindView(R.id.tv_ys)
    TextView tvYs;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_exit)
    TextView tvExit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jy_set_layout);
        // Binding must happen before tvVersion and toolbarTitle are written, or they are still
        // null.
        ButterKnife.bind(this);

        // The version name is shown after a "V" and a tab character.
        String version = IfJsonNull.getAppVersionName(this);
        tvVersion.setText("V\t" + version);

        toolbarTitle.setText("系统设置");
    }

    /**
     * Left empty; this screen sets its title directly in onCreate.
     */
    @Override
    public void initNormal() {

    }


    @OnClick({R.id.iv_back, R.id.txtChangePwd, R.id.tv_about_us, R.id.tv_user_xy, R.id.tv_ys, R.id.tv_exit})
    public void onViewClicked(View view) {
        // Created once per click; the back and logout cases never use it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The password screen is started without extras.
            case R.id.txtChangePwd:  //修改密码
                intent.setClass(this,ChangePwdActivity.class);
                startActivity(intent);
                break;
            // WebActivity receives the page via the "title" and "url" extras; the three web cases
            // differ only in these two values.
            case R.id.tv_about_us:  //关于我们
                intent.setClass(this, WebActivity.class);
                intent.putExtra("title", "关于我们");
                intent.putExtra("url", "http://app.example//yonghu/article/about");
                startActivity(intent);
                break;
            case R.id.tv_user_xy: //用户协议
                intent.setClass(this, WebActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", "http://app.example//yonghu/article/xieyi");
                startActivity(intent);
                break;
            case R.id.tv_ys: //隐私声明
                intent.setClass(this, WebActivity.class);
                intent.putExtra("title", "隐私声明");
                intent.putExtra("url", "http://app.example//yonghu/article/mianze");
                startActivity(intent);
                break;
            case R.id.tv_exit: //退出登录
                // A null listener on the negative button just dismisses the dialog, leaving the
                // login state untouched.
                new AlertDialog.Builder(this).setTitle("确认退出登录？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", (dialog, which) -> {
                            // The bean sets action 3, marks itself as an alias action and carries
                            // a null alias.
                            TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                            tagAliasBean.action = 3;
                            tagAliasBean.isAliasAction = true;
                            tagAliasBean.alias = null;
                            // The pre-increment advances the shared static sequence before the
                            // call, so each request is handed a new number.
                            TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(),
                                    ++TagAliasOperatorHelper.sequence, tagAliasBean);

                            // Resets the stored login flag to false and the stored UID to 0, the
                            // same default httpData falls back to when no UID is stored.
                            SPHelper.applyBoolean("ifHaveLogin", false);
                            SPHelper.applyInt(MeConstant.UID, 0);
                            // setResult comes before finish so a caller that started this screen
                            // for a result receives 136 and can react to the logout.
                            setResult(136);
                            finish();
                        }).show();
                break;
        }
    }


}
