/*
 * Assigns the activity's title, list and empty-text views from the given root view, and nulls them
 * again on unbind.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class PrimaryPagerDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PrimaryPagerDetailActivity target;

  public PrimaryPagerDetailActivity_ViewBinding(PrimaryPagerDetailActivity target) {
    // When no root is passed, the window's decor view is searched, so views anywhere in the
    // activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public PrimaryPagerDetailActivity_ViewBinding(PrimaryPagerDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, naming
    // the field in the message.
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rv, "field 'rv'", LRecyclerView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_1, "field 'tv_1'", TextView.class);
  }

  @Override
  public void unbind() {
    PrimaryPagerDetailActivity target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.rv = null;
    target.tv_1 = null;

    super.unbind();
  }
}
