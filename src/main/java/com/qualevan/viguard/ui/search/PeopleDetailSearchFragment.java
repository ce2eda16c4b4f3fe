/*
 * Builds a people-search filter screen whose icon buttons, color checkboxes, plain checkboxes and
 * direction arrows show and edit boolean filter flags kept through SharedPrefsHelper. onCreateView
 * inflates the bound layout, routes each icon, color and direction control's click to onClick, and
 * calls initFieldState to paint every control from its stored flag and seed the matching canSelect
 * field. onClick flips one control; icon and direction choices are written at once, while color
 * choices live only in the checkbox state until back is pressed. onBackPressed runs retrieveData,
 * which writes every flag back and also stores two JSON maps of control labels in separate
 * preference files. onClickDeselectAll resets all controls and flags through clearData.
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
import com.qualevan.viguard.databinding.FragmentSearchPeopleDetailBinding;
import com.qualevan.viguard.ui.BaseFragment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PeopleDetailSearchFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Assigned in onCreateView and read by every other method here, so none of them may run before
     * the view has been inflated.
     */
    private FragmentSearchPeopleDetailBinding mBinding;
    /**
     * Key under which saveJsonData stores the people label JSON inside the people_shared
     * preference file; whatever reads that map must use the same key.
     */
    private final String mapKey = "map_people";
    /**
     * Each canSelect flag is the inverse of its control's selected state: true means the next
     * click selects. initFieldState seeds it as the negation of the stored boolean, onClick stores
     * the flag's current value as the new selected state and then flips it, and retrieveData
     * persists its negation. Example: a stored false gives canSelectLongHair true; one click
     * stores true, shows the enabled icon and leaves the flag false.
     */
    private boolean canSelectLongHair = true;
    private boolean canSelectShortHair = true;
    private boolean canSelectHageHair = true;
    /**
     * Color flags follow the same inverse rule, but their clicks write no preferences;
     * retrieveData saves the checkbox's isChecked() instead, which commonHighlightedColor keeps
     * equal to the value the flag chose.
     */
    private boolean canSelectHairColorBlack = true;
    private boolean canSelectHairColorGray = true;
    private boolean canSelectHairColorWhite = true;
    private boolean canSelectHairColorBrown = true;
    private boolean canSelectHairColorGold = true;
    private boolean canSelectTopsShort = true;
    private boolean canSelectTopsLong = true;
    private boolean canSelectTopsColorBlack = true;
    private boolean canSelectTopsColorGray = true;
    private boolean canSelectTopsColorWhite = true;
    private boolean canSelectTopsColorBrown = true;
    private boolean canSelectTopsColorOrange = true;
    private boolean canSelectTopsColorYellow = true;
    private boolean canSelectTopsColorGreen = true;
    private boolean canSelectTopsColorBlue = true;
    private boolean canSelectTopsColorPink = true;
    private boolean canSelectTopsColorPurple = true;
    private boolean canSelectTopsColorRed = true;
    private boolean canSelectBottomLong = true;
    private boolean canSelectBottomShort = true;
    private boolean canSelectBottomsColorBlack = true;
    private boolean canSelectBottomsColorGray = true;
    private boolean canSelectBottomsColorWhite = true;
    private boolean canSelectBottomsColorBrown = true;
    private boolean canSelectBottomsColorOrange = true;
    private boolean canSelectBottomsColorYellow = true;
    private boolean canSelectBottomsColorGreen = true;
    private boolean canSelectBottomsColorBlue = true;
    private boolean canSelectBottomsColorPink = true;
    private boolean canSelectBottomsColorPurple = true;
    private boolean canSelectBottomsColorRed = true;
    /**
     * These drive btnMask and btnNonMask; nothing here links the two, so both can be selected at
     * once.
     */
    private boolean canSelectMask = true;
    private boolean canSelectNonMask = true;
    /**
     * Key for the direction label JSON inside the moving_people_shared preference file, written by
     * saveJsonDataMoving.
     */
    private final String mapKeyMoving = "map_people_moving";
    /**
     * Direction flags use the same inverse rule; their selected state is shown only by tinting the
     * arrow with colorSelected or colorWhite, with no background change.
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
     * All state is rebuilt from preferences in onCreateView, so nothing needs to be passed in when
     * the fragment is created.
     */
    public PeopleDetailSearchFragment() {
        // Required empty public constructor
    }

    /**
     * Inflates the data-bound layout, hands this fragment to the binding, registers this fragment
     * as click listener for each toggle control, then paints the controls from stored preferences.
     * Controls not registered here, such as the gender, age, glasses, beard, face and color-image
     * checkboxes, keep their own checked state and are only read back in retrieveData.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_people_detail, container, false);
        mBinding.setFragment(this);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Every id registered here needs a case in onClick, whose default branch throws
        // IllegalStateException for any other view id.
        mBinding.longHair.setOnClickListener(this);
        mBinding.shortHair.setOnClickListener(this);
        mBinding.hageHair.setOnClickListener(this);
        mBinding.hairBlack.setOnClickListener(this);
        mBinding.hairGray.setOnClickListener(this);
        mBinding.hairWhite.setOnClickListener(this);
        mBinding.hairBrown.setOnClickListener(this);
        mBinding.hairGold.setOnClickListener(this);
        mBinding.topShort.setOnClickListener(this);
        mBinding.topLong.setOnClickListener(this);
        mBinding.topBlack.setOnClickListener(this);
        mBinding.topGray.setOnClickListener(this);
        mBinding.topWhite.setOnClickListener(this);
        mBinding.topBrown.setOnClickListener(this);
        mBinding.topOrange.setOnClickListener(this);
        mBinding.topYellow.setOnClickListener(this);
        mBinding.topGreen.setOnClickListener(this);
        mBinding.topBlue.setOnClickListener(this);
        mBinding.topPink.setOnClickListener(this);
        mBinding.topPurple.setOnClickListener(this);
        mBinding.topRed.setOnClickListener(this);
        mBinding.longBottom.setOnClickListener(this);
        mBinding.shortBottom.setOnClickListener(this);
        mBinding.bottomBlack.setOnClickListener(this);
        mBinding.bottomGray.setOnClickListener(this);
        mBinding.bottomWhite.setOnClickListener(this);
        mBinding.bottomBrown.setOnClickListener(this);
        mBinding.bottomOrange.setOnClickListener(this);
        mBinding.bottomYellow.setOnClickListener(this);
        mBinding.bottomGreen.setOnClickListener(this);
        mBinding.bottomBlue.setOnClickListener(this);
        mBinding.bottomPink.setOnClickListener(this);
        mBinding.bottomPurple.setOnClickListener(this);
        mBinding.bottomRed.setOnClickListener(this);
        mBinding.upMoving.setOnClickListener(this);
        mBinding.upRightMoving.setOnClickListener(this);
        mBinding.rightMoving.setOnClickListener(this);
        mBinding.downRightMoving.setOnClickListener(this);
        mBinding.downMoving.setOnClickListener(this);
        mBinding.downLeftMoving.setOnClickListener(this);
        mBinding.leftMoving.setOnClickListener(this);
        mBinding.upLeftMoving.setOnClickListener(this);
        mBinding.btnMask.setOnClickListener(this);
        mBinding.btnNonMask.setOnClickListener(this);

        // Runs after the listeners are set and before the root is returned, so the first frame
        // already shows the stored selection and the canSelect flags match it before any click can
        // arrive.
        initFieldState();

        return mBinding.getRoot();
    }

    /**
     * Reads each stored boolean, passing false as the default, and applies it in one of four ways:
     * plain checkboxes get setChecked; icon buttons swap between enable and disable drawables and
     * get a bordered or bare background; color checkboxes get checked state plus a filled rounded
     * background; direction arrows get a color filter. For each control that has a canSelect flag
     * it also sets that flag to the negation of the stored value, so a stored true makes the next
     * click deselect.
     */
    private void initFieldState() {
        // The cast unboxes the returned Object, so the value kept under this key must be a
        // Boolean; any other type fails the cast, and a null would fail the unboxing.
        boolean isMale = (boolean) SharedPrefsHelper.get(getContext(), "is_male_search_key_pref", false);
        mBinding.maleCheckbox.setChecked(isMale);

        boolean isFemale = (boolean) SharedPrefsHelper.get(getContext(), "is_female_search_key_pref", false);
        mBinding.femaleCheckbox.setChecked(isFemale);

        boolean isOldest = (boolean) SharedPrefsHelper.get(getContext(), "is_oldest_search_key_pref", false);
        mBinding.oldest.setChecked(isOldest);

        boolean isMediumOld = (boolean) SharedPrefsHelper.get(getContext(), "is_medium_old_search_key_pref", false);
        mBinding.mediumOld.setChecked(isMediumOld);

        boolean isHighOld = (boolean) SharedPrefsHelper.get(getContext(), "is_high_old_search_key_pref", false);
        mBinding.highOld.setChecked(isHighOld);

        boolean isHighestOld = (boolean) SharedPrefsHelper.get(getContext(), "is_highest_old_search_key_pref", false);
        mBinding.highestOld.setChecked(isHighestOld);

        // Icon controls need three steps kept together: the drawable variant, the border from
        // commonHighlightedIcon, and the inverted flag. Changing only one leaves the image, the
        // border and the effect of the next click out of step.
        boolean isHairLong = (boolean) SharedPrefsHelper.get(getContext(), "is_hair_long_search_key_pref", false);
        mBinding.longHair.setImageResource(isHairLong ? R.drawable.hair_long_type_enable : R.drawable.hair_long_type_disable);
        commonHighlightedIcon(mBinding.longHair, isHairLong);
        // Seeded negated: a stored true leaves the flag false so that the first click deselects.
        canSelectLongHair = !isHairLong;

        boolean isShortHair = (boolean) SharedPrefsHelper.get(getContext(), "is_hair_short_search_key_pref", false);
        mBinding.shortHair.setImageResource(isShortHair ? R.drawable.hair_short_type_enable : R.drawable.hair_short_type_disable);
        commonHighlightedIcon(mBinding.shortHair, isShortHair);
        canSelectShortHair = !isShortHair;

        // The hageHair button is stored under the hair_hat key, the same key onClick and
        // retrieveData use for it.
        boolean isHageHair = (boolean) SharedPrefsHelper.get(getContext(), "is_hair_hat_search_key_pref", false);
        mBinding.hageHair.setImageResource(isHageHair ? R.drawable.hair_hat_type_enable : R.drawable.hair_hat_type_disable);
        commonHighlightedIcon(mBinding.hageHair, isHageHair);
        canSelectHageHair = !isHageHair;

        // Color checkboxes need no drawable swap; commonHighlightedColor both sets the checked
        // state and paints the fill, so the flag is the only other state to seed.
        boolean isHairBlack = (boolean) SharedPrefsHelper.get(getContext(), "is_hair_black_search_key_pref", false);
        commonHighlightedColor(mBinding.hairBlack, isHairBlack);
        canSelectHairColorBlack = !isHairBlack;

        boolean isHairGray = (boolean) SharedPrefsHelper.get(getContext(), "is_hair_gray_search_key_pref", false);
        commonHighlightedColor(mBinding.hairGray, isHairGray);
        canSelectHairColorGray = !isHairGray;

        boolean isHairWhite = (boolean) SharedPrefsHelper.get(getContext(), "is_hair_white_search_key_pref", false);
        commonHighlightedColor(mBinding.hairWhite, isHairWhite);
        canSelectHairColorWhite = !isHairWhite;

        boolean isHairBrown = (boolean) SharedPrefsHelper.get(getContext(), "is_hair_brown_search_key_pref", false);
        commonHighlightedColor(mBinding.hairBrown, isHairBrown);
        canSelectHairColorBrown = !isHairBrown;

        boolean isHairGold = (boolean) SharedPrefsHelper.get(getContext(), "is_hair_gold_search_key_pref", false);
        commonHighlightedColor(mBinding.hairGold, isHairGold);
        canSelectHairColorGold = !isHairGold;

        // Tops and bottoms icons repeat the hair-icon pattern with their own keys and drawables.
        boolean isTopsLong = (boolean) SharedPrefsHelper.get(getContext(), "is_top_long_search_key_pref", false);
        mBinding.topLong.setImageResource(isTopsLong ? R.drawable.tops_long_type_enable : R.drawable.tops_long_type_disable);
        commonHighlightedIcon(mBinding.topLong, isTopsLong);
        canSelectTopsLong = !isTopsLong;

        boolean isTopsShort = (boolean) SharedPrefsHelper.get(getContext(), "is_top_short_search_key_pref", false);
        mBinding.topShort.setImageResource(isTopsShort ? R.drawable.tops_short_type_enable : R.drawable.tops_short_type_disable);
        commonHighlightedIcon(mBinding.topShort, isTopsShort);
        canSelectTopsShort = !isTopsShort;

        boolean isTopsBlack = (boolean) SharedPrefsHelper.get(getContext(), "is_top_black_search_key_pref", false);
        commonHighlightedColor(mBinding.topBlack, isTopsBlack);
        canSelectTopsColorBlack = !isTopsBlack;

        boolean isTopsGray = (boolean) SharedPrefsHelper.get(getContext(), "is_top_gray_search_key_pref", false);
        commonHighlightedColor(mBinding.topGray, isTopsGray);
        canSelectTopsColorGray = !isTopsGray;

        boolean isTopsWhite = (boolean) SharedPrefsHelper.get(getContext(), "is_top_white_search_key_pref", false);
        commonHighlightedColor(mBinding.topWhite, isTopsWhite);
        canSelectTopsColorWhite = !isTopsWhite;

        boolean isTopsBrown = (boolean) SharedPrefsHelper.get(getContext(), "is_top_brown_search_key_pref", false);
        commonHighlightedColor(mBinding.topBrown, isTopsBrown);
        canSelectTopsColorBrown = !isTopsBrown;

        boolean isTopsOrange = (boolean) SharedPrefsHelper.get(getContext(), "is_top_orange_search_key_pref", false);
        commonHighlightedColor(mBinding.topOrange, isTopsOrange);
        canSelectTopsColorOrange = !isTopsOrange;

        boolean isTopsYellow = (boolean) SharedPrefsHelper.get(getContext(), "is_top_yellow_search_key_pref", false);
        commonHighlightedColor(mBinding.topYellow, isTopsYellow);
        canSelectTopsColorYellow = !isTopsYellow;

        boolean isTopsGreen = (boolean) SharedPrefsHelper.get(getContext(), "is_top_green_search_key_pref", false);
        commonHighlightedColor(mBinding.topGreen, isTopsGreen);
        canSelectTopsColorGreen = !isTopsGreen;

        boolean isTopsBlue = (boolean) SharedPrefsHelper.get(getContext(), "is_top_blue_search_key_pref", false);
        commonHighlightedColor(mBinding.topBlue, isTopsBlue);
        canSelectTopsColorBlue = !isTopsBlue;

        boolean isTopsPink = (boolean) SharedPrefsHelper.get(getContext(), "is_top_pink_search_key_pref", false);
        commonHighlightedColor(mBinding.topPink, isTopsPink);
        canSelectTopsColorPink = !isTopsPink;

        boolean isTopsPurple = (boolean) SharedPrefsHelper.get(getContext(), "is_top_purple_search_key_pref", false);
        commonHighlightedColor(mBinding.topPurple, isTopsPurple);
        canSelectTopsColorPurple = !isTopsPurple;

        boolean isTopsRed = (boolean) SharedPrefsHelper.get(getContext(), "is_top_red_search_key_pref", false);
        commonHighlightedColor(mBinding.topRed, isTopsRed);
        canSelectTopsColorRed = !isTopsRed;

        boolean isLongBottom = (boolean) SharedPrefsHelper.get(getContext(), "is_bottom_long_search_key_pref", false);
        mBinding.longBottom.setImageResource(isLongBottom ? R.drawable.bottoms_long_type_enable : R.drawable.bottoms_long_type_disable);
        commonHighlightedIcon(mBinding.longBottom, isLongBottom);
        canSelectBottomLong = !isLongBottom;

        boolean isShortBottom = (boolean) SharedPrefsHelper.get(getContext(), "is_bottom_short_search_key_pref", false);
        mBinding.shortBottom.setImageResource(isShortBottom ? R.drawable.bottoms_short_type_enable : R.drawable.bottoms_short_type_disable);
        commonHighlightedIcon(mBinding.shortBottom, isShortBottom);
        canSelectBottomShort = !isShortBottom;

        boolean isBottomsBlack = (boolean) SharedPrefsHelper.get(getContext(), "is_bottom_black_search_key_pref", false);
        commonHighlightedColor(mBinding.bottomBlack, isBottomsBlack);
        canSelectBottomsColorBlack = !isBottomsBlack;

        boolean isBottomsGray = (boolean) SharedPrefsHelper.get(getContext(), "is_bottom_gray_search_key_pref", false);
        commonHighlightedColor(mBinding.bottomGray, isBottomsGray);
        canSelectBottomsColorGray = !isBottomsGray;

        boolean isBottomsWhite = (boolean) SharedPrefsHelper.get(getContext(), "is_bottom_white_search_key_pref", false);
        commonHighlightedColor(mBinding.bottomWhite, isBottomsWhite);
        canSelectBottomsColorWhite = !isBottomsWhite;

        boolean isBottomsBrown = (boolean) SharedPrefsHelper.get(getContext(), "is_bottom_brown_search_key_pref", false);
        commonHighlightedColor(mBinding.bottomBrown, isBottomsBrown);
        canSelectBottomsColorBrown = !isBottomsBrown;

        boolean isBottomsOrange = (boolean) SharedPrefsHelper.get(getContext(), "is_bottom_orange_search_key_pref", false);
        commonHighlightedColor(mBinding.bottomOrange, isBottomsOrange);
        canSelectBottomsColorOrange = !isBottomsOrange;

        boolean isBottomsYellow = (boolean) SharedPrefsHelper.get(getContext(), "is_bottom_yellow_search_key_pref", false);
        commonHighlightedColor(mBinding.bottomYellow, isBottomsYellow);
        canSelectBottomsColorYellow = !isBottomsYellow;

        boolean isBottomsGreen = (boolean) SharedPrefsHelper.get(getContext(), "is_bottom_green_search_key_pref", false);
        commonHighlightedColor(mBinding.bottomGreen, isBottomsGreen);
        canSelectBottomsColorGreen = !isBottomsGreen;

        boolean isBottomsBlue = (boolean) SharedPrefsHelper.get(getContext(), "is_bottom_blue_search_key_pref", false);
        commonHighlightedColor(mBinding.bottomBlue, isBottomsBlue);
        canSelectBottomsColorBlue = !isBottomsBlue;

        boolean isBottomsPink = (boolean) SharedPrefsHelper.get(getContext(), "is_bottom_pink_search_key_pref", false);
        commonHighlightedColor(mBinding.bottomPink, isBottomsPink);
        canSelectBottomsColorPink = !isBottomsPink;

        boolean isBottomsPurple = (boolean) SharedPrefsHelper.get(getContext(), "is_bottom_purple_search_key_pref", false);
        commonHighlightedColor(mBinding.bottomPurple, isBottomsPurple);
        canSelectBottomsColorPurple = !isBottomsPurple;

        boolean isBottomsRed = (boolean) SharedPrefsHelper.get(getContext(), "is_bottom_red_search_key_pref", false);
        commonHighlightedColor(mBinding.bottomRed, isBottomsRed);
        canSelectBottomsColorRed = !isBottomsRed;

        // Glasses, beard, face and color-image options are plain checkboxes with no canSelect
        // flag, so their checked state alone carries the selection.
        boolean isSunglass = (boolean) SharedPrefsHelper.get(getContext(), "is_sungglass_search_key_pref", false);
        mBinding.sungglass.setChecked(isSunglass);

        boolean isNoglass = (boolean) SharedPrefsHelper.get(getContext(), "is_noglass_search_key_pref", false);
        mBinding.noglass.setChecked(isNoglass);

        boolean isBeard = (boolean) SharedPrefsHelper.get(getContext(), "is_beard_search_key_pref", false);
        mBinding.beard.setChecked(isBeard);

        boolean isNobeard = (boolean) SharedPrefsHelper.get(getContext(), "is_nobeard_search_key_pref", false);
        mBinding.nobeard.setChecked(isNobeard);

        // Mask buttons follow the icon pattern, with the border applied after the flag is set;
        // that order does not matter because commonHighlightedIcon never reads the flag.
        boolean isMask = (boolean) SharedPrefsHelper.get(getContext(), "is_mask_search_key_pref", false);
        mBinding.btnMask.setImageResource(isMask ? R.drawable.mask_enable : R.drawable.mask_disable);
        canSelectMask = !isMask;

        commonHighlightedIcon(mBinding.btnMask, isMask);

        boolean isNoMask = (boolean) SharedPrefsHelper.get(getContext(), "is_nomask_search_key_pref", false);
        mBinding.btnNonMask.setImageResource(isNoMask ? R.drawable.no_mask_enable : R.drawable.no_mask_disable);
        canSelectNonMask = !isNoMask;

        commonHighlightedIcon(mBinding.btnNonMask, isNoMask);

        boolean isRegFace = (boolean) SharedPrefsHelper.get(getContext(), "is_recog_face_search_key_pref", false);
        mBinding.recogFace.setChecked(isRegFace);

        boolean isColorImage = (boolean) SharedPrefsHelper.get(getContext(), "is_color_image_search_key_pref", false);
        mBinding.colorImage.setChecked(isColorImage);

        // Direction arrows take colorSelected when stored true and colorWhite otherwise;
        // setColorFilter tints the existing image, so the arrow drawable itself is never swapped.
        boolean isUp = (boolean) SharedPrefsHelper.get(getContext(), "is_up_search_key_pref", false);
        mBinding.upMoving.setColorFilter(isUp ? getResources().getColor(R.color.colorSelected) : getResources().getColor(R.color.colorWhite));
        canSelectUp = !isUp;

        boolean isUpRight = (boolean) SharedPrefsHelper.get(getContext(), "is_up_right_search_key_pref", false);
        mBinding.upRightMoving.setColorFilter(isUpRight ? getResources().getColor(R.color.colorSelected) : getResources().getColor(R.color.colorWhite));
        canSelectUpRight = !isUpRight;

        boolean isRight = (boolean) SharedPrefsHelper.get(getContext(), "is_right_search_key_pref", false);
        mBinding.rightMoving.setColorFilter(isRight ? getResources().getColor(R.color.colorSelected) : getResources().getColor(R.color.colorWhite));
        canSelectRight = !isRight;

        boolean isDownRight = (boolean) SharedPrefsHelper.get(getContext(), "is_down_right_search_key_pref", false);
        mBinding.downRightMoving.setColorFilter(isDownRight ? getResources().getColor(R.color.colorSelected) : getResources().getColor(R.color.colorWhite));
        canSelectDownRight = !isDownRight;

        boolean isDown = (boolean) SharedPrefsHelper.get(getContext(), "is_down_search_key_pref", false);
        mBinding.downMoving.setColorFilter(isDown ? getResources().getColor(R.color.colorSelected) : getResources().getColor(R.color.colorWhite));
        canSelectDown = !isDown;

        boolean isDownLeft = (boolean) SharedPrefsHelper.get(getContext(), "is_down_left_search_key_pref", false);
        mBinding.downLeftMoving.setColorFilter(isDownLeft ? getResources().getColor(R.color.colorSelected) : getResources().getColor(R.color.colorWhite));
        canSelectDownLeft = !isDownLeft;

        boolean isLeft = (boolean) SharedPrefsHelper.get(getContext(), "is_left_search_key_pref", false);
        mBinding.leftMoving.setColorFilter(isLeft ? getResources().getColor(R.color.colorSelected) : getResources().getColor(R.color.colorWhite));
        canSelectLeft = !isLeft;

        boolean isUpLeft = (boolean) SharedPrefsHelper.get(getContext(), "is_up_left_search_key_pref", false);
        mBinding.upLeftMoving.setColorFilter(isUpLeft ? getResources().getColor(R.color.colorSelected) : getResources().getColor(R.color.colorWhite));
        canSelectUpLeft = !isUpLeft;
    }

    /**
     * Marks a color choice by setting the checkbox's checked state and replacing its background
     * with a new rounded rectangle filled with colorSelected or colorWhite. Because retrieveData
     * persists isChecked(), the setChecked call here is what makes a color choice reach storage. A
     * fresh GradientDrawable is built on each call, so no two checkboxes share a background
     * instance.
     */
    private void commonHighlightedColor(CheckBox checkBox, boolean isSelected) {
        checkBox.setChecked(isSelected);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // colorWhite marks the unselected state; the same two colors are used to tint the
        // direction arrows.
        gradientDrawable.setColor(isSelected ? getResources().getColor(R.color.colorSelected) : getResources().getColor(R.color.colorWhite));
        // The radius is given in pixels, so the rounding looks smaller on denser screens.
        gradientDrawable.setCornerRadius(10);
        checkBox.setBackground(gradientDrawable);
    }

    /**
     * Marks an icon choice with a border only: a selected icon gets a colorSelected stroke, an
     * unselected one a new drawable with neither stroke nor fill, which removes any earlier
     * border. The image itself is untouched, so callers swap the enable or disable drawable
     * separately.
     */
    private void commonHighlightedIcon(ImageView image, boolean isSelected) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        if (isSelected) {
            // Stroke width is in pixels, 5 here.
            gradientDrawable.setStroke(5, getResources().getColor(R.color.colorSelected));
        }
        // Setting a new drawable on every call replaces the previous background completely rather
        // than editing it.
        image.setBackground(gradientDrawable);
    }

    /**
     * Saves every filter choice when back navigation reaches this fragment; the result is whatever
     * retrieveData returns, which is true whenever it completes.
     */
    @Override
    public boolean onBackPressed() {
        return retrieveData();
    }

    /**
     * Collects the screen's choices and persists them in two forms. First it reads a label from
     * each control, text for checkboxes and content description for image and color controls, into
     * a map that saveJsonData stores as JSON; the map holds every control's label whether or not
     * it is selected. Then it writes each selection as a boolean through SharedPrefsHelper:
     * checkboxes by isChecked(), icon controls by the negation of their canSelect flag. The
     * direction arrows repeat both steps with their own map, file and flags.
     */
    private boolean retrieveData() {
        // getText() returns a CharSequence, so these casts need each label to be a String; the
        // getText().toString() calls further down have no such need.
        String isMale = (String) mBinding.maleCheckbox.getText();
        String isFemale = (String) mBinding.femaleCheckbox.getText();
        String isOldest = (String) mBinding.oldest.getText();
        String isMediumOld = (String) mBinding.mediumOld.getText();
        String isHighOld = (String) mBinding.highOld.getText();
        String isHighestOld = (String) mBinding.highestOld.getText();
        // getContentDescription() yields null when no description is set, and the cast passes that
        // null into the map unchanged.
        String isHairLong = (String) mBinding.longHair.getContentDescription();
        String isHairShort = (String) mBinding.shortHair.getContentDescription();
        String isHairCap = (String) mBinding.hageHair.getContentDescription();
        String isHairBlack = (String) mBinding.hairBlack.getContentDescription();
        String isHairGray = (String) mBinding.hairGray.getContentDescription();
        String isHairWhite = (String) mBinding.hairWhite.getContentDescription();
        String isHairBrown = (String) mBinding.hairBrown.getContentDescription();
        String isHairGold = (String) mBinding.hairGold.getContentDescription();
        String isTopsLong = (String) mBinding.topLong.getContentDescription();
        String isTopsShort = (String) mBinding.topShort.getContentDescription();
        String isTopsBlack = (String) mBinding.topBlack.getContentDescription();
        String isTopsGray = (String) mBinding.topGray.getContentDescription();
        String isTopsWhite = (String) mBinding.topWhite.getContentDescription();
        String isTopsBrown = (String) mBinding.topBrown.getContentDescription();
        String isTopsOrange = (String) mBinding.topOrange.getContentDescription();
        String isTopsYellow = (String) mBinding.topYellow.getContentDescription();
        String isTopsGreen = (String) mBinding.topGreen.getContentDescription();
        String isTopsBlue = (String) mBinding.topBlue.getContentDescription();
        String isTopsPink = (String) mBinding.topPink.getContentDescription();
        String isTopsPurple = (String) mBinding.topPurple.getContentDescription();
        String isTopsRed = (String) mBinding.topRed.getContentDescription();
        String isLongBottom = (String) mBinding.longBottom.getContentDescription();
        String isShortBottom = (String) mBinding.shortBottom.getContentDescription();
        String isBottomsBlack = (String) mBinding.bottomBlack.getContentDescription();
        String isBottomsGray = (String) mBinding.bottomGray.getContentDescription();
        String isBottomsWhite = (String) mBinding.bottomWhite.getContentDescription();
        String isBottomsBrown = (String) mBinding.bottomBrown.getContentDescription();
        String isBottomsOrange = (String) mBinding.bottomOrange.getContentDescription();
        String isBottomsYellow = (String) mBinding.bottomYellow.getContentDescription();
        String isBottomsGreen = (String) mBinding.bottomGreen.getContentDescription();
        String isBottomsBlue = (String) mBinding.bottomBlue.getContentDescription();
        String isBottomsPink = (String) mBinding.bottomPink.getContentDescription();
        String isBottomsPurple = (String) mBinding.bottomPurple.getContentDescription();
        String isBottomsRed = (String) mBinding.bottomRed.getContentDescription();
        String isSunglass = mBinding.sungglass.getText().toString();
        String isNoglass = mBinding.noglass.getText().toString();
        String isBerad = mBinding.beard.getText().toString();
        String isNoBerad = mBinding.nobeard.getText().toString();
        // These labels come from the mask and nomask views, not from the btnMask and btnNonMask
        // image buttons whose selection is saved below from flags.
        String isMask = mBinding.mask.getText().toString();
        String isNoMask = mBinding.nomask.getText().toString();
        String isRegFace = mBinding.recogFace.getText().toString();
        String isColorImage = mBinding.colorImage.getText().toString();

        // Keys are the same strings as the boolean preference keys, so each JSON entry lines up
        // with the flag saved for that control below.
        final Map<String, Object> map = new HashMap<>();
        map.put("is_male_search_key_pref", isMale);
        map.put("is_female_search_key_pref", isFemale);
        map.put("is_oldest_search_key_pref", isOldest);
        map.put("is_medium_old_search_key_pref", isMediumOld);
        map.put("is_high_old_search_key_pref", isHighOld);
        map.put("is_highest_old_search_key_pref", isHighestOld);
        map.put("is_hair_long_search_key_pref", isHairLong);
        map.put("is_hair_short_search_key_pref", isHairShort);
        map.put("is_hair_hat_search_key_pref", isHairCap);
        map.put("is_hair_black_search_key_pref", isHairBlack);
        map.put("is_hair_gray_search_key_pref", isHairGray);
        map.put("is_hair_white_search_key_pref", isHairWhite);
        map.put("is_hair_brown_search_key_pref", isHairBrown);
        map.put("is_hair_gold_search_key_pref", isHairGold);
        map.put("is_top_long_search_key_pref", isTopsLong);
        map.put("is_top_short_search_key_pref", isTopsShort);
        map.put("is_top_black_search_key_pref", isTopsBlack);
        map.put("is_top_gray_search_key_pref", isTopsGray);
        map.put("is_top_white_search_key_pref", isTopsWhite);
        map.put("is_top_brown_search_key_pref", isTopsBrown);
        map.put("is_top_orange_search_key_pref", isTopsOrange);
        map.put("is_top_yellow_search_key_pref", isTopsYellow);
        map.put("is_top_green_search_key_pref", isTopsGreen);
        map.put("is_top_blue_search_key_pref", isTopsBlue);
        map.put("is_top_pink_search_key_pref", isTopsPink);
        map.put("is_top_purple_search_key_pref", isTopsPurple);
        map.put("is_top_red_search_key_pref", isTopsRed);
        map.put("is_bottom_long_search_key_pref", isLongBottom);
        map.put("is_bottom_short_search_key_pref", isShortBottom);
        map.put("is_bottom_black_search_key_pref", isBottomsBlack);
        map.put("is_bottom_gray_search_key_pref", isBottomsGray);
        map.put("is_bottom_white_search_key_pref", isBottomsWhite);
        map.put("is_bottom_brown_search_key_pref", isBottomsBrown);
        map.put("is_bottom_orange_search_key_pref", isBottomsOrange);
        map.put("is_bottom_yellow_search_key_pref", isBottomsYellow);
        map.put("is_bottom_green_search_key_pref", isBottomsGreen);
        map.put("is_bottom_blue_search_key_pref", isBottomsBlue);
        map.put("is_bottom_pink_search_key_pref", isBottomsPink);
        map.put("is_bottom_purple_search_key_pref", isBottomsPurple);
        map.put("is_bottom_red_search_key_pref", isBottomsRed);
        map.put("is_sungglass_search_key_pref", isSunglass);
        map.put("is_noglass_search_key_pref", isNoglass);
        map.put("is_beard_search_key_pref", isBerad);
        map.put("is_nobeard_search_key_pref", isNoBerad);
        map.put("is_mask_search_key_pref", isMask);
        map.put("is_nomask_search_key_pref", isNoMask);
        map.put("is_recog_face_search_key_pref", isRegFace);
        map.put("is_color_image_search_key_pref", isColorImage);

        // Stores the label map under map_people in the people_shared file; the boolean writes
        // below go through SharedPrefsHelper separately.
        saveJsonData(map);

        // Checkbox-backed controls, color checkboxes included, are saved from isChecked(); this is
        // why the color cases in onClick do not write preferences themselves.
        SharedPrefsHelper.put(getContext(), "is_male_search_key_pref", mBinding.maleCheckbox.isChecked());
        SharedPrefsHelper.put(getContext(), "is_female_search_key_pref", mBinding.femaleCheckbox.isChecked());
        SharedPrefsHelper.put(getContext(), "is_oldest_search_key_pref", mBinding.oldest.isChecked());
        SharedPrefsHelper.put(getContext(), "is_medium_old_search_key_pref", mBinding.mediumOld.isChecked());
        SharedPrefsHelper.put(getContext(), "is_high_old_search_key_pref", mBinding.highOld.isChecked());
        SharedPrefsHelper.put(getContext(), "is_highest_old_search_key_pref", mBinding.highestOld.isChecked());
        SharedPrefsHelper.put(getContext(), "is_hair_black_search_key_pref", mBinding.hairBlack.isChecked());
        SharedPrefsHelper.put(getContext(), "is_hair_gray_search_key_pref", mBinding.hairGray.isChecked());
        SharedPrefsHelper.put(getContext(), "is_hair_white_search_key_pref", mBinding.hairWhite.isChecked());
        SharedPrefsHelper.put(getContext(), "is_hair_brown_search_key_pref", mBinding.hairBrown.isChecked());
        SharedPrefsHelper.put(getContext(), "is_hair_gold_search_key_pref", mBinding.hairGold.isChecked());
        SharedPrefsHelper.put(getContext(), "is_top_black_search_key_pref", mBinding.topBlack.isChecked());
        SharedPrefsHelper.put(getContext(), "is_top_gray_search_key_pref", mBinding.topGray.isChecked());
        SharedPrefsHelper.put(getContext(), "is_top_white_search_key_pref", mBinding.topWhite.isChecked());
        SharedPrefsHelper.put(getContext(), "is_top_brown_search_key_pref", mBinding.topBrown.isChecked());
        SharedPrefsHelper.put(getContext(), "is_top_orange_search_key_pref", mBinding.topOrange.isChecked());
        SharedPrefsHelper.put(getContext(), "is_top_green_search_key_pref", mBinding.topGreen.isChecked());
        SharedPrefsHelper.put(getContext(), "is_top_blue_search_key_pref", mBinding.topBlue.isChecked());
        SharedPrefsHelper.put(getContext(), "is_top_yellow_search_key_pref", mBinding.topYellow.isChecked());
        SharedPrefsHelper.put(getContext(), "is_top_pink_search_key_pref", mBinding.topPink.isChecked());
        SharedPrefsHelper.put(getContext(), "is_top_purple_search_key_pref", mBinding.topPurple.isChecked());
        SharedPrefsHelper.put(getContext(), "is_top_red_search_key_pref", mBinding.topRed.isChecked());
        SharedPrefsHelper.put(getContext(), "is_bottom_black_search_key_pref", mBinding.bottomBlack.isChecked());
        SharedPrefsHelper.put(getContext(), "is_bottom_gray_search_key_pref", mBinding.bottomGray.isChecked());
        SharedPrefsHelper.put(getContext(), "is_bottom_white_search_key_pref", mBinding.bottomWhite.isChecked());
        SharedPrefsHelper.put(getContext(), "is_bottom_brown_search_key_pref", mBinding.bottomBrown.isChecked());
        SharedPrefsHelper.put(getContext(), "is_bottom_orange_search_key_pref", mBinding.bottomOrange.isChecked());
        SharedPrefsHelper.put(getContext(), "is_bottom_green_search_key_pref", mBinding.bottomGreen.isChecked());
        SharedPrefsHelper.put(getContext(), "is_bottom_blue_search_key_pref", mBinding.bottomBlue.isChecked());
        SharedPrefsHelper.put(getContext(), "is_bottom_yellow_search_key_pref", mBinding.bottomYellow.isChecked());
        SharedPrefsHelper.put(getContext(), "is_bottom_pink_search_key_pref", mBinding.bottomPink.isChecked());
        SharedPrefsHelper.put(getContext(), "is_bottom_purple_search_key_pref", mBinding.bottomPurple.isChecked());
        SharedPrefsHelper.put(getContext(), "is_bottom_red_search_key_pref", mBinding.bottomRed.isChecked());
        SharedPrefsHelper.put(getContext(), "is_sungglass_search_key_pref", mBinding.sungglass.isChecked());
        SharedPrefsHelper.put(getContext(), "is_noglass_search_key_pref", mBinding.noglass.isChecked());
        SharedPrefsHelper.put(getContext(), "is_beard_search_key_pref", mBinding.beard.isChecked());
        SharedPrefsHelper.put(getContext(), "is_nobeard_search_key_pref", mBinding.nobeard.isChecked());
        SharedPrefsHelper.put(getContext(), "is_recog_face_search_key_pref", mBinding.recogFace.isChecked());
        SharedPrefsHelper.put(getContext(), "is_color_image_search_key_pref", mBinding.colorImage.isChecked());
        // Icon controls have no checked state, so selection comes from the flags: selected means
        // canSelect is false. For example after one click on long hair the flag is false and true
        // is stored. These writes also persist a deselect-all, which resets the flags without
        // touching these keys.
        SharedPrefsHelper.put(getContext(), "is_hair_long_search_key_pref", !canSelectLongHair);
        SharedPrefsHelper.put(getContext(), "is_hair_short_search_key_pref", !canSelectShortHair);
        SharedPrefsHelper.put(getContext(), "is_hair_hat_search_key_pref", !canSelectHageHair);
        SharedPrefsHelper.put(getContext(), "is_top_short_search_key_pref", !canSelectTopsShort);
        SharedPrefsHelper.put(getContext(), "is_top_long_search_key_pref", !canSelectTopsLong);
        SharedPrefsHelper.put(getContext(), "is_bottom_short_search_key_pref", !canSelectBottomShort);
        SharedPrefsHelper.put(getContext(), "is_bottom_long_search_key_pref", !canSelectBottomLong);
        SharedPrefsHelper.put(getContext(), "is_mask_search_key_pref", !canSelectMask);
        SharedPrefsHelper.put(getContext(), "is_nomask_search_key_pref", !canSelectNonMask);

        // Direction labels come from content descriptions, with the same String-or-null rule as
        // the labels above.
        String isUpMoving = (String) mBinding.upMoving.getContentDescription();
        String isUpRightMoving = (String) mBinding.upRightMoving.getContentDescription();
        String isRightMoving = (String) mBinding.rightMoving.getContentDescription();
        String isDownRightMoving = (String) mBinding.downRightMoving.getContentDescription();
        String isDownMoving = (String) mBinding.downMoving.getContentDescription();
        String isDownLeftMoving = (String) mBinding.downLeftMoving.getContentDescription();
        String isLeftMoving = (String) mBinding.leftMoving.getContentDescription();
        String isUpLeftMoving = (String) mBinding.upLeftMoving.getContentDescription();

        final Map<String, Object> movingPeople = new HashMap<>();
        movingPeople.put("is_up_search_key_pref", isUpMoving);
        movingPeople.put("is_up_right_search_key_pref", isUpRightMoving);
        movingPeople.put("is_right_search_key_pref", isRightMoving);
        movingPeople.put("is_down_right_search_key_pref", isDownRightMoving);
        movingPeople.put("is_down_search_key_pref", isDownMoving);
        movingPeople.put("is_down_left_search_key_pref", isDownLeftMoving);
        movingPeople.put("is_left_search_key_pref", isLeftMoving);
        movingPeople.put("is_up_left_search_key_pref", isUpLeftMoving);

        // Stores the direction labels as a separate JSON map under map_people_moving in
        // moving_people_shared.
        saveJsonDataMoving(movingPeople);

        // Re-saves each direction from its flag; onClick and clearData already write these keys,
        // so this only confirms the flag state at exit.
        SharedPrefsHelper.put(getContext(), "is_up_search_key_pref", !canSelectUp);
        SharedPrefsHelper.put(getContext(), "is_up_right_search_key_pref", !canSelectUpRight);
        SharedPrefsHelper.put(getContext(), "is_right_search_key_pref", !canSelectRight);
        SharedPrefsHelper.put(getContext(), "is_down_right_search_key_pref", !canSelectDownRight);
        SharedPrefsHelper.put(getContext(), "is_down_search_key_pref", !canSelectDown);
        SharedPrefsHelper.put(getContext(), "is_down_left_search_key_pref", !canSelectDownLeft);
        SharedPrefsHelper.put(getContext(), "is_left_search_key_pref", !canSelectLeft);
        SharedPrefsHelper.put(getContext(), "is_up_left_search_key_pref", !canSelectUpLeft);
        // Nothing above returns early or reports a failure, so finishing the method yields true.
        return true;
    }

    /**
     * Turns the label map into a JSON string and stores it under mapKey in the private
     * people_shared preference file. getContext() must be non-null, so the fragment has to be
     * attached when this runs. The editor removes the old key and applies that removal, then puts
     * the new string and commits; the boolean result of commit is not checked.
     */
    private void saveJsonData(Map<String, Object> value) {

        String name = "people_shared";
        SharedPreferences sharedPreferences;

        sharedPreferences = getContext().getSharedPreferences(name, Context.MODE_PRIVATE);

        // When the lookup gives null, nothing is stored and no error is raised.
        if (sharedPreferences != null) {
            // The key order in the resulting string follows the HashMap's iteration, not the order
            // in which retrieveData put the entries.
            JSONObject jsonObject = new JSONObject(value);
            String json = jsonObject.toString();

            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The removal is applied on its own before the new string is added to the same editor.
            editor.remove(mapKey).apply();
            editor.putString(mapKey, json);
            // commit() writes synchronously and returns only after the new JSON is stored.
            editor.commit();
        }

    }

    /**
     * Public entry point that clears every choice on screen by delegating to clearData; apart from
     * the direction keys that clearData writes directly, storage changes only when retrieveData
     * runs later.
     */
    public void onClickDeselectAll() {
        clearData();
    }

    /**
     * Returns every control to its unselected look and every canSelect flag to true, so the next
     * click on any control selects it. Most choices are cleared only on screen and in fields; the
     * stored booleans follow when retrieveData runs, except the eight direction keys, which are
     * set to false right here. Plain checkboxes such as gender, age, glasses, beard, face and
     * color image are just unchecked.
     */
    private void clearData() {
        mBinding.maleCheckbox.setChecked(false);
        mBinding.femaleCheckbox.setChecked(false);
        mBinding.oldest.setChecked(false);
        mBinding.mediumOld.setChecked(false);
        mBinding.highOld.setChecked(false);
        mBinding.highestOld.setChecked(false);

        mBinding.longHair.setImageResource(R.drawable.hair_long_type_disable);
        commonHighlightedIcon(mBinding.longHair, false);

        mBinding.shortHair.setImageResource(R.drawable.hair_short_type_disable);
        commonHighlightedIcon(mBinding.shortHair, false);

        mBinding.hageHair.setImageResource(R.drawable.hair_hat_type_disable);
        commonHighlightedIcon(mBinding.hageHair, false);

        // Unchecking here and then calling commonHighlightedColor with false repeats the checked
        // state, but the second call is what restores the white background.
        mBinding.hairBlack.setChecked(false);
        mBinding.hairGray.setChecked(false);
        mBinding.hairWhite.setChecked(false);
        mBinding.hairBrown.setChecked(false);
        mBinding.hairGold.setChecked(false);

        commonHighlightedColor(mBinding.hairBlack, false);
        commonHighlightedColor(mBinding.hairGray, false);
        commonHighlightedColor(mBinding.hairWhite, false);
        commonHighlightedColor(mBinding.hairBrown, false);
        commonHighlightedColor(mBinding.hairGold, false);

        mBinding.topLong.setImageResource(R.drawable.tops_long_type_disable);
        commonHighlightedIcon(mBinding.topLong, false);

        mBinding.topShort.setImageResource(R.drawable.tops_short_type_disable);
        commonHighlightedIcon(mBinding.topShort, false);

        mBinding.topBlack.setChecked(false);
        mBinding.topGray.setChecked(false);
        mBinding.topWhite.setChecked(false);
        mBinding.topBrown.setChecked(false);
        mBinding.topOrange.setChecked(false);
        mBinding.topGreen.setChecked(false);
        mBinding.topBlue.setChecked(false);
        mBinding.topYellow.setChecked(false);
        mBinding.topPink.setChecked(false);
        mBinding.topPurple.setChecked(false);
        mBinding.topRed.setChecked(false);

        commonHighlightedColor(mBinding.topBlack, false);
        commonHighlightedColor(mBinding.topGray, false);
        commonHighlightedColor(mBinding.topWhite, false);
        commonHighlightedColor(mBinding.topBrown, false);
        commonHighlightedColor(mBinding.topOrange, false);
        commonHighlightedColor(mBinding.topGreen, false);
        commonHighlightedColor(mBinding.topBlue, false);
        commonHighlightedColor(mBinding.topYellow, false);
        commonHighlightedColor(mBinding.topPink, false);
        commonHighlightedColor(mBinding.topPurple, false);
        commonHighlightedColor(mBinding.topRed, false);

        mBinding.longBottom.setImageResource(R.drawable.bottoms_long_type_disable);
        commonHighlightedIcon(mBinding.longBottom, false);

        mBinding.shortBottom.setImageResource(R.drawable.bottoms_short_type_disable);
        commonHighlightedIcon(mBinding.shortBottom, false);

        mBinding.bottomBlack.setChecked(false);
        mBinding.bottomGray.setChecked(false);
        mBinding.bottomWhite.setChecked(false);
        mBinding.bottomBrown.setChecked(false);
        mBinding.bottomOrange.setChecked(false);
        mBinding.bottomGreen.setChecked(false);
        mBinding.bottomBlue.setChecked(false);
        mBinding.bottomYellow.setChecked(false);
        mBinding.bottomPink.setChecked(false);
        mBinding.bottomPurple.setChecked(false);
        mBinding.bottomRed.setChecked(false);

        commonHighlightedColor(mBinding.bottomBlack, false);
        commonHighlightedColor(mBinding.bottomGray, false);
        commonHighlightedColor(mBinding.bottomWhite, false);
        commonHighlightedColor(mBinding.bottomBrown, false);
        commonHighlightedColor(mBinding.bottomOrange, false);
        commonHighlightedColor(mBinding.bottomGreen, false);
        commonHighlightedColor(mBinding.bottomBlue, false);
        commonHighlightedColor(mBinding.bottomYellow, false);
        commonHighlightedColor(mBinding.bottomPink, false);
        commonHighlightedColor(mBinding.bottomPurple, false);
        commonHighlightedColor(mBinding.bottomRed, false);

        mBinding.sungglass.setChecked(false);
        mBinding.noglass.setChecked(false);
        mBinding.beard.setChecked(false);
        mBinding.nobeard.setChecked(false);

        // Mask buttons get the disable drawable and, below, a bare background, matching the
        // unselected icon look.
        mBinding.btnMask.setImageResource(R.drawable.mask_disable);
        mBinding.btnNonMask.setImageResource(R.drawable.no_mask_disable);

        commonHighlightedIcon(mBinding.btnMask, false);
        commonHighlightedIcon(mBinding.btnNonMask, false);

        mBinding.recogFace.setChecked(false);
        mBinding.colorImage.setChecked(false);

        // Flags must be reset together with the views; otherwise a cleared icon would keep a false
        // flag, and its next click would store false and show the disabled look instead of
        // selecting.
        canSelectLongHair = true;
        canSelectShortHair = true;
        canSelectHageHair = true;
        canSelectTopsShort = true;
        canSelectTopsLong = true;
        canSelectBottomLong = true;
        canSelectBottomShort = true;
        canSelectMask = true;
        canSelectNonMask = true;
        canSelectHairColorBlack = true;
        canSelectHairColorGray = true;
        canSelectHairColorWhite = true;
        canSelectHairColorBrown = true;
        canSelectHairColorGold = true;
        canSelectTopsColorBlack = true;
        canSelectTopsColorGray = true;
        canSelectTopsColorWhite = true;
        canSelectTopsColorBrown = true;
        canSelectTopsColorOrange = true;
        canSelectTopsColorGreen = true;
        canSelectTopsColorBlue = true;
        canSelectTopsColorYellow = true;
        canSelectTopsColorPink = true;
        canSelectTopsColorPurple = true;
        canSelectTopsColorRed = true;
        canSelectBottomsColorBlack = true;
        canSelectBottomsColorGray = true;
        canSelectBottomsColorWhite = true;
        canSelectBottomsColorBrown = true;
        canSelectBottomsColorOrange = true;
        canSelectBottomsColorGreen = true;
        canSelectBottomsColorBlue = true;
        canSelectBottomsColorYellow = true;
        canSelectBottomsColorPink = true;
        canSelectBottomsColorPurple = true;
        canSelectBottomsColorRed = true;

        // Direction keys are written immediately, unlike the other filters, so storage holds false
        // for them even before retrieveData runs.
        SharedPrefsHelper.put(getContext(), "is_up_search_key_pref", false);
        SharedPrefsHelper.put(getContext(), "is_up_right_search_key_pref", false);
        SharedPrefsHelper.put(getContext(), "is_right_search_key_pref", false);
        SharedPrefsHelper.put(getContext(), "is_down_right_search_key_pref", false);
        SharedPrefsHelper.put(getContext(), "is_down_search_key_pref", false);
        SharedPrefsHelper.put(getContext(), "is_down_left_search_key_pref", false);
        SharedPrefsHelper.put(getContext(), "is_left_search_key_pref", false);
        SharedPrefsHelper.put(getContext(), "is_up_left_search_key_pref", false);

        // White is the unselected tint that initFieldState and onClick also use.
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

    /**
     * Dispatches each registered control's click by view id. Every branch takes the control's
     * current canSelect flag as its new selected state, paints it, and flips the flag, so clicks
     * alternate between select and deselect. Icon, mask and direction branches also store that
     * state at once; color branches rely on the checkbox state that retrieveData saves. An
     * unexpected id throws IllegalStateException, so each newly registered control needs a
     * matching case.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Trace from a stored false: canSelectLongHair is true, so true is stored, the enable
            // drawable and border appear, and the flag becomes false; a second click stores false,
            // shows the disable drawable with no border and restores true. The flip must come last
            // because the three lines above read the old value.
            case R.id.long_hair: {
                SharedPrefsHelper.put(getContext(), "is_hair_long_search_key_pref", canSelectLongHair);
                mBinding.longHair.setImageResource(canSelectLongHair ? R.drawable.hair_long_type_enable : R.drawable.hair_long_type_disable);
                commonHighlightedIcon(mBinding.longHair, canSelectLongHair);
                canSelectLongHair = !canSelectLongHair;
            }
            break;
            case R.id.short_hair: {
                SharedPrefsHelper.put(getContext(), "is_hair_short_search_key_pref", canSelectShortHair);
                mBinding.shortHair.setImageResource(canSelectShortHair ? R.drawable.hair_short_type_enable : R.drawable.hair_short_type_disable);
                commonHighlightedIcon(mBinding.shortHair, canSelectShortHair);
                canSelectShortHair = !canSelectShortHair;
            }
            break;
            case R.id.hage_hair: {
                SharedPrefsHelper.put(getContext(), "is_hair_hat_search_key_pref", canSelectHageHair);
                mBinding.hageHair.setImageResource(canSelectHageHair ? R.drawable.hair_hat_type_enable : R.drawable.hair_hat_type_disable);
                commonHighlightedIcon(mBinding.hageHair, canSelectHageHair);
                canSelectHageHair = !canSelectHageHair;
            }
            break;
            // For a CheckBox the framework toggles the checked state before this listener runs;
            // commonHighlightedColor then sets it from the flag, so the box ends in the state the
            // flag chose even if the two had drifted apart.
            case R.id.hair_black: {
                commonHighlightedColor(mBinding.hairBlack, canSelectHairColorBlack);
                canSelectHairColorBlack = !canSelectHairColorBlack;
            }
            break;
            case R.id.hair_gray: {
                commonHighlightedColor(mBinding.hairGray, canSelectHairColorGray);
                canSelectHairColorGray = !canSelectHairColorGray;
            }
            break;
            case R.id.hair_white: {
                commonHighlightedColor(mBinding.hairWhite, canSelectHairColorWhite);
                canSelectHairColorWhite = !canSelectHairColorWhite;
            }
            break;
            case R.id.hair_brown: {
                commonHighlightedColor(mBinding.hairBrown, canSelectHairColorBrown);
                canSelectHairColorBrown = !canSelectHairColorBrown;
            }
            break;
            case R.id.hair_gold: {
                commonHighlightedColor(mBinding.hairGold, canSelectHairColorGold);
                canSelectHairColorGold = !canSelectHairColorGold;
            }
            break;
            // Tops and bottoms icon cases repeat the long-hair steps with their own keys and
            // drawables.
            case R.id.top_long: {
                SharedPrefsHelper.put(getContext(), "is_top_long_search_key_pref", canSelectTopsLong);
                mBinding.topLong.setImageResource(canSelectTopsLong ? R.drawable.tops_long_type_enable : R.drawable.tops_long_type_disable);
                commonHighlightedIcon(mBinding.topLong, canSelectTopsLong);
                canSelectTopsLong = !canSelectTopsLong;
            }
            break;
            case R.id.top_short: {
                SharedPrefsHelper.put(getContext(), "is_top_short_search_key_pref", canSelectTopsShort);
                mBinding.topShort.setImageResource(canSelectTopsShort ? R.drawable.tops_short_type_enable : R.drawable.tops_short_type_disable);
                commonHighlightedIcon(mBinding.topShort, canSelectTopsShort);
                canSelectTopsShort = !canSelectTopsShort;
            }
            break;
            case R.id.top_black: {
                commonHighlightedColor(mBinding.topBlack, canSelectTopsColorBlack);
                canSelectTopsColorBlack = !canSelectTopsColorBlack;
            }
            break;
            case R.id.top_gray: {
                commonHighlightedColor(mBinding.topGray, canSelectTopsColorGray);
                canSelectTopsColorGray = !canSelectTopsColorGray;
            }
            break;
            case R.id.top_white: {
                commonHighlightedColor(mBinding.topWhite, canSelectTopsColorWhite);
                canSelectTopsColorWhite = !canSelectTopsColorWhite;
            }
            break;
            case R.id.top_brown: {
                commonHighlightedColor(mBinding.topBrown, canSelectTopsColorBrown);
                canSelectTopsColorBrown = !canSelectTopsColorBrown;
            }
            break;
            case R.id.top_orange: {
                commonHighlightedColor(mBinding.topOrange, canSelectTopsColorOrange);
                canSelectTopsColorOrange = !canSelectTopsColorOrange;
            }
            break;
            case R.id.top_yellow: {
                commonHighlightedColor(mBinding.topYellow, canSelectTopsColorYellow);
                canSelectTopsColorYellow = !canSelectTopsColorYellow;
            }
            break;
            case R.id.top_green: {
                commonHighlightedColor(mBinding.topGreen, canSelectTopsColorGreen);
                canSelectTopsColorGreen = !canSelectTopsColorGreen;
            }
            break;
            case R.id.top_blue: {
                commonHighlightedColor(mBinding.topBlue, canSelectTopsColorBlue);
                canSelectTopsColorBlue = !canSelectTopsColorBlue;
            }
            break;
            case R.id.top_pink: {
                commonHighlightedColor(mBinding.topPink, canSelectTopsColorPink);
                canSelectTopsColorPink = !canSelectTopsColorPink;
            }
            break;
            case R.id.top_purple: {
                commonHighlightedColor(mBinding.topPurple, canSelectTopsColorPurple);
                canSelectTopsColorPurple = !canSelectTopsColorPurple;
            }
            break;
            case R.id.top_red: {
                commonHighlightedColor(mBinding.topRed, canSelectTopsColorRed);
                canSelectTopsColorRed = !canSelectTopsColorRed;
            }
            break;
            case R.id.long_bottom: {
                SharedPrefsHelper.put(getContext(), "is_bottom_long_search_key_pref", canSelectBottomLong);
                mBinding.longBottom.setImageResource(canSelectBottomLong ? R.drawable.bottoms_long_type_enable : R.drawable.bottoms_long_type_disable);
                commonHighlightedIcon(mBinding.longBottom, canSelectBottomLong);
                canSelectBottomLong = !canSelectBottomLong;
            }
            break;
            case R.id.short_bottom: {
                SharedPrefsHelper.put(getContext(), "is_bottom_short_search_key_pref", canSelectBottomShort);
                mBinding.shortBottom.setImageResource(canSelectBottomShort ? R.drawable.bottoms_short_type_enable : R.drawable.bottoms_short_type_disable);
                commonHighlightedIcon(mBinding.shortBottom, canSelectBottomShort);
                canSelectBottomShort = !canSelectBottomShort;
            }
            break;
            case R.id.bottom_black: {
                commonHighlightedColor(mBinding.bottomBlack, canSelectBottomsColorBlack);
                canSelectBottomsColorBlack = !canSelectBottomsColorBlack;
            }
            break;
            case R.id.bottom_gray: {
                commonHighlightedColor(mBinding.bottomGray, canSelectBottomsColorGray);
                canSelectBottomsColorGray = !canSelectBottomsColorGray;
            }
            break;
            case R.id.bottom_white: {
                commonHighlightedColor(mBinding.bottomWhite, canSelectBottomsColorWhite);
                canSelectBottomsColorWhite = !canSelectBottomsColorWhite;
            }
            break;
            case R.id.bottom_brown: {
                commonHighlightedColor(mBinding.bottomBrown, canSelectBottomsColorBrown);
                canSelectBottomsColorBrown = !canSelectBottomsColorBrown;
            }
            break;
            case R.id.bottom_orange: {
                commonHighlightedColor(mBinding.bottomOrange, canSelectBottomsColorOrange);
                canSelectBottomsColorOrange = !canSelectBottomsColorOrange;
            }
            break;
            case R.id.bottom_yellow: {
                commonHighlightedColor(mBinding.bottomYellow, canSelectBottomsColorYellow);
                canSelectBottomsColorYellow = !canSelectBottomsColorYellow;
            }
            break;
            case R.id.bottom_green: {
                commonHighlightedColor(mBinding.bottomGreen, canSelectBottomsColorGreen);
                canSelectBottomsColorGreen = !canSelectBottomsColorGreen;
            }
            break;
            case R.id.bottom_blue: {
                commonHighlightedColor(mBinding.bottomBlue, canSelectBottomsColorBlue);
                canSelectBottomsColorBlue = !canSelectBottomsColorBlue;
            }
            break;
            case R.id.bottom_pink: {
                commonHighlightedColor(mBinding.bottomPink, canSelectBottomsColorPink);
                canSelectBottomsColorPink = !canSelectBottomsColorPink;
            }
            break;
            case R.id.bottom_purple: {
                commonHighlightedColor(mBinding.bottomPurple, canSelectBottomsColorPurple);
                canSelectBottomsColorPurple = !canSelectBottomsColorPurple;
            }
            break;
            case R.id.bottom_red: {

                commonHighlightedColor(mBinding.bottomRed, canSelectBottomsColorRed);
                canSelectBottomsColorRed = !canSelectBottomsColorRed;
            }
            break;

            // The mask and no-mask toggles are independent; selecting one leaves the other's flag
            // and stored value as they were.
            case R.id.btn_mask: {
                SharedPrefsHelper.put(getContext(), "is_mask_search_key_pref", canSelectMask);
                mBinding.btnMask.setImageResource(canSelectMask ? R.drawable.mask_enable : R.drawable.mask_disable);
                commonHighlightedIcon(mBinding.btnMask, canSelectMask);
                canSelectMask = !canSelectMask;
            }
            break;

            case R.id.btn_non_mask: {
                SharedPrefsHelper.put(getContext(), "is_nomask_search_key_pref", canSelectNonMask);
                mBinding.btnNonMask.setImageResource(canSelectNonMask ? R.drawable.no_mask_enable : R.drawable.no_mask_disable);
                commonHighlightedIcon(mBinding.btnNonMask, canSelectNonMask);
                canSelectNonMask = !canSelectNonMask;
            }
            break;

            // Direction cases store and tint in one step; with no background change, the tint is
            // the only visible sign of selection.
            case R.id.up_moving: {
                SharedPrefsHelper.put(getContext(), "is_up_search_key_pref", canSelectUp);
                mBinding.upMoving.setColorFilter(canSelectUp ? getResources().getColor(R.color.colorSelected) : getResources().getColor(R.color.colorWhite));
                canSelectUp = !canSelectUp;
            }
            break;

            case R.id.up_right_moving: {
                SharedPrefsHelper.put(getContext(), "is_up_right_search_key_pref", canSelectUpRight);
                mBinding.upRightMoving.setColorFilter(canSelectUpRight ? getResources().getColor(R.color.colorSelected) : getResources().getColor(R.color.colorWhite));
                canSelectUpRight = !canSelectUpRight;
            }
            break;

            case R.id.right_moving: {
                SharedPrefsHelper.put(getContext(), "is_right_search_key_pref", canSelectRight);
                mBinding.rightMoving.setColorFilter(canSelectRight ? getResources().getColor(R.color.colorSelected) : getResources().getColor(R.color.colorWhite));
                canSelectRight = !canSelectRight;
            }
            break;

            case R.id.down_right_moving: {
                SharedPrefsHelper.put(getContext(), "is_down_right_search_key_pref", canSelectDownRight);
                mBinding.downRightMoving.setColorFilter(canSelectDownRight ? getResources().getColor(R.color.colorSelected) : getResources().getColor(R.color.colorWhite));
                canSelectDownRight = !canSelectDownRight;
            }
            break;
            case R.id.down_moving: {
                SharedPrefsHelper.put(getContext(), "is_down_search_key_pref", canSelectDown);
                mBinding.downMoving.setColorFilter(canSelectDown ? getResources().getColor(R.color.colorSelected) : getResources().getColor(R.color.colorWhite));
                canSelectDown = !canSelectDown;
            }
            break;

            case R.id.down_left_moving: {
                SharedPrefsHelper.put(getContext(), "is_down_left_search_key_pref", canSelectDownLeft);
                mBinding.downLeftMoving.setColorFilter(canSelectDownLeft ? getResources().getColor(R.color.colorSelected) : getResources().getColor(R.color.colorWhite));
                canSelectDownLeft = !canSelectDownLeft;
            }
            break;

            case R.id.left_moving: {
                SharedPrefsHelper.put(getContext(), "is_left_search_key_pref", canSelectLeft);
                mBinding.leftMoving.setColorFilter(canSelectLeft ? getResources().getColor(R.color.colorSelected) : getResources().getColor(R.color.colorWhite));
                canSelectLeft = !canSelectLeft;
            }
            break;

            case R.id.up_left_moving: {
                SharedPrefsHelper.put(getContext(), "is_up_left_search_key_pref", canSelectUpLeft);
                mBinding.upLeftMoving.setColorFilter(canSelectUpLeft ? getResources().getColor(R.color.colorSelected) : getResources().getColor(R.color.colorWhite));
                canSelectUpLeft = !canSelectUpLeft;
            }
            break;

            // Reached for any id without a case, such as another view given this listener; the
            // message carries the numeric id.
            default:
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    /**
     * Same write sequence as saveJsonData but for the direction label map, stored under
     * mapKeyMoving in the private moving_people_shared file; the fragment must likewise be
     * attached so getContext() is non-null.
     */
    private void saveJsonDataMoving(Map<String, Object> value) {

        String name = "moving_people_shared";
        SharedPreferences sharedPreferences;

        sharedPreferences = getContext().getSharedPreferences(name, Context.MODE_PRIVATE);

        if (sharedPreferences != null) {
            // Each value is a content-description String or null taken from a direction arrow.
            JSONObject jsonObject = new JSONObject(value);
            String json = jsonObject.toString();

            SharedPreferences.Editor editor = sharedPreferences.edit();
            // As in saveJsonData, the old key is removed and applied before the new JSON string is
            // added and committed.
            editor.remove(mapKeyMoving).apply();
            editor.putString(mapKeyMoving, json);
            editor.commit();
        }

    }
}
