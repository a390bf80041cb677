/*
 * Binds SubjectChooseActivity's title, confirm text and list to its fields after the base binding
 * runs. The confirm view also gets a debounced listener that calls onViewClicked. unbind clears
 * those fields, detaches that listener, then unbinds the base.
 */
package com.cx.xxx.zdjyyyx.ui.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.cx.xxx.zdjyyyx.ui.base.BaseActivity_ViewBinding;

public class SubjectChooseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SubjectChooseActivity target;

  private View topbarRightTextView;

  public SubjectChooseActivity_ViewBinding(SubjectChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubjectChooseActivity_ViewBinding(final SubjectChooseActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    View view;
    // This view is both a field and a click target, so it is found once, then cast for the field
    // and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
    target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    topbarRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubjectChooseActivity target = this.target;
    // Unbinding twice throws here, because target was already nulled on the first call.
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
