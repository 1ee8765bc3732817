/*
 * Runs the screen for adding or editing a growth record of a plot: the user picks a growth period
 * from a list loaded from the server, writes a description and an optional summary, and attaches
 * photos in a sortable nine-photo grid. Each change to the grid runs syncImagesWithGrid, which
 * splits the grid into images already on the server (mImgUrls, with display list mImageListEdit)
 * and local files still to upload (mImageList). Sending validates the form, uploads each local
 * file in its own request, joins the returned server paths into mImgUrls, and only then posts the
 * record. In edit mode the form and grid start from the ShengzhangBean passed in the intent.
 */
package com.eltavex.usermanage.staffhome;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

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
import com.eltavex.usermanage.bean.LandDetialBean;
import com.eltavex.usermanage.dyh.tool.IfJsonNull;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.dyh.tool.ShowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the grid delegate so that add, delete, tap and reorder events on bgaNinePhoto come
 * back to this activity; initNormal registers it.
 */
public class LandAddGrowthRecordActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_menu)
    TextView toolbarMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.llGrowthPeriod)
    LinearLayout llGrowthPeriod;//作物成长期
    @BindView(R.id.txtGrowthPeriod)
    TextView txtGrowthPeriod;
    @BindView(R.id.edtCxt)
    EditText edtCxt;//文本说明
    @BindView(R.id.bgaNinePhoto)
    BGASortableNinePhotoLayout bgaNinePhoto;//九宫格图片
    @BindView(R.id.edtSummary)
    EditText edtSummary;//总结
    @BindView(R.id.btnSend)
    Button btnSend;
    /**
     * Created on the first send and reused on later sends; each failure path dismisses it, while a
     * successful save just finishes the activity.
     */
    public ProgressDialog progressDialog;
    /**
     * Request codes for startActivityForResult; PRC_PHOTO_PICKER also has the value 1 but is only
     * used on the permission-result channel.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    /**
     * Local file paths in the grid that still need uploading; null until the grid first changes,
     * which the send check and upLoadImages both treat as no new photos.
     */
    private ArrayList<String> mImageList=null;
    /**
     * Comma-separated server paths of images already uploaded, the exact value posted as images;
     * in edit mode its entries line up index by index with mImageListEdit.
     */
    private String mImgUrls="";
    private String getGrowthPeriod="";//成长期
    private String getCxt="";
    private String getSummary="";
    /**
     * Uploads that succeeded in the current batch; upLoadImages compares it with mImageList.size()
     * to tell whether a save can skip uploading.
     */
    private int mUploadImageCount = 0;
    private static final int PRC_PHOTO_PICKER = 1;
    /**
     * True while one-by-one uploads are in flight, so another tap on send only shows a toast
     * instead of starting a second batch.
     */
    private boolean isUploading=false;
    private LandAddGrowthRecordActivity mContext=null;
    /**
     * Only the value "edit" changes behaviour: it prefills the form, sends the record id and
     * appends new uploads to the kept images instead of replacing them.
     */
    private String pageType="";//add  edit
    /**
     * Display URLs of the record's existing images in edit mode, kept parallel to mImgUrls so a
     * grid entry can be mapped back to its stored path; null in add mode.
     */
    private ArrayList<String> mImageListEdit=null;
    /**
     * Plot id from the intent, posted as tid; -1 when the extra is missing.
     */
    private int getId=-1;
    /**
     * Record id, posted as id only in edit mode.
     */
    private int getGrowthId=0;
    private LandDetialBean.ShengzhangBean mData=null;
    private TxtListDialog cdialog;
    /**
     * Id of the chosen growth period, posted as shengzhangqi; txtGrowthPeriod only shows its
     * title, and that title is what the send check tests.
     */
    private int cateId=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land_growth_record);
        ButterKnife.bind(this);
        mContext=this;
        // When the extra is absent pageType is null, and the "edit".equals checks then treat the
        // screen as add mode.
        pageType=getIntent().getStringExtra("pageType");
        getId=getIntent().getIntExtra("getId",-1);
        initNormal();
        // The picker dialog for growth periods exists only after this request succeeds.
        httpGetGrowthType();
        if("edit".equals(pageType)){
            getGrowthId=getIntent().getIntExtra("getGrowthId",0);
            mData= (LandDetialBean.ShengzhangBean) getIntent().getSerializableExtra("mData");
            txtGrowthPeriod.setText(mData.getShengzhangqi());
            cateId=mData.getShengzhangqi_id();
            edtCxt.setText(mData.getContent());
            edtSummary.setText(mData.getZongjie());
            getCxt=mData.getContent();
            getSummary=mData.getZongjie();
            mImgUrls=mData.getImages();
            // Splitting keeps the stored order, so index k of arr matches index k of
            // mImageListEdit built below.
            String [] arr= mImgUrls.split(",");
            ArrayList<String> mImageList2=new ArrayList<>();
            ArrayList<String> mImageList3=new ArrayList<>();
            for (int k=0;k<arr.length;k++)
            {
                String JYimgPath1=arr[k].toString();
                // Entries without "http" are taken as relative and get the fixed host prefix so
                // the grid can load them, while mImgUrls keeps the raw form; full URLs pass
                // through unchanged.
                if(JYimgPath1.indexOf("http")==-1){
                    JYimgPath1="http://app.example/"+JYimgPath1;
                }
                mImageList2.add(JYimgPath1);
            }
            // Separate list, taken before any grid change, recording which grid entries were
            // already on the server.
            mImageListEdit=new ArrayList<>(mImageList2);
            bgaNinePhoto.setData(mImageList2);
        }
    }
    @Override
    public void initNormal() {
        toolbarTitle.setText("添加种植记录");
        // 设置 BGANinePhotoLayout 的代理
        bgaNinePhoto.setDelegate(this);
    }

    @OnClick({R.id.iv_back, R.id.btnSend,R.id.llGrowthPeriod})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.llGrowthPeriod:
                // cdialog stays null until httpGetGrowthType loads at least one period, so taps
                // before that or after a failed load do nothing.
                if(cdialog!=null)
                    cdialog.show(getSupportFragmentManager(),"");
                break;
            case R.id.btnSend:
                if (isUploading){
                    ShowToast.ShowShorttoast(LandAddGrowthRecordActivity.this,"正在发布，请稍候...");
                    return;
                }
                getGrowthPeriod=txtGrowthPeriod.getText().toString();
                if(TextUtils.isEmpty(getGrowthPeriod)){
                    ShowToast.ShowShorttoast(LandAddGrowthRecordActivity.this,"请选择作物成长期！");
                    return;
                }
                getCxt=edtCxt.getText().toString();
                if(TextUtils.isEmpty(getCxt)){
                    ShowToast.ShowShorttoast(LandAddGrowthRecordActivity.this,"请输入文本说明！");
                    return;
                }
                // Passes when kept server images exist or at least one local photo is waiting; a
                // null mImageList counts as none.
                if(TextUtils.isEmpty(mImgUrls)&&(mImageList==null || mImageList.size()<=0)){
                    ShowToast.ShowShorttoast(LandAddGrowthRecordActivity.this,"请上传生长记录图片!");
                    return;
                }
                getSummary=edtSummary.getText().toString();
                // The dialog is built once as non-cancelable; later sends reuse and show the same
                // one.
                if(progressDialog==null){
                    progressDialog = ProgressDialog.show(mContext,
                            "", "正在发布，请稍等...", true,
                            false);
                }else if(progressDialog.isShowing()){
                    progressDialog.setTitle("");
                    progressDialog.setMessage("正在发布，请稍等。。。");
                }
                progressDialog.show();
                // upLoadImages chooses between uploading first and saving directly; the dialog
                // stays up until a save succeeds or some step fails.
                upLoadImages();
                break;
        }
    }
    /*
    九图回调
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // 点击“+”图标，选择照片
        choicePhotoWrapper();
    }
    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        bgaNinePhoto.removeItem(position);
        // Removing from the grid first lets the sync drop the deleted image from whichever list
        // held it.
        syncImagesWithGrid();
    }
    /**
     * 按九宫格当前图片同步已有图片和待上传图片
     */
    private void syncImagesWithGrid() {
        // Walks mImageListEdit in order and keeps each entry still in the grid along with the raw
        // path at the same index, so both lists stay parallel; for example existing a,b,c with b
        // deleted leaves the display list [A,C] and mImgUrls "a,c". Any other grid entry becomes a
        // local file in mImageList.
        ArrayList<String> photos = bgaNinePhoto.getData();
        StringBuilder keptUrls = new StringBuilder();
        if (mImageListEdit != null) {
            String[] raw = mImgUrls.split(",");
            ArrayList<String> keptEdit = new ArrayList<>();
            for (int k = 0; k < mImageListEdit.size(); k++) {
                if (photos.contains(mImageListEdit.get(k))) {
                    keptEdit.add(mImageListEdit.get(k));
                    if (keptUrls.length() > 0) keptUrls.append(",");
                    // raw[k] is valid because mImgUrls and mImageListEdit were built, and are
                    // always trimmed, in the same order.
                    keptUrls.append(raw[k]);
                }
            }
            mImageListEdit = keptEdit;
        }
        // In add mode mImageListEdit is null, so mImgUrls is cleared here and every grid photo is
        // queued for upload.
        mImgUrls = keptUrls.toString();
        mImageList = new ArrayList<>();
        for (String photo : photos) {
            if (mImageListEdit == null || !mImageListEdit.contains(photo)) mImageList.add(photo);
        }
        // The pending set changed, so any count from an earlier batch no longer applies.
        mUploadImageCount = 0;
    }
    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the preview on the tapped photo with the whole grid as both preview and selection;
        // onActivityResult puts the returned selection back into the grid.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this).previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(sortableNinePhotoLayout.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build(), RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, int oldPosition, int newPosition, ArrayList<String> models) {
        MyLogUtils.debug("TAG","-------------排序发生变化");
    }
    /**
     * 上传生长记录图片，已有图片且无新图片时直接保存
     */
    private void upLoadImages() {
        // Saves without uploading when server images exist and nothing is pending. Example:
        // editing a record with 3 images and adding none leaves mImageList null, so it saves at
        // once; deleting one runs the sync, giving an empty mImageList and count 0, and 0 == 0
        // also saves. After a finished batch the count equals the list size, so retrying a failed
        // save does not upload again.
        if (!TextUtils.isEmpty(mImgUrls)&&(mImageList == null || mUploadImageCount == mImageList.size())){
            httpSave();
        }else{
            isUploading = true;
            // A new batch starts from zero, and every request of it appends to the same
            // StringBuilder.
            mUploadImageCount = 0;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i <mImageList.size(); i++) {
                String image = mImageList.get(i);
                // All requests start at once; the callbacks detect when the batch is complete.
                httpUpImgOneByOne(image,sb);
            }
        }
    }
    /**
     * 多张图片一次上传
     * @param image
     */
    private void httpUpImg(String image) {
        // Sends every file of mImageList as files[] in one request; the response is only checked
        // for a failure code, and no returned paths are stored.
        PostRequest request = OkGo.post("http://app.example//yonghu/upload/uploadImages");
        for (int i = 0; i < mImageList.size(); i++) {
            request.params("files[]", new File(mImageList.get(i)));
        }
        request.execute(new StringCallback(){
            @Override
            public void onSuccess(Response<String> response) {

                String body=response.body();
                MyLogUtils.debug("TAG","-------本地图片--获取服务器图片【多图】 body: "+body);
                BaseBean bean=new Gson().fromJson(body, BaseBean.class);
                int code=bean.getCode();
                String msg=bean.getMsg();
                if(code!=1) {
                    MyUtil.mytoast(mContext, msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                MyUtil.mytoast(mContext,response.body());
            }
        });
    }
    /**
     * 图片上传一张一张传
     * @param image
     */
    private void httpUpImgOneByOne(String image, final StringBuilder sb) {
        // One file per request under the field name file.
        PostRequest request = OkGo.post("http://app.example//yonghu/upload/uploadImg");
        File file = new File(image);
        request.params("file", file);
        request.execute(new StringCallback(){
            @Override
            public void onSuccess(Response<String> response) {
                String body=response.body();
                MyLogUtils.debug("TAG","-------本地图片  获取服务器图片 body: "+body);
                BaseBean bean=new Gson().fromJson(body, BaseBean.class);
                int code=bean.getCode();
                String msg=bean.getMsg();
                if(code==1){
                    // On code 1 the stored server path is read from data.image of the same body.
                    JYImgBean jyBean=new Gson().fromJson(body, JYImgBean.class);
                    String jypath= jyBean.getData().getImage();
                    // Paths are joined in the order responses arrive, which can differ from grid
                    // order; the first success writes no leading comma.
                    if (mUploadImageCount == 0){
                        sb.append(jypath);
                    }else{
                        sb.append(",").append(jypath);
                    }
                    mUploadImageCount = mUploadImageCount + 1;
                    MyLogUtils.debug("TAG","-----------------mImageList.size(): "+mImageList.size());
                    MyLogUtils.debug("TAG","-----------------mUploadImageCount: "+mUploadImageCount);
                    // The last success completes the batch: edit mode appends to the kept paths,
                    // e.g. "a,c" plus "x,y" gives "a,c,x,y", while add mode replaces mImgUrls;
                    // then the record is saved.
                    if (mUploadImageCount == mImageList.size()){
                        if("edit".equals(pageType)) {
                            if (TextUtils.isEmpty(mImgUrls)) {
                                mImgUrls=sb.toString();
                            }else{
                                mImgUrls = mImgUrls + "," + sb.toString();
                            }
                        }else {
                            mImgUrls = sb.toString();
                        }


                        isUploading = false;
                        httpSave();
                    }
                }else{
                    // A rejected file dismisses the dialog and clears isUploading so send can be
                    // tapped again, which starts a fresh batch with the count reset and a new
                    // builder.
                    ShowToast.ShowShorttoast(LandAddGrowthRecordActivity.this,msg);
                    if(progressDialog!=null&&progressDialog.isShowing()){
                        MyLogUtils.debug("TAG","------- progressDialog");
                        progressDialog.dismiss();
                    }
                    isUploading = false;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if(progressDialog!=null&&progressDialog.isShowing()){
                    MyLogUtils.debug("TAG","------- progressDialog");
                    progressDialog.dismiss();
                }
                // Network failure ends the wait the same way as a rejected file.
                isUploading = false;
                ShowToast.ShowShorttoast(LandAddGrowthRecordActivity.this,response.toString());
            }
        });

    }
    /**
     *  添加种植记录
     */
    private void httpSave() {
        HttpParams params=new HttpParams();
        // yid is the user id from shared preferences, defaulting to 0.
        params.put("yid", SPHelper.getInt(MeConstant.UID,0));
        params.put("tid",getId);
        if("edit".equals(pageType))
            params.put("id",getGrowthId);
        params.put("shengzhangqi",cateId);
        params.put("content",getCxt);
        // mImgUrls holds server paths at this point, never local files.
        params.put("images",mImgUrls);
        params.put("zongjie",getSummary);
        PostRequest request=OkGo.post("http://app.example//yonghu/kehu/add_shengchang").params(params);
        request.execute(new StringCallback(){
            @Override
            public void onSuccess(Response<String> response) {
                String body=response.body();
                MyLogUtils.debug("TAG","-------------粉丝/我的团队---body："+body);
                BaseBean bean=new Gson().fromJson(body,BaseBean.class);
                int code=bean.getCode();
                String msg=bean.getMsg();
                if(code==1) {
                    MyUtil.mytoast(mContext, msg);
                    Intent intent=new Intent();
                    // Result code 35 with an empty intent reports the saved record to the caller;
                    // the dialog is left to close with the activity.
                    LandAddGrowthRecordActivity.this.setResult(35,intent);
                    finish();
                }else {
                    if(progressDialog!=null&&progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                    MyUtil.mytoast(LandAddGrowthRecordActivity.this,msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if(progressDialog!=null&&progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                Toast.makeText(LandAddGrowthRecordActivity.this, response.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     *  修改种植记录获取数据
     */
    private void httpGetDetial() {
        HttpParams params=new HttpParams();
        params.put("yid", SPHelper.getInt(MeConstant.UID,0));
        params.put("id",getGrowthId);
        MyLogUtils.debug("TAG","------------- 修改生长记录获取数据---params："+params.toString());
        PostRequest request=OkGo.post("http://app.example//yonghu/kehu/edit_szjl").params(params);
        request.execute(new StringCallback(){
            @Override
            public void onSuccess(Response<String> response) {
                String body=response.body();
                MyLogUtils.debug("TAG","------------- 修改生长记录获取数据---body："+body);
                BaseBean bean=new Gson().fromJson(body,BaseBean.class);
                int code=bean.getCode();
                String msg=bean.getMsg();
                // On success it clears the period, description and summary fields and sets cateId
                // to 0, leaving the images untouched; the response data itself is not read.
                if(code==1) {
                    txtGrowthPeriod.setText("");
                    cateId=0;
                    edtCxt.setText("");
                    edtSummary.setText("");
                }else {
                    MyUtil.mytoast(LandAddGrowthRecordActivity.this,msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Toast.makeText(LandAddGrowthRecordActivity.this, response.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     *  作物成长期
     */
    private void httpGetGrowthType() {
        HttpParams params=new HttpParams();
        params.put("yid", SPHelper.getInt(MeConstant.UID,0));
        PostRequest request=OkGo.post("http://app.example//yonghu/kehu/chengzhangqi").params(params);
        request.execute(new StringCallback(){
            @Override
            public void onSuccess(Response<String> response) {
                String body=response.body();
                MyLogUtils.debug("TAG","------ 作物成长期 ： "+body);
                BaseBean bean=new Gson().fromJson(body,BaseBean.class);
                int code=bean.getCode();
                String msg=bean.getMsg();
                if(code==1) {
                    // Expects data.type to be an array of objects whose id and title are read
                    // through the IfJsonNull helpers.
                    JSONObject jData= JSON.parseObject(body).getJSONObject("data");
                    JSONArray jsonArray= jData.getJSONArray("type");
                    List<LabelBean> mTgs=new ArrayList<>();
                    if(jsonArray!=null && jsonArray.size()>0){
                        for (int i=0;i<jsonArray.size();i++){
                            JSONObject iData= JSON.parseObject(jsonArray.getString(i));
                            LabelBean cBean=new LabelBean();
                            cBean.setId(IfJsonNull.isObjectEmptyInt(iData,"id"));
                            cBean.setTitle(IfJsonNull.isObjectEmpty(iData,"title"));
                            mTgs.add(cBean);
                        }
                    }
                    // The dialog is built only for a non-empty list; its listener copies the
                    // chosen entry's id into cateId and its title into the label the send check
                    // tests.
                    if(mTgs.size()>0) {
                        cdialog = TxtListDialog.newInstance(mTgs, "作物成长期");
                        cdialog.setOnlisten(position -> {
                            cateId=mTgs.get(position).getId();
                            txtGrowthPeriod.setText(mTgs.get(position).getTitle());
                        });
                    }
                }else {
                    MyUtil.mytoast(LandAddGrowthRecordActivity.this.mContext,msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Toast.makeText(LandAddGrowthRecordActivity.this.mContext, response.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        // Storage and camera are both needed because the picker can also take new photos.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this).cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                    .maxChooseCount(bgaNinePhoto.getMaxItemCount() - bgaNinePhoto.getItemCount()) // 最多选择照片数量
                    .selectedPhotos(null) // 当前已选中的照片集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build();
            startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
        } else {
            // Without the permissions it asks for them; once granted, EasyPermissions calls this
            // method again through @AfterPermissionGranted.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将权限结果交给 EasyPermissions，授权后回调 @AfterPermissionGranted 方法
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            // Picked photos are appended to the grid, and the sync then queues them in mImageList
            // for upload.
            bgaNinePhoto.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
            syncImagesWithGrid();
            MyLogUtils.debug("-------------------RC_CHOOSE_PHOTO 图片size: "+mImageList.size());
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            // The preview returns the whole selection, so it replaces the grid contents before the
            // sync recomputes both lists.
            bgaNinePhoto.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
            syncImagesWithGrid();
            MyLogUtils.debug("-------------------RC_PHOTO_PREVIEW 图片size: "+mImageList.size());
        }

    }
}
