/*
 * Collects a lab-trial entry: a title, a crop type chosen from a server-loaded list, before and
 * after descriptions, a treatment plan, and three photo groups (before, after, cover). Each photo
 * grid reports taps through the Delegate callbacks, which open the picker or previewer, and
 * onActivityResult copies the grid contents back into the list fields. On send, the fields are
 * validated and the photo groups are uploaded in a fixed order: before, then after, then cover.
 * The upload callbacks store each group's joined URL string and re-enter upLoadImages, which
 * finally calls httpSave to submit the form.
 */
package com.eltavex.usermanage.experiment;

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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is the Delegate for all three photo grids, so every grid callback must first tell
 * which grid fired before it touches a list field.
 */
public class SendExperimentActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_menu)
    TextView toolbarMenu;
    @BindView(R.id.txtCropsName)
    TextView txtCropsName;
    @BindView(R.id.llCropsName)
    LinearLayout llCropsName;
    @BindView(R.id.edtTitle)
    EditText edtTitle;
    @BindView(R.id.bgaNinePhotoBefore)
    BGASortableNinePhotoLayout bgaNinePhotoBefore;
    @BindView(R.id.edtBefore)
    EditText edtBefore;
    @BindView(R.id.bgaNinePhotoAfter)
    BGASortableNinePhotoLayout bgaNinePhotoAfter;
    @BindView(R.id.edtAfter)
    EditText edtAfter;
    @BindView(R.id.bgaNinePhotoCover)
    BGASortableNinePhotoLayout bgaNinePhotoCover;
    @BindView(R.id.edtTreatmentPlan)
    EditText edtTreatmentPlan;
    @BindView(R.id.btnSend)
    Button btnSend;

    /**
     * Stays null until httpGetCropsType receives a non-empty crop list, so tapping the crop row
     * before that does nothing.
     */
    private TxtListDialog dialogCrops;//农作物类型
    public ProgressDialog progressDialog;//网络请求dialog
    /**
     * Set only in onClickAddNinePhotoItem, and compared by identity in choicePhotoWrapper and
     * onActivityResult to decide which grid a result belongs to.
     */
    private BGASortableNinePhotoLayout sortableNinePhotoLayoutCurrent;//当前的控件

    public static final int RC_CHOOSE_PHOTO = 1;//图片选择
    public static final int RC_PHOTO_PREVIEW = 2;//图片编辑
    private ArrayList<String> mImageList = null;
    private ArrayList<String> mImageListCurrent = null;//当前gridview的list
    /**
     * Null until the first pick or delete on that grid; after that it holds the grid's whole list
     * as read back through getData.
     */
    private ArrayList<String> mImageListBefore = null;//使用前
    private ArrayList<String> mImageListAfter = null;//使用后
    private ArrayList<String> mImageListCover = null;//封面

    private String mImgUrlsCurrent = "";//当前gridview上传成功后返回的图片链接
    /**
     * An empty string means this group has not been uploaded yet. upLoadImages checks these three
     * fields in order to find the next group, so a resend after a failure resumes from the first
     * empty one.
     */
    private String mImgUrlsBefore = "";//使用前
    private String mImgUrlsAfter = "";//使用后
    private String mImgUrlsCover = "";//封面

    private String getTitle = "";//标题
    private String getCropsName = "";//作物名称
    private String getBefore = "";//使用前
    private String getTreatmentPlan = "";//实验方案
    private String getAfter = "";//使用后

    /**
     * Counts successful responses in the current group's round; the round ends when it equals
     * mUploadedImages.length.
     */
    private int mUploadImageCount = 0;//上传的图片数量
    /**
     * One slot per image of the current group, filled by response index, so the joined URLs follow
     * grid order whatever order the responses arrive in.
     */
    private String[] mUploadedImages = null;//当前gridview上传成功后返回的图片链接（按选择顺序）
    private int mUploadIndex = 0;//当前gridview上传图片的序号
    /**
     * Set true when a group's round starts, and cleared on an upload failure or once the cover
     * group finishes. The send button is refused while it is true.
     */
    private boolean isUploading = false;//是否正在上传

    private SendExperimentActivity mContext = null;
    /**
     * The crop id sent as nongzuowu_type; it is -1 until an item is picked in dialogCrops.
     */
    private int getId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_experiment);
        ButterKnife.bind(this);
        mContext = this;
        initNormal();

        // Loaded at start so dialogCrops exists before the user taps the crop row.
        httpGetCropsType();//农作物类型
    }

    @Override
    public void initNormal() {
        toolbarTitle.setText("添加");

        setInitBga(bgaNinePhotoBefore);
        setInitBga(bgaNinePhotoAfter);
        // The cover grid allows one photo; the before and after grids get 9 through setInitBga.
        bgaNinePhotoCover.setMaxItemCount(1);//bgaNinePhotoCover默认是设置为1，而其他的默认是9
        bgaNinePhotoCover.setEditable(true);
        bgaNinePhotoCover.setPlusEnable(true);
        bgaNinePhotoCover.setSortable(true);
        bgaNinePhotoCover.setDelegate(this);
    }

    /**
     * Makes a grid editable, sortable and able to show its plus tile, and routes its taps to this
     * activity.
     */
    private void setInitBga(BGASortableNinePhotoLayout bga) {
        bga.setMaxItemCount(9);
        bga.setEditable(true);
        bga.setPlusEnable(true);
        bga.setSortable(true);
        bga.setDelegate(this);
    }

    @OnClick({R.id.iv_back, R.id.llCropsName, R.id.btnSend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.llCropsName://农作物类型
                // The dialog is only built once crops have loaded; until then the tap is ignored.
                if (null != dialogCrops) {
                    dialogCrops.show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.btnSend:
                // Blocks a second send while a group upload is running, which would otherwise
                // reset the counters and index of the round in progress.
                if (isUploading) {
                    ShowToast.ShowShorttoast(this, "正在发布，请稍候...");
                    return;
                }

                // The checks run in the order title, crop, before text, plan, after text, then the
                // before, after and cover photos. The first failure shows a toast and returns, so
                // nothing is uploaded until every check passes.
                getTitle = edtTitle.getText().toString();
                if (TextUtils.isEmpty(getTitle)) {
                    ShowToast.ShowShorttoast(this, "请输入实验室图标题！");
                    return;
                }

                getCropsName = txtCropsName.getText().toString();
                if (TextUtils.isEmpty(getCropsName)) {
                    ShowToast.ShowShorttoast(this, "请选择农作物类型！");
                    return;
                }

                getBefore = edtBefore.getText().toString();
                if (TextUtils.isEmpty(getBefore)) {
                    ShowToast.ShowShorttoast(this, "请输入使用前描述！");
                    return;
                }

                getTreatmentPlan = edtTreatmentPlan.getText().toString();
                if (TextUtils.isEmpty(getTreatmentPlan)) {
                    ShowToast.ShowShorttoast(this, "请输入实验方案！");
                    return;
                }

                getAfter = edtAfter.getText().toString();
                if (TextUtils.isEmpty(getAfter)) {
                    ShowToast.ShowShorttoast(this, "请输入使用后描述！");
                    return;
                }

                if (mImageListBefore == null || mImageListBefore.size() <= 0) {
                    ShowToast.ShowShorttoast(this, "请上传使用前图片!");
                    return;
                }

                if (mImageListAfter == null || mImageListAfter.size() <= 0) {
                    ShowToast.ShowShorttoast(this, "请上传使用后图片!");
                    return;
                }

                if (mImageListCover == null || mImageListCover.size() <= 0) {
                    ShowToast.ShowShorttoast(this, "请上传封面图片!");
                    return;
                }

                // ProgressDialog.show creates the dialog and already displays it. Later sends
                // reuse the same instance and call show() again.
                if (null == progressDialog) {
                    progressDialog = ProgressDialog.show(mContext, "", "正在发布，请稍等...", true, false);
                } else if (progressDialog.isShowing()) {
                    progressDialog.setTitle("");
                    progressDialog.setMessage("正在发布，请稍等。。。");
                }
                // From here the chain of upload callbacks ends either in httpSave or in a
                // dismissed dialog with an error toast.
                progressDialog.show();

                //执行上传任务
                upLoadImages();
                break;
        }
    }

    /**
     * 循环上传图片
     */
    private void upLoadImages() {
        // Picks the first group whose URL string is still empty. Each finished round fills one
        // string and calls back into this method, so the groups go before, after, cover, and then
        // the form is saved.
        if (TextUtils.isEmpty(mImgUrlsBefore)) {//使用前
            mImageListCurrent = mImageListBefore;
            mImgUrlsCurrent = mImgUrlsBefore;
        } else if (TextUtils.isEmpty(mImgUrlsAfter)) {//使用后
            mImageListCurrent = mImageListAfter;
            mImgUrlsCurrent = mImgUrlsAfter;
        } else if (TextUtils.isEmpty(mImgUrlsCover)) {//封面
            mImageListCurrent = mImageListCover;
            mImgUrlsCurrent = mImgUrlsCover;
        } else {
            // Reached when all three URL strings are filled, for example on a resend after
            // httpSave failed, so the images are not uploaded again.
            httpSave();
            return;
        }

        // A new round resets the counter and the index, and allocates a result array sized to the
        // group. For 3 photos, the indices are 0, 1 and 2, and the round completes on the third
        // success.
        isUploading = true;
        mUploadImageCount = 0;
        mUploadIndex = 0;
        mUploadedImages = new String[mImageListCurrent.size()];
        StringBuilder sb = new StringBuilder();

        // All requests of the group are started at once; completion is detected in the callbacks,
        // not here.
        for (int i = 0; i < mImageListCurrent.size(); i++) {
            httpUpImgOneByOne(mImageListCurrent.get(i), sb);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyLogUtils.debug("TAG", "------1------mImageListBefore: " + mImageListBefore);

        // A pick result appends the new photos to the current grid. The list field is then re-read
        // from the grid so it holds all of the grid's photos, not just the new batch.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            if (sortableNinePhotoLayoutCurrent == bgaNinePhotoBefore) {
                mImageListBefore = BGAPhotoPickerActivity.getSelectedPhotos(data);
                bgaNinePhotoBefore.addMoreData(mImageListBefore);
                mImageListBefore = bgaNinePhotoBefore.getData();
            } else if (sortableNinePhotoLayoutCurrent == bgaNinePhotoAfter) {
                mImageListAfter = BGAPhotoPickerActivity.getSelectedPhotos(data);
                bgaNinePhotoAfter.addMoreData(mImageListAfter);
                mImageListAfter = bgaNinePhotoAfter.getData();
            } else if (sortableNinePhotoLayoutCurrent == bgaNinePhotoCover) {
                mImageListCover = BGAPhotoPickerActivity.getSelectedPhotos(data);
                bgaNinePhotoCover.addMoreData(mImageListCover);
                mImageListCover = bgaNinePhotoCover.getData();
            }
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            if (sortableNinePhotoLayoutCurrent == bgaNinePhotoBefore) {
                mImageListBefore = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
                bgaNinePhotoBefore.setData(mImageListBefore);
            } else if (sortableNinePhotoLayoutCurrent == bgaNinePhotoAfter) {
                mImageListAfter = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
                bgaNinePhotoAfter.setData(mImageListAfter);
            } else if (sortableNinePhotoLayoutCurrent == bgaNinePhotoCover) {
                mImageListCover = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
                bgaNinePhotoCover.setData(mImageListCover);
            }
        }
        MyLogUtils.debug("TAG", "------2------mImageListBefore: " + mImageListBefore);
        MyLogUtils.debug("TAG", "------3------mImageListBefore: " + (mImageListBefore == null ? 0 : mImageListBefore.size()));
    }

    /**
     * 上传服务器【多图】
     */
    private void httpUpImg(String imgurl) {
        // Sends every path in mImageListBefore as repeated files[] parts in one request, and shows
        // the server message when the code is not 1.
        PostRequest postRequest = OkGo.post("http://app.example//yonghu/upload/uploadImages");
        for (int i = 0; i < mImageListBefore.size(); i++) {
            postRequest.params("files[]", new File(mImageListBefore.get(i)));
        }
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                MyLogUtils.debug("TAG", "-------本地图片--获取服务器图片【多图】 body: " + body);

                Gson gson = new Gson();
                BaseBean baseBean = gson.fromJson(body, BaseBean.class);
                int CODE = baseBean.getCode();
                String MSG = baseBean.getMsg();

                // The code checks treat a code of 1 as success.
                if (CODE != 1) {
                    MyUtil.mytoast(mContext, MSG);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                MyUtil.mytoast(mContext, response.body());
            }
        });
    }

    /**
     * 图片上传
     */
    private void httpUpImgOneByOne(String imgurl, final StringBuilder sb) {
        // The post-increment gives each call its own slot: calls 0, 1 and 2 get indices 0, 1 and
        // 2, while mUploadIndex ends at 3.
        final int index = mUploadIndex++;
        // The array of the round in progress is captured here, so each response writes into the
        // array it was started for.
        final String[] images = mUploadedImages;
        PostRequest postRequest = OkGo.post("http://app.example//yonghu/upload/uploadImg");
        postRequest.params("uid", SPHelper.getInt(MeConstant.UID, 0));
        postRequest.params("file", new File(imgurl));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                MyLogUtils.debug("TAG", "-------本地图片  获取服务器图片 body: " + body);

                Gson gson = new Gson();
                BaseBean baseBean = gson.fromJson(body, BaseBean.class);
                int CODE = baseBean.getCode();
                String MSG = baseBean.getMsg();
                // On success, the returned image URL goes into this request's slot. The group's
                // round ends only when every slot has a success.
                if (CODE == 1) {
                    JYImgBean jyImgBean = new Gson().fromJson(body, JYImgBean.class);
                    JYImgBean.DataBean data = jyImgBean.getData();
                    String image = data.getImage();

                    images[index] = image;
                    mUploadImageCount++;

                    //如果已经上传完毕
                    if (mUploadImageCount == images.length) {
                        // sb is created fresh in each upLoadImages call, so it holds only this
                        // group's URLs, for example "u0,u1,u2" for three images.
                        sb.append(TextUtils.join(",", images));
                        // The same emptiness order as in upLoadImages picks which group just
                        // finished. The before and after groups continue to the next group, and
                        // the cover group ends the uploads.
                        if (TextUtils.isEmpty(mImgUrlsBefore)) {//使用前
                            mImgUrlsBefore = sb.toString();
                            upLoadImages();
                        } else if (TextUtils.isEmpty(mImgUrlsAfter)) {//使用后
                            mImgUrlsAfter = sb.toString();
                            upLoadImages();
                        } else if (TextUtils.isEmpty(mImgUrlsCover)) {//封面
                            mImgUrlsCover = sb.toString();
                            // Cleared before httpSave, so a failed save allows a resend. That
                            // resend then goes straight to httpSave because all three URL strings
                            // are filled.
                            isUploading = false;

                            //执行提交信息任务
                            httpSave();
                        }
                    }

                } else {
                    // A non-1 code stops the chain: the dialog is closed and isUploading is
                    // cleared. Groups that already have URLs keep them for the next send.
                    ShowToast.ShowShorttoast(mContext, MSG);
                    if (null != progressDialog && progressDialog.isShowing()) {
                        MyLogUtils.debug("TAG", "------- progressDialog");
                        progressDialog.dismiss();
                    }
                    isUploading = false;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A transport error is handled like a rejected upload: the dialog is closed and
                // sending is allowed again.
                if (null != progressDialog && progressDialog.isShowing()) {
                    MyLogUtils.debug("TAG", "------- progressDialog");
                    progressDialog.dismiss();
                }
                isUploading = false;
                ShowToast.ShowShorttoast(mContext, response.toString());
            }
        });
    }

    /**
     * 提交信息
     */
    private void httpSave() {
        // Sends the uid as yid, the form texts, the crop id and the three comma-joined URL
        // strings.
        HttpParams params = new HttpParams();
        params.put("yid", SPHelper.getInt(MeConstant.UID, 0));
        params.put("title", getTitle);
        params.put("nongzuowu_type", getId);
        params.put("syq_content", getBefore);
        params.put("syq_images", mImgUrlsBefore);
        params.put("syh_content", getAfter);
        params.put("syh_images", mImgUrlsAfter);
        params.put("shiyanfangan", getTreatmentPlan);
        params.put("image", mImgUrlsCover);
        //如果是用户登录
        if ("user".equals(SPHelper.getString("loginType", ""))) {
            // identification is 1 for a user login and 0 for a staff login, and is left out for
            // any other loginType.
            params.put("identification", 1);
            //如果是员工登录
        } else if ("staff".equals(SPHelper.getString("loginType", ""))) {
            params.put("identification", 0);
        }
        // Posted as form parameters.
        PostRequest postRequest = OkGo.post("http://app.example//yonghu/yuansys/add").params(params);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                MyLogUtils.debug("TAG", "-------------添加实验室图---body：" + body);

                Gson gson = new Gson();
                BaseBean baseBean = gson.fromJson(body, BaseBean.class);
                int CODE = baseBean.getCode();
                String MSG = baseBean.getMsg();

                // On success, an EventMessage tagged sendExperiment is posted on the default
                // EventBus for any subscriber before the screen finishes.
                if (CODE == 1) {
                    MyUtil.mytoast(mContext, MSG);
                    EventMessage messageEvent = new EventMessage(1, "sendExperiment");
                    EventBus.getDefault().post(messageEvent);
                    finish();
                } else {
                    MyUtil.mytoast(SendExperimentActivity.this, MSG);
                    // On failure, the uploaded URL strings are kept, so only the save step runs on
                    // the next send.
                    if (null != progressDialog && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (null != progressDialog && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(SendExperimentActivity.this, response.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        if (mImageList != null) {
            mImageList.clear();
        }

        // Remembers which grid asked for photos, so the picker limit and the result can be matched
        // to it.
        sortableNinePhotoLayoutCurrent = sortableNinePhotoLayout;
        // 申请相机和内存卡的权限
        requestCameraPermission();
    }


    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // After removing the item, the list field is re-read from that grid, so the send checks
        // see the current count.
        sortableNinePhotoLayout.removeItem(position);
        if (sortableNinePhotoLayout == bgaNinePhotoBefore) {
            mImageListBefore = bgaNinePhotoBefore.getData();
        } else if (sortableNinePhotoLayout == bgaNinePhotoAfter) {
            mImageListAfter = bgaNinePhotoAfter.getData();
        } else if (sortableNinePhotoLayout == bgaNinePhotoCover) {
            mImageListCover = bgaNinePhotoCover.getData();
        }
    }


    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the previewer on the tapped photo with the grid's list, which counts as both
        // previewed and selected. The choose limit is the grid's own maximum.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                // 预览的照片
                .previewPhotos(models)
                // 所有已选中的照片
                .selectedPhotos(models)
                // 最多可选择照片的个数
                .maxChooseCount(sortableNinePhotoLayout.getMaxItemCount())
                // 当前预览照片的位置
                .currentPosition(position)
                .isFromTakePhoto(false)
                .build(), RC_PHOTO_PREVIEW);
    }


    /**
     * No list field is refreshed here.
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int
            toPosition, ArrayList<String> models) {
    }

    /**
     * The picker opens only when all three permissions are already granted. Otherwise camera and
     * write-storage are requested with code 13, and the picker opens later from
     * onRequestPermissionsResult.
     */
    public void requestCameraPermission() {
        //检查权限  如果没有授权，则申请授权，有则直接打开图片选择
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            choicePhotoWrapper();
        } else {
            //申请相机权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 13);
        }
    }

    private void choicePhotoWrapper() {
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
        // The picker limit is the grid's remaining room. The cover grid with 0 photos allows 1 − 0
        // = 1, and a before grid holding 4 allows 9 − 4 = 5.
        startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                // 拍照后照片的存放目录，如果不传递该参数的话就没有拍照功能
                .cameraFileDir(takePhotoDir)
                // 当前还可选择的照片张数
                .maxChooseCount(sortableNinePhotoLayoutCurrent.getMaxItemCount() - sortableNinePhotoLayoutCurrent.getItemCount())
                // 当前已选中的照片
                .selectedPhotos(null)
                // 滚动列表时是否暂停加载图片
                .pauseOnScroll(false)
                .build(), RC_CHOOSE_PHOTO);
    }

    /**
     * 申请相机权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //接收相机权限代码为13
        if (requestCode == 13) {
            //权限通过吧变量设置为true
            boolean permiss = true;
            // Any non-granted entry stops the loop and leads to the permission dialog. An empty
            // result array leaves permiss true and opens the picker.
            for (int i = 0; i < grantResults.length; i++) {
                Log.d("permission", "onRequestPermissionsResult: 权限请求成功，打开照相机" + grantResults[i]);
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    //权限没有通过
                    permiss = false;
                    break;
                }
            }
            // Uses the same picker entry point as an already-granted check.
            if (permiss) {
                //权限都通过啦
                choicePhotoWrapper();
            } else {
                // Shown when any requested permission was denied.
                PermissionDialog.create(this).beginPermissionDialog();
            }
        }
    }

    /**
     * 农作物类型
     */
    private void httpGetCropsType() {
        // The identification parameter follows the same user/staff rule as in httpSave.
        HttpParams params = new HttpParams();
        //如果是用户登录
        if ("user".equals(SPHelper.getString("loginType", ""))) {
            params.put("identification", 1);
            //如果是员工登录
        } else if ("staff".equals(SPHelper.getString("loginType", ""))) {
            params.put("identification", 0);
        }
        PostRequest postRequest = OkGo.post("http://app.example//yonghu/wenda/nongzuowu").params(params);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                MyLogUtils.debug("TAG", "------ 农作物类型 ： " + body);

                Gson gson = new Gson();
                BaseBean baseBean = gson.fromJson(body, BaseBean.class);
                int CODE = baseBean.getCode();
                String MSG = baseBean.getMsg();

                // Reads data.nongzuowu from the raw body with fastjson, since BaseBean only
                // supplies the code and message.
                if (CODE == 1) {
                    JSONObject jsonObject = JSON.parseObject(body);
                    JSONObject data = jsonObject.getJSONObject("data");
                    JSONArray nongzuowu = data.getJSONArray("nongzuowu");

                    List<LabelBean> beanList = new ArrayList<>();

                    if (nongzuowu != null && nongzuowu.size() > 0) {
                        for (int i = 0; i < nongzuowu.size(); i++) {
                            // Each array entry is re-parsed as an object, and its id and title are
                            // read through the IfJsonNull helpers.
                            JSONObject jsonObject1 = JSON.parseObject(nongzuowu.getString(i));
                            LabelBean labelBean = new LabelBean();
                            labelBean.setId(IfJsonNull.isObjectEmptyInt(jsonObject1, "id"));
                            labelBean.setTitle(IfJsonNull.isObjectEmpty(jsonObject1, "title"));
                            beanList.add(labelBean);
                        }
                    }

                    // An empty crop list leaves dialogCrops null, so the crop row stays inert.
                    if (beanList.size() > 0) {
                        dialogCrops = TxtListDialog.newInstance(beanList, "农作物类型");
                        // Picking a crop stores its id for httpSave and shows its title, and that
                        // title is the text the send check reads.
                        dialogCrops.setOnlisten(position -> {
                            getId = beanList.get(position).getId();
                            txtCropsName.setText(beanList.get(position).getTitle());
                        });
                    }
                } else {
                    MyUtil.mytoast(mContext, MSG);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed crop request leaves dialogCrops null, so the crop row cannot be filled
                // in this session.
                ShowToast.ShowShorttoast(mContext, response.toString());
            }
        });
    }
}
