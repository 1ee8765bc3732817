/*
 * Shows the details of one lab record whose id arrives in the launching intent. onCreate binds the
 * views, sets the title, then posts a request. The request's endpoint and parameters depend on the
 * stored login type. On a success code, the response is parsed into mData and setData copies it
 * into the text views and the before and after photo grids. The activity is the grids' delegate:
 * tapping a photo opens a full-screen preview of that grid.
 */
package com.eltavex.usermanage.experiment;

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
import com.eltavex.usermanage.bean.ExperimentDetialBean;
import com.eltavex.usermanage.dyh.tool.GlidePictureTool;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ExperimentDetialActivity extends BaseActivity implements BGANinePhotoLayout.Delegate{

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.imgCover)
    ImageView imgCover;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.txtCropsName)
    TextView txtCropsName;

    @BindView(R.id.txtTime)
    TextView txtTime;

    @BindView(R.id.llBefore)
    LinearLayout llBefore;

    @BindView(R.id.txtBefore)
    TextView txtBefore;

    @BindView(R.id.photoNineBefore)
    BGANinePhotoLayout photoNineBefore;

    @BindView(R.id.llTreatmentPlan)
    LinearLayout llTreatmentPlan;  //处理方案模块布局

    @BindView(R.id.txtTreatmentPlan)
    TextView txtTreatmentPlan; //处理方案

    @BindView(R.id.llAfter)
    LinearLayout llAfter;  //治疗后的效果

    @BindView(R.id.txtAfter)
    TextView txtAfter; //治疗后效果

    @BindView(R.id.photoNineAfter)
    BGANinePhotoLayout photoNineAfter; //治疗后的多图

    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Set to this in onCreate; it is passed to the image loader in setData.
     */
    private  ExperimentDetialActivity mContext=null;
    /**
     * Record id read from the intent extra "getId"; it stays -1 when the extra is absent and is
     * still sent as the id parameter.
     */
    private int getId=-1;
    /**
     * Filled only by a successful response. setData reads it without a null check, so it must run
     * after this is assigned.
     */
    private ExperimentDetialBean.ExperimrntBean mData=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experiment_detial);
        // Binding must come before initNormal, which writes to toolbarTitle.
        ButterKnife.bind(this);
        mContext=this;

        getId=getIntent().getIntExtra("getId",-1);
        initNormal();
        httpData();

    }

    /**
     * Picks the endpoint from the loginType preference. "user" sends only id. "staff" also sends
     * yid, the stored UID, which is 0 when none is saved. The response is handled asynchronously
     * in the callback below.
     */
    private void httpData() {
        String httpUrl="";
        String loginType = SPHelper.getString("loginType", "");
        HttpParams params = new HttpParams();
        if ("user".equals(loginType)){
             httpUrl = "http://server.example//yonghu/shiyanshi/detail";
        }else if ("staff".equals(loginType)){
            params.put("yid", SPHelper.getInt(MeConstant.UID,0));
            httpUrl = "http://server.example//yonghu/yuansys/detail";

        }

        params .put("id",getId);


        OkGo.<String>post(httpUrl)
                .params(params)
                .execute(new StringCallback() {


                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        MyLogUtils.debug("TAG","-------------实验室图详情---body："+body);

                        // The body is parsed twice. It is read first as BaseBean to get code and
                        // msg, and only when code is 1 is it parsed again as ExperimentDetialBean
                        // for the payload.
                        BaseBean beanBase = new Gson().fromJson(body, BaseBean.class);
                        int code = beanBase.getCode();
                        String msg = beanBase.getMsg();
                        if (code == 1) {

                            ExperimentDetialBean experimentDetialBean = new Gson().fromJson(body, ExperimentDetialBean.class);
                             // Assigned before setData because setData reads mData directly.
                             mData = experimentDetialBean.getData().getShiyanshi();
                             setData();

                        } else {
                            MyUtil.mytoast(ExperimentDetialActivity.this,msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Shows the raw response's toString text instead of a server message,
                        // since a failed request may have no parsable body.
                        Toast.makeText(ExperimentDetialActivity.this,response.toString(),Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void initNormal() {
        toolbarTitle.setText("实验实图详情");

    }

    /**
     * Pushes mData into the views: the cover image through GlidePictureTool, then the title,
     * before text, treatment plan and after text. After that it sets the grids' delegate and loads
     * the photo lists.
     */
    private void setData(){
        GlidePictureTool.glideImageHead(mContext,mData.getImage(),imgCover);
        txtTitle.setText(mData.getTitle());
        txtCropsName.setText(mData.getTitle());
        txtTime.setText("2020-07-10");


        txtBefore.setText(mData.getSyq_content());
        txtTreatmentPlan.setText(mData.getShiyanfangan());

        txtAfter.setText(mData.getSyh_content());
        // Gson builds List fields as ArrayList, which the casts below depend on. A null
        // before-list hides only the before grid; the after grid is still filled.
        List<String> listSYQ = mData.getSyq_images();
        // Delegates are set for both grids even when the before grid is hidden; a hidden grid
        // cannot receive taps.
        photoNineBefore.setDelegate(this);
        photoNineAfter.setDelegate(this);
        if (listSYQ!=null){
            photoNineBefore.setData((ArrayList<String>) listSYQ);
        }else {
            photoNineBefore.setVisibility(View.GONE);
        }
        photoNineAfter.setData((ArrayList<String>) mData.getSyh_images());
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only iv_back is routed here by the binding, and it closes the activity.
        switch (view.getId()) {
            case R.id.iv_back: //返回键
                finish();
                break;
        }
    }



    /**
     * Builds a preview intent that saves images under BGAPhotoPickerDownload in external storage.
     * One item previews that single clicked photo. More items preview the whole list starting at
     * the tapped position: with three photos and the second tapped, all three are passed and
     * currentPosition is 1. With zero items no photo is added before the intent starts.
     */
    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        File downloadFile = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this)
                .saveImgDir(downloadFile); // 保存图片的目录，如果传 null，则没有保存图片功能
        if (ninePhotoLayout.getItemCount() == 1) {
            photoPreviewIntentBuilder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
        } else if (ninePhotoLayout.getItemCount() > 1) {
            photoPreviewIntentBuilder.previewPhotos(ninePhotoLayout.getData())
                    .currentPosition(ninePhotoLayout.getCurrentClickItemPosition()); // 当前预览的图片位置
        }
        startActivity(photoPreviewIntentBuilder.build());
    }



    /**
     * Required by BGANinePhotoLayout.Delegate; expanding a grid does nothing here.
     */
    @Override
    public void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {

    }
}
