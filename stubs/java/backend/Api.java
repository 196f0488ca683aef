// Part of the stand-in for the vendor's ERP backend (ABP framework style), which is not rebuilt:
// log-in and session, account, users, the Common/SysDict look-ups, products and stock, push
// messages, customers (Store/*) and file upload.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Answers the app's HTTP API paths from the in-memory tables of Db: routes maps each path name to
 * a handler that takes a Req and returns JSON, so routes must run before any request can be
 * served. Log-in finds the tenant by name and the user by tenant and case-insensitive user name,
 * then issues a random token that it records in db.tokens; handlers such as session and updatePwd
 * then read the user and tenant carried by the Req. Most list handlers filter a table by the
 * request's fields, ignoring a filter whose value is empty, and cut the result with page, which
 * applies the request's skip and max counts. New or updated customers, read marks on push
 * messages, uploaded files and sign-on tickets change the Db rows in place, so later requests see
 * them.
 */
final class Api {
    private final Db db;

    Api(Db db) {
        this.db = db;
    }

    void routes(Map<String, BackendStandIn.Handler> m) {
        m.put("TokenAuth/Login", this::login);
        m.put("TokenAuth/Authenticate", this::authenticate);
        m.put("Account/IsTenantAvailable", this::isTenantAvailable);
        m.put("Account/CheckUpgrade", this::checkUpgrade);
        m.put("Account/SsoLogin", this::ssoLogin);
        m.put("Session/GetCurrentLoginInformations", this::session);
        m.put("User/GetPagedUsers", this::pagedUsers);
        m.put("User/UpdatePwd", this::updatePwd);
        m.put("Common/GetCompanyDepartments", this::departments);
        m.put("Common/GetCustomerBindDepartments", this::departments);
        m.put("Common/GetUserAuthorizedDepartments", this::departmentTree);
        m.put("Common/GetAllBrands", r -> idNames("brands"));
        m.put("Common/GetProductCategories", r -> idNames("productCategories"));
        m.put("Common/GetCompanyAllWarehouses", this::warehouses);
        m.put("Common/GetCompanyDicts", this::dicts);
        m.put("Common/GetStoreTypeCascaders", r -> copyTree(db.t("storeTypes"), 99));
        m.put("Common/GetCompanyUsedStoreTypeCascaders", r -> copyTree(db.t("storeTypes"), 99));
        m.put("Common/GetDistrictsCascaderItems", r -> copyTree(db.t("districts"), 3));
        m.put("Common/GetDistrictsByCode", this::districtsByCode);
        m.put("Common/GetSettlementAccounts", this::accounts);
        m.put("Common/GetCustomersByTypePagedList", this::customers);
        m.put("SysDict/GetEnumItems", r -> J.arr(db.single("enums"), r.p("enumTypeKey")));
        m.put("Products/GetPagedList", this::products);
        m.put("WarehouseProductMap/GetPagedList", this::warehouseProducts);
        m.put("Push/GetAll", this::pushList);
        m.put("Push/Get", this::pushGet);
        m.put("Push/Receive", this::pushReceive);
        m.put("Store/Add", r -> saveStore(r, "Store", true));
        m.put("Store/Update", r -> saveStore(r, "Store", false));
        m.put("Store/UpdateDealer", r -> saveStore(r, "Dealer", false));
        m.put("Store/GetStoresDetails", this::storeDetails);
        m.put("Resource/Upload", this::upload);
    }

    // ---- log-in ------------------------------------------------------------------------------

    private JsonObject tenantByName(String name) {
        for (JsonObject t : db.t("tenants")) {
            if (J.s(t, "tenancyName").equalsIgnoreCase(name == null ? "" : name.trim())) {
                return t;
            }
        }
        return null;
    }

    private JsonObject checkUser(String tenantId, String userName, String password) {
        for (JsonObject u : db.t("users")) {
            if (J.eq(tenantId, J.s(u, "tenantId")) && J.s(u, "userName").equalsIgnoreCase(userName.trim())) {
                if (J.s(u, "password").equals(password)) {
                    return u;
                }
                break;
            }
        }
        throw J.fail("登录失败!", "用户名或密码错误");
    }

