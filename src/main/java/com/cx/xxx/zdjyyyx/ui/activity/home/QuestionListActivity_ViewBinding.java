/*
 * Connects QuestionListActivity's annotated fields to views found by id under a source view. It
 * also gives the top-bar icon a debounced click listener that forwards to onViewClicked, and keeps
 * that view so unbind can detach the listener. unbind clears all six fields and the listener. A
 * second unbind call throws.
 */
package com.cx.xxx.zdjyyyx.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.cx.xxx.zdjyyyx.ui.base.BaseActivity_ViewBinding;

public class QuestionListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QuestionListActivity target;

  private View view7f0a028b;

  public QuestionListActivity_ViewBinding(QuestionListActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionListActivity_ViewBinding(QuestionListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    View view;
    // This one view serves as both the icon field and the click target, so it is looked up once,
    // then cast and kept.
    view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
    target.topbar_right_iv1 = Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
    view7f0a028b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_qustype = Utils.findRequiredViewAsType(source, R.id.tv_qustype, "field 'tv_qustype'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuestionListActivity target = this.target;
    // target is set to null below, so it doubles as the guard against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_iv1 = null;
    target.tv_qustype = null;
    target.tv_count = null;
    target.viewPager = null;
    target.ll = null;

    // The listener refers to target, so it is removed here before the stored view reference is
    // dropped.
    view7f0a028b.setOnClickListener(null);
    view7f0a028b = null;

    super.unbind();
  }
}
