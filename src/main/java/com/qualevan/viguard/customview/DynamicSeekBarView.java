package com.qualevan.viguard.customview;

import android.content.Context;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * A seekbar with a number box beside it. The owner's listeners keep the two in step: progress
 * changes call setInfoText, and typing calls setInforSeekbar. Each side is only written when its
 * value differs, so the two calls do not feed each other forever.
 */
public class DynamicSeekBarView extends LinearLayout {

    private final SeekBar mSeekBar;
    private final EditText mEditText;

    public DynamicSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSeekBar = new SeekBar(context);
        mEditText = new EditText(context);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditText.setEms(3);
        // Starts at 0 to match a new SeekBar's progress.
        mEditText.setText("0");
        // Zero width with weight 1 lets the seekbar take all the room the three-em box leaves.
        addView(mSeekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mEditText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTextWatcherListener(TextWatcher watcher) {
        mEditText.addTextChangedListener(watcher);
    }

    public void setSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        mSeekBar.setOnSeekBarChangeListener(listener);
    }

    public void setMax(int max) {
        mSeekBar.setMax(max);
    }

    public void setProgress(int progress) {
        mSeekBar.setProgress(progress);
    }

    public int getProgress() {
        return mSeekBar.getProgress();
    }

    public void setInfoText(String text, int progress) {
        if (!text.equals(mEditText.getText().toString())) {
            mEditText.setText(text);
        }
    }

    /**
     * Typed text is clamped to 0..max, so 150 with a maximum of 100 sets 100 and the box shows
     * 100. Text that is not a number, such as an empty box, is left alone.
     */
    public void setInforSeekbar(String text) {
        int value;
        try {
            // Digits beyond int range also throw here and are ignored, like empty text.
            value = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return;
        }
        value = Math.max(0, Math.min(value, mSeekBar.getMax()));
        if (value != mSeekBar.getProgress()) {
            mSeekBar.setProgress(value);
        }
        // Also rewrites the text when the bar did not move, so 007 typed becomes 7 and the box
        // always matches the value.
        setInfoText(String.valueOf(value), value);
    }

    /**
     * Puts the cursor after the text. The box may hold less than text after clamping.
     */
    public void setSelection(String text) {
        // Selecting past the end of the text throws, so the index is capped at the box's length.
        mEditText.setSelection(Math.min(text.length(), mEditText.length()));
    }
}
