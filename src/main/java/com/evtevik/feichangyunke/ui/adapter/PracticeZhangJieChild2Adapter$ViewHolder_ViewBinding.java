/*
 * Binds PracticeZhangJieChild2Adapter.ViewHolder's ll, tv_name, line and v_1 to the views with
 * matching ids in the row view, and nulls all four on unbind. A missing view makes the constructor
 * fail with the quoted field name; a second unbind throws IllegalStateException.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class PracticeZhangJieChild2Adapter$ViewHolder_ViewBinding implements Unbinder {
  private PracticeZhangJieChild2Adapter.ViewHolder target;

  public PracticeZhangJieChild2Adapter$ViewHolder_ViewBinding(PracticeZhangJieChild2Adapter.ViewHolder target, View source) {
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // line and v_1 are looked up as plain View, with no type check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.v_1 = Utils.findRequiredView(source, R.id.v_1, "field 'v_1'");
  }

  @Override
  public void unbind() {
    PracticeZhangJieChild2Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.tv_name = null;
    target.line = null;
    target.v_1 = null;
  }
}
