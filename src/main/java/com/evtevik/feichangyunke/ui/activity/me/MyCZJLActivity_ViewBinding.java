/*
 * Binds MyCZJLActivity's title, edit icon, list and empty view by id under a source view,
 * defaulting to the window's decor view. Clicks on the edit icon go to onViewClicked through a
 * debouncing listener. The icon view is kept in its own field so unbind can detach that listener;
 * unbind then nulls the activity fields, and calling it twice throws.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class MyCZJLActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyCZJLActivity target;

  private View topbarRightIv1View;

  public MyCZJLActivity_ViewBinding(MyCZJLActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCZJLActivity_ViewBinding(final MyCZJLActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    View view;
    // The edit icon is looked up once and used both as the typed field and as the click source.
    view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
    target.topbar_right_iv1 = Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
    topbarRightIv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", LRecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCZJLActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_iv1 = null;
    target.rv = null;
    target.ll_empty = null;

    // The listener is removed so the view no longer holds a reference to the activity through it.
    topbarRightIv1View.setOnClickListener(null);
    topbarRightIv1View = null;

    super.unbind();
  }
}
