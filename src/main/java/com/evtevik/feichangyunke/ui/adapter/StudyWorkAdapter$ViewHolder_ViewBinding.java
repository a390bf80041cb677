/*
 * Connects the eight TextView fields of a StudyWorkAdapter.ViewHolder to the views with matching
 * ids in a row layout, and releases them again. The constructor fills the fields once, and unbind
 * clears them once.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class StudyWorkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudyWorkAdapter.ViewHolder target;

  public StudyWorkAdapter$ViewHolder_ViewBinding(StudyWorkAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name when the id is missing from source or
    // is not a TextView. item_study_zy must therefore contain all eight ids.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    target.tvCheckSee = Utils.findRequiredViewAsType(source, R.id.tv_check_see, "field 'tvCheckSee'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyWorkAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before the fields are cleared is what marks this binding as spent.
    this.target = null;

    target.tvTime = null;
    target.tvStatus = null;
    target.tvTag = null;
    target.tvType = null;
    target.tvTitle = null;
    target.tvEndtime = null;
    target.tvCheckSee = null;
    target.tvScore = null;
  }
}
