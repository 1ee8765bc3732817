/*
 * Shows an order confirmation screen for a single goods item, bought either normally or as a
 * group-buy, then places and pays for the order. onCreate reads the goods id, quantity, spec,
 * order type, group id and shop id from the launching Intent, and httpData asks the server to
 * price the order and fills the address, goods, freight and total views. The address screen and a
 * bottom freight chooser then update addressId, yunfei, chooseDelivery and the shown total.
 * Confirming opens a payment chooser that sets payType before httpSure places the order and starts
 * Alipay, WeChat or wallet payment. Each success route opens JYSuccessActivity and finishes this
 * screen.
 */
package com.eltavex.usermanage.dyh.shopping.order;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.oylib.base.BaseActivity;
import com.oylib.constant.MeConstant;
import com.oylib.http.HpCallback;
import com.oylib.http.HpGo;
import com.oylib.pay.PayUtil;
import com.oylib.pay.WechatBean;
import com.oylib.utils.GlideImgUtil;
import com.oylib.utils.MyUtil;
import com.oylib.utils.SPHelper;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.activity.dialog.dialog_bottom.BottomHandlerActivity;
import com.eltavex.usermanage.activity.dialog.dialog_bottom.IDialogBottomListener;
import com.eltavex.usermanage.activity.dialog.pay.DialogPay;
import com.eltavex.usermanage.activity.dialog.pay.IDialogPayListener;
import com.eltavex.usermanage.bean.OyAddressBean;
import com.eltavex.usermanage.bean.OyOrderBean;
import com.eltavex.usermanage.bean.OyOrderGoodsBean;
import com.eltavex.usermanage.bean.PayPay2Bean;
import com.eltavex.usermanage.bean.PayPayBean;
import com.eltavex.usermanage.dyh.address.AddressActivity;
import com.eltavex.usermanage.dyh.tool.DensityUtil;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.dyh.tool.ShowToast;
import com.eltavex.usermanage.my.JYSuccessActivity;
import com.eltavex.usermanage.pay.PayListenerUtils;
import com.eltavex.usermanage.pay.PayResultListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Locale;

/**
 * 确认下单
 */
