/*
 * Drives a score-entry form laid out as one list. Position 0 is a header row with period, grade,
 * exam name and exam time, and each later position is a subject row with a score field or the
 * add-subject entry. Text watchers write what the user types back into the Subject beans and into
 * testName, so the adapter and its beans hold the form state. getInfo then turns that state into
 * subject id and score pairs. Clicks on the header pickers and on each row's add/remove area go
 * out through the base adapter's child-click listener.
 */
package com.evtevik.feichangyunke.ui.adapter.me;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.me.Subject;
import com.evtevik.feichangyunke.ui.base.BaseRecyclerAdapter;
import com.evtevik.feichangyunke.ui.base.BaseViewHolder;
import com.evtevik.feichangyunke.utils.DensityUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 输入成绩
 */

public class InputAchievementAdapter extends BaseRecyclerAdapter<Subject> {


    /**
     * Header values shown in row 0. Each starts empty until its setter is called.
     */
    private String periodName = "";//学段
    private String testName = "" ;//考试名
    private String gradeName = "";//年级
    private String time = "";//考试时间
    /**
     * Five dp converted to pixels, used as the unit for the icon padding in subject rows.
     */
    private int dip;

    public InputAchievementAdapter(Context context, OnItemChildClickListener onItemChildClickListener) {
        super(context, onItemChildClickListener);
        new DensityUtil(context);
        dip = DensityUtil.dip2px(5);
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
        notifyDataSetChanged();
    }

    /**
     * Unlike the other setters, this one does not refresh the list. The exam-name watcher calls it
     * on every edit, and the typed text is already shown in the EditText.
     */
    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
        notifyDataSetChanged();
    }

    public void setTime(String time) {
        this.time = time;
        notifyDataSetChanged();
    }

    public String getTestName() {
        return testName;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        if (position == 0) {
            TextView tvPeriod = (TextView) holder.getView(R.id.tv_period);
            TextView tvGrade = (TextView) holder.getView(R.id.tv_grade);
            EditText tvName = (EditText) holder.getView(R.id.tv_name);
            TextView tvTime = (TextView) holder.getView(R.id.tv_time);

            // Period, grade and time are pickers rather than inputs, so their taps are passed to
            // the child-click listener.
            holder.addChildClick(tvPeriod);
            holder.addChildClick(tvGrade);
            holder.addChildClick(tvTime);

            tvPeriod.setText(periodName);
            tvGrade.setText(gradeName);
            tvTime.setText(time);
            // The watcher gets a null bean. Its switch sends tv_name edits to setTestName and
            // never touches the bean.
            tvName.addTextChangedListener(new InputWatcher(null,tvName));
        } else {
            Subject bean = getBean(position);
            TextView tvSubject = (TextView) holder.getView(R.id.tv_subject);
            LinearLayout llAdd = (LinearLayout) holder.getView(R.id.ll_add);
            ImageView iv = (ImageView) holder.getView(R.id.iv_img);
            final EditText tvMark = (EditText) holder.getView(R.id.et_mark);

            tvSubject.setText(bean.getSubjectName());

            // Rows with isShow false are hidden with GONE instead of being removed, so adapter
            // positions stay matched to the list.
            if (bean.isShow()) {
                holder.itemView.setVisibility(View.VISIBLE);
            } else {
                holder.itemView.setVisibility(View.GONE);
            }

            // The row whose name equals the add-subject label shows a plus icon and hides the
            // score field; INVISIBLE keeps the field's space. Other rows show a minus icon with a
            // wider left padding. For example, with dip = 10 px the plus icon gets 20 px on each
            // side, while the minus icon gets 30 px left and 20 px right.
            if (bean.getSubjectName().equals("添加学科")) {
                iv.setImageResource(R.mipmap.ic_cj_add);
                iv.setPadding(dip * 2, 0, dip * 2, 0);
                tvMark.setVisibility(View.INVISIBLE);
            } else {
                iv.setImageResource(R.mipmap.ic_cj_jian);
                iv.setPadding(dip * 3, 0, dip * 2, 0);
                tvMark.setVisibility(View.VISIBLE);
            }

            holder.addChildClick(llAdd);
            // A recycled EditText still carries the previous row's watcher in its tag. Removing
            // that watcher before setText stops this bean's score from being written into the
            // previous bean. A new watcher tied to this bean is then stored under the same tag
            // key.
            InputWatcher oldWatcher = (InputWatcher) tvMark.getTag(R.id.et_mark);
            if (oldWatcher != null) {
                tvMark.removeTextChangedListener(oldWatcher);
            }
            tvMark.setText(bean.getScore());
            InputWatcher watcher = new InputWatcher(bean,tvMark);
            tvMark.setTag(R.id.et_mark, watcher);
            tvMark.addTextChangedListener(watcher);
        }
    }

    /**
     * Ties one EditText to where its text should be saved. Only afterTextChanged does any work.
     */
    class InputWatcher implements TextWatcher {

        private Subject bean;
        private View view;
        public InputWatcher(Subject bean, View view) {
            this.bean = bean;
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {


            // Routes by view id: score fields update the bound bean, and the header name field
            // updates testName. Any other id is ignored.
            switch (view.getId()) {
                case R.id.et_mark:
                    bean.setScore(s.toString());
                    break;
                case R.id.tv_name:
                    setTestName(s.toString());
                    break;
            }
            
        }
    }

    /**
     * Returns without change for a negative position, a null list, or a position equal to the
     * size. After removing, it rebinds the rows from that position to the end. For example,
     * removing index 2 from 5 items leaves 4 items and rebinds 2 rows, positions 2 and 3.
     */
    public void myRemove(int position) {
        if (position < 0) return;
        if(list == null) return;
        if (position == getList().size()) return;
        list.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getList().size() - position);

    }

    /**
     * Linear scan that returns true at the first subject whose non-empty id equals the given id.
     * Subjects with an empty id are skipped.
     */
    public boolean isAdd(String id) {
        for (Subject subject: list) {
            if (!TextUtils.isEmpty(subject.getSubjectId())) {
				if (subject.getSubjectId().equals(id)) {
					return true;
				}
            }
        }
        return false;
    }

    /**
     * Only subjects with a non-empty id are included. A null score is sent as "0", while an empty
     * string is sent as it is. If put throws, the exception is printed and the possibly partial
     * object is still added.
     */
    public JSONArray getInfo(){
        JSONArray jsonArray = new JSONArray();
        for (Subject subject: list) {
			if (!TextUtils.isEmpty(subject.getSubjectId())) {
				JSONObject object = new JSONObject();
				try {
					object.put("subjectId",subject.getSubjectId());
					object.put("score",subject.getScore()==null?"0":subject.getScore());
				} catch (JSONException e) {
					e.printStackTrace();
				}

				jsonArray.put(object);
			}
        }
        return jsonArray;
    }

    /**
     * Type 1 is the header at position 0 and type 2 is every other row. getLayout maps these two
     * types to their layouts.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) return 1;
        return 2;
    }

    @Override
    public int getLayout(int viewType) {
        if (viewType == 1) {
            return R.layout.activity_achievement_input;
        } else {
            return R.layout.adapter_achievenment_input;
        }
    }
}
