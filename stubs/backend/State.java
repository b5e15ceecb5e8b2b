/*
 * In-memory state of the stand-in for the app's API server (BackendServer): the content read from the
 * seed file, the users with their tokens and SMS codes, and what each user changed (profile, likes,
 * collects, contracts, orders, reservations, study records).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class State {
    /** One account and what it changed. */
    static final class User {
        final JsonObject info;
        final Set<String> videoLikes = new LinkedHashSet<>();
        final Set<String> tutorialLikes = new LinkedHashSet<>();
        final Set<String> tutorialCollects = new LinkedHashSet<>();
        final Map<String, JsonObject> lessonCollects = new LinkedHashMap<>();
        final Map<String, JsonObject> plays = new LinkedHashMap<>();
        final Map<String, String> contracts = new HashMap<>();
        final Map<String, Integer> lengthened = new HashMap<>();
        final Set<String> cancelled = new LinkedHashSet<>();
        final List<JsonObject> evaluations = new ArrayList<>();
        final Map<String, Integer> cursors = new HashMap<>();
        final Map<String, String> answers = new LinkedHashMap<>();
        /** Tutorial chapters opened, in order; the last one is the one being studied. */
        final Set<String> chapters = new LinkedHashSet<>();
        JsonObject testPlan;
        boolean welfareReceived;

        User(JsonObject info) {
            this.info = info;
        }

        String uid() {
            return info.get("uid").getAsString();
        }

        List<JsonObject> list(String key) {
            if (!info.has(key) || !info.get(key).isJsonArray()) info.add(key, new JsonArray());
            return State.objects(info.getAsJsonArray(key));
        }

        boolean owns(String courseId) {
            for (JsonElement e : info.has("courseIds") ? info.getAsJsonArray("courseIds") : new JsonArray())
                if (e.getAsString().equals(courseId)) return true;
            return false;
        }
    }

    private final String seedPath;
    private final SecureRandom random = new SecureRandom();
    JsonObject data;
    long startedAt;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Integer> anonCursors = new HashMap<>();
    final List<JsonObject> events = new ArrayList<>();
    final Map<String, JsonObject> channels = new HashMap<>();
    /** WeChat codes refused at login (no account bound yet) and their openId, kept until a phone binds them. */
    final Map<String, String> pendingWx = new HashMap<>();
    private int nextUid;
    /** Counter for order numbers and instalment ids. */
    int nextId;

    State(String seedPath) {
        this.seedPath = seedPath;
        reset();
    }

    void reset() {
        try {
            data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("backend seed not readable: " + seedPath, e);
        }
        startedAt = System.currentTimeMillis();
        users.clear();
        tokens.clear();
        sms.clear();
        files.clear();
        anonCursors.clear();
        events.clear();
        channels.clear();
        pendingWx.clear();
        nextUid = 10001;
        nextId = 1000;
        for (JsonObject u : list("users")) addUser(u);
        for (JsonObject c : list("channels")) channels.put(c.get("sign").getAsString(), c);
        // Lesson times in the seed are minutes from now ("startIn", "minutes"); they become epoch ms.
        for (JsonObject l : allLessons()) timeLesson(l);
        for (JsonObject l : ns("oneToOne")) timeLesson(l);
    }

    private void timeLesson(JsonObject l) {
        if (!l.has("startIn")) return;
        long start = startedAt + l.get("startIn").getAsLong() * 60000L;
        long end = start + (l.has("minutes") ? l.get("minutes").getAsLong() : 60) * 60000L;
        l.addProperty("startTime", start);
        l.addProperty("endTime", end);
    }

    private User addUser(JsonObject info) {
        if (!info.has("uid")) info.addProperty("uid", String.valueOf(nextUid++));
        else nextUid = Math.max(nextUid, info.get("uid").getAsInt() + 1);
        if (!info.has("userId")) info.addProperty("userId", info.get("uid").getAsString());
        if (!info.has("createTime")) info.addProperty("createTime", System.currentTimeMillis());
        for (String k : new String[]{"sex", "isMembers", "isOldMembers", "likeNum", "worksCnt", "payment"})
            if (!info.has(k)) info.addProperty(k, 0);
        if (!info.has("endTime")) info.addProperty("endTime", 0);
        if (!info.has("balance")) info.addProperty("balance", "0");
        if (!info.has("nickName")) {
            String phone = info.get("phone").getAsString();
            info.addProperty("nickName", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        }
        if (!info.has("icon")) info.addProperty("icon", "");
        User u = new User(info);
        users.put(info.get("phone").getAsString(), u);
        return u;
    }

    User byToken(String token) {
        return token == null || token.isEmpty() ? null : tokens.get(token);
    }

    User byOpenId(String openId) {
        for (User u : users.values())
            if (u.info.has("openId") && u.info.get("openId").getAsString().equals(openId)) return u;
        return null;
    }

    /** Finds or creates the account of a phone and issues a new token for it. */
    String login(String phone) {
        User u = users.get(phone);
        if (u == null) {
            JsonObject info = new JsonObject();
            info.addProperty("phone", phone);
            u = addUser(info);
        }
        return issue(u);
    }

    String issue(User u) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, u);
        return token;
    }

    String sendSms(String phone) {
        // No leading zero: the app reads the code back as an int (NetSchoolUserInfoActivity).
        String code = String.valueOf(100000 + random.nextInt(900000));
        sms.put(phone, code);
        // No text message is sent in this stub: the code is only stored for checkSms and printed
        // to standard output, where the real server delivers it to the phone by SMS.
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return code;
    }

    String smsCode(String phone) {
        return sms.get(phone);
    }

    /** True (and the code is used up) when code is the last one sent to phone. */
    boolean checkSms(String phone, String code) {
        if (phone == null || code == null || !code.equals(sms.get(phone))) return false;
        sms.remove(phone);
        return true;
    }

    String saveFile(String dir, String name, byte[] bytes) {
        String ext = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        String path = "files/" + dir + "/" + UUID.randomUUID() + ext;
        files.put(path, bytes);
        return BackendServer.baseUrl() + path;
    }

    byte[] file(String path) {
        return files.get(path);
    }

    // ---- seed access

    JsonObject obj(String key) {
        return data.has(key) && data.get(key).isJsonObject() ? data.getAsJsonObject(key) : new JsonObject();
    }

    List<JsonObject> list(String key) {
        return data.has(key) && data.get(key).isJsonArray() ? objects(data.getAsJsonArray(key)) : new ArrayList<JsonObject>();
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static long num(JsonObject o, String key) {
        try {
            return o.has(key) && !o.get(key).isJsonNull() ? (long) o.get(key).getAsDouble() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) if (str(o, key).equals(value)) return o;
        return null;
    }

    /** Page (1-based) of a list; size 0 or less means all. */
    static JsonArray page(List<JsonObject> list, int page, int size) {
        JsonArray out = new JsonArray();
        if (page < 1) page = 1;
        int from = size > 0 ? (page - 1) * size : 0;
        int to = size > 0 ? Math.min(list.size(), from + size) : list.size();
        for (int i = from; i < to; i++) out.add(list.get(i).deepCopy());
        return out;
    }

    /** A list inside the seed's "netschool" object. */
    List<JsonObject> ns(String key) {
        JsonObject n = obj("netschool");
        return n.has(key) && n.get(key).isJsonArray() ? objects(n.getAsJsonArray(key)) : new ArrayList<JsonObject>();
    }

    List<JsonObject> courses() {
        return ns("courses");
    }

    List<JsonObject> allLessons() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : courses())
            for (JsonObject s : objects(c.has("sections") ? c.getAsJsonArray("sections") : new JsonArray()))
                out.addAll(objects(s.has("lessons") ? s.getAsJsonArray("lessons") : new JsonArray()));
        return out;
    }
}
