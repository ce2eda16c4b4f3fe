package com.qualevan.viguard.timepicker;

/**
 * The app's name for the material time picker of com.wdullaer.materialdatetimepicker, with a
 * listener that receives this class. enableSeconds, setMaxTime, show and dismiss are inherited.
 */
public class TimePickerDialog extends com.wdullaer.materialdatetimepicker.time.TimePickerDialog {

    public static TimePickerDialog newInstance(OnTimeSetListener callback, int hourOfDay, int minute, boolean is24HourMode) {
        TimePickerDialog dialog = new TimePickerDialog();
        // The picker opens at hourOfDay:minute, with seconds at 0.
        dialog.initialize(callback, hourOfDay, minute, 0, is24HourMode);
        return dialog;
    }

    public boolean isShowing() {
        // getDialog is null until the fragment has created its dialog, so a picker that has not
        // been shown counts as not showing.
        return getDialog() != null && getDialog().isShowing();
    }

    /**
     * Extends the library's listener so the library can call it. Being the narrower type, it also
     * makes a lambda passed to newInstance pick this newInstance over the inherited one.
     */
    public interface OnTimeSetListener extends com.wdullaer.materialdatetimepicker.time.TimePickerDialog.OnTimeSetListener {

        void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second);

        @Override
        default void onTimeSet(com.wdullaer.materialdatetimepicker.time.TimePickerDialog view, int hourOfDay, int minute, int second) {
            // The cast holds for the dialogs made by newInstance, which are always this class.
            onTimeSet((TimePickerDialog) view, hourOfDay, minute, second);
        }
    }
}
