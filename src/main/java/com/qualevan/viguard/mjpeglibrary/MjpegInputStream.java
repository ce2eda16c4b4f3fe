package com.qualevan.viguard.mjpeglibrary;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * A multipart/x-mixed-replace body of JPEG parts, each with a Content-Length header.
 */
public class MjpegInputStream extends DataInputStream {

    public MjpegInputStream(InputStream in) {
        // Buffered, because readHeaderLine reads one byte at a time.
        super(new BufferedInputStream(in));
    }

    /**
     * Reads the next part: its boundary and header lines up to the blank line, then
     * Content-Length bytes of JPEG. Blank lines before the boundary are skipped.
     */
    public Bitmap readFrame() throws IOException {
        int length = -1;
        String line = readHeaderLine();
        // The CRLF that ends one JPEG body comes before the next boundary, so it shows up here as
        // empty lines, which are skipped.
        while (line.isEmpty()) {
            line = readHeaderLine();
        }
        while (!line.isEmpty()) {
            int colon = line.indexOf(':');
            // The name is trimmed and matched without case, so "Content-length:" with no space
            // after the colon also counts. A later header of that name overrides an earlier one.
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Content-Length")) {
                length = Integer.parseInt(line.substring(colon + 1).trim());
            }
            line = readHeaderLine();
        }
        if (length < 0) {
            throw new IOException("MJPEG part without Content-Length");
        }
        byte[] jpeg = new byte[length];
        readFully(jpeg);
        // decodeByteArray returns null for bytes it cannot decode, and the reader thread skips
        // such frames.
        return BitmapFactory.decodeByteArray(jpeg, 0, length);
    }

    private String readHeaderLine() throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        // A line ends at LF, and CR bytes are dropped wherever they appear, so both CRLF and bare
        // LF endings work.
        while ((b = read()) != '\n') {
            if (b < 0) {
                // The stream ending inside a header line, or before a part starts, is an
                // EOFException.
                throw new EOFException();
            }
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString("US-ASCII");
    }
}
