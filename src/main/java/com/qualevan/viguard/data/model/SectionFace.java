/*
 * Holds a server id and a camera id; nothing here reads them back.
 */
package com.qualevan.viguard.data.model;

public class SectionFace {
    private long mSeverId;
    private long mCameraId;
    public SectionFace(long severId, long cameraId) {
        mSeverId = severId;
        mCameraId = cameraId;
    }
}
