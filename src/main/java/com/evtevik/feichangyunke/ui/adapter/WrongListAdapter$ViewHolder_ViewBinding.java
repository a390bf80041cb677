/*
 * Binds the five views of a WrongListAdapter row onto its ViewHolder fields and clears them again
 * on unbind. Each lookup by id must find a view of the stated type, otherwise construction fails
 * with an exception that names the field.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class WrongListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WrongListAdapter.ViewHolder target;

  public WrongListAdapter$ViewHolder_ViewBinding(WrongListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    WrongListAdapter.ViewHolder target = this.target;
    // unbind may run only once: the target is dropped at the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the holder drop its view references once it is unbound.
    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvTips = null;
    target.ivImg = null;
  }
}
