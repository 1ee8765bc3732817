/*
 * Signs a user in to the NIM messaging service and then opens the owner or staff main screen,
 * depending on the saved loginType. On success it stores the account and token, applies the
 * notification setting, and calls compareHead. When the cached profile's extension differs from
 * headPic, compareHead sets the nickname and loads the picture with Glide. The picture is then
 * saved to a file and uploaded, and the avatar and extension fields are updated in turn. Instances
 * come only from create.
 */
package com.eltavex.usermanage.activity.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.oylib.install.GlideApp;
import com.oylib.utils.SPHelper;
import com.eltavex.usermanage.MainActivity;
import com.eltavex.usermanage.MainStaffActivity;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.dyh.tool.ShowToast;
import com.eltavex.usermanage.wangyi.DemoCache;
import com.eltavex.usermanage.wangyi.config.preference.Preferences;
import com.eltavex.usermanage.wangyi.config.preference.UserPreferences;
import com.eltavex.usermanage.wangyi.contact.UserUpdateHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;

import pub.devrel.easypermissions.EasyPermissions;

public class SignHandler{
    private Activity activity;
    /**
     * ncName is sent as the new nickname and headPic as the picture source; headPic is also the
     * value written to the extension field.
     */
    private String ncName,headPic;
    private AbortableFuture<String> uploadAvatarFuture;
    private AbortableFuture<LoginInfo> loginRequest;

    /**
     * Both permissions must be granted before saveImage writes the picture; otherwise they are
     * requested.
     */
    private String[] mPermissionList = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,

    };
    public static SignHandler create(){
        return new SignHandler();
    }
    private SignHandler(){

    }
