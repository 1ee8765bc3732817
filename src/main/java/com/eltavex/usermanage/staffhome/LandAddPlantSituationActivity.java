/*
 * Shows a form for one plant-situation record of a piece of land. It either adds a new record or,
 * when started with pageType "edit", prefills the form and updates an existing record. onCreate
 * binds the views, starts loading the crop-type list from the server and, in edit mode, fills the
 * fields from the passed record. The type list arrives asynchronously and builds the picker
 * dialog, whose choice sets cateId and the shown title. The send button checks every field in
 * order; httpSave then posts them and, on server code 1, returns result code 35 and closes.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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
import com.eltavex.usermanage.activity.dialog.TxtListDialog;
import com.eltavex.usermanage.bean.LabelBean;
import com.eltavex.usermanage.bean.LandDetialBean;
import com.eltavex.usermanage.dyh.tool.IfJsonNull;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.dyh.tool.ShowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 种植情况
 */
public class LandAddPlantSituationActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_menu)
    TextView toolbarMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtLandCrops)
    TextView txtLandCrops;
    @BindView(R.id.edtSoilProperties)
    EditText edtSoilProperties;
    @BindView(R.id.edtPlantCrops)
    EditText edtPlantCrops;
    @BindView(R.id.edtPlantTimes)
    EditText edtPlantTimes;
    @BindView(R.id.edtPlantNum)
    EditText edtPlantNum;
    @BindView(R.id.btnSend)
    Button btnSend;
    /**
     * These hold the last values read by the send check; httpSave reads the inputs again rather
     * than using them.
     */
    private String getLandCrops = "", getSoilProperties = "", getPlantCrops = "", getPlantTimes = "", getPlantNum = "";
    /**
     * Set in onCreate and used as the toast context inside the network callbacks.
     */
    private LandAddPlantSituationActivity mContext = null;

    private String pageType = "";
    /**
     * getId is the land id sent as tid, or -1 when the intent lacks it; getGrowthId is the record
     * id and is read only in edit mode.
     */
    private int getId = -1, getGrowthId = 0;
    private LandDetialBean.ZhongzhiBean mData = null;

    //种植类型选择
    private TxtListDialog cdialog;
    //选中的种植类型id
    private int cateId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land_plant_situation);
        ButterKnife.bind(this);
        mContext = this;
        // Any value other than "edit", including null, leaves the page in add mode.
        pageType = getIntent().getStringExtra("pageType");
        getId = getIntent().getIntExtra("getId", -1);

        // The type request is sent on every open, so in edit mode the picker also becomes usable
        // once the server answers, even though the field is prefilled.
        initNormal();
        //作物成长期
        httpGetGrowthType();
        if ("edit".equals(pageType)) {// 编辑状态

            getGrowthId = getIntent().getIntExtra("getGrowthId", 0);
            // The record passed by the caller supplies the prefill values and the type id, so send
            // works without picking a type again.
            mData = (LandDetialBean.ZhongzhiBean) getIntent().getSerializableExtra("mData");
            //分类id
            txtLandCrops.setText(mData.getZhongzhi_type());
            cateId = mData.getZhongzhi_type_id();
            edtSoilProperties.setText(mData.getTurang());
            edtPlantCrops.setText(mData.getZuowu());
            // Appending an empty string hands setText text, not a number that would be read as a
            // resource id.
            edtPlantTimes.setText(mData.getCishu() + "");
            edtPlantNum.setText(mData.getDingzhi() + "");
        }
    }

    @Override
    public void initNormal() {
        toolbarTitle.setText("添加种植记录");
    }

    @OnClick({R.id.iv_back, R.id.txtLandCrops, R.id.btnSend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txtLandCrops:/*土地作物*/
                // The dialog stays null until the type list has loaded with at least one entry, so
                // until then the tap does nothing.
                if (cdialog != null) {
                    cdialog.show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.btnSend:/*完成*/
                // Checks run in screen order and stop at the first empty field with a toast. Only
                // emptiness is checked, not whether the counts are numbers. The type text is
                // checked untrimmed; the inputs below are trimmed first.
                getLandCrops = txtLandCrops.getText().toString();
                if(TextUtils.isEmpty(getLandCrops)){
                    ShowToast.ShowShorttoast(this, "请选择种植类型！");
                    return;
                }
                getSoilProperties = edtSoilProperties.getText().toString().trim();
                if(TextUtils.isEmpty(getSoilProperties)){
                    ShowToast.ShowShorttoast(this, "请输入土壤性质！");
                    return;
                }
                getPlantCrops = edtPlantCrops.getText().toString().trim();
                if(TextUtils.isEmpty(getPlantCrops)){
                    ShowToast.ShowShorttoast(this, "请输入种植作物！");
                    return;
                }
                getPlantTimes = edtPlantTimes.getText().toString().trim();
                if(TextUtils.isEmpty(getPlantTimes)){
                    ShowToast.ShowShorttoast(this, "请输入重茬次数！");
                    return;
                }
                getPlantNum = edtPlantNum.getText().toString().trim();
                if(TextUtils.isEmpty(getPlantNum)){
                    ShowToast.ShowShorttoast(this, "请输入定植株数！");
                    return;
                }
                httpSave();
                break;
        }
    }


    /**
     * 添加种植记录
     */
    private void httpSave() {
        HttpParams params = new HttpParams();
        // yid is the stored user id, or 0 if none is saved.
        params.put("yid", SPHelper.getInt(MeConstant.UID, 0));
        params.put("tid", getId);
        // The record id is sent only when editing, so an add request carries no id.
        if ("edit".equals(pageType)) {
            params.put("id", getGrowthId);
        }
        // Sends the id from the dialog or from the edit record, not the displayed title.
        params.put("zhongzhi_type", cateId);
        params.put("turang", edtSoilProperties.getText().toString().trim());
        params.put("zuowu", edtPlantCrops.getText().toString().trim());
        // Counts are sent as trimmed strings, exactly as typed.
        params.put("cishu", edtPlantTimes.getText().toString().trim());
        params.put("dingzhi", edtPlantNum.getText().toString().trim());


        OkGo.<String>post("http://api.example//yonghu/kehu/add_zhongzhi")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        MyLogUtils.debug("TAG", "-------------添加种植记录---body："  + body);
                        // Only code and msg are read. Code 1 means success; any other code shows
                        // msg and keeps the form open.
                        BaseBean bean = new Gson().fromJson(body, BaseBean.class);
                        int code=bean.getCode();
                        String msg=bean.getMsg();
                        if (code == 1) {
                            MyUtil.mytoast(mContext,msg);
                            Intent intent = new Intent();
                            // A back tap finishes without setting a result, so the caller receives
                            // RESULT_CANCELED there and 35 only after a successful save.
                            setResult(35, intent);
                            finish();
                        } else {
                            MyUtil.mytoast(LandAddPlantSituationActivity.this,msg);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a request failure the response's toString is shown and the form stays
                        // open for another try.
                        Toast.makeText(LandAddPlantSituationActivity.this, response.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * 获取种植数据分类
     */
    private void httpGetGrowthType() {
        // Only the user id is sent; the answer lists the crop types for the picker.
        HttpParams params = new HttpParams();
        params.put("yid", SPHelper.getInt(MeConstant.UID, 0));

        OkGo.<String>post("http://api.example//yonghu/kehu/zhongzhi_type")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        MyLogUtils.debug("TAG", "------ 种植类型获取  ： " + body);
                        BaseBean bean = new Gson().fromJson(body, BaseBean.class);
                        int code=bean.getCode();
                        String msg=bean.getMsg();
                        if (code == 1) {
                            // Gson has already checked the code; the same body is then parsed
                            // again with fastjson to reach the type array under data.
                            JSONObject data = JSON.parseObject(body).getJSONObject("data");
                            JSONArray arr = data.getJSONArray("type");
                            List<LabelBean> list = new ArrayList<>();
                            if (arr != null && arr.size() > 0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    // Each element is parsed again from its string form, and its
                                    // id and title are copied into a LabelBean.
                                    JSONObject job = JSON.parseObject(arr.getString(i));
                                    LabelBean labelBean = new LabelBean();
                                    labelBean.setId(IfJsonNull.isObjectEmptyInt(job, "id"));
                                    labelBean.setTitle(IfJsonNull.isObjectEmpty(job, "title"));
                                    list.add(labelBean);
                                }
                            }
                            // With an empty or missing array no dialog is built, so tapping the
                            // type field does nothing.
                            if (list.size() > 0) {
                                cdialog = TxtListDialog.newInstance(list, "作物成长期");
                                // The dialog's index is applied to the same list that built it;
                                // for example, index 2 sets cateId to the third entry's id and
                                // shows that entry's title.
                                cdialog.setOnlisten(index -> {
                                    cateId = list.get(index).getId();
                                    txtLandCrops.setText(list.get(index).getTitle());
                                });
                            }

                        } else {
                            // For any code other than 1 the server message is shown, and the
                            // picker stays unavailable for this visit.
                            MyUtil.mytoast(mContext,msg);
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
