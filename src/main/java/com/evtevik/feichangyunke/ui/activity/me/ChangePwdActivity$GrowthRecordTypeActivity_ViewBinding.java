/*
 * Binds the nested GrowthRecordTypeActivity inside ChangePwdActivity. Its title, right toolbar
 * text and recyclerView are looked up under the given root, which is the window decor view by
 * default. The right toolbar text is both a field and a debounced click source for onViewClicked,
 * which confirms the chosen record type. unbind clears the three fields, detaches that listener
 * and throws if called twice.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class ChangePwdActivity$GrowthRecordTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangePwdActivity.GrowthRecordTypeActivity target;

  private View topbarRightTextView;

  public ChangePwdActivity$GrowthRecordTypeActivity_ViewBinding(
      ChangePwdActivity.GrowthRecordTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePwdActivity$GrowthRecordTypeActivity_ViewBinding(
      final ChangePwdActivity.GrowthRecordTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    // The view is looked up once as a plain View so the same instance can be cast into the field
    // and also kept for removing its listener in unbind.
    view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
    target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    topbarRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChangePwdActivity.GrowthRecordTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_text = null;
    target.recyclerView = null;

    topbarRightTextView.setOnClickListener(null);
    topbarRightTextView = null;

    super.unbind();
  }
}
