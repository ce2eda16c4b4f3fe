/*
 * Builds a thumbnail search over a time window and a set of cameras, then hands the query to a
 * shared list view model that a child list fragment displays. A spinner of range modes fills the
 * start and end times, and the calendar buttons let the user pick exact dates and times, which
 * moves the spinner to the custom mode. On search, the window is checked first. An optional saved
 * reference image is then decoded, shrunk, rotated and Base64 encoded on a background task, and
 * stored preferences decide which face, people and vehicle sections and which cameras go into the
 * query. The range list and the result list arrive through LiveData from two activity-scoped view
 * models, and the result count decides whether the toolbar collapses on scroll.
 */
package com.qualevan.viguard.ui.search;

import android.app.DatePickerDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualevan.viguard.MainActivity;
import com.qualevan.viguard.R;
import com.qualevan.viguard.adapter.SearchSpinnerAdapter;
import com.qualevan.viguard.data.SharedPrefsHelper;
import com.qualevan.viguard.data.model.CameraServerId;
import com.qualevan.viguard.data.model.CameraShortInfoModel;
import com.qualevan.viguard.data.model.RangeSearchModel;
import com.qualevan.viguard.data.model.ThumbnailModel;
import com.qualevan.viguard.data.model.ThumbnailSearchModel;
import com.qualevan.viguard.databinding.FragmentSearchBinding;
import com.qualevan.viguard.timepicker.TimePickerDialog;
import com.qualevan.viguard.ui.BaseFragment;
import com.qualevan.viguard.utils.CommonUtils;
import com.qualevan.viguard.utils.DateTimeUtils;
import com.qualevan.viguard.utils.LogUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class SearchFragment extends BaseFragment {

    /**
     * Activity-scoped source of the range options that fill the spinner.
     */
    private SearchViewModel mSearchViewModel;
    /**
     * Spinner positions index into this list. It stays null until the observer in subscribeUI
     * delivers the list.
     */
    private ArrayList<RangeSearchModel> mRangeList;
    private SearchSpinnerAdapter mAdapterSpinner;
    private FragmentSearchBinding mBinding;
    /**
     * Start of the search window in epoch milliseconds. validateTimeSearch requires it to be
     * before mEndDate and no more than one calendar month earlier.
     */
    private long mStartDate;
    /**
     * End of the search window in epoch milliseconds. It is set to "now" by range modes 0 to 2, or
     * by the end-date picker.
     */
    private long mEndDate;
    /**
     * Selected range id, used both as the spinner position and as the switch key in
     * initTimeSearch. Id 3 keeps the times as picked.
     */
    private int mIdRangModeSelected;
    /**
     * Shared through the activity scope with the child list fragment. It receives the built query
     * and holds the results that drive toolbar scrolling.
     */
    private ThumnailListViewModel mThumbnailViewModel;
    private ThumnailListFragment thumnailListFragment;
    private ThumbnailModel mThumbnailModel;
    /**
     * Query sent to the list view model. A saved JSON copy replaces it in getJsonObject when one
     * exists, and searchThumbnail prunes or rebuilds its sections on each search.
     */
    private ThumbnailSearchModel model;

    /**
     * Pixel length that the longer side of a large reference image is scaled to before encoding.
     */
    private final int SIZE_IMAGE_SEARCH = 1280;

    public SearchFragment() {
        // Required empty public constructor

    }

    /**
     * The adapter is created here, before any view exists, so onCreateView can attach it to the
     * spinner straight away.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapterSpinner = new SearchSpinnerAdapter(getContext());
        initSection();
    }

    /**
     * Gives model a non-null default. getJsonObject overwrites it when preferences hold a saved
     * query.
     */
    private void initSection() {
        mThumbnailModel = new ThumbnailModel();
        model = new ThumbnailSearchModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mSearchViewModel = ViewModelProviders.of(getActivity()).get(SearchViewModel.class);
        mThumbnailViewModel = ViewModelProviders.of(getActivity()).get(ThumnailListViewModel.class);
        // Must run before any search in this method, so the saved query replaces the default model
        // first.
        getJsonObject();

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false);
        mBinding.setFragment(this);
        setHasOptionsMenu(true);
        // mRangeList may still be null at this point. The observer in subscribeUI refills the
        // adapter once the view model publishes the list.
        mAdapterSpinner.setRangeList(mRangeList);
        mBinding.filterDaySpinner.setAdapter(mAdapterSpinner);
        // Looked up by id in the child fragment manager. Its callback runs onClickSearch, so the
        // list can ask for a fresh search with the current window and settings.
        thumnailListFragment =
                (ThumnailListFragment) getChildFragmentManager()
                        .findFragmentById(R.id.article_fragment);
        thumnailListFragment.setCallBackFragment(() -> {
            onClickSearch();
        });
        mBinding.filterDaySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Guards against a selection event that fires before the range list has arrived.
                if (mRangeList != null && mRangeList.size() != 0) {
                    RangeSearchModel rangeSearch = mRangeList.get(position);
                    mIdRangModeSelected = rangeSearch.getId();
                    // Recomputes the window for the chosen mode. For id 3 the current times are
                    // kept and only redisplayed.
                    initTimeSearch(mIdRangModeSelected, false);
                    mBinding.setIsEnableSelectDate(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // mIdRangModeSelected lives in a field and survives view recreation, so the earlier mode
        // and window are shown again. On a fresh instance it is 0, which gives the one-day window.
        loadTimeSearch();
        subscribeUI();
        // Keeps the list's button hidden until a search actually runs; searchThumbnail sets it
        // back to true.
        mThumbnailViewModel.setIsClickButtonShow(false);
        // Publishes the range options. The observer registered in subscribeUI receives them and
        // refills the spinner adapter.
        mSearchViewModel.getRangeList(getContext());
        // When the screen is opened from a notification detail, old results are cleared and the
        // flag is reset, so this automatic search runs only once.
        if (mThumbnailViewModel.isStartByDetaiNotification()) {
            mThumbnailViewModel.clearDataList();
            mThumbnailViewModel.setStartByDetaiNotification(false);
            onClickSearch();
        }
        // The toolbar stays fixed until results exist; turnOnOffToolBarScrolling re-enables
        // scrolling when the list fills.
        disableToolBarScrolling();
        return mBinding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MenuInflater inflater1 = getActivity().getMenuInflater();
        inflater1.inflate(R.menu.search_list_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the settings item navigates, but every item returns true, so the event is always
        // consumed here.
        if (item.getItemId() == R.id.setting_item) {
            ((MainActivity) getActivity()).startFragment(R.id.filter_search_setting_fragment);
        }
        return true;
    }

    /**
     * Ignores the requested value and always asks the base class to show the bottom navigation on
     * this screen.
     */
    @Override
    protected void visibleNavBottom(int visible) {
        super.visibleNavBottom(View.VISIBLE);
    }

    /**
     * Called from the layout through setFragment, with isStart choosing which end of the window to
     * edit. A date picker capped at today opens first, then a time picker with seconds. The field,
     * its label and the custom mode change only when both pickers finish, so cancelling either one
     * leaves the window unchanged.
     */
    public void onClickCalendar(boolean isStart) {
        long date = isStart ? mStartDate : mEndDate;
        final Calendar dateInput = Calendar.getInstance();
        dateInput.setTimeInMillis(date);
        // Current moment, used to cap the date picker and, when today is picked, the time picker.
        final Calendar realDate = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                dateInput.set(year, month, dayOfMonth);
                // The previous hour and minute of the edited value become the time picker's
                // starting position.
                final int curHour = dateInput.get(Calendar.HOUR_OF_DAY), curMin = dateInput.get(Calendar.MINUTE);
                TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(
                        new com.qualevan.viguard.timepicker.TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(com.qualevan.viguard.timepicker.TimePickerDialog view, int hourOfDay, int minute, int second) {
                                dateInput.set(Calendar.SECOND, second);
                                dateInput.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                dateInput.set(Calendar.MINUTE, minute);
                                String dateOut = CommonUtils.convertMilisecondToDateString(dateInput.getTimeInMillis(), DateTimeUtils.getSystemDateTimeFormat(getActivity()));
                                if (isStart) {
                                    mStartDate = dateInput.getTimeInMillis();
                                    mBinding.tvEnterStart.setText(dateOut);
                                } else {
                                    mEndDate = dateInput.getTimeInMillis();
                                    mBinding.tvEnterEnd.setText(dateOut);
                                }
                                // If the spinner was on another mode, setSelection triggers
                                // onItemSelected. initTimeSearch with id 3 then keeps the picked
                                // times and redisplays them.
                                mIdRangModeSelected = 3;
                                mBinding.filterDaySpinner.setSelection(mIdRangModeSelected);
                            }
                        }, curHour, curMin, true
                );
                timePickerDialog.enableSeconds(true);
                // When today is chosen, the time is capped at the current hour and minute plus 59
                // seconds. For example, at 14:05 the latest choice is 14:05:59, which keeps the
                // value out of the future.
                if (dateInput.get(Calendar.YEAR) == realDate.get(Calendar.YEAR)
                        & dateInput.get(Calendar.MONTH) == realDate.get(Calendar.MONTH)
                        & dateInput.get(Calendar.DAY_OF_MONTH) == realDate.get(Calendar.DAY_OF_MONTH)) {
                    timePickerDialog.setMaxTime(realDate.get(Calendar.HOUR_OF_DAY), realDate.get(Calendar.MINUTE), 59);
                }
                timePickerDialog.show(getFragmentManager(),
                        "DatePickerDialog");
            }
        }, dateInput.get(Calendar.YEAR), dateInput.get(Calendar.MONTH),
                dateInput.get(Calendar.DAY_OF_MONTH));

        DatePicker datePicker = datePickerDialog.getDatePicker();
        // Stops the user from choosing any date after today.
        datePicker.setMaxDate(realDate.getTimeInMillis());
        datePickerDialog.show();
    }

    private void subscribeUI() {
        // A null value is ignored, so the spinner keeps its options instead of being emptied.
        mSearchViewModel.getRangListMutable().observe(getViewLifecycleOwner(), new Observer<ArrayList<RangeSearchModel>>() {
            @Override
            public void onChanged(ArrayList<RangeSearchModel> arrayList) {
                if (arrayList == null) return;
                mRangeList = arrayList;
                mAdapterSpinner.setRangeList(mRangeList);
            }
        });
        // Every change to the results re-evaluates toolbar scrolling against the new item count.
        mThumbnailViewModel.getItemListMutable().observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                turnOnOffToolBarScrolling();
            }
        });
    }

    /**
     * Moves the spinner to the stored mode and fills both date labels to match it.
     */
    private void loadTimeSearch() {
        mBinding.filterDaySpinner.setSelection(mIdRangModeSelected);
        initTimeSearch(mIdRangModeSelected, true);
    }

    /**
     * Ids 0, 1 and 2 set the end to now and the start one day, one week or one month earlier. Any
     * other id leaves both fields unchanged. Both labels are then redrawn in the system date-time
     * format. For example, mode 2 on 31 March at 10:00 gives a start of 28 or 29 February at
     * 10:00, because Calendar clamps to the last day of the shorter month.
     */
    private void initTimeSearch(int idSelected, boolean isInitValue) {
        final Calendar calendar = Calendar.getInstance();
        switch (idSelected) {
            case 0:
                mEndDate = calendar.getTimeInMillis();
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                mStartDate = calendar.getTimeInMillis();
                break;
            case 1:
                mEndDate = calendar.getTimeInMillis();
                calendar.add(Calendar.WEEK_OF_MONTH, -1);
                mStartDate = calendar.getTimeInMillis();
                break;
            case 2:
                mEndDate = calendar.getTimeInMillis();
                calendar.add(Calendar.MONTH, -1);
                mStartDate = calendar.getTimeInMillis();
                break;
            case 3:
                break;
        }
        mBinding.tvEnterEnd.setText(CommonUtils.convertMilisecondToDateString(mEndDate, DateTimeUtils.getSystemDateTimeFormat(getActivity())));
        mBinding.tvEnterStart.setText(CommonUtils.convertMilisecondToDateString(mStartDate, DateTimeUtils.getSystemDateTimeFormat(getActivity())));
    }

    /**
     * Stops if the window is invalid. With no saved image path it searches at once. Otherwise the
     * image is loaded, resized, rotated and Base64 encoded off the main thread, placed into the
     * face section, and the search then runs back on the main thread.
     */
    public void onClickSearch() {
        if (!validateTimeSearch()) {
            return;
        }

        saveTimeSearch();

        String currentPhotoPath = (String) SharedPrefsHelper.get(getContext(), "uri_image_search_key_pref", "");
        LogUtils.d("currentPhotoPath = " + currentPhotoPath);

        // A missing or blank path means there is no reference image, so no background work is
        // needed.
        if (currentPhotoPath == null || currentPhotoPath.trim().isEmpty()) searchThumbnail();
        else
            new AsyncTask<Void, Void, String>() {

                @Override
                protected String doInBackground(Void... voids) {
                    // do below work on a background thread
                    Bitmap bitmap = null;
                    // A string that parses as a URL, such as a content URI, is opened through the
                    // content resolver. Anything else is decoded as a file path.
                    if (URLUtil.isValidUrl(currentPhotoPath)) {
                        try {
                            bitmap = BitmapFactory.decodeStream(getContext().getContentResolver().openInputStream(Uri.parse(currentPhotoPath)));
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            // The empty string still reaches onPostExecute, which stores it in the
                            // face section and searches anyway.
                            return "";
                        }
                    } else {
                        bitmap = BitmapFactory.decodeFile(currentPhotoPath);
                    }
                    if (bitmap == null) {
                        // An undecodable image takes the same path: an empty thumbnail followed by
                        // a normal search.
                        return "";
                    }
                    // Resizing first means the rotation works on a bitmap whose longer side is at
                    // most 1280 pixels when the source was larger.
                    bitmap = resizeBitmap(bitmap);
                    // The orientation tag is read from the same path string that the pixels were
                    // loaded from.
                    bitmap = rotateImageIfRequired(bitmap, currentPhotoPath);
                    return CommonUtils.convertBitmapToBase64(bitmap);
                }

                @Override
                protected void onPostExecute(String base64) {
                    super.onPostExecute(base64);
                    // Without a face section the encoded image is dropped, but the search still
                    // runs.
                    if (model.getSectionFaceModel() != null) model.getSectionFaceModel().setSearchThumbnail1(base64);
                    searchThumbnail();
                }
            }.execute();
    }


    /**
     * Turns stored preferences into the final query. A category counts as enabled only when its
     * checkbox is on and at least one camera supports it. The method stops with a toast when all
     * three camera states are 1, or when an enabled category has no selected cameras. Otherwise
     * sections receive matching cameras, sections that are disabled or empty are set to null, and
     * the query is sent with the current window.
     */
    private void searchThumbnail() {
        // Old results are cleared and flagged for deletion before a new search begins.
        mThumbnailViewModel.clearDataList();
        mThumbnailViewModel.setIsDeleteData(true);
        boolean isCheckFace = (boolean) SharedPrefsHelper.get(getContext(), "is_face_search_key_pref", true);
        boolean isCheckPeople = (boolean) SharedPrefsHelper.get(getContext(), "is_people_search_key_pref", true);
        boolean isCheckVehicle = (boolean) SharedPrefsHelper.get(getContext(), "is_vehicle_search_key_pref", true);
        int numCameraFaceSupport = (int) SharedPrefsHelper.get(getContext(), "total_camera_search_face", 0);
        int numCameraPeopleSupport = (int) SharedPrefsHelper.get(getContext(), "total_camera_search_people", 0);
        int numCameraVehicleSupport = (int) SharedPrefsHelper.get(getContext(), "total_camera_search_vehicle", 0);
        // A category with zero supporting cameras is switched off, whatever its checkbox says.
        if (numCameraFaceSupport == 0) {
            isCheckFace = false;
        }
        if (numCameraPeopleSupport == 0) {
            isCheckPeople = false;
        }
        if (numCameraVehicleSupport == 0) {
            isCheckVehicle = false;
        }
        int stateCheckedFace = (int) SharedPrefsHelper.get(getContext(), "state_camera_face_search_key_pref", 1);
        int stateCheckedPeople = (int) SharedPrefsHelper.get(getContext(), "state_camera_people_search_key_pref", 1);
        int stateCheckedVehicle = (int) SharedPrefsHelper.get(getContext(), "state_camera_vehicle_search_key_pref", 1);
        int sizeListCameraFaceSelected = (int)SharedPrefsHelper.get(getContext(),"size_camera_search_face_pref",0);
        int sizeListCameraPeopleSelected = (int)SharedPrefsHelper.get(getContext(),"size_camera_search_people_pref",0);
        int sizeListCameraVehicleSelected = (int)SharedPrefsHelper.get(getContext(),"size_camera_search_vehicle_pref",0);
        LogUtils.d("Face: "  + sizeListCameraFaceSelected +"\n" +"People: " + sizeListCameraPeopleSelected +"\n" +"Vehicle: "+ sizeListCameraVehicleSelected +"\n" +"CheckAll: "+ (boolean) SharedPrefsHelper.get(requireContext(),"state_check_all",false));
        // All three states default to 1. If face, people and vehicle are all 1, nothing is
        // searched and the user is asked to pick cameras; any other value lets the search
        // continue.
        if (stateCheckedFace == 1 && stateCheckedPeople == 1 && stateCheckedVehicle == 1) {
            Toast.makeText(getContext(), getContext().getString(R.string.please_select_camera), Toast.LENGTH_SHORT).show();
            return;
        } else {
            if (isCheckFace) {
                if (sizeListCameraFaceSelected == 0) {
                    Toast.makeText(getContext(), getString(R.string.msg_error_camera_face_not_found), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (isCheckPeople) {
                if (sizeListCameraPeopleSelected == 0) {
                    Toast.makeText(getContext(), getString(R.string.msg_error_camera_people_not_found), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (isCheckVehicle) {
                if (sizeListCameraVehicleSelected == 0) {
                    Toast.makeText(getContext(), getString(R.string.msg_error_camera_vehicle_not_found), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        // Stored JSON list of selected cameras. The default "[]" gives an empty list, so the loops
        // below then add nothing.
        List<CameraServerId> listCameras = getListCameras((String) SharedPrefsHelper.get(getContext(), "list_camera_search_key_pref", "[]"));
        List<CameraShortInfoModel> listCameraConvertFace = new ArrayList<>();
        List<CameraShortInfoModel> listCameraConvertPeopple = new ArrayList<>();
        List<CameraShortInfoModel> listCameraConvertVehicle = new ArrayList<>();
        // A camera joins this section only if its capability string contains "face". For example,
        // a camera whose capability includes both face and vehicle can appear in two sections.
        if (stateCheckedFace != 1 && model != null && model.getSectionFaceModel() != null && sizeListCameraFaceSelected > 0) {
            for (CameraServerId cameraServerId : listCameras) {
                if (cameraServerId.getAiCapability().contains("face")) {
                    CameraShortInfoModel cameraModel = new CameraShortInfoModel(cameraServerId.getServerId(), cameraServerId.getCameraId());
                    listCameraConvertFace.add(cameraModel);
                }
            }
            model.getSectionFaceModel().setCameras(listCameraConvertFace);
        }
        if (stateCheckedPeople != 1 && model != null && model.getSectionPeopleModel() != null && sizeListCameraPeopleSelected > 0) {
            for (CameraServerId cameraServerId : listCameras) {
                if (cameraServerId.getAiCapability().contains("people")) {
                    CameraShortInfoModel cameraModel = new CameraShortInfoModel(cameraServerId.getServerId(), cameraServerId.getCameraId());
                    listCameraConvertPeopple.add(cameraModel);
                }
            }
            model.getSectionPeopleModel().setCameras(listCameraConvertPeopple);
        }
        if (isCheckVehicle && model != null && model.getSectionVehicleModel() != null && sizeListCameraVehicleSelected > 0) {
            for (CameraServerId cameraServerId : listCameras) {
                if (cameraServerId.getAiCapability().contains("vehicle")) {
                    CameraShortInfoModel cameraModel = new CameraShortInfoModel(cameraServerId.getServerId(), cameraServerId.getCameraId());
                    listCameraConvertVehicle.add(cameraModel);
                }
            }
            model.getSectionVehicleModel().setCameras(listCameraConvertVehicle);
        }

        // A section is kept only when its category is enabled and its own isEmpty check reports
        // content; otherwise it is set to null.
        if (isCheckFace && model != null && model.getSectionFaceModel() != null && !model.getSectionFaceModel().isEmpty()) {
            model.setSectionFaceModel(model.getSectionFaceModel());
        } else {
            model.setSectionFaceModel(null);
        }
        if (isCheckPeople && model != null && model.getSectionPeopleModel() != null && !model.getSectionPeopleModel().isEmpty()) {
            model.setSectionPeopleModel(model.getSectionPeopleModel());
        } else {
            model.setSectionPeopleModel(null);
        }
        if (isCheckVehicle && model != null && model.getSectionVehicleModel() != null && !model.getSectionVehicleModel().isEmpty()) {
            model.setSectionVehicleModel(model.getSectionVehicleModel());
        } else {
            model.setSectionVehicleModel(null);
        }
        // When no category is enabled, a fresh model replaces the query, which drops any reference
        // image and restored filters. Each section is refilled with capable cameras when its
        // camera state is not 1 and cameras are selected; the rest are nulled. This depends on a
        // new ThumbnailSearchModel creating its sections, because they are dereferenced here
        // without a null check.
        if (!isCheckFace && !isCheckPeople && !isCheckVehicle) {
            model = new ThumbnailSearchModel();
            if (stateCheckedFace != 1 && sizeListCameraFaceSelected > 0) {
                listCameraConvertFace.clear();
                for (CameraServerId cameraServerId : listCameras) {
                    if (cameraServerId.getAiCapability().contains("face")) {
                        CameraShortInfoModel cameraModel = new CameraShortInfoModel(cameraServerId.getServerId(), cameraServerId.getCameraId());
                        listCameraConvertFace.add(cameraModel);
                    }
                }
                model.getSectionFaceModel().setCameras(listCameraConvertFace);
            } else {
                model.setSectionFaceModel(null);
            }
            if (stateCheckedPeople != 1 && sizeListCameraPeopleSelected > 0) {
                listCameraConvertPeopple.clear();
                for (CameraServerId cameraServerId : listCameras) {
                    if (cameraServerId.getAiCapability().contains("people")) {
                        CameraShortInfoModel cameraModel = new CameraShortInfoModel(cameraServerId.getServerId(), cameraServerId.getCameraId());
                        listCameraConvertPeopple.add(cameraModel);
                    }
                }
                model.getSectionPeopleModel().setCameras(listCameraConvertPeopple);
            } else {
                model.setSectionPeopleModel(null);
            }
            if (stateCheckedVehicle != 1 && sizeListCameraVehicleSelected > 0) {
                listCameraConvertVehicle.clear();
                for (CameraServerId cameraServerId : listCameras) {
                    if (cameraServerId.getAiCapability().contains("vehicle")) {
                        CameraShortInfoModel cameraModel = new CameraShortInfoModel(cameraServerId.getServerId(), cameraServerId.getCameraId());
                        listCameraConvertVehicle.add(cameraModel);
                    }
                }
                model.getSectionVehicleModel().setCameras(listCameraConvertVehicle);
            } else {
                model.setSectionVehicleModel(null);
            }
        }
        // Marks the request as coming from this screen before the list view model loads results
        // for the window using the built model.
        mThumbnailViewModel.setmIsFromThumbnailViewModel(true);
        mThumbnailViewModel.getThumbnailList(getContext(), mStartDate, mEndDate, model);
        mThumbnailViewModel.setIsClickButtonShow(true);
    }

    /**
     * Parses the stored camera JSON with Gson into a typed list. The TypeToken keeps the element
     * type as CameraServerId.
     */
    private List<CameraServerId> getListCameras(String jsonListCameras) {
        Gson gson = new Gson();
        List<CameraServerId> listCamera = gson.fromJson(jsonListCameras, new TypeToken<ArrayList<CameraServerId>>() {
        }.getType());
        return listCamera;
    }

    /**
     * Rejects a window whose start is not before its end, or one that begins more than one
     * calendar month before its end. For example, an end of 31 March 12:00 gives a limit of 28 or
     * 29 February 12:00, so a start one minute earlier fails.
     */
    private boolean validateTimeSearch() {
        if (mStartDate >= mEndDate) {
            CommonUtils.alertDialogShow(getContext(), getContext().getString(R.string.start_date_smaller_end_date));
            return false;
        }
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mEndDate);
        calendar.add(Calendar.MONTH, -1);
        if (mStartDate < calendar.getTimeInMillis()) {
            CommonUtils.alertDialogShow(getContext(), getContext().getString(R.string.search_in_a_month));

            return false;
        }
        return true;
    }

    /**
     * Restores the saved query from JSON when one is present. An empty string keeps the default
     * model from initSection.
     */
    private void getJsonObject() {

        String stringModel = (String) SharedPrefsHelper.get(getContext(), "thumbnail_search_key_pref", "");

        if (!stringModel.isEmpty()) {
            Gson gson = new Gson();
            model = gson.fromJson(stringModel, ThumbnailSearchModel.class);
        }
    }

    private void saveTimeSearch() {
    }

    /**
     * Clearing the scroll flags pins the collapsing toolbar in place.
     */
    private void disableToolBarScrolling() {
        final AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mBinding.collapToolbar.getLayoutParams();
        params.setScrollFlags(0);
        mBinding.collapToolbar.requestLayout();
    }

    /**
     * The toolbar scrolls away with the content but stops at its collapsed height.
     */
    private void enableToolBarScrolling() {
        final AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mBinding.collapToolbar.getLayoutParams();
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        mBinding.collapToolbar.requestLayout();
    }

    /**
     * An empty result list pins the toolbar; any results make it scrollable.
     */
    private void turnOnOffToolBarScrolling() {
        if (mThumbnailViewModel == null) return;
        else {
            if (mThumbnailViewModel.getItemList().size() == 0) disableToolBarScrolling();
            else enableToolBarScrolling();
        }
    }

    /**
     * When either side is 1280 or more, scales the image so its longer side becomes 1280 while
     * keeping the aspect ratio; a square becomes 1280x1280. Smaller images keep their size,
     * although createScaledBitmap still runs. For example, 4000x3000 gives a ratio of 3.125 and a
     * result of 1280x960.
     */
    private Bitmap resizeBitmap(Bitmap bitmap) {

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width >= SIZE_IMAGE_SEARCH || height >= SIZE_IMAGE_SEARCH) {
            // calculate the image ratio of image
            if (width > height) {
                // Bitmap is in landscape mode.
                // calculate the image ratio
                float imageRatio = (float) width / SIZE_IMAGE_SEARCH;
                width = SIZE_IMAGE_SEARCH;
                // calculate the required height according to
                // required width keeping ratio into mind
                height = (int) (height / imageRatio);
            } else if (height > width) {
                // Bitmap is in portrait mode
                float imageRatio = (float) height / SIZE_IMAGE_SEARCH;
                height = SIZE_IMAGE_SEARCH;
                width = (int) (width / imageRatio);
            } else {
                // Bitmap is in square mode
                width = SIZE_IMAGE_SEARCH;
                height = SIZE_IMAGE_SEARCH;
            }
        }
        LogUtils.d("after scaling Width and height are " + width + "--" + height);
        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        return bitmap;
    }

    /**
     * Rotates by 90, 180 or 270 degrees according to the EXIF orientation tag. Any other
     * orientation, including flips and undefined, and any read error returns the input bitmap
     * unchanged.
     */
    private static Bitmap rotateImageIfRequired(Bitmap bitmap, String image) {
        ExifInterface exif;
        try {
            exif = new ExifInterface(image);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return rotateImage(bitmap, 90);
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return rotateImage(bitmap, 180);
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return rotateImage(bitmap, 270);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * createBitmap sizes the output to the rotated bounds, so a 90-degree turn of 1280x960 gives
     * 960x1280. Filtering is on for smoother resampling.
     */
    public static Bitmap rotateImage(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

}
