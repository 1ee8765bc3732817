/*
 * Shows a paged list of experiment entries for the stored user id, fetched by POST and drawn in a
 * RecyclerView inside a pull-to-refresh layout. onCreate binds the views, builds the adapter, sets
 * the refresh and load-more listeners, then requests page one. Every request goes through
 * initData, which keeps the shared pageInt and haveNextPage state: page one replaces the adapter
 * data and shows or hides the empty-state image, and later pages are appended. Tapping a row opens
 * the detail screen with that entry's id, and tapping a row's delete view opens a confirmation
 * dialog.
 */
package com.eltavex.usermanage.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.oylib.base.BaseActivity;
import com.oylib.bean.BaseBean;
import com.oylib.constant.MeConstant;
import com.oylib.utils.MyUtil;
import com.oylib.utils.SPHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.adapter.ExperimentAdapter;
import com.eltavex.usermanage.bean.ExperimentListBean;
import com.eltavex.usermanage.bean.TestBean;
import com.eltavex.usermanage.dyh.myorder.dialog.IDialogListener;
import com.eltavex.usermanage.dyh.myorder.dialog.SureCancleDialog;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.experiment.ExperimentDetialActivity;

import java.util.ArrayList;
import java.util.List;

public class MyExperimentActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_menu)
    TextView toolbarMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    private MyExperimentActivity mContext = null;
    private ExperimentAdapter mAdapter;
    private List<TestBean> mList;
    @BindView(R.id.rec_main)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_all)
    SmartRefreshLayout srlAll;

    @BindView(R.id.none)
    ImageView none;

    /**
     * Page number of the latest request: 1 after a refresh, raised by load-more, and lowered again
     * when that page fails.
     */
    private int pageInt = 1;

    /**
     * Set from the server's next flag and false until the first successful reply, so load-more
     * does nothing before then.
     */
    private boolean haveNextPage = false;

    /**
     * The list the adapter is created with, later reassigned to the latest page-one list or, after
     * an append, to the adapter's own list.
     */
    private List<ExperimentListBean.ExperimrntBean> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jy_activity_my_friends_layout);
        // Must run after setContentView so the bound views exist, and initRec must build mAdapter
        // before initData's callbacks use it.
        ButterKnife.bind(this);
        mContext = this;
        initNormal();
        initSrl();
        initData(false);
    }

    private void initSrl() {
        //加载更多
        srlAll.setOnLoadMoreListener(refreshLayout -> {
            // Closes the loading indicator after 1500 ms, no matter when the request finishes.
            refreshLayout.finishLoadMore(1500);
            // initData(true) advances the page itself
            initData(true);
        });
        //刷新
        srlAll.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1500);
                mList.clear();
                mAdapter.notifyDataSetChanged();
                // Restarts at page one, and the reply replaces the adapter contents through
                // setNewData.
                initData(false);
            }
        });
    }

    /**
     * @param moreLoading 上拉加载的分页处理
     */
    private void initData(boolean moreLoading) {
        // Load-more stops here when the last reply said there is no next page, so pageInt never
        // moves past the end; any other call restarts at page 1.
        if (moreLoading) {
            if (!haveNextPage) {
                return;
            }
            pageInt++;
        } else {
            pageInt = 1;
        }
        HttpParams params = new HttpParams();
        params.put("yid", SPHelper.getInt(MeConstant.UID, 0));
        params.put("page", pageInt);
        // Captured so the callbacks can tell whether a later refresh moved pageInt: with page 3 in
        // flight, a refresh sets pageInt to 1, and the page-3 reply is dropped because 3 > 1.
        final int requestPage = pageInt;
        PostRequest<String> post = OkGo.<String>post("http://backend.example//yonghu/yuan/shiyanshi").params(params);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (requestPage > pageInt) return;

                String body = response.body();
                MyLogUtils.debug("TAG", "-------------我的回答---body：" + body);

                // Parsed first as the generic envelope to read code and msg, and parsed again into
                // the list type only when code is 1.
                BaseBean baseBean = new Gson().fromJson(body, BaseBean.class);
                int code = baseBean.getCode();
                String msg = baseBean.getMsg();
                if (code == 1) {
                    ExperimentListBean baseListBean = new Gson().fromJson(body, ExperimentListBean.class);
                    List<ExperimentListBean.ExperimrntBean> datasList = baseListBean.getData().getShiyanshi();
                    // A next of 0 ends paging; any other value lets the next load-more request
                    // pageInt + 1.
                    if (baseListBean.getData().getNext() == 0) {
                        //没有下一页了
                        haveNextPage = false;
                    } else {
                        haveNextPage = true;
                    }
                    // Page one replaces the data and decides whether the empty image shows, while
                    // later pages are appended so the list grows.
                    if (pageInt == 1) {
                        mAdapter.setNewData(datasList);
                        if (datasList.size() > 0) {
                            none.setVisibility(View.GONE);
                        } else {
                            none.setVisibility(View.VISIBLE);
                        }
                        mData = datasList;
                    } else {
                        mAdapter.addData(datasList);
                        mData = mAdapter.getData();
                    }
                } else {
                    MyUtil.mytoast(MyExperimentActivity.this, msg);
                    // Undoing the increment makes the next load-more ask for the same page again:
                    // a failed page 2 leaves pageInt at 1, and the retry requests 2.
                    if (pageInt == 1) none.setVisibility(View.VISIBLE);
                    else pageInt--;
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The toast appears for every failure, including stale ones that the next check
                // then ignores.
                Toast.makeText(MyExperimentActivity.this, response.toString(), Toast.LENGTH_SHORT).show();
                if (requestPage != pageInt) return;
                if (pageInt == 1) none.setVisibility(View.VISIBLE);
                else pageInt--;
            }
        });
    }


    @Override
    public void initNormal() {
        toolbarTitle.setText("我的实验实图");
        initRec();
    }

    private void initRec() {
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.bg_color_f2));
        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts out backed by mData, which is empty at this point.
        mAdapter = new ExperimentAdapter(R.layout.item_experiment, mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }


    @OnClick({R.id.iv_back, R.id.toolbar_menu})
    public void onViewClicked(View view) {
        // Only the back button has a case, so a tap on the menu view reaches here and does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
        }
    }


    private int positionDetial = -1;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is kept in positionDetial, and the tapped entry's id is read from the
        // adapter's current data and sent under the key getId.
        positionDetial = position;
        Intent intent = new Intent(mContext, ExperimentDetialActivity.class);
        ExperimentListBean.ExperimrntBean experimrntBean = (ExperimentListBean.ExperimrntBean) mAdapter.getData().get(position);
        intent.putExtra("getId", experimrntBean.getId());
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only a tap on the row's delete view is handled here, and it opens a confirm/cancel
        // dialog.
        switch (view.getId()) {
            case R.id.txtDelete:
                SureCancleDialog.create(mContext).beginShow("", "", "确认", "确定删除该提问？", new IDialogListener() {
                    @Override
                    public void onSure() {

                    }
                });
                break;
        }

    }

}
