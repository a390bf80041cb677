/*
 * Generated view binding that assigns all ten of TJReportActivity's view fields from the layout
 * and sets no click listeners. Each lookup throws if its id is missing or the view has a different
 * type. So a layout change that drops or retypes one of these ids fails as soon as the binding is
 * built. unbind sets every field back to null.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class TJReportActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TJReportActivity target;

  public TJReportActivity_ViewBinding(TJReportActivity target) {
    // Given only the activity, the binding searches for views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TJReportActivity_ViewBinding(TJReportActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    // rv_1 and rv_2 later receive the good-list and bad-list adapters, and rv_subject receives the
    // subject strip.
    target.rv_1 = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rv_1, "field 'rv_1'", RecyclerView.class);
    target.rv_2 = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rv_2, "field 'rv_2'", RecyclerView.class);
    target.rv_subject = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rv_subject, "field 'rv_subject'", RecyclerView.class);
    target.pb1 = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.pb1, "field 'pb1'", BGAProgressBar.class);
    // The field pb2 is bound to the layout id pb_2, so a rename has to keep the field, the id and
    // the activity's annotation in step.
    target.pb2 = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.pb_2, "field 'pb2'", BGAProgressBar.class);
    target.tv_score = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_zs_count = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_zs_count, "field 'tv_zs_count'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_2, "field 'tv_2'", TextView.class);
  }

  @Override
  public void unbind() {
    TJReportActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.rv_1 = null;
    target.rv_2 = null;
    target.rv_subject = null;
    target.pb1 = null;
    target.pb2 = null;
    target.tv_score = null;
    target.tv_zs_count = null;
    target.tv_1 = null;
    target.tv_2 = null;

    super.unbind();
  }
}
