/*
 * Binds WorkDetailActivity's view fields and click handlers to views looked up by id under a
 * source view, and undoes that binding in unbind. The constructor finds each required view, casts
 * it to the field's declared type and stores it on the target. Four clickable views get a
 * DebouncingOnClickListener that forwards the tapped view to target.onViewClicked. Those four
 * views are also kept here so unbind can detach their listeners. Call unbind once: it clears every
 * field it set, then the base binding; a second call throws.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;
import com.evtevik.feichangyunke.ui.weight.LollipopFixedWebView;

public class WorkDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Doubles as the bound/unbound flag: it is non-null from construction until unbind, which
     * checks it to refuse a second call.
     */
    private WorkDetailActivity target;

    /**
     * These four views are kept only so unbind can remove the click listeners set on them.
     */
    private View topbarRightTextClick;
    private View tvConfirmClick;
    private View tvSeeClick;
    private View tvDownloadClick;

    /**
     * Uses the window's decor view as the lookup root, so any view in the activity's window can be
     * found by id.
     */
    public WorkDetailActivity_ViewBinding(WorkDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The base binding runs first, so fields declared in the base activity are bound before this
     * class's own fields.
     */
    public WorkDetailActivity_ViewBinding(final WorkDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails with this description string if the id is absent, so a missing
        // view shows up at bind time rather than as a later null field.
        view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
        target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
        topbarRightTextClick = view;
        // The debouncing listener drops taps that arrive while an earlier tap is still pending, so
        // quick repeated taps trigger onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Topbar ids come from the imported R class, while the remaining ids come from the app's
        // own com.evtevik.feichangyunke.R.
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
        target.tv_confirm = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        tvConfirmClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_time, "field 'tvTime'", TextView.class);
        // tvQues is bound as a LollipopFixedWebView, not a TextView, so the layout view with this
        // id must be that type or the cast fails.
        target.tvQues = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_ques, "field 'tvQues'", LollipopFixedWebView.class);
        target.tvDj = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_dj, "field 'tvDj'", TextView.class);
        target.tvPy = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_py, "field 'tvPy'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rv, "field 'rv'", RecyclerView.class);
        target.tvStime = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_stime, "field 'tvStime'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llTj = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.ll_tj, "field 'llTj'", LinearLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tv_ques_3 = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_ques_3, "field 'tv_ques_3'", TextView.class);
        target.tvFileName = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tvFileName, "field 'tvFileName'", TextView.class);
        target.ll_xxfile = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.ll_xxfile, "field 'll_xxfile'", LinearLayout.class);
        // tv_see and tv_download have no field on the activity; they are looked up only to attach
        // the click listener.
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_see, "method 'onViewClicked'");
        tvSeeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_download, "method 'onViewClicked'");
        tvDownloadClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is taken so the fields can still be cleared through it after this.target is
        // set to null.
        WorkDetailActivity target = this.target;
        // Calling unbind a second time lands here because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing every bound field drops the activity's references to its views once they are no
        // longer used.
        target.topbar_right_text = null;
        target.tv_confirm = null;
        target.topbarTitle = null;
        target.tvTag = null;
        target.tvType = null;
        target.tvTime = null;
        target.tvQues = null;
        target.tvDj = null;
        target.tvPy = null;
        target.rv = null;
        target.tvStime = null;
        target.tvTitle = null;
        target.llTj = null;
        target.tvStatus = null;
        target.tv_ques_3 = null;
        target.tvFileName = null;
        target.ll_xxfile = null;

        // Each listener is removed before its reference is dropped, so the view no longer holds an
        // anonymous listener that points back to the activity.
        topbarRightTextClick.setOnClickListener(null);
        topbarRightTextClick = null;
        tvConfirmClick.setOnClickListener(null);
        tvConfirmClick = null;
        tvSeeClick.setOnClickListener(null);
        tvSeeClick = null;
        tvDownloadClick.setOnClickListener(null);
        tvDownloadClick = null;

        // The base fields are cleared last, after this class's own fields and listeners.
        super.unbind();
    }
}
