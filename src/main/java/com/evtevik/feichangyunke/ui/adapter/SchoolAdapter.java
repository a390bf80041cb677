/*
 * Supplies school names from a list of LoginEntry to a spinner. Both the closed view and each
 * drop-down row use the item_school layout with the entry's name. The list can come from the
 * constructor or later from reFresh, which replaces it and notifies the registered observers. With
 * no list the count is zero.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.LoginEntry;

import java.util.List;

public class SchoolAdapter extends BaseAdapter implements SpinnerAdapter {

    private Context context;
    private List<LoginEntry> list;

    public SchoolAdapter(Context context, List<LoginEntry> list) {
        this.context = context;
        this.list = list;
    }

    public SchoolAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused. With a null parent,
        // the layout's root layout params from XML are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_school, null);
        ((TextView) view.findViewById(R.id.tv_school)).setText(list.get(position).name);
        return view;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null and getItemId returns 0 for every position. To get the selected
        // LoginEntry, look it up by position in the list the adapter was given.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Builds the closed spinner view exactly like a drop-down row: a new item_school view
        // showing the entry's name.
        View view = LayoutInflater.from(context).inflate(R.layout.item_school, null);
        ((TextView) view.findViewById(R.id.tv_school)).setText(list.get(position).name);
        return view;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        // Reports false no matter what getCount returns.
        return false;
    }

    public void reFresh(List<LoginEntry> list) {
        // Replaces the stored reference and notifies observers so the spinner redraws with the new
        // names.
        this.list = list;
        notifyDataSetChanged();
    }

}
