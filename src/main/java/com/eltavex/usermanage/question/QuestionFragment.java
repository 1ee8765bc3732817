/*
 * Shows a paged, pull-to-refresh list of questions for the logged-in user or staff member. From
 * the list the user can open a question, toggle its is_dz flag, preview its photos, start a new
 * question or open the team chat. httpGetMes is the single loader. A refresh, view creation, a
 * successful return from the send screen and each time the fragment becomes visible reload page 1,
 * while load-more appends the next page. The page counter and list are shared between requests and
 * callbacks, so each reply is judged by the page it asked for. Results from the detail screen are
 * written back into the row that was tapped, found through positionDetial.
 */
package com.eltavex.usermanage.question;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import com.eltavex.usermanage.util.bga.BGANinePhotoLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.oylib.bean.BaseBean;
import com.oylib.constant.MeConstant;
import com.oylib.utils.MyUtil;
import com.oylib.utils.SPHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.adapter.MyQuestionAdapter;
import com.eltavex.usermanage.bean.QuestionBean;
import com.eltavex.usermanage.bean.QuestionListBean;
import com.eltavex.usermanage.bean.TestBean;
import com.eltavex.usermanage.dyh.tool.GridItemDecoration;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.dyh.tool.ShowToast;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class QuestionFragment extends Fragment implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, MyQuestionAdapter.IOnItemImagePreviewClickListener {
    private RelativeLayout rlMes;//消息
    private RecyclerView mRecyclerView;
    private MyQuestionAdapter mAdapter;
    private List<QuestionBean> mData = new ArrayList<>();

    private SmartRefreshLayout smartRefreshLayout;
    private TextView txtEmpty;
    /**
     * page holds the last page requested. httpGetMes resets it to 1 or advances it, and a failed
     * load-more steps it back.
     */
    private int page = 1, pageSize = 10;
    private Context mContext;
    private CardView cardAdd;//questionAdd
    private List<TestBean> storeOrder = new ArrayList<>();
    private String getSelfId;
    private WeakHashMap<String, Object> weakHashMap;
    private String getSelfToken;
    private TextView txtPoint;
    private int fragmentType;
    private int activityType;
    /**
     * Index of the tapped row, read when the detail screen returns; it stays -1 until a row is
     * tapped.
     */
    private int positionDetial = -1;//被点击的item

    /**
     * The arguments start empty, so fragmentType and activityType stay 0 unless the caller adds
     * pageType and activityType to the bundle.
     */
    public static QuestionFragment create() {
        Bundle args = new Bundle();
        QuestionFragment fragment = new QuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question, container, false);
        // The stored UID as a string, "0" when none is stored.
        getSelfId = SPHelper.getInt(MeConstant.UID, 0) + "";
        mContext = getContext();
        Bundle bundle = getArguments();
        if (bundle != null) {
            fragmentType = bundle.getInt("pageType");
            activityType = bundle.getInt("activityType");
        }
        // initView must run before the unread badge is set and before the first load, since both
        // write to views it looks up.
        initView(view);
        initRecyclerView();

        //未读消息-角标
        updateUnreadLabel(NIMClient.getService(MsgService.class).getTotalUnreadCount());

        httpGetMes(false);

        return view;
    }

    private void initView(View view) {
        rlMes = view.findViewById(R.id.rlMes);
        txtPoint = view.findViewById(R.id.txtPoint);
        // Hidden until updateUnreadLabel gets a positive count.
        txtPoint.setVisibility(View.GONE);
        rlMes.setOnClickListener(this);
        cardAdd = view.findViewById(R.id.cardAdd);
        cardAdd.setOnClickListener(this);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smartRefreshLayout);

        txtEmpty = (TextView) view.findViewById(R.id.txtEmpty);
        txtEmpty.setOnClickListener(this);

        // finishLoadMore(1500) and finishRefresh(1500) end the spinner after 1.5 seconds whatever
        // the request does, so the indicator never waits for the response.
        smartRefreshLayout.setOnLoadMoreListener((RefreshLayout refreshLayout) -> {
            refreshLayout.finishLoadMore(1500);
            httpGetMes(true);
        });
        //下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1500);
                httpGetMes(false);
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridItemDecoration(getResources().getDrawable(R.drawable.divider_shape)));

        // The adapter is built over mData, the same list httpGetMes clears and appends to.
        mAdapter = new MyQuestionAdapter(R.layout.item_question, mData, "mainQuestion");
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemImagePreviewListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cardAdd:
                // Request code 24; onActivityResult reloads the list only when the send screen
                // answers with result 25.
                startActivityForResult(new Intent(mContext, SendQuestionActivity.class), 24);
                break;
            case R.id.rlMes:
                // The team id comes from preferences under the key wagnyiQunId; without one a
                // toast is shown instead of opening the team session.
                String teamId = SPHelper.getString("wagnyiQunId", "");
                MyLogUtils.debug("TAG", "-------------teamId: " + teamId);
                if (TextUtils.isEmpty(teamId)) {
                    ShowToast.ShowShorttoast(mContext, "暂无客户，请先添加客户");
                } else {
                    NimUIKit.startTeamSession(getActivity(), teamId);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Remembered so onActivityResult can patch this row with what the detail screen reports.
        positionDetial = position;
        Intent intent = new Intent(mContext, QuestionDetialActivity.class);
        intent.putExtra("pageType", "MyQuestion");
        intent.putExtra("moveId", mAdapter.getData().get(position).getId());
        // The whole item is passed along with its id; request code 22 pairs with result 23 in
        // onActivityResult.
        intent.putExtra("data", (Serializable) mAdapter.getData().get(position));
        startActivityForResult(intent, 22);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.txtZan:
                // Only the txtZan child is handled. The item's id is sent as a string, and the
                // position is kept so the reply updates the same row.
                httpDianZan(position, mAdapter.getData().get(position).getId() + "");
                break;
        }
    }
    /**
     * Builds a preview intent that saves downloaded images under BGAPhotoPickerDownload in
     * external storage. A single photo is previewed alone; several open at the tapped position.
     */
    @Override
    public void onPreview(BGANinePhotoLayout photoLayout, View view, int position, String model, List<String> models) {
        File file = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(mContext)
                .saveImgDir(file);

        if (photoLayout.getItemCount() == 1) {
            // 预览单张图片
            photoPreviewIntentBuilder.previewPhoto(photoLayout.getCurrentClickItem());
        } else if (photoLayout.getItemCount() > 1) {
            // 预览多张图片
            photoPreviewIntentBuilder.previewPhotos(photoLayout.getData())
                    .currentPosition(photoLayout.getCurrentClickItemPosition());
        }

        startActivity(photoPreviewIntentBuilder.build());
    }

    /**
     * A load-more call advances page before the request; any other call resets it to 1. A load-more
     * that fails with a network error steps page back, so the next attempt asks for the same page.
     */
    private void httpGetMes(boolean isLoadMore) {
        if (isLoadMore) {
            page++;
        } else {
            page = 1;
        }
        HttpParams params = new HttpParams();
        String urlQuestionList = "";
        // The login type picks both the id parameter and the endpoint: user sends uid, staff sends
        // yid, and any other value adds neither.
        if ("user".equals(SPHelper.getString("loginType", ""))) {
            params.put("uid", SPHelper.getInt(MeConstant.UID, 0));
            urlQuestionList = "http://app.example//yonghu/wenda/lists";
        } else if ("staff".equals(SPHelper.getString("loginType", ""))) {
            params.put("yid", SPHelper.getInt(MeConstant.UID, 0));
            urlQuestionList = "http://app.example//yonghu/yuanwd/lists";
        }
        params.put("page", page);
        // Captured so the callbacks know which page this reply answers even if page changes before
        // it arrives. Example: page is 3 and load-more makes it 4; if a refresh sets page to 1
        // before the error comes back, page != requestPage and the rollback is skipped.
        final int requestPage = page;
        OkGo.<String>post(urlQuestionList)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        MyLogUtils.debug("TAG", "------------- 问答列表---body：" + body);
                        // The body is parsed once as BaseBean for code and msg, and parsed again
                        // as QuestionListBean for the rows only when code is 1.
                        BaseBean baseBean = new Gson().fromJson(body, BaseBean.class);
                        int code = baseBean.getCode();
                        String msg = baseBean.getMsg();
                        if (code == 1) {
                            QuestionListBean questionJsonBean = new Gson().fromJson(body, QuestionListBean.class);

                            // An empty first page shows txtEmpty and disables load-more. An empty
                            // later page takes the else branch, keeps load-more on and appends
                            // nothing.
                            if (questionJsonBean.getData().getWenda().isEmpty() && requestPage == 1) {
                                txtEmpty.setVisibility(View.VISIBLE);
                                smartRefreshLayout.setEnableLoadMore(false);
                            } else {
                                smartRefreshLayout.setEnableLoadMore(true);
                                txtEmpty.setVisibility(View.INVISIBLE);
                                // Page 1 replaces the list; later pages append to it.
                                if (requestPage == 1) mData.clear();
                                mData.addAll(questionJsonBean.getData().getWenda());
                                mAdapter.notifyDataSetChanged();
                            }

                        } else {
                            MyUtil.mytoast(mContext, msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(mContext, response.toString(), Toast.LENGTH_SHORT).show();
                        if (isLoadMore && page == requestPage) {
                            page--;
                        }
                    }
                });
    }

    /**
     * Sends the toggle for one question. On code 1 it flips the row locally instead of reloading:
     * is_dz 1 becomes 0 with dz_count one lower, and any other is_dz becomes 1 with dz_count one
     * higher. Example: is_dz 1 and dz_count 5 become is_dz 0 and dz_count 4.
     */
    private void httpDianZan(int position, String id) {
        HttpParams params = new HttpParams();
        String urlDianZan = "";
        // Same login-type choice of id parameter and endpoint as httpGetMes.
        if ("user".equals(SPHelper.getString("loginType", ""))) {
            params.put("uid", SPHelper.getInt(MeConstant.UID, 0));
            urlDianZan = "http://app.example//yonghu/wenda/dianzan";
        } else if ("staff".equals(SPHelper.getString("loginType", ""))) {
            params.put("yid", SPHelper.getInt(MeConstant.UID, 0));
            urlDianZan = "http://app.example//yonghu/yuanwd/dianzan";
        }
        params.put("id", id);
        OkGo.<String>post(urlDianZan)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        MyLogUtils.debug("TAG", "-------------问答点赞/取消点赞 ---body：" + body);
                        BaseBean baseBean = new Gson().fromJson(body, BaseBean.class);
                        int code = baseBean.getCode();
                        String msg = baseBean.getMsg();
                        if (code == 1) {
                            int zanNum = mAdapter.getData().get(position).getDz_count();
                            if (mAdapter.getData().get(position).getIs_dz() == 1) {
                                mAdapter.getData().get(position).setIs_dz(0);
                                zanNum--;
                            } else {
                                mAdapter.getData().get(position).setIs_dz(1);
                                zanNum++;
                            }
                            mAdapter.getData().get(position).setDz_count(zanNum);
                            // Focus is turned off and a fixed size set before notifying, the same
                            // steps onActivityResult takes after patching a row.
                            mRecyclerView.setFocusableInTouchMode(false);
                            mRecyclerView.setFocusable(false);
                            mRecyclerView.setHasFixedSize(true);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            MyUtil.mytoast(mContext, msg);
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
     * A new question (24 with 25) reloads page 1. A return from the detail screen (22 with 23)
     * copies sfdz, zanNum and plnum from the result extras into is_dz, dz_count and pl_count of
     * the row at positionDetial.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 24 && resultCode == 25) {
            httpGetMes(false);
        } else if (requestCode == 22 && resultCode == 23) {
            Bundle bundle = data.getExtras();
            int sfdz = bundle.getInt("sfdz");
            int zanNum = bundle.getInt("zanNum");
            int plnum = bundle.getInt("plnum");
            mAdapter.getData().get(positionDetial).setIs_dz(sfdz);
            mAdapter.getData().get(positionDetial).setDz_count(zanNum);
            mAdapter.getData().get(positionDetial).setPl_count(plnum);
            mRecyclerView.setFocusableInTouchMode(false);
            mRecyclerView.setFocusable(false);
            mRecyclerView.setHasFixedSize(true);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (getView() != null) {
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
            if (getView().getVisibility() == View.VISIBLE) {
                httpGetMes(false);
            } else {
                MyLogUtils.debug("TAG", "------home 滑动recycle---隐藏---");
            }
        }
    }

    /**
     * Shows the count on txtPoint when it is positive. Zero or a negative number hides the badge
     * as INVISIBLE, which keeps its space, unlike the GONE set in initView.
     */
    public void updateUnreadLabel(int num) {
        if (num > 0) {
            txtPoint.setText(String.valueOf(num));
            txtPoint.setVisibility(View.VISIBLE);
        } else {
            txtPoint.setVisibility(View.INVISIBLE);
        }
    }
}
