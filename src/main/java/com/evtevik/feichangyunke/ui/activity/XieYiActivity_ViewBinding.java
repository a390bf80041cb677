/*
 * Looks up the title text view, the agreement text view and the web view under a root view and
 * stores them in the matching XieYiActivity fields; unbind nulls them again. The one-argument
 * constructor uses the activity window's decor view as that root. The title id comes from
 * com.cx.xxx.zdjyyyx.R and the other two from com.evtevik.feichangyunke.R. Unbind works once: it
 * clears target first, so a second call throws IllegalStateException.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class XieYiActivity_ViewBinding extends BaseActivity_ViewBinding {

  private XieYiActivity target;

  public XieYiActivity_ViewBinding(XieYiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XieYiActivity_ViewBinding(XieYiActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.tvXy = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_xy, "field 'tvXy'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.web, "field 'web'", WebView.class);
  }

  @Override
  public void unbind() {
    XieYiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.tvXy = null;
    target.web = null;

    super.unbind();
  }
}
