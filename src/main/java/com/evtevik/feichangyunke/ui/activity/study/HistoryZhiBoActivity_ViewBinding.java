/*
 * Binds the activity's views by id and routes clicks on the search icon and the three filter
 * labels to onViewClicked through ButterKnife's debouncing listeners. The constructor keeps each
 * clickable view so unbind can detach its listener. unbind nulls the activity's view fields and
 * the kept views, then calls the base unbind; a second unbind throws because target is cleared
 * first.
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

public class HistoryZhiBoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HistoryZhiBoActivity target;

  private View topbarRightIv1View;

  private View tvXkView;

  private View tvKcView;

  private View tvSjView;

  /**
   * Binds against the window's decor view, so each id is searched for in the whole activity
   * layout.
   */
  public HistoryZhiBoActivity_ViewBinding(HistoryZhiBoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryZhiBoActivity_ViewBinding(final HistoryZhiBoActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    View view;
    // The view is both a field and a click target, so it is looked up once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
    target.topbar_right_iv1 = Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
    // Kept so unbind can remove this listener.
    topbarRightIv1View = view;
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
    tvXkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_kc, "field 'tv_kc' and method 'onViewClicked'");
    target.tv_kc = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_kc, "field 'tv_kc'", TextView.class);
    tvKcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_sj, "field 'tv_sj' and method 'onViewClicked'");
    target.tv_sj = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_sj, "field 'tv_sj'", TextView.class);
    tvSjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryZhiBoActivity target = this.target;
    // target doubles as the bound flag, so this rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_iv1 = null;
    target.rv = null;
    target.llEmpty = null;
    target.tv_xk = null;
    target.tv_kc = null;
    target.tv_sj = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    topbarRightIv1View.setOnClickListener(null);
    topbarRightIv1View = null;
    tvXkView.setOnClickListener(null);
    tvXkView = null;
    tvKcView.setOnClickListener(null);
    tvKcView = null;
    tvSjView.setOnClickListener(null);
    tvSjView = null;

    // The base unbind runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
