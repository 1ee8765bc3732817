/*
 * Shows a form for a company base-fertilizer plan and saves it to the server, either as a new plan
 * or as an edit of an existing one. onCreate reads pageType and getId from the intent. When
 * pageType is "edit", it also reads the plan id and the serialized plan, and copies the plan's
 * four values into both the fields and the inputs. Pressing send re-reads the four inputs into the
 * fields, stops at the first empty one, and only then calls httpSave, which posts those fields. A
 * response code of 1 sets result 35 and closes the screen; any other code leaves it open and shows
 * the server's message.
 */
package com.eltavex.usermanage.staffhome;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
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
 * 添加/修改公司底肥方案
 */
public class LandAddFertilizerActivity extends BaseActivity {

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
    @BindView(R.id.edtTarget)
    EditText edtTarget;
    @BindView(R.id.edtMoney)
    EditText edtMoney;
    @BindView(R.id.btnSend)
    Button btnSend;

    /**
     * httpSave reads these four fields, not the inputs, so they must be refreshed from the inputs
     * first; onViewClicked does this before every request.
     */
    private String getPlantCrops = "";          //种植作物
    private String getFertilization = "";       //施肥情况
    private String getTarget = "";              //方案目标
    private String getMoney = "";               //方案金额
    private LandAddFertilizerActivity mContext = null;
    private String pageType = "";                //"edit"：修改方案，其他为添加方案
    /**
     * Taken from the "getId" extra, defaulting to -1 when the extra is absent, and sent as tid in
     * both add and edit requests.
     */
    private int getId = -1;
    /**
     * Sent as id only in edit mode; it stays 0 when adding.
     */
    private int getGrowthId = 0;               //方案对应的id
    private LandDetialBean.GongSiDiFeiBean mData = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land_fertilizer);
        // Binding must come after setContentView and before initNormal, because initNormal writes
        // to toolbarTitle and edtMoney.
        ButterKnife.bind(this);
        mContext = this;
        // A missing extra gives null. The "edit".equals checks treat null like any other
        // non-"edit" value, so the screen then opens in add mode.
        pageType = getIntent().getStringExtra("pageType");
        getId = getIntent().getIntExtra("getId", -1);

        initNormal();

        if ("edit".equals(pageType)) {
            getGrowthId = getIntent().getIntExtra("getGrowthId", 0);
            // In edit mode the caller supplies the plan as a serializable extra. Its values
            // prefill both the stored fields and the visible inputs.
            mData = (LandDetialBean.GongSiDiFeiBean) getIntent().getSerializableExtra("mData");
            getPlantCrops = mData.getZuowu();
            getFertilization = mData.getShifei();
            getTarget = mData.getMubiao();
            getMoney = mData.getMoney();
            edtPlantCrops.setText(mData.getZuowu());
            edtFertilization.setText(mData.getShifei());
            edtTarget.setText(mData.getMubiao());
            edtMoney.setText(mData.getMoney());
        }

    }

    @Override
    public void initNormal() {
        toolbarTitle.setText("公司底肥方案");
        //只能输入一个或者两个小数的价格
        edtMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The input type set above allows digits and a decimal point but no minus sign, because
        // the signed flag is not included.
        ShowToast.MoneyAfterDot(edtMoney, 2);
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
                // Checks run in the order crops, fertilization, target, money. The first empty
                // value shows its prompt and returns without a request. TextUtils.isEmpty only
                // tests for null or zero length, so an input of "  " passes and is sent as typed.
                if (TextUtils.isEmpty(getPlantCrops)) {
                    ShowToast.ShowShorttoast(this, "请输入种植作物！");
                    return;
                }
                getFertilization = edtFertilization.getText().toString();
                if (TextUtils.isEmpty(getFertilization)) {
                    ShowToast.ShowShorttoast(this, "请输入施肥情况！");
                    return;
                }
                getTarget = edtTarget.getText().toString();
                if (TextUtils.isEmpty(getTarget)) {
                    ShowToast.ShowShorttoast(this, "请输入方案目标！");
                    return;
                }
                // The amount goes out as the typed string; nothing here parses it as a number.
                getMoney = edtMoney.getText().toString();
                if (TextUtils.isEmpty(getMoney)) {
                    ShowToast.ShowShorttoast(this, "请输入底肥投资金额！");
                    return;
                }
                //请求
                httpSave();

                break;
        }

    }

    //添加/修改公司底肥方案
    private void httpSave() {
        HttpParams params = new HttpParams();
        // The user id is read from SPHelper under MeConstant.UID, falling back to 0 when nothing
        // is stored.
        params.put("yid", SPHelper.getInt(MeConstant.UID, 0));
        params.put("tid", getId);
        // Only edit requests carry id; add requests leave the field out entirely.
        if ("edit".equals(pageType)) {
            params.put("id", getGrowthId);
        }
        params.put("zuowu", getPlantCrops);
        params.put("shifei", getFertilization);
        params.put("mubiao", getTarget);
        params.put("money", getMoney);

        OkGo.<String>post("http://api.example//yonghu/kehu/add_gongsidifei")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        MyLogUtils.debug("TAG", "-------------添加/修改公司底肥方案 ---body：" + body);

                        // Only code 1 counts as success. Any other code shows msg and keeps the
                        // form open with the user's input, so send can be pressed again.
                        BaseBean baseBean = new Gson().fromJson(body, BaseBean.class);
                        int code = baseBean.getCode();
                        String msg = baseBean.getMsg();
                        if (code == 1) {
                            MyUtil.mytoast(mContext, msg);
                            Intent intent = new Intent();
                            // Result 35 is set only on this success path. The caller can therefore
                            // tell a saved plan apart from a back press, which finishes without
                            // setting a result.
                            setResult(35, intent);
                            finish();
                        } else {
                            MyUtil.mytoast(LandAddFertilizerActivity.this, msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a transport failure, the response's string form is shown as a short
                        // toast and the form stays open.
                        super.onError(response);
                        Toast.makeText(LandAddFertilizerActivity.this, response.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
