/*
 * Connects the record detail screen's toolbar, browser layout, right-side text and two right-side
 * icons to the activity's fields. Clicks on both icons go to onViewClicked, which tells them apart
 * by view id. Ids come from two R classes, one for the toolbar and browser and one for the top-bar
 * views, so both layouts' resources must define the ids used. unbind nulls every field, detaches
 * both listeners and releases the base class's bindings, and it may be called only once.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;
import com.evtevik.feichangyunke.ui.weight.BrowserLayout2;

public class CzjlDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CzjlDetailActivity target;

  private View topbarRightIv1View;
  private View topbarRightIv2View;

  public CzjlDetailActivity_ViewBinding(CzjlDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CzjlDetailActivity_ViewBinding(final CzjlDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // The toolbar and browser layout are fields only and take no listener.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolBar'", Toolbar.class);
    target.mBrowserLayout = Utils.findRequiredViewAsType(source, R.id.common_web_browser_layout, "field 'mBrowserLayout'", BrowserLayout2.class);
    // topbar_right_text is bound as a field but gets no click handler.
    target.topbar_right_text = Utils.findRequiredViewAsType(source, com.cx.xxx.zdjyyyx.R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    View view;
    // Each icon is both a field and a click target. It is found once, cast to ImageView for the
    // field, and kept untyped so that unbind can detach its listener.
    view = Utils.findRequiredView(source, com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
    target.topbar_right_iv1 = Utils.castView(view, com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
    topbarRightIv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.cx.xxx.zdjyyyx.R.id.topbar_right_iv2, "field 'topbar_right_iv2' and method 'onViewClicked'");
    target.topbar_right_iv2 = Utils.castView(view, com.cx.xxx.zdjyyyx.R.id.topbar_right_iv2, "field 'topbar_right_iv2'", ImageView.class);
    topbarRightIv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CzjlDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's references are nulled before the listeners are removed.
    target.mToolBar = null;
    target.mBrowserLayout = null;
    target.topbar_right_text = null;
    target.topbar_right_iv1 = null;
    target.topbar_right_iv2 = null;

    topbarRightIv1View.setOnClickListener(null);
    topbarRightIv1View = null;
    topbarRightIv2View.setOnClickListener(null);
    topbarRightIv2View = null;

    // The base class's bindings are released after this class's own.
    super.unbind();
  }
}
