/*
 * Builds popups sized against an anchor view and runs one shared loading dialog. showLoadingDialog
 * and dismissLoadingDialog work as a pair: the first blocks touch on the activity's window and
 * replaces any dialog already showing. The second dismisses it and unblocks touch.
 */
package com.qualevan.viguard.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class ViewUtils {

  /**
   * Holds the dialog shown most recently for every caller, so a second show dismisses the first.
   */
  public static ProgressDialog mProgressDialog;

    public static PopupWindow createPopup(int layoutResId, View anchor, boolean isWidthWrapContent, CallBackPopup callBack) {
        PopupWindow popupWindow = new PopupWindow(anchor.getContext());
        View popupView = LayoutInflater.from(anchor.getContext()).inflate(layoutResId, null);
        popupWindow.setContentView(popupView);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The anchor's measured width is 0 until it has been laid out.
        int width = isWidthWrapContent ? ViewGroup.LayoutParams.WRAP_CONTENT : anchor.getWidth();
        popupWindow.setWidth(width);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // The callback runs before the popup is shown, so it can bind views and listeners on the
        // inflated layout; the caller must still show the returned window.
        callBack.callBack(popupView, popupWindow);
        return popupWindow;
    }

    public static void lockTouchScreen (Activity activity, boolean isLock) {
        if (isLock) {
            if(activity != null) {
                // FLAG_NOT_TOUCHABLE makes the window ignore every touch until cleared; a null
                // activity does nothing.
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        } else {
            if(activity != null) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }
    }

    public static void showLoadingDialog(Activity activity, String message) {
        lockTouchScreen(activity, true);
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }

        mProgressDialog = ProgressDialog.show(activity, "", message, true);
    }

    public static void dismissLoadingDialog(Activity activity) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            // Touch is unblocked only inside this check, so it relies on the dialog still showing.
            lockTouchScreen(activity, false);
        }
    }
}
