package com.qualevan.viguard.mjpeglibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Plays an MjpegInputStream: a reader thread decodes frame after frame and draws each one on the
 * surface, scaled to fit. Frames that arrive while the surface does not exist (the view is
 * hidden) are dropped.
 */
public class MjpegSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * This field is the stop signal. A reader thread keeps going only while the field still holds
     * it, so clearing or replacing the field stops the thread without interrupting it.
     */
    private volatile Thread mThread;
    /**
     * Written by the surface callbacks on the UI thread and read on the reader thread before it
     * locks the canvas.
     */
    private volatile boolean mSurfaceReady;
    private volatile boolean mShowFps;
    private volatile OnFrameCapturedListener mOnFrameCapturedListener;
    private final Paint mFpsPaint = new Paint();

    public MjpegSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFpsPaint.setColor(Color.WHITE);
        mFpsPaint.setTextSize(36);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
    }

    /**
     * Stops any stream playing and plays this one. The thread runs while it is still the view's
     * current thread, and closes its stream when it ends.
     */
    public void setSource(MjpegInputStream stream) {
        // The old reader is released first, so it finds it is no longer current and closes its own
        // stream.
        stopPlayback();
        Thread thread = new Thread(() -> play(stream));
        // Set before start, so the first loop check in play already sees this thread as current.
        mThread = thread;
        thread.start();
    }

    public boolean isStreaming() {
        // True from setSource until playback is stopped or the reader thread ends by itself.
        return mThread != null;
    }

    /**
     * The reader thread ends after the frame it is reading, which for a stalled stream is when
     * the read times out.
     */
    public void stopPlayback() {
        mThread = null;
    }

    /**
     * Stops playback and blanks the last frame.
     */
    public void clearStream() {
        stopPlayback();
        fillSurface(Color.BLACK);
    }

    /**
     * BEST_FIT is the only mode there is, and frames are always drawn that way.
     */
    public void setDisplayMode(DisplayMode displayMode) {
    }

    public void showFps(boolean show) {
        mShowFps = show;
    }

    public void setOnFrameCapturedListener(OnFrameCapturedListener listener) {
        mOnFrameCapturedListener = listener;
    }

    /**
     * Clears the surface to fully transparent, so no frame is left on it.
     */
    public void resetTransparentBackground() {
        fillSurface(Color.TRANSPARENT);
    }

    private void play(MjpegInputStream stream) {
        long second = System.currentTimeMillis();
        int frames = 0;
        int fps = 0;
        try {
            while (mThread == Thread.currentThread()) {
                Bitmap frame = stream.readFrame();
                // A null frame did not decode and is skipped. The second check drops a frame read
                // after playback was stopped or replaced, so it is not drawn over the newer
                // source.
                if (frame == null || mThread != Thread.currentThread()) {
                    continue;
                }
                frames++;
                // fps is the frame count of the last window of at least one second. For example,
                // 12 frames in 1000 ms gives 12. It stays 0 through the first window.
                if (System.currentTimeMillis() - second >= 1000) {
                    fps = frames;
                    frames = 0;
                    second = System.currentTimeMillis();
                }
                draw(frame, fps);
                // Read once into a local, because the UI thread can change the field between the
                // null check and the call.
                OnFrameCapturedListener listener = mOnFrameCapturedListener;
                if (listener != null) {
                    listener.onFrameCaptured(frame);
                }
            }
        } catch (IOException e) {
            OnFrameCapturedListener listener = mOnFrameCapturedListener;
            // Only the current thread reports a failure, so a stream that was stopped or replaced
            // gives no connectError.
            if (mThread == Thread.currentThread() && listener != null) {
                listener.connectError();
            }
        } finally {
            // Cleared only while it is still current, so a newer thread started by setSource is
            // not wiped out.
            if (mThread == Thread.currentThread()) {
                mThread = null;
            }
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void draw(Bitmap frame, int fps) {
        SurfaceHolder holder = getHolder();
        // With no surface there is nothing to lock. The frame is not drawn, but the listener is
        // still called with it.
        Canvas canvas = mSurfaceReady ? holder.lockCanvas() : null;
        if (canvas == null) {
            return;
        }
        // Black first, because the best-fit rectangle can leave bars that would otherwise keep
        // pixels from an earlier frame.
        canvas.drawColor(Color.BLACK);
        canvas.drawBitmap(frame, null, destRect(frame, canvas.getWidth(), canvas.getHeight()), null);
        if (mShowFps) {
            canvas.drawText(fps + " fps", 16, 48, mFpsPaint);
        }
        holder.unlockCanvasAndPost(canvas);
    }

    // BEST_FIT: the largest centred rectangle of the frame's aspect ratio that fits the surface.
    private RectF destRect(Bitmap frame, int width, int height) {
        // Example: a 640 x 480 frame on a 1080 x 1920 surface gives a scale of min(1.6875, 4) =
        // 1.6875. The frame is drawn 1080 x 810, from y 555 to 1365.
        float scale = Math.min((float) width / frame.getWidth(), (float) height / frame.getHeight());
        float w = frame.getWidth() * scale;
        float h = frame.getHeight() * scale;
        return new RectF((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2);
    }

    private void fillSurface(int color) {
        SurfaceHolder holder = getHolder();
        Canvas canvas = mSurfaceReady ? holder.lockCanvas() : null;
        if (canvas != null) {
            // SRC replaces the pixels, so TRANSPARENT actually clears the surface instead of
            // blending nothing over the old frame.
            canvas.drawColor(color, PorterDuff.Mode.SRC);
            holder.unlockCanvasAndPost(canvas);
        }
    }
}
