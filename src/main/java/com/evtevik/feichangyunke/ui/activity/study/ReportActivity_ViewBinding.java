/*
 * Binds ReportActivity's top-bar title and submit text, the reason grid, the counter and the input
 * field from the given root. Debounced clicks on the submit text go to onViewClicked. unbind
 * clears those fields and the listener, then the base bindings, and may run only once.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class ReportActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReportActivity target;

  /**
   * Kept only so unbind can remove the submit listener.
   */
  private View topbarRightTextView;

  public ReportActivity_ViewBinding(ReportActivity target) {
    // Searches the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    // Throws if the id is absent, and castView then requires the view to be a TextView.
    view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
    target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    topbarRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_count, "field 'tvCount'", TextView.class);
    target.etInfo = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.et_info, "field 'etInfo'", EditText.class);
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_text = null;
    target.rv = null;
    target.tvCount = null;
    target.etInfo = null;

    // The listener captures target, so it is dropped before the base unbind.
    topbarRightTextView.setOnClickListener(null);
    topbarRightTextView = null;

    super.unbind();
  }
}
