/*
 * Feeds a list of strings to a Spinner through BaseAdapter, inflating item_spinner rows and
 * writing the string into tv_name. Rows are reused through convertView when the widget offers one.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evtevik.feichangyunke.R;

import java.util.List;

/**
 * Spinner of plain strings, the same row in the closed spinner and in its drop-down. The caller's
 * list is used directly.
 */
public class SpinnerAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;

    public SpinnerAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives an empty spinner; getItem and getView are only asked for positions
        // below this count.
        return list == null ? 0 : list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the list order and are not stable when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled row is reused as it is; only its text is replaced below.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_spinner, parent, false);
        }
        ((TextView) view.findViewById(R.id.tv_name)).setText(list.get(position));
        return view;
    }
}
