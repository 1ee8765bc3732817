/*
 * Shows a shop card with a QR code, avatar and name, and lets the user save it as a JPEG or share
 * it as an image. The "whType" extra picks the data source: 1 loads the user's own shop by the
 * saved UID, and any other value loads the shop whose id arrives in "sId". Both responses fill the
 * same three views. Save and share each first render the card view into the bitmap field, which
 * the share dialog's WeChat and WeChat Circle callbacks then send. Storage write permission is
 * requested once the title bar is set up.
 */
package com.eltavex.usermanage.activity.selfshop;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.oylib.base.BaseActivity;
import com.oylib.constant.MeConstant;
import com.oylib.http.HpCallback;
import com.oylib.http.HpGo;
import com.oylib.utils.GlideImgUtil;
import com.oylib.utils.MyUtil;
import com.oylib.utils.SPHelper;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.ShopCardBean;
import com.eltavex.usermanage.util.dialog.DialogUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ShopShareActivity extends BaseActivity {


    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.sign_tv)
    TextView signTv;
    @BindView(R.id.title_llt)
    LinearLayout titleLlt;
    @BindView(R.id.asc_view)
    View ascView;
    @BindView(R.id.asc_civ)
    CircleImageView ascCiv;
    @BindView(R.id.asc_name_tv)
    TextView ascNameTv;
    @BindView(R.id.asc_qr_iv)
    ImageView ascQrIv;
    @BindView(R.id.asc_save_tv)
    TextView ascSaveTv;
    @BindView(R.id.asc_share_tv)
    TextView ascShareTv;
    @BindView(R.id.ll_cl)
    CardView llCl;

    private ShopShareActivity mContext;
    /**
     * Set from the card view on each save or share tap; the share callbacks read it, so it is null
     * until one of those taps.
     */
    private Bitmap bitmap;
    /**
     * Shop id from the "sId" extra, 0 when absent; only httpShopMess uses it.
     */
    private int sId;
    /**
     * 1 selects the user's own shop; any other value, including the default 0, selects the shop
     * given by sId.
     */
    private int whType;
    Dialog mShareDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_card);
        // Binding has to come before initNormal, which writes to titleTv and titleLlt.
        ButterKnife.bind(this);
        mContext = this;
        sId = getIntent().getIntExtra("sId", 0);
        whType = getIntent().getIntExtra("whType", 0);
        initNormal();
        if (whType == 1) {
            httpShopSmall();
        } else {
            httpShopMess();
        }
        // The dialog is built once here and reused on every share tap; its listener is registered
        // on the DialogUtil singleton.
        mShareDialog = DialogUtil.getInstance().showShareDialog(this);
        DialogUtil.getInstance().setOnShareClickListener(new DialogUtil.OnShareClickListener() {
            @Override
            public void circleOnClick(View view) {
                DialogUtil.ShareImg(bitmap, SHARE_MEDIA.WEIXIN_CIRCLE, mContext);
            }

            @Override
            public void qZoneOnClick(View view) {

            }

            @Override
            public void qqOnClick(View view) {

            }

            @Override
            public void weixinOnClick(View view) {
                DialogUtil.ShareImg(bitmap, SHARE_MEDIA.WEIXIN, mContext);
            }
        });
    }


    @Override
    public void initNormal() {
        if (whType == 1) {
            titleTv.setText(R.string.sharesmallshop);
        } else {
            titleTv.setText(R.string.shareshop);
        }
        MyUtil.setStatusBar(mContext, this.getWindow(), true, R.color.colorWhite);
        // Top padding equal to the status bar height keeps the title bar below the status bar
        // after setStatusBar.
        titleLlt.setPadding(0, MyUtil.getStatusBarHeight(mContext), 0, 0);
        getPermissions();
    }

    /***
     * 获取小店
     */
    private void httpShopSmall() {
        HttpParams httpParams = new HttpParams();
        // The own shop is looked up by the UID saved in SPHelper, or 0 if none is stored.
        httpParams.put("uid", SPHelper.getInt(MeConstant.UID, 0));
        HpGo.newInstance().HttpGo(mContext, true, "http://service.example//yonghu/user/fenxiang?", httpParams, new HpCallback() {
            @Override
            public void onSuccess(String body, String msg) {
                Gson gson = new Gson();
                ShopCardBean scBean = gson.fromJson(body, ShopCardBean.class);
                // The QR image, avatar and title all come from the response's store object;
                // httpShopMess parses the same way.
                ShopCardBean.StoreBean sBean = scBean.getStore();
                GlideImgUtil.glidePicNo(mContext, sBean.getErweima(), ascQrIv);
                GlideImgUtil.glidePicNo(mContext, sBean.getImage(), ascCiv);
                ascNameTv.setText(sBean.getTitle());

            }

            @Override
            public void onFailed(int code, String message, String msg) {
                MyUtil.mytoast0(mContext, message);

            }

            @Override
            public void onError(int code, String message) {
                MyUtil.mytoast0(mContext, code + "," + message);
            }
        });
    }

    /***
     * 获取店铺
     */
    private void httpShopMess() {
        HttpParams httpParams = new HttpParams();
        // The id from the "sId" extra is sent under the parameter name "mid".
        httpParams.put("mid", sId);
        HpGo.newInstance().HttpGo(mContext, true, "http://service.example//yonghu/goods/fenxiang?", httpParams, new HpCallback() {
            @Override
            public void onSuccess(String body, String msg) {
                Gson gson = new Gson();
                ShopCardBean scBean = gson.fromJson(body, ShopCardBean.class);
                ShopCardBean.StoreBean sBean = scBean.getStore();
                GlideImgUtil.glidePicNo(mContext, sBean.getErweima(), ascQrIv);
                GlideImgUtil.glidePicNo(mContext, sBean.getImage(), ascCiv);
                ascNameTv.setText(sBean.getTitle());

            }

            @Override
            public void onFailed(int code, String message, String msg) {
                MyUtil.mytoast0(mContext, message);

            }

            @Override
            public void onError(int code, String message) {
                MyUtil.mytoast0(mContext, code + "," + message);
            }
        });
    }

    private void getPermissions() {
        // Requests WRITE_EXTERNAL_STORAGE only when it is not yet granted; the answer comes back
        // to onRequestPermissionsResult with request code 0x0010.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0x0010);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {


        if (requestCode == 0x0010 && grantResults.length > 0) {


            int result = grantResults[0];
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @OnClick({R.id.back_iv, R.id.asc_save_tv, R.id.asc_share_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.asc_save_tv:
                // The card is captured at tap time, so the saved image matches what is currently
                // displayed.
                bitmap = convertViewToBitmap(llCl);
                saveScreenShot(bitmap);
                break;
            case R.id.asc_share_tv:
                bitmap = convertViewToBitmap(llCl);
                // This tap only opens the dialog; the send happens in the dialog callbacks using
                // the bitmap captured just above.
                mShareDialog.show();
                break;
        }

    }

    /**
     * 方法描述：view转化为bitmap
     *
     * @param view :需要截取的view
     */
    public Bitmap convertViewToBitmap(View view) {
        // The drawing cache must be on for getDrawingCache to return a rendering, and the bitmap
        // is built from it before the cache is switched off.
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        //使用完需要调用，以保证内存不被一直占有
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * 保存图片
     *
     * @param bm 图片
     */
    private void saveScreenShot(Bitmap bm) {
        File screenShotFile;
        // Files go to the root of external storage, which relies on the permission requested in
        // getPermissions.
        String storage = Environment.getExternalStorageDirectory().toString();
        // 图片名
        Date date = new Date(System.currentTimeMillis());
        // The name is the current time in yyyyMMddHHmmss, so two saves within the same second
        // write to the same file.
        SimpleDateFormat dateFromat = new SimpleDateFormat("yyyyMMddHHmmss");
        String name = dateFromat.format(date);
        screenShotFile = new File(storage, name + ".JPEG");
        try {
            // 获得文件输出流
            OutputStream outStream = new FileOutputStream(screenShotFile);
            // 将位图数据压缩写入到指定的OutputStream
            bm.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            // 关闭并释放资源
            outStream.close();
            // 插入图库，让图库打开此图片时能显示
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(screenShotFile));
            sendBroadcast(intent);
            // 提示截图成功
            Toast.makeText(this, "saved", Toast.LENGTH_SHORT).show();
            MyUtil.mytoast(this, "保存成功");
        } catch (Exception e) {
            // Any failure while creating or writing the file ends here as a toast showing the
            // exception text; nothing is rethrown.
            Toast.makeText(this, "exception:" + e, Toast.LENGTH_SHORT).show();
        }
    }
}
