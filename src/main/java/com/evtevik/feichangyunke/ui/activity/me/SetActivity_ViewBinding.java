/*
 * Connects the settings screen's views to its activity: it fills the activity's title and cache
 * TextView fields and routes clicks on seven numbered rows plus the logout view to the activity's
 * single onViewClicked handler. Each clickable view is also kept in a private field, so that
 * unbind can later remove its listener. The constructor must run after the activity's layout has
 * been inflated. unbind reverses everything exactly once and then hands off to the base binding.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class SetActivity_ViewBinding extends BaseActivity_ViewBinding {

    private SetActivity target;

    /**
     * Uses the window's decor view as the search root, so the lookups cover the whole activity
     * layout.
     */
    public SetActivity_ViewBinding(SetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call fails with its description string (for example "field 'tvCache'")
     * when the id is missing from the source tree. That way a layout that lacks a view breaks at
     * bind time rather than at the first click.
     */
    public SetActivity_ViewBinding(SetActivity target, View source) {
        super(target, source);

        this.target = target;

        target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
        target.tvCache = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_cache, "field 'tvCache'", TextView.class);
        // One local is reused for every clickable view; the copy kept in view1 to view8 is what
        // lets unbind reach each view again.
        View view;
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_1, "method 'onViewClicked'");
        view1 = view;
        // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
        // one is handled. All eight listeners call the same target method, so onViewClicked must
        // branch on the id of the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_2, "method 'onViewClicked'");
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_3, "method 'onViewClicked'");
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_4, "method 'onViewClicked'");
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_5, "method 'onViewClicked'");
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_6, "method 'onViewClicked'");
        view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_7, "method 'onViewClicked'");
        view7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The logout view goes through the same handler as the numbered rows; nothing here
        // separates it from the others.
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.login_out, "method 'onViewClicked'");
        view8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clearing target first makes a second call throw "Bindings already cleared.". The activity
     * fields and the listeners are released before super.unbind runs, so the base binding tears
     * down last.
     */
    @Override
    public void unbind() {
        SetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbarTitle = null;
        target.tvCache = null;

        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
        view7.setOnClickListener(null);
        view7 = null;
        view8.setOnClickListener(null);
        view8 = null;
        super.unbind();

    }

    /**
     * view1 to view8 are set in the constructor and set back to null in unbind, so they are valid
     * only between the two.
     */
    private View view1;

    private View view2;

    private View view3;

    private View view4;

    private View view5;

    private View view6;

    private View view7;

    private View view8;
}
