/*
 * Shows one expandable row per camera system, each holding a nested CameraChildAdapter for the
 * cameras of its first server entry. Binding a row keeps only cameras with a face, people or
 * vehicle capability (for non-admins, also only those permitted), checks those found in
 * listCameraIdChecked, and stores the filtered list and child adapter at that row's position. noti
 * and notiAll pass bulk filter changes to every child adapter bound so far. A tap in a child is
 * forwarded together with the whole per-row array. Both arrays are sized from list.size() in the
 * constructor, so the list must not grow afterwards.
 */
package com.qualevan.viguard.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualevan.viguard.R;
import com.qualevan.viguard.customview.TriStatesCheckBox;
import com.qualevan.viguard.data.model.Camera;
import com.qualevan.viguard.data.model.CameraItem;
import com.qualevan.viguard.data.model.CameraServerId;
import com.qualevan.viguard.data.model.SRV;
import com.qualevan.viguard.data.model.respone.PermissionResponse;
import com.qualevan.viguard.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ListCameraAdapter extends RecyclerView.Adapter<ListCameraAdapter.ViewHolder> {
    private final Context context;
    private final List<CameraItem> list;
    /**
     * Indexed by row position and null until that row is first bound; the noti methods skip null
     * entries, so only rows bound so far receive bulk updates.
     */
    private CameraChildAdapter adapters[];
    private OnChangeListener onChangeListener;
    private String cameraServerId = "";
    private  List<Camera> listCamera[];
    private List<PermissionResponse> permissionResponseList;
    private boolean isAdmin;
    /**
     * Final so that the instance returned by getListCameraIdChecked stays valid; the setter
     * replaces its contents instead.
     */
    private final List<CameraServerId> listCameraIdChecked = new ArrayList<>();

    public ListCameraAdapter(Context context, List<CameraItem> list, List<PermissionResponse> permissionResponseList, boolean isAdmin) {
        this.context = context;
        this.list = list;
        adapters = new CameraChildAdapter[list.size()];
        listCamera = new List[list.size()];
        this.permissionResponseList = permissionResponseList;
        this.isAdmin = isAdmin;
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public String getCameraServerId() {
        return cameraServerId;
    }

    public void setCameraServerId(String cameraServerId) {
        this.cameraServerId = cameraServerId;
    }

    public List<Camera>[] getListCamera() {
        return listCamera;
    }

    public void setListCamera(List<Camera>[] listCamera) {
        this.listCamera = listCamera;
    }

    public List<CameraServerId> getListCameraIdChecked() {
        return listCameraIdChecked;
    }

    public void setListCameraIdChecked(List<CameraServerId> listChecked) {
        // Clearing runs first, so passing back the list returned by getListCameraIdChecked leaves
        // it empty.
        this.listCameraIdChecked.clear();
        this.listCameraIdChecked.addAll(listChecked);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_camera, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        CameraItem cameraItem = list.get(position);
        holder.textView.setText(cameraItem.getSystemType());
        // A new list and a new child adapter are built on every bind, so each rebind replaces that
        // row's child.
        List<Camera> listCam = new ArrayList<>();
        if(isAdmin) {
            // Only the first server entry is used; getSrvIdList must be non-empty and its first
            // element an SRV.
            for (Camera camera : ((SRV) cameraItem.getSrvIdList().get(0)).getCameras()) {
                if(camera.getAiCapability() != null && !camera.getAiCapability().isEmpty() &&
                        (camera.getAiCapability().contains("face") ||camera.getAiCapability().contains("people") || camera.getAiCapability().contains("vehicle") ))
                {
                    // Matches by camera id and only ever sets the flag to true; a camera that is
                    // not in the list keeps whatever flag it already had.
                    for (CameraServerId item : listCameraIdChecked){
                        if(item.getCameraId().equals(camera.getCameraId())){
                            camera.setChecked(true);
                            break;
                        }
                    }
                    listCam.add(camera);
                }
            }
        }else{
            // Non-admin users only see AI cameras they are allowed to play back.
            for (Camera camera : ((SRV) cameraItem.getSrvIdList().get(0)).getCameras()) {
                // A camera is added once for each permission entry with its id that allows
                // playback.
                for (PermissionResponse permissionResponse : permissionResponseList) {
                    if (camera.getAiCapability() != null && !camera.getAiCapability().isEmpty() &&
                            (camera.getAiCapability().contains("face") || camera.getAiCapability().contains("people") || camera.getAiCapability().contains("vehicle"))) {
                        // Permission entries with a null camera id never match.
                        if (permissionResponse.getCameraID() != null && permissionResponse.getCameraID().equals(camera.getCameraId())) {
                            if (permissionResponse.isAllowPlayback()) {
                                LogUtils.d("CameraId: "+ camera.getCameraId() );
                                for (CameraServerId item : listCameraIdChecked) {
                                    if (item.getCameraId().equals(camera.getCameraId())) {
                                        camera.setChecked(true);
                                        break;
                                    }
                                }
                                listCam.add(camera);
                            }
                        }
                    }
                }
            }
        }
        listCamera[position] = listCam;
        LogUtils.d("ListCamDisplay: "+listCam.size());
        CameraChildAdapter childAdapter = new CameraChildAdapter(context, listCam, holder.rcv);
        // Overwritten on every bind, so the getter returns the server id of the row bound most
        // recently.
        cameraServerId = ((SRV) cameraItem.getSrvIdList().get(0)).getSrvId();
        childAdapter.setCameraServerId(cameraServerId);
        // childAdapter.getList is the same listCam instance, so this slot already holds the
        // changes; the whole array is forwarded. onChangeListener must be set before any child row
        // is tapped.
        childAdapter.setOnChangeListener(type -> {
            listCamera[position] = childAdapter.getList();
            onChangeListener.onChange(getListCamera(), type);
        });
        holder.rcv.setAdapter(childAdapter);
        adapters[position] = childAdapter;

        if (cameraItem.getExpand()) {
            // A rotation of 90 marks the expanded state and 0 the collapsed state; rcv is shown
            // only when the row is expanded.
            holder.imvExpand.setRotation(90);
            holder.rcv.setVisibility(View.VISIBLE);
        } else {
            holder.imvExpand.setRotation(0);
            holder.rcv.setVisibility(View.GONE);
        }

        // Toggles the model flag and refreshes every row, which rebuilds all child adapters.
        holder.imvExpand.setOnClickListener(v -> {
            cameraItem.setExpand(!cameraItem.getExpand());
            notifyDataSetChanged();
        });
    }

    /**
     * Sends the change to each bound child and changes every camera with that capability.
     */
    public void noti(String type, boolean check) {
        for (CameraChildAdapter adapter : adapters) {
            if (adapter != null) {
                adapter.updateState(type, check);
            }
        }
    }

    /**
     * Same fan-out, but each child applies the rule that checks the other filters' states.
     */
    public void noti(String type, boolean check, TriStatesCheckBox.State face, TriStatesCheckBox.State people, TriStatesCheckBox.State vehicle) {
        for (CameraChildAdapter adapter : adapters) {
            if (adapter != null) {
                adapter.updateState(type, check, face, people, vehicle);
            }
        }
    }


    /**
     * Sets or clears every AI-capable camera in each bound child.
     */
    public void notiAll(boolean check) {
        for (CameraChildAdapter adapter : adapters) {
            if (adapter != null) {
                adapter.updateStateAll(check);
            }
        }
    }

    /**
     * Null entries are skipped; returns true at the first entry whose camera id matches.
     */
    private  Boolean containObj(List<CameraServerId> listCheckedId, String cameraId){
        for(CameraServerId item : listCheckedId){
            if(item != null &&  item.getCameraId().equals(cameraId)){
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // Gives 0 rows when the list is null.
        return list != null ? list.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private ImageView imvExpand;
        private RecyclerView rcv;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_name);
            imvExpand = itemView.findViewById(R.id.imv_expand);
            rcv = itemView.findViewById(R.id.rcv_camera);
        }
    }

    /**
     * The array is indexed by row position; entries stay null for rows that were never bound.
     */
    public interface OnChangeListener {
        void onChange(List<Camera>[] list,List<String> type);
    }
}
