/*
 * Collects a year-end summary in six text fields that pair by index with the KEYS server names. In
 * edit mode the fields are pre-filled from the passed bean, and the save carries an id. Typing a
 * four-character year triggers httpTouZi, which fetches that year's total investment into the
 * second field. httpSave requires all six fields, posts them with the stored uid as yid and the
 * getId extra as tid, and on code 1 sets the result and closes.
 */
package com.eltavex.usermanage.staffhome;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.oylib.base.BaseActivity;
import com.alibaba.fastjson.JSON;
import com.oylib.bean.BaseBean;
import com.oylib.constant.MeConstant;
import com.oylib.utils.MyUtil;
import com.oylib.utils.SPHelper;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.LandDetialBean;
import com.eltavex.usermanage.url.MyUrl;

/**
 * 添加/修改年终总结（pageType "edit" 时带 getGrowthId 与 mData），保存后返回 35。
 * 填入年份后按该年的记录取总投资（/kehu/cltz）。
 */
public class LandAddYearEndSummaryActivity extends BaseActivity {

    /**
     * Order matters: index i pairs with KEYS[i] in httpSave and with the bean's getters in edit
     * mode. Index 0 is the year and index 1 the total investment.
     */
    private EditText[] fields;
    /** Server field names, in the order of fields. */
    private static final String[] KEYS = {"year", "touzi_total", "chanliang_total", "shengzhang", "fankui", "fangan"};
    private boolean edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land_add_year_end_summary);
        // Any other pageType, or none, opens an empty form and saves without an id.
        edit = "edit".equals(getIntent().getStringExtra("pageType"));
        initNormal();
    }

    @Override
    public void initNormal() {
        fields = new EditText[]{findViewById(R.id.edtYear), findViewById(R.id.edtTotalInvestment), findViewById(R.id.edtYearEndOutput),
                findViewById(R.id.edtCropGrowth), findViewById(R.id.edtYearEndFeedback), findViewById(R.id.edtComingYearPlan)};
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btnSend).setOnClickListener(v -> httpSave());
        if (edit) {
            // In edit mode the caller must pass mData; its six getters are read in the same order
            // as fields.
            LandDetialBean.NianZhongBean mData = (LandDetialBean.NianZhongBean) getIntent().getSerializableExtra("mData");
            String[] values = {mData.getYear(), mData.getTouzi_total(), mData.getChanliang_total(), mData.getShengzhang(),
                    mData.getFankui(), mData.getFangan()};
            for (int i = 0; i < fields.length; i++) fields[i].setText(values[i]);
        }
        // The watcher is added after the edit-mode setText calls, so pre-filling the year does not
        // itself fetch the investment.
        fields[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a trimmed length of exactly four sends the request: typing the fourth digit
                // fetches, while a third or fifth does not, and each edit that lands on four
                // characters fetches again.
                if (s.toString().trim().length() == 4) httpTouZi(s.toString().trim());
            }
        });
    }

    /** 该年总投资 */
    private void httpTouZi(String year) {
        HttpParams params = new HttpParams();
        params.put("yid", SPHelper.getInt(MeConstant.UID, 0));
        // The getId extra is sent as tid by both requests, with -1 if the caller passed none.
        params.put("tid", getIntent().getIntExtra("getId", -1));
        params.put("year", year);
        OkGo.<String>post(MyUrl.Url_Staff_Land_YearEnd_TouZi).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean baseBean = new Gson().fromJson(response.body(), BaseBean.class);
                if (baseBean.getCode() == 1) {
                    // The returned total overwrites the investment field, including a value
                    // pre-filled in edit mode.
                    fields[1].setText(JSON.parseObject(response.body()).getJSONObject("data").getString("touzi_total"));
                } else {
                    MyUtil.mytoast(LandAddYearEndSummaryActivity.this, baseBean.getMsg());
                }
            }
        });
    }

    private void httpSave() {
        HttpParams params = new HttpParams();
        params.put("yid", SPHelper.getInt(MeConstant.UID, 0));
        params.put("tid", getIntent().getIntExtra("getId", -1));
        if (edit) params.put("id", getIntent().getIntExtra("getGrowthId", 0));
        for (int i = 0; i < fields.length; i++) {
            String value = fields[i].getText().toString().trim();
            // Fields are checked in order, and the first empty one stops the save with its hint in
            // the message; the parameters gathered so far are discarded with the local params.
            if (TextUtils.isEmpty(value)) {
                MyUtil.mytoast(this, "请输入" + fields[i].getHint());
                return;
            }
            params.put(KEYS[i], value);
        }
        OkGo.<String>post(MyUrl.Url_Staff_Land_YearEnd_Add).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean baseBean = new Gson().fromJson(response.body(), BaseBean.class);
                MyUtil.mytoast(LandAddYearEndSummaryActivity.this, baseBean.getMsg());
                // Only code 1 sets the result and closes; any other code just shows the message
                // and leaves the form open for correction.
                if (baseBean.getCode() == 1) {
                    setResult(MyUrl.ResultCode_Land_Add_Back);
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                MyUtil.mytoast(LandAddYearEndSummaryActivity.this, response.toString());
            }
        });
    }
}
