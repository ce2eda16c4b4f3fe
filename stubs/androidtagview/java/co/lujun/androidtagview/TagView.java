/*
 * Stands in for co.lujun.androidtagview.TagView (the androidtagview library, not on Maven
 * Central): one tag of a TagContainerLayout, with only what the app calls.
 */
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The tag's text followed by a cross. A tap on the cross reports onTagCrossClick, a tap on the
 * text onTagClick; the position is the tag's current index in its container.
 */
public class TagView extends LinearLayout {

    public TagView(Context context, String text) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        TextView label = new TextView(context);
        label.setText(text);
        TextView cross = new TextView(context);
        cross.setText("\u2715");
        for (TextView view : new TextView[]{label, cross}) {
            view.setTextColor(Color.BLACK);
            view.setPadding(16, 12, 16, 12);
            addView(view);
        }
        label.setOnClickListener(v -> {
            OnTagClickListener listener = container().mOnTagClickListener;
            if (listener != null) {
                listener.onTagClick(container().indexOfChild(this), text);
            }
        });
        cross.setOnClickListener(v -> {
            OnTagClickListener listener = container().mOnTagClickListener;
            if (listener != null) {
                listener.onTagCrossClick(container().indexOfChild(this));
            }
        });
    }

    private TagContainerLayout container() {
        return (TagContainerLayout) getParent();
    }

    /**
     * This stub never calls onTagLongClick or onSelectedTagDrag; the library reports a long press
     * through onTagLongClick.
     */
    public interface OnTagClickListener {

        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }
}
