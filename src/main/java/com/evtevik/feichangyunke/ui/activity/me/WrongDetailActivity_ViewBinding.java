/*
 * Connects WrongDetailActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view under the source view and fails if a required one is missing. It routes
 * clicks on the two top-bar icons and the study button to onViewClicked through a debouncing
 * listener. It keeps those three views so that unbind can detach their listeners; unbind clears
 * the activity's fields and may run only once.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;
import com.evtevik.feichangyunke.ui.weight.LollipopFixedWebView;

public class WrongDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * This is null after unbind, which is how a second unbind is detected.
   */
  private WrongDetailActivity target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View topbarRightIv1View;
  private View topbarRightIv2View;
  private View btnStudyView;

  public WrongDetailActivity_ViewBinding(WrongDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public WrongDetailActivity_ViewBinding(final WrongDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // The top-bar views resolve their ids through the imported R class, while the content views
    // below use the app's own R class; both sets must exist in the inflated layout.
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
    target.topbar_right_iv1 = Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
    topbarRightIv1View = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // processed, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.topbar_right_iv2, "field 'topbar_right_iv2' and method 'onViewClicked'");
    target.topbar_right_iv2 = Utils.castView(view, R.id.topbar_right_iv2, "field 'topbar_right_iv2'", ImageView.class);
    topbarRightIv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvQues = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_ques, "field 'tvQues'", LollipopFixedWebView.class);
    target.tvMyans = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_myans, "field 'tvMyans'", TextView.class);
    target.tvResolve = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_resolve, "field 'tvResolve'", TextView.class);
    target.tvAns = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_ans, "field 'tvAns'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.root_ll = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.root_ll, "field 'root_ll'", LinearLayout.class);
    target.rvChoose = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rv_choose, "field 'rvChoose'", RecyclerView.class);
    // The study button has no field; only its click listener is bound.
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.btn_study, "method 'onViewClicked'");
    btnStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WrongDetailActivity target = this.target;
    // A second unbind throws instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_iv1 = null;
    target.topbar_right_iv2 = null;
    target.tvQues = null;
    target.tvMyans = null;
    target.tvResolve = null;
    target.tvAns = null;
    target.iv_img = null;
    target.root_ll = null;
    target.rvChoose = null;

    // Listeners are detached through the stored views before those references are cleared.
    topbarRightIv1View.setOnClickListener(null);
    topbarRightIv1View = null;
    topbarRightIv2View.setOnClickListener(null);
    topbarRightIv2View = null;
    btnStudyView.setOnClickListener(null);
    btnStudyView = null;

    // The base class's bindings are cleared last.
    super.unbind();
  }
}
