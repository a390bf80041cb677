/*
 * Binds MyZYActivity's title, right-hand text and ViewPager fields to views found by id. It
 * attaches a debounced listener that forwards taps on the right-hand text to onViewClicked, and
 * unbind reverses all of this, throwing if it is called a second time.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class MyZYActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyZYActivity target;

  private View topbarRightTextView;

  public MyZYActivity_ViewBinding(MyZYActivity target) {
    // Searches the whole window decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyZYActivity_ViewBinding(final MyZYActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    View view;
    target.topbar_right_text = Utils.castView(view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'"), R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    topbarRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.vp, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyZYActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_text = null;
    target.viewPager = null;

    // The stored view lets unbind detach its listener, which drops the listener's reference to the
    // activity before the base binder is unbound.
    topbarRightTextView.setOnClickListener(null);
    topbarRightTextView = null;

    super.unbind();
  }
}
