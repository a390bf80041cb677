/*
 * Shows a list of subjects that the user can toggle on and off. Tapping a row flips the subject's
 * isShow flag and its selected look, and getSelectList returns the subjects that are currently
 * flagged. The adapter keeps the list reference passed to refresh and changes its beans in place,
 * so the selection is stored in the Subject objects themselves.
 */
package com.evtevik.feichangyunke.ui.adapter.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.me.Subject;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

public class SubjectListAdapter extends RecyclerView.Adapter<SubjectListAdapter.ViewHolder> {
    private Context context;
    private List<Subject> list;

    private OnClick onItemClickListener;
    private LayoutInflater inflater;

    private int mScreenWidth;

    public SubjectListAdapter(Context context, int mScreenWidth) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }


    public void setOnItemClickListener(OnClick onClick) {
        onItemClickListener = onClick;
    }

    public List<Subject> getList() {
        return list;
    }


    /**
     * Returns without change for a negative position, a null list, or a position equal to the
     * size. After removing, it rebinds the rows from the removed position to the end.
     */
    public void remove(int position) {
        if (position < 0) return;
        if (list == null) return;
        if (position == getList().size()) return;
        list.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getList().size() - position);

    }

    /**
     * Empties the caller's list object in place, because refresh stored that reference rather than
     * a copy.
     */
    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_subject_add, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Subject item = list.get(position);
        // The row's selected state comes from isShow, so rebinding a recycled view shows the
        // bean's current choice.
        holder.cb_type.setSelected(item.isShow());
        holder.cb_type.setText(item.getSubjectName());
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Flips the bean and then updates the view directly, so no notify call is needed
                // for the change to show.
                item.setShow(!item.isShow());
                holder.cb_type.setSelected(item.isShow());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Stores the given list itself. Later toggles, removals and clears act on the caller's list.
     */
    public void refresh(List<Subject> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Requires an earlier refresh with a non-null list, because addAll is called on the stored
     * list.
     */
    public void add(List<Subject> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_type)
        TextView cb_type;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClick {
        void onClick(int position);
    }

    /**
     * Keeps list order and returns a new list of the subjects with isShow true. The stored list
     * must be non-null.
     */
    public List<Subject> getSelectList(){
        List<Subject> list = new ArrayList<>();
        for (Subject subject:this.list) {
            if (subject.isShow()) {
                list.add(subject);
            }
        }
        return list;
    }
}
