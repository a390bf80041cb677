/*
 * Fills ZhanghuAnQuanctivity's title, name and phone labels and routes clicks on tv_1, tv_2 and
 * tv_3 to its onViewClicked handler, which switches on the view id. Lookups go through the given
 * source view, or the window's decor view in the one-argument constructor, and throw if an id is
 * missing or has the wrong type. unbind may be called only once: it nulls the labels, detaches the
 * three listeners and then lets the base binding release its own views.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class ZhanghuAnQuanctivity_ViewBinding extends BaseActivity_ViewBinding {
    private ZhanghuAnQuanctivity target;

    private View tv1View;
    private View tv2View;
    private View tv3View;

    public ZhanghuAnQuanctivity_ViewBinding(ZhanghuAnQuanctivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ZhanghuAnQuanctivity_ViewBinding(final ZhanghuAnQuanctivity target, View source) {
        super(target, source);

        this.target = target;

        target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTel = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_tel, "field 'tvTel'", TextView.class);

        View view;
        // tv_1..tv_3 have no field on the activity; they are kept here only so unbind can remove
        // their listeners.
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_1, "method 'onViewClicked'");
        tv1View = view;
        // A second tap before the pending one is released is dropped, which keeps a double tap
        // from starting two edit screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_2, "method 'onViewClicked'");
        tv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_3, "method 'onViewClicked'");
        tv3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ZhanghuAnQuanctivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbarTitle = null;
        target.tvName = null;
        target.tvTel = null;

        // Clearing each listener releases the activity reference that the anonymous listener
        // captured.
        tv1View.setOnClickListener(null);
        tv1View = null;

        tv2View.setOnClickListener(null);
        tv2View = null;

        tv3View.setOnClickListener(null);
        tv3View = null;

        super.unbind();
    }
}
