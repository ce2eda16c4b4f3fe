/*
 * Feeds MjpegInputStream a built multipart body of real JPEGs, then checks each frame's size and
 * that a part without Content-Length is refused. NATIVE graphics mode makes compress and decode
 * produce real images.
 */
package com.qualevan.viguard.mjpeglibrary;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MjpegInputStreamTest {

    /** Parts are read by their Content-Length, whatever the header order; a part without one is refused. */
    @Test
    public void readsEachPartByItsLength() throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        part(body, "Content-Type: image/jpeg\r\nContent-Length: ", jpeg(32, 24));
        // Lowercase l and no space after the colon: the header name is matched ignoring case, and
        // the value is trimmed.
        part(body, "Content-length:", jpeg(16, 8));
        // The third part ends its headers with no Content-Length, so readFrame throws.
        body.write("--frame\r\nContent-Type: image/jpeg\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
        MjpegInputStream stream = new MjpegInputStream(new ByteArrayInputStream(body.toByteArray()));
        Bitmap first = stream.readFrame();
        assertEquals(32, first.getWidth());
        // The second part is 16 by 8, so a height of 8 shows that the 32 by 24 part was consumed
        // exactly by its length.
        assertEquals(8, stream.readFrame().getHeight());
        assertThrows(IOException.class, stream::readFrame);
    }

    private static void part(ByteArrayOutputStream body, String lengthHeader, byte[] jpeg) throws IOException {
        // Each part starts with a CRLF before its boundary, which readFrame skips as a blank line.
        body.write(("\r\n--frame\r\n" + lengthHeader + jpeg.length + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        body.write(jpeg);
    }

    private static byte[] jpeg(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }
}
