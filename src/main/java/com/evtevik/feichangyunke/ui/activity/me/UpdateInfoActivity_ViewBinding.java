/*
 * Wires UpdateInfoActivity's annotated fields and click handler to the inflated layout. The
 * two-argument constructor looks up each required view under the given root, casts it and stores
 * it in the activity's field. The five clickable views also get a listener that forwards to
 * onViewClicked. unbind reverses this, clearing the fields and listeners, and may be called only
 * once.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class UpdateInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private UpdateInfoActivity target;

    /**
     * References to the clickable views, kept so unbind can detach their listeners after the
     * activity's fields are cleared.
     */
    private View topbarRightTextView;
    private View tvKw1View;
    private View tvKw2View;
    private View tvManView;
    private View tvWomanView;

    public UpdateInfoActivity_ViewBinding(UpdateInfoActivity activity) {
        // Binds against the window's decor view, so every id is looked up in the whole activity
        // layout.
        this(activity, activity.getWindow().getDecorView());
    }

    public UpdateInfoActivity_ViewBinding(UpdateInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
        // findRequiredView throws when the id is missing from the layout; the description string
        // names the field and method for that error message.
        View view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
        target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
        topbarRightTextView = view;
        // ButterKnife's debouncing listener drops repeat clicks that arrive before the previous
        // one has been handled, so rapid taps on submit do not send the same update twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ll_1 = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.ll_1, "field 'll_1'", LinearLayout.class);
        target.ll_2 = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.ll_2, "field 'll_2'", LinearLayout.class);
        target.etInfo = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.et_info, "field 'etInfo'", EditText.class);
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_kw1, "field 'tvKw1' and method 'onViewClicked'");
        target.tvKw1 = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_kw1, "field 'tvKw1'", TextView.class);
        tvKw1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_kw2, "field 'tvKw2' and method 'onViewClicked'");
        target.tvKw2 = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_kw2, "field 'tvKw2'", TextView.class);
        tvKw2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ll_3 = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.ll_3, "field 'll_3'", LinearLayout.class);
        target.ll_4 = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.ll_4, "field 'll_4'", LinearLayout.class);
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_man, "field 'tv_man' and method 'onViewClicked'");
        target.tv_man = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_man, "field 'tv_man'", TextView.class);
        tvManView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_woman, "field 'tv_woman' and method 'onViewClicked'");
        target.tv_woman = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_woman, "field 'tv_woman'", TextView.class);
        tvWomanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rv = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UpdateInfoActivity target = this.target;
        // A second unbind fails fast, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbarTitle = null;
        target.topbar_right_text = null;
        target.ll_1 = null;
        target.ll_2 = null;
        target.etInfo = null;
        target.tvKw1 = null;
        target.tvKw2 = null;
        target.ll_3 = null;
        target.ll_4 = null;
        target.tv_man = null;
        target.tv_woman = null;
        target.rv = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // activity through those callbacks.
        topbarRightTextView.setOnClickListener(null);
        topbarRightTextView = null;
        tvKw1View.setOnClickListener(null);
        tvKw1View = null;
        tvKw2View.setOnClickListener(null);
        tvKw2View = null;
        tvManView.setOnClickListener(null);
        tvManView = null;
        tvWomanView.setOnClickListener(null);
        tvWomanView = null;

        // The base binding is unbound last, after this class has cleared its own fields.
        super.unbind();
    }
}
