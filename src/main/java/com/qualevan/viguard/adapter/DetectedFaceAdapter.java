/*
 * Lists detected faces as images decoded from Base64 strings, each with a checkbox, and keeps at
 * most one face selected at a time. positionSelected holds the checked row, or -1 for none. A tap
 * toggles that row and refreshes the previously checked row so its box clears. When the tap
 * selects a face, it passes the selected FaceDetectedModel to OnItemCheckListener.
 */
package com.qualevan.viguard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qualevan.viguard.R;
import com.qualevan.viguard.data.model.FaceDetectedModel;
import com.qualevan.viguard.utils.CommonUtils;

import java.util.List;

public class DetectedFaceAdapter extends RecyclerView.Adapter<DetectedFaceAdapter.ViewHolder> {

    private Context mContext;
    private List<FaceDetectedModel> mDetectedFaceList;
    /**
     * -1 means no face is selected.
     */
    private int positionSelected = -1;
    private int previousPositionSelected = -1;
    private OnItemCheckListener listener;

    public interface OnItemCheckListener {
        void onChecked(Object item);
    }

    public DetectedFaceAdapter(Context mContext, List<FaceDetectedModel> mDetectedFaceList, OnItemCheckListener listener) {
        this.mContext = mContext;
        this.mDetectedFaceList = mDetectedFaceList;
        this.listener = listener;
    }

    @Override
    public DetectedFaceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DetectedFaceAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.detected_face_list_item,
                parent, false));
    }

    @Override
    public void onBindViewHolder(DetectedFaceAdapter.ViewHolder holder, int position) {
        // Checkbox state is rebuilt from positionSelected on every bind, so recycled views don't
        // keep a stale check.
        holder.radioButtonDetectedFace.setChecked(position == positionSelected);

        Glide.with(mContext).load(CommonUtils.convertBase64ToBitmap(mDetectedFaceList.get(position).getDetectFaceItemUrl()))
                .placeholder(R.drawable.ic_no_image).into(holder.detectedFaceImage);
        // Example: with row 2 selected, tapping row 5 sets previous to 2 and selected to 5, checks
        // row 5, and rebinds row 2, where 2 != 5 unchecks it; tapping row 5 again unchecks it and
        // resets the selection to -1.
        holder.itemView.setOnClickListener(view -> {
            previousPositionSelected = positionSelected;
            positionSelected = position;
            if (holder.radioButtonDetectedFace.isChecked()) {
                holder.radioButtonDetectedFace.setChecked(false);
                positionSelected = -1;
            } else
                holder.radioButtonDetectedFace.setChecked(true);
            notifyItemChanged(previousPositionSelected);
            // The listener fires only when the tap selected a face, not when it cleared one.
            if (holder.radioButtonDetectedFace.isChecked())
                listener.onChecked(getItemPositionSelected());
        });
    }

    public Object getItemPositionSelected() {
        // Returns null when nothing is selected.
        return positionSelected == -1 ? null : mDetectedFaceList.get(positionSelected);
    }

    @Override
    public int getItemCount() {
        return mDetectedFaceList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView detectedFaceImage;
        CheckBox radioButtonDetectedFace;

        public ViewHolder(View itemView) {
            super(itemView);
            detectedFaceImage = itemView.findViewById(R.id.detected_face_image);
            radioButtonDetectedFace = itemView.findViewById(R.id.detected_face_check);
        }
    }
}
