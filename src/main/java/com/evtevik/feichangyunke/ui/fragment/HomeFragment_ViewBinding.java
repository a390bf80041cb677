/*
 * Binds HomeFragment's view fields from the inflated layout and sends clicks on four views to its
 * onViewClicked. The constructor looks up every view by id and stores it on the fragment, so it
 * must run on a layout that contains all these ids. unbind clears those fields and removes the
 * four click listeners, and it may run only once.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.evtevik.feichangyunke.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared, so a second unbind
   * throws.
   */
  private HomeFragment target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners; the three "more"
   * texts have no field on the fragment at all.
   */
  private View ivZbView;
  private View tvTjMoreView;
  private View tvJpMoreView;
  private View tvMsgMoreView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.bannerGuideContent = Utils.findRequiredViewAsType(source, R.id.banner_guide_content, "field 'bannerGuideContent'", BGABanner.class);
    view = Utils.findRequiredView(source, R.id.iv_zb, "field 'iv_zb' and method 'onViewClicked'");
    target.iv_zb = Utils.castView(view, R.id.iv_zb, "field 'iv_zb'", ImageView.class);
    ivZbView = view;
    // Each listener debounces, so a second tap arriving right after the first is dropped instead
    // of calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rv_point = Utils.findRequiredViewAsType(source, R.id.rv_point, "field 'rv_point'", RecyclerView.class);
    target.tv_school = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv_2, "field 'rv2'", RecyclerView.class);
    target.rv3 = Utils.findRequiredViewAsType(source, R.id.rv_3, "field 'rv3'", RecyclerView.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.rv_jingang = Utils.findRequiredViewAsType(source, R.id.rv_jingang, "field 'rv_jingang'", RecyclerView.class);
    target.rv_dicover = Utils.findRequiredViewAsType(source, R.id.rv_dicover, "field 'rv_dicover'", RecyclerView.class);
    target.sp_school = Utils.findRequiredViewAsType(source, R.id.sp_school, "field 'sp_school'", AppCompatSpinner.class);
    target.rvHomePageList = Utils.findRequiredViewAsType(source, R.id.rvHomePageList, "field 'rvHomePageList'", RecyclerView.class);
    target.rv_xmpoint = Utils.findRequiredViewAsType(source, R.id.rv_xmpoint, "field 'rv_xmpoint'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // Only the click is bound here; the view is not stored on the fragment, just in tvTjMoreView
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_tj_more, "method 'onViewClicked'");
    tvTjMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jp_more, "method 'onViewClicked'");
    tvJpMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg_more, "method 'onViewClicked'");
    tvMsgMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against a second unbind, since target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field so the fragment holds no views after its layout is gone.
    target.bannerGuideContent = null;
    target.iv_zb = null;
    target.rv_point = null;
    target.tv_school = null;
    target.rv1 = null;
    target.rv2 = null;
    target.rv3 = null;
    target.ll_bg = null;
    target.rv_jingang = null;
    target.rv_dicover = null;
    target.sp_school = null;
    target.rvHomePageList = null;
    target.rv_xmpoint = null;
    target.swipeRefresh = null;

    // Listeners are removed through the kept views because the fragment fields were already
    // cleared above.
    ivZbView.setOnClickListener(null);
    ivZbView = null;
    tvTjMoreView.setOnClickListener(null);
    tvTjMoreView = null;
    tvJpMoreView.setOnClickListener(null);
    tvJpMoreView = null;
    tvMsgMoreView.setOnClickListener(null);
    tvMsgMoreView = null;
  }
}
