/*
 * Lets the user take or pick a photo, crop it to a 13 by 22 ratio, show it, and send it through a
 * chain of server requests. A click on the picture or its label opens a bottom dialog. Its first
 * choice starts the system camera and its second the gallery. Each result returns to
 * onActivityResult, which sends camera and gallery images into a crop intent that writes to the
 * shared imageUri, then decodes that file into imgPicture and sets isHavePic. Confirming uploads
 * the shown bitmap and passes the returned image URL to the recognition request; when that
 * matches, the result list is fetched, and either outcome opens AiResultActivity and closes this
 * screen.
 */
package com.eltavex.usermanage.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.oylib.base.BaseActivity;
import com.oylib.bean.BaseBean;
import com.oylib.utils.LogUtil;
import com.oylib.utils.MyUtil;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.activity.dialog.dialog_bottom.BottomHandlerActivity;
import com.eltavex.usermanage.activity.dialog.dialog_bottom.IDialogBottomListener;
import com.eltavex.usermanage.bean.AiHaveResultListBean;
import com.eltavex.usermanage.bean.JYImgBean;
import com.eltavex.usermanage.dyh.tool.IfJsonNull;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.dyh.tool.ShowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AiImgActivity extends BaseActivity {

    private String TAG = "AiImgActivity";
    /**
     * Set in onCreate and used as the context for the bottom dialog and every toast.
     */
    private AiImgActivity mContext;

    /**
     * Becomes true only after a crop result is decoded into imgPicture. The confirm button uploads
     * only while it is true, and nothing here sets it back to false.
     */
    private boolean isHavePic = false;

    @BindView(R.id.imgLeftBack)
    ImageView imgLeftBack;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtRight)
    TextView txtRight;
    @BindView(R.id.imgPicture)
    ImageView imgPicture;
    @BindView(R.id.txtTakePicture)
    TextView txtTakePicture;

    @BindView(R.id.txtSure)
    TextView txtSure;

    /**
     * Set in the camera branch of onActivityResult to imgName under the storage root; only its
     * path is handed to startPhotoCrop.
     */
    private File tempFile;
    /**
     * Crop output target shared by both crop intents and read back on CROP_RESULT_CODE: a file URI
     * for temp.jpg at the external storage root.
     */
    private static final String IMAGE_FILE_LOCATION = "file:///"+ Environment.getExternalStorageDirectory().getPath() + "/temp.jpg";
    private Uri imageUri = Uri.parse(IMAGE_FILE_LOCATION);

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult;
     * openSysCamera passes the literal 0, which equals CAMERA_RESULT_CODE.
     */
    private final int CAMERA_RESULT_CODE = 0;
    private final int CROP_RESULT_CODE = 1;
    private final int ALBUM_RESULT_CODE = 2;

    /**
     * Camera output file chosen by openSysCamera.
     */
    private File file;
    /**
     * Fixed name used for the fallback camera file and for the path given to startPhotoCrop.
     */
    private String imgName = "wudi.jpg";
    /**
     * URI the camera writes the photo to; the camera branch of onActivityResult uses it as the
     * crop source.
     */
    private Uri imgUriOri;
    private String imgPathOri;
    /**
     * Its answer arrives through the permission callback rather than onActivityResult, so sharing
     * the value 0 with CAMERA_RESULT_CODE does not collide.
     */
    private final int REQUEST_PERMISSIONS = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_img);
        ButterKnife.bind(this);
        mContext = this;
        initNormal();

        // Runs on every creation; initPermission requests nothing when the camera permission is
        // already granted.
        initPermission();
    }


    @Override
    public void initNormal() {
        txtTitle.setText("拍照");
    }

    @OnClick({R.id.imgLeftBack, R.id.imgPicture, R.id.txtSure, R.id.txtTakePicture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgLeftBack:
                finish();
                break;
            case R.id.imgPicture:
            case R.id.txtTakePicture:
                // The dialog's third label is empty and onThree does nothing, so only the camera
                // and gallery choices act.
                BottomHandlerActivity.create(mContext)
                        .beginDialog("拍照", "从相册选择", "", new IDialogBottomListener() {
                            @Override
                            public void onOne() {
                                //拍照
                                openSysCamera();
                            }

                            @Override
                            public void onTwo() {
                                openSysAlbum();
                            }

                            @Override
                            public void onThree() {

                            }
                        });
                break;
            case R.id.txtSure:
                // The guard is needed because httpUpImgMulti reads the bitmap straight from
                // imgPicture.
                if (isHavePic) {
                    //上传
                    httpUpImgMulti();
                } else {
                    ShowToast.ShowShorttoast(mContext, "请上传图片");
                }
                break;
        }
    }

    /**
     * Sends the uploaded image URL to the recognition endpoint. On code 1 the data's type picks
     * the route: type 1 passes ids and the URL to httpHaveResult, and any other type opens
     * AiResultActivity with pageType fail and the URL, then finishes. Another code shows the
     * server msg, and a transport error toasts the response.
     */
    private void httpSave(final String getUrl) {
        HttpParams params = new HttpParams();
        params.put("image", getUrl);
        MyLogUtils.debug("TAG", "------------图片检索 ---params: " + params.toString());
        OkGo.<String>post("http://app.example//yonghu/aishibing/image")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        MyLogUtils.debug("TAG", "------------图片检索 ---body: " + body.toString());
                        JSONObject jObject = JSON.parseObject(body);
                        int code = IfJsonNull.isObjectEmptyInt(jObject, "code");
                        String msg = IfJsonNull.isObjectEmpty(jObject, "msg");
                        if (code == 1) {
                            // The body is parsed a second time to reach the data object, from
                            // which type and ids are read.
                            JSONObject dataObject = JSON.parseObject(body).getJSONObject("data");
                            int type = IfJsonNull.isObjectEmptyInt(dataObject, "type");
                            String ids = IfJsonNull.isObjectEmpty(dataObject, "ids");

                            if(type ==1) {
                                httpHaveResult(ids, getUrl);//0没结果，1有结果
                            }else {
                                Intent intent = new Intent(AiImgActivity.this, AiResultActivity.class);
                                intent.putExtra("pageType","fail");
                                intent.putExtra("getUrl",getUrl);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            MyUtil.mytoast(mContext, msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(mContext, response.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Fetches the result list for the ids from httpSave. On code 1 the body is mapped with Gson,
     * and the data's shibing list goes to AiResultActivity as extra data, with pageType success
     * and the same URL; this screen then finishes. Other codes toast msg.
     */
    private void httpHaveResult(String ids,final String getUrl) {
        HttpParams params = new HttpParams();
        params.put("ids", ids);
        MyLogUtils.debug("TAG", "------------病害列表 ---params: " + params.toString());
        OkGo.<String>post("http://app.example//yonghu/aishibing/lists")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        MyLogUtils.debug("TAG", "------------病害列表 ---body: " + body.toString());
                        JSONObject jObject = JSON.parseObject(body);
                        int code = IfJsonNull.isObjectEmptyInt(jObject, "code");
                        String msg = IfJsonNull.isObjectEmpty(jObject, "msg");
                        if (code == 1) {
                            AiHaveResultListBean mListBean = new Gson().fromJson(body, AiHaveResultListBean.class);

                            Intent intent = new Intent(AiImgActivity.this, AiResultActivity.class);
                            intent.putExtra("pageType","success");
                            intent.putExtra("getUrl",getUrl);
                            // The cast throws ClassCastException if the list's runtime type is not
                            // Serializable.
                            intent.putExtra("data", (Serializable) mListBean.getData().getShibing());
                            startActivity(intent);
                            finish();
                        } else {
                            MyUtil.mytoast(mContext, msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(mContext, response.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. The branch is then chosen by requestCode.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            //拍照
            case CAMERA_RESULT_CODE:
                // The path is built from imgName at the storage root, while the crop source is
                // imgUriOri, the URI the camera wrote to.
                tempFile = new File(Environment.getExternalStorageDirectory(), imgName);
                //裁剪照片
                startPhotoCrop(tempFile.getAbsolutePath(), imgUriOri);
                break;
            //裁剪照片
            case CROP_RESULT_CODE:
                try {
                    // Reads back the image the crop activity wrote to imageUri. An IOException
                    // leaves isHavePic and the shown picture as they were.
                    InputStream in = getContentResolver().openInputStream(imageUri);
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    imgPicture.setImageBitmap(bitmap);
                    isHavePic = true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case ALBUM_RESULT_CODE:
                // The gallery result carries the picked image's URI in data; without it nothing is
                // cropped.
                if (data != null && data.getData() != null) {
                    cropPic(data.getData());
                }
                break;
        }
    }

    /**
     * 上传图片
     */
    private void httpUpImgMulti() {
        // Writes the shown bitmap to a JPEG through getFile with index 0, so each upload reuses
        // the same j0temp.jpg, and posts it as the multipart field file. On code 1 the body is
        // read again as JYImgBean, and its image URL starts httpSave. Other codes end the chain
        // without a message, and a transport error toasts the response.
        PostRequest request = OkGo.post("http://app.example//yonghu/upload/uploadImg");
        String flag = "file";
        File upFile = getFile(getBitmap(imgPicture), 0);
        if (upFile == null) {
            MyUtil.mytoast(mContext, "图片保存失败");
            return;
        }
        request.params(flag, upFile);
        request.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                String json = response.body();
                LogUtil.e(json);
                // Gson first maps the common envelope to read code and msg; the typed JYImgBean is
                // parsed only on success.
                BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                int code = baseBean.getCode();
                String msg = baseBean.getMsg();
                Object data = baseBean.getData();

                if (code == 1) {

                    JYImgBean mBean = new Gson().fromJson(json, JYImgBean.class);
                    String getUrl = mBean.getData().getImage();

                    httpSave(getUrl);
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                MyUtil.mytoast(mContext, response.toString());
            }
        });

    }

    /**
     * 从ImageView中获取Bitmap
     */
    private Bitmap getBitmap(ImageView mImgUr1) {
        // Returns null when the view has no drawable. Otherwise it casts to BitmapDrawable, which
        // holds for images set with setImageBitmap, as the crop branch does.
        Bitmap bm;
        if (mImgUr1.getDrawable() == null) {
            bm = null;
        } else {
            BitmapDrawable drawable = (BitmapDrawable) mImgUr1.getDrawable();
            bm = drawable.getBitmap();
        }
        return bm;
    }

    /**
     * 将Bitmap转化为File
     */
    public File getFile(Bitmap bitmap, int i) {
        // Compresses to JPEG at quality 50 in memory, then copies the bytes to "/j" + i +
        // "temp.jpg" under the external storage root. The same i overwrites the same file. I/O
        // errors are printed, and null is returned then.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //参数baos用来接收输出的图片数据，参数50代表压缩的程度，0表示高度压缩，100表示不压缩
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        // With i = 0, as httpUpImgMulti passes, the path is the storage root plus /j0temp.jpg.
        // createNewFile does nothing when the file exists, and FileOutputStream then truncates it.
        File file = new File(Environment.getExternalStorageDirectory() + "/j" + i + "temp.jpg");
        try {
            file.createNewFile();
            FileOutputStream fo = new FileOutputStream(file);
            InputStream isBm = new ByteArrayInputStream(baos.toByteArray());//用来接收图片的的输入流
            int bytesRead = 0;
            // The copy moves up to 102400 bytes per read until read returns -1.
            byte[] buffer = new byte[1024 * 100];
            while ((bytesRead = isBm.read(buffer)) != -1) {
                fo.write(buffer, 0, bytesRead);
            }
            fo.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return file;
    }

    /**
     * Checks only the camera permission. When it is missing, all three permissions are requested
     * together under REQUEST_PERMISSIONS; when the system reports an earlier refusal, a toast says
     * so before the same request.
     */
    @SuppressLint("NewApi")
    private void initPermission() {
        //定义危险权限
        String[] permissions = {
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };

        //判断是否具有运行时权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            //已有权限，无需申请
        }
        //若没有，申请动态权限
        else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            Toast.makeText(this, "用户曾拒绝打开相机权限", Toast.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
        }
        else {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
        }
    }

    /**
     * Hands the output file's URI to the camera through EXTRA_OUTPUT, so the photo lands in that
     * file and the camera result needs no image data.
     */
    private void openSysCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//调用系统相机
        // If createOriImageFile throws, file keeps this fallback under the storage root, so the
        // null check below still passes and the camera still starts.
        file = new File(Environment.getExternalStorageDirectory(), imgName);
        try {
            file = createOriImageFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (file != null) {
            // Below Android 7.0 a plain file URI is passed. From 7.0 on, the URI comes from
            // FileProvider with the authority package name plus .provider, which must match a
            // provider the app declares.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                imgUriOri = Uri.fromFile(file);//传递路径
            } else {
                imgUriOri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() +
                        ".provider", file);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUriOri);//传递路径
            startActivityForResult(intent, 0);//回调
        }

    }

    /**
     * Names the file HomePic_ plus a yyyyMMdd_HHmmss stamp in the app's external Pictures folder
     * under OriPicture, creating that folder if absent. createTempFile adds its own digits before
     * .jpg, so two calls in the same second still get distinct files. The path is also kept in
     * imgPathOri.
     */
    private File createOriImageFile() throws IOException {
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "HomePic_" + timeStamp;
        File navImgPath = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/OriPicture");
        if (!navImgPath.exists()) {
            navImgPath.mkdirs();
        }
        File file = File.createTempFile(
                imageFileName,
                ".jpg",
                navImgPath
        );
        imgPathOri = file.getAbsolutePath();

        return file;
    }

    //打开系统相册
    private void openSysAlbum() {
        // The pick returns the chosen image's content URI, which onActivityResult sends to
        // cropPic.
        Intent intent = new Intent(Intent.ACTION_PICK);

        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, ALBUM_RESULT_CODE);
    }

    //裁减图片
    private void startPhotoCrop(String imgPathOri, Uri imgUriOri) {
        // Empties the file at imgPathOri by deleting and recreating it, then asks the system crop
        // activity to crop imgUriOri into imageUri. An IOException while recreating is printed,
        // and the crop still starts.
        try {
            //新建文件，保存裁剪后的图片
            File file = new File(imgPathOri);
            if (file.exists()) {
                //如果图片存在，删除原图片，重新创建
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(imgUriOri, "image/*");
        intent.putExtra("crop", "true");
        // cropPic passes the same 13 : 22 ratio, so keep the two in step.
        intent.putExtra("aspectX", 13);    //X 方向上的比例
        intent.putExtra("aspectY", 22);    //Y 方向上的比例
        //安卓7.0 写法
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24 the source is a FileProvider content URI, so the crop app is granted
            // read and write access to the URI in this intent's data.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }

        //图片地址和格式
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        //只保存图片Uri，不返回数据，防止返回值太大，导致内存溢出
        intent.putExtra("return-data", false);
        //关闭人脸识别
        intent.putExtra("noFaceDetection", true);

        // The result comes back as CROP_RESULT_CODE, where imageUri is decoded into imgPicture.
        startActivityForResult(intent, CROP_RESULT_CODE);
    }

    //调用裁剪
    private void cropPic(Uri uri) {
        // Null URIs are ignored. Unlike startPhotoCrop, this crop also sets scale and a JPEG
        // outputFormat and adds no URI grant flags.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        //下面这个crop = true是设置在开启的Intent中设置显示的VIEW可裁剪
        intent.putExtra("crop", "true");

        intent.putExtra("aspectX", 13);
        intent.putExtra("aspectY", 22);

        intent.putExtra("scale", true);

        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // The enum's toString yields its name, JPEG.
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection

        startActivityForResult(intent, CROP_RESULT_CODE);
    }
}
