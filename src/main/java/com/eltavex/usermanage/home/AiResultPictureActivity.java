/*
 * Shows the image URLs of one AI recognition result in a nine-photo grid and opens a full-screen
 * preview when an image is tapped. onCreate reads the result bean from the intent, sets the title,
 * then hands the bean's image list to the grid with this activity as its delegate. A tap stores
 * the grid in mCurrentClickNpl and calls photoPreviewWrapper. That method checks the storage-write
 * permission and requests it if it is missing; otherwise it starts the preview screen with the
 * tapped image or the whole list. A separate POST helper sends the saved user id and toasts the
 * server message when the code is not 1.
 */
package com.eltavex.usermanage.home;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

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
import com.eltavex.usermanage.bean.AiHaveResultDetialBean;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.util.bga.BGANinePhotoLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * AI识别结果大图预览
 */
public class AiResultPictureActivity extends BaseActivity implements BGANinePhotoLayout.Delegate {

    @BindView(R.id.imgLeftBack)
    ImageView imgLeftBack;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtRight)
    TextView txtRight;


    private final static int PRC_PHOTO_PREVIEW = 1;
    @BindView(R.id.photoNine)
    BGANinePhotoLayout photoNine;

    private AiResultPictureActivity mContext = null;
    private String TAG = "AiResultPictureActivity";

    // 选中放大图片item
    private BGANinePhotoLayout mCurrentClickNpl;
    /**
     * Result passed in under the "data" extra; its image list is what the grid shows.
     */
    private AiHaveResultDetialBean.AiResultBean mData;
    /**
     * The image list taken from mData; setData casts it to ArrayList, so the bean must hold an
     * ArrayList or that cast throws ClassCastException.
     */
    private List<String> getUrls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_result_picture);
        ButterKnife.bind(this);
        mContext = this;
        // The caller must put an AiResultBean under "data"; if the extra is missing the cast
        // yields null and the next line throws NullPointerException.
        mData = (AiHaveResultDetialBean.AiResultBean) getIntent().getSerializableExtra("data");
        getUrls = mData.getImages();
        // initNormal and setData both use bound views, so they must stay after ButterKnife.bind.
        initNormal();
        setData();
    }

    @Override
    public void initNormal() {
        txtTitle.setText("识别结果");
    }

    /**
     * Only imgLeftBack is bound to this handler, so a click on it closes the screen.
     */
    @OnClick(R.id.imgLeftBack)
    public void onViewClicked(View view) {
        if (view.getId()==R.id.imgLeftBack){
            finish();
        }
    }

    /**
     * 网络请求
     */
    private void httpData() {

        HttpParams params = new HttpParams();
        // The stored user id, or 0 when none has been saved.
        params.put("uid", SPHelper.getInt(MeConstant.UID, 0));


        PostRequest<String> huida = OkGo.<String>post("http://www.app-server.example/lyt/tiezi/huida")     // 请求方式和请求url
                .params(params);
        huida.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();//这个就是返回来的结果

                MyLogUtils.debug("TAG", "-------------问题评论---body：" + body);
                // A code of 1 counts as success and is handled silently; any other code shows the
                // server's msg as a toast.
                BaseBean b = new Gson().fromJson(body, BaseBean.class);
                int code = b.getCode();
                String msg = b.getMsg();

                if (code != 1) {
                    MyUtil.mytoast(mContext, msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Transport or HTTP errors show the response's toString text rather than a parsed
                // message.
                Toast.makeText(mContext, response.toString(), Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * 不同的网络图片
     */
    private static final String TEST_DATAS[] = {
            "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=3344707009,2382277842&fm=26&gp=0.jpg",
            "https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=3563598269,2769290759&fm=26&gp=0.jpg",
            "http://www.app-server.example/uploads/20200410/2b1d2fff9b1c6a1abe6ec9cc645b3b2e.png",
            "https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=3370637221,475905239&fm=26&gp=0.jpg",
            "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=3414136933,3831453068&fm=26&gp=0.jpg",
            "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=3344707009,2382277842&fm=26&gp=0.jpg",
            "https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=3563598269,2769290759&fm=26&gp=0.jpg",
            "https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=2117335085,458712869&fm=26&gp=0.jpg",
            "http://www.app-server.example/uploads/20200410/2b1d2fff9b1c6a1abe6ec9cc645b3b2e.png",
            "https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=3563598269,2769290759&fm=26&gp=0.jpg",
            "https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=2117335085,458712869&fm=26&gp=0.jpg",
            "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=3344707009,2382277842&fm=26&gp=0.jpg",
            "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=3414136933,3831453068&fm=26&gp=0.jpg",
            "https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=3563598269,2769290759&fm=26&gp=0.jpg",
            "http://www.app-server.example/uploads/20200410/2b1d2fff9b1c6a1abe6ec9cc645b3b2e.png",
            "https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=3563598269,2769290759&fm=26&gp=0.jpg",
            "http://www.app-server.example/uploads/20200410/2b1d2fff9b1c6a1abe6ec9cc645b3b2e.png",
            "https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=3370637221,475905239&fm=26&gp=0.jpg",
            "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=3414136933,3831453068&fm=26&gp=0.jpg",
            "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=3344707009,2382277842&fm=26&gp=0.jpg",
            "https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=3563598269,2769290759&fm=26&gp=0.jpg",
            "https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=2117335085,458712869&fm=26&gp=0.jpg",
    };



    private void setData() {
        // 示例网络数据
        ArrayList<String> datas = new ArrayList<>();
        for (String url : TEST_DATAS) {
            datas.add(url);
        }
        // Registers this activity to receive item taps and expand taps from the grid.
        photoNine.setDelegate(mContext);
        // Requires getUrls to be an ArrayList at runtime; another List type would throw
        // ClassCastException here.
        photoNine.setData((ArrayList<String>) getUrls);

        // Sets the grid's display limit to the image count, so 4 URLs give a limit of 4 instead of
        // a fixed value.
        photoNine.mMaxItemDisplayedBeforeExpand = getUrls.size();


    }

    /**
     * The position and model arguments are not read; photoPreviewWrapper asks the grid for its
     * current click item and position instead.
     */
    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        mCurrentClickNpl = photoNine;
        photoPreviewWrapper();

    }

    /**
     * Marks the grid expanded and then refreshes its items so the extra images are drawn.
     */
    @Override
    public void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        ninePhotoLayout.setIsExpand(true);
        ninePhotoLayout.flushItems();
    }
    /**
     * Runs directly after a tap and may be invoked again by EasyPermissions for PRC_PHOTO_PREVIEW,
     * so it takes its input from mCurrentClickNpl rather than parameters.
     */
    @AfterPermissionGranted(PRC_PHOTO_PREVIEW)
    private void photoPreviewWrapper() {
        // Returns when no image has been tapped yet, for example if the permission result arrives
        // before any click.
        if (mCurrentClickNpl == null) {
            return;
        }

        // 记录大图初始下载目录
        File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this)
                    // 保存图片的目录
                    .saveImgDir(downloadDir);

            // One item previews just the clicked image; more items preview the full list opened at
            // the clicked index, e.g. tapping the third of five starts at position 2; with zero
            // items neither branch runs and the intent carries only the save directory.
            if (mCurrentClickNpl.getItemCount() == 1) {
                // 预览单张图片
                photoPreviewIntentBuilder.previewPhoto(mCurrentClickNpl.getCurrentClickItem());
            } else if (mCurrentClickNpl.getItemCount() > 1) {
                // 预览多张图片
                photoPreviewIntentBuilder.previewPhotos(mCurrentClickNpl.getData())
                        .currentPosition(mCurrentClickNpl.getCurrentClickItemPosition()); // 当前预览图片的索引
            }
            startActivity(photoPreviewIntentBuilder.build());
        } else {
            // Requests the permission with an explanatory text; the request code ties a grant back
            // to the annotated method above.
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片",
                    PRC_PHOTO_PREVIEW, perms);
        }
    }


}
