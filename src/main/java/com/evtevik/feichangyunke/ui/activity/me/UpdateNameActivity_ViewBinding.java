/*
 * Connects UpdateNameActivity's annotated fields and its click handler to the views of its layout.
 * The constructor looks up each required view under the source view and stores it on the target.
 * It also gives the top-bar text and the iv_colse view debouncing click listeners that forward to
 * onViewClicked. unbind undoes all of this and can run only once.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class UpdateNameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UpdateNameActivity target;

  private View topbar_right_text;

  private View iv_colse;

  public UpdateNameActivity_ViewBinding(UpdateNameActivity target) {
    // With no explicit source, views are searched under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateNameActivity_ViewBinding(final UpdateNameActivity target, View source) {
    super(target, source);

    this.target = target;

    // The top-bar ids come from com.cx.xxx.zdjyyyx.R, and et_name and iv_colse come from
    // com.evtevik.feichangyunke.R, matching the ids named in the activity's annotations.
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
    target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    // The raw view is kept so unbind can remove its listener after the target field has been
    // cleared.
    topbar_right_text = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.iv_colse, "method 'onViewClicked'");
    iv_colse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateNameActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_text = null;
    target.etName = null;

    topbar_right_text.setOnClickListener(null);
    topbar_right_text = null;
    iv_colse.setOnClickListener(null);
    iv_colse = null;

    super.unbind();
  }
}
