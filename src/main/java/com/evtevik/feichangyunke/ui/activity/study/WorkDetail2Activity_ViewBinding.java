package com.evtevik.feichangyunke.ui.activity.study;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.weight.BrowserLayout2;

/**
 * Connects WorkDetail2Activity's toolbar, browser layout, report text and submit text to its
 * fields, and sends taps on the last two to onViewClicked. It implements Unbinder directly, with
 * no base binding to call. unbind clears those fields and removes both click listeners.
 */
public class WorkDetail2Activity_ViewBinding implements Unbinder {
  private WorkDetail2Activity target;

  /**
   * These two fields keep the clickable views so unbind can remove their listeners after the
   * activity fields are nulled.
   */
  private View topbarRightTextClickView;

  private View tvConfirmClickView;

  public WorkDetail2Activity_ViewBinding(WorkDetail2Activity target) {
    // The decor view is the lookup root, so the content view must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public WorkDetail2Activity_ViewBinding(final WorkDetail2Activity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolBar'", Toolbar.class);
    target.mBrowserLayout = Utils.findRequiredViewAsType(source, R.id.common_web_browser_layout, "field 'mBrowserLayout'", BrowserLayout2.class);
    View view;
    // This view's id and the tv_confirm id come from two different R classes; both route to the
    // same onViewClicked, which tells them apart by id.
    view = Utils.findRequiredView(source, com.cx.xxx.zdjyyyx.R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
    target.topbar_right_text = Utils.castView(view, com.cx.xxx.zdjyyyx.R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    topbarRightTextClickView = view;
    // The debouncing listener lets a rapid double tap reach onViewClicked only once, so a double
    // tap on submit starts one SubmitWorkActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkDetail2Activity target = this.target;
    // A second unbind call throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mBrowserLayout = null;
    target.topbar_right_text = null;
    target.tv_confirm = null;

    // Detaching the listeners drops their captured reference to the activity.
    topbarRightTextClickView.setOnClickListener(null);
    topbarRightTextClickView = null;
    tvConfirmClickView.setOnClickListener(null);
    tvConfirmClickView = null;
  }
}
