/*
 * Connects six QuestionResolveFragment view fields to views found by id in a given tree, with no
 * click listeners; unbind nulls them again and fails if called twice.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.weight.LollipopFixedWebView;

public class QuestionResolveFragment_ViewBinding implements Unbinder {
    private QuestionResolveFragment target;

    public QuestionResolveFragment_ViewBinding(QuestionResolveFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong type stops construction,
        // naming the field in the error.
        target.tvQues = Utils.findRequiredViewAsType(source, R.id.tv_ques, "field 'tvQues'", LollipopFixedWebView.class);
        target.tvMyans = Utils.findRequiredViewAsType(source, R.id.tv_myans, "field 'tvMyans'", TextView.class);
        target.tvResolve = Utils.findRequiredViewAsType(source, R.id.tv_resolve, "field 'tvResolve'", TextView.class);
        target.tvAns = Utils.findRequiredViewAsType(source, R.id.tv_ans, "field 'tvAns'", TextView.class);
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
        target.rvChoose = Utils.findRequiredViewAsType(source, R.id.rv_choose, "field 'rvChoose'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        QuestionResolveFragment target = this.target;
        // target is cleared on the first unbind, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvQues = null;
        target.tvMyans = null;
        target.tvResolve = null;
        target.tvAns = null;
        target.iv_img = null;
        target.rvChoose = null;
    }
}
