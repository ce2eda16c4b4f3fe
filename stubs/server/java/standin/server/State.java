/*
 * Stand-in for the data held by the video-surveillance system the app talks to: users with their
 * permissions, tokens and devices, one insight server, cameras with their recordings, alarms,
 * thumbnails (best shots) and search sessions, maps and the face watch list. Kept in memory,
 * seeded from stubs/server/data.json (times there are minutes before server start).
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

final class State {
    static final long MIN = 60_000;
    static final int ALARM_PAGE = 15, WATCH_PAGE = 8, FRAME_RATE = 10;
    private static final String[] SECTIONS = {"section_face", "section_people", "section_vehicle"};
    private static final DateTimeFormatter FILE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter EXPIRE = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm");
    private static final Gson GSON = new Gson();

    /** A JSON object from key, value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    static JsonArray arr(Object... items) {
        return GSON.toJsonTree(items).getAsJsonArray();
    }

    static final class User {
        final JsonObject d; // UserID, Name, Password, IsReceiveNotify, AlertTypeList, Permissions
        final Set<Integer> seen = new HashSet<>();
        final Map<String, String> devices = new LinkedHashMap<>(); // DeviceID -> FCM token

        User(JsonObject d) {
            this.d = d;
        }

        long id() {
            return d.get("UserID").getAsLong();
        }

        boolean sees(long camera) {
            for (JsonElement p : d.getAsJsonArray("Permissions")) {
                JsonElement c = p.getAsJsonObject().get("CameraID");
                if (c != null && (c.getAsString().equals("*") || c.getAsString().equals(String.valueOf(camera)))) {
                    return true;
                }
            }
            return false;
        }
    }

    static final class Token {
        final User user;
        final boolean insight;
        long expires;

        Token(User user, boolean insight, long expires) {
            this.user = user;
            this.insight = insight;
            this.expires = expires;
        }
    }

    static final class Rec {
        final long id, camera, start;
        long end;
        boolean open;

        Rec(long id, long camera, long start, long end, boolean open) {
            this.id = id;
            this.camera = camera;
            this.start = start;
            this.end = end;
            this.open = open;
        }
    }

    final JsonObject server;
    final long serverId;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<Long, JsonObject> cameras = new LinkedHashMap<>();
    final Map<Long, List<Rec>> files = new HashMap<>();
    final List<JsonObject> alarms = new ArrayList<>();
    final List<JsonObject> thumbnails = new ArrayList<>();
    final JsonArray maps;
    final Set<String> categories = new LinkedHashSet<>();
    final List<JsonObject> watchlist = new ArrayList<>();
    final Map<String, Token> tokens = new HashMap<>();
    final Map<String, List<JsonObject>> sessions = new HashMap<>();
    final Map<String, Long> mjpegLeases = new HashMap<>(); // "camera|token" -> end of lease
    private long nextFileId = 1;

    State(Path data) throws IOException {
        JsonObject d = JsonParser.parseString(new String(Files.readAllBytes(data), StandardCharsets.UTF_8)).getAsJsonObject();
        long t0 = System.currentTimeMillis();
        server = d.getAsJsonObject("server");
        serverId = server.get("IPServerID").getAsLong();
        for (JsonElement e : d.getAsJsonArray("users")) {
            users.put(e.getAsJsonObject().get("Name").getAsString(), new User(e.getAsJsonObject()));
        }
        for (JsonElement e : d.getAsJsonArray("cameras")) {
            JsonObject c = e.getAsJsonObject();
            long id = c.get("CameraID").getAsLong();
            cameras.put(id, c);
            List<Rec> recs = new ArrayList<>();
            for (JsonElement f : c.getAsJsonArray("Files")) {
                JsonArray a = f.getAsJsonArray();
                recs.add(new Rec(nextFileId++, id, t0 - a.get(0).getAsLong() * MIN, t0 - a.get(1).getAsLong() * MIN, false));
            }
            JsonArray o = c.getAsJsonArray("OpenFile");
            recs.add(new Rec(nextFileId++, id, t0 - o.get(0).getAsLong() * MIN, t0 - o.get(1).getAsLong() * MIN, true));
            files.put(id, recs);
        }
        for (JsonElement e : d.getAsJsonArray("alarms")) {
            JsonObject a = e.getAsJsonObject();
            a.addProperty("EventTime", t0 - a.remove("At").getAsLong() * MIN);
            a.addProperty("ReceiveTime", t0 - a.remove("Recv").getAsLong() * MIN);
            alarms.add(a);
        }
        for (JsonElement e : d.getAsJsonArray("thumbnails")) {
            JsonObject t = e.getAsJsonObject();
            t.addProperty("ShotDateTime", t0 - t.remove("At").getAsLong() * MIN);
            t.addProperty("ThumbnailKey", "T" + (thumbnails.size() + 1));
            if (!t.has("Attr")) {
                t.add("Attr", new JsonObject());
            }
            thumbnails.add(t);
        }
        maps = d.getAsJsonArray("maps");
        for (JsonElement e : maps) {
            JsonObject m = e.getAsJsonObject();
            m.addProperty("ServerID", serverId);
            for (JsonElement i : m.getAsJsonArray("MapItems")) {
                i.getAsJsonObject().add("FacilityMapID", m.get("ID"));
            }
        }
        for (JsonElement e : d.getAsJsonArray("watchCategories")) {
            categories.add(e.getAsString());
        }
        for (JsonElement e : d.getAsJsonArray("watchlist")) {
            JsonObject w = e.getAsJsonObject();
            String id = w.get("matching_list_id").getAsString();
            Color c = new Color(Math.abs(id.hashCode()) % 0xA0A0A0);
            JsonObject img = obj("image_id", id + "-1", "image_representive", "yes",
                    "image", Media.b64(Media.jpeg(120, 150, c, w.get("first_name").getAsString(), w.get("last_name").getAsString())),
                    "thumbnail_image", Media.b64(Media.jpeg(60, 75, c, w.get("first_name").getAsString())),
                    "face_coordinate_x", "30", "face_coordinate_y", "40", "face_width", "60", "face_height", "60");
            w.add("image_id_list", arr(img));
            w.add("matching_representive", img.get("thumbnail_image"));
            watchlist.add(w);
        }
    }

    // ---- users and tokens

    String issue(User u, boolean insight, long seconds) {
        String t = UUID.randomUUID().toString();
        tokens.put(t, new Token(u, insight, System.currentTimeMillis() + seconds * 1000));
        return t;
    }

    /** The owner of a live token of that kind, or null when it is unknown or expired. */
    User user(String token, boolean insight) {
        Token t = token == null ? null : tokens.get(token);
        return t != null && t.insight == insight && t.expires > System.currentTimeMillis() ? t.user : null;
    }

    User userById(long id) {
        for (User u : users.values()) {
            if (u.id() == id) {
                return u;
            }
        }
        return null;
    }

    JsonArray permissions(long userId) {
        JsonArray rows = new JsonArray();
        User u = userById(userId);
        if (u == null) {
            return rows;
        }
        JsonArray perms = u.d.getAsJsonArray("Permissions");
        for (int i = 0; i < perms.size(); i++) {
            JsonObject p = obj("PermissionID", userId * 100 + i + 1, "ServerID", serverId, "UserOrGroupID", userId,
                    "IsGroup", false, "CreatedBy", "admin");
            perms.get(i).getAsJsonObject().entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
            rows.add(p);
        }
        return rows;
    }

    // ---- cameras and recordings

    JsonObject cameraInfo(User u) {
        JsonArray list = new JsonArray();
        for (JsonObject c : cameras.values()) {
            if (u.sees(c.get("CameraID").getAsLong())) {
                list.add(obj("CameraID", c.get("CameraID").getAsString(), "CameraName", c.get("CameraName"),
                        "AICapability", c.get("AICapability"), "IsEnable", true));
            }
        }
        return obj("CameraList", arr(obj("SystemType", server.get("SystemType"),
                "AIServerIDList", arr(obj("SrvID", server.get("SrvID"), "Cameras", list)))));
    }

    JsonObject systemInfo() {
        JsonArray sections = new JsonArray();
        for (String s : new String[]{"face", "people", "vehicle"}) {
            for (JsonObject c : cameras.values()) {
                if (c.getAsJsonArray("AICapability").contains(new JsonPrimitive(s))) {
                    sections.add(obj("section", s));
                    break;
                }
            }
        }
        JsonArray types = new JsonArray();
        Set<Integer> seenTypes = new TreeSet<>();
        for (JsonObject a : alarms) {
            seenTypes.add(a.get("AlertType").getAsInt());
        }
        for (int t : seenTypes) {
            types.add(obj("AlertType", t));
        }
        return obj("status_body", obj("Status", true), "result_body", obj("webapi_version", arr("1.0"),
                "alarm_type_list", types, "bestshot_type_list", sections, "webtool_version", "1.0", "multi_ai_soft_version", "1.0"));
    }

    JsonArray files(long camera) {
        JsonArray out = new JsonArray();
        for (Rec r : files.get(camera)) {
            out.add(obj("CameraID", r.camera, "ServerID", serverId, "FileID", r.id, "FileName", r.camera + "_" + r.id + ".mp4",
                    "StartTime", FILE_TIME.format(Instant.ofEpochMilli(r.start).atZone(ZoneId.systemDefault())),
                    "EndTime", FILE_TIME.format(Instant.ofEpochMilli(r.end).atZone(ZoneId.systemDefault())),
                    "FrameRate", FRAME_RATE, "TotalFrames", r.open ? 0 : (r.end - r.start) / 1000 * FRAME_RATE,
                    "UnixStartTime", r.start / 1000, "UnixEndTime", r.end / 1000));
        }
        return out;
    }

    /** Closes the camera's open file now and opens a new one; the closed FileID, or 0. */
    long closeFile(long camera) {
        long now = System.currentTimeMillis();
        List<Rec> recs = files.get(camera);
        for (Rec r : recs) {
            if (r.open) {
                r.open = false;
                r.end = now;
                recs.add(new Rec(nextFileId++, camera, now, now, true));
                return r.id;
            }
        }
        return 0;
    }

    // ---- alarms

    JsonObject alarm(int id) {
        for (JsonObject a : alarms) {
            if (a.get("AlarmID").getAsInt() == id) {
                return a;
            }
        }
        return null;
    }

    JsonObject alarmPage(User u, int sortType, int page, String base) {
        JsonArray types = u.d.getAsJsonArray("AlertTypeList");
        String key = sortType == 2 ? "ReceiveTime" : "EventTime";
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : alarms) {
            if (u.sees(a.get("CameraID").getAsLong()) && types.contains(a.get("AlertType"))) {
                list.add(a);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject a) -> -a.get(key).getAsLong())
                .thenComparingInt(a -> -a.get("AlarmID").getAsInt()));
        JsonArray rows = new JsonArray();
        for (int i = (Math.max(page, 1) - 1) * ALARM_PAGE; i < Math.min(Math.max(page, 1) * ALARM_PAGE, list.size()); i++) {
            JsonObject a = list.get(i);
            JsonObject o = a.deepCopy();
            int id = a.get("AlarmID").getAsInt();
            JsonObject c = cameras.get(a.get("CameraID").getAsLong());
            o.addProperty("NotificationID", id);
            o.add("CameraName", c.get("CameraName"));
            o.add("ServerName", server.get("ServerName"));
            o.addProperty("IPServerID", serverId);
            o.addProperty("Seen", u.seen.contains(id));
            o.addProperty("Image1Name", "Detected");
            o.addProperty("Image1URL", base + "alarms/image1?alarmId=" + id);
            o.addProperty("Image1Thumbnail", base + "alarms/image1?alarmId=" + id);
            o.addProperty("Image2URL", base + "alarms/image2?alarmId=" + id);
            o.addProperty("Image2Thumbnail", Media.b64(alarmImage(a, 2)));
            if (a.has("PeopleFeature")) {
                o.addProperty("PeopleFeature", a.get("PeopleFeature").toString());
            }
            rows.add(o);
        }
        return obj("TotalRow", list.size(), "TotalPage", (list.size() + ALARM_PAGE - 1) / ALARM_PAGE, "AlarmList", rows);
    }

    /** Image 1 (detected: the camera's colour) or 2 (registered) of an alarm. */
    byte[] alarmImage(JsonObject a, int which) {
        JsonObject c = cameras.get(a.get("CameraID").getAsLong());
        if (which == 1) {
            return Media.jpeg(160, 120, Media.color(c), c.get("CameraName").getAsString(), a.get("AlertName").getAsString(),
                    "alarm " + a.get("AlarmID").getAsInt());
        }
        return Media.jpeg(120, 150, Color.GRAY, a.has("Image2Name") ? a.get("Image2Name").getAsString() : "Registered");
    }

    int addAlarm(int alertType, long camera) {
        int id = 0;
        for (JsonObject a : alarms) {
            id = Math.max(id, a.get("AlarmID").getAsInt());
        }
        long now = System.currentTimeMillis();
        alarms.add(obj("AlarmID", ++id, "AlertType", alertType, "CameraID", camera, "AlertName", "Alarm " + id,
                "EventTime", now, "ReceiveTime", now));
        return id;
    }

    // ---- thumbnail search

    JsonObject search(User u, JsonObject req, String base) {
        long from = req.get("dateutc_from").getAsLong(), to = req.get("dateutc_to").getAsLong();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject t : thumbnails) {
            long shot = t.get("ShotDateTime").getAsLong();
            JsonObject section = req.getAsJsonObject(SECTIONS[t.get("ThumbnailType").getAsInt() - 1]);
            if (shot >= from && shot <= to && u.sees(t.get("CameraID").getAsLong()) && section != null && matches(section, t)) {
                JsonObject o = t.deepCopy();
                JsonObject c = cameras.get(t.get("CameraID").getAsLong());
                o.remove("Attr");
                o.add("CameraName", c.get("CameraName"));
                o.add("ServerName", server.get("ServerName"));
                o.addProperty("IPServerID", serverId);
                o.addProperty("Thumbnail", Media.b64(thumbnailImage(t)));
                // the shot as a picture to load, and the alert category of its kind (face 2, people 3, vehicle 4)
                o.addProperty("Image1Thumbnail", base + "thumbnails/image?key=" + t.get("ThumbnailKey").getAsString());
                o.addProperty("AlertType", t.get("ThumbnailType").getAsInt() + 1);
                hits.add(o);
            }
        }
        hits.sort(Comparator.comparingLong(t -> -t.get("ShotDateTime").getAsLong()));
        String session = UUID.randomUUID().toString();
        sessions.put(session, hits);
        return page(session, 1, req.has("page_size") ? req.get("page_size").getAsInt() : 15);
    }

    byte[] thumbnailImage(JsonObject t) {
        return Media.jpeg(96, 96, Media.color(cameras.get(t.get("CameraID").getAsLong())),
                SECTIONS[t.get("ThumbnailType").getAsInt() - 1].substring(8), t.get("ThumbnailKey").getAsString());
    }

    JsonObject thumbnail(String key) {
        for (JsonObject t : thumbnails) {
            if (t.get("ThumbnailKey").getAsString().equals(key)) {
                return t;
            }
        }
        return null;
    }

    /** A camera in the section's list, and every filter of the section that names one of the thumbnail's attributes. */
    private static boolean matches(JsonObject section, JsonObject t) {
        boolean camera = false;
        if (section.has("cameras")) {
            for (JsonElement c : section.getAsJsonArray("cameras")) {
                JsonElement id = c.getAsJsonObject().get("camera_id");
                camera |= id != null && id.getAsString().equals(t.get("CameraID").getAsString());
            }
        }
        JsonObject attr = t.getAsJsonObject("Attr");
        for (Map.Entry<String, JsonElement> f : section.entrySet()) {
            JsonElement want = f.getValue(), have = attr.get(f.getKey());
            if (have == null) {
                continue;
            }
            if (want.isJsonArray() && want.getAsJsonArray().size() > 0 && !want.getAsJsonArray().contains(have)
                    || want.isJsonPrimitive() && !want.getAsString().isEmpty() && !want.equals(have)) {
                return false;
            }
        }
        return camera;
    }

    /** Page n (1-based) of a search session, or null when there is no such session. */
    JsonObject page(String session, int n, int size) {
        List<JsonObject> hits = session == null ? null : sessions.get(session);
        if (hits == null) {
            return null;
        }
        size = Math.max(size, 1);
        JsonArray list = new JsonArray();
        for (int i = (Math.max(n, 1) - 1) * size; i < Math.min(Math.max(n, 1) * size, hits.size()); i++) {
            list.add(hits.get(i));
        }
        return obj("TotalPage", (hits.size() + size - 1) / size, "ThumbnailList", list, "Session", session);
    }

    // ---- maps

    JsonObject map(long id) {
        for (JsonElement m : maps) {
            if (m.getAsJsonObject().get("ID").getAsLong() == id) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- face watch list

    JsonObject watchPage(int page) {
        long now = System.currentTimeMillis();
        for (Iterator<JsonObject> it = watchlist.iterator(); it.hasNext(); ) {
            JsonObject w = it.next();
            String exp = w.has("expire_date") ? w.get("expire_date").getAsString() : "";
            if (!exp.isEmpty() && LocalDateTime.parse(exp, EXPIRE).toInstant(ZoneOffset.UTC).toEpochMilli() < now) {
                if ("physical".equals(w.get("delete_type").getAsString())) {
                    it.remove();
                } else {
                    w.addProperty("matching_status", "disable");
                }
            }
        }
        JsonArray list = new JsonArray();
        for (int i = Math.max(page, 0) * WATCH_PAGE; i < Math.min((Math.max(page, 0) + 1) * WATCH_PAGE, watchlist.size()); i++) {
            list.add(watchlist.get(i));
        }
        return obj("result_count", watchlist.size(), "system_type", server.get("SystemType"), "matching_list", list);
    }

    /** Adds (id null) or replaces an entry from a request's section_face; its id, or null when unknown. */
    String saveWatch(String id, JsonObject s) {
        JsonObject w = null;
        for (JsonObject e : watchlist) {
            if (e.get("matching_list_id").getAsString().equals(id)) {
                w = e;
            }
        }
        if (id != null && w == null) {
            return null;
        }
        if (w == null) {
            long max = 1000;
            for (JsonObject e : watchlist) {
                max = Math.max(max, Long.parseLong(e.get("matching_list_id").getAsString()));
            }
            w = new JsonObject();
            w.addProperty("matching_list_id", String.valueOf(max + 1));
            w.addProperty("matching_status", "enable");
            w.addProperty("delete_type", "stop-matching");
            w.add("image_id_list", new JsonArray());
            watchlist.add(w);
        }
        for (String f : new String[]{"first_name", "last_name", "age", "gender", "remarks", "category", "similarity",
                "expire_date", "matching_status", "delete_type"}) {
            if (s.has(f) && !s.get(f).isJsonNull()) {
                w.add(f, s.get(f));
            } else if (!w.has(f)) {
                w.addProperty(f, "");
            }
        }
        if (!w.get("category").getAsString().isEmpty()) {
            categories.add(w.get("category").getAsString());
        }
        if (s.has("image_id_list") && s.get("image_id_list").isJsonArray()) {
            JsonArray imgs = new JsonArray();
            for (JsonElement e : s.getAsJsonArray("image_id_list")) {
                JsonObject img = e.getAsJsonObject().deepCopy();
                BufferedImage b = Media.decode(img.has("image") ? img.get("image").getAsString() : null);
                if (b != null) {
                    img.addProperty("thumbnail_image", Media.crop(b, num(img, "face_coordinate_x", 0), num(img, "face_coordinate_y", 0),
                            num(img, "face_width", b.getWidth()), num(img, "face_height", b.getHeight())));
                }
                imgs.add(img);
            }
            w.add("image_id_list", imgs);
        }
        w.remove("matching_representive");
        for (JsonElement e : w.getAsJsonArray("image_id_list")) {
            JsonObject img = e.getAsJsonObject();
            if (!w.has("matching_representive") && img.has("thumbnail_image")
                    && "yes".equals(img.has("image_representive") ? img.get("image_representive").getAsString() : "")) {
                w.add("matching_representive", img.get("thumbnail_image"));
            }
        }
        return w.get("matching_list_id").getAsString();
    }

    private static int num(JsonObject o, String key, int def) {
        try {
            return Integer.parseInt(o.get(key).getAsString().trim());
        } catch (RuntimeException e) {
            return def;
        }
    }
}
