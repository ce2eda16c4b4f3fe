/*
 * Binds NotificationModel items from the base class's item list into notification rows. Each row
 * shows the date, alert name, a category label and color chip, the camera name, a "new" marker for
 * unseen items, and the detection image loaded by Glide. updateListItems diffs the old list
 * against the new one with NotificationDiffUtil before replacing the contents. The RecyclerView
 * therefore receives item-level updates instead of a full refresh.
 */
package com.qualevan.viguard.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qualevan.viguard.R;
import com.qualevan.viguard.data.model.NotificationModel;
import com.qualevan.viguard.ui.notification.NotificationDiffUtil;
import com.qualevan.viguard.utils.LogUtils;

import java.util.List;

public class NotificaitonListAdapter extends BaseListAdapter {


    /**
     * Kept in addition to the base class's mContext because bindView casts it to Activity for date
     * formatting. The adapter therefore has to be built with an Activity context.
     */
    private Context context;

    public NotificaitonListAdapter(Context context, ItemListCallback callback) {
        super(context, callback);
        this.context = context;
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View v = inflater.inflate(R.layout.notification_list_item, parent, false);
        return new NotificationViewHolder(v);
    }

    @Override
    protected void bindView(final RecyclerView.ViewHolder holder, final int position) {
        final NotificationViewHolder viewHolder = (NotificationViewHolder) holder;
        // The cast requires every entry in mItemList to be a NotificationModel.
        final NotificationModel item = (NotificationModel) mItemList.get(position);
        LogUtils.d("Image1URL: " + item.getImageDetectUrl());
        viewHolder.date.setText(item.getDateString((Activity) context));
        viewHolder.message.setText(item.getAlertName());
        viewHolder.color.setImageResource(bindColorCategory(item));
        viewHolder.name.setText(bindTextCategory(item));
        viewHolder.tvCameraName.setText("Camera: " + item.getCameraName());
        // Both branches set visibility explicitly, because the holder may be recycled from a row
        // in the other seen state.
        if (item.isSeen()) viewHolder.tvNew.setVisibility(View.GONE);
        else viewHolder.tvNew.setVisibility(View.VISIBLE);

        // ic_no_image is shown while the image loads.
        Glide.with(mContext).load(item.getImageDetectUrl()).placeholder(R.drawable.ic_no_image).into(viewHolder.avatar);
    }

    /**
     * Maps the numeric category to its display label. A code not listed, such as 4, yields an
     * empty label.
     */
    private String bindTextCategory(NotificationModel item) {
        switch (item.getCategory()) {
            case 1:
                return "Admin message";
            case 7:
                return "LPR";
            case 2:
                return "Face";
            case 3:
                return "People";
            case 64:
                return "Cross Line";
            case 63:
                return "Direction";
            case 62:
                return "Loitering";
            case 61:
                return "Intruder";
            case 8:
                return "VCA";
            case 51:
                return "Gunshot";
            case 52:
                return "Glass Break";
            case 53:
                return "Vehicle Horn";
            case 54:
                return "Yell";
            case 55:
                return "Audio Detection";
            case 9:
                return "Access Control";
        }
        return "";
    }

    /**
     * Uses the same codes as bindTextCategory but groups them. Codes 61 to 64 share yellow and 51
     * to 55 share orange. Any code without a case falls back to white, including 9, which does
     * have a label.
     */
    private int bindColorCategory(NotificationModel item) {
        switch (item.getCategory()) {
            case 1:
                return R.color.colorBlue;
            case 2:
                return R.color.colorGreen;
            case 3:
                return R.color.colorGreen2;
            case 8:
                return R.color.colorPurple;
            case 7:
                return R.color.colorBrown;
            case 61:
            case 63:
            case 62:
            case 64:
                return R.color.colorYellow;
            case 54:
            case 53:
            case 52:
            case 51:
            case 55:
                return R.color.colorOrange;
        }
        return R.color.colorWhite;
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        private TextView date, name, message, tvCameraName, tvNew;
        private ImageView avatar;
        private ImageView color;
        private RelativeLayout layout;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.tv_date);
            name = itemView.findViewById(R.id.tv_name);
            tvNew = itemView.findViewById(R.id.tv_new);
            message = itemView.findViewById(R.id.tv_message);
            avatar = itemView.findViewById(R.id.avatar);
            color = itemView.findViewById(R.id.color_label);
            layout = itemView.findViewById(R.id.layout_notification_item);
            tvCameraName = itemView.findViewById(R.id.tv_camera_name);

        }
    }

    /**
     * The diff must be calculated before mItemList is cleared, because mItemList itself is passed
     * as the old list; clearing first would compare against an empty list. Dispatching after
     * addAll means the RecyclerView reads the new contents when it rebinds.
     */
    public void updateListItems(List<Object> notificationModels) {
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new NotificationDiffUtil((List) mItemList,
                (List) notificationModels));
        mItemList.clear();
        mItemList.addAll(notificationModels);
        diffResult.dispatchUpdatesTo(NotificaitonListAdapter.this);
    }
}
