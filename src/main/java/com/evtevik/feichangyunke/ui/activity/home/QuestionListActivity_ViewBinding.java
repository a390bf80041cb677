/*
 * Looks up each bound view by id in the source view, stores it in the matching
 * QuestionListActivity field, and sends top-bar icon taps to onViewClicked through a debouncing
 * listener. unbind reverses this. It nulls every field, detaches the listener and then clears the
 * base class bindings. A second call throws IllegalStateException because target is already null.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class QuestionListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QuestionListActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity field is cleared.
   */
  private View topbarRightIv1View;

  public QuestionListActivity_ViewBinding(QuestionListActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionListActivity_ViewBinding(final QuestionListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is missing from source, naming the field in its
    // message.
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
    target.topbar_right_iv1 = Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
    topbarRightIv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_qustype = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_qustype, "field 'tv_qustype'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_count, "field 'tv_count'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.vp, "field 'viewPager'", ViewPager.class);
    target.ll = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuestionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_iv1 = null;
    target.tv_qustype = null;
    target.tv_count = null;
    target.viewPager = null;
    target.ll = null;

    topbarRightIv1View.setOnClickListener(null);
    topbarRightIv1View = null;

    super.unbind();
  }
}
