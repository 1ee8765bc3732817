/*
 * Shows one question's detail and its paged comment list, and lets the signed-in user like the
 * question, comment on it or reply to a comment. onCreate reads the question id from the starting
 * intent, binds views, builds the list and the comment dialog, then requests the detail and the
 * first comment page. Every request picks its endpoint and id parameter from the login type stored
 * in SPHelper. The detail sits in mData, which like and comment success update locally, while
 * page, mList and itemPl link the refresh layout, the adapter and the comment dialog. Leaving
 * through back returns the current like state and counts as the activity result.
 */
package com.eltavex.usermanage.question;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.eltavex.usermanage.adapter.QuestionPlAdapter;
import com.eltavex.usermanage.bean.QuestionBean;
import com.eltavex.usermanage.bean.QuestionDetialBean;
import com.eltavex.usermanage.bean.QuestionPlBean;
import com.eltavex.usermanage.dyh.tool.DensityUtil;
import com.eltavex.usermanage.dyh.tool.GlidePictureTool;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.dyh.tool.ShowToast;
import com.eltavex.usermanage.dyh.tool.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own listener for comment row clicks, for reply-button clicks inside rows and for
 * taps on the question's photo grid.
 */
public class QuestionDetialActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, BGANinePhotoLayout.Delegate {
    /**
     * Self reference assigned in onCreate and used as the Context for the dialog, image loading
     * and toasts; it stays null until then.
     */
    private QuestionDetialActivity mContext = null;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.txtDelete)
    TextView txtDelete;
    @BindView(R.id.txtUseType)
    TextView txtUseType;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imgHead)
    ImageView imgHead;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtCropsName)
    TextView txtCropsName;
    @BindView(R.id.txtTime)
    TextView txtTime;
    @BindView(R.id.txtZan)
    TextView txtZan;
    @BindView(R.id.txtCxt)
    TextView txtCxt;
    @BindView(R.id.txtCxtDetial)
    TextView txtCxtDetial;
    @BindView(R.id.photoNine)
    BGANinePhotoLayout photoNine;
    @BindView(R.id.llPl)
    LinearLayout llPl;
    @BindView(R.id.txtPl)
    TextView txtPl;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.txtEmpty)
    TextView txtEmpty;

    /**
     * String form of the int extra moveId, sent as id or wid in every request; with no extra it
     * becomes "-1".
     */
    private String getMoveId = "";
    private String pageType = "";
    /**
     * Stays null until the detail request succeeds, so back, like and comment success each check
     * it before use.
     */
    private QuestionBean mData = null;

    /**
     * One-based page number for the comment list; load-more raises it, refresh and a successful
     * comment reset it to 1.
     */
    private int page = 1;
    /**
     * The same list instance is handed to the adapter in initRec, so changing it and calling
     * notifyDataSetChanged is what updates the rows.
     */
    private List<QuestionPlBean.TeamBean> mList;
    private QuestionPlAdapter mAdapter;
    private int itemIndexDetial = -1;

    /**
     * Built once in dialogCheckPl and reused for both new comments and replies.
     */
    private Dialog dialogPl;
    private EditText edtPl;
    private TextView txtPlSend;

    /**
     * 评论的哪一条,  -1是问题本身，不是评论
     */
    private int itemPl = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_detial);
        // Binding must come before initNormal and setData, which use the bound views.
        ButterKnife.bind(this);
        mContext = this;
        getMoveId = "" + getIntent().getIntExtra("moveId", -1);
        pageType = getIntent().getStringExtra("pageType");

        // initNormal creates mList and mAdapter, which the refresh listeners and the first
        // httpDataList call rely on, so it has to run first.
        initNormal();
        initSrl();
        httpDataDetial();
        // The dialog must exist before any click can call dialogPl.show().
        dialogCheckPl();

        page = 1;
        httpDataList();
    }

    private void initSrl() {
        // finishLoadMore(1500) only closes the indicator after 1500 ms; it does not wait for the
        // response.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore(1500);
            page++;
            httpDataList();
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1500);
                page = 1;
                // Clears rows right away so the refresh visibly starts empty and page 1 rebuilds
                // the list.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                httpDataList();
            }
        });
    }

    /**
     * Loads one page of comments into mList; the user endpoint gets only id and page, while the
     * staff endpoint also gets the stored id as yid.
     */
    private void httpDataList() {
        HttpParams params = new HttpParams();
        String type = "";
        if ("user".equals(SPHelper.getString("loginType", ""))) {
            type = "http://api.example//yonghu/wenda/comment";
        } else if ("staff".equals(SPHelper.getString("loginType", ""))) {
            params.put("yid", SPHelper.getInt(MeConstant.UID, 0));
            type = "http://api.example//yonghu/yuanwd/comment";
        }
        params.put("id", getMoveId);
        params.put("page", page);
        // Captures the page this request asked for, so onError can tell whether page changed while
        // the request was in flight.
        final int requestPage = page;
        OkGo.<String>post(type).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                MyLogUtils.debug("TAG", "-------------问题评论---body：" + body);
                Gson gson = new Gson();
                BaseBean baseBean = gson.fromJson(body, BaseBean.class);
                int code = baseBean.getCode();
                String msg = baseBean.getMsg();
                if (code == 1) {
                    QuestionPlBean commentBean = gson.fromJson(body, QuestionPlBean.class);
                    // This reads the field page, not requestPage. An empty first page shows the
                    // empty text and disables load-more. An empty later page takes the else branch
                    // instead: e.g. page 3 returning [] adds nothing and leaves load-more enabled.
                    if (commentBean.getData().getComment().isEmpty() && page == 1) {
                        txtEmpty.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        smartRefreshLayout.setEnableLoadMore(true);
                        txtEmpty.setVisibility(View.INVISIBLE);
                        // httpSendPl sets page to 1 without clearing, so this clear keeps rows
                        // from doubling after a new comment.
                        if (page == 1) {
                            mList.clear();
                        }
                        mList.addAll(commentBean.getData().getComment());
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    MyUtil.mytoast(QuestionDetialActivity.this, msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Steps back only for a failed load-more whose page is still current. E.g. page 2
                // fails while page is 2, so page becomes 1 and the next load-more asks for page 2
                // again. A refresh in the meantime sets page to 1, which is then left alone.
                if (requestPage > 1 && page == requestPage) {
                    page--;
                }
                Toast.makeText(QuestionDetialActivity.this, response.toString(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Fetches the question itself; user sends uid and staff sends yid, both from the same stored
     * UID. Success replaces mData and redraws the header through setData.
     */
    private void httpDataDetial() {
        HttpParams params = new HttpParams();
        String type = "";
        if ("user".equals(SPHelper.getString("loginType", ""))) {
            params.put("uid", SPHelper.getInt(MeConstant.UID, 0));
            type = "http://api.example//yonghu/wenda/detail";
        } else if ("staff".equals(SPHelper.getString("loginType", ""))) {
            params.put("yid", SPHelper.getInt(MeConstant.UID, 0));
            type = "http://api.example//yonghu/yuanwd/detail";
        }
        params.put("id", getMoveId);
        OkGo.<String>post(type).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                MyLogUtils.debug("TAG", "-------------问答详情---body：" + body);
                Gson gson = new Gson();
                BaseBean baseBean = gson.fromJson(body, BaseBean.class);
                int code = baseBean.getCode();
                String msg = baseBean.getMsg();
                if (code == 1) {
                    QuestionDetialBean questionBean = gson.fromJson(body, QuestionDetialBean.class);
                    mData = questionBean.getData().getWenda();
                    setData();
                } else {
                    MyUtil.mytoast(QuestionDetialActivity.this, msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Toast.makeText(QuestionDetialActivity.this, response.toString(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Hides the toolbar delete button, sets the title and prepares the comment list; it relies on
     * views already bound.
     */
    @Override
    public void initNormal() {
        txtDelete.setVisibility(View.GONE);
        toolbarTitle.setText("问题详情");
        initRec();
    }

    /**
     * 数据设置
     */
    private void setData() {
        // Copies mData into the header views; it runs only after a successful detail response, so
        // mData is non-null here.
        GlidePictureTool.glideImageHead(mContext, mData.getUser().getAvatar(), imgHead);
        txtName.setText(mData.getUser().getNickname());

        // The type label gets text but stays hidden.
        txtUseType.setVisibility(View.GONE);
        txtUseType.setText("用户/业务员");
        txtCropsName.setText(mData.getNongzuowu_type());
        String dateTime = TimeUtils.transForDate1(mData.getCreatetime(), "yyyy-MM-dd");
        txtTime.setText(dateTime);
        txtCxt.setVisibility(View.GONE);
        txtCxtDetial.setVisibility(View.VISIBLE);
        txtCxtDetial.setText(mData.getContent());
        txtZan.setText("" + mData.getDz_count());
        txtPl.setText("" + mData.getPl_count());
        // The selected state mirrors is_dz == 1, which lets the like view's drawables show liked
        // or not liked; httpDianZan flips it the same way.
        if (mData.getIs_dz() == 1) {
            txtZan.setSelected(true);
        } else {
            txtZan.setSelected(false);
        }

        ArrayList<String> images = mData.getImages();
        // A null image list hides the grid. Otherwise the delegate is set so taps reach
        // onClickNinePhotoItem.
        if (images != null) {
            photoNine.setDelegate(this);
            photoNine.setData(images);
        } else {
            photoNine.setVisibility(View.GONE);
        }

    }

    /**
     * Creates mList and the adapter over it with a vertical layout and dividers, and registers
     * this activity for row and child clicks.
     */
    private void initRec() {
        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new QuestionPlAdapter(R.layout.item_question_pl, mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        itemIndexDetial = position;//获取位置
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the reply button is handled. Storing the row position makes httpSendPl send that
        // comment's id as cid.
        switch (view.getId()) {
            case R.id.txtReply:
                itemPl = position;
                dialogPl.show();
                break;
        }
    }

    /**
     * Back, like and comment taps. Back returns result code 23 with extras sfdz, zanNum and plnum
     * taken from mData's current local values; if the detail never loaded, the intent carries no
     * extras.
     */
    @OnClick({R.id.iv_back, R.id.llPl, R.id.txtZan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Intent intent = new Intent();
                if (mData != null) {
                    intent.putExtra("sfdz", mData.getIs_dz());
                    intent.putExtra("zanNum", mData.getDz_count());
                    intent.putExtra("plnum", mData.getPl_count());
                }
                setResult(23, intent);
                finish();
                overridePendingTransition(R.anim.push_xxxactivity_left_out_back, R.anim.push_xxxactivity_right_in_back);
                break;
            case R.id.txtZan:
                httpDianZan();
                break;
            case R.id.llPl:
                // -1 marks a comment on the question itself, so httpSendPl sends cid "0".
                itemPl = -1;
                dialogPl.show();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent();
                if (mData != null) {
                    intent.putExtra("sfdz", mData.getIs_dz());
                    intent.putExtra("zanNum", mData.getDz_count());
                    intent.putExtra("plnum", mData.getPl_count());
                }
                setResult(23, intent);
                finish();
                overridePendingTransition(R.anim.push_xxxactivity_left_out_back, R.anim.push_xxxactivity_right_in_back);
                // Returning false after finishing keeps the key from reaching the default back
                // handling, so the result set here is what the caller receives.
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the comment dialog once. Its window is the screen width wide and -1 high, which is
     * MATCH_PARENT, so it covers the screen. A tap on the root layout dismisses it, in the same
     * way as the outside-touch setting.
     */
    private void dialogCheckPl() {
        dialogPl = new Dialog(mContext, R.style.BottomDialogStyle);
        View contentViewShare = View.inflate(mContext, R.layout.dialog_detial_pl, null);
        RelativeLayout rlParent = (RelativeLayout) contentViewShare.findViewById(R.id.rlParent);
        edtPl = (EditText) contentViewShare.findViewById(R.id.edtPl);
        txtPlSend = (TextView) contentViewShare.findViewById(R.id.txtPlSend);


        dialogPl.setContentView(contentViewShare);
        dialogPl.setCanceledOnTouchOutside(true);
        Window window = dialogPl.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int screenWidth = DensityUtil.getScreenWidth(mContext);
        int screenHeight = -1;
        lp.width = screenWidth;
        lp.height = screenHeight;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPl.dismiss();
            }
        });
        txtPlSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so input made only of whitespace is rejected with a toast and no
                // request is sent.
                String pingContent = edtPl.getText().toString().trim();
                if (TextUtils.isEmpty(pingContent)) {
                    ShowToast.ShowShorttoast(mContext, "请输入评论内容！");
                    return;
                }
                //发表评论
                httpSendPl(pingContent);
                // Dismisses at once without waiting for the response. The text is cleared only on
                // success, so after a failure it is still there when the dialog reopens.
                dialogPl.dismiss();
            }
        });

    }

    /**
     * 点赞
     */
    private void httpDianZan() {
        // Toggles the like on the server and, when the code is 1, flips the local state. E.g.
        // is_dz 0 with count 5 becomes is_dz 1 with count 6, and tapping again goes back to 0 and
        // 5.
        HttpParams params = new HttpParams();
        String type = "";
        if ("user".equals(SPHelper.getString("loginType", ""))) {
            params.put("uid", SPHelper.getInt(MeConstant.UID, 0));
            type = "http://api.example//yonghu/wenda/dianzan";
        } else if ("staff".equals(SPHelper.getString("loginType", ""))) {
            params.put("yid", SPHelper.getInt(MeConstant.UID, 0));
            type = "http://api.example//yonghu/yuanwd/dianzan";
        }
        params.put("id", getMoveId);
        OkGo.<String>post(type).params(params).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        MyLogUtils.debug("TAG", "-------------点赞---body：" + body);
                        Gson gson = new Gson();
                        BaseBean baseBean = gson.fromJson(body, BaseBean.class);
                        int code = baseBean.getCode();
                        String msg = baseBean.getMsg();

                        if (code == 1) {
                            // If the detail never loaded, a successful toggle leaves the view
                            // unchanged.
                            if (mData == null) {
                                return;
                            }
                            int count = mData.getDz_count();
                            if (mData.getIs_dz() == 1) {
                                mData.setIs_dz(0);
                                count--;
                                txtZan.setSelected(false);
                            } else {
                                mData.setIs_dz(1);
                                count++;
                                txtZan.setSelected(true);
                            }
                            mData.setDz_count(count);
                            txtZan.setText("" + count);
                        } else {
                            MyUtil.mytoast(QuestionDetialActivity.this, msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(QuestionDetialActivity.this, response.toString(), Toast.LENGTH_SHORT).show();
                    }
                }

        );
    }

    /**
     * 发表评论
     */
    private void httpSendPl(String pingContent) {
        // Posts content, the question id as wid and cid, which is the replied-to comment's id or
        // "0" for the question itself.
        HttpParams params = new HttpParams();
        String type = "";
        if ("user".equals(SPHelper.getString("loginType", ""))) {
            params.put("uid", SPHelper.getInt(MeConstant.UID, 0));
            type = "http://api.example//yonghu/wenda/comment_run";
        } else if ("staff".equals(SPHelper.getString("loginType", ""))) {
            params.put("yid", SPHelper.getInt(MeConstant.UID, 0));
            type = "http://api.example//yonghu/yuanwd/comment_run";
        }
        params.put("content", pingContent);
        params.put("wid", getMoveId);
        if (itemPl != -1) {
            // itemPl indexes adapter data, which is mList, so it refers to the row as it was when
            // the reply button was tapped.
            QuestionPlBean.TeamBean teamBean = mAdapter.getData().get(itemPl);
            params.put("cid", teamBean.getId());
        } else {
            params.put("cid", "0");
        }
        OkGo.<String>post(type).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                MyLogUtils.debug("TAG", "-------------评论---body：" + body);
                Gson gson = new Gson();
                BaseBean baseBean = gson.fromJson(body, BaseBean.class);
                int code = baseBean.getCode();
                String msg = baseBean.getMsg();

                if (code == 1) {
                    ShowToast.ShowShorttoast(QuestionDetialActivity.this.mContext, "评论成功");
                    edtPl.setText("");
                    // Adds one to the local comment count, so back returns the new plnum without
                    // another detail request.
                    if (mData != null) {
                        int count = mData.getPl_count();
                        count = count + 1;
                        txtPl.setText("" + count);
                        mData.setPl_count(count);
                    }
                    // Reloads page 1; the page == 1 branch in httpDataList then clears mList so
                    // the new comment appears without duplicate rows.
                    page = 1;
                    httpDataList();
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
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // Folder on external storage that the preview screen uses to save images.
        File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this)
                .saveImgDir(downloadDir);

        // One image opens a single preview, and more than one opens a gallery starting at the
        // tapped position.
        if (ninePhotoLayout.getItemCount() == 1) {
            photoPreviewIntentBuilder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
        } else if (ninePhotoLayout.getItemCount() > 1) {
            photoPreviewIntentBuilder.previewPhotos(ninePhotoLayout.getData())
                    .currentPosition(ninePhotoLayout.getCurrentClickItemPosition());
        }
        startActivity(photoPreviewIntentBuilder.build());
    }

    @Override
    public void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {

    }
}
