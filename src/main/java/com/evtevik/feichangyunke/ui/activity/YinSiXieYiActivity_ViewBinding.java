/*
 * Looks up the title, agreement text and web view under a root view and assigns them to
 * YinSiXieYiActivity's fields; the web view goes into the field named webView. The single-argument
 * constructor takes the window's decor view as that root. Unbind clears target before it clears
 * the fields, so calling it a second time throws IllegalStateException.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class YinSiXieYiActivity_ViewBinding extends BaseActivity_ViewBinding {

  private YinSiXieYiActivity target;

  public YinSiXieYiActivity_ViewBinding(YinSiXieYiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YinSiXieYiActivity_ViewBinding(YinSiXieYiActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.tvXy = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_xy, "field 'tvXy'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.web, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    YinSiXieYiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.tvXy = null;
    target.webView = null;

    super.unbind();
  }
}
