/*
 * Shows the customer-service phone, WeChat and QQ contacts fetched from the server, and lets the
 * user dial the phone number or copy any of the three to the clipboard. onCreate binds the views,
 * sets the title and then posts the request. The endpoint and parameter name depend on the login
 * type stored in SPHelper. A successful response fills the tel, weixin and qq fields, which the
 * click handler and copyMsg read later.
 */
package com.eltavex.usermanage.my;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.oylib.base.BaseActivity;
import com.oylib.constant.MeConstant;
import com.oylib.utils.MyUtil;
import com.oylib.utils.SPHelper;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.dyh.tool.IfJsonNull;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.dyh.tool.ShowToast;

public class MyServerActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_menu)
    TextView toolbarMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Kept so the anonymous network callback can pass the activity as a Context, because inside
     * the callback `this` is the StringCallback.
     */
    private MyServerActivity mContext;

    @BindView(R.id.imgTypePhone)
    ImageView imgTypePhone;
    @BindView(R.id.txtNumPhone)
    TextView txtNumPhone;
    @BindView(R.id.txtCopyPhone)
    TextView txtCopyPhone;
    @BindView(R.id.txtNumWechat)
    TextView txtNumWechat;
    @BindView(R.id.txtCopyWechat)
    TextView txtCopyWechat;
    @BindView(R.id.txtNumQQ)
    TextView txtNumQQ;
    @BindView(R.id.txtCopyQQ)
    TextView txtCopyQQ;

    /**
     * These stay null until a response with code 1 arrives, so taps made before then see null
     * values.
     */
    private String tel, weixin, qq;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_server_layout);
        // Binding must follow setContentView, which creates the views, and precede initNormal,
        // which writes to toolbarTitle.
        ButterKnife.bind(this);
        mContext = this;

        initNormal();
        httpData();
    }

    /**
     * Posts asynchronously and returns at once; the text views are updated later from the
     * callback.
     */
    private void httpData() {
        HttpParams params = new HttpParams();
        String url = "";

        // A "user" login sends the stored UID under "uid", and a "staff" login sends the same
        // stored UID under "yid" to a different path; an unset UID is sent as 0.
        if ("user".equals(SPHelper.getString("loginType", ""))) {
            params.put("uid", SPHelper.getInt(MeConstant.UID, 0));
            url = "http://app.example//yonghu/user/kefu";
        } else if ("staff".equals(SPHelper.getString("loginType", ""))) {
            params.put("yid", SPHelper.getInt(MeConstant.UID, 0));
            url = "http://app.example//yonghu/yuan/kefu";
        }
        OkGo.<String>post(url).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                MyLogUtils.debug("TAG", "-------- 客服电话 body: " + body);

                JSONObject jsonObject = JSON.parseObject(body);
                // Only code 1 counts as success; any other code shows the server's msg as a toast.
                int code = IfJsonNull.isObjectEmptyInt(jsonObject, "code");
                String msg = IfJsonNull.isObjectEmpty(jsonObject, "msg");
                if (code == 1) {
                    // The body is parsed again to reach data.kefu, which holds the three contact
                    // strings.
                    JSONObject data = JSON.parseObject(body).getJSONObject("data");
                    JSONObject kefu = data.getJSONObject("kefu");
                    // Each value is both displayed and kept in a field for the dial and copy
                    // handlers.
                    tel = IfJsonNull.isObjectEmpty(kefu, "tel");
                    weixin = IfJsonNull.isObjectEmpty(kefu, "weixin");
                    qq = IfJsonNull.isObjectEmpty(kefu, "qq");

                    txtNumPhone.setText(tel);
                    txtNumWechat.setText(weixin);
                    txtNumQQ.setText(qq);
                } else {
                    MyUtil.mytoast(mContext, msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a transport failure the toast shows the response object's string form.
                ShowToast.ShowShorttoast(mContext, response.toString());
            }
        });
    }

    @Override
    public void initNormal() {
        toolbarTitle.setText("客服中心");
    }

    /**
     * txtNumPhone is listed so that tapping the number itself dials it; the WeChat and QQ numbers
     * respond only through their copy buttons.
     */
    @OnClick({R.id.iv_back, R.id.txtCopyPhone, R.id.txtCopyWechat, R.id.txtCopyQQ, R.id.txtNumPhone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txtNumPhone:
                // Guards against a tap before the data has loaded, or an empty value, which would
                // otherwise build a dial URI with no usable number.
                if (TextUtils.isEmpty(tel)) {
                    ShowToast.ShowShorttoast(mContext, "客服电话错误");
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in and places no call,
                // so no call permission is needed.
                Intent intentDaKH = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + tel));
                startActivity(intentDaKH);
                break;

            case R.id.txtCopyPhone:
                copyMsg(tel);
                break;
            case R.id.txtCopyWechat:
                copyMsg(weixin);

                break;
            case R.id.txtCopyQQ:
                copyMsg(qq);

                break;

        }
    }

    /**
     * Writes to the clipboard even when the string is empty, but shows the confirmation toast only
     * for a non-empty value.
     */
    private void copyMsg(String str) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 将文本内容放到系统剪贴板里。
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", str));
        if (!TextUtils.isEmpty(str)) {
            ShowToast.ShowShorttoast(mContext, "已复制到粘贴板");
        }
    }
}
