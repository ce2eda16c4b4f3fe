/*
 * Stand-in for the video-surveillance system the app talks to (none exists here): one loopback
 * HTTP server serving its "mobile" API under /api/v1/ and its "insight" API under /insight/,
 * as described in the project's server-api notes. State: see State (seeded from data.json);
 * pictures, streams and face detection: see Media.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {
    private static final Gson GSON = new Gson();
    private static final long LEASE_GRACE_S = 10;

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final State state;
    private final byte[] liveClip, playbackClip;
    private final List<String> insightCalls = new CopyOnWriteArrayList<>();

    /** A refused request: HTTP code and StatusBody.Message. */
    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private StandInServer(HttpServer http, Path dir) throws IOException {
        this.http = http;
        state = new State(dir.resolve("data.json"));
        liveClip = Files.readAllBytes(dir.resolve("live.mp4"));
        playbackClip = Files.readAllBytes(dir.resolve("playback.mp4"));
    }

    /** Starts on 127.0.0.1:port (0 = any free port); data from stubs/server (or -Dstandin.dir). */
    public static StandInServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        StandInServer s = new StandInServer(http, Paths.get(System.getProperty("standin.dir", "stubs/server")));
        http.createContext("/", s::handle);
        http.setExecutor(s.pool);
        http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String mobileUrl() {
        return "http://127.0.0.1:" + port() + "/api/v1/";
    }

    public String insightUrl() {
        return "http://127.0.0.1:" + port() + "/insight/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Makes every token issued so far expired (the next call with one gets 401). */
    public void expireTokens() {
        synchronized (state) {
            state.tokens.values().forEach(t -> t.expires = 0);
        }
    }

    /** The devices registered for a user: DeviceID -> FCM token. */
    public Map<String, String> devices(String userName) {
        synchronized (state) {
            return new LinkedHashMap<>(state.users.get(userName).devices);
        }
    }

    /** The insight calls received so far, oldest first, each as "METHOD path?query". */
    public List<String> insightCalls() {
        return new ArrayList<>(insightCalls);
    }

    /** Runs the task while the data is held, so every answer that reads it waits until the task ends. */
    public void whileHeld(Runnable task) {
        synchronized (state) {
            task.run();
        }
    }

    /** Records a new alarm happening now; its AlarmID. */
    public int addAlarm(int alertType, long cameraId) {
        synchronized (state) {
            return state.addAlarm(alertType, cameraId);
        }
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.mobileUrl());
    }

    // ---- HTTP plumbing

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = params(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String m = ex.getRequestMethod();
            if (path.startsWith("/api/v1/")) {
                mobile(ex, m, path.substring(8), q, body);
            } else if (path.startsWith("/insight/")) {
                insightCalls.add(m + " " + path.substring(9) + "?" + ex.getRequestURI().getRawQuery());
                insight(ex, m, path.substring(9), q);
            } else {
                throw new Fail(404, "No such endpoint");
            }
        } catch (Fail f) {
            send(ex, f.code, status(false, f.getMessage()));
        } catch (IOException e) {
            // the client went away
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, status(false, String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, JsonElement json) {
        try {
            byte[] b = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(code, b.length);
            ex.getResponseBody().write(b);
        } catch (IOException e) {
            // the client went away
        }
    }

    private static void send(HttpExchange ex, byte[] jpeg) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "image/jpeg");
        ex.sendResponseHeaders(200, jpeg.length);
        ex.getResponseBody().write(jpeg);
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                out.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                        i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    private static JsonObject json(String body) {
        try {
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail(400, "Bad request body");
        }
    }

    private static int num(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject status(boolean ok, String message) {
        JsonObject s = new JsonObject();
        s.addProperty("Status", ok);
        s.addProperty("Message", message);
        JsonObject out = new JsonObject();
        out.add("StatusBody", s);
        return out;
    }

    private static JsonObject ok(JsonElement result) {
        JsonObject out = status(true, "OK");
        out.add("ResultBody", result);
        return out;
    }

    private static JsonObject ok(String key, Object value) {
        return ok(State.obj(key, value));
    }

    private State.User user(Map<String, String> q, boolean insight) {
        State.User u = state.user(q.get("token"), insight);
        if (u == null) {
            throw new Fail(401, "Your session has expired, please log in again");
        }
        return u;
    }

    private JsonObject camera(String id) {
        JsonObject c = state.cameras.get((long) num(id, -1));
        if (c == null) {
            throw new Fail(404, "Unknown camera " + id);
        }
        return c;
    }

    /** Path p has the segments of the pattern, "*" standing for any one. */
    private static boolean is(String p, String pattern) {
        String[] a = p.split("/"), b = pattern.split("/");
        if (a.length != b.length) {
            return false;
        }
        for (int i = 0; i < a.length; i++) {
            if (!b[i].equals("*") && !b[i].equals(a[i])) {
                return false;
            }
        }
        return true;
    }

    // ---- mobile API

    private void mobile(HttpExchange ex, String m, String p, Map<String, String> q, String body) throws IOException {
        if (m.equals("GET") && p.equals("thumbnails/image")) {
            byte[] img;
            synchronized (state) {
                JsonObject t = state.thumbnail(q.get("key"));
                if (t == null) {
                    throw new Fail(404, "Unknown thumbnail");
                }
                img = state.thumbnailImage(t);
            }
            send(ex, img);
            return;
        }
        if (m.equals("GET") && (p.equals("alarms/image1") || p.equals("alarms/image2"))) {
            byte[] img;
            synchronized (state) {
                JsonObject a = state.alarm(num(q.get("alarmId"), -1));
                if (a == null) {
                    throw new Fail(404, "Unknown alarm");
                }
                img = state.alarmImage(a, p.endsWith("1") ? 1 : 2);
            }
            send(ex, img);
            return;
        }
        JsonObject out;
        synchronized (state) {
            out = mobileJson(ex, m + " " + p, q, body);
        }
        send(ex, 200, out);
    }

    private JsonObject mobileJson(HttpExchange ex, String call, Map<String, String> q, String body) {
        Map<String, String> form = params(body);
        switch (call) {
            case "POST authenticate":
                if (q.containsKey("token")) {
                    State.User u = user(q, false);
                    String url = form.getOrDefault("insightApiService", "");
                    if (!url.endsWith("/insight/") && !url.endsWith("/insight")) {
                        return status(false, "Unknown insight server");
                    }
                    return ok("InsightToken", state.issue(u, true, 3600));
                } else {
                    State.User u = state.users.get(q.get("name"));
                    if (u == null || !u.d.get("Password").getAsString().equals(form.get("password"))) {
                        return status(false, "Wrong user name or password");
                    }
                    long seconds = num(q.get("expiresInSeconds"), 3600);
                    if (form.get("deviceid") != null) {
                        u.devices.put(form.get("deviceid"), form.getOrDefault("fcmtoken", ""));
                    }
                    return ok(State.obj("VIMobileToken", state.issue(u, false, seconds), "IPServerList", State.arr(State.obj(
                            "UserID", u.id(), "IPServerID", state.serverId, "InsightAPIService", insightUrl(),
                            "InsightToken", state.issue(u, true, seconds)))));
                }
            case "GET version":
                return ok("Version", "1.0");
            case "GET cameras/info":
                return ok(state.cameraInfo(user(q, false)));
            case "GET servers/system/info":
                return ok(state.systemInfo());
            case "POST thumbnails":
                return ok(state.search(user(q, false), json(body), "http://" + ex.getRequestHeaders().getFirst("Host") + "/api/v1/"));
            case "POST thumbnails/paging": {
                user(q, false);
                JsonObject r = json(body);
                JsonObject page = state.page(str(r, "Session"), num(str(r, "page_number"), 1), num(str(r, "page_size"), 15));
                return page == null ? status(false, "The search has expired, please search again") : ok(page);
            }
            case "GET alarms":
                return ok(state.alarmPage(user(q, false), num(q.get("sorttype"), 1), num(q.get("pageNumber"), 1),
                        "http://" + ex.getRequestHeaders().getFirst("Host") + "/api/v1/"));
            case "PATCH notifications": {
                State.User u = user(q, false);
                JsonObject r = json(body);
                int id = num(str(r, "AlarmID"), -1);
                if (state.alarm(id) == null) {
                    return status(false, "Unknown alarm");
                }
                if (r.has("Seen") && r.get("Seen").getAsBoolean()) {
                    u.seen.add(id);
                } else {
                    u.seen.remove(id);
                }
                return ok(State.obj("AlarmID", id, "Seen", u.seen.contains(id)));
            }
            case "POST userdevices": {
                State.User u = user(q, false);
                if (form.get("DeviceID") == null) {
                    return status(false, "DeviceID is required");
                }
                u.devices.put(form.get("DeviceID"), form.getOrDefault("FCMToken", ""));
                return ok("DeviceID", form.get("DeviceID"));
            }
            case "GET users/alerttype":
                return ok("AlertTypeList", user(q, false).d.get("AlertTypeList"));
            case "PATCH users/alerttype": {
                State.User u = user(q, false);
                JsonObject r = json(body);
                if (r.has("AlertTypeList") && r.get("AlertTypeList").isJsonArray()) {
                    u.d.add("AlertTypeList", r.get("AlertTypeList"));
                }
                return ok("AlertTypeList", u.d.get("AlertTypeList"));
            }
            case "GET users":
                return ok("IsReceiveNotify", user(q, false).d.get("IsReceiveNotify"));
            case "PATCH users": {
                State.User u = user(q, false);
                if (form.containsKey("IsReceiveNotify")) {
                    u.d.addProperty("IsReceiveNotify", Boolean.parseBoolean(form.get("IsReceiveNotify")));
                }
                return ok("IsReceiveNotify", u.d.get("IsReceiveNotify"));
            }
            case "POST matchinglist/list":
                user(q, false);
                return ok(state.watchPage(num(str(json(body), "page_number"), 0)));
            case "POST matchinglist/trackingface": {
                JsonArray faces = Media.faces(str(json(body), "Base64String"));
                return ok(State.obj("ResultCount", faces.size(), "FaceDetectedResult", faces));
            }
            case "GET matchinglist/facewatchlist/category":
                user(q, false);
                return ok("categories", state.categories);
            case "POST matchinglist":
                user(q, false);
                return saveWatch(null, json(body));
            default:
                if (call.startsWith("PATCH matchinglist/") && is(call, "PATCH matchinglist/*")) {
                    user(q, false);
                    return saveWatch(call.substring("PATCH matchinglist/".length()), json(body));
                }
                throw new Fail(404, "No such endpoint");
        }
    }

    private JsonObject saveWatch(String id, JsonObject r) {
        JsonObject s = r.has("section_face") && r.get("section_face").isJsonObject() ? r.getAsJsonObject("section_face") : new JsonObject();
        if (str(s, "first_name").trim().isEmpty() && str(s, "last_name").trim().isEmpty()) {
            return status(false, "First or last name is required");
        }
        String saved = state.saveWatch(id, s);
        return saved == null ? status(false, "Unknown watch list entry " + id) : ok("MatchinglistId", saved);
    }

    // ---- insight API

    private void insight(HttpExchange ex, String m, String p, Map<String, String> q) throws IOException {
        String[] s = p.split("/");
        String call = m + " " + p;
        if (is(call, "GET security/permissions/users/*")) {
            synchronized (state) {
                send(ex, 200, state.permissions(num(s[3], -1)));
            }
        } else if (call.equals("GET maps")) {
            synchronized (state) {
                send(ex, 200, state.maps);
            }
        } else if (is(call, "GET maps/*/image")) {
            JsonObject map;
            synchronized (state) {
                map = state.map(num(s[1], -1));
            }
            if (map == null) {
                throw new Fail(404, "Unknown map");
            }
            send(ex, Media.jpeg(map.get("ImageWidth").getAsInt(), map.get("ImageHeight").getAsInt(),
                    new Color(0x708090), map.get("Name").getAsString()));
        } else if (is(call, "GET cameras/*")) {
            JsonObject c;
            synchronized (state) {
                c = camera(s[1]);
            }
            send(ex, 200, State.obj("ID", c.get("CameraID"), "Name", c.get("CameraName")));
        } else if (is(call, "GET cameras/*/files")) {
            synchronized (state) {
                camera(s[1]);
                send(ex, 200, state.files(num(s[1], -1)));
            }
        } else if (is(call, "POST cameras/*/files/close")) {
            long closed;
            synchronized (state) {
                user(q, true);
                camera(s[1]);
                closed = state.closeFile(num(s[1], -1));
            }
            send(ex, 200, State.obj("FileID", closed));
        } else if (is(call, "GET mp4/*/live") || is(call, "GET mp4/*/playback/start")) {
            synchronized (state) {
                user(q, true);
                JsonObject c = camera(s[1]);
                // a camera may offer only some live profiles (LiveProfiles); by default all
                if (s[2].equals("live") && c.has("LiveProfiles")
                        && !c.getAsJsonArray("LiveProfiles").contains(new JsonPrimitive(num(q.get("streamProfile"), 0)))) {
                    throw new Fail(404, "No such stream profile");
                }
            }
            Media.mp4(ex, s[2].equals("live") ? liveClip : playbackClip, s[2].equals("live"));
        } else if (is(call, "GET video/*/mjpeg")) {
            JsonObject c;
            String lease = s[1] + "|" + q.get("token");
            synchronized (state) {
                user(q, true);
                c = camera(s[1]);
                state.mjpegLeases.put(lease, System.currentTimeMillis() + (40 + LEASE_GRACE_S) * 1000);
            }
            Media.mjpeg(ex, c, () -> {
                synchronized (state) {
                    return state.mjpegLeases.getOrDefault(lease, 0L) > System.currentTimeMillis();
                }
            });
        } else if (is(call, "POST video/*/mjpeg/duration/*")) {
            synchronized (state) {
                user(q, true);
                camera(s[1]);
                state.mjpegLeases.put(s[1] + "|" + q.get("token"), System.currentTimeMillis() + (num(s[4], 40) + LEASE_GRACE_S) * 1000);
            }
            ex.sendResponseHeaders(200, -1);
        } else if (is(call, "POST mp4/*/live/keepalive/*") || is(call, "POST mp4/*/live/close")
                || is(call, "POST mp4/*/playback/close")) {
            synchronized (state) {
                user(q, true);
            }
            ex.sendResponseHeaders(200, -1);
        } else {
            throw new Fail(404, "No such endpoint");
        }
    }
}
