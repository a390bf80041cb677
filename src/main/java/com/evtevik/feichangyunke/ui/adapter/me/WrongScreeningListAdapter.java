/*
 * A multi-select list of screening options for wrong questions. Each row shows an entry's name,
 * and tapping the text flips that entry's isCheck flag and selected look. getSelect joins the ids
 * of checked entries into one comma-separated string. The adapter stores the caller's list and
 * changes the entries in place.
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
import com.evtevik.feichangyunke.bean.WrongScreeningEntry;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

public class WrongScreeningListAdapter extends RecyclerView.Adapter<WrongScreeningListAdapter.ViewHolder> {
    private Context context;
    private List<WrongScreeningEntry> list;

    private OnClick onItemClickListener;
    private LayoutInflater inflater;

    private int mScreenWidth;

    public WrongScreeningListAdapter(Context context, int mScreenWidth) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }


    public void setOnItemClickListener(OnClick onClick) {
        onItemClickListener = onClick;
    }

    public List<WrongScreeningEntry> getList() {
        return list;
    }


    /**
     * Returns without change for a negative position, a null list, or a position equal to the
     * size. It then rebinds every row from the removed position to the end.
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
     * Clears the caller's list in place, because refresh keeps the reference it was given.
     */
    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Loops up to getItemCount, so a null list gives an empty string. Each checked id is followed
     * by a comma, and the last comma is cut off. For example, checked ids 3 and 7 build "3,7," and
     * return "3,7". With nothing checked it returns "".
     */
    public String getSelect(){
        StringBuffer buffer = new StringBuffer();
        WrongScreeningEntry entry ;
        for (int i = 0;i<getItemCount();i++){
            entry = list.get(i);
            if (entry.isCheck){
                buffer.append(entry.id);
                buffer.append(",");
            }
        }

        if (buffer.length()>0)
            return buffer.substring(0,buffer.length()-1);

        return "";
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_subject_add, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final WrongScreeningEntry item = list.get(position);
        holder.cb_type.setSelected(item.isCheck);
        holder.cb_type.setText(item.name);
        // The listener sits on the text view, not on the whole row, so only taps on the text
        // toggle the entry.
        holder.cb_type.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Changes the entry and the view together, so getSelect sees the choice without a
                // refresh.
                item.isCheck = !item.isCheck;
                holder.cb_type.setSelected(item.isCheck);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Stores the given list itself rather than a copy.
     */
    public void refresh(List<WrongScreeningEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Needs a non-null list from an earlier refresh, because addAll is called on it.
     */
    public void add(List<WrongScreeningEntry> list) {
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
}
