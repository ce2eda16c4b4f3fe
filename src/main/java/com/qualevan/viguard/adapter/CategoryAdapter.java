/*
 * Shows a list of category strings, one TextView row each, and passes the tapped string to
 * CallBack.onSetCategory.
 */
package com.qualevan.viguard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualevan.viguard.R;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied, so changes the caller makes appear after a notify call.
     */
    private List<String> list;
    private CallBack callBack;
    public interface CallBack{
        void onSetCategory(String category);
    }
    public CategoryAdapter(Context context, List<String> list,CallBack callBack) {
        this.context = context;
        this.list = list;
        this.callBack = callBack;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv.setText(list.get(position));
        // Reads the string at click time, using the position captured when the row was bound.
        holder.itemView.setOnClickListener(view -> {
            callBack.onSetCategory(list.get(position));
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list shows no rows.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv;

        public ViewHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv);
        }
    }
}
