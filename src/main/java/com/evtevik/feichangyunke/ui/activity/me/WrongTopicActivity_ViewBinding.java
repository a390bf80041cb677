/*
 * Assigns WrongTopicActivity's view fields from a root view and routes clicks on the top bar icon
 * to onViewClicked. unbind undoes this. The findRequired lookups throw if a view id is absent or
 * the view has the wrong type, so the layout must contain all four views.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

/**
 * Binds WrongTopicActivity's views by id; the topbar ids come from com.cx.xxx.zdjyyyx.R and the
 * list ids from com.evtevik.feichangyunke.R, matching the activity's annotations.
 */
public class WrongTopicActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind. A second unbind sees null here and throws.
   */
  private WrongTopicActivity target;

  /**
   * Keeps the icon view so unbind can detach its click listener after the target's field is
   * cleared.
   */
  private View view7f0a039b;

  @UiThread
  public WrongTopicActivity_ViewBinding(WrongTopicActivity target) {
    // Uses the window's decor view as the root, so every bound id is searched in the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrongTopicActivity_ViewBinding(final WrongTopicActivity target, View source) {
    // The base binding runs first, so base-class fields are bound before this class's fields.
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
    target.topbar_right_iv1 = Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
    view7f0a039b = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled, so a rapid double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WrongTopicActivity target = this.target;
    // Calling unbind twice fails here instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_iv1 = null;
    target.recyclerView = null;
    target.swipeRefresh = null;

    // Removing the listener stops the view from keeping a reference to the activity through the
    // anonymous listener.
    view7f0a039b.setOnClickListener(null);
    view7f0a039b = null;

    super.unbind();
  }
}
