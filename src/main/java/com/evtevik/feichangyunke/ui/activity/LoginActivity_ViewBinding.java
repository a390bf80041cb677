/*
 * Binds LoginActivity's fields to views found under the given root and wires its five clickable
 * views to the activity's single onClick. Each clickable view is looked up once, cast into the
 * activity field where one exists, and kept in a private field here so unbind can detach its
 * listener. The login button has no activity field and is kept only here. unbind clears the
 * activity fields and listeners, then calls the base unbind; a second call throws.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {

    private LoginActivity target;

    /**
     * Held only so unbind can remove the click listeners set in the constructor.
     */
    private View tvToCodeView;
    private View tvToPwdView;
    private View loginView;
    private View tvXyView;
    private View tvGetCodeView;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType fails, naming the quoted field, when the id is missing or the
        // view is of another type.
        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        View tvToCodeView = Utils.findRequiredView(source, R.id.tv_tocode, "field 'tvTocode' and method 'onClick'");
        target.tvTocode = Utils.castView(tvToCodeView, R.id.tv_tocode, "field 'tvTocode'", TextView.class);
        this.tvToCodeView = tvToCodeView;
        // Each debouncing listener forwards the tap to LoginActivity.onClick, which branches on
        // the view id.
        tvToCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        View tvToPwdView = Utils.findRequiredView(source, R.id.tv_topwd, "field 'tvTopwd' and method 'onClick'");
        target.tvTopwd = Utils.castView(tvToPwdView, R.id.tv_topwd, "field 'tvTopwd'", TextView.class);
        this.tvToPwdView = tvToPwdView;
        tvToPwdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        View tvXyView = Utils.findRequiredView(source, R.id.tv_xy, "field 'tv_xy' and method 'onClick'");
        target.tv_xy = Utils.castView(tvXyView, R.id.tv_xy, "field 'tv_xy'", TextView.class);
        this.tvXyView = tvXyView;
        tvXyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        target.etCdoe = Utils.findRequiredViewAsType(source, R.id.et_cdoe, "field 'etCdoe'", EditText.class);
        target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
        target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
        target.cb_xy = Utils.findRequiredViewAsType(source, R.id.cb_xy, "field 'cb_xy'", CheckBox.class);
        View tvGetCodeView = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
        target.tvGetCode = Utils.castView(tvGetCodeView, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        this.tvGetCodeView = tvGetCodeView;
        tvGetCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The login button is bound only for its click, so the description names just the method.
        View loginView = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
        this.loginView = loginView;
        loginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // target is set to null first, so a repeated unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.etTel = null;
        target.etPwd = null;
        target.tvTocode = null;
        target.tv1 = null;
        target.tvTopwd = null;
        target.tv2 = null;
        target.tv_xy = null;
        target.tv_tips = null;
        target.etCdoe = null;
        target.llCode = null;
        target.llPwd = null;
        target.cb_xy = null;
        target.tvGetCode = null;
        // Removing the listeners stops these views from holding the inner listener classes that
        // reference the activity.
        tvToCodeView.setOnClickListener(null);
        tvToCodeView = null;
        tvToPwdView.setOnClickListener(null);
        tvToPwdView = null;
        tvXyView.setOnClickListener(null);
        tvXyView = null;
        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        super.unbind();
    }

}
