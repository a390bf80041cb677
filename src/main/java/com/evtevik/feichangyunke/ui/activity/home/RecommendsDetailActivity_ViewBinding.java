/*
 * Connects the views of the recommendation detail screen to fields of a RecommendsDetailActivity
 * and wires five of them to its onViewClicked handler. The constructor looks up each view by id
 * under the given root and casts it to the field's type. It keeps the clickable views in its own
 * fields. unbind reverses this: it nulls the activity's fields, removes the listeners and then
 * hands off to the base binding. The listener registrations belong to this binding from
 * construction until unbind, which may run only once.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;
import com.evtevik.feichangyunke.ui.weight.BrowserLayout2;
import com.evtevik.feichangyunke.ui.weight.LollipopFixedWebView;

public class RecommendsDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private RecommendsDetailActivity target;

  /**
   * This field and the four below are kept only so unbind can detach the listener that each of
   * these views was given.
   */
  private View topbarRightIv1View;
  private View cbZanView;
  private View cbCollectView;
  private View tvSendView;
  private View etInfoView;

  public RecommendsDetailActivity_ViewBinding(RecommendsDetailActivity target) {
    // Uses the window's decor view as the search root, so every id may sit anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendsDetailActivity_ViewBinding(final RecommendsDetailActivity target, View source) {
    // The base binding runs first, with the same target and root.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text only names the field in that error.
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    View view;
    // Clickable views are fetched once, cast for the activity's field and also stored here so
    // their listener can be cleared later.
    view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
    target.topbar_right_iv1 = Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
    topbarRightIv1View = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the ids come from the app's own R class rather than the imported one. Both must
    // resolve to views under the same root.
    target.tv_title = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_look = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_look, "field 'tv_look'", TextView.class);
    target.tv_coll = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_coll, "field 'tv_coll'", TextView.class);
    target.tv_pl = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_pl, "field 'tv_pl'", TextView.class);
    target.tv_pl_count = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_pl_count, "field 'tv_pl_count'", TextView.class);
    target.tv_collect = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_collect, "field 'tv_collect'", TextView.class);
    // Both checkboxes and the other clickable views share onViewClicked, so the activity must tell
    // them apart by view id.
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.cb_zan, "field 'cb_zan' and method 'onViewClicked'");
    target.cb_zan = Utils.castView(view, com.evtevik.feichangyunke.R.id.cb_zan, "field 'cb_zan'", CheckBox.class);
    cbZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.cb_collect, "field 'cb_collect' and method 'onViewClicked'");
    target.cb_collect = Utils.castView(view, com.evtevik.feichangyunke.R.id.cb_collect, "field 'cb_collect'", CheckBox.class);
    cbCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_zan = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.ll_zan, "field 'll_zan'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_send, "field 'tv_send' and method 'onViewClicked'");
    target.tv_send = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_send, "field 'tv_send'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // et_info is bound as a TextView and given a click listener, so a tap on it is delivered to
    // onViewClicked like the buttons.
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.et_info, "field 'et_info' and method 'onViewClicked'");
    target.et_info = Utils.castView(view, com.evtevik.feichangyunke.R.id.et_info, "field 'et_info'", TextView.class);
    etInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout's view for this id must be a LollipopFixedWebView, or the type check throws.
    target.tv_ques = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_ques, "field 'tv_ques'", LollipopFixedWebView.class);
    target.rv_pl = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rv_pl, "field 'rv_pl'", RecyclerView.class);
    target.rv_tj = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rv_tj, "field 'rv_tj'", RecyclerView.class);
    target.common_web_browser_layout = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.common_web_browser_layout, "field 'common_web_browser_layout'", BrowserLayout2.class);
  }

  @Override
  public void unbind() {
    RecommendsDetailActivity target = this.target;
    // A second unbind fails fast here instead of dereferencing the listener views that were
    // already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references lets the views be collected even if the activity object
    // outlives its window.
    target.topbarTitle = null;
    target.topbar_right_iv1 = null;
    target.tv_title = null;
    target.tv_look = null;
    target.tv_coll = null;
    target.tv_pl = null;
    target.tv_pl_count = null;
    target.tv_collect = null;
    target.cb_zan = null;
    target.cb_collect = null;
    target.ll_zan = null;
    target.tv_send = null;
    target.et_info = null;
    target.tv_ques = null;
    target.rv_pl = null;
    target.rv_tj = null;
    target.common_web_browser_layout = null;

    // Removing the listeners stops these views from holding the anonymous listeners that reference
    // the activity.
    topbarRightIv1View.setOnClickListener(null);
    topbarRightIv1View = null;
    cbZanView.setOnClickListener(null);
    cbZanView = null;
    cbCollectView.setOnClickListener(null);
    cbCollectView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    etInfoView.setOnClickListener(null);
    etInfoView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
