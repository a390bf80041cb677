/*
 * Binds CopyActivity's topbar title TextView from the layout, on top of what the base binding
 * binds, and clears that field again on unbind before the base unbind runs.
 */
package com.cx.xxx.zdjyyyx.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.cx.xxx.zdjyyyx.ui.base.BaseActivity_ViewBinding;

public class CopyActivity_ViewBinding extends BaseActivity_ViewBinding {

    private CopyActivity target;

    public CopyActivity_ViewBinding(CopyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CopyActivity_ViewBinding(CopyActivity target, View source) {
        super(target, source);
        this.target = target;
        target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        CopyActivity target = this.target;
        // Because target is set to null on the first unbind, a second unbind throws instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.topbarTitle = null;
        super.unbind();
    }

}
