/*
 * Supplies the search range options to SearchFragment through LiveData: one day, one week, one
 * month and a custom range. Their ids 0 to 3 match both their list positions and the cases in the
 * fragment's initTimeSearch.
 */
package com.qualevan.viguard.ui.search;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.qualevan.viguard.R;
import com.qualevan.viguard.data.model.RangeSearchModel;

import java.util.ArrayList;

public class SearchViewModel extends ViewModel{
    /**
     * Observed by SearchFragment. It holds no value until getRangeList runs.
     */
    private MutableLiveData<ArrayList<RangeSearchModel>> mRangListMutable=new MutableLiveData<>();

    public SearchViewModel() {
    }

    /**
     * Builds a new list on each call, using localized names, and publishes it with setValue, so it
     * must be called on the main thread.
     */
    public void getRangeList(Context context){
        ArrayList<RangeSearchModel> list=new ArrayList<>();
        RangeSearchModel rangeSearchModel1=new RangeSearchModel();
        rangeSearchModel1.setId(0);
        rangeSearchModel1.setName(context.getResources().getString(R.string.recent_1_day));
        RangeSearchModel rangeSearchModel2=new RangeSearchModel();
        rangeSearchModel2.setId(1);
        rangeSearchModel2.setName(context.getResources().getString(R.string.recent_1_week));
        RangeSearchModel rangeSearchModel3=new RangeSearchModel();
        rangeSearchModel3.setId(2);
        rangeSearchModel3.setName(context.getResources().getString(R.string.recent_1_month));
        RangeSearchModel rangeSearchModel4=new RangeSearchModel();
        rangeSearchModel4.setId(3);
        rangeSearchModel4.setName(context.getResources().getString(R.string.select_range));
        list.add(rangeSearchModel1);
        list.add(rangeSearchModel2);
        list.add(rangeSearchModel3);
        list.add(rangeSearchModel4);

        mRangListMutable.setValue(list);
    }

    public MutableLiveData<ArrayList<RangeSearchModel>> getRangListMutable() {
        return mRangListMutable;
    }
}
