/*
 * Binds BindKSActivity's topbarTitle to the topbar_title view under the given root, which is the
 * window decor view by default. unbind clears that field again, and calling unbind a second time
 * throws IllegalStateException because target is already null.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class BindKSActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BindKSActivity target;

  public BindKSActivity_ViewBinding(BindKSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindKSActivity_ViewBinding(BindKSActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BindKSActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;

    super.unbind();
  }
}
