/*
 * A checkbox with three states that uses its own state field, not the platform checked flag, to
 * decide each transition. On every platform toggle, CHECKED goes to UNCHECKED, UNCHECKED goes to
 * CHECKED and INDETERMINATE goes to UNCHECKED, and each change swaps the button drawable.
 * setUpDrawable must run before any state change or toggle, because updateCheckbox throws while
 * any resource is still -1.
 */
package com.qualevan.viguard.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class TriStatesCheckBox extends AppCompatCheckBox {

    public enum State {
        UNCHECKED,
        CHECKED,
        INDETERMINATE
    }

    private State state = State.UNCHECKED;

    private OnCheckChange onCheckChange;
    /**
     * -1 marks a drawable that has not been set yet.
     */
    private int resChecked = -1, resUnChecked = -1, resIndeterminate = -1;

    public TriStatesCheckBox(Context context) {
        super(context);
        init();
    }

    public TriStatesCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TriStatesCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The isChecked argument is ignored. The next state comes only from the current state
        // field.
        setOnCheckedChangeListener((buttonView, isChecked) -> {
            boolean isState = true;
            if (state == State.CHECKED) {
                state = State.UNCHECKED;
                updateCheckbox(state);
                isState = false;
            } else if (state == State.UNCHECKED) {
                state = State.CHECKED;
                updateCheckbox(state);
            } else if (state == State.INDETERMINATE) {
                state = State.UNCHECKED;
                updateCheckbox(state);
            }
            // Reports false only when leaving CHECKED. INDETERMINATE to UNCHECKED still reports
            // true.
            if (onCheckChange != null) onCheckChange.onChange(isState);
        });
    }

    public void setUpDrawable(int resChecked, int resUnChecked, int resIndeterminate) {
        this.resChecked = resChecked;
        this.resUnChecked = resUnChecked;
        this.resIndeterminate = resIndeterminate;
        // Shows the checked drawable without changing the state field, which keeps its value
        // (UNCHECKED at first).
        updateCheckbox(State.CHECKED);
    }

    private void updateCheckbox(State state) {
        if (resChecked == -1 || resUnChecked == -1 || resIndeterminate == -1) {
            throw new IllegalStateException("Need setup drawable state");
        }
        switch (state) {
            case INDETERMINATE:
                setButtonDrawable(resIndeterminate);
                break;
            case UNCHECKED:
                setButtonDrawable(resUnChecked);
                break;
            case CHECKED:
                setButtonDrawable(resChecked);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + this.state);
        }
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        // This neither notifies onCheckChange nor changes the platform checked flag.
        this.state = state;
        updateCheckbox(state);
    }

    public void setOnCheckChange(OnCheckChange onCheckChange) {
        this.onCheckChange = onCheckChange;
    }

    public interface OnCheckChange {
        void onChange(Boolean isChecked);
    }
}
