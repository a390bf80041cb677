/*
 * Connects MainActivity to its layout: each required view is found in the source view, cast and
 * stored in the activity's fields. The tab containers and rl_bottom get click listeners that all
 * call onViewClicked, which branches on the view id. unbind undoes this by nulling the fields and
 * detaching the listeners, and it may run only once.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  /**
   * The clicked views are also held here so unbind can remove their listeners after the activity's
   * fields are cleared; rl_bottom has no activity field, so this is its only reference.
   */
  private View rlHomeView;
  private View rlXxView;
  private View rlCpView;
  private View rlMeView;
  private View rlFindView;
  private View rlBottomView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set,
    // because findRequiredView throws when an id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_home, "field 'rlHome' and method 'onViewClicked'");
    target.rlHome = Utils.castView(view, R.id.rl_home, "field 'rlHome'", RelativeLayout.class);
    rlHomeView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_xx is the study tab, index 2 in MainActivity.
    view = Utils.findRequiredView(source, R.id.rl_xx, "field 'rl_xx' and method 'onViewClicked'");
    target.rl_xx = Utils.castView(view, R.id.rl_xx, "field 'rl_xx'", RelativeLayout.class);
    rlXxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cp, "field 'rl_cp' and method 'onViewClicked'");
    target.rl_cp = Utils.castView(view, R.id.rl_cp, "field 'rl_cp'", RelativeLayout.class);
    rlCpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me, "field 'rlMe' and method 'onViewClicked'");
    target.rlMe = Utils.castView(view, R.id.rl_me, "field 'rlMe'", RelativeLayout.class);
    rlMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_find, "field 'rlFind' and method 'onViewClicked'");
    target.rlFind = Utils.castView(view, R.id.rl_find, "field 'rlFind'", RelativeLayout.class);
    rlFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Icons, pager and background container are bound as fields only, with no listeners.
    target.iv_home = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'iv_home'", ImageView.class);
    target.iv_me = Utils.findRequiredViewAsType(source, R.id.iv_me, "field 'iv_me'", ImageView.class);
    target.iv_find = Utils.findRequiredViewAsType(source, R.id.iv_find, "field 'iv_find'", ImageView.class);
    target.iv_study = Utils.findRequiredViewAsType(source, R.id.iv_study, "field 'iv_study'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.ll_tag_bg = Utils.findRequiredViewAsType(source, R.id.ll_tag_bg, "field 'll_tag_bg'", LinearLayout.class);
    // rl_bottom is bound for its click alone; onViewClicked has no case for its id, so the click
    // does nothing.
    view = Utils.findRequiredView(source, R.id.rl_bottom, "method 'onViewClicked'");
    rlBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is nulled before the views are released, so a second unbind finds null and throws
    // instead of clearing twice.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlHome = null;
    target.rl_xx = null;
    target.rl_cp = null;
    target.rlMe = null;
    target.rlFind = null;
    target.iv_home = null;
    target.iv_me = null;
    target.iv_find = null;
    target.iv_study = null;
    target.viewPager = null;
    target.ll_tag_bg = null;

    rlHomeView.setOnClickListener(null);
    rlHomeView = null;
    rlXxView.setOnClickListener(null);
    rlXxView = null;
    rlCpView.setOnClickListener(null);
    rlCpView = null;
    rlMeView.setOnClickListener(null);
    rlMeView = null;
    rlFindView.setOnClickListener(null);
    rlFindView = null;
    rlBottomView.setOnClickListener(null);
    rlBottomView = null;

    // The base class's bindings are released last, after this class's own fields and listeners.
    super.unbind();
  }
}
