// Part of the stand-in for the vendor's ERP backend (ABP framework style), which is not rebuilt:
// field work - visit plans, routes and records, attendance, the work-log records (work reports,
// meetings, activities, banquets, tastings) and mileage reports.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Field {
    static final String[] SLOT_PREFIX = {"", "amBegin", "amEnd", "pmBegin", "pmEnd", "nightBegin", "nightEnd"};
    static final String[] SLOT_NAME = {"", "上午上班", "上午下班", "下午上班", "下午下班", "晚上上班", "晚上下班"};

    private final Db db;
    private final Api api;

    Field(Db db) {
        this.db = db;
        this.api = new Api(db);
    }

    void routes(Map<String, BackendStandIn.Handler> m) {
        m.put("VisitPlan/Add", r -> savePlan(r, true));
        m.put("VisitPlan/Update", r -> savePlan(r, false));
        m.put("VisitPlan/Delete", r -> remove("visitPlans", r.p("id")));
        m.put("VisitPlan/GetPagedList", this::planList);
        m.put("VisitPlan/GetTodayVisitPlan", this::todayPlan);
        m.put("VisitRoute/Save", this::saveRoute);
        m.put("VisitRoute/Delete", r -> remove("visitRoutes", r.p("Id")));
        m.put("VisitRoute/GetAll", this::routeList);
        m.put("VisitRoute/Get", r -> {
            JsonObject route = db.find("visitRoutes", r.p("visitRouteId").isEmpty() ? r.p("id") : r.p("visitRouteId"));
            if (route == null) {
                throw J.fail("线路不存在", "visitRouteId=" + r.p("visitRouteId"));
            }
            return routeView(route);
        });
        m.put("VisitRecords/SignIn", this::signIn);
        m.put("VisitRecords/SignOut", this::signOut);
        m.put("VisitRecords/GetPagedList", this::visitHistory);
        m.put("VisitRecords/Get", this::visitDetail);
        m.put("VisitRecords/SaveCompetingProduct", this::saveCompeting);
        m.put("VisitRecords/GetAllCompetingProducts", this::competingList);
        m.put("VisitRecords/SaveStoreSituation", this::saveSituation);
        m.put("AttendanceRecords/Save", this::punch);
        m.put("AttendanceRecords/Get", this::attendanceDay);
        m.put("AttendanceRecords/GetByDate", this::attendanceSlots);
        m.put("AttendanceRecords/GetAll", this::attendanceHistory);
        m.put("AttendanceSettings/GetAttendanceSettings", r -> {
            // The attendance point is the company's own (its tenant record, which the session hands the app).
            JsonObject s = db.single("attendanceSettings");
            return J.o("id", J.s(s, "id"), "name", J.s(s, "name"), "latitude", J.s(r.tenant, "latitude"),
                    "longitude", J.s(r.tenant, "longitude"), "attendanceTypeName", J.s(s, "attendanceTypeName"));
        });
        m.put("AttendanceSettings/Save", r -> {
            if (J.empty(r.p("longitude")) || J.empty(r.p("latitude"))) {
                return J.msg(false, "请先定位");
            }
            r.tenant.addProperty("longitude", r.p("longitude"));
            r.tenant.addProperty("latitude", r.p("latitude"));
            return J.msg(true, "保存成功");
        });
        for (String[] k : new String[][]{{"WorkReports", "workReports", "workReports", "workReportsTypeId"},
                {"Meeting", "meetings", "meeting", "meetingTypeId"}, {"Activity", "activities", "activity", "activityTypeId"},
                {"Feast", "feasts", "feast", "feastTypeId"}, {"Tasting", "tastings", "tasting", ""}}) {
            String table = k[1];
            m.put(k[0] + "/Save", r -> saveLog(r, table, k[2], k[3]));
            m.put(k[0] + "/GetAll", r -> logList(r, table));
            m.put(k[0] + "/Get", r -> {
                JsonObject o = db.find(table, r.p("id"));
                if (o == null) {
                    throw J.fail("记录不存在", "id=" + r.p("id"));
                }
                return logView(o, r);
            });
        }
        m.put("MileageReport/Add", this::addMileage);
        m.put("MileageReport/GetAll", this::mileageList);
        m.put("MileageReport/Get", this::mileageDetail);
    }

    private JsonElement remove(String table, String id) {
        JsonObject o = db.find(table, id);
        if (o == null) {
            return J.msg(false, "记录不存在或已被删除");
        }
        db.t(table).remove(o);
        return J.msg(true, "删除成功");
    }

    static String weekday(String day) {
        try {
            return LocalDate.parse(J.day(day)).getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.CHINA);
        } catch (RuntimeException e) {
            return "";
        }
    }

    static String duration(String from, String to) {
        LocalDateTime a = J.time(from);
        LocalDateTime b = J.time(to);
        if (a == null || b == null) {
            return "";
        }
        long min = Math.max(0, Duration.between(a, b).toMinutes());
        return min < 60 ? min + "分钟" : min / 60 + "小时" + min % 60 + "分钟";
    }

    // ---- visit plans and routes --------------------------------------------------------------

    private JsonElement savePlan(Req r, boolean add) {
        JsonObject b = r.body;
        if (J.empty(J.s(b, "visitRouteId"))) {
            return J.msg(false, "请选择拜访线路");
        }
        if (J.empty(J.s(b, "planVisitDate"))) {
            return J.msg(false, "请选择拜访时间");
        }
        JsonObject o;
        if (add) {
            o = J.o("creatorUserId", J.lng(r.userId()), "creationTime", J.now());
            db.insert("visitPlans", o);
        } else {
            o = db.find("visitPlans", J.s(b, "id"));
            if (o == null) {
                return J.msg(false, "计划不存在");
            }
        }
        o.addProperty("planName", J.s(b, "planName"));
        o.addProperty("note", J.s(b, "note"));
        o.addProperty("planVisitDate", J.day(J.s(b, "planVisitDate")));
        o.addProperty("visitRouteId", J.s(b, "visitRouteId"));
        o.addProperty("visitorId", J.empty(J.s(b, "visitorId")) ? r.userId() : J.s(b, "visitorId"));
        return J.msg(true, add ? "添加成功" : "修改成功");
    }

    private JsonElement planList(Req r) {
        String begin = r.f("PlanVisitDateBegin");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : db.t("visitPlans")) {
            if (!J.eq(r.userId(), J.s(p, "visitorId")) && !J.eq(r.userId(), J.s(p, "creatorUserId"))) {
                continue;
            }
            if (!J.inRange(J.s(p, "planVisitDate"), begin, "")) {
                continue;
            }
            JsonObject route = db.find("visitRoutes", J.s(p, "visitRouteId"));
            rows.add(J.o("visitPlanId", J.s(p, "id"), "planName", J.s(p, "planName"), "note", J.s(p, "note"),
                    "planVisitDate", J.day(J.s(p, "planVisitDate")) + "T00:00:00", "planVisitDateStr", weekday(J.s(p, "planVisitDate")),
                    "visitRouteId", J.s(p, "visitRouteId"), "visitRouteName", route == null ? "" : J.s(route, "routeName"),
                    "visitorId", J.s(p, "visitorId"), "visitorName", db.userName(J.s(p, "visitorId")),
                    "visitCustomersCount", Integer.toString(route == null ? 0 : J.arr(route, "visitRouteItems").size())));
        }
        rows.sort((x, y) -> J.s(x, "planVisitDate").compareTo(J.s(y, "planVisitDate")));
        return Api.page(rows, r);
    }

    private JsonElement todayPlan(Req r) {
        JsonArray items = new JsonArray();
        int next = 0;
        String today = J.today();
        for (JsonObject p : db.t("visitPlans")) {
            if (!J.eq(r.userId(), J.s(p, "visitorId"))) {
                continue;
            }
            String day = J.day(J.s(p, "planVisitDate"));
            if (day.compareTo(today) > 0) {
                next++;
                continue;
            }
            if (!day.equals(today)) {
                continue;
            }
            JsonObject route = db.find("visitRoutes", J.s(p, "visitRouteId"));
            for (JsonObject it : J.objs(J.arr(route, "visitRouteItems"))) {
                String cid = J.s(it, "customerId");
                JsonObject visit = api.todayVisit(r.userId(), cid);
                String state = visit == null ? "0" : J.empty(J.s(visit, "visitEndTime")) ? "1" : "2";
                String type = J.s(it, "customerTypeKey");
                items.add(J.o("customerId", cid, "visitPlanId", J.s(p, "id"), "visitRouteId", J.s(p, "visitRouteId"),
                        "customerTypeKey", type, "customerType", "Dealer".equals(type) ? "经销商" : "门店",
                        "customerName", db.customerName(cid), "isVisited", state));
            }
        }
        return J.o("todayVisitPlanItems", items, "nextPlanVisitCount", next);
    }

    private JsonElement saveRoute(Req r) {
        JsonObject b = r.body;
        if (J.empty(J.s(b, "routeName"))) {
            return J.msg(false, "请输入线路名称");
        }
        JsonArray items = J.arr(b, "visitRouteItems");
        if (items.size() == 0) {
            return J.msg(false, "请添加客户");
        }
        JsonObject o = db.find("visitRoutes", J.s(b, "id"));
        if (o == null) {
            o = J.o("creatorUserId", J.lng(r.userId()), "creationTime", J.now());
            db.insert("visitRoutes", o);
        }
        for (String k : new String[]{"routeName", "visitingOrderTypeKey", "departmentId", "usingUserIds", "note"}) {
            o.addProperty(k, J.s(b, k));
        }
        o.add("visitRouteItems", items.deepCopy());
        return J.msg(true, "保存成功");
    }

    private JsonElement routeList(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : db.t("visitRoutes")) {
            rows.add(routeView(o));
        }
        return Api.page(rows, r);
    }

    private JsonObject routeView(JsonObject o) {
        JsonArray items = new JsonArray();
        for (JsonObject it : J.objs(J.arr(o, "visitRouteItems"))) {
            JsonObject c = db.find("customers", J.s(it, "customerId"));
            items.add(J.o("customerId", J.s(it, "customerId"), "customerName", c == null ? "" : J.s(c, "name"),
                    "customerTypeKey", J.s(it, "customerTypeKey"), "address", c == null ? "" : J.s(c, "address"),
                    "latitude", c == null ? "" : J.s(c, "latitude"), "longitude", c == null ? "" : J.s(c, "longitude"),
                    "displayOrder", J.s(it, "displayOrder")));
        }
        StringBuilder names = new StringBuilder();
        for (String id : J.s(o, "usingUserIds").split(",")) {
            String n = db.userName(id.trim());
            if (!n.isEmpty()) {
                names.append(names.length() > 0 ? "," : "").append(n);
            }
        }
        return J.o("id", J.s(o, "id"), "routeName", J.s(o, "routeName"), "departmentId", J.s(o, "departmentId"),
                "departmentName", db.departmentName(J.s(o, "departmentId")), "usingUserIds", J.s(o, "usingUserIds"),
                "usingUserNames", names.toString(), "visitingOrderTypeKey", J.s(o, "visitingOrderTypeKey"),
                "visitingOrderTypeName", db.enumLabel("VisitingOrderType", J.s(o, "visitingOrderTypeKey")),
                "note", J.s(o, "note"), "visitRouteItemsCount", Integer.toString(items.size()), "visitRouteItems", items);
    }

    // ---- visit records -----------------------------------------------------------------------

    private String planFor(String userId, String customerId) {
        for (JsonObject p : db.t("visitPlans")) {
            if (J.eq(userId, J.s(p, "visitorId")) && J.today().equals(J.day(J.s(p, "planVisitDate")))) {
                JsonObject route = db.find("visitRoutes", J.s(p, "visitRouteId"));
                for (JsonObject it : J.objs(J.arr(route, "visitRouteItems"))) {
                    if (J.eq(customerId, J.s(it, "customerId"))) {
                        return J.s(p, "id");
                    }
                }
            }
        }
        return "";
    }

    private JsonElement signIn(Req r) {
        JsonObject b = r.body;
        String cid = J.s(b, "customerId");
        if (db.find("customers", cid) == null) {
            return J.msg(false, "客户不存在");
        }
        JsonObject open = api.todayVisit(r.userId(), cid);
        if (open != null && J.empty(J.s(open, "visitEndTime"))) {
            return J.msg(false, "您已在拜访该客户，请先结束拜访");
        }
        String plan = planFor(r.userId(), cid);
        JsonObject v = J.o("visitorId", J.lng(r.userId()), "customerId", cid, "customerTypeKey", J.s(b, "customerTypeKey"),
                "visitPlanId", plan, "visitStartTime", J.now(), "visitStartLongitude", J.s(b, "visitStartLongitude"),
                "visitStartLatitude", J.s(b, "visitStartLatitude"), "visitStartAddress", J.s(b, "visitStartAddress"),
                "visitStartImageId", J.s(b, "visitStartImageId"), "note", J.s(b, "note"), "creationTime", J.now());
        db.insert("visitRecords", v);
        return J.o("code", "1", "message", "签到成功", "data", J.o("id", J.s(v, "id")));
    }

    private JsonElement signOut(Req r) {
        JsonObject b = r.body;
        JsonObject v = db.find("visitRecords", J.s(b, "visitRecordId"));
        if (v == null) {
            v = api.todayVisit(r.userId(), J.s(b, "customerId"));
        }
        if (v == null) {
            return J.msg(false, "请先开始拜访");
        }
        if (!J.empty(J.s(v, "visitEndTime"))) {
            return J.msg(false, "本次拜访已结束");
        }
        v.addProperty("visitEndTime", J.now());
        for (String k : new String[]{"visitEndLongitude", "visitEndLatitude", "visitEndAddress", "visitEndImageId"}) {
            v.addProperty(k, J.s(b, k));
        }
        if (!J.empty(J.s(b, "note"))) {
            v.addProperty("note", J.s(b, "note"));
        }
        LocalDateTime a = J.time(J.s(v, "visitStartTime"));
        long minutes = a == null ? 0 : Duration.between(a, LocalDateTime.now()).toMinutes();
        v.addProperty("visitType", minutes >= 5 ? "Effective" : minutes >= 1 ? "Timeless" : "Useless");
        return J.msg(true, "签退成功");
    }

    static String visitTypeName(String key) {
        switch (key) {
            case "Effective":
                return "有效拜访";
            case "Timeless":
                return "时长不足";
            case "Useless":
                return "无效拜访";
            default:
                return "拜访中";
        }
    }

    private int distance(JsonObject c, String lat, String lng) {
        if (c == null || J.empty(lat) || J.empty(lng) || J.s(c, "latitude").isEmpty()) {
            return 0;
        }
        return (int) Math.round(J.metres(J.num(lat), J.num(lng), J.d(c, "latitude"), J.d(c, "longitude")));
    }

    /** One visit record with the names and image paths the history beans read. */
    JsonObject visitRow(JsonObject v) {
        String cid = J.s(v, "customerId");
        JsonObject c = db.find("customers", cid);
        JsonObject plan = db.find("visitPlans", J.s(v, "visitPlanId"));
        JsonObject route = plan == null ? null : db.find("visitRoutes", J.s(plan, "visitRouteId"));
        String type = J.s(v, "visitType");
        String ctype = J.s(v, "customerTypeKey");
        String day = J.day(J.s(v, "visitStartTime"));
        JsonObject o = J.o("visitRecordId", J.s(v, "id"), "customerId", cid, "customerName", c == null ? "" : J.s(c, "name"),
                "note", J.s(v, "note"), "visitPlanId", J.s(v, "visitPlanId"), "visitPlanName", plan == null ? "" : J.s(plan, "planName"),
                "visitRouteId", route == null ? "" : J.s(route, "id"), "visitRouteName", route == null ? "" : J.s(route, "routeName"),
                "visitDate", day + "T00:00:00", "visitDateStr", weekday(day),
                "visitType", type, "visitTypeName", visitTypeName(type),
                "customerType", ctype, "customerTypeKey", ctype, "customerTypeKeyName", "Dealer".equals(ctype) ? "经销商" : "门店",
                "customerDistricts", c == null ? "" : api.districtPath(J.s(c, "districtsId")),
                "customerImagePath", c == null ? "" : db.fileUrl(J.s(c, "imageId")),
                "customerImage", c == null ? "" : db.fileUrl(J.s(c, "imageId")),
                "visitStartImageId", J.s(v, "visitStartImageId"), "visitStartImageUrl", db.fileUrl(J.s(v, "visitStartImageId")),
                "visitStartLatitude", J.s(v, "visitStartLatitude"), "visitStartLongitude", J.s(v, "visitStartLongitude"),
                "visitStartTime", J.s(v, "visitStartTime"), "visitStartAddress", J.s(v, "visitStartAddress"),
                "visitStartDistance", distance(c, J.s(v, "visitStartLatitude"), J.s(v, "visitStartLongitude")),
                "visitEndImageId", J.s(v, "visitEndImageId"), "visitEndImageUrl", db.fileUrl(J.s(v, "visitEndImageId")),
                "visitEndLatitude", J.s(v, "visitEndLatitude"), "visitEndLongitude", J.s(v, "visitEndLongitude"),
                "visitEndTime", J.s(v, "visitEndTime"), "visitEndAddress", J.s(v, "visitEndAddress"),
                "visitEndDistance", distance(c, J.s(v, "visitEndLatitude"), J.s(v, "visitEndLongitude")),
                "visitDuration", duration(J.s(v, "visitStartTime"), J.s(v, "visitEndTime")),
                "creationTime", J.s(v, "creationTime"), "isEffectiveVisit", "Effective".equals(type),
                "visitUserName", db.userName(J.s(v, "visitorId")), "visitorId", J.s(v, "visitorId"));
        return o;
    }

    private JsonElement visitHistory(Req r) {
        String user = r.f("BusinessUserId").isEmpty() ? r.userId() : r.f("BusinessUserId");
        Map<String, List<JsonObject>> byDay = new LinkedHashMap<>();
        List<JsonObject> all = new ArrayList<>(db.t("visitRecords"));
        all.sort((x, y) -> J.s(y, "visitStartTime").compareTo(J.s(x, "visitStartTime")));
        for (JsonObject v : all) {
            if (!J.eq(user, J.s(v, "visitorId")) || !J.inRange(J.s(v, "visitStartTime"), r.f("BeginDate"), r.f("EndDate"))) {
                continue;
            }
            byDay.computeIfAbsent(J.day(J.s(v, "visitStartTime")), k -> new ArrayList<>()).add(visitRow(v));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byDay.entrySet()) {
            rows.add(J.o("visitDate", e.getKey() + "T00:00:00", "visitDateStr", weekday(e.getKey()),
                    "customersCount", Integer.toString(e.getValue().size()), "visitRecords", J.a(e.getValue())));
        }
        return Api.page(rows, r);
    }

    private JsonElement visitDetail(Req r) {
        String id = r.p("VisitRecordId").isEmpty() ? r.p("id") : r.p("VisitRecordId");
        JsonObject v = db.find("visitRecords", id);
        if (v == null) {
            throw J.fail("拜访记录不存在", "VisitRecordId=" + id);
        }
        JsonObject o = visitRow(v);
        JsonArray images = new JsonArray();
        for (String f : new String[]{J.s(v, "visitStartImageId"), J.s(v, "visitEndImageId")}) {
            JsonObject dto = db.fileDto(f);
            if (dto != null) {
                images.add(dto);
            }
        }
        o.add("images", images);
        JsonArray competing = new JsonArray();
        for (JsonObject c : db.t("competingProducts")) {
            if (J.eq(id, J.s(c, "visitRecordId"))) {
                JsonObject x = competingRow(c);
                x.addProperty("competingProductImages", J.s(c, "imageIds"));
                x.add("images", db.fileDtos(c.get("imageIds")));
                competing.add(x);
            }
        }
        o.add("competingProducts", competing);
        JsonArray situations = new JsonArray();
        for (JsonObject s : db.t("storeSituations")) {
            if (J.eq(id, J.s(s, "visitRecordId"))) {
                situations.add(J.o("id", J.s(s, "id"), "productBrand", J.s(s, "productBrand"), "shelfCount", J.s(s, "shelfCount"),
                        "expiresCount", J.s(s, "expiresCount"), "pileCount", J.s(s, "pileCount"), "note", J.s(s, "note"),
                        "displayType", J.s(s, "displayType"), "kindCount", J.s(s, "kindCount"),
                        "images", db.fileDtos(s.get("imageIds"))));
            }
        }
        o.add("storeSituations", situations);
        return o;
    }

    private JsonObject competingRow(JsonObject c) {
        return J.o("competingProductId", J.s(c, "id"), "productId", J.s(c, "productId"), "companyProductId", J.s(c, "companyProductId"),
                "visitRecordId", J.s(c, "visitRecordId"), "productName", J.s(c, "productName"), "brandName", J.s(c, "brandName"),
                "salePrice", J.s(c, "salePrice"), "note", J.s(c, "note"));
    }

    private JsonElement saveCompeting(Req r) {
        JsonObject b = r.body;
        if (J.empty(J.s(b, "productName"))) {
            return J.msg(false, "请输入竞品名称");
        }
        JsonObject c = db.find("competingProducts", J.s(b, "competingProductId"));
        if (c == null) {
            c = J.o("creatorUserId", J.lng(r.userId()), "creationTime", J.now());
            db.insert("competingProducts", c);
        }
        for (String k : new String[]{"visitRecordId", "productName", "salePrice", "brandName", "note", "imageIds"}) {
            c.addProperty(k, J.s(b, k));
        }
        return J.msg(true, "保存成功");
    }

    private JsonElement competingList(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : db.t("competingProducts")) {
            if (!J.eq(r.p("VisitRecordId"), J.s(c, "visitRecordId"))) {
                continue;
            }
            JsonObject x = competingRow(c);
            JsonArray images = new JsonArray();
            for (String id : J.s(c, "imageIds").split(",")) {
                if (db.files.containsKey(id.trim())) {
                    images.add(J.o("competingProductId", J.s(c, "id"), "imageId", id.trim(), "imagePath", db.fileUrl(id.trim())));
                }
            }
            x.add("competingProductImages", images);
            rows.add(x);
        }
        return Api.page(rows, r);
    }

    private JsonElement saveSituation(Req r) {
        JsonObject b = r.body;
        if (J.empty(J.s(b, "visitRecordId"))) {
            return J.msg(false, "请先开始拜访");
        }
        JsonObject s = b.deepCopy();
        s.remove("id");
        s.addProperty("creatorUserId", J.lng(r.userId()));
        s.addProperty("creationTime", J.now());
        db.insert("storeSituations", s);
        return J.msg(true, "保存成功");
    }

    // ---- attendance --------------------------------------------------------------------------

    private static int slotOf(String schedulingType, String type) {
        long s = J.lng(schedulingType);
        if (s >= 1 && s <= 6) {
            return (int) s;
        }
        return "1".equals(type) ? 2 : 1;
    }

    private JsonElement punch(Req r) {
        JsonObject b = r.body;
        if (J.empty(J.s(b, "longitude")) || J.empty(J.s(b, "latitude"))) {
            return J.msg(false, "定位失败，请重新定位");
        }
        int slot = slotOf(J.s(b, "attendanceSchedulingType"), J.s(b, "type"));
        boolean begin = slot % 2 == 1;
        String today = J.today();
        JsonObject existing = null;
        for (JsonObject a : db.t("attendanceRecords")) {
            if (J.eq(r.userId(), J.s(a, "userId")) && today.equals(J.s(a, "date")) && slot == J.lng(J.s(a, "slot"))) {
                existing = a;
            }
        }
        if (existing != null && begin) {
            return J.msg(false, "今天已经签到过了");
        }
        JsonObject settings = db.single("attendanceSettings");
        String hm = LocalDateTime.now().toLocalTime().toString().substring(0, 5);
        String set = J.s(settings, SLOT_PREFIX[slot] + "Time");
        String result = "Normal";
        if (!set.isEmpty()) {
            if (begin && hm.compareTo(set) > 0) {
                result = "Late";
            } else if (!begin && hm.compareTo(set) < 0) {
                result = "Early";
            }
        }
        double dist = J.metres(J.d(b, "latitude"), J.d(b, "longitude"), J.d(r.tenant, "latitude"), J.d(r.tenant, "longitude"));
        double radius = J.d(settings, "radius") > 0 ? J.d(settings, "radius") : 500;
        JsonObject a = existing != null ? existing : new JsonObject();
        a.addProperty("userId", J.lng(r.userId()));
        a.addProperty("date", today);
        a.addProperty("slot", slot);
        a.addProperty("attendanceTime", J.now());
        a.addProperty("address", J.s(b, "address"));
        a.addProperty("longitude", J.s(b, "longitude"));
        a.addProperty("latitude", J.s(b, "latitude"));
        a.addProperty("imageId", J.s(b, "attendanceImageId"));
        a.addProperty("result", result);
        a.addProperty("distance", Math.round(dist));
        a.addProperty("checkingInPlace", dist <= radius ? J.s(settings, "name") : "不在考勤范围内");
        if (existing == null) {
            db.insert("attendanceRecords", a);
        }
        return J.msg(true, begin ? "签到成功" : "签退成功");
    }

    static String resultName(String key) {
        switch (key) {
            case "Late":
                return "迟到";
            case "Early":
                return "早退";
            default:
                return "正常";
        }
    }

    private List<JsonObject> punches(String userId, String day) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : db.t("attendanceRecords")) {
            if (J.eq(userId, J.s(a, "userId")) && J.day(day).equals(J.s(a, "date"))) {
                l.add(a);
            }
        }
        l.sort((x, y) -> Long.compare(J.lng(J.s(x, "slot")), J.lng(J.s(y, "slot"))));
        return l;
    }

    private void putPunch(JsonObject into, String prefix, String typeNameKey, JsonObject a) {
        int slot = (int) J.lng(J.s(a, "slot"));
        into.addProperty(typeNameKey, SLOT_NAME[slot]);
        into.addProperty(prefix + "ResultTypeName", resultName(J.s(a, "result")));
        into.addProperty(prefix + "AttendanceTime", J.s(a, "attendanceTime"));
        into.addProperty(prefix + "Address", J.s(a, "address"));
        into.addProperty(prefix + "CheckingInPlace", J.s(a, "checkingInPlace"));
        into.addProperty(prefix + "Distance", J.s(a, "distance"));
        into.addProperty(prefix + "ImagePath", db.fileUrl(J.s(a, "imageId")));
    }

    private JsonElement attendanceDay(Req r) {
        String day = J.empty(r.p("AttendanceDate")) ? J.today() : r.p("AttendanceDate");
        List<JsonObject> l = punches(r.userId(), day);
        JsonObject o = new JsonObject();
        JsonObject begin = null;
        JsonObject end = null;
        for (JsonObject a : l) {
            if (J.lng(J.s(a, "slot")) % 2 == 1) {
                begin = begin == null ? a : begin;
            } else {
                end = a;
            }
        }
        if (begin != null) {
            putPunch(o, "begin", "beginSchedulingTypeName", begin);
        }
        if (end != null) {
            putPunch(o, "end", "endSchedulingTypeName", end);
        }
        o.addProperty("isSignIn", begin != null);
        o.addProperty("isSignOut", end != null);
        return o;
    }

    private JsonElement attendanceSlots(Req r) {
        String day = J.empty(r.p("AttendanceDate")) ? J.today() : r.p("AttendanceDate");
        JsonObject records = new JsonObject();
        boolean in = false;
        boolean out = false;
        for (JsonObject a : punches(r.userId(), day)) {
            int slot = (int) J.lng(J.s(a, "slot"));
            String p = SLOT_PREFIX[slot];
            putPunch(records, p, p + "AttendanceSchedulingTypeName", a);
            if (slot % 2 == 1) {
                if (!in) {
                    putPunch(records, "begin", "beginSchedulingTypeName", a);
                }
                in = true;
            } else {
                putPunch(records, "end", "endSchedulingTypeName", a);
                out = true;
            }
        }
        records.addProperty("isSignIn", Boolean.toString(in));
        records.addProperty("isSignOut", Boolean.toString(out));
        JsonObject s = db.single("attendanceSettings");
        JsonObject times = new JsonObject();
        for (int i = 1; i <= 6; i++) {
            times.addProperty(SLOT_PREFIX[i] + "Time", J.s(s, SLOT_PREFIX[i] + "Time"));
        }
        return J.o("attendanceRecords", records, "attendanceSettingTime", times);
    }

    private JsonElement attendanceHistory(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : db.t("attendanceRecords")) {
            if (J.eq(r.userId(), J.s(a, "userId")) && J.inRange(J.s(a, "date"), r.f("BeginDate"), r.f("EndDate"))) {
                rows.add(J.o("id", J.s(a, "id"), "address", J.s(a, "address"), "attendanceImagePath", db.fileUrl(J.s(a, "imageId")),
                        "attendanceResultTypeName", resultName(J.s(a, "result")),
                        "attendanceSchedulingTypeName", SLOT_NAME[(int) J.lng(J.s(a, "slot"))],
                        "attendanceTime", J.s(a, "attendanceTime"), "checkingInPlace", J.s(a, "checkingInPlace")));
            }
        }
        rows.sort((x, y) -> J.s(y, "attendanceTime").compareTo(J.s(x, "attendanceTime")));
        return Api.page(rows, r);
    }

    // ---- work-log records --------------------------------------------------------------------

    private JsonElement saveLog(Req r, String table, String wrapper, String typeKey) {
        JsonObject head = J.obj(r.body, wrapper);
        if (head == null) {
            return J.msg(false, "数据不完整");
        }
        if (!typeKey.isEmpty() && J.empty(J.s(head, typeKey))) {
            return J.msg(false, "请选择类型");
        }
        JsonObject o = db.find(table, J.s(head, "id"));
        JsonObject row = head.deepCopy();
        row.remove("id");
        if (!typeKey.isEmpty()) {
            row.addProperty("typeId", J.s(head, typeKey));
        }
        if (J.empty(J.s(row, "billStatusKey"))) {
            row.addProperty("billStatusKey", "Submited");
        }
        if (r.body.has("products")) {
            row.add("products", J.arr(r.body, "products").deepCopy());
        }
        if (r.body.has("customers")) {
            row.add("customers", J.arr(r.body, "customers").deepCopy());
        }
        if (o == null) {
            row.addProperty("creatorUserId", J.lng(r.userId()));
            row.addProperty("creationTime", J.now());
            row.addProperty("rowVer", "1");
            db.insert(table, row);
            o = row;
        } else {
            if (!"Saved".equals(J.s(o, "billStatusKey"))) {
                return J.msg(false, "已提交的记录不能修改");
            }
            for (Map.Entry<String, JsonElement> e : row.entrySet()) {
                o.add(e.getKey(), e.getValue());
            }
            o.addProperty("rowVer", Long.toString(J.lng(J.s(o, "rowVer")) + 1));
        }
        return J.o("code", "1", "message", "Saved".equals(J.s(o, "billStatusKey")) ? "保存成功" : "提交成功",
                "data", J.o("id", J.s(o, "id")));
    }

    private JsonElement logList(Req r, String table) {
        String kw = r.f("Keywords");
        // the list screens send "0" while no department is picked, and user "0" for the employee picker's 全部
        String dept = "0".equals(r.f("DepartmentId")) ? "" : r.f("DepartmentId");
        String user = "0".equals(r.f("UserId")) ? "" : r.f("UserId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : db.t(table)) {
            JsonObject creator = db.find("users", J.s(o, "creatorUserId"));
            if (!user.isEmpty() && !user.equals(J.s(o, "creatorUserId"))) {
                continue;
            }
            if (!dept.isEmpty() && (creator == null || !dept.equals(J.s(creator, "departmentId")))) {
                continue;
            }
            if (!J.inRange(J.s(o, "creationTime"), r.f("BeginDate"), r.f("EndDate"))) {
                continue;
            }
            JsonObject v = logView(o, r);
            if (!kw.isEmpty() && !(J.s(v, "topic") + J.s(v, "place") + J.s(v, "address") + J.s(v, "dealerName")
                    + J.s(v, "storeName") + J.s(v, "creatorUserName") + J.s(v, "note")).contains(kw)) {
                continue;
            }
            rows.add(v);
        }
        rows.sort((x, y) -> J.s(y, "creationTime").compareTo(J.s(x, "creationTime")));
        return Api.page(rows, r);
    }

    private JsonObject logView(JsonObject o, Req r) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"topic", "summary", "note", "completed", "unCompleted", "needCoordinate", "address",
                "longitude", "latitude", "place", "linkMan", "phone", "attendee", "attendeeCount", "leader", "introducer",
                "introducerPhone", "creationTime", "rowVer", "dealerId", "storeId", "warehouseId", "billStatusKey"}) {
            v.addProperty(k, J.s(o, k));
        }
        v.addProperty("id", J.s(o, "id"));
        v.addProperty("introducerFeeAmount", J.empty(J.s(o, "introducerFeeAmount")) ? "" : J.money(J.d(o, "introducerFeeAmount")));
        // The list screens open a record for editing when it has a status name (a draft) and
        // for reading when the name is empty (submitted).
        v.addProperty("billStatusName", "Saved".equals(J.s(o, "billStatusKey")) ? "草稿" : "");
        v.addProperty("creatorUserName", db.userName(J.s(o, "creatorUserId")));
        v.addProperty("dealerName", db.partyName(J.s(o, "dealerId"), r.tenant));
        v.addProperty("storeName", db.customerName(J.s(o, "storeId")));
        v.addProperty("warehouseName", db.warehouseName(J.s(o, "warehouseId")));
        String typeId = J.s(o, "typeId");
        String typeName = db.dictValue(typeId);
        for (String k : new String[]{"workReportType", "meetingType", "activityType", "feastType"}) {
            v.addProperty(k + "Id", typeId);
            v.addProperty(k + "Name", typeName);
        }
        v.add("images", db.fileDtos(o.get("images")));
        JsonArray products = new JsonArray();
        for (JsonObject it : J.objs(J.arr(o, "products"))) {
            JsonObject p = db.find("products", J.s(it, "productId"));
            JsonObject u = p == null ? null : Db.unitOf(p, J.s(it, "productUnitId"));
            boolean fee = J.b(it, "isIntroducerFee");
            String saleType = J.empty(J.s(it, "productSaleTypeKey")) ? "Normal" : J.s(it, "productSaleTypeKey");
            products.add(J.o("productId", J.s(it, "productId"), "productName", p == null ? "" : J.s(p, "name"),
                    "productUnitId", J.s(it, "productUnitId"), "productUnitName", u == null ? "" : J.s(u, "name"),
                    "productSaleTypeKey", saleType, "price", J.d(it, "price"), "qty", J.lng(J.s(it, "qty")),
                    "note", J.s(it, "note"), "isIntroducerFee", fee, "introducerFee", fee));
        }
        v.add("products", products);
        JsonArray customers = new JsonArray();
        for (JsonObject c : J.objs(J.arr(o, "customers"))) {
            customers.add(J.o("name", J.s(c, "name"), "phone", J.s(c, "phone"), "note", J.s(c, "note")));
        }
        v.add("customers", customers);
        return v;
    }

    // ---- mileage -----------------------------------------------------------------------------

    private JsonObject lastMileage(String vehicleId, String userId) {
        JsonObject last = null;
        for (JsonObject m : db.t("mileageReports")) {
            boolean same = !J.empty(vehicleId) ? J.eq(vehicleId, J.s(m, "vehicleId")) : J.eq(userId, J.s(m, "creatorUserId"));
            if (same && (last == null || J.s(m, "creationTime").compareTo(J.s(last, "creationTime")) >= 0)) {
                last = m;
            }
        }
        return last;
    }

    private JsonElement addMileage(Req r) {
        JsonObject b = r.body;
        if (J.empty(J.s(b, "mileage"))) {
            return J.msg(false, "请输入里程数");
        }
        String vehicle = J.empty(J.s(b, "vehicleId")) || "0".equals(J.s(b, "vehicleId")) ? J.s(r.user, "managedVehicleId") : J.s(b, "vehicleId");
        JsonObject last = lastMileage(vehicle, r.userId());
        double mileage = J.d(b, "mileage");
        if (last != null && mileage < J.d(last, "mileage")) {
            return J.msg(false, "里程数不能小于上次上报的里程（" + J.n(J.d(last, "mileage")) + "）");
        }
        JsonObject m = b.deepCopy();
        m.remove("id");
        m.addProperty("vehicleId", vehicle);
        m.addProperty("differMileageFromLatest", J.n(last == null ? 0 : mileage - J.d(last, "mileage")));
        m.addProperty("creatorUserId", J.lng(r.userId()));
        m.addProperty("creationTime", J.now());
        db.insert("mileageReports", m);
        return J.msg(true, "上报成功");
    }

    JsonObject mileageRow(JsonObject m) {
        JsonObject vehicle = db.find("vehicles", J.s(m, "vehicleId"));
        JsonObject c = db.find("customers", J.s(m, "customerId"));
        String ctype = J.s(m, "customerTypeKey");
        return J.o("id", J.s(m, "id"), "address", J.s(m, "address"), "creationTime", J.s(m, "creationTime"),
                "creatorUserId", J.s(m, "creatorUserId"), "creatorUserName", db.userName(J.s(m, "creatorUserId")),
                "mileage", J.n(J.d(m, "mileage")), "differMileageFromLatest", J.s(m, "differMileageFromLatest"),
                "latitude", J.s(m, "latitude"), "longitude", J.s(m, "longitude"),
                "vehicleId", J.s(m, "vehicleId"), "vehicleName", vehicle == null ? "" : J.s(vehicle, "name"),
                "licencePlateNo", vehicle == null ? "" : J.s(vehicle, "licencePlateNo"),
                "mileageImagePath", db.fileUrl(J.s(m, "mileageImgId")), "signInImagePath", db.fileUrl(J.s(m, "signInImgId")),
                "customerName", c == null ? "" : J.s(c, "name"),
                "customerTypeName", c == null ? "" : "Dealer".equals(ctype) ? "经销商" : "门店",
                "discanceFromCustomer", c == null ? "" : Integer.toString(distance(c, J.s(m, "latitude"), J.s(m, "longitude"))),
                "note", J.s(m, "note"));
    }

    private JsonElement mileageList(Req r) {
        String user = r.f("UserId").isEmpty() ? r.userId() : r.f("UserId");
        String kw = r.f("Keywords");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : db.t("mileageReports")) {
            if (!J.eq(user, J.s(m, "creatorUserId")) || !J.inRange(J.s(m, "creationTime"), r.f("BeginDate"), r.f("EndDate"))) {
                continue;
            }
            JsonObject row = mileageRow(m);
            if (!kw.isEmpty() && !(J.s(row, "address") + J.s(row, "vehicleName") + J.s(row, "licencePlateNo") + J.s(row, "note")).contains(kw)) {
                continue;
            }
            rows.add(row);
        }
        rows.sort((x, y) -> J.s(y, "creationTime").compareTo(J.s(x, "creationTime")));
        return Api.page(rows, r);
    }

    private JsonElement mileageDetail(Req r) {
        JsonObject m = db.find("mileageReports", r.p("id"));
        if (m == null) {
            throw J.fail("记录不存在", "id=" + r.p("id"));
        }
        JsonObject o = mileageRow(m);
        JsonArray images = new JsonArray();
        for (String f : new String[]{J.s(m, "signInImgId"), J.s(m, "mileageImgId")}) {
            JsonObject dto = db.fileDto(f);
            if (dto != null) {
                images.add(dto);
            }
        }
        o.add("images", images);
        return o;
    }
}
