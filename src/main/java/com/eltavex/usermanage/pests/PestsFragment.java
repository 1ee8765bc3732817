/*
 * Shows a paged, searchable list of pest records fetched from a server, with pull-to-refresh,
 * load-more, an add button and item taps that open a detail screen. Every reload path calls
 * httpGetMes(false), which resets to page 1 and takes a new requestSeq; these paths are typing or
 * pressing send in the search box, pull-to-refresh, returning from the add screen, and becoming
 * visible. Load-more calls httpGetMes(true), which advances page under the current sequence
 * number. Responses are parsed with Gson into mData, the same list the adapter was built on, so
 * the list is edited in place and then notified. A callback whose sequence number is no longer
 * current is ignored, so late answers for an older keyword cannot overwrite newer results.
 */
package com.eltavex.usermanage.pests;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.eltavex.usermanage.bean.TestBean;
import com.eltavex.usermanage.dyh.tool.GridItemDecoration;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class PestsFragment extends Fragment implements View.OnClickListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    private Context mContext;
    private TextView txtTitle,txtAdd,txtEmpty;
    private PestsAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private String getSelfId, getSelfToken;
    private List<PestsListBean.PestsBean> mData = new ArrayList<>();
    private int page = 1, pageSize = 10;
    private SmartRefreshLayout smartRefreshLayout;
    private WeakHashMap<String, Object> weakHashMap;
    private List<TestBean> storeOrder = new ArrayList<>();
    private EditText edtSearch;
    private String pageType = "";
    String getSearchTxt = "";
    /**
     * Counter raised by each page-1 load; each request captures it, and its success callback is
     * dropped if the counter has moved on since.
     */
    private int requestSeq = 0;

    /**
     * The type goes into the arguments bundle so the framework keeps it across fragment
     * recreation; onCreateView reads it back into pageType.
     */
    public static PestsFragment create(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("pageType", type);
        PestsFragment fragment = new PestsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_pests, container, false);
        // The stored user id as text, "0" when none is stored, because 0 is the fallback passed to
        // getInt.
        getSelfId = SPHelper.getInt(MeConstant.UID, 0) + "";
        mContext = getContext();
        if (getArguments() != null) {
            pageType = getArguments().getString("pageType");
        }
        initView(rootView);
        initRecyclerView();
        // The first load asks for page 1 with an empty keyword.
        getSearchTxt = "";
        httpGetMes(false);
        return rootView;
    }

    private void initView(View rootView) {
        txtTitle = rootView.findViewById(R.id.txtTitle);
        txtTitle.setText("诊断病害虫");
        txtAdd = rootView.findViewById(R.id.txtAdd);
        txtAdd.setVisibility(View.VISIBLE);
        txtAdd.setOnClickListener(this);
        edtSearch = (EditText) rootView.findViewById(R.id.edtSearch);
        // The keyboard's send action and a hardware Enter key both run the search. Returning true
        // consumes the event so the editor takes no further action on it.
        edtSearch.setImeOptions(EditorInfo.IME_ACTION_SEND);
        edtSearch.setSingleLine(true);
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND
                        ||(event!=null&&event.getKeyCode()== KeyEvent.KEYCODE_ENTER)){
                    toSearch();
                    return true;
                }
                return false;
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Searches on every text change, so each keystroke starts a new page-1 request.
                // The requestSeq check in httpGetMes discards answers for older keywords that
                // arrive late.
                toSearch();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mRecyclerView = rootView.findViewById(R.id.recyclerview);
        smartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout);
        txtEmpty = rootView.findViewById(R.id.txtEmpty);
        txtEmpty.setOnClickListener(this);

        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Closes the load-more spinner after 1500 ms whatever the request outcome; the list
            // itself changes only in the network callback.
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
        // The adapter keeps a reference to mData, so httpGetMes changes mData and calls
        // notifyDataSetChanged instead of handing the adapter a new list.
        mAdapter = new PestsAdapter(R.layout.item_pests, mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }


    //按输入的关键字重新加载列表
    private void toSearch(){
        getSearchTxt = edtSearch.getText().toString().trim();
        MyLogUtils.debug("TAG","---------0----搜索关键字："+getSearchTxt);
        httpGetMes(false);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.txtAdd){
            // Request code 26 is the one onActivityResult checks for.
            startActivityForResult(new Intent(mContext, SendPestsActivity.class), 26);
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
        // Only the tapped item's id is passed to the detail screen, read from the adapter's
        // current data at that position.
        intent.putExtra("getId",mAdapter.getData().get(position).getId());
        startActivity(intent);
    }

    private void httpGetMes(boolean isCanLoadMore) {
        // A refresh takes a new sequence number, while load-more reuses the current one. A
        // load-more therefore stays valid unless a refresh starts after it. Example: requestSeq is
        // 4 and a refresh makes it 5; any callback still holding 4 is then ignored.
        final int seq = isCanLoadMore ? requestSeq : ++requestSeq;
        if (isCanLoadMore) {
            page++;
        } else {
            page = 1;
        }
        HttpParams params = new HttpParams();
        String url = "";
        // The stored login type picks the endpoint. Only the staff endpoint also receives yid, the
        // stored user id.
        if ("user".equals(SPHelper.getString("loginType", ""))) {
            url = "http://pests.example//yonghu/bingchonghai/lists";
        }
        else if ("staff".equals(SPHelper.getString("loginType", ""))) {
            params.put("yid", SPHelper.getInt(MeConstant.UID, 0), new boolean[0]);
            url = "http://pests.example//yonghu/yuanbch/lists";
        }

        params.put("keyword", getSearchTxt, new boolean[0]);
        params.put("page", page, new boolean[0]);
        OkGo.<String>post(url).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Stale answer from a request that a newer refresh or search has replaced; the
                // list is left as it is.
                if (seq != requestSeq) {
                    return;
                }
                String body = response.body();
                MyLogUtils.debug("TAG", "-------------诊断病害虫---body：" + body);
                BaseBean baseBean = new Gson().fromJson(body, BaseBean.class);
                int code = baseBean.getCode();
                String message = baseBean.getMsg();
                // Code 1 means success. Any other code shows the server's msg as a toast and
                // leaves the list untouched.
                if (code == 1) {
                    PestsListBean pestsListBean = new Gson().fromJson(body, PestsListBean.class);
                    //第一页没有数据时显示空提示
                    if (pestsListBean.getData().getBinghaichong().isEmpty() && page == 1) {
                        txtEmpty.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setEnableLoadMore(false);
                        mData.clear();
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Reached by any non-empty page, or by an empty later page. Page 1
                        // replaces the rows and later pages append. An empty later page appends
                        // nothing and leaves load-more enabled.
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
                // Undoes the page advance of a failed load-more, unless a refresh has reset page
                // since. Example: page is 2, load-more sets it to 3 and fails, so page goes back
                // to 2 and the next load-more asks for 3 again.
                if (isCanLoadMore && seq == requestSeq) {
                    page--;
                }
                Toast.makeText(mContext, response.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 27 from the add screen clears the keyword and reloads from page 1.
        if (requestCode == 26 && resultCode == 27) {
            getSearchTxt = "";
            httpGetMes(false);
        }
    }


    /** 切换时候回调*/
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (getView() != null) {
            // Hides the root view while this fragment is not the visible menu page, and reloads
            // page 1 each time it becomes visible. Before onCreateView there is no view, so
            // nothing happens.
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
