/*
 * Collects a new land record (name, area, crop type and location) and posts it to the server.
 * onCreate reads the "getId" extra and requests the crop types; if the reply contains any, it
 * builds a list dialog whose choice sets both the crop id and the crop text. The address and
 * coordinates come back from AmapLocationActivity through onActivityResult. Saving checks the four
 * inputs in order and stops with a toast at the first empty one. Otherwise it posts the record,
 * and on success it sends an EventBus message tagged "LandAdd" and closes.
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
import com.eltavex.usermanage.dyh.tool.EventMessage;
import com.eltavex.usermanage.dyh.tool.IfJsonNull;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.dyh.tool.ShowToast;
import com.eltavex.usermanage.my.AmapLocationActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 新建土地
 */
public class LandAddActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_menu)
    TextView toolbarMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edtLandName)
    EditText edtLandName;
    @BindView(R.id.edtLandArea)
    EditText edtLandArea;
    @BindView(R.id.txtLandCrops)
    TextView txtLandCrops;
    @BindView(R.id.txtAddress)
    TextView txtAddress;
    @BindView(R.id.btnSend)
    Button btnSend;

    /**
     * Copied from the views only when save is pressed.
     */
    private String getLandName = "";
    private String getLandArea = "";
    private String getLandCrops = "";
    private String getAddress = "";
    /**
     * Coordinates stay 0 until the location screen returns a result.
     */
    private double latitude = 0;
    private double longitude = 0;
    private LandAddActivity mContext = null;
    /**
     * Id from the launching intent, -1 when absent; sent to the server as "id".
     */
    private int getId=-1;
    /**
     * Crop type id, -1 until a crop is picked from the dialog; the save check tests the crop text
     * view, not this id.
     */
    private int cateId = -1;
    /**
     * Null until the crop request returns at least one crop, so tapping the crop field before then
     * does nothing.
     */
    private TxtListDialog cdialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_land);
        ButterKnife.bind(this);
        mContext = this;

        getId = getIntent().getIntExtra("getId",-1);

        initNormal();
        httpGetCropsType();
    }

    @Override
    public void initNormal() {
        toolbarTitle.setText("新建土地");
    }

    @OnClick({R.id.iv_back, R.id.txtAddress, R.id.txtLandCrops, R.id.btnSend})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txtAddress://定位
                intent = new Intent(mContext, AmapLocationActivity.class);
                // Request code 38 is matched in onActivityResult together with result code 39.
                startActivityForResult(intent, 38);
                break;
            case R.id.txtLandCrops://土地作物
                if (null != cdialog) {
                    cdialog.show(getSupportFragmentManager(), "");
                }
                break;

            case R.id.btnSend:
                //保存
                getLandName = edtLandName.getText().toString();
                if (TextUtils.isEmpty(getLandName)) {
                    ShowToast.ShowShorttoast(LandAddActivity.this, "请输入土地名称！");
                    return;
                }
                getLandArea = edtLandArea.getText().toString();
                if (TextUtils.isEmpty(getLandArea)) {
                    ShowToast.ShowShorttoast(LandAddActivity.this, "请输入土地亩数！");
                    return;
                }
                getLandCrops = txtLandCrops.getText().toString();
                if (TextUtils.isEmpty(getLandCrops)) {
                    ShowToast.ShowShorttoast(LandAddActivity.this, "请选择土地作物！");
                    return;
                }
                getAddress = txtAddress.getText().toString();
                if (TextUtils.isEmpty(getAddress)) {
                    ShowToast.ShowShorttoast(LandAddActivity.this, "请选择土地位置信息！");
                    return;
                }
                httpSave();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only result 39 for request 38 is handled; the latitude, longitude and address are read
        // from the returned extras.
        if (requestCode == 38 && resultCode == 39) {
            Bundle bundle = intent.getExtras();
            latitude = bundle.getDouble("latitude");
            longitude = bundle.getDouble("longitude");
            getAddress = bundle.getString("address");
            txtAddress.setText(getAddress);
        }
    }

    private void httpSave() {
        HttpParams params = new HttpParams();
        // yid is the user id stored in SPHelper, 0 when none is stored.
        params.put("yid", SPHelper.getInt(MeConstant.UID,0));
        params.put("id", getId);
        params.put("title", getLandName);//土地名称
        params.put("td_amount", getLandArea);//土地亩数
        // Sends the id of the crop chosen in the dialog, or -1 if none was chosen.
        params.put("nongzuowu_type", cateId);//作物类型 id
        params.put("address", getAddress);//位置
        // lng carries the longitude and lat the latitude, both taken from the location result.
        params.put("lng", longitude);//经度
        params.put("lat", latitude);// 纬度

        MyLogUtils.debug("TAG", "-------------新建土地---params：" + params.toString());

        OkGo.<String>post("http://service.example//yonghu/kehu/add_tudi")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        MyLogUtils.debug("TAG", "-------------新建土地---body：" + json);

                        Gson gson = new Gson();
                        BaseBean bean = gson.fromJson(json, BaseBean.class);
                        int code = bean.getCode();
                        String msg = bean.getMsg();
                        // On code 1 the "LandAdd" event is posted before finish, so subscribers
                        // hear of the new land while this screen closes; any other code shows msg
                        // and keeps the screen open.
                        if (code == 1) {
                            //成功

                            EventMessage messageEvent = new EventMessage(1, "LandAdd");
                            EventBus.getDefault().post(messageEvent);

                            MyUtil.mytoast(LandAddActivity.this, msg);
                            finish();
                        } else {
                            MyUtil.mytoast(LandAddActivity.this, msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network error the toast shows the response object's text.
                        Toast.makeText(LandAddActivity.this, response.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //新建土地：获取农作物类型
    private void httpGetCropsType() {
        HttpParams params = new HttpParams();

        OkGo.<String>post("http://service.example//yonghu/wenda/nongzuowu")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        MyLogUtils.debug("TAG", "------ 农作物类型 ： " + json);

                        Gson gson = new Gson();
                        BaseBean bean = gson.fromJson(json, BaseBean.class);
                        int code = bean.getCode();
                        String msg = bean.getMsg();
                        if (code == 1) {
                            //请求成功
                            // 将JSON 转化为 数组对象,解析data数据
                            JSONObject object = JSON.parseObject(json);
                            JSONObject data = object.getJSONObject("data");
                            // Unlike the list screen, no "all" entry is added here, so every
                            // option is a real crop.
                            JSONArray nongzuowuArray = data.getJSONArray("nongzuowu");
                            List<LabelBean> list = new ArrayList<>();

                            if (null != nongzuowuArray && nongzuowuArray.size() > 0) {
                                for (int i = 0; i < nongzuowuArray.size(); i++) {
                                    JSONObject nongzuowuBean = JSON.parseObject(nongzuowuArray.getString(i));
                                    LabelBean b = new LabelBean();
                                    b.setId(IfJsonNull.isObjectEmptyInt(nongzuowuBean, "id"));
                                    b.setTitle(IfJsonNull.isObjectEmpty(nongzuowuBean, "title"));
                                    list.add(b);
                                }
                            }
                            //弹框
                            if (list.size() > 0) {
                                cdialog = TxtListDialog.newInstance(list, "土地作物");
                                // position indexes the crop list; picking position 1 sets cateId
                                // to the second crop's id and shows its title in the crop field.
                                cdialog.setOnlisten((position) -> {
                                    cateId = list.get(position).getId();
                                    txtLandCrops.setText(list.get(position).getTitle());
                                });
                            }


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
