/*
 * Injects TestActivity's web field with the WebView of id web, looked up in the window's decor
 * view unless another root is given. unbind clears the field before the base binding unbinds, and
 * may run once only: a second call throws IllegalStateException.
 */
package com.cx.xxx.zdjyyyx.ui.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.cx.xxx.zdjyyyx.ui.base.BaseActivity_ViewBinding;
import com.tencent.smtt.sdk.WebView;

public class TestActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TestActivity target;

  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity_ViewBinding(TestActivity target, View source) {
    super(target, source);

    this.target = target;

    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;

    super.unbind();
  }
}
