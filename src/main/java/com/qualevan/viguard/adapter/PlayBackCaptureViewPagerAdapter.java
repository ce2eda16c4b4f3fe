/*
 * Supplies a two-page pager: page 0 is a DetectedFaceFragment and page 1 is a
 * FaceWatchListFragment. Both fragments are created once in the constructor and returned by
 * getItem on every call. Only the detected-face page receives arguments, copied from the caller's
 * bundle under the same two keys. The getters return those same instances so the host can reach
 * the pages directly.
 */
package com.qualevan.viguard.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.qualevan.viguard.data.model.NotificationModel;
import com.qualevan.viguard.ui.playback.DetectedFaceFragment;
import com.qualevan.viguard.ui.playback.FaceWatchListFragment;

import java.io.Serializable;
import java.util.List;

public class PlayBackCaptureViewPagerAdapter extends FragmentStatePagerAdapter {
    private FaceWatchListFragment faceWatchListFragment;

    private DetectedFaceFragment detectedFaceFragment;

    public PlayBackCaptureViewPagerAdapter(FragmentManager fm, Bundle bundle) {
        super(fm);
        faceWatchListFragment = new FaceWatchListFragment();
        detectedFaceFragment = new DetectedFaceFragment();
        // Both values are read as Serializable and repacked unchanged into a fresh bundle. A
        // missing key reads as null and is stored as null.
        NotificationModel notificationModel = (NotificationModel) bundle.getSerializable("item_notification_key_bundle");
                        List faceInfoList = (List) bundle.getSerializable("face model");
                        Bundle bundle1 = new Bundle();
                        bundle1.putSerializable("item_notification_key_bundle", notificationModel);
                        bundle1.putSerializable("face model", (Serializable) faceInfoList);
                        detectedFaceFragment.setArguments(bundle1);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed when notifyDataSetChanged is
        // called.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return detectedFaceFragment;
        } else {
            return faceWatchListFragment;
        }
    }

    public DetectedFaceFragment getDetecedFaceFrg() {
        return detectedFaceFragment;
    }

    public FaceWatchListFragment getFaceWatchListFrg() {
        return faceWatchListFragment;
    }
}
