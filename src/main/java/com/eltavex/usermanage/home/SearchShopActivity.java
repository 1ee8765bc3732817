/*
 * Searches goods by the keyword in searchEt and shows the results in a paged two-column grid, with
 * a second grid filled from the same response. A send/Enter key or a tap on txtSure resets sorting
 * and loads page 1. The sort headers change currentType and flip currentFx before refetching.
 * Pull-to-refresh reloads page 1, and load-more fetches the next page while the server reports
 * one. httpGetData picks one of two endpoints from the pageType extra, and its callback updates
 * the shared paging state (pageInt, haveNextPage) and both adapters; tapping an item opens
 * GoodsDetailNormalActivity with its id.
 */
package com.eltavex.usermanage.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.oylib.base.BaseActivity;
import com.oylib.constant.MeConstant;
import com.oylib.http.HpCallback;
import com.oylib.http.HpGo;
import com.oylib.utils.MyUtil;
import com.oylib.utils.SPHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.HomeSearchBean;
import com.eltavex.usermanage.bean.HomeShopBean;
import com.eltavex.usermanage.dyh.tool.GoTopScrollview;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.dyh.tool.RecycleGridSpaceDecoration;
import com.eltavex.usermanage.dyh.tool.ShowToast;
import com.eltavex.usermanage.fragment.HomeGoodsAdapter;

import java.util.List;

public class SearchShopActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {


