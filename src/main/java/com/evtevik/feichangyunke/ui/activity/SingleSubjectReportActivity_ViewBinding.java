/*
 * Finds the title TextView and the two report RecyclerViews in a root view and assigns them to
 * SingleSubjectReportActivity's fields. unbind clears them and then hands over to the base
 * binding. The title id comes from a different R class than the two list ids. Each lookup
 * therefore depends on the inflated layout holding a view with that id.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class SingleSubjectReportActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SingleSubjectReportActivity target;

  public SingleSubjectReportActivity_ViewBinding(SingleSubjectReportActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SingleSubjectReportActivity_ViewBinding(SingleSubjectReportActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.rv_1 = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rv_1, "field 'rv_1'", RecyclerView.class);
    target.rv_2 = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rv_2, "field 'rv_2'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SingleSubjectReportActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.rv_1 = null;
    target.rv_2 = null;

    super.unbind();
  }
}
