/*
 * Activity form for adding a pest or disease record: the user fills in text fields, picks two
 * options from lists loaded from the server, and attaches photos to five picker grids. Send then
 * checks every field, uploads the photos group by group and posts the record. Photo choices come
 * back from the picker activities through onActivityResult and syncImageList into five per-grid
 * path lists. upLoadImages and the callbacks of httpUpImgOneByOne share the current list, a
 * completion counter and five URL strings, which chain one group after another until httpSave
 * runs.
 */
package com.eltavex.usermanage.pests;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.oylib.base.BaseActivity;
import com.oylib.bean.BaseBean;
import com.oylib.constant.MeConstant;
import com.oylib.utils.MyUtil;
import com.oylib.utils.SPHelper;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.activity.dialog.TxtListDialog;
import com.eltavex.usermanage.bean.JYImgBean;
import com.eltavex.usermanage.bean.LabelBean;
import com.eltavex.usermanage.dyh.tool.EventMessage;
import com.eltavex.usermanage.dyh.tool.IfJsonNull;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.dyh.tool.PermissionDialog;
import com.eltavex.usermanage.dyh.tool.ShowToast;
import com.eltavex.usermanage.url.MyUrl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the delegate for all five photo grids, so every add, delete and preview callback must
 * first work out which grid it came from by comparing references.
 */
public class SendPestsActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate {

    @BindView(R.id.toolbar_menu)
    TextView toolbarMenu;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Form inputs. txtPestsType and txtCropsName are filled only by the selection dialogs, and
     * their text is what the Send check treats as a choice.
     */
    @BindView(R.id.edtPestsName)
    EditText edtPestsName;
    @BindView(R.id.txtPestsType)
    TextView txtPestsType;
    @BindView(R.id.llPestsType)
    LinearLayout llPestsType;
    @BindView(R.id.txtCropsName)
    TextView txtCropsName;
    @BindView(R.id.llCropsName)
    LinearLayout llCropsName;
    @BindView(R.id.edtWeather)
    EditText edtWeather;
    @BindView(R.id.edtTemperature)
    EditText edtTemperature;
    @BindView(R.id.edtHumidity)
    EditText edtHumidity;
    @BindView(R.id.edtSymptoms)
    EditText edtSymptoms;
    /**
     * Four of these grids take up to nine photos each and the cover grid takes one, as set in
     * initNormal.
     */
    @BindView(R.id.bgaNinePhotoSymptoms)
    BGASortableNinePhotoLayout bgaNinePhotoSymptoms;
    @BindView(R.id.edtHarm)
    EditText edtHarm;
    @BindView(R.id.bgaNinePhotoHarm)
    BGASortableNinePhotoLayout bgaNinePhotoHarm;
    @BindView(R.id.edtLastPlan)
    EditText edtLastPlan;
    @BindView(R.id.edtTreatmentPlan)
    EditText edtTreatmentPlan;
    @BindView(R.id.edtTreatmentResults)
    EditText edtTreatmentResults;
    @BindView(R.id.bgaNinePhotoBefore)
    BGASortableNinePhotoLayout bgaNinePhotoBefore;
    @BindView(R.id.bgaNinePhotoAfter)
    BGASortableNinePhotoLayout bgaNinePhotoAfter;
    @BindView(R.id.bgaNinePhotoCover)
    BGASortableNinePhotoLayout bgaNinePhotoCover;
    @BindView(R.id.btnSend)
    Button btnSend;

