/*
 * Shows one tab of the signed-in user's order list, loaded page by page from the server, and turns
 * taps on row buttons into cancel, pay, confirm-receipt and review actions. The fragment reads its
 * status filter from its arguments, and httpGetMes loads page 1 into a MyOrderAdapter.
 * Pull-to-refresh reloads page 1 and pull-up appends the next page; the shared page counter is
 * rolled back when a page comes back empty or fails. Action requests reload or trim the list when
 * the server answers with code 1, and results from the detail, review and pay screens trigger
 * another reload.
 */
package com.eltavex.usermanage.dyh.myorder.order_new;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.oylib.constant.MeConstant;
import com.oylib.loader.NaturalLoader;
import com.oylib.utils.MyUtil;
import com.oylib.utils.SPHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.dyh.evaluate.EvaluateActivity;
import com.eltavex.usermanage.dyh.myorder.BeanMyOrder;
import com.eltavex.usermanage.dyh.myorder.BeanOrderDetial;
import com.eltavex.usermanage.dyh.myorder.OrderDetialActivity;
import com.eltavex.usermanage.dyh.myorder.dialog.IDialogListener;
import com.eltavex.usermanage.dyh.myorder.dialog.SureCancleDialog;
import com.eltavex.usermanage.dyh.tool.GridItemDecoration;
import com.eltavex.usermanage.dyh.tool.IfJsonNull;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.dyh.tool.ShowToast;
import com.eltavex.usermanage.my.JYPayActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Acts as its own listener for taps on adapter rows and on buttons inside rows. Build it through
 * create so that both type values arrive as arguments.
 */
