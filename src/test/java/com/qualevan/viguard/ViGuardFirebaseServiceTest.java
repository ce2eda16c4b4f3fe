/*
 * Drives ViGuardFirebaseService and MainActivity under Robolectric. Bundles built by alarm10
 * either go straight to onMessageReceived, with the app in the foreground, or ride in the launch
 * intent of a fresh MainActivity, with the app in the background. Each path ends in assertDetail,
 * which waits for the detail screen and then reads its name, camera and server fields. Host
 * launches the app and logs it in, waits on conditions, names the current destination and exposes
 * the server, whose device list devices reads.
 */
package com.qualevan.viguard;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.EditText;

import com.google.firebase.messaging.RemoteMessage;
import com.qualevan.viguard.data.SharedPrefsHelper;
import com.qualevan.viguard.ui.notification.NotificationJobsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import standin.host.Host;

import static com.qualevan.viguard.ui.notification.NotificationJobsTest.row;
import static com.qualevan.viguard.ui.notification.NotificationJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A push message from FCM reaches the service and opens its alarm's detail; a new token reaches the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViGuardFirebaseServiceTest {

    /** Foreground: the service posts the notification, also for a message with only data; tapping it opens the alarm's detail, which is marked seen. */
    @Test
    public void pushNotification() throws Exception {
        ActivityController<MainActivity> controller = Host.launchLoggedIn("admin", "admin123");
        MainActivity a = controller.get();
        // create() runs the service's onCreate before any message reaches it.
        ViGuardFirebaseService service = Robolectric.buildService(ViGuardFirebaseService.class).create().get();
        Bundle message = alarm10();
        // The gcm.n. keys give the bundle a notification part in the layout FCM uses, so the
        // RemoteMessage carries the title and body set here.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Face");
        message.putString("gcm.n.body", "Face matched: Tom Lind");
        service.onMessageReceived(new RemoteMessage(message));

        // Both messages are looked up under id 0, so the data-only message replaces the first
        // notification rather than adding a second.
        Notification n = shadowOf((NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("Face", shadowOf(n).getContentTitle());
        assertEquals("Face matched: Tom Lind", shadowOf(n).getContentText());
        assertEquals(a.getString(R.string.default_notification_channel_id), n.getChannelId());
        // A fresh alarm10 bundle without gcm.n. keys is data-only, so its title and text travel
        // under the service's own KEY_TITLE and KEY_MESSAGE data keys.
        Bundle dataOnly = alarm10();
        dataOnly.putString(ViGuardFirebaseService.KEY_TITLE, "Face");
        dataOnly.putString(ViGuardFirebaseService.KEY_MESSAGE, "Face matched again: Tom Lind");
        service.onMessageReceived(new RemoteMessage(dataOnly));
        n = shadowOf((NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("Face matched again: Tom Lind", shadowOf(n).getContentText());
        // Sending the content intent starts MainActivity, which Robolectric records; newIntent
        // then hands that intent to the running activity, as a tap would.
        n.contentIntent.send();
        Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        controller.newIntent(tap);
        // The detail shows AlertName from the data, so it reads the first text even though the
        // latest notification said "again".
        assertDetail(a, "Face matched: Tom Lind", "Lobby");

        a.onBackPressed();
        Host.idleUntil(() -> "Notifications".equals(Host.destination(a)), 5000);
        // Row 10 is the alarm with AlarmId 10, and its new-marker is hidden once the detail has
        // been opened.
        assertEquals(android.view.View.GONE, row(a, 10).findViewById(R.id.tv_new).getVisibility()); // seen on the server

        service.onNewToken("fcm-token-8");
        // The token is stored locally at once, but sending it to the server is asynchronous, hence
        // the wait on the device list keyed by ANDROID_ID.
        assertEquals("fcm-token-8", SharedPrefsHelper.get(a, "fcm_token_key_pref", ""));
        String device = Settings.Secure.getString(a.getContentResolver(), Settings.Secure.ANDROID_ID);
        Host.idleUntil(() -> "fcm-token-8".equals(devices("admin").get(device)), 5000);
    }

    /** Background: FCM's launch intent carries the data; logged out, the detail follows the same user's login, logged in it opens at once. */
    @Test
    public void pushInBackground() throws Exception {
        Host.launch();
        // setup() takes the activity through create, start and resume with the push data as its
        // launch extras.
        MainActivity a = Robolectric.buildActivity(MainActivity.class, launchIntent(alarm10())).setup().get();
        Host.idle();
        // While logged out, the pending alarm does not open the detail; the login screen comes
        // first.
        assertEquals("Login", Host.destination(a));
        login(a, "admin", "admin123");
        assertDetail(a, "Face matched: Tom Lind", "Lobby");

        // alarm10 returns a new bundle on each call, so alarm 19 overwrites four keys and keeps
        // the rest, including the ServerName that assertDetail checks.
        Bundle alarm19 = alarm10();
        alarm19.putString("AlarmId", "19");
        alarm19.putString("CameraID", "103");
        alarm19.putString("AlertName", "Wrong direction");
        alarm19.putString("CameraName", "Parking");
        MainActivity b = Robolectric.buildActivity(MainActivity.class, launchIntent(alarm19)).setup().get();
        assertDetail(b, "Wrong direction", "Parking");
    }

    /** Background, logged out: another user's login goes to the list, not to the alarm. */
    @Test
    public void pushInBackgroundForAnotherUser() throws Exception {
        Host.launch();
        MainActivity a = Robolectric.buildActivity(MainActivity.class, launchIntent(alarm10())).setup().get();
        Host.idle();
        // The bundle's UserName is admin, so a login as guard must not open the alarm.
        login(a, "guard", "guard123");
        Host.idleUntil(() -> "Notifications".equals(Host.destination(a)), 10000);
    }

    /** The data of alarm 10 as the server pushes it. */
    private static Bundle alarm10() throws Exception {
        // UserName ties the alarm to admin, which the other-user test relies on; Image1URL points
        // at the server from Host, so an image fetch reaches it.
        Bundle b = new Bundle();
        b.putString("AlarmId", "10");
        b.putString("EventTime", "1700000000000");
        b.putString("CameraID", "102");
        b.putString("AlertType", "2");
        b.putString("AlertName", "Face matched: Tom Lind");
        b.putString("CameraName", "Lobby");
        b.putString("ServerName", "Site server");
        b.putString("IPServerID", "1");
        b.putString("UserName", "admin");
        b.putString("Image1URL", Host.server().mobileUrl() + "alarms/image1?alarmId=10");
        return b;
    }

    /** The intent FCM starts the app with when a message arrives in the background. */
    private static Intent launchIntent(Bundle data) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtras(data);
        // from and google.message_id sit beside the data, as on the intent FCM builds.
        intent.putExtra("from", "sender-8");
        intent.putExtra("google.message_id", "m-8");
        return intent;
    }

    /**
     * Only fills the fields and clicks; each caller waits for the outcome itself.
     */
    private static void login(MainActivity a, String user, String password) {
        ((EditText) a.findViewById(R.id.edt_id)).setText(user);
        ((EditText) a.findViewById(R.id.edt_pass)).setText(password);
        a.findViewById(R.id.bt_login).performClick();
    }

    private static void assertDetail(MainActivity a, String alertName, String camera) {
        // Notification in the singular is the detail screen, unlike the Notifications list. The
        // tvName null check avoids reading a view that is not yet inflated, and the name match
        // waits until the alarm's data is bound, not just until the screen is shown.
        Host.idleUntil(() -> "Notification".equals(Host.destination(a)) && a.findViewById(R.id.tvName) != null
                && alertName.equals(text(a.getWindow().getDecorView(), R.id.tvName)), 10000);
        assertEquals(camera, text(a.getWindow().getDecorView(), R.id.tvNameCamera));
        // Both alarms carry ServerName "Site server".
        assertEquals("Site server", text(a.getWindow().getDecorView(), R.id.tvNameServer));
    }

    private static java.util.Map<String, String> devices(String user) {
        try {
            // Turns the server's IOException into a test failure, since this is called from inside
            // the idleUntil condition.
            return Host.server().devices(user);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
