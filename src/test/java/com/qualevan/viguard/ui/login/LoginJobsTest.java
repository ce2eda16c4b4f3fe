/*
 * Walks the login side of MainActivity under Robolectric: the start, the server screen, manual and
 * fingerprint login, the configuration tab and an expired session. Each test acts through the
 * views, then reads the current destination from Host, stored preferences through pref, and the
 * static URLs in ApiClient. Alerts come from the latest dialog; alert(View) clicks, waits, takes
 * the message and dismisses the dialog, so the next click sees only its own alert.
 */
package com.qualevan.viguard.ui.login;

import android.app.Dialog;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.FirebaseApp;
import com.qualevan.viguard.MainActivity;
import com.qualevan.viguard.R;
import com.qualevan.viguard.ViGuardFirebaseService;
import com.qualevan.viguard.data.SharedPrefsHelper;
import com.qualevan.viguard.data.network.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.util.ReflectionHelpers;

import java.net.ServerSocket;
import java.net.URL;
import java.security.KeyStore;
import java.util.Scanner;

import standin.host.Host;
import standin.keystore.AndroidKeyStoreProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Start, server setting, log in, fingerprint log in, configuration tab, expired token. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /** Start: Firebase, the key, the stored server URL, the login screen without action bar. */
    @Test
    public void start() throws Exception {
        ApiClient.updateBaseUrl(ApiClient.BASE_URL_DEFAULT); // as in a new process
        // Registers a provider for the AndroidKeyStore type, which a plain JVM lacks, so the app's
        // key code and this check can run.
        AndroidKeyStoreProvider.install();
        KeyStore keys = KeyStore.getInstance("AndroidKeyStore");
        keys.load(null);
        // With the alias removed, finding it afterwards shows that the start created the key.
        keys.deleteEntry(SharedPrefsHelper.ALIAS_PASS_KEY);
        MainActivity a = Host.launch().get();
        assertFalse(FirebaseApp.getApps(a).isEmpty());
        assertTrue(keys.containsAlias(SharedPrefsHelper.ALIAS_PASS_KEY));
        // The start replaced the default URL set above with the server's mobile URL.
        assertEquals(Host.server().mobileUrl(), ApiClient.BASE_URL);
        assertEquals("Login", Host.destination(a));
        assertFalse(a.getSupportActionBar().isShowing());
    }

    /** Server setting: a new user's default, then host, port and SSL; Save checks, stores and goes back. */
    @Test
    public void serverSetting() throws Exception {
        MainActivity a = Host.launch().get();
        SharedPrefsHelper.remove(a, "base_url_key_pref"); // a new user: nothing stored, the default applied
        // BASE_URL is static, so it is reset to the default as well.
        ApiClient.updateBaseUrl(ApiClient.BASE_URL_DEFAULT);
        button(a, "Config").performClick();
        Host.idle();
        assertEquals("Server", Host.destination(a));
        // With nothing stored, the fields show the default host and port.
        assertEquals("demo.example", text(a, R.id.edt_host));
        assertEquals("8000", text(a, R.id.edt_port));
        type(a, R.id.edt_host, "127.0.0.1");
        // This is the port of the running server, so Save's connection check succeeds.
        type(a, R.id.edt_port, String.valueOf(Host.server().port()));
        a.findViewById(R.id.save_item).performClick();
        // Save checks the connection before storing, so the return to Login has to be awaited.
        Host.idleUntil(() -> "Login".equals(Host.destination(a)), 10000);
        assertEquals(Host.server().mobileUrl(), pref("base_url_key_pref"));
        assertEquals(Host.server().mobileUrl(), ApiClient.BASE_URL);
    }

    /** Empty host, empty port, and a URL where nothing answers: the alert, and nothing stored. */
    @Test
    public void serverSettingRefusesEmptyFieldsAndDeadUrl() throws Exception {
        MainActivity a = Host.launch().get();
        button(a, "Config").performClick();
        Host.idle();
        type(a, R.id.edt_host, "");
        // Each alert call clicks Save and dismisses the alert, leaving the screen open for the
        // next input.
        assertEquals(a.getString(R.string.need_enter_host), alert(a.findViewById(R.id.save_item)));
        type(a, R.id.edt_host, "127.0.0.1");
        type(a, R.id.edt_port, "");
        assertEquals(a.getString(R.string.need_enter_port), alert(a.findViewById(R.id.save_item)));
        // Binding port 0 picks a free port, and the socket closes at the end of the try, so
        // nothing answers there.
        int dead;
        try (ServerSocket s = new ServerSocket(0)) {
            dead = s.getLocalPort();
        }
        type(a, R.id.edt_port, String.valueOf(dead));
        // cb_ssl is clicked too, so the failing URL is tried with SSL toggled.
        a.findViewById(R.id.cb_ssl).performClick();
        assertEquals(a.getString(R.string.connected_fail_check_network), alert(a.findViewById(R.id.save_item)));
        assertEquals("Server", Host.destination(a));
        // The URL stored before this test is kept, since no failed Save reached the store.
        assertEquals(Host.server().mobileUrl(), pref("base_url_key_pref"));
    }

    /** Log in: tokens, insight URL, servers, permissions stored, the device token sent; the list with bottom nav. */
    @Test
    public void logIn() throws Exception {
        MainActivity a = Host.launch().get();
        // A token that arrives before login is kept, and the registration checked below shows it
        // was sent once login succeeded.
        Robolectric.buildService(ViGuardFirebaseService.class).get().onNewToken("fcm-7");
        type(a, R.id.edt_id, "admin");
        type(a, R.id.edt_pass, "admin123");
        a.findViewById(R.id.bt_login).performClick();
        Host.idleUntil(() -> "Notifications".equals(Host.destination(a)), 10000);
        // Permissions and the sent-token flag may land after the list shows, hence a second wait.
        Host.idleUntil(() -> !pref("user_permission_key_pref").isEmpty()
                && (Boolean) SharedPrefsHelper.get(a, "sended_token_key_pref", false), 10000);
        assertFalse(pref("mobile_token_key_pref").isEmpty());
        assertFalse(pref("insight_token_key_pref").isEmpty());
        assertTrue(pref("insight_server_list_key_pref").contains(Host.server().insightUrl()));
        assertEquals(Host.server().insightUrl(), ApiClient.BASE_URL_INSIGHT_SERVER);
        assertTrue((Boolean) SharedPrefsHelper.get(a, "user_is_admin_key_pref", false));
        // The server holds the token under device host-device for admin.
        assertEquals("fcm-7", Host.server().devices("admin").get("host-device"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.nav_view).getVisibility());
    }

    /** Empty ID, empty password, wrong password: each alert, and the app stays on login. */
    @Test
    public void logInRefusesEmptyFieldsAndWrongPassword() throws Exception {
        MainActivity a = Host.launch().get();
        assertEquals(a.getString(R.string.id_empty), login(a, "", "admin123"));
        // A password of one space is refused as empty.
        assertEquals(a.getString(R.string.pass_empty), login(a, "admin", " "));
        // A literal rather than a resource, as this message comes back from the server.
        assertEquals("Wrong user name or password", login(a, "admin", "wrong"));
        assertEquals("Login", Host.destination(a));
        // A refused login stores no mobile token.
        assertTrue(pref("mobile_token_key_pref").isEmpty());
    }

    /** Fingerprint: after a login the button opens the sheet, a finger logs in; then the sheet opens by itself. */
    @Test
    public void fingerprintLogIn() throws Exception {
        // The sensor is set up before launch, with hardware present and one enrolled finger.
        ShadowFingerprintManager sensor = sensor();
        MainActivity a = Host.launchLoggedIn("admin", "admin123").get();
        signOut(a);
        // Signing out after a password login opens no fingerprint sheet.
        assertNull(ShadowDialog.getLatestDialog());
        // The stored password, if any, does not hold the plain text.
        assertFalse(pref("password_key_pref").contains("admin123"));
        button(a, "Fingerprint").performClick();
        assertEquals(a.getString(R.string.fingerprint_hint), sheetText());
        // Delivers success to the callback the app registered with the shadow.
        sensor.authenticationSucceeds();
        Host.idleUntil(() -> "Notifications".equals(Host.destination(a)), 10000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        signOut(a);
        // After a fingerprint login, signing out opens the sheet without a click.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(a.getString(R.string.fingerprint_hint), sheetText());
    }

    /** Fingerprint: an unrecognised finger shows its message; a lockout shows it and falls back to manual login. */
    @Test
    public void fingerprintNotRecognisedAndLockout() throws Exception {
        ShadowFingerprintManager sensor = sensor();
        MainActivity a = Host.launchLoggedIn("admin", "admin123").get();
        signOut(a);
        button(a, "Fingerprint").performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sensor.authenticationFails();
        Host.idle();
        assertEquals(a.getString(R.string.fingerprint_not_recognized), sheetText());
        // The callback the app registered is read from the shadow's field so that a lockout error
        // can be sent to it.
        FingerprintManager.AuthenticationCallback callback = ReflectionHelpers.getField(sensor, "pendingCallback");
        callback.onAuthenticationError(FingerprintManager.FINGERPRINT_ERROR_LOCKOUT, "Too many attempts.");
        Host.idle();
        // The alert joins the error text and the manual-login hint with a newline; the sheet
        // closes and the app stays on login.
        assertEquals("Too many attempts.\n" + a.getString(R.string.login_by_manual), alert());
        assertFalse(sheet.isShowing());
        assertEquals("Login", Host.destination(a));
    }

    /** Configuration tab: the switch reads and saves the server's setting, the version shows, sign out. */
    @Test
    public void configurationTab() throws Exception {
        MainActivity a = Host.launchLoggedIn("admin", "admin123").get();
        tab(a, R.id.navigation_setting);
        SwitchCompat notify = a.findViewById(R.id.switch_notify);
        // The switch is on once the server's setting has loaded and the progress bar has gone.
        Host.idleUntil(() -> notify.isChecked() && !a.isVisibleProgressBar(), 10000);
        assertEquals(View.VISIBLE, a.findViewById(R.id.nav_view).getVisibility());
        assertTrue(Host.texts(a).contains("1.3.0.19"));
        // The first pass turns notifications off and the second turns them back on; after each,
        // the server's user list must show the same value.
        for (boolean on : new boolean[]{false, true}) {
            notify.performClick();
            Host.idleUntil(() -> !a.isVisibleProgressBar(), 10000);
            assertEquals(on, notify.isChecked());
            assertTrue(serverUsers().contains("\"IsReceiveNotify\":" + on));
        }
        a.findViewById(R.id.bt_sign_out).performClick();
        Host.idle();
        assertEquals("Login", Host.destination(a));
        // Sign-out clears both tokens.
        assertTrue(pref("mobile_token_key_pref").isEmpty());
        assertTrue(pref("insight_token_key_pref").isEmpty());
    }

    /** Expired token: the server's 401 message shows, then the app logs out. */
    @Test
    public void expiredToken() throws Exception {
        MainActivity a = Host.launchLoggedIn("admin", "admin123").get();
        // Tokens are expired on the server, so the next request, made by opening the tab, is
        // refused with a 401.
        Host.server().expireTokens();
        tab(a, R.id.navigation_setting);
        Host.idleUntil(() -> alert() != null, 10000);
        assertEquals("Your session has expired, please log in again", alert());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertEquals("Login", Host.destination(a));
        assertTrue(pref("mobile_token_key_pref").isEmpty());
    }

    private static ShadowFingerprintManager sensor() {
        // The shadow of the FingerprintManager from the application context.
        ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        return sensor;
    }

    /**
     * Selects the tab through BottomNavigationView, then calls Host.idle so the tab's work runs.
     */
    private static void tab(MainActivity a, int id) {
        ((BottomNavigationView) a.findViewById(R.id.nav_view)).setSelectedItemId(id);
        Host.idle();
    }

    /** Types ID and password, clicks Login; the alert's message. */
    private static String login(MainActivity a, String id, String password) {
        type(a, R.id.edt_id, id);
        type(a, R.id.edt_pass, password);
        return alert(a.findViewById(R.id.bt_login));
    }

    private static void signOut(MainActivity a) {
        // The sign-out button is on the configuration tab.
        tab(a, R.id.navigation_setting);
        a.findViewById(R.id.bt_sign_out).performClick();
        Host.idle();
    }

    /** Clicks the view, waits for an alert; its message, and closes it. */
    private static String alert(View view) {
        view.performClick();
        // Waits up to 10000 ms for an alert to show. Dismissing it makes alert() return null until
        // a new alert shows.
        Host.idleUntil(() -> alert() != null, 10000);
        String message = alert();
        ShadowDialog.getLatestDialog().dismiss();
        return message;
    }

    private static String serverUsers() {
        // The stored mobile token in the query authenticates the request, and the \A delimiter
        // makes next() return the whole response.
        try (Scanner in = new Scanner(new URL(Host.server().mobileUrl() + "users?token=" + pref("mobile_token_key_pref")).openStream())) {
            return in.useDelimiter("\\A").next();
        } catch (Exception e) {
            // Any failure becomes an AssertionError, so callers need not declare exceptions.
            throw new AssertionError(e);
        }
    }

    /** The message of the shown alert, or null. */
    private static String alert() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Null when there is no dialog, when it is not showing, or when it has no android message
        // view.
        TextView m = d == null || !d.isShowing() ? null : d.findViewById(android.R.id.message);
        return m == null ? null : m.getText().toString();
    }

    private static String sheetText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_finger)).getText().toString();
    }

    private static String pref(String key) {
        // A missing key reads as the empty string.
        return (String) SharedPrefsHelper.get(RuntimeEnvironment.getApplication(), key, "");
    }

    private static String text(MainActivity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    private static void type(MainActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static Button button(MainActivity a, String label) {
        // Searches the whole window from the decor view, so buttons outside the content view are
        // found too.
        return find(a.getWindow().getDecorView(), label);
    }

    private static Button find(View v, String label) {
        // contentEquals compares the label with the button's CharSequence text.
        if (v instanceof Button && label.contentEquals(((Button) v).getText())) {
            return (Button) v;
        }
        // Depth-first in child order: the first match wins, and null means no button has that
        // label.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            Button b = find(((ViewGroup) v).getChildAt(i), label);
            if (b != null) {
                return b;
            }
        }
        return null;
    }
}
