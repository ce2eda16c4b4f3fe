/*
 * Holds metadata for one recorded video file as Gson maps it: camera, server and file ids, file
 * name, frame rate, frame count, and start and end times in two forms, a text timestamp and a Unix
 * value in seconds. The start and end getters compare the two forms and move the Unix second
 * inward by one when the text shows the file starts after, or ends before, that whole second, so
 * callers get a range that lies within the file. The raw values stay available through the
 * Original getters.
 */
package com.qualevan.viguard.data.model;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class VideoFileMode {
    @SerializedName("CameraID")
    private long idCamera;
    @SerializedName("ServerID")
    private long idServer;
    @SerializedName("FileID")
    private long fileID;
    @SerializedName("FileName")
    private String fileName;
    @SerializedName("StartTime")
    private String startTime;
    @SerializedName("EndTime")
    private String endTime;
    @SerializedName("FrameRate")
    private int frameRate;
    @SerializedName("TotalFrames")
    private long totalFrame;
    @SerializedName("UnixEndTime")
    public long unixEndTime;
    @SerializedName("UnixStartTime")
    public long unixStartTime;

    /**
     * Parse order matters: the pattern with milliseconds is tried first, because parsing with the
     * shorter pattern stops after the seconds and drops any fraction.
     */
    private static final String DATE_TIME_FORMAT_1 = "yyyy-MM-dd'T'HH:mm:ss.SSS";
    private static final String DATE_TIME_FORMAT_2 = "yyyy-MM-dd'T'HH:mm:ss";
    private static final String[] ARRAY_FORMAT_DATE = new String[]{
            DATE_TIME_FORMAT_1,
            DATE_TIME_FORMAT_2
    };

    public long getIdCamera() {
        return idCamera;
    }

    public void setIdCamera(long idCamera) {
        this.idCamera = idCamera;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public long getFileID() {
        return fileID;
    }

    public void setFileID(long fileID) {
        this.fileID = fileID;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public long getIdServer() {
        return idServer;
    }

    public void setIdServer(long idServer) {
        this.idServer = idServer;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public long getTotalFrame() {
        return totalFrame;
    }

    public void setTotalFrame(long totalFrame) {
        this.totalFrame = totalFrame;
    }

    /**
     * Compares the parsed end text with unixEndTime scaled to milliseconds. With unixEndTime 10
     * and an end text that parses to 9700 ms, 10000 - 9700 is positive, so 9 is returned; a text
     * that parses to exactly 10000 leaves 10. If the text cannot be parsed, the helper gives 0, so
     * any positive unixEndTime is reduced by one.
     */
    public long getUnixEndTime() {
        // convert check 1 sec
        long startCheckTime = convertTimeInMillis(endTime);
        if (1000 * unixEndTime - startCheckTime > 0) {
            return unixEndTime - 1;
        }
        return unixEndTime;
    }

    public long getUnixEndTimeOriginal() {
        return unixEndTime;
    }

    public void setUnixEndTime(long unixEndTime) {
        this.unixEndTime = unixEndTime;
    }

    /**
     * Mirror of the end check. With unixStartTime 5 and a start text that parses to 5300 ms, 5300
     * - 5000 is positive, so 6 is returned, the first whole second inside the file. An unparsable
     * or blank start text gives 0 and leaves a non-negative unixStartTime unchanged.
     */
    public long getUnixStartTime() {
        // convert check 1 sec
        long tempStartTime = convertTimeInMillis(startTime);
        if (tempStartTime - 1000 * unixStartTime > 0) {
            return unixStartTime + 1;
        }
        return unixStartTime;
    }

    public long getUnixStartTimeOriginal() {
        return unixStartTime;
    }

    public void setUnixStartTime(long unixStartTime) {
        this.unixStartTime = unixStartTime;
    }

    /**
     * Parses a timestamp to epoch milliseconds and returns 0 for blank text or when no pattern
     * matches. time must not be null, since trim is called on it first. The text carries no zone,
     * so SimpleDateFormat reads it in the JVM's default time zone, which also affects the
     * comparisons in the Unix getters.
     */
    private static long convertTimeInMillis(String time) {
        if (time.trim().isEmpty()) {
            return 0;
        }

        for (int current = 0; current < ARRAY_FORMAT_DATE.length; current++) {
            // A new formatter is made for each attempt, so no formatter state is shared between
            // calls or threads.
            SimpleDateFormat sdf = new SimpleDateFormat(ARRAY_FORMAT_DATE[current]);
            try {
                Date mDate = sdf.parse(time);
                return mDate.getTime();
            } catch (ParseException e) {
                // A failed attempt prints its stack trace and falls through to the next pattern.
                e.printStackTrace();
            }
        }

        return 0;
    }
}