public class FragmentMyOrder extends Fragment implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    private Context mContext;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Sent unchanged as the "status" request parameter and handed to the adapter, so each tab
     * instance lists orders of one status.
     */
    private int fragmentType;
    /**
     * Holds the last page list handed to the adapter; it is set to null when a page-1 load finds
     * nothing.
     */
    private List<BeanMyOrder.OrderBean> mOrderBean = new ArrayList<BeanMyOrder.OrderBean>();
    private WeakHashMap<String, Object> weakHashMap;
    private MyOrderAdapter mAdapter;
    private TextView txtEmpty;
    /**
     * Page number of the most recent list request. It is 1 after a refresh, is incremented before
     * each load-more, and is decremented again when that load yields nothing or fails.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * The user id as a string, sent as "uid" with every request.
     */
    private String getSelfId;
    /**
     * Read from the arguments and passed on to the order detail screen.
     */
    private int activityType;
    /**
     * Row last opened in the detail screen, or -1 when none is pending.
     */
    private int positionDetial = -1;

    /**
     * Packs both type values into the argument bundle, which onCreateView reads back. A fragment
     * built with the plain constructor and no arguments keeps both at 0.
     */
    public static FragmentMyOrder create(int fragmentType, int activityType) {
        Bundle bundle = new Bundle();
        bundle.putInt("fragmentType", fragmentType);
        bundle.putInt("activityType", activityType);
        FragmentMyOrder fragmentMyOrder = new FragmentMyOrder();
        fragmentMyOrder.setArguments(bundle);
        return fragmentMyOrder;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_recycleview_new, container, false);
        // Reads the stored UID with 0 as the default passed in, so a missing value becomes the
        // string "0".
        getSelfId = "" + SPHelper.getInt(MeConstant.UID, 0);
        mContext = getContext();
        Bundle bundle = getArguments();
        if (bundle != null) {
            fragmentType = bundle.getInt("fragmentType");
            activityType = bundle.getInt("activityType");
        }
        // Views must be looked up before the adapter is attached and before the first request,
        // because that request's callback touches txtEmpty and mAdapter.
        initView(view);
        initRecyclerView();
        httpGetMes(false);
        return view;
    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recyclerview);
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        txtEmpty = view.findViewById(R.id.txtEmpty);
        txtEmpty.setOnClickListener(this);
        // finishLoadMore(1500) closes the footer after 1500 ms whether or not the request has
        // answered; advancing the page is left to httpGetMes.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore(1500);
            httpGetMes(true);
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Same delayed close for the header; a refresh always restarts from page 1.
                refreshLayout.finishRefresh(1500);
                httpGetMes(false);
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new GridItemDecoration(getResources().getDrawable(R.drawable.divider_shape)));
        // The row layout and fragmentType go to the adapter, and taps on buttons inside rows are
        // routed to onItemChildClick.
        mAdapter = new MyOrderAdapter(R.layout.item_my_order_cancel, 0, fragmentType);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Remembered here so that onActivityResult can clear it when the detail screen returns
        // under request code 21.
        positionDetial = position;
        Intent intent = new Intent(getActivity(), OrderDetialActivity.class);
        intent.putExtra("orderId", mAdapter.getData().get(position).getId());
        intent.putExtra("activityType", activityType);
        // Request code 21 is shared with the review screen, and either result reloads page 1.
        startActivityForResult(intent, 21);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Each case reads the row at tap or confirm time from the adapter's current data, not from
        // a copy.
        int id = view.getId();
        switch (id) {
            case R.id.txtOrderCancel: {  //取消订单
                SureCancleDialog sureCancleDialog = SureCancleDialog.create(getActivity());
                // The cancel request only runs from the dialog's confirm callback; dismissing the
                // dialog sends nothing.
                sureCancleDialog.beginShow("", "", "确认", "确认要取消该订单么？", new IDialogListener() {
                    @Override
                    public void onSure() {
                        // Status 0 goes to the order_del path and status 1 to order_quxiao; for
                        // any other status, confirming does nothing.
                        if (mAdapter.getData().get(position).getStatus() == 0) {
                            httpCancelOrderNoPay(position, mAdapter.getData().get(position).getId() + "");
                        } else if (mAdapter.getData().get(position).getStatus() == 1) {
                            httpCancelOrder(position, mAdapter.getData().get(position).getId() + "");
                        }
                    }
                });

                break;
            }
            case R.id.txtOrderPay: {  //付款
                Intent payAgainIntent = new Intent(mContext, JYPayActivity.class);
                // The pay screen gets the order_id string and the pay total, not the numeric id
                // the other actions use. Request code 165 routes its result to the result-code
                // check in onActivityResult.
                payAgainIntent.putExtra("order_id", mAdapter.getData().get(position).getOrder_id());
                payAgainIntent.putExtra("money", mAdapter.getData().get(position).getPay_total());
                startActivityForResult(payAgainIntent, 165);
                break;
            }
            case R.id.txtOrderReceived: {  //确认收货
                SureCancleDialog sureCancleDialog = SureCancleDialog.create(getActivity());
                sureCancleDialog.beginShow("", "", "确认", "确认收到该商品了么？", new IDialogListener() {
                    @Override
                    public void onSure() {
                        // The numeric id is sent as a string. On success the whole list is
                        // reloaded from page 1 so the row shows its new status.
                        receivingGoodsOderHttp(position, mAdapter.getData().get(position).getId() + "");
                    }
                });
                break;

            }
            case R.id.txtOrderPj: {  //评价
                Intent pjIntent = new Intent(mContext, EvaluateActivity.class);
                // The goods are serialized with Gson and parsed back as BeanOrderDetial.GoodsBean,
                // which copies fields whose JSON names match between the two bean types. Gson
                // builds an ArrayList here, so the cast to Serializable for the intent extra
                // succeeds.
                pjIntent.putExtra("mDataGoods", (Serializable) new Gson().fromJson(new Gson().toJson(mAdapter.getData().get(position).getGoods()),
                        new TypeToken<List<BeanOrderDetial.GoodsBean>>() {}.getType()));
                pjIntent.putExtra("orderId", mAdapter.getData().get(position).getId());
                pjIntent.putExtra("pageType", "normalGoods");
                startActivityForResult(pjIntent, 21);
                break;
            }
        }
    }


    //网络请求----------------------------------------------------------------------------------------------------------start
    //网络请求--获取我的订单数据
    private void httpGetMes(boolean isLoadMore) {

        // The loader is shown before any request and stopped in both onSuccess and onError. The
        // page is chosen first: for example, three load-mores after a refresh send page 4.
        NaturalLoader.showLoading(mContext);

        if (isLoadMore) {
            page++;
        } else {
            page = 1;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("uid", getSelfId);
        // The status filter comes from fragmentType; no page size is sent.
        httpParams.put("status", fragmentType);
        httpParams.put("page", page);

        MyLogUtils.debug("TAG", "------------- 我的订单 params: " + httpParams.toString());
        OkGo.<String>post("http://shop.example//yonghu/order/order").params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        NaturalLoader.stopLoading();
                        String body = response.body();
                        MyLogUtils.debug("TAG", "-------- 我的订单 body: " + body);
                        // The body is parsed twice: once with fastjson for code, msg and field
                        // values, and once with Gson into BeanMyOrder for the bean objects.
                        JSONObject jsonObject = JSON.parseObject(body);
                        int code = IfJsonNull.isObjectEmptyInt(jsonObject, "code");
                        String msg = IfJsonNull.isObjectEmpty(jsonObject, "msg");

                        // Only code 1 counts as success; any other code takes the empty-state
                        // branch and shows msg.
                        if (code == 1) {
                            BeanMyOrder beanMyOrder = new Gson().fromJson(body, BeanMyOrder.class);
                            List<BeanMyOrder.OrderBean> orderBeanlist = beanMyOrder.getData().getOrder();


                            //详细解析数据
                            JSONObject jsonObjectData = JSON.parseObject(body).getJSONObject("data");
                            JSONArray jsonArrayOrder = jsonObjectData.getJSONArray("order");
                            // On an empty page 1, the adapter is cleared and the empty text is
                            // shown. On a load-more, the counter steps back: a load-more that
                            // asked for page 4 and got nothing leaves page at 3, so the next pull
                            // asks for page 4 again.
                            if (jsonArrayOrder == null || jsonArrayOrder.size() <= 0) {
                                if (page == 1) {
                                    if (mAdapter != null) {
                                        mOrderBean = null;
                                        mAdapter.setNewData(mOrderBean);
                                    }
                                    txtEmpty.setVisibility(View.VISIBLE);
                                }
                                if (isLoadMore) {
                                    page--;
                                }
                                return;
                            }
                            txtEmpty.setVisibility(View.GONE);

                            // Walks the raw order array by index and overwrites fields on the Gson
                            // beans at the same index, so both parses must list the orders in the
                            // same order and number.
                            for (int i = 0; i < jsonArrayOrder.size(); i++) {
                                BeanMyOrder.OrderBean order = orderBeanlist.get(i);
                                List<BeanMyOrder.GoodsBean> listGoodsBean = orderBeanlist.get(i).getGoods();

                                JSONObject jsonObj = JSON.parseObject(jsonArrayOrder.getString(i));
                                // id, status, order_id and pay_total are re-read through
                                // IfJsonNull, replacing whatever Gson stored for them.
                                order.setId(IfJsonNull.isObjectEmptyInt(jsonObj, "id"));
                                order.setStatus(IfJsonNull.isObjectEmptyInt(jsonObj, "status"));
                                order.setOrder_id(IfJsonNull.isObjectEmpty(jsonObj, "order_id"));
                                order.setPay_total(IfJsonNull.isObjectEmpty(jsonObj, "pay_total"));

                                //goods 最底层解析
                                JSONArray goodsArr = jsonObj.getJSONArray("goods");
                                // Goods are patched the same way, by index, when the order has a
                                // non-empty goods array; each goods bean gets gid, amount, price,
                                // image, title and guige.
                                if (goodsArr != null && goodsArr.size() > 0) {
                                    for (int j = 0; j < goodsArr.size(); j++) {
                                        BeanMyOrder.GoodsBean gb = listGoodsBean.get(j);

                                        JSONObject goodsObj = JSON.parseObject(goodsArr.getString(j));
                                        gb.setGid(IfJsonNull.isObjectEmptyInt(goodsObj, "gid"));
                                        gb.setAmount(IfJsonNull.isObjectEmptyInt(goodsObj, "amount"));
                                        gb.setPrice(IfJsonNull.isObjectEmpty(goodsObj, "price"));
                                        gb.setImage(IfJsonNull.isObjectEmpty(goodsObj, "image"));
                                        gb.setTitle(IfJsonNull.isObjectEmpty(goodsObj, "title"));
                                        gb.setGuige(IfJsonNull.isObjectEmpty(goodsObj, "guige"));
                                    }
                                }

                            }
                            // A load-more appends this page below the current rows; a refresh
                            // replaces them all.
                            mOrderBean = orderBeanlist;

                            if (isLoadMore) {
                                mAdapter.addData(mOrderBean);
                            } else {
                                mAdapter.setNewData(mOrderBean);
                            }

                            if (txtEmpty.getVisibility() != View.GONE) {
                                txtEmpty.setVisibility(View.GONE);
                            }

                        } else {
                            // Same reset and page rollback as an empty page, followed by a toast
                            // of the server msg.
                            if (page == 1) {
                                if (mAdapter != null) {
                                    mOrderBean = null;
                                    mAdapter.setNewData(mOrderBean);
                                }
                                txtEmpty.setVisibility(View.VISIBLE);
                            }
                            if (isLoadMore) {
                                page--;
                            }
                            // Any exception thrown while showing the toast is caught and printed,
                            // so it does not escape the callback.
                            try {
                                ShowToast.ShowShorttoast(getActivity(), msg);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        NaturalLoader.stopLoading();
                        // A failed load-more gives its page number back so the next pull retries
                        // it; a failed refresh leaves page at 1.
                        if (isLoadMore) {
                            page--;
                        }
                        // The toast text is the response's toString, not a server message.
                        ShowToast.ShowShorttoast(getActivity(), response.toString());
                    }
                });
    }

    //网络请求--取消状态为0的订单
    private void httpCancelOrderNoPay(int index, String id) {
        // Used for status 0 orders.
        MyLogUtils.debug("TAG", "------ 订单 Id: " + id);
        HttpParams httpParams = new HttpParams();
        httpParams.put("uid", getSelfId);
        httpParams.put("id", id);
        MyLogUtils.debug("TAG", "-------- 取消订单 params: " + httpParams.toString());
        OkGo.<String>post("http://shop.example//yonghu/order/order_del").params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        MyLogUtils.debug("TAG", "-------- 取消订单 body: " + body);
                        JSONObject jsonObject = JSON.parseObject(body);
                        int code = IfJsonNull.isObjectEmptyInt(jsonObject, "code");
                        String msg = IfJsonNull.isObjectEmpty(jsonObject, "msg");

                        if (code == 1) {
                            // With more than one row, the row at the captured index is dropped
                            // locally. Removing the last row instead reloads page 1, which also
                            // brings up the empty text when nothing is left.
                            if (mAdapter.getData().size() > 1) {
                                mAdapter.remove(index);
                            } else {
                                httpGetMes(false);
                            }
                        } else {
                            MyUtil.mytoast(mContext, msg);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ShowToast.ShowShorttoast(mContext, response.toString());
                    }
                });
    }

    //网络请求--取消状态为1的订单
    private void httpCancelOrder(int index, String id) {

        // Used for status 1 orders. The request and the success handling match
        // httpCancelOrderNoPay except for the path.
        MyLogUtils.debug("TAG", "------ 订单 Id: " + id);
        HttpParams httpParams = new HttpParams();
        httpParams.put("uid", getSelfId);
        httpParams.put("id", id);
        MyLogUtils.debug("TAG", "-------- 取消订单 params: " + httpParams.toString());
        OkGo.<String>post("http://shop.example//yonghu/order/order_quxiao").params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        MyLogUtils.debug("TAG", "-------- 取消订单 body: " + body);
                        JSONObject jsonObject = JSON.parseObject(body);
                        int code = IfJsonNull.isObjectEmptyInt(jsonObject, "code");
                        String msg = IfJsonNull.isObjectEmpty(jsonObject, "msg");

                        if (code == 1) {
                            if (mAdapter.getData().size() > 1) {
                                mAdapter.remove(index);
                            } else {
                                httpGetMes(false);
                            }
                        } else {
                            MyUtil.mytoast(mContext, msg);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ShowToast.ShowShorttoast(mContext, response.toString());
                    }
                });
    }

    //网络请求---删除订单
    private void deleteOrderHttp(int index, String id) {
        // Sends uid and id to the order_shanchu path. On code 1 the list is reloaded from page 1;
        // otherwise msg is shown.
        HttpParams httpParams = new HttpParams();
        httpParams.put("uid", getSelfId);
        httpParams.put("id", id);
        OkGo.<String>post("http://shop.example//yonghu/order/order_shanchu").params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        MyLogUtils.debug("TAG", "-------- 删除订单 body: " + body);
                        JSONObject jsonObject = JSON.parseObject(body);
                        int code = IfJsonNull.isObjectEmptyInt(jsonObject, "code");
                        String msg = IfJsonNull.isObjectEmpty(jsonObject, "msg");

                        if (code == 1) {
                            httpGetMes(false);
                        } else {
                            MyUtil.mytoast(getActivity(), msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ShowToast.ShowShorttoast(getActivity(), response.toString());
                    }
                });
    }

    //网络请求---确认收货
    private void receivingGoodsOderHttp(int index, String id) {
        // Confirms receipt through the order_shou path. Code 1 reloads page 1, other codes show
        // msg in a toast, and errors show the response in a toast.
        HttpParams httpParams = new HttpParams();
        httpParams.put("uid", getSelfId);
        httpParams.put("id", id);
        OkGo.<String>post("http://shop.example//yonghu/order/order_shou").params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        MyLogUtils.debug("TAG", "-------- 取消订单 body: " + body);
                        JSONObject jsonObject = JSON.parseObject(body);
                        int code = IfJsonNull.isObjectEmptyInt(jsonObject, "code");
                        String msg = IfJsonNull.isObjectEmpty(jsonObject, "msg");

                        if (code == 1) {
                            httpGetMes(false);
                        } else {
                            MyUtil.mytoast(getActivity(), msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ShowToast.ShowShorttoast(getActivity(), response.toString());
                    }
                });
    }
    //网络请求----------------------------------------------------------------------------------------------------------end


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 21 covers both the detail and review screens and reloads whatever the
        // result code.
        if (requestCode == 21) {
            positionDetial = -1;
            httpGetMes(false);
        } else {
            // Any other request, here the pay screen's 165, reloads only when the returned result
            // code is 165 or 166.
            if (resultCode == 165 || resultCode == 166) {   //支付返回结果 165 或 166 时刷新界面
                httpGetMes(false);
            }
        }
    }

    //根据菜单可见性显示或隐藏视图，可见时刷新数据
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // getView is null until onCreateView has returned, so calls made before then change
        // nothing and send no request.
        if (getView() != null) {
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
            // Each time the tab becomes visible, page 1 is fetched again; a hidden tab only logs.
            if (getView().getVisibility() == View.VISIBLE) {
                httpGetMes(false);
            } else {
                MyLogUtils.debug("TAG", "------home 滑动recycle---隐藏---");
            }
        }
    }
}
