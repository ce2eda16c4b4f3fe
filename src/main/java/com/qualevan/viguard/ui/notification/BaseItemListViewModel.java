/*
 * Holds the shared paging state and item storage for list screens. It keeps page counters, a
 * LiveData that carries each newly loaded page, the accumulated item list, and a callback to the
 * fragment for end-of-list, failure and no-more-message signals. Subclasses perform the loading;
 * this class resets state and relays failures.
 */
package com.qualevan.viguard.ui.notification;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public class BaseItemListViewModel extends ViewModel {

    /**
     * Implemented by the list fragment so the view model can report paging events without holding
     * a view reference.
     */
    public interface IItemListCallback {
        void endPageItem();
        void loadFail();
        void updateShowNoMore(boolean isShow);
    }

    /**
     * The paging counters start at page 1 with 15 items per page; they are kept here for
     * subclasses and are not changed in this class.
     */
    protected int mTotalPage = 1;
    protected int mCurrentPage = 1;
    protected int mPageSize = 15;
    protected int mResultCount = 1;

    protected MutableLiveData<Object> mItemListMutable = new MutableLiveData<>();
    protected ArrayList<Object> mItemModels = new ArrayList<>();
    protected IItemListCallback mCallback;

    /**
     * Position of the item the user last clicked, set by the list fragment before it opens the
     * item.
     */
    private int mItemChoosed;

    public BaseItemListViewModel() {
    }

    public void setCallback(IItemListCallback callback) {
        mCallback = callback;
    }

    public MutableLiveData<Object> getItemListMutable() {
        return mItemListMutable;
    }

    public void clearDataList() {
        // setValue must run on the main thread; observers treat null as a request to hide the
        // list.
        mItemListMutable.setValue(null);
        if(mItemModels != null){
            mItemModels.clear();
        }
        if(mCallback != null){
            // Re-enables the one-time end-of-list toast for the next round of paging.
            mCallback.updateShowNoMore(true);
        }
    }


    /**
     * Empty hook that subclasses override to stop an ongoing request.
     */
    public void cancelLoadList(){}

    protected void onFailure() {
        if(mCallback != null){
            mCallback.loadFail();
        }
    }

    public ArrayList<Object> getItemList() {
        return mItemModels;
    }

    public int getItemChoosed() {
        return mItemChoosed;
    }

    public void setItemChoosed(int i) {
      mItemChoosed = i;
    }
}
