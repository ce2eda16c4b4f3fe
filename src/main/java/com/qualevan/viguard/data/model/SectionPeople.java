/*
 * Holds a server id and a camera id; nothing here reads them back.
 */
package com.qualevan.viguard.data.model;

public class SectionPeople {
    private long mSeverId;
    private long mCameraId;
    public SectionPeople(long severId, long cameraId) {
        mSeverId = severId;
        mCameraId = cameraId;
    }
}
