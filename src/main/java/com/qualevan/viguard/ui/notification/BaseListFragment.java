/*
 * Abstract base for paged, pull-to-refresh lists that share one layout. Subclasses must assign
 * mAdapter and mListViewModel before onCreateView, and they supply loading through refreshData,
 * loadMore and getData. Each page posted to the view model's LiveData is cleaned of nulls and
 * handed to the adapter. Three flags coordinate paging: mIsLoading blocks further loadMore until a
 * page, endPageItem or loadFail arrives; mIsScrollByUser makes paging wait for a real user scroll;
 * mIsShowTextEndPaging limits the end-of-list toast to once per refresh.
 */
package com.qualevan.viguard.ui.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualevan.viguard.MainActivity;
import com.qualevan.viguard.R;
import com.qualevan.viguard.adapter.BaseListAdapter;
import com.qualevan.viguard.adapter.NotificaitonListAdapter;
import com.qualevan.viguard.databinding.FragmentNotificationListBinding;
import com.qualevan.viguard.ui.BaseFragment;
import com.qualevan.viguard.ui.search.ThumnailListViewModel;
import com.qualevan.viguard.utils.CommonUtils;
import com.qualevan.viguard.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;

public abstract class BaseListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseItemListViewModel.IItemListCallback {

    public static final String THUMBNAIL_ITEM_KEY_BUNDLE = "thumbnail_item_key_bundle";
    public static final String NOTIFICATION_ITEM_KEY_BUNDLE = "notification_item_key_bundle";
    public static final String NOTIFICATION_ITEM_KEY_BUNDLE_2 = "notification_item_key_bundle_2";

    protected FragmentNotificationListBinding mBinding;
    protected BaseListAdapter mAdapter;
    protected BaseItemListViewModel mListViewModel;

    /**
     * True while a page is being requested; it suppresses further loadMore calls from scrolling.
     */
    protected boolean mIsLoading;
    /**
     * Set on any scroll state change and cleared after loadMore or refresh, so layout-driven
     * onScrolled calls alone never trigger paging.
     */
    protected boolean mIsScrollByUser;
    /**
     * Allows the end-of-list toast once; it is re-armed on create, on refresh and when the view
     * model calls updateShowNoMore(true).
     */
    protected boolean mIsShowTextEndPaging;

