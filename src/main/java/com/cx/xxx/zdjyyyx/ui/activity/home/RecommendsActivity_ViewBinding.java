/*
 * Binds RecommendsActivity's title, list and empty-view fields from a root view, after the base
 * binding, and nulls them again in unbind.
 */
package com.cx.xxx.zdjyyyx.ui.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.cx.xxx.zdjyyyx.ui.base.BaseActivity_ViewBinding;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class RecommendsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RecommendsActivity target;

    /**
     * The decor view serves as the root, so ids are searched across the whole window.
     */
    public RecommendsActivity_ViewBinding(RecommendsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RecommendsActivity_ViewBinding(RecommendsActivity target, View source) {
        super(target, source);
        this.target = target;

        //头部
        target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
        target.mlistview = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mlistview'", LRecyclerView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    }

    /**
     * target is nulled first, so a second unbind throws IllegalStateException. The fields are
     * cleared before the base binding is released.
     */
    @Override
    public void unbind() {
        RecommendsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbarTitle = null;
        target.mlistview = null;
        target.llEmpty = null;

        super.unbind();
    }

}