    /**
     * Activity request codes for the picker and the preview. RC_CHOOSE_PHOTO has the same value as
     * PRC_PHOTO_PICKER, but that one is a permission request code and travels through a separate
     * callback.
     */
    public final static int RC_CHOOSE_PHOTO = 1;
    public final static int RC_PHOTO_PREVIEW = 2;
    private static final int PRC_PHOTO_PICKER = 1;
    /**
     * Set only by onClickAddNinePhotoItem; onActivityResult routes both picker and preview results
     * by comparing against it.
     */
    private BGASortableNinePhotoLayout sortableNinePhotoLayoutCurrent;//当前要操作图片的布局
    private ArrayList<String> mImageList = null;
    /**
     * The path list of the group being uploaded right now; the success callback compares the
     * counter with its size to detect the end of the group.
     */
    private ArrayList<String> mImageListCurrent = null;
    /**
     * Local file paths per grid, kept equal to the grid contents by syncImageList. Each is null
     * until photos are first picked, which the Send checks treat the same as empty.
     */
    private ArrayList<String> mImageListSymptoms = null;
    private ArrayList<String> mImageListHarm = null;
    private ArrayList<String> mImageListBefore = null;
    private ArrayList<String> mImageListAfter = null;
    private ArrayList<String> mImageListCover = null;
    private String mImgUrlsCurrent = "";
    /**
     * Comma-joined server URLs per grid. An empty string means the group has not been uploaded
     * yet, and upLoadImages relies on that to choose the next group, so groups already filled are
     * skipped on a later Send.
     */
    private String mImgUrlsSymptoms = "";
    private String mImgUrlsHarm = "";
    private String mImgUrlsBefore = "";
    private String mImgUrlsAfter = "";
    private String mImgUrlsCover = "";
    /**
     * Snapshots of the form text taken during the Send checks and read later by httpSave.
     */
    private String getPestsName = "";
    private String getPestsType = "";//病虫害类型
    private String getCropsName = "";//农作物名称
    private String getWeather = "";//天气
    private String getTemperature = "";//温度
    private String getHumidity = "";//湿度
    private String getSymptoms = "";//发病症状
    private String getHarm = "";//产生危害
    private String getLastPlan = "";//上次方案
    private String getTreatmentPlan = "";//治疗方案
    private String getTreatmentResults = "";//治疗结果


    /**
     * Reset to zero at the start of each group; it also decides whether a comma goes before the
     * next URL.
     */
    private int mUploadImageCount = 0;   //已上传完成的图片个数
    /**
     * Set when a group starts uploading and cleared on any upload failure or when the cover group
     * finishes.
     */
    private boolean isUploading = false;    //是否在上传中，防止多次点击发布

