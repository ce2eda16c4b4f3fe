/*
 * A themed dialog that shows a "Detected Face" tab and a "Face watchlist" tab over a view pager.
 * The pager adapter builds both pages from this dialog's arguments. Tab and page selection are
 * kept in step in both directions. On every switch, the detected-face selection is copied into the
 * watchlist fragment. An optional callback runs when the dialog is destroyed.
 */
package com.qualevan.viguard.ui.playback;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qualevan.viguard.R;
import com.qualevan.viguard.adapter.PlayBackCaptureViewPagerAdapter;
import com.qualevan.viguard.data.model.SectionFaceMatchinglist;
import com.qualevan.viguard.databinding.FragmentCapturePlaybackDetailBinding;
import com.qualevan.viguard.utils.LogUtils;

import java.util.ArrayList;

public class PlayBackCaptureDialogFragment extends DialogFragment {
    private PlayBackCaptureViewPagerAdapter playBackCaptureViewPagerAdapter;
    private FragmentCapturePlaybackDetailBinding mBinding;
    private SectionFaceMatchinglist mSectionFaceMatchinglist;
    /**
     * The icons follow tab order: index 0 is the Detected Face tab and index 1 is the watchlist
     * tab.
     */
    private int[] imageTabId = {R.drawable.action_watchlist, R.drawable.face_watchlist};
    private CallBack callBack;

    /**
     * The no-argument constructor lets the system recreate this dialog after process death; the
     * callback is then absent, so newInstance should be used for normal creation.
     */
    public PlayBackCaptureDialogFragment() {
    }

    public PlayBackCaptureDialogFragment(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The bundle becomes the arguments that setUpDataUI passes on to the pager adapter.
     */
    public static PlayBackCaptureDialogFragment newInstance(Bundle bundle, CallBack callBack) {
        PlayBackCaptureDialogFragment playBackCaptureDialogFragment = new PlayBackCaptureDialogFragment(callBack);
        playBackCaptureDialogFragment.setArguments(bundle);
        return playBackCaptureDialogFragment;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d("Oncreate: ");


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.d("onDestroyView");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_capture_playback_detail, container, false);
        mSectionFaceMatchinglist = new SectionFaceMatchinglist();
        mSectionFaceMatchinglist.setSearchType("list");
        mSectionFaceMatchinglist.setCondition(new ArrayList<>());

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        TabLayout.Tab action_watchlist = mBinding.tabLayout.newTab().setText("Detected Face");
        TabLayout.Tab face_watchlist = mBinding.tabLayout.newTab().setText("Face watchlist");

        mBinding.tabLayout.addTab(action_watchlist);
        mBinding.tabLayout.addTab(face_watchlist);
        // This must run after both addTab calls, because setIconTab looks up tabs by index 0 and
        // 1.
        setIconTab();
        mBinding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mBinding.viewpager.setCurrentItem(tab.getPosition());
                // The adapter exposes both child fragments, so the current detected-face choice
                // reaches the watchlist before its update button is used.
                playBackCaptureViewPagerAdapter.getFaceWatchListFrg().setObjSelected(playBackCaptureViewPagerAdapter.getDetecedFaceFrg().getObjSelected());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        setUpDataUI();
        mBinding.imvBack.setOnClickListener(v -> {
            dismiss();
        });
        return mBinding.getRoot();
    }

    private void setUpDataUI() {
        // The child fragment manager ties the page fragments to this dialog, and getArguments
        // gives them the bundle from newInstance.
        playBackCaptureViewPagerAdapter = new PlayBackCaptureViewPagerAdapter(getChildFragmentManager(), getArguments());
        mBinding.viewpager.setAdapter(playBackCaptureViewPagerAdapter);
        mBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mBinding.tabLayout.getTabAt(position).select();
                // Swiping does the same as tapping a tab: it syncs the tab and copies the
                // selection again.
                playBackCaptureViewPagerAdapter.getFaceWatchListFrg().setObjSelected(playBackCaptureViewPagerAdapter.getDetecedFaceFrg().getObjSelected());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    private void setIconTab() {
        // The loop runs once per icon, so the number of tabs added above must be at least
        // imageTabId.length.
        for (int i = 0; i < imageTabId.length; i++) {
            mBinding.tabLayout.getTabAt(i).setIcon(imageTabId[i]);
        }


    }



    @Override
    public void onDestroy() {
        // callBack is invoked before super.onDestroy. It is null if the dialog was created without
        // a callback, in which case it is skipped.
        if (callBack != null) {
            callBack.onDestroy();
        }
        super.onDestroy();
    }

    interface CallBack {
        void onDestroy();
    }

    @Override
    public int getTheme() {
        // The dialog uses the DialogTheme style for its window.
        return R.style.DialogTheme;
    }

}
