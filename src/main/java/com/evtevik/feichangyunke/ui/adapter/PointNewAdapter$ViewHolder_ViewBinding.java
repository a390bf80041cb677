/*
 * Binds PointNewAdapter.ViewHolder's ll and iv_img to the views with ids ll and iv_img in the row
 * view, checking each one's class, and nulls both on unbind. unbind works once; calling it again
 * throws IllegalStateException.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class PointNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PointNewAdapter.ViewHolder target;

  public PointNewAdapter$ViewHolder_ViewBinding(PointNewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    PointNewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.ll = null;
    target.iv_img = null;
  }
}
