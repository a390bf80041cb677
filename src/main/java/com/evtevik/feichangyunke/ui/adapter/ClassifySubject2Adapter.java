/*
 * A single-choice list of editions in which the choice lives in each entry's isSelected flag.
 * Binding colours the row and shows its check mark from that flag. A tap rewrites the flag on
 * every entry. getIds and getSelectName scan for the first flagged entry.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.ClassifySubjectEntry;

import java.util.List;

/**
 * Textbook editions (tiName) to choose from. A tap selects that edition and clears the others;
 * getIds and getSelectName read the choice back.
 */
public class ClassifySubject2Adapter extends RecyclerView.Adapter<ClassifySubject2Adapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<ClassifySubjectEntry> list;
    private int mScreenWidth;

    public ClassifySubject2Adapter(Context context, int mScreenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    public List<ClassifySubjectEntry> getList() {
        return list;
    }

    /**
     * tiId of the selected edition, "" when none is selected.
     */
    public String getIds() {
        // Returns the first flagged entry. If the list arrives with several entries flagged, the
        // earliest wins until a tap clears the rest.
        if (list == null) return "";
        for (ClassifySubjectEntry entry : list) {
            if (entry.isSelected) {
                return entry.tiId;
            }
        }
        return "";
    }

    /**
     * tiName of the selected edition, "" when none is selected.
     */
    public String getSelectName() {
        if (list == null) return "";
        for (ClassifySubjectEntry entry : list) {
            if (entry.isSelected) {
                return entry.tiName;
            }
        }
        return "";
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_classify_subject, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ClassifySubjectEntry entry = list.get(position);
        holder.tv_name.setText(entry.tiName);
        // setSelected lets the layout's state drawables follow the flag. INVISIBLE rather than
        // GONE keeps the check mark's space, so rows keep their width.
        holder.tv_name.setSelected(entry.isSelected);
        holder.tv_name.setTextColor(entry.isSelected ? Color.parseColor("#822887") : Color.parseColor("#333333"));
        holder.tv_check.setVisibility(entry.isSelected ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every entry is rewritten, so exactly one stays selected, and tapping the
                // selected row keeps it selected. With three rows, tapping position 1 leaves
                // false, true, false.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).isSelected = i == position;
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void refresh(List<ClassifySubjectEntry> list) {
        // Kept by reference, so taps write their flags into the caller's entries.
        this.list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_check;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_check = itemView.findViewById(R.id.tv_check);
        }
    }
}
