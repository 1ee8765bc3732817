/*
 * Shows a tabbed list of experiments with one tab per crop type. When the view is created, it
 * reads its arguments and the stored user id, wires up the views, and asks the server for crop
 * types. On success it puts a synthetic "全部" label with id 0 in front of the server's crops,
 * collects their titles, and builds one ExperimentFragmentChild per label inside a ViewPager tied
 * to the sliding tab strip. The child pages read this fragment's edtSearch when they load. Each
 * keystroke posts a "searchExperiment" EventBus message so that every registered child reloads its
 * list.
 */
package com.eltavex.usermanage.experiment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.oylib.bean.BaseBean;
import com.oylib.constant.MeConstant;
import com.oylib.utils.SPHelper;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.LabelBean;
import com.eltavex.usermanage.dyh.tool.EventMessage;
import com.eltavex.usermanage.dyh.tool.IfJsonNull;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.dyh.tool.ShowToast;
import com.eltavex.usermanage.dyh.tool.TablayoutAdapterStore;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExperimentFragment extends Fragment implements View.OnClickListener {
    /**
     * Child pages in tab order, built by initTab so that index i matches mTitles and
     * mSmallLabelBean at the same index.
     */
    ArrayList<Fragment> fragments;
    public EditText edtSearch;
    /**
     * Trimmed search text, refreshed on every text change; the shown children read edtSearch
     * itself, not this field.
     */
    public String getSearchTxt = "";

    /**
     * initView also fills these two fields with findViewById, so they hold views whether or not
     * the ButterKnife binding has run.
     */
    @BindView(R.id.slidingTablayoutTwo)
    SlidingTabLayout slidingTablayoutTwo;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private String pageType = "";
    private String getSelfId;
    private Context mContext;
    private TextView txtAdd, txtTitle;

    //最近创建的子页面
    ExperimentFragmentChild mFragment = new ExperimentFragmentChild();

    /**
     * Tab titles and their labels are parallel lists: initTab pairs title i with label i to pick
     * the crop id of child i.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<LabelBean> mSmallLabelBean = new ArrayList<>();

    /**
     * Stores the page type under "pageType", the key that onCreateView reads back from the
     * arguments.
     */
    public static ExperimentFragment create(String pagerType) {
        Bundle bundle = new Bundle();
        bundle.putString("pageType", pagerType);
        ExperimentFragment fragment = new ExperimentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.fragment_experiment, container, false);
        // The stored user id is an int with default 0, turned into a string by concatenation, so
        // 57 becomes "57".
        getSelfId = "" + SPHelper.getInt(MeConstant.UID, 0);
        mContext = getContext();
        Bundle bundle = getArguments();
        if (bundle != null) {
            pageType = bundle.getString("pageType");
        }
        // The views must be set up before the crop request, because its success handler builds the
        // tabs on viewPager and slidingTablayoutTwo.
        initView(layoutView);
        //获取作物类型
        httpGetCropsType();
        return layoutView;
    }

    private void initView(View layoutView) {
        txtTitle = (TextView) layoutView.findViewById(R.id.txtTitle);
        txtTitle.setText("实验实图");
        //发布实验
        txtAdd = (TextView) layoutView.findViewById(R.id.txtAdd);
        txtAdd.setVisibility(View.VISIBLE);
        txtAdd.setOnClickListener(this);

        // These lookups assign the fields directly, giving the same views the ButterKnife binding
        // would.
        slidingTablayoutTwo = (SlidingTabLayout) layoutView.findViewById(R.id.slidingTablayoutTwo);
        viewPager = (ViewPager) layoutView.findViewById(R.id.viewPager);

        edtSearch = (EditText) layoutView.findViewById(R.id.edtSearch);
        // Together with single-line mode, this shows a send key on the keyboard; no editor-action
        // listener is set, so search runs on text changes alone.
        edtSearch.setImeOptions(EditorInfo.IME_ACTION_SEND);
        edtSearch.setSingleLine(true);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the box instead of charSequence and trims it, so "  rice " is stored as
                // "rice".
                getSearchTxt = edtSearch.getText().toString().trim();
                MyLogUtils.debug("TAG", "---------0----搜索关键字：" + getSearchTxt);
                // Children match on the message string; each registered child reloads page 1 with
                // this keyword.
                EventMessage eventMessage = new EventMessage(1, "searchExperiment");
                EventBus.getDefault().post(eventMessage);
                // Moves back to the first tab, the synthetic label with crop id 0.
                slidingTablayoutTwo.setCurrentTab(0);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //发布实验
            case R.id.txtAdd:
                // Opens the publishing screen for a result under request code 28.
                startActivityForResult(new Intent(mContext, SendExperimentActivity.class), 28);
                break;
            default:
                break;
        }
    }

    //作物类型方法
    private void httpGetCropsType() {
        HttpParams params = new HttpParams();
        // The crop-type request sends no parameters.
        PostRequest<String> postRequest = OkGo.<String>post("http://app.example//yonghu/wenda/nongzuowu").params(params);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (!isAdded()) return; // the screen was left before the answer came
                String body = response.body();
                MyLogUtils.debug("TAG", "------ 农作物类型 ： " + body);
                Gson gson = new Gson();
                // Gson reads only the code and msg envelope here; the data tree is read again with
                // fastjson below.
                BaseBean baseBean = gson.fromJson(body, BaseBean.class);
                int code = baseBean.getCode();
                String msg = baseBean.getMsg();
                // Only code 1 counts as success; any other code shows the server's msg as a toast.
                if (code == 1) {
                    com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(body);
                    com.alibaba.fastjson.JSONObject data = jsonObject.getJSONObject("data");
                    // The crop array may be absent or empty; the check below then leaves only the
                    // "全部" label.
                    com.alibaba.fastjson.JSONArray nongzuowu = data.getJSONArray("nongzuowu");

                    List<LabelBean> labelBeans = new ArrayList<>();
                    // This leading label means there is always at least one tab, and tab 0 asks
                    // the server with crop id 0.
                    LabelBean labelBean0 = new LabelBean();
                    labelBean0.setId(0);
                    labelBean0.setTitle("全部");
                    labelBeans.add(labelBean0);
                    if (nongzuowu != null && nongzuowu.size() > 0) {
                        for (int i = 0; i < nongzuowu.size(); i++) {
                            // Each element is parsed again from its string form before the
                            // IfJsonNull helpers read id and title.
                            com.alibaba.fastjson.JSONObject jsonObject1 = com.alibaba.fastjson.JSON.parseObject(nongzuowu.getString(i));
                            LabelBean labelBean = new LabelBean();
                            labelBean.setId(IfJsonNull.isObjectEmptyInt(jsonObject1, "id"));
                            labelBean.setTitle(IfJsonNull.isObjectEmpty(jsonObject1, "title"));
                            labelBeans.add(labelBean);
                        }
                    }
                    // Example: a server reply with two crops gives labels [全部, crop A, crop B],
                    // three titles and three child pages.
                    mSmallLabelBean = labelBeans;
                    for (int i = 0; i < labelBeans.size(); i++) {
                        // Titles are appended to mTitles, not replaced.
                        mTitles.add(labelBeans.get(i).getTitle());
                    }
                    initTab();

                } else {
                    ShowToast.ShowShorttoast(mContext, msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The toast shows the response object's string form, not a server message.
                ShowToast.ShowShorttoast(mContext, response.toString());
            }
        });
    }

    /**
     * Child i is created with index i as its page id and the id of label i as its crop id; labels
     * with ids [0, 5, 9] give create(0,0), create(1,5), create(2,9).
     */
    private void initTab() {
        fragments = new ArrayList<>();
        for (int i = 0; i < mTitles.size(); i++) {
            mFragment = ExperimentFragmentChild.create(i, mSmallLabelBean.get(i).getId());
            fragments.add(mFragment);
        }
        TablayoutAdapterStore tablayoutAdapterStorePage = new TablayoutAdapterStore(getChildFragmentManager(), mTitles, fragments);
        //保留除当前页外的所有子页面
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setAdapter(tablayoutAdapterStorePage);
        // The tab strip takes its titles from the pager's adapter, so the adapter has to be set
        // before this call.
        slidingTablayoutTwo.setViewPager(viewPager);
        slidingTablayoutTwo.setCurrentTab(0);
    }


}
