/*
 * Shows the goods of one order as rows where the user writes a comment, picks a score and attaches
 * pictures, then uploads the pictures and posts all comments in one request. onCreate turns the
 * goods passed in the intent into adapter rows, builds one picture-path holder per row, and
 * fetches the server's goods ids for the order into mData. Pressing the publish text uploads each
 * row's pictures one row at a time, with each upload's callback starting the next, and collects
 * the returned URLs in imgs by row index. Once the last row is handled, httpEva builds the
 * combined comment string and posts it.
 */
package com.eltavex.usermanage.dyh.evaluate;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.oylib.base.BaseActivity;
import com.oylib.constant.MeConstant;
import com.oylib.http.HpCallback;
import com.oylib.http.HpGo;
import com.oylib.loader.NaturalLoader;
import com.oylib.utils.MyUtil;
import com.oylib.utils.RvManage;
import com.oylib.utils.SPHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.dyh.myorder.BeanOrderDetial;
import com.eltavex.usermanage.dyh.myorder.BeanOrderPlGoods;
import com.eltavex.usermanage.dyh.tool.IfJsonNull;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.dyh.tool.ShowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EvaluateActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.sign_tv)
    TextView signTv;
    @BindView(R.id.title_llt)
    LinearLayout titleLlt;
    @BindView(R.id.normal_rv)
    RecyclerView normalRv;
    @BindView(R.id.nodata_tv)
    TextView nodataTv;
    @BindView(R.id.nor_srl)
    SmartRefreshLayout norSrl;
    private EvaluateActivity mContext;
    /**
     * Adapter rows, one per goods item passed in; a row's index here is the same index used in
     * upimgList, imgs and mData.
     */
    private ArrayList<OrderGoodsBean> goodslist = new ArrayList<>();
    private EvaAdapter evaAdapter;

    /**
     * Goods received through the intent extra "mDataGoods"; they are only used to build goodslist.
     */
    private List<BeanOrderDetial.GoodsBean> mDataGoods = new ArrayList<>();

    private String getSelfId = "";//  个人ID

    private String orderId = "";
    private String pageType = "";

    //进度条
    private ProgressDialog dialog;

    /**
     * Goods returned by the order_ping request; httpEva takes the id of entry i for row i, so this
     * list must hold at least as many entries as the adapter.
     */
    List<BeanOrderPlGoods.GoodsBean> mData = new ArrayList<>();

    String getComment="";

    /**
     * Per-row lists of local compressed picture paths to upload, filled by onActivityResult and
     * trimmed by the adapter's delete callback.
     */
    private ArrayList<UpImgBean> upimgList;
    private ArrayList<UpImgBean> upimgList22;
    /**
     * Uploaded URLs per row, joined by "$", or "" for a row without pictures; cleared at each
     * submit and filled in row order.
     */
    ArrayList<String> imgs = new ArrayList<>();

    private String upImgBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_activity_list);
        ButterKnife.bind(this);
        mContext=this;

        // The uid is stored as an int with default 0 and turned into a string for the request
        // params.
        getSelfId=SPHelper.getInt(MeConstant.UID,0)+"";

        mDataGoods = (List<BeanOrderDetial.GoodsBean>) getIntent().getSerializableExtra("mDataGoods");

        orderId = getIntent().getStringExtra("orderId");
        pageType = getIntent().getStringExtra("pageType");


        // Each row carries a one-element image list built from the goods item's single image.
        for (int i = 0; i < mDataGoods.size(); i++) {
            OrderGoodsBean orderBean = new OrderGoodsBean();
            orderBean.setGoodsid(mDataGoods.get(i).getGid()+"");
            orderBean.setNum(mDataGoods.get(i).getAmount()+"");
            orderBean.setPrice(mDataGoods.get(i).getPrice());
            orderBean.setName(mDataGoods.get(i).getTitle());
            orderBean.setGuigename(mDataGoods.get(i).getGuige());
            List<String> object = new ArrayList<>();
            object.add(mDataGoods.get(i).getImage());
            orderBean.setImage(object);

            goodslist.add(orderBean);
        }

        getSelfId=SPHelper.getInt(MeConstant.UID,0)+"";
        // The order id may arrive as an int or a string extra; -1 means no int extra was found, so
        // the string value is kept.
        int Intent_orderId = getIntent().getIntExtra("orderId", -1);
        if (Intent_orderId == -1) {
            orderId = getIntent().getStringExtra("orderId");
        } else {
            orderId = Intent_orderId + "";
        }

        // initNormal sizes upimgList from goodslist, so it must run after the loop above.
        initNormal();
        /*** 请求  获取评价商品数据 ***/
        httpGetMes();
    }

    @Override
    public void initNormal() {

        titleTv.setText("发表评价");
        signTv.setText("发布");
        signTv.setTextColor(this.getResources().getColor(R.color.colorMainRed));

        MyUtil.setStatusBar(mContext, getWindow(), true, R.color.colorWhite);

        titleLlt.setPadding(0, MyUtil.getStatusBarHeight(mContext), 0, 0);

        initRV();

        // The list is fixed, so pull-to-refresh and load-more are turned off.
        norSrl.setEnableRefresh(false).setEnableLoadMore(false);

        // One holder per row, index-aligned with goodslist, each starting with an empty path list.
        upimgList = new ArrayList<>();
        for (int i = 0; i < goodslist.size(); i++) {
            UpImgBean img = new UpImgBean();
            img.setFileList(new ArrayList<>());
            upimgList.add(img);
        }

        upimgList22 = new ArrayList<>();
        for (int i = 0; i < goodslist.size(); i++) {
            UpImgBean bean = new UpImgBean();
            bean.setFileList(new ArrayList<>());
            upimgList22.add(bean);
        }
    }

    private void initRV() {
        evaAdapter = new EvaAdapter(mContext,this);
        RvManage.setLm(mContext, normalRv, evaAdapter, R.drawable.divider_gray_line);
        normalRv.setNestedScrollingEnabled(false);

        // An order with no goods shows the no-data text instead of rows.
        if (goodslist != null && goodslist.size() > 0) {
            nodataTv.setVisibility(View.GONE);
            evaAdapter.setNewData(goodslist);
        } else {
            nodataTv.setVisibility(View.VISIBLE);
        }

        // Removing picture posImg in row position in the adapter also drops that path from the
        // upload list, so deleted pictures are not sent.
        evaAdapter.setOnThreeClick(((position, posImg) ->
                upimgList.get(position).getFileList().remove(posImg)
        ));

    }

    @OnClick({R.id.back_iv, R.id.sign_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.sign_tv:

                if (!MyUtil.isFastClick())return;

                /*** 请求  添加商品评价 ***/
                if (commentIsNull()) {
                    MyUtil.mytoast(mContext, "评价内容不能为空！");
                    return;
                }
                // mData arrives asynchronously from httpGetMes; submitting before it holds an
                // entry per row would make httpEva index past its end.
                if (mData == null || mData.size() < evaAdapter.getData().size()) {
                    MyUtil.mytoast(mContext, "商品数据加载失败，请稍后重试");
                    return;
                }
                showLoading();

                // Walks the rows in order: a row without pictures adds "" to imgs, and the first
                // row with pictures starts an upload whose callback resumes the walk at the next
                // row, so imgs ends up index-aligned with the rows. Example: rows [none, 2 files,
                // none] add "", upload row 1, then in its callback add "" for row 2 and call
                // httpEva.
                upImgBuilder = "";
                imgs.clear();
                boolean isFinish = false;
                for (int i = 0; i < upimgList.size(); i++) {
                    // isFinish is true only for the last row; reaching it with no pictures submits
                    // directly.
                    if (i == upimgList.size() - 1) {
                        isFinish = true;
                    }
                    List<String> fileList = upimgList.get(i).getFileList();
                    if (fileList.size() == 0) {
                        imgs.add("");
                        if (isFinish) {
                            httpEva();
                        }
                    } else {
                        httpUpImgMulti(fileList, isFinish, i);
                        // Stop here; the upload callback continues with the remaining rows.
                        break;
                    }
                }

                break;
        }
    }

    /*** 请求  获取评价商品数据 ***/
    private void httpGetMes() {
        // The loader is stopped in both the success and the error callback.
        NaturalLoader.showLoading(mContext);
        final HttpParams params = new HttpParams();
        params.put("uid",getSelfId);
        params.put("id", orderId);//  订单ID

        MyLogUtils.debug("TAG", "------ 评价商品数据拉取  params: " + params.toString());

        //http请求
        PostRequest postRequest = (PostRequest) OkGo.post("http://api.shop.example//yonghu/order/order_ping").params(params);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                NaturalLoader.stopLoading();
                MyLogUtils.debug("TAG", "-------- 评价商品数据拉取  body: " + result);

                JSONObject object = JSON.parseObject(result);

                int code = IfJsonNull.isObjectEmptyInt(object, "code");

                String msg = IfJsonNull.isObjectEmpty(object, "msg");

                // Code 1 marks success; any other code shows the server message and leaves mData
                // unchanged.
                if (code == 1) {

                    BeanOrderPlGoods dataBean = new Gson().fromJson(result, BeanOrderPlGoods.class);
                    List<BeanOrderPlGoods.GoodsBean> goods = dataBean.getData().getGoods();
                    mData = goods;

                } else {
                    MyUtil.mytoast(mContext, msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                NaturalLoader.stopLoading();
                ShowToast.ShowShorttoast(mContext, response.toString());
            }
        });
    }

    private void httpEva() {
        // Closes the upload dialog opened in onViewClicked before the comment request starts.
        dismissLoading();

        getComment="";
        List<OrderGoodsBean> list = evaAdapter.getData();

        for (int i = 0; i < list.size(); i++) {

            MyLogUtils.debug("TAG", "-------------data.get(i).getScore(): " + list.get(i).getScore());

            // Rows the user did not score default to "5".
            if (TextUtils.isEmpty(list.get(i).getScore())) {
                list.get(i).setScore("5");
            }

            // Each row becomes mData id|||goods id|||content|||score|||images, with rows joined by
            // "&&". Example: two rows where only the first had pictures give
            // "11|||7|||good|||5|||u1$u2&&12|||8|||ok|||4|||".
            if (i == 0) {

                getComment = mData.get(i).getId() + "|||" + evaAdapter.getData().get(i).getGoodsid()
                        + "|||" + list.get(i).getContent() + "|||" + list.get(i).getScore()+ "|||" + imgs.get(i);

            } else {
                getComment = getComment + "&&" + mData.get(i).getId() + "|||" + evaAdapter.getData().get(i).getGoodsid()
                        + "|||" + list.get(i).getContent() + "|||" + list.get(i).getScore()+ "|||" + imgs.get(i);

            }
        }

        /*** 提交评论数据 ***/
        HttpParams params = new HttpParams();
        params.put("uid", getSelfId);
        params.put("id", orderId);
        params.put("content", getComment);

        MyLogUtils.debug("----------------------params: " + params.toString());


        //http请求
        HpGo go1 = HpGo.newInstance();
        go1.HttpGo(mContext, true, "http://api.shop.example//yonghu/order/order_comments", params, new HpCallback() {
            //http请求成功返回
            @Override
            public void onSuccess(String result, String jsonstr) {
                MyUtil.mytoast0(mContext, "评论成功");

                // Reports result code 129 to the caller before closing.
                setResult(129);
                finish();

            }

            //http请求中的数据错误
            @Override
            public void onFailed(int errCode, String errMsg, String jsonstr) {
                MyUtil.mytoast(mContext, errMsg);
            }

            //http请求异常
            @Override
            public void onError(int errCode, String errMsg) {
                MyUtil.mytoast(mContext, errCode + "|" + errMsg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code is used as the row index; cancelled results and codes outside either
        // list are ignored.
        if (resultCode != RESULT_OK || requestCode < 0 || requestCode >= goodslist.size()
                || requestCode >= upimgList.size()) {
            return;
        }
        int pos = requestCode;
        // The picked media go to the row for display, and below their compressed paths replace the
        // row's upload list, so picking again replaces the earlier pictures rather than adding to
        // them.
        goodslist.get(pos).setLocalMedia(PictureSelector.obtainMultipleResult(data));
        evaAdapter.notifyDataSetChanged();

        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        UpImgBean bean = upimgList.get(pos);
        bean.setPos(pos);
        List<String> fileList = bean.getFileList();
        if (fileList.size() > 0) {
            fileList.clear();
        }
        for (LocalMedia localMedia : selectList) {
            fileList.add(localMedia.getCompressPath());
        }
    }

    /**
     * Joins the contents of all rows with "/;" between them, e.g. "a/;b" for two rows.
     */
    private String getComment() {
        List<OrderGoodsBean> list = evaAdapter.getData();
        String comment = "";
        for (int i = 0; i < list.size(); i++) {
            comment += list.get(i).getContent();
            if (i != list.size() - 1) {
                comment = comment + "/;";
            }
        }
        return comment;
    }

    /**
     * 检测商品评论是否为空
     */
    private boolean commentIsNull() {
        // Returns true as soon as any row has null or empty content; an adapter with no rows
        // returns false.
        List<OrderGoodsBean> list = evaAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            String content = list.get(i).getContent();
            if (content == null || "".equals(content)) {
                return true;
            }
        }
        return false;
    }

    /***
     * 上传多个文件
     */
    private void httpUpImgMulti(List<String> fileList, boolean isFinish, int j) {
        // Every path is attached under the repeated key "file[]", so all pictures of one row go in
        // a single multipart request.
        PostRequest postRequest = OkGo.post("http://api.shop.example//yonghu/upload/uploadImages");
        for (int i = 0; i < fileList.size(); i++) {
            postRequest.params("file[]", new File(fileList.get(i)));
        }
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                MyLogUtils.debug("TAG", "-------------------上传图片 body: " + result);

                JSONObject object = JSON.parseObject(result);
                int code = IfJsonNull.isObjectEmptyInt(object, "code");
                String msg = IfJsonNull.isObjectEmpty(object, "msg");

                // On code 1 the URLs in data.url are joined with "$", e.g. [u1, u2] gives "u1$u2".
                if (code == 1) {
                    JSONArray array = JSON.parseObject(result).getJSONObject("data").getJSONArray("url");

                    String images = "";
                    for (int i = 0; i < array.size(); i++) {
                        if (TextUtils.isEmpty(images)) {
                            images = array.getString(i);
                        } else {
                            images = images + "$" + array.getString(i);
                        }
                    }

                    // Appended rather than set by index; this keeps imgs aligned with the rows
                    // because rows are uploaded strictly one after another.
                    imgs.add(images);

                    // Not the last row: continue the same walk as onViewClicked from row j + 1,
                    // uploading the next row with pictures or submitting once the last row is
                    // reached.
                    if (!isFinish) {
                        upImgBuilder = upImgBuilder + ";";
                        boolean isFinish1 = false;
                        for (int i = j + 1; i < upimgList.size(); i++) {
                            if (i == upimgList.size() - 1) {
                                isFinish1 = true;
                            }
                            List<String> fileList = upimgList.get(i).getFileList();
                            if (fileList.size() == 0) {
                                imgs.add("");
                                if (isFinish1) {
                                    httpEva();
                                }
                            } else {
                                httpUpImgMulti(fileList, isFinish1, i);
                                break;
                            }
                        }
                    } else {
                        // The last row is uploaded, so imgs has an entry for every row and the
                        // comments can be posted.
                        httpEva();
                    }

                } else {
                    // A failed upload ends the chain without posting anything; pressing publish
                    // again clears imgs and restarts from the first row.
                    dismissLoading();
                    MyUtil.mytoast(EvaluateActivity.this, msg);
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoading();
                MyUtil.mytoast(mContext, response.toString());
            }
        });
    }


    private void showLoading() {
        // An already showing dialog is kept, so a second submit does not stack another one.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new ProgressDialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("图片上传中。。。");

        dialog.show();
    }

    /**
     * Does nothing when no dialog was created or it is already closed.
     */
    private void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


}
