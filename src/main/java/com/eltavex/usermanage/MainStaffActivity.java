/*
 * Same screen and tab switching as MainActivity, but createTabs returns a different set of pages,
 * and the class keeps a foreground flag of its own.
 */
package com.eltavex.usermanage;

import androidx.fragment.app.Fragment;

import com.eltavex.usermanage.experiment.ExperimentFragment;
import com.eltavex.usermanage.fragment.MeStaffFragment;
import com.eltavex.usermanage.pests.PestsFragmentNew;
import com.eltavex.usermanage.question.QuestionFragment;
import com.eltavex.usermanage.staffhome.HomeStaffFragment;

/**
 * 业务员端主页：与用户端同一布局，首页为客户列表，病虫害按作物分页。
 */
public class MainStaffActivity extends MainActivity {

    /**
     * Hides MainActivity.isForeground. onResume sets this flag true and puts the inherited one
     * back to false, so while this screen is in front only this flag is true.
     */
    public static boolean isForeground = false;

    @Override
    protected Fragment[] createTabs() {
        return new Fragment[]{HomeStaffFragment.create("staff"), new PestsFragmentNew(), QuestionFragment.create(),
                ExperimentFragment.create("staff"), new MeStaffFragment()};
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainActivity.isForeground = false;
        isForeground = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }
}
