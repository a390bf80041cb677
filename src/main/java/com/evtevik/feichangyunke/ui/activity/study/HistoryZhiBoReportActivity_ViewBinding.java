/*
 * Connects the activity's annotated fields and its click handler to views in the layout. The
 * constructor looks up each required view by id and casts it to the field's type. For the six
 * clickable views it installs a debouncing listener that forwards to onViewClicked and keeps the
 * view in a field. unbind reverses this: it nulls the activity's fields, removes each listener,
 * drops the stored views and then hands off to the base binding, and it may run only once.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class HistoryZhiBoReportActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HistoryZhiBoReportActivity target;

  private View topbarRightIv1ClickView;

  private View tvXkClickView;

  private View tvKcClickView;

  private View tvSjClickView;

  private View tv1ClickView;

  private View tv2ClickView;

  public HistoryZhiBoReportActivity_ViewBinding(HistoryZhiBoReportActivity target) {
    // The window's decor view is used as the root, so each id is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryZhiBoReportActivity_ViewBinding(final HistoryZhiBoReportActivity target,
      View source) {
    // The base binding runs first and binds whatever BaseActivity declares before these fields are
    // set.
    super(target, source);

    this.target = target;

    View view;
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    // findRequiredView throws if the id is absent, with the quoted text naming the field and
    // method; castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
    target.topbar_right_iv1 = Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
    // Kept so that unbind can remove this listener.
    topbarRightIv1ClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has finished with
    // the previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Topbar ids come from com.cx.xxx.zdjyyyx.R and the rest from com.evtevik.feichangyunke.R,
    // matching the activity's annotations.
    target.rv = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rv, "field 'rv'", LRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_xk, "field 'tv_xk' and method 'onViewClicked'");
    target.tv_xk = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_xk, "field 'tv_xk'", TextView.class);
    tvXkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_kc, "field 'tv_kc' and method 'onViewClicked'");
    target.tv_kc = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_kc, "field 'tv_kc'", TextView.class);
    tvKcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_sj, "field 'tv_sj' and method 'onViewClicked'");
    target.tv_sj = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_sj, "field 'tv_sj'", TextView.class);
    tvSjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_1, "field 'tv1'", TextView.class);
    tv1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // v1 and v2 are plain views with no listener, so they need no cast and no stored reference.
    target.v1 = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.v_1, "field 'v1'");
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_2, "field 'tv2'", TextView.class);
    tv2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.v2 = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.v_2, "field 'v2'");
  }

  @Override
  public void unbind() {
    HistoryZhiBoReportActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_iv1 = null;
    target.rv = null;
    target.llEmpty = null;
    target.tv_xk = null;
    target.tv_kc = null;
    target.tv_sj = null;
    target.tv1 = null;
    target.v1 = null;
    target.tv2 = null;
    target.v2 = null;

    // Clearing the listeners stops the views from holding callbacks that reference the activity.
    topbarRightIv1ClickView.setOnClickListener(null);
    topbarRightIv1ClickView = null;
    tvXkClickView.setOnClickListener(null);
    tvXkClickView = null;
    tvKcClickView.setOnClickListener(null);
    tvKcClickView = null;
    tvSjClickView.setOnClickListener(null);
    tvSjClickView = null;
    tv1ClickView.setOnClickListener(null);
    tv1ClickView = null;
    tv2ClickView.setOnClickListener(null);
    tv2ClickView = null;

    // The base class releases its own bindings last, after this class's fields are cleared.
    super.unbind();
  }
}
