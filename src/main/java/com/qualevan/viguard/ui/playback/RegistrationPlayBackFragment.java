/*
 * Builds a face watch-list registration inside a dialog fragment and submits it to the server. The
 * arguments supply a starting face, taken from either a notification or a detection, and that face
 * becomes the representative image. The user can add faces that server-side detection finds in
 * gallery pictures, choose the representative, and fill in name, gender, age, remarks, category,
 * similarity threshold, expiry and matching options. Two lists carry the images: images feeds the
 * thumbnail adapter and ends with an "Add Image" placeholder, while imageModels holds the payload
 * sent with the registration. onCreateView wires the listeners before initData fills the views,
 * and saveData reads the form only when the save button is pressed.
 */
package com.qualevan.viguard.ui.playback;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qualevan.viguard.R;
import com.qualevan.viguard.adapter.CategoryAdapter;
import com.qualevan.viguard.adapter.FaceImageAdapter;
import com.qualevan.viguard.bus.BaseConstant;
import com.qualevan.viguard.data.model.FaceDetectedModel;
import com.qualevan.viguard.data.model.FaceWatchListEvent;
import com.qualevan.viguard.data.model.ImageModel;
import com.qualevan.viguard.data.model.NotificationModel;
import com.qualevan.viguard.data.model.SectionFaceMatchinglist;
import com.qualevan.viguard.data.model.request.FaceWatchListRequest;
import com.qualevan.viguard.data.model.request.PlayBackDetectedRequest;
import com.qualevan.viguard.data.model.respone.CategoriesResponse;
import com.qualevan.viguard.data.model.respone.DetectedPlayBackBody;
import com.qualevan.viguard.data.network.DataNetwork;
import com.qualevan.viguard.data.network.IDataNetworkCallback;
import com.qualevan.viguard.databinding.FragmentAddRegistrationBinding;
import com.qualevan.viguard.timepicker.TimePickerDialog;
import com.qualevan.viguard.ui.dialog.BaseDialogFragment;
import com.qualevan.viguard.utils.CommonUtils;
import com.qualevan.viguard.utils.Constants;
import com.qualevan.viguard.utils.DateTimeUtils;
import com.qualevan.viguard.utils.LogUtils;
import com.qualevan.viguard.utils.PermissionUtils;
import com.qualevan.viguard.utils.StringUtils;
import com.qualevan.viguard.utils.ViewUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The fragment is its own seek bar listener, its own text watcher for the threshold box and its
 * own click listener for the add-image button, so the callbacks below act either on the similarity
 * control or on the gallery picker.
 */
public class RegistrationPlayBackFragment extends BaseDialogFragment implements SeekBar.OnSeekBarChangeListener, BaseConstant, TextWatcher, View.OnClickListener {

    /**
     * Thumbnail strings for the adapter; face entries are inserted before the trailing "Add Image"
     * placeholder, so the placeholder stays last and images.size() is one more than the number of
     * faces.
     */
    private List<String> images;
    /**
     * Image data of the representative face; the empty string means none has been chosen, which
     * onActivityResult checks through the adapter before picking a new one.
     */
    private String base64ImageRepresentative = "";
    private FaceDetectedModel faceDetectedModel;
    private NotificationModel notificationModel;
    private FragmentAddRegistrationBinding mBinding;
    private FaceImageAdapter mFaceImageAdapter;
    /**
     * Replaced wholesale when the category request succeeds; the popup reads whichever list is
     * current when it is opened, so it is empty until the response arrives.
     */
    private List<String> listCategory = new ArrayList<>();
    private String mGender, mImagePath = "";
    private List<FaceDetectedModel> listFaceDetectModel = new ArrayList<>();
    /**
     * Payload images sent with the registration; the adapter's deleteItem removes from it by
     * index, so its order must follow the order in which faces are shown.
     */
    private List<ImageModel> imageModels = new ArrayList<>();

    /**
     * The bundle must not be null, because initData calls containsKey on getArguments without a
     * check; initData looks for the "item notification" or "item face" key.
     */
    public static RegistrationPlayBackFragment newInstance(Bundle detectedFace) {
        RegistrationPlayBackFragment fragment = new RegistrationPlayBackFragment();
        fragment.setArguments(detectedFace);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is created first because initController and initData both dereference
        // mBinding.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_registration, container, false);
        initController();
        initData();
        // Lets the dialog follow the device orientation instead of any fixed orientation the host
        // activity requested.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        return mBinding.getRoot();
    }

