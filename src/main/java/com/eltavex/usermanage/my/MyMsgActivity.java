/*
 * Lists system messages in pages. httpData posts the stored uid, a type of 2 for staff logins or 1
 * otherwise, and the current page. It then replaces the adapter's list for page 1 or appends for
 * later pages. The first load and pull-to-refresh reset to page 1, load-more advances the counter,
 * and returning from the detail screen reloads page 1. An empty-list label is shown whenever the
 * adapter ends up with no items.
 */
package com.eltavex.usermanage.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.oylib.base.BaseActivity;
import com.oylib.bean.BaseBean;
import com.oylib.constant.MeConstant;
import com.oylib.utils.MyUtil;
import com.oylib.utils.SPHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.adapter.MyMesAdapter;
import com.eltavex.usermanage.bean.MySystemMesBean;
import com.eltavex.usermanage.url.MyUrl;

import java.util.List;

/**
 * 系统消息列表，点一条打开 SystemNewsActivity；详情里删除后返回 15 时重新加载。
 */
public class MyMsgActivity extends BaseActivity {

    private MyMesAdapter mAdapter;
    private TextView txtEmpty;
    /**
     * httpData raises this before the response arrives, so a failed load-more is not retried: the
     * next load-more asks for the page after it.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.include_recycleview_list);
        initNormal();
        httpData(false);
    }

    @Override
    public void initNormal() {
        ((TextView) findViewById(R.id.txtTitle)).setText("系统消息");
        findViewById(R.id.imgLeftBack).setOnClickListener(v -> finish());
        findViewById(R.id.rlRight).setVisibility(View.GONE);
        findViewById(R.id.llTop).setVisibility(View.GONE);
        txtEmpty = findViewById(R.id.txtEmpty);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyMesAdapter(R.layout.item_my_msg);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, SystemNewsActivity.class);
            // The id is taken from the adapter's current data at the tapped position, so it
            // matches the row the user sees.
            intent.putExtra("newsId", mAdapter.getData().get(position).getId());
            startActivityForResult(intent, MyUrl.RequestCode_My_Mes_To_Detial);
        });
        SmartRefreshLayout smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // finishRefresh(1500) ends the refresh animation after a fixed delay in milliseconds,
            // not when the request returns.
            refreshLayout.finishRefresh(1500);
            httpData(false);
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore(1500);
            httpData(true);
        });
    }

    private void httpData(boolean more) {
        page = more ? page + 1 : 1;
        HttpParams params = new HttpParams();
        params.put("uid", SPHelper.getInt(MeConstant.UID, 0));
        params.put("type", "staff".equals(SPHelper.getString("loginType", "")) ? 2 : 1);
        params.put("page", page);
        OkGo.<String>post(MyUrl.HOME_User_Mes).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                BaseBean baseBean = new Gson().fromJson(body, BaseBean.class);
                // Any code other than 1 shows the server's message and leaves the list as it was.
                if (baseBean.getCode() != 1) {
                    MyUtil.mytoast(MyMsgActivity.this, baseBean.getMsg());
                    return;
                }
                // The body is parsed a second time into the typed bean. For example, page 1 with a
                // null news list clears the list through setNewData, while page 3 with null adds
                // nothing.
                List<MySystemMesBean.NewsBean> news = new Gson().fromJson(body, MySystemMesBean.class).getData().getNews();
                if (page == 1) {
                    mAdapter.setNewData(news);
                } else if (news != null) {
                    mAdapter.addData(news);
                }
                // Checked after both paths so the label follows the whole list, not only the page
                // just received.
                txtEmpty.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                MyUtil.mytoast(MyMsgActivity.this, response.toString());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is compared, so any result, including a plain Back, triggers the
        // reload.
        if (requestCode == MyUrl.RequestCode_My_Mes_To_Detial) {
            // The detail marks the message read, or deletes it (result 15): reload either way.
            httpData(false);
        }
    }
}
