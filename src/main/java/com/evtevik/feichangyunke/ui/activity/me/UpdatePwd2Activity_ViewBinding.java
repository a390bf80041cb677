/*
 * Binds UpdatePwd2Activity's nine view fields from the inflated layout and routes taps on the
 * top-bar right text and the get-code label to the activity's single onViewClicked, which tells
 * them apart by id. unbind clears the fields, then both listeners, and only then lets the base
 * class unbind.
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

public class UpdatePwd2Activity_ViewBinding extends BaseActivity_ViewBinding {
    private UpdatePwd2Activity target;

    private View topbarRightTextView;
    private View getCodeTextView;

    /**
     * Lookups start from the window's decor view, so the activity's layout must already be set
     * when this runs.
     */
    public UpdatePwd2Activity_ViewBinding(UpdatePwd2Activity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public UpdatePwd2Activity_ViewBinding(final UpdatePwd2Activity target, View source) {
        super(target, source);

        this.target = target;

        // Top bar ids come from com.cx.xxx.zdjyyyx.R and the screen's own ids from
        // com.evtevik.feichangyunke.R. These must match the @BindView and @OnClick ids in the
        // activity, or the switch cases never fire.
        target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
        View view;
        // A missing id makes findRequiredView throw with this description, so a layout without a
        // bound view fails at bind time.
        view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
        target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
        topbarRightTextView = view;
        // The debouncing listener drops rapid repeat taps, so a quick double tap on the right text
        // does not run the step twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTel =  Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_tel, "field 'tvTel'", TextView.class);
        target.etCdoe = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.et_cdoe, "field 'etCdoe'", EditText.class);
        target.etNewPwd1 = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.et_new_pwd1, "field 'etNewPwd1'", EditText.class);
        target.etNewPwd2 = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.et_new_pwd2, "field 'etNewPwd2'", EditText.class);

        // The get-code label keeps its own view reference so that unbind can detach its listener
        // separately from the top-bar one.
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode =  Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        getCodeTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll1 and ll2 are the step panels whose visibility initViewsAndEvents switches by type.
        target.ll1 = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.ll_1, "field 'll1'", LinearLayout.class);
        target.ll2 = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.ll_2, "field 'll2'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UpdatePwd2Activity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbarTitle = null;
        target.topbar_right_text = null;
        target.tvTel = null;
        target.etCdoe = null;
        target.etNewPwd1 =null;
        target.etNewPwd2 =null;
        target.tvGetCode =null;
        target.ll1 =null;
        target.ll2 =null;

        // Both listeners are detached so that neither view keeps the anonymous listener that
        // refers to the activity.
        topbarRightTextView.setOnClickListener(null);
        topbarRightTextView = null;
        getCodeTextView.setOnClickListener(null);
        getCodeTextView = null;

        super.unbind();
    }
}
