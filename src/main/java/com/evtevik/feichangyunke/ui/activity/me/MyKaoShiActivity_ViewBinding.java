/*
 * Binds MyKaoShiActivity's two top-bar TextViews under a source view, and sends clicks on the
 * top-bar text and on tv_confirm to onViewClicked. unbind nulls the fields, removes both
 * listeners, and then clears the base binding. It may run only once.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class MyKaoShiActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyKaoShiActivity target;
    private View topbarRightClickView;
    private View tvConfirmClickView;

    @UiThread
    public MyKaoShiActivity_ViewBinding(MyKaoShiActivity target) {
        // Uses the decor view as the source, so the content view must already be set or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyKaoShiActivity_ViewBinding(final MyKaoShiActivity target, View source) {
        super(target, source);
        this.target = target;

        target.topbarTitle = Utils.findRequiredViewAsType(source, com.cx.xxx.zdjyyyx.R.id.topbar_title, "field 'topbarTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, com.cx.xxx.zdjyyyx.R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
        target.topbar_right_text = Utils.castView(view, com.cx.xxx.zdjyyyx.R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
        topbarRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_confirm has no field on the activity, so the view kept here for unbind is the only
        // reference to it.
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_confirm, "method 'onViewClicked'");
        tvConfirmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyKaoShiActivity target = this.target;
        // Guards against a second unbind, when the click views are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbarTitle = null;
        target.topbar_right_text = null;

        // Removing the listeners drops their captured reference to the activity.
        topbarRightClickView.setOnClickListener(null);
        topbarRightClickView = null;
        tvConfirmClickView.setOnClickListener(null);
        tvConfirmClickView = null;

        super.unbind();
    }
}
