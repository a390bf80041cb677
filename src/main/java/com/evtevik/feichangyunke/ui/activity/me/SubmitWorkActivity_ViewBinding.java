/*
 * Binds the submit-exercise screen into its activity: the title, the confirm text, the
 * RecyclerView and two further TextViews. Clicks on the confirm text are forwarded to
 * onViewClicked through a debouncing listener. unbind nulls every bound field, detaches that
 * listener and may run only once.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class SubmitWorkActivity_ViewBinding extends BaseActivity_ViewBinding {

    private SubmitWorkActivity target;

    public SubmitWorkActivity_ViewBinding(SubmitWorkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SubmitWorkActivity_ViewBinding(SubmitWorkActivity target, View source) {
        super(target, source);

        this.target = target;

        target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
        View view;
        // The confirm view is looked up once, checked to be a TextView and assigned to the field,
        // and then used as the click target. Its reference is also saved so that unbind can remove
        // the listener.
        view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
        target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
        topbar_right_textView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv, "field 'tv'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv2, "field 'tv2'", TextView.class);
    }

    /**
     * Nulling target first makes a second call throw "Bindings already cleared.". All five
     * activity fields are cleared and the listener is detached before the base binding's unbind
     * runs.
     */
    @Override
    public void unbind() {
        SubmitWorkActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbarTitle = null;
        target.topbar_right_text = null;
        target.recyclerView = null;
        target.tv = null;
        target.tv2 = null;

        topbar_right_textView.setOnClickListener(null);
        topbar_right_textView = null;
        super.unbind();

    }

    /**
     * Set in the constructor and cleared in unbind; it exists only so the confirm listener can be
     * removed.
     */
    private View topbar_right_textView;
}
