/*
 * Connects a WrongScreeningActivity to its layout. The constructor finds each required view under
 * the root view and assigns it to the activity's fields. It gives the top-bar confirm text and the
 * three tab labels debounced click listeners that forward to onViewClicked. References to those
 * four clickable views are kept here so that unbind() can detach their listeners; unbind() clears
 * the activity's fields and may run only once.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class WrongScreeningActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * unbind() sets this to null, and a null value marks the bindings as already cleared.
   */
  private WrongScreeningActivity target;

  private View topbarRightTextClick;

  private View tv1Click;

  private View tv2Click;

  private View tv3Click;

  public WrongScreeningActivity_ViewBinding(WrongScreeningActivity target) {
    // Binds against the window's decor view, which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public WrongScreeningActivity_ViewBinding(final WrongScreeningActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    View view;
    // Each lookup throws if its id is missing from the activity's layout, so every id bound here
    // must exist there or the screen fails while binding.
    view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
    target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    topbarRightTextClick = view;
    // The listener is debounced, so a rapid second tap is dropped before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.vp, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_1, "field 'tv1'", TextView.class);
    tv1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.v1 = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.v_1, "field 'v1'");
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_2, "field 'tv2'", TextView.class);
    tv2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.v2 = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.v_2, "field 'v2'");
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_3, "field 'tv3'", TextView.class);
    tv3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.v3 = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.v_3, "field 'v3'");
  }

  @Override
  public void unbind() {
    WrongScreeningActivity target = this.target;
    // Read into a local first because the field is cleared next; a second unbind() call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_text = null;
    target.viewPager = null;
    target.tv1 = null;
    target.v1 = null;
    target.tv2 = null;
    target.v2 = null;
    target.tv3 = null;
    target.v3 = null;

    // Detaching the listeners drops the references from the views back to the activity that each
    // listener captured.
    topbarRightTextClick.setOnClickListener(null);
    topbarRightTextClick = null;
    tv1Click.setOnClickListener(null);
    tv1Click = null;
    tv2Click.setOnClickListener(null);
    tv2Click = null;
    tv3Click.setOnClickListener(null);
    tv3Click = null;

    super.unbind();
  }
}
