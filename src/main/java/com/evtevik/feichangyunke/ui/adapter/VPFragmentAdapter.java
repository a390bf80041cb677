/*
 * Serves a fixed list of Fragments to a ViewPager by position, with a count of zero when the list
 * is null.
 */
package com.evtevik.feichangyunke.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class VPFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> mListFragments = null;

    /**
     * @param fm        Fragment 管理器
     * @param fragments 要分页显示的 Fragments
     */
    public VPFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Behaviour 0 is FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, the mode that drives
        // setUserVisibleHint calls on pages.
        super(fm, 0);
        mListFragments = fragments;
    }

    @Override
    public int getCount() {
        return (mListFragments != null) ? mListFragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are "title" followed by the index, for example "title2" for position 2.
        return "title" + position;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to size − 1, or a null list, return null.
        if (mListFragments != null) {
            if (position > -1 && position < mListFragments.size()) {
                return mListFragments.get(position);
            }
        }
        return null;
    }
}
