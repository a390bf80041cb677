/*
 * Connects a HelpCenterActivity's fields to the views in its layout and sends clicks on the top
 * bar's right icon to the activity's onViewClicked, then undoes both on unbind. The constructor
 * looks up each required view under the given root and keeps the clicked view, so unbind can
 * detach the listener later. unbind clears the target first, so a second call throws instead of
 * touching the activity again.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class HelpCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HelpCenterActivity target;

  /**
   * Holds the icon view whose listener this binding set, so unbind can remove that listener and
   * then drop the reference.
   */
  private View view7f0a039b;

  @UiThread
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    // With no root given, lookups search the activity window's decor view, so the layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    // The spinner and list ids come from the app package's R class, while the top bar ids come
    // from the other imported R.
    target.spinner_type = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.spinner_type, "field 'spinner_type'", Spinner.class);
    target.rv = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
    target.topbar_right_iv1 = Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
    view7f0a039b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HelpCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.spinner_type = null;
    target.rv = null;
    target.topbar_right_iv1 = null;

    // Removing the listener stops the view from calling back into an activity whose fields have
    // just been nulled.
    view7f0a039b.setOnClickListener(null);
    view7f0a039b = null;

    super.unbind();
  }
}
