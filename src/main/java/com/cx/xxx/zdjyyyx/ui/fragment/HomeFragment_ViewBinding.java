/*
 * Connects HomeFragment to its inflated layout. The constructor looks up each required view by id
 * and writes it into the fragment's fields. It also routes ten clickable views to onViewClicked
 * through debouncing listeners, keeping its own reference to each so unbind can detach them.
 * unbind works once: it clears the fragment's view fields, which is why fragment callbacks can
 * find bannerGuideContent null.
 */
package com.cx.xxx.zdjyyyx.ui.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cx.xxx.zdjyyyx.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to reject a second call.
   */
  private HomeFragment target;

  /**
   * These references exist only so unbind can remove the listeners, since the fragment has no
   * fields for these buttons.
   */
  private View viewTvHome1;

  private View viewTvHome2;

  private View viewTvHome3;

  private View viewTvHome4;

  private View viewTvHome5;

  private View viewTvHome6;

  private View viewTvHome7;

  private View viewTvHome8;

  private View viewTvMsgMore;

  private View viewTvTjMore;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or holds another view type, so the layout
    // and field types must match. The quoted text names the field in that error.
    target.bannerGuideContent = Utils.findRequiredViewAsType(source, R.id.banner_guide_content, "field 'bannerGuideContent'", BGABanner.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv_2, "field 'rv2'", RecyclerView.class);
    target.rv_point = Utils.findRequiredViewAsType(source, R.id.rv_point, "field 'rv_point'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.sp_school = Utils.findRequiredViewAsType(source, R.id.sp_school, "field 'sp_school'", AppCompatSpinner.class);
    // The tapped view itself is passed on, so onViewClicked tells buttons apart by getId.
    // DebouncingOnClickListener drops a click that arrives right after another.
    view = Utils.findRequiredView(source, R.id.tv_home_1, "method 'onViewClicked'");
    viewTvHome1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_2, "method 'onViewClicked'");
    viewTvHome2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_3, "method 'onViewClicked'");
    viewTvHome3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_4, "method 'onViewClicked'");
    viewTvHome4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_5, "method 'onViewClicked'");
    viewTvHome5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_6, "method 'onViewClicked'");
    viewTvHome6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_7, "method 'onViewClicked'");
    viewTvHome7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_8, "method 'onViewClicked'");
    viewTvHome8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The two "more" links share the same handler as the shortcut grid.
    view = Utils.findRequiredView(source, R.id.tv_msg_more, "method 'onViewClicked'");
    viewTvMsgMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tj_more, "method 'onViewClicked'");
    viewTvTjMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails at once instead of dereferencing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these releases the views, so any fragment code that runs later, such as a network
    // callback, must allow for null.
    target.bannerGuideContent = null;
    target.rv1 = null;
    target.rv2 = null;
    target.rv_point = null;
    target.swipeRefresh = null;
    target.sp_school = null;

    // Each listener is removed before its reference is dropped, so these views can no longer call
    // back into the fragment.
    viewTvHome1.setOnClickListener(null);
    viewTvHome1 = null;
    viewTvHome2.setOnClickListener(null);
    viewTvHome2 = null;
    viewTvHome3.setOnClickListener(null);
    viewTvHome3 = null;
    viewTvHome4.setOnClickListener(null);
    viewTvHome4 = null;
    viewTvHome5.setOnClickListener(null);
    viewTvHome5 = null;
    viewTvHome6.setOnClickListener(null);
    viewTvHome6 = null;
    viewTvHome7.setOnClickListener(null);
    viewTvHome7 = null;
    viewTvHome8.setOnClickListener(null);
    viewTvHome8 = null;
    viewTvMsgMore.setOnClickListener(null);
    viewTvMsgMore = null;
    viewTvTjMore.setOnClickListener(null);
    viewTvTjMore = null;
  }
}
