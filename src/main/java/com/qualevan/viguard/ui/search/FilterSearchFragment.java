/*
 * Lets the user turn the face, people and vehicle search filters on or off. When the view is
 * created, each checkbox is restored from shared preferences: it is shown only when the stored
 * camera count for that type is above 0, and checked only when that count is positive and the
 * saved flag is set (the flag defaults to true). When back is pressed, saveData writes the three
 * flags only if at least one box is checked. Otherwise it shows an alert and returns false.
 */
package com.qualevan.viguard.ui.search;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.qualevan.viguard.R;
import com.qualevan.viguard.data.SharedPrefsHelper;
import com.qualevan.viguard.databinding.FragmentFilterSearchBinding;
import com.qualevan.viguard.ui.BaseFragment;
import com.qualevan.viguard.utils.CommonUtils;

public class FilterSearchFragment extends BaseFragment {
    private FragmentFilterSearchBinding mBinding;
    private int totalSearchFace = 0;
    private int totalSearchPeople = 0;
    private int totalSearchVehicle = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter_search, container, false);

        // Gives the layout's binding expressions a reference to this fragment.
        mBinding.setFragment(this);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        initCheckboxState();
        return mBinding.getRoot();
    }


    private void initCheckboxState() {
        boolean isCheckFaceSearch = (boolean) SharedPrefsHelper.get(getContext(), "is_face_search_key_pref", true);
        totalSearchFace = (int) SharedPrefsHelper.get(getContext(), "total_camera_search_face", 0);
        // Example: a count of 0 hides the box and leaves it unchecked even when the saved flag is
        // true, so a hidden filter never counts as selected.
        mBinding.faceCheckbox.setChecked(totalSearchFace > 0 && isCheckFaceSearch);
        mBinding.faceCheckbox.setVisibility(totalSearchFace > 0 ? View.VISIBLE : View.GONE);
        boolean isCheckPeopleSearch = (boolean) SharedPrefsHelper.get(getContext(), "is_people_search_key_pref", true);
        totalSearchPeople = (int) SharedPrefsHelper.get(getContext(), "total_camera_search_people", 0);
        mBinding.peopleCheckbox.setChecked(totalSearchPeople > 0 && isCheckPeopleSearch);

        mBinding.peopleCheckbox.setVisibility(totalSearchPeople > 0 ? View.VISIBLE : View.GONE);

        boolean isCheckVehicleSearch = (boolean) SharedPrefsHelper.get(getContext(), "is_vehicle_search_key_pref", true);
        totalSearchVehicle = (int) SharedPrefsHelper.get(getContext(), "total_camera_search_vehicle", 0);
        mBinding.vehicleCheckbox.setVisibility(totalSearchVehicle > 0 ? View.VISIBLE : View.GONE);
        mBinding.vehicleCheckbox.setChecked(totalSearchVehicle > 0 && isCheckVehicleSearch);
    }


    @Override
    public boolean onBackPressed() {
        return saveData();
    }

    private boolean saveData() {
        // When all three counts are 0, every box is hidden and unchecked, so this branch is taken
        // on every back press.
        if (!mBinding.faceCheckbox.isChecked() && !mBinding.peopleCheckbox.isChecked()&& !mBinding.vehicleCheckbox.isChecked()) {
            CommonUtils.alertDialogShow(getContext(), getString(R.string.you_choosed_filter_notifcation_yet));
            return false;
        }
        // Only the flags are written; the camera counts read in initCheckboxState are not changed
        // here.
        SharedPrefsHelper.put(getContext(), "is_face_search_key_pref", mBinding.faceCheckbox.isChecked());
        SharedPrefsHelper.put(getContext(), "is_people_search_key_pref", mBinding.peopleCheckbox.isChecked());
        SharedPrefsHelper.put(getContext(), "is_vehicle_search_key_pref", mBinding.vehicleCheckbox.isChecked());

        return true;
    }
}
