/*
 * Shows a paged pest list for one crop type inside a parent PestsFragmentNew, which owns the
 * search box, so this fragment hides its own title bar and search field. Each request sends the
 * crop id from the arguments and the keyword currently in the parent's edtSearch. Reloads come
 * from pull-to-refresh, from becoming visible, and from the EventBus messages sendPests and
 * searchPests, all through httpGetMes(false). Load-more uses httpGetMes(true). Results fill mData
 * in place, the same list the adapter was built on.
 */
package com.eltavex.usermanage.pests;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.eltavex.usermanage.adapter.PestsAdapter;
import com.eltavex.usermanage.bean.PestsListBean;
import com.eltavex.usermanage.dyh.tool.EventMessage;
import com.eltavex.usermanage.dyh.tool.GridItemDecoration;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.experiment.SendExperimentActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PestsFragmentChildNew extends Fragment implements View.OnClickListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    private Context mContext;
    private PestsAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private String getSelfId;
    private List<PestsListBean.PestsBean> mData = new ArrayList<>();
    private int page = 1, pageSize = 10;
    private SmartRefreshLayout smartRefreshLayout;
    private EditText edtSearch;
    private int pageId;
    /**
     * Sent with every request as nongzuowu_type.
     */
    public int cropId;
    PestsFragmentNew pestsFragment = null;
    private RelativeLayout rlTitle;
    private TextView txtEmpty;

    /**
     * type is stored as pageId and cropId under its own key. onCreateView reads both back; if
     * arguments are absent, both fields keep their default of 0.
     */
    public static PestsFragmentChildNew create(int type, int cropId) {
        Bundle bundle = new Bundle();
        bundle.putInt("pageId", type);
        bundle.putInt("cropId", cropId);
        PestsFragmentChildNew fragment = new PestsFragmentChildNew();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_pests, container, false);
        getSelfId = SPHelper.getInt(MeConstant.UID, 0) + "";
        if (getArguments() != null) {
            pageId = getArguments().getInt("pageId");
            cropId = getArguments().getInt("cropId");
        }
        // The parent must be a PestsFragmentNew. The cast throws otherwise, and httpGetMes reads
        // the parent's edtSearch on every request.
        pestsFragment = (PestsFragmentNew) getParentFragment();
        mContext = getContext();
        initView(rootView);
        initRecyclerView();
        httpGetMes(false);
        return rootView;
    }

    private void initView(View rootView) {
        rlTitle = rootView.findViewById(R.id.rlTitle);
        // The parent supplies the title and the search box, so both are hidden in this shared
        // layout.
        rlTitle.setVisibility(View.GONE);
        edtSearch = (EditText) rootView.findViewById(R.id.edtSearch);
        edtSearch.setVisibility(View.GONE);

        mRecyclerView = rootView.findViewById(R.id.recyclerview);
        smartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout);
        txtEmpty = rootView.findViewById(R.id.txtEmpty);
        txtEmpty.setOnClickListener(this);

        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The spinner closes after 1500 ms regardless of the request; the list changes only in
            // the callback.
            refreshLayout.finishLoadMore(1500);
            httpGetMes(true);
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1500);
                httpGetMes(false);
            }
        });
    }


    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new GridItemDecoration(getResources().getDrawable(R.drawable.divider_shape)));
        mAdapter = new PestsAdapter(R.layout.item_pests, mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.txtAdd) {
            startActivityForResult(new Intent(mContext,SendExperimentActivity.class), 28);
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    private int positionDetial = -1;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        positionDetial = position;
        Intent intent = new Intent(mContext, PestsDetialActivity.class);
        intent.putExtra("getId", mAdapter.getData().get(position).getId());
        startActivity(intent);
    }

    public void httpGetMes(boolean isCanLoadMore) {
        if (isCanLoadMore) {
            page++;
        } else {
            page = 1;
        }
        // The requested page is captured here so that callbacks can compare it with page as it
        // stands when the answer arrives.
        final int reqPage = page;
        HttpParams params = new HttpParams();
        String url = "";
        if ("user".equals(SPHelper.getString("loginType", ""))) {
            url = "http://pests.example//yonghu/bingchonghai/lists";
        }
        else if ("staff".equals(SPHelper.getString("loginType", ""))) {
            params.put("yid", SPHelper.getInt(MeConstant.UID, 0), new boolean[0]);
            url = "http://pests.example//yonghu/yuanbch/lists";
        }

        params.put("page", page, new boolean[0]);
        params.put("nongzuowu_type", cropId, new boolean[0]);
        // The keyword comes from the parent's search box at send time, so a searchPests event
        // reloads with whatever the parent currently shows.
        params.put("keyword", pestsFragment.edtSearch.getText().toString().trim(), new boolean[0]);
        MyLogUtils.debug("TAG", "-------------诊断病害虫---params：" + params.toString());
        OkGo.<String>post(url).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Drops an answer for a page beyond the current one, which happens when a refresh
                // resets page after this load-more was sent. Example: load-more asks for page 3, a
                // refresh sets page to 1, and the page-3 answer arrives with 3 > 1, so it is
                // ignored. Page-1 answers always pass this check.
                if (reqPage > page) {
                    return;
                }
                String body = response.body();
                MyLogUtils.debug("TAG", "-------------诊断病害虫---body：" + body);
                BaseBean baseBean = new Gson().fromJson(body, BaseBean.class);
                int code = baseBean.getCode();
                String message = baseBean.getMsg();
                // Code 1 means success. Other codes show the server's msg as a toast and keep the
                // list as it is.
                if (code == 1) {
                    PestsListBean pestsListBean = new Gson().fromJson(body, PestsListBean.class);
                    //第一页没有数据时显示空提示
                    if (pestsListBean.getData().getBinghaichong().isEmpty() && page == 1) {
                        txtEmpty.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setEnableLoadMore(false);
                        mData.clear();
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Non-empty pages, and empty later pages, land here. Page 1 replaces the
                        // rows and later pages append. An empty later page adds nothing and keeps
                        // load-more on.
                        smartRefreshLayout.setEnableLoadMore(true);
                        txtEmpty.setVisibility(View.INVISIBLE);
                        if (page == 1) {
                            mData.clear();
                        }
                        mData.addAll(pestsListBean.getData().getBinghaichong());
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    MyUtil.mytoast(mContext, message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Rolls back a failed load-more's page advance only if page still equals the
                // requested page. Example: a load-more from page 2 requests 3 and fails, so page
                // returns to 2.
                if (isCanLoadMore && reqPage == page) {
                    page--;
                }
                Toast.makeText(mContext, response.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so the check keeps the registration to
        // one. Unregistering waits until onDestroy, so events still arrive while the fragment is
        // stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread, so views and the list can be changed directly. Both known
     * message texts reload page 1 with the parent's current keyword; any other text is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage msg) {
        MyLogUtils.debug("TAG", "------------EventBus--接收消息: " + msg.toString());
        String getMsg = msg.getMessage();
        if (getMsg.equals("sendPests")) {
            httpGetMes(false);
        }else if (getMsg.equals("searchPests")){
            httpGetMes(false);
        }
    }

    /** 切换时候回调*/
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (getView() != null) {
            // Hides the root view while this page is not the visible one and reloads page 1
            // whenever it becomes visible. This does nothing before the view exists.
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
            //切换fragment刷新列表
            if (getView().getVisibility() == View.VISIBLE) {
                httpGetMes(false);
            } else {
                MyLogUtils.debug("TAG", "------home 滑动recycle---隐藏---");
            }
        }
    }

}
