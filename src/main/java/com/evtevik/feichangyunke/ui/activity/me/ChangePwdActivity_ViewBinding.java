/*
 * Connects the password-change screen's views to its fields and click handler, then undoes that on
 * unbind. The constructor looks up each view under a root view, stores the title, code and
 * password fields and the code button in the activity, and sends clicks on the code button and the
 * login button to the activity's onViewClicked. unbind clears those fields and listeners, and it
 * may be called only once.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class ChangePwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangePwdActivity target;

  private View tvCodeView;
  private View loginView;

  /**
   * The window's decor view is the search root, so this constructor finds the views only after the
   * activity's layout has been set.
   */
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.et_code, "field 'etCode'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.et_pwd, "field 'etPwd'", EditText.class);
    View view;
    // tv_code is both a field and a click target, so it is found once as a plain View and then
    // cast to TextView for the field; the untyped copy in tvCodeView lets unbind remove its
    // listener.
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // login has a click handler but no field, so only the view reference is kept, for unbind.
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
    ChangePwdActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running on cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.etCode = null;
    target.etPwd = null;
    target.tvCode = null;

    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    loginView.setOnClickListener(null);
    loginView = null;

    // The base class's bindings are released after this class's own.
    super.unbind();
  }
}
