/*
 * Robolectric tests that log in, drive MainActivity through its navigation graph and check what
 * the screens show and what the app sends. Each test starts from a logged-in activity, moves by
 * clicks and Back, and after every move waits in at() until the navigation controller reports the
 * expected destination, so later lookups see the new screen. Screen content is read by walking the
 * shown view tree in texts() and click(). The outgoing search request is recovered by reading the
 * thumbnail view model's current Call through reflection and parsing its JSON body, so
 * sentSearch() must run only after the wait for the new results.
 */
package com.qualevan.viguard.ui.search;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.qualevan.viguard.MainActivity;
import com.qualevan.viguard.R;
import com.qualevan.viguard.data.SharedPrefsHelper;
import com.qualevan.viguard.databinding.FragmentImageInforBinding;
import com.qualevan.viguard.timepicker.TimePickerDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okio.Buffer;
import retrofit2.Call;
import standin.host.Host;

import static com.qualevan.viguard.ui.notification.NotificationJobsTest.alert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Thumbnail search, search filters, search from a notification, full-screen image. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    /** A recent range, the list (server, camera, date), paging to its end, and the detail's buttons. */
    @Test
    public void thumbnailSearch() throws Exception {
        MainActivity a = searchTab();
        selectCameras(a, R.id.cb_all);
        ((Spinner) a.findViewById(R.id.filter_day_spinner)).setSelection(1);
        Host.idle();
        assertTrue(Host.texts(a).contains("Recent 1 week"));
        click(a, "Search");
        RecyclerView rv = a.findViewById(R.id.recyle_view);
        Host.idleUntil(() -> rv.getAdapter().getItemCount() == 15, 10000);
        JSONObject sent = sentSearch(a);
        // The dateutc fields are in milliseconds, so dividing by 86400000 gives days: a one-week
        // range is 604800000 ms, or 7.0. Rounding absorbs an hour gained or lost to a clock change
        // within the week.
        assertEquals(7, Math.round((sent.getLong("dateutc_to") - sent.getLong("dateutc_from")) / 86400000.0));
        List<String> row = texts(rv.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("Server: Site server", row.get(0));
        assertEquals("Camera: Parking", row.get(1));
        rv.smoothScrollToPosition(14);
        // The first load gives 15 rows; scrolling to the last row pulls a further page, bringing
        // the list to 18, and a scroll to row 17 finds nothing more and raises the toast.
        Host.idleUntil(() -> rv.getAdapter().getItemCount() == 18, 10000);
        rv.smoothScrollToPosition(17);
        Host.idleUntil(() -> "No more thumbnails.".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the list goes
        // back to the top and idles before row 0 is clicked.
        rv.scrollToPosition(0);
        Host.idle();
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        at(a, R.id.thumbnial_detail_viewpager);
        Host.idleUntil(() -> page(a) != null, 10000);
        // row.get(2) is the third text of the first list row, which the detail page must show
        // alongside the camera and server.
        assertTrue(texts(page(a)).containsAll(List.of("Camera: Parking", row.get(2), "Server: Site server")));
        // Index i pairs the i-th button in the array below with the destination it must open, in
        // the same order.
        int[] destinations = {R.id.search_detail_notification_fragment, R.id.view_thumbnail_fragment, R.id.map_detail_fragment,
                R.id.playback_fragment, R.id.live_stream_fragment};
        for (int i = 0; i < destinations.length; i++) {
            // The page is looked up again on each pass because returning from a destination can
            // rebuild the pager's views, and the binding is taken from the current page root.
            Host.idleUntil(() -> page(a) != null, 10000);
            FragmentImageInforBinding b = DataBindingUtil.getBinding(page(a));
            new View[]{b.imbSearch, b.detectImg, b.imbMap, b.imbPlayback, b.imbLiveStream}[i].performClick();
            at(a, destinations[i]);
            // The last destination, live stream, is not left, because the test ends there.
            if (i < destinations.length - 1) {
                back(a, R.id.thumbnial_detail_viewpager);
            }
        }
    }

    /** The detail gates live view and playback by the user's permission for the thumbnail's camera. */
    @Test
    public void detailButtonsFollowPermissions() throws Exception {
        MainActivity a = searchTab("guard", "guard123");
        selectCameras(a, R.id.cb_all);
        click(a, "Search");
        RecyclerView rv = a.findViewById(R.id.recyle_view);
        // The guard account gets 13 results where the admin gets 15 for the same all-camera
        // search.
        Host.idleUntil(() -> rv.getAdapter().getItemCount() == 13, 10000);
        assertEquals("Camera: Parking", texts(rv.findViewHolderForAdapterPosition(0).itemView).get(1));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        at(a, R.id.thumbnial_detail_viewpager);
        Host.idleUntil(() -> page(a) != null, 10000);
        FragmentImageInforBinding binding = DataBindingUtil.getBinding(page(a));
        binding.imbLiveStream.performClick();
        Host.idle();
        assertEquals("You do not have permission to view live video of this camera.", alert());
        // The denied live view must show its alert and leave navigation on the detail pager, while
        // playback for the same camera goes through.
        assertEquals(R.id.thumbnial_detail_viewpager, Navigation.findNavController(a, R.id.nav_host_fragment).getCurrentDestination().getId());
        binding.imbPlayback.performClick();
        at(a, R.id.playback_fragment);
    }

    /** A custom range through the date and time pickers, and the messages for a bad window and no camera. */
    @Test
    public void customRangeAndItsMessages() throws Exception {
        MainActivity a = searchTab();
        click(a, "Search");
        // No camera has been ticked in this test, so the first search stops at once with this
        // toast.
        assertEquals("Please select a camera.", ShadowToast.getTextOfLatestToast());
        View start = a.findViewById(R.id.button_date_start);
        // The end button is reached as the parent of its tv_end label.
        View end = (View) a.findViewById(R.id.tv_end).getParent();
        // Moving the start two months back replaces the preset range label with "Select range" and
        // makes the window longer than a month.
        pickDate(a, start, Calendar.MONTH, -2);
        assertTrue(Host.texts(a).contains("Select range"));
        click(a, "Search");
        assertEquals("The search range must be within one month.", alert());
        // An end three months back now lies before the start two months back.
        pickDate(a, end, Calendar.MONTH, -3);
        click(a, "Search");
        assertEquals("The start time must be before the end time.", alert());
        // With the start about 60 days back and the end 50 days back, the window is about ten days
        // and ordered, so only the missing camera is left to report.
        pickDate(a, end, Calendar.DAY_OF_MONTH, -50);
        // Clearing the toasts makes the next check see this search's toast and not the identical
        // one from the first click.
        ShadowToast.reset();
        click(a, "Search");
        assertEquals("Please select a camera.", ShadowToast.getTextOfLatestToast());
    }

    /** A kind of search left on without a camera for it stops with its message; the cameras chosen make the request. */
    @Test
    public void cameraSelectionPerKind() throws Exception {
        MainActivity a = searchTab();
        // Only the face box is ticked while the vehicle switch is still on, so the search stops on
        // vehicle.
        selectCameras(a, R.id.cb_face);
        click(a, "Search");
        assertEquals("No camera supports vehicle search.", ShadowToast.getTextOfLatestToast());
        filter(a);
        // Turning people and vehicle off leaves face as the only kind, which the ticked cameras
        // cover.
        a.findViewById(R.id.iv_switch_people).performClick();
        a.findViewById(R.id.iv_switch_vehicle).performClick();
        back(a, R.id.navigation_search);
        click(a, "Search");
        RecyclerView rv = a.findViewById(R.id.recyle_view);
        Host.idleUntil(() -> rv.getAdapter().getItemCount() == 7, 10000);
        JSONObject sent = sentSearch(a);
        // Only the face section is sent, carrying the two cameras the face box selected.
        assertEquals(2, sent.getJSONObject("section_face").getJSONArray("cameras").length());
        assertFalse(sent.has("section_people") || sent.has("section_vehicle"));
    }

    /** Switches, people and vehicle details shown as removable tags; Back stores the filter the next search sends. */
    @Test
    public void searchFilters() throws Exception {
        MainActivity a = searchTab();
        selectCameras(a, R.id.cb_all);
        filter(a);
        // After the all box, the filter counts four cameras, one of which is stored as able to
        // search vehicles.
        assertTrue(Host.texts(a).contains("Cameras (4)"));
        assertEquals(1, SharedPrefsHelper.get(a, "total_camera_search_vehicle", 0));
        // The face switch is turned off here, which is why the request later has no face section.
        a.findViewById(R.id.iv_switch_face).performClick();
        a.findViewById(R.id.detail_arrow_people).performClick();
        at(a, R.id.people_search_detail_fragment);
        for (int id : new int[]{R.id.male_checkbox, R.id.short_hair, R.id.beard, R.id.up_moving}) {
            a.findViewById(id).performClick();
        }
        back(a, R.id.filter_search_setting_fragment);
        a.findViewById(R.id.detail_arrow_vehicle).performClick();
        at(a, R.id.vehicle_search_detail_fragment);
        a.findViewById(R.id.sedan).performClick();
        back(a, R.id.filter_search_setting_fragment);
        ViewGroup tags = a.findViewById(R.id.tag_container_people);
        // Each tag is a text followed by its remove mark, so the people container holds tags 0 to
        // 3: Male, Short-Hair, Beard, Up.
        assertEquals(List.of("Male", "✕", "Short-Hair", "✕", "Beard", "✕", "Up", "✕"), texts(tags));
        assertEquals(List.of("Sedan", "✕"), texts(a.findViewById(R.id.tag_container_vehicle)));
        ((ViewGroup) tags.getChildAt(3)).getChildAt(1).performClick();
        ((ViewGroup) tags.getChildAt(2)).getChildAt(1).performClick();
        // Up (index 3) is removed before Beard (index 2), so the second index still points at
        // Beard; the other order would leave index 3 empty.
        assertEquals(List.of("Male", "✕", "Short-Hair", "✕"), texts(tags));
        back(a, R.id.navigation_search);
        click(a, "Search");
        RecyclerView rv = a.findViewById(R.id.recyle_view);
        Host.idleUntil(() -> rv.getAdapter().getItemCount() == 4, 10000);
        JSONObject sent = sentSearch(a);
        assertFalse(sent.has("section_face"));
        JSONObject people = sent.getJSONObject("section_people");
        // Each chosen value goes as a one-item JSON array, so the arrays print as ["male"] and
        // ["short-hair"].
        assertEquals("[\"male\"] [\"short-hair\"]", people.get("gender") + " " + people.get("hair_style"));
        assertFalse(people.has("beard") || people.has("direction"));
        assertEquals("sedan", sent.getJSONObject("section_vehicle").getJSONArray("vehicle_type").getString(0));
    }

    /** The library button's picked image goes with the next search, as base64 in the face section. */
    @Test
    public void libraryImageGoesWithTheSearch() throws Exception {
        MainActivity a = searchTab();
        selectCameras(a, R.id.cb_all);
        filter(a);
        // The storage permission is granted up front, so the library and camera paths run with it
        // already held.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(a, "Library");
        IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        Uri picked = Uri.parse("content://host.picker/images/1");
        // The content resolver will return the generated JPEG for the picked URI, as a real
        // picker's document would.
        shadowOf(a.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg()));
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        back(a, R.id.navigation_search);
        click(a, "Search");
        RecyclerView rv = a.findViewById(R.id.recyle_view);
        Host.idleUntil(() -> rv.getAdapter().getItemCount() > 0, 10000);
        // The picked image is stored and the next search puts it, base64 encoded, in the face
        // section.
        assertFalse(sentSearch(a).getJSONObject("section_face").getString("search_thumbnail_1").isEmpty());
        filter(a);
        a.findViewById(R.id.iv_switch_face).performClick();
        back(a, R.id.navigation_search);
        // After face is switched off, two searches in a row both leave out the face section, so
        // the stored image is not sent again.
        for (int i = 0; i < 2; i++) {
            Call<?> before = call(a);
            click(a, "Search");
            // The test waits for a new Call object as well as 11 rows, so sentSearch reads this
            // search's body and not the previous one.
            Host.idleUntil(() -> call(a) != before && rv.getAdapter().getItemCount() == 11, 10000);
            assertFalse(sentSearch(a).has("section_face"));
        }
    }

    /** The camera button's photo becomes the search image; a cancelled capture leaves none. */
    @Test
    public void cameraPhotoBecomesTheSearchImage() throws Exception {
        MainActivity a = searchTab();
        filter(a);
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A resolvable activity is registered for the capture intent so the app finds a camera to
        // start.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "host.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        click(a, "Camera");
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // A cancelled capture leaves the stored image path at its default.
        assertEquals("", SharedPrefsHelper.get(a, "uri_image_search_key_pref", ""));
        click(a, "Camera");
        Intent capture = shadowOf(a).getNextStartedActivityForResult().intent;
        byte[] photo = jpeg();
        // The app supplies the file location in EXTRA_OUTPUT; the photo is written into the app's
        // Pictures directory under that URI's last segment, standing in for the camera app.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(new File(a.getExternalFilesDir("Pictures"), output.getLastPathSegment()))) {
            out.write(photo);
        }
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, null);
        // After a successful result the stored path must name a file of exactly the photo's size.
        assertEquals(photo.length, new File((String) SharedPrefsHelper.get(a, "uri_image_search_key_pref", "")).length());
    }

    /** The detail's search button, then "Search face": the image and flags are stored and the face search runs. */
    @Test
    public void searchFromNotification() throws Exception {
        // Cameras are chosen first so the face search started from the notification has a camera
        // to run on.
        MainActivity a = searchTab();
        selectCameras(a, R.id.cb_all);
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.findViewById(R.id.navigation_notification_list).performClick();
        at(a, R.id.navigation_notification_list);
        openNotification(a);
        page(a).findViewById(R.id.imbSearch).performClick();
        at(a, R.id.search_detail_notification_fragment);
        ImageView image = a.findViewById(R.id.image);
        // "Search face" is pressed only once the notification image has loaded into the view.
        Host.idleUntil(() -> image.getDrawable() != null, 10000);
        click(a, "Search face");
        at(a, R.id.navigation_search);
        RecyclerView rv = a.findViewById(R.id.recyle_view);
        Host.idleUntil(() -> rv.getAdapter().getItemCount() == 7, 10000);
        assertTrue(new File((String) SharedPrefsHelper.get(a, "uri_image_search_key_pref", "")).length() > 0);
        // Each default is the opposite of the expected value (face false, people and vehicle
        // true), so the check passes only if all three flags were really stored.
        assertEquals(List.of(true, false, false), List.of(SharedPrefsHelper.get(a, "is_face_search_key_pref", false),
                SharedPrefsHelper.get(a, "is_people_search_key_pref", true), SharedPrefsHelper.get(a, "is_vehicle_search_key_pref", true)));
        JSONObject sent = sentSearch(a);
        // Only a face section is sent, with the notification image as its non-empty thumbnail.
        assertFalse(sent.getJSONObject("section_face").getString("search_thumbnail_1").isEmpty());
        assertFalse(sent.has("section_people") || sent.has("section_vehicle"));
    }

    /** A detail image opens full screen; two fingers zoom it and one finger drags it. */
    @Test
    public void fullScreenImage() throws Exception {
        MainActivity a = Host.launchLoggedIn("admin", "admin123").get();
        openNotification(a);
        page(a).findViewById(R.id.registerImg).performClick();
        at(a, R.id.view_thumbnail_fragment);
        ImageView image = a.findViewById(R.id.view_thumbnail_img);
        assertNotNull(image.getDrawable());
        float[] before = values(image);
        touch(image, MotionEvent.ACTION_DOWN, 100, 100);
        // The second pointer goes down at index 1, encoded by shifting 1 into the pointer-index
        // bits of the action; the fingers start 100 px apart.
        touch(image, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 100, 200, 100);
        // Moving to x 50 and 250 spreads them to 200 px apart, twice the start, so the image's
        // horizontal scale must double.
        touch(image, MotionEvent.ACTION_MOVE, 50, 100, 250, 100);
        touch(image, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 50, 100, 250, 100);
        float[] zoomed = values(image);
        assertEquals(2 * before[Matrix.MSCALE_X], zoomed[Matrix.MSCALE_X], 0.001);
        touch(image, MotionEvent.ACTION_DOWN, 100, 100);
        // A one-finger move from (100,100) to (130,150) must shift the image's translation by 30
        // in x and 50 in y.
        touch(image, MotionEvent.ACTION_MOVE, 130, 150);
        float[] dragged = values(image);
        assertEquals(zoomed[Matrix.MTRANS_X] + 30, dragged[Matrix.MTRANS_X], 0.001);
        assertEquals(zoomed[Matrix.MTRANS_Y] + 50, dragged[Matrix.MTRANS_Y], 0.001);
        back(a, R.id.detail_notification_viewpager);
        page(a).findViewById(R.id.detectImg).performClick();
        at(a, R.id.view_thumbnail_fragment);
        ImageView detected = a.findViewById(R.id.view_thumbnail_img);
        // The detected image can arrive after the view opens, so the test waits for its drawable.
        Host.idleUntil(() -> detected.getDrawable() != null, 10000);
    }

    /**
     * Logs in with the admin account and opens the Search tab.
     */
    private static MainActivity searchTab() throws Exception {
        return searchTab("admin", "admin123");
    }

    /**
     * Login happens before the tab click, which works only after the activity from launchLoggedIn
     * is ready.
     */
    private static MainActivity searchTab(String user, String password) throws Exception {
        MainActivity a = Host.launchLoggedIn(user, password).get();
        a.findViewById(R.id.navigation_search).performClick();
        at(a, R.id.navigation_search);
        return a;
    }

    /**
     * Opens the search filter from the options menu item and waits for the filter screen.
     */
    private static void filter(MainActivity a) {
        shadowOf(a).clickMenuItem(R.id.setting_item);
        at(a, R.id.filter_search_setting_fragment);
    }

    /** From the Search tab: the filter, its camera list, one box ticked, and Back twice. */
    private static void selectCameras(MainActivity a, int box) {
        filter(a);
        a.findViewById(R.id.detail_arrow_camera).performClick();
        at(a, R.id.camera_detail_search_fragment);
        // The camera list is filled after the screen opens, so the box is clicked only once the
        // list has an adapter.
        Host.idleUntil(() -> ((RecyclerView) a.findViewById(R.id.rcv)).getAdapter() != null, 10000);
        a.findViewById(box).performClick();
        back(a, R.id.filter_search_setting_fragment);
        back(a, R.id.navigation_search);
    }

    /**
     * Opens the first row of the list on the current screen and waits until the detail pager shows
     * a page.
     */
    private static void openNotification(MainActivity a) {
        RecyclerView rv = a.findViewById(R.id.recyle_view);
        Host.idleUntil(() -> rv.findViewHolderForAdapterPosition(0) != null, 10000);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        at(a, R.id.detail_notification_viewpager);
        Host.idleUntil(() -> page(a) != null, 10000);
    }

    /** A date some time back in the date picker, then OK on the time picker as it opens. */
    private static void pickDate(MainActivity a, View button, int field, int amount) {
        button.performClick();
        Host.idle();
        // The date picker is the last dialog shown; Calendar.add with a negative amount moves back
        // by months or days from now.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        c.add(field, amount);
        date.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        Fragment host = a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Confirming the date opens the time picker as a child fragment of the navigation host,
        // under the tag "DatePickerDialog"; its OK button keeps the proposed time.
        TimePickerDialog time = (TimePickerDialog) host.getChildFragmentManager().findFragmentByTag("DatePickerDialog");
        time.getDialog().findViewById(R.id.mdtp_ok).performClick();
        Host.idle();
    }

    /**
     * Waits up to the 10000 limit until the current navigation destination has this id.
     */
    private static void at(MainActivity a, int destination) {
        Host.idleUntil(() -> Navigation.findNavController(a, R.id.nav_host_fragment).getCurrentDestination().getId() == destination, 10000);
    }

    /**
     * Presses Back, then waits for the screen expected underneath.
     */
    private static void back(MainActivity a, int destination) {
        a.onBackPressed();
        at(a, destination);
    }

    /**
     * Returns null while no pager is on screen, which lets callers use it as a wait condition. The
     * adapter's instantiateItem gives the current page's fragment, whose root view may still be
     * null.
     */
    private static View page(MainActivity a) {
        ViewPager pager = a.findViewById(R.id.viewpager);
        return pager == null ? null : ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    /** Clicks the shown, clickable text view with this text. */
    private static void click(MainActivity a, String text) {
        // Only the first match in depth-first order is clicked, and an idle follows so the click's
        // work is done before the caller goes on.
        List<View> found = new ArrayList<>();
        find(a.getWindow().getDecorView(), text, found);
        // The text is the assertion message, so a failed lookup names the missing button.
        assertFalse(text, found.isEmpty());
        found.get(0).performClick();
        Host.idle();
    }

    private static void find(View view, String text, List<View> found) {
        // A matching view is not searched further, and hidden subtrees are skipped. contentEquals
        // compares the text as a CharSequence, so styled text still matches.
        if (view.isShown() && view.isClickable() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add(view);
        } else if (view.isShown() && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /** The texts of the shown text views under this view, in layout order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Text views with empty text add nothing, so a list holds only visible non-empty strings
        // in depth-first order.
        if (view.isShown() && view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view.isShown() && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The body of the last thumbnail search the app sent. */
    private static JSONObject sentSearch(MainActivity a) throws Exception {
        // The body of the thumbnail view model's current Call is written into an okio buffer and
        // parsed as UTF-8 JSON.
        Buffer body = new Buffer();
        call(a).request().body().writeTo(body);
        return new JSONObject(body.readUtf8());
    }

    private static Call<?> call(MainActivity a) {
        try {
            // The Call sits in the private field mCallThumbnail of the activity-scoped
            // ThumnailListViewModel, so it is read by reflection; a lookup failure is turned into
            // an AssertionError that fails the test.
            Field field = ThumnailListViewModel.class.getDeclaredField("mCallThumbnail");
            field.setAccessible(true);
            return (Call<?>) field.get(new ViewModelProvider(a).get(ThumnailListViewModel.class));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank 64 by 48 bitmap compressed as JPEG at quality 90 gives small but decodable image
        // bytes.
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private static void touch(View view, int action, float... xy) {
        // The coordinates come as x,y pairs, one pair per pointer, with pointer ids 0 up to n-1.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Both times are 0, precision is 1 and the other fields are 0; the event goes straight to
        // the view, not through the window.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /**
     * The image matrix is read as its nine values, which the tests index with MSCALE_X, MTRANS_X
     * and MTRANS_Y.
     */
    private static float[] values(ImageView image) {
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        return values;
    }
}
