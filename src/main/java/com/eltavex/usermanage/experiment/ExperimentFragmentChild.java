/*
 * Shows one page of the experiment list for a single crop tab, hosted as a child of
 * ExperimentFragment. Its arguments give a page index and a crop id. Its parent supplies the
 * search box, so it must be created inside that parent. Every load goes through httpGetMes, which
 * picks the endpoint from the stored loginType, sends the page, crop id and the parent's search
 * text, and then replaces or extends mData, the list the adapter was built on. The following all
 * reload the list: pull-to-refresh, load-more, becoming the current pager page, and the
 * "sendExperiment" and "searchExperiment" EventBus messages. The fragment stays registered from
 * onStart until onDestroy.
 */
package com.eltavex.usermanage.experiment;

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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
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
import com.eltavex.usermanage.dyh.tool.EventMessage;
import com.eltavex.usermanage.dyh.tool.GridItemDecoration;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExperimentFragmentChild extends Fragment implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    private Context mContext;
    private RecyclerView mRecyclerView;
    /**
     * The adapter is built over this exact list and httpGetMes changes it in place, so it must be
     * changed, never reassigned.
     */
    private List<ExperimentListBean.ExperimrntBean> mData = new ArrayList<>();
    private ExperimentAdapter mAdapter;
    private SmartRefreshLayout smartRefreshLayout;
    private TextView txtEmpty;
    /**
     * One-based number of the last page requested; httpGetMes moves it before each request.
     */
    private int page = 1;
    private int pageSize = 10;
    //页面id 
    private int pageId;
    //搜索框布局
    private RelativeLayout rlTitle;
    private EditText edtSearch;
    /**
     * Sent to the server as nongzuowu_type.
     */
    public int cropId;
    private String getSelfId;
    /**
     * Set in onCreateView; httpGetMes reads its search box, so no load may start before
     * onCreateView runs.
     */
    ExperimentFragment experimentFragment = null;
    private int positionDetial = -1;

    /**
     * The first argument is stored under "pageId" and the second under "cropId", the keys
     * onCreateView reads back.
     */
    public static ExperimentFragmentChild create(int pageType, int cropId) {
        Bundle bundle = new Bundle();
        bundle.putInt("pageId", pageType);
        bundle.putInt("cropId", cropId);
        ExperimentFragmentChild fragmentSquareDynamic = new ExperimentFragmentChild();
        fragmentSquareDynamic.setArguments(bundle);
        return fragmentSquareDynamic;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_pests, container, false);
        getSelfId = "" + SPHelper.getInt(MeConstant.UID, 0);
        Bundle bundle = getArguments();
        if (bundle != null) {
            pageId = bundle.getInt("pageId");
            cropId = bundle.getInt("cropId");
        }
        // The cast fails if the parent is another fragment type, and the result is null if this
        // fragment is not nested.
        experimentFragment = (ExperimentFragment) getParentFragment();

        mContext = getContext();
        // Views and adapter must exist before the first load, because its callback uses mAdapter,
        // txtEmpty and smartRefreshLayout.
        initView(contentView);
        initRecyclerView();
        //网络请求 参数为是否加载更多
        httpGetMes(false);
        return contentView;
    }

    private void initView(View layout) {
        rlTitle = (RelativeLayout) layout.findViewById(R.id.rlTitle);
        // The layout's own search bar stays hidden; the parent's search box is used instead.
        rlTitle.setVisibility(View.GONE);
        edtSearch = (EditText) layout.findViewById(R.id.edtSearch);
        edtSearch.setVisibility(View.GONE);
        mRecyclerView = (RecyclerView) layout.findViewById(R.id.recyclerview);
        smartRefreshLayout = (SmartRefreshLayout) layout.findViewById(R.id.smartRefreshLayout);
        txtEmpty = (TextView) layout.findViewById(R.id.txtEmpty);
        txtEmpty.setOnClickListener(this);
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The load-more animation ends after a 1500 ms delay, whether or not the request has
            // answered.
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
        //LinearLayoutManager
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridItemDecoration(getResources().getDrawable(R.drawable.divider_shape)));
        // The adapter shares mData, so changes to mData show after notifyDataSetChanged.
        mAdapter = new ExperimentAdapter(R.layout.item_experiment, mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //发布实验
            case R.id.txtAdd:
                startActivityForResult(new Intent(mContext, SendExperimentActivity.class), 28);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        positionDetial = position;
        Intent intent = new Intent(mContext, ExperimentDetialActivity.class);
        // The adapter's data is mData, so position indexes the same item the user tapped; its id
        // goes out as extra "getId".
        intent.putExtra("getId", mAdapter.getData().get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * 获取实验列表
     */
    public void httpGetMes(boolean isLoadmore) {
        // page advances before the request; a failed load-more rolls it back, an empty result does not.
        if (isLoadmore) {
            // Example: after three pages are loaded, a refresh sets page back to 1 and the reply
            // replaces the whole list.
            page++;
        } else {
            page = 1;
        }
        HttpParams params = new HttpParams();
        // If loginType is neither "user" nor "staff", url stays empty and no yid is added.
        String url = "";
        if ("user".equals(SPHelper.getString("loginType", ""))) {
            url = "http://app.example//yonghu/shiyanshi/lists";
        } else if ("staff".equals(SPHelper.getString("loginType", ""))) {
            // Staff requests also send the stored user id as yid.
            params.put("yid", SPHelper.getInt(MeConstant.UID, 0));
            url = "http://app.example//yonghu/yuansys/lists";
        }
        params.put("page", page);
        params.put("nongzuowu_type", cropId);
        // The keyword is read from the parent's box when the request is sent, trimmed.
        params.put("keyword", experimentFragment.edtSearch.getText().toString().trim());
        MyLogUtils.debug("TAG", "-------------实验室图---params：" + params.toString());
        PostRequest<String> postRequest = OkGo.<String>post(url).params(params);
        postRequest.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                MyLogUtils.debug("TAG", "-------------实验室图---body：" + body);
                Gson gson = new Gson();
                BaseBean baseBean = gson.fromJson(body, BaseBean.class);
                int code = baseBean.getCode();
                String msg = baseBean.getMsg();
                if (code == 1) {
                    ExperimentListBean baseListBean = gson.fromJson(body, ExperimentListBean.class);
                    // A success response is expected to carry data with a shiyanshi list, because
                    // isEmpty is called on it.
                    List<ExperimentListBean.ExperimrntBean> info = baseListBean.getData().getShiyanshi();
                    // Only an empty first page shows the empty text and turns off load-more; an
                    // empty later page appends nothing and leaves load-more on.
                    if (info.isEmpty() && page == 1) {
                        mData.clear();
                        mAdapter.notifyDataSetChanged();
                        txtEmpty.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        smartRefreshLayout.setEnableLoadMore(true);
                        txtEmpty.setVisibility(View.INVISIBLE);
                        // Page 1 replaces the list and later pages append, so ten items plus a
                        // page 2 with four items gives fourteen.
                        if (page == 1) {
                            mData.clear();
                            mData.addAll(info);
                        } else {
                            mData.addAll(info);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    MyUtil.mytoast(mContext, msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // isLoadmore is the method's own argument, captured by the callback, so only a
                // failed load-more moves page back.
                if (isLoadmore) {
                    page--;
                }
                Toast.makeText(mContext, response.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment starts again, so the check keeps it from registering
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only in onDestroy keeps the page receiving messages while it is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread, so the reload it starts may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage message) {
        MyLogUtils.debug("TAG", "------------EventBus--接收消息: " + message.toString());
        // Both messages reload page 1 with this page's own crop id; getMessage must not be null
        // for equals to be called on it.
        if (message.getMessage().equals("sendExperiment")) {
            httpGetMes(false);
        } else if (message.getMessage().equals("searchExperiment")) {
            httpGetMes(false);
        }
    }

    /**
     * A ViewPager adapter calls this with true for the current page and false for the others, so
     * only the current page's view is shown and it reloads page 1 each time it becomes current.
     */
    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        // Before onCreateView there is no view, so early calls neither hide anything nor load.
        if (this.getView() != null) {
            this.getView().setVisibility(visible ? View.VISIBLE : View.GONE);
            if (this.getView().getVisibility() == View.VISIBLE) {
                //页面可见时刷新数据
                httpGetMes(false);
            } else {
                MyLogUtils.debug("TAG", "------home 滑动recycle---隐藏---");
            }
        }
    }

}
