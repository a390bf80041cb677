/*
 * Binds DatikaAdapter.ViewHolder's ll and tvInfo to the views with ids ll and tv_info inside the
 * row view, checking each view's class, and clears both again on unbind. The constructor runs once
 * per holder; unbind works once after it, and a second call throws IllegalStateException because
 * target is already null.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class DatikaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DatikaAdapter.ViewHolder target;

  public DatikaAdapter$ViewHolder_ViewBinding(DatikaAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    DatikaAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.tvInfo = null;
  }
}
