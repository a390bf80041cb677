/*
 * Connects MyCollectActivity's bound fields to views looked up under a source view, and sends
 * clicks on the top-bar image and the four tabs to its onViewClicked. The one-argument constructor
 * uses the window's decor view as that source, so binding has to come after the activity's content
 * view exists, or the required lookups throw. unbind nulls the activity's view fields, detaches
 * the five click listeners, and then lets the base binding clear its own part. A second unbind is
 * rejected.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class MyCollectActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * unbind sets this to null, and a null here marks the binding as already cleared.
     */
    private MyCollectActivity target;
    /**
     * The five clickable views are held so that unbind can remove their listeners after the
     * activity's fields are nulled.
     */
    private View topbarRightClickView;
    private View tv1ClickView;
    private View tv2ClickView;
    private View tv3ClickView;
    private View tv4ClickView;

    @UiThread
    public MyCollectActivity_ViewBinding(MyCollectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
        super(target, source);
        this.target = target;

        // Top-bar ids come from com.cx.xxx.zdjyyyx.R, the rest from com.evtevik.feichangyunke.R. All
        // of them must be found under the same source view.
        target.topbarTitle = Utils.findRequiredViewAsType(source, com.cx.xxx.zdjyyyx.R.id.topbar_title, "field 'topbarTitle'", TextView.class);
        View view;
        // findRequiredView throws when the id is missing under source and uses the description
        // string in its message. The same view is then cast to ImageView and given the click
        // listener.
        view = Utils.findRequiredView(source, com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
        target.topbar_right_iv1 = Utils.castView(view, com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
        topbarRightClickView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The pager gets only a lookup and a type check, with no click binding.
        target.viewPager = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.vp, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
        target.tv1 = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_1, "field 'tv1'", TextView.class);
        tv1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The underline views are plain View fields, so no cast is needed.
        target.v1 = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.v_1, "field 'v1'");
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_2, "field 'tv2' and method 'onViewClicked'");
        target.tv2 = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_2, "field 'tv2'", TextView.class);
        tv2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.v2 = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.v_2, "field 'v2'");
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_3, "field 'tv3' and method 'onViewClicked'");
        target.tv3 = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_3, "field 'tv3'", TextView.class);
        tv3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.v3 = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.v_3, "field 'v3'");
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_4, "field 'tv4' and method 'onViewClicked'");
        target.tv4 = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_4, "field 'tv4'", TextView.class);
        tv4ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.v4 = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.v_4, "field 'v4'");
    }

    @Override
    public void unbind() {
        MyCollectActivity target = this.target;
        // A second call fails here rather than reaching the already nulled click views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbarTitle = null;
        target.topbar_right_iv1 = null;
        target.viewPager = null;
        target.tv1 = null;
        target.v1 = null;
        target.tv2 = null;
        target.v2 = null;
        target.tv3 = null;
        target.v3 = null;
        target.tv4 = null;
        target.v4 = null;

        // Each anonymous listener captures target, so detaching it drops the view's path back to
        // the activity.
        topbarRightClickView.setOnClickListener(null);
        topbarRightClickView = null;
        tv1ClickView.setOnClickListener(null);
        tv1ClickView = null;
        tv2ClickView.setOnClickListener(null);
        tv2ClickView = null;
        tv3ClickView.setOnClickListener(null);
        tv3ClickView = null;
        tv4ClickView.setOnClickListener(null);
        tv4ClickView = null;

        // The base binding is cleared last, after this class's own fields and listeners.
        super.unbind();
    }
}
