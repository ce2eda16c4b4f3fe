/*
 * Checks the two-way link between DynamicSeekBarView's seek bar and its text box when the
 * listeners are wired by hand: a progress change writes the text, and a text change sets the
 * progress.
 */
package com.qualevan.viguard.customview;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DynamicSeekBarViewTest {

    /** Wired as the watchlist dialogs wire it: typing past the maximum clamps both sides, and the two settle. */
    @Test
    public void typedValueIsClampedAndMirrored() {
        DynamicSeekBarView view = new DynamicSeekBarView(RuntimeEnvironment.getApplication(), null);
        // The text box is the view's second child.
        EditText box = (EditText) view.getChildAt(1);
        view.setSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setInfoText writes the progress into the box, which fires the text watcher
                // below.
                view.setInfoText(progress + "", progress);
            }
            @Override public void onStartTrackingTouch(SeekBar seekBar) { }
            @Override public void onStopTrackingTouch(SeekBar seekBar) { }
        });
        view.setTextWatcherListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                view.setInforSeekbar(s.toString());
                view.setSelection(s.toString());
            }
        });
        // Trace: setProgress(50) writes "50". Typing "150" makes setInforSeekbar set the progress
        // to 100, whose listener writes "100", whose watcher then sets 100 again; the progress is
        // unchanged, so nothing fires further.
        view.setMax(100);
        view.setProgress(50);
        assertEquals("50", box.getText().toString());
        box.setText("150");
        assertEquals(100, view.getProgress());
        assertEquals("100", box.getText().toString());
        // Empty text leaves the progress where it was.
        box.setText("");
        assertEquals(100, view.getProgress());
    }
}