public class CreateOrderOneActivity extends BaseActivity implements PayResultListener {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_llt)
    LinearLayout titleLlt;
    @BindView(R.id.co_sure_tv)
    TextView coSureTv;
    @BindView(R.id.txtGuige)
    TextView txtGuige;
    @BindView(R.id.txtNum)
    TextView txtNum;
    @BindView(R.id.tvXiaoJi)
    TextView tvXiaoJi;
    @BindView(R.id.rlYunFei)
    RelativeLayout rlYunFei;
    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.tvPriceTotal)
    TextView tvPriceTotal;
    @BindView(R.id.acd_cl)
    ConstraintLayout acdCl;
    @BindView(R.id.acd_name_tv)
    TextView acdNameTv;
    @BindView(R.id.acd_phone_tv)
    TextView acdPhoneTv;
    @BindView(R.id.acd_address_tv)
    TextView acdAddressTv;
    @BindView(R.id.acd_noaddress_tv)
    TextView acdNoaddressTv;
    @BindView(R.id.sign_tv)
    TextView signTv;
    @BindView(R.id.ica_numcheck_llt)
    LinearLayout icaNumcheckLlt;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.cog_view)
    View cogView;
    @BindView(R.id.cog_name_tv)
    TextView cogNameTv;
    @BindView(R.id.cog_tv10)
    TextView cogTv10;
    @BindView(R.id.price01_tv)
    TextView price01Tv;
    @BindView(R.id.cog_price_tv)
    TextView cogPriceTv;
    @BindView(R.id.cog_iv)
    ImageView cogIv;

    /**
     * Same object as this; anonymous dialog and HTTP callbacks use it as the Context.
     */
    private CreateOrderOneActivity mContext;

    /**
     * Both come from Intent extras and default to 0. mid is the shop id that starts the
     * chooseDelivery string.
     */
    private int gId, mid;
    /**
     * Quantity sent only to the pricing request. Placing the order sends the amount the server
     * returned, read back from tvNum.
     */
    private int ammount;
    private String guige;
    private double currentPrice;
    private double zhekou = 1;
    private String allPrice;
    /**
     * -1 means no delivery address is known yet, and confirming is refused until the pricing
     * response or the address screen sets a real id.
     */
    private int addressId = -1;
    /**
     * Freight currently counted in getTotalPriceNew; switching freight subtracts this value before
     * adding the new one.
     */
    private double yunfei = 0;
    /**
     * Freight choice sent as "shopId,type", where type 1 is normal and type 2 is express, e.g. mid
     * 7 gives "7,1".
     */
    private String chooseDelivery = "";
    private Dialog dialog;
    private View viewNull;
    private ImageView imgClose;
    private RecyclerView recyclerviewQuan1;
    private RadioButton rbOne;
    private RadioButton rbTwo;
    private RadioGroup radioGroup;
    private double quanMoney = 0;
    /**
     * Coupon id sent as yid; when empty the request sends "0".
     */
    private String chooseQuanShop = "";
    /**
     * Replaced by the merchant from the pricing response; the freight chooser reads its normal and
     * express prices.
     */
    private OyOrderBean.OrderBean.MerBean mShop = new OyOrderBean.OrderBean.MerBean();
    /**
     * Running payable total as a string, two decimals after any freight change; null until the
     * pricing response arrives, which the freight handlers check.
     */
    private String getTotalPriceNew;
    /**
     * "payNormal" or "payPinTuan" selects both the pricing and the buy endpoints. Any other value
     * sets neither an endpoint nor a type-specific parameter.
     */
    private String createOrderType = "";
    /**
     * Group-buy id, sent as oid only for "payPinTuan" orders.
     */
    private int pingtuanId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_createorder_one);
        ButterKnife.bind(this);
        mContext = this;

        // Missing int extras become 0; missing string extras become null.
        gId = getIntent().getIntExtra("gId", 0);
        ammount = getIntent().getIntExtra("ammount", 0);
        guige = getIntent().getStringExtra("guige");
        createOrderType = getIntent().getStringExtra("createOrderType");
        pingtuanId = getIntent().getIntExtra("pingtuanId", 0);
        mid = getIntent().getIntExtra("mid", 0);

        // Listens for the "Success" broadcast action, which opens the success screen; onDestroy
        // unregisters it, so the two calls must stay paired.
        IntentFilter filter = new IntentFilter("Success");
        registerReceiver(broadcastReceiver, filter);

        initNormal();

        httpData();

    }

    @Override
    public void initNormal() {
        titleTv.setText("立即下单");
        MyUtil.setStatusBar(mContext, getWindow(), true, R.color.colorWhite);
        // Top padding equal to the status bar height keeps the title row below the status bar.
        titleLlt.setPadding(0, MyUtil.getStatusBarHeight(mContext), 0, 0);
    }

    @OnClick({R.id.co_sure_tv, R.id.back_iv, R.id.rlYunFei, R.id.acd_cl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.acd_cl://地址
                startActivityForResult(new Intent(mContext, AddressActivity.class), 1);
                break;
            case R.id.back_iv://返回
                onBackPressed();
                break;
            case R.id.co_sure_tv: //确认支付

                // The handler continues only when MyUtil.isFastClick() returns true; otherwise the
                // tap is ignored, filtering rapid repeated taps.
                if (!MyUtil.isFastClick()) {
                    return;
                }

                // Blocks payment while addressId still holds the -1 sentinel.
                if (addressId == -1) {
                    ShowToast.ShowShorttoast(mContext, "请选择收货地址");
                    return;
                }

                // The chooser shows the current total text. Each option stores payType before
                // calling httpSure, which reads it both for the paytype parameter and to pick the
                // payment branch. The bank option only shows a toast and places no order.
                DialogPay.create(mContext).beginDialog("", "", "",
                        "", tvPriceTotal.getText().toString(), new IDialogPayListener() {
                            @Override
                            public void onOne() {
                                payType = Pay_Type_Alipay;
                                httpSure();//支付宝支付
                            }

                            @Override
                            public void onTwo() {
                                payType = Pay_Type_Wechat;
                                httpSure();//微信支付
                            }

                            @Override
                            public void onThree() {
                                payType = Pay_Type_Bank;
                                ShowToast.ShowShorttoast(mContext, "暂未开通！");
                            }

                            @Override
                            public void onFour() {
                                payType = Pay_Type_Wallet;
                                httpSure();//钱包支付
                            }
                        });

                break;
            case R.id.rlYunFei://普通运费
                // Labels come from mShop, so before the pricing response they show whatever the
                // empty bean returns.
                BottomHandlerActivity.create(mContext).beginDialog("普通运费：¥" + mShop.getYunfei(), "急速运费：¥" + mShop.getJs_yunfei(), "",
                        new IDialogBottomListener() {
                            @Override
                            public void onOne() {//普通运费
                                // Nothing can be adjusted until httpData has stored a total.
                                if (TextUtils.isEmpty(getTotalPriceNew)) {
                                    return;
                                }
                                // The old freight is swapped for the new one in the total.
                                // Example: total "100.00", yunfei 10, normal price 8 gives 100 -
                                // 10 + 8 = 98.0, formatted as "98.00". Double.parseDouble throws
                                // on a non-numeric price.
                                double price = Double.parseDouble(mShop.getYunfei());
                                getTotalPriceNew = (Double.parseDouble(getTotalPriceNew) - yunfei + price) + "";
                                // Locale.US keeps a dot as the decimal separator, so the next
                                // Double.parseDouble of this string still works.
                                getTotalPriceNew = String.format(Locale.US, "%.2f", Double.parseDouble(getTotalPriceNew));
                                tvPriceTotal.setText("¥" + getTotalPriceNew);

                                yunfei = price;
                                price01Tv.setText("普通运费：¥" + mShop.getYunfei());

                                // Records freight type 1 for this shop, matching the price just
                                // added.
                                chooseDelivery = mid + ",1";
                            }

                            @Override
                            public void onTwo() {//急速运费
                                if (TextUtils.isEmpty(getTotalPriceNew)) {
                                    return;
                                }
                                double price = Double.parseDouble(mShop.getJs_yunfei());
                                getTotalPriceNew = (Double.parseDouble(getTotalPriceNew) - yunfei + price) + "";
                                getTotalPriceNew = String.format(Locale.US, "%.2f", Double.parseDouble(getTotalPriceNew));
                                tvPriceTotal.setText("¥" + getTotalPriceNew);

                                yunfei = price;
                                price01Tv.setText("急速运费：¥" + mShop.getJs_yunfei());

                                // Records express freight as type 2 for this shop.
                                chooseDelivery = mid + ",2";
                            }

                            @Override
                            public void onThree() {
                            }
                        });
                break;
        }
    }

    private void httpData() {
        HttpParams params = new HttpParams();
        // The pricing request carries the goods id, requested quantity, spec and the stored user
        // id (0 if none is saved).
        params.put("gid", gId);
        params.put("amount", ammount);
        params.put("guige", guige);

        params.put("uid", SPHelper.getInt(MeConstant.UID, 0));

        String url = "";
        //普通购买
        if ("payNormal".equals(createOrderType)) {
            params.put("cart_id", 0);
            url = "http://shop.example//yonghu/goods/order";

        } else if ("payPinTuan".equals(createOrderType)) {//拼团

            params.put("oid", pingtuanId);
            url = "http://shop.example//yonghu/goods/pt_order";
        }

        MyLogUtils.debug("TAG", "-------- 生成订单----params: " + params.toString());
        HpGo.newInstance().HttpGo(mContext, true, url, params, new HpCallback() {
            @Override
            public void onSuccess(String body, String extra) {
                MyLogUtils.debug("TAG", "-------- 生成订单----body: " + body.toString());

                // The body must hold at least one order with at least one goods entry; get(0)
                // throws on empty lists.
                OyOrderBean orderBean = new Gson().fromJson(body, OyOrderBean.class);

                OyOrderBean.OrderBean order = orderBean.getOrder().get(0);
                OyOrderGoodsBean goodsBean = order.getGoods().get(0);
                OyOrderBean.OrderBean.MerBean merBean = order.getMer();

                OyAddressBean oyAddressBean = orderBean.getAddress();
                // With no address on file the hint is shown and addressId stays -1, so the user
                // must pick one before paying.
                if (oyAddressBean == null) {
                    acdNoaddressTv.setVisibility(View.VISIBLE);
                } else {
                    acdNoaddressTv.setVisibility(View.GONE);
                    acdNameTv.setText(oyAddressBean.getName());
                    acdPhoneTv.setText(oyAddressBean.getMobile());
                    acdAddressTv.setText(oyAddressBean.getSheng() +
                            oyAddressBean.getShi() +
                            oyAddressBean.getXian() +
                            oyAddressBean.getAddress());
                    addressId = oyAddressBean.getId();
                }


                GlideImgUtil.glidePicNo(mContext, goodsBean.getImage(), cogIv);
                cogNameTv.setText(goodsBean.getTitle());
                // A spec of "0" or an empty spec means none, so the label is cleared.
                txtGuige.setText(!TextUtils.isEmpty(goodsBean.getGuige()) && !"0".equals(goodsBean.getGuige()) ? goodsBean.getGuige() : "");
                cogPriceTv.setText("¥" + goodsBean.getPrice());
                currentPrice = Double.parseDouble(goodsBean.getPrice());
                txtNum.setText("x" + goodsBean.getAmount());
                tvNum.setText(goodsBean.getAmount() + "");
                // The starting freight is the merchant's normal price, matching the ",1" type set
                // into chooseDelivery below. It displays unformatted, e.g. "¥10.0".
                yunfei = Double.parseDouble(merBean.getYunfei());
                price01Tv.setText("¥" + yunfei);

                tvXiaoJi.setText("¥" + orderBean.getTotal_money());
                tvPriceTotal.setText("¥" + orderBean.getTotal_money());
                tvTotalCount.setText("共" + orderBean.getGoods_count() + "件商品合计：");


                // The server total is the baseline that later freight changes adjust.
                allPrice = orderBean.getTotal_money();
                getTotalPriceNew = allPrice;

                mShop = merBean;
                chooseDelivery = mid + ",1";

            }

            @Override
            public void onFailed(int code, String msg, String extra) {
                MyUtil.mytoast0(mContext, msg);
            }

            @Override
            public void onError(int code, String msg) {
                MyUtil.mytoast0(mContext, code + "," + msg);
            }
        });
    }


    private void dialogCheck() {
        // Builds a full-screen-width coupon sheet from the dialog_quan layout, with the first
        // radio option checked by default.
        dialog = new Dialog(this, R.style.BottomDialogStyle);
        View view = View.inflate(this, R.layout.dialog_quan, null);

        radioGroup = view.findViewById(R.id.radioGroup);
        rbOne = view.findViewById(R.id.rbOne);
        rbTwo = view.findViewById(R.id.rbTwo);
        //默认选中第一个
        rbOne.setChecked(true);

        viewNull = view.findViewById(R.id.viewNull);
        imgClose = view.findViewById(R.id.imgClose);
        recyclerviewQuan1 = view.findViewById(R.id.recyclerviewQuan1);

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Width equals the screen width and height fills the parent, so the dialog covers the
        // screen. It is centered.
        wl.width = DensityUtil.getScreenWidth(this);
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);


        // Tapping the empty area or the close icon dismisses the dialog.
        viewNull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //平台优惠券
        recyclerviewQuan1.setVisibility(View.VISIBLE);
        dialog.show();
    }


    /**
     * Places the paid order on the buy endpoint for the current order type, then runs the payment
     * flow that payType selects.
     */
    private void httpSure() {
        HttpParams params = new HttpParams();

        String url = "";
        if ("payNormal".equals(createOrderType)) {
            params.put("cart_id", 0);
            url = "http://shop.example//yonghu/goods/buy";
        } else if ("payPinTuan".equals(createOrderType)) {
            params.put("oid", pingtuanId);
            url = "http://shop.example//yonghu/goods/pt_buy";
        }
        params.put("gid", gId); // int 是   商品id
        // Uses the quantity the pricing response wrote into tvNum, not the original Intent extra.
        params.put("amount", tvNum.getText().toString()); // int 是 购买数量
        // Spec defaults to "0" when none was passed in.
        params.put("guige", TextUtils.isEmpty(guige) ? "0" : guige); //  string  否   商品规格，有规格则必传
        params.put("uid", SPHelper.getInt(MeConstant.UID, 0));  //  string  是   用户id
        params.put("aid", addressId); //  int   是   收货地址id
        // Pay code string: "1" WeChat, "2" Alipay, "3" bank card, "4" wallet.
        params.put("paytype", payType);  //  int   是   支付方式  1-微信 2-支付宝 3-银行卡  4-钱包支付
        // Built by httpData or the freight chooser, e.g. "7,2" for express freight from shop 7.
        params.put("yunfei", chooseDelivery); //  string   是   商铺id,运费类型 例：1,1 1,2  逗号前商铺id 后运费id 多商铺在后面拼接 1,1;2,2
        params.put("yid", !TextUtils.isEmpty(chooseQuanShop) ? chooseQuanShop : "0");//  int   是   优惠券id，没有优惠券传0

        MyLogUtils.debug("TAG", "---------------下单----params： " + params.toString());
        HpGo.newInstance().HttpGo(mContext, true, url, params, new HpCallback() {
            @Override
            public void onSuccess(String body, String extra) {
                MyLogUtils.debug("TAG", "---------------下单----body： " + body.toString());

                //支付
                if (payType == Pay_Type_Alipay) {//支付宝
                    // For Alipay the response carries a pay string that PayUtil hands to the
                    // Alipay flow; the result arrives later through a callback.
                    String pay = new Gson().fromJson(body, PayPayBean.class).getPay();
                    PayUtil.toPayPayPay(mContext, payType, pay);//支付宝

                } else if (payType == Pay_Type_Wechat) {//微信
                    WechatBean pay = new Gson().fromJson(body, PayPay2Bean.class).getPay();
                    // The WeChat API is created and registered with the app id from the response
                    // before sending the request. Every PayReq field except packageValue comes
                    // from the server's signed data.
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, pay.getAppid());
                    msgApi.registerApp(pay.getAppid());
                    PayReq request = new PayReq(); //调起微信APP的对象
                    //下面的参数由下单后服务器返回
                    request.appId = pay.getAppid();
                    request.partnerId = pay.getPartnerid();
                    request.packageValue = "Sign=WXPay";//微信官方文档写死的
                    request.prepayId = pay.getPrepayid();
                    request.nonceStr = pay.getNoncestr();
                    // timeStamp is a String field, so the returned value is converted.
                    request.timeStamp = pay.getTimestamp() + "";
                    request.sign = pay.getSign();
                    msgApi.sendReq(request);
                } else if (payType == Pay_Type_Wallet) {//钱包
                    //支付商品成功跳支付成功界面
                    MyUtil.mytoast(mContext, "支付成功");
                    Intent intent = new Intent(mContext, JYSuccessActivity.class);
                    intent.putExtra("createOrderType", createOrderType);
                    startActivity(intent);
                    finish();

                } else if (payType == Pay_Type_Bank) {//银联

                }


            }

            @Override
            public void onFailed(int code, String msg, String extra) {
                MyUtil.mytoast0(mContext, msg);
            }

            @Override
            public void onError(int code, String msg) {
                MyUtil.mytoast0(mContext, code + "," + msg);
            }
        });
    }

    //收货地址返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 5) {
            if (data == null) {
                return;
            } else {
                acdNoaddressTv.setVisibility(View.GONE);

                // The address lines are filled from the extras and joined as province, city,
                // county, then street.
                Bundle bundle = data.getExtras();
                addressId = Integer.parseInt(bundle.getString("addressId"));
                acdNameTv.setText(bundle.getString("addressName"));
                acdPhoneTv.setText(bundle.getString("addressMobile"));
                acdAddressTv.setText(bundle.getString("addressProvince") + bundle.getString("addressCity") +
                        bundle.getString("addressXian") + bundle.getString("address"));

            }
        }
    }

    /**
     * Empty until an option in the payment chooser sets it.
     */
    private String payType = "";// 1-微信 2-支付宝 3-银行卡 4-钱包支付
    private String Pay_Type_Wechat = "1";
    private String Pay_Type_Alipay = "2";
    private String Pay_Type_Bank = "3";
    private String Pay_Type_Wallet = "4";


    /**
     * Handles the "Success" broadcast registered in onCreate by opening the success screen and
     * finishing this one.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //支付商品成功跳支付成功界面
            startActivity(new Intent(mContext, JYSuccessActivity.class));
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registerReceiver in onCreate. This activity is also
        // removed from the PayListenerUtils listener set so it gets no further pay results.
        unregisterReceiver(broadcastReceiver);
        PayListenerUtils.getInstance(this).removeListener(this);
    }

    @Override
    public void onPaySuccess() {
        MyUtil.mytoast(this, "支付成功");
        startActivity(new Intent(this, JYSuccessActivity.class));
        finish();
    }

    @Override
    public void onPayError() {
        // On error or cancel only a toast is shown, so the user stays here and can pay again.
        MyUtil.mytoast(this, "支付错误");
    }

    @Override
    public void onPayCancel() {
        MyUtil.mytoast(this, "支付取消");
    }


}
