/*
 * Wires ZhiShiChuanGuanActivity's views to its fields after the base class binds its own, looking
 * each one up by id under the given root view and failing at once if a required view is missing or
 * of the wrong type. Three views, topbar_right_iv1, tv_xk and tv_kc, send their clicks through a
 * debouncing listener to the single target.onViewClicked, so that method must tell them apart by
 * view id. The clickable views are kept here so unbind can detach their listeners; unbind may run
 * only once, and it leaves the target's fields null.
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

public class ZhiShiChuanGuanActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private ZhiShiChuanGuanActivity target;

  private View topbarRightIv1Click;

  private View tvXkClick;

  private View tvKcClick;

  /**
   * Binds against the activity's decor view, so the activity's content view must already be set
   * before this runs.
   */
  public ZhiShiChuanGuanActivity_ViewBinding(ZhiShiChuanGuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhiShiChuanGuanActivity_ViewBinding(final ZhiShiChuanGuanActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    // The description string goes into the exception message if the lookup or cast fails, naming
    // the field and the method that needed this view.
    view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
    target.topbar_right_iv1 = Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
    // Kept so unbind can remove the listener, which otherwise holds a reference to target.
    topbarRightIv1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rv, "field 'rv'", LRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_xk, "field 'tv_xk' and method 'onViewClicked'");
    target.tv_xk = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_xk, "field 'tv_xk'", TextView.class);
    tvXkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_kc, "field 'tv_kc' and method 'onViewClicked'");
    target.tv_kc = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_kc, "field 'tv_kc'", TextView.class);
    tvKcClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZhiShiChuanGuanActivity target = this.target;
    // A second unbind fails here instead of clearing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_iv1 = null;
    target.rv = null;
    target.llEmpty = null;
    target.tv_xk = null;
    target.tv_kc = null;

    topbarRightIv1Click.setOnClickListener(null);
    topbarRightIv1Click = null;
    tvXkClick.setOnClickListener(null);
    tvXkClick = null;
    tvKcClick.setOnClickListener(null);
    tvKcClick = null;

    super.unbind();
  }
}
