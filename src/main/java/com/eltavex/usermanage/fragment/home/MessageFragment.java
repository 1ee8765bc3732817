/*
 * Shows one paged list of messages, filtered by the status number passed in at creation, with
 * pull-to-refresh, load-more and tap-to-open. onCreateView binds the views, sets up the adapter
 * and refresh callbacks, then requests page 1. Each page result is appended to the adapter, and
 * pageInt records what to fetch next. Tapping a row first reports the message as opened to the
 * server; only when that succeeds is the row marked read and the detail page opened in a web
 * screen.
 */
package com.eltavex.usermanage.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.oylib.activity.WebActivity;
import com.oylib.base.BaseFragment;
import com.oylib.constant.MeConstant;
import com.oylib.http.HpCallback;
import com.oylib.http.HpGo;
import com.oylib.utils.MyUtil;
import com.oylib.utils.RvManage;
import com.oylib.utils.SPHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.adapter.MessageAdapter;
import com.eltavex.usermanage.bean.MessageBean;
import com.eltavex.usermanage.bean.NsMessageBean;

import java.util.List;

public class MessageFragment extends BaseFragment {
    @BindView(R.id.normal_rv)
    RecyclerView normalRv;
    @BindView(R.id.nodata_tv)
    TextView nodataTv;
    @BindView(R.id.nor_srl)
    SmartRefreshLayout norSrl;
    private Unbinder bind;
    /**
     * Next page to request. It stays 0 until the first response arrives, becomes myPage + 1 while
     * more pages exist, and becomes -1 once the server reports no next page.
     */
    private int pageInt;
    /**
     * Status filter taken from the "pos" argument and sent with every list request; it stays 0
     * when the fragment has no arguments.
     */
    private int mPos;
    private Context mContext;
    private MessageAdapter atAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPos = getArguments().getInt("pos");
        }
    }

    /**
     * Builds the fragment with its status filter in the arguments, so the value can be read back
     * in onCreate when the system recreates the fragment.
     */
    public static MessageFragment newInstance(int pos) {
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_list, null, false);
        bind = ButterKnife.bind(this, view);
        mContext = getContext();
        initNormal();
        // Loads the first page immediately; the refresh layout is not triggered for this initial
        // load.
        httplist(1);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bind != null) {
            bind.unbind();
        }
    }

    @Override
    public void initNormal() {
        initRv();
        norSrl.setEnableRefresh(true)
                .setOnLoadMoreListener(refresh -> {
                    // Ends the load-more animation after 1500 ms whether or not the request has
                    // finished.
                    refresh.finishLoadMore(1500);
                    // A value of 0 means page 1 has not answered yet, so nothing is requested. A
                    // value of -1 is passed on, and httplist turns it into a no-more-pages toast.
                    if (pageInt != 0) {
                        httplist(pageInt);
                    }
                })
                .setOnRefreshListener(refresh -> {
                    refresh.finishRefresh(1500);
                    // Resets paging and empties the adapter before refetching page 1; without the
                    // clear, the fresh page would be appended after the old rows.
                    pageInt = 1;
                    atAdapter.clearData();
                    httplist(pageInt);
                });
    }

    private void initRv() {
        atAdapter = new MessageAdapter(mContext);
        RvManage.setLm(mContext, normalRv, atAdapter);
        // The click gives an adapter position, and the item is read at that position when the tap
        // happens.
        atAdapter.setOnOneClick(pos -> {
            httpMessage(pos);
        });
    }

    /**
     * Sends the user id and the message id to the detail endpoint. The uid falls back to 0 when
     * none is stored.
     */
    private void httpMessage(int pos) {
        MessageBean item = atAdapter.getItem(pos);
        HttpParams params = new HttpParams();
        params.put("uid", SPHelper.getInt(MeConstant.UID, 0));
        params.put("newsid", item.getId());
        HpGo.newInstance().HttpGo(getActivity(), true,
                "http://app.example//yonghu/news/newsDetail?", params, new HpCallback() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // Marks the item read locally only after the server accepts the request,
                        // then redraws the list so the row shows its new state.
                        item.setStatus("1");
                        atAdapter.notifyDataSetChanged();
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("title","消息详情");
                        // The detail page URL is built by appending the message id and ".html" to
                        // a fixed path.
                        intent.putExtra("url", "http://app.example//tkd/article/news/id/" + item.getId() + ".html");
                        startActivity(intent);
                    }

                    @Override
                    public void onFailed(int code, String msg, String info) {
                        MyUtil.mytoast0(mContext, msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Transport errors show the code and message joined by a comma, for
                        // example code 500 and "timeout" become "500,timeout".
                        MyUtil.mytoast0(mContext, code + "," + msg);
                    }
                });
    }

    private void httplist(int myPage) {
        // -1 is the end-of-list marker set by a previous response; the method shows a toast and
        // sends no request.
        if (myPage == -1) {
            MyUtil.mytoast(mContext, "没有更多了");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("uid", SPHelper.getInt(MeConstant.UID, 0));
        params.put("status", mPos);
        params.put("page", myPage);
        HpGo.newInstance().HttpGo(getActivity(), true,
                "http://app.example//yonghu/news/lists?", params, new HpCallback() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        NsMessageBean nsMessageBean = new Gson().fromJson(data, NsMessageBean.class);
                        // Only the exact string "0" ends paging. For example, a page 2 response
                        // with next "1" sets pageInt to 3, while next "0" sets it to -1, and the
                        // next load-more only shows the toast.
                        if ("0".equals(nsMessageBean.getNext())) {
                            pageInt = -1;
                        } else {
                            pageInt = myPage + 1;
                        }
                        List<MessageBean> messageBeans = nsMessageBean.getNews();
                        // The empty-state text is shown when this page is null or empty. Because
                        // it is judged per page, a later empty page also reveals it even though
                        // earlier rows are still in the list.
                        if (nodataTv != null) {
                            nodataTv.setVisibility(messageBeans != null && messageBeans.size() > 0 ? View.GONE : View.VISIBLE);
                        }
                        // Appends this page's items; whether a null list is accepted depends on
                        // MessageAdapter.
                        atAdapter.addData(messageBeans);
                    }

                    @Override
                    public void onFailed(int code, String msg, String info) {
                        MyUtil.mytoast0(mContext, msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        MyUtil.mytoast0(mContext, code + "," + msg);
                    }
                });
    }

}
