/*
 * Feeds a spinner with the names of RangeSearchModel entries, reusing the map spinner's row layout
 * and its name_map text view. setRangeList replaces the list and refreshes the spinner. A null
 * list counts as zero rows.
 */
package com.qualevan.viguard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualevan.viguard.R;
import com.qualevan.viguard.data.model.RangeSearchModel;

import java.util.ArrayList;

public class SearchSpinnerAdapter extends BaseAdapter {

    private LayoutInflater mInflter;
    private ArrayList<RangeSearchModel> mRangeList;

    public SearchSpinnerAdapter(Context applicationContext) {
        mInflter = LayoutInflater.from(applicationContext);
    }

    public void setRangeList(ArrayList<RangeSearchModel> rangeList) {
        this.mRangeList = rangeList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mRangeList == null ? 0 : mRangeList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates a fresh row for every position and never reuses the passed view.
        view = mInflter.inflate(R.layout.custom_map_spinner_items, null);
        TextView name = view.findViewById(R.id.name_map);
        name.setText(mRangeList.get(i).getName());
        return view;
    }
}
