/*
 * Finds each required view under a root view and stores it in a field of ZhiboDetailActivity, and
 * routes clicks on three of those views to the activity's onViewClicked. The base binding runs
 * first, then this class adds its own views. unbind undoes this: it clears every field, detaches
 * the three listeners and then hands off to the base unbind. The layout must already be set when
 * the constructor runs, because each required lookup throws if its id is missing or its view has
 * another type.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;
import com.evtevik.feichangyunke.ui.weight.BrowserLayout2;
import com.evtevik.feichangyunke.ui.weight.SampleControlNoKTVideo;

/**
 * Binds the views and click handlers of ZhiboDetailActivity. The top-bar ids come from
 * com.cx.xxx.zdjyyyx.R and the remaining ids from com.evtevik.feichangyunke.R, so both resource sets
 * must define them.
 */
public class ZhiboDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity so unbind can clear its fields; null afterwards marks the bindings as
   * cleared.
   */
  private ZhiboDetailActivity target;

  /**
   * Kept, like viewSource2 and viewSource3, only so unbind can remove the click listener that was
   * attached to this view.
   */
  private View viewSource;

  private View viewSource2;

  private View viewSource3;

  public ZhiboDetailActivity_ViewBinding(ZhiboDetailActivity target) {
    // Searches the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public ZhiboDetailActivity_ViewBinding(final ZhiboDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each clickable view: it is looked up untyped, cast to its field type, stored for
    // unbind, and then given its listener.
    View view;
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
    target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    viewSource = view;
    // ButterKnife's debouncing listener drops a quick repeat click before it reaches doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this handler, which gets the clicked view so it can tell
        // them apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
    target.topbar_right_iv1 = Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.playerView = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.playerView, "field 'playerView'", SampleControlNoKTVideo.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_kp = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_kp, "field 'tv_kp'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_tag, "field 'tvTag'", TextView.class);
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, com.evtevik.feichangyunke.R.id.login, "field 'login'", TextView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.webView, "field 'webView'", BrowserLayout2.class);
    target.netScrollView = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.netScrollView, "field 'netScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    ZhiboDetailActivity target = this.target;
    // A second unbind call fails here instead of dereferencing nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_text = null;
    target.topbar_right_iv1 = null;
    target.playerView = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tv_kp = null;
    target.tvContent = null;
    target.tvTeacher = null;
    target.tvClass = null;
    target.tvTag = null;
    target.login = null;
    target.webView = null;
    target.netScrollView = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer reference the activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;

    // The base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
