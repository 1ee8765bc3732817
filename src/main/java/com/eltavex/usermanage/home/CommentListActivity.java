/*
 * Lists the comments of one goods item page by page in a pull-to-refresh list. The "where" extra
 * picks the source: 31 uses httpDataJF with a goodsid parameter, any other value uses httpData
 * with gid. onCreate and pull-to-refresh load page 1, and load-more loads pageInt. Each successful
 * response appends its comments to the adapter, sets pageInt to the next page or to -1 when the
 * server reports none, and toggles the empty label. Refresh clears the adapter before page 1 is
 * requested again.
 */
package com.eltavex.usermanage.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.oylib.base.BaseActivity;
import com.oylib.http.HpCallback;
import com.oylib.http.HpGo;
import com.oylib.utils.MyUtil;
import com.oylib.utils.RvManage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.adapter.CommentListAdapter;
import com.eltavex.usermanage.bean.CommentBean;
import com.eltavex.usermanage.bean.NsCommentBean;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;

import java.util.List;

public class CommentListActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.sign_tv)
    TextView signTv;
    @BindView(R.id.title_llt)
    LinearLayout titleLlt;
    @BindView(R.id.normal_rv)
    RecyclerView normalRv;
    @BindView(R.id.nodata_tv)
    TextView nodataTv;
    @BindView(R.id.nor_srl)
    SmartRefreshLayout norSrl;
    private CommentListActivity mContext;
    /**
     * Goods id from the "gId" extra, 0 if absent, sent as goodsid or gid depending on whType.
     */
    private int gId;
    private CommentListAdapter atAdapter;
    /**
     * Next page to request; set only in the success callbacks, where -1 means the server reported
     * no further page.
     */
    private int pageInt;
    /**
     * A value of 31 routes every load through httpDataJF; any other value, including the default
     * 0, goes through httpData.
     */
    private int whType;//31积分

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_activity_list);
        ButterKnife.bind(this);
        mContext = this;
        whType = getIntent().getIntExtra("where", 0);
        gId = getIntent().getIntExtra("gId", 0);
        initNormal();
        if (whType == 31) {
            httpDataJF(1);
        } else {
            httpData(1);
        }
    }

    @Override
    public void initNormal() {
        titleTv.setText(R.string.comment);
        initRv();
        MyUtil.setStatusBar(mContext, getWindow(), true, R.color.colorWhite);
        // Pads the title bar's top by the status bar height so the title is not drawn under the
        // status bar.
        titleLlt.setPadding(0, MyUtil.getStatusBarHeight(mContext), 0, 0);

        norSrl.setOnRefreshListener(refreshLayout -> {
            // Ends the refresh animation after 1500 ms, whether or not the request has returned.
            refreshLayout.finishRefresh(1500);
            // Clears the old rows first, so the fresh page 1 is not appended after them.
            atAdapter.clearData();
            if (whType == 31) {
                httpDataJF(1);
            } else {
                httpData(1);
            }
        }).setOnLoadMoreListener(refreshLayout -> {
            // Same fixed delay for the load-more footer; pageInt decides which page is fetched.
            refreshLayout.finishLoadMore(1500);
            if (whType == 31) {
                httpDataJF(pageInt);
            } else {
                httpData(pageInt);
            }
        });
    }

    private void initRv() {
        atAdapter = new CommentListAdapter(mContext);
        RvManage.setLm(mContext, normalRv, atAdapter);
        atAdapter.setOnOneClick(position -> { });
    }

    /**
     * Clicks on title_tv also reach this method but match no branch, so only back_iv has an
     * effect.
     */
    @OnClick({R.id.back_iv, R.id.title_tv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back_iv) {
            onBackPressed();
        }
    }


    //积分
    private void httpDataJF(int myPage) {
        // -1 is the no-more-pages marker left by an earlier response; a toast replaces the
        // request.
        if (myPage == -1) {
            MyUtil.mytoast(mContext, "没有更多了~");
            return;
        }
        HttpParams hp = new HttpParams();
        hp.put("goodsid", gId);
        hp.put("page", myPage);
        HpGo.newInstance().HttpGo(mContext, true, "http://shop-api.example//yonghu/selfgoods/moreComments?", hp, new HpCallback() {
            @Override
            public void onSuccess(String rData, String rCallback) {
                NsCommentBean ren = new Gson().fromJson(rData, NsCommentBean.class);
                // After page 2 with next 1, pageInt becomes 3; with next 0 it becomes -1, and the
                // next load-more stops at the guard above.
                int next = ren.getNext();
                List<CommentBean> data1 = ren.getComments();
                //1为有下一页，0为没有下一页（判断是否加载更多）
                if (next == 0) {
                    pageInt = -1;
                } else {
                    pageInt = myPage + 1;
                }
                // On page 1 visibility depends on this response's comments; later pages keep the
                // rows already in the adapter, so the label stays hidden.
                nodataTv.setVisibility(myPage > 1 || (data1 != null && data1.size() > 0) ? View.GONE : View.VISIBLE);
                // Appends and never replaces; clearing happens only on refresh.
                atAdapter.addData(data1);

            }

            @Override
            public void onFailed(int code, String msg, String rCallback) {
                // Server-reported failures show the message and leave pageInt and the list
                // unchanged.
                MyUtil.mytoast0(mContext, msg);
            }

            @Override
            public void onError(int code, String ex) {
                // Errors show the code and exception text; pageInt is unchanged, so the next
                // load-more asks for the same page again.
                MyUtil.mytoast0(mContext, code + "," + ex);
            }
        });

    }

    //商品
    private void httpData(int myPage) {
        // Same no-more-pages guard as httpDataJF.
        if (myPage == -1) {
            MyUtil.mytoast(mContext, "没有更多了~");
            return;
        }

        HttpParams hp = new HttpParams();
        // The parameter name differs from httpDataJF, which sends the same id as goodsid to its
        // endpoint.
        hp.put("gid", gId);
        hp.put("page", myPage);
        HpGo.newInstance().HttpGo(mContext, true, "http://shop-api.example//yonghu/goods/comments?", hp, new HpCallback() {
            @Override
            public void onSuccess(String rData, String rCallback) {
                MyLogUtils.debug("TAG", "----------------评论列表页-----body： " + rData.toString());

                NsCommentBean ren = new Gson().fromJson(rData, NsCommentBean.class);
                // Same paging rule as httpDataJF: next 0 sets pageInt to -1, otherwise myPage + 1.
                int next = ren.getNext();
                List<CommentBean> data1 = ren.getComments();
                //1为有下一页，0为没有下一页（判断是否加载更多）
                if (next == 0) {
                    pageInt = -1;
                } else {
                    pageInt = myPage + 1;
                }
                // Shows the empty label whenever this response has no comments, with null counted
                // as empty.
                nodataTv.setVisibility(data1 != null && data1.size() > 0 ? View.GONE : View.VISIBLE);
                atAdapter.addData(data1);

            }

            @Override
            public void onFailed(int code, String msg, String rCallback) {
                MyUtil.mytoast0(mContext, msg);
            }

            @Override
            public void onError(int code, String ex) {
                MyUtil.mytoast0(mContext, code + "," + ex);
            }
        });

    }
}
