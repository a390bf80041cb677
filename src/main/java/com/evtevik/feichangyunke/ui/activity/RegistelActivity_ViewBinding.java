/*
 * Binds the activity's fields from the root view and wires the agreement text, the code button and
 * the login button to the activity's onClick. It keeps those three views so unbind can detach
 * their listeners. The login button gets only a listener and no field.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class RegistelActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegistelActivity target;

  /**
   * These click-target references exist only so unbind can remove their listeners.
   */
  private View tvXyView;

  private View tvGetCodeView;

  private View loginView;

  public RegistelActivity_ViewBinding(RegistelActivity target) {
    // With no root given, the decor view of the activity's window is searched.
    this(target, target.getWindow().getDecorView());
  }

  public RegistelActivity_ViewBinding(final RegistelActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    View view;
    // One lookup serves both uses: the view is cast into the field and also receives the click
    // listener.
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_xy, "field 'tv_xy' and method 'onClick'");
    target.tv_xy = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_xy, "field 'tv_xy'", TextView.class);
    tvXyView = view;
    // DebouncingOnClickListener ignores a second tap that arrives before it re-enables itself, so
    // one quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each required lookup throws if the id is absent or has the wrong view type, naming the field
    // in the message.
    target.etTel = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.et_tel, "field 'etTel'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etCdoe = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.et_cdoe, "field 'etCdoe'", EditText.class);
    target.cb_xy = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.cb_xy, "field 'cb_xy'", CheckBox.class);
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The login button is looked up only to attach the listener; it is not stored on the activity.
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.login, "method 'onClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegistelActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.tv_xy = null;
    target.etTel = null;
    target.etPwd = null;
    target.etCdoe = null;
    target.cb_xy = null;
    target.tvGetCode = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity.
    tvXyView.setOnClickListener(null);
    tvXyView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    loginView.setOnClickListener(null);
    loginView = null;

    super.unbind();
  }
}
