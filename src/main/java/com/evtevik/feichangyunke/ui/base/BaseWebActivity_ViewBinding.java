/*
 * Binds BaseWebActivity's toolbar, BrowserLayout2 and top-bar right text from the given root, or
 * from the window's decor view by default. Debounced clicks on that text are forwarded to
 * onViewClicked. Every lookup is required and throws when its id is absent, so binding must follow
 * setting the content view; unbind undoes it once.
 */
package com.evtevik.feichangyunke.ui.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.weight.BrowserLayout2;

public class BaseWebActivity_ViewBinding implements Unbinder {
  private BaseWebActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View view2131362717;

  @UiThread
  public BaseWebActivity_ViewBinding(BaseWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseWebActivity_ViewBinding(final BaseWebActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolBar'", Toolbar.class);
    // The view under common_web_browser_layout must be a BrowserLayout2, or the typed lookup
    // throws.
    target.mBrowserLayout = Utils.findRequiredViewAsType(source, R.id.common_web_browser_layout, "field 'mBrowserLayout'", BrowserLayout2.class);
    view = Utils.findRequiredView(source, com.cx.xxx.zdjyyyx.R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
    target.topbar_right_text = Utils.castView(view, com.cx.xxx.zdjyyyx.R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    view2131362717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseWebActivity target = this.target;
    // A second unbind throws because target was already nulled. The fields are cleared and the
    // listener removed so the views stop referring back to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mBrowserLayout = null;
    target.topbar_right_text = null;

    view2131362717.setOnClickListener(null);
    view2131362717 = null;
  }
}
