/*
 * Shows the outcome of an image recognition from what the caller puts in the intent: pageType, the
 * picture URL getUrl and, on success, a serializable list of result items. When pageType is
 * "success", the failure panel is hidden and a horizontal list is built and filled with those
 * items. Any other value, including a missing extra, shows the failure panel instead. The picture
 * at getUrl is loaded in both cases. Tapping a result opens the detail screen with the same
 * picture URL and that item's id, while the retake button opens a new capture screen and closes
 * this one.
 */
package com.eltavex.usermanage.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.oylib.base.BaseActivity;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.adapter.AiResultAdapter;
import com.eltavex.usermanage.bean.AiHaveResultListBean;
import com.eltavex.usermanage.bean.JYFansBean;
import com.eltavex.usermanage.dyh.tool.GlidePictureTool;

import java.util.ArrayList;
import java.util.List;

public class AiResultActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtRight)
    TextView txtRight;
    @BindView(R.id.viewFail)
    NestedScrollView viewFail;
    @BindView(R.id.txtTakeAgain)
    TextView txtTakeAgain;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.imgPicture)
    ImageView imgPicture;
    @BindView(R.id.imgLeftBack)
    ImageView imgLeftBack;
    private AiResultActivity mContext = null;
    private String TAG = "MyMsgActivity";
    private String pageType = "";
    private String getUrl = "";
    private List<JYFansBean> mList;
    private int pageInt = 1;
    private boolean haveNextPage = false;
    /**
     * Position of the last tapped result, -1 until a tap happens.
     */
    private int currentPosition = -1;
    private AiResultAdapter mAdapter;
    /**
     * Result items taken from the intent on success; adapter positions index straight into this
     * list, which the tap handler relies on.
     */
    private ArrayList<AiHaveResultListBean.AiResultBean> mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_result);
        //初始化View
        ButterKnife.bind(this);
        mContext = this;
        //初始化常规控件
        initNormal();
        // getStringExtra returns null when the extra is absent; the equals call below is made on
        // the literal, so null simply falls to the failure branch.
        pageType = getIntent().getStringExtra("pageType");
        getUrl = getIntent().getStringExtra("getUrl");
        if ("success".equals(pageType)) {
            viewFail.setVisibility(View.GONE);
            // Must come before setNewData, because mAdapter is only created inside initRec.
            initRec();
            mData = (ArrayList<AiHaveResultListBean.AiResultBean>) getIntent().getSerializableExtra("data");
            mAdapter.setNewData(mData);
        } else {
            viewFail.setVisibility(View.VISIBLE);
        }
        // Runs for both branches, so the captured picture shows even when recognition failed.
        GlidePictureTool.glideImage(mContext, getUrl, imgPicture);
    }

    @Override
    public void initNormal() {
        txtTitle.setText("识别结果");
    }

    /**
     * 初始化列表
     */
    private void initRec() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal orientation makes the results scroll sideways in a single row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new AiResultAdapter(R.layout.item_ai_result);
        mRecyclerView.setAdapter(mAdapter);
        // Routes taps to onItemClick on this activity.
        mAdapter.setOnItemClickListener(this);
    }

    @OnClick({R.id.imgLeftBack, R.id.txtTakeAgain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgLeftBack:
                finish();
                break;
            case R.id.txtTakeAgain:
                // Starting the capture screen and then finishing this one means Back from the new
                // capture does not return to this stale result.
                startActivity(new Intent(this, AiImgActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        currentPosition = position;
        Intent intent = new Intent();
        intent.setClass(this, AiResultDetialActivity.class);
        intent.putExtra("getUrl", getUrl);
        // The detail screen reads this id under the same "getId" key and uses it to request the
        // item's details.
        intent.putExtra("getId", mData.get(position).getId());
        startActivity(intent);
    }
}
