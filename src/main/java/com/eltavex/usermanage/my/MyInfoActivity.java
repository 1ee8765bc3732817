/*
 * Shows and edits the signed-in account's profile: avatar, nickname, sex, phone and a job number,
 * with the address row shown only for the "user" login type. onCreate binds the views, then
 * httpData fetches the profile from the endpoint chosen by the stored loginType and fills the
 * fields and the cached nickname and headUrl in SPHelper. Picking an image starts a chain:
 * onActivityResult previews the compressed file, httpUpImgMulti uploads it and stores the returned
 * image URL in headUrl, then updateAvatar sends the same file to the chat SDK as its avatar.
 * Saving checks headUrl, nickname and sex, posts them through httpSave, and on success updateName
 * sets the chat nickname and closes the page with result code 41.
 */
package com.eltavex.usermanage.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.oylib.base.BaseActivity;
import com.oylib.bean.BaseBean;
import com.oylib.constant.MeConstant;
import com.oylib.install.GlideApp;
import com.oylib.install.GlideEngine;
import com.oylib.utils.LogUtil;
import com.oylib.utils.MyUtil;
import com.oylib.utils.SPHelper;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.activity.dialog.dialog_bottom.BottomHandlerActivity;
import com.eltavex.usermanage.activity.dialog.dialog_bottom.IDialogBottomListener;
import com.eltavex.usermanage.bean.JYImgBean;
import com.eltavex.usermanage.dyh.address.AddressActivity;
import com.eltavex.usermanage.dyh.tool.IfJsonNull;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.dyh.tool.ShowToast;
import com.eltavex.usermanage.view.JYImageViewPlus;
import com.eltavex.usermanage.wangyi.contact.UserUpdateHelper;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyInfoActivity extends BaseActivity {

    private static final String TAG = "MyInfoActivity";
    /**
     * Server-side image URL, not a local path. It is filled by httpData or after a successful
     * upload, and btnSave refuses to go on while it is empty.
     */
    private String headUrl = "";//头像
    private String nickname = "";//昵称
    private String mobile = "";//手机号
    /**
     * Holds either the label chosen in the dialog or the value from the server; httpSave sends it
     * unchanged.
     */
    private String sex = "";//性别
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Holds the last chat-SDK avatar upload and is replaced on each new upload.
     */
    private AbortableFuture<String> uploadAvatarFuture;
    /**
     * Set in onCreate before any request, picker or dialog uses it.
     */
    private MyInfoActivity mContext = null;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_menu)
    TextView toolbarMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_tou)
    JYImageViewPlus imgTou;
    @BindView(R.id.edtNickname)
    EditText edtNickname;
    @BindView(R.id.llSex)
    LinearLayout llSex;
    @BindView(R.id.txtSex)
    TextView txtSex;
    @BindView(R.id.tvMobile)
    TextView tvMobile;
    @BindView(R.id.txtAddress)
    TextView txtAddress;
    @BindView(R.id.txtJobNum)
    TextView txtJobNum;
    @BindView(R.id.llMobile)
    LinearLayout llMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_info_layout);
        // Must run after setContentView so the bound fields resolve, because initNormal and
        // httpData both use them.
        ButterKnife.bind(this);
        mContext=this;
        initNormal();
        httpData();
    }

    /************************************
     * 初始化一般控件
     **********************************/
    @Override
    public void initNormal() {
        toolbarTitle.setText("个人信息");
        // loginType is read from SPHelper. Only "user" shows the address row, "staff" hides it,
        // and any other value leaves the layout default.
        if ("user".equals(SPHelper.getString("loginType",""))){
            txtAddress.setVisibility(View.VISIBLE);

        }else if ("staff".equals(SPHelper.getString("loginType",""))){
            txtAddress.setVisibility(View.GONE);

        }
        // Shows the phone passed by the caller at once; for "user" logins httpData later
        // overwrites it with the server's mobile.
        tvMobile.setText(getIntent().getStringExtra("phone"));
    }

    // 打开相册选择头像，isEdit 决定是否裁剪
    private void httpUpImg(boolean isEdit) {
        // Allows one image with the camera enabled, a square crop when isEdit is true, and
        // compression. The result comes back to onActivityResult under request code 272, which
        // must match the case there.
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .imageSpanCount(3)
                .isCamera(true)
                .enableCrop(isEdit)
                .imageFormat(".png")
                .compress(true)
                .minimumCompressSize(100)
                .withAspectRatio(1, 1)
                .rotateEnabled(false)
                .forResult(272);

    }

    @OnClick({R.id.iv_back, R.id.img_tou,R.id.llSex,R.id.llMobile,R.id.toolbar_menu,R.id.btnSave,R.id.txtAddress})
    public void onViewClicked(View view) {
        // Only the llMobile branch uses this shared intent.
        Intent mIntent=new Intent();

        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.img_tou:
                httpUpImg(true);
                break;
            case R.id.llSex:
                // The third option has an empty label and onThree does nothing. Choosing an option
                // only updates the field and the label; nothing is sent until save.
                BottomHandlerActivity.create(mContext).beginDialog("男", "女", "", new IDialogBottomListener() {
                    @Override
                    public void onOne() {
                        sex="男";
                        txtSex.setText(sex);
                    }

                    @Override
                    public void onTwo() {
                        sex="女";
                        txtSex.setText(sex);
                    }

                    @Override
                    public void onThree() {

                    }
                });
                break;
            case R.id.txtAddress:
                // Started without expecting a result; pageType "my" is the only extra passed.
                Intent addressIntent = new Intent(mContext, AddressActivity.class);
                addressIntent.putExtra("pageType", "my");
                startActivity(addressIntent);
                break;
            case R.id.llMobile:
                mIntent.setClass(this, MyInfoPhoneActivity.class);
                mIntent.putExtra("phone", tvMobile.getText().toString().trim());
                // Request code 18 pairs with result code 19 in onActivityResult, which writes the
                // new phone back to the screen.
                startActivityForResult(mIntent, 18);
                break;
            case R.id.btnSave:

                // The checks run in the order avatar, nickname, sex, and each stops at the first
                // empty value with a toast. headUrl stays empty until httpData or an upload
                // succeeds, so saving before either one happens is refused.
                if(TextUtils.isEmpty(headUrl)){
                    ShowToast.ShowShorttoast(mContext, "请上传图像");
                    return;
                }
                nickname = edtNickname.getText().toString().trim();
                if(TextUtils.isEmpty(nickname)){
                    ShowToast.ShowShorttoast(mContext, "请输入昵称");
                    return;
                }
                // Sex is re-read from the label, so a server value shown by httpData is saved even
                // when the dialog was never opened.
                sex = txtSex.getText().toString().trim();

                if(TextUtils.isEmpty(sex)){
                    ShowToast.ShowShorttoast(mContext, "请选择性别");
                    return;
                }
                httpSave();
                break;
            default:
                break;
        }
    }


    private void httpData() {
        HttpParams params = new HttpParams();
        String url = "";
        if ("user".equals(SPHelper.getString("loginType",""))){
            // uid for "user" and yid for "staff" both come from the same stored MeConstant.UID,
            // with 0 when it is absent. If loginType is neither, no id is added and url stays
            // empty.
            params.put("uid", SPHelper.getInt(MeConstant.UID, 0));
            url= "http://api.example//yonghu/user/user_info";
        }else if ("staff".equals(SPHelper.getString("loginType",""))){
            params.put("yid", SPHelper.getInt(MeConstant.UID, 0));
            url= "http://api.example//yonghu/yuan/user_info";
        }
        OkGo.<String>post(url)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        MyLogUtils.debug("TAG", "------------个人资料---body: " + body.toString());
                        com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSON.parseObject(body);
                        // A code of 1 means success; any other code only shows msg.
                        int code = IfJsonNull.isObjectEmptyInt(json, "code");
                        String msg = IfJsonNull.isObjectEmpty(json, "msg");
                        //返回结果
                        if (code == 1) {
                            // 获取data中的user对象
                            com.alibaba.fastjson.JSONObject data = com.alibaba.fastjson.JSON.parseObject(body).getJSONObject("data");
                            // User responses read "no" from the nested yewuyuan object, while
                            // staff responses read it straight from user.
                            com.alibaba.fastjson.JSONObject user = data.getJSONObject("user");

                            headUrl = IfJsonNull.isObjectEmpty(user, "avatar");
                            nickname = IfJsonNull.isObjectEmpty(user, "nickname");
                            sex = IfJsonNull.isObjectEmpty(user, "sex");
                            String no = "";
                            if ("user".equals(SPHelper.getString("loginType",""))){
                                mobile = IfJsonNull.isObjectEmpty(user, "mobile");
                                com.alibaba.fastjson.JSONObject yewuyuan = user.getJSONObject("yewuyuan");
                                String name = IfJsonNull.isObjectEmpty(yewuyuan, "name");
                                no = IfJsonNull.isObjectEmpty(yewuyuan, "no");
                                tvMobile.setText(mobile);

                            }else if ("staff".equals(SPHelper.getString("loginType",""))){
                                no = IfJsonNull.isObjectEmpty(user, "no");
                            }


                            // Only non-empty values overwrite the cache, so a blank server field
                            // keeps the previously stored nickname or avatar.
                            if(!TextUtils.isEmpty(nickname)){
                                SPHelper.applyString("nickname", nickname);
                            }
                            if(!TextUtils.isEmpty(headUrl)){
                                SPHelper.applyString("headUrl", headUrl);
                            }

                            edtNickname.setText(nickname);
                            txtJobNum.setText(no);
                            txtSex.setText(sex);
                            // The default icon is shown while the image loads and again if the
                            // load fails.
                            Glide.with(MyInfoActivity.this)
                                    .load(headUrl)
                                    .placeholder(R.mipmap.iocn_default)
                                    .error(R.mipmap.iocn_default)
                                    .into(imgTou);


                        } else {
                            MyUtil.mytoast(mContext, msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(MyInfoActivity.this, response.toString(), Toast.LENGTH_SHORT).show();
                    }
                });


    }

    /**
     * Posts the values checked in onViewClicked. The id parameter and endpoint follow the same
     * loginType rule as httpData.
     */
    private void httpSave() {
        HttpParams params = new HttpParams();
        String url = "";
        if ("user".equals(SPHelper.getString("loginType",""))){
            params.put("uid", SPHelper.getInt(MeConstant.UID, 0));
            url= "http://api.example//yonghu/user/edit_nickname";
        }else if ("staff".equals(SPHelper.getString("loginType",""))){
            params.put("yid", SPHelper.getInt(MeConstant.UID, 0));
            url= "http://api.example//yonghu/yuan/edit_nickname";
        }
        params.put("avatar", headUrl);
        params.put("nickname", nickname);
        params.put("sex", sex);
        MyLogUtils.debug("TAG", "------------保存资料 ---params: " + params.toString());

        OkGo.<String>post(url)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        MyLogUtils.debug("TAG", "------------保存资料 ---body: " + body.toString());
                        com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSON.parseObject(body);
                        int code = IfJsonNull.isObjectEmptyInt(json, "code");
                        String msg = IfJsonNull.isObjectEmpty(json, "msg");
                        //返回结果
                        if (code == 1) {
                            // On success the server msg is shown and the cache updated, then the
                            // chat nickname is set. The page closes only when that chat call
                            // returns 200.
                            MyUtil.mytoast(mContext, msg);
                            SPHelper.applyString("nickname", nickname);
                            SPHelper.applyString("headUrl", headUrl);

                            updateName(nickname);
                        } else {
                            MyUtil.mytoast(mContext, msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(MyInfoActivity.this, response.toString(), Toast.LENGTH_SHORT).show();
                    }
                });


    }

    /**
     * 上传头像图片到服务器
     */
    private void httpUpImgMulti(String path) {
        // Uploads the file as the multipart field "file". The response is parsed twice: first as
        // BaseBean for code and msg, then as JYImgBean for the image URL that goes into headUrl.
        String url = "http://api.example//yonghu/upload/uploadImg";
        PostRequest<String> request = OkGo.post(url);
        request.params("file", new File(path));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String str = response.body();
                LogUtil.e(str);

                BaseBean bb = new Gson().fromJson(str, BaseBean.class);

                int status = bb.getCode();
                String msg = bb.getMsg();
                Object result = bb.getData();
                if (status == 1) {
                    JYImgBean Bean = new Gson().fromJson(str, JYImgBean.class);
                    headUrl = Bean.getData().getImage();
                    // The same local file is sent to the chat SDK only after the server accepts
                    // the image.
                    updateAvatar(path);
                } else {
                    MyUtil.mytoast(mContext, msg);
                    // On rejection the view, which already shows the picked file, goes back to the
                    // previous headUrl.
                    Glide.with(MyInfoActivity.this)
                            .load(headUrl)
                            .placeholder(R.mipmap.iocn_default)
                            .error(R.mipmap.iocn_default)
                            .into(imgTou);
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                MyUtil.mytoast(MyInfoActivity.this, response.toString());
            }
        });
    }

    /************************************
     * 页面返回结果回调
     **********************************/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 修改手机号返回
        if (requestCode == 18 && resultCode == 19) {

            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            // The new phone is shown and also cached in SPHelper under "mobile".
            tvMobile.setText(bundle.getString("phone"));
            SPHelper.applyString("mobile", bundle.getString("phone"));
        } else if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择
                case 272:
                    // 图片选择结果回调
                    LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                    String cutPath = localMedia.getCompressPath();
                    // Shows the local file as a preview before the upload finishes.
                    GlideApp.with(mContext).load(new File(cutPath)).error(R.mipmap.iocn_default).into(imgTou);
                    httpUpImgMulti(cutPath);

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 修改云信昵称
     *
     * @param value
     */
    private void updateName(Serializable value) {
        // A code of 200 sets result 41 and closes the page, and 408 only logs. Any other code does
        // nothing, so the page stays open.
        RequestCallbackWrapper callback = new RequestCallbackWrapper() {
            @Override
            public void onResult(int code, Object result, Throwable exception) {
                if (code == 200) {
                    MyLogUtils.debug("TAG", "--------网易 设置昵称成功");


                    Intent intent = new Intent();
                    setResult(41, intent);
                    finish();
                } else if (code == 408) {
                    MyLogUtils.debug("TAG", "--------网易 设置昵称失败");
                }
            }
        };
        UserUpdateHelper.update(UserInfoFieldEnum.Name, value, callback);
    }

    /**
     * 修改头像
     *
     * @param path
     */
    private void updateAvatar(String path) {
        // Works in two steps: the NOS upload returns a URL, then that URL becomes the chat avatar.
        // A failure at either step shows the same toast, and neither step changes headUrl or the
        // server profile.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        uploadAvatarFuture = NIMClient.getService(NosService.class).upload(file, "image/jpeg");
        uploadAvatarFuture.setCallback(new RequestCallbackWrapper<String>() {
            @Override
            public void onResult(int code, String url, Throwable exception) {
                if (code == 200 && !TextUtils.isEmpty(url)) {
                    UserUpdateHelper.update(UserInfoFieldEnum.AVATAR, url, new RequestCallbackWrapper<Void>() {
                        @Override
                        public void onResult(int code, Void result, Throwable exception) {
                            if (code != 200) {
                                ShowToast.ShowShorttoast(mContext, "聊天头像设置失败");
                            }
                        }
                    });
                } else {
                    ShowToast.ShowShorttoast(mContext, "聊天头像设置失败");
                }
            }
        });

    }

}
