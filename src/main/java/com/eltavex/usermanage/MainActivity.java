/*
 * Hosts five pages in one container and switches between them by hiding and showing fragments, so
 * a page's view is kept while another page is shown. onCreate calls initNormal, which gets the
 * pages from createTabs (subclasses override it), swaps in any pages the fragment manager restored
 * under the tags "tab0" to "tab4", and shows page 0. Button clicks go through onViewClicked to
 * showTab, which tracks the visible page in current and recolors the button texts. A local
 * broadcast receiver is registered in onCreate and removed in onDestroy; it makes txtPoint
 * visible.
 */
package com.eltavex.usermanage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import com.oylib.base.BaseActivity;
import com.eltavex.usermanage.experiment.ExperimentFragment;
import com.eltavex.usermanage.fragment.HomeFragment;
import com.eltavex.usermanage.fragment.MeStaffFragment;
import com.eltavex.usermanage.pests.PestsFragment;
import com.eltavex.usermanage.question.QuestionFragment;

/**
 * 用户端主页：底部四个标签加中间的问答按钮，在 frame_ly 中切换页面。
 */
public class MainActivity extends BaseActivity {

    /** Read by jiguang.MyReceiver: while true, custom push messages are broadcast to this screen. */
    public static boolean isForeground = false;
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";

    FrameLayout frameLy;
    View lineView;
    TextView btm0Tv;
    TextView btm1Tv;
    TextView btm2Tv;
    TextView btm3Tv;
    TextView txtQuestion;
    TextView txtPoint;

    /**
     * Pages by index 0 to 4; the same index picks the button in buttons and the fragment tag "tab"
     * + index.
     */
    private Fragment[] tabs;
    private TextView[] buttons;
    /**
     * Index of the visible page; it stays -1 until the first showTab, so that first call hides
     * nothing.
     */
    private int current = -1;

    /** A pushed message while this screen is in front shows the red dot on 我的. */
    private final BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            txtPoint.setVisibility(View.VISIBLE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initNormal();
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, new IntentFilter(MESSAGE_RECEIVED_ACTION));
    }

    /** Tab pages in button order: btm0, btm1, txtQuestion, btm2, btm3. */
    protected Fragment[] createTabs() {
        // Each call builds new instances, and initNormal replaces any of them that the fragment
        // manager has restored.
        return new Fragment[]{HomeFragment.newInstance(), PestsFragment.create("user"), QuestionFragment.create(),
                ExperimentFragment.create("user"), new MeStaffFragment()};
    }

    @Override
    public void initNormal() {
        tabs = createTabs();
        FragmentTransaction restore = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            // After the activity is recreated, the fragment manager has already re-added the old
            // pages, so they are reused by tag instead of being added a second time. They are
            // hidden so that showTab alone decides which page is visible.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                tabs[i] = restored;
                restore.hide(restored);
            }
        }
        // commitAllowingStateLoss does not throw if the state has already been saved; in that case
        // the change may be lost on restore.
        restore.commitAllowingStateLoss();
        // Same order as tabs, so buttons[2] is the question button.
        buttons = new TextView[]{btm0Tv, btm1Tv, txtQuestion, btm2Tv, btm3Tv};
        showTab(0);
    }

    private void showTab(int index) {
        // A click on the tab that is already visible does nothing.
        if (index == current) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(tabs[current]);
            tabs[current].setMenuVisibility(false);
        }
        // A page is added only the first time it is shown, and it gets its tag then so initNormal
        // can find it after recreation.
        if (tabs[index].isAdded()) {
            transaction.show(tabs[index]);
            tabs[index].setMenuVisibility(true); // the tab pages reload when shown
        } else {
            transaction.add(R.id.frame_ly, tabs[index], "tab" + index);
        }
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < buttons.length; i++) {
            // The question button keeps its own color. Of the other four, only the chosen one gets
            // R.color.main. Example: index 3 colors btm2Tv with main and btm0Tv, btm1Tv and btm3Tv
            // with txt_black_66.
            if (buttons[i] != txtQuestion) buttons[i].setTextColor(getResources().getColor(i == index ? R.color.main : R.color.txt_black_66));
        }
        // Set only after the transaction, so the hide above acted on the previous page.
        current = index;
    }

    /**
     * The question button is page 2, so btm2 maps to page 3 and btm3 to page 4. Opening the last
     * page also hides txtPoint.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btm0_tv:
                showTab(0);
                break;
            case R.id.btm1_tv:
                showTab(1);
                break;
            case R.id.txtQuestion:
                showTab(2);
                break;
            case R.id.btm2_tv:
                showTab(3);
                break;
            case R.id.btm3_tv:
                txtPoint.setVisibility(View.GONE);
                showTab(4);
                break;
        }
    }

    @Override
    protected void onResume() {
        // Set before super.onResume; MainStaffActivity runs this through super and then resets it.
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate; without it the broadcast manager would keep the
        // receiver, and through it this activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
        super.onDestroy();
    }
}
