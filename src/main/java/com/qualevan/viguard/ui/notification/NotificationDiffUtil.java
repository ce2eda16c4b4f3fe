/*
 * Lets DiffUtil compute RecyclerView updates between two notification lists. Items are matched by
 * notification ID and compared by alarm ID and camera ID.
 */
package com.qualevan.viguard.ui.notification;

import androidx.recyclerview.widget.DiffUtil;

import com.qualevan.viguard.data.model.NotificationModel;

import java.util.List;

public class NotificationDiffUtil extends DiffUtil.Callback {
    private List<NotificationModel> mOldList;
    private List<NotificationModel> mNewList;

    public NotificationDiffUtil(List<NotificationModel> mOldList, List<NotificationModel> mNewList) {
        this.mOldList = mOldList;
        this.mNewList = mNewList;
    }

    @Override public int getOldListSize() {
        return mOldList.size();
    }

    @Override public int getNewListSize() {
        return mNewList.size();
    }

    @Override public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return mOldList.get(oldItemPosition).getNotificationId() == mNewList.get(newItemPosition).getNotificationId();
    }

    /**
     * Only the alarm and camera IDs are compared. A change to the seen state or any other field is
     * not reported as a content change, so that row is not rebound.
     */
    @Override public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        NotificationModel oldModel = mOldList.get(oldItemPosition);
        NotificationModel newModel = mNewList.get(newItemPosition);
        boolean isEqualAlarmId = oldModel.getAlarmID() == newModel.getAlarmID();
        boolean isEqualCameraId = oldModel.getCameraId() == newModel.getCameraId();
        return isEqualAlarmId && isEqualCameraId;
    }
}
