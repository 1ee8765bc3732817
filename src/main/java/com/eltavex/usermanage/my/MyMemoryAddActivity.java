/*
 * Shows a title-and-content form in one of two modes, chosen by the "pageType" extra. In "add"
 * mode the toolbar menu acts as a save button that checks both fields and posts them to the add
 * endpoint for the stored login type. Leaving through the back icon or the back key also saves
 * when both fields are filled. In "change" mode the fields are disabled and filled from the detail
 * endpoint, using the "getId" extra. A successful save returns result code 37 to the caller and
 * finishes.
 */
package com.eltavex.usermanage.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.oylib.base.BaseActivity;
import com.oylib.bean.BaseBean;
import com.oylib.constant.MeConstant;
import com.oylib.utils.SPHelper;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.dyh.tool.IfJsonNull;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.dyh.tool.ShowToast;

public class MyMemoryAddActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_menu)
    TextView toolbarMenu;
    @BindView(R.id.edtTitle)
    EditText edtTitle;
    @BindView(R.id.edtCxt)
    EditText edtCxt;
    /**
     * Holds this activity as the Context for the toasts shown inside network callbacks.
     */
    private MyMemoryAddActivity mContext = null;
    /**
     * Any value other than "add" or "change", including a missing extra, runs neither mode branch
     * in onCreate.
     */
    private String pageType = "";
    /**
     * Stays at -1 unless change mode reads an id from the intent.
     */
    private int getId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_memory_add_layout);

        ButterKnife.bind(this);
        mContext = this;
        pageType = getIntent().getStringExtra("pageType");
        toolbarTitle.setText("备忘录详情");

        if ("add".equals(pageType)) {
            toolbarMenu.setVisibility(View.VISIBLE);
            toolbarMenu.setText("完成");
            toolbarMenu.setTextColor(getResources().getColor(R.color.main));

        } else if ("change".equals(pageType)) {
            // Change mode is read-only: the save button is hidden and both fields are disabled
            // before the detail request fills them.
            getId = getIntent().getIntExtra("getId", -1);
            toolbarMenu.setVisibility(View.GONE);
            edtTitle.setEnabled(false);
            edtCxt.setEnabled(false);

            httpGetMeg();
        }
    }

    @OnClick({R.id.iv_back, R.id.toolbar_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                toSaveFinish();
                break;
            case R.id.toolbar_menu:
                // Both fields are trimmed, so input that is only whitespace counts as empty. The
                // title is checked first, so at most one toast appears per tap.
                String title = edtTitle.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    ShowToast.ShowShorttoast(mContext, "请输入标题");
                } else {
                    String cxt = edtCxt.getText().toString().trim();
                    if (TextUtils.isEmpty(cxt)) {
                        ShowToast.ShowShorttoast(mContext, "请输入备忘录内容");
                    } else {
                        httpSave(title, cxt);
                    }
                }
                break;
        }
    }

    // When leaving the add page, save what was typed before closing
    private void toSaveFinish() {
        // In change mode, or when either trimmed field is empty, this finishes at once. Otherwise
        // it leaves finishing to httpSave, which finishes only on code 1, so a failed save shows a
        // toast and keeps the page open.
        if ("add".equals(pageType)) {
            String t = edtTitle.getText().toString().trim();
            String cxt = edtCxt.getText().toString().trim();
            if (!TextUtils.isEmpty(t) && !TextUtils.isEmpty(cxt)) {
                httpSave(t, cxt);
                return;
            }
        }

        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same save-or-finish path as the back icon.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toSaveFinish();
        }
        return false;
    }

    /**
     * Posts the record id with the login-type id to the detail endpoint. On code 1 it copies
     * data.beiwanglu's title and content into the disabled fields; on any other code it shows msg.
     */
    private void httpGetMeg() {
        String http = "";
        HttpParams params = new HttpParams();
        if ("user".equals(SPHelper.getString("loginType", ""))) {
            params.put("uid", SPHelper.getInt(MeConstant.UID, 0));
            http = "http://app.example//yonghu/user/bei_detail";
        } else if ("staff".equals(SPHelper.getString("loginType", ""))) {
            params.put("yid", SPHelper.getInt(MeConstant.UID, 0));
            http = "http://app.example//yonghu/yuan/bei_detail";
        }

        params.put("id", getId);

        OkGo.<String>post(http).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                MyLogUtils.debug("TAG", "------------- 备忘录详情---body：" + body);
                // Gson reads only code and msg through BaseBean. The nested data object is then
                // read from the same body with fastjson.
                BaseBean baseBean = new Gson().fromJson(body, BaseBean.class);
                int code = baseBean.getCode();
                String msg = baseBean.getMsg();
                if (code == 1) {
                    JSONObject jso = JSON.parseObject(body).getJSONObject("data");
                    JSONObject jso2 = jso.getJSONObject("beiwanglu");
                    String t = IfJsonNull.isObjectEmpty(jso2, "title");
                    String c = IfJsonNull.isObjectEmpty(jso2, "content");
                    IfJsonNull.isObjectEmpty(jso2, "createtime");

                    edtTitle.setText(t);
                    edtCxt.setText(c);
                } else {
                    ShowToast.ShowShorttoast(mContext, msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ShowToast.ShowShorttoast(mContext, response.toString());
            }
        });
    }

    /**
     * Overrides the base hook with no setup; onCreate does all of this page's setup.
     */
    @Override
    public void initNormal() {

    }

    /**
     * Chooses the user or staff add endpoint and id parameter from the stored login type, then
     * sends the title and content. On code 1 it sets result 37, which MyMemorandumActivity checks
     * before reloading, and finishes. On any other code it shows msg and the page stays open.
     */
    private void httpSave(String title, String cxt) {
        String http = "";
        HttpParams params = new HttpParams();
        if ("user".equals(SPHelper.getString("loginType", ""))) {
            params.put("uid", SPHelper.getInt(MeConstant.UID, 0));
            http = "http://app.example//yonghu/user/add_bei";
        } else if ("staff".equals(SPHelper.getString("loginType", ""))) {
            params.put("yid", SPHelper.getInt(MeConstant.UID, 0));
            http = "http://app.example//yonghu/yuan/add_bei";
        }

        params.put("title", title);
        params.put("content", cxt);

        MyLogUtils.debug("TAG", "------------- 发布备忘录---params：" + params.toString());

        OkGo.<String>post(http).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                MyLogUtils.debug("TAG", "------------- 发布备忘录---body：" + body);
                BaseBean baseBean = new Gson().fromJson(body, BaseBean.class);
                int code = baseBean.getCode();
                String msg = baseBean.getMsg();
                if (code == 1) {
                    Intent returnIntent = new Intent();
                    setResult(37, returnIntent);
                    finish();
                    // Called right after finish() so the closing activity uses these animations
                    // instead of the default transition.
                    overridePendingTransition(R.anim.push_xxxactivity_left_out_back, R.anim.push_xxxactivity_right_in_back);
                } else {
                    ShowToast.ShowShorttoast(mContext, msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ShowToast.ShowShorttoast(mContext, response.toString());
            }
        });
    }
}
