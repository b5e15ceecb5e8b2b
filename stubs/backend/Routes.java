/*
 * Paths of the app's API server (stand-in, see BackendServer): start, main screen, login, welfare, short
 * videos, tutorials, resources, my tab and VIP. Net-school paths are in SchoolRoutes.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Fail;
import backend.BackendServer.Handler;
import backend.BackendServer.Req;
import backend.State.User;

import static backend.BackendServer.ok;
import static backend.State.find;
import static backend.State.num;
import static backend.State.page;
import static backend.State.str;

final class Routes {
    static final Map<String, Handler> ALL = new HashMap<>();
    private Routes() {
    }

    static State s() {
        return BackendServer.state;
    }

    static void on(String path, Handler h) {
        ALL.put(path, h);
    }

    /** The profile as the app reads it (UserDetailBean.DataBean), without the private lists. */
    static JsonObject profile(User u) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : u.info.entrySet())
            if (!e.getValue().isJsonArray()) o.add(e.getKey(), e.getValue().deepCopy());
        o.addProperty("worksCnt", u.list("works").size());
        return o;
    }

    static JsonObject tokenData(String token) {
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("uid", s().byToken(token).uid());
        return o;
    }

    static String need(Req r, String what, String... names) {
        String v = r.get(names);
        if (v == null || v.trim().isEmpty()) throw new Fail(400, what + "不能为空");
        return v.trim();
    }

    static int id(String v) {
        return v == null || v.isEmpty() ? 0 : (int) Double.parseDouble(v);
    }

    /** Items whose key equals the query value; a missing, empty or non-positive value filters nothing. */
    static List<JsonObject> filter(List<JsonObject> in, Req r, String... keys) {
        List<JsonObject> out = new ArrayList<>(in);
        for (String k : keys) {
            int want = r.num(k, 0);
            if (want <= 0) continue;
            for (Iterator<JsonObject> it = out.iterator(); it.hasNext(); )
                if (num(it.next(), k) != want) it.remove();
        }
        return out;
    }

    /** The next size items after the last batch the same caller got from the same list, wrapping round. */
    static JsonArray batch(Req r, String key, List<JsonObject> list, int size) {
        User u = r.userOrNull();
        Map<String, Integer> cursors = u != null ? u.cursors : s().anonCursors;
        JsonArray out = new JsonArray();
        if (list.isEmpty()) return out;
        int from = cursors.containsKey(key) ? cursors.get(key) : 0;
        int n = Math.min(size <= 0 ? list.size() : size, list.size());
        for (int i = 0; i < n; i++) out.add(list.get((from + i) % list.size()).deepCopy());
        cursors.put(key, (from + n) % list.size());
        return out;
    }

    static JsonObject required(List<JsonObject> list, String key, String value, String what) {
        JsonObject o = find(list, key, value == null ? "" : value);
        if (o == null) throw new Fail(404, what + "不存在");
        return o;
    }

    static JsonObject withVideoState(JsonObject v, User u) {
        v.addProperty("isLike", u != null && u.videoLikes.contains(str(v, "id")) ? 1 : 0);
        return v;
    }

    static JsonObject withTutorialState(JsonObject v, User u) {
        String id = str(v, "id");
        v.addProperty("isLike", u != null && u.tutorialLikes.contains(id) ? 1 : 0);
        v.addProperty("isCollect", u != null && u.tutorialCollects.contains(id) ? 1 : 0);
        return v;
    }

    static JsonArray decorate(JsonArray a, User u, boolean tutorial) {
        for (JsonElement e : a) {
            if (tutorial) withTutorialState(e.getAsJsonObject(), u);
            else withVideoState(e.getAsJsonObject(), u);
        }
        return a;
    }

    static JsonObject toggle(java.util.Set<String> set, String id, JsonObject item, String counter) {
        boolean on = set.add(id);
        if (!on) set.remove(id);
        item.addProperty(counter, Math.max(0, num(item, counter) + (on ? 1 : -1)));
        JsonObject o = new JsonObject();
        o.addProperty("status", on ? 1 : 0);
        o.addProperty("likeNum", num(item, "likeNum"));
        return o;
    }

    static {
        start();
        main();
        login();
        content();
        my();
        SchoolRoutes.register();
        OrderRoutes.register();
    }

    // ---- 1. the start
    private static void start() {
        on("api/user/getUser", r -> ok(profile(r.user())));
        on("api/auth/getZoomToken", r -> {
            User u = r.user();
            if (!u.info.has("zoomToken")) u.info.addProperty("zoomToken", java.util.UUID.randomUUID().toString());
            JsonObject o = new JsonObject();
            o.addProperty("token", str(u.info, "zoomToken"));
            return ok(o);
        });
        on("api/user/savePushMessage", r -> {
            JsonObject e = new JsonObject();
            e.addProperty("type", "push");
            User u = r.userOrNull();
            e.addProperty("uid", u == null ? "" : u.uid());
            s().events.add(e);
            return ok(JsonNull.INSTANCE);
        });
        on("api/appActivation/saveActivationRefluxTime", r -> {
            JsonObject e = r.json == null ? new JsonObject() : r.json.deepCopy();
            e.addProperty("event", "activation");
            e.addProperty("time", System.currentTimeMillis());
            s().events.add(e);
            return ok(JsonNull.INSTANCE);
        });
        on("api/appIndex/appCfg", r -> ok(s().obj("appConfig")));
        on("api/appVersion/check", r -> {
            JsonObject v = s().obj("version").deepCopy();
            String client = r.get("versionName", "version", "appVersion");
            JsonObject latest = v.has("appVersion") ? v.getAsJsonObject("appVersion") : new JsonObject();
            if (client != null && latest.has("appVersion"))
                v.addProperty("needUpate", compareVersions(str(latest, "appVersion"), client) > 0 ? 1 : 0);
            return ok(v);
        });
        on("api/appIndex/app_wx_config", r -> ok(s().obj("wxConfig")));
        on("api/prize/prizeCfg", r -> ok(s().obj("prizeCfg")));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? id(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? id(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return p < q ? -1 : 1;
        }
        return 0;
    }

    // ---- 2. main screen
    private static void main() {
        on("api/appPush/getWindow", r -> ok(array(s().list("windows"))));
        on("api/homePage/queryAd", r -> {
            JsonObject ad = find(s().list("ads"), "type", String.valueOf(r.num("type", 0)));
            if (ad == null) throw new Fail(404, "暂无广告");
            return ok(ad);
        });
        on("api/webApp/saveByUuid", r -> {
            JsonObject c = new JsonObject();
            c.addProperty("channelId", need(r, "channelId", "channelId"));
            c.addProperty("sellId", r.get("sellId") == null ? "" : r.get("sellId"));
            User u = r.userOrNull();
            if (u != null) u.info.add("channel", c);
            c.addProperty("event", "channel");
            s().events.add(c);
            return ok(JsonNull.INSTANCE);
        });
        on("api/webApp/getInfo", r -> {
            JsonObject c = s().channels.get(need(r, "sign", "sign"));
            if (c == null) throw new Fail(404, "未找到渠道");
            return ok(c);
        });
        on("api/wx/template", r -> {
            JsonObject e = new JsonObject();
            e.addProperty("event", "wxTemplate");
            e.addProperty("openId", need(r, "openId", "openId"));
            e.addProperty("templateId", need(r, "templateId", "templateId"));
            e.addProperty("scene", r.get("scene"));
            s().events.add(e);
            return ok(JsonNull.INSTANCE);
        });
        // BaseApiFactory.postUserCustomEvent: form fields event and extend.
        on("api/userEvent/save", r -> {
            JsonObject e = new JsonObject();
            e.addProperty("event", need(r, "event", "event", "type"));
            e.addProperty("extend", r.get("extend", "extendString"));
            User u = r.userOrNull();
            e.addProperty("uid", u == null ? "" : u.uid());
            s().events.add(e);
            return ok(JsonNull.INSTANCE);
        });
        on("api/appIndex/homePage", r -> ok(s().obj("home")));
    }

    // ---- 3. login and new-user welfare
    private static void login() {
        on("api/message/sendSms", r -> {
            String phone = need(r, "手机号", "phone", "mobile");
            if (!phone.matches("\\d{5,15}")) throw new Fail(400, "手机号格式错误");
            s().sendSms(phone);
            return ok(JsonNull.INSTANCE);
        });
        on("api/auth/loginPhone", r -> {
            String phone = need(r, "手机号", "phone", "mobile");
            if (!s().checkSms(phone, need(r, "验证码", "code", "smsCode", "verifyCode"))) throw new Fail(400, "验证码错误");
            return ok(tokenData(s().login(phone)));
        });
        on("api/geetest/login", r -> {
            need(r, "processId", "processId");
            need(r, "token", "token");
            need(r, "authCode", "authCode");
            return ok(tokenData(s().login(str(s().data, "oneLoginPhone"))));
        });
        on("api/auth/loginWxClient", r -> {
            String code = need(r, "code", "code");
            JsonObject codes = s().obj("wxCodes");
            String openId = codes.has(code) ? codes.get(code).getAsString() : "wx_" + code;
            User u = s().byOpenId(openId);
            if (u == null) {
                s().pendingWx.put(code, openId);
                throw new Fail(1011, code);
            }
            return ok(tokenData(s().issue(u)));
        });
        on("api/auth/validationUserPhone", r -> {
            String phone = need(r, "手机号", "phone", "mobile");
            if (!s().checkSms(phone, need(r, "验证码", "code", "smsCode"))) throw new Fail(400, "验证码错误");
            String token = s().login(phone);
            String wx = r.get("wxCode", "tag");
            if (wx != null && !wx.isEmpty())
                s().byToken(token).info.addProperty("openId", s().pendingWx.containsKey(wx) ? s().pendingWx.remove(wx) : "wx_" + wx);
            return ok(tokenData(token));
        });
        on("api/message/countryList", r -> ok(array(s().list("countries"))));
        on("api/auth/addUser", r -> {
            User u = r.user();
            u.info.addProperty("ageGroup", need(r, "ageGroup", "ageGroup"));
            u.info.addProperty("purpose", need(r, "purpose", "purpose"));
            u.info.addProperty("isGet", r.get("isGet"));
            return ok(JsonNull.INSTANCE);
        });
        // The app's UserWelfareFactory names no paths; these four are the stand-in's choice.
        on("api/welfare/getQuestion", r -> ok(nextQuestion(r.user())));
        on("api/welfare/submitAnswer", r -> {
            User u = r.user();
            String qid = need(r, "id", "id", "questionId");
            required(s().list("questions"), "id", qid, "问题");
            u.answers.put(qid, need(r, "答案", "answer"));
            return ok(nextQuestion(u));
        });
        on("api/welfare/getReceiveData", r -> {
            User u = r.user();
            JsonObject w = s().obj("welfare").deepCopy();
            long deadline = num(u.info, "createTime") + num(w, "hours") * 3600000L;
            w.addProperty("countDown", deadline); // an absolute deadline, epoch ms (ReceiveDataActivity)
            w.addProperty("received", u.welfareReceived ? 1 : 0);
            return ok(w);
        });
        on("api/welfare/receiveData", r -> {
            User u = r.user();
            if (u.welfareReceived) throw new Fail(400, "已领取");
            u.welfareReceived = true;
            return ok(JsonNull.INSTANCE);
        });
    }

    /** The first unanswered question; when none is left the reply is "问卷已完成" (not success). */
    private static JsonObject nextQuestion(User u) {
        for (JsonObject q : s().list("questions"))
            if (!u.answers.containsKey(str(q, "id"))) return q;
        throw new Fail(201, "问卷已完成");
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o.deepCopy());
        return a;
    }

    // ---- 4. content: short videos, tutorials, resources
    private static void content() {
        on("api/AppreciateVideo/queryVideoList", r -> {
            List<JsonObject> list = filter(s().list("shortVideos"), r, "topType", "secondType");
            String comp = r.get("compilationsId");
            if (comp != null && !comp.isEmpty()) list.removeIf(v -> !str(v, "compilationsId").equals(comp));
            if (r.get("page") != null) return ok(decorate(page(list, r.num("page", 1), r.num("size", 10)), r.userOrNull(), false));
            String key = "sv:" + r.num("topType", 0) + ":" + r.num("secondType", 0) + ":" + comp;
            return ok(decorate(batch(r, key, list, r.num("size", 10)), r.userOrNull(), false));
        });
        on("api/AppreciateVideo/getCollectList", r -> {
            User u = r.user();
            List<JsonObject> liked = new ArrayList<>();
            for (String id : u.videoLikes) liked.add(find(s().list("shortVideos"), "id", id));
            Collections.reverse(liked);
            return ok(decorate(page(liked, r.num("page", 1), r.num("size", 10)), u, false));
        });
        on("api/AppreciateVideo/queryAllTypes", r -> ok(s().obj("shortVideoTypes")));
        on("api/AppreciateVideo/likeSortVideo", r -> {
            User u = r.user();
            String id = need(r, "videoId", "videoId");
            toggle(u.videoLikes, id, required(s().list("shortVideos"), "id", id, "视频"), "likeNum");
            return ok(JsonNull.INSTANCE);
        });
        on("api/AppreciateVideo/addPlayNum", r -> {
            JsonObject v = required(s().list("shortVideos"), "id", need(r, "videoId", "videoId"), "视频");
            v.addProperty("playNum", num(v, "playNum") + 1);
            return ok(JsonNull.INSTANCE);
        });

        on("api/courseVideo/queryAllTypes", r -> ok(array(s().list("tutorialTypes"))));
        on("api/courseVideo/queryVideoList", r -> ok(decorate(page(filter(s().list("tutorials"), r, "topType", "secondType"),
                r.num("page", 1), r.num("size", 10)), r.userOrNull(), true)));
        on("api/courseVideo/recommendVideo", r -> {
            String id = need(r, "videoId", "videoId");
            JsonObject v = required(s().list("tutorials"), "id", id, "视频");
            List<JsonObject> same = new ArrayList<>();
            for (JsonObject t : s().list("tutorials"))
                if (!str(t, "id").equals(id) && num(t, "type") == 0 && num(t, "secondType") == num(v, "secondType")) same.add(t);
            if (same.isEmpty())
                for (JsonObject t : s().list("tutorials")) if (!str(t, "id").equals(id) && num(t, "type") == 0) same.add(t);
            return ok(decorate(batch(r, "rec:" + id, same, 4), r.userOrNull(), true));
        });
        on("api/courseVideo/addCollect", r -> {
            String id = need(r, "videoId", "videoId");
            return ok(toggle(r.user().tutorialCollects, id, required(s().list("tutorials"), "id", id, "视频"), "collectNum"));
        });
        on("api/courseVideo/likeSortVideo", r -> {
            String id = need(r, "videoId", "videoId");
            return ok(toggle(r.user().tutorialLikes, id, required(s().list("tutorials"), "id", id, "视频"), "likeNum"));
        });
        on("api/courseVideo/videoDetail", r -> {
            JsonObject v = required(s().list("tutorials"), "id", need(r, "videoId", "videoId"), "视频");
            v.addProperty("lookNum", num(v, "lookNum") + 1);
            JsonObject d = withTutorialState(v.deepCopy(), r.userOrNull());
            JsonObject clip = find(s().list("shortVideos"), "id", str(v, "videoEntityId"));
            d.add("videoEntity", clip == null ? JsonNull.INSTANCE : withVideoState(clip.deepCopy(), r.userOrNull()));
            return ok(d);
        });

        // Learning paths: the path's courses (softwares rows) and its tutorial videos.
        on("api/courseVideo/pathDetail", r -> {
            JsonObject p = required(s().list("paths"), "id", String.valueOf(r.num("pathId", 0)), "路径");
            JsonObject o = new JsonObject();
            o.addProperty("id", num(p, "id"));
            o.addProperty("title", str(p, "title"));
            JsonArray soft = new JsonArray(), videos = new JsonArray();
            for (JsonElement id : p.getAsJsonArray("courses")) {
                JsonObject c = required(s().list("tutorialCourses"), "id", id.getAsString(), "课程");
                JsonObject row = new JsonObject();
                for (String k : new String[]{"id", "bgColor", "logo", "title", "subTitle"}) row.add(k, c.get(k));
                soft.add(row);
            }
            for (JsonElement id : p.getAsJsonArray("videos"))
                videos.add(withTutorialState(required(s().list("tutorials"), "id", id.getAsString(), "视频").deepCopy(), r.userOrNull()));
            o.add("softwares", soft);
            o.add("courseVideos", videos);
            return ok(o);
        });
        // A course and its chapters; status 1 = the chapter this user studies now, 2 = one opened before.
        on("api/courseVideo/courseDetail", r -> {
            JsonObject c = required(s().list("tutorialCourses"), "id", String.valueOf(r.num("courseId", 0)), "课程");
            User u = r.userOrNull();
            String last = null;
            if (u != null) for (String id : u.chapters) last = id;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"cover", "title", "desc"}) o.addProperty(k, str(c, k));
            JsonArray list = new JsonArray();
            for (JsonObject ch : State.objects(c.getAsJsonArray("chapters"))) {
                JsonObject row = ch.deepCopy();
                row.remove("sections");
                String id = str(ch, "id");
                row.addProperty("status", u == null || !u.chapters.contains(id) ? 0 : id.equals(last) ? 1 : 2);
                list.add(row);
            }
            o.add("chapterList", list);
            return ok(o);
        });
        // A chapter's sections (times in seconds) with their questions; opening it marks it studied.
        on("api/courseVideo/queryQuestions", r -> {
            String id = String.valueOf(r.num("chapterId", 0));
            for (JsonObject c : s().list("tutorialCourses")) {
                JsonObject ch = find(State.objects(c.getAsJsonArray("chapters")), "id", id);
                if (ch == null) continue;
                if (ch.get("needMember").getAsBoolean()) {
                    User u = r.user();
                    if (num(u.info, "endTime") < System.currentTimeMillis()) throw new Fail(403, "该章节是会员专享");
                }
                User u = r.userOrNull();
                if (u != null) {
                    u.chapters.remove(id);
                    u.chapters.add(id);
                }
                return ok(ch.has("sections") ? ch.get("sections").deepCopy() : new JsonArray());
            }
            throw new Fail(404, "章节不存在");
        });

        on("api/quick/getList", r -> {
            JsonObject all = s().obj("sevenDays");
            String type = r.get("type");
            if (type != null && all.has(type)) return ok(all.get(type));
            Iterator<Map.Entry<String, JsonElement>> it = all.entrySet().iterator();
            return ok(it.hasNext() ? it.next().getValue() : new JsonObject());
        });
        on("api/courseFile/videoFileList", r -> ok(page(filter(s().list("fileVideos"), r, "topType", "secondType"),
                r.num("page", 1), r.num("size", 10))));
        on("api/courseFile/allFileTypes", r -> ok(array(s().list("fileTypes"))));
        on("api/courseFile/allFile", r -> ok(page(filter(s().list("files"), r, "type"), r.num("page", 1), r.num("size", 20))));
    }

    // ---- 4. my tab and VIP
    private static void my() {
        on("api/user/updateImageAndNikeName", r -> {
            User u = r.user();
            if (!r.files.isEmpty()) {
                String part = r.files.keySet().iterator().next();
                u.info.addProperty("icon", s().saveFile("avatar", r.fileNames.get(part), r.files.get(part)));
            } else {
                String name = need(r, "昵称", "nikeName", "nickName");
                if (name.length() > 20) throw new Fail(400, "昵称过长");
                u.info.addProperty("nickName", name);
            }
            return ok(profile(u));
        });
        on("api/user/logoutUser", r -> {
            r.user();
            s().tokens.remove(r.token);
            return ok(JsonNull.INSTANCE);
        });
        on("api/videoUserWork/userList", r -> {
            List<JsonObject> works = r.user().list("works");
            return ok(page(works, r.num("page", 1), r.num("size", 10)));
        });
        on("api/videoUserWork/del/*", r -> {
            User u = r.user();
            String id = String.valueOf(r.param(0));
            JsonArray works = u.info.getAsJsonArray("works");
            for (int i = 0; works != null && i < works.size(); i++)
                if (str(works.get(i).getAsJsonObject(), "id").equals(id)) {
                    works.remove(i);
                    return ok(JsonNull.INSTANCE);
                }
            throw new Fail(404, "作品不存在");
        });
        on("api/user/updateUserSex", r -> {
            User u = r.user();
            int sex = r.num("sex", -1);
            if (sex != 1 && sex != 2) throw new Fail(400, "性别错误");
            u.info.addProperty("sex", sex);
            return ok(profile(u));
        });
        on("api/userInformation/getUserInfo", r -> {
            User u = r.user();
            return ok(u.testPlan == null ? new JsonObject() : u.testPlan);
        });
        on("api/userInformation/save", r -> {
            User u = r.user();
            if (r.json == null) throw new Fail(400, "内容不能为空");
            u.testPlan = r.json.deepCopy();
            return ok(JsonNull.INSTANCE);
        });
        on("api/members/privilege/getListInfo", r -> {
            JsonObject o = new JsonObject();
            o.add("privileges", array(s().list("privileges")));
            o.add("banners", array(s().list("vipBanners")));
            return ok(o);
        });
        // This server issues no VIP codes here, so it refuses every code and grants nothing.
        on("api/members/updateCode", r -> {
            r.user();
            need(r, "兑换码", "code");
            throw new Fail(400, "兑换码无效");
        });
    }
}
