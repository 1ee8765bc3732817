/*
 * Shows the detail of a single order and lets the user act on it. onCreate reads the order id from
 * the intent, binds the views, sets up the goods list and calls httpGetMes. On code 1, httpGetMes
 * fills mDataOrder and mDataGoods, and setData then picks the visible labels and action buttons
 * from status, order_type, is_pj, qx_status and is_qx. Each action button opens a confirm dialog
 * or another screen: a successful cancel finishes this screen with result 23, while confirming
 * receipt and most returns through onActivityResult fetch the detail again. mDataOrder, mDataGoods
 * and orderId are the shared state, so every action works on whatever the latest successful fetch
 * stored.
 */
package com.eltavex.usermanage.dyh.myorder;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.oylib.base.BaseActivity;
import com.oylib.constant.MeConstant;
import com.oylib.loader.NaturalLoader;
import com.oylib.utils.MyUtil;
import com.oylib.utils.SPHelper;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.dyh.evaluate.EvaluateActivity;
import com.eltavex.usermanage.dyh.myorder.dialog.IDialogListener;
import com.eltavex.usermanage.dyh.myorder.dialog.SureCancleDialog;
import com.eltavex.usermanage.dyh.myorder.return_money.OrderReturnMoneyDetialActivity;
import com.eltavex.usermanage.dyh.tool.GridItemDecoration;
import com.eltavex.usermanage.dyh.tool.IfJsonNull;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.dyh.tool.ShowToast;
import com.eltavex.usermanage.home.GoodsDetailNormalActivity;
import com.eltavex.usermanage.my.JYPayActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @description: 订单详情
 */
