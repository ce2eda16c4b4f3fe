/*
 * Lists detected faces and lets the user register one of them. onCreate reads a notification and a
 * list of detected faces from the arguments, and onCreateView hands that list to a
 * DetectedFaceAdapter that reports checks back to this fragment. The add-registration button opens
 * RegistrationPlayBackFragment with the adapter's current selection. The host dialog reads the
 * same selection through getObjSelected.
 */
package com.qualevan.viguard.ui.playback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.qualevan.viguard.R;
import com.qualevan.viguard.adapter.DetectedFaceAdapter;
import com.qualevan.viguard.data.model.FaceDetectedModel;
import com.qualevan.viguard.data.model.NotificationModel;
import com.qualevan.viguard.databinding.FragmentDetectedFaceBinding;
import com.qualevan.viguard.ui.BaseFragment;
import com.qualevan.viguard.utils.LogUtils;

import java.util.List;

public class DetectedFaceFragment extends BaseFragment implements View.OnClickListener, DetectedFaceAdapter.OnItemCheckListener {
    private DetectedFaceAdapter mDetectedFaceAdapter;
    private FragmentDetectedFaceBinding mBinding;
    /**
     * FaceWatchListFragment reads this key, and the next one, from its own arguments and from the
     * bundle it builds for updates.
     */
    public static final String KEY_ITEM_NOTIFICATION_MODEL = "item notification";
    public static final String KEY_ITEM_FACE_MODEL = "item face";
    private NotificationModel notificationModel;
    private List<FaceDetectedModel> faceDetectedModels;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The arguments are read once in onCreate, which runs before onCreateView, so the list
            // is set before initAdapter uses it.
            notificationModel = (NotificationModel) bundle.getSerializable("item_notification_key_bundle");
            faceDetectedModels = (List<FaceDetectedModel>) bundle.getSerializable("face model");
            LogUtils.d("FaceDetectSize: " + faceDetectedModels.size());
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_detected_face, container, false);
        initAdapter();
        mBinding.addRegistration.setOnClickListener(this);

        return mBinding.getRoot();
    }

    private void initAdapter() {
        // The adapter gets the list from onCreate and this fragment as its check listener.
        mDetectedFaceAdapter = new DetectedFaceAdapter(getContext(), faceDetectedModels, this);
        mBinding.recycleViewDetectedFace.setAdapter(mDetectedFaceAdapter);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.add_registration) {
            Bundle bundle = new Bundle();
            // The selection can be a NotificationModel or a FaceDetectedModel, and its type picks
            // the bundle key. A null or other object leaves the bundle empty, and the registration
            // dialog still opens.
            Object obj = mDetectedFaceAdapter.getItemPositionSelected();
            if (obj != null) {
                if (obj instanceof NotificationModel)
                    bundle.putSerializable(KEY_ITEM_NOTIFICATION_MODEL, (NotificationModel) obj);
                else if (obj instanceof FaceDetectedModel)
                    bundle.putSerializable(KEY_ITEM_FACE_MODEL, (FaceDetectedModel) obj);
            }

            // The dialog is shown in the child fragment manager, so it belongs to this fragment.
            RegistrationPlayBackFragment.newInstance(bundle).show(getChildFragmentManager(), "RegistrationPlayBackFragment");
        }
    }

    /**
     * PlayBackCaptureDialogFragment calls this on every tab or page switch to pass the selection
     * to the watchlist tab.
     */
    public Object getObjSelected() {
        return mDetectedFaceAdapter.getItemPositionSelected();
    }

    @Override
    public void onChecked(Object obj) {
        Bundle bundle = new Bundle();
        if (null != obj) {
            if (obj instanceof NotificationModel)
                bundle.putSerializable(KEY_ITEM_NOTIFICATION_MODEL, (NotificationModel) obj);
            else if (obj instanceof FaceDetectedModel)
                bundle.putSerializable(KEY_ITEM_FACE_MODEL, (FaceDetectedModel) obj);

        }
    }


}
