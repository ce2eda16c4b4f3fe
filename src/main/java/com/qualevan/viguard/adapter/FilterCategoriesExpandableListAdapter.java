/*
 * Shows a two-level checklist of categories and their subcategories, and keeps each group's
 * tri-state box in step with its children's "YES"/"NO" flags. The click listeners write directly
 * into the DataItem and SubCategoryItem objects of the list given to the constructor. The caller
 * reads the result through getListDataItemChangeInAdapter, which returns that same list. Ticking a
 * group sets all of its children. Ticking a child recounts its siblings to decide whether the
 * group is CHECKED, UNCHECKED or INDETERMINATE. checkCategoryItemState applies a set of
 * preselected ids in the same way.
 */
package com.qualevan.viguard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualevan.viguard.R;
import com.qualevan.viguard.customview.TriStatesCheckBox;
import com.qualevan.viguard.data.model.DataItem;
import com.qualevan.viguard.data.model.FilterSearchModel;
import com.qualevan.viguard.data.model.SubCategoryItem;
import com.qualevan.viguard.utils.CommonUtils;

import java.util.List;

public class FilterCategoriesExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * The caller shares this list. Group positions index straight into it, and each item's
     * subcategory list supplies that group's children.
     */
    private List<DataItem> mArrayListDataItem;
    private Context mContext;
    private LayoutInflater inflater;
    private int count = 0;

    public FilterCategoriesExpandableListAdapter(Context context, List<DataItem> arrayListDataItem) {
        this.mArrayListDataItem = arrayListDataItem;
        this.mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public boolean hasStableIds() {
        return false;
    }

    //Number items header list
    @Override
    public int getGroupCount() {
        return mArrayListDataItem.size();
    }
    //Number item sub list
    @Override
    public int getChildrenCount(int i) {
        // A group whose subcategory list is null reports zero children, so the list asks for no
        // child views under it.
        if(mArrayListDataItem.get(i).getSubCategory() != null)
            return mArrayListDataItem.get(i).getSubCategory().size();
        else
            return 0;
    }

    @Override
    public Object getGroup(int i) {
        return null;
    }

    @Override
    public Object getChild(int i, int i1) {
        return null;
    }

    @Override
    public long getGroupId(int i) {
        return 0;
    }

    @Override
    public long getChildId(int i, int i1) {
        return 0;
    }
    //ViewHolder class
    private class ViewHolderParent{
        TextView tvMainCategoryName;
        ImageView ivCategory;
        TriStatesCheckBox cbMainCategory;
        View view;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean b, View newConvertView, ViewGroup viewGroup) {
        final ViewHolderParent viewHolderParent;
        // Only a freshly inflated row builds a holder and sets up the checkbox drawables. A
        // recycled row gets both back from its tag.
        if (newConvertView == null) {
            newConvertView = inflater.inflate(R.layout.group_list_layout_choose_categories, null);
            viewHolderParent = new ViewHolderParent();
            viewHolderParent.tvMainCategoryName = newConvertView.findViewById(R.id.tvMainCategoryName);
            viewHolderParent.cbMainCategory = newConvertView.findViewById(R.id.cbMainCategory);
            viewHolderParent.view = newConvertView.findViewById(R.id.view);
            viewHolderParent.cbMainCategory.setUpDrawable(R.drawable.shape_checkbox_checked_small, R.drawable.shape_checkbox_normal_small, R.drawable.shape_checkbox_interminate);
            newConvertView.setTag(viewHolderParent);
        } else {
            viewHolderParent = (ViewHolderParent) newConvertView.getTag();
        }
        // The box state is read from the model on every bind, because a recycled row may last have
        // shown another group.
        viewHolderParent.cbMainCategory.setState(mArrayListDataItem.get(groupPosition).getState());
        // When several entries share this group's category id, the last matching entry's color is
        // the one the strip keeps.
        for(FilterSearchModel filterSearchModel : CommonUtils.FILTER_SAEACH_ARRAY_LIST) {
            if(mArrayListDataItem.get(groupPosition).getCategoryId() == filterSearchModel.getId())
                viewHolderParent.view.setBackgroundColor(mContext.getResources().getColor(filterSearchModel.getColor()));
        }
        notifyDataSetChanged();
        // A new listener is set on every bind so that it captures this call's groupPosition. The
        // box state read inside onClick decides whether every child becomes "YES" or "NO".
        viewHolderParent.cbMainCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<SubCategoryItem> subCategoryItems = mArrayListDataItem.get(groupPosition).getSubCategory();
                // Any state other than CHECKED, INDETERMINATE included, takes the else branch and
                // clears all children.
                if(viewHolderParent.cbMainCategory.getState() == TriStatesCheckBox.State.CHECKED) {
                    //khi chon main cate se set tat ca subcate cung category chon
                    mArrayListDataItem.get(groupPosition).setState(TriStatesCheckBox.State.CHECKED);
                    if(mArrayListDataItem.get(groupPosition).getSubCategory() != null && mArrayListDataItem.get(groupPosition).getSubCategory().size() > 0)
                        for(int i = 0; i < mArrayListDataItem.get(groupPosition).getSubCategory().size(); i++)
                            subCategoryItems.get(i).setIsChecked("YES");
                } else {
                    mArrayListDataItem.get(groupPosition).setState(TriStatesCheckBox.State.UNCHECKED);
                    if(subCategoryItems != null)
                        for(int i = 0; i < subCategoryItems.size(); i++)
                            subCategoryItems.get(i).setIsChecked("NO");
                }
                // Redraws so that the child rows show the flags just written.
                notifyDataSetChanged();
            }
        });
        viewHolderParent.tvMainCategoryName.setText(mArrayListDataItem.get(groupPosition).getCategoryName());
        return newConvertView;
    }
    //ViewHolder class
    private class ViewHolderChild{
        TextView tvSubCategoryName;
        CheckBox cbSubCategory;
        View viewDivider;
    }
    //Method create view with sub items
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean b, View newConvertView, ViewGroup viewGroup) {

        // childPosition indexes the group's subcategory list. getChildrenCount reported that
        // list's size, so the position is in range.
        final List<SubCategoryItem> subCategoryItems = mArrayListDataItem.get(groupPosition).getSubCategory();
        final SubCategoryItem subCategoryItem = subCategoryItems.get(childPosition);

        final ViewHolderChild viewHolderChild;
        if(newConvertView == null){
            newConvertView = inflater.inflate(R.layout.child_list_layout_choose_category, null);
            viewHolderChild = new ViewHolderChild();
            viewHolderChild.tvSubCategoryName = newConvertView.findViewById(R.id.tvSubCategoryName);
            viewHolderChild.cbSubCategory = newConvertView.findViewById(R.id.cbSubCategory);
            viewHolderChild.viewDivider = newConvertView.findViewById(R.id.viewDivider);
            newConvertView.setTag(viewHolderChild);
        }else{
            viewHolderChild = (ViewHolderChild) newConvertView.getTag();
        }

        // Any flag value other than exactly "YES" shows the box unchecked.
        if(subCategoryItem.getIsChecked().equals("YES"))
            viewHolderChild.cbSubCategory.setChecked(true);
        else//NO
            viewHolderChild.cbSubCategory.setChecked(false);

        notifyDataSetChanged();

        viewHolderChild.tvSubCategoryName.setText(subCategoryItems.get(childPosition).getSubCategoryName());

        // The checkbox has already toggled when onClick runs, so isChecked returns the new value.
        // That value is written back as "YES" or "NO" before the siblings are counted.
        viewHolderChild.cbSubCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                List<SubCategoryItem> subCategoryItems = mArrayListDataItem.get(groupPosition).getSubCategory();

                if(viewHolderChild.cbSubCategory.isChecked()) {
                    subCategoryItems.get(childPosition).setIsChecked("YES");
                    notifyDataSetChanged();
                }else {
                    subCategoryItems.get(childPosition).setIsChecked("NO");
                    notifyDataSetChanged();
                }

                // Example: with 3 children and 2 flagged "YES", count is 2, which is neither 3 nor
                // 0, so the group becomes INDETERMINATE. Ticking the third child makes count 3,
                // and the group becomes CHECKED.
                int count = 0;
                for (int i = 0; i < subCategoryItems.size(); i++) {
                    if (subCategoryItems.get(i).getIsChecked().equalsIgnoreCase("YES"))
                        count++;
                }
                if (count == subCategoryItems.size()){ //tat ca
                    mArrayListDataItem.get(groupPosition).setState(TriStatesCheckBox.State.CHECKED);
                    notifyDataSetChanged();
                } else if (count == 0){//khong co gi duoc chon
                    mArrayListDataItem.get(groupPosition).setState(TriStatesCheckBox.State.UNCHECKED);
                    notifyDataSetChanged();
                }
                else if (count < subCategoryItems.size()){
                    mArrayListDataItem.get(groupPosition).setState(TriStatesCheckBox.State.INDETERMINATE);
                    notifyDataSetChanged();
                }
            }
        });
        return newConvertView;
    }

    //Method set Enable/Disable Listview item
    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Child rows are not selectable as list items; toggling goes through the checkbox
        // listeners instead.
        return false;
    }

    /**
     * Returns the list object passed to the constructor, not a copy, with every check change
     * already applied to it.
     */
    public List<DataItem> getListDataItemChangeInAdapter(){
        return mArrayListDataItem;
    }

    /**
     * Checks every group whose id appears in categoryIds, flags the matching children "YES", and
     * derives the group state from how many children matched. Children absent from categoryIds
     * keep their current flag. A group with a null or empty subcategory list keeps only the
     * outcome of its own id match.
     */
    public void checkCategoryItemState(int[] categoryIds){
        for (int i = 0; i < mArrayListDataItem.size(); i++) {
            for (int j : categoryIds) {
                if(mArrayListDataItem.get(i).getCategoryId() == j){
                    mArrayListDataItem.get(i).setState(TriStatesCheckBox.State.CHECKED);
                }
            }

            List<SubCategoryItem> subCategoryItems = mArrayListDataItem.get(i).getSubCategory();
            // checkedChildCount counts matches, so an id listed twice in categoryIds counts one
            // child twice and can push checkedChildCount past the child count, in which case none
            // of the three branches below runs.
            int checkedChildCount = 0;
            if(subCategoryItems != null && !subCategoryItems.isEmpty()) {
                // checkedChildCount counts only children matched in this call, not children
                // already "YES" from before. Example: ids {5, 6} against children with ids 5, 6
                // and 7 give 2 of 3, so the group becomes INDETERMINATE.
                for (int j = 0; j < subCategoryItems.size(); j++) {
                    for (int categoryId : categoryIds) {
                        if (subCategoryItems.get(j).getCategoryId() == categoryId){
                            subCategoryItems.get(j).setIsChecked("YES");
                            checkedChildCount++;
                        }
                    }
                }

                // The children's tally overrides the group's own id match whenever the group has a
                // non-empty subcategory list.
                if (checkedChildCount == subCategoryItems.size()){ //tat ca
                    mArrayListDataItem.get(i).setState(TriStatesCheckBox.State.CHECKED);
                } else if (checkedChildCount == 0){//khong co gi duoc chon
                    mArrayListDataItem.get(i).setState(TriStatesCheckBox.State.UNCHECKED);
                }
                else if (checkedChildCount < subCategoryItems.size()){
                    mArrayListDataItem.get(i).setState(TriStatesCheckBox.State.INDETERMINATE);
                }
            }

        }
        // A single refresh after every group has been updated.
        notifyDataSetChanged();
    }

    //Method set expanded collapsed for header item
    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }
    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
    }
}
