/*
 * Shows watchlist entries as Base64-decoded representative images with checkboxes and keeps at
 * most one entry selected. positionSelected tracks the checked row, or -1 for none. A tap toggles
 * that row, rebinds the previously checked row so its box clears, and on selection passes the
 * index to OnClickItem. setMatchingList swaps the list and clears the selection, while
 * getItemPosition returns the selected model or null.
 */
package com.qualevan.viguard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualevan.viguard.R;
import com.qualevan.viguard.data.model.MatchinglistModel;
import com.qualevan.viguard.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class FaceWatchlistAdapter extends RecyclerView.Adapter<FaceWatchlistAdapter.ViewHolder> {

    private Context context;
    private OnClickItem onClickItem;
    /**
     * Empty by default for the two-argument constructor; the other constructor and setMatchingList
     * keep the caller's list object without copying it.
     */
    private List<MatchinglistModel> mMatchinglistModels = new ArrayList<>();
    private int positionSelected = -1;
    private int previousPositionSelected = -1;

    public interface OnClickItem {
        void onClick(int pos);
    }

    public FaceWatchlistAdapter(Context context, OnClickItem onClickItem) {
        this.context = context;
        this.onClickItem = onClickItem;
    }

    public FaceWatchlistAdapter(Context context, List<MatchinglistModel> mMatchinglistModel, OnClickItem onClickItem) {
        this.context = context;
        this.mMatchinglistModels = mMatchinglistModel;
        this.onClickItem = onClickItem;

    }

    public void setMatchingList(List<MatchinglistModel> matchinglistModels) {
        this.mMatchinglistModels = matchinglistModels;
        // The selection is reset because the old index may not exist in the new list, or may point
        // to a different entry there.
        positionSelected = -1;
        notifyDataSetChanged();
    }

    public void clearData() {
        // Clears the held list object itself, which is the caller's list if it came through the
        // constructor or setMatchingList; positionSelected is left unchanged.
        mMatchinglistModels.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.face_watchlist_list_item,
                parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.radioButtonFaceWatchlist.setChecked(position == positionSelected);
        // instanceof is false only for null elements, so a null entry is bound with no image
        // change and no click listener.
        if (mMatchinglistModels.get(position) instanceof MatchinglistModel) {
            MatchinglistModel matchinglistModel = mMatchinglistModels.get(position);
            // A null Base64 string leaves whatever image the recycled view already showed.
            if (matchinglistModel.getMatchingRepresentive() != null) {
                holder.faceWatchilistImage.setImageBitmap(CommonUtils.convertBase64ToBitmap(matchinglistModel.getMatchingRepresentive()));
            }
            // Example: with row 1 selected, tapping row 3 checks row 3, rebinds row 1 as unchecked
            // and calls onClick(3); tapping row 3 again unchecks it, sets the selection to -1 and
            // sends no callback.
            holder.itemView.setOnClickListener(view -> {
                previousPositionSelected = positionSelected;
                positionSelected = position;
                if (holder.radioButtonFaceWatchlist.isChecked()) {
                    holder.radioButtonFaceWatchlist.setChecked(false);
                    positionSelected = -1;
                } else
                    holder.radioButtonFaceWatchlist.setChecked(true);

                notifyItemChanged(previousPositionSelected);
                if (holder.radioButtonFaceWatchlist.isChecked()) {
                    onClickItem.onClick(position);
                }

            });
        }

    }

    public MatchinglistModel getItemPosition() {
        return positionSelected == -1 ? null : mMatchinglistModels.get(positionSelected);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mMatchinglistModels != null ? mMatchinglistModels.size() : 0;
    }

    public void setPositionSelected(int position) {
        // No refresh is triggered; checkboxes show the new value only when rows are next bound.
        this.positionSelected = position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView faceWatchilistImage;
        private CheckBox radioButtonFaceWatchlist;

        public ViewHolder(View itemView) {
            super(itemView);

            faceWatchilistImage = itemView.findViewById(R.id.face_watchlist_image);
            radioButtonFaceWatchlist = itemView.findViewById(R.id.face_watchlist_check);

        }

    }
}
