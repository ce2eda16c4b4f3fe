/*
 * Pages through notifications held by the activity-scoped NotificationListViewModel that the list
 * screen also uses. Selecting a page marks an unseen notification as seen, and selecting the last
 * page requests the next page of notifications from the server.
 */
package com.qualevan.viguard.ui.notification;

import androidx.lifecycle.ViewModelProviders;

import com.qualevan.viguard.R;
import com.qualevan.viguard.data.model.NotificationModel;
import com.qualevan.viguard.ui.BaseViewPagerFragment;
import com.qualevan.viguard.utils.LogUtils;

public class DetailNotificationViewPager extends BaseViewPagerFragment {

    @Override protected String getNoMoreString() {
        return getContext().getString(R.string.no_more_notifications);
    }

    @Override protected void onViewPageSelected(int position) {
        LogUtils.d("DetailNotificationViewPager onViewPageSelected position = " + position);
        NotificationModel model = (NotificationModel) mAdapter.getPositionItem(position);
        if (!model.isSeen()) {
            ((NotificationListViewModel) mViewModel).updateStatusNotification(getContext(), model.getAlarmID());
        }
        // With 8 items loaded, selecting position 7 triggers the next-page request.
        if (position == mAdapter.getList().size() - 1) {
            ((NotificationListViewModel) mViewModel).getNextNotificationList(getContext());
        }
    }

    @Override protected void init() {
        // Scoping the view model to the activity means newly fetched pages land in the same list
        // the list fragment shows.
        mViewModel = ViewModelProviders.of(getActivity()).get(NotificationListViewModel.class);
    }
}