public class OrderDetialActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener,
        BaseQuickAdapter.OnItemChildClickListener {
    public static final String PayType_Wechat = "1";    //支付方式:1-微信支付, 2-支付宝支付, 3-余额支付
    public static final String PayType_Zhifubao = "2";
    public static final String PayType_YuE = "3";

    private ImageView imgLeftBack, imgRight;
    private TextView txtTitle, txtRight;

    /**
     * Holds this activity itself and is assigned in onCreate. It is the Context for dialogs,
     * intents, toasts and the loader, and is null before onCreate runs.
     */
    private OrderDetialActivity mContext;
    private View includeTitle;
    private RecyclerView mRecyclerView;
    private RelativeLayout rlRight;
    private LinearLayout llReturnMoney;//退货金额

    private OrderDetialAdapter mAdapter;

    private TextView txtCancelType;//取消订单状态, 根据qx_status显示
    private TextView txtMes3, txtDeliveryType;//配送方式, 如果有快递公司显示快递公司名称.
    private TextView txtMes31, txtZiTiCode;//自提码（只有当order_type等于2时显示）
    private TextView txtPersonName, txtPhone, txtAddressDetial;//收货人姓名、电话、地址
    private TextView txtOrderNum, txtOrderType, txtXiaoJi, txtTotalPay; //订单编号, 订单状态, 小计, 合计.
    private TextView txtCancelOrder, txtPay, txtReceivingGoods, txtPJ, txtMes5, txtYunFei;//取消订单, 确认收获
    /**
     * Starts as an empty list, so tapping evaluate before any fetch passes an empty list. A
     * successful fetch replaces it with the Gson goods list, and onError sets it to null until the
     * next successful fetch.
     */
    private List<BeanOrderDetial.GoodsBean> mDataGoods = new ArrayList<>();

    /**
     * Starts as a fresh bean so that setData and onClick can call its getters before the first
     * response. Each successful fetch replaces the whole object instead of updating fields on it.
     */
    private BeanOrderDetial.OrderBean mDataOrder = new BeanOrderDetial.OrderBean();
    /**
     * Always kept as a string, whether the intent carried an int or a string. Every request sends
     * it as the "id" parameter.
     */
    private String orderId;//订单id
    private String payType;//支付类型
    /**
     * The stored UID read through SPHelper and turned into a string. When nothing is stored the
     * default 0 makes it "0".
     */
    private String getSelfId;//用户id

    /**
     * Mirrors the last parsed "status" and stays -1 until the first successful fetch. setData
     * reads mDataOrder.getStatus() rather than this field.
     */
    private int status = -1;
    /**
     * These values match the 0 to 3 codes that setData branches on. Status_Type_Received (2) and
     * Status_Type_Over (3) drive the local status change after receipt is confirmed.
     */
    private int Status_Type_Pay = 0;//待付款
    private int Status_Type_Share = 1;//待分享
    private int Status_Type_Send = 1;//待发货
    private int Status_Type_Received = 2;//待收货
    private int Status_Type_Over = 3;//已完成

    private int Status_Type_Aftermarket = 5;//售后

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_detial);

        // setNavigationBarColor exists only from API 21 on, so the version check keeps older
        // devices from calling a method they lack.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setNavigationBarColor(getResources().getColor(R.color.black));
        }

        mContext = OrderDetialActivity.this;

        getSelfId = SPHelper.getInt(MeConstant.UID, 0) + "";
        // Intent.getIntExtra returns the default -1 when the key is missing or holds a non-int
        // value, and -1 then means "read it as a string". For example, an int extra 57 becomes
        // "57", and a string extra "57" makes getIntExtra give -1, so getStringExtra supplies
        // "57". An int extra of exactly -1 also falls through to the string lookup.
        int orderIdTemp = getIntent().getIntExtra("orderId", -1);
        if (orderIdTemp == -1) {
            //用字符串数据源
            orderId = getIntent().getStringExtra("orderId");
        } else {
            //用int数据源
            orderId = orderIdTemp + "";
        }

        // The order matters. initNormal binds mRecyclerView before initRecyclerView configures it,
        // and both run before httpGetMes, whose callback writes to these views and to mAdapter.
        initNormal();
        initRecyclerView();

        //我的订单 详情
        httpGetMes();
    }

    @Override
    public void initNormal() {

        initHeadView();
        txtCancelType = findViewById(R.id.txtCancelType);
        txtMes3 = findViewById(R.id.txtMes3);
        txtDeliveryType = findViewById(R.id.txtDeliveryType);
        txtMes31 = findViewById(R.id.txtMes31);
        txtZiTiCode = findViewById(R.id.txtZiTiCode);

        llReturnMoney = findViewById(R.id.llReturnMoney);

        txtPersonName = findViewById(R.id.txtPersonName);
        txtPhone = findViewById(R.id.txtPhone);
        txtAddressDetial = findViewById(R.id.txtAddressDetial);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        txtOrderNum = findViewById(R.id.txtOrderNum);
        txtOrderType = findViewById(R.id.txtOrderType);
        txtXiaoJi = findViewById(R.id.txtXiaoJi);

        txtTotalPay = findViewById(R.id.txtTotalPay);
        txtCancelOrder = findViewById(R.id.txtCancelOrder);
        txtPay = findViewById(R.id.txtPay);
        txtReceivingGoods = findViewById(R.id.txtReceivingGoods);
        txtPJ = findViewById(R.id.txtPJ);

        txtMes5 = findViewById(R.id.txtMes5);
        txtYunFei = findViewById(R.id.txtYunFei);

        txtCancelOrder.setOnClickListener(this);
        txtPay.setOnClickListener(this);
        txtReceivingGoods.setOnClickListener(this);
        txtPJ.setOnClickListener(this);
    }

    /**
     * Sets up the shared title bar with a fixed title and a back button that onClick turns into
     * finish. The right-hand area stays hidden.
     */
    private void initHeadView() {
        includeTitle = findViewById(R.id.includeTitle);
        includeTitle.setVisibility(View.VISIBLE);

        imgLeftBack = includeTitle.findViewById(R.id.imgLeftBack);
        txtTitle = includeTitle.findViewById(R.id.txtTitle);
        rlRight = includeTitle.findViewById(R.id.rlRight);
        imgRight = includeTitle.findViewById(R.id.imgRight);
        txtRight = includeTitle.findViewById(R.id.txtRight);
        txtTitle.setText("订单详情");

        imgLeftBack.setOnClickListener(this);

        rlRight.setVisibility(View.GONE);
    }


    /**
     * A vertical list with a divider decoration. Nested scrolling is off so the goods scroll
     * together with the surrounding page. Taps on rows reach onItemClick, and taps on child views
     * reach onItemChildClick.
     */
    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new GridItemDecoration(getResources().getDrawable(R.drawable.divider_shape)));

        mAdapter = new OrderDetialAdapter(R.layout.item_order_detial_goods);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Dispatches on the clicked view's id. Any id not listed here does nothing.
        switch (v.getId()) {
            case R.id.imgLeftBack:
                mContext.finish();
                break;

            case R.id.txtCancelOrder://取消订单
                // After the user confirms, an unpaid order (status 0) goes to httpCancelOrderNoPay
                // and an order awaiting shipment (status 1) goes to httpCancelOrder. Any other
                // status does nothing. setData only shows this button for status 0, or for status
                // 1 with is_qx 1.
                SureCancleDialog
                        .create(mContext)
                        .beginShow("", "", "确认", "确认要取消该订单么？", new IDialogListener() {
                            @Override
                            public void onSure() {

                                if (mDataOrder.getStatus() == 0) {
                                    //未支付时直接删除订单
                                    httpCancelOrderNoPay();
                                } else if (mDataOrder.getStatus() == 1) {
                                    //申请取消订单
                                    httpCancelOrder();
                                }
                            }
                        });
                break;

            case R.id.txtPJ://评价
                // The label is set from is_pj before the evaluation screen opens: 1 gives "查看评价"
                // and 0 gives "评价". The goods list travels as a Serializable extra. Request code
                // 18 comes back through onActivityResult, which fetches the detail again.
                if (mDataOrder.getIs_pj() == 1) {
                    txtPJ.setText("查看评价");
                } else if (mDataOrder.getIs_pj() == 0) {
                    txtPJ.setText("评价");
                }
                Intent intentPJ = new Intent(mContext, EvaluateActivity.class);
                intentPJ.putExtra("mDataGoods", (Serializable) mDataGoods);
                intentPJ.putExtra("orderId", orderId);
                intentPJ.putExtra("pageType", "normalGoods");
                startActivityForResult(intentPJ, 18);
                break;

            case R.id.txtPay://立即付款
                // Sends order_id, the order number string rather than the numeric id, along with
                // pay_total turned into a string. Request code 165 brings control back to
                // onActivityResult.
                Intent intentPay = new Intent(mContext, JYPayActivity.class);
                intentPay.putExtra("order_id", mDataOrder.getOrder_id());
                intentPay.putExtra("money", "" + mDataOrder.getPay_total());
                startActivityForResult(intentPay, 165);
                break;

            case R.id.txtReceivingGoods://确认收获
                // Receipt is only sent to the server after the user confirms in the dialog.
                SureCancleDialog
                        .create(mContext)
                        .beginShow("", "", "确认", "确认收到该商品了么？", new IDialogListener() {
                            @Override
                            public void onSure() {
                                //确认收货
                                httpHaveReceivingGoods();
                            }
                        });

                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //进入商品详情
        int gid = mAdapter.getData().get(position).getGid();
        Intent intent = new Intent(mContext, GoodsDetailNormalActivity.class);
        intent.putExtra("pageType", "orderDetial");
        intent.putExtra("gId", gid);
        startActivity(intent);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        switch (view.getId()) {
            default:
                break;
        }
    }

    /**
     * 我的订单 详情
     */
    private void httpGetMes() {
        // The loading indicator is stopped in both onSuccess and onError, so it never outlives the
        // request.
        NaturalLoader.showLoading(mContext);

        HttpParams params = new HttpParams();
        params.put("uid", getSelfId);
        params.put("id", orderId);
        MyLogUtils.debug("TAG", "------ 订单 params: " + params.toString());

        OkGo.<String>post("http://shop.example//yonghu/order/order_detail")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        NaturalLoader.stopLoading();
                        MyLogUtils.debug("TAG", "-------- 订单详情 body: " + body);

                        // Only code 1 counts as success. Any other code shows the server's msg and
                        // leaves the current state and views as they were.
                        JSONObject jsonObject = JSON.parseObject(body);
                        int code = IfJsonNull.isObjectEmptyInt(jsonObject, "code");
                        String msg = IfJsonNull.isObjectEmpty(jsonObject, "msg");
                        if (code == 1) {
                            //用Gson解析
                            BeanOrderDetial beanOrderDetial = new Gson().fromJson(body, BeanOrderDetial.class);
                            BeanOrderDetial.OrderBean orderDataTemp = beanOrderDetial.getData().getOrder();
                            List<BeanOrderDetial.GoodsBean> goodsTemp = orderDataTemp.getGoods();

                            //用JSONObjec解析
                            JSONObject jsonObjectTemp = JSON.parseObject(body).getJSONObject("data");
                            JSONObject jsonObjectOrder = jsonObjectTemp.getJSONObject("order");
                            //第一层节点
                            int id = IfJsonNull.isObjectEmptyInt(jsonObjectOrder, "id");
                            String order_id = IfJsonNull.isObjectEmpty(jsonObjectOrder, "order_id");
                            double pay_total = IfJsonNull.isObjectEmptyDouble(jsonObjectOrder, "pay_total");
                            //待付款：0 待发货：1 待收货：2 已完成：3
                            status = IfJsonNull.isObjectEmptyInt(jsonObjectOrder, "status");
                            String kno = IfJsonNull.isObjectEmpty(jsonObjectOrder, "kno");
                            String createtime = IfJsonNull.isObjectEmpty(jsonObjectOrder, "createtime");
                            //详情数组
                            JSONArray goodsArray = jsonObjectOrder.getJSONArray("goods");
                            // If the goods array is missing or empty, none of the parsed values
                            // are stored and setData is not called. The screen then keeps whatever
                            // an earlier fetch showed, including the order fields.
                            if (goodsArray != null && goodsArray.size() > 0) {

                                for (int i = 0; i < goodsArray.size(); i++) {
                                    // Pairs goodsArray[i] with goodsTemp[i]. This relies on the
                                    // Gson list and the fastjson array, both read from the same
                                    // body, having the same order and length.
                                    BeanOrderDetial.GoodsBean dataToGoodsBean = goodsTemp.get(i);
                                    String goodsItem = goodsArray.getString(i);
                                    JSONObject goodsJson = JSON.parseObject(goodsItem);
                                    //数组中第一层节点解析
                                    int gid = IfJsonNull.isObjectEmptyInt(goodsJson, "gid");
                                    int amount = IfJsonNull.isObjectEmptyInt(goodsJson, "amount");
                                    String price = IfJsonNull.isObjectEmpty(goodsJson, "price");
                                    String image = IfJsonNull.isObjectEmpty(goodsJson, "image");
                                    String title = IfJsonNull.isObjectEmpty(goodsJson, "title");
                                    String guige = IfJsonNull.isObjectEmpty(goodsJson, "guige");

                                    dataToGoodsBean.setGid(gid);
                                    dataToGoodsBean.setAmount(amount);
                                    dataToGoodsBean.setPrice(price);
                                    dataToGoodsBean.setImage(image);
                                    dataToGoodsBean.setTitle(title);
                                    dataToGoodsBean.setGuige(guige);

                                }

                                //赋值
                                orderDataTemp.setId(id);
                                orderDataTemp.setOrder_id(order_id);
                                orderDataTemp.setPay_total(pay_total);
                                orderDataTemp.setStatus(status);
                                orderDataTemp.setKno(kno);
                                orderDataTemp.setCreatetime(createtime);

                                // Swaps in the shared state first, because setData and the click
                                // handlers read mDataOrder and mDataGoods rather than the local
                                // copies.
                                mDataOrder = orderDataTemp;
                                mDataGoods = goodsTemp;
                                mAdapter.setNewData(mDataGoods);

                                setData();
                            }

                        } else {
                            MyUtil.mytoast(mContext, msg);
                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        // Clears the list by giving the adapter null and leaves mDataGoods null.
                        // The toast shows response.toString(), not a server message.
                        super.onError(response);
                        NaturalLoader.stopLoading();

                        if (mAdapter != null) {
                            mDataGoods = null;
                            mAdapter.setNewData(mDataGoods);
                        }

                        ShowToast.ShowShorttoast(mContext, response.toString());
                    }
                });
    }

    /**
     * 赋值
     */
    private void setData() {
        // Redraws the whole screen from mDataOrder and can run again after any refetch.
        txtPersonName.setText(mDataOrder.getName());
        txtPhone.setText(mDataOrder.getMobile());
        txtAddressDetial.setText(mDataOrder.getAddress());

        txtOrderNum.setText(mDataOrder.getOrder_id());
        // Both amounts are plain string concatenation with "¥" and no number formatting.
        txtXiaoJi.setText("¥" + (mDataOrder.getXiaoji()));

        txtTotalPay.setText("¥" + (mDataOrder.getPay_total()));

        // A null or empty pickup code shows as an empty string. The row is only made visible for
        // status 1 with order_type 2.
        txtZiTiCode.setText(TextUtils.isEmpty(mDataOrder.getZiti_code()) ? "" : mDataOrder.getZiti_code());

        // Every optional row and button is hidden first and then shown again according to the
        // current status. This keeps a refetch after a status change from leaving old buttons on
        // screen.
        txtCancelType.setVisibility(View.GONE);
        txtCancelOrder.setVisibility(View.GONE);
        txtPay.setVisibility(View.GONE);
        txtReceivingGoods.setVisibility(View.GONE);
        txtPJ.setVisibility(View.GONE);

        txtMes3.setVisibility(View.GONE);
        txtDeliveryType.setVisibility(View.GONE);
        txtMes31.setVisibility(View.GONE);
        txtZiTiCode.setVisibility(View.GONE);

        txtMes5.setVisibility(View.GONE);
        txtYunFei.setVisibility(View.GONE);


        MyLogUtils.debug("TAG", "---------------mDataOrder.getStatus(): " + mDataOrder.getStatus());
        // Handles only statuses 0 to 3. For any other value every optional row stays hidden and
        // txtOrderType keeps its previous text.
        if (mDataOrder.getStatus() == 0) {//待付款
            txtOrderType.setText("待付款");
            txtPay.setVisibility(View.VISIBLE);
        } else if (mDataOrder.getStatus() == 1) {
            txtOrderType.setText("待发货");

            txtMes3.setVisibility(View.VISIBLE);
            txtDeliveryType.setVisibility(View.VISIBLE);

            // order_type 1 is delivery and shows the freight row. order_type 2 is self pickup and
            // shows the pickup code, but only while the order waits to ship.
            if (mDataOrder.getOrder_type() == 1) {
                txtMes5.setVisibility(View.VISIBLE);
                txtYunFei.setVisibility(View.VISIBLE);
            }

            if (mDataOrder.getOrder_type() == 2) {
                txtMes31.setVisibility(View.VISIBLE);
                txtZiTiCode.setVisibility(View.VISIBLE);
            }
        } else if (mDataOrder.getStatus() == 2) {
            // Example: status 2, order_type 1, qx_status 0. This shows "待收货", the confirm-receipt
            // button, the delivery row with kuaidi (or "快递" when that is empty) and the freight
            // row. The cancel button stays hidden because the status is neither 0 nor 1.
            txtOrderType.setText("待收货");

            txtReceivingGoods.setVisibility(View.VISIBLE);

            txtMes3.setVisibility(View.VISIBLE);
            txtDeliveryType.setVisibility(View.VISIBLE);

            if (mDataOrder.getOrder_type() == 1) {
                txtMes5.setVisibility(View.VISIBLE);
                txtYunFei.setVisibility(View.VISIBLE);
            }
        } else if (mDataOrder.getStatus() == 3) {
            txtOrderType.setText("已完成");

            // When is_pj is 1 the evaluate button stays hidden. When it is 0 the button shows with
            // the "评价" label.
            if (mDataOrder.getIs_pj() == 1) {
            } else if (mDataOrder.getIs_pj() == 0) {
                txtPJ.setText("评价");
                txtPJ.setVisibility(View.VISIBLE);
            }

            txtMes3.setVisibility(View.VISIBLE);
            txtDeliveryType.setVisibility(View.VISIBLE);

            if (mDataOrder.getOrder_type() == 1) {
                txtMes5.setVisibility(View.VISIBLE);
                txtYunFei.setVisibility(View.VISIBLE);
            }
        }

        // The delivery text is set no matter what the status is. It stays hidden unless one of the
        // status branches above made it visible.
        if (mDataOrder.getOrder_type() == 1) {
            txtDeliveryType.setText(TextUtils.isEmpty(mDataOrder.getKuaidi()) ? "快递" : mDataOrder.getKuaidi());
            //运费
            txtYunFei.setText("¥" + (mDataOrder.getYunfei()));
        } else if (mDataOrder.getOrder_type() == 2) {
            txtDeliveryType.setText("买家自提");
        }

        // qx_status 1, 2 and 3 each show a cancel-state banner and never show the cancel button.
        // For any other qx_status, the button appears for status 0, or for status 1 with is_qx 1.
        // For example, status 1 with is_qx 0 shows neither the banner nor the button.
        if (mDataOrder.getQx_status() == 1) {
            //1是已申请
            txtCancelType.setVisibility(View.VISIBLE);
            txtCancelType.setText("已申请取消订单");
            txtCancelType.setBackgroundColor(mContext.getResources().getColor(R.color.main));
            txtCancelType.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if (mDataOrder.getQx_status() == 2) {
            //2是已同意
            txtCancelType.setVisibility(View.VISIBLE);
            txtCancelType.setText("已同意取消订单");
            txtCancelType.setBackgroundColor(mContext.getResources().getColor(R.color.main));
            txtCancelType.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if (mDataOrder.getQx_status() == 3) {
            //3是已驳回
            txtCancelType.setVisibility(View.VISIBLE);
            txtCancelType.setText("已驳回取消订单");
            txtCancelType.setBackgroundColor(mContext.getResources().getColor(R.color.red_EC4747));
            txtCancelType.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            if ((mDataOrder.getStatus() == 1 && mDataOrder.getIs_qx() == 1) || mDataOrder.getStatus() == 0) {
                //待付款, 或待发货且可取消时显示取消订单
                txtCancelOrder.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The pair request 14 / result 15 hands the goods and order id to the refund detail screen
        // and closes this one. Every other pair, including payment's 165/166 and evaluation's 18,
        // fetches the detail again.
        if (requestCode == 14 && resultCode == 15) {
            //退货详情---退货
            Intent intentReturn = new Intent(mContext, OrderReturnMoneyDetialActivity.class);
            intentReturn.putExtra("data", (Serializable) mDataGoods);
            intentReturn.putExtra("orderId", orderId);
            startActivity(intentReturn);

            mContext.finish();

        } else if (requestCode == 165 && resultCode == 166) {
            //立即付款回调刷新
            httpGetMes();
        } else {
            //所有回调刷新
            httpGetMes();
        }
    }

    /**
     * 删除订单
     */
    private void httpDeleteOrder() {
        // Posts uid and id. Whatever the code, the server's msg is shown. On code 1 the screen
        // finishes with result 23 so the caller can react.
        MyLogUtils.debug("TAG", "------ 订单 Id: " + orderId);

        HttpParams params = new HttpParams();
        params.put("uid", getSelfId);
        params.put("id", orderId);

        OkGo.<String>post("http://shop.example//yonghu/order/order_shanchu")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        MyLogUtils.debug("TAG", "-------- 删除订单 body: " + body);

                        JSONObject jsonObject = JSON.parseObject(body);
                        int code = IfJsonNull.isObjectEmptyInt(jsonObject, "code");
                        String msg = IfJsonNull.isObjectEmpty(jsonObject, "msg");
                        MyUtil.mytoast(mContext, msg);
                        if (code == 1) {
                            Intent intentDelete = new Intent();
                            setResult(23, intentDelete);
                            finish();
                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        ShowToast.ShowShorttoast(mContext, response.toString());
                    }
                });
    }

    /**
     * 取消订单(未付款)
     */
    private void httpCancelOrderNoPay() {
        // Cancels an unpaid order with the same request shape as the other order actions. On code
        // 1 it returns result 23 and finishes, so this screen is never redrawn after a successful
        // cancel.
        MyLogUtils.debug("TAG", "------ 订单 Id: " + orderId);

        HttpParams params = new HttpParams();
        params.put("uid", getSelfId);
        params.put("id", orderId);
        MyLogUtils.debug("TAG", "-------- 取消订单 params: " + params.toString());

        OkGo.<String>post("http://shop.example//yonghu/order/order_del")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        MyLogUtils.debug("TAG", "-------- 取消订单 body: " + body);

                        JSONObject jsonObject = JSON.parseObject(body);
                        int code = IfJsonNull.isObjectEmptyInt(jsonObject, "code");
                        String msg = IfJsonNull.isObjectEmpty(jsonObject, "msg");
                        MyUtil.mytoast(mContext, msg);
                        if (code == 1) {
                            Intent intentCancle = new Intent();
                            setResult(23, intentCancle);
                            finish();
                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        ShowToast.ShowShorttoast(mContext, response.toString());
                    }
                });
    }

    //申请取消订单(已付款)
    private void httpCancelOrder() {
        // Asks to cancel an order that is already paid. It follows the same path: show msg, then
        // on code 1 return result 23 and finish.
        MyLogUtils.debug("TAG", "------ 订单 Id: " + orderId);

        HttpParams params = new HttpParams();
        params.put("uid", getSelfId);
        params.put("id", orderId);
        MyLogUtils.debug("TAG", "-------- 取消订单 params: " + params.toString());

        OkGo.<String>post("http://shop.example//yonghu/order/order_quxiao")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        MyLogUtils.debug("TAG", "-------- 取消订单 body: " + body);

                        JSONObject jsonObject = JSON.parseObject(body);
                        int code = IfJsonNull.isObjectEmptyInt(jsonObject, "code");
                        String msg = IfJsonNull.isObjectEmpty(jsonObject, "msg");
                        MyUtil.mytoast(mContext, msg);
                        if (code == 1) {
                            Intent intentCancle = new Intent();
                            setResult(23, intentCancle);
                            finish();
                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        ShowToast.ShowShorttoast(mContext, response.toString());
                    }
                });
    }

    /**
     * 确认收货
     */
    private void httpHaveReceivingGoods() {
        // Sends uid and id to confirm receipt and always shows the server's msg.
        HttpParams paramsHS = new HttpParams();
        paramsHS.put("uid", getSelfId);
        paramsHS.put("id", orderId);

        MyLogUtils.debug("TAG", "-------- 订单-确认收货 body: " + paramsHS.toString());
        OkGo.<String>post("http://shop.example//yonghu/order/order_shou")
                .params(paramsHS)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        MyLogUtils.debug("TAG", "-------- 订单-确认收货 body: " + body);

                        JSONObject jsonObject = JSON.parseObject(body);
                        int code = IfJsonNull.isObjectEmptyInt(jsonObject, "code");
                        String msg = IfJsonNull.isObjectEmpty(jsonObject, "msg");
                        MyUtil.mytoast(mContext, msg);

                        if (code == 1) {
                            // The change only happens when the local status is still 2. It moves
                            // the status to 3, hides the button and fetches again, so setData can
                            // show the evaluate option. If the local status is no longer 2, a
                            // successful response changes nothing on screen.
                            if (Status_Type_Received == mDataOrder.getStatus()) {
                                mDataOrder.setStatus(Status_Type_Over);
                                txtReceivingGoods.setVisibility(View.GONE);
                                //数据变化.刷新页面
                                httpGetMes();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ShowToast.ShowShorttoast(mContext, response.toString());
                    }
                });
    }

}
