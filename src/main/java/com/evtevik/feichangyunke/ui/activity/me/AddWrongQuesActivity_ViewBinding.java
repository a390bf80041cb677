/*
 * Wires AddWrongQuesActivity's annotated fields to views found under the given root and routes
 * clicks on ll_1 and ll_2 to onViewClicked. The single-argument constructor uses the activity
 * window's decor view as that root. unbind reverses all of it, clearing the fields and the two
 * click listeners, and may run only once.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class AddWrongQuesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddWrongQuesActivity target;

  /**
   * Kept so that unbind can detach the click listeners attached here.
   */
  private View llOneView;
  private View llTwoView;

  public AddWrongQuesActivity_ViewBinding(AddWrongQuesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddWrongQuesActivity_ViewBinding(final AddWrongQuesActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the view is missing or has another type.
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.common_toolbar = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.common_toolbar, "field 'common_toolbar'", Toolbar.class);
    target.topbar_right_text = Utils.findRequiredViewAsType(source, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    target.tvXueke = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_xueke, "field 'tvXueke'", TextView.class);
    target.tvKnow = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_know, "field 'tvKnow'", TextView.class);
    target.rvKnow = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rv_know, "field 'rvKnow'", RecyclerView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.etMemo = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.et_memo, "field 'etMemo'", EditText.class);
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.ll_1, "method 'onViewClicked'");
    llOneView = view;
    // The click listeners are debounced, so taps arriving together call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.ll_2, "method 'onViewClicked'");
    llTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddWrongQuesActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.common_toolbar = null;
    target.topbar_right_text = null;
    target.tvXueke = null;
    target.tvKnow = null;
    target.rvKnow = null;
    target.rvImg = null;
    target.etMemo = null;

    llOneView.setOnClickListener(null);
    llOneView = null;
    llTwoView.setOnClickListener(null);
    llTwoView = null;

    // The parent unbind runs last, after this class has cleared its own bindings.
    super.unbind();
  }
}
