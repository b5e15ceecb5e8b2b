/*
 * Net-school paths of the app's API server (stand-in, see BackendServer): my courses and lessons, course
 * centre, 1v1 reservations, study records, orders, contracts and the net-school profile.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.State.User;

import static backend.BackendServer.ok;
import static backend.Routes.array;
import static backend.Routes.need;
import static backend.Routes.on;
import static backend.Routes.profile;
import static backend.Routes.required;
import static backend.Routes.s;
import static backend.State.find;
import static backend.State.num;
import static backend.State.objects;
import static backend.State.page;
import static backend.State.str;

final class SchoolRoutes {
    private SchoolRoutes() {
    }

    static JsonObject course(String id) {
        return required(s().courses(), "id", id, "课程");
    }

    static JsonObject lesson(String id) {
        return required(s().allLessons(), "id", id, "课节");
    }

    /** A lesson as the my-course lists read it (MyCourseBean.DataBean.DataSubBean), keeping its own keys too. */
    static JsonObject sub(JsonObject l, User u) {
        JsonObject c = course(str(l, "courseId"));
        JsonObject o = l.deepCopy();
        o.addProperty("startDate", num(l, "startTime"));
        o.addProperty("endDate", num(l, "endTime"));
        o.addProperty("title", str(c, "courseName"));
        o.addProperty("subTitle", str(l, "name"));
        o.addProperty("domain", str(c, "domain"));
        o.addProperty("lengthenNum", lengthenLeft(u, c));
        return o;
    }

    static long lengthenLeft(User u, JsonObject c) {
        Integer used = u.lengthened.get(str(c, "id"));
        return Math.max(0, num(c, "lengthenNum") - (used == null ? 0 : used));
    }

    static List<JsonObject> ownedLessons(User u, boolean upcoming) {
        long now = System.currentTimeMillis();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : s().allLessons())
            if (u.owns(str(l, "courseId")) && (num(l, "endTime") > now) == upcoming) out.add(sub(l, u));
        out.sort((a, b) -> Long.compare(num(a, "startDate"), num(b, "startDate")));
        return out;
    }

    static List<JsonObject> oneToOne(User u, boolean upcoming) {
        long now = System.currentTimeMillis();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : u.info.has("reservations") ? u.info.getAsJsonArray("reservations") : new JsonArray()) {
            JsonObject l = find(s().ns("oneToOne"), "lessonId", id.getAsString());
            if (l == null || (num(l, "endTime") > now) != upcoming) continue;
            boolean cancelled = u.cancelled.contains(str(l, "lessonId"));
            if (upcoming && cancelled) continue;
            JsonObject o = l.deepCopy();
            o.remove("comment");
            o.addProperty("startDate", num(l, "startTime"));
            o.addProperty("endDate", num(l, "endTime"));
            o.addProperty("teacherComment", str(l, "comment").isEmpty() ? 0 : 1);
            o.addProperty("cancelStatus", cancelled ? 1 : 0);
            o.addProperty("ongoing", num(l, "startTime") <= now && now < num(l, "endTime"));
            out.add(o);
        }
        out.sort((a, b) -> Long.compare(num(a, "startDate"), num(b, "startDate")));
        return out;
    }

    static JsonObject assistant(JsonObject c) {
        return c.has("assistant") ? c.getAsJsonObject("assistant") : new JsonObject();
    }

    static JsonArray bySg(String key, Req r) {
        return array(Routes.filter(s().ns(key), r, "sg"));
    }

    static void register() {
        on("api/lesson/queryAwitClassByApp", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject l : ownedLessons(r.user(), true)) {
                JsonObject o = new JsonObject();
                o.add("lessons", l);
                a.add(o);
            }
            return ok(a);
        });
        on("api/lesson/historyCurriculum", r -> ok(array(ownedLessons(r.user(), false))));
        on("api/lesson/queryLessonByCourseId/*", r -> {
            User u = r.user();
            JsonObject c = course(String.valueOf(r.param(0))).deepCopy();
            String id = str(c, "id");
            c.addProperty("status", u.owns(id) ? "1" : "0");
            c.addProperty("contractStatus", u.contracts.containsKey(str(c, "domain")) ? "1" : "0");
            c.addProperty("collectNum", 0);
            int collected = 0;
            JsonObject last = null;
            for (JsonObject sec : objects(c.has("sections") ? c.getAsJsonArray("sections") : new JsonArray()))
                for (JsonObject l : objects(sec.has("lessons") ? sec.getAsJsonArray("lessons") : new JsonArray())) {
                    boolean on = u.lessonCollects.containsKey(str(l, "id"));
                    collected += on ? 1 : 0;
                    l.addProperty("isConllect", on ? "1" : "0");
                    JsonObject play = u.plays.get(str(l, "id"));
                    l.addProperty("progress", play == null ? "0" : str(play, "progress"));
                    if (play != null && (last == null || num(play, "time") > num(last, "time"))) last = play;
                }
            c.addProperty("collectNum", collected);
            if (last != null) {
                c.addProperty("lastLessonId", str(last, "lessonId"));
                c.addProperty("lastLessonNumber", num(lesson(str(last, "lessonId")), "number"));
                c.addProperty("lastLessonTime", str(last, "endTime"));
            }
            c.remove("assistant");
            c.remove("evaluateInfo");
            return ok(c);
        });
        on("api/student/getStuInfo", r -> {
            User u = r.user();
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            long ms = 0;
            Set<String> days = new HashSet<>();
            for (JsonObject p : u.plays.values()) {
                String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(num(p, "time")));
                days.add(day);
                if (day.equals(today)) ms += num(p, "playTime");
            }
            JsonObject o = new JsonObject();
            o.addProperty("icon", str(u.info, "icon"));
            o.addProperty("nickName", str(u.info, "nickName"));
            o.addProperty("payment", num(u.info, "payment"));
            o.addProperty("minutes", ms / 60000);
            o.addProperty("day", days.size());
            o.addProperty("balance", str(u.info, "balance"));
            JsonArray a = new JsonArray();
            a.add(o);
            return ok(a);
        });
        on("api/auth/getUser", r -> ok(profile(r.user())));
        on("api/lesson/getSystemTime", r -> ok(String.valueOf(System.currentTimeMillis())));
        on("api/user/cancelClass/*", r -> {
            User u = r.user();
            String id = String.valueOf(r.param(0));
            JsonObject l = required(s().ns("oneToOne"), "lessonId", id, "预约");
            boolean mine = false;
            for (JsonElement e : u.info.has("reservations") ? u.info.getAsJsonArray("reservations") : new JsonArray())
                mine |= e.getAsString().equals(id);
            if (!mine) throw new Fail(404, "预约不存在");
            if (num(l, "startTime") <= System.currentTimeMillis()) throw new Fail(400, "课程已开始，不能取消");
            if (!u.cancelled.add(id)) throw new Fail(400, "预约已取消");
            return ok(JsonNull.INSTANCE);
        });
        on("api/course/getBackFlowInfo", r -> ok(assistant(course(need(r, "courseId", "courseId")))));
        on("api/course/getBackFlowInfoByBuy", r -> ok(assistant(course(need(r, "courseId", "courseId")))));
        on("api/course/getSAssistantInfo", r ->
                ok(assistant(required(s().courses(), "commotidyId", need(r, "commodityId", "commodityId"), "商品"))));
        on("api/lesson/getCollectLessons", r -> {
            String courseId = need(r, "courseId", "courseId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : r.user().lessonCollects.values()) if (str(l, "courseId").equals(courseId)) out.add(l);
            return ok(array(out));
        });
        on("api/lesson/collectLesson", r -> {
            User u = r.user();
            String id = need(r, "lessonId", "lessonId");
            if (u.lessonCollects.remove(id) == null) {
                JsonObject l = lesson(id).deepCopy();
                l.addProperty("collectTime", System.currentTimeMillis());
                l.addProperty("startDate", num(l, "startTime"));
                l.addProperty("endDate", num(l, "endTime"));
                l.addProperty("subTitle", str(l, "name"));
                l.addProperty("lessonsIndex", num(l, "number"));
                l.addProperty("evaluate", 0);
                u.lessonCollects.put(id, l);
            }
            return ok(JsonNull.INSTANCE);
        });
        on("api/course/getCourseDatas", r -> {
            JsonObject c = course(need(r, "courseId", "courseId"));
            return ok(c.has("evaluateInfo") ? c.get("evaluateInfo") : new JsonObject());
        });
        on("api/course/getCourseEvaluate", r -> {
            String courseId = need(r, "courseId", "courseId");
            List<JsonObject> all = new ArrayList<>();
            for (User u : s().users.values())
                for (JsonObject e : u.evaluations) if (str(e, "courseId").equals(courseId)) all.add(e);
            for (JsonObject e : s().ns("evaluates")) if (str(e, "courseId").equals(courseId)) all.add(e);
            JsonObject o = new JsonObject();
            o.add("dataList", page(all, r.num("page", 1), r.num("size", 10)));
            return ok(o);
        });
        on("api/user/lessonEvaluate", r -> {
            User u = r.user();
            String lessonId = need(r, "lessonId", "jobId", "lessonId");
            JsonObject l = lesson(lessonId);
            int star = r.num("level", r.num("star", 0));
            if (star < 1 || star > 5) throw new Fail(400, "评分错误");
            JsonObject e = new JsonObject();
            e.addProperty("courseId", str(l, "courseId"));
            e.addProperty("lessonId", lessonId);
            e.addProperty("userIcon", str(u.info, "icon"));
            e.addProperty("userNickName", str(u.info, "nickName"));
            e.addProperty("content", r.get("content") == null ? "" : r.get("content"));
            e.addProperty("createTime", System.currentTimeMillis());
            e.addProperty("courseTime", str(l, "name"));
            e.addProperty("courseNum", num(l, "number"));
            e.addProperty("star", star);
            u.evaluations.add(0, e);
            JsonObject collected = u.lessonCollects.get(lessonId);
            if (collected != null) collected.addProperty("evaluate", star);
            return ok(JsonNull.INSTANCE);
        });
        on("api/lesson/saveLessonPlay", r -> {
            User u = r.user();
            String id = need(r, "lessonId", "lessonId");
            long total = r.num("longTime", 0), at = r.num("endTime", 0);
            JsonObject p = new JsonObject();
            p.addProperty("lessonId", id);
            p.addProperty("number", r.get("number"));
            p.addProperty("longTime", total);
            p.addProperty("playTime", r.num("playTime", 0) + (u.plays.containsKey(id) ? num(u.plays.get(id), "playTime") : 0));
            p.addProperty("endTime", at);
            p.addProperty("progress", String.valueOf(total > 0 ? Math.min(100, at * 100 / total) : 0));
            p.addProperty("time", System.currentTimeMillis());
            u.plays.put(id, p);
            JsonObject o = new JsonObject();
            o.addProperty("data", str(p, "progress"));
            return ok(o);
        });
        on("api/projectCourse/getHomeUnPayOrder", r -> {
            return ok(OrderRoutes.nextDue(r.user()));
        });
        on("api/lesson/getOneToOneHistory", r -> ok(array(oneToOne(r.user(), false))));
        on("api/lesson/get1v1ScheduleByApp", r -> ok(array(oneToOne(r.user(), true))));
        on("api/userCourse/getLessonComment", r -> {
            JsonObject l = required(s().ns("oneToOne"), "lessonId", need(r, "lessonId", "lessonId"), "课程");
            r.user();
            if (str(l, "comment").isEmpty()) throw new Fail(404, "老师还未点评");
            JsonObject o = new JsonObject();
            o.addProperty("teacherComment", str(l, "comment"));
            return ok(o);
        });
        on("api/userCourse/queryLengthenPeriod", r -> {
            User u = r.user();
            String id = need(r, "courseId", "courseId");
            if (!u.owns(id)) throw new Fail(404, "未购买该课程");
            return ok(lengthenLeft(u, course(id)));
        });
        on("api/userCourse/lengthenPeriod", r -> {
            User u = r.user();
            String id = need(r, "courseId", "courseId");
            if (!u.owns(id) || lengthenLeft(u, course(id)) <= 0) throw new Fail(400, "没有可用的延期次数");
            Integer used = u.lengthened.get(id);
            u.lengthened.put(id, used == null ? 1 : used + 1);
            return ok(JsonNull.INSTANCE);
        });
        on("api/contract/judgeUserContract", r -> {
            User u = r.user();
            JsonArray a = new JsonArray();
            Set<String> seen = new HashSet<>();
            for (JsonObject c : s().courses()) {
                String sg = str(c, "domain");
                if (!u.owns(str(c, "id")) || !seen.add(sg) || find(s().ns("contracts"), "sg", sg) == null) continue;
                String url = u.contracts.containsKey(sg) ? u.contracts.get(sg) : "";
                JsonObject o = new JsonObject();
                o.addProperty("id", sg);
                o.addProperty("domain", sg);
                o.addProperty("url", url);
                o.addProperty("photoAdress", url);
                a.add(o);
            }
            return ok(a);
        });
        on("api/contract/getFullContractBySg", r -> {
            JsonObject c = required(s().ns("contracts"), "sg", need(r, "sg", "sg"), "合同").deepCopy();
            c.addProperty("url", str(c, "contractImg"));
            return ok(c);
        });
        on("api/contract/insertUserContractBySg", r -> {
            User u = r.user();
            String sg = need(r, "sg", "sg");
            required(s().ns("contracts"), "sg", sg, "合同");
            if (r.files.isEmpty()) throw new Fail(400, "合同文件不能为空");
            String part = r.files.keySet().iterator().next();
            u.contracts.put(sg, s().saveFile("contract", r.fileNames.get(part), r.files.get(part)));
            return ok(JsonNull.INSTANCE);
        });
        on("api/smsCountry/list", r -> ok(array(s().list("countries"))));
        on("api/user/updateUserNickName", r -> {
            User u = r.user();
            u.info.addProperty("nickName", need(r, "昵称", "nickName"));
            return ok(JsonNull.INSTANCE);
        });
        on("api/user/modifierPhone", r -> {
            r.user();
            String phone = need(r, "手机号", "phoneNumber", "phone", "mobile");
            if (s().users.containsKey(phone)) throw new Fail(400, "该手机号已绑定其他账号");
            // The code goes through State.sendSms, which in this stub only stores and prints it
            // instead of texting the new phone as the real server does.
            s().sendSms(phone);
            return ok(JsonNull.INSTANCE);
        });
        on("api/user/alertPhone/*", r -> {
            User u = r.user();
            if (r.params.size() < 2) throw new Fail(400, "参数错误");
            String code = r.params.get(0), phone = r.params.get(1);
            if (s().users.containsKey(phone)) throw new Fail(400, "该手机号已绑定其他账号");
            if (!s().checkSms(phone, code)) throw new Fail(400, "验证码错误");
            s().users.remove(str(u.info, "phone"));
            u.info.addProperty("phone", phone);
            if (r.get("areaCode") != null) u.info.addProperty("areaCode", r.get("areaCode"));
            s().users.put(phone, u);
            return ok(JsonNull.INSTANCE);
        });
        on("api/user/updateUserIcon", r -> {
            User u = r.user();
            if (r.files.isEmpty()) throw new Fail(400, "图片不能为空");
            String part = r.files.keySet().iterator().next();
            u.info.addProperty("icon", s().saveFile("avatar", r.fileNames.get(part), r.files.get(part)));
            return ok(profile(u));
        });
        on("api/user/queryRecharge/*", r -> {
            User u = r.user();
            JsonObject ext = new JsonObject();
            ext.addProperty("balance", str(u.info, "balance"));
            JsonObject o = new JsonObject();
            o.add("eduUserExt", ext);
            o.add("recordList", page(u.list("recharges"), (int) r.param(0), r.params.size() > 1 ? (int) r.param(1) : 10));
            return ok(o);
        });

        on("api/course/getProjects", r -> ok(array(s().ns("projects"))));
        on("api/course/getHoemCourse", r -> ok(array(s().ns("recommend"))));
        on("api/course/getUserInfo", r -> {
            User u = r.user();
            int owned = 0, started = 0;
            long now = System.currentTimeMillis();
            for (JsonObject c : s().courses()) {
                if (!u.owns(str(c, "id"))) continue;
                owned++;
                for (JsonObject l : s().allLessons())
                    if (str(l, "courseId").equals(str(c, "id")) && num(l, "startTime") <= now) {
                        started++;
                        break;
                    }
            }
            JsonObject o = new JsonObject();
            o.addProperty("icon", str(u.info, "icon"));
            o.addProperty("nickName", str(u.info, "nickName"));
            o.addProperty("courseNum", owned);
            o.addProperty("startCourseNum", started);
            o.addProperty("oneToOneNum", oneToOne(u, true).size());
            return ok(o);
        });
        on("api/commodity/openCourse", r -> ok(bySg("openCourses", r)));
        on("api/commodity/learnCourse", r -> ok(bySg("learnCourses", r)));
        on("api/commodity/interestCourse", r -> ok(bySg("interestCourses", r)));
        on("api/commodity/auditionOpenCourse", r -> ok(s().obj("netschool").has("auditionOpen")
                ? s().obj("netschool").get("auditionOpen") : new JsonObject()));
        on("api/commodity/auditionInterestCourse", r -> ok(array(s().ns("auditionInterest"))));
        on("api/projectCourse/projectCourses", r -> {
            JsonObject all = s().obj("netschool").has("projectCourses")
                    ? s().obj("netschool").getAsJsonObject("projectCourses") : new JsonObject();
            String domain = need(r, "domain", "domain");
            if (!all.has(domain)) throw new Fail(404, "项目不存在");
            return ok(all.get(domain));
        });
    }
}
