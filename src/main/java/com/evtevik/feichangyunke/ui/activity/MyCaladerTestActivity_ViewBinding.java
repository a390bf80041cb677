/*
 * Binds MyCaladerTestActivity's title, date label and CalendarView to its fields, and routes
 * clicks on fl_current to onViewClicked. unbind clears those fields, detaches the click listener
 * and may run only once.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.haibin.calendarview.CalendarView;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class MyCaladerTestActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyCaladerTestActivity target;

  /**
   * Kept only so unbind can remove the listener, because fl_current has no field on the activity.
   */
  private View flCurrentView;

  @UiThread
  public MyCaladerTestActivity_ViewBinding(MyCaladerTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCaladerTestActivity_ViewBinding(final MyCaladerTestActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // topbar_title comes from the imported com.cx.xxx.zdjyyyx.R, while the other ids use
    // com.evtevik.feichangyunke.R, so each id must exist in its own R class.
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.tvMonthDay = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_month_day, "field 'tvMonthDay'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.calendarView, "field 'calendarView'", CalendarView.class);
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.fl_current, "method 'onViewClicked'");
    flCurrentView = view;
    // The clicked view p0 is dropped because onViewClicked in this activity takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyCaladerTestActivity target = this.target;
    // The target is nulled first, so a repeated unbind throws rather than touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.tvMonthDay = null;
    target.calendarView = null;

    flCurrentView.setOnClickListener(null);
    flCurrentView = null;

    super.unbind();
  }
}
