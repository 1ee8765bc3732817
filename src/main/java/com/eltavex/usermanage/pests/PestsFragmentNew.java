/*
 * Builds the pest-diagnosis screen: a search field, an add button shown only for staff logins, and
 * a tab strip filled once the crop list arrives. Each change to the search text posts an
 * EventMessage through the default EventBus, and the message carries no keyword. httpGetCropsType
 * picks the staff or non-staff list endpoint from the stored loginType. On success it builds a
 * leading "全部" tab plus one tab per crop, then attaches them to the ViewPager and tab strip.
 */
package com.eltavex.usermanage.pests;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.oylib.utils.SPHelper;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.dyh.tool.EventMessage;
import com.eltavex.usermanage.dyh.tool.IfJsonNull;
import com.eltavex.usermanage.dyh.tool.ShowToast;
import com.eltavex.usermanage.dyh.tool.TablayoutAdapterStore;
import com.eltavex.usermanage.url.MyUrl;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 诊断病害虫：搜索框加按作物分的标签页，每页一个 PestsFragmentChildNew（子页从 edtSearch 读关键字）。
 */
public class PestsFragmentNew extends Fragment implements View.OnClickListener {

    /**
     * Public so other code can read the current keyword; it is assigned in onCreateView and stays
     * null before that.
     */
    public EditText edtSearch;
    private SlidingTabLayout slidingTablayoutTwo;
    private ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_experiment, container, false);
        ((TextView) view.findViewById(R.id.txtTitle)).setText("诊断病害虫");
        TextView txtAdd = view.findViewById(R.id.txtAdd);
        // Only staff publish pests (SendPestsActivity posts to /yuanbch/add).
        txtAdd.setVisibility("staff".equals(SPHelper.getString("loginType", "")) ? View.VISIBLE : View.GONE);
        txtAdd.setOnClickListener(this);
        slidingTablayoutTwo = view.findViewById(R.id.slidingTablayoutTwo);
        viewPager = view.findViewById(R.id.viewPager);
        edtSearch = view.findViewById(R.id.edtSearch);
        edtSearch.setSingleLine(true);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every character typed or deleted, so each keystroke posts a new search
                // event.
                EventBus.getDefault().post(new EventMessage(1, "searchPests"));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        httpGetCropsType();
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txtAdd) {
            // Started from the fragment, so the result is delivered to this fragment under this
            // request code.
            startActivityForResult(new Intent(getContext(), SendPestsActivity.class), MyUrl.RequestCode_Pests_To_Add);
        }
    }

    private void httpGetCropsType() {
        boolean staff = "staff".equals(SPHelper.getString("loginType", ""));
        OkGo.<String>post(staff ? MyUrl.Url_Crops_Type_List_Staff : MyUrl.Url_Crops_Type_List)
                .params(new HttpParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!isAdded()) return; // the screen was left before the answer came
                        JSONObject json = JSON.parseObject(response.body());
                        // Any code other than 1, read as an int, shows the server message and
                        // builds no tabs.
                        if (IfJsonNull.isObjectEmptyInt(json, "code") != 1) {
                            ShowToast.ShowShorttoast(getContext(), IfJsonNull.isObjectEmpty(json, "msg"));
                            return;
                        }
                        JSONArray crops = json.getJSONObject("data").getJSONArray("nongzuowu");
                        List<String> titles = new ArrayList<>();
                        ArrayList<Fragment> fragments = new ArrayList<>();
                        titles.add("全部");
                        // The leading tab gets index 0 and crop id 0. Crop i from the server
                        // becomes tab i + 1 with its own id, so two crops give tab indices 0, 1
                        // and 2.
                        fragments.add(PestsFragmentChildNew.create(0, 0));
                        // A missing crop array still leaves the single leading tab.
                        for (int i = 0; crops != null && i < crops.size(); i++) {
                            JSONObject crop = crops.getJSONObject(i);
                            titles.add(IfJsonNull.isObjectEmpty(crop, "title"));
                            fragments.add(PestsFragmentChildNew.create(i + 1, IfJsonNull.isObjectEmptyInt(crop, "id")));
                        }
                        // Size minus one keeps every tab's fragment alive: the leading tab plus
                        // two crops gives a limit of 2. With no crops the limit is 0, which
                        // ViewPager raises to its minimum of 1.
                        viewPager.setOffscreenPageLimit(fragments.size() - 1);
                        // The child fragment manager ties the page fragments to this fragment's
                        // lifecycle.
                        viewPager.setAdapter(new TablayoutAdapterStore(getChildFragmentManager(), titles, fragments));
                        slidingTablayoutTwo.setViewPager(viewPager);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (!isAdded()) return;
                        ShowToast.ShowShorttoast(getContext(), response.toString());
                    }
                });
    }
}
