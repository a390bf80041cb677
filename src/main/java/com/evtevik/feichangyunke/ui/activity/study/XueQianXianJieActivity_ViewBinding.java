/*
 * Binds the activity's views by resource id and routes their clicks to one handler. The
 * constructor looks up each required view and casts it into a field of the target. Five of those
 * views also get a debounced listener that calls target.onViewClicked with the clicked view, and
 * the binding keeps them in its own fields. unbind later nulls the target's view fields, detaches
 * those five listeners through the kept references, and then lets the base binding release its own
 * bindings, so it may run only once per binding.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class XueQianXianJieActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private XueQianXianJieActivity target;

  /**
   * This field and the four view fields below exist only so unbind can remove the listeners set in
   * the constructor.
   */
  private View topbarRightIv1View;

  private View tvXkView;

  private View tvKcView;

  private View tvTabView;

  private View tvPxView;

  public XueQianXianJieActivity_ViewBinding(XueQianXianJieActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout; the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public XueQianXianJieActivity_ViewBinding(final XueQianXianJieActivity target, View source) {
    // The base binding runs first, before any of this class's fields are bound.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when no view has the id, and the quoted text names the field
    // in that error.
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    // The top bar ids come from a different R class than the list and filter ids further down.
    View view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
    target.topbar_right_iv1 = Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
    topbarRightIv1View = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rv, "field 'rv'", LRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_xk, "field 'tv_xk' and method 'onViewClicked'");
    target.tv_xk = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_xk, "field 'tv_xk'", TextView.class);
    tvXkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_kc, "field 'tv_kc' and method 'onViewClicked'");
    target.tv_kc = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_kc, "field 'tv_kc'", TextView.class);
    tvKcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_tab, "field 'tv_tab' and method 'onViewClicked'");
    target.tv_tab = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_tab, "field 'tv_tab'", TextView.class);
    tvTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_tag = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rl_tag, "field 'rl_tag'", RelativeLayout.class);
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_px, "field 'tv_px' and method 'onViewClicked'");
    target.tv_px = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_px, "field 'tv_px'", TextView.class);
    tvPxView = view;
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
    XueQianXianJieActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are removed through the kept references, since the target's fields were nulled
    // just above.
    topbarRightIv1View.setOnClickListener(null);
    topbarRightIv1View = null;
    tvXkView.setOnClickListener(null);
    tvXkView = null;
    tvKcView.setOnClickListener(null);
    tvKcView = null;
    tvTabView.setOnClickListener(null);
    tvTabView = null;
    tvPxView.setOnClickListener(null);
    tvPxView = null;

    // The base bindings are released last, after this class's own.
    super.unbind();
  }
}
