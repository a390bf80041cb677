/*
 * Binds the four TextView fields of PrimaryPaperZsdAdapter.ViewHolder to views looked up by id in
 * an inflated row, and clears them again in unbind. unbind may be called only once; a second call
 * throws, since the stored holder is already null.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class PrimaryPaperZsdAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrimaryPaperZsdAdapter.ViewHolder target;

  public PrimaryPaperZsdAdapter$ViewHolder_ViewBinding(PrimaryPaperZsdAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a TextView. The
    // quoted field name goes into that error message.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
    target.tv_xl = Utils.findRequiredViewAsType(source, R.id.tv_xl, "field 'tv_xl'", TextView.class);
    target.tv_hk = Utils.findRequiredViewAsType(source, R.id.tv_hk, "field 'tv_hk'", TextView.class);
  }

  @Override
  public void unbind() {
    PrimaryPaperZsdAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.tv_rate = null;
    target.tv_xl = null;
    target.tv_hk = null;
  }
}
