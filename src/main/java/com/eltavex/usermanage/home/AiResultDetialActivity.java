/*
 * Shows the details of one recognized item. onCreate reads the item id and the captured picture
 * URL from the intent and posts the id to the detail endpoint. The response body is parsed twice
 * with Gson: first as a generic envelope for code and msg, then, when code is 1, as the full
 * detail bean whose item is stored in mData and rendered by setData. setData loads both pictures
 * and the name and intro text, opens the item's page in the embedded WebView, and feeds up to
 * three image URLs to the nine-grid layout, whose taps open a photo preview. The pictures-total
 * button hands mData to the picture list screen.
 */
package com.eltavex.usermanage.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.oylib.utils.MyUtil;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.AiHaveResultDetialBean;
import com.eltavex.usermanage.dyh.tool.GlidePictureTool;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AiResultDetialActivity extends BaseActivity implements BGANinePhotoLayout.Delegate {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtRight)
    TextView txtRight;
    @BindView(R.id.imgLeftBack)
    ImageView imgLeftBack;
    @BindView(R.id.imgPicture1)
    ImageView imgPicture1;
    @BindView(R.id.imgPicture2)
    ImageView imgPicture2;
    @BindView(R.id.llPestsMes)
    LinearLayout llPestsMes;
    @BindView(R.id.txtPestsName)
    TextView txtPestsName;
    @BindView(R.id.txtPestsDetial)
    TextView txtPestsDetial;
    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.rlPicture)
    RelativeLayout rlPicture;
    @BindView(R.id.txtPicturesTotal)
    TextView txtPicturesTotal;
    @BindView(R.id.photoNine)
    BGANinePhotoLayout photoNine;
    @BindView(R.id.txtFeatures)
    TextView txtFeatures;
    @BindView(R.id.txtFeaturesDetial)
    TextView txtFeaturesDetial;
    @BindView(R.id.txtReason)
    TextView txtReason;
    @BindView(R.id.txtReasonDetial)
    TextView txtReasonDetial;
    @BindView(R.id.txtEnvironment)
    TextView txtEnvironment;
    @BindView(R.id.txtEnvironmentDetial)
    TextView txtEnvironmentDetial;
    @BindView(R.id.txtCureMethod)
    TextView txtCureMethod;
    @BindView(R.id.txtCureMethodDetial)
    TextView txtCureMethodDetial;
    private AiResultDetialActivity mContext = null;
    private String TAG = "AiResultDetialActivity";
    /**
     * Defaults to -1 when the intent carries no "getId"; that value is still posted as-is.
     */
    private int getId = -1;
    private String getUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_result_detial);
        //初始化View
        ButterKnife.bind(this);
        mContext = this;
        //初始化常规控件
        initNormal();
        getId = getIntent().getIntExtra("getId", -1);
        getUrl = getIntent().getStringExtra("getUrl");
        // Runs after ButterKnife.bind, because the success callback writes straight into the bound
        // views.
        httpData();
    }

    @Override
    public void initNormal() {
        txtTitle.setText("识别结果");
    }

    @OnClick({R.id.imgLeftBack, R.id.txtPicturesTotal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgLeftBack:
                finish();
                break;
            case R.id.txtPicturesTotal:
                Intent intent = new Intent();
                intent.setClass(this, AiResultPictureActivity.class);
                // If the request has not succeeded yet, this sends the empty bean created at field
                // initialisation, not a null.
                intent.putExtra("data", mData);
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取病害信息
     */
    private void httpData() {
        HttpParams params = new HttpParams();
        // The endpoint identifies the item by this id alone.
        params.put("id", getId);
        OkGo.<String>post("http://api.example//yonghu/aishibing/detail")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //判断code
                        String body = response.body();
                        MyLogUtils.debug("TAG", "-------------病害详情---body：" + body);
                        // The envelope is parsed first so a failure code can be reported without
                        // relying on the detail shape.
                        BaseBean baseBean = new Gson().fromJson(body, BaseBean.class);
                        int code = baseBean.getCode();
                        String msg = baseBean.getMsg();
                        // Code 1 is the only value treated as success; anything else shows the
                        // server's msg as a toast.
                        if (code == 1) {
                            AiHaveResultDetialBean aiResultDetialBean = new Gson().fromJson(body, AiHaveResultDetialBean.class);
                            // Stored in the field before rendering so the pictures-total button
                            // later passes the loaded item.
                            mData = aiResultDetialBean.getData().getShibing();
                            setData(mData);
                        } else {
                            MyUtil.mytoast(mContext, msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Shows the response's toString as the error toast rather than a localized
                        // message.
                        Toast.makeText(mContext, response.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Starts as an empty bean so the pictures-total button has something to pass before the
     * response arrives.
     */
    private AiHaveResultDetialBean.AiResultBean mData = new AiHaveResultDetialBean.AiResultBean();

    /**
     * The parameter shadows the field; the success callback passes the field itself, so both refer
     * to the same item.
     */
    private void setData(AiHaveResultDetialBean.AiResultBean mData) {
        // The first picture is the user's captured image from the previous screen; the second is
        // the item's own image from the response.
        GlidePictureTool.glideImageHead(mContext, getUrl, imgPicture1);
        GlidePictureTool.glideImageHead(mContext, mData.getImage(), imgPicture2);
        txtPestsName.setText(mData.getTitle());
        txtPestsDetial.setText(mData.getIntro());
        initWeb(mWebView, mData.getUrl());//Web
        //九宫格
        ArrayList<String> listUrl = new ArrayList<>();
        // Copies at most the first three images in order: five images yield three, two yield two,
        // and an empty list leaves the grid empty.
        if (mData.getImages().size() > 0) {
            listUrl.add(mData.getImages().get(0));
        }
        if (mData.getImages().size() > 1) {
            listUrl.add(mData.getImages().get(1));
        }
        if (mData.getImages().size() > 2) {
            listUrl.add(mData.getImages().get(2));
        }
        // The delegate is set before the data so taps on the new cells reach onClickNinePhotoItem.
        photoNine.setDelegate(this);
        photoNine.setData(listUrl);
    }

    //---------------------------------------WebView----------------------------------------------
    @Override
    public void initWeb(WebView webView, String url) {
        //加载需要显示的网页
        webView.loadUrl(url);
        //设置Web视图
        WebSettings webSettings = webView.getSettings();
        // JavaScript, DOM storage and database support are switched on together, presumably so the
        // item's web page can run its scripts and keep its local state.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setLightTouchEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Defers to the default handling of JavaScript alerts.
                return super.onJsAlert(view, url, message, result);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
                view.loadUrl(url);
                // Loading the link in the same view and returning true keeps navigation inside
                // this WebView instead of handing it to an external browser.
                return true;
            }
        });
        //缩放操作
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
    }

    //---------------------------------------BGA图片----------------------------------------------
    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // Previews save downloaded images into this folder at the root of external storage.
        File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");

        BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(this)
                .saveImgDir(downloadDir); // 保存图片的目录

        // One cell previews just the tapped image; more than one previews the whole list, opened
        // at the tapped index. With zero cells, the builder carries only the save folder.
        if (ninePhotoLayout.getItemCount() == 1) {
            // 预览单张图片
            builder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
        } else if (ninePhotoLayout.getItemCount() > 1) {
            // 预览多张图片
            builder.previewPhotos(ninePhotoLayout.getData()) // 当前预览的图片路径集合
                    .currentPosition(ninePhotoLayout.getCurrentClickItemPosition()); // 当前预览图片的索引
        }
        // Runs for every branch, including the zero-item case where no photos were added.
        startActivity(builder.build());
    }

    /**
     * Clicks on the grid's expand control are ignored.
     */
    @Override
    public void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {

    }
}
