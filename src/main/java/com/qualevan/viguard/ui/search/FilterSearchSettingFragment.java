/*
 * Builds the filter search settings screen. It reads the people and vehicle attribute choices
 * stored as boolean preferences, turns each checked one into an API value on a
 * ThumbnailSearchModel and a display label in a tag list, and shows those labels as removable
 * tags. onCreateView fixes the order: label maps are loaded from JSON preferences, then the model
 * and tag lists are filled, then the category tree is built and published to CommonUtils, and only
 * then are the views wired. Crossing out a tag clears its preference, and on back the model is
 * rebuilt from preferences, serialized with Gson and stored. Section switches toggle preferences
 * directly, a system info response decides which categories the screen lists, and the camera or
 * picker flow stores a search image path or URI.
 */
package com.qualevan.viguard.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import co.lujun.androidtagview.TagView;

import com.google.gson.Gson;
import com.qualevan.viguard.MainActivity;
import com.qualevan.viguard.R;
import com.qualevan.viguard.adapter.FilterSearchListAdapter;
import com.qualevan.viguard.data.SharedPrefsHelper;
import com.qualevan.viguard.data.model.BestShotListType;
import com.qualevan.viguard.data.model.DataItem;
import com.qualevan.viguard.data.model.SubCategoryItem;
import com.qualevan.viguard.data.model.ThumbnailSearchModel;
import com.qualevan.viguard.data.model.respone.SystemInfoResponse;
import com.qualevan.viguard.databinding.FragmentFilterSearchSettingBinding;
import com.qualevan.viguard.ui.BaseFragment;
import com.qualevan.viguard.utils.CommonUtils;
import com.qualevan.viguard.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FilterSearchSettingFragment extends BaseFragment {

    /**
     * Request codes passed to startActivityForResult. onActivityResult uses GALLERY_REQUEST_CODE
     * to decide that the returned Intent carries the image URI, while a camera result relies on
     * the path already kept in mImagePath.
     */
    private static final int GALLERY_REQUEST_CODE = 101;
    private static final int CAMERA_REQUEST_CODE = 102;

    /**
     * Prefix for the temporary JPEG made by createImageFile; File.createTempFile adds generated
     * characters and the .jpg suffix, so every capture gets a new file name.
     */
    private static final String IMAGE_SEARCH = "image_search";
    /**
     * FileProvider authority used to expose the capture file to the camera app; it must match the
     * authority of a provider declared in the app manifest, or getUriForFile throws
     * IllegalArgumentException.
     */
    private static final String AUTHORITY_FILE_PROVIDER = "com.qualevan.viguard.provider";

    /**
     * Scoped to this fragment by ViewModelProviders.of(this); its system info LiveData decides
     * which categories arCategory holds after creation.
     */
    private FilterCameraViewModel viewModel;
    /**
     * Per-section counts of best-shot types from the latest system info response, recomputed on
     * every emission and also written to preferences under the total_camera_search_ keys.
     */
    private int totalCameraFace = 0;
    private int totalCameraPeople = 0;
    private int totalCameraVehicle = 0;

    /**
     * Categories in display order. initDataReferences fills it with five entries, onCreateView
     * then cuts it back to the camera entry, and each system info emission rebuilds it.
     */
    private ArrayList<DataItem> arCategory;
    /**
     * Holds whichever single-item sub-category list the last init*Data call created; each DataItem
     * keeps its own list object, and after initDataReferences this field points at the camera
     * list.
     */
    private ArrayList<SubCategoryItem> arSubCategory;

    /**
     * One DataItem per category, created empty in onCreateView and given id, name and sub-category
     * by initDataReferences; the observer re-adds these same objects to arCategory rather than new
     * ones.
     */
    private DataItem dataFace;
    private DataItem dataPeople;
    private DataItem dataVehicle;
    private DataItem dataMoving;
    private DataItem dataCamera;

    private FilterSearchListAdapter filterSearchListAdapter;
    private FragmentFilterSearchSettingBinding mBinding;
    /**
     * Label maps parsed from the JSON preference files, keyed by the same preference keys the save
     * methods read; each save method looks up its labels here while building its summary string.
     */
    private Map<String, Object> outputMapPeople;
    private Map<String, Object> outputMapVehicle;
    private Map<String, Object> outputMapMoving;
    private Map<String, Object> outputMapMovingPeople;
    private Map<String, Object> outputMapMovingVehicle;
    /**
     * Request body assembled from the stored choices. It is public, and saveData replaces it with
     * a fresh instance before rebuilding, so no value survives from an earlier build.
     */
    public ThumbnailSearchModel thumbnailSearchModel;
    /**
     * Tag texts for the people and vehicle containers, in the order the save methods append them.
     * The cross-click handlers index these lists with the position the tag view reports, so they
     * must stay aligned with the displayed tags.
     */
    private ArrayList<String> searchFilterPeopleItems;
    private ArrayList<String> searchFilterVehicleItems;
    /**
     * Category tree for the search filter: parentItems[i] describes the i-th category seen by
     * initSearchData and childItems[i] holds that category's sub-category maps.
     */
    private ArrayList<HashMap<String, String>> parentItems;
    private ArrayList<ArrayList<HashMap<String, String>>> childItems;

    /**
     * Chooses the image source in grantPermissionSucess: true means the camera, false the document
     * picker.
     */
    private boolean mIsTakeImageFromCamera;
    /**
     * Absolute path of the last created capture file, or the picked image's URI string after a
     * gallery result; null until one of those happens in this fragment instance.
     */
    private String mImagePath;
    /**
     * Section switch states read once in onCreateView, true when no preference is stored. The
     * observer uses these copies, so a switch tapped later changes the preference but not which
     * categories the next emission adds.
     */
    private boolean isFaceSearch;
    private boolean isPeopleSearch;
    private boolean isVehicleSearch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(this).get(FilterCameraViewModel.class);

        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter_search_setting, container, false);
        arCategory = new ArrayList<>();
        arSubCategory = new ArrayList<>();

        parentItems = new ArrayList<>();
        childItems = new ArrayList<ArrayList<HashMap<String, String>>>();

        dataFace = new DataItem();
        dataPeople = new DataItem();
        dataVehicle = new DataItem();
        dataMoving = new DataItem();
        dataCamera = new DataItem();

        // The label maps must be loaded before saveDataFilter runs, because every save method
        // reads from one of them.
        outputMapPeople = loadPeopleData();
        outputMapVehicle = loadVehicleData();
        outputMapMoving = loadMovingData();
        outputMapMovingPeople = loadMovingPeopleData();
        outputMapMovingVehicle = loadMovingVehicleData();

        // The model has to exist before saveDataFilter, which writes each section through
        // getSectionPeopleModel or getSectionVehicleModel.
        thumbnailSearchModel = new ThumbnailSearchModel();

        // Order matters here: saveDataFilter fills the tag lists that initFilterSearchView hands
        // to the tag containers, and initDataReferences fills arCategory before initSearchData
        // walks it.
        saveDataFilter();
        initDataReferences();
        initSearchData();
        initFilterSearchView();
        // Exposes this fragment to the layout as its binding variable.
        mBinding.setFragment(this);

        // Declares that this fragment contributes to the options menu, so the host calls its menu
        // callbacks.
        setHasOptionsMenu(true);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        isFaceSearch = (Boolean) SharedPrefsHelper.get(getContext(),
                "is_face_search_key_pref", true);
        isPeopleSearch = (Boolean) SharedPrefsHelper.get(getContext(),
                "is_people_search_key_pref", true);
        isVehicleSearch = (Boolean) SharedPrefsHelper.get(getContext(),
                "is_vehicle_search_key_pref", true);


        // initSearchData has already turned the five entries into parentItems and childItems, so
        // from here arCategory holds only the camera category until the first system info arrives.
        arCategory.clear();

        arCategory.add(dataCamera);

        // Each system info emission counts best-shot types per section and stores the counts. The
        // counters are reset to 0 at the start of each emission.
        viewModel.getEventSystemInfo().observe(
                getViewLifecycleOwner(), new Observer<SystemInfoResponse>() {
                    @Override
                    public void onChanged(@Nullable SystemInfoResponse systemInfoResponse) {
                        // The response body supplies the list of best-shot types; each entry names
                        // the one section it belongs to.
                        List<BestShotListType> bestShotListTypeList = systemInfoResponse.getResultBody().getBestShotListTypes();

                        totalCameraFace = 0;
                        totalCameraPeople = 0;
                        totalCameraVehicle = 0;

                        // Example: sections face, face, vehicle and one other value give face 2,
                        // people 0, vehicle 1, and the unmatched entry is skipped. Matching uses
                        // equals, so it is case sensitive and Face would not count.
                        for(int i = 0; i < bestShotListTypeList.size(); i++) {
                            BestShotListType bestShotListType = bestShotListTypeList.get(i);
                            if(bestShotListType.getSection().equals("face")) {
                                totalCameraFace++;
                            } else if(bestShotListType.getSection().equals("people")) {
                                totalCameraPeople++;
                            } else if(bestShotListType.getSection().equals("vehicle")) {
                                totalCameraVehicle++;
                            }
                        }

                        // requireContext throws IllegalStateException if the fragment is no longer
                        // attached when the response arrives; the three counts are stored one key
                        // each.
                        SharedPrefsHelper.put(requireContext(),
                                "total_camera_search_face", totalCameraFace);
                        SharedPrefsHelper.put(requireContext(),
                                "total_camera_search_people", totalCameraPeople);
                        SharedPrefsHelper.put(requireContext(),
                                "total_camera_search_vehicle", totalCameraVehicle);

                        // Rebuilt from scratch each time, so repeated emissions never add a
                        // category twice. The camera entry always comes first.
                        arCategory.clear();

                        arCategory.add(dataCamera);

                        // A section is listed only when its switch was on at creation and at least
                        // one camera offers it. With the counts from the example above and all
                        // switches on, arCategory becomes camera, face, vehicle; people is left
                        // out because its count is 0.
                        if(isFaceSearch && totalCameraFace > 0) {
                            arCategory.add(dataFace);
                        }
                        if(isPeopleSearch && totalCameraPeople > 0) {
                            arCategory.add(dataPeople);
                        }
                        if(isVehicleSearch && totalCameraVehicle > 0) {
                            arCategory.add(dataVehicle);
                        }
                    }
                });
        // Starts the request whose response reaches the observer registered above.
        viewModel.fetchCameras(requireContext());

        return mBinding.getRoot();
    }

    /**
     * Each call starts with new, empty tag lists, so running it again, as saveData does, never
     * duplicates labels. The save methods then append in a fixed order, which is also the tag
     * order: people labels from gender through color image, vehicle labels as type, color,
     * direction, then color image.
     */
    private void saveDataFilter() {
        searchFilterPeopleItems = new ArrayList<String>();
        searchFilterVehicleItems = new ArrayList<String>();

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
        // saveMovingPeople and saveMovingVehicle read separate direction keys, so people and
        // vehicle directions are chosen independently.
        saveMovingPeople();
        saveRecognizableFaceData();
        saveColorImageData();
        saveVehicleType();
        saveVehicleColor();
        saveMovingVehicle();
        saveVehicleDayNight();
    }

    /**
     * Reads one JSON object string from the moving_people_shared file, defaulting to an empty
     * object so a missing key gives an empty map, and copies each top-level entry into a HashMap.
     * If parsing fails the exception is logged and the entries copied so far are returned.
     */
    private Map<String, Object> loadMovingPeopleData() {
        Map<String, Object> output = new HashMap<>();
        SharedPreferences shared = getContext().getSharedPreferences("moving_people_shared", Context.MODE_PRIVATE);
        if (shared != null) {
            try {
                String jsonString = shared.getString("map_people_moving", (new JSONObject()).toString());
                JSONObject jsonObject = new JSONObject(jsonString);

                Iterator<String> keysItr = jsonObject.keys();
                while (keysItr.hasNext()) {
                    String key = keysItr.next();
                    // JSONObject.get keeps the parsed type, such as String, Integer, Boolean or a
                    // nested JSONObject, which is why the map values are Object.
                    Object value = jsonObject.get(key);
                    output.put(key, value);
                }
            } catch (Exception e) {
                LogUtils.d("Exception: " + e.getMessage());
            }
        }
        return output;
    }

    /**
     * Same pattern as loadMovingPeopleData, but reads map_vehicle_moving from
     * moving_vehicle_shared; saveMovingVehicle looks up its labels here.
     */
    private Map<String, Object> loadMovingVehicleData() {
        Map<String, Object> output = new HashMap<>();
        SharedPreferences shared = getContext().getSharedPreferences("moving_vehicle_shared", Context.MODE_PRIVATE);
        if (shared != null) {
            try {
                String jsonString = shared.getString("map_vehicle_moving", (new JSONObject()).toString());
                JSONObject jsonObject = new JSONObject(jsonString);

                Iterator<String> keysItr = jsonObject.keys();
                while (keysItr.hasNext()) {
                    String key = keysItr.next();
                    Object value = jsonObject.get(key);
                    output.put(key, value);
                }
            } catch (Exception e) {
                LogUtils.d("Exception: " + e.getMessage());
            }
        }
        return output;
    }

    /**
     * Turns every category into a parent map (category_id as a string, category_name) and a list
     * of child maps (sub_id, sub_category_name, category_id). With the five entries from
     * initDataReferences this yields category ids 2, 3, 4, 7 and 7, each with one child.
     */
    private void initSearchData() {
        for(DataItem dataItem : arCategory) {
            ArrayList<HashMap<String, String>> ar = new ArrayList<>();
            HashMap<String, String> map = new HashMap<>();
            map.put("category_id", String.valueOf(dataItem.getCategoryId()));
            map.put("category_name", dataItem.getCategoryName());

            // A category without sub-categories still gets an empty child list, which keeps both
            // lists the same length so index i refers to the same category in each.
            if(dataItem.getSubCategory() != null) {
                for(SubCategoryItem subCategoryItem : dataItem.getSubCategory()) {
                    HashMap<String, String> map2 = new HashMap<>();

                    map2.put("sub_id", subCategoryItem.getSubId());
                    map2.put("sub_category_name", subCategoryItem.getSubCategoryName());
                    map2.put("category_id", String.valueOf(subCategoryItem.getCategoryId()));
                    ar.add(map2);
                }
            }

            childItems.add(ar);
            parentItems.add(map);
        }
        // Publishes the lists through static fields of CommonUtils; the same list objects are
        // handed over, so later changes to parentItems or childItems are visible there too.
        CommonUtils.parentItems = parentItems;
        CommonUtils.childItems = childItems;
    }

    /**
     * Sets up everything the user can touch: the camera count label, the three section switches,
     * the two tag containers with their cross-click handlers and height limits, and the three
     * detail arrows.
     */
    private void initFilterSearchView() {
        // Example: a stored size of 3 shows Cameras (3); with nothing stored the default 0 shows
        // Cameras (0).
        mBinding.tvCameraName.setText("Cameras (" + SharedPrefsHelper.get(getContext(),
                "size_camera_search_key_pref", 0) + ")");

        // These locals only pick the starting switch images; each click handler reads the
        // preference again instead of using them.
        boolean isFaceSearch = (boolean) SharedPrefsHelper.get(getContext(),
                "is_face_search_key_pref", true);
        boolean isPeopleSearch = (boolean) SharedPrefsHelper.get(getContext(),
                "is_people_search_key_pref", true);
        boolean isVehicleSearch = (boolean) SharedPrefsHelper.get(getContext(),
                "is_vehicle_search_key_pref", true);

        if(isFaceSearch) {
            mBinding.ivSwitchFace.setImageResource(R.drawable.switch_on);
        } else {
            mBinding.ivSwitchFace.setImageResource(R.drawable.switch_off);
        }

        // Each tap re-reads the stored value, shows the opposite image and stores its negation.
        // Example: with nothing stored the default true is read, switch_off is shown and false is
        // stored; the next tap reads false, shows switch_on and stores true.
        mBinding.ivSwitchFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isFaceSearch = (boolean) SharedPrefsHelper.get(getContext(),
                        "is_face_search_key_pref", true);
                mBinding.ivSwitchFace.setImageResource(isFaceSearch ? R.drawable.switch_off : R.drawable.switch_on);

                SharedPrefsHelper.put(getContext(), "is_face_search_key_pref",
                        !isFaceSearch);
            }
        });

        if(isPeopleSearch) {
            mBinding.ivSwitchPeople.setImageResource(R.drawable.switch_on);
        } else {
            mBinding.ivSwitchPeople.setImageResource(R.drawable.switch_off);
        }

        // Same toggle pattern as the face switch, on is_people_search_key_pref.
        mBinding.ivSwitchPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isPeopleSearch = (boolean) SharedPrefsHelper.get(getContext(),
                        "is_people_search_key_pref", true);
                mBinding.ivSwitchPeople.setImageResource(isPeopleSearch ? R.drawable.switch_off : R.drawable.switch_on);

                SharedPrefsHelper.put(getContext(), "is_people_search_key_pref",
                        !isPeopleSearch);
            }
        });

        if(isVehicleSearch) {
            mBinding.ivSwitchVehicle.setImageResource(R.drawable.switch_on);
        } else {
            mBinding.ivSwitchVehicle.setImageResource(R.drawable.switch_off);
        }

        // Same toggle pattern again, on is_vehicle_search_key_pref.
        mBinding.ivSwitchVehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isVehicleSearch = (boolean) SharedPrefsHelper.get(getContext(),
                        "is_vehicle_search_key_pref", true);
                mBinding.ivSwitchVehicle.setImageResource(isVehicleSearch ? R.drawable.switch_off : R.drawable.switch_on);

                SharedPrefsHelper.put(getContext(), "is_vehicle_search_key_pref",
                        !isVehicleSearch);
            }
        });

        // Shows the labels collected by saveDataFilter, one tag per entry in list order.
        mBinding.tagContainerPeople.setTags(searchFilterPeopleItems);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Screen size in inches is pixels over density. Example: 1080 by 2340 pixels at 400 dpi on
        // both axes gives 2.7 and 5.85 inches and a diagonal of about 6.44, which is under the 6.5
        // threshold below.
        float yInches= displayMetrics.heightPixels/displayMetrics.ydpi;
        float xInches= displayMetrics.widthPixels/displayMetrics.xdpi;
        double diagonalInches = Math.sqrt(xInches*xInches + yInches*yInches);

        // On such screens a people list of 15 or more tags gets a fixed container height of 670.
        // LayoutParams heights are in pixels, so the size on screen depends on density.
        if(searchFilterPeopleItems.size() >= 15 && diagonalInches < 6.5) {
            ViewGroup.LayoutParams params = mBinding.svPeople.getLayoutParams();
            params.height = 670;
            mBinding.svPeople.setLayoutParams(params);
        }

        // With no people filters chosen the whole container is hidden rather than shown empty.
        if(searchFilterPeopleItems.size() == 0) {
            mBinding.svPeople.setVisibility(View.GONE);
        }

        // Only the cross button does anything; tap, long tap and drag are ignored.
        mBinding.tagContainerPeople.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {

            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onSelectedTagDrag(int position, String text) {

            }

            // The branches are separate ifs, not else-ifs, so every label is checked. The matching
            // one writes false to the preference its save method reads, for example Child clears
            // is_oldest_search_key_pref, which saveAgeData maps to 0-10. The model itself is not
            // changed here; saveData rebuilds it from preferences on back.
            @Override
            public void onTagCrossClick(int position) {
                if(searchFilterPeopleItems.get(position) == "Male") {
                    SharedPrefsHelper.put(getContext(), "is_male_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "Female") {
                    SharedPrefsHelper.put(getContext(), "is_female_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "Child") {
                    SharedPrefsHelper.put(getContext(), "is_oldest_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "Young Adult") {
                    SharedPrefsHelper.put(getContext(), "is_medium_old_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "Adult") {
                    SharedPrefsHelper.put(getContext(), "is_high_old_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "Senior") {
                    SharedPrefsHelper.put(getContext(), "is_highest_old_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "Long-Hair") {
                    SharedPrefsHelper.put(getContext(), "is_hair_long_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "Short-Hair") {
                    SharedPrefsHelper.put(getContext(), "is_hair_short_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "Hat-Hair") {
                    SharedPrefsHelper.put(getContext(), "is_hair_hat_search_key_pref", false);
                    //Hair color
                } if(searchFilterPeopleItems.get(position) == "Black-Hair") {
                    SharedPrefsHelper.put(getContext(), "is_hair_black_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "Gray-Hair") {
                    SharedPrefsHelper.put(getContext(), "is_hair_gray_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "White-Hair") {
                    SharedPrefsHelper.put(getContext(), "is_hair_white_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "Brown-Hair") {
                    SharedPrefsHelper.put(getContext(), "is_hair_brown_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "Gold-Hair") {
                    SharedPrefsHelper.put(getContext(), "is_hair_gold_search_key_pref", false);
                    // Top type
                } if(searchFilterPeopleItems.get(position) == "Short-Top") {
                    SharedPrefsHelper.put(getContext(), "is_top_short_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "Long-Top") {
                    SharedPrefsHelper.put(getContext(), "is_top_long_search_key_pref", false);
                    // Top color
                } if(searchFilterPeopleItems.get(position) == "Black-Top") {
                    SharedPrefsHelper.put(getContext(), "is_top_black_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "Gray-Top") {
                    SharedPrefsHelper.put(getContext(), "is_top_gray_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "White-Top") {
                    SharedPrefsHelper.put(getContext(), "is_top_white_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "Brown-Top") {
                    SharedPrefsHelper.put(getContext(), "is_top_brown_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "Orange-Top") {
                    SharedPrefsHelper.put(getContext(), "is_top_orange_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "Green-Top") {
                    SharedPrefsHelper.put(getContext(), "is_top_green_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "Blue-Top") {
                    SharedPrefsHelper.put(getContext(), "is_top_blue_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "Yellow-Top") {
                    SharedPrefsHelper.put(getContext(), "is_top_yellow_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "Pink-Top") {
                    SharedPrefsHelper.put(getContext(), "is_top_pink_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "Purple-Top") {
                    SharedPrefsHelper.put(getContext(), "is_top_purple_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "Red-Top") {
                    SharedPrefsHelper.put(getContext(), "is_top_red_search_key_pref", false);
                    // Bottom
                } if(searchFilterPeopleItems.get(position) == "Short-Bottom") {
                    SharedPrefsHelper.put(getContext(), "is_bottom_short_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "Long-Bottom") {
                    SharedPrefsHelper.put(getContext(), "is_bottom_long_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "Black-Bottom") {
                    SharedPrefsHelper.put(getContext(), "is_bottom_black_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "Gray-Bottom") {
                    SharedPrefsHelper.put(getContext(), "is_bottom_gray_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "White-Bottom") {
                    SharedPrefsHelper.put(getContext(), "is_bottom_white_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "Brown-Bottom") {
                    SharedPrefsHelper.put(getContext(), "is_bottom_brown_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "Orange-Bottom") {
                    SharedPrefsHelper.put(getContext(), "is_bottom_orange_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "Green-Bottom") {
                    SharedPrefsHelper.put(getContext(), "is_bottom_green_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "Blue-Bottom") {
                    SharedPrefsHelper.put(getContext(), "is_bottom_blue_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "Yellow-Bottom") {
                    SharedPrefsHelper.put(getContext(), "is_bottom_yellow_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "Pink-Bottom") {
                    SharedPrefsHelper.put(getContext(), "is_bottom_pink_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "Purple-Bottom") {
                    SharedPrefsHelper.put(getContext(), "is_bottom_purple_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "Red-Bottom") {
                    SharedPrefsHelper.put(getContext(), "is_bottom_red_search_key_pref", false);
                    // Sunglasses
                } if(searchFilterPeopleItems.get(position) == "Sunglasses") {
                    SharedPrefsHelper.put(getContext(), "is_sungglass_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "No Sunglasses") {
                    SharedPrefsHelper.put(getContext(), "is_noglass_search_key_pref", false);
                    // Beard
                } if(searchFilterPeopleItems.get(position) == "Beard") {
                    SharedPrefsHelper.put(getContext(), "is_beard_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "No Beard") {
                    SharedPrefsHelper.put(getContext(), "is_nobeard_search_key_pref", false);
                    // Mask
                } if(searchFilterPeopleItems.get(position) == "Mask") {
                    SharedPrefsHelper.put(getContext(), "is_mask_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "No Mask") {
                    SharedPrefsHelper.put(getContext(), "is_nomask_search_key_pref", false);
                    // Moving People
                } if(searchFilterPeopleItems.get(position) == "Up") {
                    SharedPrefsHelper.put(getContext(), "is_up_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "Up-Right") {
                    SharedPrefsHelper.put(getContext(), "is_up_right_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "Right") {
                    SharedPrefsHelper.put(getContext(), "is_right_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "Down-Right") {
                    SharedPrefsHelper.put(getContext(), "is_down_right_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "Down") {
                    SharedPrefsHelper.put(getContext(), "is_down_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "Down-Left") {
                    SharedPrefsHelper.put(getContext(), "is_down_left_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "Left") {
                    SharedPrefsHelper.put(getContext(), "is_left_search_key_pref", false);
                } if(searchFilterPeopleItems.get(position) == "Up-Left") {
                    SharedPrefsHelper.put(getContext(), "is_up_left_search_key_pref", false);
                    // Recognizable Face Only
                } if(searchFilterPeopleItems.get(position) == "Recognizable face only") {
                    SharedPrefsHelper.put(getContext(), "is_recog_face_search_key_pref", false);
                    //Color image only
                } if(searchFilterPeopleItems.get(position) == "Color image only") {
                    SharedPrefsHelper.put(getContext(), "is_color_image_search_key_pref", false);
                }
                // Removal comes after the label checks because they read the entry at this
                // position. The same position is then removed from the backing list and from the
                // tag view, which keeps the two in step.
                searchFilterPeopleItems.remove(position);
                mBinding.tagContainerPeople.removeTag(position);
            }
        });

        // Vehicle tags follow the same rules as people tags.
        mBinding.tagContainerVehicle.setTags(searchFilterVehicleItems);

        // Same 670 pixel cap as the people container on small screens, but it applies from 12 tags
        // instead of 15.
        if(searchFilterVehicleItems.size() >= 12 && diagonalInches < 6.5) {
            ViewGroup.LayoutParams params = mBinding.svVehicle.getLayoutParams();
            params.height = 670;
            mBinding.svVehicle.setLayoutParams(params);
        }

        if(searchFilterVehicleItems.size() == 0) {
            mBinding.svVehicle.setVisibility(View.GONE);
        }

        mBinding.tagContainerVehicle.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {

            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onSelectedTagDrag(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {
                // Each label maps to the preference read by saveVehicleType, saveVehicleColor,
                // saveMovingVehicle or saveVehicleDayNight; for example Truck clears
                // is_vehicle_truck1_search_key_pref and Up-Right clears
                // is_up_vehicle_right_search_key_pref.
                if(searchFilterVehicleItems.get(position) == "Sedan") {
                    SharedPrefsHelper.put(getContext(), "is_vehicle_sedan_search_key_pref", false);
                } if(searchFilterVehicleItems.get(position) == "Van") {
                    SharedPrefsHelper.put(getContext(), "is_vehicle_van_search_key_pref", false);
                } if(searchFilterVehicleItems.get(position) == "SUV") {
                    SharedPrefsHelper.put(getContext(), "is_vehicle_suv_search_key_pref", false);
                } if(searchFilterVehicleItems.get(position) == "Truck") {
                    SharedPrefsHelper.put(getContext(), "is_vehicle_truck1_search_key_pref", false);
                } if(searchFilterVehicleItems.get(position) == "Bus") {
                    SharedPrefsHelper.put(getContext(), "is_vehicle_bus_search_key_pref", false);
                } if(searchFilterVehicleItems.get(position) == "Pickup Truck") {
                    SharedPrefsHelper.put(getContext(), "is_vehicle_pickup_search_key_pref", false);
                } if(searchFilterVehicleItems.get(position) == "Two-Wheel") {
                    SharedPrefsHelper.put(getContext(), "is_vehicle_twowheels_search_key_pref", false);
                    // Vehicle color
                } if(searchFilterVehicleItems.get(position) == "Black") {
                    SharedPrefsHelper.put(getContext(), "is_vehicle_black_search_key_pref", false);
                } if(searchFilterVehicleItems.get(position) == "Gray") {
                    SharedPrefsHelper.put(getContext(), "is_vehicle_gray_search_key_pref", false);
                } if(searchFilterVehicleItems.get(position) == "White") {
                    SharedPrefsHelper.put(getContext(), "is_vehicle_white_search_key_pref", false);
                } if(searchFilterVehicleItems.get(position) == "Brown") {
                    SharedPrefsHelper.put(getContext(), "is_vehicle_brown_search_key_pref", false);
                } if(searchFilterVehicleItems.get(position) == "Yellow") {
                    SharedPrefsHelper.put(getContext(), "is_vehicle_yellow_search_key_pref", false);
                } if(searchFilterVehicleItems.get(position) == "Green") {
                    SharedPrefsHelper.put(getContext(), "is_vehicle_green_search_key_pref", false);
                } if(searchFilterVehicleItems.get(position) == "Blue") {
                    SharedPrefsHelper.put(getContext(), "is_vehicle_blue_search_key_pref", false);
                } if(searchFilterVehicleItems.get(position) == "Pink") {
                    SharedPrefsHelper.put(getContext(), "is_vehicle_pink_search_key_pref", false);
                } if(searchFilterVehicleItems.get(position) == "Purple") {
                    SharedPrefsHelper.put(getContext(), "is_vehicle_purple_search_key_pref", false);
                } if(searchFilterVehicleItems.get(position) == "Red") {
                    SharedPrefsHelper.put(getContext(), "is_vehicle_red_search_key_pref", false);
                } if(searchFilterVehicleItems.get(position) == "Color image only") {
                    SharedPrefsHelper.put(getContext(), "is_vehicle_color_image_search_key_pref", false);
                } if(searchFilterVehicleItems.get(position) == "Up") {
                    SharedPrefsHelper.put(getContext(), "is_up_vehicle_search_key_pref", false);
                } if(searchFilterVehicleItems.get(position) == "Up-Right") {
                    SharedPrefsHelper.put(getContext(), "is_up_vehicle_right_search_key_pref", false);
                } if(searchFilterVehicleItems.get(position) == "Right") {
                    SharedPrefsHelper.put(getContext(), "is_right_vehicle_search_key_pref", false);
                } if(searchFilterVehicleItems.get(position) == "Down-Right") {
                    SharedPrefsHelper.put(getContext(), "is_down_right_vehicle_search_key_pref", false);
                } if(searchFilterVehicleItems.get(position) == "Down") {
                    SharedPrefsHelper.put(getContext(), "is_down_vehicle_search_key_pref", false);
                } if(searchFilterVehicleItems.get(position) == "Down-Left") {
                    SharedPrefsHelper.put(getContext(), "is_down_left_vehicle_search_key_pref", false);
                } if(searchFilterVehicleItems.get(position) == "Left") {
                    SharedPrefsHelper.put(getContext(), "is_left_vehicle_search_key_pref", false);
                } if(searchFilterVehicleItems.get(position) == "Up-Left") {
                    SharedPrefsHelper.put(getContext(), "is_up_left_vehicle_search_key_pref", false);
                }
                // Same order as for people: preference first, then the list entry and the tag at
                // the same position.
                searchFilterVehicleItems.remove(position);
                mBinding.tagContainerVehicle.removeTag(position);
            }
        });

        // The arrows navigate through the host activity, so the fragment must be attached to a
        // MainActivity; the cast throws ClassCastException otherwise.
        mBinding.detailArrowCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)getContext()).startFragment(R.id.camera_detail_search_fragment);
            }
        });

        mBinding.detailArrowPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)getContext()).startFragment(R.id.people_search_detail_fragment);
            }
        });

        mBinding.detailArrowVehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)getContext()).startFragment(R.id.vehicle_search_detail_fragment);
            }
        });
    }

    /**
     * Fills the five DataItems and appends them to arCategory in the order face, people, vehicle,
     * moving, cameras, which becomes the order of parentItems and childItems.
     */
    private void initDataReferences() {
        initFaceData();
        initPeopleData();
        initVehicleData();
        initMovingData();
        initCamerasData();
    }

    /**
     * Camera category: id 7, sub-category 44 and the fixed name Cameras. It is appended last here,
     * and it is also the one entry put back first whenever arCategory is cleared.
     */
    private void initCamerasData() {
        dataCamera.setCategoryId(7);
        dataCamera.setCategoryName("Cameras");

        // A new list for every category, so each DataItem owns its sub-category list; reusing one
        // list would give all five categories the same children.
        arSubCategory = new ArrayList<>();
        SubCategoryItem subCategoryItem = new SubCategoryItem(44);
        arSubCategory.add(subCategoryItem);

        dataCamera.setSubCategory(arSubCategory);
        arCategory.add(dataCamera);
    }

    /**
     * Moving direction category, with the same id 7 and sub-category 44 as the camera entry; its
     * name comes from a string resource.
     */
    private void initMovingData() {
        dataMoving.setCategoryId(7);
        dataMoving.setCategoryName(getContext().getResources().getString(R.string.cb_moving_direction_title));

        arSubCategory = new ArrayList<>();
        SubCategoryItem subCategoryItem = new SubCategoryItem(44);
        arSubCategory.add(subCategoryItem);

        dataMoving.setSubCategory(arSubCategory);
        arCategory.add(dataMoving);
    }

    /**
     * Vehicle category: id 4 with sub-category 33, named from cb_vehicle_title.
     */
    private void initVehicleData() {
        dataVehicle.setCategoryId(4);
        dataVehicle.setCategoryName(getContext().getResources().getString(R.string.cb_vehicle_title));

        arSubCategory = new ArrayList<>();
        SubCategoryItem subCategoryItem = new SubCategoryItem(33);
        arSubCategory.add(subCategoryItem);

        dataVehicle.setSubCategory(arSubCategory);
        arCategory.add(dataVehicle);
    }

    /**
     * People category: id 3 with sub-category 22, named from cb_people_title.
     */
    private void initPeopleData() {
        dataPeople.setCategoryId(3);
        dataPeople.setCategoryName(getContext().getResources().getString(R.string.cb_people_title));

        arSubCategory = new ArrayList<>();
        SubCategoryItem subCategoryItem = new SubCategoryItem(22);
        arSubCategory.add(subCategoryItem);

        dataPeople.setSubCategory(arSubCategory);
        arCategory.add(dataPeople);
    }

    /**
     * Face category: id 2 with sub-category 11. Called first, so face becomes the first entry of
     * arCategory.
     */
    private void initFaceData() {
        dataFace.setCategoryId(2);
        dataFace.setCategoryName(getContext().getResources().getString(R.string.cb_face_title));

        arSubCategory = new ArrayList<>();
        SubCategoryItem subCategoryItem = new SubCategoryItem(11);
        arSubCategory.add(subCategoryItem);

        dataFace.setSubCategory(arSubCategory);
        arCategory.add(dataFace);
    }

    /**
     * A back press saves the current choices, and saveData's result is passed straight back.
     */
    @Override
    public boolean onBackPressed() {
        return saveData();
    }

    /**
     * Serializes the rebuilt model with Gson and stores the JSON under thumbnail_search_key_pref.
     * Any exception during the rebuild or serialization is only logged, and true is returned in
     * every case.
     */
    private boolean saveData() {
        Gson gson = new Gson();
        try {
            // Rebuilt from the stored choices, so that tags removed on this screen are left out.
            thumbnailSearchModel = new ThumbnailSearchModel();
            // saveDataFilter also rebuilds both tag lists from scratch, so their contents match
            // the stored preferences again after this call.
            saveDataFilter();
            String fontJson = gson.toJson(thumbnailSearchModel);
            SharedPrefsHelper.put(getContext(), "thumbnail_search_key_pref", fontJson);
        } catch (Exception e) {
            LogUtils.d("Error = " + e.getMessage());
        }
        return true;
    }

    /**
     * Reads the eight people direction preferences and, for each one set, appends an API value to
     * listDirection and a label to the people tags. The order is fixed: up, up-right, right,
     * down-right, down, down-left, up-left, left. Example: up and left set give top-middle,
     * middle-left with tags Up, Left.
     */
    private void saveMovingPeople() {
        boolean checkUp = (boolean) SharedPrefsHelper.get(getContext(), "is_up_search_key_pref", false);
        boolean checkUpRight = (boolean) SharedPrefsHelper.get(getContext(), "is_up_right_search_key_pref", false);
        boolean checkRight = (boolean) SharedPrefsHelper.get(getContext(), "is_right_search_key_pref", false);
        boolean checkDownRight = (boolean) SharedPrefsHelper.get(getContext(), "is_down_right_search_key_pref", false);
        boolean checkDown = (boolean) SharedPrefsHelper.get(getContext(), "is_down_search_key_pref", false);
        boolean checkDownLeft = (boolean) SharedPrefsHelper.get(getContext(), "is_down_left_search_key_pref", false);
        boolean checkUpLeft = (boolean) SharedPrefsHelper.get(getContext(), "is_up_left_search_key_pref", false);
        boolean checkLeft = (boolean) SharedPrefsHelper.get(getContext(), "is_left_search_key_pref", false);

        List<String> listDirection = new ArrayList<>();
        String movingDirection = "";

        if (checkUp) {
            movingDirection += outputMapMovingPeople.get("is_up_search_key_pref").toString() + ", ";
            listDirection.add("top-middle");
            searchFilterPeopleItems.add("Up");
        }

        if (checkUpRight) {
            movingDirection += outputMapMovingPeople.get("is_up_right_search_key_pref").toString() + ", ";
            listDirection.add("upper-right-corner");
            searchFilterPeopleItems.add("Up-Right");
        }

        if (checkRight) {
            movingDirection += outputMapMovingPeople.get("is_right_search_key_pref").toString() + ", ";
            listDirection.add("middle-right");
            searchFilterPeopleItems.add("Right");
        }

        if (checkDownRight) {
            movingDirection += outputMapMovingPeople.get("is_down_right_search_key_pref").toString() + ", ";
            listDirection.add("lower-right-corner");
            searchFilterPeopleItems.add("Down-Right");
        }

        if (checkDown) {
            movingDirection += outputMapMovingPeople.get("is_down_search_key_pref").toString() + ", ";
            listDirection.add("bottom-middle");
            searchFilterPeopleItems.add("Down");
        }

        if (checkDownLeft) {
            movingDirection += outputMapMovingPeople.get("is_down_left_search_key_pref").toString() + ", ";
            listDirection.add("lower-left-corner");
            searchFilterPeopleItems.add("Down-Left");
        }

        if (checkUpLeft) {
            movingDirection += outputMapMovingPeople.get("is_up_left_search_key_pref").toString() + ", ";
            listDirection.add("upper-left-corner");
            searchFilterPeopleItems.add("Up-Left");
        }

        if (checkLeft) {
            movingDirection += outputMapMovingPeople.get("is_left_search_key_pref").toString() + ", ";
            listDirection.add("middle-left");
            searchFilterPeopleItems.add("Left");
        }

        // With no direction set, setDirection is not called, so a fresh model keeps whatever
        // direction it starts with.
        if (listDirection.size() > 0) {
            thumbnailSearchModel.getSectionPeopleModel().setDirection(listDirection);
        }
    }

    /**
     * Vehicle counterpart of saveMovingPeople with the same API values and order, but its own
     * keys, the outputMapMovingVehicle label map and the vehicle tag list. The up-right key is
     * spelled is_up_vehicle_right_search_key_pref, and the cross-click handler uses that same
     * spelling.
     */
    private void saveMovingVehicle() {
        boolean checkUp = (boolean) SharedPrefsHelper.get(getContext(), "is_up_vehicle_search_key_pref", false);
        boolean checkUpRight = (boolean) SharedPrefsHelper.get(getContext(), "is_up_vehicle_right_search_key_pref", false);
        boolean checkRight = (boolean) SharedPrefsHelper.get(getContext(), "is_right_vehicle_search_key_pref", false);
        boolean checkDownRight = (boolean) SharedPrefsHelper.get(getContext(), "is_down_right_vehicle_search_key_pref", false);
        boolean checkDown = (boolean) SharedPrefsHelper.get(getContext(), "is_down_vehicle_search_key_pref", false);
        boolean checkDownLeft = (boolean) SharedPrefsHelper.get(getContext(), "is_down_left_vehicle_search_key_pref", false);
        boolean checkUpLeft = (boolean) SharedPrefsHelper.get(getContext(), "is_up_left_vehicle_search_key_pref", false);
        boolean checkLeft = (boolean) SharedPrefsHelper.get(getContext(), "is_left_vehicle_search_key_pref", false);

        List<String> listDirection = new ArrayList<>();
        String movingDirection = "";

        if (checkUp) {
            movingDirection += outputMapMovingVehicle.get("is_up_vehicle_search_key_pref").toString() + ", ";
            listDirection.add("top-middle");
            searchFilterVehicleItems.add("Up");
        }

        if (checkUpRight) {
            movingDirection += outputMapMovingVehicle.get("is_up_vehicle_right_search_key_pref").toString() + ", ";
            listDirection.add("upper-right-corner");
            searchFilterVehicleItems.add("Up-Right");
        }

        if (checkRight) {
            movingDirection += outputMapMovingVehicle.get("is_right_vehicle_search_key_pref").toString() + ", ";
            listDirection.add("middle-right");
            searchFilterVehicleItems.add("Right");
        }

        if (checkDownRight) {
            movingDirection += outputMapMovingVehicle.get("is_down_right_vehicle_search_key_pref").toString() + ", ";
            listDirection.add("lower-right-corner");
            searchFilterVehicleItems.add("Down-Right");
        }

        if (checkDown) {
            movingDirection += outputMapMovingVehicle.get("is_down_vehicle_search_key_pref").toString() + ", ";
            listDirection.add("bottom-middle");
            searchFilterVehicleItems.add("Down");
        }

        if (checkDownLeft) {
            movingDirection += outputMapMovingVehicle.get("is_down_left_vehicle_search_key_pref").toString() + ", ";
            listDirection.add("lower-left-corner");
            searchFilterVehicleItems.add("Down-Left");
        }

        if (checkUpLeft) {
            movingDirection += outputMapMovingVehicle.get("is_up_left_vehicle_search_key_pref").toString() + ", ";
            listDirection.add("upper-left-corner");
            searchFilterVehicleItems.add("Up-Left");
        }

        if (checkLeft) {
            movingDirection += outputMapMovingVehicle.get("is_left_vehicle_search_key_pref").toString() + ", ";
            listDirection.add("middle-left");
            searchFilterVehicleItems.add("Left");
        }

        // Only a non-empty list is set on the vehicle section.
        if (listDirection.size() > 0) {
            thumbnailSearchModel.getSectionVehicleModel().setDirection(listDirection);
        }
    }

    private void saveMovingDirectionData() {
        // Applies the shared moving direction filter to both people and vehicle sections
        boolean checkUp = (boolean) SharedPrefsHelper.get(getContext(), "is_up_search_key_pref", false);
        boolean checkUpRight = (boolean) SharedPrefsHelper.get(getContext(), "is_up_right_search_key_pref", false);
        boolean checkRight = (boolean) SharedPrefsHelper.get(getContext(), "is_right_search_key_pref", false);
        boolean checkDownRight = (boolean) SharedPrefsHelper.get(getContext(), "is_down_right_search_key_pref", false);
        boolean checkDown = (boolean) SharedPrefsHelper.get(getContext(), "is_down_search_key_pref", false);
        boolean checkDownLeft = (boolean) SharedPrefsHelper.get(getContext(), "is_down_left_search_key_pref", false);
        boolean checkUpLeft = (boolean) SharedPrefsHelper.get(getContext(), "is_up_left_search_key_pref", false);
        boolean checkLeft = (boolean) SharedPrefsHelper.get(getContext(), "is_left_search_key_pref", false);

        // One list object is set on both sections, so both see the same entries; unlike
        // saveMovingPeople, no tags are added.
        List<String> listDirection = new ArrayList<>();
        String movingDirection = "";

        if (checkUp) {
            movingDirection += outputMapMoving.get("is_up_search_key_pref").toString() + ", ";
            listDirection.add("top-middle");
        }

        if (checkUpRight) {
            movingDirection += outputMapMoving.get("is_up_right_search_key_pref").toString() + ", ";
            listDirection.add("upper-right-corner");
        }

        if (checkRight) {
            movingDirection += outputMapMoving.get("is_right_search_key_pref").toString() + ", ";
            listDirection.add("middle-right");
        }

        if (checkDownRight) {
            movingDirection += outputMapMoving.get("is_down_right_search_key_pref").toString() + ", ";
            listDirection.add("lower-right-corner");
        }

        if (checkDown) {
            movingDirection += outputMapMoving.get("is_down_search_key_pref").toString() + ", ";
            listDirection.add("bottom-middle");
        }

        if (checkDownLeft) {
            movingDirection += outputMapMoving.get("is_down_left_search_key_pref").toString() + ", ";
            listDirection.add("lower-left-corner");
        }

        if (checkUpLeft) {
            movingDirection += outputMapMoving.get("is_up_left_search_key_pref").toString() + ", ";
            listDirection.add("upper-left-corner");
        }

        if (checkLeft) {
            movingDirection += outputMapMoving.get("is_left_search_key_pref").toString() + ", ";
            listDirection.add("middle-left");
        }

        if (listDirection.size() > 0) {
            thumbnailSearchModel.getSectionPeopleModel().setDirection(listDirection);
            thumbnailSearchModel.getSectionVehicleModel().setDirection(listDirection);
        }
    }

    /**
     * Maps each checked vehicle type to its API value and tag: sedan/Sedan, van/Van, suv/SUV,
     * truck/Truck (key truck1), bus/Bus, pickup/Pickup Truck, two-wheels/Two-Wheel. Example: van
     * and bus checked give van, bus with tags Van, Bus.
     */
    private void saveVehicleType() {
        boolean checkSedan = (boolean) SharedPrefsHelper.get(getContext(), "is_vehicle_sedan_search_key_pref", false);
        boolean checkVan = (boolean) SharedPrefsHelper.get(getContext(), "is_vehicle_van_search_key_pref", false);
        boolean checkSUV = (boolean) SharedPrefsHelper.get(getContext(), "is_vehicle_suv_search_key_pref", false);
        boolean checkTruck = (boolean) SharedPrefsHelper.get(getContext(), "is_vehicle_truck1_search_key_pref", false);
        boolean checkBus = (boolean) SharedPrefsHelper.get(getContext(), "is_vehicle_bus_search_key_pref", false);
        boolean checkPickup = (boolean) SharedPrefsHelper.get(getContext(), "is_vehicle_pickup_search_key_pref", false);
        boolean checkTwoWheels = (boolean) SharedPrefsHelper.get(getContext(), "is_vehicle_twowheels_search_key_pref", false);

        List<String> listVehicleType = new ArrayList<>();
        String vehicleType = "Type: ";

        if (checkSedan) {
            vehicleType += outputMapVehicle.get("is_vehicle_sedan_search_key_pref").toString() + ", ";
            listVehicleType.add("sedan");
            searchFilterVehicleItems.add("Sedan");
        }
        if (checkVan) {
            vehicleType += outputMapVehicle.get("is_vehicle_van_search_key_pref").toString() + ", ";
            listVehicleType.add("van");
            searchFilterVehicleItems.add("Van");
        }
        if (checkSUV) {
            vehicleType += outputMapVehicle.get("is_vehicle_suv_search_key_pref").toString() + ", ";
            listVehicleType.add("suv");
            searchFilterVehicleItems.add("SUV");
        }
        if (checkTruck) {
            vehicleType += outputMapVehicle.get("is_vehicle_truck1_search_key_pref").toString() + ", ";
            listVehicleType.add("truck");
            searchFilterVehicleItems.add("Truck");
        }
        if (checkBus) {
            vehicleType += outputMapVehicle.get("is_vehicle_bus_search_key_pref").toString() + ", ";
            listVehicleType.add("bus");
            searchFilterVehicleItems.add("Bus");
        }
        if (checkPickup) {
            vehicleType += outputMapVehicle.get("is_vehicle_pickup_search_key_pref").toString() + ", ";
            listVehicleType.add("pickup");
            searchFilterVehicleItems.add("Pickup Truck");
        }
        if (checkTwoWheels) {
            vehicleType += outputMapVehicle.get("is_vehicle_twowheels_search_key_pref").toString() + ", ";
            listVehicleType.add("two-wheels");
            searchFilterVehicleItems.add("Two-Wheel");
        }

        // With nothing checked setVehicleType is not called, so the vehicle section keeps its
        // starting value.
        if (!listVehicleType.isEmpty()) {
            thumbnailSearchModel.getSectionVehicleModel().setVehicleType(listVehicleType);
        }
    }

    /**
     * Ten vehicle colors, each mapped to a lowercase API value and a capitalized tag; unlike the
     * top and bottom colors there is no orange.
     */
    private void saveVehicleColor() {
        boolean checkBlack = (boolean) SharedPrefsHelper.get(getContext(), "is_vehicle_black_search_key_pref", false);
        boolean checkGray = (boolean) SharedPrefsHelper.get(getContext(), "is_vehicle_gray_search_key_pref", false);
        boolean checkWhite = (boolean) SharedPrefsHelper.get(getContext(), "is_vehicle_white_search_key_pref", false);
        boolean checkBrown = (boolean) SharedPrefsHelper.get(getContext(), "is_vehicle_brown_search_key_pref", false);
        boolean checkYellow = (boolean) SharedPrefsHelper.get(getContext(), "is_vehicle_yellow_search_key_pref", false);
        boolean checkGreen = (boolean) SharedPrefsHelper.get(getContext(), "is_vehicle_green_search_key_pref", false);
        boolean checkBlue = (boolean) SharedPrefsHelper.get(getContext(), "is_vehicle_blue_search_key_pref", false);
        boolean checkPink = (boolean) SharedPrefsHelper.get(getContext(), "is_vehicle_pink_search_key_pref", false);
        boolean checkPurple = (boolean) SharedPrefsHelper.get(getContext(), "is_vehicle_purple_search_key_pref", false);
        boolean checkRed = (boolean) SharedPrefsHelper.get(getContext(), "is_vehicle_red_search_key_pref", false);

        List<String> listVehicleColor = new ArrayList<>();
        String vehicleColor = "Color: ";

        if (checkBlack) {
            vehicleColor += outputMapVehicle.get("is_vehicle_black_search_key_pref").toString() + ", ";
            listVehicleColor.add("black");
            searchFilterVehicleItems.add("Black");
        }
        if (checkGray) {
            vehicleColor += outputMapVehicle.get("is_vehicle_gray_search_key_pref").toString() + ", ";
            listVehicleColor.add("gray");
            searchFilterVehicleItems.add("Gray");
        }
        if (checkWhite) {
            vehicleColor += outputMapVehicle.get("is_vehicle_white_search_key_pref").toString() + ", ";
            listVehicleColor.add("white");
            searchFilterVehicleItems.add("White");
        }
        if (checkBrown) {
            vehicleColor += outputMapVehicle.get("is_vehicle_brown_search_key_pref").toString() + ", ";
            listVehicleColor.add("brown");
            searchFilterVehicleItems.add("Brown");
        }
        if (checkYellow) {
            vehicleColor += outputMapVehicle.get("is_vehicle_yellow_search_key_pref").toString() + ", ";
            listVehicleColor.add("yellow");
            searchFilterVehicleItems.add("Yellow");
        }
        if (checkGreen) {
            vehicleColor += outputMapVehicle.get("is_vehicle_green_search_key_pref").toString() + ", ";
            listVehicleColor.add("green");
            searchFilterVehicleItems.add("Green");
        }
        if (checkBlue) {
            vehicleColor += outputMapVehicle.get("is_vehicle_blue_search_key_pref").toString() + ", ";
            listVehicleColor.add("blue");
            searchFilterVehicleItems.add("Blue");
        }
        if (checkPink) {
            vehicleColor += outputMapVehicle.get("is_vehicle_pink_search_key_pref").toString() + ", ";
            listVehicleColor.add("pink");
            searchFilterVehicleItems.add("Pink");
        }
        if (checkPurple) {
            vehicleColor += outputMapVehicle.get("is_vehicle_purple_search_key_pref").toString() + ", ";
            listVehicleColor.add("purple");
            searchFilterVehicleItems.add("Purple");
        }
        if (checkRed) {
            vehicleColor += outputMapVehicle.get("is_vehicle_red_search_key_pref").toString() + ", ";
            listVehicleColor.add("red");
            searchFilterVehicleItems.add("Red");
        }

        // Only a non-empty color list is set on the vehicle section.
        if (!listVehicleColor.isEmpty()) {
            thumbnailSearchModel.getSectionVehicleModel().setVehicleColor(listVehicleColor);
        }
    }

    /**
     * A single switch: when set, the vehicle section's dayNight becomes color and the tag Color
     * image only is added; when clear, nothing is written.
     */
    private void saveVehicleDayNight() {
        boolean checkColorImage = (boolean) SharedPrefsHelper.get(getContext(), "is_vehicle_color_image_search_key_pref", false);

        if (checkColorImage) {
            thumbnailSearchModel.getSectionVehicleModel().setDayNight("color");

            searchFilterVehicleItems.add("Color image only");
        }
    }

    /**
     * Label map for people attributes, read from map_people in people_shared with the same
     * empty-map and logging behaviour as the other load methods; the save methods from gender
     * through mask look up their labels here.
     */
    private Map<String, Object> loadPeopleData() {
        Map<String, Object> output = new HashMap<>();
        SharedPreferences shared = getContext().getSharedPreferences("people_shared", Context.MODE_PRIVATE);
        if (shared != null) {
            try {
                String jsonString = shared.getString("map_people", (new JSONObject()).toString());
                JSONObject jsonObject = new JSONObject(jsonString);

                Iterator<String> keysItr = jsonObject.keys();
                while (keysItr.hasNext()) {
                    String key = keysItr.next();
                    Object value = jsonObject.get(key);
                    output.put(key, value);
                }
            } catch (Exception e) {
                LogUtils.d("Exception: " + e.getMessage());
            }
        }
        return output;
    }

    /**
     * Label map for vehicle type and color, read from map_vehicle in vehicle_shared.
     */
    private Map<String, Object> loadVehicleData() {
        Map<String, Object> output = new HashMap<>();
        SharedPreferences shared = getContext().getSharedPreferences("vehicle_shared", Context.MODE_PRIVATE);
        if (shared != null) {
            try {
                String jsonString = shared.getString("map_vehicle", (new JSONObject()).toString());
                JSONObject jsonObject = new JSONObject(jsonString);

                Iterator<String> keysItr = jsonObject.keys();
                while (keysItr.hasNext()) {
                    String key = keysItr.next();
                    Object value = jsonObject.get(key);
                    output.put(key, value);
                }
            } catch (Exception e) {
                LogUtils.d("Exception: " + e.getMessage());
            }
        }
        return output;
    }

    /**
     * Label map read from map_moving in moving_shared; saveMovingDirectionData is the only reader.
     */
    private Map<String, Object> loadMovingData() {
        Map<String, Object> output = new HashMap<>();
        SharedPreferences shared = getContext().getSharedPreferences("moving_shared", Context.MODE_PRIVATE);
        if (shared != null) {
            try {
                String jsonString = shared.getString("map_moving", (new JSONObject()).toString());
                JSONObject jsonObject = new JSONObject(jsonString);

                Iterator<String> keysItr = jsonObject.keys();
                while (keysItr.hasNext()) {
                    String key = keysItr.next();
                    Object value = jsonObject.get(key);
                    output.put(key, value);
                }
            } catch (Exception e) {
                LogUtils.d("Exception: " + e.getMessage());
            }
        }
        return output;
    }

    /**
     * Hair types map to long-hair, short-hair and hat, tagged Long-Hair, Short-Hair and Hat-Hair;
     * all three may be set together.
     */
    private void saveHairTypeData() {
        boolean checkLongHair = (boolean) SharedPrefsHelper.get(getContext(), "is_hair_long_search_key_pref", false);
        boolean checkShortHair = (boolean) SharedPrefsHelper.get(getContext(), "is_hair_short_search_key_pref", false);
        boolean checkHat = (boolean) SharedPrefsHelper.get(getContext(), "is_hair_hat_search_key_pref", false);

        List<String> listHairType = new ArrayList<>();
        String hairType = "Hair: ";

        if (checkLongHair) {
            // String concatenation renders a missing map entry as the text null instead of
            // failing, so a label absent from the people map does not stop the method.
            hairType += outputMapPeople.get("is_hair_long_search_key_pref") + ", ";
            listHairType.add("long-hair");
            searchFilterPeopleItems.add("Long-Hair");
        }
        if (checkShortHair) {
            hairType += outputMapPeople.get("is_hair_short_search_key_pref") + ", ";
            listHairType.add("short-hair");
            searchFilterPeopleItems.add("Short-Hair");
        }
        if (checkHat) {
            hairType += outputMapPeople.get("is_hair_hat_search_key_pref") + ", ";
            listHairType.add("hat");
            searchFilterPeopleItems.add("Hat-Hair");
        }

        if (!listHairType.isEmpty()) {
            thumbnailSearchModel.getSectionPeopleModel().setHairStyle(listHairType);
        }
    }

    /**
     * Gender choices are male and female; both can be set at once, giving male, female with tags
     * Male, Female.
     */
    private void saveGenderData() {
        boolean checkMale = (boolean) SharedPrefsHelper.get(getContext(), "is_male_search_key_pref", false);
        boolean checkFemale = (boolean) SharedPrefsHelper.get(getContext(), "is_female_search_key_pref", false);

        List<String> listGender = new ArrayList<>();
        String gender = "Gender: ";

        if (checkMale) {
            gender += outputMapPeople.get("is_male_search_key_pref") + ", ";
            listGender.add("male");
            searchFilterPeopleItems.add("Male");
        }
        if (checkFemale) {
            gender += outputMapPeople.get("is_female_search_key_pref") + ", ";
            listGender.add("female");
            searchFilterPeopleItems.add("Female");
        }
        if (!listGender.isEmpty()) {
            thumbnailSearchModel.getSectionPeopleModel().setGender(listGender);
        }
    }

    /**
     * Age bands: oldest maps to 0-10 (Child), medium_old to 11-20 (Young Adult), high_old to 21-60
     * (Adult), highest_old to 61+ (Senior). Example: medium_old and highest_old set give 11-20,
     * 61+ with tags Young Adult, Senior.
     */
    private void saveAgeData() {
        boolean checkOldest = (boolean) SharedPrefsHelper.get(getContext(), "is_oldest_search_key_pref", false);
        boolean checkMediumOld = (boolean) SharedPrefsHelper.get(getContext(), "is_medium_old_search_key_pref", false);
        boolean checkHighOld = (boolean) SharedPrefsHelper.get(getContext(), "is_high_old_search_key_pref", false);
        boolean checkHighestOld = (boolean) SharedPrefsHelper.get(getContext(), "is_highest_old_search_key_pref", false);

        List<String> listAge = new ArrayList<>();
        String age = "Age: ";

        if (checkOldest) {
            age += outputMapPeople.get("is_oldest_search_key_pref") + ", ";
            listAge.add("0-10");
            searchFilterPeopleItems.add("Child");
        }
        if (checkMediumOld) {
            age += outputMapPeople.get("is_medium_old_search_key_pref") + ", ";
            listAge.add("11-20");
            searchFilterPeopleItems.add("Young Adult");
        }
        if (checkHighOld) {
            age += outputMapPeople.get("is_high_old_search_key_pref") + ", ";
            listAge.add("21-60");
            searchFilterPeopleItems.add("Adult");
        }
        if (checkHighestOld) {
            age += outputMapPeople.get("is_highest_old_search_key_pref") + ", ";
            listAge.add("61+");
            searchFilterPeopleItems.add("Senior");
        }

        if (!listAge.isEmpty()) {
            thumbnailSearchModel.getSectionPeopleModel().setAge(listAge);
        }
    }

    /**
     * Hair colors black, gray, white, brown and gold, each tagged with its capitalized name and
     * -Hair.
     */
    private void saveHairColorData() {
        boolean checkBlack = (boolean) SharedPrefsHelper.get(getContext(), "is_hair_black_search_key_pref", false);
        boolean checkGray = (boolean) SharedPrefsHelper.get(getContext(), "is_hair_gray_search_key_pref", false);
        boolean checkWhite = (boolean) SharedPrefsHelper.get(getContext(), "is_hair_white_search_key_pref", false);
        boolean checkBrown = (boolean) SharedPrefsHelper.get(getContext(), "is_hair_brown_search_key_pref", false);
        boolean checkGold = (boolean) SharedPrefsHelper.get(getContext(), "is_hair_gold_search_key_pref", false);

        List<String> listHairColor = new ArrayList<>();
        String hairColor = "Hair color: ";

        if (checkBlack) {
            hairColor += outputMapPeople.get("is_hair_black_search_key_pref") + ", ";
            listHairColor.add("black");
            searchFilterPeopleItems.add("Black-Hair");
        }
        if (checkGray) {
            hairColor += outputMapPeople.get("is_hair_gray_search_key_pref") + ", ";
            listHairColor.add("gray");
            searchFilterPeopleItems.add("Gray-Hair");
        }
        if (checkWhite) {
            hairColor += outputMapPeople.get("is_hair_white_search_key_pref") + ", ";
            listHairColor.add("white");
            searchFilterPeopleItems.add("White-Hair");
        }
        if (checkBrown) {
            hairColor += outputMapPeople.get("is_hair_brown_search_key_pref") + ", ";
            listHairColor.add("brown");
            searchFilterPeopleItems.add("Brown-Hair");
        }
        if (checkGold) {
            hairColor += outputMapPeople.get("is_hair_gold_search_key_pref") + ", ";
            listHairColor.add("gold");
            searchFilterPeopleItems.add("Gold-Hair");
        }

        if (!listHairColor.isEmpty()) {
            thumbnailSearchModel.getSectionPeopleModel().setHairColor(listHairColor);
        }
    }

    /**
     * Tops map long to long-sleeves and short to short-sleeves. Long is checked first, so Long-Top
     * comes before Short-Top in the tags.
     */
    private void saveTopsTypeData() {
        boolean checkLongTops = (boolean) SharedPrefsHelper.get(getContext(), "is_top_long_search_key_pref", false);
        boolean checkShortTops = (boolean) SharedPrefsHelper.get(getContext(), "is_top_short_search_key_pref", false);

        List<String> listTopsType = new ArrayList<>();
        String topsType = "Tops: ";

        if (checkLongTops) {
            topsType += outputMapPeople.get("is_top_long_search_key_pref") + ", ";
            listTopsType.add("long-sleeves");
            searchFilterPeopleItems.add("Long-Top");
        }
        if (checkShortTops) {
            topsType += outputMapPeople.get("is_top_short_search_key_pref") + ", ";
            listTopsType.add("short-sleeves");
            searchFilterPeopleItems.add("Short-Top");
        }
        if (!listTopsType.isEmpty()) {
            thumbnailSearchModel.getSectionPeopleModel().setUpperGarment(listTopsType);
        }
    }

    /**
     * Eleven top colors; each adds its lowercase name to listTopsColor and a Color-Top tag, for
     * example orange gives orange and Orange-Top.
     */
    private void saveTopsColorData() {
        boolean checkBlack = (boolean) SharedPrefsHelper.get(getContext(), "is_top_black_search_key_pref", false);
        boolean checkGray = (boolean) SharedPrefsHelper.get(getContext(), "is_top_gray_search_key_pref", false);
        boolean checkWhite = (boolean) SharedPrefsHelper.get(getContext(), "is_top_white_search_key_pref", false);
        boolean checkBrown = (boolean) SharedPrefsHelper.get(getContext(), "is_top_brown_search_key_pref", false);
        boolean checkOrange = (boolean) SharedPrefsHelper.get(getContext(), "is_top_orange_search_key_pref", false);
        boolean checkYellow = (boolean) SharedPrefsHelper.get(getContext(), "is_top_yellow_search_key_pref", false);
        boolean checkGreen = (boolean) SharedPrefsHelper.get(getContext(), "is_top_green_search_key_pref", false);
        boolean checkBlue = (boolean) SharedPrefsHelper.get(getContext(), "is_top_blue_search_key_pref", false);
        boolean checkPink = (boolean) SharedPrefsHelper.get(getContext(), "is_top_pink_search_key_pref", false);
        boolean checkPurple = (boolean) SharedPrefsHelper.get(getContext(), "is_top_purple_search_key_pref", false);
        boolean checkRed = (boolean) SharedPrefsHelper.get(getContext(), "is_top_red_search_key_pref", false);

        List<String> listTopsColor = new ArrayList<>();
        String topsColor = "Tops color: ";

        if (checkBlack) {
            topsColor += outputMapPeople.get("is_top_black_search_key_pref") + ", ";
            listTopsColor.add("black");
            searchFilterPeopleItems.add("Black-Top");
        }
        if (checkGray) {
            topsColor += outputMapPeople.get("is_top_gray_search_key_pref") + ", ";
            listTopsColor.add("gray");
            searchFilterPeopleItems.add("Gray-Top");
        }
        if (checkWhite) {
            topsColor += outputMapPeople.get("is_top_white_search_key_pref") + ", ";
            listTopsColor.add("white");
            searchFilterPeopleItems.add("White-Top");
        }
        if (checkBrown) {
            topsColor += outputMapPeople.get("is_top_brown_search_key_pref") + ", ";
            listTopsColor.add("brown");
            searchFilterPeopleItems.add("Brown-Top");
        }
        if (checkOrange) {
            topsColor += outputMapPeople.get("is_top_orange_search_key_pref") + ", ";
            listTopsColor.add("orange");
            searchFilterPeopleItems.add("Orange-Top");
        }
        if (checkYellow) {
            topsColor += outputMapPeople.get("is_top_yellow_search_key_pref") + ", ";
            listTopsColor.add("yellow");
            searchFilterPeopleItems.add("Yellow-Top");
        }
        if (checkGreen) {
            topsColor += outputMapPeople.get("is_top_green_search_key_pref") + ", ";
            listTopsColor.add("green");
            searchFilterPeopleItems.add("Green-Top");
        }
        if (checkBlue) {
            topsColor += outputMapPeople.get("is_top_blue_search_key_pref") + ", ";
            listTopsColor.add("blue");
            searchFilterPeopleItems.add("Blue-Top");
        }
        if (checkPink) {
            topsColor += outputMapPeople.get("is_top_pink_search_key_pref") + ", ";
            listTopsColor.add("pink");
            searchFilterPeopleItems.add("Pink-Top");
        }
        if (checkPurple) {
            topsColor += outputMapPeople.get("is_top_purple_search_key_pref") + ", ";
            listTopsColor.add("purple");
            searchFilterPeopleItems.add("Purple-Top");
        }
        if (checkRed) {
            topsColor += outputMapPeople.get("is_top_red_search_key_pref") + ", ";
            listTopsColor.add("red");
            searchFilterPeopleItems.add("Red-Top");
        }

        if (!listTopsColor.isEmpty()) {
            thumbnailSearchModel.getSectionPeopleModel().setUpperColor(listTopsColor);
        }
    }

    /**
     * Bottoms map long and short to plain long and short, unlike the -sleeves values used for
     * tops.
     */
    private void saveBottomsType() {
        boolean checkLongBottom = (boolean) SharedPrefsHelper.get(getContext(), "is_bottom_long_search_key_pref", false);
        boolean checkShortBottom = (boolean) SharedPrefsHelper.get(getContext(), "is_bottom_short_search_key_pref", false);

        List<String> listBottom = new ArrayList<>();
        String bottom = "Bottoms: ";

        if (checkLongBottom) {
            bottom += outputMapPeople.get("is_bottom_long_search_key_pref") + ", ";
            listBottom.add("long");
            searchFilterPeopleItems.add("Long-Bottom");
        }
        if (checkShortBottom) {
            bottom += outputMapPeople.get("is_bottom_short_search_key_pref") + ", ";
            listBottom.add("short");
            searchFilterPeopleItems.add("Short-Bottom");
        }

        if (!listBottom.isEmpty()) {
            thumbnailSearchModel.getSectionPeopleModel().setLowerGarment(listBottom);
        }
    }

    /**
     * The same eleven colors as the tops, written to lowerColor with -Bottom tags.
     */
    private void saveBottomsColor() {
        boolean checkBlack = (boolean) SharedPrefsHelper.get(getContext(), "is_bottom_black_search_key_pref", false);
        boolean checkGray = (boolean) SharedPrefsHelper.get(getContext(), "is_bottom_gray_search_key_pref", false);
        boolean checkWhite = (boolean) SharedPrefsHelper.get(getContext(), "is_bottom_white_search_key_pref", false);
        boolean checkBrown = (boolean) SharedPrefsHelper.get(getContext(), "is_bottom_brown_search_key_pref", false);
        boolean checkOrange = (boolean) SharedPrefsHelper.get(getContext(), "is_bottom_orange_search_key_pref", false);
        boolean checkYellow = (boolean) SharedPrefsHelper.get(getContext(), "is_bottom_yellow_search_key_pref", false);
        boolean checkGreen = (boolean) SharedPrefsHelper.get(getContext(), "is_bottom_green_search_key_pref", false);
        boolean checkBlue = (boolean) SharedPrefsHelper.get(getContext(), "is_bottom_blue_search_key_pref", false);
        boolean checkPink = (boolean) SharedPrefsHelper.get(getContext(), "is_bottom_pink_search_key_pref", false);
        boolean checkPurple = (boolean) SharedPrefsHelper.get(getContext(), "is_bottom_purple_search_key_pref", false);
        boolean checkRed = (boolean) SharedPrefsHelper.get(getContext(), "is_bottom_red_search_key_pref", false);

        List<String> listBottomColor = new ArrayList<>();
        String bottomColor = "Bottoms color: ";

        if (checkBlack) {
            bottomColor += outputMapPeople.get("is_bottom_black_search_key_pref") + ", ";
            listBottomColor.add("black");
            searchFilterPeopleItems.add("Black-Bottom");
        }
        if (checkGray) {
            bottomColor += outputMapPeople.get("is_bottom_gray_search_key_pref") + ", ";
            listBottomColor.add("gray");
            searchFilterPeopleItems.add("Gray-Bottom");
        }
        if (checkWhite) {
            bottomColor += outputMapPeople.get("is_bottom_white_search_key_pref") + ", ";
            listBottomColor.add("white");
            searchFilterPeopleItems.add("White-Bottom");
        }
        if (checkBrown) {
            bottomColor += outputMapPeople.get("is_bottom_brown_search_key_pref") + ", ";
            listBottomColor.add("brown");
            searchFilterPeopleItems.add("Brown-Bottom");
        }
        if (checkOrange) {
            bottomColor += outputMapPeople.get("is_bottom_orange_search_key_pref") + ", ";
            listBottomColor.add("orange");
            searchFilterPeopleItems.add("Orange-Bottom");
        }
        if (checkYellow) {
            bottomColor += outputMapPeople.get("is_bottom_yellow_search_key_pref") + ", ";
            listBottomColor.add("yellow");
            searchFilterPeopleItems.add("Yellow-Bottom");
        }
        if (checkGreen) {
            bottomColor += outputMapPeople.get("is_bottom_green_search_key_pref") + ", ";
            listBottomColor.add("green");
            searchFilterPeopleItems.add("Green-Bottom");
        }
        if (checkBlue) {
            bottomColor += outputMapPeople.get("is_bottom_blue_search_key_pref") + ", ";
            listBottomColor.add("blue");
            searchFilterPeopleItems.add("Blue-Bottom");
        }
        if (checkPink) {
            bottomColor += outputMapPeople.get("is_bottom_pink_search_key_pref") + ", ";
            listBottomColor.add("pink");
            searchFilterPeopleItems.add("Pink-Bottom");
        }
        if (checkPurple) {
            bottomColor += outputMapPeople.get("is_bottom_purple_search_key_pref") + ", ";
            listBottomColor.add("purple");
            searchFilterPeopleItems.add("Purple-Bottom");
        }
        if (checkRed) {
            bottomColor += outputMapPeople.get("is_bottom_red_search_key_pref") + ", ";
            listBottomColor.add("red");
            searchFilterPeopleItems.add("Red-Bottom");
        }

        if (!listBottomColor.isEmpty()) {
            thumbnailSearchModel.getSectionPeopleModel().setLowerColor(listBottomColor);
        }
    }

    /**
     * Sunglasses maps to yes and no sunglasses to none; both set give yes, none. The first key is
     * spelled is_sungglass_search_key_pref, matching the cross-click handler.
     */
    private void saveGlassesData() {
        boolean checkSunglassesGlass = (boolean) SharedPrefsHelper.get(getContext(), "is_sungglass_search_key_pref", false);
        boolean checkNoSunglasses = (boolean) SharedPrefsHelper.get(getContext(), "is_noglass_search_key_pref", false);

        List<String> listSunglasses = new ArrayList<>();
        String sunglasses = "Glasses: ";

        if (checkSunglassesGlass) {
            sunglasses += outputMapPeople.get("is_sungglass_search_key_pref") + ", ";
            listSunglasses.add("yes");
            searchFilterPeopleItems.add("Sunglasses");
        }
        if (checkNoSunglasses) {
            sunglasses += outputMapPeople.get("is_noglass_search_key_pref") + ", ";
            listSunglasses.add("none");
            searchFilterPeopleItems.add("No Sunglasses");
        }

        if (!listSunglasses.isEmpty()) {
            thumbnailSearchModel.getSectionPeopleModel().setSunglasses(listSunglasses);
        }
    }

    /**
     * Beard choices use the same yes and none values as sunglasses.
     */
    private void saveBeardData() {
        boolean checkBeard = (boolean) SharedPrefsHelper.get(getContext(), "is_beard_search_key_pref", false);
        boolean checkNoBeard = (boolean) SharedPrefsHelper.get(getContext(), "is_nobeard_search_key_pref", false);

        List<String> listBeard = new ArrayList<>();
        String beard = "Beard: ";

        if (checkBeard) {
            beard += outputMapPeople.get("is_beard_search_key_pref") + ", ";
            listBeard.add("yes");
            searchFilterPeopleItems.add("Beard");
        }
        if (checkNoBeard) {
            beard += outputMapPeople.get("is_nobeard_search_key_pref") + ", ";
            listBeard.add("none");
            searchFilterPeopleItems.add("No Beard");
        }

        if (!listBeard.isEmpty()) {
            thumbnailSearchModel.getSectionPeopleModel().setBeard(listBeard);
        }
    }

    /**
     * Mask choices go to faceMask with the same yes and none values.
     */
    private void saveMaskData() {
        boolean checkMask = (boolean) SharedPrefsHelper.get(getContext(), "is_mask_search_key_pref", false);
        boolean checkNoMask = (boolean) SharedPrefsHelper.get(getContext(), "is_nomask_search_key_pref", false);

        List<String> listMask = new ArrayList<>();
        String mask = "Mask: ";

        if (checkMask) {
            mask += outputMapPeople.get("is_mask_search_key_pref") + ", ";
            listMask.add("yes");
            searchFilterPeopleItems.add("Mask");
        }
        if (checkNoMask) {
            mask += outputMapPeople.get("is_nomask_search_key_pref") + ", ";
            listMask.add("none");
            searchFilterPeopleItems.add("No Mask");
        }

        if (!listMask.isEmpty()) {
            thumbnailSearchModel.getSectionPeopleModel().setFaceMask(listMask);
        }
    }

    /**
     * Only a set preference writes faceRecognition as yes; otherwise the field is left as the new
     * model created it.
     */
    private void saveRecognizableFaceData() {
        boolean checkRecognizableFace = (boolean) SharedPrefsHelper.get(getContext(), "is_recog_face_search_key_pref", false);

        if (checkRecognizableFace) {
            thumbnailSearchModel.getSectionPeopleModel().setFaceRecognition("yes");
            searchFilterPeopleItems.add("Recognizable face only");
        }
    }

    /**
     * People counterpart of saveVehicleDayNight, using is_color_image_search_key_pref and the
     * people section.
     */
    private void saveColorImageData() {
        boolean checkColorImage = (boolean) SharedPrefsHelper.get(getContext(), "is_color_image_search_key_pref", false);

        if (checkColorImage) {
            thumbnailSearchModel.getSectionPeopleModel().setDayNight("color");

            searchFilterPeopleItems.add("Color image only");
        }
    }

    /**
     * The camera or the picker answers here: the captured file (mImagePath) or the picked image's
     * URI becomes the search image.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, including a cancelled camera or picker, stores nothing
        // and leaves mImagePath as it was.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        // A gallery result carries the chosen image as a content URI, kept in its string form. A
        // camera result leaves mImagePath as createImageFile set it, because the camera wrote into
        // that file through EXTRA_OUTPUT.
        if (requestCode == GALLERY_REQUEST_CODE) mImagePath = data.getData().toString();
        // Any other request code returning RESULT_OK also reaches this store with the current
        // mImagePath.
        saveImageSearch();
    }

    /**
     * Stores the last captured file path or picked image URI. It is skipped while neither exists
     * in this fragment instance.
     */
    private void saveImageSearch() {
        // The value is stored under uri_image_search_key_pref, which can therefore hold either a
        // file path or a content URI string.
        if(mImagePath != null) {
            LogUtils.d("mImagePath = " + mImagePath);
            SharedPrefsHelper.put(getContext(), "uri_image_search_key_pref", mImagePath);
        }
    }

    /**
     * The flag is set before the permission check because grantPermissionSucess reads it to choose
     * the source; when storage permission is already granted the flow continues at once.
     */
    public void onLibraryClick() {
        mIsTakeImageFromCamera = false;
        if(isGrantPermissionStorage()) {
            grantPermissionSucess();
        }
    }

    /**
     * Same as onLibraryClick, but selects the camera.
     */
    public void onCameraClick() {
        mIsTakeImageFromCamera = true;
        if(isGrantPermissionStorage()) {
            grantPermissionSucess();
        }
    }

    /**
     * Overrides the BaseFragment callback and branches on mIsTakeImageFromCamera, so it must only
     * run after one of the click methods has set the flag.
     */
    @Override
    protected void grantPermissionSucess() {
        if(mIsTakeImageFromCamera) {
            openCamera();
        } else {
            pickFromGallery();
        }
    }

    /**
     * Capture starts only if some app handles ACTION_IMAGE_CAPTURE and a file could be created; in
     * either failure case nothing is launched and no result arrives.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            File imageFile = createImageFile();
            if (imageFile != null) {
                // The camera app gets a content URI from the FileProvider rather than the raw
                // path, and writes the full image there.
                Uri imageUri = FileProvider.getUriForFile(getContext(), AUTHORITY_FILE_PROVIDER, imageFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, CAMERA_REQUEST_CODE);
            }
        }
    }

    /**
     * Creates an empty JPEG in the app's external pictures directory and records its absolute path
     * in mImagePath; returns null if creation fails.
     */
    private File createImageFile() {
        // getExternalFilesDir returns null when shared storage is unavailable; createTempFile then
        // falls back to the default temporary directory.
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(IMAGE_SEARCH, ".jpg", storageDir);
        } catch (IOException e) {
            LogUtils.d("IOException: " + e.getMessage());
        }

        // mImagePath is set before the camera starts, which is what onActivityResult relies on for
        // a camera result.
        if(image != null) {
            mImagePath = image.getAbsolutePath();
        }

        return image;
    }

    private void pickFromGallery(){
        // ACTION_OPEN_DOCUMENT lets the user pick from document providers; the chosen URI arrives
        // in onActivityResult with GALLERY_REQUEST_CODE.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*"});
        startActivityForResult(intent, GALLERY_REQUEST_CODE);
    }
}
