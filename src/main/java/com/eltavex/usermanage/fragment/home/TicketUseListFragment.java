/*
 * Sets up a list screen with a recycler view, an empty-state text and a refresh layout, but loads
 * no data. onCreateView binds the views and then calls initNormal, which disables pull-to-refresh.
 * The recycler view is left without an adapter.
 */
package com.eltavex.usermanage.fragment.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.oylib.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eltavex.usermanage.R;

public class TicketUseListFragment extends BaseFragment {
    @BindView(R.id.normal_rv)
    RecyclerView normalRv;
    @BindView(R.id.nodata_tv)
    TextView nodataTv;
    @BindView(R.id.nor_srl)
    SmartRefreshLayout norSrl;
    private Unbinder bind;
    private Context mContext;

    /**
     * Takes no parameters, so the argument bundle it attaches is empty.
     */
    public static TicketUseListFragment newInstance() {
        Bundle args = new Bundle();
        TicketUseListFragment fragment = new TicketUseListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The views are bound before initNormal runs, because initNormal uses norSrl.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_list, null, false);
        bind = ButterKnife.bind(this, view);
        mContext = getContext();
        initNormal();
        return view;
    }

    @Override
    public void initNormal() {
        initRv();
        // finishLoadMore(false) ends any load-more state and reports it as unsuccessful; it does
        // not turn load-more off.
        norSrl.setEnableRefresh(false)
                .finishLoadMore(false);
    }

    /**
     * The body is empty, so normalRv gets no adapter or layout manager.
     */
    private void initRv() {
    }

}
