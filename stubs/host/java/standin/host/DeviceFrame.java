/*
 * Stand-in for the device's GPU: the frame a TextureView shows. Robolectric draws no video, so the frame is a
 * blank picture of the view's size. Registered for every test and the start in robolectric.properties.
 */
package standin.host;

import android.graphics.Bitmap;
import android.view.TextureView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowView;

@Implements(TextureView.class)
public class DeviceFrame extends ShadowView {
    @RealObject
    TextureView view;

    @Implementation
    protected Bitmap getBitmap() {
        // Never null, unlike TextureView with no surface yet.
        return Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
    }
}
