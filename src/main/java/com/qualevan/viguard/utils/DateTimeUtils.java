/*
 * Parses and formats date-time strings with SimpleDateFormat. Some patterns are fixed in
 * Constants; others are built from the device's date and time settings. The system pattern helpers
 * compose into one another: a date pattern and a time pattern are joined with a space, and the
 * parsers then use the result. Failure behaviour differs by method. Some return 0, an empty string
 * or null. Others return the current time, so callers must know which one they are using.
 */
package com.qualevan.viguard.utils;

import android.app.Activity;
import android.provider.Settings;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeUtils {

    /**
     * Parses in the device zone and locale. Both empty input and a parse failure return 0, so a
     * real epoch value cannot be told apart from an error.
     */
    public static long convertTimeToMillis(String date, String format) {
        if (TextUtils.isEmpty(date)) {
            return 0;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        try {
            Date fr = simpleDateFormat.parse(date);
            return fr.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Despite its name, inputformat is the output pattern. The time is read as UTC and written in
     * the device zone. For example, a UTC string whose time part is 12:00:00, formatted with
     * "HH:mm" on a UTC+7 device, gives "19:00".
     */
    public static String convertTime(String inputformat, String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        SimpleDateFormat sdf;
        sdf = new SimpleDateFormat(inputformat);
        return sdf.format(convertDateFromUTC(time));
    }

    /**
     * Parses FORMAT_TIME_UTC in GMT. On a parse failure it returns the current time, not null. A
     * null string throws NullPointerException from parse.
     */
    public static Date convertDateFromUTC(String dateUTC){
        SimpleDateFormat sdf = new SimpleDateFormat(Constants.FORMAT_TIME_UTC, Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date date = new Date();
        try {
            date = sdf.parse(dateUTC);
        } catch (ParseException e) {
            e.printStackTrace();
            LogUtils.d("Error: " + e.getMessage());
        }
        return date;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm" in the device zone and falls back to the current time on failure.
     */
    public static Date convertDateFromTime(String time){
        SimpleDateFormat sdf = new SimpleDateFormat(Constants.FORMAT_TIME_1, Locale.getDefault());
        Date date = new Date();
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            LogUtils.d("Error: " + e.getMessage());
        }
        return date;
    }

    /**
     * Parses the time using the system date time format.
     */
    public static Date convertDateFromTime(String time, Activity activity) {
        // Uses the system date and time pattern without seconds, and falls back to the current
        // time on failure.
        SimpleDateFormat sdf = new SimpleDateFormat(DateTimeUtils.getSystemDateTimeFormat(activity), Locale.getDefault());
        Date date = new Date();
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            LogUtils.d("Error: " + e.getMessage());
        }
        return date;
    }

    //24 HOUR
    public static String convertDateToString(Date date){
        // Writes UTC time in "yyyy/MM/dd HH:mm", the exact form that convertTimeGTMToLocal parses
        // back.
        SimpleDateFormat sdf = new SimpleDateFormat(Constants.FORMAT_TIME_2, Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        return sdf.format(date);
    }

    public static String convertDateToString(Date date, String formatOutput){

        // Formats in the device zone with the caller's pattern and logs that zone.
        SimpleDateFormat sdf = new SimpleDateFormat(formatOutput, Locale.getDefault());
        TimeZone tz = Calendar.getInstance().getTimeZone();
        LogUtils.d("Timezone: " + tz);
        sdf.setTimeZone(tz);
        return sdf.format(date);
    }

    public static String convertTimeGTMToLocal(String time, String toFormat) {
        try {
            // Reads the input as UTC with an English locale. The output formatter has no zone set,
            // so it writes in the device zone and locale. A parse failure returns an empty string.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.ENGLISH);
            dateFormat.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));
            Date date = dateFormat.parse(time);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(toFormat, Locale.getDefault());
            return simpleDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Falls back to the locale's long date pattern when the system setting is unset.
     */
    public static String getSystemDateFormat(Activity activity) {
        // The stored setting may be null or empty, and either case triggers the fallback.
        String dayFormat = Settings.System.getString(activity.getContentResolver(),
                Settings.System.DATE_FORMAT);
        if (TextUtils.isEmpty(dayFormat)) {
            SimpleDateFormat dateFormat = (SimpleDateFormat) android.text.format.DateFormat.getLongDateFormat(activity);
            dayFormat = dateFormat.toPattern();
        }
        return dayFormat;
    }

    public static String getSystemTimeFormat(Activity activity) {
        // The pattern follows the device's 12- or 24-hour setting.
        SimpleDateFormat format = (SimpleDateFormat) android.text.format.DateFormat.getTimeFormat(activity);
        return format.toPattern();
    }

    public static String getSystemTimeFormatWithSS(Activity activity) {
        SimpleDateFormat format = (SimpleDateFormat) android.text.format.DateFormat.getTimeFormat(activity);
        String timePattern = format.toPattern();
        // replace changes every "mm", so "h:mm a" becomes "h:mm:ss a" and "HH:mm" becomes
        // "HH:mm:ss". A pattern without "mm" is returned unchanged.
        if (timePattern.contains("mm")) {
            timePattern = timePattern.replace("mm", "mm:ss");
        }
        return timePattern;
    }

    /**
     * Get format date time of system.
     */
    public static String getSystemDateTimeFormat(Activity context) {
        // Joined with a single space. For example, "dd/MM/yyyy" and "HH:mm" give "dd/MM/yyyy
        // HH:mm".
        return getSystemDateFormat(context) + " " + getSystemTimeFormat(context);
    }

    /**
     * Get format date time with second of system.
     */
    public static String getSystemDateTimeFormatWithSS(Activity context) {
        return getSystemDateFormat(context) + " " + getSystemTimeFormatWithSS(context);
    }

    public static Date convertSystemTimeToDate(Activity context, String time) {
        // The pattern includes seconds and uses the default locale. Unlike convertDateFromTime, a
        // parse failure here returns null.
        String systemPattern = getSystemDateTimeFormatWithSS(context);
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(systemPattern);
            return sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String convertTimeToUTC(String time){
        return "";
    }
    
    public static String convertTimeUTCTo(String time){
        return "";
    }
}
