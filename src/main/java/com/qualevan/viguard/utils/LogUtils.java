/*
 * Writes debug log lines under one shared tag. Each line is prefixed with the simple class name,
 * method and line number of the caller, read from the current thread's stack trace.
 */
package com.qualevan.viguard.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "LOG";
    private static final boolean debuggable = true;
    private static final String TAG_CLASS_NAME = LogUtils.class.getSimpleName();

    public static void d() {
        if (debuggable) {
            Log.d(TAG, getCalledMethod());
        }
    }

    public static void d(String message) {
        if (debuggable) {
            Log.d(TAG, getCalledMethod() + " " + message);
        }
    }

    // Builds "Class.method: Lline" for the code that called d()
    private static String getCalledMethod() {
        String res = TAG_CLASS_NAME;
        StackTraceElement[] stList = Thread.currentThread().getStackTrace();
        // Index 4 is taken as the frame of whoever called d(), counting the stack-trace calls,
        // getCalledMethod and d above it; a shorter stack leaves the prefix as this class's simple
        // name.
        if (stList.length > 4) {
            StackTraceElement e = stList[4];
            String className = e.getClassName();
            res = className.substring(className.lastIndexOf(".") + 1) + "." + e.getMethodName() + ": L" + e.getLineNumber();
        }

        return res;
    }
}
