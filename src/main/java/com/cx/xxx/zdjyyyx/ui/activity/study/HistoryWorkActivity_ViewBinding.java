/*
 * Binds HistoryWorkActivity's annotated view fields to views found under a root view. Clicks on
 * the date icon, subject label and status label are routed to onViewClicked through debouncing
 * listeners. The clickable views are kept in private fields so unbind can detach their listeners.
 * unbind then clears the target and every bound field before calling the base unbind, and calling
 * it a second time throws IllegalStateException.
 */
package com.cx.xxx.zdjyyyx.ui.activity.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.cx.xxx.zdjyyyx.ui.base.BaseActivity_ViewBinding;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class HistoryWorkActivity_ViewBinding extends BaseActivity_ViewBinding {
    private HistoryWorkActivity target;

    private View topbarRightIv1View;
    private View tvXkView;
    private View tvKcView;

    /**
     * Without an explicit root it binds against the activity window's decor view, so the content
     * view must already be set.
     */
    public HistoryWorkActivity_ViewBinding(HistoryWorkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HistoryWorkActivity_ViewBinding(final HistoryWorkActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails with an error naming the field if its id is absent, so the layout must
        // contain all six ids.
        target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
        target.topbar_right_iv1 = Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
        topbarRightIv1View = view;
        // The debouncing listener drops clicks that arrive too soon after a previous one, so rapid
        // taps reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", LRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_xk, "field 'tvXk' and method 'onViewClicked'");
        target.tvXk = Utils.castView(view, R.id.tv_xk, "field 'tvXk'", TextView.class);
        tvXkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_kc, "field 'tvKc' and method 'onViewClicked'");
        target.tvKc = Utils.castView(view, R.id.tv_kc, "field 'tvKc'", TextView.class);
        tvKcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HistoryWorkActivity target = this.target;
        // target also serves as the bound flag; it is cleared below, so a second unbind call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.topbarTitle = null;
        target.topbar_right_iv1 = null;
        target.rv = null;
        target.tvXk = null;
        target.tvKc = null;
        target.llEmpty = null;

        // The listeners are removed so these views no longer hold the activity through the
        // anonymous listener classes.
        topbarRightIv1View.setOnClickListener(null);
        topbarRightIv1View = null;
        tvXkView.setOnClickListener(null);
        tvXkView = null;
        tvKcView.setOnClickListener(null);
        tvKcView = null;

        super.unbind();
    }
}
