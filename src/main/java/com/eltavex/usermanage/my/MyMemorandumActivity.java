/*
 * Shows a paged list of memo records (title and content) for the signed-in account, lets the user
 * add, open or delete them, and keeps the list in step with the server. onCreate binds views,
 * reads the "type" extra for the adapter, sets up the refresh layout and loads page 1.
 * Pull-to-refresh reloads page 1, and load-more asks for the next page only while the server has
 * said there is one. The top-right button and a row's llShowView both open MyMemoryAddActivity
 * with request code 36, and a result code of 37 reloads the list. pageInt and haveNextPage are the
 * paging state that httpData and its callbacks share.
 */
package com.eltavex.usermanage.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.oylib.base.BaseActivity;
import com.oylib.constant.MeConstant;
import com.oylib.loader.NaturalLoader;
import com.oylib.utils.SPHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.adapter.MyMemoryRecordAdapter;
import com.eltavex.usermanage.bean.MyMemoryRecordBean;
import com.eltavex.usermanage.dyh.myorder.dialog.IDialogListener;
import com.eltavex.usermanage.dyh.myorder.dialog.SureCancleDialog;
import com.eltavex.usermanage.dyh.tool.GridItemDecoration;
import com.eltavex.usermanage.dyh.tool.IfJsonNull;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.dyh.tool.ShowToast;

import java.util.List;

