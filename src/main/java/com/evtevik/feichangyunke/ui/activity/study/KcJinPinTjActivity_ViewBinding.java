/*
 * Connects KcJinPinTjActivity's annotated fields and its one onViewClicked handler to the views of
 * its layout, and later undoes that wiring. The constructor first lets BaseActivity_ViewBinding
 * bind the base class's fields. It then finds each view by id in the source view, casts it to the
 * field's type and stores it in the activity. For seven clickable views it also keeps the view in
 * a private field and attaches a click listener. unbind may run at most once after construction:
 * it nulls the activity's fields, detaches the seven listeners and then hands off to the base
 * binder.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;
import com.evtevik.feichangyunke.ui.weight.LollipopFixedWebView;
import com.evtevik.feichangyunke.ui.weight.SampleControlVideo;

public class KcJinPinTjActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind, which treats a null value as proof of a second
   * call.
   */
  private KcJinPinTjActivity target;

  /**
   * Views like this one are kept only so unbind can remove the click listeners set on them; each
   * is non-null from construction until unbind.
   */
  private View topbarRightTextView;

  private View topbarRightIv1View;

  private View cbZanView;

  private View cbCollectView;

  private View tvSendView;

  private View etInfoView;

  private View loginView;

  /**
   * Searches the activity's whole window decor view, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public KcJinPinTjActivity_ViewBinding(KcJinPinTjActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException if the id is missing from source, naming
   * the field and method from its description string; castView also throws if the view has a
   * different type.
   */
  public KcJinPinTjActivity_ViewBinding(final KcJinPinTjActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    // Reused for every clickable view: the assignment inside each findRequiredView call captures
    // the view, so the listener and the private field use the same instance that was cast into the
    // activity field.
    View view;
    target.topbar_right_text = Utils.castView(view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'"), R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    topbarRightTextView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a fast double tap reaches onViewClicked once; all seven listeners call that one method,
    // which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topbar_right_iv1 = Utils.castView(view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'"), R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
    topbarRightIv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the ids come from a different R class than the top bar ids; the handler's
    // switch must compare against the same class's constants for a case to match.
    target.playerView = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.playerView, "field 'playerView'", StandardGSYVideoPlayer.class);
    target.playerView2 = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.playerView2, "field 'playerView2'", SampleControlVideo.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tv_look = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_look, "field 'tv_look'", TextView.class);
    target.tv_coll = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_coll, "field 'tv_coll'", TextView.class);
    target.tv_pl_count = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_pl_count, "field 'tv_pl_count'", TextView.class);
    target.tv_collect = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_collect, "field 'tv_collect'", TextView.class);
    target.cb_zan = Utils.castView(view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.cb_zan, "field 'cb_zan' and method 'onViewClicked'"), com.evtevik.feichangyunke.R.id.cb_zan, "field 'cb_zan'", CheckBox.class);
    cbZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cb_collect = Utils.castView(view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.cb_collect, "field 'cb_collect' and method 'onViewClicked'"), com.evtevik.feichangyunke.R.id.cb_collect, "field 'cb_collect'", CheckBox.class);
    cbCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_zan = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.ll_zan, "field 'll_zan'", LinearLayout.class);
    target.tv_send = Utils.castView(view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_send, "field 'tv_send' and method 'onViewClicked'"), com.evtevik.feichangyunke.R.id.tv_send, "field 'tv_send'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_pl = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_pl, "field 'tv_pl'", TextView.class);
    target.tv_tab = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_tab, "field 'tv_tab'", TextView.class);
    target.tv_know = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_know, "field 'tv_know'", TextView.class);
    // et_info is bound as a TextView and also gets a click listener, so taps on it reach
    // onViewClicked like the buttons.
    target.et_info = Utils.castView(view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.et_info, "field 'et_info' and method 'onViewClicked'"), com.evtevik.feichangyunke.R.id.et_info, "field 'et_info'", TextView.class);
    etInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_pl = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rv_pl, "field 'rv_pl'", RecyclerView.class);
    target.rv_tj = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rv_tj, "field 'rv_tj'", RecyclerView.class);
    target.tvQues = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_ques, "field 'tvQues'", LollipopFixedWebView.class);
    // The login view has no activity field; it is looked up only for its click and is kept just so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local and cleared before any other step, so a second call throws at
    // the null check instead of nulling everything again.
    KcJinPinTjActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_text = null;
    target.topbar_right_iv1 = null;
    target.playerView = null;
    target.playerView2 = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tv_look = null;
    target.tv_coll = null;
    target.tv_pl_count = null;
    target.tv_collect = null;
    target.cb_zan = null;
    target.cb_collect = null;
    target.ll_zan = null;
    target.tv_send = null;
    target.tv_pl = null;
    target.tv_tab = null;
    target.tv_know = null;
    target.et_info = null;
    target.rv_pl = null;
    target.rv_tj = null;
    target.tvQues = null;

    // Removing the listeners drops their references to the activity; all seven views are non-null
    // here because the constructor either set every one of them or threw.
    topbarRightTextView.setOnClickListener(null);
    topbarRightTextView = null;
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
    loginView.setOnClickListener(null);
    loginView = null;

    // The base binder is unbound last, the reverse of the constructor, where it was bound first.
    super.unbind();
  }
}
