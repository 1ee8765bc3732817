/*
 * Shows a form for a peer base-fertilizer plan and saves it to the server, either as a new plan or
 * as an edit. onCreate reads pageType and getId from the intent. In edit mode it also reads the
 * plan id and the serialized plan, and fills both the fields and the four inputs from it. On send,
 * the inputs are copied back into the fields in a fixed order, and the first empty one aborts with
 * a prompt. httpSave then posts the fields. Code 1 sets result 35 and closes the screen; any other
 * code shows the server's message and leaves the form as it is.
 */
package com.eltavex.usermanage.staffhome;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.eltavex.usermanage.bean.LandDetialBean;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.dyh.tool.ShowToast;

/**
 * 添加/修改同行底肥方案
 */
public class LandAddFertilizerSameActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_menu)
    TextView toolbarMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edtPlantCrops)
    EditText edtPlantCrops;
    @BindView(R.id.edtFertilization)
    EditText edtFertilization;
    @BindView(R.id.edtEffect)
    EditText edtEffect;
    @BindView(R.id.edtGoodBad)
    EditText edtGoodBad;
    @BindView(R.id.btnSend)
    Button btnSend;

    /**
     * httpSave sends these four fields, not the input contents, so onViewClicked refreshes them
     * from the inputs before each request.
     */
    private String getPlantCrops = "";          //种植作物
    private String getFertilization = "";       //施肥情况
    private String getEffect = "";              //方案效果
    private String getGoodBad = "";             //利弊分析
    private LandAddFertilizerSameActivity mContext = null;
    private String pageType = "";                //"edit"：修改方案，其他为添加方案
    /**
     * Read from the "getId" extra, -1 when the extra is absent, and always sent as tid.
     */
    private int getId = -1;
    /**
     * Stays 0 in add mode and is sent as id only when pageType is "edit".
     */
    private int getGrowthId = 0;               //方案对应的id
    private LandDetialBean.TongHangDiFeiBean mData = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land_fertilizer_same);
        // Must run after setContentView and before initNormal, which sets text on the bound
        // toolbarTitle.
        ButterKnife.bind(this);
        mContext = this;
        // A missing extra yields null, which "edit".equals treats as add mode.
        pageType = getIntent().getStringExtra("pageType");
        getId = getIntent().getIntExtra("getId", -1);

        initNormal();

        if ("edit".equals(pageType)) {
            getGrowthId = getIntent().getIntExtra("getGrowthId", 0);
            // The caller has to pass the plan as a serializable extra in edit mode. Its four
            // values prefill the fields and the inputs alike.
            mData = (LandDetialBean.TongHangDiFeiBean) getIntent().getSerializableExtra("mData");
            getPlantCrops = mData.getZuowu();
            getFertilization = mData.getShifei();
            getEffect = mData.getXiaoguo();
            getGoodBad = mData.getLibi();
            edtPlantCrops.setText(mData.getZuowu());
            edtFertilization.setText(mData.getShifei());
            edtEffect.setText(mData.getXiaoguo());
            edtGoodBad.setText(mData.getLibi());
        }
    }

    @Override
    public void initNormal() {
        // Unlike the company-plan screen, no input type or filter is applied here, so all four
        // inputs take free text.
        toolbarTitle.setText("同行底肥方案");
    }

    @OnClick({R.id.iv_back, R.id.btnSend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.btnSend:
                //判断
                getPlantCrops = edtPlantCrops.getText().toString();
                // Validation order is crops, fertilization, effect, pros and cons, and the first
                // empty one stops the send with its own prompt. TextUtils.isEmpty passes
                // whitespace, so "  " would be accepted and sent.
                if (TextUtils.isEmpty(getPlantCrops)) {
                    ShowToast.ShowShorttoast(this, "请输入种植作物！");
                    return;
                }
                getFertilization = edtFertilization.getText().toString();
                if (TextUtils.isEmpty(getFertilization)) {
                    ShowToast.ShowShorttoast(this, "请输入施肥情况！");
                    return;
                }
                getEffect = edtEffect.getText().toString();
                if (TextUtils.isEmpty(getEffect)) {
                    ShowToast.ShowShorttoast(this, "请输入方案效果！");
                    return;
                }
                getGoodBad = edtGoodBad.getText().toString();
                if (TextUtils.isEmpty(getGoodBad)) {
                    ShowToast.ShowShorttoast(this, "请输入利弊分析！");
                    return;
                }
                //请求
                httpSave();

                break;
        }

    }

    //添加/修改同行底肥方案
    private void httpSave() {
        HttpParams params = new HttpParams();
        // The user id comes from SPHelper under MeConstant.UID, or 0 if nothing is stored.
        params.put("yid", SPHelper.getInt(MeConstant.UID, 0));
        params.put("tid", getId);
        // The id field is added only for edits, so an add request has no id at all.
        if ("edit".equals(pageType)) {
            params.put("id", getGrowthId);
        }
        params.put("zuowu", getPlantCrops);
        params.put("shifei", getFertilization);
        params.put("xiaoguo", getEffect);
        params.put("libi", getGoodBad);

        OkGo.<String>post("http://api.example//yonghu/kehu/add_tonghangdifei")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        MyLogUtils.debug("TAG", "-------------添加/修改同行底肥方案---body：" + body);

                        // Code 1 is the only success value. Otherwise msg is shown and the inputs
                        // stay filled, so the user can correct them and press send again.
                        BaseBean baseBean = new Gson().fromJson(body, BaseBean.class);
                        int code = baseBean.getCode();
                        String msg = baseBean.getMsg();
                        if (code == 1) {
                            MyUtil.mytoast(mContext, msg);
                            Intent intent = new Intent();
                            // Set only after a successful save; a back press finishes without a
                            // result, so the caller can tell the two apart.
                            setResult(35, intent);
                            finish();
                        } else {
                            MyUtil.mytoast(LandAddFertilizerSameActivity.this, msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A request failure toasts the response's string form and keeps the screen
                        // open.
                        super.onError(response);
                        Toast.makeText(LandAddFertilizerSameActivity.this, response.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