    private void initController() {
        mBinding.btnCancel.setOnClickListener(v -> {
            dismiss();
        });
        mBinding.imvBack.setOnClickListener(v -> {
            dismiss();
        });
        mBinding.tvDate.setOnClickListener(v -> {
            onClickCalendar();
        });
        // Only changes how the date field looks and whether it responds;
        // getSectionFaceMatchinglist checks this box separately and omits the expiry date when it
        // is unchecked.
        mBinding.dateCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                mBinding.tvDate.setClickable(false);
                mBinding.tvDate.setAlpha(0.3f);
            } else {
                mBinding.tvDate.setClickable(true);
                mBinding.tvDate.setAlpha(1.0f);
            }
        });
        // Focusing or tapping the free-text category clears the chosen category, because
        // getSectionFaceMatchinglist uses the chosen text whenever it is non-empty and falls back
        // to the typed text only otherwise.
        mBinding.edtCategory.setOnFocusChangeListener((v, hasFocus) -> mBinding.spinCategory.setText(""));
        mBinding.edtCategory.setOnClickListener(v -> mBinding.spinCategory.setText(""));
        mBinding.spinCategory.setOnClickListener(v -> {
            // The popup adapter is built on each click from the current listCategory, so
            // categories fetched after the first open show up on the next one.
            ViewUtils.createPopup(R.layout.layout_popup_window_category, mBinding.spinCategory, false, (anchor, popupWindow) -> {
                RecyclerView recyclerView = anchor.findViewById(R.id.rcv);
                CategoryAdapter mCategoryAdapter = new CategoryAdapter(getContext(), listCategory, category -> {
                    // Picking a category clears the typed one, which keeps the two category inputs
                    // mutually exclusive.
                    mBinding.spinCategory.setText(category);
                    mBinding.edtCategory.setText("");
                    popupWindow.dismiss();
                });
                recyclerView.setAdapter(mCategoryAdapter);
                popupWindow.showAsDropDown(mBinding.spinCategory, 0, 0);
            });
        });
        mBinding.saveRegistration.setOnClickListener(v -> {
            saveData();
        });
        // Text typed into the threshold control's box comes back through afterTextChanged, the
        // reverse direction of onProgressChanged.
        mBinding.defaultSeekbar.setTextWatcherListener(this);
        mBinding.btnAddImage.setOnClickListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so for a face passed in the arguments imageModels already holds
        // it and the button shows; with no starting face the button stays hidden until detection
        // adds one.
        mBinding.saveRegistration.setVisibility(imageModels.size() < 1 ? View.INVISIBLE : View.VISIBLE);
    }

    private void initData() {
        images = new ArrayList<>();
        // The notification key wins if both keys are present; in that case faceDetectedModel stays
        // null and no face coordinates are copied.
        if (getArguments().containsKey("item notification")) {
            notificationModel = (NotificationModel) getArguments().get("item notification");
            images.add(notificationModel.getImageDetectThumbnail());
        } else if (getArguments().containsKey("item face")) {
            faceDetectedModel = (FaceDetectedModel) getArguments().get("item face");
            images.add(faceDetectedModel.getDetectFaceItemUrl());
            listFaceDetectModel.add(faceDetectedModel);
        }
        // images is non-empty only when one of the two keys supplied a face, so the else branch
        // covers opening the form with no starting image.
        if (!images.isEmpty()) {
            base64ImageRepresentative = images.get(0);
            LogUtils.d("Image: " + base64ImageRepresentative);
            // A decode or load failure is only logged; the face is still added to imageModels
            // below, and the preview stays blank.
            try {
                Glide.with(this).
                        load(CommonUtils.convertBase64ToBitmap(base64ImageRepresentative)).
                        into(mBinding.imvImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ImageModel imageModel = new ImageModel();
            imageModel.setImage(base64ImageRepresentative);
            imageModel.setImageId(StringUtils.generateUUID());
            // The starting face is the only entry created here, and it is marked as the
            // representative.
            imageModel.setImageRepresentive("yes");
            if (faceDetectedModel != null) {
                if (faceDetectedModel.getFaceCoordinateX() != null) {
                    imageModel.setFaceCoordinateX(String.valueOf(faceDetectedModel.getFaceCoordinateX()));
                }
                if (faceDetectedModel.getFaceCoordinateY() != null) {
                    imageModel.setFaceCoordinateY(String.valueOf(faceDetectedModel.getFaceCoordinateY()));
                }
                if (faceDetectedModel.getFaceHeight() != null) {
                    imageModel.setFaceWidth(String.valueOf(faceDetectedModel.getFaceWidth()));
                }
                if (faceDetectedModel.getFaceHeight() != null) {
                    imageModel.setFaceHeight(String.valueOf(faceDetectedModel.getFaceHeight()));
                }
            }
            imageModels.add(imageModel);
            // The placeholder goes after the face, so the adapter shows the face first and the add
            // tile last.
            images.add("Add Image");
        } else {
            images.add("Add Image");
            mBinding.imvImage.setImageResource(R.drawable.representive_icon_default);
        }
        // The adapter receives the current representative so it can mark it; its callbacks keep
        // the preview, the payload list and the gallery picker in step with taps on the
        // thumbnails.
        mFaceImageAdapter = new FaceImageAdapter(getContext(), images, true, base64ImageRepresentative, new FaceImageAdapter.CallBack() {
            @Override
            public void onSetRepresentative(String imageRepresentative) {
                base64ImageRepresentative = imageRepresentative;
                Glide.with(getContext()).load(true ? CommonUtils.convertBase64ToBitmap(base64ImageRepresentative) : base64ImageRepresentative).into(mBinding.imvImage);
            }

            @Override
            public void deleteItem(int position, int positionItem) {
                // positionItem is used as an index into imageModels, removing the payload entry
                // that belongs to the deleted thumbnail.
                imageModels.remove(positionItem);
            }

            @Override
            public void addImage() {
                getImageFromGallery();
            }
        });

        mBinding.rcvImage.setAdapter(mFaceImageAdapter);
        LinearLayoutManager layoutManagers = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mBinding.rcvImage.setLayoutManager(layoutManagers);

        // The similarity threshold ranges from 0 to 100 and starts at 50; its progress is sent as
        // the similarity string.
        mBinding.defaultSeekbar.setSeekBarChangeListener(this);
        mBinding.defaultSeekbar.setMax(100);
        mBinding.defaultSeekbar.setProgress(50);
        // The default expiry is 30 days from now in the system date-time format; for example, a
        // form opened on 10 March at 14:00 shows 9 April at 14:00. getSectionFaceMatchinglist
        // parses this text back with DateTimeUtils, so the format written here must be one that
        // parser can read.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 30);
        long milis = calendar.getTime().getTime();
        String date = CommonUtils.toYYYYMMDDHHMM(milis, DateTimeUtils.getSystemDateTimeFormat(getActivity()));
        mBinding.tvDate.setText(date);
        // Loaded asynchronously; on success the first category is preselected in the chooser, and
        // on failure only a toast appears and listCategory stays empty.
        new DataNetwork(getContext()).getCategorys(getContext(), new IDataNetworkCallback() {
            @Override
            public void onSuccess(Object data) {
                CategoriesResponse res = (CategoriesResponse) data;
                listCategory = res.getCategories();
                if (listCategory != null && !listCategory.isEmpty()) {
                    mBinding.spinCategory.setText(listCategory.get(0));
                }
            }

            @Override
            public void onFail() {
                Toast.makeText(getContext(), getString(R.string.msg_save_failed), Toast.LENGTH_SHORT).show();
            }
        });
        // Sets the starting form state: expiry enabled and deletion type "stop-matching", since
        // getSectionFaceMatchinglist maps a checked disableMatching box to that value.
        mBinding.dateCheckbox.setChecked(true);
        mBinding.disableMatching.setChecked(true);
        mBinding.deleteRegistration.setChecked(false);
    }

    /**
     * A null section means validation failed and has already shown its toast, so nothing is sent
     * and no loading dialog appears.
     */
    private void saveData() {
        SectionFaceMatchinglist sectionFaceMatchinglist = getSectionFaceMatchinglist();
        if (sectionFaceMatchinglist != null) {
            FaceWatchListRequest faceWatchListRequest = new FaceWatchListRequest("9999", sectionFaceMatchinglist);
            // Shown before the request starts and dismissed in both callbacks.
            ViewUtils.showLoadingDialog(requireActivity(), getString(R.string.loading));
            new DataNetwork(getContext()).addRegistration(getContext(), faceWatchListRequest, new IDataNetworkCallback() {
                @Override
                public void onSuccess(Object data) {
                    // The fragment may have been detached while the request ran, so the activity
                    // and context are checked before use.
                    if (getActivity() != null) {
                        ViewUtils.dismissLoadingDialog(getActivity());
                    }
                    if (getContext() != null) {
                        Toast.makeText(getContext(), getString(R.string.msg_add_success), Toast.LENGTH_SHORT).show();
                        // Posts a REGISTRATION_WATCHLIST event carrying a FaceWatchListEvent on
                        // the bus, then closes the dialog; on failure the dialog stays open with
                        // the form intact for another attempt.
                        FaceWatchListEvent faceEvent = new FaceWatchListEvent("FaceEventRegistration", "");
                        bus.post(EventDetectFace.REGISTRATION_WATCHLIST.setData(faceEvent));
                    }
                    dismiss();
                }

                @Override
                public void onFail() {
                    if (getActivity() != null) {
                        ViewUtils.dismissLoadingDialog(getActivity());
                    }
                    if (getContext() != null) {
                        Toast.makeText(getContext(), getString(R.string.msg_add_failed), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Reads every form control into a new section and returns it only if validateInput passes,
     * otherwise null; the whole object is built before validation runs.
     */
    private SectionFaceMatchinglist getSectionFaceMatchinglist() {
        SectionFaceMatchinglist sectionFaceMatchinglist = new SectionFaceMatchinglist();
        // Male is checked first, then female; with neither selected the gender is the unknown
        // string.
        if (mBinding.male.isChecked()) {
            mGender = getString(R.string.male);
        } else if (mBinding.female.isChecked()) {
            mGender = getString(R.string.female);
        } else {
            mGender = getString(R.string.unknown);
        }
        sectionFaceMatchinglist.setGender(mGender);

        // Names are trimmed before they are stored and validated; empty fields are left unset
        // rather than stored as empty strings.
        String name = mBinding.name.getText().toString().trim();
        String lastName = mBinding.lastname.getText().toString().trim();
        if (!TextUtils.isEmpty(name))
            sectionFaceMatchinglist.setFirtName(name);
        if (!TextUtils.isEmpty(lastName))
            sectionFaceMatchinglist.setLastName(lastName);
        // Age and remarks are tested after trimming but stored as typed, so surrounding spaces are
        // kept in the saved values.
        if (!TextUtils.isEmpty(mBinding.age.getText().toString().trim()))
            sectionFaceMatchinglist.setAge(mBinding.age.getText().toString());
        if (!TextUtils.isEmpty(mBinding.remarks.getText().toString().trim()))
            sectionFaceMatchinglist.setRemarks(mBinding.remarks.getText().toString());
        // The chosen category takes priority; the typed one is used only when nothing is chosen,
        // and when both are empty no category is set.
        if (TextUtils.isEmpty(mBinding.spinCategory.getText().toString())) {
            if (!TextUtils.isEmpty(mBinding.edtCategory.getText().toString()))
                sectionFaceMatchinglist.setCategory(mBinding.edtCategory.getText().toString());
        } else {
            sectionFaceMatchinglist.setCategory(mBinding.spinCategory.getText().toString());
        }
        // The seek bar progress becomes the similarity; for example, a progress of 50 is sent as
        // "50".
        sectionFaceMatchinglist.setSimilarity(String.valueOf(mBinding.defaultSeekbar.getProgress()));

        // The displayed text is parsed with the system format and re-rendered by
        // DateTimeUtils.convertDateToString; an empty result is stored as an empty string.
        if (mBinding.dateCheckbox.isChecked()) {
            String date = mBinding.tvDate.getText().toString();
            java.util.Date milis = DateTimeUtils.convertDateFromTime(date, getActivity());
            String day = DateTimeUtils.convertDateToString(milis);
            LogUtils.d("EXPIREDDATE: " + day);
            sectionFaceMatchinglist.setExpireDate(TextUtils.isEmpty(day) ? "" : day);
        }

        // A checked matchingOff selects "disable"; any other state selects "enable".
        if (mBinding.matchingOff.isChecked()) {
            sectionFaceMatchinglist.setMatchingStatus("disable");
        } else {
            sectionFaceMatchinglist.setMatchingStatus("enable");
        }
        // A checked disableMatching box gives "stop-matching", otherwise "physical".
        if (mBinding.disableMatching.isChecked()) {
            sectionFaceMatchinglist.setDeleteType("stop-matching");
        } else {
            sectionFaceMatchinglist.setDeleteType("physical");
        }
        sectionFaceMatchinglist.setImageListID(imageModels);
        // Only a first or last name is required; age, category and images are not checked here.
        if (validateInput(name, lastName)) {
            return sectionFaceMatchinglist;
        }
        return null;
    }

    /**
     * Returns true when at least one of the two names is non-empty after the caller's trim; for
     * example, ("", "X") passes, while ("", "") shows a toast and fails.
     */
    public boolean validateInput(String name, String last) {
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(last)) {
            Toast.makeText(requireContext(), getString(R.string.msg_error_first_name_or_last_name_is_not_blank), Toast.LENGTH_SHORT).show();
            return false;
        } else
            return true;
    }

    @Override
    public int getTheme() {
        return R.style.AppTheme;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Mirrors the progress into the control's info text; for example, a progress of 73 shows
        // "73".
        mBinding.defaultSeekbar.setInfoText("" + progress, progress);
    }

    /**
     * Picks the expiry in two steps, a date dialog followed by a time dialog with seconds, and
     * writes the result into tvDate in the system format.
     */
    private void onClickCalendar() {
        Calendar calendar = Calendar.getInstance();
        Calendar calendarnow = Calendar.getInstance();

        // The date picker opens on today; the chosen day is set on calendar, which keeps the
        // current hour and minute as the time dialog's starting time.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
            calendar.set(year, month, dayOfMonth);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // The time callback sets seconds, hour and minute on the same calendar before
            // formatting, so the date picked in the first step is kept.
            TimePickerDialog timePickerDialog = TimePickerDialog.newInstance((view1, hourOfDay, minute1, second) -> {
                calendar.set(Calendar.SECOND, second);
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute1);
                long milis = calendar.getTimeInMillis();
                String date = CommonUtils.toYYYYMMDDHHMM(milis, DateTimeUtils.getSystemDateTimeFormat(getActivity()));
                mBinding.tvDate.setText(date);
            }, hour, minute, true);
            timePickerDialog.enableSeconds(true);
            // By the time this runs, calendarnow has been moved below to the last day of the
            // current month, so this cap applies when that day is picked; for example, opened on
            // 10 March at 14:05, picking 31 March limits the time to 14:05:59.
            if (calendar.get(Calendar.YEAR) == calendarnow.get(Calendar.YEAR)
                    & calendar.get(Calendar.MONTH) == calendarnow.get(Calendar.MONTH)
                    & calendar.get(Calendar.DAY_OF_MONTH) == calendarnow.get(Calendar.DAY_OF_MONTH)) {
                timePickerDialog.setMaxTime(calendarnow.get(Calendar.HOUR_OF_DAY), calendarnow.get(Calendar.MINUTE), 59);
            }
            timePickerDialog.show(getFragmentManager(), "Datepickerdialog");
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        calendar.get(Calendar.YEAR);
        calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DATE);
        // getActualMaximum gives the number of days in the current month, for example 31 for
        // March, and that day becomes the date picker's upper bound through calendarnow.
        int last = calendar.getActualMaximum(Calendar.DATE);
        calendarnow.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        calendarnow.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        calendarnow.set(Calendar.DATE, last);
        long dateLong = calendarnow.getTimeInMillis();
        datePickerDialog.getDatePicker().setMaxDate(calendarnow.getTimeInMillis());
        datePickerDialog.show();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Pushes the typed threshold text back into the control's info label and selection.
        String content = s.toString();
        mBinding.defaultSeekbar.setInforSeekbar(content);
        mBinding.defaultSeekbar.setSelection(content);
    }

    @Override
    public void onClick(View view) {
        // Only the add-image button is routed here; the other buttons use the lambdas set in
        // initController.
        switch (view.getId()) {
            case R.id.btn_add_image:
                getImageFromGallery();
                break;
        }
    }

    /**
     * Opens the gallery when storage access is held; otherwise it requests READ_EXTERNAL_STORAGE,
     * first through a confirm dialog when the system says a rationale should be shown. The picked
     * image arrives in onActivityResult under REQUEST_GALLERY.
     */
    private void getImageFromGallery() {
        if (PermissionUtils.haveStoragePermission(requireContext())) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, getString(R.string.select_image)), Constants.REQUEST_GALLERY);
        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                showConfirmDialog("", getString(R.string.msg_storage_permission), getString(R.string.mdtp_ok), getString(R.string.mdtp_cancel), (new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, Constants.PERMISSION_STORAGE);
                    }
                }), null);
            } else {
                // Storage permission has not been granted yet. Request it directly.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, Constants.PERMISSION_STORAGE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant re-enters getImageFromGallery so the picker opens without a second tap; a denial
        // or an empty result does nothing.
        if (requestCode == Constants.PERMISSION_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (PermissionUtils.haveStoragePermission(requireContext())) {
                    getImageFromGallery();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked picture is sent as base64 to server-side face detection, and each face found
        // becomes both a thumbnail and a payload entry. An IOException while reading the bitmap is
        // only logged, and no request is made.
        if (requestCode == Constants.REQUEST_GALLERY) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Uri selectImage = data.getData();
                    try {
                        String base64Image = CommonUtils.convertBitmapToBase64(MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), selectImage));
                        PlayBackDetectedRequest playBackDetectedRequest = new PlayBackDetectedRequest(base64Image);
                        // An indeterminate progress dialog, dismissed in onFail or once a
                        // DetectedPlayBackBody arrives.
                        ProgressDialog dialog = ProgressDialog.show(getContext(), "", getString(R.string.loading), true);
                        new DataNetwork(getContext()).getImagePlayback(getContext(), playBackDetectedRequest, new IDataNetworkCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                if (data instanceof DetectedPlayBackBody) {
                                    dialog.dismiss();
                                    List<FaceDetectedModel> listFaceDetect = ((DetectedPlayBackBody) data).getDetetedFaceModels();
                                    LogUtils.d("ListDetect: " + listFaceDetect.size());
                                    // images includes the placeholder, so the size test below
                                    // allows at most 10 faces; with 8 faces already present
                                    // (images.size() of 9), only 2 more are taken and the rest are
                                    // dropped.
                                    for (int i = 0; i < listFaceDetect.size(); i++) {
                                        if (images.size() < 11) {
                                            ImageModel imageModelCopy = new ImageModel();
                                            boolean isNewRepresentative = false;
                                            imageModelCopy.setImageId(StringUtils.generateUUID());
                                            imageModelCopy.setImage(listFaceDetect.get(i).getDetectFaceItemUrl());
                                            // A size of 1 means only the placeholder is left, so
                                            // this is the first face being added; if the adapter
                                            // has no representative, the first detected face
                                            // becomes it, and the preview shows this face.
                                            if (images.size() == 1) {
                                                if (TextUtils.isEmpty(mFaceImageAdapter.getImagePresentative())) {
                                                    imageModelCopy.setImageRepresentive(i == 0 ? "yes" : "no");
                                                    isNewRepresentative = true;
                                                    mFaceImageAdapter.setImagePresentative(listFaceDetect.get(0).getDetectFaceItemUrl());
                                                    base64ImageRepresentative = listFaceDetect.get(0).getDetectFaceItemUrl();
                                                }
                                                Glide.with(getContext())
                                                        .load(CommonUtils.convertBase64ToBitmap(listFaceDetect.get(i).getDetectFaceItemUrl()))
                                                        .into(mBinding.imvImage);
                                            } else {
                                                imageModelCopy.setImageRepresentive("no");
                                            }
                                            imageModelCopy.setFaceWidth((String.valueOf(listFaceDetect.get(i).getFaceWidth())));
                                            imageModelCopy.setFaceHeight((String.valueOf(listFaceDetect.get(i).getFaceHeight())));
                                            imageModelCopy.setFaceCoordinateX(String.valueOf(listFaceDetect.get(i).getFaceCoordinateX()));
                                            imageModelCopy.setFaceCoordinateY(String.valueOf(listFaceDetect.get(i).getFaceCoordinateY()));
                                            // A face whose data equals an existing representative
                                            // is skipped, which keeps the representative from
                                            // being listed twice; a newly chosen one is added.
                                            if (isNewRepresentative || !listFaceDetect.get(i).getDetectFaceItemUrl().equals(base64ImageRepresentative)) {
                                                imageModels.add(imageModelCopy);
                                                // Inserting before the last index keeps the "Add
                                                // Image" placeholder at the end.
                                                images.add(images.size() - 1, listFaceDetect.get(i).getDetectFaceItemUrl());
                                            }
                                        }
                                    }
                                    mBinding.saveRegistration.setVisibility(imageModels.size() < 1 ? View.INVISIBLE : View.VISIBLE);
                                    // The add button hides once the list holds 10 entries
                                    // including the placeholder, which is 9 faces.
                                    if (images.size() >= 10)
                                        mBinding.btnAddImage.setVisibility(View.GONE);
                                    mFaceImageAdapter.setImages(images);
                                }
                            }

                            @Override
                            public void onFail() {
                                dialog.dismiss();
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
