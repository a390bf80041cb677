/*
 * Wires the views of the ZhReportActivity layout into that activity's fields and routes clicks on
 * twelve views to its single onViewClicked(View) handler. The two-argument constructor does every
 * lookup against a source view; the one-argument form uses the window's decor view. It assigns
 * four tabs tv_1..tv_4, four plain views v_1..v_4, eight count/rate label pairs and two
 * RecyclerViews, and then attaches listeners to eight ll_ views. Each clickable view is also kept
 * in a private field so unbind can detach its listener. unbind may run only once per instance, and
 * afterwards the activity's bound fields are null.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

/**
 * Extends the base binding, so the base class's own views are bound first in super(target, source)
 * and released last in super.unbind().
 */
public class ZhReportActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the bound activity. A null value means unbind has already run, and unbind checks for
     * that to reject a second call.
     */
    private ZhReportActivity target;

    /**
     * Views that received click listeners, kept only so unbind can clear each listener; the ll_
     * views have no matching field on the activity.
     */
    private View tv1View;
    private View tv2View;
    private View tv3View;
    private View tv4View;
    private View ll1View;
    private View ll2View;
    private View ll3View;
    private View ll5View;
    private View ll4View;
    private View ll6View;
    private View ll7View;
    private View ll8View;

    /**
     * Binds against the activity's whole window hierarchy, so every id below must exist somewhere
     * under the decor view. It has to be called after the content view is set, or the
     * required-view lookups fail.
     */
    public ZhReportActivity_ViewBinding(ZhReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ZhReportActivity_ViewBinding(final ZhReportActivity target, View source) {
        // super binds the base class's views before this class touches the target.
        super(target, source);

        this.target = target;

        // Only this id comes from the imported R class; every other id in this constructor is
        // fully qualified to com.evtevik.feichangyunke.R.
        target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
        View view;
        // findRequiredView throws IllegalStateException, quoting the description string, when tv_1
        // is absent, and castView throws if the view is not a TextView. Binding therefore fails at
        // once rather than leaving a null field.
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
        target.tv1 = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_1, "field 'tv1'", TextView.class);
        tv1View = view;
        // DebouncingOnClickListener drops a click that arrives while a previous debounced click is
        // still pending release, so a quick double tap reaches onViewClicked once. The handler
        // receives the clicked view so it can tell the sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // v_1..v_4 are bound as plain Views, with no type cast and no listener.
        target.v1 = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.v_1, "field 'v1'");
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_2, "field 'tv2' and method 'onViewClicked'");
        target.tv2 = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_2, "field 'tv2'", TextView.class);
        tv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.v2 = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.v_2, "field 'v2'");
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_3, "field 'tv3' and method 'onViewClicked'");
        target.tv3 = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_3, "field 'tv3'", TextView.class);
        tv3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.v3 = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.v_3, "field 'v3'");
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_4, "field 'tv4' and method 'onViewClicked'");
        target.tv4 = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_4, "field 'tv4'", TextView.class);
        tv4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.v4 = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.v_4, "field 'v4'");
        // The count and rate labels and the two lists are looked up and cast in one step. They are
        // display-only and get no listeners.
        target.tv_fct_count = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_fct_count, "field 'tv_fct_count'", TextView.class);
        target.tv_fct_rate = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_fct_rate, "field 'tv_fct_rate'", TextView.class);
        target.tv_wk_count = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_wk_count, "field 'tv_wk_count'", TextView.class);
        target.tv_wk_rate = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_wk_rate, "field 'tv_wk_rate'", TextView.class);
        target.tv_qes_count = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_qes_count, "field 'tv_qes_count'", TextView.class);
        target.tv_qest_rate = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_qest_rate, "field 'tv_qest_rate'", TextView.class);
        target.tv_exmt_count = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_exmt_count, "field 'tv_exmt_count'", TextView.class);
        target.tv_exmt_rate = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_exmt_rate, "field 'tv_exmt_rate'", TextView.class);
        target.tv_ckpt_count = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_ckpt_count, "field 'tv_ckpt_count'", TextView.class);
        target.tv_ckpt_rate = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_ckpt_rate, "field 'tv_ckpt_rate'", TextView.class);
        target.tv_live_count = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_live_count, "field 'tv_live_count'", TextView.class);
        target.tv_live_rate = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_live_rate, "field 'tv_live_rate'", TextView.class);
        target.tv_look_count = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_look_count, "field 'tv_look_count'", TextView.class);
        target.tv_look_rate = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_look_rate, "field 'tv_look_rate'", TextView.class);
        target.tv_zm_count = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_zm_count, "field 'tv_zm_count'", TextView.class);
        target.tv_zm_rate = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_zm_rate, "field 'tv_zm_rate'", TextView.class);
        target.rl_year = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rl_year, "field 'rl_year'", RecyclerView.class);
        target.rv_subject = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rv_subject, "field 'rv_subject'", RecyclerView.class);

        // The ll_ views have no field on the activity, so the description names only the method;
        // they are bound here only as click sources.
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.ll_1, "method 'onViewClicked'");
        ll1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.ll_2, "method 'onViewClicked'");
        ll2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.ll_3, "method 'onViewClicked'");
        ll3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_5 is wired before ll_4. Because each registration is independent, this order only
        // decides which missing id gets reported first.
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.ll_5, "method 'onViewClicked'");
        ll5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.ll_4, "method 'onViewClicked'");
        ll4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.ll_6, "method 'onViewClicked'");
        ll6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.ll_7, "method 'onViewClicked'");
        ll7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.ll_8, "method 'onViewClicked'");
        ll8View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled first, so a second unbind call
        // hits the null check and throws instead of clearing everything twice.
        ZhReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields drops its references into the view tree once the
        // binding is released.
        target.topbarTitle = null;
        target.tv1 = null;
        target.v1 = null;
        target.tv2 = null;
        target.v2 = null;
        target.tv3 = null;
        target.v3 = null;
        target.tv4 = null;
        target.v4 = null;
        target.tv_fct_count = null;
        target.tv_fct_rate = null;
        target.tv_wk_count = null;
        target.tv_wk_rate = null;
        target.tv_qes_count = null;
        target.tv_qest_rate = null;
        target.tv_exmt_count = null;
        target.tv_exmt_rate = null;
        target.tv_ckpt_count = null;
        target.tv_ckpt_rate = null;
        target.tv_live_count = null;
        target.tv_live_rate = null;
        target.tv_look_count = null;
        target.tv_look_rate = null;
        target.tv_zm_count = null;
        target.tv_zm_rate = null;
        target.rl_year = null;
        target.rv_subject = null;

        // Removing each listener drops the anonymous class's captured reference to the activity,
        // which would otherwise stay reachable through the view.
        tv1View.setOnClickListener(null);
        tv1View = null;

        tv2View.setOnClickListener(null);
        tv2View = null;

        tv3View.setOnClickListener(null);
        tv3View = null;

        tv4View.setOnClickListener(null);
        tv4View = null;

        ll1View.setOnClickListener(null);
        ll1View = null;

        ll2View.setOnClickListener(null);
        ll2View = null;

        ll3View.setOnClickListener(null);
        ll3View = null;

        ll5View.setOnClickListener(null);
        ll5View = null;

        ll4View.setOnClickListener(null);
        ll4View = null;

        ll6View.setOnClickListener(null);
        ll6View = null;

        ll7View.setOnClickListener(null);
        ll7View = null;

        ll8View.setOnClickListener(null);
        ll8View = null;

        // The base binding is released last, mirroring the constructor, where it was bound first.
        super.unbind();
    }
}
