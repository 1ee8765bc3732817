/*
 * Shows the land list screen: a search box, a filter dialog and a row of swipeable tabs, one per
 * crop type plus a leading "all" tab. onCreate reads the id, page type and optional data from the
 * launching intent and wires the search box. It then fetches crop types over HTTP, and the tabs
 * and their LandFragment pages are built only when that reply succeeds. Searching and filtering
 * both store their inputs in fields on this activity, post an EventBus message tagged "screenLand"
 * and jump back to the first tab. The activity therefore tells the pages about a change only
 * through that message, never by calling them directly.
 */
package com.eltavex.usermanage.staffhome;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.oylib.base.BaseActivity;
import com.oylib.bean.BaseBean;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.activity.dialog.LandScreenDialog;
import com.eltavex.usermanage.activity.dialog.LandScreenInterface;
import com.eltavex.usermanage.bean.LabelBean;
import com.eltavex.usermanage.bean.TestBean;
import com.eltavex.usermanage.dyh.tool.EventMessage;
import com.eltavex.usermanage.dyh.tool.IfJsonNull;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.dyh.tool.ShowToast;
import com.eltavex.usermanage.dyh.tool.TablayoutAdapterStore;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 土地列表
 */
public class LandActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_menu)
    TextView toolbarMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.rlClean)
    RelativeLayout rlClean;
    @BindView(R.id.imgScreen)
    ImageView imgScreen;
    @BindView(R.id.slidingTablayoutTwo)
    SlidingTabLayout slidingTablayoutTwo;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private LandActivity mContext = null;
    private String pageType = "";
    private TestBean mData = null;
    /**
     * Id taken from the "getId" intent extra, -1 when the extra is absent; it is passed on
     * unchanged to LandAddActivity.
     */
    public int getId = -1;
    /**
     * Filter bounds from the screen dialog; empty dialog input is stored as "0", so "0" is what
     * these hold whenever a bound was not entered.
     */
    public String getCreateBegin = "0";
    public String getCreateEnd = "0";
    public String getLandMin = "0";
    public String getLandMax = "0";
    /**
     * Trimmed text of the search box, rewritten by toSearch on every text change and on the send
     * key.
     */
    String getSearchTxt = "";
    ArrayList<Fragment> fragments;
    /**
     * Reassigned once per tab in initTab, so after the tabs are built it refers to the last page
     * created.
     */
    LandFragment mFragment = new LandFragment();
    /**
     * mTitles and mSmallLabelBean are parallel: index i in both describes tab i, and index 0 is
     * the "all" entry with id 0.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<LabelBean> mSmallLabelBean = new ArrayList<>();
    private LandScreenDialog styleDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land);
        ButterKnife.bind(this);
        mContext = this;
        getId = getIntent().getIntExtra("getId", -1);
        pageType = getIntent().getStringExtra("pageType");
        // The "data" extra is optional; mData stays null when it is missing.
        if (null != getIntent().getSerializableExtra("data")) {
            mData = (TestBean) getIntent().getSerializableExtra("data");
        }


        initNormal();

        // Asynchronous, so the view pager has no adapter until this reply arrives and initTab
        // runs.
        httpGetCropsType();

        //筛选
        styleDialog = LandScreenDialog.newInstance();
        // Called when the user confirms the filter dialog; stores the four bounds, notifies the
        // pages and resets the selected tab.
        styleDialog.onlisten(new LandScreenInterface() {
            @Override
            public void screenInfer(String createBegin, String createEnd, String landMin, String landMax) {
                // Empty strings become "0"; for example landMin "" and landMax "50" are stored as
                // "0" and "50".
                getCreateBegin = TextUtils.isEmpty(createBegin)? "0" : createBegin;
                getCreateEnd = TextUtils.isEmpty(createEnd)? "0" : createEnd;
                getLandMin = TextUtils.isEmpty(landMin)? "0" : landMin;
                getLandMax = TextUtils.isEmpty(landMax)? "0" : landMax;
                EventMessage messageEvent = new EventMessage(1, "screenLand");
                EventBus.getDefault().post(messageEvent);

                // Every new filter returns the user to the first ("all") tab.
                slidingTablayoutTwo.setCurrentTab(0);
            }
        });

    }

    @Override
    public void initNormal() {
        toolbarTitle.setText("土地列表");
        toolbarMenu.setText("添加");
        toolbarMenu.setTextColor(getResources().getColor(R.color.main));


        //设置回车搜索
        edtSearch.setImeOptions(EditorInfo.IME_ACTION_SEND);
        edtSearch.setSingleLine(true);
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEND || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //这里进行搜索！
                    toSearch();
                    // Returning true consumes the action so the single-line box does not handle it
                    // further.
                    return true;
                }
                return false;
            }
        });
        //搜索监听
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString().trim();
                // Every keystroke triggers a search, so clearing the box via rlClean also posts a
                // search with an empty keyword.
                toSearch();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while the box holds text.
                if (null != s && s.length() != 0) {
                    rlClean.setVisibility(View.VISIBLE);
                } else {
                    rlClean.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * ButterKnife routes clicks on these four views here through the binding class.
     */
    @OnClick({R.id.iv_back, R.id.toolbar_menu, R.id.rlClean, R.id.imgScreen})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.toolbar_menu:
                //添加
                intent = new Intent(mContext, LandAddActivity.class);
                intent.putExtra("getId", getId);
                // Request code 33; the add screen receives the same getId this activity was
                // started with.
                startActivityForResult(intent, 33);
                break;
            case R.id.rlClean://清除搜索关键字
                edtSearch.setText("");
                break;
            case R.id.imgScreen://筛选
                if (null != styleDialog) {
                    // The dialog is created in onCreate, so after onCreate this check always
                    // passes.
                    styleDialog.show(mContext.getSupportFragmentManager(), "");
                }
                break;
            default:
                break;
        }
    }


    //搜索
    private void toSearch() {
        getSearchTxt = edtSearch.getText().toString().trim();
        MyLogUtils.debug("TAG","---------0----搜索关键字：" + getSearchTxt);

        EventMessage messageEvent = new EventMessage(1, "screenLand");
        EventBus.getDefault().post(messageEvent);

        // Same reset as a filter change: searching moves the user back to the first tab.
        slidingTablayoutTwo.setCurrentTab(0);
    }

    //土地作物：获取农作物类型
    private void httpGetCropsType() {
        HttpParams params = new HttpParams();

        // POST with no parameters; the reply lists the crop types used to build the tabs.
        OkGo.<String>post("http://service.example//yonghu/wenda/nongzuowu")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        MyLogUtils.debug("TAG", "------ 农作物类型 ： " + json);

                        Gson gson = new Gson();
                        // Gson reads only the code and msg; code 1 means success, any other code
                        // shows msg as a toast and builds no tabs.
                        BaseBean bean = gson.fromJson(json, BaseBean.class);
                        int code = bean.getCode();
                        String msg = bean.getMsg();
                        if (code == 1) {
                            //请求成功
                            // 将JSON 转化为 数组对象,解析data数据
                            JSONObject object = JSON.parseObject(json);
                            JSONObject data = object.getJSONObject("data");
                            JSONArray nongzuowuArray = data.getJSONArray("nongzuowu");
                            List<LabelBean> list = new ArrayList<>();

                            // An "all" entry with id 0 is placed first; with two crops returned
                            // the list becomes all, crop1, crop2, which gives three tabs.
                            LabelBean beans = new LabelBean();
                            beans.setId(0);
                            beans.setTitle("全部");
                            list.add(beans);

                            if (null != nongzuowuArray && nongzuowuArray.size() > 0) {
                                for (int i = 0; i < nongzuowuArray.size(); i++) {
                                    // Each element is re-parsed from its string form; the id and
                                    // title are read through the IfJsonNull helpers.
                                    JSONObject nongzuowuBean = JSON.parseObject(nongzuowuArray.getString(i));
                                    LabelBean b = new LabelBean();
                                    b.setId(IfJsonNull.isObjectEmptyInt(nongzuowuBean, "id"));
                                    b.setTitle(IfJsonNull.isObjectEmpty(nongzuowuBean, "title"));
                                    list.add(b);
                                }
                            }
                            mSmallLabelBean = list;

                            // Titles are appended in list order, keeping mTitles aligned with
                            // mSmallLabelBean.
                            for (int i = 0; i < list.size(); i++) {
                                mTitles.add(list.get(i).getTitle());
                            }

                            initTab();
                        } else {
                            ShowToast.ShowShorttoast(mContext, msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network error the toast shows the response object's text.
                        ShowToast.ShowShorttoast(mContext, response.toString());
                    }
                });
    }


    private void initTab() {
        // One LandFragment is created per title from its position and crop id; tab 0 gets position
        // 0 and id 0.
        fragments = new ArrayList<>();
        for (int i = 0; i < mTitles.size(); i++) {
            //0-全部
            mFragment = LandFragment.create(i,mSmallLabelBean.get(i).getId());
            fragments.add(mFragment);
        }
        TablayoutAdapterStore adapter = new TablayoutAdapterStore(getSupportFragmentManager(), mTitles, fragments);

        // The off-screen limit is the page count minus one; with four tabs the limit is 3, so
        // every page stays alive while swiping.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setAdapter(adapter);

        // Attaching the tab strip after the adapter is set lets it read the page titles from the
        // adapter.
        slidingTablayoutTwo.setViewPager(viewPager);
        slidingTablayoutTwo.setCurrentTab(0);//默认选中第一项

    }


}
