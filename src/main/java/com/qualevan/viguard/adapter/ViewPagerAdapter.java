/*
 * Pages through a mixed list of NotificationModel and ThumbnailModel objects. Each page gets a
 * detail fragment built for it, with the item passed as a Serializable argument. setList copies
 * the caller's items into the adapter's own list and refreshes. getList, getIdItem and
 * getPositionItem all read from that copy.
 */
package com.qualevan.viguard.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.qualevan.viguard.data.model.NotificationModel;
import com.qualevan.viguard.data.model.ThumbnailModel;
import com.qualevan.viguard.ui.notification.DetailNotificationFragment;
import com.qualevan.viguard.ui.search.ThumnailDetailFragment;

import java.util.ArrayList;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Object> mObjectList;


    public ViewPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
        mObjectList = new ArrayList<>();
    }

    /**
     * Picks the fragment by the item's runtime type. A NotificationModel opens
     * DetailNotificationFragment under notification_item_key_bundle. A ThumbnailModel opens
     * ThumnailDetailFragment under thumbnail_item_key_bundle.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        Bundle bundle = new Bundle();
        if (mObjectList.get(position) instanceof NotificationModel) {
            //NotificationModel
            fragment = new DetailNotificationFragment();
            bundle.putSerializable("notification_item_key_bundle", (NotificationModel) mObjectList.get(position));
            fragment.setArguments(bundle);
        } else if (mObjectList.get(position) instanceof ThumbnailModel) {
            //ThumbnailModel
            fragment = new ThumnailDetailFragment();
            bundle.putSerializable("thumbnail_item_key_bundle", (ThumbnailModel) mObjectList.get(position));
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return mObjectList == null ? 0 : mObjectList.size();
    }

    /**
     * Clears and refills the adapter's own list instead of keeping the caller's. Later changes to
     * the caller's list therefore do not reach the pager.
     */
    public void setList(ArrayList<Object> objectList) {
        this.mObjectList.clear();
        this.mObjectList.addAll(objectList);
        notifyDataSetChanged();
    }

    public ArrayList<Object> getList() {
        return mObjectList;
    }

    /**
     * Only notifications yield an id, their alarm id. Thumbnails and anything else return 0.
     */
    public int getIdItem(int position) {
        Object object = mObjectList.get(position);
        if (object instanceof NotificationModel) {
            return ((NotificationModel) object).getAlarmID();
        } else if (object instanceof ThumbnailModel) {
            return 0;
        }
        return 0;
    }

    public Object getPositionItem(int position) {
        // An empty list gives null. A non-empty list still needs position to be in range.
        if (mObjectList.size() == 0) return null;
        return mObjectList.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged recreate every page, so that content swapped in
        // by setList replaces pages already shown.
        return POSITION_NONE;
    }
}
