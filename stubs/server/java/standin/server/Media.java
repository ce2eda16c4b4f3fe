/*
 * Stand-in for the media side of the video-surveillance system: camera pictures (plain JPEG frames
 * generated here), MJPEG live streams, the MP4 clips of live view and playback (placeholder clips
 * in stubs/server), and face detection on a posted frame (a plain centre crop of that frame).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Date;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Media {
    private Media() {
    }

    /** A plain frame of one colour with a few lines of text. */
    static byte[] jpeg(int w, int h, Color bg, String... lines) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(bg);
        g.fillRect(0, 0, w, h);
        g.setColor(Color.WHITE);
        for (int i = 0; i < lines.length; i++) {
            g.drawString(lines[i], 6, 16 + 16 * i);
        }
        g.dispose();
        return encode(img);
    }

    static String b64(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    static Color color(JsonObject camera) {
        return Color.decode(camera.get("Color").getAsString());
    }

    private static byte[] encode(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "jpg", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static BufferedImage decode(String base64) {
        try {
            return base64 == null ? null : ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    /** Base64 JPEG of a region of the image, clipped to it. */
    static String crop(BufferedImage img, int x, int y, int w, int h) {
        x = Math.max(0, Math.min(x, img.getWidth() - 1));
        y = Math.max(0, Math.min(y, img.getHeight() - 1));
        w = Math.max(1, Math.min(w, img.getWidth() - x));
        h = Math.max(1, Math.min(h, img.getHeight() - y));
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.drawImage(img.getSubimage(x, y, w, h), 0, 0, null);
        g.dispose();
        return b64(encode(out));
    }

    /** "Detected faces": the centre square of the posted frame, or none when it is no image. */
    static JsonArray faces(String base64) {
        JsonArray list = new JsonArray();
        BufferedImage img = decode(base64);
        if (img == null) {
            return list;
        }
        // Always exactly one "face" for any image that decodes, whatever it shows. The eye box is
        // a fixed fraction of the square: for a 320x240 frame, s=120, the face is at (100,60) and
        // the eye box is at (124,100), 72x20.
        int s = Math.max(1, Math.min(img.getWidth(), img.getHeight()) / 2);
        int x = (img.getWidth() - s) / 2, y = (img.getHeight() - s) / 2;
        JsonObject f = new JsonObject();
        f.addProperty("FaceCoordinateX", x);
        f.addProperty("FaceCoordinateY", y);
        f.addProperty("FaceWidth", s);
        f.addProperty("FaceHeight", s);
        f.addProperty("FaceEyeX", x + s / 5);
        f.addProperty("FaceEyeY", y + s / 3);
        f.addProperty("FaceEyeW", s * 3 / 5);
        f.addProperty("FaceEyeH", s / 6);
        f.addProperty("Base64DetectFaceItem", crop(img, x, y, s, s));
        f.addProperty("FaceImageSource", "frame");
        list.add(f);
        return list;
    }

    /** MJPEG: frames of the camera's colour with a counter, until the lease ends or the client leaves. */
    static void mjpeg(HttpExchange ex, JsonObject camera, BooleanSupplier leased) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "multipart/x-mixed-replace; boundary=frame");
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(200, 0);
        OutputStream out = ex.getResponseBody();
        Color bg = color(camera);
        String name = camera.get("CameraName").getAsString();
        for (long n = 1; leased.getAsBoolean(); n++) {
            byte[] frame = jpeg(320, 240, bg, name, "frame " + n, new Date().toString());
            out.write(("--frame\r\nContent-Type: image/jpeg\r\nContent-Length: " + frame.length + "\r\n\r\n")
                    .getBytes(StandardCharsets.US_ASCII));
            out.write(frame);
            out.write("\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    /** MP4: live as one chunked stream of the fragmented clip; playback whole or by Range. */
    static void mp4(HttpExchange ex, byte[] clip, boolean live) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "video/mp4");
        if (live) {
            ex.sendResponseHeaders(200, 0);
            ex.getResponseBody().write(clip);
            return;
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : RANGE.matcher(range.trim());
        if (m == null || !m.matches() || (m.group(1).isEmpty() && m.group(2).isEmpty())) {
            ex.sendResponseHeaders(200, clip.length);
            ex.getResponseBody().write(clip);
            return;
        }
        int last = clip.length - 1, from, to;
        if (m.group(1).isEmpty()) {
            from = Math.max(0, clip.length - Integer.parseInt(m.group(2)));
            to = last;
        } else {
            from = Integer.parseInt(m.group(1));
            to = m.group(2).isEmpty() ? last : (int) Math.min(Long.parseLong(m.group(2)), last);
        }
        if (from > to) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + clip.length);
            ex.sendResponseHeaders(416, -1);
            return;
        }
        ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + clip.length);
        ex.sendResponseHeaders(206, to - from + 1);
        ex.getResponseBody().write(clip, from, to - from + 1);
    }
}