    /**
     * Built on the first Send and reused on later ones.
     */
    public ProgressDialog progressDialog;//小弹窗
    private SendPestsActivity mContext = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_pests);
        ButterKnife.bind(this);
        mContext = this;
        // The grids must be configured before the user can add photos.
        initNormal();
        // Both option lists are requested here, so the two type rows do nothing until a response
        // arrives with at least one entry.
        httpGetPestaType();
        httpGetCropsType();
    }

    /**
     * Gives four grids the nine-photo settings; the cover grid gets the same flags but a limit of
     * one.
     */
    @Override
    public void initNormal() {
        toolbarTitle.setText("添加");
        setInitBga(bgaNinePhotoSymptoms);
        setInitBga(bgaNinePhotoHarm);
        setInitBga(bgaNinePhotoBefore);
        setInitBga(bgaNinePhotoAfter);
        bgaNinePhotoCover.setMaxItemCount(1);
        bgaNinePhotoCover.setEditable(true);
        bgaNinePhotoCover.setPlusEnable(true);
        bgaNinePhotoCover.setSortable(true);
        bgaNinePhotoCover.setDelegate(this);

    }

    /**
     * Every grid sends its callbacks back to this activity, so the delegate methods tell grids
     * apart by reference.
     */
    private void setInitBga(BGASortableNinePhotoLayout bga){
        bga.setMaxItemCount(9);
        bga.setEditable(true);
        bga.setPlusEnable(true);
        bga.setSortable(true);
        bga.setDelegate(this);
    }


    @OnClick({R.id.btnSend,R.id.llPestsType,R.id.iv_back,R.id.llCropsName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.llPestsType:
                // The dialog stays null until its list loads with entries, so a tap before then,
                // or after an empty or failed load, is ignored.
                if (null != dialogPestsType){
                    dialogPestsType.show(getSupportFragmentManager(),"");
                }
                break;
            case R.id.llCropsName:
                if (null != dialogCrops){
                    dialogCrops.show(getSupportFragmentManager(),"");
                }
                break;
            case R.id.btnSend:
                // While a publish runs, another tap only shows a wait message. Otherwise fields
                // are checked in screen order, and the first empty one stops the send with a
                // toast.
                if (!isUploading ){
                    getPestsName = edtPestsName.getText().toString();
                    if (TextUtils.isEmpty(getPestsName)) {
                        ShowToast.ShowShorttoast(this, "请输入病虫害名称！");
                        return ;
                    }
                    getPestsType = txtPestsType.getText().toString();
                    if (TextUtils.isEmpty(getPestsType)) {
                        ShowToast.ShowShorttoast(this, "请选择病虫害类型！");
                        return ;
                    }
                    getCropsName = txtCropsName.getText().toString();
                    if (TextUtils.isEmpty(getCropsName)) {
                        ShowToast.ShowShorttoast(this, "请选择农作物类型！");
                        return ;
                    }
                    getWeather = edtWeather.getText().toString();
                    if (TextUtils.isEmpty(getWeather)) {
                        ShowToast.ShowShorttoast(this, "请输入天气！");
                        return ;
                    }
                    getTemperature = edtTemperature.getText().toString();
                    if (TextUtils.isEmpty(getTemperature)) {
                        ShowToast.ShowShorttoast(this, "请输入温度！");
                        return ;
                    }
                    getHumidity = edtHumidity.getText().toString();
                    if (TextUtils.isEmpty(getHumidity)) {
                        ShowToast.ShowShorttoast(this, "请输入湿度！");
                        return ;
                    }
                    getSymptoms = edtSymptoms.getText().toString();
                    if (TextUtils.isEmpty(getSymptoms)) {
                        ShowToast.ShowShorttoast(this, "请输入发病症状！");
                        return ;
                    }
                    // A grid counts as filled only when its list is non-null and holds at least
                    // one path; the empty if-body lets the check pass on.
                    if (mImageListSymptoms != null && mImageListSymptoms.size()>0){

                    }else {
                        ShowToast.ShowShorttoast(this, "请上传发病症状图片!");
                        return ;
                    }

                    getHarm = edtHarm.getText().toString();
                    if (TextUtils.isEmpty(getHarm)) {
                        ShowToast.ShowShorttoast(this, "请输入产生危害！");
                        return ;
                    }
                    if (mImageListHarm != null && mImageListHarm.size()>0){

                    }else {
                        ShowToast.ShowShorttoast(this, "请上传产生危害图片!");
                        return ;
                    }

                    getLastPlan = edtLastPlan.getText().toString();
                    if (TextUtils.isEmpty(getLastPlan)) {
                        ShowToast.ShowShorttoast(this, "请输入上次方案！");
                        return ;
                    }
                    getTreatmentPlan = edtTreatmentPlan.getText().toString();
                    if (TextUtils.isEmpty(getTreatmentPlan)) {
                        ShowToast.ShowShorttoast(this, "请输入治疗方案！");
                        return ;
                    }
                    getTreatmentResults = edtTreatmentResults.getText().toString();
                    if (TextUtils.isEmpty(getTreatmentResults)) {
                        ShowToast.ShowShorttoast(this, "请输入治疗结果！");
                        return ;
                    }
                    if (mImageListBefore != null && mImageListBefore.size()>0){

                    }else {
                        ShowToast.ShowShorttoast(this, "请上传治疗前图片!");
                        return ;
                    }
                    if (mImageListAfter != null && mImageListAfter.size()>0){

                    }else {
                        ShowToast.ShowShorttoast(this, "请上传治疗后图片!");
                        return ;
                    }
                    if (mImageListCover != null && mImageListCover.size()>0){

                    }else {
                        ShowToast.ShowShorttoast(this, "请上传封面图片!");
                        return ;
                    }

                    // The dialog is built once with the send message and cannot be cancelled.
                    // Later sends reuse it, resetting its text only if it is still showing, and it
                    // is shown before any upload starts.
                    if (progressDialog == null) {
                        progressDialog = ProgressDialog.show(mContext, "", "正在发布，请稍等...", true, false);
                    } else if (progressDialog.isShowing()) {
                        progressDialog.setTitle("");
                        progressDialog.setMessage("正在发布，请稍等。。。");
                    }
                    progressDialog.show();
                    // Uploading begins with the first group; the record itself is saved only after
                    // the last group finishes.
                    upLoadImages();
                }else {
                    ShowToast.ShowShorttoast(this, "正在发布，请稍候...");
                    return;

                }
                break;
        }
    }

    /**
     * Picks the first group, in the fixed order symptoms, harm, before, after, cover, whose URL
     * string is still empty, and uploads all its photos; when none is empty it saves instead. The
     * success callback calls it again after each group completes, so groups run one after another
     * while photos within a group are sent together.
     */
    private void upLoadImages() {
        if (TextUtils.isEmpty(mImgUrlsSymptoms)){//判断发病症状图地址，为空进行上传
            mImageListCurrent = mImageListSymptoms;
            mImgUrlsCurrent = mImgUrlsSymptoms;
        }else if (TextUtils.isEmpty(mImgUrlsHarm)){
            mImageListCurrent = mImageListHarm;
            mImgUrlsCurrent = mImgUrlsHarm;
        }else if (TextUtils.isEmpty(mImgUrlsBefore)){
            mImageListCurrent = mImageListBefore;
            mImgUrlsCurrent = mImgUrlsBefore;
        }else if (TextUtils.isEmpty(mImgUrlsAfter)){
            mImageListCurrent = mImageListAfter;
            mImgUrlsCurrent = mImgUrlsAfter;
        }else if (TextUtils.isEmpty(mImgUrlsCover)){
            mImageListCurrent = mImageListCover;
            mImgUrlsCurrent = mImgUrlsCover;
        }else {
            httpSave();
            return;
        }

        // The counter and a new builder belong to one group; every request of the group shares the
        // builder so their URLs end up in one string.
        isUploading = true;//正在发布
        mUploadImageCount = 0;
        //将选择的照片逐个上传，地址拼接到同一个builder中
        StringBuilder builder = new StringBuilder();
        // All requests start in this loop and can finish in any order, so URLs are joined in
        // response order. Example: three paths give three posts; responses a, b, c build "a", then
        // "a,b", then "a,b,c", and the third success reaches count 3, equal to size 3.
        for (int i = 0; i < mImageListCurrent.size(); i++) {
            httpUpImgOneByOne(mImageListCurrent.get(i),builder);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A finished pick appends the new paths to the grid that opened the picker. syncImageList
        // then points the field at the grid's whole data, so it holds earlier photos plus the new
        // ones; for example, two existing and three picked give five.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            if (sortableNinePhotoLayoutCurrent == bgaNinePhotoSymptoms){
                mImageListSymptoms = BGAPhotoPickerActivity.getSelectedPhotos(data);
                bgaNinePhotoSymptoms.addMoreData(mImageListSymptoms);
            }else if(sortableNinePhotoLayoutCurrent == bgaNinePhotoHarm){
                mImageListHarm = BGAPhotoPickerActivity.getSelectedPhotos(data);
                bgaNinePhotoHarm.addMoreData(mImageListHarm);
            }else if(sortableNinePhotoLayoutCurrent == bgaNinePhotoBefore){
                mImageListBefore = BGAPhotoPickerActivity.getSelectedPhotos(data);
                bgaNinePhotoBefore.addMoreData(mImageListBefore);
            }else if (sortableNinePhotoLayoutCurrent == bgaNinePhotoAfter){
                mImageListAfter = BGAPhotoPickerActivity.getSelectedPhotos(data);
                bgaNinePhotoAfter.addMoreData(mImageListAfter);
            }else if (sortableNinePhotoLayoutCurrent == bgaNinePhotoCover){
                mImageListCover = BGAPhotoPickerActivity.getSelectedPhotos(data);
                bgaNinePhotoCover.addMoreData(mImageListCover);
            }
            syncImageList(sortableNinePhotoLayoutCurrent);
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            if (sortableNinePhotoLayoutCurrent == bgaNinePhotoSymptoms){
                mImageListSymptoms = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
                bgaNinePhotoSymptoms.setData(mImageListSymptoms);
            }else if(sortableNinePhotoLayoutCurrent == bgaNinePhotoHarm){
                mImageListHarm = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
                bgaNinePhotoHarm.setData(mImageListHarm);
            }else if(sortableNinePhotoLayoutCurrent == bgaNinePhotoBefore){
                mImageListBefore = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
                bgaNinePhotoBefore.setData(mImageListBefore);
            }else if (sortableNinePhotoLayoutCurrent == bgaNinePhotoAfter){
                mImageListAfter = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
                bgaNinePhotoAfter.setData(mImageListAfter);
            }else if (sortableNinePhotoLayoutCurrent == bgaNinePhotoCover){
                mImageListCover = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
                bgaNinePhotoCover.setData(mImageListCover);
            }
        }
    }


    /*
    * 上传图片
    * */
    private void httpUpImgOneByOne(String path, StringBuilder builder) {
        // Sends one file with the stored user id as a multipart post; the builder passed in
        // belongs to the group currently uploading.
        PostRequest postRequest = OkGo.post("http://server.example//yonghu/upload/uploadImg");
        postRequest.params("uid", SPHelper.getInt(MeConstant.UID, 0), new boolean[0]);
        postRequest.params("file", new File(path));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                MyLogUtils.debug("TAG", "-------本地图片  获取服务器图片 body: " + body);
                Gson gson = new Gson();
                // The body is parsed twice: first generically for code and message, then as
                // JYImgBean, only when code is 1, to read the stored image URL.
                BaseBean baseBean = gson.fromJson(body, BaseBean.class);
                int code = baseBean.getCode();
                String msg = baseBean.getMsg();
                if (code == 1) {
                    JYImgBean imgBean = gson.fromJson(body, JYImgBean.class);
                    String url = imgBean.getData().getImage();
                    // The counter doubles as the separator test: the first success appends the
                    // bare URL, and every later one puts a comma before it.
                    if (mUploadImageCount == 0) {
                        builder.append(url);
                    } else {
                        builder.append(',').append(url);
                    }

                    mUploadImageCount++;//上传完成一个图片++
                    // Once every photo of the group has succeeded, the joined string goes into the
                    // first URL field that is still empty. That is the group upLoadImages chose,
                    // because the fields only fill in that order. The first four groups call
                    // upLoadImages again for the next group; the cover group clears isUploading
                    // and saves.
                    if (mUploadImageCount == mImageListCurrent.size()) {//当上传完成的图片数量等于需要上传的图片总数
                        if (TextUtils.isEmpty(mImgUrlsSymptoms)){//判断发病症状图地址，为空进行上传
                            mImgUrlsSymptoms = builder.toString();
                            upLoadImages();
                        }else if (TextUtils.isEmpty(mImgUrlsHarm)){
                            mImgUrlsHarm = builder.toString();
                            upLoadImages();
                        }else if (TextUtils.isEmpty(mImgUrlsBefore)){
                            mImgUrlsBefore = builder.toString();
                            upLoadImages();
                        }else if (TextUtils.isEmpty(mImgUrlsAfter)){
                            mImgUrlsAfter = builder.toString();
                            upLoadImages();
                        }else if (TextUtils.isEmpty(mImgUrlsCover)){
                            mImgUrlsCover = builder.toString();
                            isUploading = false;//上传完成
                            httpSave();
                        }

                    }
                } else {
                    // A server rejection of any photo ends the publish: the message is shown, the
                    // dialog closes and isUploading is cleared. URL fields already filled stay
                    // set, so the next Send resumes at the first empty group.
                    ShowToast.ShowShorttoast(mContext, msg);
                    if (progressDialog != null) {
                        if (progressDialog.isShowing()) {
                            MyLogUtils.debug("TAG", "------- progressDialog" );
                            progressDialog.dismiss();
                        }
                    }
                    isUploading = false;//发布结束
                }
            }

            // A transport failure ends the publish the same way and shows the response's text.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        MyLogUtils.debug("TAG", "------- progressDialog" );
                        progressDialog.dismiss();
                    }
                }
                isUploading = false;//发布结束
                ShowToast.ShowShorttoast(mContext, response.toString());
            }
        });
    }

    /**
     * Posts the whole record: the text snapshots, the two selected ids (still -1 if no dialog
     * choice was made) and the five comma-joined URL strings.
     */
    private void httpSave() {
        HttpParams params = new HttpParams();
        params.put("yid", SPHelper.getInt(MeConstant.UID, 0));
        params.put("title", getPestsName);
        params.put("nongzuowu_type", cateId);
        params.put("bingchonghai_type", pestsTypeId);
        params.put("tianqi", getWeather);
        params.put("wendu", getTemperature);
        params.put("shidu", getHumidity);
        params.put("fbzz_content", getSymptoms);
        params.put("fbzz_images", mImgUrlsSymptoms);
        params.put("cswh_content", getHarm);
        params.put("cswh_images", mImgUrlsHarm);
        params.put("shangcifangan", getLastPlan);
        params.put("zhiliaofangan", getTreatmentPlan);
        params.put("zhiliaojieguo", getTreatmentResults);
        params.put("zhiliaoqian_images", mImgUrlsBefore);
        params.put("zhiliaohou_images", mImgUrlsAfter);
        params.put("image", mImgUrlsCover);

        //判断是员工还是用户     用户0是员工   --1是个人
        if ("user".equals(SPHelper.getString("loginType", ""))) {
            // A user login sends 1 and a staff login sends 0; any other login type sends no
            // identification at all.
            params.put("identification", 1);//个人
        } else if ("staff".equals(SPHelper.getString("loginType", ""))) {
            params.put("identification", 0);//员工
        }

        MyLogUtils.debug("TAG", "-------------添加病虫害---params：" + params.toString());
        PostRequest postRequest = (PostRequest) OkGo.post("http://server.example//yonghu/yuanbch/add").params(params);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                MyLogUtils.debug("TAG", "-------------添加病虫害---body：" + body);
                Gson gson = new Gson();
                BaseBean baseBean = gson.fromJson(body, BaseBean.class);
                int code = baseBean.getCode();
                String msg = baseBean.getMsg();
                // On success, other screens are told through EventBus with an EventMessage of 1
                // and "sendPests", the caller receives the result code and the screen closes.
                if (code == 1) {
                    MyUtil.mytoast(mContext, msg);
                    EventMessage eventMessage = new EventMessage(1, "sendPests");
                    EventBus.getDefault().post(eventMessage);
                    setResult(MyUrl.ResultCode_Pests_Add_Back);
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    finish();
                } else {
                    // A rejected save keeps the screen open with every URL field filled, so the
                    // next Send goes straight from upLoadImages to httpSave without uploading
                    // again.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    MyUtil.mytoast(SendPestsActivity.this, msg);
                }
            }

            // A failed save also leaves the form and the uploaded URLs as they are.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                Toast.makeText(SendPestsActivity.this, response.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Each dialog is built only when its list request returns entries and is null otherwise.
     */
    private TxtListDialog dialogPestsType;
    private TxtListDialog dialogCrops;
    /**
     * Ids chosen in the two dialogs; -1 means nothing has been chosen yet.
     */
    private int cateId = -1;
    private int pestsTypeId = -1;

    /**
     * Records which grid asked for photos so onActivityResult can route the result, then runs the
     * permission check before the picker opens.
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        if (mImageList != null) {
            mImageList.clear();
        }
        sortableNinePhotoLayoutCurrent = sortableNinePhotoLayout;

        requestCameraPermission();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        sortableNinePhotoLayout.removeItem(position);
        syncImageList(sortableNinePhotoLayout);
    }

    /**
     * Points the matching path field at the grid's own data list; a grid that is none of the five
     * changes nothing.
     */
    private void syncImageList(BGASortableNinePhotoLayout bga) {
        if (bga == bgaNinePhotoSymptoms){
            mImageListSymptoms = bga.getData();
        }else if (bga == bgaNinePhotoHarm){
            mImageListHarm = bga.getData();
        }else if (bga == bgaNinePhotoBefore){
            mImageListBefore = bga.getData();
        }else if (bga == bgaNinePhotoAfter){
            mImageListAfter = bga.getData();
        }else if (bga == bgaNinePhotoCover){
            mImageListCover = bga.getData();
        }
    }

    /**
     * Opens the preview on the grid's photos with the grid's limit. The result is routed in
     * onActivityResult by sortableNinePhotoLayoutCurrent, which this method does not set.
     */
    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(sortableNinePhotoLayout.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build();
        startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    /**
     * Opens the picker at once when read, camera and write permission are all granted. Otherwise
     * it asks for camera and write permission under request code 13, whose answer arrives in
     * onRequestPermissionsResult.
     */
    public void requestCameraPermission() {//动态权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            choicePhotoWrapper();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    13);
        }
    }


    /**
     * Tagged with PRC_PHOTO_PICKER for EasyPermissions. The picker's limit is the grid's free
     * room: a nine-photo grid holding four allows five more, and an empty cover grid allows one.
     * Photos taken with the camera go to a folder in external storage.
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

        if (EasyPermissions.hasPermissions(this, perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir) // 拍照存放路径
                    .maxChooseCount(sortableNinePhotoLayoutCurrent.getMaxItemCount() - sortableNinePhotoLayoutCurrent.getItemCount()) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build();
            startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
        } else {
            // Without the permissions, EasyPermissions shows the explanation text and asks again
            // under PRC_PHOTO_PICKER.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 13 is handled here. One denied entry in grantResults is enough to show
        // PermissionDialog instead of the picker, while an empty array leaves the flag true and
        // opens the picker.
        switch (requestCode) {
            case 13:
                boolean ispCameraPermission = true;
                for (int i = 0; i < grantResults.length; i++) {
                    Log.d("permission", "onRequestPermissionsResult: 权限请求成功，打开照相机" + grantResults[i]);
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        ispCameraPermission = false;
                        break;
                    }
                }
                if (ispCameraPermission) {
                    choicePhotoWrapper();

                } else {
                    PermissionDialog.create(this).beginPermissionDialog();
                }
                break;
        }
    }

    /**
     * Loads the crop options using the same user id and identification flag as httpSave, and turns
     * each entry of the nongzuowu array under data into a LabelBean with id and title.
     */
    private void httpGetCropsType() {
        HttpParams params = new HttpParams();
        params.put("yid", SPHelper.getInt(MeConstant.UID, 0));
        //判断是员工还是用户     用户0是员工   --1是个人
        if ("user".equals(SPHelper.getString("loginType", ""))) {
            params.put("identification", 1);//个人
        } else if ("staff".equals(SPHelper.getString("loginType", ""))) {
            params.put("identification", 0);//员工
        }

        PostRequest postRequest = (PostRequest) OkGo.post("http://server.example//yonghu/yuanbch/nongzuowu").params(params);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                MyLogUtils.debug("TAG", "------ 农作物类型 ： " + body);
                Gson gson = new Gson();
                BaseBean baseBean = gson.fromJson(body, BaseBean.class);
                int code = baseBean.getCode();
                String msg = baseBean.getMsg();
                if (code == 1) {
                    // fastjson reads the nested array while Gson only reads code and message; each
                    // element is parsed again from its string form.
                    JSONObject dataObject = JSON.parseObject(body);
                    //data中的数据
                    JSONObject _dataObject = dataObject.getJSONObject("data");
                    JSONArray cropsTypeArray = _dataObject.getJSONArray("nongzuowu");
                    List<LabelBean> cropsList = new ArrayList<>();
                    if (cropsTypeArray != null && cropsTypeArray.size() > 0) {
                        for (int i = 0; i < cropsTypeArray.size(); i++) {
                            JSONObject object = JSON.parseObject(cropsTypeArray.getString(i));
                            LabelBean labelBean = new LabelBean();
                            labelBean.setId(IfJsonNull.isObjectEmptyInt(object, "id"));
                            labelBean.setTitle(IfJsonNull.isObjectEmpty(object, "title"));
                            cropsList.add(labelBean);
                        }
                    }
                    // An empty list leaves dialogCrops null, so the crop row stays inert. The
                    // listener stores the chosen id in cateId and shows its title, which is the
                    // text Send checks.
                    if (cropsList.size() > 0) {
                        dialogCrops = TxtListDialog.newInstance(cropsList, "农作物类型");
                        dialogCrops.setOnlisten(position -> {

                            cateId = cropsList.get(position).getId();
                            txtCropsName.setText(cropsList.get(position).getTitle());
                        });

                    }
                } else {
                    MyUtil.mytoast(SendPestsActivity.this, msg);
                }
            }

            // A failed load only shows a toast; nothing here retries it, so the dialog stays null.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Toast.makeText(SendPestsActivity.this, response.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /*
     * 获取病虫害类型
     * */
    private void httpGetPestaType() {
        // Same steps as httpGetCropsType for the other option list: it reads the bingchnghai array
        // under data and fills dialogPestsType and pestsTypeId.
        HttpParams params = new HttpParams();
        params.put("yid", SPHelper.getInt(MeConstant.UID, 0));
        //判断是员工还是用户     用户0是员工   --1是个人
        if ("user".equals(SPHelper.getString("loginType", ""))) {
            params.put("identification", 1);//个人
        } else if ("staff".equals(SPHelper.getString("loginType", ""))) {
            params.put("identification", 0);//员工
        }

        PostRequest postRequest = (PostRequest) OkGo.post("http://server.example//yonghu/yuanbch/bingchnghai").params(params);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                MyLogUtils.debug("TAG", "------ 病虫害类型 ： " + body);
                Gson gson = new Gson();
                BaseBean baseBean = gson.fromJson(body, BaseBean.class);
                int code = baseBean.getCode();
                String msg = baseBean.getMsg();
                if (code == 1) {
                    JSONObject dataObject = JSON.parseObject(body);
                    //data中的数据
                    JSONObject _dataObject = dataObject.getJSONObject("data");
                    JSONArray pestaTypeArray = _dataObject.getJSONArray("bingchnghai");
                    List<LabelBean> pestaTypeList = new ArrayList<>();
                    if (pestaTypeArray != null && pestaTypeArray.size() > 0) {
                        for (int i = 0; i < pestaTypeArray.size(); i++) {
                            JSONObject object = JSON.parseObject(pestaTypeArray.getString(i));
                            LabelBean labelBean = new LabelBean();
                            labelBean.setId(IfJsonNull.isObjectEmptyInt(object, "id"));
                            labelBean.setTitle(IfJsonNull.isObjectEmpty(object, "title"));
                            pestaTypeList.add(labelBean);
                        }
                    }
                    // Same rule: with no entries there is no dialog, and a choice sets pestsTypeId
                    // and the text shown in txtPestsType.
                    if (pestaTypeList.size() > 0) {
                        dialogPestsType = TxtListDialog.newInstance(pestaTypeList, "病虫害类型");
                        dialogPestsType.setOnlisten(position -> {

                            pestsTypeId = pestaTypeList.get(position).getId();
                            txtPestsType.setText(pestaTypeList.get(position).getTitle());
                        });

                    }
                } else {
                    MyUtil.mytoast(SendPestsActivity.this, msg);
                }
            }

            // Handles failure the same way as the crop list: a toast, and the dialog stays null.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Toast.makeText(SendPestsActivity.this, response.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
