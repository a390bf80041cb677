/*
 * Shows the fragment_kehu layout and does nothing else: isBindEventBusHere returns true, but
 * onPubEvent ignores every event, and the setup and visibility hooks are all empty, so there is no
 * loading or state to keep.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.view.View;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.ui.base.BaseFragment;

public class StudyFragment2 extends BaseFragment {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_kehu;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }
}
