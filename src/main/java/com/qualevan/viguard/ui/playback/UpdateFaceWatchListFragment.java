/*
 * Edits an existing face watch-list entry inside a dialog. The entry, an optional notification and
 * an optional detected face arrive as serialized arguments; they fill the form and a horizontal
 * image strip, and a save click rebuilds an entry from the form and sends it through DataNetwork.
 * Two lists are kept in step: imageModels holds the image records sent on save, and displayImages
 * holds the strings shown by FaceImageAdapter, which may end with an "Add Image" entry. A picked
 * gallery image is sent as Base64 to a face detection request, and each returned face is appended
 * to both lists while fewer than ten images are held. A successful save dismisses the dialog and
 * posts an UPDATE_WATCHLIST event on the shared bus.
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
import android.graphics.Bitmap;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.qualevan.viguard.databinding.FragmentUpdateFaceWatchlistBinding;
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
 * Serves as its own listener for clicks, for the seek bar and for the text watcher that the seek
 * bar reports typed values to.
 */
public class UpdateFaceWatchListFragment extends BaseDialogFragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, TextWatcher {
    private FragmentUpdateFaceWatchlistBinding mBinding;
    /**
     * The entry being edited, read from "key_section_matching_list"; onCreateView and getModel use
     * it without a null check, so the argument must be present.
     */
    private SectionFaceMatchinglist sectionFaceMatchinglistSelected;
    /**
     * Read from the "item notification" argument; onCreateView reads that argument again instead
     * of this field when it builds the notification image.
     */
    private NotificationModel notificationModelAdd;
    /**
     * Optional detected face from "item face"; its image joins the strip only when room remains
     * and its URL is not already shown.
     */
    private FaceDetectedModel faceDetectedModelAdd;
    /**
     * Base64 of the representative face, set from "face_image" or by the adapter's
     * onSetRepresentative; a detected gallery face whose URL equals this string is not added.
     */
    private String base64ImageRepresentative = "";
    /**
     * Image records attached to the saved entry by getModel; taken from the selected entry in
     * onCreateView, then appended to, trimmed, or reduced by adapter deletes.
     */
    private List<ImageModel> imageModels;
    private FaceImageAdapter mFaceImageAdapter;
    /**
     * One display string per existing record, preferring its thumbnail over its image.
     */
    private List<String> thumbnailUrls;
    /**
     * Strings handed to the adapter: images first, then possibly a trailing "Add Image" entry that
     * is not an image.
     */
    private List<String> displayImages;
    /**
     * Filled by the category request in initData; it stays empty if that request fails or has not
     * answered yet, so the popup then lists nothing.
     */
    private List<String> listCategory = new ArrayList<>();
    private CallBack callBack;
    /**
     * Passed unchanged to FaceImageAdapter; nothing in this class reassigns it.
     */
    private boolean isBase64 = true;

    /**
     * Keeps the callback; getInstance also attaches the argument bundle that onCreate and
     * onCreateView read.
     */
    public UpdateFaceWatchListFragment(CallBack callBack) {
        this.callBack = callBack;
    }

