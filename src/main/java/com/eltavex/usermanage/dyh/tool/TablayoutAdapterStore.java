/*
 * Supplies ViewPager pages from a fragment list and tab titles from a parallel title list, matched
 * by index. getCount uses only the fragment list, so a shorter title list makes getPageTitle throw
 * IndexOutOfBoundsException. Both lists are kept by reference, so later edits to them change what
 * the adapter returns.
 */
package com.eltavex.usermanage.dyh.tool;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 标签页 + ViewPager 的 Fragment 适配器，标题与页面按下标对应。
 */
public class TablayoutAdapterStore extends FragmentPagerAdapter {
    private List<String> mTitles;
    private List<Fragment> mFragments;

    public TablayoutAdapterStore(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
