/*
 * Lists the logged-in account's own questions page by page. The endpoint and id parameter (uid or
 * yid) depend on the stored loginType. onCreate binds views, builds the list and adapter, then
 * fetches page 1. Pull-to-refresh resets page to 1, load-more increments it, and httpDataList
 * appends results or rolls page back on failure. A row click opens a detail screen for a result
 * and copies its like and comment counts back. Child clicks toggle a like or confirm a deletion,
 * both patching the shared list in place before redrawing.
 */
package com.eltavex.usermanage.question;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import com.eltavex.usermanage.util.bga.BGANinePhotoLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.adapter.MyQuestionAdapter;
import com.eltavex.usermanage.bean.QuestionBean;
import com.eltavex.usermanage.bean.QuestionListBean;
import com.eltavex.usermanage.dyh.myorder.dialog.IDialogListener;
import com.eltavex.usermanage.dyh.myorder.dialog.SureCancleDialog;
import com.eltavex.usermanage.dyh.tool.IfJsonNull;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *  我的问题列表
 */
public class MyQuestionActivity extends BaseActivity implements
        BaseQuickAdapter.OnItemClickListener,BaseQuickAdapter.OnItemChildClickListener,
        MyQuestionAdapter.IOnItemImagePreviewClickListener {

    /**
     * Refers to this activity itself once onCreate runs, and serves as the Context for intents,
     * dialogs and the photo preview builder.
     */
    private MyQuestionActivity mContext = null;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_menu)
    TextView toolbarMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rec_main)
    RecyclerView mRecyclerView;
    @BindView(R.id.none)
    ImageView none;
    @BindView(R.id.srl_all)
    SmartRefreshLayout srlAll;


    /**
     * Backing list handed to the adapter in initRec; httpDataList clears or extends it and then
     * calls notifyDataSetChanged so the rows follow.
     */
    private List<QuestionBean> mList;
    private MyQuestionAdapter mAdapter;

    /**
     * Page number sent with the next list request, starting at 1; load-more raises it before the
     * request and a failed later page lowers it again.
     */
    private int page = 1;
    private boolean isShowDialog = true;

    /**
     * Index of the row last opened in the detail screen, so onActivityResult knows which item to
     * update; stays -1 until a row is clicked.
     */
    private int positionDetial = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jy_activity_my_friends_layout);
        // Views must be bound before initNormal, which writes to toolbarTitle and mRecyclerView.
        ButterKnife.bind(this);
        this.mContext = this;
        // initRec inside initNormal creates mList and mAdapter, which the refresh listeners and
        // the first request's callback both use, so it has to run before them.
        initNormal();
        initSrl();
        httpDataList();
    }

    private void initSrl(){
        srlAll.setOnLoadMoreListener(refreshLayout -> {
            // Closes the footer after 1500 ms whether or not the request has answered by then.
            refreshLayout.finishLoadMore(1500);
            page++;
            isShowDialog = false;
            httpDataList();
        });
        srlAll.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1500);
                page = 1;
                // Rows vanish at once instead of waiting for the reply; a page-1 success clears
                // the list again before filling it.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                httpDataList();
            }
        });
    }

    private void httpDataList() {
        HttpParams params = new HttpParams();
        String url = "";
        // A "user" login sends uid to the user endpoint and a "staff" login sends yid to the staff
        // endpoint; any other loginType leaves url empty and adds no id parameter.
        if ("user".equals(SPHelper.getString("loginType", ""))) {
            params.put("uid", SPHelper.getInt(MeConstant.UID, 0));
            url = "http://api.example//yonghu/user/my_wenda";
        } else if ("staff".equals(SPHelper.getString("loginType", ""))) {
            params.put("yid", SPHelper.getInt(MeConstant.UID, 0));
            url = "http://api.example//yonghu/yuan/my_wenda";
        }
        params.put("page", page);//页码
        OkGo.<String>post(url).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> responseStr) {
                String body = responseStr.body();
                MyLogUtils.debug("TAG", "-------------我的提问---body：" + body);

                // A code of 1 means success; only then is the same body parsed a second time with
                // Gson into QuestionListBean.
                JSONObject jsonObject = JSON.parseObject(body);
                int code = IfJsonNull.isObjectEmptyInt(jsonObject, "code");
                String msg = IfJsonNull.isObjectEmpty(jsonObject, "msg");
                if (code == 1) {
                    Gson gson = new Gson();
                    QuestionListBean questionListBean = gson.fromJson(body, QuestionListBean.class);

                    // An empty first page shows the empty image and turns off load-more. An empty
                    // later page takes the else branch: for example, page 3 returns [] and
                    // load-more stays on, page stays 3, and nothing is appended.
                    if (questionListBean.getData().getWenda().isEmpty() && page==1){
                        none.setVisibility(View.VISIBLE);
                        srlAll.setEnableLoadMore(false);
                    }else {
                        srlAll.setEnableLoadMore(true);
                        none.setVisibility(View.INVISIBLE);
                        // Page 1 replaces the list and later pages append to it.
                        if (page == 1){
                            mList.clear();
                        }
                        mList.addAll(questionListBean.getData().getWenda());
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    MyUtil.mytoast(MyQuestionActivity.this, msg);
                    // On a failed first page the empty image is shown. On a later page, page is
                    // rolled back so the next load-more asks for the same page: page 2 fails, page
                    // drops to 1, and the next load-more requests 2 again.
                    if (page == 1){
                        none.setVisibility(View.VISIBLE);
                    } else {
                        page--;
                    }
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Toast.makeText(MyQuestionActivity.this, response.toString(), Toast.LENGTH_SHORT).show();
                // Same rollback as for a non-1 code: show the empty image on page 1, otherwise
                // undo the increment made by load-more.
                if (page == 1){
                    none.setVisibility(View.VISIBLE);
                } else {
                    page--;
                }
            }});
    }

    @Override
    public void initNormal() {
        this.toolbarTitle.setText("我的提问");
        this.toolbarMenu.setText("");
        initRec();
    }
    private void initRec() {
        mList = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(this);

        //分割线
        DividerItemDecoration divider = new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        mRecyclerView.addItemDecoration(divider);

        mRecyclerView.setLayoutManager(manager);
        // The "MyQuestion" tag given to the adapter is the same string sent as pageType to the
        // detail screen.
        mAdapter = new MyQuestionAdapter(R.layout.item_question,mList,"MyQuestion");
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemImagePreviewListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        positionDetial = position;
        Intent intent = new Intent(mContext,QuestionDetialActivity.class);
        intent.putExtra("pageType","MyQuestion");
        intent.putExtra("moveId",mAdapter.getData().get(position).getId());
        // The cast requires QuestionBean to be Serializable; the item is sent both whole and by
        // its id.
        intent.putExtra("data",(Serializable)mAdapter.getData().get(position));
        // Request code 22 is the one onActivityResult checks before reading the returned counts.
        startActivityForResult(intent,22);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()){
            case R.id.txtZan://点赞
                // The id is passed as a string; position is captured so the success callback can
                // patch that row.
                httpDianZan(position,mAdapter.getData().get(position).getId()+"");
                break;
            case R.id.txtDelete://删除
                // Deletion is only requested from onSure, so cancelling the dialog leaves the list
                // untouched.
                SureCancleDialog.create(mContext).beginShow("","","确认","确定删除该提问？",new IDialogListener() {
                    @Override
                    public void onSure() {
                        //点击确定删除
                        httpQuestionDelete(position,mAdapter.getData().get(position).getId());
                    }
                });
                break;
        }
    }

    //回调接受是否点赞，增加或死减少点赞数目
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 23 for request 22 carries updates; data must then be non-null, since
        // its extras are read without a check.
        if (requestCode==22 && resultCode == 23){
            Bundle extras = data.getExtras();
            int sfdz = extras.getInt("sfdz");
            int zanNum = extras.getInt("zanNum");
            int plnum = extras.getInt("plnum");
            // The sfdz, zanNum and plnum values are written onto the row saved in positionDetial,
            // without fetching it again.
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
    public void onPreview(BGANinePhotoLayout ninePhotoLayout, View moreImageView, int position, String model, List<String> models) {
        // Saved preview images go under the BGAPhotoPickerDownload folder in external storage.
        File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(mContext)
                .saveImgDir(downloadDir); // 保存图片的目录，如果传 null，则没有保存图片功能
        // One image previews the clicked item alone; several preview the whole set, opened at the
        // clicked index; zero images builds the intent with neither.
        if (ninePhotoLayout.getItemCount() == 1) {
            // 预览单张图片
            photoPreviewIntentBuilder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
        } else if (ninePhotoLayout.getItemCount() > 1) {
            // 预览多张图片
            photoPreviewIntentBuilder.previewPhotos(ninePhotoLayout.getData())
                    .currentPosition(ninePhotoLayout.getCurrentClickItemPosition()); // 当前预览图片的位置
        }
        startActivity(photoPreviewIntentBuilder.build());
    }

    /**
     * 点赞/取消点赞
     */
    private void httpDianZan(final int position,String id){
        HttpParams params = new HttpParams();
        String url = "";
        // Same loginType branching as httpDataList: uid with the user endpoint or yid with the
        // staff endpoint.
        if ("user".equals(SPHelper.getString("loginType", ""))) {
            params.put("uid", SPHelper.getInt(MeConstant.UID, 0));
            url = "http://api.example//yonghu/wenda/dianzan";
        } else if ("staff".equals(SPHelper.getString("loginType", ""))) {
            params.put("yid", SPHelper.getInt(MeConstant.UID, 0));
            url = "http://api.example//yonghu/yuanwd/dianzan";
        }
        params.put("id",id);
        OkGo.<String>post(url).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> responseStr) {
                String body = responseStr.body();
                MyLogUtils.debug("TAG", "-------------问答点赞/取消点赞 ---body：" + body);
                Gson gson = new Gson();
                BaseBean baseBean = gson.fromJson(body, BaseBean.class);
                int code1 = baseBean.getCode();
                String msg = baseBean.getMsg();
                // On success the like state is flipped locally rather than reloaded. For example,
                // is_dz 1 with dz_count 5 becomes is_dz 0 with count 4, and is_dz 0 with count 5
                // becomes 1 with 6.
                if (code1 == 1) {

                    int zanNum = mAdapter.getData().get(position).getDz_count();
                    if (mAdapter.getData().get(position).getIs_dz() == 1){//点赞->取消
                        mAdapter.getData().get(position).setIs_dz(0);
                        zanNum--;
                    }else {//取消-》点赞
                        mAdapter.getData().get(position).setIs_dz(1);
                        zanNum++;
                    }
                    mAdapter.getData().get(position).setDz_count(zanNum);
                    mRecyclerView.setFocusableInTouchMode(false);
                    mRecyclerView.setFocusable(false);
                    mRecyclerView.setHasFixedSize(true);
                    mAdapter.notifyDataSetChanged();

                } else {
                    MyUtil.mytoast(MyQuestionActivity.this, msg);
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Toast.makeText(MyQuestionActivity.this, response.toString(), Toast.LENGTH_SHORT).show();
            }});
    }

    /**
     * 删除问题
     */
    private void httpQuestionDelete(final int position, int id){
        HttpParams params = new HttpParams();
        String url = "";
        // Same loginType branching as the list and like requests, here choosing the delete
        // endpoint.
        if ("user".equals(SPHelper.getString("loginType", ""))) {
            params.put("uid", SPHelper.getInt(MeConstant.UID, 0));
            url = "http://api.example//yonghu/user/wenda_del";
        } else if ("staff".equals(SPHelper.getString("loginType", ""))) {
            params.put("yid", SPHelper.getInt(MeConstant.UID, 0));
            url = "http://api.example//yonghu/yuan/wenda_del";
        }
        params.put("id",id);
        OkGo.<String>post(url).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> responseStr) {
                String body = responseStr.body();
                MyLogUtils.debug("TAG", "-------------我的提问-删除 ---body：" + body);
                Gson gson = new Gson();
                BaseBean baseBean = gson.fromJson(body, BaseBean.class);
                int code1 = baseBean.getCode();
                String msg = baseBean.getMsg();
                if (code1 == 1) {
                    //移除
                    mAdapter.remove(position);
                    // When the last visible row is removed, the list is requested again using the
                    // current page value.
                    if (mAdapter.getData().size() == 0){//刷新
                        httpDataList();
                    }
                } else {
                    MyUtil.mytoast(MyQuestionActivity.this, msg);
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Toast.makeText(MyQuestionActivity.this, response.toString(), Toast.LENGTH_SHORT).show();
            }});
    }

    @OnClick({R.id.iv_back,R.id.toolbar_menu})
    public void onViewClicked(View view) {
        // The back icon closes the screen; the toolbar menu, whose text is set empty, does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.toolbar_menu:

                break;
        }
    }


}
