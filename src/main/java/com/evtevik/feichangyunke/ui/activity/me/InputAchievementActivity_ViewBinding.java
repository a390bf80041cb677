/*
 * Connects an InputAchievementActivity's title, submit text and list fields to views in its
 * layout, and routes taps on the submit text to the activity's onViewClicked. unbind nulls those
 * fields, detaches the listener it set and can run only once, because a second call finds the
 * target cleared and throws.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class InputAchievementActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InputAchievementActivity target;

  /**
   * Holds the submit view so unbind can remove the click listener set on it.
   */
  private View view7f0a039d;

  @UiThread
  public InputAchievementActivity_ViewBinding(InputAchievementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputAchievementActivity_ViewBinding(final InputAchievementActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
    target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    view7f0a039d = view;
    // DebouncingOnClickListener filters rapid repeated taps, which limits double submissions of
    // the form.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The list id comes from the app package's R class, unlike the top bar ids above it.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InputAchievementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_text = null;
    target.recyclerView = null;

    view7f0a039d.setOnClickListener(null);
    view7f0a039d = null;

    super.unbind();
  }
}