    public static UpdateFaceWatchListFragment getInstance(Bundle bundle, CallBack callBack) {
        UpdateFaceWatchListFragment updateFaceWatchListFragment = new UpdateFaceWatchListFragment(callBack);
        updateFaceWatchListFragment.setArguments(bundle);
        return updateFaceWatchListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three fields stay null, and onCreateView would then fail on the
        // selected entry.
        if (getArguments() != null) {
            sectionFaceMatchinglistSelected = (SectionFaceMatchinglist) getArguments().getSerializable("key_section_matching_list");
            notificationModelAdd = (NotificationModel) getArguments().getSerializable("item notification");
            faceDetectedModelAdd = (FaceDetectedModel) getArguments().getSerializable("item face");
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_update_face_watchlist, container, false);
        mBinding.setItem(sectionFaceMatchinglistSelected);
        imageModels = sectionFaceMatchinglistSelected.getImageListID();
        // Gives each record that has only a thumbnail an image value, e.g. image "" and thumbnail
        // "t1" becomes image "t1"; records that have both are left as they are.
        for (ImageModel imageModel : imageModels) {
            if(TextUtils.isEmpty(imageModel.getImage()) && !TextUtils.isEmpty(imageModel.getThumbnailImage()) ) {
                imageModel.setImage(imageModel.getThumbnailImage());
            }
        }
        mBinding.setFragment(this);
        // Clears any fixed orientation on the host activity, so the system chooses the orientation
        // while this dialog is shown.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        mBinding.saveFaceWatchlist.setOnClickListener(this);
        mBinding.faceWatchlistExpireDate.setOnClickListener(this);
        mBinding.cancelFaceWatchlist.setOnClickListener(this);
        // Starts checked; initData unchecks it when the entry has no expire date.
        mBinding.validityPeriodCheck.setChecked(true);
        mBinding.btnOpenCamera.setOnClickListener(this);
        mBinding.btnAddImage.setOnClickListener(this);

        //  thumbnailUrls  is  thumbnail image on server side, displayImage is all thumbnail image
        thumbnailUrls = new ArrayList<>();
        displayImages = new ArrayList<>();
        // getArguments() is non-null here, because the selected entry read in onCreate is
        // required.
        if (getArguments().containsKey("face_image")) {
            base64ImageRepresentative = getArguments().getString("face_image"); // representative face image as Base64
            Glide.with(this).load(CommonUtils.convertBase64ToBitmap(base64ImageRepresentative)).into(mBinding.imvImage);
        }

        // A record with neither thumbnail nor image adds nothing, so thumbnailUrls can be shorter
        // than imageModels.
        for (ImageModel imageModel : imageModels) {
            if (!TextUtils.isEmpty(imageModel.thumbnailImage))
                thumbnailUrls.add(imageModel.thumbnailImage);
            else if(!TextUtils.isEmpty(imageModel.getImage())) thumbnailUrls.add(imageModel.getImage());

        }   // add thumbnailUrl into a List<String> ( from server side)

        // Under ten existing images, the notification and detected faces may be appended and the
        // "Add Image" entry follows; at ten or more, only the first ten are shown, no add entry is
        // placed, and records past index 9 are removed.
        if (thumbnailUrls.size() < 10) {  // this rule allow to add at most 10 thumbnails into a collections
            for (int i = 0; i < thumbnailUrls.size(); i++) {
                displayImages.add(thumbnailUrls.get(i));    // add thumbnail into displayImages
            }
            // Added whenever the argument exists; at most nine thumbnails reach here, so the strip
            // holds at most ten images. The record carries only an id, the thumbnail as image, and
            // "no" as its representative flag.
            if (getArguments().containsKey("item notification")) {
                NotificationModel item = (NotificationModel) getArguments().getSerializable("item notification");
                ImageModel notificationImage = new ImageModel();
                notificationImage.setImageRepresentive("no");
                notificationImage.setImageId(StringUtils.generateUUID());
                notificationImage.setImage(item.getImageDetectThumbnail());
                imageModels.add(notificationImage);
                displayImages.add(item.getImageDetectThumbnail());
            }

            // Example: 8 thumbnails plus the notification make 9, so a detected face can still
            // join; 9 thumbnails plus the notification make 10, so it is skipped.
            if(displayImages.size() < 10) {
                if (faceDetectedModelAdd != null) {
                    ImageModel imageModel = new ImageModel();
                   imageModel.setImageRepresentive("no");
                   imageModel.setImageId(StringUtils.generateUUID());
                    // Each face geometry value is copied as a string only when non-null; a missing
                    // one stays unset on the record.
                    if(faceDetectedModelAdd.getFaceWidth() != null) imageModel.setFaceWidth(String.valueOf(faceDetectedModelAdd.getFaceWidth()));
                    if(faceDetectedModelAdd.getFaceHeight() != null) imageModel.setFaceHeight(String.valueOf(faceDetectedModelAdd.getFaceHeight()));
                    if(faceDetectedModelAdd.getFaceCoordinateX() != null) imageModel.setFaceCoordinateX(String.valueOf(faceDetectedModelAdd.getFaceCoordinateX()));
                    if(faceDetectedModelAdd.getFaceCoordinateY() != null) imageModel.setFaceCoordinateY(String.valueOf(faceDetectedModelAdd.getFaceCoordinateY()));
                    imageModel.setImage(faceDetectedModelAdd.getDetectFaceItemUrl());
                    // The contains check keeps a face URL that is already shown from entering
                    // either list twice.
                    if(!displayImages.contains(faceDetectedModelAdd.getDetectFaceItemUrl())) {
                        imageModels.add(imageModel);
                        displayImages.add(faceDetectedModelAdd.getDetectFaceItemUrl());
                    }
                }
            }


            // Appended after all images, so it is always the last entry in the strip at this
            // point.
            displayImages.add("Add Image");


        } else if (thumbnailUrls.size() >= 10) {
            for (int i = 0; i < thumbnailUrls.size(); i++) {
                if (i <= 9) {
                    displayImages.add(thumbnailUrls.get(i));
                }
            }
            // Removes from the end so lower indexes stay valid, keeping records 0 to 9; e.g. 12
            // records become 10.
            for (int i = imageModels.size() - 1; i >= 10; i--) {
                imageModels.remove(i);
            }
            Toast.makeText(getContext(),getString(R.string.msg_error_number_images_max_10),Toast.LENGTH_SHORT).show();
        }



        // Pass thumbnail image in to FaceImageAdapter
        mFaceImageAdapter = new FaceImageAdapter(getContext(), displayImages,isBase64, base64ImageRepresentative, new FaceImageAdapter.CallBack() {
            @Override
            public void onSetRepresentative(String data) {
                base64ImageRepresentative = data;
                Glide.with(getContext()).load(CommonUtils.convertBase64ToBitmap(base64ImageRepresentative)).into(mBinding.imvImage);
            }

            @Override
            public void deleteItem(int value, int position) {
                imageModels.remove(position);
            }

            @Override
            public void addImage() {
                getImageFromGallery();
            }
        });
        mBinding.rcvImage.setAdapter(mFaceImageAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        mBinding.rcvImage.setLayoutManager(linearLayoutManager);
        mBinding.rcvImage.setHasFixedSize(true);
        //  listener seekbar and textwatcher
        mBinding.defaultSeekbar.setSeekBarChangeListener(this);
        // Similarity is chosen on a 0 to 100 scale, and getModel saves the progress as text.
        mBinding.defaultSeekbar.setMax(100);
        mBinding.defaultSeekbar.setTextWatcherListener(this);

        mBinding.imvBack.setOnClickListener(v -> dismiss());
        // Focusing on or clicking the typed category clears the picked one, and picking from the
        // popup clears the typed one, so getModel normally sees only one of the two.
        mBinding.edtCategory.setOnFocusChangeListener((v, hasFocus) -> mBinding.spinCategory.setText(""));
        mBinding.edtCategory.setOnClickListener(v -> mBinding.spinCategory.setText(""));
        // The popup and its adapter are built on each click, so they use whatever listCategory
        // holds at that moment.
        mBinding.spinCategory.setOnClickListener(v ->
                ViewUtils.createPopup(R.layout.layout_popup_window_category, mBinding.spinCategory,
                        false, (anchor, pw) -> {
                            RecyclerView recyclerView = anchor.findViewById(R.id.rcv);
                            recyclerView.setAdapter(new CategoryAdapter(getContext(), listCategory, category -> {
                                mBinding.spinCategory.setText(category);
                                mBinding.edtCategory.setText("");
                                pw.dismiss();
                            }));
                            pw.showAsDropDown(mBinding.spinCategory, 0, 0);
                        }));
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(sectionFaceMatchinglistSelected);
    }

    /**
     * Raw expire date of the entry as stored, before local conversion; package-visible.
     */
    String mExpireDate;
    /**
     * Copies the entry into the form controls, then starts the category request even when the
     * entry is null.
     */
    private void initData(SectionFaceMatchinglist item) {
        Bundle bundle = getArguments();
        if (item != null) {
            LogUtils.d("Gender: " + item.getGender());

            mExpireDate = item.getExpireDate();
            LogUtils.d("ExpiredDate: " + (TextUtils.isEmpty(mExpireDate) ? "" : mExpireDate));
            if (!TextUtils.isEmpty(mExpireDate)) {
                // Converts the stored GMT time to local time in the device's date-time format; a
                // null conversion shows an empty field.
                String systemFormatDateTime = DateTimeUtils.getSystemDateTimeFormat(getActivity());
                LogUtils.d("systemFormatDateTime: " + systemFormatDateTime);
                String expiredDateConvert = DateTimeUtils.convertTimeGTMToLocal(mExpireDate, systemFormatDateTime);
                mBinding.faceWatchlistExpireDate.setText(expiredDateConvert == null ? "" : expiredDateConvert);

            } else {
                mBinding.validityPeriodCheck.setChecked(false);
            }

            // Null names, age or remarks show as empty text rather than the string "null".
            mBinding.name.setText(item.getFirstName() != null ? item.getFirstName() : "");
            mBinding.lastname.setText(item.getLastName() != null ? item.getLastName() : "");
            mBinding.age.setText(item.getAge() != null ? item.getAge() : "");
            mBinding.remarks.setText(item.getRemarks() != null ? item.getRemarks() : "");
            mBinding.spinCategory.setText(item != null ? item.getCategory() : "");
            // Only a status equal to the localized "disable" string selects Off; any other value
            // selects On.
            if (item.getMatchingStatus().equals(getString(R.string.disable))) {
                mBinding.matchingOff.setChecked(true);
            } else {
                mBinding.matchingOn.setChecked(true);
            }
            // The entry's delete type, which getModel reads back from these buttons.
            mBinding.disableMatching.setChecked(!"physical".equals(item.getDeleteType()));
            mBinding.deleteRegistration.setChecked("physical".equals(item.getDeleteType()));

            // Registered after the initial checked state is set, so loading does not trigger it.
            // Unchecking dims and locks the date field and also locks delete-registration;
            // checking restores only the date field.
            mBinding.validityPeriodCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isChecked) {
                    mBinding.faceWatchlistExpireDate.setClickable(false);
                    mBinding.deleteRegistration.setClickable(false);
                    mBinding.faceWatchlistExpireDate.setAlpha(0.3f);
                } else {
                    mBinding.faceWatchlistExpireDate.setClickable(true);
                    mBinding.faceWatchlistExpireDate.setAlpha(1);
                }
            });
            // Unknown maps to Other and male to Male; any other gender text selects Female.
            if (item.getGender().equals(getString(R.string.unknown))) {
                mBinding.other.setChecked(true);
            } else if (item.getGender().equals(getString(R.string.male))) {
                mBinding.male.setChecked(true);
            } else {
                mBinding.female.setChecked(true);
            }
            // Similarity is stored as text and must be a decimal integer, or parseInt throws
            // NumberFormatException.
            mBinding.defaultSeekbar.setProgress(Integer.parseInt(item.getSimilarity()));
        }
        new DataNetwork(getContext()).getCategorys(getContext(), new IDataNetworkCallback() {
            @Override
            public void onSuccess(Object object) {
                // The response is cast without a type check, so the request must deliver a
                // CategoriesResponse on success.
                CategoriesResponse response = (CategoriesResponse) object;
                listCategory = response.getCategories();
            }

            @Override
            public void onFail() {

            }
        });
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Shows the current value as the label, e.g. progress 75 shows "75".
        mBinding.defaultSeekbar.setInfoText(progress + "", progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.face_watchlist_expire_date: //Calendar
                onClickCalendar();
                break;
            case R.id.save_face_watchlist:// save
                saveData();
                break;
            case R.id.cancel_face_watchlist:// cancel
                dismiss();
                break;
            case R.id.btn_add_image:
                getImageFromGallery();
                break;
            default:

        }
    }

    /**
     * Without storage permission it explains first when the system asks for a rationale, then
     * requests; the grant comes back to onRequestPermissionsResult, which calls this again. With
     * permission it opens a chooser whose result arrives in onActivityResult under
     * REQUEST_GALLERY.
     */
    private void getImageFromGallery() {
        if (!PermissionUtils.haveStoragePermission(requireContext())) {
            // should explain for user
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                showConfirmDialog("", getString(R.string.msg_storage_permission), getString(R.string.mdtp_ok), getString(R.string.mdtp_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, Constants.PERMISSION_STORAGE);
                    }
                }, null);
            } else {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, Constants.PERMISSION_STORAGE);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, getString(R.string.select_image)), Constants.REQUEST_GALLERY);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Constants.PERMISSION_STORAGE) {
            {
                // Only the first result is checked, since only one permission is requested.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Retries only when the check now passes, so a denied request does not start
                    // another request.
                    if (PermissionUtils.haveStoragePermission(getActivity())) {
                        getImageFromGallery();
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing intent data is ignored.
        if (requestCode == Constants.REQUEST_GALLERY
                && resultCode == Activity.RESULT_OK
                && null != data) {
            Uri uri = data.getData();
            try {
                // Decodes the whole picked image; an IOException is only printed, and no request
                // is sent.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                String base64String = CommonUtils.convertBitmapToBase64(bitmap);

                PlayBackDetectedRequest request = new PlayBackDetectedRequest(base64String);
                // The progress dialog is dismissed in both callbacks, whatever the outcome.
                ProgressDialog dialog = ProgressDialog.show(getContext(), "", getString(R.string.loading), true);
                new DataNetwork(getContext()).getImagePlayback(getContext(), request, new IDataNetworkCallback() {
                    @Override
                    public void onSuccess(Object object) {

                        dialog.dismiss();
                        if (object instanceof DetectedPlayBackBody) {
                            List<FaceDetectedModel> detetedFaceModels = ((DetectedPlayBackBody) object).getDetetedFaceModels();
                            // Faces are taken in order, and the rest are dropped once the limit is
                            // hit. Example: with 8 images and the add entry, three faces add only
                            // two, reaching 10.
                            for (int i = 0; i < detetedFaceModels.size(); i++) {


                                // The trailing "Add Image" entry, when present, is not counted,
                                // so at most 10 images are kept.
                                if (displayImages.size() - (displayImages.contains(Constants.ADD_IMAGE) ? 1 : 0) < 10) {
                                    // Add one detected face image
                                    ImageModel imageModel = new ImageModel();
                                    imageModel.setImageId(StringUtils.generateUUID());
                                    imageModel.setImage(detetedFaceModels.get(i).getDetectFaceItemUrl());
                                    imageModel.setImageRepresentive("no");
                                    imageModel.setFaceWidth(String.valueOf(detetedFaceModels.get(i).getFaceWidth()));
                                    imageModel.setFaceHeight(String.valueOf(detetedFaceModels.get(i).getFaceHeight()));
                                    imageModel.setFaceCoordinateX(String.valueOf(detetedFaceModels.get(i).getFaceCoordinateX()));
                                    imageModel.setFaceCoordinateY(String.valueOf(detetedFaceModels.get(i).getFaceCoordinateY()));
                                    // A face whose URL equals the representative Base64 is skipped
                                    // in both lists.
                                    if(!detetedFaceModels.get(i).getDetectFaceItemUrl().equals(base64ImageRepresentative)) {
                                        imageModels.add(imageModel);
                                        // Inserted just before the add entry when it is present,
                                        // so that entry stays last.
                                        displayImages.add(displayImages.contains(Constants.ADD_IMAGE) ? displayImages.size() - 1 : displayImages.size(), detetedFaceModels.get(i).getDetectFaceItemUrl());
                                    }
                                    // Save is hidden while no image records remain.
                                    mBinding.saveFaceWatchlist.setVisibility(imageModels.size() < 1 ? View.INVISIBLE : View.VISIBLE);
                                }
                            }
                            // This size counts the add entry when present, unlike the limit check
                            // above.
                            if (displayImages.size() >= 10)
                                mBinding.btnAddImage.setVisibility(View.GONE);
                            LogUtils.d("Image1Size: " + displayImages.size());
                            // Hands the updated list to the adapter so the strip redraws.
                            mFaceImageAdapter.setImages(displayImages);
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

    /**
     * getModel returns null when validation fails, after a message is shown, so nothing is sent.
     */
    private void saveData() {
        SectionFaceMatchinglist sectionFaceMatchinglist = getModel();
        if (sectionFaceMatchinglist != null) {
            FaceWatchListRequest request = new FaceWatchListRequest("9999", sectionFaceMatchinglist);
            // The loading dialog is dismissed in both callbacks.
            ViewUtils.showLoadingDialog(getActivity(), getString(R.string.loading));
            new DataNetwork(getContext()).saveFaceWatchlist(getContext(), request, new
                    IDataNetworkCallback() {
                        @Override
                        public void onSuccess(Object object) {
                            ViewUtils.dismissLoadingDialog(getActivity());
                            if (getContext() != null) {
                                Toast.makeText(getContext(), "Save success", Toast.LENGTH_SHORT).show();

                            }
                            // Dismissing comes first; the saved entry is then posted on
                            // BaseConstant.bus through EventDetectFace.UPDATE_WATCHLIST.
                            dismiss();
                            FaceWatchListEvent faceWatchListEvent = new FaceWatchListEvent("FaceEventUpdate", String.valueOf(mBinding.defaultSeekbar.getProgress()));

                            BaseConstant.bus.post(EventDetectFace.UPDATE_WATCHLIST.setData(sectionFaceMatchinglist));
                        }

                        @Override
                        public void onFail() {
                            // On failure the dialog stays open with its inputs, so the user can
                            // try again.
                            ViewUtils.dismissLoadingDialog(getActivity());
                            if (getContext() != null) {
                                Toast.makeText(getContext(), "Save failed", Toast.LENGTH_SHORT).show();
                            }

                        }
                    });
        }

    }

    /**
     * Builds a new entry from the form rather than editing the selected one; only the matching
     * list id comes from the original. Empty fields leave their properties unset, and validation
     * runs last, so null means the names were both blank.
     */
    private SectionFaceMatchinglist getModel() {
        String firstName = mBinding.name.getText().toString().trim();
        String lastName = mBinding.lastname.getText().toString().trim();
        SectionFaceMatchinglist face = new SectionFaceMatchinglist();
        // A picked category wins; typed text is used only when none is picked; if both are empty
        // the category stays unset.
        if(TextUtils.isEmpty(mBinding.spinCategory.getText().toString())) {
          if (!TextUtils.isEmpty(mBinding.edtCategory.getText().toString()))
              face.setCategory(mBinding.edtCategory.getText().toString());
        } else {
            face.setCategory(mBinding.spinCategory.getText().toString());
        }
        face.setMatchingListId(sectionFaceMatchinglistSelected.getMatchingListId());
        if (!TextUtils.isEmpty(mBinding.age.getText().toString()))
            face.setAge(mBinding.age.getText().toString());
        // The expire date is sent only while the validity box is checked; the text is parsed with
        // the activity's format and converted back to a string, and an empty result is stored as
        // "".
        if (mBinding.validityPeriodCheck.isChecked()) {
            String formatTimeGMT = DateTimeUtils.convertDateToString(DateTimeUtils.convertDateFromTime(mBinding.faceWatchlistExpireDate.getText().toString(), getActivity()));
            LogUtils.d("EXPIREDDATE: " + formatTimeGMT);
            face.setExpireDate(TextUtils.isEmpty(formatTimeGMT) ? "" : formatTimeGMT);
        }

        // The disable-matching button maps to "stop-matching"; otherwise "physical" is sent.
        face.setDeleteType(mBinding.disableMatching.isChecked() ? "stop-matching" : "physical");
        // Names are stored untrimmed while validation trims; e.g. a first name of "  " is stored,
        // yet the trimmed form counts as blank, so validation then needs a last name.
        if (!TextUtils.isEmpty(mBinding.name.getText().toString())) {
            face.setFirtName((mBinding.name.getText().toString()));
        }

        face.setSimilarity(String.valueOf(mBinding.defaultSeekbar.getProgress()));
        if (mBinding.matchingOff.isChecked())
            face.setMatchingStatus(getString(R.string.disable));
        else
            face.setMatchingStatus(getString(R.string.enable));
        if (!TextUtils.isEmpty(mBinding.lastname.getText().toString())) {
            face.setLastName((mBinding.lastname.getText().toString()));
        }
        if(!TextUtils.isEmpty(mBinding.remarks.getText().toString())) face.setRemarks(mBinding.remarks.getText().toString());
        if (mBinding.other.isChecked()) {
            face.setGender(getString(R.string.unknown));
        } else if (mBinding.male.isChecked()) {
            face.setGender(getString(R.string.male));
        } else {
            face.setGender(getString(R.string.female));
        }
        LogUtils.d("ImageModels: " + imageModels.size() + "\nImage1Size: " + displayImages.size());
        // The record list, with additions and deletes made in this dialog, is attached as the
        // entry's images.
        face.setImageListID(imageModels);

        boolean validate = validateInput(firstName, lastName);
        if (validate) {
            return face;
        }
        return null;
    }

    /**
     * Fails only when both trimmed names are empty; one of them is enough.
     */
    private boolean validateInput(String firstName, String lastName) {
        if (TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName)) {
            Toast.makeText(requireContext(), "First name or last name is not blank", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Opens a date picker set to today and limited to the last day of the current month, then a
     * time picker. The chosen time is written into the expire-date field, where getModel reads it.
     */
    private void onClickCalendar() {
        final Calendar calendar = Calendar.getInstance();

        Calendar maxDate = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), (view, year, monthOfYear, dayOfMonth) -> {
            // Only the date is replaced, so the time fields still hold the moment the picker
            // opened until the time dialog sets them.
            calendar.set(year, monthOfYear, dayOfMonth);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // Opens in 24-hour mode at the current hour and minute; on set it applies seconds,
            // hour and minute, then formats the result with the device's date-time format.
            TimePickerDialog timePickerDialog = TimePickerDialog.newInstance((view1, hourOfDay, minute1, second1) -> {
                calendar.set(Calendar.SECOND, second1);
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute1);
                String yyyymmddhhmm = CommonUtils.toYYYYMMDDHHMM(calendar.getTimeInMillis(), DateTimeUtils.getSystemDateTimeFormat(getActivity()));
                mBinding.faceWatchlistExpireDate.setText(yyyymmddhhmm);
            }, hour, minute, true);
            timePickerDialog.enableSeconds(true);
            // maxDate has been moved to the last day of the month before this callback runs.
            // Picking that day limits the time to the hour and minute when the dialog opened, plus
            // 59 seconds, e.g. opened at 14:30 gives a maximum of 14:30:59.
            if (calendar.get(Calendar.YEAR) == maxDate.get(Calendar.YEAR)
                    & (calendar.get(Calendar.MONTH) == maxDate.get(Calendar.MONTH)
                    & calendar.get(Calendar.DATE) == maxDate.get(Calendar.DATE))) {
                timePickerDialog.setMaxTime(maxDate.get(Calendar.HOUR_OF_DAY), maxDate.get(Calendar.MINUTE), 59);

            }
            timePickerDialog.show(getFragmentManager(), "Datepickerdialog");
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE));

        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DATE);
        // The last day of the current month, e.g. 30 in April; maxDate keeps its time of day and
        // moves to that date.
        int maxD = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        maxDate.set(Calendar.YEAR, y);
        maxDate.set(Calendar.MONTH, m);
        maxDate.set(Calendar.DATE, maxD);
        long until = maxDate.getTimeInMillis();
        datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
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
        // Passes the typed similarity text to the seek bar's setInforSeekbar and setSelection.
        String text = s.toString();
        mBinding.defaultSeekbar.setInforSeekbar(text);
        mBinding.defaultSeekbar.setSelection(text);
    }

    @Override
    public int getTheme() {
        return R.style.DialogTheme;
    }

    /**
     * Callback given to the constructor and kept in callBack.
     */
    interface CallBack {
        void onSuccess();
    }


}
