/*
 * Connects PersonInfoActivity to its inflated layout. The constructor looks up each view by
 * resource id and stores the ones the activity reads in the activity's own fields. It also
 * attaches a debounced click listener that forwards to target.onViewClicked on the title and on
 * every info_, fm_info_ and xj_info_ row. The binding keeps the activity and each clickable view
 * so that unbind can later null the activity's fields, detach every listener and then hand off to
 * the base binding. Construction needs the layout already in place, and unbind may run only once.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

/**
 * Extends BaseActivity_ViewBinding so that both construction and unbind chain to it; this class
 * adds only the PersonInfoActivity fields and listeners on top of whatever the base binds.
 */
public class PersonInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which treats null here as its sign that the bindings
   * were already released.
   */
  private PersonInfoActivity target;

  /**
   * Clickable views are held here only so unbind can remove their listeners; apart from
   * topbar_title, the activity gets no field of its own for any of them.
   */
  private View topbarTitleView;
  private View info1View;
  private View info2View;
  private View info3View;
  private View info4View;
  private View info5View;
  private View info6View;
  private View info7View;
  private View info8View;
  private View info9View;
  private View info10View;
  private View info11View;
  private View info12View;
  private View info13View;
  private View info14View;
  private View info15View;
  private View info17View;
  private View info18View;
  private View info19View;
  private View info20View;
  private View info21View;
  private View info22View;
  private View info23View;
  private View info24View;
  private View info25View;
  private View info26View;
  private View fmInfo1View;
  private View fmInfo2View;
  private View fmInfo3View;
  private View fmInfo4View;
  private View xjInfo1View;
  private View xjInfo2View;
  private View xjInfo3View;
  private View xjInfo4View;
  private View xjInfo5View;
  private View xjInfo6View;
  private View xjInfo7View;
  private View xjInfo8View;
  private View xjInfo9View;
  private View xjInfo10View;

  /**
   * Binds against the activity's whole window by using its decor view as the root for every id
   * lookup.
   */
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // The lookups below only succeed once the activity's content view has been set; calling this
    // earlier makes the first required lookup throw instead of leaving fields null.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException, with the description string in the message,
   * if the id is absent from source or the view has the wrong type. A layout edit that drops or
   * retypes any of these ids therefore fails here at bind time rather than later as a null field.
   */
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    // The base binding runs to completion before any of this class's own lookups begin.
    super(target, source);

    // Stored before the listeners are created; unbind reads it back to know whose fields to clear.
    this.target = target;

    // One local is reused for every clickable view, so each result is copied into its own field
    // straight after lookup, before the next lookup overwrites it.
    View view;
    // topbar_title is both a field and a click source, so it is found untyped first and cast in a
    // separate step, and the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.topbar_title, "field 'topbarTitle' and method 'onViewClicked'");
    // castView checks the found view against TextView and throws with the field description if it
    // is any other type.
    target.topbarTitle = Utils.castView(view, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    topbarTitleView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
    // debounced click has been released on the main thread, so a quick double tap yields a single
    // onViewClicked call; that gate is shared across debounced listeners, not kept per view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to this same method, so the view passed in,
        // with its id, is the only thing that tells the click sources apart.
        target.onViewClicked(p0);
      }
    });
    // From here the fields are display-only: typed lookups with no listener, where
    // findRequiredViewAsType finds and casts in one call.
    target.ivZjhead = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.iv_zjhead, "field 'ivZjhead'", ImageView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvEnname = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_enname, "field 'tvEnname'", TextView.class);
    target.tvVcnum = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_vcnum, "field 'tvVcnum'", TextView.class);
    target.tvHznum = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_hznum, "field 'tvHznum'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvPaxk = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_paxk, "field 'tvPaxk'", TextView.class);
    target.tvMingzu = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_mingzu, "field 'tvMingzu'", TextView.class);
    target.tvJiguan = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_jiguan, "field 'tvJiguan'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvBirthdayaddress = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_birthdayaddress, "field 'tvBirthdayaddress'", TextView.class);
    target.tvJk = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_jk, "field 'tvJk'", TextView.class);
    target.tvXuexing = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_xuexing, "field 'tvXuexing'", TextView.class);
    target.tvShengao = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_shengao, "field 'tvShengao'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvXingzuo = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_xingzuo, "field 'tvXingzuo'", TextView.class);
    target.tvHld = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_hld, "field 'tvHld'", TextView.class);
    target.tvQizi = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_qizi, "field 'tvQizi'", TextView.class);
    target.tvKwbx = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_kwbx, "field 'tvKwbx'", TextView.class);
    target.tvXgzp = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_xgzp, "field 'tvXgzp'", TextView.class);
    target.tvXqah = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_xqah, "field 'tvXqah'", TextView.class);
    target.tvCytc = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_cytc, "field 'tvCytc'", TextView.class);
    target.tvTytz = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_tytz, "field 'tvTytz'", TextView.class);
    target.tvFmaddress = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_fmaddress, "field 'tvFmaddress'", TextView.class);
    target.tvTeachertel = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_teachertel, "field 'tvTeachertel'", TextView.class);
    // ll_1 and ll_2 are bound as LinearLayout, so a layout that makes either one a different view
    // type fails the cast at bind time.
    target.ll1 = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.ivXjhead = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.iv_xjhead, "field 'ivXjhead'", ImageView.class);
    target.tvXjName = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_xj_name, "field 'tvXjName'", TextView.class);
    target.tvXjXuehao = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_xj_xuehao, "field 'tvXjXuehao'", TextView.class);
    target.tvXjNickname = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_xj_nickname, "field 'tvXjNickname'", TextView.class);
    target.tvXjAddress = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_xj_address, "field 'tvXjAddress'", TextView.class);
    target.tvXjSchool = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_xj_school, "field 'tvXjSchool'", TextView.class);
    target.tvXjXueduan = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_xj_xueduan, "field 'tvXjXueduan'", TextView.class);
    target.tvXjNianji = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_xj_nianji, "field 'tvXjNianji'", TextView.class);
    target.tvXjMyclass = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_xj_myclass, "field 'tvXjMyclass'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_teachername = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_teachername, "field 'tv_teachername'", TextView.class);
    // commonToolbar is cast to the androidx appcompat Toolbar, so the layout must declare that
    // widget class or a subclass of it for the cast to pass.
    target.commonToolbar = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.tv_tp = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_tp, "field 'tv_tp'", TextView.class);
    // From here each row is bound for clicks only: the view goes into a field of this binding but
    // never into the activity, so the activity reaches these rows solely through onViewClicked.
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.info_1, "method 'onViewClicked'");
    info1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.info_2, "method 'onViewClicked'");
    info2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.info_3, "method 'onViewClicked'");
    info3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.info_4, "method 'onViewClicked'");
    info4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.info_5, "method 'onViewClicked'");
    info5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.info_6, "method 'onViewClicked'");
    info6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.info_7, "method 'onViewClicked'");
    info7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.info_8, "method 'onViewClicked'");
    info8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.info_9, "method 'onViewClicked'");
    info9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.info_10, "method 'onViewClicked'");
    info10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.info_11, "method 'onViewClicked'");
    info11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.info_12, "method 'onViewClicked'");
    info12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.info_13, "method 'onViewClicked'");
    info13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.info_14, "method 'onViewClicked'");
    info14View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.info_15, "method 'onViewClicked'");
    info15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.info_17, "method 'onViewClicked'");
    info17View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.info_18, "method 'onViewClicked'");
    info18View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.info_19, "method 'onViewClicked'");
    info19View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.info_20, "method 'onViewClicked'");
    info20View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.info_21, "method 'onViewClicked'");
    info21View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.info_22, "method 'onViewClicked'");
    info22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.info_23, "method 'onViewClicked'");
    info23View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.info_24, "method 'onViewClicked'");
    info24View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.info_25, "method 'onViewClicked'");
    info25View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.info_26, "method 'onViewClicked'");
    info26View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fm_info_ rows are wired the same way to the same handler, so onViewClicked receives them
    // alongside the info_ rows.
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.fm_info_1, "method 'onViewClicked'");
    fmInfo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.fm_info_2, "method 'onViewClicked'");
    fmInfo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.fm_info_3, "method 'onViewClicked'");
    fmInfo3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.fm_info_4, "method 'onViewClicked'");
    fmInfo4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The xj_info_ rows follow, one through ten, under the same required-lookup rule: any one of
    // them missing from the layout stops the whole binding.
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.xj_info_1, "method 'onViewClicked'");
    xjInfo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.xj_info_2, "method 'onViewClicked'");
    xjInfo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.xj_info_3, "method 'onViewClicked'");
    xjInfo3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.xj_info_4, "method 'onViewClicked'");
    xjInfo4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.xj_info_5, "method 'onViewClicked'");
    xjInfo5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.xj_info_6, "method 'onViewClicked'");
    xjInfo6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.xj_info_7, "method 'onViewClicked'");
    xjInfo7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.xj_info_8, "method 'onViewClicked'");
    xjInfo8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.xj_info_9, "method 'onViewClicked'");
    xjInfo9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup; if any lookup before it throws, the fields and listeners already set stay on
    // the activity, since nothing in this constructor undoes them.
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.xj_info_10, "method 'onViewClicked'");
    xjInfo10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the bindings. It clears the activity's view fields, then detaches every listener set
   * in the constructor, then lets the base binding release its own.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled before clearing starts while the local still
    // reaches the activity.
    PersonInfoActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so if anything below throws, a retry fails fast on the check above rather than
    // clearing twice.
    this.target = null;

    // Drops the activity's references to its views; activity code that reads any of these fields
    // after unbind gets null.
    target.topbarTitle = null;
    target.ivZjhead = null;
    target.tvTel = null;
    target.tvName = null;
    target.tvEnname = null;
    target.tvVcnum = null;
    target.tvHznum = null;
    target.tvSex = null;
    target.tvPaxk = null;
    target.tvMingzu = null;
    target.tvJiguan = null;
    target.tvBirthday = null;
    target.tvBirthdayaddress = null;
    target.tvJk = null;
    target.tvXuexing = null;
    target.tvShengao = null;
    target.tvWeight = null;
    target.tvXingzuo = null;
    target.tvHld = null;
    target.tvQizi = null;
    target.tvKwbx = null;
    target.tvXgzp = null;
    target.tvXqah = null;
    target.tvCytc = null;
    target.tvTytz = null;
    target.tvFmaddress = null;
    target.tvTeachertel = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ivXjhead = null;
    target.tvXjName = null;
    target.tvXjXuehao = null;
    target.tvXjNickname = null;
    target.tvXjAddress = null;
    target.tvXjSchool = null;
    target.tvXjXueduan = null;
    target.tvXjNianji = null;
    target.tvXjMyclass = null;
    target.tv_nickname = null;
    target.tv_teachername = null;
    target.commonToolbar = null;
    target.tv_tp = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target and would otherwise keep the activity reachable from its view.
    topbarTitleView.setOnClickListener(null);
    topbarTitleView = null;
    // These reads assume the constructor completed, since each field was assigned there and is
    // cleared here in the same order.
    info1View.setOnClickListener(null);
    info1View = null;
    info2View.setOnClickListener(null);
    info2View = null;
    info3View.setOnClickListener(null);
    info3View = null;
    info4View.setOnClickListener(null);
    info4View = null;
    info5View.setOnClickListener(null);
    info5View = null;
    info6View.setOnClickListener(null);
    info6View = null;
    info7View.setOnClickListener(null);
    info7View = null;
    info8View.setOnClickListener(null);
    info8View = null;
    info9View.setOnClickListener(null);
    info9View = null;
    info10View.setOnClickListener(null);
    info10View = null;
    info11View.setOnClickListener(null);
    info11View = null;
    info12View.setOnClickListener(null);
    info12View = null;
    info13View.setOnClickListener(null);
    info13View = null;
    info14View.setOnClickListener(null);
    info14View = null;
    info15View.setOnClickListener(null);
    info15View = null;
    info17View.setOnClickListener(null);
    info17View = null;
    info18View.setOnClickListener(null);
    info18View = null;
    info19View.setOnClickListener(null);
    info19View = null;
    info20View.setOnClickListener(null);
    info20View = null;
    info21View.setOnClickListener(null);
    info21View = null;
    info22View.setOnClickListener(null);
    info22View = null;
    info23View.setOnClickListener(null);
    info23View = null;
    info24View.setOnClickListener(null);
    info24View = null;
    info25View.setOnClickListener(null);
    info25View = null;
    info26View.setOnClickListener(null);
    info26View = null;
    fmInfo1View.setOnClickListener(null);
    fmInfo1View = null;
    fmInfo2View.setOnClickListener(null);
    fmInfo2View = null;
    fmInfo3View.setOnClickListener(null);
    fmInfo3View = null;
    fmInfo4View.setOnClickListener(null);
    fmInfo4View = null;
    xjInfo1View.setOnClickListener(null);
    xjInfo1View = null;
    xjInfo2View.setOnClickListener(null);
    xjInfo2View = null;
    xjInfo3View.setOnClickListener(null);
    xjInfo3View = null;
    xjInfo4View.setOnClickListener(null);
    xjInfo4View = null;
    xjInfo5View.setOnClickListener(null);
    xjInfo5View = null;
    xjInfo6View.setOnClickListener(null);
    xjInfo6View = null;
    xjInfo7View.setOnClickListener(null);
    xjInfo7View = null;
    xjInfo8View.setOnClickListener(null);
    xjInfo8View = null;
    xjInfo9View.setOnClickListener(null);
    xjInfo9View = null;
    // After this line the binding itself holds no reference to the activity or any of its views.
    xjInfo10View.setOnClickListener(null);
    xjInfo10View = null;

    // Base teardown runs last, the reverse of the constructor, where the base bound first.
    super.unbind();
  }
}
