/*
 * Shows a four-column grid of images held by an adapter, with a confirm button that opens
 * AiImgActivity and closes this screen. onCreate binds the views, and initNormal sets the title
 * and builds the grid. httpData fetches posts for a fixed uid and page 1 and fills the adapter,
 * replacing its data when pageInt is 1 and appending otherwise.
 */
package com.eltavex.usermanage.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.oylib.base.BaseActivity;
import com.oylib.bean.BaseBean;
import com.oylib.utils.MyUtil;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.adapter.AiImgAdapter;
import com.eltavex.usermanage.bean.JYFansBean;
import com.eltavex.usermanage.bean.TestBean;
import com.eltavex.usermanage.bean.TestListBean;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.dyh.tool.RecycleGridSpaceDecoration;

import java.util.List;

/**
 * 1-拍照-AiPhotographySkillsActivity
 */
public class AiPhotographySkillsActivity extends BaseActivity {

    private String TAG = "MyMsgActivity";
    private AiPhotographySkillsActivity mContext;
    /**
     * pageInt selects in httpData between replacing (1) and appending the adapter's data;
     * haveNextPage is set to false after each successful load.
     */
    private int pageInt = 1;
    private boolean haveNextPage = false;

    @BindView(R.id.imgLeftBack)
    ImageView imgLeftBack;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtRight)
    TextView txtRight;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.txtSure)
    TextView txtSure;
    private AiImgAdapter mAdapter;

    private List
            <JYFansBean> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_take_picture);
        ButterKnife.bind(this);
        mContext = this;
        initNormal();
    }

    /**
     * Posts uid 257 and page 1; the isRefresh argument does not change the request. On code 1 the
     * body is mapped to TestListBean, and its data's tiezi list goes to the adapter. Other codes
     * toast msg, and transport errors toast the response.
     */
    private void httpData(final boolean isRefresh) {
        HttpParams params = new HttpParams();
        params.put("uid", 257);
        params.put("page", 1);

        OkGo.<String>post("http://forum.example/lyt/index/tiezi_new")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();

                        MyLogUtils.debug("TAG", "-------------疑问解答---body：" + body);

                        BaseBean baseBean = new Gson().fromJson(body, BaseBean.class);
                        int code = baseBean.getCode();
                        String msg = baseBean.getMsg();
                        if (code == 1) {
                            TestListBean bean = new Gson().fromJson(body, TestListBean.class);

                            // This local list shadows the mList field, which stays unchanged.
                            List
                                    <TestBean> mList = bean.getData().getTiezi();
                            haveNextPage = false;
                            if (pageInt == 1) {
                                mAdapter.setNewData(mList);
                            } else {
                                mAdapter.addData(mList);
                            }
                        } else {
                            MyUtil.mytoast(mContext, msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(mContext, response.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void initNormal() {
        txtTitle.setText("拍照");
        initRec();
    }

    private void initRec() {
        // The span count of 4 here must match spanCount passed to the decoration below, which
        // spaces the cells by the dp_3 dimension in pixels.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mRecyclerView.getContext(), 4, RecyclerView.VERTICAL, false));
        int spanCount = 4; // 4 columns
        int spacing = getResources().getDimensionPixelSize(R.dimen.dp_3);
        mRecyclerView.addItemDecoration(new RecycleGridSpaceDecoration(spacing, spanCount));

        // Each grid cell is inflated from item_ai_img.
        mAdapter = new AiImgAdapter(R.layout.item_ai_img);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.imgLeftBack, R.id.txtSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgLeftBack:
                finish();
                break;
            case R.id.txtSure:
                // Finishing here means that going back from AiImgActivity does not return to this
                // screen.
                startActivity(new Intent(AiPhotographySkillsActivity.this, AiImgActivity.class));
                finish();
                break;
        }
    }
}
