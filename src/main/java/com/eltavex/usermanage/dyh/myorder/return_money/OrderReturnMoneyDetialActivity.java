/*
 * Shows the refund detail screen for one order. onCreate takes the goods list (extra "data") and
 * the order id from the Intent, binds the views, fills the goods list immediately, then sends two
 * independent POST requests: one for refund reason labels and one for the refund detail. The
 * detail response is copied into mOrderData, and setData maps its status and fields onto the
 * sections that are shown or hidden. The dial button reads mOrderData.getMer_mobile(), and tapping
 * a goods row opens that item's detail page using the same list the adapter shows.
 */
package com.eltavex.usermanage.dyh.myorder.return_money;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.oylib.utils.MyUtil;
import com.oylib.utils.SPHelper;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.LabelBean;
import com.eltavex.usermanage.dyh.myorder.BeanOrderDetial;
import com.eltavex.usermanage.dyh.tool.GridItemDecoration;
import com.eltavex.usermanage.dyh.tool.IfJsonNull;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.dyh.tool.ShowToast;
import com.eltavex.usermanage.dyh.tool.TimeUtils;
import com.eltavex.usermanage.home.GoodsDetailNormalActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderReturnMoneyDetialActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    private RecyclerView mRecyclerView;
    private OrderReturnMoneyAdapter mAdapter;
    /**
     * Replaced in onCreate by the list from the Intent. Both the adapter and onItemClick use this
     * same list, so adapter positions match its indices.
     */
    private ArrayList<BeanOrderDetial.GoodsBean> mDataGoods=new ArrayList<>();

    //退款详情
    private TextView txtState;
    private TextView txtTipMes;
    private LinearLayout llReturnMoney;
    private LinearLayout llReturnNum;
    private LinearLayout llReturnSuccess;
    private TextView txtReturnEndMoney1;
    private TextView txtReturnEndMoney2;
    private LinearLayout llSuccessTime;
    private TextView txtReturnSuccessTime;
    private TextView txtReturnMoney;
    private TextView txtReturnReason;
    private LinearLayout llReturnApplyTime;
    private TextView txtReturnApplyTime;
    private TextView txtReturnNum;
    private TextView txtContactSeller;
    private TextView txtToPhone;
    /**
     * Starts as a default instance so that onClick can read it before the detail response arrives;
     * httpGetMes replaces it on success.
     */
    private BeanReturnMoneyDetial.OrderBean mOrderData=new BeanReturnMoneyDetial.OrderBean();

    //toolbar
    private View includeTitle;
    private RelativeLayout rlRight;
    private TextView txtTitle;
    private ImageView imgLeftBack;
    private ImageView imgRight;
    private TextView txtRight;

    private String orderId;

    /**
     * The user id as a string, sent as "uid" in both requests.
     */
    private String getSelfId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_return_money_detial);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
        }
        // The stored UID int, with 0 as its default, is turned into a string such as "0" for the
        // request params.
        getSelfId=""+ SPHelper.getInt(MeConstant.UID,0);
        // The extra must be an ArrayList of GoodsBean for this cast to succeed;
        // getSerializableExtra returns null when "data" is absent.
        mDataGoods=(ArrayList<BeanOrderDetial.GoodsBean>)getIntent().getSerializableExtra("data");
        orderId=getIntent().getStringExtra("orderId");
        // Order matters: initNormal binds mRecyclerView and the detail views, and initRecyclerView
        // and the later response callbacks depend on those references.
        initNormal();
        initRecyclerView();
        // Both requests run asynchronously and independently, so their responses can arrive in
        // either order.
        httpGetMesReason();
        httpGetMes();
    }

    @Override
    public void initNormal() {
        initHeadView();
        mRecyclerView=(RecyclerView)findViewById(R.id.mRecyclerView);
        txtState=(TextView)findViewById(R.id.txtState);
        txtTipMes=(TextView)findViewById(R.id.txtTipMes);
        llReturnMoney=(LinearLayout)findViewById(R.id.llReturnMoney);
        llReturnNum=(LinearLayout)findViewById(R.id.llReturnNum);
        llReturnSuccess=(LinearLayout)findViewById(R.id.llReturnSuccess);
        txtReturnEndMoney1=(TextView)findViewById(R.id.txtReturnEndMoney1);
        txtReturnEndMoney2=(TextView)findViewById(R.id.txtReturnEndMoney2);
        llSuccessTime=(LinearLayout)findViewById(R.id.llSuccessTime);
        txtReturnSuccessTime=(TextView)findViewById(R.id.txtReturnSuccessTime);
        txtReturnMoney=(TextView)findViewById(R.id.txtReturnMoney);
        txtReturnReason=(TextView)findViewById(R.id.txtReturnReason);
        txtReturnMoney=(TextView)findViewById(R.id.txtReturnMoney);
        llReturnApplyTime=(LinearLayout)findViewById(R.id.llReturnApplyTime);
        txtReturnApplyTime=(TextView)findViewById(R.id.txtReturnApplyTime);
        txtReturnNum=(TextView)findViewById(R.id.txtReturnNum);
        txtContactSeller=(TextView)findViewById(R.id.txtContactSeller);
        txtToPhone=(TextView)findViewById(R.id.txtToPhone);
        txtContactSeller.setOnClickListener(this);
        txtToPhone.setOnClickListener(this);

        // Hidden until setData decides from the refund status.
        txtTipMes.setVisibility(View.GONE);
        llReturnSuccess.setVisibility(View.GONE);
    }

    private void initHeadView() {
        includeTitle = findViewById(R.id.includeTitle);
        includeTitle.setVisibility(View.VISIBLE);
        imgLeftBack = (ImageView)includeTitle.findViewById(R.id.imgLeftBack);
        txtTitle = (TextView)includeTitle.findViewById(R.id.txtTitle);
        rlRight = (RelativeLayout)includeTitle.findViewById(R.id.rlRight);
        imgRight = (ImageView)includeTitle.findViewById(R.id.imgRight);
        txtRight = (TextView)includeTitle.findViewById(R.id.txtRight);
        txtTitle.setText("退款详情");
        imgLeftBack.setOnClickListener(this);
        // The right side of the toolbar is not used on this screen.
        rlRight.setVisibility(View.GONE);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mRecyclerView.addItemDecoration(new GridItemDecoration(this.getResources().getDrawable(R.drawable.divider_shape)));
        // Nested scrolling is turned off so the list does not take part in nested scrolling with
        // an enclosing scrollable parent.
        mRecyclerView.setNestedScrollingEnabled(false);

        mAdapter=new OrderReturnMoneyAdapter(R.layout.item_order_detial_goods);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        // Shows the goods passed in through the Intent right away, without waiting for either
        // request.
        mAdapter.setNewData(mDataGoods);
        MyLogUtils.debug("TAG","--------------mDataGoods: "+mDataGoods);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.imgLeftBack:
                finish();
                break;
            case R.id.txtToPhone:
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed. When there is no merchant number, a toast is shown
                // instead.
                if(TextUtils.isEmpty(mOrderData.getMer_mobile())){
                    ShowToast.ShowShorttoast(OrderReturnMoneyDetialActivity.this,"平台尚未留下联系电话");
                }else{
                    intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mOrderData.getMer_mobile()));
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, GoodsDetailNormalActivity.class);
        intent.putExtra("pageType", "order");
        intent.putExtra("gId",mDataGoods.get(position).getGid());
        startActivity(intent);
    }

    /**
     * Posts uid to fetch refund reason labels. On code 1 it builds the labels with Gson, then
     * overwrites each label's id and title by index from the fastjson "data"."label" array through
     * IfJsonNull. For example, a three-element array updates reasonData entries 0 to 2, so
     * reasonData needs at least as many entries as the array.
     */
    private void httpGetMesReason() {
        HttpParams params = new HttpParams();
        params.put("uid", getSelfId);
        OkGo.<String>post("http://shop.example//yonghu/order/th_cause")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        MyLogUtils.debug("TAG", "-------- 退款原因 body: " + body);
                        JSONObject parseObject = JSON.parseObject(body);
                        // Code 1 means success; any other code shows the server's msg as a toast.
                        int code = IfJsonNull.isObjectEmptyInt(parseObject, "code");
                        String msg = IfJsonNull.isObjectEmpty(parseObject, "msg");
                        if (code == 1) {
                            ReturnReasonBean bean = new Gson().fromJson(body, ReturnReasonBean.class);
                            List<LabelBean> reasonData = bean.getData().getLabel();
                            JSONObject jsonObject2 = JSON.parseObject(body).getJSONObject("data");
                            JSONArray array2 = jsonObject2.getJSONArray("label");
                            if (array2 != null && array2.size() > 0) {
                                for (int i = 0; i < array2.size(); i++) {
                                    JSONObject jsonObject1 = JSON.parseObject(array2.getString(i));
                                    reasonData.get(i).setId(IfJsonNull.isObjectEmptyInt(jsonObject1, "id"));
                                    reasonData.get(i).setTitle(IfJsonNull.isObjectEmpty(jsonObject1, "title"));
                                }
                            }
                        } else {
                            MyUtil.mytoast(OrderReturnMoneyDetialActivity.this, msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ShowToast.ShowShorttoast(OrderReturnMoneyDetialActivity.this, response.toString());
                    }
                });
    }

    /**
     * Posts uid and the order id and, on code 1, fills mOrderData from "data"."tukuan" and
     * refreshes the screen.
     */
    private void httpGetMes() {
        HttpParams params = new HttpParams();
        params.put("uid", getSelfId);
        params.put("id", orderId);
        MyLogUtils.debug("TAG", "-------- 申请退款界面数据 params: " + params.toString());
        OkGo.<String>post("http://shop.example//yonghu/order/tuikuan_detail")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        MyLogUtils.debug("TAG", "-------- 申请退款界面数据 body: " + body);
                        JSONObject parseObject = JSON.parseObject(body);
                        int code = IfJsonNull.isObjectEmptyInt(parseObject, "code");
                        String msg = IfJsonNull.isObjectEmpty(parseObject, "msg");
                        if (code == 1) {
                            // Gson builds the object first, and then each field is set again from
                            // the raw "tukuan" JSON through IfJsonNull, so every field holds the
                            // helper's string value for its key. Status and times are kept as
                            // strings.
                            BeanReturnMoneyDetial bean = new Gson().fromJson(body, BeanReturnMoneyDetial.class);
                            BeanReturnMoneyDetial.OrderBean orderData=bean.getData().getTukuan();

                            JSONObject jsonObject = JSON.parseObject(body);
                            JSONObject orderObj = jsonObject.getJSONObject("data");
                            JSONObject orderObj1 = orderObj.getJSONObject("tukuan");

                            orderData.setOrder_id(IfJsonNull.isObjectEmpty(orderObj1,"order_id"));
                            orderData.setMoney(IfJsonNull.isObjectEmpty(orderObj1,"money"));
                            orderData.setYue(IfJsonNull.isObjectEmpty(orderObj1,"yue"));
                            orderData.setCause(IfJsonNull.isObjectEmpty(orderObj1,"cause"));
                            orderData.setStatus(IfJsonNull.isObjectEmpty(orderObj1,"status"));
                            orderData.setCreatetime(IfJsonNull.isObjectEmpty(orderObj1,"createtime"));
                            orderData.setBh_cause(IfJsonNull.isObjectEmpty(orderObj1,"bh_cause"));
                            orderData.setFhtime(IfJsonNull.isObjectEmpty(orderObj1,"fhtime"));
                            orderData.setMer_mobile(IfJsonNull.isObjectEmpty(orderObj1,"mer_mobile"));

                            // Must be assigned before setData, which reads only mOrderData.
                            mOrderData=orderData;
                            setData();

                        } else {
                            MyUtil.mytoast(OrderReturnMoneyDetialActivity.this, msg);
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ShowToast.ShowShorttoast(OrderReturnMoneyDetialActivity.this, response.toString());
                    }
                });
    }

    /**
     * Every section is hidden first and then reopened from the current data. Status "1" (under
     * review) shows the tip, "5" (refund succeeded) shows the success block, "-1" (rejected) shows
     * the tip with bh_cause as its text, and any other status leaves all three hidden.
     */
    private void setData() {
        txtTipMes.setVisibility(View.GONE);
        llReturnMoney.setVisibility(View.GONE);
        llReturnNum.setVisibility(View.GONE);
        llReturnSuccess.setVisibility(View.GONE);
        if("1".equals(mOrderData.getStatus())){
            txtState.setText("退款审核中");
            txtTipMes.setVisibility(View.VISIBLE);
        }else if("5".equals(mOrderData.getStatus())){
            txtState.setText("退款成功");
            llReturnSuccess.setVisibility(View.VISIBLE);
        }else if("-1".equals(mOrderData.getStatus())){
            txtState.setText("退款驳回");
            txtTipMes.setVisibility(View.VISIBLE);
            txtTipMes.setText(mOrderData.getBh_cause());
        }

        txtReturnReason.setText(mOrderData.getCause());
        txtReturnMoney.setText(mOrderData.getMoney());
        // The money row depends only on money being non-empty; the same test decides the refund
        // number row further down.
        if(!TextUtils.isEmpty(mOrderData.getMoney())){
            llReturnMoney.setVisibility(View.VISIBLE);
        }else{
            llReturnMoney.setVisibility(View.GONE);
        }
        // An empty createtime hides the apply-time row. A value containing "-" is treated as
        // already formatted and shown as it is, and any other value goes through
        // TimeUtils.transForDate1 with the pattern "yyyy-MM-dd HH:mm".
        if(TextUtils.isEmpty(mOrderData.getCreatetime())){
            llReturnApplyTime.setVisibility(View.GONE);
        }else{
            if(mOrderData.getCreatetime().contains("-")){
                txtReturnApplyTime.setText(mOrderData.getCreatetime());
            }else{
                String createTime = TimeUtils.transForDate1(mOrderData.getCreatetime(), "yyyy-MM-dd HH:mm");
                txtReturnApplyTime.setText(createTime);
            }
        }
        txtReturnNum.setText(mOrderData.getOrder_id());
        // The "¥" prefix is added even when the value is empty, in which case the text is just
        // "¥".
        txtReturnEndMoney1.setText("¥"+mOrderData.getMoney());
        txtReturnEndMoney2.setText("¥"+mOrderData.getYue());
        if(!TextUtils.isEmpty(mOrderData.getMoney())){
            llReturnNum.setVisibility(View.VISIBLE);
        }else{
            llReturnNum.setVisibility(View.GONE);
        }
        // fhtime follows the same rules as createtime, and the success-time row is shown whenever
        // fhtime is non-empty.
        if(TextUtils.isEmpty(mOrderData.getFhtime())){
            llSuccessTime.setVisibility(View.GONE);
        }else{
            if(mOrderData.getFhtime().contains("-")){
                llSuccessTime.setVisibility(View.VISIBLE);
                txtReturnSuccessTime.setText(mOrderData.getFhtime());
            }else{
                llSuccessTime.setVisibility(View.VISIBLE);
                String accessTime = TimeUtils.transForDate1(mOrderData.getFhtime(), "yyyy-MM-dd HH:mm");
                txtReturnSuccessTime.setText(accessTime);
            }
        }
        // This replaces the status-based choice for the success block: status "1" with a non-empty
        // fhtime still shows it, and status "5" with an empty fhtime hides it.
        if(!TextUtils.isEmpty(mOrderData.getFhtime())){
            llReturnSuccess.setVisibility(View.VISIBLE);
        }else{
            llReturnSuccess.setVisibility(View.GONE);
        }

        // The dial button is shown only when a merchant number is present.
        if(TextUtils.isEmpty(mOrderData.getMer_mobile())){
            txtToPhone.setVisibility(View.GONE);
        }else{
            txtToPhone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
