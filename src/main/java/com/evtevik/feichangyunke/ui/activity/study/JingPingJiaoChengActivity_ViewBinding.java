/*
 * Connects JingPingJiaoChengActivity's title, list and empty view fields to the views in its
 * layout, and clears them again on unbind. unbind can run only once.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class JingPingJiaoChengActivity_ViewBinding extends BaseActivity_ViewBinding {
  private JingPingJiaoChengActivity target;

  @UiThread
  public JingPingJiaoChengActivity_ViewBinding(JingPingJiaoChengActivity target) {
    // Looks views up from the window's decor view, which requires the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JingPingJiaoChengActivity_ViewBinding(JingPingJiaoChengActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.mlistview = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mlistview'", LRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JingPingJiaoChengActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.mlistview = null;
    target.llEmpty = null;

    super.unbind();
  }
}
