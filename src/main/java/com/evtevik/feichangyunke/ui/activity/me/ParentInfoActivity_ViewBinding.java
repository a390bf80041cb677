/*
 * Connects ParentInfoActivity's annotated fields and click handler to views found under a root
 * view. The constructor looks up thirteen TextViews and twelve clickable rows, and keeps the rows
 * so unbind can detach them later. Each row gets a DebouncingOnClickListener that forwards to
 * target.onViewClicked, which then switches on the clicked id. unbind clears the activity's fields
 * and the row listeners, then calls the BaseActivity_ViewBinding unbind; a second call throws.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class ParentInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds a value from construction until unbind, and its null state marks the binding as
     * already cleared.
     */
    private ParentInfoActivity target;

    /**
     * The row views are kept only so unbind can remove their listeners. info1View to info12View
     * match info_1 to info_12.
     */
    private View info1View;
    private View info2View;
    private View info3View;
    private View info4View;
    private View info5View;
    private View info6View;
    private View info7View;
    private View info8View;
    private View info9View;
    private View info10View;
    private View info11View;
    private View info12View;

    public ParentInfoActivity_ViewBinding(ParentInfoActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public ParentInfoActivity_ViewBinding(final ParentInfoActivity target, View source) {
        // The base binding runs first with the same root, before this class fills in its own
        // fields.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView. The
        // quoted text names the field in that error message.
        target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
        target.tvFName = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_f_name, "field 'tvFName'", TextView.class);
        target.tvFTel = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_f_tel, "field 'tvFTel'", TextView.class);
        target.tvFXueli = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_f_xueli, "field 'tvFXueli'", TextView.class);
        target.tvFZhiye = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_f_zhiye, "field 'tvFZhiye'", TextView.class);
        target.tvFZhiwei = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_f_zhiwei, "field 'tvFZhiwei'", TextView.class);
        target.tvFDanwei = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_f_danwei, "field 'tvFDanwei'", TextView.class);
        target.tvMName = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_m_name, "field 'tvMName'", TextView.class);
        target.tvMTel = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_m_tel, "field 'tvMTel'", TextView.class);
        target.tvMXueli = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_m_xueli, "field 'tvMXueli'", TextView.class);
        target.tvMZhiye = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_m_zhiye, "field 'tvMZhiye'", TextView.class);
        target.tvMZhiwei = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_m_zhiwei, "field 'tvMZhiwei'", TextView.class);
        target.tvMDanwei = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_m_danwei, "field 'tvMDanwei'", TextView.class);

        // findRequiredView makes each info row mandatory in the layout. The message names
        // onViewClicked as the method that needs the view.
        View view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.info_1, "method 'onViewClicked'");
        info1View = view;
        // A DebouncingOnClickListener ignores a repeat click that arrives before the main thread's
        // next pass, so a fast double tap does not open UpdateInfoActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed on so onViewClicked can branch on its id. All twelve
                // listeners call this same method.
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.info_2, "method 'onViewClicked'");
        info2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.info_3, "method 'onViewClicked'");
        info3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.info_4, "method 'onViewClicked'");
        info4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.info_5, "method 'onViewClicked'");
        info5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.info_6, "method 'onViewClicked'");
        info6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.info_7, "method 'onViewClicked'");
        info7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.info_8, "method 'onViewClicked'");
        info8View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.info_9, "method 'onViewClicked'");
        info9View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.info_10, "method 'onViewClicked'");
        info10View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.info_11, "method 'onViewClicked'");
        info11View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.info_12, "method 'onViewClicked'");
        info12View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the activity's fields be cleared after this.target is set to null.
        ParentInfoActivity target = this.target;
        if (target == null) {
            // Reached when unbind is called a second time, because the first call left this.target
            // null.
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared first, so any later call stops at the check above.
        this.target = null;

        // From here on, the activity's TextViews are null, so setInfo must not run after unbind
        // because it reads these fields.
        target.topbarTitle = null;
        target.tvFName = null;
        target.tvFTel = null;
        target.tvFXueli = null;
        target.tvFZhiye = null;
        target.tvFZhiwei = null;
        target.tvFDanwei = null;
        target.tvMName = null;
        target.tvMTel = null;
        target.tvMXueli = null;
        target.tvMZhiye = null;
        target.tvMZhiwei = null;
        target.tvMDanwei = null;

        // Removing each listener drops the anonymous listener that holds target. Clearing the
        // field afterwards lets the row view go too.
        info1View.setOnClickListener(null);
        info1View = null;

        info2View.setOnClickListener(null);
        info2View = null;

        info3View.setOnClickListener(null);
        info3View = null;

        info4View.setOnClickListener(null);
        info4View = null;

        info5View.setOnClickListener(null);
        info5View = null;

        info6View.setOnClickListener(null);
        info6View = null;

        info7View.setOnClickListener(null);
        info7View = null;

        info8View.setOnClickListener(null);
        info8View = null;

        info9View.setOnClickListener(null);
        info9View = null;

        info10View.setOnClickListener(null);
        info10View = null;

        info11View.setOnClickListener(null);
        info11View = null;

        info12View.setOnClickListener(null);
        info12View = null;

        // The base class unbinds last, after this class has released its own views and listeners.
        super.unbind();
    }
}
