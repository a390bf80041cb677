/*
 * Connects the method-choice screen's title field and sends clicks on both option views to the
 * activity's onViewClicked. unbind clears the field, detaches both listeners and then releases the
 * base class's bindings.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class ChoosePwdTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChoosePwdTypeActivity target;

  private View tv1View;
  private View tv2View;

  public ChoosePwdTypeActivity_ViewBinding(ChoosePwdTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoosePwdTypeActivity_ViewBinding(final ChoosePwdTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    View view;
    // tv_1 and tv_2 only take clicks and have no field in the activity. The views are kept so that
    // unbind can set their listeners back to null.
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_1, "method 'onViewClicked'");
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_2, "method 'onViewClicked'");
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChoosePwdTypeActivity target = this.target;
    // Clearing target before the rest of the work makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;

    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;

    super.unbind();
  }
}
