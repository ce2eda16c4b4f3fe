/*
 * Defines one public int constant per data-binding variable name, with _all fixed at 0; the
 * eighteen values cover 0 to 17 with no repeats, so each name maps to its own id that binding code
 * can pass instead of the string.
 */
package com.qualevan.viguard;

public class BR {
  public static final int _all = 0;

  public static final int controller = 2;

  public static final int detectedFaceModel = 8;

  public static final int fragment = 11;

  public static final int isEnableSelectDate = 6;

  public static final int isHasPlayBackPermission = 1;

  public static final int isHasViewLivePermission = 16;

  public static final int isLiveStream = 5;

  public static final int isMapDetail = 13;

  public static final int isVisibleList = 17;

  public static final int item = 4;

  public static final int messageErrorPlayBack = 12;

  public static final int messageErrorView = 7;

  public static final int notificationModel = 9;

  public static final int orientation = 3;

  public static final int thumbnailModel = 10;

  public static final int typeSearch = 15;

  public static final int viewModel = 14;
}
