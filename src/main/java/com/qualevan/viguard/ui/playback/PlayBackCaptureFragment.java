/*
 * Hosts a two-tab pager for playback captures, with a detected-face page and a face-watchlist page
 * built by PlayBackCaptureViewPagerAdapter from this fragment's arguments. Tabs and pager are kept
 * in step both ways. Choosing a tab moves the pager and copies the detected-face page's selection
 * into the watchlist page. Swiping the pager selects the matching tab, which goes through that
 * same copy.
 */
package com.qualevan.viguard.ui.playback;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qualevan.viguard.R;
import com.qualevan.viguard.adapter.PlayBackCaptureViewPagerAdapter;
import com.qualevan.viguard.data.model.SectionFaceMatchinglist;
import com.qualevan.viguard.databinding.FragmentCapturePlaybackDetailBinding;
import com.qualevan.viguard.ui.BaseFragment;

import java.util.ArrayList;

public class PlayBackCaptureFragment extends BaseFragment {
    private FragmentCapturePlaybackDetailBinding mBinding;
    private PlayBackCaptureViewPagerAdapter playBackCaptureViewPagerAdapter;
    /**
     * Icons are matched to tabs by index, so entry 0 goes on the first tab added and entry 1 on
     * the second; the array must be no longer than the tab count.
     */
    private int[] imageTabId = {R.drawable.action_watchlist, R.drawable.face_watchlist};
    private SectionFaceMatchinglist mSectionFaceMatchinglist;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment system attaches the
        // returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_capture_playback_detail, container, false);
        mSectionFaceMatchinglist = new SectionFaceMatchinglist();
        mSectionFaceMatchinglist.setSearchType("list");
        mSectionFaceMatchinglist.setCondition(new ArrayList<>());
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        TabLayout.Tab deteceFace = mBinding.tabLayout.newTab().setText("Detected Face");
        TabLayout.Tab faceWatchlist = mBinding.tabLayout.newTab().setText("Face watchlist");
        // Tabs are added before setIconTab runs, since getTabAt returns null for an index that has
        // no tab yet.
        mBinding.tabLayout.addTab(deteceFace);
        mBinding.tabLayout.addTab(faceWatchlist);
        setIconTab();
        // The listener reads the adapter field only when a tab is selected, and that field is
        // assigned in setUpDataUI, which runs after this registration.
        mBinding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mBinding.viewpager.setCurrentItem(tab.getPosition());
                // Carry the detected-face selection over to the watchlist tab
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

        return mBinding.getRoot();
    }

    private void setUpDataUI() {
        // The child fragment manager ties the pager's page fragments to this fragment, and the
        // fragment's arguments are passed to the adapter as given.
        playBackCaptureViewPagerAdapter = new PlayBackCaptureViewPagerAdapter(getChildFragmentManager(), getArguments());
        mBinding.viewpager.setAdapter(playBackCaptureViewPagerAdapter);
        mBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selects the matching tab so a swipe goes through onTabSelected and copies the
                // selection.
                mBinding.tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Sets tab i's icon to imageTabId[i], so tab 1 gets face_watchlist.
     */
    private void setIconTab() {
        for (int i = 0; i < imageTabId.length; i++) {
            mBinding.tabLayout.getTabAt(i).setIcon(imageTabId[i]);
        }
    }
}
