/*
 * Shows a message notice screen whose pager holds three MessageFragment pages behind tabs, one per
 * title in initTab. onCreate binds views, reads a serialized list from the data extra, then places
 * the title bar under the status bar and builds the tabs.
 */
package com.eltavex.usermanage.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.oylib.adapter.tabadapter.TabFragmentAdapter;
import com.oylib.base.BaseActivity;
import com.oylib.utils.MyUtil;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.NewsBean;
import com.eltavex.usermanage.fragment.home.MessageFragment;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.sign_tv)
    TextView signTv;
    @BindView(R.id.title_llt)
    LinearLayout titleLlt;
    @BindView(R.id.hf_tab)
    TabLayout hfTab;
    @BindView(R.id.hf_vp)
    ViewPager hfVp;

    private List<NewsBean> newsData;
    private MessageActivity mContext;
    private String pageType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        mContext = this;
        newsData = (List<NewsBean>) getIntent().getSerializableExtra("data");
        initNormal();
    }

    @Override
    public void initNormal() {
        titleTv.setText(R.string.messagenotice);
        MyUtil.setStatusBar(mContext, getWindow(), true, R.color.colorWhite);
        // Top padding equal to the status bar height keeps the title bar content below the status
        // bar area.
        titleLlt.setPadding(0, MyUtil.getStatusBarHeight(mContext), 0, 0);
        initTab();
    }

    //加载tab
    private void initTab() {
        String[] title = {"全部", "已读", "未读"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Fragment i is created with index i, so it matches title[i]; the loop bound of 3 has to
        // stay equal to the title array length.
        for (int i = 0; i < 3; i++) {
            Fragment fragment = MessageFragment.newInstance(i);
            fragments.add(fragment);
        }

        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, title);
        hfVp.setAdapter(adapter);
        hfVp.setCurrentItem(0);
        // Called after setAdapter so TabLayout can build its tabs from the pager's adapter.
        hfTab.setupWithViewPager(hfVp);
    }

    @OnClick({R.id.back_iv, R.id.title_tv})
    public void onViewClicked(View view) {
        // title_tv is also bound to this method but has no branch here, so clicks on it do
        // nothing.
        if (view.getId() == R.id.back_iv) {
            onBackPressed();
        }
    }
}
