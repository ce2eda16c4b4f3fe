/*
 * Shows each camera of one server as a checkbox row, reading and writing the checked flag on the
 * Camera objects of a list it shares with its caller. Tapping a row flips that camera's flag,
 * reports the camera's AI capability list to the listener, then posts a full refresh. The parent
 * adapter makes bulk changes through the updateState overloads and updateStateAll, which choose
 * cameras by the capability strings "face", "people" and "vehicle". getList returns the same list
 * instance, so the caller sees every change made in place.
 */
package com.qualevan.viguard.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.qualevan.viguard.R;
import com.qualevan.viguard.customview.TriStatesCheckBox.State;
import com.qualevan.viguard.data.model.Camera;

import java.util.List;

public class CameraChildAdapter extends RecyclerView.Adapter<CameraChildAdapter.ViewHolder> {
    private final Context context;
    private final List<Camera> list;
    private OnChangeListener onChangeListener;
    private RecyclerView recyclerView;
    private String serverId = "";

    public CameraChildAdapter(Context context, List<Camera> list, RecyclerView recyclerView) {
        this.context = context;
        this.list = list;
        this.recyclerView = recyclerView;
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_camera_child, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Camera item = list.get(position);

        // The checkbox is set from the model on every bind, so a recycled view never keeps the
        // state of the row it showed before.
        holder.checkBox.setChecked(item.getChecked());
        holder.checkBox.setText(item.getCameraName());
        holder.itemView.setOnClickListener(v -> {
            // The view is set to the inverse of the current model value before the model is
            // flipped, so both end up with the same value.
            holder.checkBox.setChecked(!item.getChecked());
            item.setChecked(!item.getChecked());
            // The listener gets the tapped camera's whole capability list, not a single type. It
            // is called without a null check, so setOnChangeListener must be called before any row
            // can be tapped.
            onChangeListener.onChange(item.getAiCapability());
            // The Camera was already changed in place, so this only stores the same reference
            // again at its index.
            list.set(position, item);
            // Posting defers the full rebind until the click dispatch has finished, instead of
            // rebinding the rows from inside their own click handler.
            recyclerView.post(CameraChildAdapter.this::notifyDataSetChanged);
        });
    }

    /**
     * Sets the flag on every camera whose capabilities contain type, whatever else it supports:
     * with type "face", a camera with ["face","vehicle"] changes too. The capability list must not
     * be null; ListCameraAdapter only passes cameras with a non-empty list.
     */
    public void updateState(String type, boolean check) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAiCapability().contains(type)) {
                Camera item = list.get(i);
                item.setChecked(check);
                list.set(i, item);
            }
        }
        notifyDataSetChanged();
    }

    // A camera with several AI capabilities is only changed when none of its other filters is fully checked.
    public void updateState(String type, boolean check, State face, State people, State vehicle) {
        // Example for type "face": a camera with ["face"] is always set; one with
        // ["face","people"] is skipped when people is CHECKED and set for any other state; one
        // with ["face","people","vehicle"] needs both people and vehicle not CHECKED. A type
        // string matching no case changes nothing.
        switch (type) {
            case "face":
                for (int i = 0; i < list.size(); i++) {
                    Camera item = list.get(i);
                    List<String> ai = item.getAiCapability();
                    if (ai.contains(type)) {
                        // A camera with no other filter capability is always updated.
                        if (!ai.contains("people") && !ai.contains("vehicle")) {
                            updateCamera(item, type, check, i);
                        } else {
                            if (ai.contains("people")) {
                                if (people != State.CHECKED) {
                                    if (ai.contains("vehicle")) {
                                        if (vehicle != State.CHECKED) {
                                            updateCamera(item, type, check, i);
                                        }
                                    } else {
                                        updateCamera(item, type, check, i);
                                    }
                                }
                            } else {
                                if (ai.contains("vehicle")) {
                                    if (vehicle != State.CHECKED) {
                                        updateCamera(item, type, check, i);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            // Same rule as the face case, with face and vehicle as the other filters.
            case "people":
                for (int i = 0; i < list.size(); i++) {
                    Camera item = list.get(i);
                    List<String> ai = item.getAiCapability();
                    if (ai.contains(type)) {
                        if (!ai.contains("face") && !ai.contains("vehicle")) {
                            updateCamera(item, type, check, i);
                        } else {
                            if (ai.contains("face")) {
                                if (face != State.CHECKED) {
                                    if (ai.contains("vehicle")) {
                                        if (vehicle != State.CHECKED) {
                                            updateCamera(item, type, check, i);
                                        }
                                    } else {
                                        updateCamera(item, type, check, i);
                                    }
                                }
                            } else {
                                if (ai.contains("vehicle")) {
                                    if (vehicle != State.CHECKED) {
                                        updateCamera(item, type, check, i);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            // Same rule again, with face and people as the other filters.
            case "vehicle":
                for (int i = 0; i < list.size(); i++) {
                    Camera item = list.get(i);
                    List<String> ai = item.getAiCapability();
                    if (ai.contains(type)) {
                        if (!ai.contains("face") && !ai.contains("people")) {
                            updateCamera(item, type, check, i);
                        } else {
                            if (ai.contains("face")) {
                                if (face != State.CHECKED) {
                                    if (ai.contains("people")) {
                                        if (people != State.CHECKED) {
                                            updateCamera(item, type, check, i);
                                        }
                                    } else {
                                        updateCamera(item, type, check, i);
                                    }
                                }
                            } else {
                                if (ai.contains("people")) {
                                    if (people != State.CHECKED) {
                                        updateCamera(item, type, check, i);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Each call triggers a full refresh, so a loop that matches n cameras refreshes the list n
     * times.
     */
    public void updateCamera(Camera item, String type, boolean check, int index) {
        item.setChecked(check);
        list.set(index, item);
        notifyDataSetChanged();
    }

    /**
     * Changes any camera with at least one of the three capabilities and leaves the rest as they
     * are, then refreshes once.
     */
    public void updateStateAll(boolean check) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAiCapability().contains("face") || list.get(i).getAiCapability().contains("people") ||
                    list.get(i).getAiCapability().contains("vehicle")) {
                Camera item = list.get(i);
                item.setChecked(check);
                list.set(i, item);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public List<Camera> getList() {
        return list;
    }

    public void setCameraServerId(String id) {
        serverId = id;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }

    /**
     * Gets the capability list of the camera that was tapped.
     */
    public interface OnChangeListener {
        void onChange(List<String> type);
    }
}
