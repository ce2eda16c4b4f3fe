/*
 * Robolectric tests of playback started from an alarm, of which cameras a user may play back, and
 * of the capture dialog in which faces from a paused frame are registered into a face watch list
 * and then edited. The tests share the activity in field a, which open sets, so open, directly or
 * through capture, comes before any helper that reads it. The user-step helpers act on the screen.
 * run advances the main looper in 100 ms steps while giving real time to other threads, and until
 * polls a condition for up to 15 seconds of wall time. files, played, count, entry and list ask
 * the test server directly, so its answers can be compared with the screen.
 */
package com.qualevan.viguard.ui.playback;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevan.viguard.MainActivity;
import com.qualevan.viguard.R;
import com.qualevan.viguard.data.SharedPrefsHelper;
import com.qualevan.viguard.customview.DynamicSeekBarView;
import com.qualevan.viguard.customview.VideoSeekBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import standin.host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Playback, and the capture dialog with detected faces and the face watch list. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackJobsTest {

    /**
     * Set by open and read by every helper that looks at the screen.
     */
    private MainActivity a;

    /** Alarm 20 (face, camera 102) lies in the camera's open file: playback closes it, finds it and plays. */
    @Test
    public void playbackJob() throws Exception {
        // The camera's file list before playback, to see later that the open file was closed and a
        // new one started.
        JsonArray before = files(102);
        open("admin", "Face matched: Anna Berg", "Lobby");
        playbackButton();
        assertEquals("Playback", Host.destination(a));
        a.findViewById(R.id.imb_skip_next).performClick(); // before the video is there
        // Skipping before any video has loaded gives the No data alert.
        assertEquals("No data.", alert());
        until(() -> text(R.id.time_start).length() > 0);
        // The alarm time on screen parsed back to Unix seconds, with the same US pattern the
        // screen shows.
        long event = new SimpleDateFormat("MMMM d, y h:mm:ss a", Locale.US).parse(text(R.id.tv_time)).getTime() / 1000;
        JsonArray files = files(102);
        // The last file before playback was the open one: with 4 files before (indices 0 to 3), n
        // is 3 and there are 5 files after.
        int n = before.size() - 1; // the file that was open
        JsonObject file = files.get(n).getAsJsonObject(), older = files.get(n - 1).getAsJsonObject();
        assertEquals(n + 2, files.size()); // it was closed and a new one opened
        assertTrue(file.get("TotalFrames").getAsLong() > 0);
        assertEquals(clock(file, "UnixStartTime") + " " + clock(file, "UnixEndTime"), text(R.id.time_start) + " " + text(R.id.time_end));
        run(500);
        // Playback is asked to start 5 seconds before the alarm.
        assertEquals(event - 5, played());
        VideoSeekBarView seek = a.findViewById(R.id.videoSeekbar);
        int progress = seek.getProgress();
        run(3000);
        // After 3 s of looper time the seek bar has moved on.
        assertTrue(seek.getProgress() > progress); // seconds go by while it plays

        a.findViewById(R.id.imb_skip_next).performClick();
        run(500);
        // Skip next moves to file n-1 and plays it from its start.
        assertEquals(clock(older, "UnixEndTime"), text(R.id.time_end));
        assertEquals(sec(older, "UnixStartTime"), played());

        // The calendar seeks to 3 s after that file's end: playback starts 5 s before, runs to the end, goes on.
        a.findViewById(R.id.calendar).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // The chosen day is that of 3 s past the file's end, which may be the next day after
        // midnight.
        day.setTimeInMillis(sec(older, "UnixEndTime") * 1000 + 3000); // after midnight that day is not the event's
        date.getDatePicker().updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        // The time picker lives in the child fragment manager of the screen's primary navigation
        // fragment, under this tag.
        Fragment picker = a.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().findFragmentByTag("Datepickerdialog");
        type(picker.getView(), new SimpleDateFormat("HHmmss", Locale.US).format(sec(older, "UnixEndTime") * 1000 + 3000));
        // The seek aims 3 s after the end and playback begins 5 s before that, so the progress in
        // seconds from the file's start is (end + 3 - 5) - start = end - start - 2.
        assertEquals(sec(older, "UnixEndTime") - sec(older, "UnixStartTime") - 2, seek.getProgress());
        run(4000);
        // After 4 seconds the 2 seconds left have run out and playback has moved on to file n-2,
        // playing it from its start.
        JsonObject oldest = files.get(n - 2).getAsJsonObject();
        assertEquals(clock(oldest, "UnixEndTime"), text(R.id.time_end));
        assertEquals(sec(oldest, "UnixStartTime"), played());
        a.findViewById(R.id.imb_skip_previous).performClick();
        run(500);
        assertEquals(clock(older, "UnixEndTime"), text(R.id.time_end));

        // With storage already granted, Share starts the chooser at once, with no permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(a).clickMenuItem(R.id.share_item);
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(new File(a.getFilesDir(), "viguard/capture.png").length() > 0);
    }

    /** Playback is offered per camera (the guard may view 102 but not play it back; 103 both), capture for faces only. */
    @Test
    public void playbackFollowsPermissions() throws Exception {
        // The guard may view camera 102 but not play it back; on camera 103 both are allowed.
        open("guard", "Face matched: Anna Berg", "Lobby");
        playbackButton();
        assertEquals("You do not have permission to view playback of this camera.", alert());
        assertEquals("Notification", Host.destination(a));
        page("Wrong direction", "Parking");
        playbackButton();
        assertEquals("Playback", Host.destination(a));
        // The capture item is offered only for face alarms.
        assertFalse(shadowOf(a).getOptionsMenu().findItem(R.id.capture_playback_item).isVisible()); // not a face alarm
    }

    /** Capture a frame, register one of its faces, find it in the watch list and update it. */
    @Test
    public void captureRegisterAndUpdateJob() throws Exception {
        Dialog capture = capture();
        RecyclerView faces = capture.findViewById(R.id.recycle_view_detected_face);
        assertEquals(2, faces.getAdapter().getItemCount()); // the alarm's face and the one found in the frame
        RecyclerView list = capture.findViewById(R.id.recycle_view_face_watchlist);
        TabLayout tabs = capture.findViewById(R.id.tab_layout);
        assertEquals("Face watchlist", tabs.getTabAt(1).getText());
        // The watch list size as the server reports it.
        int entries = count(); // 1008 has expired and was deleted
        tabs.getTabAt(1).select();
        // The list loads 8 entries a page, so every entry is shown only after scrolling through
        // all pages.
        scrollToEnd(list, entries); // 8 a page
        tabs.getTabAt(0).select();

        // Choosing the frame's detected face makes the registration form start with it.
        faces.getChildAt(1).performClick();
        capture.findViewById(R.id.add_registration).performClick();
        Host.idle();
        Dialog form = ShadowDialog.getLatestDialog();
        // The category spinner is filled from the server, so the test waits for its first entry.
        until(() -> "VIP".equals(text(form, R.id.spinCategory))); // the server's first category
        fill(form, "Nina", "Falk", "31", "Courier");
        form.findViewById(R.id.female).performClick();
        form.findViewById(R.id.spinCategory).performClick();
        RecyclerView categories = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rcv);
        Host.idle();
        // The third entry of the category popup.
        categories.getChildAt(2).performClick();
        ((EditText) ((DynamicSeekBarView) form.findViewById(R.id.default_seekbar)).getChildAt(1)).setText("80"); // its box
        form.findViewById(R.id.matchingOff).performClick();
        form.findViewById(R.id.delete_registration).performClick();
        // Both storage permissions are granted before the image button, so it goes straight to the
        // gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        form.findViewById(R.id.btn_add_image).performClick();
        pick(form, 1);
        form.findViewById(R.id.save_registration).performClick();
        until(() -> "Added successfully.".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject added = entry("Nina");
        // fields puts the entry's fields in a fixed order, so the two JSON strings can be compared
        // as text.
        assertEquals("{\"first_name\":\"Nina\",\"last_name\":\"Falk\",\"age\":\"31\",\"gender\":\"female\",\"remarks\":\"Courier\",\"category\":\"Visitor\","
                + "\"similarity\":\"80\",\"matching_status\":\"disable\",\"delete_type\":\"physical\"}", fields(added));
        // Two images: the chosen face and the one picked from the gallery.
        assertEquals(2, added.getAsJsonArray("image_id_list").size());
        assertTrue(added.get("expire_date").getAsString().matches("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d"));

        tabs.getTabAt(1).select();
        // The new entry arrives in the list's reload, as one more item at the end.
        scrollToEnd(list, entries + 1); // reloaded through the bus
        // With the new entry last, its position equals the old count.
        list.findViewHolderForAdapterPosition(entries).itemView.performClick();
        capture.findViewById(R.id.update_face_watchlist).performClick();
        Host.idle();
        Dialog edit = ShadowDialog.getLatestDialog();
        // The edit form must restore every choice made when registering.
        for (int id : new int[]{R.id.female, R.id.matchingOff, R.id.delete_registration, R.id.validity_period_check}) {
            assertTrue(((CompoundButton) edit.findViewById(id)).isChecked());
        }
        assertEquals("Nina Falk 31 Courier Visitor", text(edit, R.id.name) + " " + text(edit, R.id.lastname) + " " + text(edit, R.id.age)
                + " " + text(edit, R.id.remarks) + " " + text(edit, R.id.spinCategory));
        assertEquals(80, ((DynamicSeekBarView) edit.findViewById(R.id.default_seekbar)).getProgress());
        ((EditText) edit.findViewById(R.id.remarks)).setText("Night courier");
        edit.findViewById(R.id.save_face_watchlist).performClick();
        until(() -> "Save success".equals(ShadowToast.getTextOfLatestToast()));
        // Only the remarks changed on the server.
        assertEquals(fields(added).replace("Courier", "Night courier"), fields(entry("Nina")));
    }

    /** A form opened with no face takes its first picture's face as the one shown; names may not both be blank; an entry holds at most 10 images. */
    @Test
    public void faceFormRules() throws Exception {
        Dialog capture = capture();
        int entries = count();
        // No detected face is chosen before opening the form.
        capture.findViewById(R.id.add_registration).performClick(); // no face chosen
        Host.idle();
        Dialog bare = ShadowDialog.getLatestDialog();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        bare.findViewById(R.id.btn_add_image).performClick();
        pick(bare, 1);
        // After the first picture the form has a face, so Save is offered.
        assertEquals(View.VISIBLE, bare.findViewById(R.id.save_registration).getVisibility());
        bare.dismiss();
        RecyclerView faces = capture.findViewById(R.id.recycle_view_detected_face);
        faces.getChildAt(1).performClick();
        capture.findViewById(R.id.add_registration).performClick();
        Host.idle();
        Dialog form = ShadowDialog.getLatestDialog();
        // A name of only a space counts as blank, like an empty one.
        fill(form, " ", "", "40", "");
        form.findViewById(R.id.save_registration).performClick();
        assertEquals("First name or last name must not be blank.", ShadowToast.getTextOfLatestToast());
        RecyclerView images = form.findViewById(R.id.rcv_image);
        // Position 0 holds the chosen face and positions 1 to 9 take a gallery picture each,
        // making 10 images.
        for (int n = 1; n <= 9; n++) { // the selected face and 9 from the gallery
            images.scrollToPosition(n);
            Host.idle();
            images.findViewHolderForAdapterPosition(n).itemView.findViewById(R.id.btn_add_image).performClick();
            pick(form, n);
        }
        images.scrollToPosition(10);
        Host.idle();
        // The slot after the tenth image is hidden, so no eleventh can be added.
        assertEquals(View.GONE, images.findViewHolderForAdapterPosition(10).itemView.getVisibility()); // no 11th
        fill(form, "Max", "", "40", "");
        form.findViewById(R.id.save_registration).performClick();
        until(() -> "Added successfully.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, entry("Max").getAsJsonArray("image_id_list").size());

        RecyclerView list = capture.findViewById(R.id.recycle_view_face_watchlist);
        ((TabLayout) capture.findViewById(R.id.tab_layout)).getTabAt(1).select();
        scrollToEnd(list, entries + 1);
        list.findViewHolderForAdapterPosition(entries).itemView.performClick();
        capture.findViewById(R.id.update_face_watchlist).performClick();
        Host.idle();
        // Opening the edit form of an entry with 10 images shows this toast.
        assertEquals("At most 10 images.", ShadowToast.getTextOfLatestToast());
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.name)).setText("");
        edit.findViewById(R.id.save_face_watchlist).performClick();
        // Saving with both names blank is refused, so the entry keeps its first name on the
        // server.
        assertEquals("First name or last name is not blank", ShadowToast.getTextOfLatestToast());
        assertNotNull(entry("Max")); // still so named
    }

    // ---- the user's steps

    /** Logs in (the password is the user's name and 123), opens the list's first alarm and pages to the one named. */
    private void open(String user, String alarm, String camera) throws Exception {
        // Passwords follow the pattern of the user's name plus 123.
        a = Host.launchLoggedIn(user, user + "123").get();
        RecyclerView list = a.findViewById(R.id.recyle_view);
        Host.idleUntil(() -> list.getChildCount() > 0, 10000);
        // The list's first row opens the pager, which page then steps through.
        list.getChildAt(0).performClick();
        Host.idleUntil(() -> "Notification".equals(Host.destination(a)), 10000);
        page(alarm, camera);
    }

    private void page(String alarm, String camera) {
        ViewPager pager = a.findViewById(R.id.viewpager);
        // The pager is set to positions 0, 1, 2 and on until the page shows both the alarm text
        // and the camera; each check reads the current page again through detail.
        for (int i = 0; !alarm.equals(text(detail(), R.id.tvName)) || !text(detail(), R.id.tvNameCamera).contains(camera); i++) {
            pager.setCurrentItem(i, false);
            Host.idle();
        }
    }

    private View detail() {
        ViewPager pager = a.findViewById(R.id.viewpager);
        Host.idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0, 10000);
        // The fragment at the current position gives the page's view.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    private void playbackButton() {
        detail().findViewById(R.id.imbPlayback).performClick();
        Host.idle();
    }

    /** Plays alarm 15 (face, camera 101) and captures the frame: the capture dialog. */
    private Dialog capture() throws Exception {
        open("admin", "Face matched: Mia Holm", "Entrance");
        playbackButton();
        until(() -> text(R.id.time_start).length() > 0);
        // The capture item must be offered before it is clicked, since this is a face alarm.
        assertTrue(shadowOf(a).getOptionsMenu().findItem(R.id.capture_playback_item).isVisible());
        shadowOf(a).clickMenuItem(R.id.capture_playback_item);
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.add_registration) != null);
        Dialog capture = ShadowDialog.getLatestDialog();
        RecyclerView list = capture.findViewById(R.id.recycle_view_face_watchlist);
        // The first page holds 8 entries, or all of them when fewer: with 5 entries it is 5.
        int firstPage = Math.min(8, count());
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == firstPage);
        return capture;
    }

    private static void fill(Dialog form, String... values) {
        // Values are taken in this order: first name, last name, age, remarks.
        int[] ids = {R.id.name, R.id.lastname, R.id.age, R.id.remarks};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) form.findViewById(ids[i])).setText(values[i]);
        }
    }

    /** The gallery (the host's part) returns picture n; the face found in it joins the form's images. */
    private void pick(Dialog form, int n) throws Exception {
        // The gallery request the form started for a result; it is answered with picture n below.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        Uri uri = Uri.parse("content://media/external/images/media/" + n);
        Bitmap picture = Bitmap.createBitmap(90, 120, Bitmap.Config.ARGB_8888);
        // The colour grows with n, so each picture differs from the others.
        picture.eraseColor(0xFF000000 | n * 0x141414);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The content resolver can open this URI only after the JPEG bytes are registered for it.
        shadowOf(a.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(jpeg.toByteArray()));
        RecyclerView images = form.findViewById(R.id.rcv_image);
        int before = images.getAdapter().getItemCount();
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
        // The picked picture shows as one more item in the form's image list.
        until(() -> images.getAdapter().getItemCount() > before);
    }

    private static void scrollToEnd(RecyclerView list, int count) throws Exception {
        until(() -> {
            // Each poll scrolls to the last loaded entry, which makes the list load the next page,
            // until the count is reached.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return list.getAdapter().getItemCount() == count;
        });
        // An extra 500 ms and the check after it show that no further page loads past the expected
        // count.
        run(500);
        assertEquals(count, list.getAdapter().getItemCount());
    }

    /** Types on the time picker's keyboard, then Enter (which sets the time at once). */
    private static void type(View picker, String digits) {
        for (char c : (digits + "\n").toCharArray()) {
            // A digit becomes its key code by offset from KEYCODE_0, and the trailing newline
            // becomes Enter; only key-up events are sent.
            int key = c == '\n' ? KeyEvent.KEYCODE_ENTER : KeyEvent.KEYCODE_0 + c - '0';
            picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
    }

    /** The message of the alert shown, which is then closed. */
    private static String alert() {
        // A dialog must be present; its message is read, then it is dismissed so later alerts are
        // the latest.
        Dialog d = ShadowDialog.getLatestDialog();
        String message = ((TextView) d.findViewById(android.R.id.message)).getText().toString();
        d.dismiss();
        return message;
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(Dialog d, int id) {
        return text(d.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    // ---- time and the server

    /** Lets the device's clock run, in steps, while the network works. */
    private static void run(long millis) throws Exception {
        // One step per 100 ms asked for, at least one: run(50) and run(100) both advance the
        // looper 100 ms. Each step also sleeps 20 ms of real time so the network threads can
        // progress.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static void until(BooleanSupplier condition) throws Exception {
        // Fifteen seconds of wall time, not looper time; each failed poll runs one more step.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertFalse("condition not reached", System.currentTimeMillis() > end);
            run(50);
        }
    }

    private static String clock(JsonObject file, String field) {
        // Formats a file time the way the screen shows it, in the JVM's default time zone.
        return new SimpleDateFormat("h:mm:ss a", Locale.US).format(sec(file, field) * 1000);
    }

    private static long sec(JsonObject file, String field) {
        return file.get(field).getAsLong();
    }

    /** The second the server was last asked to play back from. */
    private static long played() throws Exception {
        // The last playback start call wins; -1 means playback was never asked for.
        long second = -1;
        for (String call : Host.server().insightCalls()) {
            if (call.contains("/playback/start?")) {
                // The regular expression keeps just the digits of the unixStartTime parameter.
                second = Long.parseLong(call.replaceAll(".*unixStartTime=(\\d+).*", "$1"));
            }
        }
        return second;
    }

    private static JsonArray files(long camera) throws Exception {
        // The camera's recording files as the test server lists them, in its order.
        return JsonParser.parseString(read(new URL(Host.server().insightUrl() + "cameras/" + camera + "/files").openConnection())).getAsJsonArray();
    }

    /** The watch list as the server holds it: its size, and an entry by first name. */
    private int count() {
        // The total entry count, taken from page 0's result.
        return list(0).get("result_count").getAsInt();
    }

    private JsonObject entry(String firstName) {
        // Only the first two pages are searched; null means the name was not found there.
        for (int page = 0; page < 2; page++) {
            for (JsonElement e : list(page).getAsJsonArray("matching_list")) {
                if (e.getAsJsonObject().get("first_name").getAsString().equals(firstName)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject list(int page) {
        try {
            // The app's stored token authorises the direct request.
            String token = (String) SharedPrefsHelper.get(a, "mobile_token_key_pref", "");
            HttpURLConnection c = (HttpURLConnection) new URL(Host.server().mobileUrl() + "matchinglist/list?token=" + token).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            // The same list request body, with only the page number changing.
            c.getOutputStream().write(("{\"section_face\":{\"search_type\":\"list\"},\"page_number\":" + page + "}").getBytes(StandardCharsets.UTF_8));
            return JsonParser.parseString(read(c)).getAsJsonObject().getAsJsonObject("ResultBody");
        } catch (Exception e) {
            // Wrapping as an AssertionError lets callers use it without declaring exceptions, and
            // a server failure fails the test.
            throw new AssertionError(e);
        }
    }

    private static String fields(JsonObject entry) {
        JsonObject o = new JsonObject();
        // The fields are copied in this fixed order, so the text of two entries compares field by
        // field and the image and date fields are left out.
        for (String f : new String[]{"first_name", "last_name", "age", "gender", "remarks", "category", "similarity", "matching_status", "delete_type"}) {
            o.add(f, entry.get(f));
        }
        return o.toString();
    }

    private static String read(java.net.URLConnection c) throws Exception {
        // The whole response body read as UTF-8.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
