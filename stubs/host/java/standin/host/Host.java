/*
 * Stand-in for the device and the system around the app: it is the host's part of running the app under
 * Robolectric. It starts the stand-in server, registers the stand-in AndroidKeyStore provider, points the
 * app's own server setting (base_url_key_pref, as the server screen saves it) at the stand-in, starts
 * MainActivity, and reads back what the screen shows.
 */
package standin.host;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaCodecInfo;
import android.media.MediaCodecInfo.CodecProfileLevel;
import android.media.MediaFormat;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.qualevan.viguard.MainActivity;
import com.qualevan.viguard.R;
import com.qualevan.viguard.data.SharedPrefsHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.keystore.AndroidKeyStoreProvider;
import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

public final class Host {

    private static StandInServer server;
    private static Application serverDevice;

    private Host() {
    }

    /** The stand-in server, started anew with its seed data for each new device (each test). */
    public static StandInServer server() throws IOException {
        if (serverDevice != RuntimeEnvironment.getApplication()) {
            if (server != null) {
                server.stop();
            }
            server = StandInServer.start(0);
            serverDevice = RuntimeEnvironment.getApplication();
        }
        return server;
    }

    /** Starts the server, installs the device stand-ins, sets the server URL and starts MainActivity. */
    public static ActivityController<MainActivity> launch() throws IOException {
        AndroidKeyStoreProvider.install();
        declareVideoDecoder();
        dalvikRetrofit();
        freshFileProviderRoots();
        // A device has an id, and grants the normal permission USE_FINGERPRINT when the app is installed.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "host-device");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        SharedPrefsHelper.put(RuntimeEnvironment.getApplication(), "base_url_key_pref", server().mobileUrl());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    /** Starts the app and logs in with ID and password, as a user would, then waits for the notification list. */
    public static ActivityController<MainActivity> launchLoggedIn(String user, String password) throws IOException {
        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.edt_id)).setText(user);
        ((EditText) activity.findViewById(R.id.edt_pass)).setText(password);
        activity.findViewById(R.id.bt_login).performClick();
        idleUntil(() -> "Notifications".equals(destination(activity)), 10000);
        return controller;
    }

    /**
     * Retrofit delivers its callbacks on the main thread when it finds itself on the device's VM (Dalvik), and
     * on its network threads otherwise. Its platform is fixed when its class loads, so it loads here as on the device.
     */
    private static void dalvikRetrofit() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, Host.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /**
     * The device's H.264 decoder: declared in the codec list, it passes each sample through as its output
     * (Robolectric's media codec shadows), so that ExoPlayer selects the video track and gets ready.
     */
    public static void declareVideoDecoder() {
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC);
        CodecProfileLevel level = new CodecProfileLevel();
        level.profile = CodecProfileLevel.AVCProfileHigh;
        level.level = CodecProfileLevel.AVCLevel62;
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("host.video.avc")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format)
                        .setProfileLevels(new CodecProfileLevel[]{level})
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build()).build());
        ShadowMediaCodec.addDecoder("host.video.avc", new ShadowMediaCodec.CodecConfig(100_000, 100_000, (in, out) -> out.put(in)));
    }

    /**
     * Each test runs on a fresh device whose files directory is new, but FileProvider keeps the roots it
     * resolved first in a static cache that outlives the test; the cache is emptied as on a new process.
     */
    private static void freshFileProviderRoots() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper and the network threads run until the condition holds, or fails after the timeout. */
    public static void idleUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in " + timeoutMillis + " ms");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The current destination's label, or null. */
    public static String destination(Activity activity) {
        NavDestination destination = Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination();
        return destination == null || destination.getLabel() == null ? null : destination.getLabel().toString();
    }

    /** The texts of the shown text views of the window, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Draws the window into a PNG file. */
    public static void snapshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
