/*
 * Shows one page of a paged list of land records, filtered by crop type and by search and filter
 * values read from the host LandActivity. httpGetMes posts the page number and filters, then
 * either replaces the list (first page) or appends to it (load more) before notifying the adapter.
 * Pull-to-refresh, a new-land result, EventBus messages and becoming visible all reload page 1,
 * and load-more asks for the next page. The page with pageId 0 loads as soon as its view is
 * created; others load when setMenuVisibility shows them or an event arrives. Tapping a row opens
 * the detail activity with that row's data.
 */
package com.eltavex.usermanage.staffhome;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.oylib.bean.BaseBean;
import com.oylib.constant.MeConstant;
import com.oylib.utils.MyUtil;
import com.oylib.utils.SPHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.adapter.LandAdapter;
import com.eltavex.usermanage.bean.LandListBean;
import com.eltavex.usermanage.dyh.tool.EventMessage;
import com.eltavex.usermanage.dyh.tool.GridItemDecoration;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.my.AmapLocationActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click, item-click and item-child-click listener, so every list interaction is
 * routed through methods of this class.
 */
public class LandFragment extends Fragment implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    private static final String TAG = "TAG";

    /**
     * Handed to the adapter when it is built; httpGetMes clears or extends this list and then
     * calls notifyDataSetChanged.
     */
    private List<LandListBean.LandBean> mData = new ArrayList<>();
    /**
     * One-based number of the next or current page; httpGetMes sets it to 1 on refresh and adds 1
     * on load more.
     */
    private int page = 1;//请求页
    private int pageSize = 10;// 默认是10条数据，一般用不到这个参数

    private Context mContext;
    private RecyclerView mRecyclerView;
    private LandAdapter mAdapter;

    private TextView txtEmpty;
    private SmartRefreshLayout smartRefreshLayout;//刷新
    private String getSelfId;// 自己的id
    private String getSelfToken;

    /**
     * Only 0 triggers a request in onCreateView.
     */
    private int pageId;// 页面序号
    /**
     * Sent with each request as nongzuowu_type.
     */
    public int cropId;// 农作物类型

    /**
     * The host activity; requests read its id, search box and four filter fields, and refreshes
     * overwrite those filters, so every fragment reading them sees the change.
     */
    private LandActivity landActivity = null;
    /**
     * Set to the tapped row index when the detail screen opens; -1 until then.
     */
    private int positionDetial = -1;

    /**
     * Keeping both numbers in the arguments bundle lets them survive the fragment being recreated,
     * since onCreateView reads them from there.
     */
    public static LandFragment create(int pageID, int CropId) {
        Bundle args = new Bundle();
        args.putInt("pageId", pageID);
        args.putInt("cropId", CropId);
        LandFragment v = new LandFragment();
        v.setArguments(args);
        return v;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_recycleview_new, container, false);
        // Stores the saved UID as text; with no saved UID this is "0".
        getSelfId = SPHelper.getInt(MeConstant.UID, 0) + "" + "";
        mContext = getContext();
        // The cast assumes the fragment lives in a LandActivity; any other host throws
        // ClassCastException here.
        landActivity = (LandActivity) getActivity();
        Bundle bundle = getArguments();
        // Without arguments, pageId and cropId stay 0, so the fragment loads at once with crop
        // type 0.
        if (bundle != null) {
            pageId = bundle.getInt("pageId");
            cropId = bundle.getInt("cropId");
        }
        initView(view);
        initRecyclerView();
        if (pageId == 0) {
            httpGetMes(false);
        }
        return view;
    }

    // 初始化控件
    private void initView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smartRefreshLayout);
        txtEmpty = (TextView) view.findViewById(R.id.txtEmpty);
        txtEmpty.setOnClickListener(this);

        // SmartRefreshLayout-上拉加载监听
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore(1500);
            httpGetMes(true);
        });
        // SmartRefreshLayout-下拉刷新监听
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1500);
                // Resetting the host's filters to "0" before reloading makes a pull-down show the
                // unfiltered list.
                landActivity.getCreateBegin = "0";
                landActivity.getCreateEnd = "0";
                landActivity.getLandMin = "0";
                landActivity.getLandMax = "0";
                httpGetMes(false);
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new GridItemDecoration(getResources().getDrawable(R.drawable.divider_shape)));
        //设置适配器
        mAdapter = new LandAdapter(R.layout.item_land, mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);// RecyclerView子条目点击
        mAdapter.setOnItemChildClickListener(this);// RecyclerView子条目中View的点击
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtEmpty:

                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // RecyclerView子条目点击
        positionDetial = i;
        Intent intent = new Intent(mContext, LandDetialActivity.class);
        // The cast assumes the adapter's item type is Serializable; if it is not, the tap throws
        // ClassCastException.
        intent.putExtra("getId", mAdapter.getData().get(i).getId());
        intent.putExtra("data", (Serializable) mAdapter.getData().get(i));
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        // RecyclerView子条目中View的点击
        switch (view.getId()) {
            case R.id.txtAddress://地址定位
                // Without fine-location permission, it only asks for it with request code 200, and
                // the user must tap again after granting.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
                } else {
                    // Started from the activity, so the result with request code 38 goes to the
                    // activity's onActivityResult.
                    getActivity().startActivityForResult(new Intent(getActivity(), AmapLocationActivity.class), 38);
                }
                break;
        }

    }

    // 获取数据网络请求
    public void httpGetMes(boolean isLoadMore) {
        // 上拉加载更多
        if (isLoadMore) {
            // The page number changes before the request is sent. The callback reads the value
            // that was sent, not page when the response arrives.
            page++;
        } else {// 刷新数据
            page = 1;
        }
        // Captured for the callbacks, because page may change again before the response arrives.
        final int requestPage = page;
        HttpParams params = new HttpParams();
        params.put("yid", SPHelper.getInt(MeConstant.UID, 0), new boolean[0]);
        params.put("id", landActivity.getId, new boolean[0]);
        // The search text is trimmed, so a box holding only spaces sends an empty keyword.
        params.put("keyword", landActivity.edtSearch.getText().toString().trim(), new boolean[0]);
        params.put("nongzuowu_type", cropId, new boolean[0]);
        // Filter values are sent exactly as the host holds them; after any refresh in this class
        // they are "0".
        params.put("c_s_time", landActivity.getCreateBegin, new boolean[0]);
        params.put("c_e_time", landActivity.getCreateEnd, new boolean[0]);
        params.put("td_s_amount", landActivity.getLandMin, new boolean[0]);
        params.put("td_e_amount", landActivity.getLandMax, new boolean[0]);
        params.put("page", page, new boolean[0]);
        MyLogUtils.debug(TAG, "-------------土地列表---params：" + params.toString());
        OkGo.<String>post("http://api.example//yonghu/kehu/tudi")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        MyLogUtils.debug(TAG, "-------------土地列表---body：" + body);
                        // The body is parsed twice: first only for code and msg, then, only when
                        // code is 1, as the full list type.
                        BaseBean baseBean = new Gson().fromJson(body, BaseBean.class);//code与msg 是不变的
                        int code = baseBean.getCode();
                        String msg = baseBean.getMsg();
                        if (code == 1) {
                            LandListBean landListBean = new Gson().fromJson(body, LandListBean.class);
                            // Example: a refresh (requestPage 1) that returns no rows empties the
                            // list, shows the empty label and turns off load more; a page-3
                            // request with no rows takes the other branch, keeps load more on and
                            // appends nothing.
                            if (landListBean.getData().getTudi().size() == 0 && requestPage == 1) {//下拉刷新的时候，如果数据为0
                                mData.clear();// 先清空
                                txtEmpty.setVisibility(View.VISIBLE);// 设置无数据
                                smartRefreshLayout.setEnableLoadMore(false);// 设置上拉加载无数据时不可用
                                MyLogUtils.debug(TAG, "-------------土地列表-1--body：" + landListBean.getData().getTudi().size());
                            } else {
                                // 设置上拉加载有数据时可用
                                smartRefreshLayout.setEnableLoadMore(true);
                                txtEmpty.setVisibility(View.INVISIBLE);
                                // Only the first page replaces what is shown; later pages are
                                // appended after the existing rows.
                                if (requestPage == 1) {
                                    mData.clear();// 先清空
                                }
                                mData.addAll(landListBean.getData().getTudi());
                                MyLogUtils.debug(TAG, "-------------土地列表-2--body：" + landListBean.getData().getTudi().size());
                            }
                            // Called on both success paths, so the list redraws even when it was
                            // only cleared.
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // On a non-1 code the server message is shown and the list is left as
                            // it was.
                            MyUtil.mytoast(mContext, msg);
                            // This checks the current page, not requestPage.
                            if (page == 1) {
                                txtEmpty.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        Toast.makeText(mContext, response.toString(), Toast.LENGTH_SHORT).show();
                        if (page == 1) {
                            txtEmpty.setVisibility(View.VISIBLE);
                        }
                        // Example: page was 3, load more sent 4 and failed, so page goes back to 3
                        // and the next load more asks for 4 again; if a refresh reset page to 1
                        // before this error, page no longer equals 4 and is left alone.
                        if (isLoadMore && page == requestPage) {
                            page--;
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 26 with result 27 resets the host filters and reloads page 1, like a pull-down.
        if (requestCode == 26 && resultCode == 27) {//有新增保存数据，刷新页面
            landActivity.getCreateBegin = "0";
            landActivity.getCreateEnd = "0";
            landActivity.getLandMin = "0";
            landActivity.getLandMax = "0";
            httpGetMes(false);
        } else if (requestCode == 38 && resultCode == 39) {//高德地址
            MyLogUtils.debug(TAG, "-------高德----- ");
            // Expects the result intent to carry latitude, longitude and address extras; a null
            // intent would throw here.
            Bundle bundle = data.getExtras();
            double latitude = bundle.getDouble("latitude");
            double longitude = bundle.getDouble("longitude");
            String address = bundle.getString("address");
            MyLogUtils.debug(TAG, "-------高德-----address: " + address);
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // getView is null before onCreateView, so visibility changes that come before the view
        // exists are ignored and load nothing.
        if (this.getView() != null) {
            // Hiding uses GONE, so a hidden page takes no layout space.
            this.getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
            if (this.getView().getVisibility() == View.VISIBLE) {
                // Each time the page is shown, page 1 is fetched again with the current filters.
                httpGetMes(false);
            } else {
                MyLogUtils.debug(TAG, "------home 滑动recycle---隐藏---");
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids registering twice when onStart runs again, which EventBus would reject
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered only in onDestroy, so a stopped but not destroyed fragment still receives
        // events and reloads.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * EventBus --本身就是贯穿作用的，所有-代码可以不管在哪，发送消息之后都能在接收的地方受到
     *
     * @param eventMessage 接收消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage eventMessage) {
        MyLogUtils.debug(TAG, "------------EventBus--接收消息: " + eventMessage.toString());
        // Both known messages reload page 1 with whatever filters the host holds; any other
        // message is only logged, and a null message text would throw.
        if (eventMessage.getMessage().equals("LandAdd")) {//土地新增保存后接收--刷新
            httpGetMes(false);
        } else if (eventMessage.getMessage().equals("screenLand")) {//土地筛选--刷新
            httpGetMes(false);
        }
    }
}
