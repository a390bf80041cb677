/*
 * Binds SchoolActivity's image, text, login and background views from a root view into the
 * activity's fields. It also sends taps on the login view to the activity's onClick through a
 * debouncing listener. A constructor must run before those fields are used. unbind clears each
 * field and the listener once, then lets the base binding clear its own.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class SchoolActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SchoolActivity target;

  /**
   * Holds the login view so that unbind can still detach its click listener after the target's
   * field is nulled.
   */
  private View view7f0a0244;

  public SchoolActivity_ViewBinding(SchoolActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SchoolActivity_ViewBinding(final SchoolActivity target, View source) {
    super(target, source);

    this.target = target;

    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    View view;
    // One lookup serves both as the login field and as the source of click events.
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    view7f0a0244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SchoolActivity target = this.target;
    // The target is nulled on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.tv_1 = null;
    target.login = null;
    target.rl_bg = null;

    view7f0a0244.setOnClickListener(null);
    view7f0a0244 = null;

    super.unbind();
  }
}
