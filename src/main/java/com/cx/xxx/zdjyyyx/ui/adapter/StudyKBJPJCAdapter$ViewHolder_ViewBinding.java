/*
 * Connects the six TextView fields of a StudyKBJPJCAdapter.ViewHolder to the views with matching
 * ids in a row layout, and releases them again. The constructor fills the fields once, and unbind
 * clears them once.
 */
package com.cx.xxx.zdjyyyx.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;

public class StudyKBJPJCAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudyKBJPJCAdapter.ViewHolder target;

  public StudyKBJPJCAdapter$ViewHolder_ViewBinding(StudyKBJPJCAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails with an exception naming the quoted field when the id is
    // absent from source, so a layout missing any of these six views cannot be bound.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCheckSee = Utils.findRequiredViewAsType(source, R.id.tv_check_see, "field 'tvCheckSee'", TextView.class);
    target.tvCheckSee2 = Utils.findRequiredViewAsType(source, R.id.tv_check_see2, "field 'tvCheckSee2'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyKBJPJCAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTag = null;
    target.tvTitle = null;
    target.tvCheckSee = null;
    target.tvCheckSee2 = null;
    target.tvContent = null;
    target.tvName = null;
  }
}
