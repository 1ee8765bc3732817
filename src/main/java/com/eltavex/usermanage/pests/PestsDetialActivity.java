/*
 * Shows one pest or disease record, fetched by the id passed in the intent extra "getId". onCreate
 * binds the views, sets the toolbar title and posts the detail request. The stored "loginType"
 * picks the endpoint: "user" sends only the id, while "staff" also sends "yid". When the reply has
 * code 1, the record is parsed into mData and setData writes it into text fields, a cover image
 * and four nine-photo grids; any other code toasts the server message. Tapping a grid image opens
 * the photo preview screen for that grid's pictures.
 */
package com.eltavex.usermanage.pests;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import com.eltavex.usermanage.util.bga.BGANinePhotoLayout;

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
import com.eltavex.usermanage.bean.PestsDetialBean;
import com.eltavex.usermanage.dyh.tool.GlidePictureTool;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PestsDetialActivity extends BaseActivity implements BGANinePhotoLayout.Delegate {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imgCover)
    ImageView imgCover;
    @BindView(R.id.txtPestsName)
    TextView txtPestsName;
    @BindView(R.id.txtPestsType)
    TextView txtPestsType;
    @BindView(R.id.txtCropsName)
    TextView txtCropsName;
    @BindView(R.id.txtWeather)
    TextView txtWeather;
    @BindView(R.id.llSymptoms)
    LinearLayout llSymptoms;
    @BindView(R.id.txtSymptoms)
    TextView txtSymptoms;
    @BindView(R.id.photoNineSymptoms)
    BGANinePhotoLayout photoNineSymptoms;
    @BindView(R.id.llHarm)
    LinearLayout llHarm;
    @BindView(R.id.txtHarm)
    TextView txtHarm;
    @BindView(R.id.photoNineHarm)
    BGANinePhotoLayout photoNineHarm;
    @BindView(R.id.llLastPlan)
    LinearLayout llLastPlan;
    @BindView(R.id.txtLastPlan)
    TextView txtLastPlan;
    @BindView(R.id.llTreatmentPlan)
    LinearLayout llTreatmentPlan;
    @BindView(R.id.txtTreatmentPlan)
    TextView txtTreatmentPlan;
    @BindView(R.id.llTreatmentResults)
    LinearLayout llTreatmentResults;
    @BindView(R.id.txtTreatmentResults)
    TextView txtTreatmentResults;
    @BindView(R.id.txtBefore)
    TextView txtBefore;
    @BindView(R.id.photoNineBefore)
    BGANinePhotoLayout photoNineBefore;
    @BindView(R.id.txtAfter)
    TextView txtAfter;
    @BindView(R.id.photoNineAfter)
    BGANinePhotoLayout photoNineAfter;

    /**
     * Holds this activity so the anonymous network callback can use it as a Context, since inside
     * the callback `this` is the callback.
     */
    private PestsDetialActivity mContext = null;
    /**
     * Record id sent as the "id" parameter; it stays -1 when the intent has no "getId" extra.
     */
    private int getId=-1;
    //数据
    private PestsDetialBean.PestsBean mData = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pests_detial);
        // Binding must follow setContentView so the views exist, and must precede initNormal and
        // the request, which both write into bound views.
        ButterKnife.bind(this);
        mContext = this;
        getId = getIntent().getIntExtra("getId", -1);
        initNormal();

        // Runs after binding because the callback's setData fills the bound views.
        httpDataDetial();
    }

    /**
     * 请求病虫害详情
     */
    private void httpDataDetial() {
        HttpParams params = new HttpParams();
        String url = "";
        // loginType is read with an empty default, so a missing value matches neither branch and
        // adds no endpoint-specific parameter.
        if ("user".equals(SPHelper.getString("loginType", ""))) {
            url = "http://api.example//yonghu/bingchonghai/detail";
        } else if ("staff".equals(SPHelper.getString("loginType", ""))) {
            // yid is the stored UID, or 0 when none is saved.
            params.put("yid", SPHelper.getInt(MeConstant.UID, 0));
            url = "http://api.example//yonghu/yuanbch/detail";
        }
        // The record id is added on every path, after the branch-specific parameters.
        params.put("id",getId);

        OkGo.<String>post(url)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        MyLogUtils.debug("TAG", "-------------病虫害详情---body：" + body);



                        // The body is parsed twice: first as BaseBean just to read code and msg,
                        // then, only when code is 1, as the full PestsDetialBean.
                        BaseBean baseBean = new Gson().fromJson(body, BaseBean.class);
                        int code = baseBean.getCode();
                        String msg = baseBean.getMsg();
                        if (code == 1) {

                            PestsDetialBean pestsDetialBean = new Gson().fromJson(body, PestsDetialBean.class);
                            // The record sits nested under data.binghaichong in the reply.
                            PestsDetialBean.PestsBean data = pestsDetialBean.getData().getBinghaichong();
                            mData = data;
                            // A null record leaves the screen untouched and shows no message.
                            if (mData != null) {
                                setData();
                            }

                        } else {
                            MyUtil.mytoast(mContext, msg);
                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network failure the toast shows the OkGo Response's toString text.
                        Toast.makeText(mContext, response.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void initNormal() {
        // The BaseActivity hook is used here only to set the toolbar title.
        toolbarTitle.setText("病虫害详情");
    }

    /**
     * Precondition: mData is non-null, which the success callback checks before calling this.
     */
    private void setData() {
        //图片
        GlidePictureTool.glideImageHead(mContext, mData.getImage(), imgCover);
        //文本
        txtPestsName.setText(mData.getTitle());
        txtPestsType.setText(mData.getBingchonghai_type());
        txtCropsName.setText(mData.getNongzuowu_type());
        // String concatenation builds the line, so tianqi "晴", wendu 25 and shidu 60 give "天气：晴
        // 25℃湿度60"; a null field prints as "null".
        txtWeather.setText("天气："+mData.getTianqi()+" "+mData.getWendu()+"℃"+"湿度"+mData.getShidu());
        txtSymptoms.setText(mData.getFbzz_content());
        txtHarm.setText(mData.getCswh_content());
        txtLastPlan.setText(mData.getShangcifangan());
        txtTreatmentPlan.setText(mData.getZhiliaofangan());
        txtTreatmentResults.setText(mData.getZhiliaojieguo());
        //九宫格图片
        ArrayList<String> symImgs = (ArrayList<String>) mData.getFbzz_images();
        // A record without symptom images hides only the symptom grid; the other three are still filled.
        photoNineSymptoms.setDelegate(this);
        // All four grids report taps to this activity, so any of them reaches
        // onClickNinePhotoItem.
        photoNineHarm.setDelegate(this);
        photoNineBefore.setDelegate(this);
        photoNineAfter.setDelegate(this);
        if(symImgs!=null) {
            photoNineSymptoms.setData(symImgs);
        }else{
            photoNineSymptoms.setVisibility(View.GONE);
        }
        // The getters' lists are cast to ArrayList, the type BGANinePhotoLayout.setData takes.
        photoNineHarm.setData((ArrayList<String>) mData.getCswh_images());
        photoNineBefore.setData((ArrayList<String>) mData.getZhiliaoqian_images());
        photoNineAfter.setData((ArrayList<String>) mData.getZhiliaohou_images());
    }

    /**
     * 点击左上角返回键
     *
     * @param view
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only iv_back is bound to this handler, so the single case closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Builds a preview intent whose downloaded images go to BGAPhotoPickerDownload under the
     * external storage root. With one image, only the clicked image is previewed. With more than
     * one, the whole list opens at the clicked index, so tapping the third of five opens at
     * position 2.
     */
    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this)
                .saveImgDir(downloadDir); // 保存图片的目录，如果传 null，则没有保存图片功能

        if (ninePhotoLayout.getItemCount() == 1) {
            // 预览单张图片
            photoPreviewIntentBuilder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
        } else if (ninePhotoLayout.getItemCount() > 1) {
            // 预览多张图片
            photoPreviewIntentBuilder.previewPhotos(ninePhotoLayout.getData())
                    .currentPosition(ninePhotoLayout.getCurrentClickItemPosition()); // 当前预览图片的索引
        }
        startActivity(photoPreviewIntentBuilder.build());
    }

    /**
     * Required by the Delegate interface; its body is empty, so expand taps do nothing.
     */
    @Override
    public void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {

    }
}
