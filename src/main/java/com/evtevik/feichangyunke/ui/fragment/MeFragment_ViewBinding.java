/*
 * Connects MeFragment to its inflated layout. The constructor looks up each required view by id,
 * assigns the five widget fields on the fragment, and gives fifteen clickable views a
 * DebouncingOnClickListener that forwards the tapped view to onViewClicked, where the id picks the
 * action. Each clickable view is also kept in a private field so unbind can later detach its
 * listener. Bindings are made once per layout, and unbind may run only once; a second call throws.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the bindings as already
   * released.
   */
  private MeFragment target;

  /**
   * These view fields exist only so unbind can remove the click listeners; each is null after
   * unbind.
   */
  private View ivScanView;
  private View rlMsgView;
  private View llInfoView;
  private View ll1View;
  private View ll2View;
  private View ll3View;
  private View ll4View;
  private View ll5View;
  private View ll6View;
  private View ll7View;
  private View myPurchasedView;
  private View myOrderView;
  private View myClassCoinView;
  private View myAddressManagerView;
  private View mySettingView;

  /**
   * source must contain every id looked up below; findRequiredView and findRequiredViewAsType fail
   * on a missing id or a wrong view type, and the quoted field or method name goes into that error
   * message.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // A single local is reused for each clickable view before the view is stored in its own field.
    View view;
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ivScan, "method 'onViewClicked'");
    ivScanView = view;
    // The debouncing listener drops repeat taps that arrive before its reset, so a quick double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg, "method 'onViewClicked'");
    rlMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info, "method 'onViewClicked'");
    llInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_1, "method 'onViewClicked'");
    ll1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "method 'onViewClicked'");
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "method 'onViewClicked'");
    ll3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_4, "method 'onViewClicked'");
    ll4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_5, "method 'onViewClicked'");
    ll5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_6 and ll_7 are bound the same way and also forward every tap to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_6, "method 'onViewClicked'");
    ll6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_7, "method 'onViewClicked'");
    ll7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myPurchased, "method 'onViewClicked'");
    myPurchasedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myOrder, "method 'onViewClicked'");
    myOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myClassCoin, "method 'onViewClicked'");
    myClassCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myAddressManager, "method 'onViewClicked'");
    myAddressManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mySetting, "method 'onViewClicked'");
    mySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the field be nulled straight away while the fragment's fields are still
    // cleared through it.
    MeFragment target = this.target;
    // Guards against a second unbind, which would otherwise hit the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's widget fields so the fragment holds no references into the released
    // layout.
    target.iv = null;
    target.tvName = null;
    target.tvNum = null;
    target.iv_sex = null;
    target.swipeRefresh = null;

    // Removing each listener breaks the link from the view back to the target before the reference
    // is dropped, for all fifteen views in the same order they were bound.
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    rlMsgView.setOnClickListener(null);
    rlMsgView = null;
    llInfoView.setOnClickListener(null);
    llInfoView = null;
    ll1View.setOnClickListener(null);
    ll1View = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
    ll3View.setOnClickListener(null);
    ll3View = null;
    ll4View.setOnClickListener(null);
    ll4View = null;
    ll5View.setOnClickListener(null);
    ll5View = null;
    ll6View.setOnClickListener(null);
    ll6View = null;
    ll7View.setOnClickListener(null);
    ll7View = null;
    myPurchasedView.setOnClickListener(null);
    myPurchasedView = null;
    myOrderView.setOnClickListener(null);
    myOrderView = null;
    myClassCoinView.setOnClickListener(null);
    myClassCoinView = null;
    myAddressManagerView.setOnClickListener(null);
    myAddressManagerView = null;
    mySettingView.setOnClickListener(null);
    mySettingView = null;
  }
}
