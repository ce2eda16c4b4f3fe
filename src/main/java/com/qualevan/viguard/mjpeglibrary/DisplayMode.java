package com.qualevan.viguard.mjpeglibrary;

/**
 * How MjpegSurfaceView scales a frame. BEST_FIT, the only mode the app uses, shows the whole
 * frame as large as fits, centred.
 */
public enum DisplayMode {
    /**
     * Sole constant, so its ordinal is always 0.
     */
    BEST_FIT
}
