/*
 * Binds TuijianActivity's title TextView from a root view when built and clears it on unbind, then
 * hands over to the base binding. The one-argument constructor uses the window's decor view as the
 * root, so the content view must already be set. Calling unbind a second time throws
 * IllegalStateException, because the target is nulled on the first call.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class TuijianActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TuijianActivity target;

  public TuijianActivity_ViewBinding(TuijianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TuijianActivity_ViewBinding(TuijianActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TuijianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;

    super.unbind();
  }
}
