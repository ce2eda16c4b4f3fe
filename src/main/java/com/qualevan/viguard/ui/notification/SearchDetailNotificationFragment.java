/*
 * Shows an image whose URL arrives in the fragment arguments and, on request, passes that image
 * and three face/people/vehicle flags on to the search screen. onCreateView loads the URL through
 * Glide into a bitmap, keeps it in mAvatarBmp and displays it on the UI thread, or shows a network
 * alert and a placeholder when loading fails. navigateToSearch records the flags. With no bitmap
 * it goes straight to saveSettingAndSearch; otherwise it saves the bitmap as "image_search.jpeg",
 * and saveFileDone stores the file path before taking the same step. saveSettingAndSearch persists
 * the flags, marks the activity-scoped ThumnailListViewModel and switches MainActivity to the
 * search destination.
 */
package com.qualevan.viguard.ui.notification;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.qualevan.viguard.MainActivity;
import com.qualevan.viguard.R;
import com.qualevan.viguard.data.SharedPrefsHelper;
import com.qualevan.viguard.databinding.FragmentSearchDetailNotificaitonBinding;
import com.qualevan.viguard.ui.BaseFragment;
import com.qualevan.viguard.ui.search.ThumnailListViewModel;
import com.qualevan.viguard.utils.CommonUtils;

import java.io.File;

public class SearchDetailNotificationFragment extends BaseFragment {

    private FragmentSearchDetailNotificaitonBinding mBinding;
    private Bitmap mAvatarBmp;
    private boolean mIsFace;
    private boolean mIsPeople;
    private boolean mIsVehicle;
    private String mUrlImage = "";

    public static final String IMAGE_NAME_SEARCH = "image_search";
    public static final String IMAGE_SEARCH_KEY_BUNDLE = "image_search_key_bundle";
    public static final String TYPE_SEARCH_KEY_BUNDLE = "type_search_key_bundle";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_detail_notificaiton, container, false);
        mBinding.setFragment(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The type falls back to 2 when the argument is absent; it is only handed to the
            // binding for the layout to use.
            int typeSearch = bundle.getInt(TYPE_SEARCH_KEY_BUNDLE, 2);
            mUrlImage = bundle.getString(IMAGE_SEARCH_KEY_BUNDLE, "");

            // submit() is used without a view target, so both listener callbacks return true and
            // do the display themselves, posting to the UI thread because Glide may call them off
            // the main thread.
            Glide.with(this).asBitmap().load(mUrlImage).listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CommonUtils.alertDialogShow(getContext(), getContext().getString(R.string.check_network));
                            Bitmap icon = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_no_image);
                            mBinding.image.setImageBitmap(icon);
                        }
                    });
                    return true;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    // Keeping the bitmap lets navigateToSearch decide whether there is anything to
                    // save; after a failed load it stays null.
                    mAvatarBmp = resource;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.image.setImageBitmap(mAvatarBmp);
                        }
                    });
                    return true;
                }
            }).submit();

            mBinding.setTypeSearch(typeSearch);
        }
        return mBinding.getRoot();
    }

    /**
     * The flags go into fields because saveSettingAndSearch reads them later, possibly only after
     * saveFileDone has run.
     */
    public void navigateToSearch(boolean isFace, boolean isPeople, boolean isVehicle) {
        mIsFace = isFace;
        mIsPeople = isPeople;
        mIsVehicle = isVehicle;
        if (mAvatarBmp == null) {
            saveSettingAndSearch();
            return;
        }
        if (!isGrantPermissionStorage())
            startSaveBitmap();
        else grantPermissionSucess();
    }

    @Override
    protected void grantPermissionSucess() {
        startSaveBitmap();
    }

    private void startSaveBitmap() {
        saveBitmapToStorage(mAvatarBmp, "image_search.jpeg");
    }

    @Override
    protected void saveFileDone(File out) {
        // The path is stored before navigating, so it is already set when the search screen opens.
        SharedPrefsHelper.put(getContext(), "uri_image_search_key_pref", out.getPath());
        saveSettingAndSearch();
    }


    private void saveSettingAndSearch() {
        SharedPrefsHelper.put(getContext(), "is_face_search_key_pref", mIsFace);
        SharedPrefsHelper.put(getContext(), "is_people_search_key_pref", mIsPeople);
        SharedPrefsHelper.put(getContext(), "is_vehicle_search_key_pref", mIsVehicle);
        // The view model is scoped to the activity, so the flag set here is visible to the search
        // fragment hosted by the same activity.
        ViewModelProviders.of(getActivity()).get(ThumnailListViewModel.class)
                .setStartByDetaiNotification(true);
        ((MainActivity)getActivity()).startFragment(R.id.navigation_search);
    }
}
