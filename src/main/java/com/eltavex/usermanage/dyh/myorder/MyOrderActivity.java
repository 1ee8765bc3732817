/*
 * Shows the user's orders as five tabbed pages under a title bar, with one FragmentMyOrder for
 * each order state and a back arrow that closes the screen. onCreate first reads the optional
 * "pageType" extra. It then calls initNormal, which finds the header, tab and pager views, and
 * then initTab, which builds the fragments, titles and adapter and picks the starting tab from
 * pageType. initTab uses the views that initNormal looks up, so the two calls must keep this
 * order.
 */
package com.eltavex.usermanage.dyh.myorder;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.oylib.base.BaseActivity;
import com.oylib.constant.MeConstant;
import com.oylib.utils.SPHelper;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.dyh.myorder.order_new.FragmentMyOrder;
import com.eltavex.usermanage.dyh.tool.TablayoutAdapterStore;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class MyOrderActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private SlidingTabLayout slidingTablayout;
    private String[] mTitle = {"全部", "待付款", "待发货", "待收货", "已完成",};
    private View includeTitle;
    private ImageView imgLeftBack;
    private TextView txtTitle;

    private RelativeLayout rlRight;
    private ImageView imgRight;
    private TextView txtRight;

    private List<String> mTitles = new ArrayList<>();
    private String getSelfId;
    /*从上个界面传递过来的Type*/
    private int pageType = -1;
    private WeakHashMap<String, Object> weakHashMap;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_use);
        // The navigation bar colour can only be set from API 21 (Lollipop) on, so older devices
        // keep their default colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
        }
        getSelfId = "" + SPHelper.getInt(MeConstant.UID, 0);
        Intent intent = getIntent();
        // A missing extra gives -1, which opens the first tab ("全部"), like the field's -1 start
        // value.
        pageType = intent.getIntExtra("pageType", -1);
        initNormal();
        initTab();
    }


    @Override
    public void initNormal() {
        initHeadView();
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        slidingTablayout = (SlidingTabLayout) findViewById(R.id.slidingTablayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
    }


    private void initTab() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();

        // Each fragment gets the state value of its tab: -1 for all orders, then 0 to 3 for the
        // four states. This order must match the titles added to mTitles below.
        fragmentList.add(FragmentMyOrder.create(-1, 0));
        fragmentList.add(FragmentMyOrder.create(0, 0));
        fragmentList.add(FragmentMyOrder.create(1, 0));
        fragmentList.add(FragmentMyOrder.create(2, 0));
        fragmentList.add(FragmentMyOrder.create(3, 0));

        mTitles.add("全部");
        mTitles.add("待付款");
        mTitles.add("待发货");
        mTitles.add("待收货");
        mTitles.add("已完成");

        TablayoutAdapterStore tablayoutAdapter = new TablayoutAdapterStore(getSupportFragmentManager(), mTitles, fragmentList);

        // A limit of size minus one (4 for five tabs) keeps every other page alive, so switching
        // tabs does not recreate the fragments.
        viewPager.setOffscreenPageLimit(fragmentList.size() - 1);
        viewPager.setAdapter(tablayoutAdapter);
        // The strip is bound after setAdapter because it reads its tab titles from the pager's
        // adapter.
        slidingTablayout.setViewPager(viewPager);

        // The tab index is pageType plus one, so 2 opens tab 3, "待收货". Both -1 and any value
        // outside -1..3 open tab 0.
        if (pageType == -1) {
            slidingTablayout.setCurrentTab(0);
        } else if (pageType == 0) {
            slidingTablayout.setCurrentTab(1);
        } else if (pageType == 1) {
            slidingTablayout.setCurrentTab(2);
        } else if (pageType == 2) {
            slidingTablayout.setCurrentTab(3);
        } else if (pageType == 3) {
            slidingTablayout.setCurrentTab(4);
        } else {
            slidingTablayout.setCurrentTab(0);
        }
    }


    /**
     * Fills the shared title-bar include with a fixed title, wires the back arrow to onClick and
     * hides the right-hand area.
     */
    private void initHeadView() {
        includeTitle = (View) findViewById(R.id.includeTitle);
        imgLeftBack = (ImageView) includeTitle.findViewById(R.id.imgLeftBack);
        txtTitle = (TextView) includeTitle.findViewById(R.id.txtTitle);
        rlRight = (RelativeLayout) includeTitle.findViewById(R.id.rlRight);
        imgRight = (ImageView) includeTitle.findViewById(R.id.imgRight);
        txtRight = (TextView) includeTitle.findViewById(R.id.txtRight);

        txtTitle.setText("我的订单");

        imgLeftBack.setOnClickListener(this);
        rlRight.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, so its id is the only one handled.
        if (v.getId() == R.id.imgLeftBack) {
            finish();
        }
    }


}
