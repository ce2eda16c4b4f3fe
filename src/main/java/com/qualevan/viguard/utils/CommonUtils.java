/*
 * Static helpers shared across the app. It holds filter id constants and a filter list filled once
 * on demand, builders for alert and settings-permission dialogs, and conversions between Drawable,
 * Bitmap and Base64. It also formats millisecond timestamps, looks up a media-store file path,
 * snapshots views, downloads an image over HTTP and round-trips permission lists through Gson
 * JSON. All state sits in public static lists, so it lives for the whole process and is shared by
 * every caller. Nested classes only hold string constants for thumbnail attributes, map keys and
 * filter labels.
 */
package com.qualevan.viguard.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.Base64;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualevan.viguard.R;
import com.qualevan.viguard.data.model.FilterSearchModel;
import com.qualevan.viguard.data.model.respone.PermissionResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class CommonUtils {
    public static final String CHECK_BOX_CHECKED_TRUE = "YES";
    public static final String CHECK_BOX_CHECKED_FALSE = "NO";

    /**
     * Top-level filter category ids, passed to FilterSearchModel by initListSearchFilter.
     */
    public static final int ADMIN_NAME_FILTER = 1;
    public static final int FACE_FILTER = 2;
    public static final int PEOPLE_MATCHING_FILTER = 3;
    public static final int VEHICLE_FILTER = 4;
    public static final int SOUND_FILTER = 5;
    public static final int AIVMD_FILTER = 6;
    public static final int MOVING_DIRECTION_FILTER = 7;
    public static final int CAMERA_FILTER = 8;
    public static final int AccessControl = 9;
    /**
     * LPR shares the value 7 with MOVING_DIRECTION_FILTER, and VCA shares 8 with CAMERA_FILTER. An
     * integer comparison cannot tell either pair apart.
     */
    public static final int LPR = 7;
    public static final int VCA = 8;
    /**
     * Sub-filter ids follow the pattern parent id times ten plus an index. AIVMD_FILTER 6 gives 61
     * to 64, SOUND_FILTER 5 gives 51 to 55, and FACE_FILTER 2 gives 21 and 22.
     */
    public static final int AIVMD_DIRECTION_DETECTION_FILTER = 63;
    public static final int AIVMD_INTRUDER_DETECTION_FILTER = 61;
    public static final int AIVMD_LOITERING_DETECTION_FILTER = 62;
    public static final int AIVMD_CROSS_LINE_DETECTION_FILTER = 64;
    public static final int SOUND_GUNSHOT_FILTER = 51;
    public static final int SOUND_GLASS_BREAK_FILTER = 52;
    public static final int SOUND_VEHICLE_HORN_FILTER = 53;
    public static final int SOUND_YELL_FILTER = 54;
    public static final int SOUND_AUDIO_DETECTION = 55;

    public static final int FACE_REGISTERED_FILTER = 21;
    public static final int FACE_UNREGISTERED_FILTER = 22;

    /**
     * Range choices run from 0 to 2 for the preset recent periods. SELECT_RANGE takes the next
     * value, 3, so none of the four overlap.
     */
    public static final int SELECT_RANGE = 3;
    public static final int RECENT_1_DAY_RANGE = 0;
    public static final int RECENT_1_WEEK_RANGE = 1;
    public static final int RECENT_1_MONTH_RANGE = 2;

    /**
     * Process-wide list. The reference is final but the contents are mutable, so an entry added or
     * removed by any caller is seen by all others.
     */
    public static final ArrayList<FilterSearchModel> FILTER_SAEACH_ARRAY_LIST = new ArrayList<>();
    private static ProgressDialog progressDialog;
    /**
     * Stores the category entries and, per category, its sub-category entries.
     */
    public static ArrayList<ArrayList<HashMap<String, String>>> childItems = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> parentItems= new ArrayList<>();

    /**
     * Adds nine entries in a fixed display order, but only when the list is empty. Repeated calls
     * therefore never duplicate entries. If anything else already put an entry in the list, the
     * defaults are skipped entirely. The context is used only to resolve the label strings. The
     * colours are stored as resource ids, not resolved values. The list uses LPR and VCA (7 and
     * 8), so MOVING_DIRECTION_FILTER and CAMERA_FILTER match those entries by value.
     */
    public static void initListSearchFilter(Context context){
        if(FILTER_SAEACH_ARRAY_LIST.size() ==0) {
            FILTER_SAEACH_ARRAY_LIST.add(new FilterSearchModel(ADMIN_NAME_FILTER, R.color.colorBlue, context.getResources().getString(R.string.cb_admin_title)));
            FILTER_SAEACH_ARRAY_LIST.add(new FilterSearchModel(FACE_FILTER, R.color.colorGreen, context.getResources().getString(R.string.cb_face_title)));
            FILTER_SAEACH_ARRAY_LIST.add(new FilterSearchModel(PEOPLE_MATCHING_FILTER, R.color.colorGreen2, context.getResources().getString(R.string.cb_people_title)));
            FILTER_SAEACH_ARRAY_LIST.add(new FilterSearchModel(VEHICLE_FILTER, R.color.colorBlue, context.getResources().getString(R.string.cb_vehicle_title)));
            FILTER_SAEACH_ARRAY_LIST.add(new FilterSearchModel(SOUND_FILTER, R.color.colorOrange, context.getResources().getString(R.string.sound)));
            FILTER_SAEACH_ARRAY_LIST.add(new FilterSearchModel(AIVMD_FILTER, R.color.colorYellow, context.getResources().getString(R.string.aivmd)));
            FILTER_SAEACH_ARRAY_LIST.add(new FilterSearchModel(LPR, R.color.colorBrown, context.getResources().getString(R.string.cb_lpr_matching_title)));
            FILTER_SAEACH_ARRAY_LIST.add(new FilterSearchModel(VCA, R.color.colorPurple, context.getResources().getString(R.string.vca)));
            FILTER_SAEACH_ARRAY_LIST.add(new FilterSearchModel(AccessControl, R.color.colorWhite, context.getResources().getString(R.string.access_control)));
        }
    }

    /**
     * Shows a dialog titled with the error_title string. Both the OK button and a cancel dismiss
     * it, and neither reports back to the caller.
     */
    public static void alertDialogShow(Context context, String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setMessage(message);
        alertDialog.setTitle(context.getString(R.string.error_title));
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> alertDialog.dismiss());
        alertDialog.setOnCancelListener(p1 -> alertDialog.dismiss());
        alertDialog.show();
    }

    /**
     * Untitled dialog whose OK button runs the callback first and then dismisses. Cancelling by
     * back press or outside touch only dismisses, so the callback fires on a positive click only.
     */
    public static void alertDialogCallback(Context context, String message, AlertDialogCallback alertDialogCallback) {
        AlertDialog dialogActionOn = new AlertDialog.Builder(context).create();
        dialogActionOn.setMessage(message);
        dialogActionOn.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> {
            alertDialogCallback.onClickPositive();
            dialogActionOn.dismiss();
        });
        dialogActionOn.setOnCancelListener(p1 -> dialogActionOn.dismiss());
        dialogActionOn.show();
    }

    /**
     * The positive button dismisses the dialog and then opens the system application-details
     * settings screen. It reaches that screen through a "package" URI built from this app's
     * package name. The negative button only dismisses.
     */
    public static void permissionDialog(Activity activity, String message) {
        AlertDialog dialogPermission = new AlertDialog.Builder(activity).create();
        dialogPermission.setMessage(message);
        dialogPermission.setButton(DialogInterface.BUTTON_POSITIVE, activity.getBaseContext().getString(android.R.string.ok), (dialog, which) -> {
            dialogPermission.dismiss();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        });
        dialogPermission.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getBaseContext().getString(android.R.string.cancel), (dialog, which) -> dialogPermission.dismiss());
        dialogPermission.show();
    }

    /**
     * Utility method to Convert Drawable to Bitmap.
     */
    public static Bitmap convertDrawableToBitmap(Drawable drawable) {
        // A BitmapDrawable that already holds a bitmap returns that bitmap as is, without drawing
        // into a new one.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmap = (BitmapDrawable) drawable;
            if (bitmap.getBitmap() != null) {
                return bitmap.getBitmap();
            }
        }

        Bitmap bitmap;
        // Drawables with no intrinsic size, such as a ColorDrawable reporting -1, are drawn into a
        // 1x1 bitmap, giving a single pixel of their colour.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888); // Single color bitmap
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        // Setting bounds to the canvas size makes the drawable fill the whole bitmap. These bounds
        // stay on the drawable after the method returns.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Uses the same icon for the placeholder and the error image. The signature is the current
     * time in milliseconds, so each call gives a new cache key and misses images cached under
     * earlier keys. Two calls within the same millisecond share a key.
     */
    public static RequestOptions getRequestGlide(){
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_no_image);
        options.error(R.drawable.ic_no_image);
        options.signature(new ObjectKey(String.valueOf(System.currentTimeMillis())));
        return options;
    }

    /**
     * Utility method to Convert Bitmap to Base64.
     */
    public static String convertBitmapToBase64(Bitmap bitmap) {
        // A null bitmap yields an empty string instead of an exception.
        if (bitmap == null ) return "";
        LogUtils.d("size bitmap = " + bitmap.getHeight());
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // JPEG at quality 100 drops any alpha channel, so transparent pixels do not survive a
        // round trip.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // NO_WRAP keeps the output on one line, with no embedded newlines.
        String encoded = Base64.encodeToString(byteArray, Base64.NO_WRAP);
        LogUtils.d("Encoded: " + encoded);
        return encoded;
    }

    /**
     * Utility method Convert Base64 to Bitmap.
     */
    public static Bitmap convertBase64ToBitmap(String base64str) {
        // DEFAULT decoding tolerates line breaks. Malformed Base64 throws
        // IllegalArgumentException. Bytes that are not a decodable image make decodeByteArray
        // return null.
        byte[] decodedBytes = Base64.decode(base64str, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);

    }

    /**
     * Formats the instant with the default locale, so month abbreviations follow the device
     * language. The output is a 12-hour time with seconds and an AM/PM marker. The zone set here
     * is the device default, which is the zone SimpleDateFormat would use anyway.
     */
    public static String convertMilisecondToDateString(long milliseconds) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy - hh:mm:ss aa");
        Date resultdate = new Date(milliseconds);
        TimeZone tz = Calendar.getInstance().getTimeZone();
        dateFormat.setTimeZone(tz);
        return dateFormat.format(resultdate);
    }

    /**
     * Same as the fixed-pattern overload with a caller-supplied pattern. An invalid pattern throws
     * IllegalArgumentException.
     */
    public static String convertMilisecondToDateString(long milliseconds, String formatDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(formatDate);
        Date resultdate = new Date(milliseconds);
        TimeZone tz = Calendar.getInstance().getTimeZone();
        dateFormat.setTimeZone(tz);
        return dateFormat.format(resultdate);
    }

    /**
     * The value is treated as an epoch instant in the device zone, not as a duration. For example,
     * 90000 ms gives 00:01:30 only on a UTC device, and 02:01:30 on a UTC+2 device.
     */
    public static String convertMilisecondToTimeString(long milliseconds) {
        Date resultdate = new Date(milliseconds);
        return DateFormat.format("HH:mm:ss", resultdate).toString();
    }

    /**
     * The pattern is the device's 12- or 24-hour time format with seconds inserted by
     * DateTimeUtils.getSystemTimeFormatWithSS.
     */
    public static String convertMilisecondToTimeString(long milliseconds, Activity activity) {
        Date resultdate = new Date(milliseconds);
        return DateFormat.format(DateTimeUtils.getSystemTimeFormatWithSS(activity), resultdate).toString();
    }

    /**
     * Produces "yyyy-MM-dd HH:mm:ss" in 24-hour form, seconds included, using the device zone.
     */
    public static String toYYYYMMDDHHMM( long milliseconds) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date resultdate = new Date(milliseconds);
        return dateFormat.format(resultdate);
    }

    /**
     * Formats in the device zone with the caller's pattern, giving the same result as
     * convertMilisecondToDateString(long, String).
     */
    public static String toYYYYMMDDHHMM( long milliseconds, String formatDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(formatDate);
        Date resultdate = new Date(milliseconds);
        return dateFormat.format(resultdate);
    }

    /**
     * Expects a documents-provider URI whose id has the form "type:id". For example, "image:42"
     * gives 42, which is looked up as an image row id to read its DATA path. An id with no colon
     * throws ArrayIndexOutOfBoundsException. When no row matches, the initial empty string is
     * returned.
     */
    public static String getRealPathFromURI_API19(Context context, Uri uri){
        String filePath = "";
        String wholeID = DocumentsContract.getDocumentId(uri);
        String id = wholeID.split(":")[1];
        String[] column = { MediaStore.Images.Media.DATA };
        String sel = MediaStore.Images.Media._ID + "=?";
        Cursor cursor = context.getContentResolver().
                query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        column, sel, new String[]{ id }, null);
        // The projection has a single column, so its index is found from column[0].
        int columnIndex = cursor.getColumnIndex(column[0]);

        if (cursor.moveToFirst()) {
            filePath = cursor.getString(columnIndex);
        }
        // The cursor is closed before returning.
        cursor.close();
        return filePath;
    }


    /**
     * The view must already be measured and laid out for the drawing cache to hold its pixels.
     * createBitmap copies the cached bitmap, so the result survives the cache being disabled on
     * the next line.
     */
    public static Bitmap takescreenshot(View v) {
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache(true);
        Bitmap b = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        return b;
    }
    /**
     * Captures the top view of the hierarchy that contains v, not just v itself.
     */
    public static Bitmap takescreenshotOfRootView(View v) {
        return takescreenshot(v.getRootView());
    }

    /**
     * Performs a blocking HTTP request, so it must run off the main thread, where Android throws
     * NetworkOnMainThreadException. A malformed URL or I/O failure is caught and returns null. A
     * response that is not an image also yields null from decodeStream.
     */
    public static Bitmap getBitmapFromURL(String src) {
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            return BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Serialises the list to a JSON array. convertToList reads that JSON back.
     */
    public static String convertListPermissionToString(List<PermissionResponse> listPermission) {
        return new Gson().toJson(listPermission);
    }

    public static List<PermissionResponse> convertToList(String permission) {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // PermissionResponse objects rather than generic maps. A null or empty string gives null
        // from Gson.
        Type type = new TypeToken<List<PermissionResponse>>(){}.getType();
        return new Gson().fromJson(permission, type);
    }

    /**
     * Implemented by callers of alertDialogCallback and invoked only from the OK button.
     */
    public interface AlertDialogCallback {

        void onClickPositive();
    }

    /**
     * Lowercase, hyphenated attribute values. Although this is an inner class, its fields are
     * compile-time constants, so they are read as CommonUtils.ThumbnailCondition.NAME without an
     * instance. The age fields hold numeric range strings. The direction fields hold position
     * words, so LEFT is "middle-left" and UP_RIGHT is "upper-right-corner".
     */
    public class ThumbnailCondition {
        public static final String YES = "yes";
        public static final String NO = "no";
        public static final String MALE = "male";
        public static final String FEMALE = "female";
        public static final String YOUTH = "0-10";
        public static final String MIDDLE_AGE = "11-20";
        public static final String OLD = "21-60";
        public static final String OLDEST = "61+";
        public static final String HAT = "hat";
        public static final String LONG_HAIR = "long-hair";
        public static final String NONE = "none";
        public static final String PINK = "pink";
        public static final String BLUE = "blue";
        public static final String GRAY = "gray";
        public static final String GOLD = "gold";
        public static final String ORANGE = "orange";
        public static final String WHITE = "white";
        public static final String BLACK = "black";
        public static final String PURPLE = "purple";
        public static final String TWO_WHEELS = "two-wheels";
        public static final String SEDAN = "sedan";
        public static final String SUV = "suv";
        public static final String TRUCK = "truck";
        public static final String LEFT = "middle-left";
        public static final String RIGHT = "middle-right";
        public static final String UP = "top-middle";
        public static final String DOWN = "bottom-middle";
        public static final String UP_RIGHT = "upper-right-corner";
        public static final String DOWN_RIGHT = "lower-right-corner";
        public static final String UP_LEFT = "upper-left-corner";
        public static final String DOWN_LEFT = "lower-left-corner";
        public static final String LOW = "low";
        public static final String MIDDLE = "middle";
        public static final String HIGH = "high";
        public static final String BACKPACK = "backpack";
        public static final String BAG = "bag";
        public static final String SHORT =   "short";
        public static final String SHORT_HAIR=   "short-hair";
        public static final String LONG =   "long";
        public static final String RED =   "red";
        public static final String GREEN =   "green";
        public static final String YELLOW =   "yellow";
        public static final String BROWN =   "brown";
        public static final String PICKUP =   "pickup";
        public static final String BUS =   "bus";
        public static final String VAN =   "van";
        public static final String LONG_SLEEVES =   "long-sleeves";
        public static final String SHORT_SLEEVES =   "short-sleeves";
        public static final String COLOR =   "color";
        public static final String MONOCHROME =   "monochrome";
    }
    /**
     * Key strings compared by equality. Changing a value breaks any map lookup that uses the old
     * key.
     */
    public class Parameter {
        public static final String CATEGORY_NAME = "category_name";
        public static final String SUB_CATEGORY_NAME = "sub_category_name";
        public static final String CATEGORY_ID = "category_id";
        public static final String SUB_ID = "sub_id";
        public static final String IS_CHECKED = "is_checked";
    }
    /**
     * Capitalised labels, held as compile-time constants reached without an instance. Several
     * values repeat. VehicleLeft and Left are both "Left", and VehicleColorImageOnly and
     * ColorImageOnly are both "Color image only". A string alone therefore cannot show which
     * constant produced it.
     */
    public class FilterStatus {
        public static final String Black = "Black";
        public static final String TwoWheel = "Two-Wheel";
        public static final String VehicleLeft = "Left";
        public static final String VehicleRight = "Right";
        public static final String VehicleDown = "Down";
        public static final String VehicleUP = "Up";
        public static final String VehicleDownRight = "Down-Right";
        public static final String VehicleUpRight = "Up-Right";
        public static final String VehicleDownLeft = "Down-Left";
        public static final String VehicleUpLeft = "Up-Left";
        public static final String Sedan = "Sedan";
        public static final String Van = "Van";
        public static final String SUV = "SUV";
        public static final String PickupTruck = "Pickup Truck";
        public static final String Bus = "Bus";
        public static final String Truck = "Truck";
        public static final String Mask = "Mask";
        public static final String Sunglasses = "Sunglasses";
        public static final String NoMask = "No Mask";
        public static final String NoSunglasses = "No Sunglasses";
          public static final String VehicleColorImageOnly = "Color image only";
          public static final String ColorImageOnly = "Color image only";
          public static final String RecognizableFaceOnly = "Recognizable face only";

        public static final String Left = "Left";
        public static final String Right = "Right";
        public static final String Down = "Down";
        public static final String UP = "Up";
        public static final String DownRight = "Down-Right";
        public static final String UpRight = "Up-Right";
        public static final String DownLeft = "Down-Left";
        public static final String UpLeft = "Up-Left";

        public static final String GreenHair = "Green-Hair";
        public static final String GoldHair = "Gold-Hair";
        public static final String BlackHair = "Black-Hair";
        public static final String RedHair = "Red-Hair";
        public static final String BlueHair= "Blue-Hair";
        public static final String BrownHair= "Brown-Hair";
        public static final String HatHair= "Hat-Hair";
        public static final String WhiteHair= "White-Hair";
        public static final String GrayHair= "Gray-Hair";
        public static final String LongHair = "Long-Hair";
        public static final String ShortHair = "Short-Hair";

        public static final String PurpleTop= "Purple-Top";
        public static final String PurpleBottom= "Purple-Bottom";
        public static final String Blue= "Blue";
        public static final String WhiteTop= "White-Top";
        public static final String WhiteBottom= "White-Bottom";
        public static final String Green = "Green";
        public static final String GreenTop= "Green-Top";
        public static final String GreenBottom= "Green-Bottom";
        public static final String Orange = "Orange";
        public static final String OrangeTop= "Orange-Top";
        public static final String OrangeBottom= "Orange-Bottom";
        public static final String Brown = "Brown";
        public static final String BrownTop= "Brown-Top";
        public static final String BlackTop= "Black-Top";
        public static final String YellowBottom = "Yellow-Bottom";
        public static final String YellowTop = "Yellow-Top";
        public static final String Yellow = "Yellow";
        public static final String PinkTop= "Pink-Top";
        public static final String PinkBottom= "Pink-Bottom";
        public static final String LongTop = "Long-Top";
        public static final String ShortTop = "Short-Top";
        public static final String GrayTop= "Gray-Top";
        public static final String BrownBottom= "Brown-Bottom";
        public static final String BlackBottom = "Black-Bottom";
        public static final String GrayBottom= "Gray-Bottom";
        public static final String BlueTop= "Blue-Top";
        public static final String BlueBottom= "Blue-Bottom";
        public static final String RedTop= "Red-Top";
        public static final String RedBottom= "Red-Bottom";
        public static final String LongBottom = "Long-Bottom";
        public static final String ShortBottom = "Short-Bottom";
        public static final String White = "White";
        public static final String Gray  = "Gray";
        public static final String Purple = "Purple";
        public static final String Pink = "Pink";
        public static final String Red = "Red";

        public static final String Adult = "Adult";
        public static final String YoungAdult = "Young Adult";
        public static final String Child = "Child";
        public static final String Senior = "Senior";
        public static final String Beard = "Beard";
        public static final String NoBeard = "No Beard";

        public static final String Male = "Male";
        public static final String Female = "Female";


    }
}