    protected BaseListAdapter.ItemListCallback mItemListCallback = new BaseListAdapter.ItemListCallback() {
        @Override
        public void notificationItemClick(int position, Object model) {

            // The clicked position is stored before nulls are stripped from the shared item list,
            // and then the subclass handles the click.
            mListViewModel.setItemChoosed(position);
            ArrayList<Object> listItems = mListViewModel.getItemList();
            if(listItems != null){
                listItems.removeAll(Collections.singleton(null));
            }
            onClickItem(position, model);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsShowTextEndPaging = true;
        showMenu();
    }

    protected void showMenu() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = (FragmentNotificationListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_notification_list, container, false);
        mBinding.setFragment(this);
        // mListViewModel must already be assigned by the subclass, or this call throws.
        mListViewModel.setCallback(this);
        mBinding.swipeContainer.setOnRefreshListener(this);
        mBinding.swipeContainer.setColorSchemeResources(R.color.colorAccent);
        mBinding.setIsVisibleList(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyleView.setLayoutManager(mLayoutManager);
        // mAdapter must likewise be set before the view is created.
        mBinding.recyleView.setAdapter(mAdapter);
        // init runs before subscribeUI, so the subclass's setup is in place before the observer is
        // registered.
        init();
        subscribeUI();
        initScrollListener();
        return mBinding.getRoot();
    }

    protected void init() {
    }

    private void subscribeUI() {
        mListViewModel.getItemListMutable().observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(final Object models) {

                MainActivity mainActivity = (MainActivity) getActivity();
                // Null, as posted by clearDataList, hides both the list and the no-data frame.
                if (models == null) {
                    mBinding.recyleView.setVisibility(View.GONE);
                    mBinding.noDataFrame.setVisibility(View.GONE);
                } else {
                    ArrayList<Object> listItemModels = (ArrayList<Object>) models;
                    // For an empty page, the refresh spinner stops and touch is unlocked. The
                    // empty state shows only if the accumulated list is also empty, so an empty
                    // last page keeps the items already shown.
                    if(listItemModels.size() == 0){
                        mBinding.swipeContainer.setRefreshing(false);
                        mainActivity.lockTouchScreen(false);
                        if(mListViewModel.getItemList().size() == 0){
                            mBinding.setIsVisibleList(false);
                        }
                        return;
                    }
                    mBinding.swipeContainer.setRefreshing(false);
                    // Touch stays locked while the activity's progress bar is visible.
                    if (mainActivity != null && !mainActivity.isVisibleProgressBar()) {
                        mainActivity.lockTouchScreen(false);
                    }
                    // Clearing the flag lets the next scroll to the bottom request another page.
                    setIsLoading(false);
                    if(listItemModels != null){
                        // Removes nulls in place from the posted list itself.
                        listItemModels.removeAll(Collections.singleton(null));
                    }
                    // After null removal a page can become empty. For example, a page [null, null]
                    // gives size 0, which shows the empty state when the adapter is empty and a
                    // no-data dialog otherwise.
                    if (listItemModels.size() == 0 && showMessageNoMoreData()) {
                        if (mAdapter.getList().size() == 0) {
                            mBinding.setIsVisibleList(false);
                        } else {
                            CommonUtils.alertDialogShow(getContext(), getContext().getString(R.string.no_data));
                        }
                    } else {
                        mBinding.setIsVisibleList(true);
                        // The notification adapter receives pages through updateListItems; every
                        // other adapter receives them through setItemList.
                        if(mAdapter instanceof NotificaitonListAdapter){
                            ((NotificaitonListAdapter) mAdapter).updateListItems(listItemModels);
                        }else{
                            mAdapter.setItemList(listItemModels);
                        }
                    }
                }
            }
        });
    }

    /**
     * Subclasses return false to skip the no-data handling and pass an emptied page to the
     * adapter.
     */
    protected boolean showMessageNoMoreData() {
        return true;
    }

    protected void onClickItem(int position, Object item) {
    }

    @Override
    public void onRefresh() {
        // Touch stays locked until a page, an empty page or a failure arrives.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).lockTouchScreen(true);
        }
        setIsLoading(true);
        mIsShowTextEndPaging = true;
        // Clearing the accumulated items makes the first page after a refresh start a new list.
        mListViewModel.getItemList().clear();
        refreshData();
    }

    protected void refreshData() {
        // Subclasses override this to reload; the reset stops a stale user-scroll flag from
        // starting paging during the refresh.
        mIsScrollByUser = false;
    }

    protected void loadMore() {
    }

    private void initScrollListener() {
        mBinding.recyleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change of scroll state counts as user scrolling.
                mIsScrollByUser = true;
                LogUtils.d("onScrollStateChanged: ");
                // For thumbnail lists, scrolling clears the view model's click-button-show flag.
                if(mListViewModel instanceof ThumnailListViewModel){
                    if(((ThumnailListViewModel) mListViewModel).getIsClickButtonShow()){
                        ((ThumnailListViewModel) mListViewModel).setIsClickButtonShow(false);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mIsLoading) {
                    return;
                }
                if (mBinding.swipeContainer.isRefreshing()) {
                    return;
                }
                if (!mIsScrollByUser) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    // Fires when the adapter's last item is fully visible: with 15 items, position
                    // 14 matches 15 - 1. With an empty adapter, both sides are -1 when no item is
                    // visible, so it matches too.
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == mAdapter.getList().size() - 1) {
                        // The loading flag is set before the thumbnail check. When that check
                        // returns early, paging stays blocked until a page, endPageItem or
                        // loadFail clears the flag.
                        setIsLoading(true);
                        if(mListViewModel instanceof ThumnailListViewModel){
                            if(((ThumnailListViewModel) mListViewModel).getIsClickButtonShow()){
                                LogUtils.d("END: ");
                                return;
                            }
                        }
                        loadMore();
                        // A further page needs a new user scroll.
                        mIsScrollByUser = false;
                    }
                }
            }
        });
    }

    @Override
    public void endPageItem() {
        // Shows the toast only when the user scrolled and it has not yet been shown since the last
        // refresh; loading is always cleared.
        if (mIsShowTextEndPaging) {
            if (mIsScrollByUser) {
                Toast.makeText(getContext(), getContext().getString(getStringNoMore()), Toast.LENGTH_SHORT).show();
                mIsShowTextEndPaging = false;
            }
        }
        setIsLoading(false);
    }

    @Override
    public void loadFail() {
        mBinding.swipeContainer.setRefreshing(false);
        if (getActivity() != null) {
            ((MainActivity) getActivity()).lockTouchScreen(false);
        }
        setIsLoading(false);
        // A failure with nothing shown switches to the empty state; otherwise the existing items
        // are rebound.
        if (mAdapter.getList().size() == 0) {
            mBinding.setIsVisibleList(false);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateShowNoMore(boolean isShow) {
        mIsShowTextEndPaging = isShow;
    }

    /**
     * String resource id for the end-of-list toast.
     */
    protected abstract int getStringNoMore();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the view model stop its request when the view goes away.
        mListViewModel.cancelLoadList();
    }

    private void setIsLoading(boolean isLoading) {
        mIsLoading = isLoading;
    }

    /**
     * Empty hook for subclasses.
     */
    protected void getData() {
    }
}
