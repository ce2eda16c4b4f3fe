package com.qualevan.viguard.mjpeglibrary;

import android.graphics.Bitmap;

/**
 * Told of each frame MjpegSurfaceView draws (on its reader thread), and of a stream that fails.
 */
public interface OnFrameCapturedListener {

    void onFrameCaptured(Bitmap bitmap);

    /**
     * Called at most once per stream, on its reader thread, and only while that stream is the
     * view's current one.
     */
    void connectError();
}
