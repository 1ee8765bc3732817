/*
 * Screen for posting a question: the user types text, picks up to nine photos in a sortable grid
 * and chooses a crop type, and sending uploads every photo before posting the joined image URLs
 * with the text and crop id. onCreate binds the views, configures the grid and fetches the crop
 * list, which builds the dialog that sets getId. The send button checks text, photos and crop in
 * that order, shows a progress dialog and calls upLoadImages. Each upload reply raises a shared
 * counter, and the reply that brings it up to the photo count triggers httpSave. The photo list,
 * joined URLs, counter, upload flag and batch builder are shared by the click handler, the picker
 * results and the network callbacks.
 */
package com.eltavex.usermanage.question;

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
import com.eltavex.usermanage.dyh.tool.IfJsonNull;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.dyh.tool.PermissionDialog;
import com.eltavex.usermanage.dyh.tool.ShowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SendQuestionActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_menu)
    TextView toolbarMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edtCxt)
    EditText edtCxt;
    @BindView(R.id.llCropsName)
    LinearLayout llCropsName;
    @BindView(R.id.txtCropsName)
    TextView txtCropsName;
    @BindView(R.id.bgaNinePhoto)
    BGASortableNinePhotoLayout bgaNinePhoto;
    @BindView(R.id.btnSend)
    Button btnSend;

    /**
     * Request codes that let onActivityResult tell a picker result from a preview result.
     */
    public static final int RC_CHOOSE_PHOTO = 1;
    public static final int RC_PHOTO_PREVIEW = 2;

    /**
     * Local paths of the photos to upload, resynced from the grid after each pick, preview or
     * delete; null until the first pick, which send treats as no photos.
     */
    private ArrayList<String> mImageList = null;
    /**
     * Comma-joined server URLs of the last finished upload batch; reset to empty whenever the
     * photo set changes, so the next send uploads again.
     */
    private String mImgUrls = "";
    /**
     * Selected crop id; -1 means none chosen and blocks sending.
     */
    private int getId = -1;
    /**
     * Text captured when send is pressed and read later by httpSave.
     */
    private String getContent = "";

    /**
     * Created on the first send and reused for later sends.
     */
    public ProgressDialog progressDialog;

    /**
     * Counts successful replies of the current batch; upLoadImages also compares it with the list
     * size to tell whether mImgUrls covers every photo.
     */
    private int mUploadImageCount = 0;      // 发布图片数量
    /**
     * Set when a batch starts and cleared when it completes or a reply fails; while set, pressing
     * send only shows a toast.
     */
    private boolean isUploading = false;    // 是否正在上传中
    /**
     * Builder of the batch now uploading; replies carrying another builder belong to an older batch.
     */
    private StringBuilder mBatchBuilder = null;

    /**
     * Stays null until the crop list loads with at least one entry.
     */
    private TxtListDialog dialogCrops;
    private SendQuestionActivity mContext = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_question);
        ButterKnife.bind(this);
        mContext = this;
        initNormal();
        // The crop list is fetched once per creation; until it arrives, tapping the crop row does
        // nothing.
        httpGetCropsType();
    }

    @Override
    public void initNormal() {
        toolbarTitle.setText("发布问题");
        // Looks up the same view ButterKnife already bound to this field.
        bgaNinePhoto = (BGASortableNinePhotoLayout) findViewById(R.id.bgaNinePhoto);
        // This limit also caps how many photos the picker may return, through choicePhotoWrapper.
        bgaNinePhoto.setMaxItemCount(9);        // 限制最大的图片数
        bgaNinePhoto.setEditable(true);         // 是否可编辑
        bgaNinePhoto.setPlusEnable(true);       // 是否可以点击追加图片的按钮
        bgaNinePhoto.setSortable(true);         // 是否可以拖拽排序
        bgaNinePhoto.setDelegate(this);         // 设置拖拽排序控件的代理
    }


    @OnClick({R.id.iv_back, R.id.llCropsName, R.id.btnSend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.llCropsName:
                if (dialogCrops != null) {
                    dialogCrops.show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.btnSend:
                // Blocks a second send while a batch is still uploading.
                if (!isUploading) {
                    getContent = edtCxt.getText().toString();
                    // Checks run in order text, photos, crop, and the first failure shows its
                    // toast and stops.
                    if (TextUtils.isEmpty(getContent)) {
                        ShowToast.ShowShorttoast(SendQuestionActivity.this, "请输入问题内容！");
                        return;
                    }
                    if (mImageList == null || mImageList.size() <= 0) {
                        ShowToast.ShowShorttoast(SendQuestionActivity.this, "请上传图片!");
                        return;
                    }
                    if (getId == -1) {
                        ShowToast.ShowShorttoast(SendQuestionActivity.this, "请选择农作物类型!");
                        return;
                    }
                    if (progressDialog == null) {
                        // Indeterminate and not cancelable, so the back key cannot close it while
                        // publishing.
                        progressDialog = ProgressDialog.show(mContext, "", "正在发布，请稍等...", true, false);
                    } else if (progressDialog.isShowing()) {
                        progressDialog.setTitle("");
                        progressDialog.setMessage("正在发布，请稍等。。。");
                    }

                    progressDialog.show();

                    upLoadImages();
                } else {
                    ShowToast.ShowShorttoast(SendQuestionActivity.this, "正在发布，请稍候...");
                }
                break;
        }
    }


    /**
     * 上传图片
     */
    private void upLoadImages() {
        if (mImageList != null && mImageList.size() > 0) {
            // Non-empty URLs with a count equal to the list size mean the same photos were already
            // uploaded (for example when an earlier save failed), so it saves without uploading
            // again.
            if (!TextUtils.isEmpty(mImgUrls) && mUploadImageCount == mImageList.size()) {
                httpSave();
            } else {
                isUploading = true;
                mUploadImageCount = 0;

                // Each batch gets its own builder, stored in mBatchBuilder so replies from an
                // earlier batch can be recognised and dropped.
                StringBuilder imageBuilder = new StringBuilder();
                mBatchBuilder = imageBuilder;

                // All requests start at once and replies may come back in any order, so URLs are
                // joined in reply order rather than list order.
                for (int i = 0; i < mImageList.size(); i++) {
                    String img = mImageList.get(i);
                    httpUpImg(img, imageBuilder);
                }
            }
        }
    }


    /**********************  选择照片上传图片   ***********************/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            // New picks are appended to the grid, and mImageList then takes the grid's whole list
            // so both stay in step.
            bgaNinePhoto.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
            // 与九宫格中显示的全部图片保持一致
            mImageList = bgaNinePhoto.getData();
            mImgUrls = "";
            MyLogUtils.debug("-------------------RC_CHOOSE_PHOTO 图片size: " + mImageList.size());
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            // The preview screen returns the photos still selected, which replace both the list
            // and the grid.
            mImageList = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
            bgaNinePhoto.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
            mImgUrls = "";
            MyLogUtils.debug("-------------------RC_PHOTO_PREVIEW 图片size: " + mImageList.size());
        }
    }

    /**
     * 逐一上传本地图片
     */
    private void httpUpImg(String img, StringBuilder imgBuilder) {
        PostRequest<String> postRequest = OkGo.<String>post("http://app.example//yonghu/upload/uploadImg");
        // 自己的本地图片文件
        File file = new File(img);
        // Sent as a multipart form field named "file".
        postRequest.params("file", file);

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A reply whose builder is no longer the current batch belongs to an older send
                // and is ignored.
                if (imgBuilder != mBatchBuilder) {
                    return;
                }
                String body = response.body();
                MyLogUtils.debug("TAG", "-------本地图片  获取服务器图片 body: " + body);
                // Parsed first as BaseBean to read code and message; code 1 means the upload
                // succeeded.
                BaseBean bean = new Gson().fromJson(body, BaseBean.class);
                int code = bean.getCode();
                String msg = bean.getMsg();
                if (code == 1) {
                    JYImgBean imgBean = new Gson().fromJson(body, JYImgBean.class);
                    // 存放服务器图片
                    String imgUrl = imgBean.getData().getImage();

                    // The first URL is appended bare and later ones get a leading comma; URLs a,
                    // b, c give "a,b,c".
                    if (mUploadImageCount == 0) {
                        imgBuilder.append(imgUrl);
                    } else {
                        imgBuilder.append(",").append(imgUrl);
                    }

                    // 发布图片数量+1
                    mUploadImageCount += 1;

                    MyLogUtils.debug("TAG", "-----------------mImageList.size(): " + mImageList.size());
                    MyLogUtils.debug("TAG", "-----------------mUploadImageCount: " + mUploadImageCount);

                    // With three photos, the third successful reply makes the count 3, equal to
                    // the list size, so the URLs are stored and the save starts.
                    if (mUploadImageCount == mImageList.size()) {
                        mImgUrls = imgBuilder.toString();
                        isUploading = false;
                        httpSave();
                    }
                } else {
                    // On a failed upload the dialog closes and isUploading is cleared so the user
                    // can retry; mImgUrls stays empty, so the retry starts a fresh batch.
                    ShowToast.ShowShorttoast(mContext, msg);
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    isUploading = false;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A transport error also closes the dialog and clears the flag, allowing another
                // send.
                if (progressDialog != null && progressDialog.isShowing()) {
                    MyLogUtils.debug("TAG", "------- progressDialog");
                    progressDialog.dismiss();
                }
                isUploading = false;
                ShowToast.ShowShorttoast(mContext, response.toString());
            }
        });

    }

    /**
     * 保存
     */
    private void httpSave() {
        HttpParams params = new HttpParams();
        String urls = "";
        // The stored login type picks the endpoint and the name of the id parameter ("uid" for
        // users, "yid" for staff); both take the stored UID, defaulting to 0.
        if ("user".equals(SPHelper.getString("loginType", ""))) {
            // 普通用户
            urls = "http://app.example//yonghu/wenda/add";
            params.put("uid", SPHelper.getInt(MeConstant.UID, 0));
        } else if ("staff".equals(SPHelper.getString("loginType", ""))) {
            // 员工
            urls = "http://app.example//yonghu/yuanwd/add";
            params.put("yid", SPHelper.getInt(MeConstant.UID, 0));
        }
        params.put("content", getContent);
        params.put("nongzuowu_type", getId);
        // The comma-joined URL list built by httpUpImg.
        params.put("images", mImgUrls);
        PostRequest<String> postRequest = OkGo.post(urls);
        postRequest.params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                String body = response.body();
                MyLogUtils.debug("TAG", "-------------发布问答---body：" + body);
                BaseBean bean = new Gson().fromJson(body, BaseBean.class);
                int code = bean.getCode();
                String msg = bean.getMsg();
                if (code == 1) {
                    MyUtil.mytoast(SendQuestionActivity.this, msg);
                    Intent intent = new Intent();
                    // Result code 25 tells the calling screen that the question was posted before
                    // this screen closes.
                    setResult(25, intent);
                    finish();
                } else {
                    // On a failed save the screen stays open and mImgUrls is kept, so the next
                    // send skips the upload and saves again directly.
                    MyUtil.mytoast(SendQuestionActivity.this, msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(SendQuestionActivity.this, response.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**********************  添加图片及动态权限   ***********************/

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Adding a photo always goes through the permission check first.
        requestCameraPermission();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // After removal the list is resynced from the grid and the joined URLs cleared, since they
        // no longer match the photos.
        bgaNinePhoto.removeItem(position);
        // 删除后同步待上传的图片
        mImageList = bgaNinePhoto.getData();
        mImgUrls = "";
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The current photos serve as both preview set and selection; the edited selection comes
        // back with RC_PHOTO_PREVIEW.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(sortableNinePhotoLayout.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build(), RC_PHOTO_PREVIEW);
    }

    /**
     * 请求相机权限
     */
    public void requestCameraPermission() {
        int permissionCheck_read = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionCheck_camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int permissionCheck_write = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // If any of the three checks fails, permissions are requested with code 13, and the answer
        // arrives in onRequestPermissionsResult; otherwise the picker opens at once.
        if (permissionCheck_read != PackageManager.PERMISSION_GRANTED
                || permissionCheck_camera != PackageManager.PERMISSION_GRANTED
                || permissionCheck_write != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 13);
        } else {
            choicePhotoWrapper();
        }
    }

    /**
     * 拍照或从相册选取照片
     */
    private void choicePhotoWrapper() {
        // 拍照后照片的存放目录
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

        startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                .maxChooseCount(bgaNinePhoto.getMaxItemCount() - bgaNinePhoto.getItemCount()) // 图片选择张数的最大值
                .selectedPhotos(null) // 当前已选中的图片路径集合
                .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                .build(), RC_CHOOSE_PHOTO);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 13 matches the request made in requestCameraPermission.
        if (requestCode == 13) { //摄像机权限申请

            boolean permissionGranted = true;//是否拥有权限
            // The first denied entry stops the loop and leads to the permission dialog instead of
            // the picker.
            for (int i = 0; i < grantResults.length; i++) {
                Log.d("permission", "onRequestPermissionsResult: 权限请求成功，打开照相机" + grantResults[i]);
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    permissionGranted = false;
                    break;
                } else {
                    permissionGranted = true;
                }
            }
            if (permissionGranted) {
                choicePhotoWrapper();
            } else {
                PermissionDialog.create(this).beginPermissionDialog();
            }

        }
    }

    //农作物类型
    private void httpGetCropsType() {
        HttpParams params = new HttpParams();
        PostRequest<String> request = OkGo.<String>post("http://app.example//yonghu/wenda/nongzuowu");
        request.params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        MyLogUtils.debug("TAG", "------ 农作物类型 ： " + body);
                        BaseBean bean = new Gson().fromJson(body, BaseBean.class);
                        int code = bean.getCode();
                        String success = bean.getMsg();
                        if (code == 1) {
                            // The body is parsed again with fastjson to read the crop array under
                            // data.nongzuowu.
                            JSONObject userTypeObj = JSON.parseObject(body);
                            JSONObject data = userTypeObj.getJSONObject("data");
                            JSONArray jsonNongzuowu = data.getJSONArray("nongzuowu");
                            List<LabelBean> list = new ArrayList<>();
                            if (jsonNongzuowu != null && jsonNongzuowu.size() > 0) {
                                for (int i = 0; i < jsonNongzuowu.size(); i++) {
                                    // Each array entry becomes a LabelBean through the IfJsonNull
                                    // helpers, keeping server order.
                                    JSONObject object = JSON.parseObject(jsonNongzuowu.getString(i));
                                    LabelBean labelBean = new LabelBean();
                                    labelBean.setId(IfJsonNull.isObjectEmptyInt(object, "id"));
                                    labelBean.setTitle(IfJsonNull.isObjectEmpty(object, "title"));
                                    list.add(labelBean);
                                }
                            }
                            // The dialog is created only for a non-empty list, so with no crops
                            // getId stays -1 and sending stays blocked.
                            if (list.size() > 0) {
                                dialogCrops = TxtListDialog.newInstance(list, "农作物类型");
                                dialogCrops.setOnlisten(position -> {
                                    // The chosen position indexes the same list shown in the
                                    // dialog, setting both the id sent with the question and the
                                    // label on screen.
                                    getId = list.get(position).getId();
                                    txtCropsName.setText(list.get(position).getTitle());
                                });
                            }
                        } else {
                            MyUtil.mytoast(mContext, success);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed fetch leaves dialogCrops null, so the crop row stays inert.
                        ShowToast.ShowShorttoast(mContext, response.toString());
                    }
                });
    }

}
