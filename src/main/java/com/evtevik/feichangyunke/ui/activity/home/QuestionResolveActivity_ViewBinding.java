/*
 * Binds the views of QuestionResolveActivity to its fields by resource id, and clears them again
 * on unbind. The single-argument constructor searches the activity's whole window through its
 * decor view. The top-bar ids come from one R class and the content ids from the other.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class QuestionResolveActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QuestionResolveActivity target;

  public QuestionResolveActivity_ViewBinding(QuestionResolveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionResolveActivity_ViewBinding(QuestionResolveActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, so
    // any layout change must keep all six ids.
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.topbar_right_iv1 = Utils.findRequiredViewAsType(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
    target.topbar_right_text = Utils.findRequiredViewAsType(source, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    target.tv_qustype = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_qustype, "field 'tv_qustype'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_count, "field 'tv_count'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.vp, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    QuestionResolveActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_iv1 = null;
    target.topbar_right_text = null;
    target.tv_qustype = null;
    target.tv_count = null;
    target.viewPager = null;

    super.unbind();
  }
}
