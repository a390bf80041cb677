/*
 * Binds ZSCGDetailActivity's top bar and question-pager views by id and sends clicks on the
 * top-right icon to its onViewClicked. The constructor fills the activity's fields from the given
 * root and throws if a required view is absent or has the wrong type. unbind clears those fields,
 * removes the one listener and then releases the base binding. It may run only once.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;
import com.evtevik.feichangyunke.ui.weight.NoScrollViewPager;

public class ZSCGDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ZSCGDetailActivity target;

  private View topbarRightIv1View;

  public ZSCGDetailActivity_ViewBinding(ZSCGDetailActivity target) {
    // The decor view is the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ZSCGDetailActivity_ViewBinding(final ZSCGDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.topbar_right_text = Utils.findRequiredViewAsType(source, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    View view;
    // The icon view is kept so unbind can remove its listener. The debouncing listener lets a
    // quick double tap through only once.
    view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
    target.topbar_right_iv1 = Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
    topbarRightIv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These ids come from the app's own R class, while the top-bar ids above use the imported one.
    target.tv_qustype = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_qustype, "field 'tv_qustype'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_count, "field 'tv_count'", TextView.class);
    // The vp view must be a NoScrollViewPager, since the activity calls setNoScroll on this field.
    target.viewPager = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.vp, "field 'viewPager'", NoScrollViewPager.class);
    target.ll = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZSCGDetailActivity target = this.target;
    // target doubles as the bound flag, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_text = null;
    target.topbar_right_iv1 = null;
    target.tv_qustype = null;
    target.tv_count = null;
    target.viewPager = null;
    target.ll = null;

    topbarRightIv1View.setOnClickListener(null);
    topbarRightIv1View = null;

    super.unbind();
  }
}
