/*
 * Builds the "me" tab for both user and staff logins, choosing visible entries from the stored
 * login type. When logged in, it posts the stored id to the matching profile endpoint and fills
 * name, avatar and the cached mobile. Clicks routed to onViewClicked open the detail screens.
 * onActivityResult reloads the profile or sends the user to login, based only on the returned
 * result code.
 */
package com.eltavex.usermanage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.oylib.base.BaseFragment;
import com.oylib.constant.MeConstant;
import com.oylib.utils.MyUtil;
import com.oylib.utils.SPHelper;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.activity.login.LoginActivity;
import com.eltavex.usermanage.dyh.myorder.MyOrderActivity;
import com.eltavex.usermanage.dyh.tool.IfJsonNull;
import com.eltavex.usermanage.my.MyExperimentActivity;
import com.eltavex.usermanage.my.MyInfoActivity;
import com.eltavex.usermanage.my.MyMemorandumActivity;
import com.eltavex.usermanage.my.MyMsgActivity;
import com.eltavex.usermanage.my.MyServerActivity;
import com.eltavex.usermanage.my.MySetActivity;
import com.eltavex.usermanage.question.MyQuestionActivity;
import com.eltavex.usermanage.url.MyUrl;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * “我的”页，用户端和业务员端共用；头部资料按登录类型从个人信息接口读取。
 */
public class MeStaffFragment extends BaseFragment {

    LinearLayout titleLlt;
    RelativeLayout rlInfo;
    CircleImageView imgHead;
    TextView txtName;
    TextView txtIdentifyState;
    ImageView imgSet;
    TextView txtQuestion;
    TextView txtOrder;
    TextView txtAnswer;
    TextView txtExperiment;
    TextView txtPests;
    TextView txtMemory;
    TextView txtSystemMes;
    TextView txtServer;
    LinearLayout llToLogin;
    TextView tvToLogin;

    /**
     * Created in onCreateView and released in onDestroyView.
     */
    private Unbinder bind;
    /**
     * Stays empty until a profile response arrives. A tap on the info row before that sends an
     * empty phone.
     */
    private String mobile = "";
    /**
     * Set in initNormal, before httpData reads it to choose both the parameter key and the URL.
     */
    private boolean isStaff;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me_staff, container, false);
        // Views must be bound before initNormal, which touches them immediately.
        bind = ButterKnife.bind(this, view);
        initNormal();
        return view;
    }

    @Override
    public void initNormal() {
        // Only the exact value "staff" counts as staff. A missing or other value falls back to the
        // user view.
        isStaff = "staff".equals(SPHelper.getString("loginType", ""));
        txtIdentifyState.setText(isStaff ? "业务员" : "用户");
        // 我的实验 is served only for staff (/yuan/shiyanshi); 我的回答 and 我的病虫害 have no screen.
        txtExperiment.setVisibility(isStaff ? View.VISIBLE : View.GONE);
        // 我的订单 is the user's alone: staff place no orders.
        txtOrder.setVisibility(isStaff ? View.GONE : View.VISIBLE);
        // Hidden for both login types.
        txtAnswer.setVisibility(View.GONE);
        txtPests.setVisibility(View.GONE);
        // When not logged in, only the login prompt shows and no request is made.
        boolean login = SPHelper.getBoolean("ifHaveLogin", false);
        rlInfo.setVisibility(login ? View.VISIBLE : View.GONE);
        llToLogin.setVisibility(login ? View.GONE : View.VISIBLE);
        if (login) httpData();
    }

    private void httpData() {
        HttpParams params = new HttpParams();
        // Staff send yid and users send uid, both from the same stored UID key. It defaults to 0
        // if none is stored.
        params.put(isStaff ? "yid" : "uid", SPHelper.getInt(MeConstant.UID, 0));
        OkGo.<String>post(isStaff ? MyUrl.Url_My_User_Staff : MyUrl.Url_My_User)
                .params(params)
                .execute(new StringCallback() {
                    // A response can land after onDestroyView. The null txtName check then stops
                    // it from touching unbound views.
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (txtName == null) return;
                        JSONObject json = JSON.parseObject(response.body());
                        // Any code other than 1 shows the server's msg and leaves the header
                        // unchanged.
                        if (IfJsonNull.isObjectEmptyInt(json, "code") != 1) {
                            MyUtil.mytoast(getContext(), IfJsonNull.isObjectEmpty(json, "msg"));
                            return;
                        }
                        // Reads data.user from the response.
                        JSONObject user = json.getJSONObject("data").getJSONObject("user");
                        mobile = IfJsonNull.isObjectEmpty(user, "mobile");
                        txtName.setText(IfJsonNull.isObjectEmpty(user, "nickname"));
                        // Glide is tied to this fragment's lifecycle. The launcher icon shows
                        // until the avatar loads.
                        Glide.with(MeStaffFragment.this).load(IfJsonNull.isObjectEmpty(user, "avatar"))
                                .placeholder(R.mipmap.ic_launcher).into(imgHead);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // getContext is null once the fragment is detached, so the toast is
                        // skipped then.
                        if (getContext() != null) MyUtil.mytoast(getContext(), response.toString());
                    }
                });
    }

    /**
     * Public so the view binding can call it. An id not listed below does nothing.
     */
    public void onViewClicked(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.rlInfo:
                intent = new Intent(getContext(), MyInfoActivity.class);
                intent.putExtra("phone", mobile);
                startActivityForResult(intent, MyUrl.RequestCode_My_User_To_Info);
                break;
            case R.id.imgSet:
                // Code 136 is also checked as a result code in onActivityResult.
                startActivityForResult(new Intent(getContext(), MySetActivity.class), 136);
                break;
            case R.id.txtQuestion:
                startActivity(new Intent(getContext(), MyQuestionActivity.class));
                break;
            case R.id.txtOrder:
                intent = new Intent(getContext(), MyOrderActivity.class);
                // Passes -1 as pageType.
                intent.putExtra("pageType", -1);
                startActivity(intent);
                break;
            case R.id.txtExperiment:
                startActivity(new Intent(getContext(), MyExperimentActivity.class));
                break;
            case R.id.txtMemory:
                intent = new Intent(getContext(), MyMemorandumActivity.class);
                // Forwards the stored login type, which may be empty, so the memo screen can tell
                // user from staff.
                intent.putExtra("type", SPHelper.getString("loginType", ""));
                startActivity(intent);
                break;
            case R.id.txtSystemMes:
                startActivity(new Intent(getContext(), MyMsgActivity.class));
                break;
            case R.id.txtServer:
                startActivity(new Intent(getContext(), MyServerActivity.class));
                break;
            case R.id.llToLogin:
            case R.id.tvToLogin:
                startActivity(new Intent(getContext(), LoginActivity.class));
                break;
        }
    }

    /**
     * Only resultCode is checked, not requestCode. Any child activity returning one of these codes
     * triggers the same action.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == MyUrl.ResultCode_My_User_Info_Back) {
            httpData();
        } else if (resultCode == 136) {
            // MySetActivity logged out: back to the login screen.
            startActivity(new Intent(getContext(), LoginActivity.class));
            // The login activity is started first and sits above this one. So finishAffinity
            // closes this activity and those below it with the same affinity, while the login
            // screen stays.
            getActivity().finishAffinity();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings once the view is gone, matching the bind in onCreateView.
        bind.unbind();
    }
}
