/*
 * Connects MsgListActivity's annotated view fields to views found by id under a source view, by
 * default the window's decor view, and clears them again on unbind. Each lookup is required, so a
 * missing id or a wrong view type fails while binding.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class MsgListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MsgListActivity target;

    public MsgListActivity_ViewBinding(MsgListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MsgListActivity_ViewBinding(MsgListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", LRecyclerView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MsgListActivity target = this.target;
        // A second unbind throws instead of silently clearing nothing; the fields are nulled
        // before the base class unbinds its own.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbarTitle = null;
        target.rv = null;
        target.llEmpty = null;

        super.unbind();
    }
}
