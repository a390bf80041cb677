/*
 * Binds the subject-choice screen's title, its confirm text and its RecyclerView into the
 * activity. The confirm text's clicks are sent to onViewClicked through a debouncing listener, and
 * unbind releases all of these exactly once.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class SubjectChooseActivity_ViewBinding extends BaseActivity_ViewBinding {

    private SubjectChooseActivity target;

    public SubjectChooseActivity_ViewBinding(SubjectChooseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SubjectChooseActivity_ViewBinding(SubjectChooseActivity target, View source) {
        super(target, source);

        this.target = target;

        target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
        View view;
        // One lookup serves two purposes: it fills the topbar_right_text field and it becomes the
        // click target. castView checks that the view is a TextView before it is assigned.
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
    }

    /**
     * Nulling target first makes a repeated unbind throw. The confirm view's listener is detached
     * through the saved reference before the base binding is released.
     */
    @Override
    public void unbind() {
        SubjectChooseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbarTitle = null;
        target.topbar_right_text = null;
        target.recyclerView = null;

        topbar_right_textView.setOnClickListener(null);
        topbar_right_textView = null;
        super.unbind();

    }

    /**
     * Holds the confirm view between bind and unbind, so its click listener can be removed.
     */
    private View topbar_right_textView;
}
