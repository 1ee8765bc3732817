/*
 * Shows a paged, searchable list of customer records for the signed-in user, loaded with OkGo and
 * narrowed by keyword, label and two date ranges. Every reload goes through httpGetMes: first
 * open, typing, IME send, pull-to-refresh, the filter dialog and the "kehuEdit" EventBus message.
 * It resets or advances the page and rebuilds mData, the list the adapter shares. The first load
 * also shows a birthday dialog, builds the filter dialog from the returned labels and stores a
 * group id under "wagnyiQunId". A row's group button adds that customer to a NIM team, creating
 * the team and saving its id to the server when no id is stored, then reports the customer as
 * joined.
 */
package com.eltavex.usermanage.staffhome;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.oylib.bean.BaseBean;
import com.oylib.constant.MeConstant;
import com.oylib.utils.MyUtil;
import com.oylib.utils.SPHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.activity.dialog.HomeBirthdayDialog;
import com.eltavex.usermanage.activity.dialog.StaffScreenDialog;
import com.eltavex.usermanage.activity.dialog.StaffScreenInterface;
import com.eltavex.usermanage.adapter.HomeStaffAdapter;
import com.eltavex.usermanage.bean.KeHuBean;
import com.eltavex.usermanage.bean.KeHuListBean;
import com.eltavex.usermanage.bean.LabelBean;
import com.eltavex.usermanage.dyh.myorder.dialog.IDialogListener;
import com.eltavex.usermanage.dyh.myorder.dialog.SureCancleDialog;
import com.eltavex.usermanage.dyh.tool.EventMessage;
import com.eltavex.usermanage.dyh.tool.GridItemDecoration;
import com.eltavex.usermanage.dyh.tool.IfJsonNull;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.dyh.tool.ShowToast;
import com.eltavex.usermanage.wangyi.DemoCache;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click listener for the add, filter and clear views and for row and row-child
 * taps from the adapter, so each handler switches on the view id.
 */
