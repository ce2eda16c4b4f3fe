/*
 * Lists thumbnail search results on the shared list screen of BaseListFragment. It is backed by a
 * ThumnailListViewModel scoped to the activity, so the detail pager works on the same items.
 * Scrolling to the end asks the view model for the next page of 8, a refresh also notifies an
 * optional CallBackFragment, and tapping an item navigates to the thumbnail detail pager.
 */
package com.qualevan.viguard.ui.search;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.qualevan.viguard.MainActivity;
import com.qualevan.viguard.R;
import com.qualevan.viguard.adapter.ThumbnailListAdapter;
import com.qualevan.viguard.ui.notification.BaseListFragment;

public class ThumnailListFragment extends BaseListFragment  {

    private CallBackFragment callBackFragment;

    public void setCallBackFragment(CallBackFragment callBackFragment) {
        this.callBackFragment = callBackFragment;
    }
    interface CallBackFragment {
        void onReload();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The adapter and view model are set up before super.onCreate, so both exist by the time
        // the base class's creation runs.
        mAdapter = new ThumbnailListAdapter(getContext(), mItemListCallback);
        // It is scoped to the activity rather than this fragment, so ThumnailViewPagerFragment
        // gets the same instance and item list.
        mListViewModel = ViewModelProviders.of(getActivity()).get(ThumnailListViewModel.class);
        mAdapter.setItemList(mListViewModel.getItemList());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        mBinding.icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_tab_search));
    }

    @Override
    protected void loadMore() {
        ((ThumnailListViewModel)mListViewModel).getNextThumbnailList(getContext(), 8);
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        if(callBackFragment != null) {
            callBackFragment.onReload();
        }
    }
    @Override
    protected void onClickItem(int position, Object item) {
        ((MainActivity) getActivity()).startFragment(R.id.action_navigation_search_to_thumbnial_detail_viewpager);
    }

    @Override
    protected void visibleNavBottom(int visible) {
    }

    @Override
    protected boolean showMessageNoMoreData() {
        // With no view model the no-more-data message is shown; otherwise the result follows the
        // flag that the view model keeps.
        if(mListViewModel == null) {
            return true;
        }
        return ((ThumnailListViewModel)mListViewModel).getIsClickButtonShow();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getStringNoMore() {
        return R.string.no_more_thumbnails;
    }
}
