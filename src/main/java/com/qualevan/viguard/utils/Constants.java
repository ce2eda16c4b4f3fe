/*
 * Shared constants: list page sizes, SimpleDateFormat patterns, event and image-name strings, and
 * integer request codes.
 */
package com.qualevan.viguard.utils;

public class Constants {
    public static final int DEFAULT_PAGE_LIMIT = 8;
    public static final int DEFAULT_PAGE_SIZE_THUMBNAIL = 15;
    /**
     * The quoted 'T' is a literal separator. The pattern has no zone field, so
     * DateTimeUtils.convertDateFromUTC sets GMT on the parser itself.
     */
    public static final String FORMAT_TIME_UTC = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String FORMAT_TIME_1 = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_DATE_2 = "";
    public static final String FORMAT_TIME_2 = "yyyy/MM/dd HH:mm";
    public static final String FORMAT_DATE_1 = "yyyy/MM/dd";
    public static final String FORMAT_TIME_GMT = "EEE MMM dd HH:mm:ss zzzz yyyy";
    public static final String EVENT_FACE_REGISTRATION = "FaceEventRegistration";
    public static final String EVENT_FACE_UPDATE = "FaceEventUpdate";
    public static final String EVENT_SEARCH_THUMBNAIL = "SearchThumbnail";
    public static final String ADD_IMAGE = "Add Image";
    public static final String IMAGE_PATH = "ViGuard";
    /**
     * The %s placeholder is filled with String.format to build a file name.
     */
    public static final String IMAGE_FILE_NAME = "%s_image.jpg";

    /**
     * Numbered consecutively from 10101, so each code is distinct. These fields are not final, so
     * any code can reassign them at run time.
     */
    public static int PERMISSION_CAMERA = 10101;
    public static int PERMISSION_PHOTO = 10102;
    public static int PERMISSION_STORAGE = 10103;
    public static int REQUEST_GALLERY = 10104;
    public static int REQUEST_PHOTO = 10105;
    public static int REQUEST_RESET = 10106;
    public static int REQUEST_SIGNATURE = 10107;
    public static int REQUEST_COUNTRY = 10108;

}
