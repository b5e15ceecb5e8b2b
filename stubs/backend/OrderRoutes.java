/*
 * Net-school 1v1 booking and order paths of the app's API server (stand-in, see BackendServer).
 * A teacher's half-hour slots come from the seed's working hours over the next days; booking a slot
 * makes it a 1v1 lesson of the user. Orders are kept per user. Payment is an outside service that is
 * not rebuilt here: an order carries a payUrl (a page on this server saying so) and stays unpaid.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.State.User;

import static backend.BackendServer.ok;
import static backend.Routes.need;
import static backend.Routes.on;
import static backend.Routes.required;
import static backend.Routes.s;
import static backend.State.find;
import static backend.State.num;
import static backend.State.objects;
import static backend.State.page;
import static backend.State.str;

final class OrderRoutes {
    private static final long HALF_HOUR = 1800000L, DAY = 86400000L, SLOT_KEY = 10000000L;

    private OrderRoutes() {
    }

    // ---- 1v1 slots

    /** Id of a teacher's half-hour slot starting at start; it is also the id of the booked 1v1 lesson. */
    static long slotId(long teacherId, long start) {
        return teacherId * SLOT_KEY + start / HALF_HOUR;
    }

    /** Start times of the teacher's half-hour slots in [from, to], from today's midnight over the seed's days. */
    static List<Long> slots(JsonObject t, long from, long to) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        List<Long> out = new ArrayList<>();
        long days = Math.max(1, num(s().obj("netschool"), "slotDays"));
        for (int d = 0; d < days; d++, c.add(Calendar.DAY_OF_MONTH, 1))
            for (JsonElement h : t.getAsJsonArray("hours"))
                for (int half = 0; half < 2; half++) {
                    long start = c.getTimeInMillis() + h.getAsLong() * 3600000L + half * HALF_HOUR;
                    if (start >= from && start <= to) out.add(start);
                }
        return out;
    }

    /** The user holding a booked slot (a reservation not cancelled), or null. */
    static User holder(String lessonId) {
        for (User u : s().users.values()) {
            if (u.cancelled.contains(lessonId)) continue;
            for (JsonElement e : u.info.has("reservations") ? u.info.getAsJsonArray("reservations") : new JsonArray())
                if (e.getAsString().equals(lessonId)) return u;
        }
        return null;
    }

    /** 1 free, 2 taken or started, 3 booked by me. */
    static int slotStatus(long teacherId, long start, User me) {
        if (start <= System.currentTimeMillis()) return 2;
        User h = holder(String.valueOf(slotId(teacherId, start)));
        return h == null ? 1 : h == me ? 3 : 2;
    }

    static JsonObject teacher(long id) {
        return required(s().ns("teachers"), "userId", String.valueOf(id), "老师");
    }

    static long from(Req r) {
        long v = parseLong(r.get("startTime"));
        return v > 0 ? v : System.currentTimeMillis();
    }

    static long to(Req r) {
        long v = parseLong(r.get("endTime"));
        return v > 0 ? v : Long.MAX_VALUE;
    }

    static long parseLong(String v) {
        try {
            return v == null || v.isEmpty() ? 0 : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail(400, "参数错误");
        }
    }

    // ---- orders

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    static String payUrl(String orderNo) {
        return BackendServer.baseUrl() + "pay/" + orderNo;
    }

    /** The user's orders, newest first; an unpaid one-payment order past its deadline becomes closed (3). */
    static List<JsonObject> orders(User u) {
        List<JsonObject> out = u.list("orders");
        long now = System.currentTimeMillis();
        for (JsonObject o : out)
            if (num(o, "status") == 0 && stages(o).isEmpty() && num(o, "endTime") < now) {
                o.addProperty("status", 3);
                o.addProperty("updateTime", num(o, "endTime"));
            }
        out.sort((a, b) -> Long.compare(num(b, "createTime"), num(a, "createTime")));
        return out;
    }

    static List<JsonObject> stages(JsonObject o) {
        return o.has("payInstallments") ? objects(o.getAsJsonArray("payInstallments")) : new ArrayList<JsonObject>();
    }

    static JsonObject order(User u, String orderNo) {
        return required(orders(u), "orderNo", orderNo, "订单");
    }

    static JsonObject product(String id) {
        return required(s().ns("products"), "id", id, "商品");
    }

    /** GenerateOrderBean.DataBean: the order number and where to pay. */
    static JsonObject generated(String orderNo, String payUrl) {
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        JsonObject o = new JsonObject();
        o.add("order", order);
        o.addProperty("payUrl", payUrl);
        return o;
    }

    /** The first unpaid order's next payment (HomeStagSignBean.DataBean), or null. */
    static JsonElement nextDue(User u) {
        for (JsonObject o : orders(u)) {
            if (num(o, "status") != 0) continue;
            JsonObject d = new JsonObject();
            d.addProperty("orderNo", str(o, "orderNo"));
            for (JsonObject st : stages(o))
                if (num(st, "status") == 0) {
                    d.addProperty("id", num(st, "id"));
                    d.addProperty("price", str(st, "price"));
                    d.addProperty("dueDate", str(st, "dueDate"));
                    return d;
                }
            d.addProperty("id", 0);
            d.addProperty("price", str(o, "money"));
            d.addProperty("dueDate", day(num(o, "endTime")));
            return d;
        }
        return JsonNull.INSTANCE;
    }

    static void register() {
        on("api/oneToOne/getProjectType", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : s().ns("projects")) {
                JsonObject o = new JsonObject(), project = new JsonObject();
                project.add("id", p.get("id"));
                project.add("name", p.get("name"));
                JsonArray subjects = new JsonArray();
                Set<String> seen = new HashSet<>();
                for (JsonObject t : s().ns("teachers"))
                    if (num(t, "eduStage") == num(p, "id"))
                        for (JsonObject sub : objects(t.getAsJsonArray("subjects")))
                            if (seen.add(str(sub, "id"))) subjects.add(sub.deepCopy());
                o.add("eduProject", project);
                o.add("subjects", subjects);
                a.add(o);
            }
            return ok(a);
        });
        // Teachers of a stage and subject (0 = any); makeStatus 1 when none of their slots in the window is free.
        on("api/oneToOne/getTeacherList", r -> {
            int stage = r.num("eduStage", 0), subject = r.num("eduSubject", 0);
            long from = from(r), to = to(r);
            User me = r.userOrNull();
            JsonArray a = new JsonArray();
            for (JsonObject t : s().ns("teachers")) {
                if (stage > 0 && num(t, "eduStage") != stage) continue;
                if (subject > 0 && find(objects(t.getAsJsonArray("subjects")), "id", String.valueOf(subject)) == null) continue;
                boolean free = false;
                for (long start : slots(t, from, to)) free |= slotStatus(num(t, "userId"), start, me) == 1;
                JsonObject o = t.deepCopy();
                o.remove("hours");
                o.addProperty("makeStatus", free ? 0 : 1);
                a.add(o);
            }
            return ok(a);
        });
        on("api/oneToOne/getTeacherTime", r -> {
            JsonObject t = teacher(parseLong(need(r, "teacherId", "teacherId")));
            long id = num(t, "userId");
            long from = parseLong(r.get("startTime")), to = to(r);
            User me = r.userOrNull();
            JsonArray a = new JsonArray();
            for (long start : slots(t, from, to)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", (int) (start / HALF_HOUR));
                o.addProperty("startTime", start);
                o.addProperty("endTime", start + HALF_HOUR);
                o.addProperty("status", slotStatus(id, start, me));
                JsonArray ids = new JsonArray();
                ids.add(String.valueOf(slotId(id, start)));
                o.add("courseIds", ids);
                a.add(o);
            }
            return ok(a);
        });
        // Books the slots (all or none); each becomes a 1v1 lesson in the user's schedule.
        on("api/oneToOne/uploadCourse", r -> {
            User u = r.user();
            if (r.json == null || !r.json.has("courseIds") || !r.json.get("courseIds").isJsonArray()
                    || r.json.getAsJsonArray("courseIds").size() == 0) throw new Fail(400, "请先选择时间");
            List<JsonObject> lessons = new ArrayList<>();
            for (JsonElement e : r.json.getAsJsonArray("courseIds")) {
                long id = parseLong(e.getAsString());
                JsonObject t = teacher(id / SLOT_KEY);
                long start = (id % SLOT_KEY) * HALF_HOUR;
                if (slots(t, start, start).isEmpty()) throw new Fail(404, "该时间不可预约");
                if (slotStatus(id / SLOT_KEY, start, u) != 1) throw new Fail(400, "该时间已被预约");
                JsonObject l = new JsonObject();
                l.addProperty("lessonId", String.valueOf(id));
                l.addProperty("teacherId", num(t, "userId"));
                l.addProperty("username", str(t, "username"));
                l.addProperty("icon", str(t.getAsJsonObject("teacherExt"), "icon"));
                l.addProperty("courseUrl", str(s().obj("netschool"), "liveRoomUrl") + id);
                l.addProperty("startTime", start);
                l.addProperty("endTime", start + HALF_HOUR);
                l.addProperty("comment", "");
                lessons.add(l);
            }
            JsonArray all = s().obj("netschool").getAsJsonArray("oneToOne");
            if (!u.info.has("reservations")) u.info.add("reservations", new JsonArray());
            for (JsonObject l : lessons) {
                String id = str(l, "lessonId");
                if (u.cancelled.remove(id)) continue; // booked before and cancelled: the lesson and reservation exist
                if (find(objects(all), "lessonId", id) == null) all.add(l);
                u.info.getAsJsonArray("reservations").add(id);
            }
            return ok(JsonNull.INSTANCE);
        });

        on("api/projectCourse/getNotPayOrderCount", r -> {
            int n = 0;
            for (JsonObject o : orders(r.user())) n += num(o, "status") == 0 ? 1 : 0;
            return ok(n);
        });
        on("api/projectCourse/getOrderList", r -> {
            int status = r.num("status", -1);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : orders(r.user())) {
                if (status != -1 && num(o, "status") != status) continue;
                JsonObject p = product(str(o, "commodityId"));
                JsonObject row = new JsonObject();
                for (String k : new String[]{"commodityName", "commodityDesc", "img", "proName"}) row.addProperty(k, str(p, k));
                row.add("order", o);
                list.add(row);
            }
            return ok(page(list, r.num("page", 1), r.num("pageSize", 10)));
        });
        on("api/projectCourse/getOrderByNumber", r -> {
            JsonObject o = order(r.user(), need(r, "orderNo", "orderNo")).deepCopy();
            o.addProperty("payUrl", payUrl(str(o, "orderNo")));
            return ok(o);
        });
        on("api/projectCourse/getProductInfo", r -> {
            JsonObject p = product(String.valueOf(r.num("productId", 0))).deepCopy();
            p.remove("stages");
            return ok(p);
        });
        // An unpaid order of the same product is handed back instead of a second one.
        on("api/projectCourse/createOrder", r -> {
            User u = r.user();
            JsonObject p = product(String.valueOf(r.num("productId", 0)));
            for (JsonObject o : orders(u))
                if (num(o, "status") == 0 && num(o, "commodityId") == num(p, "id"))
                    return ok(generated(str(o, "orderNo"), payUrl(str(o, "orderNo"))));
            long now = System.currentTimeMillis();
            String no = "NO" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + (s().nextId++);
            JsonObject o = new JsonObject();
            o.addProperty("orderNo", no);
            o.addProperty("commodityId", num(p, "id"));
            o.addProperty("projectType", r.num("projectType", 0));
            o.addProperty("status", 0);
            o.addProperty("createTime", now);
            o.addProperty("updateTime", now);
            o.addProperty("endTime", now + Math.max(1, num(s().obj("netschool"), "orderPayHours")) * 3600000L);
            o.addProperty("payTime", 0);
            o.addProperty("money", str(p, "price"));
            o.addProperty("price", str(p, "price"));
            JsonArray st = new JsonArray();
            for (JsonObject stage : p.has("stages") ? objects(p.getAsJsonArray("stages")) : new ArrayList<JsonObject>()) {
                JsonObject i = new JsonObject();
                i.addProperty("id", s().nextId++);
                i.addProperty("price", str(stage, "price"));
                i.addProperty("dueDate", day(now + num(stage, "days") * DAY));
                i.addProperty("status", 0);
                st.add(i);
            }
            o.add("payInstallments", st);
            u.list("orders");
            u.info.getAsJsonArray("orders").add(o);
            return ok(generated(no, payUrl(no)));
        });
        on("api/projectCourse/cancelOrder", r -> {
            JsonObject o = order(r.user(), need(r, "orderNo", "orderNo"));
            if (num(o, "status") != 0) throw new Fail(400, "订单不是待支付状态");
            for (JsonObject st : stages(o)) if (num(st, "status") == 1) throw new Fail(400, "已付款的订单不能取消");
            o.addProperty("status", 3);
            o.addProperty("cancelReason", r.get("reason") == null ? "" : r.get("reason"));
            o.addProperty("updateTime", System.currentTimeMillis());
            return ok(JsonNull.INSTANCE);
        });
        on("api/projectCourse/payInstallments", r -> {
            JsonObject o = order(r.user(), need(r, "orderNo", "orderNo"));
            if (num(o, "status") != 0) throw new Fail(400, "订单不是待支付状态");
            int product = r.num("productId", 0);
            if (product > 0 && product != num(o, "commodityId")) throw new Fail(400, "商品与订单不符");
            List<String> ids = r.all("ids");
            if (ids.isEmpty()) throw new Fail(400, "请选择要支付的阶段");
            for (String id : ids) {
                JsonObject st = find(stages(o), "id", id);
                if (st == null) throw new Fail(404, "分期不存在");
                if (num(st, "status") != 0) throw new Fail(400, "该阶段已支付");
            }
            return ok(generated(str(o, "orderNo"), payUrl(str(o, "orderNo")) + "?ids=" + String.join(",", ids)));
        });
        // The payment page the app opens: the payment service itself is not rebuilt, so it only shows the bill.
        on("pay/*", r -> {
            String no = r.params.get(0);
            for (User u : s().users.values())
                for (JsonObject o : orders(u)) {
                    if (!str(o, "orderNo").equals(no)) continue;
                    List<String> ids = r.all("ids");
                    double due = 0;
                    for (JsonObject st : stages(o)) if (ids.contains(str(st, "id"))) due += Double.parseDouble(str(st, "price"));
                    String amount = ids.isEmpty() ? str(o, "money") : String.format("%.2f", due);
                    return "<html><head><meta charset=\"utf-8\"><title>支付</title></head><body><h3>订单 " + no + "</h3><p>"
                            + str(product(str(o, "commodityId")), "commodityName") + "</p><p>应付金额：￥" + amount
                            + "</p><p>支付服务未接入，订单保持待支付。</p></body></html>";
                }
            throw new Fail(404, "订单不存在");
        });
    }
}
