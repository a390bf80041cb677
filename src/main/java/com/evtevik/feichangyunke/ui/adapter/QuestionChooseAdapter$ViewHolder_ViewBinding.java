/*
 * Binds QuestionChooseAdapter.ViewHolder's iv_img, tv_info, line and ll to the views with those
 * ids in the row view, and sets them back to null on unbind. Typed lookups check the view class;
 * line is taken as plain View. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class QuestionChooseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionChooseAdapter.ViewHolder target;

  public QuestionChooseAdapter$ViewHolder_ViewBinding(QuestionChooseAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuestionChooseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.tv_info = null;
    target.line = null;
    target.ll = null;
  }
}
