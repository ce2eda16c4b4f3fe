/*
 * Binds ThumbnailModel items from the base class's item list into data-bound rows. The model
 * itself is handed to the binding. The date, a thumbnail decoded from a Base64 string, the server
 * title and the camera title are set on the binding's views. Each holder keeps its generated
 * binding, so binding a row needs no view lookups.
 */
package com.qualevan.viguard.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.qualevan.viguard.R;
import com.qualevan.viguard.data.model.ThumbnailModel;
import com.qualevan.viguard.databinding.ThumbnailListItemBinding;
import com.qualevan.viguard.utils.CommonUtils;
import com.qualevan.viguard.utils.LogUtils;

public class ThumbnailListAdapter extends BaseListAdapter {

    /**
     * Held for the Activity cast in bindView, so the adapter must be built with an Activity
     * context.
     */
    private Context context;

    public ThumbnailListAdapter(Context context, ItemListCallback callback) {
        super(context, callback);
        this.context = context;
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(LayoutInflater inflater, ViewGroup parent) {
        ThumbnailListItemBinding viewBinding = DataBindingUtil.inflate(inflater, R.layout.thumbnail_list_item, parent, false);
        return new ThumbnailViewHolder(viewBinding);
    }

    @Override
    protected void bindView(RecyclerView.ViewHolder holder, int position) {
        if (mItemList == null || mItemList.size() < position) {
            return;
        }
        ThumbnailViewHolder viewHolder = (ThumbnailViewHolder) holder;
        ThumbnailModel item = (ThumbnailModel) mItemList.get(position);
        viewHolder.binding.setThumbnailModel(item);
        viewHolder.binding.tvDate.setText(item.getDateString((Activity) context));
        // The thumbnail is decoded from Base64 on every bind, on the calling thread.
        viewHolder.binding.avatar.setImageBitmap(CommonUtils.convertBase64ToBitmap(item.getThumnail()));
        // server_title and camera_title are format strings that take the server name and camera
        // name as their argument.
        viewHolder.binding.tvName.setText(mContext.getString(R.string.server_title, item.getServerName()));
        viewHolder.binding.tvMessage.setText(mContext.getString(R.string.camera_title, item.getCameraName()));
        LogUtils.d("mItemList" + mItemList);

    }

    public class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        ThumbnailListItemBinding binding;

        public ThumbnailViewHolder(ThumbnailListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
