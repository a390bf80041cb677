/*
 * Binds HistoryKBActivity's views by id and sends clicks on the date icon, the subject label and
 * the course-type label to its onViewClicked method. The constructor looks up each required view
 * and stores it in the activity's field. It keeps its own reference to each of the three clickable
 * views so that unbind can detach their listeners. unbind clears all of these and may run only
 * once.
 */
package com.cx.xxx.zdjyyyx.ui.activity.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.cx.xxx.zdjyyyx.ui.base.BaseActivity_ViewBinding;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class HistoryKBActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HistoryKBActivity target;

  /**
   * These three fields hold the clickable views so that unbind can remove their listeners.
   */
  private View view7f0a028b;

  private View view7f0a0337;

  private View view7f0a02df;

  /**
   * With no root view given, lookups start from the window's decor view.
   */
  public HistoryKBActivity_ViewBinding(HistoryKBActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryKBActivity_ViewBinding(final HistoryKBActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
    target.topbar_right_iv1 = Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
    view7f0a028b = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", LRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_xk, "field 'tv_xk' and method 'onViewClicked'");
    target.tv_xk = Utils.castView(view, R.id.tv_xk, "field 'tv_xk'", TextView.class);
    view7f0a0337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kc, "field 'tv_kc' and method 'onViewClicked'");
    target.tv_kc = Utils.castView(view, R.id.tv_kc, "field 'tv_kc'", TextView.class);
    view7f0a02df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryKBActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_iv1 = null;
    target.rv = null;
    target.llEmpty = null;
    target.tv_xk = null;
    target.tv_kc = null;

    // Removing each listener drops the anonymous listener that refers to the activity.
    view7f0a028b.setOnClickListener(null);
    view7f0a028b = null;
    view7f0a0337.setOnClickListener(null);
    view7f0a0337 = null;
    view7f0a02df.setOnClickListener(null);
    view7f0a02df = null;

    // The base class unbinds only after this class has cleared its own fields.
    super.unbind();
  }
}