/**
 *  网易云登录
 * */
    public void login(final String account, final String token, final Activity activity){
        // Only starts the asynchronous login and returns; every effect happens in the callback, so
        // the activity passed in must stay usable until then.
        this.activity=activity;
        MyLogUtils.debug("chatui","---------网易云 开始登录----account： "+account);
        loginRequest = NIMClient.getService(AuthService.class).login(new LoginInfo(account, token));
        loginRequest.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                MyLogUtils.debug("chatui","---------网易云 登录  成功----");
                SPHelper.applyBoolean("keepRemember",true);
                SPHelper.applyBoolean("ifHaveLogin",true);
                SPHelper.applyString("token",token);
                SPHelper.applyString("account",account);
                DemoCache.setAccount(account);
                saveLoginInfo(account, token,activity);//把账号和密码保存到本地
                // 初始化消息提醒配置
                initNotificationConfig();
                // compareHead only starts the profile sync; its Glide load and uploads finish
                // later in their own callbacks.
                compareHead(account,activity);
                // "user" opens MainActivity and "staff" opens MainStaffActivity, and
                // finishAffinity closes the screens beneath. Any other value, including the empty
                // default, leaves the user on the current screen.
                if("user".equals(SPHelper.getString("loginType",""))){
                    //业主端
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                    activity.finishAffinity();
                }else if("staff".equals(SPHelper.getString("loginType",""))){
                    //物业端
                    Intent intent = new Intent(activity, MainStaffActivity.class);
                    activity.startActivity(intent);
                    activity.finishAffinity();
                }

            }

            @Override
            public void onFailed(int code) {
                MyLogUtils.debug("chatui","---------网易云 登录  失败----"+code);
                // Codes 302 and 404 show the fixed login_failed text; any other code is shown as a
                // number. Both failure paths reset ifHaveLogin.
                if(code == 302 || code == 404){
                    ShowToast.ShowShorttoast(activity,R.string.login_failed);
                }else {
                    ShowToast.ShowShorttoast(activity,"登录失败: " + code);
                }
                SPHelper.applyBoolean("ifHaveLogin",false);
            }

            @Override
            public void onException(Throwable exception) {
                MyLogUtils.debug("chatui","---------网易云 登录  失败----2: 无效输入  ");
                ShowToast.ShowShorttoast(activity,R.string.login_exception);
                SPHelper.applyBoolean("ifHaveLogin",false);
            }
        });
    }

    /**
     * 这里缓存帐号和密码
     * */
    private void saveLoginInfo(final String account, final String token,Activity activity) {
        // Rewrites the keys login already set and also passes the values to Preferences.
        SPHelper.applyString("account",account);
        SPHelper.applyString("token",token);
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }
    private void initNotificationConfig() {
        // 初始化消息提醒
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
    }
    /**
     * Uses the locally cached profile; with no cached profile or an empty headPic nothing happens.
     * The extension field holds the picture source from the last completed sync, so extension
     * "a.jpg" with headPic "b.jpg" triggers an update, while equal values skip it.
     */
    private void compareHead(String account,Activity activity){
            // 获取缓存的用户资料
        NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(account);
        if(userInfo==null){

        }else {
            String extension = userInfo.getExtension();
            if (TextUtils.isEmpty(headPic)) {

            } else {
                if (extension.equals(headPic)) {

                } else {//不相同修改
                    updateHead_name(headPic, ncName,activity);
                }
            }
        }
    }
    /**
     * Set by saveImage, reset to null when writing fails; the upload runs only while it is
     * non-null.
     */
    private File imagefile;
    /**
     * The nickname update is sent independently of the picture and its result is only logged.
     */
    private void updateHead_name(String pic,String nickName,Activity activity){
    //上传图片
        updateName(nickName);
        GlideApp.with(activity).load(pic).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                Bitmap bitmap = drawableToBitmap(resource);
                // When permissions are missing, only the request is started and nothing is saved,
                // so the check below sees whatever an earlier save by this handler left.
                if (EasyPermissions.hasPermissions(activity,mPermissionList )) {
                    saveImage(bitmap);
                } else {
                    EasyPermissions.requestPermissions(activity, "需要文件读写的权限",
                            REQUEST_CODE_SAVE_IMG, mPermissionList);
                }
                if(imagefile!=null)updateAvatar(imagefile);
            }
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
            }
        });
    }
    private void updateName(Serializable name) {
        RequestCallbackWrapper callback = new RequestCallbackWrapper() {
            @Override
            public void onResult(int code, Object result, Throwable exception) {
                if (code == 200) {
                    MyLogUtils.debug("TAG","------------设置成功");
                } else if (code == 408) {
                    MyLogUtils.debug("TAG","------------设置失败");
                }
            }
        };
        // 更新操作
        UserUpdateHelper.update(UserInfoFieldEnum.Name, name, callback);
    }

    /**
     * A BitmapDrawable's own bitmap is returned as is; any other drawable is drawn onto a new
     * ARGB_8888 bitmap of its intrinsic size, e.g. 120x80 gives 120x80. Drawables with no
     * intrinsic size report -1, which createBitmap rejects with an exception.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // 建立对应 bitmap
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        // 建立对应 bitmap 的画布
        Canvas canvas = new Canvas(bitmap);
        // A drawable paints only inside its bounds, so they are set to cover the whole canvas
        // before drawing.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        // 把 drawable 内容画到画布中
        drawable.draw(canvas);
        return bitmap;
    }
    private int REQUEST_CODE_SAVE_IMG = 1;
    public void saveImage(Bitmap bmp) {
        // The file name is fixed, so each save overwrites the previous picture.
        imagefile = new File(Environment.getExternalStorageDirectory(), "ic_head.jpg");
        try {
            FileOutputStream fos = new FileOutputStream(imagefile);
            // On a write error imagefile becomes null and no upload follows.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            imagefile = null;
            e.printStackTrace();
        } catch (IOException e) {
            imagefile = null;
            e.printStackTrace();
        }
    }

    /**
     * The avatar is set only when the upload returns 200 with a non-empty URL. headPic is written
     * to the extension field only after that update also returns 200, so a failure at either step
     * leaves the old extension and the sync is tried again on the next login.
     */
    private void updateAvatar(File file) {
        uploadAvatarFuture = NIMClient.getService(NosService.class).upload(file, "image/jpeg");
        uploadAvatarFuture.setCallback(new RequestCallbackWrapper<String>() {
            @Override
            public void onResult(int code, String url, Throwable exception) {
                if (code == 200 && !TextUtils.isEmpty(url)) {
                    UserUpdateHelper.update(UserInfoFieldEnum.AVATAR, url, new RequestCallbackWrapper<Void>() {
                        @Override
                        public void onResult(int code, Void result, Throwable exception) {
                            if (code == 200) {
                                MyLogUtils.debug("TAG","------------头像设置成功");
                                setExtend(headPic);
                            } else {
                                MyLogUtils.debug("TAG","------------头像设置失败");
                            }
                        }
                    });
                } else {
                    MyLogUtils.debug("TAG","------------设置资料失败");
                }
            }
        });
    }

    private void setExtend(String ex){
        RequestCallbackWrapper callback = new RequestCallbackWrapper() {
            @Override
            public void onResult(int code, Object result, Throwable exception) {
                if (code == 200) {
                    MyLogUtils.debug("TAG","--------设置成功");
                } else if (code == 408) {
                    MyLogUtils.debug("TAG","--------设置失败");
                }
            }
        };
        // 更新操作
        UserUpdateHelper.update(UserInfoFieldEnum.EXTEND, ex, callback);
    }
}
