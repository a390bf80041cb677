/*
 * Attaches the cb_type TextView to a WrongScreeningListAdapter.ViewHolder by looking up the
 * required view by id and casting it. Unbinding clears the field and the target reference. A
 * second unbind throws IllegalStateException, so each binding is cleared only once.
 */
package com.evtevik.feichangyunke.ui.adapter.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class WrongScreeningListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WrongScreeningListAdapter.ViewHolder target;

  public WrongScreeningListAdapter$ViewHolder_ViewBinding(
      WrongScreeningListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.cb_type = Utils.findRequiredViewAsType(source, R.id.cb_type, "field 'cb_type'", TextView.class);
  }

  @Override
  public void unbind() {
    WrongScreeningListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_type = null;
  }
}
