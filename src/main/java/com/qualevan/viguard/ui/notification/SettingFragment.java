/*
 * Lets the user pick which notification categories to receive and how notifications are sorted,
 * then saves the choice to the server. onCreateView builds eight categories in a fixed order and
 * flattens them into parent/child maps published to CommonUtils. It binds the category objects to
 * an expandable list adapter, asks the server for the current filter so the adapter can mark saved
 * items, and checks a sort radio button from preferences. Saving from the menu or from a back
 * press runs syncSettingToServer, which turns the adapter's checked states into category ids and
 * sends them. Both server callbacks return to the notification list; the success callback also
 * first stores the sort type.
 */
package com.qualevan.viguard.ui.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.qualevan.viguard.MainActivity;
import com.qualevan.viguard.R;
import com.qualevan.viguard.adapter.FilterCategoriesExpandableListAdapter;
import com.qualevan.viguard.customview.TriStatesCheckBox;
import com.qualevan.viguard.data.SharedPrefsHelper;
import com.qualevan.viguard.data.model.DataItem;
import com.qualevan.viguard.data.model.SubCategoryItem;
import com.qualevan.viguard.data.model.request.FilterSearchNotificationRequest;
import com.qualevan.viguard.data.network.DataNetwork;
import com.qualevan.viguard.data.network.IDataNetworkCallback;
import com.qualevan.viguard.databinding.FragmentSettingBinding;
import com.qualevan.viguard.ui.BaseFragment;
import com.qualevan.viguard.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SettingFragment extends BaseFragment {
    /**
     * Both sort values are stored under "sort_type_alarm_key_pref"; when the screen is built, any
     * stored value other than 1 checks the receive-date button.
     */
    public static final int ALARM_DATE_SORT_TYPE = 1;
    public static final int RECEIVE_DATE_SORT_TYPE = 2;
    private FragmentSettingBinding mBinding;
    /**
     * parentItems and childItems run in parallel: childItems at index i holds the sub-item maps of
     * the parent at index i.
     */
    private ArrayList<HashMap<String, String>> parentItems;
    private ArrayList<ArrayList<HashMap<String, String>>> childItems;
    /**
     * Reused on every save and cleared at the start of syncSettingToServer, so ids never carry
     * over between attempts.
     */
    private List<Integer> listCategoriesID = new ArrayList<>();
    /**
     * Scratch field that each init method fills and appends; every one except initFaceData first
     * replaces it, so initFaceData must run first while it still holds the fresh item from
     * onCreateView.
     */
    private DataItem dataItem;
    private ArrayList<DataItem> arCategory;
    private ArrayList<SubCategoryItem> arSubCategory;
    private FilterCategoriesExpandableListAdapter categoriesExpandableListAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);
        dataItem = new DataItem();
        arCategory = new ArrayList<>();
        arSubCategory = new ArrayList<>();
        parentItems = new ArrayList<>();
        childItems = new ArrayList<>();

        // The call order fixes the list order: face (2), people (3), sound (5), AIVMD (6), admin
        // (1), LPR (7), VCA (8), access control (9).
        initDataReferences();

        // This must follow initDataReferences because it walks arCategory.
        initDataSetting();

        initFilterSettingAdapter();

        // This runs after the adapter exists, because the success callback writes into
        // categoriesExpandableListAdapter.
        getFilterSetting();

        // The helper returns an Object, hence the cast; when nothing is stored, the alarm-date
        // sort is the default.
        int valueSort = (int) SharedPrefsHelper.get(getContext(), "sort_type_alarm_key_pref", ALARM_DATE_SORT_TYPE);

        if (valueSort ==  ALARM_DATE_SORT_TYPE) mBinding.alarmDate.setChecked(true);
        else mBinding.receiveDate.setChecked(true);
        return mBinding.getRoot();
    }

    private void initDataReferences() {
        initFaceData();
        initPeopleData();
        initSoundData();
        initAivmdData();
        initAdminMessageData();
        initLPR();
        initVCA();
        initAccessControl();
    }

    private void initDataSetting() {
        for (DataItem parent_Item : arCategory) {
            ArrayList<HashMap<String, String>> childList = new ArrayList<>();

            HashMap<String, String> parent_data = new HashMap<>();
            parent_data.put("category_id", String.valueOf(parent_Item.getCategoryId()));
            parent_data.put("category_name", parent_Item.getCategoryName());

            int sub_CB_checked_Count = 0;

            // Categories without sub-items skip the state calculation and keep whatever state
            // their DataItem already holds.
            if (parent_Item.getSubCategory() != null) {
                for (SubCategoryItem sub_Item : parent_Item.getSubCategory()) {
                    HashMap<String, String> child_data = new HashMap<>();
                    child_data.put("sub_id", sub_Item.getSubId());
                    child_data.put("sub_category_name", sub_Item.getSubCategoryName());
                    child_data.put("category_id", String.valueOf(sub_Item.getCategoryId()));
                    child_data.put("is_checked", sub_Item.getIsChecked());

                    // Example: sound with 5 sub-items of which 2 are "YES" ends INDETERMINATE;
                    // since every sub-item is built as "NO", each category with sub-items starts
                    // UNCHECKED.
                    if (sub_Item.getIsChecked().equalsIgnoreCase("YES")) sub_CB_checked_Count++;

                    childList.add(child_data);
                }
                // The order of these tests matters: an empty but non-null sub-list satisfies 0 ==
                // 0 and becomes CHECKED, and the last branch covers only counts strictly between 0
                // and the size.
                if (sub_CB_checked_Count == parent_Item.getSubCategory().size()) {
                    parent_Item.setState(TriStatesCheckBox.State.CHECKED);
                } else if (sub_CB_checked_Count == 0) {
                    parent_Item.setState(TriStatesCheckBox.State.UNCHECKED);
                } else if (sub_CB_checked_Count < parent_Item.getSubCategory().size()) {
                    parent_Item.setState(TriStatesCheckBox.State.INDETERMINATE);
                }
            }
            // The parent's state is stored in its string form, because the maps hold strings only.
            parent_data.put("is_checked", String.valueOf(parent_Item.getState()));
            childItems.add(childList);
            parentItems.add(parent_data);
        }
        // The static fields in CommonUtils are overwritten each time the view is created.
        CommonUtils.parentItems = parentItems;
        CommonUtils.childItems = childItems;
    }

    private void initFilterSettingAdapter() {
        // The adapter receives the DataItem objects themselves, not the string maps built above.
        categoriesExpandableListAdapter = new FilterCategoriesExpandableListAdapter(getContext(), arCategory);
        mBinding.lvCategory.setAdapter(categoriesExpandableListAdapter);
    }

    private void initAdminMessageData() {
        dataItem = new DataItem();
        dataItem.setCategoryId(1);
        dataItem.setCategoryName(getContext().getResources().getString(R.string.cb_admin_title));
        dataItem.setSubCategory(null);
        arCategory.add(dataItem);
    }

    private void initAivmdData() {
        dataItem = new DataItem();
        dataItem.setCategoryId(6);
        dataItem.setCategoryName(getContext().getResources().getString(R.string.aivmd));
        arSubCategory = new ArrayList<>();
        // The sub-item ids are 61 to 64 and all start as "NO"; the server's saved filter is
        // applied later through the adapter.
        SubCategoryItem intrusion = new SubCategoryItem(61, getResources().getString(R.string.aivmd_intruder), "NO");
        SubCategoryItem loitering = new SubCategoryItem(62, getResources().getString(R.string.aivmd_loitering), "NO");
        SubCategoryItem direction = new SubCategoryItem(63, getResources().getString(R.string.aivmd_direction), "NO");
        SubCategoryItem crossline = new SubCategoryItem(64, getResources().getString(R.string.aivmd_crossline), "NO");
        arSubCategory.add(intrusion);
        arSubCategory.add(loitering);
        arSubCategory.add(direction);
        arSubCategory.add(crossline);
        dataItem.setSubCategory(arSubCategory);
        arCategory.add(dataItem);
    }

    private void initSoundData() {
        dataItem = new DataItem();
        dataItem.setCategoryId(5);
        dataItem.setCategoryName(getContext().getResources().getString(R.string.sound));
        arSubCategory = new ArrayList<>();
        SubCategoryItem gunShot = new SubCategoryItem(51, getResources().getString(R.string.sound_gunshot), "NO");
        SubCategoryItem glassBreak = new SubCategoryItem(52, getResources().getString(R.string.sound_glassbreak), "NO");
        SubCategoryItem vehicleHorn = new SubCategoryItem(53, getResources().getString(R.string.sound_vehiclehorn), "NO");
        SubCategoryItem yell = new SubCategoryItem(54, getResources().getString(R.string.sound_yell), "NO");
        SubCategoryItem audioDetection = new SubCategoryItem(55, getResources().getString(R.string.sound_audiodetection), "NO");
        arSubCategory.add(gunShot);
        arSubCategory.add(glassBreak);
        arSubCategory.add(vehicleHorn);
        arSubCategory.add(yell);
        arSubCategory.add(audioDetection);
        dataItem.setSubCategory(arSubCategory);
        arCategory.add(dataItem);
    }

    private void initPeopleData() {
        dataItem = new DataItem();
        dataItem.setCategoryId(3);
        dataItem.setCategoryName(getContext().getResources().getString(R.string.cb_people_title));
        dataItem.setSubCategory(null);
        arCategory.add(dataItem);
    }

    private void initFaceData() {
        // No new DataItem is created here; the instance allocated in onCreateView is reused.
        dataItem.setCategoryId(2);
        dataItem.setCategoryName(getContext().getResources().getString(R.string.cb_face_title));
        dataItem.setSubCategory(null);
        arCategory.add(dataItem);
    }

    private void initLPR (){
        dataItem = new DataItem();
        dataItem.setCategoryId(7);
        dataItem.setCategoryName(getContext().getResources().getString(R.string.cb_lpr_matching_title));
        dataItem.setSubCategory(null);
        arCategory.add(dataItem);
    }

    private void initVCA (){
        dataItem = new DataItem();
        dataItem.setCategoryId(8);
        dataItem.setCategoryName(getContext().getResources().getString(R.string.vca));
        dataItem.setSubCategory(null);
        arCategory.add(dataItem);
    }


    private void initAccessControl (){
        dataItem = new DataItem();
        dataItem.setCategoryId(9);
        dataItem.setCategoryName(getContext().getResources().getString(R.string.access_control));
        dataItem.setSubCategory(null);
        arCategory.add(dataItem);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // This inflates through the activity's menu inflater rather than the inflater passed in.
        getActivity().getMenuInflater().inflate(R.menu.config_screen_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save_item) {
            syncSettingToServer();
        }
        // It returns true for every item, so no menu selection is passed on for further handling.
        return true;
    }

    private void getFilterSetting() {
        DataNetwork.getFilterSearchNotification(getContext(), new IDataNetworkCallback() {
            @Override
            public void onSuccess(Object data) {
                // An empty array leaves every checkbox as initDataSetting built it.
                int[] result = (int[]) data;

                if (result.length == 0) return;
                categoriesExpandableListAdapter.checkCategoryItemState(result);
            }

            @Override
            public void onFail() {

            }
        });
    }

    private boolean syncSettingToServer() {
        List<DataItem> listDataItem = categoriesExpandableListAdapter.getListDataItemChangeInAdapter();
        listCategoriesID.clear();
        for (int idex = 0; idex < listDataItem.size(); idex++) {
            DataItem parent = listDataItem.get(idex);
            List<SubCategoryItem> listSub_category = parent.getSubCategory();

            // Nếu triStatesCB của parent là UNCHECK hoặc INDETERMINATE
            // thì nếu cb của subCategory là YES thì listCategoriesID.add(subCatgeory.CategoryId)
            if (parent.getState() == TriStatesCheckBox.State.CHECKED) {
                // A CHECKED parent sends every sub-item id whatever its own flag, or its own id
                // when it has no sub-items; for example, a checked sound parent sends 51 to 55,
                // and a checked face parent sends 2.
                if (listSub_category != null && listSub_category.size() > 0) {
                    for (SubCategoryItem subCB : listSub_category) {
                        listCategoriesID.add(subCB.getCategoryId());
                    }
                } else {
                    listCategoriesID.add(parent.getCategoryId());
                }
            } else {
                // A parent that is not CHECKED contributes only the sub-items marked exactly "YES"
                // (case-sensitive); a parent without sub-items contributes nothing.
                if (listSub_category != null && listSub_category.size() > 0) {
                    for (SubCategoryItem subCategory : listSub_category) {
                        if (subCategory.getIsChecked().equals("YES"))
                            listCategoriesID.add(subCategory.getCategoryId());
                    }
                }
            }
        }

        // With nothing selected, an alert is shown, no request is sent and no navigation happens.
        if (listCategoriesID.size() < 1) {
            CommonUtils.alertDialogShow(getContext(), getContext().getString(R.string.you_choosed_filter_notifcation_yet));
            return false;
        }
        // The boxed list is copied into a primitive array for the request object.
        int[] intAry = new int[listCategoriesID.size()];
        for (int i = 0; i < listCategoriesID.size(); i++) {
            intAry[i] = listCategoriesID.get(i);
        }
        FilterSearchNotificationRequest filterSearchNotificationRequest = new FilterSearchNotificationRequest(intAry);
        DataNetwork.saveFilterSearchNotification(getContext(), filterSearchNotificationRequest, new IDataNetworkCallback() {
            @Override
            public void onSuccess(Object data) {
                // The sort choice is persisted only after the server accepts the save, and only
                // while the fragment still has a context.
                if (getContext() != null){
                    if (mBinding.alarmDate.isChecked()){
                        SharedPrefsHelper.put(getContext(), "sort_type_alarm_key_pref", ALARM_DATE_SORT_TYPE);
                    }
                    else {
                        SharedPrefsHelper.put(getContext(), "sort_type_alarm_key_pref", RECEIVE_DATE_SORT_TYPE);
                    }
                }
                int[] result = (int[]) data;
                // An empty result still returns to the list with the refresh flag; the
                // save-failure alert is shown afterwards if a context remains.
                backToNotificationFragment(true);
                if (result.length <= 0 && getContext() != null) {
                    CommonUtils.alertDialogShow(getContext(), getContext().getString(R.string.save_fail));
                }
            }

            @Override
            public void onFail() {
                // On failure the list is reopened without the refresh flag, and the sort type is
                // not saved.
                backToNotificationFragment(false);
            }
        });
        return true;
    }

    private void backToNotificationFragment(boolean isSuccess) {
        if (getActivity() != null) {
            // Clearing the shared list data means the notification screen does not show the
            // entries filtered by the old settings.
            ViewModelProviders.of(getActivity()).get(NotificationListViewModel.class).clearDataList();
            Bundle bundle = new Bundle();
            bundle.putBoolean("shouldRefreshData", true);
            if (isSuccess) {
                ((MainActivity) getActivity()).startFragment(R.id.navigation_notification_list, bundle);
            } else {
                ((MainActivity) getActivity()).startFragment(R.id.navigation_notification_list);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back runs the same save as the menu, including the empty-selection alert; any navigation
        // happens in the save callbacks, not here.
        syncSettingToServer();
        return false;
    }


}
