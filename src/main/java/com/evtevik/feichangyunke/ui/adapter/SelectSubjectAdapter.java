/*
 * Keeps a single-choice subject list for item_select_subject cells, with the choice held inside
 * the adapter in selected. Each bind compares a row with selected by subjectId, and a tap toggles
 * the choice through setSelected, which redraws all rows so the previous highlight clears. refresh
 * swaps the list without touching selected, so a choice made before a reload stays highlighted if
 * its subjectId is still listed.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.me.WrongTopic;

import java.util.List;

/**
 * Subject choices of the subject dialog. A tap selects that subject, a second tap on it clears
 * the choice; getSelected returns it (null for none) and setSelected sets it from outside.
 * Subjects are matched by subjectId, so the choice survives a reloaded list.
 */
public class SelectSubjectAdapter extends RecyclerView.Adapter<SelectSubjectAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<WrongTopic> list;
    /**
     * The chosen topic or null; refresh does not clear it.
     */
    private WrongTopic selected;

    public SelectSubjectAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public List<WrongTopic> getList() {
        return list;
    }

    public WrongTopic getSelected() {
        return selected;
    }

    public void setSelected(WrongTopic selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    private boolean isSelected(WrongTopic topic) {
        // null selected matches no row; otherwise subjectIds are compared as strings, so a
        // different object with the same id still counts as chosen.
        return selected != null && TextUtils.equals(selected.getSubjectId(), topic.getSubjectId());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_select_subject, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // final so the click listener below can compare this exact topic when tapped.
        final WrongTopic topic = list.get(position);
        holder.tv_name.setText(topic.getSubjectName());
        if (isSelected(topic)) {
            holder.tv_name.setBackgroundColor(Color.parseColor("#822887"));
            holder.tv_name.setTextColor(Color.WHITE);
        } else {
            holder.tv_name.setBackgroundColor(Color.parseColor("#f2f2f2"));
            holder.tv_name.setTextColor(Color.parseColor("#333333"));
        }
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the chosen subject passes null and clears it; tapping another replaces
                // the choice, and setSelected redraws both rows.
                setSelected(isSelected(topic) ? null : topic);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so a selection can be set before any list is loaded.
        return list == null ? 0 : list.size();
    }

    public void refresh(List<WrongTopic> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
