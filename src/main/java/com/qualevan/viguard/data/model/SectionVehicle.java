/*
 * Pairs a server id with a camera id; both are set by the constructor and have no accessors.
 */
package com.qualevan.viguard.data.model;

public class SectionVehicle {
    private long mSeverId;
    private long mCameraId;

    public SectionVehicle(long severId, long camId) {
        mSeverId = severId;
        mCameraId = camId;
    }
}