    private static final String TAG = "SelfSearchFragment";
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.txtSure)
    TextView txtSure;
    @BindView(R.id.title_llt)
    LinearLayout titleLlt;
    @BindView(R.id.txtSaleNum)
    TextView txtSaleNum;
    @BindView(R.id.constrainRank)
    ConstraintLayout constrainRank;
    @BindView(R.id.txtPrice)
    TextView txtPrice;
    @BindView(R.id.txtTime)
    TextView txtTime;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.mRecycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.imgEmpty)
    ImageView imgEmpty;
    @BindView(R.id.llRecommend)
    LinearLayout llRecommend;
    @BindView(R.id.recycleRecommend)
    RecyclerView recycleRecommend;
    @BindView(R.id.nestedScrollView)
    GoTopScrollview nestedScrollView;
    @BindView(R.id.floatingBtn)
    FloatingActionButton floatingBtn;

    /**
     * Used as the Context for toasts, the status bar helpers and intents.
     */
    private SearchShopActivity mContext;
    /**
     * The 1-based page of the latest request; it is reset to 1 on refresh or a new search, and
     * raised by one on load-more.
     */
    private int pageInt = 1;
    private HomeGoodsAdapter mAdapter;
    /**
     * Set from the response's next flag; load-more sends nothing while this is false.
     */
    private boolean haveNextPage = false;
    /**
     * Overwritten in onCreate from the intent extra; "shopDetial" selects the store goods endpoint
     * and any other value selects the general search endpoint.
     */
    private String pageType = "homeSeach";
    private HomeGoodsAdapter mAdapterTuiJian;
    /**
     * Store id sent as "mid"; it stays -1 unless pageType is "shopDetial".
     */
    private int mId=-1;
    /**
     * Sort direction sent as "status", either "0" or "1"; "1" goes with the up arrow and "0" with
     * the down arrow.
     */
    private String currentFx="0";
    private String currentType="1";//1-销量 2-价格 3-时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_shop);
        ButterKnife.bind(this);
        mContext = this;
        pageType =  getIntent().getStringExtra("pageType");
        // mId is read only for "shopDetial", and getIntExtra yields 0 when the extra is missing.
        if (pageType.equals("shopDetial")){
            mId= getIntent().getIntExtra("mId",0);
        }
        MyLogUtils.debug("TAG","-------------搜索---mId："+mId);
        initNormal();
        initRv();
        initRvTuiJian();
        nestedScrollView.setImgeViewOnClickListener(floatingBtn);
        nestedScrollView.setHeight(300);
    }

    @Override
    public void initNormal() {
        txtSure.setText("搜索");
        MyUtil.setStatusBar(mContext, getWindow(), true, R.color.colorWhite);
        // Top padding equal to the status bar height pushes the title row below the status bar.
        titleLlt.setPadding(0, MyUtil.getStatusBarHeight(mContext), 0, 0);
        //设置软键盘的发送按钮可用
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEND);
        //设置输入的文本为单行
        searchEt.setSingleLine(true);
        //设置键盘中发送按钮的监听器
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the keyboard send action and a hardware Enter key; event can be
                // null for keyboard actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String str = v.getText().toString().trim();
                    if (!TextUtils.isEmpty(str)) {
                        toSearch(str);
                    } else {
                        ShowToast.ShowShorttoast(mContext, "请输入商品名称");
                    }
                    // Returning true consumes the action even when the text is empty, so the
                    // default handling does not run; other actions return false and keep it.
                    return true;
                }
                return false;
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The footer closes after 1500 ms whether or not the request has returned, including
            // when there is no next page and httpGetData returns early.
            refreshLayout.finishLoadMore(1500);
            httpGetData(true);
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header likewise closes after 1500 ms; httpGetData(false) restarts at page 1.
                refreshLayout.finishRefresh(1500);
                httpGetData(false);
            }
        });
    }


    private void initRv() {
        mRecycleview.setLayoutManager(new GridLayoutManager(mRecycleview.getContext(), 2, GridLayoutManager.VERTICAL, false));
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dp_10);
        // Spaces items by dp_10 across the same 2 spans as the layout manager.
        mRecycleview.addItemDecoration(new RecycleGridSpaceDecoration(spacingInPixels, 2));
        mRecycleview.setNestedScrollingEnabled(false);
        mAdapter = new HomeGoodsAdapter(R.layout.item_goods_home, "");
        mRecycleview.setAdapter(mAdapter);
        // Both grids share this activity as click listener; onItemClick tells them apart by
        // adapter.
        mAdapter.setOnItemClickListener(this);
    }

    private void initRvTuiJian() {
        recycleRecommend.setLayoutManager(new GridLayoutManager(recycleRecommend.getContext(), 2, GridLayoutManager.VERTICAL, false));
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dp_10);
        recycleRecommend.addItemDecoration(new RecycleGridSpaceDecoration(spacingInPixels, 2));
        recycleRecommend.setNestedScrollingEnabled(false);
        mAdapterTuiJian = new HomeGoodsAdapter(R.layout.item_goods_home, "");
        recycleRecommend.setAdapter(mAdapterTuiJian);
        mAdapterTuiJian.setOnItemClickListener(this);
    }

    /**
     * Starts a new search: sorting goes back to type "1" with direction "0" and page 1 is loaded;
     * httpGetData reads the keyword from searchEt itself.
     */
    private void toSearch(String msg) {
        setBeginType("1");
        httpGetData(false);
    }

    @OnClick({R.id.back_iv, R.id.txtSure, R.id.txtSaleNum, R.id.txtPrice, R.id.txtTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.txtSure:
                String msg = searchEt.getText().toString().trim();
                if (TextUtils.isEmpty(msg)) {
                    ShowToast.ShowShorttoast(mContext, "请输入搜索关键词");
                    return;
                }
                toSearch(msg);
                break;
            // Each sort header selects its type and flips the direction. For example, after a new
            // search (currentFx "0"), tapping price sets type "2", direction "1" and the up arrow;
            // a second tap sets "0" and the down arrow. Only the tapped header's arrow changes.
            case R.id.txtSaleNum:
                currentType="1";
                if (currentFx=="1") {
                    currentFx="0";
                    setDrawableRight(txtSaleNum,R.mipmap.ic_arr_down);
                }else{
                    currentFx="1";
                    setDrawableRight(txtSaleNum,R.mipmap.ic_arr_top);
                }
                // Refetches from page 1 in the new order.
                httpGetData(false);
                break;
            case R.id.txtPrice:
                currentType="2";
                if (currentFx=="1") {
                    currentFx="0";
                    setDrawableRight(txtPrice,R.mipmap.ic_arr_down);
                }else{
                    currentFx="1";
                    setDrawableRight(txtPrice,R.mipmap.ic_arr_top);
                }
                httpGetData(false);
                break;
            case R.id.txtTime:
                currentType="3";
                if (currentFx=="1") {
                    currentFx="0";
                    setDrawableRight(txtTime,R.mipmap.ic_arr_down);
                }else{
                    currentFx="1";
                    setDrawableRight(txtTime,R.mipmap.ic_arr_top);
                }
                httpGetData(false);
                break;
        }
    }

    /**
     * setCompoundDrawables draws nothing useful without bounds, so they are set to the drawable's
     * minimum size before it is placed right of the text.
     */
    private void setDrawableRight(TextView textView,int res) {
        Drawable star = getResources().getDrawable(res);
        star.setBounds(0, 0, star.getMinimumWidth(), star.getMinimumHeight());
        textView.setCompoundDrawables(null, null, star, null);
    }

    /**
     * Sets the given type and direction "0", then shows the down arrow on the sales header and the
     * up arrow on the price and time headers.
     */
    private void setBeginType(String type) {
        currentType=type;
        currentFx="0";
        setDrawableRight(txtSaleNum,R.mipmap.ic_arr_down);
        setDrawableRight(txtPrice,R.mipmap.ic_arr_top);
        setDrawableRight(txtTime,R.mipmap.ic_arr_top);
    }

    /**
     * Loads one page for the current keyword, sort type and direction; true requests pageInt + 1
     * and appends, false requests page 1 and replaces.
     */
    private void httpGetData(boolean loadMore) {
        if (loadMore) {
            // With no next page, load-more returns before any request.
            if (haveNextPage) {
                pageInt++;
            } else {
                return;
            }
        } else {
            pageInt = 1;
        }
        // pageInt has already changed at this point; an empty keyword shows a toast and sends
        // nothing.
        String msg=searchEt.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            ShowToast.ShowShorttoast(mContext, "请输入搜索关键词");
            return;
        }
        HttpParams params = new HttpParams();
        String getUrl;
        params.put("keyword", msg);
        params.put("page", pageInt);
        params.put("type",currentType);
        params.put("status",currentFx);

        // Store search adds the user id saved under MeConstant.UID (0 if unset), gtype 3 and the
        // store id.
        if (pageType.equals("shopDetial")){
            getUrl= "http://api.example//yonghu/goods/store_goods";
            params.put("uid", SPHelper.getInt(MeConstant.UID, 0));
            params.put("gtype", 3);
            params.put("mid", mId);
            MyLogUtils.debug("TAG","-------------搜索---params："+params.toString()
                    +"---------getUrl: "+getUrl);
        }else {
            getUrl="http://api.example//yonghu/index/search_goods";
            MyLogUtils.debug("TAG","-------------搜索---params："+params.toString()
                    +"---------getUrl: "+getUrl);
        }

        // Records which page this request asks for, since pageInt may change before the response
        // arrives.
        final int requestPage = pageInt;
        HpGo.newInstance().HttpGo(mContext, true, getUrl, params, new HpCallback() {
            @Override
            public void onSuccess(String body, String info) {
                MyLogUtils.debug(TAG,"-----------搜索2---body: "+body.toString());
                // A response for a page beyond the current one is dropped. For example, load-more
                // asked for page 3, then a refresh reset pageInt to 1 before page 3 returned.
                if (requestPage > pageInt) {
                    return;
                }
                HomeSearchBean searchBean=new Gson().fromJson(body,HomeSearchBean.class);
                List<HomeShopBean> listGoods=searchBean.getGoods();
                List<HomeShopBean> listTuiJian=searchBean.getTuijian();

                // A next value of 0 means no further page; any other value enables load-more.
                if (searchBean.getNext() == 0) {
                    haveNextPage = false;
                } else {
                    haveNextPage = true;
                }

                // Page 1 replaces the grid and sets visibility: results show the sort bar, and no
                // results show the empty image instead. Later pages are appended.
                if (requestPage == 1) {
                    mAdapter.setNewData(listGoods);
                    if (listGoods.size() > 0) {
                        constrainRank.setVisibility(View.VISIBLE);
                        imgEmpty.setVisibility(View.GONE);
                    }else {
                        constrainRank.setVisibility(View.GONE);
                        imgEmpty.setVisibility(View.VISIBLE);
                    }
                }else {
                    mAdapter.addData(listGoods);
                }

                // The second grid is replaced on every successful page, and its section is hidden
                // when that list is null or empty.
                if (listTuiJian!=null&&listTuiJian.size()>0){
                    mAdapterTuiJian.setNewData(listTuiJian);
                    llRecommend.setVisibility(View.VISIBLE);
                }else {
                    llRecommend.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(int code, String msg, String info) {
                // A failed load-more undoes its increment when no later request has moved pageInt,
                // so the next load-more asks for the same page. For example, pageInt went from 2
                // to 3, the request failed, and pageInt returns to 2.
                if (loadMore && pageInt == requestPage) {
                    pageInt--;
                }
                MyUtil.mytoast0(mContext,msg);
            }

            @Override
            public void onError(int code, String info) {
                // Same rollback as onFailed; the toast shows the code and info.
                if (loadMore && pageInt == requestPage) {
                    pageInt--;
                }
                MyUtil.mytoast0(mContext,code+","+info);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int gId=-1;
        if (adapter==mAdapter){
            gId=mAdapter.getData().get(position).getId();
        }else if (adapter==mAdapterTuiJian){
            gId=mAdapterTuiJian.getData().get(position).getId();
        }
        Intent intent=new Intent();
        intent.setClass(mContext,GoodsDetailNormalActivity.class);
        intent.putExtra("pageType","searchShop");
        intent.putExtra("gId",gId);
        startActivity(intent);
    }

}
