/*
 * Generated view binding that fills SuggestActivity's view fields from the layout and sends clicks
 * on the submit text to onViewClicked. The constructor looks up every view once. unbind clears
 * those fields and the click listener, so the activity's views are null after unbinding.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class SuggestActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SuggestActivity target;

  private View topbarRightTextView;

  public SuggestActivity_ViewBinding(SuggestActivity target) {
    // Given only the activity, the binding searches for views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SuggestActivity_ViewBinding(final SuggestActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
    target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    topbarRightTextView = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // does not start two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_count, "field 'tvCount'", TextView.class);
    target.etInfo = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.et_info, "field 'etInfo'", EditText.class);
  }

  @Override
  public void unbind() {
    SuggestActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_text = null;
    target.tvCount = null;
    target.etInfo = null;

    // The view is kept in a field so its click listener can be removed here.
    topbarRightTextView.setOnClickListener(null);
    topbarRightTextView = null;

    super.unbind();
  }
}
