/*
 * Connects PracticeReportActivity to its layout. The constructor looks up each required view by id
 * and assigns it to the activity's fields, attaching debounced click listeners that send three
 * views to onViewClicked. unbind reverses all of this. Each instance binds once in its constructor
 * and may be unbound only once.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class PracticeReportActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PracticeReportActivity target;

  private View topbarRightIv1View;

  private View tvAllView;

  private View tvFailView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public PracticeReportActivity_ViewBinding(PracticeReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PracticeReportActivity_ViewBinding(final PracticeReportActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_score, "field 'tvScore'", TextView.class);
    target.pb1 = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.pb1, "field 'pb1'", BGAProgressBar.class);
    target.pb2 = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.pb_2, "field 'pb2'", BGAProgressBar.class);
    target.tvPjf = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_pjf, "field 'tvPjf'", TextView.class);
    target.rv1 = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rv_1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rv_2, "field 'rv2'", RecyclerView.class);
    target.ll_pjf = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.ll_pjf, "field 'll_pjf'", LinearLayout.class);
    View view;
    // This view is both a bound field and a click target, so it is found once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
    target.topbar_right_iv1 = Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
    topbarRightIv1View = view;
    // The debouncing listener filters rapid repeat taps before forwarding the view to the
    // activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_all, "method 'onViewClicked'");
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_fail, "method 'onViewClicked'");
    tvFailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clearing target first makes a second call throw. It then nulls each field set in the
   * constructor and removes the three listeners so the views stop calling into the activity.
   * Finally it lets the base class release its own bindings.
   */
  @Override
  public void unbind() {
    PracticeReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.tvScore = null;
    target.pb1 = null;
    target.pb2 = null;
    target.tvPjf = null;
    target.rv1 = null;
    target.rv2 = null;
    target.ll_pjf = null;
    target.topbar_right_iv1 = null;

    // The stored views are kept only so their listeners can be removed here.
    topbarRightIv1View.setOnClickListener(null);
    topbarRightIv1View = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvFailView.setOnClickListener(null);
    tvFailView = null;

    super.unbind();
  }
}
