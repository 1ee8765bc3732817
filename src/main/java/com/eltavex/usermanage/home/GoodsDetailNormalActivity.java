/*
 * Shows the detail page for one product, whose id arrives as the "gId" intent extra, and lets the
 * user share it, pick a spec, add it to the cart or buy it. httpData fetches the detail and fills
 * the banner, web view, price, stock and comment views, and builds the parameter and spec dialogs
 * from that response. Add-to-cart, buy and spec taps first pass the login check in
 * getStatusToDialog, then set GuiGeType and open the spec dialog. That dialog's callback reads
 * GuiGeType to choose between storing the choice, calling httpAddCard or calling httpToPay.
 * httpData runs again after a cart add and on a "PaySuccess" event.
 */
package com.eltavex.usermanage.home;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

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
import com.oylib.base.BaseActivity;
import com.oylib.constant.MeConstant;
import com.oylib.http.HpCallback;
import com.oylib.http.HpGo;
import com.oylib.install.GlideImageLoader;
import com.oylib.loader.NaturalLoader;
import com.oylib.utils.MyUtil;
import com.oylib.utils.RvManage;
import com.oylib.utils.SPHelper;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.activity.dialog.DialogShare;
import com.eltavex.usermanage.activity.dialog.ProductParametersDialog;
import com.eltavex.usermanage.activity.dialog.StyleDialog;
import com.eltavex.usermanage.activity.login.LoginActivity;
import com.eltavex.usermanage.adapter.CommentListAdapter;
import com.eltavex.usermanage.bean.GoodsNormalBean;
import com.eltavex.usermanage.bean.HomeGoodsBean;
import com.eltavex.usermanage.dyh.myorder.dialog.IDialogListener;
import com.eltavex.usermanage.dyh.myorder.dialog.SureCancleDialog;
import com.eltavex.usermanage.dyh.shopping.ShoppingCartOrderBean;
import com.eltavex.usermanage.dyh.shopping.order.CreateOrderActivity;
import com.eltavex.usermanage.dyh.tool.EventMessage;
import com.eltavex.usermanage.dyh.tool.IfJsonNull;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.dyh.tool.ShowToast;
import com.eltavex.usermanage.my.MyShopCartActivity;
import com.eltavex.usermanage.util.dialog.DialogUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 普通商品详情
 */
