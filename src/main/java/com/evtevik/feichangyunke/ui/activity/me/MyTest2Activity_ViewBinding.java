/*
 * Connects `MyTest2Activity`'s annotated fields to views found in a source view, and sends clicks
 * on the right-hand top-bar text, the period label and the subject label to `onViewClicked`.
 * `unbind` reverses this so the views no longer hold the activity.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class MyTest2Activity_ViewBinding extends BaseActivity_ViewBinding {
  private MyTest2Activity target;

  private View topbarRightTextView;

  private View tvPeriodView;

  private View tvSubjectView;

  public MyTest2Activity_ViewBinding(MyTest2Activity target) {
    // Searches the activity's window decor view, which holds the full content layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyTest2Activity_ViewBinding(final MyTest2Activity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    // `findRequiredView` throws if the id is missing. The quoted text names the field and method
    // in that error.
    View view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
    target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    // The view is kept so `unbind` can detach its listener.
    topbarRightTextView = view;
    // Butter Knife's debouncing listener drops repeat clicks that come in quick succession before
    // forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_period, "field 'tvPeriod' and method 'onViewClicked'");
    target.tvPeriod = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_period, "field 'tvPeriod'", TextView.class);
    tvPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_subject, "field 'tvSubject' and method 'onViewClicked'");
    target.tvSubject = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_subject, "field 'tvSubject'", TextView.class);
    tvSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyTest2Activity target = this.target;
    // A second call to `unbind` fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_text = null;
    target.recyclerView = null;
    target.tvPeriod = null;
    target.tvSubject = null;

    // Removing the listeners drops the views' references to the activity.
    topbarRightTextView.setOnClickListener(null);
    topbarRightTextView = null;
    tvPeriodView.setOnClickListener(null);
    tvPeriodView = null;
    tvSubjectView.setOnClickListener(null);
    tvSubjectView = null;

    // Base-class bindings are cleared last, after this class's own.
    super.unbind();
  }
}
