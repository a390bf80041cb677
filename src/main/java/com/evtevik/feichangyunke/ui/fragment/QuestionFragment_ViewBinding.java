/*
 * Connects QuestionFragment's view fields to views found by id in a given view tree, and routes
 * clicks on six of those views to the fragment's single onViewClicked handler. The constructor
 * does all lookups and listener wiring at once. unbind reverses it: it nulls the fragment's fields
 * and detaches each listener through a view kept in this object. Because unbind clears target, the
 * constructor must run first and unbind can succeed only once.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.weight.LollipopFixedWebView;

public class QuestionFragment_ViewBinding implements Unbinder {
  private QuestionFragment target;

  /**
   * The clickable views are kept here, apart from the fragment's fields, so unbind can still reach
   * them to remove their listeners after it has nulled those fields.
   */
  private View clickTvNext1;

  private View clickTvBefore;

  private View clickTvNext2;

  private View clickTvConfirm;

  private View clickRlImg;

  private View clickIvColse;

  /**
   * Every lookup is required: if an id is absent from source, or the view has a different type,
   * construction fails at once. The quoted description names the field in that error.
   */
  public QuestionFragment_ViewBinding(final QuestionFragment target, View source) {
    this.target = target;

    View view;
    target.tvQues = Utils.findRequiredViewAsType(source, R.id.tv_ques, "field 'tvQues'", LollipopFixedWebView.class);
    // Each clickable view follows the same steps: find it once, cast it into the fragment field,
    // keep the raw view, then attach a listener that forwards to onViewClicked. The fragment tells
    // the views apart by id.
    view = Utils.findRequiredView(source, R.id.tv_next1, "field 'tvNext1' and method 'onViewClicked'");
    target.tvNext1 = Utils.castView(view, R.id.tv_next1, "field 'tvNext1'", TextView.class);
    clickTvNext1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_before, "field 'tvBefore' and method 'onViewClicked'");
    target.tvBefore = Utils.castView(view, R.id.tv_before, "field 'tvBefore'", TextView.class);
    clickTvBefore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next2, "field 'tvNext2' and method 'onViewClicked'");
    target.tvNext2 = Utils.castView(view, R.id.tv_next2, "field 'tvNext2'", TextView.class);
    clickTvNext2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    clickTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get fields only and no click listener, so nothing is kept for them in this
    // object.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'etAnswer'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_img, "field 'rl_img' and method 'onViewClicked'");
    target.rl_img = Utils.castView(view, R.id.rl_img, "field 'rl_img'", RelativeLayout.class);
    clickRlImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_colse, "field 'iv_colse' and method 'onViewClicked'");
    target.iv_colse = Utils.castView(view, R.id.iv_colse, "field 'iv_colse'", ImageView.class);
    clickIvColse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvChoose = Utils.findRequiredViewAsType(source, R.id.rv_choose, "field 'rvChoose'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionFragment target = this.target;
    // target is nulled on the first call, so a second unbind lands here instead of touching stale
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the view tree be released while the fragment object itself
    // lives on.
    target.tvQues = null;
    target.tvNext1 = null;
    target.tvBefore = null;
    target.tvNext2 = null;
    target.tvConfirm = null;
    target.ll = null;
    target.etAnswer = null;
    target.rl_img = null;
    target.ivImg = null;
    target.iv_colse = null;
    target.rvChoose = null;

    // The anonymous listeners capture target, so removing them from the views also drops that
    // reference.
    clickTvNext1.setOnClickListener(null);
    clickTvNext1 = null;
    clickTvBefore.setOnClickListener(null);
    clickTvBefore = null;
    clickTvNext2.setOnClickListener(null);
    clickTvNext2 = null;
    clickTvConfirm.setOnClickListener(null);
    clickTvConfirm = null;
    clickRlImg.setOnClickListener(null);
    clickRlImg = null;
    clickIvColse.setOnClickListener(null);
    clickIvColse = null;
  }
}
