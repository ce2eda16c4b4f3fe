/*
 * Stands in for co.lujun.androidtagview.TagContainerLayout (the androidtagview library, not on
 * Maven Central): a container of tags, with only what the app calls.
 */
package co.lujun.androidtagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Lays its tags out in rows, left to right, starting a new row when a tag does not fit.
 */
public class TagContainerLayout extends ViewGroup {

    private static final int SPACING = 16;

    // Read by the tags when they are clicked, so it also reaches tags added before it was set.
    TagView.OnTagClickListener mOnTagClickListener;

    public TagContainerLayout(Context context, AttributeSet attrs) {
        // The attributes are ignored here; the library reads its styling and tag spacing from
        // them.
        super(context, attrs);
    }

    /**
     * Shows one tag per string. The list itself is not kept, so the caller may change it
     * afterwards (it removes an entry and then calls removeTag).
     */
    public void setTags(List<String> tags) {
        removeAllViews();
        for (String tag : tags) {
            addView(new TagView(getContext(), tag));
        }
    }

    public void removeTag(int position) {
        removeViewAt(position);
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        measureChildren(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
        setMeasuredDimension(width, resolveSize(placeTags(width, false), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        placeTags(r - l, true);
    }

    // Walks the tags row by row; lays them out when layout is true. Returns the height used.
    private int placeTags(int width, boolean layout) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View tag = getChildAt(i);
            int w = tag.getMeasuredWidth();
            int h = tag.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > width - getPaddingRight()) {
                x = getPaddingLeft();
                y += rowHeight + SPACING;
                rowHeight = 0;
            }
            if (layout) {
                tag.layout(x, y, x + w, y + h);
            }
            x += w + SPACING;
            rowHeight = Math.max(rowHeight, h);
        }
        return y + rowHeight + getPaddingBottom();
    }
}
