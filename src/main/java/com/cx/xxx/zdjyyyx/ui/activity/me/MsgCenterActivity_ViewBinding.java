/*
 * Looks up the three required views of MsgCenterActivity and stores them in its fields, and unbind
 * clears them again. No click listeners are attached, so unbinding only nulls fields before the
 * base class unbinds.
 */
package com.cx.xxx.zdjyyyx.ui.activity.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.cx.xxx.zdjyyyx.ui.base.BaseActivity_ViewBinding;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class MsgCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MsgCenterActivity target;

  public MsgCenterActivity_ViewBinding(MsgCenterActivity target) {
    // With no source view given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MsgCenterActivity_ViewBinding(MsgCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", LRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MsgCenterActivity target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.rv = null;
    target.llEmpty = null;

    super.unbind();
  }
}
