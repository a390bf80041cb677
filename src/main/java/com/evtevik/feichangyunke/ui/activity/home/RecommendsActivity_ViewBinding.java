/*
 * Binds the title, the grid and the empty view of RecommendsActivity by id, and nulls them on
 * unbind. A second unbind throws. The single-argument constructor looks them up in the window's
 * decor view.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class RecommendsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RecommendsActivity target;

  public RecommendsActivity_ViewBinding(RecommendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecommendsActivity_ViewBinding(RecommendsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    // The grid and empty-view ids come from the app's own R class, unlike the title id.
    target.mlistview = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rv, "field 'mlistview'", LRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecommendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.mlistview = null;
    target.llEmpty = null;

    super.unbind();
  }
}
