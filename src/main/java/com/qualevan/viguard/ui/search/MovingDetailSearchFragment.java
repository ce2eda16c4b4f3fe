/*
 * Lets the user pick any set of eight movement directions as search filters, each shown as an icon
 * that a tap toggles between selected and white tints. Selection state is kept both in the eight
 * boolean fields and in one boolean preference per direction, read and written through
 * SharedPrefsHelper. initFieldState loads the preferences into the fields and tints once the
 * binding exists, and onClick flips one direction and stores its preference at once. onBackPressed
 * stores all eight again, and also saves a JSON map of preference key to each icon's content
 * description in a separate preference file.
 */
package com.qualevan.viguard.ui.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.qualevan.viguard.R;
import com.qualevan.viguard.data.SharedPrefsHelper;
import com.qualevan.viguard.databinding.FragmentSearchMovingDetailBinding;
import com.qualevan.viguard.ui.BaseFragment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Registers itself as the click listener for all eight icons, so a single onClick handles every
 * tap by view id.
 */
public class MovingDetailSearchFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set in onCreateView; every other method dereferences it, so none of them may run before the
     * view has been created.
     */
    private FragmentSearchMovingDetailBinding mBinding;

    // true means the direction is currently not selected; the next click selects it
    private boolean isUpPress = true;
    private boolean isUpRightPress = true;
    private boolean isRightPress = true;
    private boolean isDownRightPress = true;
    private boolean isDownPress = true;
    private boolean isDownLeftPress = true;
    private boolean isLeftPress = true;
    private boolean isUpLeftPress = true;
    /**
     * The single key under which saveJsonData stores the JSON text inside the "moving_shared"
     * preference file.
     */
    private final String mapKey = "map_moving";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding receives this fragment through setFragment and exposes the eight icon views
        // used below.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_moving_detail
                , container, false);
        mBinding.setFragment(this);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager()
                .getDefaultDisplay().getMetrics(displayMetrics);

        // Each icon sends its taps to onClick, which tells them apart by view id.
        mBinding.upMoving.setOnClickListener(this);
        mBinding.upRightMoving.setOnClickListener(this);
        mBinding.rightMoving.setOnClickListener(this);
        mBinding.downRightMoving.setOnClickListener(this);
        mBinding.downMoving.setOnClickListener(this);
        mBinding.downLeftMoving.setOnClickListener(this);
        mBinding.leftMoving.setOnClickListener(this);
        mBinding.upLeftMoving.setOnClickListener(this);

        // Must run after the binding is set up, because it tints the icons held by mBinding;
        // running on each view creation makes the fields follow the stored preferences rather than
        // values left over from before.
        initFieldState();

        return mBinding.getRoot();
    }

    /**
     * Reads each direction's boolean preference with a default of false, so a key that was never
     * written counts as not selected. A stored true tints the icon with colorSelected and sets the
     * flag to false, the state in which the next tap deselects; otherwise the icon is white and
     * the flag is true. Example: is_up_search_key_pref stored as true gives upMoving tinted
     * colorSelected and isUpPress false.
     */
    private void initFieldState() {
        // The cast expects a Boolean under this key; onClick and retrieveData only ever store
        // booleans here.
        if ((Boolean) SharedPrefsHelper.get(getContext(), "is_up_search_key_pref",
                false)) {
            mBinding.upMoving.setColorFilter(getResources().getColor(R.color.colorSelected));
            isUpPress = false;
        } else {
            mBinding.upMoving.setColorFilter(getResources().getColor(R.color.colorWhite));
            isUpPress = true;
        }

        if ((Boolean) SharedPrefsHelper.get(getContext(), "is_up_right_search_key_pref",
                false)) {
            mBinding.upRightMoving.setColorFilter(getResources().getColor(R.color.colorSelected));
            isUpRightPress = false;
        } else {
            mBinding.upRightMoving.setColorFilter(getResources().getColor(R.color.colorWhite));
            isUpRightPress = true;
        }

        if ((Boolean) SharedPrefsHelper.get(getContext(), "is_right_search_key_pref",
                false)) {
            mBinding.rightMoving.setColorFilter(getResources().getColor(R.color.colorSelected));
            isRightPress = false;
        } else {
            mBinding.rightMoving.setColorFilter(getResources().getColor(R.color.colorWhite));
            isRightPress = true;
        }

        if ((Boolean) SharedPrefsHelper.get(getContext(), "is_down_right_search_key_pref",
                false)) {
            mBinding.downRightMoving.setColorFilter(getResources().getColor(R.color.colorSelected));
            isDownRightPress = false;
        } else {
            mBinding.downRightMoving.setColorFilter(getResources().getColor(R.color.colorWhite));
            isDownRightPress = true;
        }

        if ((Boolean) SharedPrefsHelper.get(getContext(), "is_down_search_key_pref",
                false)) {
            mBinding.downMoving.setColorFilter(getResources().getColor(R.color.colorSelected));
            isDownPress = false;
        } else {
            mBinding.downMoving.setColorFilter(getResources().getColor(R.color.colorWhite));
            isDownPress = true;
        }

        if ((Boolean) SharedPrefsHelper.get(getContext(), "is_down_left_search_key_pref",
                false)) {
            mBinding.downLeftMoving.setColorFilter(getResources().getColor(R.color.colorSelected));
            isDownLeftPress = false;
        } else {
            mBinding.downLeftMoving.setColorFilter(getResources().getColor(R.color.colorWhite));
            isDownLeftPress = true;
        }

        if ((Boolean) SharedPrefsHelper.get(getContext(), "is_left_search_key_pref",
                false)) {
            mBinding.leftMoving.setColorFilter(getResources().getColor(R.color.colorSelected));
            isLeftPress = false;
        } else {
            mBinding.leftMoving.setColorFilter(getResources().getColor(R.color.colorWhite));
            isLeftPress = true;
        }

        if ((Boolean) SharedPrefsHelper.get(getContext(), "is_up_left_search_key_pref",
                false)) {
            mBinding.upLeftMoving.setColorFilter(getResources().getColor(R.color.colorSelected));
            isUpLeftPress = false;
        } else {
            mBinding.upLeftMoving.setColorFilter(getResources().getColor(R.color.colorWhite));
            isUpLeftPress = true;
        }

    }

    /**
     * Always returns true, since retrieveData has no other return path; saving happens as a side
     * effect of leaving the screen with back.
     */
    @Override
    public boolean onBackPressed() {
        return retrieveData();
    }

    /**
     * Saves two things: a JSON map from each direction's preference key to its icon's content
     * description, for all eight directions whether or not they are selected, and then each
     * direction's selected state written as the inverse of its flag. The second step repeats what
     * onClick already stored after the last tap.
     */
    private boolean retrieveData() {
        // Each cast expects the content description to be a String; a description of another
        // CharSequence type would raise ClassCastException here.
        String upMovingText = (String) mBinding.upMoving.getContentDescription();
        String upRightMovingText = (String) mBinding.upRightMoving.getContentDescription();
        String rightMovingText = (String) mBinding.rightMoving.getContentDescription();
        String downRightMovingText = (String) mBinding.downRightMoving.getContentDescription();
        String downMovingText = (String) mBinding.downMoving.getContentDescription();
        String downLeftMovingText = (String) mBinding.downLeftMoving.getContentDescription();
        String leftMovingText = (String) mBinding.leftMoving.getContentDescription();
        String upLeftMovingText = (String) mBinding.upLeftMoving.getContentDescription();

        // The map's keys reuse the boolean preference names, but the whole map is stored as one
        // JSON string under mapKey, so these text values never replace the booleans written below.
        Map<String, Object> map = new HashMap<>();
        map.put("is_up_search_key_pref", upMovingText);
        map.put("is_up_right_search_key_pref", upRightMovingText);
        map.put("is_right_search_key_pref", rightMovingText);
        map.put("is_down_right_search_key_pref", downRightMovingText);
        map.put("is_down_search_key_pref", downMovingText);
        map.put("is_down_left_search_key_pref", downLeftMovingText);
        map.put("is_left_search_key_pref", leftMovingText);
        map.put("is_up_left_search_key_pref", upLeftMovingText);

        saveJsonData(map);
        // Flags are inverted on write because a true flag means not selected; for example
        // isUpPress true stores false.
        SharedPrefsHelper.put(getContext(), "is_up_search_key_pref", !isUpPress);
        SharedPrefsHelper.put(getContext(), "is_up_right_search_key_pref", !isUpRightPress);
        SharedPrefsHelper.put(getContext(), "is_right_search_key_pref", !isRightPress);
        SharedPrefsHelper.put(getContext(), "is_down_right_search_key_pref", !isDownRightPress);
        SharedPrefsHelper.put(getContext(), "is_down_search_key_pref", !isDownPress);
        SharedPrefsHelper.put(getContext(), "is_down_left_search_key_pref", !isDownLeftPress);
        SharedPrefsHelper.put(getContext(), "is_left_search_key_pref", !isLeftPress);
        SharedPrefsHelper.put(getContext(), "is_up_left_search_key_pref", !isUpLeftPress);

        return true;
    }

    /**
     * Replaces the JSON string under mapKey in the private "moving_shared" file; nothing is
     * written if getSharedPreferences returns null.
     */
    private void saveJsonData(Map<String, Object> map) {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("moving_shared", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            // JSONObject turns the map into an object whose names are the preference keys and
            // whose values are the description strings.
            String json = new JSONObject(map).toString();
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The removal is applied asynchronously before the new string is put on the same
            // editor; commit then writes that string synchronously.
            editor.remove(mapKey).apply();
            editor.putString(mapKey, json);
            editor.commit();
        }
    }

    /**
     * Toggles the tapped direction. Each case stores the flag value from before the toggle, which
     * equals the new selected state: a true flag (not selected) stores true, tints colorSelected
     * and clears the flag, while a false flag stores false, tints white and sets it. Example: with
     * isRightPress true, tapping right makes is_right_search_key_pref true and isRightPress false.
     * Ids other than the eight icons match no case and change nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.up_moving:
                if (isUpPress) {
                    // Written at once, so the choice is kept even if the screen is left without
                    // onBackPressed running.
                    SharedPrefsHelper.put(getContext(), "is_up_search_key_pref", isUpPress);
                    mBinding.upMoving.setColorFilter(getResources().getColor(R.color.colorSelected));
                    isUpPress = false;
                } else {
                    SharedPrefsHelper.put(getContext(), "is_up_search_key_pref", isUpPress);
                    mBinding.upMoving.setColorFilter(getResources().getColor(R.color.colorWhite));
                    isUpPress = true;
                }
                break;

            case R.id.up_right_moving:
                if (isUpRightPress) {
                    SharedPrefsHelper.put(getContext(), "is_up_right_search_key_pref", isUpRightPress);
                    mBinding.upRightMoving.setColorFilter(getResources().getColor(R.color.colorSelected));
                    isUpRightPress = false;
                } else {
                    SharedPrefsHelper.put(getContext(), "is_up_right_search_key_pref", isUpRightPress);
                    mBinding.upRightMoving.setColorFilter(getResources().getColor(R.color.colorWhite));
                    isUpRightPress = true;
                }
                break;

            case R.id.right_moving:
                if (isRightPress) {
                    SharedPrefsHelper.put(getContext(), "is_right_search_key_pref", isRightPress);
                    mBinding.rightMoving.setColorFilter(getResources().getColor(R.color.colorSelected));
                    isRightPress = false;
                } else {
                    SharedPrefsHelper.put(getContext(), "is_right_search_key_pref", isRightPress);
                    mBinding.rightMoving.setColorFilter(getResources().getColor(R.color.colorWhite));
                    isRightPress = true;
                }
                break;

            case R.id.down_right_moving:
                if (isDownRightPress) {
                    SharedPrefsHelper.put(getContext(), "is_down_right_search_key_pref", isDownRightPress);
                    mBinding.downRightMoving.setColorFilter(getResources().getColor(R.color.colorSelected));
                    isDownRightPress = false;
                } else {
                    SharedPrefsHelper.put(getContext(), "is_down_right_search_key_pref", isDownRightPress);
                    mBinding.downRightMoving.setColorFilter(getResources().getColor(R.color.colorWhite));
                    isDownRightPress = true;
                }
                break;

            case R.id.down_moving:
                if (isDownPress) {
                    SharedPrefsHelper.put(getContext(), "is_down_search_key_pref", isDownPress);
                    mBinding.downMoving.setColorFilter(getResources().getColor(R.color.colorSelected));
                    isDownPress = false;
                } else {
                    SharedPrefsHelper.put(getContext(), "is_down_search_key_pref", isDownPress);
                    mBinding.downMoving.setColorFilter(getResources().getColor(R.color.colorWhite));
                    isDownPress = true;
                }
                break;

            case R.id.down_left_moving:
                if (isDownLeftPress) {
                    SharedPrefsHelper.put(getContext(), "is_down_left_search_key_pref", isDownLeftPress);
                    mBinding.downLeftMoving.setColorFilter(getResources().getColor(R.color.colorSelected));
                    isDownLeftPress = false;
                } else {
                    SharedPrefsHelper.put(getContext(), "is_down_left_search_key_pref", isDownLeftPress);
                    mBinding.downLeftMoving.setColorFilter(getResources().getColor(R.color.colorWhite));
                    isDownLeftPress = true;
                }
                break;

            case R.id.left_moving:
                if (isLeftPress) {
                    SharedPrefsHelper.put(getContext(), "is_left_search_key_pref", isLeftPress);
                    mBinding.leftMoving.setColorFilter(getResources().getColor(R.color.colorSelected));
                    isLeftPress = false;
                } else {
                    SharedPrefsHelper.put(getContext(), "is_left_search_key_pref", isLeftPress);
                    mBinding.leftMoving.setColorFilter(getResources().getColor(R.color.colorWhite));
                    isLeftPress = true;
                }
                break;

            // Same pattern as the other seven cases; adding a direction needs its own flag, click
            // registration, case here, initFieldState block and both retrieveData entries.
            case R.id.up_left_moving:
                if (isUpLeftPress) {
                    SharedPrefsHelper.put(getContext(), "is_up_left_search_key_pref", isUpLeftPress);
                    mBinding.upLeftMoving.setColorFilter(getResources().getColor(R.color.colorSelected));
                    isUpLeftPress = false;
                } else {
                    SharedPrefsHelper.put(getContext(), "is_up_left_search_key_pref", isUpLeftPress);
                    mBinding.upLeftMoving.setColorFilter(getResources().getColor(R.color.colorWhite));
                    isUpLeftPress = true;
                }
                break;
        }
    }
}