    private String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        db.tokens.put(token, J.s(user, "id"));
        return token;
    }

    private JsonElement login(Req r) {
        JsonObject tenant = tenantByName(r.p("tenancyName"));
        if (tenant == null || !J.b(tenant, "isActive")) {
            throw J.fail("登录失败!", "公司名称不存在或已停用");
        }
        JsonObject user = checkUser(J.s(tenant, "id"), r.p("userName"), r.p("password"));
        String token = issueToken(user);
        return J.o("accessToken", token, "encryptedAccessToken", token, "expireInSeconds", 86400,
                "userId", J.lng(J.s(user, "id")), "tenantId", J.s(tenant, "id"), "isSuccess", "true", "errorMessage", "");
    }

    private JsonElement authenticate(Req r) {
        JsonObject tenant = db.find("tenants", r.headers.get("Abp.TenantId"));
        if (tenant == null) {
            throw J.fail("登录失败!", "公司不存在");
        }
        String name = r.p("userName").isEmpty() ? r.p("userNameOrEmailAddress") : r.p("userName");
        JsonObject user = checkUser(J.s(tenant, "id"), name, r.p("password"));
        String token = issueToken(user);
        return J.o("accessToken", token, "encryptedAccessToken", token, "expireInSeconds", 86400,
                "userId", J.lng(J.s(user, "id")));
    }

    /** The web reports' sign-on: the caller holds a token this stand-in gave (checked before) and sends its MD5 ticket. */
    private JsonElement ssoLogin(Req r) {
        String ticket = r.p("token");
        if (!ticket.matches("[0-9a-fA-F]{32}")) {
            return J.msg(false, "单点登录失败");
        }
        db.t("ssoTickets").add(J.o("token", ticket.toLowerCase(), "userId", r.userId(), "creationTime", J.now()));
        return J.msg(true, "");
    }

    private JsonElement isTenantAvailable(Req r) {
        JsonObject tenant = tenantByName(r.p("tenancyName"));
        if (tenant == null) {
            return J.o("state", "3", "tenantId", null);
        }
        return J.o("state", J.b(tenant, "isActive") ? "1" : "2", "tenantId", J.s(tenant, "id"));
    }

    private JsonElement checkUpgrade(Req r) {
        JsonObject v = db.single("version");
        String latest = J.s(v, "latestVersion");
        int code = 0;
        if (!J.empty(latest) && compareVersions(r.p("version"), latest) < 0) {
            String forceBelow = J.s(v, "forceBelow");
            code = !J.empty(forceBelow) && compareVersions(r.p("version"), forceBelow) < 0 ? 1 : 2;
        }
        boolean show = !v.has("showUpgradeInfo") || J.b(v, "showUpgradeInfo");
        // A path names a file this server serves (the release APK under /files/), answered as a full URL.
        String url = J.s(v, "upgradeUrl").startsWith("/") ? db.baseUrl + J.s(v, "upgradeUrl") : J.s(v, "upgradeUrl");
        JsonObject info = J.o("code", code, "latestVersion", latest, "upgradeInfo", J.s(v, "upgradeInfo"),
                "upgradeUrl", url, "showUpgradeInfo", show, "isShowUpgradeInfo", show);
        return J.o("code", "1", "message", "", "data", info);
    }

    private static int compareVersions(String a, String b) {
        String[] x = (a == null ? "" : a).split("\\.");
        String[] y = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? J.lng(x[i]) : 0;
            long q = i < y.length ? J.lng(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    /** The permission codes a user holds: "*" means every code of permissions.json. */
    List<String> permissions(JsonObject user) {
        List<String> codes = new ArrayList<>();
        JsonElement p = user.get("permissions");
        if (p != null && p.isJsonPrimitive() && "*".equals(p.getAsString())) {
            for (JsonObject o : db.t("permissions")) {
                codes.add(J.s(o, "permissionCode"));
            }
        } else if (p != null && p.isJsonArray()) {
            for (JsonElement e : p.getAsJsonArray()) {
                codes.add(e.getAsString());
            }
        }
        return codes;
    }

    private JsonElement session(Req r) {
        JsonObject u = r.user;
        String whId = J.s(u, "managedWarehouseId");
        String vehicleId = J.s(u, "managedVehicleId");
        boolean hasWh = db.find("warehouses", whId) != null;
        JsonObject needPhoto = J.obj(u, "needPhoto");
        JsonObject user = J.o("id", J.s(u, "id"), "name", J.s(u, "name"), "userName", J.s(u, "userName"),
                "phoneNumber", J.s(u, "phoneNumber"), "departmentId", J.s(u, "departmentId"),
                "departmentName", db.departmentName(J.s(u, "departmentId")), "rolesName", J.s(u, "rolesName"),
                "managedWarehouseId", hasWh ? whId : "", "managedWarehouseName", hasWh ? db.warehouseName(whId) : "",
                "managedVehicleId", db.find("vehicles", vehicleId) != null ? vehicleId : "",
                "needPhoto", needPhoto == null ? new JsonObject() : needPhoto.deepCopy());
        JsonObject t = r.tenant;
        boolean dispatch = J.b(t, "saleOrderIsNeedDispatch");
        JsonObject tenant = J.o("id", J.s(t, "id"), "tenancyName", J.s(t, "tenancyName"), "name", J.s(t, "name"),
                "tenantType", J.lng(J.s(t, "tenantType")), "latitude", J.s(t, "latitude"), "longitude", J.s(t, "longitude"),
                "appHomeImagePath", J.s(t, "appHomeImagePath"), "saleOrderIsNeedDispatch", dispatch,
                "isSaleOrderIsNeedDispatch", dispatch);
        JsonArray perms = new JsonArray();
        for (String c : permissions(u)) {
            perms.add(J.o("permissionCode", c));
        }
        return J.o("user", user, "tenant", tenant, "permissions", perms);
    }

    // ---- users -------------------------------------------------------------------------------

    List<JsonObject> tenantRows(String table, Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : db.t(table)) {
            if (!o.has("tenantId") || J.eq(r.tenantId(), J.s(o, "tenantId"))) {
                l.add(o);
            }
        }
        return l;
    }

    private JsonElement pagedUsers(Req r) {
        String kw = r.f("Keywords");
        String dept = r.f("DepartmentId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : tenantRows("users", r)) {
            if (!kw.isEmpty() && !(J.s(u, "name").contains(kw) || J.s(u, "userName").contains(kw) || J.s(u, "phoneNumber").contains(kw))) {
                continue;
            }
            if (!dept.isEmpty() && !"0".equals(dept) && !J.eq(dept, J.s(u, "departmentId"))) {
                continue;
            }
            rows.add(J.o("id", J.s(u, "id"), "name", J.s(u, "name"), "userName", J.s(u, "userName"),
                    "departmentId", J.s(u, "departmentId"), "departmentName", db.departmentName(J.s(u, "departmentId")),
                    "phoneNumber", J.s(u, "phoneNumber"), "roleNames", J.s(u, "rolesName")));
        }
        return page(rows, r);
    }

    private JsonElement updatePwd(Req r) {
        String oldPwd = r.p("oldPwd");
        String newPwd = r.p("newPwd");
        if (!J.s(r.user, "password").equals(oldPwd)) {
            return J.msg(false, "原密码错误");
        }
        if (J.empty(newPwd)) {
            return J.msg(false, "新密码不能为空");
        }
        r.user.addProperty("password", newPwd);
        return J.msg(true, "修改成功");
    }

    static JsonObject page(List<JsonObject> rows, Req r) {
        int skip = Math.min(r.skip(), rows.size());
        int end = Math.min(rows.size(), skip + r.max());
        return J.o("totalCount", rows.size(), "items", J.a(rows.subList(skip, end)));
    }

    // ---- Common look-ups ---------------------------------------------------------------------

    private JsonElement departments(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject d : tenantRows("departments", r)) {
            int count = 0;
            for (JsonObject u : db.t("users")) {
                if (J.eq(J.s(d, "id"), J.s(u, "departmentId"))) {
                    count++;
                }
            }
            a.add(J.o("id", J.s(d, "id"), "name", J.s(d, "name"), "employeeCount", Integer.toString(count)));
        }
        return a;
    }

    private JsonElement departmentTree(Req r) {
        return deptChildren(tenantRows("departments", r), "0");
    }

    private JsonArray deptChildren(List<JsonObject> all, String parent) {
        JsonArray a = new JsonArray();
        for (JsonObject d : all) {
            String p = J.s(d, "parentId");
            if (parent.equals(J.empty(p) ? "0" : p)) {
                JsonArray kids = deptChildren(all, J.s(d, "id"));
                a.add(J.o("id", J.lng(J.s(d, "id")), "name", J.s(d, "name"), "childDepartments", kids));
            }
        }
        return a;
    }

    private JsonElement idNames(String table) {
        JsonArray a = new JsonArray();
        for (JsonObject o : db.t(table)) {
            a.add(J.o("id", J.s(o, "id"), "name", J.s(o, "name")));
        }
        return a;
    }

    private JsonElement warehouses(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject w : tenantRows("warehouses", r)) {
            a.add(J.o("id", J.s(w, "id"), "name", J.s(w, "name"), "licencePlateNo", J.s(w, "licencePlateNo"),
                    "inventoryKeeperId", J.s(w, "inventoryKeeperId"),
                    "inventoryKeeperName", db.userName(J.s(w, "inventoryKeeperId"))));
        }
        return a;
    }

    private JsonElement dicts(Req r) {
        String group = r.p("dictGroupKey");
        JsonArray a = new JsonArray();
        for (JsonObject d : db.t("dicts")) {
            if (group.isEmpty() || group.equals(J.s(d, "dictGroupKey"))) {
                a.add(J.o("id", J.s(d, "id"), "dictValue", J.s(d, "dictValue"), "dictGroupKey", J.s(d, "dictGroupKey")));
            }
        }
        return a;
    }

    /** A copy of a cascader tree ({label, value, children}) cut below the given depth. */
    static JsonArray copyTree(List<JsonObject> level, int depth) {
        JsonArray a = new JsonArray();
        for (JsonObject o : level) {
            JsonObject c = J.o("label", J.s(o, "label"), "value", J.s(o, "value"));
            List<JsonObject> kids = J.objs(J.arr(o, "children"));
            if (depth > 1 && !kids.isEmpty()) {
                c.add("children", copyTree(kids, depth - 1));
            }
            a.add(c);
        }
        return a;
    }

    /** With a Code or Name: the districts below that district (its towns); without: the whole tree. */
    private JsonElement districtsByCode(Req r) {
        boolean towns = !"false".equalsIgnoreCase(r.p("isShowTown"));
        String code = r.f("Code");
        String name = r.f("Name");
        if (code.isEmpty() && name.isEmpty()) {
            return copyTree(db.t("districts"), towns ? 4 : 3);
        }
        JsonObject hit = code.isEmpty() ? null : db.node("districts", code, null);
        if (hit == null && !name.isEmpty()) {
            hit = byLabel(db.t("districts"), name);
        }
        return hit == null ? new JsonArray() : copyTree(J.objs(J.arr(hit, "children")), 99);
    }

    private static JsonObject byLabel(List<JsonObject> level, String label) {
        for (JsonObject o : level) {
            if (label.equals(J.s(o, "label"))) {
                return o;
            }
            JsonObject hit = byLabel(J.objs(J.arr(o, "children")), label);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    private JsonElement accounts(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject o : db.t("settlementAccounts")) {
            a.add(J.o("id", J.s(o, "id"), "name", J.s(o, "name"), "accountOwner", J.s(o, "accountOwner"),
                    "qrCodeImagePath", J.s(o, "qrCodeImagePath"), "settleMethodKey", J.s(o, "settleMethodKey"),
                    "settleMethodName", J.s(o, "settleMethodName")));
        }
        return a;
    }

    // ---- customers ---------------------------------------------------------------------------

    /** Whether the user has an unfinished or finished visit to the customer today. */
    private boolean visitedToday(String userId, String customerId) {
        for (JsonObject v : db.t("visitRecords")) {
            if (J.eq(userId, J.s(v, "visitorId")) && J.eq(customerId, J.s(v, "customerId"))
                    && J.today().equals(J.day(J.s(v, "visitStartTime")))) {
                return true;
            }
        }
        return false;
    }

    private JsonElement customers(Req r) {
        String type = r.f("CustomerTypeKey");
        String kw = r.f("Keywords");
        String region = r.f("Region");
        String district = r.f("DistrictsId");
        String grade = r.f("StoreGradeKey");
        String dept = "0".equals(r.f("DepartmentId")) ? "" : r.f("DepartmentId");
        String storeType = r.f("StoreTypeId");
        boolean nearBy = "true".equalsIgnoreCase(r.p("IsOnlyNearBy"));
        boolean hasPos = !r.f("Latitude").isEmpty() && !r.f("Longitude").isEmpty();
        double lat = J.num(r.p("Latitude"));
        double lng = J.num(r.p("Longitude"));
        double limit = J.num(r.p("Distance"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : db.t("customers")) {
            if (!type.isEmpty() && !type.equals(J.s(c, "customerTypeKey"))) {
                continue;
            }
            if (!kw.isEmpty() && !(J.s(c, "name").contains(kw) || J.s(c, "customerCode").contains(kw)
                    || J.s(c, "address").contains(kw) || J.s(c, "linkMan").contains(kw) || J.s(c, "phone").contains(kw))) {
                continue;
            }
            if ("Mine".equals(region) && !J.eq(r.userId(), J.s(c, "leaderId"))) {
                continue;
            }
            if (!district.isEmpty() && !db.under("districts", J.s(c, "districtsId"), district)) {
                continue;
            }
            if (!grade.isEmpty() && !grade.equals(J.s(c, "storeGradeKey"))) {
                continue;
            }
            if (!dept.isEmpty() && !dept.equals(J.s(c, "departmentId"))) {
                continue;
            }
            if (!storeType.isEmpty() && !db.under("storeTypes", J.s(c, "storeTypeId"), storeType)) {
                continue;
            }
            double dist = -1;
            if (hasPos && !J.s(c, "latitude").isEmpty()) {
                dist = J.metres(lat, lng, J.d(c, "latitude"), J.d(c, "longitude"));
            }
            if (nearBy && hasPos && limit > 0 && (dist < 0 || dist > limit)) {
                continue;
            }
            JsonObject row = J.o("id", J.s(c, "id"), "name", J.s(c, "name"), "customerCode", J.s(c, "customerCode"),
                    "customerTypeKey", J.s(c, "customerTypeKey"), "address", J.s(c, "address"),
                    "latitude", J.s(c, "latitude"), "longitude", J.s(c, "longitude"),
                    "distance", dist < 0 ? 0 : Math.round(dist), "imagePath", db.fileUrl(J.s(c, "imageId")),
                    "linkMan", J.s(c, "linkMan"), "phone", J.s(c, "phone"), "displayOrder", 0);
            boolean visited = visitedToday(r.userId(), J.s(c, "id"));
            row.addProperty("visitStatus", visited);
            row.addProperty("isVisitStatus", visited);
            rows.add(row);
        }
        if (nearBy && hasPos) {
            rows.sort(Comparator.comparingDouble(o -> J.d(o, "distance")));
        }
        return page(rows, r);
    }

    private JsonElement saveStore(Req r, String type, boolean add) {
        JsonObject b = r.body;
        String name = J.s(b, "name").trim();
        if (name.isEmpty()) {
            return J.o("code", "0", "message", "名称不能为空", "data", null);
        }
        JsonObject c;
        if (add) {
            for (JsonObject o : db.t("customers")) {
                if (name.equals(J.s(o, "name")) && type.equals(J.s(o, "customerTypeKey"))) {
                    return J.o("code", "0", "message", "门店名称已存在", "data", null);
                }
            }
            c = new JsonObject();
            c.addProperty("customerTypeKey", type);
            c.addProperty("creationTime", J.now());
            c.addProperty("creatorUserId", J.lng(r.userId()));
            c.addProperty("leaderId", J.lng(r.userId()));
            c.addProperty("departmentId", J.lng(J.s(r.user, "departmentId")));
            c.addProperty("rowVer", "0");
            db.insert("customers", c);
            c.addProperty("customerCode", ("Store".equals(type) ? "MD" : "JXS") + String.format("%04d", J.lng(J.s(c, "id"))));
        } else {
            c = db.find("customers", J.s(b, "id"));
            if (c == null) {
                return J.o("code", "0", "message", "客户不存在", "data", null);
            }
        }
        for (String k : new String[]{"name", "storeTypeId", "storeGradeKey", "districtsId", "linkMan", "phone",
                "telephone", "longitude", "latitude", "address", "imageId", "note"}) {
            if (b.has(k)) {
                c.addProperty(k, J.s(b, k));
            }
        }
        if (b.has("isEffective")) {
            c.addProperty("isEffective", J.b(b, "isEffective"));
        }
        if (!J.empty(J.s(b, "departmentId"))) {
            c.addProperty("departmentId", J.s(b, "departmentId"));
        }
        c.addProperty("rowVer", Long.toString(J.lng(J.s(c, "rowVer")) + 1));
        return J.o("code", "1", "message", add ? "添加成功" : "修改成功", "data", J.o("id", J.s(c, "id")));
    }

    /** The open (not signed out) visit of the user to the customer today, else the latest one today. */
    JsonObject todayVisit(String userId, String customerId) {
        JsonObject found = null;
        for (JsonObject v : db.t("visitRecords")) {
            if (J.eq(userId, J.s(v, "visitorId")) && J.eq(customerId, J.s(v, "customerId"))
                    && J.today().equals(J.day(J.s(v, "visitStartTime")))) {
                if (J.empty(J.s(v, "visitEndTime"))) {
                    return v;
                }
                found = v;
            }
        }
        return found;
    }

    private JsonElement storeDetails(Req r) {
        JsonObject c = db.find("customers", r.p("CustomerId"));
        if (c == null) {
            throw J.fail("客户不存在", "CustomerId=" + r.p("CustomerId"));
        }
        String id = J.s(c, "id");
        double debt = 0;
        double red = 0;
        for (JsonObject a : db.t("receivables")) {
            if (J.eq(id, J.s(a, "customerId"))) {
                if (J.b(a, "isRedBill")) {
                    red += J.d(a, "debtAmount");
                } else {
                    debt += J.d(a, "debtAmount");
                }
            }
        }
        String last = "";
        for (JsonObject v : db.t("visitRecords")) {
            if (J.eq(id, J.s(v, "customerId")) && J.s(v, "visitStartTime").compareTo(last) > 0) {
                last = J.s(v, "visitStartTime");
            }
        }
        JsonObject visit = todayVisit(r.userId(), id);
        String image = J.s(c, "imageId");
        String storeType = J.s(c, "storeTypeId");
        JsonObject o = J.o("customerId", id, "name", J.s(c, "name"), "customerCode", J.s(c, "customerCode"),
                "customerTypeKey", J.s(c, "customerTypeKey"), "address", J.s(c, "address"),
                "latitude", J.s(c, "latitude"), "longitude", J.s(c, "longitude"),
                "linkMan", J.s(c, "linkMan"), "phone", J.s(c, "phone"), "telephone", J.s(c, "telephone"),
                "districtsId", J.s(c, "districtsId"), "districtsName", districtPath(J.s(c, "districtsId")),
                "storeTypeId", storeType, "storeTypeName", db.nodeLabel("storeTypes", storeType),
                "storeGradeKey", J.s(c, "storeGradeKey"), "storeGradeName", db.enumLabel("StoreGrade", J.s(c, "storeGradeKey")),
                "imageId", image, "imagePath", db.fileUrl(image), "bigImagePath", db.fileUrl(image),
                "debtAmount", Double.parseDouble(J.money(debt)), "redBillAmount", Double.parseDouble(J.money(red)),
                "lastVisitDate", last, "rowVer", J.s(c, "rowVer"), "departmentId", J.s(c, "departmentId"),
                "isEffective", J.b(c, "isEffective"), "effective", J.b(c, "isEffective"),
                "isSignIn", visit == null ? 0 : 1,
                "isSignOut", visit != null && !J.empty(J.s(visit, "visitEndTime")) ? 1 : 0,
                "visitRecordId", visit == null ? "" : J.s(visit, "id"),
                "visitStartImageId", visit == null ? "" : J.s(visit, "visitStartImageId"),
                "visitStartImagePath", visit == null ? "" : db.fileUrl(J.s(visit, "visitStartImageId")),
                "visitStartTime", visit == null ? "" : J.s(visit, "visitStartTime"));
        return o;
    }

    /** "浙江省杭州市西湖区" for a district id. */
    String districtPath(String id) {
        List<JsonObject> path = new ArrayList<>();
        JsonObject n = db.node("districts", id, path);
        if (n == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (JsonObject p : path) {
            if (sb.indexOf(J.s(p, "label")) < 0) {
                sb.append(J.s(p, "label"));
            }
        }
        return sb.append(J.s(n, "label")).toString();
    }

    // ---- products and stock ------------------------------------------------------------------

    private JsonElement products(Req r) {
        String kw = r.f("Keywords");
        String wh = r.f("WarehouseId");
        String cat = r.f("ProductCategoryId");
        String brand = r.f("ProductBrandId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : db.t("products")) {
            if (!kw.isEmpty() && !(J.s(p, "name").contains(kw) || J.s(p, "code").contains(kw) || J.s(p, "barCode").contains(kw))) {
                continue;
            }
            if (!cat.isEmpty() && !cat.equals(J.s(p, "categoryId")) || !brand.isEmpty() && !brand.equals(J.s(p, "brandId"))) {
                continue;
            }
            rows.add(productRow(p, wh));
        }
        return page(rows, r);
    }

    /** One ProductChildBean: the product in its base unit with every unit in productUnitMaps. */
    JsonObject productRow(JsonObject p, String warehouseId) {
        String pid = J.s(p, "id");
        JsonObject base = Db.baseUnit(p);
        double stock = 0;
        if (!J.empty(warehouseId)) {
            stock = db.stock(warehouseId, pid);
        } else {
            for (JsonObject w : db.t("warehouses")) {
                stock += db.stock(J.s(w, "id"), pid);
            }
        }
        JsonArray maps = new JsonArray();
        double bigPkg = 1;
        for (JsonObject u : J.objs(J.arr(p, "units"))) {
            bigPkg = Math.max(bigPkg, J.d(u, "pkgQty"));
            maps.add(J.o("productId", pid, "productName", J.s(p, "name"), "companyProductId", J.s(p, "companyProductId"),
                    "productUnitId", J.s(u, "id"), "productUnitName", J.s(u, "name"), "pkgQty", (long) J.d(u, "pkgQty"),
                    "baseUnitName", base == null ? "" : J.s(base, "name"), "baseUnitId", base == null ? "" : J.s(base, "id"),
                    "salePrice", J.money(J.d(u, "salePrice")), "productSaleTypeKey", "Normal"));
        }
        long whole = (long) (stock / bigPkg);
        return J.o("productId", pid, "companyProductId", J.s(p, "companyProductId"), "productName", J.s(p, "name"),
                "productCode", J.s(p, "code"), "barCode", J.s(p, "barCode"),
                "productUnitId", base == null ? "" : J.s(base, "id"), "productUnitName", base == null ? "" : J.s(base, "name"),
                "productImageId", J.s(p, "imageId"), "productImagePath", J.s(p, "imagePath"),
                "salePrice", base == null ? "0.00" : J.money(J.d(base, "salePrice")), "pkgQty", J.n(bigPkg),
                "stockQty", J.n(stock), "stockPkgQty", Long.toString(whole), "stockBulkQty", J.n(stock - whole * bigPkg),
                "stockQtyDisplay", Db.qtyDisplay(p, stock), "pkgSpec", J.s(p, "pkgSpec"),
                "productBrandName", db.name("brands", J.s(p, "brandId")),
                "productCategoryName", db.name("productCategories", J.s(p, "categoryId")),
                "productUnitMaps", maps);
    }

    private JsonElement warehouseProducts(Req r) {
        String wh = r.f("WarehouseId");
        String cat = r.f("ProductCategoryId");
        String brand = r.f("ProductBrandId");
        String name = r.f("Name");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject w : tenantRows("warehouses", r)) {
            if (!wh.isEmpty() && !wh.equals(J.s(w, "id"))) {
                continue;
            }
            for (JsonObject p : db.t("products")) {
                if (!name.isEmpty() && !J.s(p, "name").contains(name)) {
                    continue;
                }
                if (!cat.isEmpty() && !cat.equals(J.s(p, "categoryId")) || !brand.isEmpty() && !brand.equals(J.s(p, "brandId"))) {
                    continue;
                }
                double stock = db.stock(J.s(w, "id"), J.s(p, "id"));
                JsonObject base = Db.baseUnit(p);
                rows.add(J.o("warehouseId", J.s(w, "id"), "warehouseName", J.s(w, "name"), "productId", J.s(p, "id"),
                        "name", J.s(p, "name"), "productBrandName", db.name("brands", J.s(p, "brandId")),
                        "productCategoryName", db.name("productCategories", J.s(p, "categoryId")),
                        "productUnitName", base == null ? "" : J.s(base, "name"),
                        "salePrice", base == null ? "0.00" : J.money(J.d(base, "salePrice")),
                        "stockQty", J.n(stock), "stockQtyDisplay", Db.qtyDisplay(p, stock)));
            }
        }
        return page(rows, r);
    }

    // ---- push messages -----------------------------------------------------------------------

    private boolean isTarget(JsonObject m, String userId) {
        JsonArray t = J.arr(m, "targetUserIds");
        if (t.size() == 0) {
            return true;
        }
        for (JsonElement e : t) {
            if (e.getAsString().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    private boolean isRead(JsonObject m, String userId) {
        for (JsonElement e : J.arr(m, "readUserIds")) {
            if (e.getAsString().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    /** Unread push messages of the user (the badge on the home tab). */
    int unread(String userId) {
        int n = 0;
        for (JsonObject m : db.t("pushMessages")) {
            if (isTarget(m, userId) && !isRead(m, userId)) {
                n++;
            }
        }
        return n;
    }

    private JsonElement pushList(Req r) {
        String type = r.f("MsgTypeKey");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : db.t("pushMessages")) {
            if (!isTarget(m, r.userId()) || !type.isEmpty() && !type.equals(J.s(m, "msgTypeKey"))) {
                continue;
            }
            JsonObject row = new JsonObject();
            for (String k : new String[]{"id", "creationTime", "title", "content", "msgTypeKey", "msgTypeName",
                    "msgReceiveTypeKey", "msgReceiveTypeName", "expireTime", "msgActionTypeKey", "msgActionTypeName",
                    "actionTo", "actionParameters"}) {
                row.addProperty(k, J.s(m, k));
            }
            row.addProperty("pushStatusKey", "Pushed");
            row.addProperty("pushStatusName", "已推送");
            row.addProperty("pushedTime", J.s(m, "creationTime"));
            boolean read = isRead(m, r.userId());
            row.addProperty("isRead", read);
            row.addProperty("readTime", read ? J.s(m, "readTime") : "");
            rows.add(row);
        }
        rows.sort((x, y) -> J.s(y, "creationTime").compareTo(J.s(x, "creationTime")));
        return page(rows, r);
    }

    private JsonElement pushGet(Req r) {
        JsonObject m = db.find("pushMessages", r.p("id"));
        if (m == null) {
            throw J.fail("消息不存在", "id=" + r.p("id"));
        }
        JsonArray users = new JsonArray();
        for (JsonElement e : J.arr(m, "targetUserIds")) {
            users.add(J.o("id", e.getAsString(), "name", db.userName(e.getAsString())));
        }
        JsonArray images = db.fileDtos(m.get("images"));
        JsonArray files = new JsonArray();
        for (JsonObject f : J.objs(J.arr(m, "files"))) {
            Db.StoredFile stored = db.files.get(J.s(f, "fileId"));
            if (stored != null) {
                files.add(J.o("name", stored.name, "filePath", db.fileUrl(stored.id), "md5Hash", md5(stored.bytes)));
            }
        }
        return J.o("id", J.s(m, "id"), "title", J.s(m, "title"), "content", J.s(m, "content"),
                "creationTime", J.s(m, "creationTime"), "images", images, "files", files, "targetUsers", users);
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonElement pushReceive(Req r) {
        String msgId = r.p("msgId");
        boolean all = J.empty(msgId) || "0".equals(msgId);
        for (JsonObject m : db.t("pushMessages")) {
            if ((all || msgId.equals(J.s(m, "id"))) && isTarget(m, r.userId()) && !isRead(m, r.userId())) {
                JsonArray read = J.arr(m, "readUserIds");
                read.add(J.lng(r.userId()));
                m.add("readUserIds", read);
                m.addProperty("readTime", J.now());
            }
        }
        return J.msg(true, "操作成功");
    }

    // ---- upload ------------------------------------------------------------------------------

    private JsonElement upload(Req r) {
        Req.Upload u = r.files.get("File");
        if (u == null && !r.files.isEmpty()) {
            u = r.files.values().iterator().next();
        }
        if (u == null) {
            return J.o("code", "0", "message", "没有上传文件", "data", null);
        }
        Db.StoredFile f = db.addFile(u.fileName, u.contentType, u.bytes, r.p("FileType"), r.p("FileBusinessType"));
        String url = db.fileUrl(f.id);
        JsonObject data = J.o("fileId", f.id, "fileName", f.name, "filePath", url, "smallImagePath", url, "bigImagePath", url);
        return J.o("code", "1", "message", "上传成功", "data", data);
    }
}
