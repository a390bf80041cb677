/*
 * Connects UpdatePhoneActivity's fields and its onViewClicked handler to the views in its layout.
 * The constructor finds each required view under the source view and assigns the nine target
 * fields. It gives the top-bar text and tv_get_code debouncing click listeners that forward to
 * onViewClicked. unbind clears the fields and both listeners and can run only once.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class UpdatePhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UpdatePhoneActivity target;

  /**
   * These are raw references to the two clickable views, kept so unbind can detach their
   * listeners.
   */
  private View topbar_right_text;

  private View tv_get_code;

  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    // Views are looked up under the decor view, so the layout must be in place before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    // topbar_title and topbar_right_text resolve against com.cx.xxx.zdjyyyx.R, the R this file
    // imports. All other ids are written with com.evtevik.feichangyunke.R, matching the activity's
    // annotations.
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
    target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    topbar_right_text = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTel = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.et_tel, "field 'etTel'", EditText.class);
    target.ll1 = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.etCdoe = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.et_cdoe, "field 'etCdoe'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.et_pwd, "field 'et_pwd'", EditText.class);
    // tv_get_code is both a field and a click source, so it is found once and then cast, as the
    // top-bar text is.
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tv_get_code = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_tel = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.ll_2, "field 'll2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UpdatePhoneActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_text = null;
    target.etTel = null;
    target.ll1 = null;
    target.etCdoe = null;
    target.et_pwd = null;
    target.tvGetCode = null;
    target.tv_tel = null;
    target.ll2 = null;

    // Listeners are removed through the saved views, since the target fields are already null at
    // this point.
    topbar_right_text.setOnClickListener(null);
    topbar_right_text = null;
    tv_get_code.setOnClickListener(null);
    tv_get_code = null;

    super.unbind();
  }
}
