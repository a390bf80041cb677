/*
 * Binds KcDetailActivity's views and click handlers. The constructor finds each required view in
 * the source view, casts it into the activity's field, and for the two top-bar views and the login
 * view attaches a debouncing listener that calls onViewClicked. Those three views are kept here so
 * unbind can detach their listeners after clearing every field and the target.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;
import com.evtevik.feichangyunke.ui.weight.SampleControlVideo;

public class KcDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private KcDetailActivity target;

  private View topbarRightTextView;

  private View topbarRightIv1View;

  private View loginView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity layout.
   */
  public KcDetailActivity_ViewBinding(KcDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KcDetailActivity_ViewBinding(KcDetailActivity target, View source) {
    // The base binding runs first, then this class fills the fields declared on KcDetailActivity.
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    View view;
    // Each clickable view is fetched once and used for both the field and the listener; the
    // description string names the field and method for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
    target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    topbarRightTextView = view;
    // The debouncing listener drops taps that follow too closely on one already handled, then
    // passes the tapped view to onViewClicked so its id picks the case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
    target.topbar_right_iv1 = Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
    topbarRightIv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Ids here without a package come from the imported R, matching the qualified ids on the
    // activity's annotations.
    target.playerView = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.playerView, "field 'playerView'", SampleControlVideo.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_kp = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_kp, "field 'tv_kp'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_tag, "field 'tvTag'", TextView.class);
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, com.evtevik.feichangyunke.R.id.login, "field 'login'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    KcDetailActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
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

    // Listeners are removed from the kept views so they no longer hold the activity after
    // unbinding.
    topbarRightTextView.setOnClickListener(null);
    topbarRightTextView = null;
    topbarRightIv1View.setOnClickListener(null);
    topbarRightIv1View = null;
    loginView.setOnClickListener(null);
    loginView = null;

    // The base binding is released last, after this class's fields and listeners.
    super.unbind();
  }
}
