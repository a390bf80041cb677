/*
 * Binds HistoryWorkActivity's views from a root view and routes clicks on the date icon, tv_xk,
 * tv_kc and tv_sj to its single onViewClicked method. The one-argument constructor uses the
 * activity window's decor view as that root. Each clickable view is kept in a field so unbind can
 * detach its listener later. unbind clears target first, so it can run only once.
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

public class HistoryWorkActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HistoryWorkActivity target;

  /**
   * Kept only so unbind can remove the click listeners it installed.
   */
  private View topbarRightIv1Click;
  private View tvXkClick;
  private View tvKcClick;
  private View tvSjClick;

  public HistoryWorkActivity_ViewBinding(HistoryWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryWorkActivity_ViewBinding(final HistoryWorkActivity target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups fail at bind time if a view is missing or has the wrong type, rather than
    // leaving a null field.
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
    target.topbar_right_iv1 = Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
    topbarRightIv1Click = view;
    // ButterKnife's debouncing listener drops a second click arriving before the first is handled,
    // so one quick double tap cannot open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rv, "field 'rv'", LRecyclerView.class);
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_xk, "field 'tvXk' and method 'onViewClicked'");
    target.tvXk = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_xk, "field 'tvXk'", TextView.class);
    tvXkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_kc, "field 'tvKc' and method 'onViewClicked'");
    target.tvKc = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_kc, "field 'tvKc'", TextView.class);
    tvKcClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_sj, "field 'tv_sj' and method 'onViewClicked'");
    target.tv_sj = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_sj, "field 'tv_sj'", TextView.class);
    tvSjClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a second unbind call reaches the throw above.
    this.target = null;

    // The activity's view fields are nulled so it no longer holds the views after unbind.
    target.topbarTitle = null;
    target.topbar_right_iv1 = null;
    target.rv = null;
    target.tvXk = null;
    target.tvKc = null;
    target.llEmpty = null;
    target.tv_sj = null;

    topbarRightIv1Click.setOnClickListener(null);
    topbarRightIv1Click = null;
    tvXkClick.setOnClickListener(null);
    tvXkClick = null;
    tvKcClick.setOnClickListener(null);
    tvKcClick = null;
    tvSjClick.setOnClickListener(null);
    tvSjClick = null;

    // The base binding is released last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
