/*
 * Fills the eight view fields of HistoryZhiBoAdapter.ViewHolder from one inflated item row and
 * clears them again on unbind. ButterKnife.bind in that holder's constructor finds this class by
 * its name, so its field list must match the holder's @BindView fields.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class HistoryZhiBoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null.
   */
  private HistoryZhiBoAdapter.ViewHolder target;

  public HistoryZhiBoAdapter$ViewHolder_ViewBinding(HistoryZhiBoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has another view type, so item_history_zb must
    // contain all eight views.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_nj = Utils.findRequiredViewAsType(source, R.id.tv_nj, "field 'tv_nj'", TextView.class);
    target.tv_xk = Utils.findRequiredViewAsType(source, R.id.tv_xk, "field 'tv_xk'", TextView.class);
    target.isshiping = Utils.findRequiredViewAsType(source, R.id.isshiping, "field 'isshiping'", LinearLayout.class);
    target.tv_zb_status = Utils.findRequiredViewAsType(source, R.id.tv_zb_status, "field 'tv_zb_status'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    HistoryZhiBoAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws here instead of dereferencing null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvTag = null;
    target.tvTitle = null;
    target.tv_nj = null;
    target.tv_xk = null;
    target.isshiping = null;
    target.tv_zb_status = null;
    target.iv_img = null;
  }
}
