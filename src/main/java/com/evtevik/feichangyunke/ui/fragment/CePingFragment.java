/*
 * Sets the top bar title to 测评 once the view exists and does nothing else, since both visibility
 * hooks are empty and no data is ever loaded.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseFragment;

/**
 * 测评 page. MainActivity creates it but keeps it out of its pager, so it only shows its title.
 */
public class CePingFragment extends BaseFragment {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_ceping;
    }

    @Override
    protected void initViewsAndEvents() {
        View view = getView();
        // The top bar id is taken from com.cx.xxx.zdjyyyx.R, not this package's R, so the layout
        // must contain a view with that id.
        TextView title = view.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_title);
        title.setText("测评");
    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserVisible() {
    }
}
