/*
 * Binds ExamHistoryScheduleActivity's views for ButterKnife. The constructor looks up each
 * required view under a source view, stores it in the activity's fields and gives the four
 * clickable views debouncing listeners that forward to onViewClicked. unbind reverses this: it
 * clears the fields and listeners and may run only once.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class ExamHistoryScheduleActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ExamHistoryScheduleActivity target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners.
   */
  private View topbarRightIv1View;

  private View tvXkView;

  private View tvKcView;

  private View tvSjView;

  public ExamHistoryScheduleActivity_ViewBinding(ExamHistoryScheduleActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ExamHistoryScheduleActivity_ViewBinding(final ExamHistoryScheduleActivity target,
      View source) {
    // The base binding fills the inherited fields first.
    super(target, source);

    this.target = target;

    View view;
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
    target.topbar_right_iv1 = Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
    topbarRightIv1View = view;
    // The debouncing listener drops a click that arrives while another is still being handled, so
    // a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rv, "field 'rv'", LRecyclerView.class);
    target.rl_tag = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rl_tag, "field 'rl_tag'", RelativeLayout.class);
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
    ExamHistoryScheduleActivity target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_iv1 = null;
    target.rv = null;
    target.rl_tag = null;
    target.llEmpty = null;
    target.tv_xk = null;
    target.tv_kc = null;
    target.tv_sj = null;

    // Clearing the listeners drops their reference to the activity held by each view.
    topbarRightIv1View.setOnClickListener(null);
    topbarRightIv1View = null;
    tvXkView.setOnClickListener(null);
    tvXkView = null;
    tvKcView.setOnClickListener(null);
    tvKcView = null;
    tvSjView.setOnClickListener(null);
    tvSjView = null;

    // The base fields are cleared last, after this class's own.
    super.unbind();
  }
}
