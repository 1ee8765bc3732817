/*
 * Shows one of three paged goods lists in a two-column grid, chosen by the pageTitle intent extra,
 * and opens a goods detail screen when an item is tapped. onCreate binds views, builds the header
 * and grid, then loads page one; pull-to-refresh reloads page one and load-more fetches the next
 * page. pageInt and haveNextPage are shared between the request and its callbacks. The request
 * sets the page, the success callback records whether another page exists, and failure handlers
 * roll a load-more page back. The title also selects the endpoint, the adapter mode and the
 * pageType passed to the detail screen.
 */
package com.eltavex.usermanage.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.oylib.base.BaseActivity;
import com.oylib.http.HpCallback;
import com.oylib.http.HpGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.HomeNextBean;
import com.eltavex.usermanage.bean.HomeShopBean;
import com.eltavex.usermanage.bean.JYFansBean;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.dyh.tool.RecycleGridSpaceDecoration;
import com.eltavex.usermanage.dyh.tool.ShowToast;
import com.eltavex.usermanage.fragment.HomeGoodsAdapter;

import java.util.List;

public class HomeNextActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView recMain;
    @BindView(R.id.txtEmpty)
    TextView txtEmpty;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout srlAll;

    private View includeTitle;//标头
    private ImageView imgLeftBack, imgRight;
    private TextView txtTitle, txtRight;
    private RelativeLayout rlRight;
    private List<JYFansBean> mList;
    //商品适配器
    private HomeGoodsAdapter mAdapter;
    private String pageTitle = "";
    private int pageInt = 1;
    /**
     * Starts false and is only set from a server response, so load-more does nothing until a page
     * has reported a next one.
     */
    private boolean haveNextPage = false;
    private HomeNextActivity mContext;
    private String TAG = "HomeNextActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.include_recycleview_grid);
        ButterKnife.bind(this);
        // Read before initNormal because both the header text and the adapter mode depend on it.
        pageTitle = getIntent().getStringExtra("pageTitle");
        mContext = this;
        initNormal();
        initSrl();
        // Runs last because its success callback writes into mAdapter, which initRec creates.
        httpData(false);
    }

    private void initSrl() {
        srlAll.setOnLoadMoreListener(refreshLayout -> {
            // The indicator is closed after a fixed 1500 ms delay, not when the request returns.
            refreshLayout.finishLoadMore(1500);
            httpData(true);
        });
        srlAll.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1500);
                httpData(false);
            }
        });
    }
    /**
     * more=true advances the page only when the last response reported a next page, and more=false
     * resets to page 1. For example, after page 2 reported a nonzero next, load-more requests page
     * 3, while a refresh always requests page 1.
     */
    private void httpData(boolean more){
        if(more){
            if(!haveNextPage){
                return;
            }else{
                pageInt = pageInt+1;
            }
        }else{
            pageInt = 1;
        }
        HttpParams params = new HttpParams();
        params.put("page", pageInt);
        String url = "";
        // Any title other than these three leaves url empty.
        if("今日特价".equals(pageTitle)){
            url = "http://shop-api.example//yonghu/index/tejia";
        }else if("秒杀专区".equals(pageTitle)){
            url = "http://shop-api.example//yonghu/index/miaosha";
        }else if("推荐专区".equals(pageTitle)){
            url = "http://shop-api.example//yonghu/index/tuijian";
        }
        MyLogUtils.debug("TAG","-------------秒杀专区商品列表---params："+params);
        HpGo.newInstance().HttpGo(this,true,url, params, new HpCallback() {
            @Override
            public void onSuccess(String result, String msg) {
                HomeNextBean bean = new Gson().fromJson(result, HomeNextBean.class);
                List<HomeShopBean> goodsList = bean.getGoods();
                // A next value of 0 means no further page; any other value allows one more
                // load-more.
                if(bean.getNext()==0){
                    haveNextPage = false;
                }else{
                    haveNextPage = true;
                }
                // Page 1 replaces the list and toggles the empty text; later pages are appended
                // without touching it.
                if(pageInt==1){
                    mAdapter.setNewData(goodsList);
                    if(goodsList.size()>0){
                        txtEmpty.setVisibility(View.GONE);
                    }else{
                        txtEmpty.setVisibility(View.VISIBLE);
                    }
                }else{
                    mAdapter.addData(goodsList);
                }
            }
            @Override
            public void onFailed(int code, String msg, String result) {
                // Both failure paths show the message and step a load-more page back, so the list
                // keeps its current contents.
                if(more){
                    pageInt = pageInt-1;
                }
                ShowToast.ShowShorttoast(HomeNextActivity.this,msg);
            }

            @Override
            public void onError(int code, String msg) {
                if(more){
                    pageInt = pageInt-1;
                }
                ShowToast.ShowShorttoast(HomeNextActivity.this,msg);
            }
        });
    }
    @Override
    public void initNormal() {
        initHeadView();
        initRec();
    }
    private void initHeadView() {
        includeTitle = findViewById(R.id.includeTitle);
        imgLeftBack = includeTitle.findViewById(R.id.imgLeftBack);
        txtTitle = includeTitle.findViewById(R.id.txtTitle);
        rlRight = includeTitle.findViewById(R.id.rlRight);
        imgRight = includeTitle.findViewById(R.id.imgRight);
        txtRight = includeTitle.findViewById(R.id.txtRight);
        txtTitle.setText(pageTitle);
        rlRight.setVisibility(View.GONE);
    }
    private void initRec() {
        //管理者
        recMain.setLayoutManager(new GridLayoutManager(recMain.getContext(), 2, GridLayoutManager.VERTICAL, false));
        // Spacing is the dp_10 dimension converted to pixels, and the decoration is given the span
        // count of 2 to match the layout manager.
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dp_10);
        recMain.addItemDecoration(new RecycleGridSpaceDecoration(spacingInPixels,2));
        recMain.setNestedScrollingEnabled(false);
        // The same title check as in httpData and onItemClick picks the adapter mode; the other
        // two titles share the default mode.
        if("秒杀专区".equals(pageTitle)){
            mAdapter = new HomeGoodsAdapter(R.layout.item_goods_home,"miaosha");
        }else{
            mAdapter = new HomeGoodsAdapter(R.layout.item_goods_home,"");
        }
        recMain.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @OnClick(R.id.imgLeftBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        intent.setClass(mContext,GoodsDetailNormalActivity.class);
        if("秒杀专区".equals(pageTitle)){
            intent.putExtra("pageType","miaoShaHome");
        }else{
            intent.putExtra("pageType","normalHome");
        }
        // position indexes the adapter's current data, which holds every page loaded so far.
        intent.putExtra("gId",((HomeShopBean) mAdapter.getData().get(position)).getId());
        startActivity(intent);
    }
}
