/*
 * Fetches either the full map list or a single map through a new DataNetwork for each call. Both
 * requests share one callback, which sorts results by type into two LiveData. postValue lets the
 * network callback publish from any thread, and observers receive the values on the main thread.
 */
package com.qualevan.viguard.ui.map;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.qualevan.viguard.data.model.MapModel;
import com.qualevan.viguard.data.network.DataNetwork;
import com.qualevan.viguard.data.network.IDataNetworkCallback;

import java.util.ArrayList;

public class MapViewModel extends ViewModel {

    private IDataNetworkCallback mDataNetworkCallback = new IDataNetworkCallback() {
        @Override
        public void onSuccess(Object model) {
            if(model instanceof MapModel){
                // A single MapModel result is treated as a detail response, whichever request
                // produced it.
                mMapDetailMutable.postValue((MapModel) model);
            }else{
                // Any other result, including null, is cast as the map list and posted to list
                // observers.
                mMapModelsMutable.postValue((ArrayList<MapModel>) model);
            }
        }

        @Override
        public void onFail() {
            // A failure only posts null to detail observers; observers of the map list receive
            // nothing.
            mMapDetailMutable.postValue(null);
        }
    };

    private MutableLiveData<ArrayList<MapModel>> mMapModelsMutable = new MutableLiveData<>();
    private MutableLiveData<MapModel> mMapDetailMutable = new MutableLiveData<>();

    public MapViewModel() {
    }

    public void getMaps(Context context) {
        new DataNetwork().getMapList(context, mDataNetworkCallback);
    }

    public MutableLiveData<ArrayList<MapModel>> getmMapModelsMutable() {
        return mMapModelsMutable;
    }

    /**
     * The result is delivered through getMapDetailMutable, not returned.
     */
    public void getMap(Context context, String idMap) {
        new DataNetwork().getMap(context, idMap, mDataNetworkCallback);
    }

    public MutableLiveData<MapModel> getMapDetailMutable() {
        return mMapDetailMutable;
    }
}
