/*
 * Downloads an image from a URL and returns it as single-line Base64 JPEG text; also produces
 * random UUID strings.
 */
package com.qualevan.viguard.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.StrictMode;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.util.UUID;

public class StringUtils {

    public static String convertUrlToBase64(String imageUrl) {
        String base64 = "";
        try {
            // Lifts StrictMode limits for the calling thread so the network read below may run on
            // it, including the main thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            URL url = new URL(imageUrl);
            Bitmap bitmap = BitmapFactory.decodeStream(url.openConnection().getInputStream());
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The image is re-encoded as JPEG at quality 100 whatever its source format, so the
            // bytes differ from the download.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] imageBytes = baos.toByteArray();
            base64 = Base64.encodeToString(imageBytes, Base64.DEFAULT);
            LogUtils.d("Image: " + base64);
            // Base64.DEFAULT breaks lines every 76 characters, and these are stripped to give one
            // line.
            if (base64.contains("\n")) {
                base64 = base64.replaceAll("\n", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure is caught, such as a malformed URL, an I/O error or a null bitmap from
        // undecodable data, and the empty string is returned.
        return base64;
    }

    public static String generateUUID () {
        return UUID.randomUUID().toString();
    }
}
