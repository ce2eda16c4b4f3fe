/*
 * Base dialog fragment that offers a shared confirmation-dialog builder and a helper that reads a
 * media file path from a content URI.
 */
package com.qualevan.viguard.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.qualevan.viguard.bus.BaseConstant;
import com.qualevan.viguard.utils.LogUtils;

public class BaseDialogFragment extends DialogFragment implements BaseConstant {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds a MaterialDialog with a message and two buttons, or returns null when the fragment
     * has no context. Each button first calls its optional listener with the matching WhichButton
     * index and then dismisses; exceptions thrown there are printed rather than propagated. Back
     * press and outside touches can't close the dialog, so only the buttons do, and the title is
     * set only when non-empty.
     */
    protected MaterialDialog showConfirmDialog(String title, String message,
            String positiveButton, String negativeButton,
            DialogInterface.OnClickListener listenerPositive,
            DialogInterface.OnClickListener listenerNegative) {
        if (getContext() == null) {
            LogUtils.d("no context for dialog");
            return null;
        }

        MaterialDialog dialog = new MaterialDialog(getContext(), MaterialDialog.getDEFAULT_BEHAVIOR());
        dialog.message(null, message, null);
        dialog.positiveButton(null, positiveButton, d -> {
            try {
                if (listenerPositive != null) {
                    listenerPositive.onClick(d, WhichButton.POSITIVE.getIndex());
                }
                d.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The button callbacks are Kotlin functions returning Unit, so the Java lambda returns
            // null.
            return null;
        });
        dialog.negativeButton(null, negativeButton, d -> {
            try {
                if (listenerNegative != null) {
                    listenerNegative.onClick(d, WhichButton.NEGATIVE.getIndex());
                }
                d.dismiss();

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        });
        dialog.cancelable(false);
        dialog.cancelOnTouchOutside(false);
        if (!TextUtils.isEmpty(title)) {
            dialog.title(null, title);
        }
        dialog.show();
        return dialog;
    }

    /**
     * Queries the URI for the MediaStore DATA column and returns the first row's value, or null
     * when the result has no rows; the cursor is closed before returning.
     */
    public String getRealPathFromURI(Context context, Uri contentUri) {
        String[] proj = { MediaStore.Images.Media.DATA };
        Cursor cursor = context.getContentResolver().query(contentUri,  proj, null, null, null);
        String path = null;
        if(cursor.moveToFirst()) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            path = cursor.getString(column_index);
        }
        cursor.close();
        return path;
    }

}
