/*
 * Builds a search filter screen with three groups of toggles: seven vehicle-type icons, ten
 * body-color checkboxes plus an "other" checkbox, and eight movement-direction icons. Each choice
 * is kept in a boolean preference through SharedPrefsHelper. onCreateView inflates the
 * data-binding layout, sends the clicks of 25 toggles to onClick, and calls initFieldState, which
 * restores each toggle's look and its canSelect flag from the stored booleans. Clicking a type or
 * direction toggle writes its preference at once, while a color click only changes the view. On
 * back, retrieveData writes the toggles' content descriptions as JSON into two preference files
 * and rewrites every boolean from the current flags and checkboxes.
 */
package com.qualevan.viguard.ui.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.qualevan.viguard.R;
import com.qualevan.viguard.data.SharedPrefsHelper;
import com.qualevan.viguard.databinding.FragmentSearchVehicleDetailBinding;
import com.qualevan.viguard.ui.BaseFragment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Keeps the binding plus one canSelect flag per toggle. Each flag is the inverse of that toggle's
 * current selection, so true means the next click selects it and false means the next click
 * deselects it. Every handler reads the flag as the new state and then flips it.
 */
public class VehicleDetailSearchFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set in onCreateView. Every other method reaches the views through it, so none of them may
     * run before the view has been created.
     */
    private FragmentSearchVehicleDetailBinding mBinding;
    /**
     * Vehicle-type flags, one per icon. The initial true is only a placeholder, because
     * initFieldState overwrites each one from preferences before the view is returned.
     */
    private boolean canSelectSedan = true;
    private boolean canSelectVan = true;
    private boolean canSelectSuv = true;
    private boolean canSelectTruck = true;
    private boolean canSelectBus = true;
    private boolean canSelectPickup = true;
    private boolean canSelectTwowheels = true;
    /**
     * Key under which saveJsonData stores the type and color JSON string inside the
     * "vehicle_shared" preference file.
     */
    private final String mapKey = "map_vehicle";
    /**
     * Body-color flags. After any restore or click, each one equals the inverse of its CheckBox's
     * checked state, because commonHighlightedColor sets the box to the same value the flag had
     * before it was flipped.
     */
    private boolean canSelectBlackVehicle = true;
    private boolean canSelectGrayVehicle = true;
    private boolean canSelectWhiteVehicle = true;
    private boolean canSelectBrownVehicle = true;
    private boolean canSelectYellowVehicle = true;
    private boolean canSelectGreenVehicle = true;
    private boolean canSelectBlueVehicle = true;
    private boolean canSelectPinkVehicle = true;
    private boolean canSelectPurpleVehicle = true;
    private boolean canSelectRedVehicle = true;

    /**
     * Movement-direction flags, one per arrow, kept in the same inverse sense as the type flags
     * and also overwritten by initFieldState.
     */
    private boolean canSelectUp = true;
    private boolean canSelectUpRight = true;
    private boolean canSelectRight = true;
    private boolean canSelectDownRight = true;
    private boolean canSelectDown = true;
    private boolean canSelectDownLeft = true;
    private boolean canSelectLeft = true;
    private boolean canSelectUpLeft = true;

    /**
     * Empty public no-argument constructor, which Android needs in order to re-create the fragment
     * itself.
     */
    public VehicleDetailSearchFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned root view is attached by the fragment
        // machinery, not by this call.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_vehicle_detail, container, false);
        // Hands this fragment to the layout's fragment binding variable, so that binding
        // expressions in the layout can refer to it.
        mBinding.setFragment(this);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The 7 type icons, 10 color boxes and 8 direction arrows all share this fragment as their
        // listener, and onClick tells them apart by view id. The "other" checkbox is not
        // registered here, so it keeps only its normal CheckBox toggling.
        mBinding.sedan.setOnClickListener(this);
        mBinding.suv.setOnClickListener(this);
        mBinding.van.setOnClickListener(this);
        mBinding.bus.setOnClickListener(this);
        mBinding.truck1.setOnClickListener(this);
        mBinding.pickup.setOnClickListener(this);
        mBinding.twoWheels.setOnClickListener(this);
        mBinding.vehicleBlack.setOnClickListener(this);
        mBinding.vehicleGray.setOnClickListener(this);
        mBinding.vehicleWhite.setOnClickListener(this);
        mBinding.vehicleBrown.setOnClickListener(this);
        mBinding.vehicleYellow.setOnClickListener(this);
        mBinding.vehicleGreen.setOnClickListener(this);
        mBinding.vehicleBlue.setOnClickListener(this);
        mBinding.vehiclePink.setOnClickListener(this);
        mBinding.vehiclePurple.setOnClickListener(this);
        mBinding.vehicleRed.setOnClickListener(this);
        mBinding.upMoving.setOnClickListener(this);
        mBinding.upRightMoving.setOnClickListener(this);
        mBinding.rightMoving.setOnClickListener(this);
        mBinding.downRightMoving.setOnClickListener(this);
        mBinding.downMoving.setOnClickListener(this);
        mBinding.downLeftMoving.setOnClickListener(this);
        mBinding.leftMoving.setOnClickListener(this);
        mBinding.upLeftMoving.setOnClickListener(this);
        // Runs after the binding and listeners exist and before the root is returned, so the first
        // frame already shows the saved choices.
        initFieldState();
        return mBinding.getRoot();
    }

    /**
     * For every toggle, reads its boolean preference (false when absent), draws the matching
     * selected or unselected look, and sets the flag to the inverse. For example, a stored sedan
     * value of true gives the car_sedan_rev image, a colorSelected border and canSelectSedan
     * false, so the first click deselects it.
     */
    private void initFieldState() {
        // The result is cast straight to boolean, so the value stored under each of these keys has
        // to be a Boolean for the cast to succeed.
        boolean sedanData = (boolean) SharedPrefsHelper.get(getContext(), "is_vehicle_sedan_search_key_pref", false);
        // Vehicle types change both the image (the _rev drawable when selected) and the border
        // drawn by commonHighlightedIcon. A new type needs both calls plus its flag line.
        mBinding.sedan.setImageResource(sedanData ? R.drawable.car_sedan_rev : R.drawable.car_sedan);
        commonHighlightedIcon(mBinding.sedan, sedanData);
        canSelectSedan = !sedanData;
        boolean vanData = (boolean) SharedPrefsHelper.get(getContext(), "is_vehicle_van_search_key_pref", false);
        mBinding.van.setImageResource(vanData ? R.drawable.car_van_rev : R.drawable.car_van);
        commonHighlightedIcon(mBinding.van, vanData);
        canSelectVan = !vanData;
        boolean suvData = (boolean) SharedPrefsHelper.get(getContext(), "is_vehicle_suv_search_key_pref", false);
        mBinding.suv.setImageResource(suvData ? R.drawable.car_suv_rev : R.drawable.car_suv);
        commonHighlightedIcon(mBinding.suv, suvData);
        canSelectSuv = !suvData;
        boolean truckData = (boolean) SharedPrefsHelper.get(getContext(), "is_vehicle_truck1_search_key_pref", false);
        mBinding.truck1.setImageResource(truckData ? R.drawable.car_truck1_rev : R.drawable.car_truck1);
        commonHighlightedIcon(mBinding.truck1, truckData);
        canSelectTruck = !truckData;
        boolean busData = (boolean) SharedPrefsHelper.get(getContext(), "is_vehicle_bus_search_key_pref", false);
        mBinding.bus.setImageResource(busData ? R.drawable.car_bus_rev : R.drawable.car_bus);
        commonHighlightedIcon(mBinding.bus, busData);
        canSelectBus = !busData;
        boolean pickupData = (boolean) SharedPrefsHelper.get(getContext(), "is_vehicle_pickup_search_key_pref", false);
        mBinding.pickup.setImageResource(pickupData ? R.drawable.car_pickup_rev : R.drawable.car_pickup);
        commonHighlightedIcon(mBinding.pickup, pickupData);
        canSelectPickup = !pickupData;
        boolean twoWheelsData = (boolean) SharedPrefsHelper.get(getContext(), "is_vehicle_twowheels_search_key_pref", false);
        mBinding.twoWheels.setImageResource(twoWheelsData ? R.drawable.car_twowheels_rev : R.drawable.car_twowheels);
        commonHighlightedIcon(mBinding.twoWheels, twoWheelsData);
        canSelectTwowheels = !twoWheelsData;
        // Colors have no image swap. commonHighlightedColor both checks the box and paints its
        // background, so a single call restores the whole look.
        boolean blackData = (boolean) SharedPrefsHelper.get(getContext(), "is_vehicle_black_search_key_pref", false);
        commonHighlightedColor(mBinding.vehicleBlack, blackData);
        canSelectBlackVehicle = !blackData;
        boolean grayData = (boolean) SharedPrefsHelper.get(getContext(), "is_vehicle_gray_search_key_pref", false);
        commonHighlightedColor(mBinding.vehicleGray, grayData);
        canSelectGrayVehicle = !grayData;
        boolean whiteData = (boolean) SharedPrefsHelper.get(getContext(), "is_vehicle_white_search_key_pref", false);
        commonHighlightedColor(mBinding.vehicleWhite, whiteData);
        canSelectWhiteVehicle = !whiteData;
        boolean brownData = (boolean) SharedPrefsHelper.get(getContext(), "is_vehicle_brown_search_key_pref", false);
        commonHighlightedColor(mBinding.vehicleBrown, brownData);
        canSelectBrownVehicle = !brownData;
        boolean yellowData = (boolean) SharedPrefsHelper.get(getContext(), "is_vehicle_yellow_search_key_pref", false);
        commonHighlightedColor(mBinding.vehicleYellow, yellowData);
        canSelectYellowVehicle = !yellowData;
        boolean greenData = (boolean) SharedPrefsHelper.get(getContext(), "is_vehicle_green_search_key_pref", false);
        commonHighlightedColor(mBinding.vehicleGreen, greenData);
        canSelectGreenVehicle = !greenData;
        boolean blueData = (boolean) SharedPrefsHelper.get(getContext(), "is_vehicle_blue_search_key_pref", false);
        commonHighlightedColor(mBinding.vehicleBlue, blueData);
        canSelectBlueVehicle = !blueData;
        boolean pinkData = (boolean) SharedPrefsHelper.get(getContext(), "is_vehicle_pink_search_key_pref", false);
        commonHighlightedColor(mBinding.vehiclePink, pinkData);
        canSelectPinkVehicle = !pinkData;
        boolean purpleData = (boolean) SharedPrefsHelper.get(getContext(), "is_vehicle_purple_search_key_pref", false);
        commonHighlightedColor(mBinding.vehiclePurple, purpleData);
        canSelectPurpleVehicle = !purpleData;
        boolean redData = (boolean) SharedPrefsHelper.get(getContext(), "is_vehicle_red_search_key_pref", false);
        commonHighlightedColor(mBinding.vehicleRed, redData);
        canSelectRedVehicle = !redData;
        // The "other" box only gets its checked state back. It has no flag and no painted
        // background, unlike the ten color boxes above.
        boolean otherData = (boolean) SharedPrefsHelper.get(getContext(), "is_vehicle_color_image_search_key_pref", false);
        mBinding.other.setChecked(otherData);

        // Direction arrows show selection only through a color-filter tint: colorSelected when the
        // stored value is true, colorWhite otherwise. No border or image change is used for them.
        boolean movingUp = (boolean) SharedPrefsHelper.get(getContext(), "is_up_vehicle_search_key_pref", false);
        mBinding.upMoving.setColorFilter(movingUp ? getResources().getColor(R.color.colorSelected) : getResources().getColor(R.color.colorWhite));
        canSelectUp = !movingUp;
        boolean movingUpRight = (boolean) SharedPrefsHelper.get(getContext(), "is_up_vehicle_right_search_key_pref", false);
        mBinding.upRightMoving.setColorFilter(movingUpRight ? getResources().getColor(R.color.colorSelected) : getResources().getColor(R.color.colorWhite));
        canSelectUpRight = !movingUpRight;
        boolean movingRight = (boolean) SharedPrefsHelper.get(getContext(), "is_right_vehicle_search_key_pref", false);
        mBinding.rightMoving.setColorFilter(movingRight ? getResources().getColor(R.color.colorSelected) : getResources().getColor(R.color.colorWhite));
        canSelectRight = !movingRight;
        boolean movingDownRight = (boolean) SharedPrefsHelper.get(getContext(), "is_down_right_vehicle_search_key_pref", false);
        mBinding.downRightMoving.setColorFilter(movingDownRight ? getResources().getColor(R.color.colorSelected) : getResources().getColor(R.color.colorWhite));
        canSelectDownRight = !movingDownRight;
        boolean movingDown = (boolean) SharedPrefsHelper.get(getContext(), "is_down_vehicle_search_key_pref", false);
        mBinding.downMoving.setColorFilter(movingDown ? getResources().getColor(R.color.colorSelected) : getResources().getColor(R.color.colorWhite));
        canSelectDown = !movingDown;
        boolean movingDownLeft = (boolean) SharedPrefsHelper.get(getContext(), "is_down_left_vehicle_search_key_pref", false);
        mBinding.downLeftMoving.setColorFilter(movingDownLeft ? getResources().getColor(R.color.colorSelected) : getResources().getColor(R.color.colorWhite));
        canSelectDownLeft = !movingDownLeft;
        boolean movingLeft = (boolean) SharedPrefsHelper.get(getContext(), "is_left_vehicle_search_key_pref", false);
        mBinding.leftMoving.setColorFilter(movingLeft ? getResources().getColor(R.color.colorSelected) : getResources().getColor(R.color.colorWhite));
        canSelectLeft = !movingLeft;
        boolean movingUpLeft = (boolean) SharedPrefsHelper.get(getContext(), "is_up_left_vehicle_search_key_pref", false);
        mBinding.upLeftMoving.setColorFilter(movingUpLeft ? getResources().getColor(R.color.colorSelected) : getResources().getColor(R.color.colorWhite));
        canSelectUpLeft = !movingUpLeft;
    }

    /**
     * Sets the checkbox's checked state and replaces its background with a new rounded
     * GradientDrawable. The fill is mdtp_red when checked and colorWhite otherwise. The corner
     * radius of 10 is in pixels. Each call builds a fresh drawable, so no two boxes share
     * background state.
     */
    private void commonHighlightedColor(CheckBox textView, boolean checked) {
        textView.setChecked(checked);
        GradientDrawable defaultCurrentLayerDrawable = new GradientDrawable();
        if (checked) {
            defaultCurrentLayerDrawable.setColor(getResources().getColor(R.color.mdtp_red));
        } else {
            defaultCurrentLayerDrawable.setColor(getResources().getColor(R.color.colorWhite));
        }
        defaultCurrentLayerDrawable.setCornerRadius(10);
        textView.setBackground(defaultCurrentLayerDrawable);
    }

    /**
     * Sets only a 5-pixel border, with no fill, as the icon background: colorSelected when checked
     * and mdtp_button_selected otherwise. The image itself is left alone, so callers switch
     * between the plain and _rev drawables on their own.
     */
    private void commonHighlightedIcon(ImageView imageView, boolean checked) {
        GradientDrawable defaultCurrentLayerDrawable = new GradientDrawable();
        if (checked) {
            defaultCurrentLayerDrawable.setStroke(5, getResources().getColor(R.color.colorSelected));
        } else {
            defaultCurrentLayerDrawable.setStroke(5, getResources().getColor(R.color.mdtp_button_selected));
        }
        imageView.setBackground(defaultCurrentLayerDrawable);
    }


    /**
     * Hands back-press handling to retrieveData and returns its result, which is always true.
     */
    @Override
    public boolean onBackPressed() {
        return retrieveData();
    }

    /**
     * Saves the whole screen in two rounds, first types and colors, then directions. Each round
     * writes a JSON snapshot of content descriptions to its own preference file and then rewrites
     * the matching boolean preferences. Those booleans are the values initFieldState reads the
     * next time the view is built.
     */
    private boolean retrieveData() {
        // Each content description is cast to String. These label strings, not the selection
        // state, become the JSON values; selection is saved separately through the boolean keys
        // further down.
        String isVehicleSedanData = (String) mBinding.sedan.getContentDescription();
        String isVehicleVanData = (String) mBinding.van.getContentDescription();
        String isVehicleSuvData = (String) mBinding.suv.getContentDescription();
        String isVehicleTruckData = (String) mBinding.truck1.getContentDescription();
        String isVehicleBusData = (String) mBinding.bus.getContentDescription();
        String isVehiclePickupData = (String) mBinding.pickup.getContentDescription();
        String isVehicleTwowheelsData = (String) mBinding.twoWheels.getContentDescription();
        String isVehicleBlackData = (String) mBinding.vehicleBlack.getContentDescription();
        String isVehicleGrayData = (String) mBinding.vehicleGray.getContentDescription();
        String isVehicleWhiteData = (String) mBinding.vehicleWhite.getContentDescription();
        String isVehicleBrownData = (String) mBinding.vehicleBrown.getContentDescription();
        String isVehicleYellowData = (String) mBinding.vehicleYellow.getContentDescription();
        String isVehicleGreenData = (String) mBinding.vehicleGreen.getContentDescription();
        String isVehicleBlueData = (String) mBinding.vehicleBlue.getContentDescription();
        String isVehiclePurpleData = (String) mBinding.vehiclePurple.getContentDescription();
        String isVehiclePinkData = (String) mBinding.vehiclePink.getContentDescription();
        String isVehicleRedData = (String) mBinding.vehicleRed.getContentDescription();
        // The "other" box contributes its visible text rather than a content description.
        String isVehicleColorData = (String) mBinding.other.getText();

        // The JSON keys reuse the boolean preference key names. The map is turned into one string
        // and stored under mapKey in the "vehicle_shared" file.
        Map<String, Object> vehicleMap = new HashMap<>();
        vehicleMap.put("is_vehicle_sedan_search_key_pref", isVehicleSedanData);
        vehicleMap.put("is_vehicle_van_search_key_pref", isVehicleVanData);
        vehicleMap.put("is_vehicle_suv_search_key_pref", isVehicleSuvData);
        vehicleMap.put("is_vehicle_truck1_search_key_pref", isVehicleTruckData);
        vehicleMap.put("is_vehicle_bus_search_key_pref", isVehicleBusData);
        vehicleMap.put("is_vehicle_pickup_search_key_pref", isVehiclePickupData);
        vehicleMap.put("is_vehicle_twowheels_search_key_pref", isVehicleTwowheelsData);
        vehicleMap.put("is_vehicle_black_search_key_pref", isVehicleBlackData);
        vehicleMap.put("is_vehicle_gray_search_key_pref", isVehicleGrayData);
        vehicleMap.put("is_vehicle_white_search_key_pref", isVehicleWhiteData);
        vehicleMap.put("is_vehicle_brown_search_key_pref", isVehicleBrownData);
        vehicleMap.put("is_vehicle_yellow_search_key_pref", isVehicleYellowData);
        vehicleMap.put("is_vehicle_green_search_key_pref", isVehicleGreenData);
        vehicleMap.put("is_vehicle_blue_search_key_pref", isVehicleBlueData);
        vehicleMap.put("is_vehicle_purple_search_key_pref", isVehiclePurpleData);
        vehicleMap.put("is_vehicle_pink_search_key_pref", isVehiclePinkData);
        vehicleMap.put("is_vehicle_red_search_key_pref", isVehicleRedData);
        vehicleMap.put("is_vehicle_color_image_search_key_pref", isVehicleColorData);
        saveJsonData(vehicleMap);
        // Colors are saved from each box's isChecked. In this class, color clicks never write
        // preferences, so these lines are where a color choice made on this screen gets stored.
        SharedPrefsHelper.put(getContext(), "is_vehicle_black_search_key_pref", mBinding.vehicleBlack.isChecked());
        SharedPrefsHelper.put(getContext(), "is_vehicle_gray_search_key_pref", mBinding.vehicleGray.isChecked());
        SharedPrefsHelper.put(getContext(), "is_vehicle_white_search_key_pref", mBinding.vehicleWhite.isChecked());
        SharedPrefsHelper.put(getContext(), "is_vehicle_brown_search_key_pref", mBinding.vehicleBrown.isChecked());
        SharedPrefsHelper.put(getContext(), "is_vehicle_yellow_search_key_pref", mBinding.vehicleYellow.isChecked());
        SharedPrefsHelper.put(getContext(), "is_vehicle_green_search_key_pref", mBinding.vehicleGreen.isChecked());
        SharedPrefsHelper.put(getContext(), "is_vehicle_blue_search_key_pref", mBinding.vehicleBlue.isChecked());
        SharedPrefsHelper.put(getContext(), "is_vehicle_pink_search_key_pref", mBinding.vehiclePink.isChecked());
        SharedPrefsHelper.put(getContext(), "is_vehicle_purple_search_key_pref", mBinding.vehiclePurple.isChecked());
        SharedPrefsHelper.put(getContext(), "is_vehicle_red_search_key_pref", mBinding.vehicleRed.isChecked());
        // The "other" choice is stored from the checkbox alone, since no flag tracks it.
        SharedPrefsHelper.put(getContext(), "is_vehicle_color_image_search_key_pref", mBinding.other.isChecked());
        // Types are stored as the inverse of their flags. Each click has already written the same
        // value, but clearData never writes type keys. After a deselect-all, these lines are what
        // turn the stored types to false.
        SharedPrefsHelper.put(getContext(), "is_vehicle_sedan_search_key_pref", !canSelectSedan);
        SharedPrefsHelper.put(getContext(), "is_vehicle_van_search_key_pref", !canSelectVan);
        SharedPrefsHelper.put(getContext(), "is_vehicle_suv_search_key_pref", !canSelectSuv);
        SharedPrefsHelper.put(getContext(), "is_vehicle_truck1_search_key_pref", !canSelectTruck);
        SharedPrefsHelper.put(getContext(), "is_vehicle_bus_search_key_pref", !canSelectBus);
        SharedPrefsHelper.put(getContext(), "is_vehicle_pickup_search_key_pref", !canSelectPickup);
        SharedPrefsHelper.put(getContext(), "is_vehicle_twowheels_search_key_pref", !canSelectTwowheels);

        // Direction labels are gathered the same way as the type labels, from each arrow's content
        // description.
        String isMovingUpData = (String) mBinding.upMoving.getContentDescription();
        String isMovingUpRightData = (String) mBinding.upRightMoving.getContentDescription();
        String isMovingRightData = (String) mBinding.rightMoving.getContentDescription();
        String isMovingDownRightData = (String) mBinding.downRightMoving.getContentDescription();
        String isMovingDownData = (String) mBinding.downMoving.getContentDescription();
        String isMovingDownLeftData = (String) mBinding.downLeftMoving.getContentDescription();
        String isMovingLeftData = (String) mBinding.leftMoving.getContentDescription();
        String isMovingUpLeftData = (String) mBinding.upLeftMoving.getContentDescription();

        Map<String, Object> movingMap = new HashMap<>();
        movingMap.put("is_up_vehicle_search_key_pref", isMovingUpData);
        movingMap.put("is_up_vehicle_right_search_key_pref", isMovingUpRightData);
        movingMap.put("is_right_vehicle_search_key_pref", isMovingRightData);
        movingMap.put("is_down_right_vehicle_search_key_pref", isMovingDownRightData);
        movingMap.put("is_down_vehicle_search_key_pref", isMovingDownData);
        movingMap.put("is_down_left_vehicle_search_key_pref", isMovingDownLeftData);
        movingMap.put("is_left_vehicle_search_key_pref", isMovingLeftData);
        movingMap.put("is_up_left_vehicle_search_key_pref", isMovingUpLeftData);
        // Directions go to a separate "moving_vehicle_shared" file under mapKeyMoving, so the two
        // JSON snapshots never overwrite each other.
        saveJsonDataMoving(movingMap);
        // Rewrites each direction boolean from its flag. This matches what onClick and clearData
        // have already stored, so it only confirms the current state.
        SharedPrefsHelper.put(getContext(), "is_up_vehicle_search_key_pref", !canSelectUp);
        SharedPrefsHelper.put(getContext(), "is_up_vehicle_right_search_key_pref", !canSelectUpRight);
        SharedPrefsHelper.put(getContext(), "is_right_vehicle_search_key_pref", !canSelectRight);
        SharedPrefsHelper.put(getContext(), "is_down_right_vehicle_search_key_pref", !canSelectDownRight);
        SharedPrefsHelper.put(getContext(), "is_down_vehicle_search_key_pref", !canSelectDown);
        SharedPrefsHelper.put(getContext(), "is_down_left_vehicle_search_key_pref", !canSelectDownLeft);
        SharedPrefsHelper.put(getContext(), "is_left_vehicle_search_key_pref", !canSelectLeft);
        SharedPrefsHelper.put(getContext(), "is_up_left_vehicle_search_key_pref", !canSelectUpLeft);
        // Returned to onBackPressed without any condition.
        return true;
    }

    /**
     * Serialises the map with JSONObject into a single string and stores it under mapKeyMoving in
     * the private "moving_vehicle_shared" file. Any earlier snapshot stored there is replaced.
     */
    private void saveJsonDataMoving(Map<String, Object> map) {
        SharedPreferences preferences = getContext().getSharedPreferences("moving_vehicle_shared", Context.MODE_PRIVATE);
        // Only when a preferences object is returned does the write take place; otherwise nothing
        // is saved.
        if (preferences != null) {
            JSONObject jsonObject = new JSONObject(map);
            String jsonString = jsonObject.toString();
            SharedPreferences.Editor editor = preferences.edit();
            // The old entry is removed and applied first. The new string is then put on the same
            // editor and written with commit, which blocks until the write finishes, so the key
            // ends up holding only the new JSON.
            editor.remove(mapKeyMoving).apply();
            editor.putString(mapKeyMoving, jsonString);
            editor.commit();
        }
    }

    /**
     * Declared after the method that uses it. Field initialisers run when the object is built, so
     * the key is set before any method can read it.
     */
    private final String mapKeyMoving = "map_vehicle_moving";

    /**
     * Dispatches on the clicked view's id. For each toggle, the current flag value is taken as the
     * new selection: it is stored (for types and directions), drawn, and then flipped. Example: a
     * sedan with flag true stores true, shows car_sedan_rev with a colorSelected border, and ends
     * with flag false; the next click stores false and restores car_sedan.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sedan:
                // The write comes before the flip on purpose: flipping first would store the
                // opposite of what is shown on screen.
                SharedPrefsHelper.put(getContext(), "is_vehicle_sedan_search_key_pref", canSelectSedan);
                mBinding.sedan.setImageResource(canSelectSedan ? R.drawable.car_sedan_rev : R.drawable.car_sedan);
                commonHighlightedIcon(mBinding.sedan, canSelectSedan);
                canSelectSedan = !canSelectSedan;
                break;
            case R.id.van:
                SharedPrefsHelper.put(getContext(), "is_vehicle_van_search_key_pref", canSelectVan);
                mBinding.van.setImageResource(canSelectVan ? R.drawable.car_van_rev : R.drawable.car_van);
                commonHighlightedIcon(mBinding.van, canSelectVan);
                canSelectVan = !canSelectVan;
                break;
            case R.id.suv:
                SharedPrefsHelper.put(getContext(), "is_vehicle_suv_search_key_pref", canSelectSuv);
                mBinding.suv.setImageResource(canSelectSuv ? R.drawable.car_suv_rev : R.drawable.car_suv);
                commonHighlightedIcon(mBinding.suv, canSelectSuv);
                canSelectSuv = !canSelectSuv;
                break;
            case R.id.truck1:
                SharedPrefsHelper.put(getContext(), "is_vehicle_truck1_search_key_pref", canSelectTruck);
                mBinding.truck1.setImageResource(canSelectTruck ? R.drawable.car_truck1_rev : R.drawable.car_truck1);
                commonHighlightedIcon(mBinding.truck1, canSelectTruck);
                canSelectTruck = !canSelectTruck;
                break;
            case R.id.bus:
                SharedPrefsHelper.put(getContext(), "is_vehicle_bus_search_key_pref", canSelectBus);
                mBinding.bus.setImageResource(canSelectBus ? R.drawable.car_bus_rev : R.drawable.car_bus);
                commonHighlightedIcon(mBinding.bus, canSelectBus);
                canSelectBus = !canSelectBus;
                break;
            case R.id.pickup:
                SharedPrefsHelper.put(getContext(), "is_vehicle_pickup_search_key_pref", canSelectPickup);
                mBinding.pickup.setImageResource(canSelectPickup ? R.drawable.car_pickup_rev : R.drawable.car_pickup);
                commonHighlightedIcon(mBinding.pickup, canSelectPickup);
                canSelectPickup = !canSelectPickup;
                break;
            case R.id.two_wheels:
                SharedPrefsHelper.put(getContext(), "is_vehicle_twowheels_search_key_pref", canSelectTwowheels);
                mBinding.twoWheels.setImageResource(canSelectTwowheels ? R.drawable.car_twowheels_rev : R.drawable.car_twowheels);
                commonHighlightedIcon(mBinding.twoWheels, canSelectTwowheels);
                canSelectTwowheels = !canSelectTwowheels;
                break;
            // A color click writes no preference. commonHighlightedColor forces the box's checked
            // state to the flag value, which keeps box and flag inverse even though the CheckBox
            // also reacts to the click. The choice is only stored when retrieveData runs.
            case R.id.vehicle_black:
                commonHighlightedColor(mBinding.vehicleBlack, canSelectBlackVehicle);
                canSelectBlackVehicle = !canSelectBlackVehicle;
                break;
            case R.id.vehicle_gray:
                commonHighlightedColor(mBinding.vehicleGray, canSelectGrayVehicle);
                canSelectGrayVehicle = !canSelectGrayVehicle;
                break;
            case R.id.vehicle_white:
                commonHighlightedColor(mBinding.vehicleWhite, canSelectWhiteVehicle);
                canSelectWhiteVehicle = !canSelectWhiteVehicle;
                break;
            case R.id.vehicle_brown:
                commonHighlightedColor(mBinding.vehicleBrown, canSelectBrownVehicle);
                canSelectBrownVehicle = !canSelectBrownVehicle;
                break;
            case R.id.vehicle_yellow:
                commonHighlightedColor(mBinding.vehicleYellow, canSelectYellowVehicle);
                canSelectYellowVehicle = !canSelectYellowVehicle;
                break;
            case R.id.vehicle_green:
                commonHighlightedColor(mBinding.vehicleGreen, canSelectGreenVehicle);
                canSelectGreenVehicle = !canSelectGreenVehicle;
                break;
            case R.id.vehicle_blue:
                commonHighlightedColor(mBinding.vehicleBlue, canSelectBlueVehicle);
                canSelectBlueVehicle = !canSelectBlueVehicle;
                break;
            case R.id.vehicle_pink:
                commonHighlightedColor(mBinding.vehiclePink, canSelectPinkVehicle);
                canSelectPinkVehicle = !canSelectPinkVehicle;
                break;
            case R.id.vehicle_purple:
                commonHighlightedColor(mBinding.vehiclePurple, canSelectPurpleVehicle);
                canSelectPurpleVehicle = !canSelectPurpleVehicle;
                break;
            case R.id.vehicle_red:
                commonHighlightedColor(mBinding.vehicleRed, canSelectRedVehicle);
                canSelectRedVehicle = !canSelectRedVehicle;
                break;
            // A direction click stores the new state at once, tints the arrow, and flips the flag.
            // No background drawable is involved here.
            case R.id.up_moving:
                SharedPrefsHelper.put(getContext(), "is_up_vehicle_search_key_pref", canSelectUp);
                mBinding.upMoving.setColorFilter(canSelectUp ? getResources().getColor(R.color.colorSelected) : getResources().getColor(R.color.colorWhite));
                canSelectUp = !canSelectUp;
                break;
            case R.id.up_right_moving:
                SharedPrefsHelper.put(getContext(), "is_up_vehicle_right_search_key_pref", canSelectUpRight);
                mBinding.upRightMoving.setColorFilter(canSelectUpRight ? getResources().getColor(R.color.colorSelected) : getResources().getColor(R.color.colorWhite));
                canSelectUpRight = !canSelectUpRight;
                break;
            case R.id.right_moving:
                SharedPrefsHelper.put(getContext(), "is_right_vehicle_search_key_pref", canSelectRight);
                mBinding.rightMoving.setColorFilter(canSelectRight ? getResources().getColor(R.color.colorSelected) : getResources().getColor(R.color.colorWhite));
                canSelectRight = !canSelectRight;
                break;
            case R.id.down_right_moving:
                SharedPrefsHelper.put(getContext(), "is_down_right_vehicle_search_key_pref", canSelectDownRight);
                mBinding.downRightMoving.setColorFilter(canSelectDownRight ? getResources().getColor(R.color.colorSelected) : getResources().getColor(R.color.colorWhite));
                canSelectDownRight = !canSelectDownRight;
                break;
            case R.id.down_moving:
                SharedPrefsHelper.put(getContext(), "is_down_vehicle_search_key_pref", canSelectDown);
                mBinding.downMoving.setColorFilter(canSelectDown ? getResources().getColor(R.color.colorSelected) : getResources().getColor(R.color.colorWhite));
                canSelectDown = !canSelectDown;
                break;
            case R.id.down_left_moving:
                SharedPrefsHelper.put(getContext(), "is_down_left_vehicle_search_key_pref", canSelectDownLeft);
                mBinding.downLeftMoving.setColorFilter(canSelectDownLeft ? getResources().getColor(R.color.colorSelected) : getResources().getColor(R.color.colorWhite));
                canSelectDownLeft = !canSelectDownLeft;
                break;
            case R.id.left_moving:
                SharedPrefsHelper.put(getContext(), "is_left_vehicle_search_key_pref", canSelectLeft);
                mBinding.leftMoving.setColorFilter(canSelectLeft ? getResources().getColor(R.color.colorSelected) : getResources().getColor(R.color.colorWhite));
                canSelectLeft = !canSelectLeft;
                break;
            case R.id.up_left_moving:
                SharedPrefsHelper.put(getContext(), "is_up_left_vehicle_search_key_pref", canSelectUpLeft);
                mBinding.upLeftMoving.setColorFilter(canSelectUpLeft ? getResources().getColor(R.color.colorSelected) : getResources().getColor(R.color.colorWhite));
                canSelectUpLeft = !canSelectUpLeft;
                break;
        }

    }

    /**
     * Same steps as saveJsonDataMoving, but it writes the type and color snapshot under mapKey in
     * the private "vehicle_shared" file.
     */
    private void saveJsonData(Map<String, Object> map) {
        SharedPreferences preferences = getContext().getSharedPreferences("vehicle_shared", Context.MODE_PRIVATE);
        if (preferences != null) {
            JSONObject jsonObject = new JSONObject(map);
            String jsonString = jsonObject.toString();
            SharedPreferences.Editor editor = preferences.edit();
            // The removal is applied first and the new string is committed second, so the stored
            // value is always the latest JSON.
            editor.remove(mapKey).apply();
            editor.putString(mapKey, jsonString);
            editor.commit();
        }
    }


    /**
     * Public entry point with no arguments. It does nothing except call clearData.
     */
    public void onClickDeselectAll() {
        clearData();

    }

    /**
     * Puts every toggle back to its unselected look and every flag back to true. Of the
     * preferences, it writes false only to the eight direction keys. Stored type, color and
     * "other" values stay as they were until retrieveData rewrites them from the reset flags and
     * unchecked boxes. For example, a stored sedan value of true stays true until back is pressed.
     */
    private void clearData() {
        // Type icons return to their plain drawables with the mdtp_button_selected border, the
        // same look initFieldState gives an unselected type.
        mBinding.sedan.setImageResource(R.drawable.car_sedan);
        commonHighlightedIcon(mBinding.sedan, false);
        mBinding.suv.setImageResource(R.drawable.car_suv);
        commonHighlightedIcon(mBinding.suv, false);
        mBinding.van.setImageResource(R.drawable.car_van);
        commonHighlightedIcon(mBinding.van, false);
        mBinding.truck1.setImageResource(R.drawable.car_truck1);
        commonHighlightedIcon(mBinding.truck1, false);
        mBinding.pickup.setImageResource(R.drawable.car_pickup);
        commonHighlightedIcon(mBinding.pickup, false);
        mBinding.bus.setImageResource(R.drawable.car_bus);
        commonHighlightedIcon(mBinding.bus, false);
        mBinding.twoWheels.setImageResource(R.drawable.car_twowheels);
        commonHighlightedIcon(mBinding.twoWheels, false);
        // Unchecks "other". It has no flag, so resetting the checkbox is all it needs.
        mBinding.other.setChecked(false);
        // Each color box ends up unchecked with a white rounded background, matching an unselected
        // color in initFieldState.
        mBinding.vehicleBlack.setChecked(false);
        commonHighlightedColor(mBinding.vehicleBlack, false);
        mBinding.vehicleGray.setChecked(false);
        commonHighlightedColor(mBinding.vehicleGray, false);
        mBinding.vehicleWhite.setChecked(false);
        commonHighlightedColor(mBinding.vehicleWhite, false);
        mBinding.vehicleBrown.setChecked(false);
        commonHighlightedColor(mBinding.vehicleBrown, false);
        mBinding.vehicleYellow.setChecked(false);
        commonHighlightedColor(mBinding.vehicleYellow, false);
        mBinding.vehicleGreen.setChecked(false);
        commonHighlightedColor(mBinding.vehicleGreen, false);
        mBinding.vehicleBlue.setChecked(false);
        commonHighlightedColor(mBinding.vehicleBlue, false);
        mBinding.vehiclePurple.setChecked(false);
        commonHighlightedColor(mBinding.vehiclePurple, false);
        mBinding.vehiclePink.setChecked(false);
        commonHighlightedColor(mBinding.vehiclePink, false);
        mBinding.vehicleRed.setChecked(false);
        commonHighlightedColor(mBinding.vehicleRed, false);

        // Setting the flags to true makes the next click on any toggle select it, in line with the
        // cleared look.
        canSelectUp = true;
        canSelectUpRight = true;
        canSelectRight = true;
        canSelectDownRight = true;
        canSelectDown = true;
        canSelectDownLeft = true;
        canSelectLeft = true;
        canSelectUpLeft = true;
        canSelectSedan = true;
        canSelectVan = true;
        canSelectSuv = true;
        canSelectTruck = true;
        canSelectBus = true;
        canSelectPickup = true;
        canSelectTwowheels = true;
        canSelectBlackVehicle = true;
        canSelectGrayVehicle = true;
        canSelectWhiteVehicle = true;
        canSelectBrownVehicle = true;
        canSelectYellowVehicle = true;
        canSelectGreenVehicle = true;
        canSelectBlueVehicle = true;
        canSelectPinkVehicle = true;
        canSelectPurpleVehicle = true;
        canSelectRedVehicle = true;
        // Direction preferences are cleared at once, so a direction reset takes effect even if
        // back is never pressed.
        SharedPrefsHelper.put(getContext(), "is_up_vehicle_search_key_pref", false);
        SharedPrefsHelper.put(getContext(), "is_up_vehicle_right_search_key_pref", false);
        SharedPrefsHelper.put(getContext(), "is_right_vehicle_search_key_pref", false);
        SharedPrefsHelper.put(getContext(), "is_down_right_vehicle_search_key_pref", false);
        SharedPrefsHelper.put(getContext(), "is_down_vehicle_search_key_pref", false);
        SharedPrefsHelper.put(getContext(), "is_down_left_vehicle_search_key_pref", false);
        SharedPrefsHelper.put(getContext(), "is_left_vehicle_search_key_pref", false);
        SharedPrefsHelper.put(getContext(), "is_up_left_vehicle_search_key_pref", false);
        // The white tint is the same unselected look initFieldState applies when a direction's
        // stored value is false.
        mBinding.upMoving.setColorFilter(getResources().getColor(R.color.colorWhite));
        mBinding.upRightMoving.setColorFilter(getResources().getColor(R.color.colorWhite));
        mBinding.rightMoving.setColorFilter(getResources().getColor(R.color.colorWhite));
        mBinding.downRightMoving.setColorFilter(getResources().getColor(R.color.colorWhite));
        mBinding.downMoving.setColorFilter(getResources().getColor(R.color.colorWhite));
        mBinding.downLeftMoving.setColorFilter(getResources().getColor(R.color.colorWhite));
        mBinding.leftMoving.setColorFilter(getResources().getColor(R.color.colorWhite));
        mBinding.upLeftMoving.setColorFilter(getResources().getColor(R.color.colorWhite));
        canSelectUp = true;
        canSelectUpRight = true;
        canSelectRight = true;
        canSelectDownRight = true;
        canSelectDown = true;
        canSelectDownLeft = true;
        canSelectLeft = true;
        canSelectUpLeft = true;
    }
}