public class HomeStaffFragment extends Fragment implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    private RecyclerView mRecyclerView;
    /**
     * Handed to HomeStaffAdapter at construction and only changed in place with clear and addAll
     * before notifyDataSetChanged; assigning a new list here would leave the adapter showing the
     * old one.
     */
    private List<KeHuBean> mData = new ArrayList<>();
    private HomeStaffAdapter mAdapter;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * page is 1-based: httpGetMes sets it to 1 for a fresh load and adds one for load-more. The
     * request does not send pageSize.
     */
    private int page = 1, pageSize = 10;
    private Context mContext;
    private List<KeHuBean> storeOrder = new ArrayList<>();
    /**
     * pageType comes from the fragment arguments and is "" when none were set; only "staff" shows
     * the add button.
     */
    private String getSelfId, getSelfToken, pageType = "";
    private RelativeLayout rlClean;
    private EditText edtSearch;
    private TextView txtEmpty,  txtAdd;
    String getSearchTxt = "";
    private ImageView imgScreen;
    /**
     * Set to the tapped row index each time a detail screen is opened; -1 until then.
     */
    private int positionDetial = -1;
    /**
     * Stays null until a first-load response carries at least one label, so tapping the filter
     * icon before then does nothing.
     */
    private StaffScreenDialog styleDialog;
    private WeakHashMap<String, Object> weakHashMap;
    /**
     * Filter values sent as type, c_s_time, c_e_time, y_s_time and y_e_time, where "0" means
     * unset. They are reset to "0" on pull-to-refresh and on the "kehuEdit" event, and replaced by
     * the filter dialog callback.
     */
    String getLabelIdChild = "0", getCreateBegin = "0", getCreateEnd = "0", getOrderBegin = "0", getOrderEnd = "0";


    /**
     * Stores the page type in the arguments bundle so onCreateView can read it back after the
     * fragment is recreated; pass "staff" to show the add button.
     */
    public static HomeStaffFragment create(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("pageType", type);
        HomeStaffFragment fragment = new HomeStaffFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_staff_home, container, false);
        getSelfId = SPHelper.getInt(MeConstant.UID, 0) + "";
        mContext = getContext();
        // Without arguments pageType keeps its "" default and the add button is hidden.
        if (getArguments() != null) {
            pageType = getArguments().getString("pageType");

        }
        // initView and initRecyclerView must run before the first request, because httpGetMes
        // reads edtSearch and the response notifies mAdapter. Only this call passes isFrist true,
        // so the birthday dialog and filter dialog are set up once per view creation.
        initView(view);

        initRecyclerView();

        httpGetMes(false, true);

        return view;
    }

    private void initView(View view) {
        txtAdd = view.findViewById(R.id.txtAdd);
        if ("staff".equals(pageType)) {
            txtAdd.setVisibility(View.VISIBLE);
            txtAdd.setOnClickListener(this);
        } else {
            txtAdd.setVisibility(View.GONE);
        }
        imgScreen = view.findViewById(R.id.imgScreen);
        imgScreen.setOnClickListener(this);
        edtSearch = view.findViewById(R.id.edtSearch);
        rlClean = view.findViewById(R.id.rlClean);
        rlClean.setOnClickListener(this);
        // Labels the keyboard action as send, and single-line mode keeps Enter from inserting a
        // newline, so the editor listener below receives the action.
        edtSearch.setImeOptions(EditorInfo.IME_ACTION_SEND);
        edtSearch.setSingleLine(true);
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // Accepts both the IME send action and a hardware Enter key; returning true
                // consumes the event so the keyboard does not handle it again.
                if ((actionId == EditorInfo.IME_ACTION_SEND)
                        || ((keyEvent != null) && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    String keyword = v.getText().toString().trim();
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
                String searchTxt = s.toString().trim();
                // Each text change starts a fresh page-1 request with the current text, so typing
                // issues one request per change. Clearing through the clear button reloads the
                // unfiltered list the same way.
                httpGetMes(false, false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while the box holds at least one character.
                if (s == null || s.length() == 0) {
                    rlClean.setVisibility(View.GONE);
                } else {
                    rlClean.setVisibility(View.VISIBLE);
                }
            }
        });
        mRecyclerView = view.findViewById(R.id.recyclerview);
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        txtEmpty = view.findViewById(R.id.txtEmpty);
        txtEmpty.setOnClickListener(this);
        // finishLoadMore(1500) ends the footer animation after 1.5 seconds whether or not the
        // response has arrived; the list updates whenever it does.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore(1500);
            httpGetMes(true, false);
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Drops all filters back to "0" but keeps the search text, because httpGetMes
                // still reads the keyword from edtSearch.
                refreshLayout.finishRefresh(1500);
                getLabelIdChild = "0";
                getCreateBegin = "0";
                getCreateEnd = "0";
                getOrderBegin = "0";
                getOrderEnd = "0";
                httpGetMes(false, false);
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridItemDecoration(getResources().getDrawable(R.drawable.divider_shape)));
        mAdapter = new HomeStaffAdapter(R.layout.item_staff_home, mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Keeps the trimmed text in getSearchTxt, but the request itself reads the keyword from
     * edtSearch again.
     */
    private void toSearch() {
        getSearchTxt = edtSearch.getText().toString().trim();
        httpGetMes(false, false);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.rlClean:
                // Setting empty text fires the TextWatcher, which hides this button and reloads
                // page 1.
                edtSearch.setText("");
                break;
            case R.id.txtAdd:
                // Opens the editor in "add" mode with request code 30. onActivityResult only calls
                // super, so returning does not reload the list; reloads come from the "kehuEdit"
                // event.
                intent = new Intent(mContext, StaffDetialEdtActivity.class);
                intent.putExtra("pageType", "add");
                startActivityForResult(intent, 30);
                break;
            case R.id.imgScreen:
                // Before the first response with labels the dialog does not exist and the tap is
                // ignored.
                if (styleDialog != null) {
                    styleDialog.show(getActivity().getSupportFragmentManager(), "");
                }
                break;
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        positionDetial = position;
        Intent intent = new Intent(mContext, StaffDetialActivity.class);
        intent.putExtra("getId", mAdapter.getData().get(position).getId());
        // The row bean is passed as a Serializable extra, so KeHuBean must implement Serializable
        // or this cast throws.
        intent.putExtra("data", (Serializable) mAdapter.getData().get(position));
        startActivityForResult(intent, 32);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.txtCall:
                // Asks for confirmation first. ACTION_DIAL only opens the dialer with the number
                // filled in, so no call permission is needed.
                SureCancleDialog.create(mContext).beginShow("", "取消", "确认", "确定要拨打电话？", new IDialogListener() {
                    @Override
                    public void onSure() {
                        // position was captured at tap time and is read again when the user
                        // confirms, from the adapter's current data.
                        if (adapter == mAdapter) {
                            String mobile = mAdapter.getData().get(position).getMobile();
                            // An empty or null number shows an error toast instead of opening the
                            // dialer.
                            if (TextUtils.isEmpty(mobile)) {
                                ShowToast.ShowShorttoast(mContext, "联系电话错误");
                                return;
                            }
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                            startActivity(intent);
                        }
                    }
                });
                break;
            case R.id.txtInQun:
                // The group id was stored by httpGetMes or by a team created earlier. An empty
                // value makes toAddWangYiQun create a new team instead of adding to one.
                toAddWangYiQun(SPHelper.getString("wagnyiQunId", ""),
                        mAdapter.getData().get(position).getAccount(), mAdapter.getData().get(position).getId());
                break;
            default:
                break;

        }
    }

    /**
     * isLoadmore true advances page, otherwise page resets to 1. For example, page 3 becomes 4 on
     * load-more, and any other call sets it to 1. isFrist enables the one-time birthday and
     * filter-dialog setup in the response.
     */
    private void httpGetMes(boolean isLoadmore, boolean isFrist) {
        if (isLoadmore) {
            page++;
        } else {
            page = 1;
        }
        HttpParams params = new HttpParams();
        params.put("yid", SPHelper.getInt(MeConstant.UID, 0));
        params.put("keyword", edtSearch.getText().toString().trim());
        params.put("type", getLabelIdChild);
        params.put("c_s_time", getCreateBegin);
        params.put("c_e_time", getCreateEnd);
        params.put("y_s_time", getOrderBegin);
        params.put("y_e_time", getOrderEnd);
        params.put("page", page);
        // The callback decides between replace and append by the page this request asked for, not
        // the field, which later calls may change. Example: a load-more sets page 2, then typing
        // sets page 1. The page-2 response still appends and the page-1 response replaces.
        final int requestPage = page;
        MyLogUtils.debug("TAG", "-------------客户列表---params：" + params.toString());
        OkGo.<String>post("http://api.example//yonghu/kehu/lists").params(params).execute(
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        MyLogUtils.debug("TAG", "-------------客户列表---body：" + body);
                        // The body is parsed twice: once as BaseBean for code and msg, then as
                        // KeHuListBean for the data, but only when code is 1.
                        BaseBean baseBean = new Gson().fromJson(body, BaseBean.class);
                        int code = baseBean.getCode();
                        String msg = baseBean.getMsg();
                        if (code == 1) {
                            KeHuListBean bean = new Gson().fromJson(body, KeHuListBean.class);
                            // An empty first page shows the empty text, disables load-more and
                            // clears the list. An empty later page takes the else branch, so
                            // load-more stays enabled and nothing is appended.
                            if (bean.getData().getUser().isEmpty() && requestPage == 1) {
                                txtEmpty.setVisibility(View.VISIBLE);
                                smartRefreshLayout.setEnableLoadMore(false);
                                mData.clear();
                                mAdapter.notifyDataSetChanged();
                            } else {
                                smartRefreshLayout.setEnableLoadMore(true);
                                txtEmpty.setVisibility(View.INVISIBLE);
                                // Page 1 replaces the list and later pages append, so rows from
                                // earlier pages stay in place.
                                if (requestPage == 1) {
                                    mData.clear();
                                }
                                mData.addAll(bean.getData().getUser());
                                mAdapter.notifyDataSetChanged();
                            }
                            // Every successful response overwrites the stored group id with the
                            // server's value.
                            SPHelper.applyString("wagnyiQunId", bean.getData().getQun_id());
                            if (isFrist) {
                                List<KeHuListBean.BirthdayBean> shengri = bean.getData().getShengri();
                                if (shengri.size() > 0) {
                                    String birthName = "";
                                    // Joins the birthday names with "、". For example, names A, B
                                    // and C give "A、B、C", which is shown in one dialog.
                                    for (int i = 0; i < shengri.size(); i++) {
                                        if (TextUtils.isEmpty(birthName)) {
                                            birthName = shengri.get(i).getName();
                                        } else {
                                            birthName = birthName + "、" + shengri.get(i).getName();
                                        }
                                    }
                                    HomeBirthdayDialog.create(getActivity()).beginShow("生日快乐", "今天是您的客户" + birthName + "的生日呦 快送去祝福吧", "好的", getActivity(), new IDialogListener() {
                                        @Override
                                        public void onSure() {
                                        }
                                    });
                                }
                                List<LabelBean> type = bean.getData().getType();
                                if (type.size() > 0) {
                                    // A new filter dialog is built from the returned labels. Its
                                    // callback maps each empty value to "0" and reloads page 1
                                    // with the current search text.
                                    styleDialog = StaffScreenDialog.newInstance(type);
                                    styleDialog.onlisten(new StaffScreenInterface() {
                                        @Override
                                        public void screenInfer(String getLabelId, String getCreateBeginS, String getCreateEndS, String getOrderBeginS, String getOrderEndS) {

                                            getLabelIdChild = TextUtils.isEmpty(getLabelId) ? "0" : getLabelId;
                                            getCreateBegin = TextUtils.isEmpty(getCreateBeginS) ? "0" : getCreateBeginS;
                                            getCreateEnd = TextUtils.isEmpty(getCreateEndS) ? "0" : getCreateEndS;
                                            getOrderBegin = TextUtils.isEmpty(getOrderBeginS) ? "0" : getOrderBeginS;
                                            getOrderEnd = TextUtils.isEmpty(getOrderEndS) ? "0" : getOrderEndS;
                                            httpGetMes(false, false);
                                        }
                                    });
                                }

                            }
                        } else {
                            // For any code other than 1, the server message is shown and the list
                            // is left as it was.
                            MyUtil.mytoast(mContext, msg);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Undoes the load-more increment only if no other call has changed page
                        // since. Example: page 2 goes to 3 and the request fails, so page returns
                        // to 2. If a refresh has set page to 1 in the meantime, it stays 1.
                        if (isLoadmore && page == requestPage) {
                            page--;
                        }
                        Toast.makeText(mContext, response.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check lets onStart run again after a stop without registering twice.
        // Unregistering happens only in onDestroy, so events still arrive while the fragment is
        // stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    // EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage message) {
        MyLogUtils.debug("TAG", "------------EventBus--接收消息: " + message.toString());
        // Only the "kehuEdit" message acts: it clears the filters and reloads page 1, keeping the
        // search text.
        if (message.getMessage().equals("kehuEdit")) {
            getLabelIdChild = "0";
            getCreateBegin = "0";
            getCreateEnd = "0";
            getOrderBegin = "0";
            getOrderEnd = "0";
            httpGetMes(false, false);

        }
    }


    // 加入网易群聊
    private void toAddWangYiQun(String wagnyiQunId, String account, int otherId) {
        // The member list always holds exactly this one account, which addMembersToTeam relies on
        // when it reads the first entry.
        ArrayList<String> list = new ArrayList<>();
        list.add(account);
        // With no stored id, a team is created containing this customer, and its id is stored
        // locally and then sent to the server by httpSaveTeamId. Otherwise the customer is added
        // to the existing team.
        if (TextUtils.isEmpty(wagnyiQunId)) {
            createNormalTeam(mContext, list, true, new RequestCallback<CreateTeamResult>() {
                @Override
                public void onSuccess(CreateTeamResult result) {
                    ShowToast.ShowShorttoast(mContext, "已加入聊天室");
                    String teamId = result.getTeam().getId();
                    MyLogUtils.debug("TAG", "------------9---teamId: " + teamId);
                    SPHelper.applyString("wagnyiQunId", teamId);
                    httpSaveTeamId(teamId, otherId);
                }

                @Override
                public void onFailed(int i) {
                    ShowToast.ShowShorttoast(mContext, "网络异常，加入群聊失败");

                }

                @Override
                public void onException(Throwable throwable) {
                    ShowToast.ShowShorttoast(mContext, "网络异常，加入群聊失败");
                }
            });
        } else {
            addMembersToTeam(list, wagnyiQunId, otherId);
        }
    }

    /**
     * Used only to fill in the capacity message when team creation fails with code 801.
     */
    private static final int DEFAULT_TEAM_CAPACITY = 200; // 普通群默认最大群人数

    public static void createNormalTeam(final Context context, List<String> accounts, boolean isInvite,
                                        final RequestCallback<CreateTeamResult> callback) {
        // The progress dialog is dismissed in each of the three callbacks below, so every outcome
        // closes it.
        DialogMaker.showProgressDialog(context, "请求中。。。", true);

        HashMap<TeamFieldEnum, Serializable> fields = new HashMap<>();
        fields.put(TeamFieldEnum.Name, "讨论组");
        // Creates a Normal-type team with a fixed name and the given accounts through the NIM
        // TeamService. The result arrives on the RequestCallback set here.
        NIMClient.getService(TeamService.class).createTeam(fields, TeamTypeEnum.Normal, "", accounts)
                .setCallback(new RequestCallback<CreateTeamResult>() {
                    @Override
                    public void onSuccess(CreateTeamResult param) {
                        DialogMaker.dismissProgressDialog();
                        // Accounts that could not be invited are reported through TeamHelper, but
                        // the caller's onSuccess still runs, so the team id is saved either way.
                        List<String> failedAccounts = param.getFailedInviteAccounts();
                        if (failedAccounts != null && !failedAccounts.isEmpty()) {
                            TeamHelper.onMemberTeamNumOverrun(failedAccounts, context);
                        } else {
                            ToastHelper.showToast(DemoCache.getContext(), R.string.create_team_success);
                        }

                        MyLogUtils.debug("TAG", "------------8---teamId: " + param.getTeam().getId());
                        if (callback != null) {
                            callback.onSuccess(param);
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        DialogMaker.dismissProgressDialog();
                        // Code 801 shows the capacity message with DEFAULT_TEAM_CAPACITY; any
                        // other code shows a generic failure. The caller's callback is not told of
                        // this failure, so its onFailed is not reached from here.
                        if (code == 801) {
                            String tip = context.getString(R.string.over_team_member_capacity, DEFAULT_TEAM_CAPACITY);
                            ToastHelper.showToast(DemoCache.getContext(), tip);
                        } else {
                            ToastHelper.showToast(DemoCache.getContext(), R.string.create_team_failed);
                        }

                        MyLogUtils.debug("TAG", "----------create team error: " + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        DialogMaker.dismissProgressDialog();
                        // Exceptions are passed to the caller's onException after the dialog
                        // closes.
                        if (callback != null) {
                            callback.onException(exception);
                        }
                    }
                });
    }

    private void addMembersToTeam(ArrayList<String> selected, String teamId, int otherId) {
        MyLogUtils.debug("TAG", "---------------7---teamId: " + teamId);
        // selected.get(0) assumes a non-empty list, which toAddWangYiQun always provides.
        MyLogUtils.debug("TAG", "----------------8---selected: " + selected.get(0));

        DialogMaker.showProgressDialog(mContext, getString(R.string.empty), true);
        // Adds the selected accounts to the existing team. The success callback receives the
        // accounts that could not be added.
        NIMClient.getService(TeamService.class).addMembers(teamId, selected).setCallback(
                new RequestCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> failedAccounts) {
                        DialogMaker.dismissProgressDialog();
                        if (failedAccounts != null && !failedAccounts.isEmpty()) {
                            TeamHelper.onMemberTeamNumOverrun(failedAccounts, mContext);
                        } else {
                            ToastHelper.showToast(mContext, R.string.invite_member_success);
                        }
                        // The customer is reported as joined even when some accounts failed and
                        // TeamHelper showed the overrun notice.
                        httpHaveInQun(otherId);
                    }

                    @Override
                    public void onFailed(int code) {
                        DialogMaker.dismissProgressDialog();
                        MyLogUtils.debug("TAG", "----------create team error: " + code);
                        ShowToast.ShowShorttoast(mContext, "网络异常，加入群聊失败");
                    }

                    @Override
                    public void onException(Throwable exception) {
                        DialogMaker.dismissProgressDialog();
                        ShowToast.ShowShorttoast(mContext, "网络异常，加入群聊失败");
                    }
                }
        );
    }

    /**
     * Sends the new team id with the user id to the server. On code 1 it stores the id again and
     * reports the customer as joined, so httpHaveInQun runs only after the server has the id.
     */
    private void httpSaveTeamId(String teamId, int otherId) {
        HttpParams params = new HttpParams();
        params.put("yid", SPHelper.getInt(MeConstant.UID, 0));
        params.put("qun_id", teamId);
        MyLogUtils.debug("TAG", "------------添加网易群ID ---params: " + params.toString());
        OkGo.<String>post("http://api.example//yonghu/kehu/qun").params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        MyLogUtils.debug("TAG", "------------添加网易群ID ---body: " + body.toString());
                        // The server answer is read with fastjson, and IfJsonNull pulls code and
                        // msg from it; on any other code only the message toast appears.
                        JSONObject objectBaseBean = JSON.parseObject(body);
                        int code = IfJsonNull.isObjectEmptyInt(objectBaseBean, "code");
                        String msg = IfJsonNull.isObjectEmpty(objectBaseBean, "msg");
                        if (code == 1) {
                            SPHelper.applyString("wagnyiQunId", teamId);
                            httpHaveInQun(otherId);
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

    /**
     * Tells the server that customer otherId has joined the group. Success is silent, and only a
     * non-1 code or a transport error shows a toast.
     */
    private void httpHaveInQun(int otherId) {
        HttpParams params = new HttpParams();
        params.put("yid", SPHelper.getInt(MeConstant.UID, 0));
        params.put("id", otherId);
        OkGo.<String>post("http://api.example//yonghu/kehu/kehu").params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        MyLogUtils.debug("TAG", "------------客户加入群聊执行---body: " + body.toString());
                        JSONObject objectBaseBean = JSON.parseObject(body);
                        int code = IfJsonNull.isObjectEmptyInt(objectBaseBean, "code");
                        String msg = IfJsonNull.isObjectEmpty(objectBaseBean, "msg");
                        if (code != 1) {
                            MyUtil.mytoast(mContext, msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MyUtil.mytoast(mContext, response.toString());
                    }
                });

    }
}
