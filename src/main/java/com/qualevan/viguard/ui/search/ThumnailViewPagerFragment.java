/*
 * Pages through the same thumbnail list as ThumnailListFragment, using the activity-scoped
 * ThumnailListViewModel, and asks it for the next page when the user swipes onto the last loaded
 * item.
 */
package com.qualevan.viguard.ui.search;

import androidx.lifecycle.ViewModelProviders;

import com.qualevan.viguard.R;
import com.qualevan.viguard.ui.BaseViewPagerFragment;

public class ThumnailViewPagerFragment extends BaseViewPagerFragment {

    @Override
    protected void onViewPageSelected(int position) {
        // For example, with 8 items loaded, reaching position 7 triggers the request, which passes
        // a page size of 0.
        if(position == mAdapter.getList().size() - 1) {
            ((ThumnailListViewModel) mViewModel).getNextThumbnailList(getContext(), 0);
        }
    }

    @Override
    protected void init() {
        mViewModel = ViewModelProviders.of(getActivity()).get(ThumnailListViewModel.class);
    }

    @Override
    protected String getNoMoreString() {
        return getContext().getString(R.string.no_more_thumbnails);
    }
}
