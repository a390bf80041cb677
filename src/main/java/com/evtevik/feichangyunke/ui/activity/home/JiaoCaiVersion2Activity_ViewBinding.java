/*
 * Binds JiaoCaiVersion2Activity's title, confirm text and list from a root view, and makes the
 * confirm text call onViewClicked through a debounced listener. The confirm view is also kept here
 * so that unbind can remove its listener after clearing the activity's fields. The one-argument
 * constructor binds against the window's decor view.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class JiaoCaiVersion2Activity_ViewBinding extends BaseActivity_ViewBinding {

  private JiaoCaiVersion2Activity target;

  /**
   * Held apart from target.topbar_right_text because unbind nulls that field before it detaches
   * the listener.
   */
  private View topbarRightTextView;

  public JiaoCaiVersion2Activity_ViewBinding(JiaoCaiVersion2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JiaoCaiVersion2Activity_ViewBinding(JiaoCaiVersion2Activity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    View view;
    // Unlike the other activities' bindings, every id here except the list's comes from
    // com.cx.xxx.zdjyyyx.R, matching the activity's annotations.
    view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
    target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    topbarRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rv, "field 'mListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JiaoCaiVersion2Activity target = this.target;
    // A nulled target means unbind already ran, so a second call throws instead of detaching the
    // listener twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_text = null;
    target.mListView = null;

    // Removing the listener drops the view's link to this binding and to the activity.
    topbarRightTextView.setOnClickListener(null);
    topbarRightTextView = null;

    super.unbind();
  }
}
