/*
 * Two Robolectric tests log in as admin, open MainActivity's live view and check both what the
 * screen shows and which insight calls reached the server behind Host.server(). One opens the view
 * from a notification and follows an MP4 stream through keep-alives, a profile switch, pause and
 * play, and a turn to landscape. The other taps a camera on the map that offers no live MP4
 * profile and expects the MJPEG fallback and then a share. loggedIn must run before calls(),
 * because it sets mark, the point in the server's call log where this test's calls begin. run()
 * lets virtual time and real threads advance together until a condition holds.
 */
package com.qualevan.viguard.ui.livestream;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.qualevan.viguard.MainActivity;
import com.qualevan.viguard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import standin.host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveStreamTest {
    /**
     * Index into Host.server().insightCalls() taken right after launch, so calls() never counts
     * calls made during launch and login.
     */
    private int mark;

    /** Lets the device's clock run (ExoPlayer's thread and the app's timers go by it) until the condition holds. */
    private static void run(BooleanSupplier condition) throws InterruptedException {
        // The limit is 15 s of real time, not virtual time. If the condition already holds, the
        // method returns without advancing anything.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("not reached in time", System.currentTimeMillis() < end);
            // Each turn advances the main looper by 20 ms of virtual time and then sleeps 10 ms of
            // real time, so threads off the main looper can make progress between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /** The insight calls the server got since this test logged in that contain every part. */
    private List<String> calls(String... parts) {
        try {
            List<String> all = Host.server().insightCalls();
            // When no parts are given, allMatch over an empty stream is true, so every call since
            // mark is returned.
            return all.subList(mark, all.size()).stream()
                    .filter(c -> Stream.of(parts).allMatch(c::contains)).collect(Collectors.toList());
        } catch (IOException e) {
            // Wrapped as an AssertionError so the lambdas passed to run() need not declare
            // IOException.
            throw new AssertionError(e);
        }
    }

    private static String streamId(String call) {
        // Keeps the text between "streamId=" and the next "&" or the end. For example, "GET
        // mp4/102/live?token=t&streamId=live-102-7&streamProfile=2" gives "live-102-7". If a call
        // has no streamId, the pattern does not match and the whole call comes back unchanged.
        return call.replaceAll(".*streamId=([^&]*).*", "$1");
    }

    private MainActivity loggedIn(ActivityController<MainActivity> controller) throws IOException {
        mark = Host.server().insightCalls().size();
        return controller.get();
    }

    private static int playerState(MainActivity a) {
        // Reads the playback state (STATE_IDLE, STATE_READY and so on) of the player attached to
        // live_view.
        return ((PlayerView) a.findViewById(R.id.live_view)).getPlayer().getPlaybackState();
    }

    @Test
    public void liveViewFromNotification() throws Exception {
        ActivityController<MainActivity> controller = Host.launchLoggedIn("admin", "admin123");
        MainActivity a = loggedIn(controller);
        RecyclerView list = a.findViewById(R.id.recyle_view);
        Host.idleUntil(() -> list.getChildCount() > 0, 10000);
        list.getChildAt(0).performClick();
        Host.idleUntil(() -> "Notification".equals(Host.destination(a)), 10000);
        a.findViewById(R.id.imbLiveStream).performClick();
        Host.idleUntil(() -> "Live view".equals(Host.destination(a)), 10000);
        // Waits with run() instead of idleUntil, so the player's own thread also gets real time to
        // become ready.
        run(() -> playerState(a) == Player.STATE_READY);
        assertTrue(Host.texts(a).contains("Camera: Lobby"));
        assertEquals(View.GONE, a.findViewById(R.id.mjpeg_view_default).getVisibility());
        // The parts must all appear in one call: the profile-2 request for camera 102 with a
        // stream id starting "live-102-".
        List<String> live = calls("GET mp4/102/live?token=", "&streamId=live-102-", "&streamProfile=2");
        assertEquals(1, live.size());

        // keep-alives for that stream: the first after 30 s, then every 40 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));
        run(() -> calls("POST mp4/102/live/keepalive/40?token=", "streamId=" + streamId(live.get(0))).size() == 2);

        // the hiquality switch asks for the primary profile
        a.findViewById(R.id.switch_live).performClick();
        // Only the switch asks for profile 1, so exactly one such request is expected.
        run(() -> calls("GET mp4/102/live?", "&streamProfile=1").size() == 1 && playerState(a) == Player.STATE_READY);

        // pause stops the player; play opens a new stream
        a.findViewById(R.id.imb_play_pause_live).performClick();
        Host.idle();
        // After the pause tap and an idle, the player is back to STATE_IDLE.
        assertEquals(Player.STATE_IDLE, playerState(a));
        a.findViewById(R.id.imb_play_pause_live).performClick();
        // Three live requests in all: the first profile-2 open, the profile-1 switch and this
        // reopen after play.
        run(() -> calls("GET mp4/102/live?").size() == 3 && playerState(a) == Player.STATE_READY);

        // in landscape the camera name moves to the action bar
        RuntimeEnvironment.setQualifiers("+land");
        // Passes a copy of the application's configuration, which now carries the landscape
        // qualifier, to the running activity.
        controller.configurationChange(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
        Host.idle();
        assertEquals("Camera: Lobby", ((TextView) a.findViewById(R.id.label)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.name_camera).getVisibility());
    }

    @Test
    public void mjpegAfterBothProfilesFail() throws Exception {
        MainActivity a = loggedIn(Host.launchLoggedIn("admin", "admin123"));
        a.findViewById(R.id.navigation_map).performClick();
        Host.idleUntil(() -> "Map".equals(Host.destination(a)) && a.findViewById(R.id.image_map) != null, 10000);
        ImageView map = a.findViewById(R.id.image_map);
        // The drawable must be loaded, because tapCamera105 scales its target point by the
        // drawable's intrinsic size.
        Host.idleUntil(() -> map.getDrawable() != null && map.getDrawable().getIntrinsicWidth() > 1, 10000);
        // leaving before the camera's name comes back; the map above is loaded before the server is held
        Host.server().whileHeld(() -> {
            tapCamera105(a);
            Host.idleUntil(() -> a.findViewById(R.id.name_camera) != null, 10000);
            a.onBackPressed();
            Host.idleUntil(() -> "Map".equals(Host.destination(a)) && a.findViewById(R.id.image_map) != null, 10000);
        });
        tapCamera105(a);
        Host.idleUntil(() -> "Live view".equals(Host.destination(a)), 10000);
        // live_view turning GONE marks the point where both MP4 profiles have been given up.
        run(() -> a.findViewById(R.id.live_view).getVisibility() == View.GONE);

        // the name comes from the insight server; profile 2, then 1 were tried and closed, then MJPEG
        List<String> texts = Host.texts(a);
        assertTrue(texts.toString(), texts.contains("Camera: Corridor") && texts.contains("MJPEG"));
        assertEquals(View.GONE, a.findViewById(R.id.switch_live).getVisibility());
        // Two camera lookups, one from each tap on camera 105: the one left early and this one.
        assertEquals(2, calls("GET cameras/105?").size());
        for (String profile : new String[]{"2", "1"}) {
            List<String> tried = calls("GET mp4/105/live?token=", "&streamProfile=" + profile);
            assertTrue(!tried.isEmpty());
            // Exactly one close is expected per profile, matched by the stream id of the first
            // request for that profile.
            assertEquals(1, calls("POST mp4/105/live/close?token=", "&streamId=" + streamId(tried.get(0))).size());
        }
        assertEquals(1, calls("GET video/105/mjpeg?token=").size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // After 30 s of virtual time, one 40-second duration call is expected for the MJPEG
        // stream.
        Host.idleUntil(() -> calls("POST video/105/mjpeg/duration/40?token=").size() == 1, 10000);

        // share: the frame is saved and offered through the FileProvider
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(a).clickMenuItem(R.id.share_item);
        Host.idle();
        assertTrue(new File(a.getFilesDir(), "viguard/live_stream_capture.png").length() > 0);
        // The started activity carries the ACTION_SEND intent in EXTRA_INTENT, the extra that
        // Intent.createChooser uses.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.parse("content://com.qualevan.viguard.provider/viguard/live_stream_capture.png"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        a.findViewById(R.id.imb_play_pause_live).performClick();
    }

    /** Taps camera 105 (Corridor, no live MP4 profile), which stands at (400, 80) on map 1 (800 x 600). */
    private static void tapCamera105(MainActivity a) {
        ImageView map = a.findViewById(R.id.image_map);
        Host.idleUntil(() -> map.getDrawable() != null && map.getDrawable().getIntrinsicWidth() > 1, 10000);
        // Scales the camera's spot on the 800 x 600 map to the drawable's real size. For example,
        // an 800 x 600 drawable gives (400, 80) and a 1600 x 1200 drawable gives (800, 160). The
        // image matrix then maps that point into view coordinates.
        float[] p = {400f * map.getDrawable().getIntrinsicWidth() / 800, 80f * map.getDrawable().getIntrinsicHeight() / 600};
        map.getImageMatrix().mapPoints(p);
        long t = SystemClock.uptimeMillis();
        // Subtracting the scroll offsets turns the mapped point into the view's touch coordinates.
        // ACTION_UP follows ACTION_DOWN at the same point 50 ms later.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p[0] - map.getScrollX(), p[1] - map.getScrollY(), 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p[0] - map.getScrollX(), p[1] - map.getScrollY(), 0));
        // 400 ms of virtual time lets the view process the tap and start what it triggers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }
}
