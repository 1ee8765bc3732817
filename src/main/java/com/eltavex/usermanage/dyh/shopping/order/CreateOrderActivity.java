/*
 * Shows the order-confirmation screen for goods passed in the launching Intent, lets the user pick
 * a delivery address and toggle self-pickup, then submits the order. On submit, sendOrderOneHttp
 * posts the order, and its success callback passes the returned order id to httpPayMoney.
 * httpPayMoney fetches the payable amount and opens JYPayActivity with request code 165; result
 * code 166 from that request leads to the order list. A local "Success" broadcast or the
 * PayResultListener callbacks lead to JYSuccessActivity or just close the screen. getTotalPrice is
 * shared state: the self-pickup switch rewrites it, and both total TextViews show it.
 */
package com.eltavex.usermanage.dyh.shopping.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.oylib.base.BaseActivity;
import com.oylib.constant.MeConstant;
import com.oylib.http.HpCallback;
import com.oylib.http.HpGo;
import com.oylib.loader.NaturalLoader;
import com.oylib.pay.PayUtil;
import com.oylib.pay.WechatBean;
import com.oylib.utils.MyUtil;
import com.oylib.utils.SPHelper;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.OrderOneBean;
import com.eltavex.usermanage.bean.PayPay2Bean;
import com.eltavex.usermanage.bean.PayPayBean;
import com.eltavex.usermanage.dyh.address.AddressActivity;
import com.eltavex.usermanage.dyh.myorder.MyOrderActivity;
import com.eltavex.usermanage.dyh.shopping.ShoppingCartOrderBean;
import com.eltavex.usermanage.dyh.tool.GridItemDecoration;
import com.eltavex.usermanage.dyh.tool.IfJsonNull;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.dyh.tool.ShowToast;
import com.eltavex.usermanage.home.GoodsDetailNormalActivity;
import com.eltavex.usermanage.my.JYPayActivity;
import com.eltavex.usermanage.my.JYSuccessActivity;
import com.eltavex.usermanage.pay.PayListenerUtils;
import com.eltavex.usermanage.pay.PayResultListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Locale;

/**
 * 提交订单
 */
public class CreateOrderActivity extends BaseActivity implements View.OnClickListener, PayResultListener, BaseQuickAdapter.OnItemClickListener {

    private static final int requestCode_Order_TO_Address = 991;

    private View includeTitle;
    private ImageView imgLeftBack, imgRight;
    private TextView txtTitle, txtRight;
    private RelativeLayout rlRight;

    private LinearLayout llToChooseAddress, llAddress;

    private TextView txtPersonName, txtPhone, txtAddressDetial;
    private RecyclerView mRecyclerView;
    private EditText edtBeiZhu;
    private Switch switchAdd;
    private TextView txtEndCount;//共x件商品合计
    private TextView txtEndPrice;//总计价格
    private TextView txtYunFei, txtXiaoJi, txtTotal;


    private Button btnSendOrder;
    private CreateOrderActivity mContext;

    private CreateOrderAdapter mAdapter;
    /**
     * Goods list and order summary from the "orderData" extra; sendOrderOneHttp reads both, and
     * goodsBean also backs the adapter.
     */
    List<ShoppingCartOrderBean.GoodsBean> goodsBean;
    ShoppingCartOrderBean.DataBean storeOrder;

    /**
     * Filled only from the AddressActivity result in onActivityResult, and used there only to
     * build the displayed address text.
     */
    private String addressName = "", addressMobile = "", addressProvince = "", addressCity = "", addressArea = "", addressAddress = "";
    /**
     * Replaced in onCreate by the address inside orderData, which may be null.
     */
    ShoppingCartOrderBean.AddressBean addressBean = new ShoppingCartOrderBean.AddressBean();


    /**
     * Stays null until an address is known, either from orderData in initNormal or from
     * AddressActivity; btnSendOrder refuses to submit while it is empty.
     */
    private String addressId = null;
    private int page = 1;
    private String pageType, shopCartId, shopGoodsId;
    /**
     * getSelfId is the stored UID as text, "0" when none is stored; getTotalPrice starts as the
     * order total and is rewritten by the self-pickup switch.
     */
    private String getSelfId, getTotalPrice;
    private String payType = "";//1:微信支付，2支付宝

