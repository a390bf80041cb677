/*
 * Binds FinishInClassActivity's title, pager, two tab headers, their indicator views and a layout
 * from a root view. It also attaches debounced click listeners to both headers, each forwarding to
 * the activity's onViewClicked. The header views are kept in this object's own fields so that
 * unbind can detach their listeners after the activity's fields are nulled. Unbind can run only
 * once; a second call throws.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class FinishInClassActivity_ViewBinding extends BaseActivity_ViewBinding {

  private FinishInClassActivity target;

  /**
   * Separate references to the clicked views, because target.tv1 and target.tv2 are cleared before
   * the listeners are removed.
   */
  private View tv1View;
  private View tv2View;

  public FinishInClassActivity_ViewBinding(FinishInClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FinishInClassActivity_ViewBinding(FinishInClassActivity target, View source) {
    super(target, source);

    this.target = target;

    // The title id comes from com.cx.xxx.zdjyyyx.R and the other ids from
    // com.evtevik.feichangyunke.R, matching the activity's @BindView annotations.
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.vp, "field 'viewPager'", ViewPager.class);
    View view;
    // The view is found once and reused for both the typed field and the listener; the description
    // names both so a missing view reports which binding needed it.
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_1, "field 'tv1'", TextView.class);
    tv1View = view;
    // The debouncing base class drops clicks that arrive too close together, then calls doClick,
    // which hands the clicked view to onViewClicked so it can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.v1 = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.v_1, "field 'v1'");
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_2, "field 'tv2'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.v2 = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.v_2, "field 'v2'");
    target.ll1 = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.ll_1, "field 'll1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FinishInClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.viewPager = null;
    target.tv1 = null;
    target.v1 = null;
    target.tv2 = null;
    target.v2 = null;
    target.ll1 = null;

    // Listeners are set to null so the views stop referring to the binding and the activity; the
    // saved references are then dropped.
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;

    super.unbind();
  }
}
