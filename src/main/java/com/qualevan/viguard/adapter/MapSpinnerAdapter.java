/*
 * Feeds a spinner with the names of MapModel items, one row per entry. setMapModels swaps in a new
 * list and refreshes the spinner. Until setMapModels is called, getCount treats the null list as
 * empty, so the spinner shows no rows.
 */
package com.qualevan.viguard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualevan.viguard.R;
import com.qualevan.viguard.data.model.MapModel;

import java.util.ArrayList;

public class MapSpinnerAdapter extends BaseAdapter {
    private LayoutInflater mInflter;
    private ArrayList<MapModel> mMapModels;

    public MapSpinnerAdapter(Context applicationContext) {
        mInflter = LayoutInflater.from(applicationContext);
    }

    public void setMapModels(ArrayList<MapModel> models) {
        this.mMapModels = models;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mMapModels == null ? 0 : mMapModels.size();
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
        // Inflates a new row on every call instead of reusing the passed view, and fills in only
        // the item's name.
        view = mInflter.inflate(R.layout.custom_map_spinner_items, null);
        TextView name = view.findViewById(R.id.name_map);
        name.setText(mMapModels.get(i).getName());
        return view;
    }
}