    /**
     * Codes for payType; httpPay sends type 1 for the WeChat code and type 2 for the Alipay code.
     */
    private String Pay_Type_Wechat = "1";
    private String Pay_Type_Alipay = "2";
    private String Pay_Type_Bank = "3";
    private String Pay_Type_Wallet = "4";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_order);
        // The UID defaults to 0 when nothing is stored, so requests then carry "0".
        getSelfId = (SPHelper.getInt(MeConstant.UID, 0)) + "";
        mContext = this;
        Intent mIntent = getIntent();
        pageType = mIntent.getStringExtra("pageType");
        shopCartId = mIntent.getStringExtra("shopCartId");
        shopGoodsId = mIntent.getStringExtra("shopGoodsId");
        // orderData must be present, because its address, goods and total are read right away.
        storeOrder = (ShoppingCartOrderBean.DataBean) mIntent.getSerializableExtra("orderData");
        addressBean = storeOrder.getAddress();
        goodsBean = storeOrder.getGoods();
        getTotalPrice = storeOrder.getTotal_money() + "";
        // A broadcast with action "Success" jumps to the success screen; RECEIVER_NOT_EXPORTED
        // keeps other apps from delivering it, and onDestroy unregisters it.
        IntentFilter mIntentFilter = new IntentFilter("Success");
        ContextCompat.registerReceiver(this, broadcastReceiver, mIntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // initNormal must run before initRecyclerView, which uses the mRecyclerView that
        // initNormal looks up.
        initNormal();
        initRecyclerView();
    }

    @Override
    public void initNormal() {
        initHeadView();
        llToChooseAddress = findViewById(R.id.llToChooseAddress);
        llAddress = findViewById(R.id.llAddress);
        txtPersonName = findViewById(R.id.txtPersonName);
        txtPhone = findViewById(R.id.txtPhone);
        txtAddressDetial = findViewById(R.id.txtAddressDetial);
        llToChooseAddress.setOnClickListener(this);
        llAddress.setOnClickListener(this);

        txtEndCount = findViewById(R.id.txtEndCount);
        txtEndPrice = findViewById(R.id.txtEndPrice);
        btnSendOrder = findViewById(R.id.btnSendOrder);
        btnSendOrder.setOnClickListener(this);

        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        edtBeiZhu = findViewById(R.id.edtBeiZhu);
        switchAdd = findViewById(R.id.switchAdd);
        txtYunFei = findViewById(R.id.txtYunFei);
        txtXiaoJi = findViewById(R.id.txtXiaoJi);
        txtTotal = findViewById(R.id.txtTotal);


        // Money values are shown as the server sent them; only getTotalPrice is later reformatted
        // to two decimals.
        txtYunFei.setText("¥" + storeOrder.getTotal_yunfei());
        txtXiaoJi.setText("¥" + storeOrder.getGoods_money());
        txtTotal.setText("¥" + getTotalPrice);
        txtEndCount.setText("共" + storeOrder.getGoods_count() + "件商品合计：");
        txtEndPrice.setText("¥" + getTotalPrice);
        //地址区域
        if (addressBean != null && !TextUtils.isEmpty(addressBean.getName())) {
            // Reached only when the order carries an address with a non-empty name; setting
            // addressId here lets btnSendOrder submit without a trip to AddressActivity.
            addressId = addressBean.getId() + "";
            llToChooseAddress.setVisibility(View.GONE);
            llAddress.setVisibility(View.VISIBLE);
            txtPersonName.setText(addressBean.getName());
            txtPhone.setText(addressBean.getMobile());
            // The parts are joined with no separator, unlike the comma-joined text set after a
            // pick in AddressActivity.
            txtAddressDetial.setText(addressBean.getSheng() + addressBean.getShi() + addressBean.getXian() + addressBean.getAddress());
        } else {
            // With no usable address the prompt is shown and addressId stays null, so submitting
            // shows a toast until an address is chosen.
            llToChooseAddress.setVisibility(View.VISIBLE);
            llAddress.setVisibility(View.GONE);
        }
        switchAdd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MyLogUtils.debug("TAG", "------------------1111");
                // isPressed filters out changes not caused by a touch, such as a programmatic
                // setChecked, so the total changes only when the user toggles.
                if (!buttonView.isPressed()) {
                    return;
                } else {
                    MyLogUtils.debug("TAG", "------------------222");
                    // 自提时总价减去运费，取消自提时加回运费
                    double getTotalAll;
                    if (isChecked) {
                        // Example: a total of "100.00" and freight of "10" give 90.00 when
                        // checked, and unchecking adds the freight back to 100.00; each step
                        // starts from the current getTotalPrice, not the original total.
                        getTotalAll = Double.parseDouble(getTotalPrice) - Double.parseDouble(storeOrder.getTotal_yunfei());
                    } else {
                        getTotalAll = Double.parseDouble(getTotalPrice) + Double.parseDouble(storeOrder.getTotal_yunfei());
                    }
                    // Locale.US forces a dot decimal separator, so the next toggle can parse the
                    // string back with Double.parseDouble.
                    getTotalPrice = String.format(Locale.US, "%.2f", getTotalAll);
                    txtTotal.setText("¥" + getTotalPrice);
                    txtEndPrice.setText("¥" + getTotalPrice);
                }
            }
        });
    }

    /**
     * Sets up the shared title bar include: sets the title, routes the back icon to finish through
     * onClick and hides the right-hand area.
     */
    private void initHeadView() {
        includeTitle = findViewById(R.id.includeTitle);
        imgLeftBack = includeTitle.findViewById(R.id.imgLeftBack);
        txtTitle = includeTitle.findViewById(R.id.txtTitle);
        rlRight = includeTitle.findViewById(R.id.rlRight);
        imgRight = includeTitle.findViewById(R.id.imgRight);
        txtRight = includeTitle.findViewById(R.id.txtRight);
        txtTitle.setText("填写订单");
        imgLeftBack.setOnClickListener(this);
        rlRight.setVisibility(View.GONE);
    }

    private void initRecyclerView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addItemDecoration(new GridItemDecoration(getResources().getDrawable(R.drawable.divider_shape)));
        mAdapter = new CreateOrderAdapter(R.layout.item_create_order_product);
        // Nested scrolling is turned off, so the list does not take part in nested scrolling with
        // a scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Shows the goods from orderData; tapping a row goes through onItemClick.
        mAdapter.setNewData(goodsBean);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the tapped product's detail with pageType "order"; onActivityResult has no branch
        // for request code 21, so nothing is done with its result.
        Intent intent = new Intent(mContext, GoodsDetailNormalActivity.class);
        intent.putExtra("pageType", "order");
        intent.putExtra("gId", mAdapter.getData().get(position).getId());
        startActivityForResult(intent, 21);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btnSendOrder:
                // Submission goes on only when MyUtil.isFastClick() returns true; otherwise the
                // tap is dropped.
                if (!MyUtil.isFastClick()) return;
                // addressId is empty until an address is known, so an order is never sent without
                // one.
                if (TextUtils.isEmpty(addressId)) {
                    ShowToast.ShowShorttoast(this, "请选择地址！");
                    return;
                }
                sendOrderOneHttp(shopCartId, shopGoodsId);
                break;
            case R.id.llToChooseAddress:
            case R.id.llAddress:
                // Both the prompt and the filled address open AddressActivity with request code 4;
                // a pick comes back through onActivityResult with result code 5.
                intent = new Intent(getApplicationContext(), AddressActivity.class);
                intent.putExtra("pageType", "order");
                startActivityForResult(intent, 4);
                break;
            case R.id.imgLeftBack:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 4 with result 5 is an address picked in AddressActivity; any other result code
        // leaves the current address in place.
        if (requestCode == 4 && resultCode == 5) {
            if (data == null) {
                return;
            }
            llToChooseAddress.setVisibility(View.GONE);
            llAddress.setVisibility(View.VISIBLE);

            Bundle bundle1 = data.getExtras();
            // The picked id replaces addressId, so the next submit uses this address.
            addressId = bundle1.getString("addressId");
            addressName = bundle1.getString("addressName");
            addressMobile = bundle1.getString("addressMobile");
            addressProvince = bundle1.getString("addressProvince");
            addressCity = bundle1.getString("addressCity");
            addressArea = bundle1.getString("addressXian");
            addressAddress = bundle1.getString("address");
            // Example: parts A, B, C and D are shown as "A,B,C,D".
            String address = addressProvince + "," + addressCity + "," + addressArea + "," + addressAddress;

            txtPersonName.setText(addressName);
            txtPhone.setText(addressMobile);
            txtAddressDetial.setText(address);

        } else if (requestCode == 165 && resultCode == 166) {
            // Request 165 is the JYPayActivity started by httpPayMoney; result 166 opens
            // MyOrderActivity with pageType 1 and closes this screen.
            Intent intent = new Intent(this, MyOrderActivity.class);
            intent.putExtra("pageType", 1);
            startActivity(intent);
            finish();
        }
    }

    //提交订单
    private void sendOrderOneHttp(String cart_id, String gid) {
        // Builds the order request for getSelfId; pageType must be non-null, since equals is
        // called on it.
        HttpParams params = new HttpParams();
        params.put("uid", getSelfId);
        // A direct purchase sends only the first goods entry's id, amount and spec, with cart_id
        // 0. Cart orders send cart_id and zeros for the rest, and any other pageType sends none of
        // these four fields.
        if (pageType.equals("productDetial")) {//立即购买
            params.put("cart_id", 0);
            params.put("gid", goodsBean.get(0).getId());
            params.put("amount", goodsBean.get(0).getAmount());
            params.put("guige", goodsBean.get(0).getGuige());
        } else if (pageType.equals("shoppingFragment") || pageType.equals("shoppingActivity")) {//购物车进来
            params.put("cart_id", cart_id);
            params.put("gid", 0);
            params.put("amount", 0);
            params.put("guige", 0);
        }
        params.put("aid", addressId);//地址id
        params.put("beizhu", edtBeiZhu.getText().toString().trim());
        params.put("ziti", switchAdd.isChecked() ? "1" : "0");//0：快递  1：自提
        MyLogUtils.debug("TAG", "-------- 下单操作 params: " + params.toString());

        // Only onSuccess moves the flow on, handing the order_id parsed from the body to
        // httpPayMoney; onFailed and onError only show a toast and leave the screen as it is.
        HpGo.newInstance()
                .HttpGo(mContext, true, "http://api.shop.example//yonghu/goods/buy", params, new HpCallback() {
                    @Override
                    public void onSuccess(String body, String msg) {
                        MyLogUtils.debug("TAG", "---------------下单----body： " + body.toString());
                        OrderOneBean orderOneBean = new Gson().fromJson(body, OrderOneBean.class);
                        String order_id = orderOneBean.getOrder_id();
                        httpPayMoney(order_id);//跳转支付页面
                    }

                    @Override
                    public void onFailed(int code, String msg, String errorMsg) {
                        MyUtil.mytoast0(mContext, msg);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        MyUtil.mytoast0(mContext, code + "," + errorMsg);
                    }
                });
    }

    /*
     * 提交订单后的支付页面数据
     * */
    private void httpPayMoney(String order_id) {
        // Fetches the payable amount for the new order and opens the payment screen with it.
        HttpParams params = new HttpParams();
        params.put("uid", getSelfId);
        params.put("order_id", order_id);
        MyLogUtils.debug("TAG", "-------- 支付订单界面数据 params: " + params.toString());
        // A plain OkGo call, so the reply is checked here: code 1 means success, and
        // data.order_money becomes the "money" extra.
        OkGo.<String>post("http://api.shop.example//yonghu/goods/order_zhifu")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // Clears the loading indicator on every successful HTTP reply, whatever
                        // its code.
                        NaturalLoader.stopLoading();
                        MyLogUtils.debug("TAG", "-------- 支付订单界面数据 body: " + body);
                        JSONObject object = JSON.parseObject(body);
                        int code = IfJsonNull.isObjectEmptyInt(object, "code");
                        String msg = IfJsonNull.isObjectEmpty(object, "msg");
                        if (code == 1) {
                            JSONObject jsonObject = JSON.parseObject(body);
                            JSONObject data = jsonObject.getJSONObject("data");
                            String order_money = IfJsonNull.isObjectEmpty(data, "order_money");
                            Intent intent = new Intent(mContext, JYPayActivity.class);
                            intent.putExtra("order_id", order_id);
                            intent.putExtra("money", order_money);
                            // Request code 165 routes the payment screen's result back to
                            // onActivityResult.
                            startActivityForResult(intent, 165);
                        } else {
                            // Any code other than 1 shows the server's msg and keeps the order
                            // screen open.
                            MyUtil.mytoast(mContext, msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The toast text is the Response's toString output.
                        ShowToast.ShowShorttoast(mContext, response.toString());
                    }
                });

    }


    /*
     * 调起支付
     * */
    private void httpPay(String orderId) {
        // Requests payment parameters for orderId; type is 2 for the Alipay code, 1 for the WeChat
        // code, and left out for any other payType.
        HttpParams params = new HttpParams();
        params.put("uid", getSelfId);
        params.put("order_id", orderId);
        if (payType == Pay_Type_Alipay) {
            params.put("type", 2);
        } else if (payType == Pay_Type_Wechat) {
            params.put("type", 1);
        }
        HpGo.newInstance()
                .HttpGo(mContext, true, "http://api.shop.example//yonghu/goods/orderpay", params, new HpCallback() {
                    @Override
                    public void onSuccess(String body, String msg) {
                        MyLogUtils.debug("TAG", "---------------下单----body： " + body.toString());
                        // The body's pay field holds an order string on the Alipay path and a
                        // WechatBean on the WeChat path.
                        if (payType == Pay_Type_Alipay) {
                            PayPayBean payPayBean = new Gson().fromJson(body, PayPayBean.class);
                            String orderStr = payPayBean.getPay();
                            PayUtil.toPayPayPay(mContext, payType, orderStr);
                        } else if (payType == Pay_Type_Wechat) {//微信支付
                            PayPay2Bean wechatData = new Gson().fromJson(body, PayPay2Bean.class);
                            WechatBean weChat = wechatData.getPay();
                            // The app is registered under the appid from the reply before the
                            // request is sent.
                            IWXAPI WXapi = WXAPIFactory.createWXAPI(mContext, weChat.getAppid());
                            WXapi.registerApp(weChat.getAppid());
                            PayReq req = new PayReq();
                            req.appId = weChat.getAppid();
                            req.partnerId = weChat.getPartnerid();
                            // packageValue is the fixed value the WeChat pay request expects; the
                            // other fields come from the reply, and the timestamp is turned into
                            // text.
                            req.packageValue = "Sign=WXPay";
                            req.prepayId = weChat.getPrepayid();
                            req.nonceStr = weChat.getNoncestr();
                            req.timeStamp = weChat.getTimestamp() + "";
                            req.sign = weChat.getSign();
                            WXapi.sendReq(req);//调起微信(真正发送支付请求的)
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg, String errorMsg) {
                        MyUtil.mytoast0(mContext, msg);
                    }

                    @Override
                    public void onError(int code, String result) {
                        MyUtil.mytoast0(mContext, code + "," + result);
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate and removes this activity from
        // PayListenerUtils.
        unregisterReceiver(broadcastReceiver);
        PayListenerUtils.getInstance(this).removeListener(this);
    }

    /**
     * Any "Success" broadcast, whatever its extras, opens JYSuccessActivity and closes this
     * screen.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intent intent1 = new Intent(mContext, JYSuccessActivity.class);
            startActivity(intent1);
            finish();
        }
    };

    @Override
    public void onPaySuccess() {
        // Success goes on to JYSuccessActivity, while the error and cancel callbacks only show a
        // toast and close the screen.
        MyUtil.mytoast(this, "支付成功");
        startActivity(new Intent(this, JYSuccessActivity.class));
        finish();
    }

    @Override
    public void onPayError() {
        MyUtil.mytoast(this, "支付错误");
        finish();
    }

    @Override
    public void onPayCancel() {
        MyUtil.mytoast(this, "支付取消");
        finish();
    }
}
