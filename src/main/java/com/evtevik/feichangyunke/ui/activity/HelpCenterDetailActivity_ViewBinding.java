/*
 * Binds the help detail activity's three view fields to views found by id, and clears them again
 * on unbind. The one-argument constructor searches the activity window's decor view; the
 * two-argument one takes any root view. topbar_title comes from a different R class than the other
 * two ids.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;
import com.evtevik.feichangyunke.ui.weight.LollipopFixedWebView;

public class HelpCenterDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HelpCenterDetailActivity target;

  public HelpCenterDetailActivity_ViewBinding(HelpCenterDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpCenterDetailActivity_ViewBinding(HelpCenterDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has the wrong type; the quoted
    // field name is used in that error.
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_body = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_body, "field 'tv_body'", LollipopFixedWebView.class);
  }

  @Override
  public void unbind() {
    HelpCenterDetailActivity target = this.target;
    // Unbinding works only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.tv_title = null;
    target.tv_body = null;

    // The three view fields are cleared before the base class unbinds.
    super.unbind();
  }
}
