/*
 * Binds the recommendation screen's views into the fields of WeiNiTuijianActivity and routes taps
 * on five of them to its onViewClicked method. The base binding runs first. This class then finds
 * each required view in the source tree and stores it in the activity. Each clickable view is also
 * kept here so that unbind can later detach its listener. unbind reverses the work in the opposite
 * order: it clears the activity fields, removes the listeners and finally lets the base class
 * clear its own bindings.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class WeiNiTuijianActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WeiNiTuijianActivity target;

  /**
   * The five ...ClickView fields keep the views that got a listener, so unbind can detach them
   * even after the activity fields are nulled.
   */
  private View topbarRightIv1ClickView;

  private View tvXkClickView;

  private View tvKcClickView;

  private View tvTabClickView;

  private View tvPxClickView;

  public WeiNiTuijianActivity_ViewBinding(WeiNiTuijianActivity target) {
    // Uses the window's decor view as the lookup root, so this only works after the activity's
    // content view is set; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public WeiNiTuijianActivity_ViewBinding(final WeiNiTuijianActivity target, View source) {
    // The base binding fills the fields declared in BaseActivity_ViewBinding before this class
    // binds its own.
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    View view;
    // Each clickable view is looked up once, cast into the activity field and saved for unbind
    // before its listener is attached; the description string names both field and method so a
    // missing id reports what needed it.
    view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
    target.topbar_right_iv1 = Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
    topbarRightIv1ClickView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread post, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rv, llEmpty, rl_tag and swipeRefresh are bound as plain fields with no click handler.
    target.rv = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rv, "field 'rv'", LRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_xk, "field 'tv_xk' and method 'onViewClicked'");
    target.tv_xk = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_xk, "field 'tv_xk'", TextView.class);
    tvXkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_kc, "field 'tv_kc' and method 'onViewClicked'");
    target.tv_kc = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_kc, "field 'tv_kc'", TextView.class);
    tvKcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_tab, "field 'tv_tab' and method 'onViewClicked'");
    target.tv_tab = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_tab, "field 'tv_tab'", TextView.class);
    tvTabClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_tag = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rl_tag, "field 'rl_tag'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_px, "field 'tv_px' and method 'onViewClicked'");
    target.tv_px = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_px, "field 'tv_px'", TextView.class);
    tvPxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeRefresh = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WeiNiTuijianActivity target = this.target;
    // target doubles as the "bound" flag, so a second unbind call throws instead of silently
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields lets the views be released together with the layout.
    target.topbarTitle = null;
    target.topbar_right_iv1 = null;
    target.rv = null;
    target.llEmpty = null;
    target.tv_xk = null;
    target.tv_kc = null;
    target.tv_tab = null;
    target.rl_tag = null;
    target.tv_px = null;
    target.swipeRefresh = null;

    // Removing each listener drops the anonymous listener's reference to the old activity.
    topbarRightIv1ClickView.setOnClickListener(null);
    topbarRightIv1ClickView = null;
    tvXkClickView.setOnClickListener(null);
    tvXkClickView = null;
    tvKcClickView.setOnClickListener(null);
    tvKcClickView = null;
    tvTabClickView.setOnClickListener(null);
    tvTabClickView = null;
    tvPxClickView.setOnClickListener(null);
    tvPxClickView = null;

    // The base class clears its fields last, mirroring the constructor, where it bound them first.
    super.unbind();
  }
}
