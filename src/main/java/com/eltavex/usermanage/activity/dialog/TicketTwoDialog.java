/*
 * Shows a full-window dialog with a tab strip over a pager of two coupon list pages. onCreateView
 * builds the pages and links the tabs to the pager. onStart sizes the window once the dialog has
 * one. onDestroyView releases the bound view references.
 */
package com.eltavex.usermanage.activity.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.oylib.adapter.tabadapter.TabFragmentAdapter;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.fragment.home.TicketUseListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom coupon dialog: tabs of coupon lists. The dimmed area above the sheet and the close icon
 * dismiss it.
 */
public class TicketTwoDialog extends DialogFragment {

    View view0;
    ImageView closeIv;
    TabLayout ttTab;
    ViewPager ttVp;

    private Unbinder bind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the title bar; this must happen before the dialog's content view is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_ticket_two, container, false);
        bind = ButterKnife.bind(this, view);
        List<Fragment> fragments = new ArrayList<>();
        // Both pages are built the same way. The adapter pairs pages with the two titles by index,
        // so the list and the title array must stay the same length.
        fragments.add(TicketUseListFragment.newInstance());
        fragments.add(TicketUseListFragment.newInstance());
        // getChildFragmentManager makes the pager pages belong to this dialog and not to the host
        // activity.
        ttVp.setAdapter(new TabFragmentAdapter(getChildFragmentManager(), fragments, new String[]{"可用优惠券", "不可用优惠券"}));
        ttTab.setupWithViewPager(ttVp);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Sizing is skipped when the dialog has no window.
        if (window != null) {
            // Zero decor padding and a transparent background remove the default dialog frame, so
            // with MATCH_PARENT in both directions the layout fills the whole screen.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.BOTTOM;
            window.setAttributes(attributes);
        }
    }

    /**
     * Dismisses for any view routed here; the view is not checked.
     */
    public void onViewClicked(View v) {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the references bound in onCreateView so they do not outlive the view.
        bind.unbind();
    }
}
