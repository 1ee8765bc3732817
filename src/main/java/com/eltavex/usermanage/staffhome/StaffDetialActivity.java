/*
 * Shows one customer's details to the signed-in staff user and lists the customer's relatives.
 * onCreate reads the customer id, wires the views in initNormal and then fetches the record in
 * httpData. On success httpData fills the text, the avatar and the adapter, and keeps the parsed
 * record in mData. The toolbar menu opens the edit screen with that record, but only after it has
 * loaded. When the edit screen comes back with the edit-back result code, the record is fetched
 * again so the saved changes appear.
 */
package com.eltavex.usermanage.staffhome;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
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
import com.eltavex.usermanage.adapter.StaffCustomerAdapter;
import com.eltavex.usermanage.bean.KeHuDetialBean;
import com.eltavex.usermanage.url.MyUrl;

/**
 * 客户详情（业务员端）：资料与亲属列表；可编辑客户、进入客户的土地管理。
 */
public class StaffDetialActivity extends BaseActivity {

    /**
     * Customer id from the "getId" extra, or -1 when the extra is absent. It is sent to the server
     * and forwarded to the edit and land screens whatever its value.
     */
    private int getId;
    /**
     * Null until the first successful reply. The edit click checks it so the edit screen never
     * gets started without a record.
     */
    private KeHuDetialBean.KeHuBean mData;
    private StaffCustomerAdapter mAdapter;
    private TextView txtName, txtInfo;
    private ImageView imgHead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_detial);
        // Must be read before httpData runs, because httpData posts it as the "id" parameter.
        getId = getIntent().getIntExtra("getId", -1);
        initNormal();
        httpData();
    }

    @Override
    public void initNormal() {
        txtName = findViewById(R.id.txtName);
        txtInfo = findViewById(R.id.txtInfo);
        imgHead = findViewById(R.id.imgHead);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no rows (null data). httpData later replaces the list through
        // setNewData.
        mAdapter = new StaffCustomerAdapter(R.layout.item_staff_detial, null);
        recyclerView.setAdapter(mAdapter);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Taps before the reply arrives, or after a failed one, do nothing because mData is still
        // null.
        findViewById(R.id.toolbar_menu).setOnClickListener(v -> {
            if (mData == null) return;
            Intent intent = new Intent(this, StaffDetialEdtActivity.class);
            intent.putExtra("pageType", "edit");
            intent.putExtra("getId", getId);
            intent.putExtra("mData", mData);
            // Started for a result so that onActivityResult can reload the record after an edit.
            startActivityForResult(intent, MyUrl.RequestCode_Staff_To_Edt);
        });
        // Opens the land screen for the same customer id. This does not need the record to have
        // loaded.
        findViewById(R.id.txtLand).setOnClickListener(v -> {
            Intent intent = new Intent(this, LandActivity.class);
            intent.putExtra("getId", getId);
            startActivity(intent);
        });
    }

    private void httpData() {
        HttpParams params = new HttpParams();
        // yid is the signed-in user's id read through SPHelper, or 0 when none is stored.
        params.put("yid", SPHelper.getInt(MeConstant.UID, 0));
        params.put("id", getId);
        OkGo.<String>post(MyUrl.Url_Staff_KeHu_Detial).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                // The body is parsed twice. It is first read as the generic envelope to get code
                // and msg, and only when code is 1 is it parsed again as the full detail bean.
                BaseBean baseBean = new Gson().fromJson(body, BaseBean.class);
                // Any code other than 1 shows the server's msg and leaves the views and mData as
                // they were.
                if (baseBean.getCode() != 1) {
                    MyUtil.mytoast(StaffDetialActivity.this, baseBean.getMsg());
                    return;
                }
                // Overwrites mData, so a reload after an edit replaces the old record.
                mData = new Gson().fromJson(body, KeHuDetialBean.class).getData().getKehu();
                txtName.setText(mData.getName());
                // A single multi-line text with one field per line. The region line joins
                // getSheng, getShi and getXian with no separator between them.
                txtInfo.setText("性别：" + mData.getSex()
                        + "\n手机：" + mData.getMobile()
                        + "\n固定电话：" + mData.getTel()
                        + "\n微信：" + mData.getWeixin()
                        + "\n地区：" + mData.getSheng() + mData.getShi() + mData.getXian()
                        + "\n生日：" + mData.getShengri()
                        + "\n客户类型：" + mData.getKehu_type()
                        + "\n预约跟进：" + mData.getYygj_time()
                        + "\n负责人：" + mData.getFuzename());
                // The launcher icon shows in place of the avatar while it loads.
                Glide.with(StaffDetialActivity.this).load(mData.getAvatar()).placeholder(R.mipmap.ic_launcher).into(imgHead);
                // Replaces the whole relatives list with the record's getQinshu list.
                mAdapter.setNewData(mData.getQinshu());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network or HTTP failure the response's toString text is shown, and mData
                // and the views stay unchanged.
                MyUtil.mytoast(StaffDetialActivity.this, response.toString());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code. Any screen that returns this
        // result code therefore triggers a reload.
        if (resultCode == MyUrl.ResultCode_Staff_Edt_Back) httpData();
    }
}
