/*
 * Backs an expandable filter summary list: each DataItem becomes a group row showing its category
 * name, and each child row is inflated from a layout picked by that category's name (Face, People,
 * Vehicle or Cameras). While binding People and Vehicle children, getChildView stores a fresh
 * holder in the shared viewHolderChild field and then calls the save helpers. Those helpers read
 * boolean filter flags through SharedPrefsHelper, build comma-separated summaries from the label
 * maps loaded in the constructor, hide lines with no selection, and copy the chosen values into
 * thumbnailSearchModel. Building the search model is therefore a side effect of rendering, and its
 * people and vehicle sections are filled as those rows are bound. Arrow taps navigate by casting
 * the context to MainActivity and starting a detail fragment.
 */
package com.qualevan.viguard.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.qualevan.viguard.MainActivity;
import com.qualevan.viguard.R;
import com.qualevan.viguard.data.SharedPrefsHelper;
import com.qualevan.viguard.data.model.DataItem;
import com.qualevan.viguard.data.model.ThumbnailSearchModel;
import com.qualevan.viguard.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FilterSearchListAdapter extends BaseExpandableListAdapter {
    /**
     * Obtained from the context's system service in both constructors and used for group and child
     * layouts alike.
     */
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Starts as an empty list, so the one-argument constructor yields zero groups until setData
     * supplies data. The two-argument constructor and setData keep the caller's list itself rather
     * than a copy.
     */
    private List<DataItem> mArrayListDataItem = new ArrayList<>();
    /**
     * Label lookup table keyed by preference key, such as is_male_search_key_pref, whose values
     * become the display words in the people summaries. It is filled once from SharedPreferences
     * JSON in the constructor and not reloaded in this class, so labels saved later are not seen
     * by this adapter instance.
     */
    private Map<String, Object> outputMapPeople;
    /**
     * Vehicle labels, including the entry for is_vehicle_color_image_search_key_pref that
     * saveVehicleDayNight shows after "Others: ".
     */
    private Map<String, Object> outputMapVehicle;
    /**
     * Labels for the eight people moving-direction keys, read by saveMovingPeople.
     */
    private Map<String, Object> outputMapMovingPeople;
    /**
     * Labels for the eight vehicle moving-direction keys, whose names differ from the people ones
     * by the inserted vehicle segment.
     */
    private Map<String, Object> outputMapMovingVehicle;
    /**
     * Public so the hosting screen can read the assembled criteria. Within this class its sections
     * are written by the save helpers while People and Vehicle child rows are bound, so it
     * reflects the preferences as of the last bind of those rows.
     */
    public ThumbnailSearchModel thumbnailSearchModel;
    /**
     * Holder for the child row currently being bound. getChildView replaces it at the start of
     * each call and the save helpers read their TextViews from it, so they depend on running after
     * the matching findViewById assignments of the same call.
     */
    private ViewHolderChild viewHolderChild;

    /**
     * Child view types returned by getChildType. They must stay within 0 to getChildTypeCount()
     * minus 1, because the list uses the value to choose a recycle pool.
     */
    private final static int CHILD_FACE = 0;
    private final static int CHILD_PEOPLE = 1;
    private final static int CHILD_VEHICLE = 2;
    private final static int CHILD_CAMERA = 3;
    /**
     * Shares the value 3 with CHILD_CAMERA, so for recycling the two are the same type.
     * getChildType does not return CHILD_MOVING.
     */
    private final static int CHILD_MOVING = 3;
    /**
     * Highest type index; getChildTypeCount derives the pool count from it, so a type added above
     * it needs this constant and the count moved together.
     */
    private final static int CHILD_UNDEFINED = 4;

    /**
     * Creates the adapter with no groups. The click handlers later cast this context to
     * MainActivity, so passing any other context makes arrow taps throw ClassCastException.
     */
    public FilterSearchListAdapter(Context applicationContext) {
        this.mContext = applicationContext;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // These loaders read mContext, so they must run after it is assigned above. Each returns
        // an empty map rather than null when nothing usable is stored.
        outputMapPeople = loadPeopleData();
        outputMapVehicle = loadVehicleData();
        outputMapMovingPeople = loadMovingPeopleData();
        outputMapMovingVehicle = loadMovingVehicleData();
        // A fresh model per adapter. The save helpers call methods on its people and vehicle
        // sections without null checks, so getSectionPeopleModel and getSectionVehicleModel must
        // return non-null objects.
        thumbnailSearchModel = new ThumbnailSearchModel();
    }

    /**
     * Same setup as the other constructor, but the groups come from the given list, which is kept
     * rather than copied. A null list makes getGroupCount throw NullPointerException on the first
     * layout pass.
     */
    public FilterSearchListAdapter(Context context, List<DataItem> arrayListDataItem) {
        this.mArrayListDataItem = arrayListDataItem;
        this.mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        outputMapPeople = loadPeopleData();
        outputMapVehicle = loadVehicleData();
        outputMapMovingPeople = loadMovingPeopleData();
        outputMapMovingVehicle = loadMovingVehicleData();
        thumbnailSearchModel = new ThumbnailSearchModel();
    }

    /**
     * Swaps in a new group list and asks the list to rebind. Rebinding reruns getChildView for
     * visible children, which rewrites thumbnailSearchModel from the current preferences.
     */
    public void setData(List<DataItem> mArrayListDataItem) {
        this.mArrayListDataItem = mArrayListDataItem;
        notifyDataSetChanged();
    }
    
    /**
     * Reports five recycle pools, matching type indexes 0 through CHILD_UNDEFINED (4).
     */
    @Override
    public int getChildTypeCount() {
        return CHILD_UNDEFINED + 1;
    }

    @Override
    public int getGroupCount() {
        return mArrayListDataItem.size();
    }

    /**
     * A group whose sub-category list is null reports zero children instead of throwing, so it
     * shows as a header that expands to nothing.
     */
    @Override
    public int getChildrenCount(int i) {
        if (mArrayListDataItem.get(i).getSubCategory() != null) {
            return mArrayListDataItem.get(i).getSubCategory().size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    /**
     * Returns the raw sub-category element without the null guard that getChildrenCount has, so it
     * must not be called for a group whose sub-category list is null.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mArrayListDataItem.get(groupPosition).getSubCategory().get(childPosition);
    }

    /**
     * Group ids are plain positions; with hasStableIds returning false the list does not treat
     * them as persistent across data changes.
     */
    @Override
    public long getGroupId(int i) {
        return i;
    }

    /**
     * Child ids repeat across groups (child 0 of every group has id 0), which hasStableIds
     * returning false already declares.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Uses the holder pattern: a new row is inflated and its TextView cached in the tag, and a
     * recycled row gets its holder back from the tag. In both cases the category name is rebound,
     * because a recycled row may have shown another group.
     */
    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        ViewHolderParent groupViewHolder;
        if (view == null) {
            // Inflated without a parent, so layout_* attributes on the layout's root are not
            // resolved against the list.
            view = inflater.inflate(R.layout.group_item_search_filter, null);
            groupViewHolder = new ViewHolderParent();
            groupViewHolder.tvCategoryName = view.findViewById(R.id.tvCategoryName);
            view.setTag(groupViewHolder);
        } else {
            groupViewHolder = (ViewHolderParent) view.getTag();
        }
        groupViewHolder.tvCategoryName.setText(mArrayListDataItem.get(i).getCategoryName());
        return view;
    }

    /**
     * The type depends on position, not on the category name.
     */
    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // Child 0 of groups 0 to 3 maps to types 0 to 3; for example group 2 child 0 gives
        // CHILD_VEHICLE (2). Group 2 child 1 breaks out of the switch and reaches the final return
        // with CHILD_UNDEFINED (4), and any child of group 4 or higher gets the same value through
        // default.
        switch (groupPosition) {
            case 0:
                if (childPosition == 0) {
                    return CHILD_FACE;
                }
                break;
            case 1:
                if (childPosition == 0) {
                    return CHILD_PEOPLE;
                }
                break;
            case 2:
                if (childPosition == 0) {
                    return CHILD_VEHICLE;
                }
                break;
            case 3:
                if (childPosition == 0) {
                    return CHILD_CAMERA;
                }
                break;
            default:
                return CHILD_UNDEFINED;
        }
        return CHILD_UNDEFINED;
    }

    /**
     * Binds one child row by reusing or inflating a layout chosen by the group's category name,
     * then looking up that category's views into a new holder and filling them from preferences.
     * For People and Vehicle this also writes thumbnailSearchModel. Names are compared with
     * case-sensitive equals, and for a name outside the four handled ones the passed view is
     * returned unchanged, which is null when nothing was recycled.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastItem, View view, ViewGroup viewGroup) {
        // Assigned to the shared field, not a local, because the save helpers take their target
        // views from it.
        viewHolderChild = new ViewHolderChild();
        // Stored as the tag of newly inflated child views; nothing in this class reads that tag
        // back.
        int type = getChildType(groupPosition, childPosition);
        // Inflation happens only when nothing is recycled. A recycled view is reused without
        // checking which layout it came from, and the lookups below assume it matches this group's
        // category.
        if (view == null) {
            if (mArrayListDataItem.get(groupPosition).getCategoryName().equals("Face")) {
                view = inflater.inflate(R.layout.child_face_filter_search, null);
                view.setTag(type);

            } else if (mArrayListDataItem.get(groupPosition).getCategoryName().equals("People")) {
                view = inflater.inflate(R.layout.child_people_filter_search, null);
                view.setTag(type);

            } else if (mArrayListDataItem.get(groupPosition).getCategoryName().equals("Vehicle")) {
                view = inflater.inflate(R.layout.child_vehicle_filter_search, null);
                view.setTag(type);

            } else if (mArrayListDataItem.get(groupPosition).getCategoryName().equals("Cameras")) {
                view = inflater.inflate(R.layout.child_camera_filter_search, null);
                view.setTag(type);

            }
        }

        // Face rows carry a fixed notice. The arrow is set to GONE and a GONE view receives no
        // taps, so its toast listener has effect only if the arrow is made visible.
        if (mArrayListDataItem.get(groupPosition).getCategoryName().equals("Face")) {
            viewHolderChild.viewArrowFace = view.findViewById(R.id.detail_arrow);
            viewHolderChild.tvFace = view.findViewById(R.id.tv_face);

            viewHolderChild.tvFace.setText("Only Date&Time and Camera are available");
            viewHolderChild.viewArrowFace.setVisibility(View.GONE);
            viewHolderChild.viewArrowFace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(mContext, "Only Date&Time and Camera are available", Toast.LENGTH_SHORT).show();
                }
            });

        } else if (mArrayListDataItem.get(groupPosition).getCategoryName().equals("People")) {

            // People views are looked up on every bind instead of being read back from a tag, so
            // the holder always reflects the view being bound now.
            viewHolderChild.tvGender = view.findViewById(R.id.tv_gender);
            viewHolderChild.tvAge = view.findViewById(R.id.tv_age);
            viewHolderChild.tvHairType = view.findViewById(R.id.tv_hair_type);
            viewHolderChild.tvHairColor = view.findViewById(R.id.tv_hair_color);
            viewHolderChild.tvTopsType = view.findViewById(R.id.tv_tops_type);
            viewHolderChild.tvTopsColor = view.findViewById(R.id.tv_tops_color);
            viewHolderChild.tvBottomsType = view.findViewById(R.id.tv_bottoms_type);
            viewHolderChild.tvBottomsColor = view.findViewById(R.id.tv_bottoms_color);
            viewHolderChild.tvSungGlasses = view.findViewById(R.id.tv_sungglass);
            viewHolderChild.tvBeard = view.findViewById(R.id.tv_bread);
            viewHolderChild.tvMask = view.findViewById(R.id.tv_mask);
            viewHolderChild.tvRecognizableFace = view.findViewById(R.id.tv_recognizable_face);
            viewHolderChild.tvColorImage = view.findViewById(R.id.tv_color_image);
            viewHolderChild.tvMovingPeople = view.findViewById(R.id.tv_moving_people);
            viewHolderChild.viewArrowPeople = view.findViewById(R.id.detail_arrow1);
            viewHolderChild.itemDivider = view.findViewById(R.id.item_divider);

            // Each helper handles one attribute: it reads its flags, writes one TextView, and,
            // when something is selected, writes one field of the people section.
            saveGenderData();
            saveAgeData();
            saveHairTypeData();
            saveHairColorData();
            saveTopsTypeData();
            saveTopsColorData();
            saveBottomsType();
            saveBottomsColor();
            saveGlassesData();
            saveBeardData();
            saveMaskData();
            saveRecognizableFaceData();
            saveColorImageData();

            // Uses the moving-people label map and sets the people section's direction list.
            saveMovingPeople();

            // Opens the people detail screen; the cast requires mContext to be a MainActivity.
            viewHolderChild.viewArrowPeople.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MainActivity) mContext).startFragment(R.id.people_search_detail_fragment);
                }
            });

        } else if (mArrayListDataItem.get(groupPosition).getCategoryName().equals("Vehicle")) {
            // Vehicle views are looked up afresh each bind, as in the People branch, before the
            // helpers below use them through the shared holder.
            viewHolderChild.tvVehicleType = view.findViewById(R.id.tv_vehicle_type);
            viewHolderChild.tvVehicleColor = view.findViewById(R.id.tv_vehicle_color);
            viewHolderChild.tvVehicleOthers = view.findViewById(R.id.tv_vehicle_others);
            viewHolderChild.tvMovingVehicle = view.findViewById(R.id.tv_moving_vehicle);
            viewHolderChild.viewArrowVehicle = view.findViewById(R.id.detail_arrow2);

            // Type, color, day/night and direction each write their own vehicle-section field and
            // their own TextView.
            saveVehicleType();
            saveVehicleColor();

            saveVehicleDayNight();

            saveMovingVehicle();

            // Same navigation pattern as People, targeting the vehicle detail fragment.
            viewHolderChild.viewArrowVehicle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MainActivity) mContext).startFragment(R.id.vehicle_search_detail_fragment);
                }
            });
        } else if (mArrayListDataItem.get(groupPosition).getCategoryName().equals("Cameras")) {

            viewHolderChild.viewArrowCamera = view.findViewById(R.id.detail_arrow_camera);
            viewHolderChild.tvSizeCamera = view.findViewById(R.id.tv_size_camera);
            // The count comes straight from preferences with default 0, so with no stored value
            // the row reads "0 Cameras", and a stored 3 gives "3 Cameras".
            viewHolderChild.tvSizeCamera
                    .setText(SharedPrefsHelper.get(mContext, "size_camera_search_key_pref", 0) + " Cameras");

            viewHolderChild.viewArrowCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MainActivity) mContext).startFragment(R.id.camera_detail_search_fragment);
                }
            });
        }

        return view;
    }

    /**
     * Shows the vehicle "Others" line and marks the vehicle section as "color" when the
     * color-image flag is set; otherwise it blanks and hides the line.
     */
    private void saveVehicleDayNight() {
        boolean isVehicleColorImage = (boolean) SharedPrefsHelper.get(mContext, "is_vehicle_color_image_search_key_pref", false);
        String daYVehicle = "";

        if (isVehicleColorImage) {
            // The label is joined by string concatenation, so a missing map entry shows as the
            // text null rather than throwing.
            viewHolderChild.tvVehicleOthers.setText("Others: "+ outputMapVehicle.get("is_vehicle_color_image_search_key_pref"));
            daYVehicle = "color";
            // "color" is written only when the flag is set; when it is not, the vehicle section's
            // day/night value is left as it was.
            thumbnailSearchModel.getSectionVehicleModel().setDayNight(daYVehicle);
        } else {
            viewHolderChild.tvVehicleOthers.setText("");
            viewHolderChild.tvVehicleOthers.setVisibility(View.GONE);
        }
    }

    private void saveMovingDirectionData() {
        boolean isUp = (boolean) SharedPrefsHelper.get(mContext, "is_up_search_key_pref", false);
        boolean isUpRight = (boolean) SharedPrefsHelper.get(mContext, "is_up_right_search_key_pref", false);
        boolean isRight = (boolean) SharedPrefsHelper.get(mContext, "is_right_search_key_pref", false);
        boolean isDownRight = (boolean) SharedPrefsHelper.get(mContext, "is_down_right_search_key_pref", false);
        boolean isDown = (boolean) SharedPrefsHelper.get(mContext, "is_down_search_key_pref", false);
        boolean isDownLeft = (boolean) SharedPrefsHelper.get(mContext, "is_down_left_search_key_pref", false);
        boolean isUpLeft = (boolean) SharedPrefsHelper.get(mContext, "is_up_left_search_key_pref", false);
        boolean isLeft = (boolean) SharedPrefsHelper.get(mContext, "is_left_search_key_pref", false);
        String movingDirect = "";

        if (! (isUp ||  isUpRight ||  isRight ||  isDownRight ||
                isDown ||  isDownLeft ||  isUpLeft ||  isLeft)) {
            viewHolderChild.tvMoving.setText(movingDirect);
            viewHolderChild.tvMoving.setVisibility(View.GONE);
        }
        List<String> direct = new ArrayList<>();
        if (isUp) {
            movingDirect += outputMapMovingPeople.get("is_up_search_key_pref").toString() + ", " ;
            direct.add("top-middle");
        }
        if (isUpRight) {
            movingDirect += outputMapMovingPeople.get("is_up_right_search_key_pref").toString() + ", " ;
            direct.add("upper-right-corner");
        }
        if (isRight) {
            movingDirect += outputMapMovingPeople.get("is_right_search_key_pref").toString() + ", " ;
            direct.add("middle-right");
        }
        if (isDownRight) {
            movingDirect += outputMapMovingPeople.get("is_down_right_search_key_pref").toString() + ", " ;
            direct.add("lower-right-corner");
        }
        if (isDown) {
            movingDirect += outputMapMovingPeople.get("is_down_search_key_pref").toString() + ", " ;
            direct.add("bottom-middle");
        }
        if (isDownLeft) {
            movingDirect += outputMapMovingPeople.get("is_down_left_search_key_pref").toString() + ", " ;
            direct.add("lower-left-corner");
        }
        if (isUpLeft) {
            movingDirect += outputMapMovingPeople.get("is_up_left_search_key_pref").toString() + ", " ;
            direct.add("upper-left-corner");
        }
        if (isLeft) {
            movingDirect += outputMapMovingPeople.get("is_left_search_key_pref").toString() + ", " ;
            direct.add("middle-left");
        }

        if (movingDirect.length() >= 2) {
            viewHolderChild.tvMoving.setText(movingDirect.substring(0, movingDirect.length() -2));
        }

        if (direct.size() > 0) {
            thumbnailSearchModel.getSectionPeopleModel().setDirection(direct);
            thumbnailSearchModel.getSectionVehicleModel().setDirection(direct);
        }
    }

    /**
     * Builds the "Type: ..." line and the vehicle-type list from seven flags. The list order
     * follows the fixed check order below, not the order in which the user picked items.
     */
    private void saveVehicleType() {

        boolean isSedan = (boolean) SharedPrefsHelper.get(mContext, "is_vehicle_sedan_search_key_pref", false);
        boolean isVan = (boolean) SharedPrefsHelper.get(mContext, "is_vehicle_van_search_key_pref", false);
        boolean isSUV = (boolean) SharedPrefsHelper.get(mContext, "is_vehicle_suv_search_key_pref", false);
        // Read from the truck1 key, while the value sent to the model is "truck"; the key must
        // match whatever stores the flag.
        boolean isTruck = (boolean) SharedPrefsHelper.get(mContext, "is_vehicle_truck1_search_key_pref", false);
        boolean isBus = (boolean) SharedPrefsHelper.get(mContext, "is_vehicle_bus_search_key_pref", false);
        boolean isPickup = (boolean) SharedPrefsHelper.get(mContext, "is_vehicle_pickup_search_key_pref", false);
        boolean isTwoWheels = (boolean) SharedPrefsHelper.get(mContext, "is_vehicle_twowheels_search_key_pref", false);
        String vehicleType = "Type: ";

        // With no type selected the line is blanked and hidden before the checks below run.
        if (! (isSedan || isVan || isSUV || isTruck || isBus || isPickup || isTwoWheels)) {
            viewHolderChild.tvVehicleType.setText("");
            viewHolderChild.tvVehicleType.setVisibility(View.GONE);
        }
        List<String> vehicle = new ArrayList<>();

        if (isSedan) {
            // toString on the looked-up label throws NullPointerException if the vehicle label map
            // has no entry for a selected key, for instance when the stored JSON was missing or
            // unreadable.
            vehicleType += outputMapVehicle.get("is_vehicle_sedan_search_key_pref").toString() + ", ";
            vehicle.add("sedan");
        }
        if (isVan) {
            vehicleType += outputMapVehicle.get("is_vehicle_van_search_key_pref").toString() + ", ";
            vehicle.add("van");
        }
        if (isSUV) {
            vehicleType += outputMapVehicle.get("is_vehicle_suv_search_key_pref").toString() + ", ";
            vehicle.add("suv");
        }
        if (isTruck) {
            vehicleType += outputMapVehicle.get("is_vehicle_truck1_search_key_pref").toString() + ", ";
            vehicle.add("truck");
        }
        if (isBus) {
            vehicleType += outputMapVehicle.get("is_vehicle_bus_search_key_pref").toString() + ", ";
            vehicle.add("bus");
        }

        if (isPickup) {
            vehicleType += outputMapVehicle.get("is_vehicle_pickup_search_key_pref").toString() + ", ";
            vehicle.add("pickup");
        }

        if (isTwoWheels) {
            vehicleType += outputMapVehicle.get("is_vehicle_twowheels_search_key_pref").toString() + ", ";
            vehicle.add("two-wheels");
        }

        // The check always passes because the prefix is non-empty. With sedan and bus selected
        // under labels Sedan and Bus, "Type: Sedan, Bus, " loses its final ", " and reads "Type:
        // Sedan, Bus". With nothing selected the bare "Type: " loses ": " and becomes "Type" on an
        // already hidden view.
        if (vehicleType.length() >= 2) {
            viewHolderChild.tvVehicleType.setText(vehicleType.substring(0, vehicleType.length() -2));
        }
        // An empty selection leaves whatever the model already holds for vehicle type.
        if (! vehicle.isEmpty() ) {
            thumbnailSearchModel.getSectionVehicleModel().setVehicleType(vehicle);
        }
    }

    /**
     * Same pattern as saveVehicleType for ten vehicle colors, producing "Color: ..." and a list of
     * lowercase color names.
     */
    private void saveVehicleColor() {

        boolean isBlack = (boolean) SharedPrefsHelper.get(mContext, "is_vehicle_black_search_key_pref", false);
        boolean isGray = (boolean) SharedPrefsHelper.get(mContext, "is_vehicle_gray_search_key_pref", false);
        boolean isWhite = (boolean) SharedPrefsHelper.get(mContext, "is_vehicle_white_search_key_pref", false);
        boolean isBrown = (boolean) SharedPrefsHelper.get(mContext, "is_vehicle_brown_search_key_pref", false);
        boolean isYellow = (boolean) SharedPrefsHelper.get(mContext, "is_vehicle_yellow_search_key_pref", false);
        boolean isGreen = (boolean) SharedPrefsHelper.get(mContext, "is_vehicle_green_search_key_pref", false);
        boolean isBlue = (boolean) SharedPrefsHelper.get(mContext, "is_vehicle_blue_search_key_pref", false);
        boolean isPink = (boolean) SharedPrefsHelper.get(mContext, "is_vehicle_pink_search_key_pref", false);
        boolean isPurple = (boolean) SharedPrefsHelper.get(mContext, "is_vehicle_purple_search_key_pref", false);
        boolean isRed = (boolean) SharedPrefsHelper.get(mContext, "is_vehicle_red_search_key_pref", false);
        String vehicleTypeColor = "Color: ";

        // The hide step runs first when none of the ten flags is set; the later checks then add
        // nothing.
        if (! (isBlack || isGray || isWhite ||
                isBrown || isYellow || isGreen ||
                isBlue || isPink || isPurple || isRed)) {
            viewHolderChild.tvVehicleColor.setText("");
            viewHolderChild.tvVehicleColor.setVisibility(View.GONE);
        }
        List<String> vehicleColor = new ArrayList<>();

        if (isBlack) {
            // Each selected color adds its label plus ", " to the line and a fixed lowercase name
            // to the list, so the shown label and the value sent can differ.
            vehicleTypeColor += outputMapVehicle.get("is_vehicle_black_search_key_pref").toString() + ", ";
            vehicleColor.add("black");
        }
        if (isGray) {
            vehicleTypeColor += outputMapVehicle.get("is_vehicle_gray_search_key_pref").toString() + ", ";
            vehicleColor.add("gray");
        }
        if (isWhite) {
            vehicleTypeColor += outputMapVehicle.get("is_vehicle_white_search_key_pref").toString() + ", ";
            vehicleColor.add("white");
        }
        if (isBrown) {
            vehicleTypeColor += outputMapVehicle.get("is_vehicle_brown_search_key_pref").toString() + ", ";
            vehicleColor.add("brown");
        }

        if (isYellow) {
            vehicleTypeColor += outputMapVehicle.get("is_vehicle_yellow_search_key_pref").toString() + ", ";
            vehicleColor.add("yellow");
        }
        if (isGreen) {
            vehicleTypeColor += outputMapVehicle.get("is_vehicle_green_search_key_pref").toString() + ", ";
            vehicleColor.add("green");
        }
        if (isBlue) {
            vehicleTypeColor += outputMapVehicle.get("is_vehicle_blue_search_key_pref").toString() + ", ";
            vehicleColor.add("blue");
        }
        if (isPink) {
            vehicleTypeColor += outputMapVehicle.get("is_vehicle_pink_search_key_pref").toString() + ", ";
            vehicleColor.add("pink");
        }

        if (isPurple) {
            vehicleTypeColor += outputMapVehicle.get("is_vehicle_purple_search_key_pref").toString() + ", ";
            vehicleColor.add("purple");
        }
        if (isRed) {
            vehicleTypeColor += outputMapVehicle.get("is_vehicle_red_search_key_pref").toString() + ", ";
            vehicleColor.add("red");
        }

        // For black and red with labels Black and Red, "Color: Black, Red, " is trimmed to "Color:
        // Black, Red".
        if (vehicleTypeColor.length() >= 2) {
            viewHolderChild.tvVehicleColor.setText(vehicleTypeColor.substring(0, vehicleTypeColor.length() -2));
        }

        // Left untouched in the model when no color is selected.
        if (! vehicleColor.isEmpty()) {
            thumbnailSearchModel.getSectionVehicleModel().setVehicleColor(vehicleColor);
        }
    }

    /**
     * Reads the JSON string stored under map_people in the people_shared file, defaulting to "{}",
     * and copies each top-level entry into a HashMap. Values keep their JSON types, which is why
     * callers turn them into text. Any parse error is logged and the map is returned with whatever
     * entries were copied before the failure, usually none.
     */
    private Map<String, Object> loadPeopleData() {
        Map<String, Object> map = new HashMap<>();
        SharedPreferences shared = mContext.getSharedPreferences("people_shared",
                Context.MODE_PRIVATE);
        // getSharedPreferences returns the named file and creates it on first use, so this branch
        // is normally taken; an empty file yields the "{}" default and an empty map.
        if (shared != null) {
            try {
                String json = shared.getString("map_people", new JSONObject().toString());
                JSONObject jsonObjectPeople = new JSONObject(json);
                Iterator<String> keysPeople = jsonObjectPeople.keys();
                while (keysPeople.hasNext()) {
                    String keyPeople = keysPeople.next();
                    Object value = jsonObjectPeople.get(keyPeople);
                    map.put(keyPeople, value);
                }
            } catch (Exception e) {
                LogUtils.d("Exception: " + e.getMessage());
            }
        }
        return map;
    }

    /**
     * Same parsing as loadPeopleData, but from the map_vehicle key in vehicle_shared; the result
     * supplies the type, color and color-image labels.
     */
    private Map<String, Object> loadVehicleData() {
        Map<String, Object> map = new HashMap<>();
        SharedPreferences shared = mContext.getSharedPreferences("vehicle_shared",
                Context.MODE_PRIVATE);
        if (shared != null) {
            try {
                String json = shared.getString("map_vehicle", new JSONObject().toString());
                JSONObject jsonObjectVehicle = new JSONObject(json);
                Iterator<String> keysVehicle = jsonObjectVehicle.keys();
                while (keysVehicle.hasNext()) {
                    String keyVehicle = keysVehicle.next();
                    Object value = jsonObjectVehicle.get(keyVehicle);
                    map.put(keyVehicle, value);
                }
            } catch (Exception e) {
                LogUtils.d("Exception: " + e.getMessage());
            }
        }
        return map;
    }

    /**
     * Same parsing again, from map_people_moving in moving_people_shared. The keys it holds must
     * match the eight direction keys saveMovingPeople looks up.
     */
    private Map<String, Object> loadMovingPeopleData() {
        Map<String, Object> map = new HashMap<>();
        SharedPreferences shared = mContext.getSharedPreferences("moving_people_shared",
                Context.MODE_PRIVATE);
        if (shared != null) {
            try {
                String json = shared.getString("map_people_moving", new JSONObject().toString());
                JSONObject jsonObjectPeople = new JSONObject(json);
                Iterator<String> keysPeople = jsonObjectPeople.keys();
                while (keysPeople.hasNext()) {
                    String keyPeople = keysPeople.next();
                    Object value = jsonObjectPeople.get(keyPeople);
                    map.put(keyPeople, value);
                }
            } catch (Exception e) {
                LogUtils.d("Exception: " + e.getMessage());
            }
        }
        return map;
    }

    /**
     * Same parsing, from map_vehicle_moving in moving_vehicle_shared, for the vehicle direction
     * labels.
     */
    private Map<String, Object> loadMovingVehicleData() {
        Map<String, Object> map = new HashMap<>();
        SharedPreferences shared = mContext.getSharedPreferences("moving_vehicle_shared",
                Context.MODE_PRIVATE);
        if (shared != null) {
            try {
                String json = shared.getString("map_vehicle_moving", new JSONObject().toString());
                JSONObject jsonObjectPeople = new JSONObject(json);
                Iterator<String> keysPeople = jsonObjectPeople.keys();
                while (keysPeople.hasNext()) {
                    String keyPeople = keysPeople.next();
                    Object value = jsonObjectPeople.get(keyPeople);
                    map.put(keyPeople, value);
                }
            } catch (Exception e) {
                LogUtils.d("Exception: " + e.getMessage());
            }
        }
        return map;
    }

    /**
     * Builds "Hair: ..." and the hair-style list from three flags. The third flag maps to the
     * value "hat".
     */
    private void saveHairTypeData() {

        boolean isHairLong = (boolean) SharedPrefsHelper.get(mContext, "is_hair_long_search_key_pref", false);
        boolean isHairShort = (boolean) SharedPrefsHelper.get(mContext, "is_hair_short_search_key_pref", false);
        boolean isHair = (boolean) SharedPrefsHelper.get(mContext, "is_hair_hat_search_key_pref", false);
        String hairs = "Hair: ";

        if (! (isHairLong || isHairShort || isHair)) {
            viewHolderChild.tvHairType.setText("");
            viewHolderChild.tvHairType.setVisibility(View.GONE);
        }
        List<String> hairStyle =  new ArrayList<>();
        if (isHairLong) {
            // Uses string concatenation, so a missing label shows as null instead of throwing,
            // unlike the toString calls in the vehicle helpers.
            hairs += outputMapPeople.get("is_hair_long_search_key_pref") + ", ";
            hairStyle.add("long-hair");
        }
        if (isHairShort) {
            hairs += outputMapPeople.get("is_hair_short_search_key_pref") + ", ";
            hairStyle.add("short-hair");
        }
        if (isHair) {
            hairs += outputMapPeople.get("is_hair_hat_search_key_pref") + ", ";
            hairStyle.add("hat");
        }

        // For long and short hair with labels Long and Short, "Hair: Long, Short, " is trimmed to
        // "Hair: Long, Short".
        if (hairs.length() >= 2) {
            viewHolderChild.tvHairType.setText(hairs.substring(0, hairs.length()-2));
        }
        if (! hairStyle.isEmpty()) {
            thumbnailSearchModel.getSectionPeopleModel().setHairStyle(hairStyle);
        }
    }

    /**
     * Builds "Gender: ..." and a list holding "male", "female" or both. Both flags may be set at
     * once, giving ["male", "female"].
     */
    private void saveGenderData() {
        boolean isMale = (boolean) SharedPrefsHelper.get(mContext, "is_male_search_key_pref", false);
        boolean isFemale = (boolean) SharedPrefsHelper.get(mContext, "is_female_search_key_pref", false);
        String gender = "Gender: ";
        // With neither flag set the line is blanked and hidden. The trim below then still rewrites
        // its text to "Gender", but the view stays GONE.
        if (! (isMale || isFemale)) {
            viewHolderChild.tvGender.setText("");
            viewHolderChild.tvGender.setVisibility(View.GONE);
        }

        List<String> genderArr = new ArrayList<>();
        if (isMale) {
            gender += outputMapPeople.get("is_male_search_key_pref") + ", ";
            genderArr.add("male");
        }

        if (isFemale) {
            gender += outputMapPeople.get("is_female_search_key_pref") + ", ";
            genderArr.add("female");
        }

        if (gender.length() >= 2) {
            viewHolderChild.tvGender.setText(gender.substring(0, gender.length()-2));
        }

        // The model's gender is set only when at least one flag is set, so an earlier value
        // survives an empty selection.
        if (! genderArr.isEmpty()) {
            thumbnailSearchModel.getSectionPeopleModel().setGender(genderArr);
        }
    }

    /**
     * Maps four age flags to fixed bucket strings: "0-10", "11-20", "21-60" and "61+". The line
     * shows the stored labels, while the model receives the bucket strings.
     */
    private void saveAgeData() {

        boolean isOldest = (boolean) SharedPrefsHelper.get(mContext, "is_oldest_search_key_pref", false);
        boolean isMediumOld = (boolean) SharedPrefsHelper.get(mContext, "is_medium_old_search_key_pref", false);
        boolean isVerOld = (boolean) SharedPrefsHelper.get(mContext, "is_high_old_search_key_pref", false);
        boolean isHighestOld = (boolean) SharedPrefsHelper.get(mContext, "is_highest_old_search_key_pref", false);

        String ages = "Age: ";
        if (! (isOldest || isMediumOld || isVerOld || isHighestOld)) {
            viewHolderChild.tvAge.setText("");
            viewHolderChild.tvAge.setVisibility(View.GONE);
        }
        List<String> ageArr = new ArrayList<>();
        if (isOldest) {
            ages += outputMapPeople.get("is_oldest_search_key_pref") + ", ";
            ageArr.add("0-10");
        }
        if (isMediumOld) {
            ages += outputMapPeople.get("is_medium_old_search_key_pref") + ", ";
            ageArr.add("11-20");

        }
        if (isVerOld) {
            ages += outputMapPeople.get("is_high_old_search_key_pref") + ", ";
            ageArr.add("21-60");
        }
        if (isHighestOld) {
            ages += outputMapPeople.get("is_highest_old_search_key_pref") + ", ";
            ageArr.add("61+");
        }
        // For the first and last buckets with labels Child and Senior, the text becomes "Age:
        // Child, Senior" and the list becomes ["0-10", "61+"].
        if (ages.length() >= 2) {
            viewHolderChild.tvAge.setText(ages.substring(0, ages.length()-2));
        }

        if (! ageArr.isEmpty()) {
            thumbnailSearchModel.getSectionPeopleModel().setAge(ageArr);
        }
    }

    /**
     * Hair color works like the other color helpers, but over five values: black, gray, white,
     * brown and gold.
     */
    private void saveHairColorData() {

        boolean isBlack = (boolean) SharedPrefsHelper.get(mContext, "is_hair_black_search_key_pref", false);
        boolean isGray = (boolean) SharedPrefsHelper.get(mContext, "is_hair_gray_search_key_pref", false);
        boolean isWhite = (boolean) SharedPrefsHelper.get(mContext, "is_hair_white_search_key_pref", false);
        boolean isBrown = (boolean) SharedPrefsHelper.get(mContext, "is_hair_brown_search_key_pref", false);
        boolean isGold = (boolean) SharedPrefsHelper.get(mContext, "is_hair_gold_search_key_pref", false);
        String hairColor = "Hair color: ";

        if (! (isBlack || isGray || isWhite || isBrown || isGold)) {
            viewHolderChild.tvHairColor.setText("");
            viewHolderChild.tvHairColor.setVisibility(View.GONE);
        }
        List<String> hColor = new ArrayList<>();

        if (isBlack) {
            hairColor += outputMapPeople.get("is_hair_black_search_key_pref") + ", ";
            hColor.add("black");
        }
        if (isGray) {
            hairColor += outputMapPeople.get("is_hair_gray_search_key_pref") + ", ";
            hColor.add("gray");

        }
        if (isWhite) {
            hairColor += outputMapPeople.get("is_hair_white_search_key_pref") + ", ";
            hColor.add("white");

        }
        if (isBrown) {
            hairColor += outputMapPeople.get("is_hair_brown_search_key_pref") + ", ";
            hColor.add("brown");

        }

        if (isGold) {
            hairColor += outputMapPeople.get("is_hair_gold_search_key_pref") + ", ";
            hColor.add("gold");
        }

        // Removes the trailing ", " added after the last selected color label.
        if (hairColor.length() >= 2) {
            viewHolderChild.tvHairColor.setText(hairColor.substring(0, hairColor.length()-2));
        }

        if (! hColor.isEmpty()) {
            thumbnailSearchModel.getSectionPeopleModel().setHairColor(hColor);
        }
    }

    /**
     * Maps the two tops flags to "long-sleeves" and "short-sleeves" in the people section's
     * upper-garment field.
     */
    private void saveTopsTypeData() {

        boolean isLongTops = (boolean) SharedPrefsHelper.get(mContext, "is_top_long_search_key_pref", false);
        boolean isShortTops = (boolean) SharedPrefsHelper.get(mContext, "is_top_short_search_key_pref", false);
        String topsStr = "Tops: ";

        if (! (isLongTops || isShortTops)) {
            viewHolderChild.tvTopsType.setText("");
            viewHolderChild.tvTopsType.setVisibility(View.GONE);
        }
        List<String> tops = new ArrayList<>();

        if (isLongTops) {
            topsStr += outputMapPeople.get("is_top_long_search_key_pref") + ", ";
            tops.add("long-sleeves");
        }
        if (isShortTops) {
            topsStr += outputMapPeople.get("is_top_short_search_key_pref") + ", ";
            tops.add("short-sleeves");
        }
        // Both selected with labels Long and Short gives "Tops: Long, Short".
        if (topsStr.length() >= 2) {
            viewHolderChild.tvTopsType.setText(topsStr.substring(0, topsStr.length()-2));
        }
        if (! tops.isEmpty()) {
            thumbnailSearchModel.getSectionPeopleModel().setUpperGarment(tops);
        }
    }
    /**
     * Eleven top colors, one more than the vehicle set because orange is included; the result goes
     * to the upper-color field.
     */
    private void saveTopsColorData() {

        boolean isBlack = (boolean) SharedPrefsHelper.get(mContext, "is_top_black_search_key_pref", false);
        boolean isGray = (boolean) SharedPrefsHelper.get(mContext, "is_top_gray_search_key_pref", false);
        boolean isWhite = (boolean) SharedPrefsHelper.get(mContext, "is_top_white_search_key_pref", false);
        boolean isBrown = (boolean) SharedPrefsHelper.get(mContext, "is_top_brown_search_key_pref", false);
        boolean isOrange = (boolean) SharedPrefsHelper.get(mContext, "is_top_orange_search_key_pref", false);
        boolean isYellow = (boolean) SharedPrefsHelper.get(mContext, "is_top_yellow_search_key_pref", false);
        boolean isGreen = (boolean) SharedPrefsHelper.get(mContext, "is_top_green_search_key_pref", false);
        boolean isBlue = (boolean) SharedPrefsHelper.get(mContext, "is_top_blue_search_key_pref", false);
        boolean isPink = (boolean) SharedPrefsHelper.get(mContext, "is_top_pink_search_key_pref", false);
        boolean isPurple = (boolean) SharedPrefsHelper.get(mContext, "is_top_purple_search_key_pref", false);
        boolean isRed = (boolean) SharedPrefsHelper.get(mContext, "is_top_red_search_key_pref", false);
        String topColor = "Tops color: ";

        // The hide step runs when none of the eleven flags is set.
        if (! (isBlack || isGray || isWhite || isBrown || isOrange || isYellow || isGreen ||
                isBlue || isPink || isPurple || isRed)) {
            viewHolderChild.tvTopsColor.setText("");
            viewHolderChild.tvTopsColor.setVisibility(View.GONE);
        }
        List<String> upperColor = new ArrayList<>();
        if (isBlack) {
            topColor += outputMapPeople.get("is_top_black_search_key_pref") + ", ";
            upperColor.add("black");

        }
        if (isGray) {
            topColor += outputMapPeople.get("is_top_gray_search_key_pref") + ", ";
            upperColor.add("gray");

        }
        if (isWhite) {
            topColor += outputMapPeople.get("is_top_white_search_key_pref") + ", ";
            upperColor.add("white");

        }
        if (isBrown) {
            topColor += outputMapPeople.get("is_top_brown_search_key_pref") + ", ";
            upperColor.add("brown");

        }

        if (isOrange) {
            topColor += outputMapPeople.get("is_top_orange_search_key_pref") + ", ";
            upperColor.add("orange");

        }
        if (isYellow) {
            topColor += outputMapPeople.get("is_top_yellow_search_key_pref") + ", ";
            upperColor.add("yellow");

        }
        if (isGreen) {
            topColor += outputMapPeople.get("is_top_green_search_key_pref") + ", ";
            upperColor.add("green");

        }

        if (isBlue) {
            topColor += outputMapPeople.get("is_top_blue_search_key_pref") + ", ";
            upperColor.add("blue");

        }
        if (isPink) {
            topColor += outputMapPeople.get("is_top_pink_search_key_pref") + ", ";
            upperColor.add("pink");

        }
        if (isPurple) {
            topColor += outputMapPeople.get("is_top_purple_search_key_pref") + ", ";
            upperColor.add("purple");

        }

        if (isRed) {
            topColor += outputMapPeople.get("is_top_red_search_key_pref") + ", ";
            upperColor.add("red");

        }

        // The same trailing-separator trim as the other helpers.
        if (topColor.length() >= 2) {
            viewHolderChild.tvTopsColor.setText(topColor.substring(0, topColor.length()-2));
        }
        // Left as it was in the model when no top color is chosen.
        if (! upperColor.isEmpty()) {
            thumbnailSearchModel.getSectionPeopleModel().setUpperColor(upperColor);
        }
    }

    /**
     * Maps the two bottoms flags to the values "long" and "short" in the lower-garment field;
     * unlike tops, the word sleeves is not added.
     */
    private void saveBottomsType() {

        boolean isLongBottoms = (boolean) SharedPrefsHelper.get(mContext, "is_bottom_long_search_key_pref", false);
        boolean isShortBottoms = (boolean) SharedPrefsHelper.get(mContext, "is_bottom_short_search_key_pref", false);
        String bottomStr = "Bottoms: ";

        if (! (isLongBottoms || isShortBottoms)) {
            viewHolderChild.tvBottomsType.setText("");
            viewHolderChild.tvBottomsType.setVisibility(View.GONE);
        }
        List<String> lowerGarment = new ArrayList<>();

        if (isLongBottoms) {
            bottomStr += outputMapPeople.get("is_bottom_long_search_key_pref") + ", ";
            lowerGarment.add("long");
        }
        if (isShortBottoms) {
            bottomStr += outputMapPeople.get("is_bottom_short_search_key_pref") + ", ";
            lowerGarment.add("short");
        }
        // Both selected with labels Long and Short gives "Bottoms: Long, Short".
        if (bottomStr.length() >= 2) {
            viewHolderChild.tvBottomsType.setText(bottomStr.substring(0, bottomStr.length()-2));
        }
        if (! lowerGarment.isEmpty()) {
            thumbnailSearchModel.getSectionPeopleModel().setLowerGarment(lowerGarment);
        }
    }

    /**
     * Mirrors saveTopsColorData over the bottom_ keys and writes the lower-color field.
     */
    private void saveBottomsColor() {

        boolean isBlack = (boolean) SharedPrefsHelper.get(mContext, "is_bottom_black_search_key_pref", false);
        boolean isGray = (boolean) SharedPrefsHelper.get(mContext, "is_bottom_gray_search_key_pref", false);
        boolean isWhite = (boolean) SharedPrefsHelper.get(mContext, "is_bottom_white_search_key_pref", false);
        boolean isBrown = (boolean) SharedPrefsHelper.get(mContext, "is_bottom_brown_search_key_pref", false);
        boolean isOrange = (boolean) SharedPrefsHelper.get(mContext, "is_bottom_orange_search_key_pref", false);
        boolean isYellow = (boolean) SharedPrefsHelper.get(mContext, "is_bottom_yellow_search_key_pref", false);
        boolean isGreen = (boolean) SharedPrefsHelper.get(mContext, "is_bottom_green_search_key_pref", false);
        boolean isBlue = (boolean) SharedPrefsHelper.get(mContext, "is_bottom_blue_search_key_pref", false);
        boolean isPink = (boolean) SharedPrefsHelper.get(mContext, "is_bottom_pink_search_key_pref", false);
        boolean isPurple = (boolean) SharedPrefsHelper.get(mContext, "is_bottom_purple_search_key_pref", false);
        boolean isRed = (boolean) SharedPrefsHelper.get(mContext, "is_bottom_red_search_key_pref", false);
        String bottomColor = "Bottoms color: ";
        if (! (isBlack || isGray || isWhite || isBrown || isOrange || isYellow || isGreen ||
                isBlue || isPink || isPurple || isRed)) {
            viewHolderChild.tvBottomsColor.setText("");
            viewHolderChild.tvBottomsColor.setVisibility(View.GONE);
        }
        List<String> lowerColor = new ArrayList<>();

        if (isBlack) {
            bottomColor += outputMapPeople.get("is_bottom_black_search_key_pref") + ", ";
            lowerColor.add("black");
        }
        if (isGray) {
            bottomColor += outputMapPeople.get("is_bottom_gray_search_key_pref") + ", ";
            lowerColor.add("gray");
        }
        if (isWhite) {
            bottomColor += outputMapPeople.get("is_bottom_white_search_key_pref") + ", ";
            lowerColor.add("white");
        }
        if (isBrown) {
            bottomColor += outputMapPeople.get("is_bottom_brown_search_key_pref") + ", ";
            lowerColor.add("brown");
        }

        if (isOrange) {
            bottomColor += outputMapPeople.get("is_bottom_orange_search_key_pref") + ", ";
            lowerColor.add("orange");
        }
        if (isYellow) {
            bottomColor += outputMapPeople.get("is_bottom_yellow_search_key_pref") + ", ";
            lowerColor.add("yellow");
        }
        if (isGreen) {
            bottomColor += outputMapPeople.get("is_bottom_green_search_key_pref") + ", ";
            lowerColor.add("green");
        }

        if (isBlue) {
            bottomColor += outputMapPeople.get("is_bottom_blue_search_key_pref") + ", ";
            lowerColor.add("blue");

        }
        if (isPink) {
            bottomColor += outputMapPeople.get("is_bottom_pink_search_key_pref") + ", ";
            lowerColor.add("pink");
        }
        if (isPurple) {
            bottomColor += outputMapPeople.get("is_bottom_purple_search_key_pref") + ", ";
            lowerColor.add("purple");

        }

        if (isRed) {
            bottomColor += outputMapPeople.get("is_bottom_red_search_key_pref") + ", ";
            lowerColor.add("red");

        }

        // The same trailing-separator trim; with only brown selected under label Brown the line
        // reads "Bottoms color: Brown".
        if (bottomColor.length() >= 2) {
            viewHolderChild.tvBottomsColor.setText(bottomColor.substring(0, bottomColor.length()-2));
        }
        if (! lowerColor.isEmpty()) {
            thumbnailSearchModel.getSectionPeopleModel().setLowerColor(lowerColor);
        }
    }

    /**
     * Glasses, beard and mask each use a yes/none pair. Selecting both sides sends ["yes", "none"]
     * to the model, and selecting neither hides the line.
     */
    private void saveGlassesData() {

        boolean isSunglass = (boolean) SharedPrefsHelper.get(mContext, "is_sungglass_search_key_pref", false);
        boolean isNoGlass = (boolean) SharedPrefsHelper.get(mContext, "is_noglass_search_key_pref", false);
        String glasses = "Glasses: ";
        if (! (isSunglass || isNoGlass)) {
            viewHolderChild.tvSungGlasses.setText("");
            viewHolderChild.tvSungGlasses.setVisibility(View.GONE);
        }

        List<String> sunGlasses = new ArrayList<>();

        if (isSunglass) {
            glasses += outputMapPeople.get("is_sungglass_search_key_pref") + ", ";
            sunGlasses.add("yes");
        }
        if (isNoGlass) {
            glasses += outputMapPeople.get("is_noglass_search_key_pref") + ", ";
            sunGlasses.add("none");
        }
        // Trims to "Glasses: " followed by the selected labels.
        if (glasses.length() >= 2) {
            viewHolderChild.tvSungGlasses.setText(glasses.substring(0, glasses.length()-2));
        }

        if (! sunGlasses.isEmpty()) {
            thumbnailSearchModel.getSectionPeopleModel().setSunglasses(sunGlasses);
        }
    }

    /**
     * Sends "yes" for the beard flag and "none" for the no-beard flag, in that order when both are
     * set.
     */
    private void saveBeardData() {

        boolean isBeard = (boolean) SharedPrefsHelper.get(mContext, "is_beard_search_key_pref", false);
        boolean isNoBeard = (boolean) SharedPrefsHelper.get(mContext, "is_nobeard_search_key_pref", false);
        String beards = "Beard: ";

        if (! (isBeard || isNoBeard)) {
            viewHolderChild.tvBeard.setText("");
            viewHolderChild.tvBeard.setVisibility(View.GONE);
        }
        List<String> beard = new ArrayList<>();
        if (isBeard) {
            beards += outputMapPeople.get("is_beard_search_key_pref") + ", ";
            beard.add("yes");
        }
        if (isNoBeard) {
            beards += outputMapPeople.get("is_nobeard_search_key_pref") + ", ";
            beard.add("none");
        }
        if (beards.length() >= 2) {
            viewHolderChild.tvBeard.setText(beards.substring(0, beards.length()-2));
        }

        if (! beard.isEmpty()) {
            thumbnailSearchModel.getSectionPeopleModel().setBeard(beard);
        }
    }

    /**
     * The mask flag maps to "yes" and the no-mask flag to "none", and the result goes to the
     * faceMask field.
     */
    private void saveMaskData() {

        boolean isMask = (boolean) SharedPrefsHelper.get(mContext, "is_mask_search_key_pref", false);
        boolean isNoMask = (boolean) SharedPrefsHelper.get(mContext, "is_nomask_search_key_pref", false);

        String masks = "Mask: ";
        if (! (isMask || isNoMask)) {
            viewHolderChild.tvMask.setText("");
            viewHolderChild.tvMask.setVisibility(View.GONE);
        }
        List<String> faceMask = new ArrayList<>();

        if (isMask) {
            masks += outputMapPeople.get("is_mask_search_key_pref") + ", ";
            faceMask.add("yes");
        }
        if (isNoMask) {
            masks += outputMapPeople.get("is_nomask_search_key_pref") + ", ";
            faceMask.add("none");
        }
        if (masks.length() >= 2) {
            viewHolderChild.tvMask.setText(masks.substring(0, masks.length()-2));
        }

        if (! faceMask.isEmpty()) {
            thumbnailSearchModel.getSectionPeopleModel().setFaceMask(faceMask);
        }
    }

    /**
     * A single flag. When set, the line reads "Others: " plus the stored label and the people
     * section's face recognition is set to "yes"; otherwise the line is blanked and hidden and the
     * model field is not touched.
     */
    private void saveRecognizableFaceData() {
        boolean isRecognizableFace = (boolean) SharedPrefsHelper.get(mContext, "is_recog_face_search_key_pref", false);
        String faceRecog = "";
        if (isRecognizableFace) {
            // toString throws NullPointerException when the people label map lacks this key while
            // the flag is set.
            viewHolderChild.tvRecognizableFace.setText("Others: " + outputMapPeople.get("is_recog_face_search_key_pref").toString());
            faceRecog = "yes";
            thumbnailSearchModel.getSectionPeopleModel().setFaceRecognition(faceRecog);
        } else {
            viewHolderChild.tvRecognizableFace.setText("");
            viewHolderChild.tvRecognizableFace.setVisibility(View.GONE);
        }
    }

    /**
     * Same single-flag pattern as saveRecognizableFaceData, setting the people section's day/night
     * value to "color".
     */
    private void saveColorImageData() {
        boolean isNightColorImage = (boolean) SharedPrefsHelper.get(mContext, "is_color_image_search_key_pref", false);
        String dayNight = "";

        if (isNightColorImage) {
            viewHolderChild.tvColorImage.setText("Others: " + outputMapPeople.get("is_color_image_search_key_pref").toString());
            dayNight = "color";
            thumbnailSearchModel.getSectionPeopleModel().setDayNight(dayNight);
        } else {
            viewHolderChild.tvColorImage.setText("");
            viewHolderChild.tvColorImage.setVisibility(View.GONE);
        }

    }

    /**
     * Builds the people moving-direction line from eight flags, each mapped to a fixed
     * screen-position name such as "top-middle" or "middle-left". Unlike the attribute helpers,
     * the string starts empty and the "Moving direction: " prefix is added only when something was
     * selected.
     */
    private void saveMovingPeople() {

        boolean isUp = (boolean) SharedPrefsHelper.get(mContext, "is_up_search_key_pref", false);
        boolean isUpRight = (boolean) SharedPrefsHelper.get(mContext, "is_up_right_search_key_pref", false);
        boolean isRight = (boolean) SharedPrefsHelper.get(mContext, "is_right_search_key_pref", false);
        boolean isDownRight = (boolean) SharedPrefsHelper.get(mContext, "is_down_right_search_key_pref", false);
        boolean isDown = (boolean) SharedPrefsHelper.get(mContext, "is_down_search_key_pref", false);
        boolean isDownLeft = (boolean) SharedPrefsHelper.get(mContext, "is_down_left_search_key_pref", false);
        boolean isUpLeft = (boolean) SharedPrefsHelper.get(mContext, "is_up_left_search_key_pref", false);
        boolean isLeft = (boolean) SharedPrefsHelper.get(mContext, "is_left_search_key_pref", false);
        String movingDirect = "";

        // With no direction set the line is blanked and hidden, and because the string stays empty
        // the trim below is skipped.
        if (! (isUp ||  isUpRight ||  isRight ||  isDownRight ||
                isDown ||  isDownLeft ||  isUpLeft ||  isLeft)) {
            viewHolderChild.tvMovingPeople.setText(movingDirect);
            viewHolderChild.tvMovingPeople.setVisibility(View.GONE);
        }
        List<String> direct = new ArrayList<>();
        if (isUp) {
            // toString throws if the moving-people label map lacks a key whose flag is set.
            movingDirect += outputMapMovingPeople.get("is_up_search_key_pref").toString() + ", " ;
            direct.add("top-middle");
        }
        if (isUpRight) {
            movingDirect += outputMapMovingPeople.get("is_up_right_search_key_pref").toString() + ", " ;
            direct.add("upper-right-corner");
        }
        if (isRight) {
            movingDirect += outputMapMovingPeople.get("is_right_search_key_pref").toString() + ", " ;
            direct.add("middle-right");
        }
        if (isDownRight) {
            movingDirect += outputMapMovingPeople.get("is_down_right_search_key_pref").toString() + ", " ;
            direct.add("lower-right-corner");
        }
        if (isDown) {
            movingDirect += outputMapMovingPeople.get("is_down_search_key_pref").toString() + ", " ;
            direct.add("bottom-middle");
        }
        if (isDownLeft) {
            movingDirect += outputMapMovingPeople.get("is_down_left_search_key_pref").toString() + ", " ;
            direct.add("lower-left-corner");
        }
        if (isUpLeft) {
            movingDirect += outputMapMovingPeople.get("is_up_left_search_key_pref").toString() + ", " ;
            direct.add("upper-left-corner");
        }
        if (isLeft) {
            movingDirect += outputMapMovingPeople.get("is_left_search_key_pref").toString() + ", " ;
            direct.add("middle-left");
        }

        // Up and left selected with labels Up and Left gives "Up, Left, ", which becomes "Moving
        // direction: Up, Left", and the list becomes ["top-middle", "middle-left"].
        if (movingDirect.length() >= 2) {
            viewHolderChild.tvMovingPeople.setText("Moving direction: " + movingDirect.substring(0, movingDirect.length() -2));
        }

        // Sets only the people section; vehicle directions come from their own keys in
        // saveMovingVehicle.
        if (direct.size() > 0) {
            thumbnailSearchModel.getSectionPeopleModel().setDirection(direct);
        }
    }

    /**
     * Same logic as saveMovingPeople, using the vehicle-specific direction keys and the
     * moving-vehicle label map. The up-right key places the vehicle segment before right, so it
     * must match the name used where that flag is stored.
     */
    private void saveMovingVehicle() {

        boolean isUp = (boolean) SharedPrefsHelper.get(mContext, "is_up_vehicle_search_key_pref", false);
        boolean isUpRight = (boolean) SharedPrefsHelper.get(mContext, "is_up_vehicle_right_search_key_pref", false);
        boolean isRight = (boolean) SharedPrefsHelper.get(mContext, "is_right_vehicle_search_key_pref", false);
        boolean isDownRight = (boolean) SharedPrefsHelper.get(mContext, "is_down_right_vehicle_search_key_pref", false);
        boolean isDown = (boolean) SharedPrefsHelper.get(mContext, "is_down_vehicle_search_key_pref", false);
        boolean isDownLeft = (boolean) SharedPrefsHelper.get(mContext, "is_down_left_vehicle_search_key_pref", false);
        boolean isUpLeft = (boolean) SharedPrefsHelper.get(mContext, "is_up_left_vehicle_search_key_pref", false);
        boolean isLeft = (boolean) SharedPrefsHelper.get(mContext, "is_left_vehicle_search_key_pref", false);
        String movingDirect = "";

        if (! (isUp ||  isUpRight ||  isRight ||  isDownRight ||
                isDown ||  isDownLeft ||  isUpLeft ||  isLeft)) {
            viewHolderChild.tvMovingVehicle.setText(movingDirect);
            viewHolderChild.tvMovingVehicle.setVisibility(View.GONE);
        }
        List<String> direct = new ArrayList<>();
        if (isUp) {
            movingDirect += outputMapMovingVehicle.get("is_up_vehicle_search_key_pref").toString() + ", " ;
            direct.add("top-middle");
        }
        if (isUpRight) {
            movingDirect += outputMapMovingVehicle.get("is_up_vehicle_right_search_key_pref").toString() + ", " ;
            direct.add("upper-right-corner");
        }
        if (isRight) {
            movingDirect += outputMapMovingVehicle.get("is_right_vehicle_search_key_pref").toString() + ", " ;
            direct.add("middle-right");
        }
        if (isDownRight) {
            movingDirect += outputMapMovingVehicle.get("is_down_right_vehicle_search_key_pref").toString() + ", " ;
            direct.add("lower-right-corner");
        }
        if (isDown) {
            movingDirect += outputMapMovingVehicle.get("is_down_vehicle_search_key_pref").toString() + ", " ;
            direct.add("bottom-middle");
        }
        if (isDownLeft) {
            movingDirect += outputMapMovingVehicle.get("is_down_left_vehicle_search_key_pref").toString() + ", " ;
            direct.add("lower-left-corner");
        }
        if (isUpLeft) {
            movingDirect += outputMapMovingVehicle.get("is_up_left_vehicle_search_key_pref").toString() + ", " ;
            direct.add("upper-left-corner");
        }
        if (isLeft) {
            movingDirect += outputMapMovingVehicle.get("is_left_vehicle_search_key_pref").toString() + ", " ;
            direct.add("middle-left");
        }

        // The same "Moving direction: " prefix and trim as for people.
        if (movingDirect.length() >= 2) {
            viewHolderChild.tvMovingVehicle.setText("Moving direction: " + movingDirect.substring(0, movingDirect.length() -2));
        }

        // Only the vehicle section's direction is written here.
        if (direct.size() > 0) {
            thumbnailSearchModel.getSectionVehicleModel().setDirection(direct);
        }
    }

    /**
     * Child rows are not selectable list items; interaction goes through the arrow listeners set
     * in getChildView.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Both group callbacks delegate to the base class and add no behavior.
     */
    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }

    /**
     * Cached in a group row's tag so that reused group rows skip the findViewById lookup.
     */
    private class ViewHolderParent {
        TextView tvCategoryName;
    }

    /**
     * One instance is created per child bind. Only the fields of the bound row's category are
     * assigned, and the rest stay null for that bind.
     */
    private class ViewHolderChild {
        TextView tvFace, tvGender, tvAge, tvHairType, tvHairColor, tvTopsType,
                tvTopsColor, tvBottomsType, tvBottomsColor, tvMoving, tvSungGlasses,
                tvBeard, tvMask, tvRecognizableFace, tvVehicleType, tvVehicleColor,
                tvVehicleOthers, tvMovingVehicle, tvSizeCamera, tvColorImage, tvMovingPeople;
        ImageView viewArrowFace, viewArrowPeople, viewArrowVehicle, viewArrowMoving, viewArrowCamera;
        View itemDivider;
    }
}
