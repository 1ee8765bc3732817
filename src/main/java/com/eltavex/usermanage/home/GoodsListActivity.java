/*
 * Shows a two-column, paged grid of goods for the category ids passed in the intent, with four
 * sort tabs and pull-to-refresh or load-more. `onCreate` reads the extras, sets up the title and
 * refresh callbacks, builds the grid, marks the default tab and loads page 1. Every load goes
 * through `httpGetData`: a refresh or tab change resets to page 1 and replaces the list, while
 * load-more advances one page and appends. `pageInt`, `haveNextPage` and `currentType` are shared
 * between the click handlers and the network callbacks. Tapping an item opens the goods detail
 * screen with that item's id.
 */
package com.eltavex.usermanage.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.oylib.utils.MyUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.HomeSearchBean;
import com.eltavex.usermanage.bean.HomeShopBean;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.dyh.tool.RecycleGridSpaceDecoration;
import com.eltavex.usermanage.fragment.HomeGoodsAdapter;

import java.util.List;

public class GoodsListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.imgLeftBack)
    ImageView imgLeftBack;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.includeTitle)
    View includeTitle;
    @BindView(R.id.txtDefault)
    TextView txtDefault;
    @BindView(R.id.txtSaleNum)
    TextView txtSaleNum;
    @BindView(R.id.txtPriceHight)
    TextView txtPriceHight;
    @BindView(R.id.txtPriceLow)
    TextView txtPriceLow;
    @BindView(R.id.constrainRank)
    ConstraintLayout constrainRank;
    @BindView(R.id.mRecycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.imgEmpty)
    ImageView imgEmpty;

    /**
     * The activity itself, passed as the context to the status-bar, toast and HTTP helpers.
     */
    private GoodsListActivity mContext;
    private static final String TAG = "SelfSearchFragment";
    private HomeGoodsAdapter mAdapter;
    /**
     * One-based number of the page most recently requested. Any request that is not a load-more
     * sets it back to 1.
     */
    private int pageInt = 1;
    /**
     * Stays false until a response reports a non-zero `next`. Until then, load-more returns
     * without sending a request.
     */
    private boolean haveNextPage = false;
    private String pageTitle = "";
    /**
     * Falls back to -1 when the extra is missing. `cid` is always sent to the server, while `cid2`
     * is sent only when it is not -1.
     */
    private int cid = -1;
    private int cid2 = -1;
    /**
     * Sent as the `type` request parameter. Only the tab handlers and `setBeginType` change it.
     */
    private String currentType = "0";

    /**
     * 0 --- 默认
     * 1 ---销量高---到低
     * 2 ---价格高------低
     * 3 --- -------低------高
     */


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        // Must come after `setContentView`, because binding looks up the `@BindView` ids in the
        // layout that was just set.
        ButterKnife.bind(this);
        mContext = this;

        Intent mIntent = getIntent();
        cid = mIntent.getIntExtra("cid", -1);
        cid2 = mIntent.getIntExtra("cid2", -1);
        // Can be null when the extra is absent. `initNormal` uses `TextUtils.isEmpty`, which
        // treats null as empty and shows the fallback title.
        pageTitle = mIntent.getStringExtra("pageTitle");
        initNormal();
        initRv();
        // Sets the sort type and tab highlight before the first request, so page 1 goes out with
        // type "0".
        setBeginType("0");
        httpGetData(false);

    }


    @Override
    public void initNormal() {
        MyUtil.setStatusBar(mContext, getWindow(), true, R.color.colorWhite);
        // Pushes the title bar down by the status bar's height so its content sits below the
        // status bar.
        includeTitle.setPadding(0, MyUtil.getStatusBarHeight(mContext), 0, 0);
        if (!TextUtils.isEmpty(pageTitle)) {
            txtTitle.setText(pageTitle);
        } else {
            txtTitle.setText("商品分类");
        }

        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The footer closes after 1500 ms on a timer, whether or not the request has finished.
            // The load itself is skipped when no next page is known.
            refreshLayout.finishLoadMore(1500);
            httpGetData(true);
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh keeps the current sort type and reloads from page 1, replacing the
                // list.
                refreshLayout.finishRefresh(1500);
                httpGetData(false);
            }
        });

    }


    private void initRv() {
        // A vertical grid of two columns. The spacing decoration below is given the same span
        // count of 2, so the two must be changed together.
        mRecycleview.setLayoutManager(new GridLayoutManager(mRecycleview.getContext(), 2, GridLayoutManager.VERTICAL, false));
        int spacing = getResources().getDimensionPixelSize(R.dimen.dp_10);
        mRecycleview.addItemDecoration(new RecycleGridSpaceDecoration(spacing, 2));
        mAdapter = new HomeGoodsAdapter(R.layout.item_goods_home, "");
        mRecycleview.setAdapter(mAdapter);
        // Item taps on this adapter are delivered to `onItemClick` below.
        mAdapter.setOnItemClickListener(this);
    }

    @OnClick({R.id.imgLeftBack, R.id.txtDefault, R.id.txtSaleNum, R.id.txtPriceHight, R.id.txtPriceLow})
    public void onViewClicked(View view) {
        // Each sort tab highlights itself, resets the other three, stores its type code and
        // reloads from page 1. The back arrow goes through `onBackPressed`.
        switch (view.getId()) {
            case R.id.imgLeftBack:
                onBackPressed();
                break;
            case R.id.txtDefault:
                setDrawableBottom(txtDefault, R.mipmap.ic_tobar_select);
                setDrawableBottom(txtSaleNum, R.mipmap.ic_tobar_normal);
                setDrawableBottom(txtPriceHight, R.mipmap.ic_tobar_normal);
                setDrawableBottom(txtPriceLow, R.mipmap.ic_tobar_normal);
                currentType = "0";
                httpGetData(false);
                break;
            case R.id.txtSaleNum:
                setDrawableBottom(txtDefault, R.mipmap.ic_tobar_normal);
                setDrawableBottom(txtSaleNum, R.mipmap.ic_tobar_select);
                setDrawableBottom(txtPriceHight, R.mipmap.ic_tobar_normal);
                setDrawableBottom(txtPriceLow, R.mipmap.ic_tobar_normal);
                currentType = "1";
                httpGetData(false);
                break;
            case R.id.txtPriceHight:
                setDrawableBottom(txtDefault, R.mipmap.ic_tobar_normal);
                setDrawableBottom(txtSaleNum, R.mipmap.ic_tobar_normal);
                setDrawableBottom(txtPriceHight, R.mipmap.ic_tobar_select);
                setDrawableBottom(txtPriceLow, R.mipmap.ic_tobar_normal);
                currentType = "2";
                httpGetData(false);
                break;

            case R.id.txtPriceLow:
                setDrawableBottom(txtDefault, R.mipmap.ic_tobar_normal);
                setDrawableBottom(txtSaleNum, R.mipmap.ic_tobar_normal);
                setDrawableBottom(txtPriceHight, R.mipmap.ic_tobar_normal);
                setDrawableBottom(txtPriceLow, R.mipmap.ic_tobar_select);
                currentType = "3";
                httpGetData(false);
                break;

            default:
                break;

        }
    }

    private void setDrawableBottom(TextView mTextView, int mipmapIntId) {
        Drawable myDrawable = getResources().getDrawable(mipmapIntId);
        myDrawable.setBounds(0, 0, myDrawable.getMinimumWidth(), myDrawable.getMinimumHeight());//必须设置图片大小，否则不显示
        // Only the bottom slot is set; passing null for the other three slots clears any drawables
        // there, and the new image replaces the previous indicator.
        mTextView.setCompoundDrawables(null, null, null, myDrawable);
    }

    private void setBeginType(String beginType) {
        // Stores the type without sending a request, so the caller must start the load. The
        // default tab is the one highlighted.
        currentType = beginType;
        setDrawableBottom(txtDefault, R.mipmap.ic_tobar_select);
        setDrawableBottom(txtSaleNum, R.mipmap.ic_tobar_normal);
        setDrawableBottom(txtPriceHight, R.mipmap.ic_tobar_normal);
        setDrawableBottom(txtPriceLow, R.mipmap.ic_tobar_normal);
    }


    private void httpGetData(boolean isLoadMore) {
        // For example, a load-more with `haveNextPage` true moves `pageInt` from 2 to 3. Without a
        // next page it returns before touching `pageInt`. A non-load-more call always starts again
        // at 1.
        if (isLoadMore) {
            if (!haveNextPage) {
                return;
            }
            pageInt++;
        } else {
            pageInt = 1;
        }

        // Records which page this request is for, so the callbacks can compare it with `pageInt`
        // after it may have changed in the meantime.
        final int requestPage = pageInt;
        HttpParams params = new HttpParams();
        params.put("cid", cid);//产看哪些商品的参数
        // `cid2` is added only when the intent supplied it.
        if (cid2 != -1) {
            params.put("cid2", cid2);
        }
        params.put("page", pageInt);
        params.put("type", currentType);


        String loadUrl = "http://shop.example//yonghu/goods/lists";
        MyLogUtils.debug("TAG", "-------------商品列表---params：" + params.toString());
        HpGo.newInstance().HttpGo(mContext, false, loadUrl, params, new HpCallback() {
            @Override
            public void onSuccess(String body, String msg) {
                // Drops a response for a page above the current `pageInt`. For example, if a page
                // 3 load is in flight and the user refreshes, `pageInt` becomes 1, and the page 3
                // reply (requestPage 3 > 1) is ignored.
                if (requestPage > pageInt) {
                    return;
                }
                MyLogUtils.debug(TAG, "-----------商品列表---body: " + body.toString());
                HomeSearchBean homeSearchBean = new Gson().fromJson(body, HomeSearchBean.class);
                List<HomeShopBean> listCommodity = homeSearchBean.getGoods();
                // A `next` of 0 means the server has no further pages; any other value allows the
                // next load-more.
                if (homeSearchBean.getNext() == 0) {
                    haveNextPage = false;
                } else {
                    haveNextPage = true;
                }
                // Uses the current `pageInt`, not `requestPage`, to decide between replacing the
                // list and appending to it.
                if (pageInt == 1) {
                    mAdapter.setNewData(listCommodity);
                    // An empty first page hides the sort bar and shows the empty image. Later
                    // pages append without changing the visibility of either.
                    if (listCommodity.size() > 0) {
                        constrainRank.setVisibility(View.VISIBLE);
                        imgEmpty.setVisibility(View.GONE);
                    } else {
                        constrainRank.setVisibility(View.GONE);
                        imgEmpty.setVisibility(View.VISIBLE);
                    }

                } else {
                    mAdapter.addData(listCommodity);
                }

            }

            @Override
            public void onFailed(int code, String msg, String body) {
                // Failures and errors show a toast and keep the current list; a failed load-more
                // steps the page back so it can be requested again.
                if (isLoadMore && requestPage == pageInt) {
                    pageInt--;
                }
                MyUtil.mytoast0(mContext, msg);
            }

            @Override
            public void onError(int code, String msg) {
                // The equality check keeps a reset made during the request from being undone. For
                // example, if a page 3 load fails after a refresh set `pageInt` to 1, then 3 != 1
                // and nothing is decremented.
                if (isLoadMore && requestPage == pageInt) {
                    pageInt--;
                }
                // Shows the error code and message joined by a comma.
                MyUtil.mytoast0(mContext, code + "," + msg);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int id_comment = -1;
        // The id stays -1 when the click comes from any adapter other than `mAdapter`, and the
        // detail screen then receives -1 as `gId`.
        if (adapter == mAdapter) {
            id_comment = mAdapter.getData().get(position).getId();
        }
        Intent mIntent = new Intent();
        mIntent.setClass(mContext, GoodsDetailNormalActivity.class);
        // Always sends `pageType` as "goodsList", along with the tapped goods id under `gId`.
        mIntent.putExtra("pageType", "goodsList");
        mIntent.putExtra("gId", id_comment);
        startActivity(mIntent);
    }
}
