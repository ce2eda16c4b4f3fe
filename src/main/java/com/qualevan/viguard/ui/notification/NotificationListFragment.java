/*
 * Shows the notification list, using BaseListFragment. Every resume clears the activity-scoped
 * list, the pooled views and the adapter, then reloads page 1. Load-more appends a null
 * placeholder and asks for the next page. The filter menu item toggles the stored sort order and
 * reloads, and the settings item switches fragments through MainActivity.
 */
package com.qualevan.viguard.ui.notification;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.qualevan.viguard.MainActivity;
import com.qualevan.viguard.R;
import com.qualevan.viguard.adapter.NotificaitonListAdapter;
import com.qualevan.viguard.utils.DateTimeUtils;
import com.qualevan.viguard.utils.LogUtils;

public class NotificationListFragment extends BaseListFragment {

    @Override public void onCreate(Bundle savedInstanceState) {
        // The adapter and view model are set before super.onCreate, so they already exist when the
        // base class's onCreate runs.
        mAdapter = new NotificaitonListAdapter(getContext(), mItemListCallback);
        mListViewModel = ViewModelProviders.of(getActivity()).get(NotificationListViewModel.class);
        super.onCreate(savedInstanceState);
    }

    @Override protected void visibleNavBottom(int visibility) {
        // The bottom navigation is always shown, whatever visibility is requested.
        super.visibleNavBottom(View.VISIBLE);
    }

    @Override public void onResume() {
        super.onResume();
        // Reloading on each resume means seen states changed on the detail screens show up after
        // returning.
        refreshData();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.d("TimeFormat: " + DateTimeUtils.getSystemDateTimeFormatWithSS(getActivity()));
    }

    @Override protected void getData() {
        // The first page is fetched only when the shared list is empty, so a recreated view does
        // not append a duplicate page.
        if (mListViewModel.getItemList().size() == 0) {
            ((NotificationListViewModel) mListViewModel).getNotificationList(getContext());
        }
    }

    @Override protected void refreshData() {
        super.refreshData();
        // Everything is cleared before the request, so page 1 is not appended after stale items.
        mListViewModel.clearDataList();
        mBinding.recyleView.getRecycledViewPool().clear();
        mAdapter.clearList();

        ((NotificationListViewModel) mListViewModel).getNotificationList(getContext());
    }

    @Override protected void showMenu() {
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates with the activity's menu inflater rather than the one passed in.
        getActivity().getMenuInflater().inflate(R.menu.notification_list_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.setting_item) {
            ((MainActivity) getActivity()).startFragment(R.id.setting_fragment);
        } else if (item.getItemId() == R.id.filter_item) {
            ((NotificationListViewModel) mListViewModel).swapSortType(getContext());
            // Reloading makes the new sort order apply from page 1.
            refreshData();
        }
        return true;
    }

    @Override protected void onClickItem(int position, Object item) {
        ((MainActivity) getActivity()).startFragment(R.id.detail_notification_viewpager);
    }

    @Override protected void loadMore() {
        // The null entry is a loading placeholder. The view model's seen-update handling skips
        // null items.
        mListViewModel.getItemList().add(null);
        ((NotificationListViewModel) mListViewModel).getNextNotificationList(getContext());
    }

    @Override protected int getStringNoMore() {
        return R.string.no_more_notifications;
    }
}
