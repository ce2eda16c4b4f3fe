/*
 * Interface with one method that receives a View together with a PopupWindow.
 */
package com.qualevan.viguard.utils;

import android.view.View;
import android.widget.PopupWindow;

public interface CallBackPopup {
    void callBack(View view, PopupWindow mPopupWindow);
}
