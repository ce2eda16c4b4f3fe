/*
 * Provides a RecyclerView adapter base that holds a list of Objects: each null entry is drawn as a
 * loading row, and every other entry is drawn by the subclass. getItemViewType maps null to the
 * loading type, and onCreateViewHolder inflates either the subclass holder or item_loading.
 * onBindViewHolder routes data rows to bindView and attaches a click listener that reports the
 * position and item to ItemListCallback. Subclasses supply newViewHolder and bindView, while the
 * list methods replace, clear or trim mItemList and then refresh every row.
 */
package com.qualevan.viguard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.qualevan.viguard.R;

import java.util.ArrayList;

public abstract class BaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    protected ItemListCallback mCallback;
    /**
     * Starts as an empty list; a null element marks a loading row rather than data.
     */
    protected ArrayList<Object> mItemList;

    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_LOADING = 1;

    public interface ItemListCallback {
        void notificationItemClick(int position, Object dataItem);
    }

    public BaseListAdapter(Context context, ItemListCallback itemListCallback) {
        mCallback = itemListCallback;
        mContext = context;
        mItemList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == VIEW_TYPE_ITEM)
            return newViewHolder(inflater, parent);
        else {
            View v = inflater.inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (mItemList == null) return;

        if (holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder, position);
        } else {
            bindView(holder, position);
            // The listener captures the position at bind time, so it reports the index the row had
            // when it was last bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty list suppresses the callback.
                    if (mItemList != null && mItemList.size() > 0)
                        mCallback.notificationItemClick(position, mItemList.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Assumes mItemList is non-null; a null element yields the loading type, so adding a null
        // entry makes a spinner row appear at that position.
        return mItemList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    public void setItemList(ArrayList<Object> mItemList) {
        // The replacement is ignored when the current list is null; otherwise the new list object
        // is held directly, not copied, and all rows rebind.
        if (this.mItemList == null) return;
        this.mItemList = mItemList;
        notifyDataSetChanged();
    }

    public void clearList() {
        mItemList.clear();
        notifyDataSetChanged();
    }

    public ArrayList<Object> getList() {
        return mItemList;
    }

    public void removeLastItem() {
        // Drops the final entry, such as a trailing null loading row; the list must be non-empty,
        // since size() - 1 would be -1 and remove would throw.
        mItemList.remove(mItemList.size() - 1);
        notifyDataSetChanged();
    }

    private void showLoadingView(BaseListAdapter.LoadingViewHolder viewHolder, int position) {
        //ProgressBar would be displayed
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }
    abstract protected RecyclerView.ViewHolder newViewHolder(LayoutInflater inflater, ViewGroup parent);

    abstract protected void bindView(RecyclerView.ViewHolder holder, int position);
}
