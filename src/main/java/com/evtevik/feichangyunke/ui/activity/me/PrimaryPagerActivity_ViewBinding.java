/*
 * Connects PrimaryPagerActivity's annotated fields and its click handler to the layout. The
 * constructor looks up each view by id and writes it into the activity's package-private fields,
 * and unbind reverses that. The binding keeps a reference to the activity until unbind, which may
 * be called only once.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class PrimaryPagerActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PrimaryPagerActivity target;

    private View loginView;

    public PrimaryPagerActivity_ViewBinding(PrimaryPagerActivity target) {
        // The one-argument form binds against the window's decor view, so every id is searched in
        // the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public PrimaryPagerActivity_ViewBinding(final PrimaryPagerActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type; the quoted
        // text names the field in that error.
        target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
        target.tv_class = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_class, "field 'tv_class'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_sum = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_sum, "field 'tv_sum'", TextView.class);
        target.tv_nj_avg = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_nj_avg, "field 'tv_nj_avg'", TextView.class);
        target.tv_bj_avg = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_bj_avg, "field 'tv_bj_avg'", TextView.class);
        target.tv_1 = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_1, "field 'tv_1'", TextView.class);
        target.tv_zsd_tips = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_zsd_tips, "field 'tv_zsd_tips'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rv, "field 'rv'", RecyclerView.class);
        target.rv_zsd = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rv_zsd, "field 'rv_zsd'", RecyclerView.class);
        View view;
        // Only the login view is kept in a field, because unbind must later remove its listener.
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.login, "method 'onViewClicked'");
        loginView = view;
        // DebouncingOnClickListener drops rapid repeated clicks and forwards the clicked view, so
        // onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PrimaryPagerActivity target = this.target;
        // A second unbind fails here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbarTitle = null;
        target.tv_class = null;
        target.tv_time = null;
        target.tv_title = null;
        target.tv_sum = null;
        target.tv_nj_avg = null;
        target.tv_bj_avg = null;
        target.tv_1 = null;
        target.tv_zsd_tips = null;
        target.rv = null;
        target.rv_zsd = null;

        // Removing the listener drops the click handler's captured reference to the activity.
        loginView.setOnClickListener(null);
        loginView = null;

        super.unbind();
    }
}
