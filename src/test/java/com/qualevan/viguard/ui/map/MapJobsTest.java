/*
 * Robolectric tests with native graphics log in, open the map screen and check, pixel by pixel,
 * which camera markers are drawn for a guard and for an admin, what tapping a marker does, and how
 * a map opened from a notification is focused on one camera and shared. openMapTab waits for the
 * user's permissions before opening the tab. shown waits for a freshly set bitmap, marker works
 * out where a camera's square must sit on that bitmap, and tap turns a bitmap point into a screen
 * touch through the view's current image matrix. So marker and tap give right answers only after
 * shown has returned the bitmap now on screen.
 */
package com.qualevan.viguard.ui.map;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualevan.viguard.MainActivity;
import com.qualevan.viguard.R;
import com.qualevan.viguard.data.SharedPrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import standin.host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode makes Robolectric really draw into bitmaps, so getPixel returns the colours
 * the app painted; the marker checks depend on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapJobsTest {

    /**
     * Pixels are compared for exact equality, so a marker is found only where this colour was
     * drawn unchanged.
     */
    private static final int MARKER = 0xFFE53935; // ic_camera_map

    /**
     * A guard gets both maps but only the cameras they hold a permission for; tapping a camera
     * they may only play back gives a toast and stays on the map, while one they may view live
     * opens Live view.
     */
    @Test
    public void mapTab() throws Exception {
        MainActivity a = openMapTab("guard", "guard123");
        Spinner spinner = a.findViewById(R.id.map_spinner);
        ImageView map = a.findViewById(R.id.image_map);
        // Passing null accepts the first bitmap the view shows.
        Bitmap ground = shown(map, null);
        assertEquals(2, spinner.getCount());
        assertEquals("Ground floor", ((TextView) spinner.getSelectedView()).getText().toString());
        assertEquals("Parking", ((TextView) spinner.getAdapter().getView(1, null, spinner)).getText().toString());
        // Ground floor (800x600): 101 at (120,150) turned 90 and 102 drawn; 105, not the guard's, is not
        int[] cam101 = marker(ground, 800, 600, 120, 150);
        assertEquals(MARKER, ground.getPixel(cam101[0], cam101[1]));
        // The point side/2 - 1 up and left of the centre lies one pixel inside the square's
        // top-left corner; a square turned 90 degrees still covers it, while one turned 45
        // (checked below for 103) leaves it bare.
        assertEquals(MARKER, ground.getPixel(cam101[0] - cam101[2] / 2 + 1, cam101[1] - cam101[2] / 2 + 1));
        int[] cam102 = marker(ground, 800, 600, 600, 420);
        assertEquals(MARKER, ground.getPixel(cam102[0], cam102[1]));
        int[] cam105 = marker(ground, 800, 600, 400, 80);
        assertNotEquals(MARKER, ground.getPixel(cam105[0], cam105[1]));

        // Parking (640x480): 103 turned 45, so its square's corner stays bare; 104 is not the guard's
        spinner.setSelection(1);
        // Changing the spinner reloads the map asynchronously; passing the ground bitmap makes the
        // wait end only when a different bitmap is shown, not at once on the old one.
        Bitmap parking = shown(map, ground);
        int[] cam103 = marker(parking, 640, 480, 100, 380);
        assertEquals(MARKER, parking.getPixel(cam103[0], cam103[1]));
        assertNotEquals(MARKER, parking.getPixel(cam103[0] - cam103[2] / 2 + 1, cam103[1] - cam103[2] / 2 + 1));
        int[] cam104 = marker(parking, 640, 480, 520, 120);
        assertNotEquals(MARKER, parking.getPixel(cam104[0], cam104[1]));
        // 103 is playback-only for the guard: a toast, no live view
        tap(map, cam103);
        // The destination is still the map, so the tap only raised the toast.
        assertEquals(a.getString(R.string.msg_error_do_not_have_permission_view_live), ShadowToast.getTextOfLatestToast());
        assertEquals("Map", Host.destination(a));

        spinner.setSelection(0);
        // Waiting for the ground floor again matters because tap maps through the image matrix of
        // whatever bitmap is now shown.
        shown(map, parking);
        tap(map, cam101);
        assertEquals("Live view", Host.destination(a));
    }

    /** An admin sees every map and every camera item (not other item types), and opens any camera's live view. */
    @Test
    public void mapTabAdmin() throws Exception {
        MainActivity a = openMapTab("admin", "admin123");
        ImageView map = a.findViewById(R.id.image_map);
        Bitmap ground = shown(map, null);
        assertEquals(2, ((Spinner) a.findViewById(R.id.map_spinner)).getCount());
        int[] cam105 = marker(ground, 800, 600, 400, 80);
        assertEquals(MARKER, ground.getPixel(cam105[0], cam105[1]));
        // The item at (760,560) is not a camera, so the admin still gets no marker there.
        int[] door = marker(ground, 800, 600, 760, 560); // LinkType 1
        assertNotEquals(MARKER, ground.getPixel(door[0], door[1]));
        tap(map, cam105);
        assertEquals("Live view", Host.destination(a));
    }

    @Test
    public void mapDetail() throws Exception {
        // Starts from the notification list: its first row is an alarm of camera 102, and its map
        // button opens the map focused on that camera.
        MainActivity a = Host.launchLoggedIn("admin", "admin123").get();
        RecyclerView list = a.findViewById(R.id.recyle_view);
        Host.idleUntil(() -> list.getChildCount() > 0, 10000);
        list.getChildAt(0).performClick();
        Host.idleUntil(() -> "Notification".equals(Host.destination(a)), 10000);
        assertEquals("Lobby", ((TextView) a.findViewById(R.id.tvNameCamera)).getText().toString()); // camera 102
        a.findViewById(R.id.imbMap).performClick();
        Host.idleUntil(() -> "Map".equals(Host.destination(a)), 10000);
        ImageView map = a.findViewById(R.id.image_map);
        Bitmap ground = shown(map, null);
        // Lets work posted after the bitmap was set run before the header, spinner, orientation
        // and matrix are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("Camera: Lobby", ((TextView) a.findViewById(R.id.header_text)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.map_spinner).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, a.getRequestedOrientation());
        // Only 102 is drawn: the marker pixels make one square, at 102's place (600,420) on Ground floor
        int[] cam102 = marker(ground, 800, 600, 600, 420);
        // The rect starts inverted (left at the width, right at 0) so the first marker pixel sets
        // left and top and later ones push right and bottom; it ends as the bounding box of every
        // marker pixel. A square from 586 to 613 gives width 27, within the delta of 1 of a side
        // of 28, and a second drawn camera would widen it past that.
        Rect drawn = new Rect(ground.getWidth(), ground.getHeight(), 0, 0);
        for (int x = 0; x < ground.getWidth(); x++) {
            for (int y = 0; y < ground.getHeight(); y++) {
                if (ground.getPixel(x, y) == MARKER) {
                    drawn.union(x, y);
                }
            }
        }
        assertEquals(cam102[0], drawn.centerX(), 1);
        assertEquals(cam102[1], drawn.centerY(), 1);
        assertEquals(cam102[2], drawn.width(), 1);
        assertEquals(cam102[2], drawn.height(), 1);
        // Zoomed to the maximum (3x the fitted scale) with the camera in the middle of the view
        float[] m = new float[9];
        map.getImageMatrix().getValues(m);
        // The fitted scale is the one showing the whole bitmap: a 1080x1500 view on an 800x600
        // bitmap gives min(1.35, 2.5) = 1.35, so the expected zoom is 4.05.
        float fit = Math.min((float) map.getWidth() / ground.getWidth(), (float) map.getHeight() / ground.getHeight());
        assertEquals(3 * fit, m[Matrix.MSCALE_X], 0.01);
        // The camera's bitmap centre mapped through the image matrix must land within 2 pixels of
        // the view's middle.
        float[] p = {cam102[0], cam102[1]};
        map.getImageMatrix().mapPoints(p);
        assertEquals(map.getWidth() / 2f, p[0], 2);
        assertEquals(map.getHeight() / 2f, p[1], 2);

        // Share: without the storage permission the system asks for it, and nothing is shared yet
        a.findViewById(R.id.share_item).performClick();
        Host.idle();
        // The first started activity is the system permission request, and nothing follows it, so
        // no share chooser has been started yet.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(a).getNextStartedActivity().getAction());
        assertNull(shadowOf(a).getNextStartedActivity());
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // Allowed: the drawn map is written to files/viguard/map_capture.png and offered through the FileProvider
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric does not call the activity back on its own, so the grant result is handed to
        // onRequestPermissionsResult directly, with the same request code and permission.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Host.idle();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.parse("content://com.qualevan.viguard.provider/viguard/map_capture.png"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The saved file is read back from the app's files directory and decoded, to check that it
        // holds the map at full bitmap width.
        byte[] file = Files.readAllBytes(new File(a.getFilesDir(), "viguard/map_capture.png").toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(file, 0, file.length);
        assertEquals(ground.getWidth(), saved.getWidth());
        // Lossy compression shifts the pixel, so only loose bounds on the red and green channels
        // are checked.
        int px = saved.getPixel(cam102[0], cam102[1]); // JPEG: near the marker colour
        assertTrue(Color.red(px) > 180 && Color.green(px) < 100);
    }

    /**
     * The map screen reads the stored permission string when it opens, so the tab is clicked only
     * once that preference is non-empty; opened earlier, it would filter cameras with no
     * permissions.
     */
    private static MainActivity openMapTab(String user, String password) throws Exception {
        MainActivity a = Host.launchLoggedIn(user, password).get();
        // the permissions arrive after the list shows; the map screen reads them when it opens
        Host.idleUntil(() -> !"".equals(SharedPrefsHelper.get(a, "user_permission_key_pref", "")), 5000);
        a.findViewById(R.id.navigation_map).performClick();
        Host.idleUntil(() -> "Map".equals(Host.destination(a)), 5000);
        return a;
    }

    /** The marker's centre on the drawn bitmap, as drawCameraToImageMap places it, and its side. */
    private static int[] marker(Bitmap bmp, int mapW, int mapH, int x, int y) {
        // The side is a 28th of the bitmap width, and map coordinates are scaled by bitmap size
        // over map size. For a 640-wide map on a 1280-wide bitmap the ratio is 0.5, so x = 100
        // gives 200, side 45 and left 178. The clamp at 0 moves the centre for cameras near an
        // edge: x = 5 with side 28 gives left 0 and centre 14.
        int side = bmp.getWidth() / 28;
        int left = Math.max(0, (int) (x / ((float) mapW / bmp.getWidth())) - side / 2);
        int top = Math.max(0, (int) (y / ((float) mapH / bmp.getHeight())) - side / 2);
        return new int[]{left + side / 2, top + side / 2, side};
    }

    /** Waits for the map view to show a bitmap other than the one before. */
    private static Bitmap shown(ImageView view, Bitmap before) {
        // The check is by identity, so a new bitmap object is enough, even if it shows the same
        // map.
        Host.idleUntil(() -> view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap() != before, 10000);
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** A single tap at the bitmap point, mapped to the screen through the view's image matrix. */
    private static void tap(ImageView view, int[] point) {
        float[] p = {point[0], point[1]};
        view.getImageMatrix().mapPoints(p);
        long t = SystemClock.uptimeMillis();
        // Down and up at the same mapped point 50 ms apart make one short tap, not a long press or
        // a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p[0], p[1], 0));
        // Idles 400 ms of looper time so click handling posted after the up event runs before the
        // test checks a toast or destination.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }
}
