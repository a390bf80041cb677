/*
 * Connects a WrongListActivity to its inflated layout. The constructor finds each required view
 * under a root view, stores it in the activity's fields, and attaches debounced click listeners
 * that all forward to the activity's single onViewClicked(View), which must tell the clicks apart
 * by view id. The binding keeps its own references to the clickable views so that unbind() can
 * detach their listeners later. unbind() may run only once; afterwards the activity's bound view
 * fields are null.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;
import com.evtevik.feichangyunke.ui.weight.NoScrollViewPager;

public class WrongListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; unbind() sets this to null, which is how a second unbind() call is
   * detected.
   */
  private WrongListActivity target;

  /**
   * The clickable views are held here as well as in the activity because tv_1, tv_2, ll_3, ll_yjj
   * and ll_wjj get no activity field, and unbind() still has to remove their listeners.
   */
  private View topbarRightIv1Click;

  private View topbarRightIv2Click;

  private View tvSearchClick;

  private View tv1Click;

  private View tv2Click;

  private View ll3Click;

  private View llYjjClick;

  private View llWjjClick;

  public WrongListActivity_ViewBinding(WrongListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public WrongListActivity_ViewBinding(final WrongListActivity target, View source) {
    // The base binding does its part first, before this class binds its own views.
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    View view;
    // findRequiredView throws an IllegalStateException naming this description if the id is absent
    // from the layout, so a layout change that drops any of these ids fails at bind time instead
    // of leaving a null field.
    view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
    target.topbar_right_iv1 = Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
    topbarRightIv1Click = view;
    // DebouncingOnClickListener ignores a further click until the current one's frame has passed,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topbar_right_iv2, "field 'topbar_right_iv2' and method 'onViewClicked'");
    target.topbar_right_iv2 = Utils.castView(view, R.id.topbar_right_iv2, "field 'topbar_right_iv2'", ImageView.class);
    topbarRightIv2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the ids come from the com.evtevik.feichangyunke R class, while the top-bar ids
    // above come from the imported R; both must resolve to ids present in the same inflated
    // layout.
    target.etSearch = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    target.tv_search = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_search, "field 'tv_search'", TextView.class);
    tvSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_wjj = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_wjj, "field 'tv_wjj'", TextView.class);
    target.tv_yjj = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_yjj, "field 'tv_yjj'", TextView.class);
    target.v_1 = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.v_1, "field 'v_1'");
    target.v_2 = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.v_2, "field 'v_2'");
    target.tv3 = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_3, "field 'tv3'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rv, "field 'rv'", LRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.vp, "field 'viewPager'", NoScrollViewPager.class);
    // These five views are looked up only to receive click listeners; the activity gets no field
    // for them.
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_1, "method 'onViewClicked'");
    tv1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_2, "method 'onViewClicked'");
    tv2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.ll_3, "method 'onViewClicked'");
    ll3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.ll_yjj, "method 'onViewClicked'");
    llYjjClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.ll_wjj, "method 'onViewClicked'");
    llWjjClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WrongListActivity target = this.target;
    // A second call fails here because the first one nulled target; reading it into a local before
    // clearing the field keeps it usable for the rest of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's references lets the view hierarchy be collected even if the activity
    // object outlives it.
    target.topbarTitle = null;
    target.topbar_right_iv1 = null;
    target.topbar_right_iv2 = null;
    target.etSearch = null;
    target.tv_search = null;
    target.tv_wjj = null;
    target.tv_yjj = null;
    target.v_1 = null;
    target.v_2 = null;
    target.tv3 = null;
    target.rv = null;
    target.llEmpty = null;
    target.viewPager = null;

    // Each listener holds the activity through its captured target, so it is removed to keep the
    // views from keeping the activity reachable.
    topbarRightIv1Click.setOnClickListener(null);
    topbarRightIv1Click = null;
    topbarRightIv2Click.setOnClickListener(null);
    topbarRightIv2Click = null;
    tvSearchClick.setOnClickListener(null);
    tvSearchClick = null;
    tv1Click.setOnClickListener(null);
    tv1Click = null;
    tv2Click.setOnClickListener(null);
    tv2Click = null;
    ll3Click.setOnClickListener(null);
    ll3Click = null;
    llYjjClick.setOnClickListener(null);
    llYjjClick = null;
    llWjjClick.setOnClickListener(null);
    llWjjClick = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
