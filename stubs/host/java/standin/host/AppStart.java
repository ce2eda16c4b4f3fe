/*
 * The app's start on this machine, where Robolectric is the device: starts the stand-in server and then
 * MainActivity, prints the screen the app shows (destination and visible texts) and writes a PNG of it
 * to target/start.png. Run: mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
package standin.host;

import com.qualevan.viguard.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        MainActivity activity = Host.launch().get();
        File png = new File("target/start.png");
        Host.snapshot(activity, png);
        System.out.println("Server: " + Host.server().mobileUrl());
        System.out.println("Screen: " + Host.destination(activity));
        for (String text : Host.texts(activity)) {
            System.out.println("  " + text);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }
}