public class MyMemorandumActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private String TAG = "JiFenRecordActivity";
    @BindView(R.id.imgLeftBack)
    ImageView imgLeftBack;
    @BindView(R.id.imgRight)
    ImageView imgRight;
    @BindView(R.id.rlRight)
    RelativeLayout rlRight;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.includeTitle)
    View includeTitle;
    @BindView(R.id.txtRight)
    TextView txtRight;
    @BindView(R.id.recyclerview)
    RecyclerView recMain;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout srlAll;
    Unbinder unbinder;
    @BindView(R.id.txt1)
    TextView txt1;
    @BindView(R.id.txt2)
    TextView txt2;
    @BindView(R.id.txt3)
    TextView txt3;
    @BindView(R.id.txt4)
    TextView txt4;
    @BindView(R.id.txtEmpty)
    TextView txtEmpty;
    /**
     * Holds this activity so the anonymous callbacks, listeners and dialog can use it as a
     * Context.
     */
    private MyMemorandumActivity mContext;
    /**
     * Comes from the "type" intent extra and is used only by the adapter constructor; it is null
     * if the extra is absent.
     */
    private String type = "";
    private MyMemoryRecordAdapter mAdapter;
    /**
     * A 1-based page number sent as "page". It is reset to 1 for a fresh load, raised before a
     * load-more request and lowered again when that request fails, so the next load-more asks for
     * the same page.
     */
    private int pageInt = 1;
    /**
     * Set from the response's next field. It starts false, so load-more does nothing until a
     * loaded page reports that more exist.
     */
    private boolean haveNextPage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, because each required view lookup throws
        // if the view cannot be found.
        setContentView(R.layout.include_recycleview_list);

        ButterKnife.bind(this);
        mContext = this;
        // Read before initNormal, which hands it to the adapter.
        type = getIntent().getStringExtra("type");
        initNormal();
        initSrl();

        httpData(false);
    }

    @Override
    public void initNormal() {
        txtTitle.setText("备忘录");
        imgRight.setImageDrawable(getResources().getDrawable(R.mipmap.ic_add_right));
        llTop.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recMain.setLayoutManager(layoutManager);
        // Draws the divider_shape drawable between rows.
        recMain.addItemDecoration(new GridItemDecoration(getResources().getDrawable(R.drawable.divider_shape)));
        mAdapter = new MyMemoryRecordAdapter(R.layout.item_my_memory, type);
        recMain.setNestedScrollingEnabled(false);
        recMain.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Both listeners point at this activity, but onItemClick is empty, so only the child views
        // handled in onItemChildClick respond.
        mAdapter.setOnItemChildClickListener(this);

    }

    @OnClick({R.id.imgLeftBack, R.id.rlRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgLeftBack:
                finish();
                break;
            case R.id.rlRight:
                // Opens the form in add mode. Request code 36 is the one onActivityResult checks.
                Intent i = new Intent(mContext, MyMemoryAddActivity.class);
                i.putExtra("pageType", "add");
                startActivityForResult(i, 36);
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.llShowView:
                Intent i = new Intent(mContext, MyMemoryAddActivity.class);
                i.putExtra("pageType", "change");
                // Passes the tapped record's id as "getId"; MyMemoryAddActivity reads it with a
                // default of -1.
                i.putExtra("getId", mAdapter.getData().get(position).getId());
                startActivityForResult(i, 36);
                break;
            case R.id.llRight:
                // Asks for confirmation first and deletes only in onSure. The position is captured
                // at tap time and passed to httpDeleteMore.
                SureCancleDialog.create(mContext).beginShow("", "取消", "确定", "确定删除吗？", new IDialogListener() {
                    @Override
                    public void onSure() {
                        httpDeleteMore(position);
                    }
                });
                break;
        }
    }

    /**
     * Does nothing; rows respond only through their child views.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    private void initSrl() {
        srlAll.setOnLoadMoreListener(refreshLayout -> {
            // finishLoadMore(1500) closes the footer animation after 1500 ms whether or not the
            // request has finished, and the spinner from NaturalLoader tracks the actual request.
            refreshLayout.finishLoadMore(1500);
            httpData(true);
        });
        srlAll.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Like load-more, this closes the header after 1500 ms, independent of the
                // request.
                refreshLayout.finishRefresh(1500);
                //请求数据
                httpData(false);
            }
        });
    }


    /**
     * When isMore is false, this requests page 1 and replaces the adapter data. When isMore is
     * true, it returns early if haveNextPage is false; otherwise it requests pageInt + 1 and
     * appends the result. Example: page 1 comes back with next 1, so load-more sets pageInt to 2.
     * If that response has a code other than 1, or the request errors, pageInt goes back to 1.
     */
    private void httpData(boolean isMore) {
        // The loader is shown before the early-return check, so that branch has to stop it again.
        NaturalLoader.showLoading(mContext);

        if (isMore) {
            if (!haveNextPage) {
                NaturalLoader.stopLoading();
                return;
            }
            pageInt++;
        } else {
            pageInt = 1;
        }

        String http = "";
        HttpParams params = new HttpParams();
        // A "user" login sends the stored UID as "uid" to the user endpoint, and a "staff" login
        // sends it as "yid" to the staff endpoint. The stored UID defaults to 0.
        if ("user".equals(SPHelper.getString("loginType", ""))) {
            params.put("uid", SPHelper.getInt(MeConstant.UID, 0));
            http = "http://app.example//yonghu/user/beiwanglu";
        } else if ("staff".equals(SPHelper.getString("loginType", ""))) {
            params.put("yid", SPHelper.getInt(MeConstant.UID, 0));
            http = "http://app.example//yonghu/yuan/beiwanglu";
        }
        params.put("page", pageInt);

        OkGo.<String>post(http).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                NaturalLoader.stopLoading();

                String body = response.body();
                MyLogUtils.debug("TAG", "---------------备忘录---body: " + body);
                // fastjson is used here only to read code. On success the full body is parsed a
                // second time with Gson into MyMemoryRecordBean.
                JSONObject jsonObject = JSON.parseObject(body);
                int code = IfJsonNull.isObjectEmptyInt(jsonObject, "code");
                IfJsonNull.isObjectEmpty(jsonObject, "msg");
                // Code 1 is treated as success. Any other code takes the failure branch below.
                if (code == 1) {
                    MyMemoryRecordBean myMemoryRecordBean = new Gson().fromJson(body, MyMemoryRecordBean.class);
                    MyMemoryRecordBean.DataBean data = myMemoryRecordBean.getData();
                    List<MyMemoryRecordBean.LogBean> data1 = data.getBeiwanglu();

                    // A next value of 0 means this is the last page; any other value allows
                    // another load-more.
                    if (data.getNext() == 0) {
                        haveNextPage = false;
                    } else {
                        haveNextPage = true;
                    }

                    // Page 1 replaces the list and shows the empty text only when no records came
                    // back. Later pages append and leave the empty text as it is.
                    if (pageInt == 1) {
                        mAdapter.setNewData(data1);
                        if (data1.size() > 0) {
                            txtEmpty.setVisibility(View.GONE);
                        } else {
                            txtEmpty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mAdapter.addData(data1);
                    }
                } else {
                    // On page 1 a failure shows the empty text. On a later page pageInt is rolled
                    // back so the next attempt asks for the same page.
                    if (pageInt == 1) {
                        txtEmpty.setVisibility(View.VISIBLE);
                    } else {
                        pageInt--;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                NaturalLoader.stopLoading();
                // The toast shows response.toString(), not a server message.
                ShowToast.ShowShorttoast(mContext, response.toString());

                if (pageInt == 1) {
                    txtEmpty.setVisibility(View.VISIBLE);
                } else {
                    pageInt--;
                }
            }
        });
    }

    /**
     * Sends the login-type id and the id of the record at position to the delete endpoint. On code
     * 1 the row is removed locally, without refetching. If that removal empties the list, page 1
     * is reloaded, and that reload shows the empty text when the server returns nothing.
     */
    private void httpDeleteMore(int position) {
        String http = "";
        HttpParams params = new HttpParams();
        if ("user".equals(SPHelper.getString("loginType", ""))) {
            params.put("uid", SPHelper.getInt(MeConstant.UID, 0));
            http = "http://app.example//yonghu/user/bei_del";
        } else if ("staff".equals(SPHelper.getString("loginType", ""))) {
            params.put("yid", SPHelper.getInt(MeConstant.UID, 0));
            http = "http://app.example//yonghu/yuan/bei_del";
        }
        params.put("id", mAdapter.getData().get(position).getId());

        OkGo.<String>post(http).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                MyLogUtils.debug("TAG", "--------------body: " + body);
                JSONObject jsonObject = JSON.parseObject(body);
                int code = IfJsonNull.isObjectEmptyInt(jsonObject, "code");
                String msg = IfJsonNull.isObjectEmpty(jsonObject, "msg");
                if (code == 1) {
                    // msg is shown on both success and failure.
                    ShowToast.ShowShorttoast(mContext, msg);
                    mAdapter.remove(position);
                    if (mAdapter.getData().size() == 0) {
                        httpData(false);
                    }
                } else {
                    ShowToast.ShowShorttoast(mContext, msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                ShowToast.ShowShorttoast(mContext, response.toString());
            }
        });
    }

    /**
     * Reloads from page 1 so a saved record appears. A plain back press from MyMemoryAddActivity
     * finishes with RESULT_CANCELED and leaves the list unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 37 is returned by MyMemoryAddActivity after a successful save
        if (requestCode == 36) {
            if (resultCode == 37) {
                httpData(false);
            }
        }
    }
}
