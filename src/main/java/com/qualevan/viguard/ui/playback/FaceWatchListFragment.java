/*
 * Shows a paged face watchlist and opens the update dialog for the chosen entry. The fragment
 * registers on the bus in onCreate and reads a detected item from its arguments. onCreateView
 * builds a search section, observes the activity-scoped PlaybackViewModel for the list, total
 * count and loading flag, and requests page 0. Item clicks copy the picked entry into the same
 * section object that is sent as the query. Scrolling to the end loads further pages. A bus event
 * clears the list, reloads it, and after an update reselects the edited entry.
 */
package com.qualevan.viguard.ui.playback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.qualevan.viguard.R;
import com.qualevan.viguard.adapter.FaceWatchlistAdapter;
import com.qualevan.viguard.bus.BaseConstant;
import com.qualevan.viguard.data.model.FaceDetectedModel;
import com.qualevan.viguard.data.model.MatchinglistModel;
import com.qualevan.viguard.data.model.NotificationModel;
import com.qualevan.viguard.data.model.SectionFaceMatchinglist;
import com.qualevan.viguard.databinding.FragmentFaceWatchlistBinding;
import com.qualevan.viguard.ui.BaseFragment;
import com.qualevan.viguard.utils.LogUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class FaceWatchListFragment extends BaseFragment implements View.OnClickListener, BaseConstant {

    private PlaybackViewModel mPlaybackViewModel;
    private FragmentFaceWatchlistBinding mBinding;
    private FaceWatchlistAdapter mFaceWatchlistAdapter;
    /**
     * One object does two jobs: it is the query passed to every getFaceWatchingList call, and it
     * holds the fields of the currently picked entry.
     */
    private SectionFaceMatchinglist mSectionFaceMatchinglist;
    /**
     * The host dialog sets this from DetectedFaceFragment on each tab or page switch, and onClick
     * forwards it to the update dialog.
     */
    private Object objSelected;
    public static final String FACE_MODEL_WATCHLIST_KEY_BUNDLE = "face_model_watchlist_key";
    public static final String FACE_NAME_WATCHLIST_KEY_BUNDLE = "face_name_watchlist_key";
    public static final String FACE_AGE_WATCHLIST_KEY_BUNDLE = "face_age_watchlist_key";
    public static final String FACE_REMARKS_WATCHLIST_KEY_BUNDLE = "face_remarks_watchlist_key";
    public static final String FACE_GENDER_WATCHLIST_KEY_BUNDLE = "face_gender_watchlist_key";
    public static final String FACE_EXPIRE_DATE_WATCHLIST_KEY_BUNDLE = "face_expire_date_watchlist_key";
    public static final String FACE_IMAGE_KEY_BUNDLE = "face_image";
    public static final String KEY_SECTION_MATCHING_LIST = "key_section_matching_list";
    private List<MatchinglistModel> matchinglistModels = new ArrayList<>();
    private NotificationModel notificationModelAdd;
    private FaceDetectedModel faceDetectedModelAdd;
    /**
     * These three fields mirror the view model's loading flag and total count plus the page last
     * requested, and they drive the scroll paging below.
     */
    private boolean isLoading = false;
    private int totalCount = 0;
    private int currentPage = 0;

    public Object getObjSelected() {
        return objSelected;
    }

    public void setObjSelected(Object objSelected) {
        this.objSelected = objSelected;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh instance always starts paging from page 0.
        currentPage = 0;
        LogUtils.d("OnCreate");
        // Registered in onCreate and unregistered in onDestroy, so these calls are balanced
        // once per fragment instance.
        bus.register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // These keys match those DetectedFaceFragment uses, so a selection passed from that
            // tab is picked up here.
            notificationModelAdd = (NotificationModel) bundle.getSerializable(DetectedFaceFragment.KEY_ITEM_NOTIFICATION_MODEL);
            faceDetectedModelAdd = (FaceDetectedModel) bundle.getSerializable(DetectedFaceFragment.KEY_ITEM_FACE_MODEL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_face_watchlist, container, false);
        mSectionFaceMatchinglist = new SectionFaceMatchinglist();
        // The section is rebuilt for each new view with search type "list" and an empty condition
        // list, and it then becomes the query.
        mSectionFaceMatchinglist.setSearchType("list");
        mSectionFaceMatchinglist.setCondition(new ArrayList<>());
        // The view model is scoped to the activity, so other fragments of the same activity get
        // the same instance and its LiveData.
        mPlaybackViewModel = ViewModelProviders.of(getActivity()).get(PlaybackViewModel.class);
        mBinding.updateFaceWatchlist.setOnClickListener(this);
        // Null emissions are ignored. A non-null list is stored even when the adapter does not
        // exist yet, but only an existing adapter gets it.
        mPlaybackViewModel.getItemListMutable().observe(this, matchinglistModels -> {

            if (matchinglistModels != null) {
                this.matchinglistModels = (List<MatchinglistModel>) matchinglistModels;
                if (mFaceWatchlistAdapter != null) {
                    mFaceWatchlistAdapter.setMatchingList(this.matchinglistModels);

                }

            }


        });
        mPlaybackViewModel.getTotalCountLiveData().observe(this, totalCount -> {
            this.totalCount = totalCount;

        });
        // The flag is mirrored here so that onScrolled can skip load-more requests while a fetch
        // is running.
        mPlaybackViewModel.getIsLoadingLiveData().observe(this, isLoading -> {
            if (isLoading) {
                this.isLoading = true;
                mBinding.pbLoading.setVisibility(View.VISIBLE);
            } else {
                this.isLoading = false;
                mBinding.pbLoading.setVisibility(View.GONE);
            }
        });
        // The first fetch is requested here, before onViewCreated creates the adapter.
        getFaceWatchingList();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupAdapter();
    }

    private void setupAdapter() {
        // The adapter is created only once per fragment, so it survives view re-creation. It is
        // still attached again to each new RecyclerView.
        if (mFaceWatchlistAdapter == null) {
            mFaceWatchlistAdapter = new FaceWatchlistAdapter(getContext(), position -> {
                // The click callback ignores the position argument and reads the selected item
                // from the adapter. It then copies that entry's fields into the shared section,
                // and the name is built as first and last name joined by one space.
                MatchinglistModel matchinglistModel = mFaceWatchlistAdapter.getItemPosition();
                mSectionFaceMatchinglist.setName(matchinglistModel.getFirstName() + " " + matchinglistModel.getLastName());
                mSectionFaceMatchinglist.setLastName(matchinglistModel.getLastName());
                mSectionFaceMatchinglist.setFirtName(matchinglistModel.getFirstName());
                mSectionFaceMatchinglist.setAge(matchinglistModel.getAge());
                mSectionFaceMatchinglist.setGender(matchinglistModel.getGender());
                mSectionFaceMatchinglist.setRemarks(matchinglistModel.getRemarks());
                mSectionFaceMatchinglist.setCategory(matchinglistModel.getCategory());
                mSectionFaceMatchinglist.setMatchingListId(matchinglistModel.getMatchingListId());
                mSectionFaceMatchinglist.setExpireDate(matchinglistModel.getExpireDate());
                mSectionFaceMatchinglist.setDeleteType(matchinglistModel.getDeleteType());
                mSectionFaceMatchinglist.setMatchingStatus(matchinglistModel.getMatchingStatus());
                mSectionFaceMatchinglist.setImageListID(matchinglistModel.getImageIdList());
                mSectionFaceMatchinglist.setSimilarity(matchinglistModel.getSimilarity());
            });
        }
        mBinding.recycleViewFaceWatchlist.setAdapter(mFaceWatchlistAdapter);
        mBinding.recycleViewFaceWatchlist.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        LogUtils.d("onScrolled");
                        LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (isLoading) {
                            return;
                        }
                        // This fires only when the last adapter item is fully visible and no fetch
                        // is running.
                        if (mLayoutManager != null && mLayoutManager.findLastCompletelyVisibleItemPosition() == mFaceWatchlistAdapter.getItemCount() - 1) {
                            LogUtils.d("End");
                            // Page size is 8 entries
                            if (totalCount > currentPage * 8) {
                                LogUtils.d("Load more");
                                currentPage++;

                                mPlaybackViewModel.getFaceWatchingList(getContext(), "9999", mSectionFaceMatchinglist, currentPage);
                            }
                        }

                    }
                });
    }

    private void getFaceWatchingList() {
        // Before requesting page 0, the view model's delete-data flag is set to true.
        mPlaybackViewModel.setIsDeleteData(true);
        mPlaybackViewModel.getFaceWatchingList(getContext(), "9999", mSectionFaceMatchinglist, 0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.update_face_watchlist) {
            Bundle bundle = new Bundle();
            Gson gson = new Gson();
            // The update dialog opens only when the adapter has a selected entry. Otherwise a
            // toast asks the user to pick one.
            if (mFaceWatchlistAdapter.getItemPosition() != null && mSectionFaceMatchinglist != null) {
                // The section is sent three ways: as JSON, as separate string fields, and as a
                // Serializable, alongside the image from the selected adapter item.
                bundle.putString(FACE_MODEL_WATCHLIST_KEY_BUNDLE, gson.toJson(mSectionFaceMatchinglist));
                bundle.putString(FACE_NAME_WATCHLIST_KEY_BUNDLE, mSectionFaceMatchinglist.getName());
                bundle.putString(FACE_AGE_WATCHLIST_KEY_BUNDLE, mSectionFaceMatchinglist.getAge());
                bundle.putString(FACE_REMARKS_WATCHLIST_KEY_BUNDLE, mSectionFaceMatchinglist.getRemarks());
                bundle.putString(FACE_GENDER_WATCHLIST_KEY_BUNDLE, mSectionFaceMatchinglist.getGender());
                bundle.putString(FACE_EXPIRE_DATE_WATCHLIST_KEY_BUNDLE, mSectionFaceMatchinglist.getExpireDate());
                bundle.putString(FACE_IMAGE_KEY_BUNDLE, mFaceWatchlistAdapter.getItemPosition().getMatchingRepresentive());
                bundle.putSerializable(KEY_SECTION_MATCHING_LIST, mSectionFaceMatchinglist);
                // As in DetectedFaceFragment, the key is chosen by the runtime type of the
                // forwarded selection.
                if (objSelected != null) {
                    if (objSelected instanceof NotificationModel)
                        bundle.putSerializable(DetectedFaceFragment.KEY_ITEM_NOTIFICATION_MODEL, (NotificationModel) objSelected);
                    else if (objSelected instanceof FaceDetectedModel)
                        bundle.putSerializable(DetectedFaceFragment.KEY_ITEM_FACE_MODEL, (FaceDetectedModel) objSelected);
                }
                UpdateFaceWatchListFragment.getInstance(bundle, () -> {

                }).show(getChildFragmentManager(), "UpdateFaceWatchListFragment");

            } else
                Toast.makeText(getContext(), "Please select a detected face", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This unregisters the bus subscription added in onCreate.
        bus.unregister(this);
    }

    @Subscribe
    public void updateEvent(EventDetectFace item) {
        // Clears the adapter and reloads from page 0.
        mFaceWatchlistAdapter.clearData();
        currentPage = 0;
        mPlaybackViewModel.getFaceWatchingList(getContext(), "9999", mSectionFaceMatchinglist, 0);
        // Both event kinds trigger the reload above, and only UPDATE_WATCHLIST also reads a
        // payload.
        if (item == EventDetectFace.REGISTRATION_WATCHLIST) {
            LogUtils.d("Registration success");

        } else if (item == EventDetectFace.UPDATE_WATCHLIST) {
            LogUtils.d("Update success");
            // The payload is the section serialized by setData and is parsed back into a
            // SectionFaceMatchinglist.
            SectionFaceMatchinglist sectionFaceMatchinglist = item.getData(SectionFaceMatchinglist.class);
            mSectionFaceMatchinglist.setFirtName(sectionFaceMatchinglist.getFirstName());
            mSectionFaceMatchinglist.setLastName(sectionFaceMatchinglist.getLastName());
            mSectionFaceMatchinglist.setSimilarity(sectionFaceMatchinglist.getSimilarity());
            mSectionFaceMatchinglist.setAge(sectionFaceMatchinglist.getAge());
            mSectionFaceMatchinglist.setGender(sectionFaceMatchinglist.getGender());
            mSectionFaceMatchinglist.setRemarks(sectionFaceMatchinglist.getRemarks());
            mSectionFaceMatchinglist.setCategory(sectionFaceMatchinglist.getCategory());
            mSectionFaceMatchinglist.setDeleteType(sectionFaceMatchinglist.getDeleteType());
            mSectionFaceMatchinglist.setExpireDate(sectionFaceMatchinglist.getExpireDate());
            mSectionFaceMatchinglist.setMatchingStatus(sectionFaceMatchinglist.getMatchingStatus());
            // The search runs over the last list delivered by the LiveData observer, not the
            // reload just requested. The first entry with an equal matchingListId becomes
            // selected.
            for (int i = 0; i < matchinglistModels.size(); i++) {
                if (matchinglistModels.get(i).getMatchingListId().equals(sectionFaceMatchinglist.getMatchingListId())) {
                    mFaceWatchlistAdapter.setPositionSelected(i);
                    break;
                }
            }

        }
    }
}
