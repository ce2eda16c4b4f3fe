/*
 * Lets the user pick a map from a spinner and shows it. The map list is requested once the
 * activity exists, and it comes back through the view model's LiveData. Non-admin users see only
 * the maps whose ids appear in mapIds. Choosing a map records it as mMapShowing, stores its id in
 * mItemListModel and loads it by id. A later camera choice adds that camera's link id and the
 * showing map's server id to the same model.
 */
package com.qualevan.viguard.ui.map;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.lifecycle.Observer;

import com.qualevan.viguard.adapter.MapSpinnerAdapter;
import com.qualevan.viguard.data.model.CameraModel;
import com.qualevan.viguard.data.model.ItemListModel;
import com.qualevan.viguard.data.model.MapModel;

import java.util.ArrayList;

public class MapFragment extends BaseMapFragment {

    private MapSpinnerAdapter mAdapterSpinner;
    /**
     * Holds exactly the maps shown in the spinner, in the same order, so a spinner position
     * indexes this list directly.
     */
    private ArrayList<MapModel> mMapList;

    public MapFragment() {
        // Required empty public constructor

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mItemListModel = new ItemListModel();
        mMapList = new ArrayList<>();
        // Adapter and list are created before onCreateView so the spinner and the observer always
        // have non-null objects to work with.
        mAdapterSpinner = new MapSpinnerAdapter(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        onCreatView(inflater, container, savedInstanceState);
        mBinding.mapSpinner.setAdapter(mAdapterSpinner);
        mBinding.setIsMapDetail(false);
        mBinding.mapSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A selection event can fire before any map list has arrived; without this guard,
                // get(position) on the empty list would throw.
                if(mMapList.size() == 0){
                    return;
                }
                mMapShowing = mMapList.get(position);
                // loadMap takes the map id as text, for example id 7 becomes "7".
                String url = String.valueOf(mMapShowing.getId());
                mItemListModel.setMapId(mMapShowing.getId());
                loadMap(url);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // do nothing
            }
        });
        subscribeUI();
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only starts the request; the result arrives later through the observer registered in
        // subscribeUI.
        mMapViewModel.getMaps(getContext());
    }

    @Override
    protected void visibleNavBottom(final int visible) {
        // Ignores the argument and always asks the parent to show the bottom navigation on this
        // screen.
        super.visibleNavBottom(View.VISIBLE);
    }

    private void subscribeUI() {
        mMapViewModel.getmMapModelsMutable().observe(getViewLifecycleOwner(), new Observer<ArrayList<MapModel>>() {
            @Override
            public void onChanged(ArrayList<MapModel> mapModels) {
                if (mapModels == null) {
                    return;
                }
                // Admins keep the posted list itself. Others rebuild mMapList in mapModels order,
                // adding a map once for each matching entry in mapIds. For example, maps with ids
                // [1,2,3] and mapIds [3,1] give [1,3].
                if(isAdMin){
                    mMapList = mapModels;
                }else{
                    mMapList.clear();
                    for (int i = 0; i < mapModels.size(); i++) {
                        for (int j = 0; j < mapIds.size() ; j++) {
                            // mapIds holds boxed numbers, so longValue() is used to compare with
                            // the map's id by value.
                            if(mapModels.get(i).getId() == mapIds.get(j).longValue()){
                                mMapList.add(mapModels.get(i));
                            }
                        }
                    }
                }

                mAdapterSpinner.setMapModels(mMapList);
            }
        });
    }

    @Override
    protected void updateInforItemModel(CameraModel model) {
        mItemListModel.setCameraId(model.getLinkId());
        // The server id comes from the map currently shown, so a map must have been selected
        // before a camera is handled.
        mItemListModel.setIpServerId(mMapShowing.getServerId());
    }

    @Override
    protected void setBitmapToImageView(Bitmap item) {
        super.setBitmapToImageView(item);
        // Each new bitmap resets the zoom to the view's minimum, so a newly loaded map starts
        // fully zoomed out.
        mBinding.imageMap.setZoom(mBinding.imageMap.getMinZoom(), 0.5f, 1f);
    }

}
