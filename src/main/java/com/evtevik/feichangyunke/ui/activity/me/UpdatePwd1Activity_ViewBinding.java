/*
 * Fills the activity's five view fields from the inflated layout and wires the top-bar right text
 * to onViewClicked; unbind undoes both steps.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class UpdatePwd1Activity_ViewBinding extends BaseActivity_ViewBinding {
    private UpdatePwd1Activity target;

    private View topbarRightTextView;

    /**
     * With no view given, lookups start from the window's decor view, so the content view must
     * already be set.
     */
    public UpdatePwd1Activity_ViewBinding(UpdatePwd1Activity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public UpdatePwd1Activity_ViewBinding(final UpdatePwd1Activity target, View source) {
        super(target, source);

        this.target = target;

        target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
        View view;
        // findRequiredView throws with this description if the id is absent, so a layout missing a
        // bound view fails at bind time rather than on first use.
        view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
        target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
        topbarRightTextView = view;
        // The debouncing listener drops rapid repeat taps before they reach onViewClicked, so a
        // double tap does not start the request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etOldPwd =  Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
        target.etNewPwd1 = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.et_new_pwd1, "field 'etNewPwd1'", EditText.class);
        target.etNewPwd2 = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.et_new_pwd2, "field 'etNewPwd2'", EditText.class);
    }

    @Override
    public void unbind() {
        UpdatePwd1Activity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbarTitle = null;
        target.topbar_right_text = null;
        target.etOldPwd = null;
        target.etNewPwd1 =null;
        target.etNewPwd2 =null;

        // The listener is detached so the view no longer holds the anonymous listener that refers
        // to the activity.
        topbarRightTextView.setOnClickListener(null);
        topbarRightTextView = null;

        super.unbind();
    }
}