public class GoodsDetailNormalActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.imgShare)
    ImageView imgShare;
    @BindView(R.id.gd_banner)
    Banner gdBanner;
    @BindView(R.id.gd_comment_rv)
    RecyclerView gdCommentRv;
    @BindView(R.id.gd_commentnum_tv)
    TextView gdCommentnumTv;
    @BindView(R.id.gd_web)
    WebView gdWeb;
    @BindView(R.id.gd_lookmore_tv)
    TextView gdLookmoreTv;
    @BindView(R.id.gd_tocart_tv)
    TextView gdTocartTv;
    @BindView(R.id.txtPriceUnit)
    TextView txtPriceUnit;
    @BindView(R.id.txtPrice)
    TextView txtPrice;
    @BindView(R.id.txtGoodsParameter)
    TextView txtGoodsParameter;
    @BindView(R.id.txtGuiGe)
    TextView txtGuiGe;
    @BindView(R.id.txtGoodsName)
    TextView txtGoodsName;
    @BindView(R.id.txtGetQuan)
    TextView txtGetQuan;
    @BindView(R.id.txtStockNum)
    TextView txtStockNum;
    @BindView(R.id.txtSaleNum)
    TextView txtSaleNum;
    @BindView(R.id.txtAddShopCart)
    TextView txtAddShopCart;
    @BindView(R.id.txtToBuy)
    TextView txtToBuy;
    @BindView(R.id.constraintPl)
    ConstraintLayout constraintPl;
    @BindView(R.id.clGuiGe)
    ConstraintLayout clGuiGe;
    @BindView(R.id.llGuoGe)
    LinearLayout llGuoGe;
    @BindView(R.id.txtAddressSend)
    TextView txtAddressSend;
    @BindView(R.id.txtOriginalPrice)
    TextView txtOriginalPrice;
    @BindView(R.id.txtPoint)
    TextView txtPoint;

    /**
     * Sent as "id" and "gid" in every request; it is 0 when the launching intent has no "gId"
     * extra.
     */
    private int gId;
    private GoodsDetailNormalActivity mContext;
    private String pageType;
    private CommentListAdapter atAdapter;
    /**
     * Stays null until the first detail request succeeds; the dialogs and serverPhone below are
     * filled from it in the same callback.
     */
    private GoodsNormalBean mDataBean;
    private String serverPhone;
    private ProductParametersDialog parametersDialog;
    private StyleDialog styleDialog;
    /**
     * Tells the spec dialog callback which action opened it; it holds one of the three values
     * below, and is empty until a button is tapped.
     */
    private String GuiGeType = "";
    private String GuiGe_Popup = "chooseGuiGe";
    private String GuiGe_Add_ShopCart = "addShopCart";
    private String GuiGe_Buy = "payNormal";
    /**
     * Stays -1 until the spec dialog reports a choice; httpToPay sends it as "amount".
     */
    private int getNum = -1;//得到商品数量
    /**
     * Replaced by the spec dialog's choice; httpAddCard and httpToPay send "0" when it is empty.
     */
    private String getGuiGe = "0";//得到商品规格 0 表示没有规格
    private int haveGuige = 0;//是否有规格 0 表示没有
    private HomeGoodsBean mGoodsData = null;
    private DialogShare dialogShare;//分享Dialog
    private String contentShare;
    private String shareUrl;
    private Dialog mShareDialog;//分享Dialog
    private UMImage imagShare;
    private int pingtuanId = 0;//拼团id
    private ParameterAdapter mAdapterPingTuan;//拼团列表Adapter
    /**
     * Not read in the methods shown.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_goods);
        // Binding must happen before initNormal, which touches txtGetQuan and the RecyclerView.
        ButterKnife.bind(this);
        mContext = this;
        gId = getIntent().getIntExtra("gId", 0);
        pageType = getIntent().getStringExtra("pageType");
        initNormal();
        // The request runs asynchronously, so the share dialog below is built before any response
        // fills shareUrl and contentShare.
        httpData();
        dialogShare = DialogShare.newInstance();
        dialogShare.setOnOneClick(new DialogShare.OnOneClick() {
            @Override
            public void copyClick() {
                // shareUrl stays null until the detail response arrives, so a copy tapped earlier
                // only shows a toast.
                if (TextUtils.isEmpty(shareUrl)) {
                    ShowToast.ShowShorttoast(mContext, "暂无分享地址");
                    return;
                }
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", shareUrl);
                cm.setPrimaryClip(mClipData);
                ShowToast.ShowShorttoast(mContext, "分享地址已复制到粘贴板");
            }

            @Override
            public void qqClick() {
                // Passes SHARE_MEDIA.WEIXIN_CIRCLE with the logo resource, the app name, the
                // product title and shareUrl.
                DialogUtil.ShareWeb(R.mipmap.ic_logo, SHARE_MEDIA.WEIXIN_CIRCLE, mContext, getString(R.string.app_name),
                        contentShare, shareUrl);
            }

            @Override
            public void wechatClick() {
                MyLogUtils.debug("TAG", "-----------------contentShare: " + contentShare);
                MyLogUtils.debug("TAG", "-----------------shareUrl: " + shareUrl);

                // Same as the handler above but with SHARE_MEDIA.WEIXIN; both read contentShare
                // and shareUrl when tapped, so they use the latest loaded product.
                DialogUtil.ShareWeb(R.mipmap.ic_logo, SHARE_MEDIA.WEIXIN, mContext, getString(R.string.app_name),
                        contentShare, shareUrl);
            }
        });
    }

    @Override
    public void initNormal() {
        txtGetQuan.setVisibility(View.GONE);
        initRv();
        MyUtil.setStatusBar(mContext, getWindow(), true, R.color.alpha);
        // Builds a second share dialog through DialogUtil; imgShare opens dialogShare, not this
        // one.
        mShareDialog = DialogUtil.getInstance().showShareDialog(this);
        DialogUtil.getInstance().setOnShareClickListener(new DialogUtil.OnShareClickListener() {
            @Override
            public void weixinOnClick(View v) {
                DialogUtil.ShareWeb(shareUrl, SHARE_MEDIA.WEIXIN, mContext, getString(R.string.app_name),
                        contentShare, shareUrl);
            }

            @Override
            public void circleOnClick(View v) {
                // The Moments text has the app name and "分享：" in front of the product title.
                DialogUtil.ShareWeb(shareUrl, SHARE_MEDIA.WEIXIN_CIRCLE, mContext, getString(R.string.app_name),
                        getString(R.string.app_name) + "分享：" + contentShare, shareUrl);
            }

            @Override
            public void qqOnClick(View v) {

            }

            @Override
            public void qZoneOnClick(View v) {


            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the page returns to the foreground, so the isRegistered check
        // stops a second registration, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration lasts until destruction, so a "PaySuccess" posted while this page is in the
        // background still reloads it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    //接受广播
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage message) {
        // Only the "PaySuccess" message triggers a reload; message text must be non-null, since
        // equals is called on it.
        if (message.getMessage().equals("PaySuccess")) {
            MyLogUtils.debug("TAG", "--------------支付成功");
            // Reloads stock, sales and cart count after an order is paid.
            httpData();
        }
    }

    private void httpData() {
        NaturalLoader.showLoading(mContext);
        HttpParams params = new HttpParams();
        params.put("id", gId);
        // uid falls back to 0 when no user is stored, so guests can still load the page.
        params.put("uid", SPHelper.getInt(MeConstant.UID, 0));
        MyLogUtils.debug("TAG", "-----------------商品详情--params: " + params.toString());
        HpGo.newInstance().HttpGo(mContext, true, "http://shop.example//yonghu/goods/detail", params, new HpCallback() {
            @Override
            public void onSuccess(String data, String jsonStr) {
                MyLogUtils.debug("TAG", "------------------商品详情--body: " + data.toString());
                GoodsNormalBean bean = new Gson().fromJson(data, GoodsNormalBean.class);
                mDataBean = bean;
                serverPhone = mDataBean.getTel();
                // Both dialogs are rebuilt on every successful load, so a reload after payment or
                // a cart add shows fresh data.
                parametersDialog = ProductParametersDialog.newInstance(mDataBean.getCanshu());
                styleDialog = StyleDialog.newInstance(mDataBean);
                // Saves amount and spec first, so httpToPay can read them from the fields. A popup
                // opened from the spec row only saves the choice; the cart and buy buttons also
                // send the request.
                styleDialog.onlisten((isOk, amount, guige) -> {
                    getNum = amount;
                    getGuiGe = guige;
                    if (!GuiGeType.equals(GuiGe_Popup)) {
                        if (GuiGeType.equals(GuiGe_Add_ShopCart)) {
                            httpAddCard(amount, guige);
                        } else if (GuiGeType.equals(GuiGe_Buy)) {
                            httpToPay("0", "productDetial");
                        }
                    }
                });

                // The parameter button appears only when is_can equals 1; any other value hides
                // it.
                if (1 == bean.getGoods().getIs_can()) {
                    txtGoodsParameter.setVisibility(View.VISIBLE);
                } else {
                    txtGoodsParameter.setVisibility(View.GONE);
                }

                // The badge shows the cart count when it is positive, for example 3 shows "3"; a
                // count of 0 or less hides it.
                if (bean.getCart_count() > 0) {
                    txtPoint.setVisibility(View.VISIBLE);
                    txtPoint.setText("" + bean.getCart_count());
                } else {
                    txtPoint.setVisibility(View.GONE);
                }
                HomeGoodsBean goods = bean.getGoods();
                mGoodsData = goods;
                List<String> images = bean.getImages();
                bean.getCanshu();
                initBanner(gdBanner, images);
                //初始化WebView
                String url = bean.getUrl();
                initWeb(gdWeb, url);
                contentShare = goods.getTitle();
                txtPriceUnit.setText("¥");
                txtPrice.setText(goods.getPrice());
                txtOriginalPrice.setText("¥" + goods.getOld_price());
                // setFlags replaces the paint's existing flags, so only strike-through and
                // anti-alias stay set.
                txtOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                txtGoodsName.setText(goods.getTitle());
                txtStockNum.setText("库存：" + goods.getNum());
                txtSaleNum.setText("销量：" + goods.getSales());
                shareUrl = mDataBean.getFx_url();
                // Throws if the response has no comment list, since size() is called on it
                // directly.
                int size = mDataBean.getComment().size();
                List comment = mDataBean.getComment();
                gdCommentnumTv.setText("商品评价(" + mDataBean.getComments_count() + ")");
                //只显示评论的前2条
                List listOfTwo = new ArrayList<>();
                // Copies at most the first two comments: five comments give two rows, one gives
                // one row, none gives an empty list.
                if (size >= 1) {
                    listOfTwo.add(comment.get(0));
                }
                if (size >= 2) {
                    listOfTwo.add(comment.get(1));
                }
                // Clearing first stops a reload from adding the same rows again.
                atAdapter.clearData();
                atAdapter.addData(listOfTwo);
                // The comment section is hidden when the list is empty, even though the count
                // title was set.
                if (comment.size() > 0) {
                    constraintPl.setVisibility(View.VISIBLE);
                } else {
                    constraintPl.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(int code, String msg, String jsonStr) {
                MyUtil.mytoast0(mContext, msg);
            }

            @Override
            public void onError(int code, String errorMsg) {
                MyUtil.mytoast0(mContext, code + "," + errorMsg);

            }
        });
    }

    private boolean getStatusToDialog() {
        // A stored uid of 0 counts as logged out.
        int uid = SPHelper.getInt(MeConstant.UID, 0);
        if (uid == 0) {
            SureCancleDialog sureCancleDialog = SureCancleDialog.create(mContext);
            // The dialog is asynchronous; the method returns false at once and the caller stops,
            // and login only starts if the user confirms.
            sureCancleDialog.beginShow("", "取消", "前往登录", "您还没登录账号，请登录您的账号", new IDialogListener() {
                @Override
                public void onSure() {
                    SPHelper.applyInt(MeConstant.UID, 0);
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    // NEW_TASK with CLEAR_TASK removes this page and the rest of the task, so back
                    // from login does not return here.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("pageType", "exit");
                    startActivity(intent);
                }
            });
            // Callers must return when this is false; each gated case in onViewClicked does.
            return false;
        }
        return true;
    }

    private void initRv() {
        atAdapter = new CommentListAdapter(mContext);
        RvManage.setLm(mContext, gdCommentRv, atAdapter);
        // Comment rows have an empty click handler, so tapping one does nothing.
        atAdapter.setOnOneClick(position -> {
        });
    }

    private void httpAddCard(int amount, String guige) {
        HttpParams params = new HttpParams();
        params.put("uid", SPHelper.getInt(MeConstant.UID, 0));
        params.put("gid", gId);
        params.put("amount", amount);
        // Sends "0" for an empty spec, the same "no spec" value getGuiGe starts with.
        params.put("guige", TextUtils.isEmpty(guige) ? "0" : guige);
        MyLogUtils.debug("TAG", "------------guige: " + guige);
        MyLogUtils.debug("TAG", "------------params: " + params.toString());
        HpGo.newInstance().HttpGo(mContext, true, "http://shop.example//yonghu/goods/cart?", params, new HpCallback() {
            @Override
            public void onSuccess(String data, String jsonStr) {
                Intent intent = new Intent();
                // Broadcasts the "addShopCart" action so other screens listening for it can
                // refresh their cart data.
                intent.setAction("addShopCart");
                sendBroadcast(intent);
                // Reloading the detail updates the cart badge from the new cart_count.
                httpData();
                // Shows the raw jsonStr from the response as the toast text.
                MyUtil.mytoast0(mContext, jsonStr);
            }

            @Override
            public void onFailed(int code, String msg, String jsonStr) {
                MyUtil.mytoast0(mContext, msg);
            }

            @Override
            public void onError(int code, String errorMsg) {
                MyUtil.mytoast0(mContext, code + "," + errorMsg);

            }
        });
    }

    private void initBanner(Banner banner, List<String> imageUrl) {
        //设置banner样式
        banner.setBannerStyle(1);
        //设置指示器位置
        banner.setIndicatorGravity(6);

        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(imageUrl);
        banner.setBannerAnimation(Transformer.Default);
        //轮播间隔时间
        banner.isAutoPlay(true);
        // Slides change every 4000 ms while auto play is on.
        banner.setDelayTime(4000);
        //banner设置方法全部调用完毕时最后调用，开始轮播
        banner.start();
    }

    /**
     * txtServer and txtAddressSend are bound here by id without fields; txtAddressSend has no case
     * below, so tapping it does nothing.
     */
    @OnClick({R.id.clGuiGe,R.id.back_iv, R.id.gd_lookmore_tv, R.id.gd_tocart_tv, R.id.txtGoodsParameter, R.id.imgShare, R.id.txtAddShopCart, R.id.txtToBuy,
            R.id.txtServer, R.id.txtAddressSend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.imgShare:
                dialogShare.show(getSupportFragmentManager(), "");
                break;
            case R.id.clGuiGe:
                // The spec row needs login too, because the dialog's choices feed cart and order
                // requests.
                if (!getStatusToDialog())  return;
                GuiGeType = GuiGe_Popup;
                // styleDialog is null until the first detail load succeeds, so a tap before then
                // does nothing.
                if (styleDialog != null) {
                    styleDialog.show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.txtAddShopCart:
                //加入购物车
                if (!getStatusToDialog()) {
                    return;
                }
                // Set before the dialog opens; its callback reads this value to call httpAddCard.
                GuiGeType = GuiGe_Add_ShopCart;
                MyLogUtils.debug("TAG", "----------1---getNum: " + getNum + "   ---getGuiGe: " + getGuiGe);
                if (styleDialog != null) {
                    styleDialog.show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.txtToBuy:
                //购买
                if (!getStatusToDialog()) {
                    return;
                }
                // With this value the dialog callback calls httpToPay, which uses the amount and
                // spec just stored.
                GuiGeType = GuiGe_Buy;
                MyLogUtils.debug("TAG", "----------2---getNum: " + getNum + "   ---getGuiGe: " + getGuiGe);
                if (styleDialog != null) {
                    styleDialog.show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.txtServer:
                if (!getStatusToDialog()) {
                    return;
                }
                // serverPhone comes from the detail response; before it loads, or when it is
                // empty, only a toast is shown.
                if (TextUtils.isEmpty(serverPhone)) {
                    ShowToast.ShowShorttoast(mContext, "客服电话错误");
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + serverPhone)));
                break;
            case R.id.txtGoodsParameter:
                // Needs no login, only a loaded detail response.
                if (parametersDialog != null) {
                    parametersDialog.show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.gd_tocart_tv:
                if (!getStatusToDialog()) {
                    return;
                }
                startActivity(new Intent(mContext, MyShopCartActivity.class));
                break;
            case R.id.gd_lookmore_tv:
                if (!getStatusToDialog()) {
                    return;
                }
                Intent intent1 = new Intent(mContext, CommentListActivity.class);
                // Passes where=1 and this product's id to the comment list page.
                intent1.putExtra("where", 1);
                intent1.putExtra("gId", gId);
                startActivity(intent1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only calls super; nothing here reacts to request code 16 from CreateOrderActivity.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setDrawableTop(TextView textView, int drawableId) {
        Drawable drawableTop = getResources().getDrawable(drawableId);
        // setCompoundDrawables does not size the drawable itself, so bounds are set to its minimum
        // size; without them it would not appear.
        drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
        textView.setCompoundDrawables(null, drawableTop, null, null);
    }


    ///提交订单 接口
    private void httpToPay(String cartId, String pageType) {///cartId=购物车id, pageType = productDetial商品页, shoppingFragment购物车
        HttpParams params = new HttpParams();
        params.put("uid", SPHelper.getInt(MeConstant.UID, 0));
        // This page only calls it with "0" and "productDetial", so the amount and spec come from
        // the spec dialog's last choice. The cart branch sends zeros and only cart_id, and any
        // other pageType sends uid alone.
        if (pageType.equals("productDetial")) {
            params.put("cart_id", 0);
            params.put("gid", gId);
            params.put("amount", getNum);
            params.put("guige", TextUtils.isEmpty(getGuiGe) ? "0" : getGuiGe);
        } else if (pageType.equals("shoppingFragment")) {
            params.put("cart_id", cartId);
            params.put("gid", 0);
            params.put("amount", "0");
            params.put("guige", "0");
        }
        MyLogUtils.debug("TAG", "------------- 提交订单 -params: " + params.toString());
        // Posts through OkGo directly, not HpGo, so this method parses the code and msg itself.
        OkGo.<String>post("http://shop.example//yonghu/goods/order")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        MyLogUtils.debug("TAG", "------------- 提交订单 -body: " + body);
                        JSONObject jsonObject = JSON.parseObject(body);
                        int code = IfJsonNull.isObjectEmptyInt(jsonObject, "code");
                        String msg = IfJsonNull.isObjectEmpty(jsonObject, "msg");
                        // Only code 1 counts as success; any other code, or a missing one read
                        // through IfJsonNull, shows msg as a toast and stays on this page.
                        if (code == 1) {
                            ShowToast.ShowShorttoast(mContext, msg);
                            ShoppingCartOrderBean shoppingCartOrderBean = new Gson().fromJson(body, ShoppingCartOrderBean.class);
                            ShoppingCartOrderBean.DataBean data1 = shoppingCartOrderBean.getData();
                            ShoppingCartOrderBean.AddressBean address = data1.getAddress();
                            // The body is parsed again with fastjson, and each present address
                            // field is copied onto the Gson-built address through IfJsonNull; when
                            // the response has no address object, the Gson values are kept.
                            JSONObject data = JSON.parseObject(body).getJSONObject("data");
                            JSONObject addres = data.getJSONObject("address");
                            if (addres != null) {
                                address.setId(IfJsonNull.isObjectEmptyInt(addres, "id"));
                                address.setName(IfJsonNull.isObjectEmpty(addres, "name"));
                                address.setMobile(IfJsonNull.isObjectEmpty(addres, "mobile"));
                                address.setSheng(IfJsonNull.isObjectEmpty(addres, "sheng"));
                                address.setShi(IfJsonNull.isObjectEmpty(addres, "shi"));
                                address.setXian(IfJsonNull.isObjectEmpty(addres, "xian"));
                                address.setAddress(IfJsonNull.isObjectEmpty(addres, "address"));
                            }
                            Intent intent = new Intent(mContext, CreateOrderActivity.class);
                            // The order data goes to CreateOrderActivity as an extra, so it must
                            // be Serializable or Parcelable; pageType is always "productDetial"
                            // here.
                            intent.putExtra("orderData", data1);
                            intent.putExtra("shopCartId", cartId);
                            intent.putExtra("pageType", "productDetial");
                            startActivityForResult(intent, 16);
                        } else {
                            ShowToast.ShowShorttoast(mContext, msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The toast shows response.toString(), not a parsed message.
                        ShowToast.ShowShorttoast(mContext, response.toString());
                    }
                });
    }
}
