/*
 * Binds the nine view fields of PrimaryPagerDetailAdapter.ViewHolder to views looked up by id
 * inside one inflated row, and sets them back to null in unbind. The constructor stores the
 * holder, and unbind later releases it. Calling unbind a second time throws, because the stored
 * holder is already null by then.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class PrimaryPagerDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrimaryPagerDetailAdapter.ViewHolder target;

  public PrimaryPagerDetailAdapter$ViewHolder_ViewBinding(PrimaryPagerDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is strict: findRequiredViewAsType throws when the id is absent from source or
    // the view found is not of the given class. The quoted field name is used in that error
    // message.
    target.tv_th = Utils.findRequiredViewAsType(source, R.id.tv_th, "field 'tv_th'", TextView.class);
    target.tv_fz = Utils.findRequiredViewAsType(source, R.id.tv_fz, "field 'tv_fz'", TextView.class);
    target.tv_df = Utils.findRequiredViewAsType(source, R.id.tv_df, "field 'tv_df'", TextView.class);
    target.tv_bj_avg = Utils.findRequiredViewAsType(source, R.id.tv_bj_avg, "field 'tv_bj_avg'", TextView.class);
    target.tv_dn = Utils.findRequiredViewAsType(source, R.id.tv_dn, "field 'tv_dn'", TextView.class);
    target.tv_zqdn = Utils.findRequiredViewAsType(source, R.id.tv_zqdn, "field 'tv_zqdn'", TextView.class);
    target.tv_zsd = Utils.findRequiredViewAsType(source, R.id.tv_zsd, "field 'tv_zsd'", TextView.class);
    target.ll_zsd = Utils.findRequiredViewAsType(source, R.id.ll_zsd, "field 'll_zsd'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    PrimaryPagerDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated unbind fails at the null check
    // above instead of touching the holder again.
    this.target = null;

    target.tv_th = null;
    target.tv_fz = null;
    target.tv_df = null;
    target.tv_bj_avg = null;
    target.tv_dn = null;
    target.tv_zqdn = null;
    target.tv_zsd = null;
    target.ll_zsd = null;
    target.iv = null;
  }
}
