// Part of the stand-in for the vendor's ERP backend (ABP framework style), which is not rebuilt:
// statistics computed plainly from the stored bills, visits, punches and customers (sales,
// debts, customer counts, attendance, visits, dealer sales, stock transfers, mileage) and the
// salesman's daily settlement.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Reports {
    private static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Db db;
    private final Api api;
    private final Field field;

    Reports(Db db) {
        this.db = db;
        this.api = new Api(db);
        this.field = new Field(db);
    }

    void routes(Map<String, BackendStandIn.Handler> m) {
        m.put("SaleReport/GetUserTodayBrief", this::todayBrief);
        m.put("SaleReport/GetSalesmanSaleStatistics", this::salesmanDay);
        m.put("SaleReport/GetSaleOrderStatistics_SalesMan", this::bySalesman);
        m.put("SaleReport/GetSaleOrderStatistics_Products", this::byProduct);
        // The sales report's customer tab reads the rows of the dealer report by customer.
        m.put("SaleReport/GetSaleOrderStatistics_Customer", r -> franchisee(r, "Customer"));
        m.put("SaleReport/GetCustomerDebt", r -> Api.page(debtRows(r.f("Keywords")), r));
        m.put("SaleReport/GetStoreFinARReceivableStatistics", r -> Api.page(debtRows(r.f("Keywords")), r));
        m.put("SaleReport/GetCustomerJournalAccount", this::journal);
        m.put("SaleReport/GetStoreFinARReceivableDetailsStatistics", this::debtDetails);
        for (String k : new String[]{"Area", "StoreType", "StoreGrade", "User", "AreaAndStoreType", "AreaAndStoreGrade"}) {
            m.put("CustomerStatistics/GetCustomerStatisticsBy" + k, r -> customerStats(r, k));
        }
        m.put("AttendanceStatistics/GetAttendanceStatisticsByDate", this::attendanceByDate);
        m.put("AttendanceStatistics/GetAttendanceStatisticsByUser", this::attendanceByUser);
        m.put("VisitReport/GetVisitRecordsStatistics", r -> visitStats(r, false));
        m.put("VisitReport/GetVisitStatisticsByDate", r -> visitStats(r, true));
        m.put("VisitReport/GetUserVisitLocusPerDay", this::locus);
        m.put("FranchiseeSaleStatistics/GetSaleStatisticsByDealer", r -> franchisee(r, "Dealer"));
        m.put("FranchiseeSaleStatistics/GetSaleStatisticsByProduct", r -> franchisee(r, "Product"));
        m.put("FranchiseeSaleStatistics/GetSaleStatisticsByCustomer", r -> franchisee(r, "Customer"));
        m.put("InvnReport/GetStockTransferStatisticsByWarehouse", this::transferStats);
        m.put("MileageReport/GetMileageReportStatisticsByDate", this::mileageStats);
        m.put("SalesmanSettlement/GetLastestSettledTime", this::lastSettled);
        m.put("SalesmanSettlement/GetSalesmanSettlement", r -> settlement(r.f("UserId"), r.p("BeginTime"), r.p("EndTime")));
        m.put("SalesmanSettlement/SalesmanSettle", this::settle);
        m.put("SalesmanSettlement/GetSalesmanSettlementLogs", this::settleLogs);
        m.put("SalesmanSettlement/GetSalesmanSettlementLogDetails", r -> {
            JsonObject log = db.find("salesmanSettlements", r.p("id"));
            if (log == null) {
                throw J.fail("交账记录不存在", "id=" + r.p("id"));
            }
            return log;
        });
    }

    // ---- helpers -----------------------------------------------------------------------------

    /** Sale (or return) orders past the draft stage. */
    private List<JsonObject> orders(boolean returns) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : db.t(returns ? "saleReturnOrders" : "saleOrders")) {
            if (!"Saved".equals(J.s(o, "billStatusKey"))) {
                l.add(o);
            }
        }
        return l;
    }

    private double cost(JsonObject item) {
        JsonObject p = db.find("products", J.s(item, "productId"));
        double base = db.baseQty(J.s(item, "productId"), J.s(item, "productUnitId"), J.d(item, "qty"));
        return p == null ? 0 : base * J.d(p, "costPrice");
    }

    private static String pct(double part, double whole) {
        return whole <= 0 ? "0.00%" : J.money(part * 100 / whole) + "%";
    }

    private static boolean within(String time, String begin, String end) {
        LocalDateTime t = J.time(time);
        LocalDateTime b = J.time(begin);
        LocalDateTime e = J.time(end);
        if (t == null) {
            return false;
        }
        if (e != null && J.day(end).length() == 10 && end.trim().length() <= 10) {
            e = e.plusDays(1).minusSeconds(1);
        }
        return (b == null || !t.isBefore(b)) && (e == null || !t.isAfter(e));
    }

    private List<String> days(String begin, String end) {
        LocalDate today = LocalDate.now();
        LocalDate e = J.time(end) == null ? today : J.time(end).toLocalDate();
        if (e.isAfter(today)) {
            e = today;
        }
        LocalDate b = J.time(begin) == null ? e.withDayOfMonth(1) : J.time(begin).toLocalDate();
        List<String> l = new ArrayList<>();
        for (LocalDate d = e; !d.isBefore(b) && l.size() < 366; d = d.minusDays(1)) {
            l.add(d.format(J.DAY));
        }
        return l;
    }

    // ---- sales -------------------------------------------------------------------------------

    private JsonElement todayBrief(Req r) {
        String me = r.userId();
        String today = J.today();
        double visits = 0;
        double effective = 0;
        double timeless = 0;
        double useless = 0;
        for (JsonObject v : db.t("visitRecords")) {
            if (J.eq(me, J.s(v, "visitorId")) && today.equals(J.day(J.s(v, "visitStartTime")))) {
                visits++;
                String t = J.s(v, "visitType");
                effective += "Effective".equals(t) ? 1 : 0;
                timeless += "Timeless".equals(t) ? 1 : 0;
                useless += "Useless".equals(t) ? 1 : 0;
            }
        }
        double newCustomers = 0;
        for (JsonObject c : db.t("customers")) {
            if (J.eq(me, J.s(c, "creatorUserId")) && today.equals(J.day(J.s(c, "creationTime")))) {
                newCustomers++;
            }
        }
        double sale = 0;
        double discount = 0;
        double receipt = 0;
        double refund = 0;
        for (JsonObject o : orders(false)) {
            if (J.eq(me, J.s(o, "businessUserId")) && today.equals(J.day(J.s(o, "creationTime")))) {
                sale += J.d(o, "amount");
                discount += J.d(o, "discountAmount");
                receipt += J.d(o, "paidAmount");
            }
        }
        for (JsonObject o : orders(true)) {
            if (J.eq(me, J.s(o, "businessUserId")) && today.equals(J.day(J.s(o, "creationTime")))) {
                refund += J.d(o, "amount") - J.d(o, "discountAmount");
            }
        }
        for (JsonObject o : db.t("receipts")) {
            if (J.eq(me, J.s(o, "businessUserId")) && today.equals(J.day(J.s(o, "creationTime")))
                    && !"Saved".equals(J.s(o, "billStatusKey"))) {
                receipt += J.d(o, "amount");
            }
        }
        return J.o("msgCount", api.unread(me),
                "visitCount", J.n(visits), "newCustomerCount", J.n(newCustomers),
                "visitEffectiveCount", J.n(effective), "visitTimelessCount", J.n(timeless),
                "visitUselessCount", J.n(useless), "saleAmount", J.money(sale), "discountAmount", J.money(discount),
                "receiptAmount", J.money(receipt), "refundAmount", J.money(refund));
    }

    private JsonElement salesmanDay(Req r) {
        String user = r.f("UserId").isEmpty() ? r.userId() : r.f("UserId");
        String day = J.empty(r.p("StatisticsDate")) ? J.today() : J.day(r.p("StatisticsDate"));
        double[] vehicle = new double[5];
        double[] deliver = new double[5];
        Map<String, Double> byAccount = new LinkedHashMap<>();
        for (JsonObject o : orders(false)) {
            if (!J.eq(user, J.s(o, "businessUserId")) || !day.equals(J.day(J.s(o, "creationTime")))) {
                continue;
            }
            double[] t = "Vehicle".equals(J.s(o, "saleTypeKey")) ? vehicle : deliver;
            t[0]++;
            t[1] += J.d(o, "amount");
            t[2] += J.d(o, "discountAmount");
            t[3] += J.d(o, "paidAmount");
            t[4] += Bills.balance(o);
            if (J.d(o, "paidAmount") > 0) {
                byAccount.merge(J.s(o, "settlementAccountId"), J.d(o, "paidAmount"), Double::sum);
            }
        }
        double receipts = 0;
        double receiptTotal = 0;
        for (JsonObject o : db.t("receipts")) {
            if (J.eq(user, J.s(o, "businessUserId")) && day.equals(J.day(J.s(o, "creationTime"))) && !"Saved".equals(J.s(o, "billStatusKey"))) {
                receipts++;
                receiptTotal += J.d(o, "amount");
                byAccount.merge(J.s(o, "settlementAccountId"), J.d(o, "amount"), Double::sum);
            }
        }
        JsonArray accounts = new JsonArray();
        for (Map.Entry<String, Double> e : byAccount.entrySet()) {
            JsonObject a = db.find("settlementAccounts", e.getKey());
            accounts.add(J.o("settleMethodKey", a == null ? "" : J.s(a, "settleMethodKey"),
                    "settleMethodName", a == null ? "未指定" : J.s(a, "settleMethodName"),
                    "account", a == null ? "" : J.s(a, "name"), "name", a == null ? "未指定账户" : J.s(a, "name"),
                    "amount", J.money(e.getValue()), "settlementAccountId", e.getKey()));
        }
        return J.o("vehicleOrderCount", J.n(vehicle[0]), "vehicleOrderTotalAmount", J.money(vehicle[1]),
                "vehicleOrderTotalDiscountAmount", J.money(vehicle[2]), "vehicleOrderTotalPaidAmount", J.money(vehicle[3]),
                "vehicleOrderTotalDebtAmount", J.money(vehicle[4]),
                "deliverOrderCount", J.n(deliver[0]), "deliverOrderTotalAmount", J.money(deliver[1]),
                "deliverOrderTotalDiscountAmount", J.money(deliver[2]), "deliverOrderTotalPaidAmount", J.money(deliver[3]),
                "deliverOrderTotalDebtAmount", J.money(deliver[4]),
                "receiptCount", J.n(receipts), "receiptTotalAmount", J.money(receiptTotal), "settlementStatistics", accounts);
    }

    private JsonElement bySalesman(Req r) {
        String name = r.f("UserName");
        Map<String, double[]> groups = new LinkedHashMap<>();
        for (JsonObject o : orders(false)) {
            if (!J.inRange(J.s(o, "creationTime"), r.f("BeginDate"), r.f("EndDate"))) {
                continue;
            }
            String user = J.s(o, "businessUserId");
            if (!name.isEmpty() && !db.userName(user).contains(name)) {
                continue;
            }
            double[] g = groups.computeIfAbsent(user, k -> new double[6]);
            g[0]++;
            g[1] += J.d(o, "amount");
            g[2] += J.d(o, "discountAmount");
            g[3] += J.d(o, "paidAmount");
            for (JsonObject it : J.objs(J.arr(o, "orderItems"))) {
                g["Gift".equals(J.s(it, "productSaleTypeKey")) ? 5 : 4] += cost(it);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        int i = 1;
        for (Map.Entry<String, double[]> e : groups.entrySet()) {
            double[] g = e.getValue();
            rows.add(J.o("itemIndex", Integer.toString(i++), "businessUserId", e.getKey(), "businessUserName", db.userName(e.getKey()),
                    "orderCount", J.n(g[0]), "orderTotalAmount", J.money(g[1]), "orderTotalDiscountAmount", J.money(g[2]),
                    "orderTotalPaidAmount", J.money(g[3]), "sumPurchaseAmount", J.money(g[4]), "sumGiftPurchaseAmount", J.money(g[5]),
                    "profitAmount", J.money(g[1] - g[2] - g[4] - g[5])));
        }
        return Api.page(rows, r);
    }

    private JsonElement byProduct(Req r) {
        String name = r.f("ProductName");
        Map<String, double[]> groups = new LinkedHashMap<>();
        double total = 0;
        for (JsonObject o : orders(false)) {
            if (!J.inRange(J.s(o, "creationTime"), r.f("BeginDate"), r.f("EndDate"))) {
                continue;
            }
            for (JsonObject it : J.objs(J.arr(o, "orderItems"))) {
                String pid = J.s(it, "productId");
                if (!name.isEmpty() && !db.name("products", pid).contains(name)) {
                    continue;
                }
                double[] g = groups.computeIfAbsent(pid, k -> new double[2]);
                double amount = J.d(it, "qty") * J.d(it, "price");
                g[0] += amount;
                g[1] += cost(it);
                total += amount;
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        int i = 1;
        for (Map.Entry<String, double[]> e : groups.entrySet()) {
            rows.add(J.o("itemIndex", Integer.toString(i++), "productId", e.getKey(), "productName", db.name("products", e.getKey()),
                    "sumOrderAmount", J.money(e.getValue()[0]), "sumPurchaseAmount", J.money(e.getValue()[1]),
                    "percentRate", pct(e.getValue()[0], total)));
        }
        return Api.page(rows, r);
    }

    /** Debt per customer from the receivables: receivable, received, debt, refundable, refunded. */
    private List<JsonObject> debtRows(String keywords) {
        Map<String, double[]> groups = new LinkedHashMap<>();
        Map<String, String> types = new LinkedHashMap<>();
        for (JsonObject a : db.t("receivables")) {
            String cid = J.s(a, "customerId");
            if (!keywords.isEmpty() && !db.customerName(cid).contains(keywords)) {
                continue;
            }
            double[] g = groups.computeIfAbsent(cid, k -> new double[5]);
            types.put(cid, J.s(a, "customerTypeKey"));
            if (J.b(a, "isRedBill")) {
                g[3] += J.d(a, "amount");
                g[4] += J.d(a, "amount") - J.d(a, "debtAmount");
            } else {
                g[0] += J.d(a, "amount");
                g[1] += J.d(a, "amount") - J.d(a, "debtAmount");
                g[2] += J.d(a, "debtAmount");
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        int i = 1;
        for (Map.Entry<String, double[]> e : groups.entrySet()) {
            double[] g = e.getValue();
            if (Math.abs(g[2]) < 0.005 && Math.abs(g[3] - g[4]) < 0.005) {
                continue;
            }
            rows.add(J.o("rowNumber", Integer.toString(i++), "customerId", e.getKey(), "customerName", db.customerName(e.getKey()),
                    "customerTypeKey", types.get(e.getKey()), "receivableAmount", J.money(g[0]), "receiptAmount", J.money(g[1]),
                    "debtAmount", J.money(g[2]), "refundableAmount", J.money(g[3]), "refundAmount", J.money(g[4])));
        }
        return rows;
    }

    private JsonElement journal(Req r) {
        String kw = r.f("Keywords");
        Map<String, double[]> groups = new LinkedHashMap<>();
        Map<String, String> types = new LinkedHashMap<>();
        for (int pass = 0; pass < 2; pass++) {
            for (JsonObject o : orders(pass == 1)) {
                if (!J.inRange(J.s(o, "creationTime"), r.f("BeginDate"), r.f("EndDate"))) {
                    continue;
                }
                String cid = J.s(o, "customerId");
                double[] g = groups.computeIfAbsent(cid, k -> new double[4]);
                types.put(cid, J.s(o, "customerTypeKey"));
                g[pass == 0 ? 0 : 2] += J.d(o, "amount") - J.d(o, "discountAmount");
                g[pass == 0 ? 1 : 3] += J.d(o, "paidAmount");
            }
        }
        for (JsonObject o : db.t("receipts")) {
            if ("Approved".equals(J.s(o, "billStatusKey")) && J.inRange(J.s(o, "creationTime"), r.f("BeginDate"), r.f("EndDate"))) {
                String cid = J.s(o, "customerId");
                types.put(cid, J.s(o, "customerTypeKey"));
                groups.computeIfAbsent(cid, k -> new double[4])[1] += J.d(o, "amount");
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        int i = 1;
        for (Map.Entry<String, double[]> e : groups.entrySet()) {
            String cid = e.getKey();
            if (!kw.isEmpty() && !db.customerName(cid).contains(kw)) {
                continue;
            }
            double debt = 0;
            for (JsonObject a : db.t("receivables")) {
                if (J.eq(cid, J.s(a, "customerId")) && !J.b(a, "isRedBill")) {
                    debt += J.d(a, "debtAmount");
                }
            }
            double[] g = e.getValue();
            rows.add(J.o("rowNumber", Integer.toString(i++), "customerId", cid, "customerName", db.customerName(cid),
                    "customerTypeKey", types.get(cid), "receivableAmount", J.money(g[0]), "receiptAmount", J.money(g[1]),
                    "refundableAmount", J.money(g[2]), "refundAmount", J.money(g[3]), "debtAmount", J.money(debt)));
        }
        return Api.page(rows, r);
    }

    private JsonElement debtDetails(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject x : db.t("receivables")) {
            if (J.eq(r.p("CustomerId"), J.s(x, "customerId")) && Math.abs(J.d(x, "debtAmount")) >= 0.005) {
                boolean red = J.b(x, "isRedBill");
                a.add(J.o("arReceivableId", J.s(x, "id"), "sourceBillCode", J.s(x, "sourceBillCode"),
                        "amount", J.money(J.d(x, "amount")), "debtAmount", J.money(J.d(x, "debtAmount")),
                        "receivableDate", J.s(x, "receivableDate"), "handleUserName", db.userName(J.s(x, "handleUserId")),
                        "isRedBill", red, "redBill", red));
            }
        }
        return a;
    }

    // ---- customers ---------------------------------------------------------------------------

    private String groupKey(JsonObject c, String by) {
        switch (by) {
            case "StoreType":
                return J.s(c, "storeTypeId");
            case "StoreGrade":
                return J.s(c, "storeGradeKey");
            case "User":
                return J.s(c, "leaderId");
            default:
                return J.s(c, "districtsId");
        }
    }

    private JsonObject groupRow(String by, String key, int count, int effective) {
        JsonObject o = J.o("customerCount", Integer.toString(count), "effectiveCount", Integer.toString(effective));
        switch (by) {
            case "StoreType":
                o.addProperty("storeTypeId", key);
                o.addProperty("storeTypeName", db.nodeLabel("storeTypes", key));
                break;
            case "StoreGrade":
                o.addProperty("storeGradeKey", key);
                o.addProperty("storeGradeName", db.enumLabel("StoreGrade", key));
                break;
            case "User":
                o.addProperty("leaderId", key);
                o.addProperty("leaderName", db.userName(key));
                break;
            default:
                o.addProperty("districtsId", key);
                o.addProperty("districtsName", db.nodeLabel("districts", key));
                break;
        }
        return o;
    }

    private List<JsonObject> groups(List<JsonObject> customers, String by) {
        Map<String, int[]> g = new LinkedHashMap<>();
        for (JsonObject c : customers) {
            int[] n = g.computeIfAbsent(groupKey(c, by), k -> new int[2]);
            n[0]++;
            n[1] += J.b(c, "isEffective") ? 1 : 0;
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, int[]> e : g.entrySet()) {
            rows.add(groupRow(by, e.getKey(), e.getValue()[0], e.getValue()[1]));
        }
        return rows;
    }

    private JsonElement customerStats(Req r, String kind) {
        List<JsonObject> all = new ArrayList<>();
        List<JsonObject> hit = new ArrayList<>();
        // UserId 0 (the by-follower view's start) stands for every follower.
        String user = "0".equals(r.f("UserId")) ? "" : r.f("UserId");
        for (JsonObject c : db.t("customers")) {
            if (!"Store".equals(J.s(c, "customerTypeKey"))) {
                continue;
            }
            all.add(c);
            if (!r.f("StoreGradeKey").isEmpty() && !r.f("StoreGradeKey").equals(J.s(c, "storeGradeKey"))
                    || !r.f("StoreTypeId").isEmpty() && !db.under("storeTypes", J.s(c, "storeTypeId"), r.f("StoreTypeId"))
                    || !user.isEmpty() && !user.equals(J.s(c, "leaderId"))
                    || !r.f("DistrictsId").isEmpty() && !db.under("districts", J.s(c, "districtsId"), r.f("DistrictsId"))) {
                continue;
            }
            hit.add(c);
        }
        String by = kind.startsWith("Area") ? "Area" : kind;
        List<JsonObject> rows = groups(hit, by);
        if (kind.startsWith("AreaAnd")) {
            String inner = kind.endsWith("StoreType") ? "StoreType" : "StoreGrade";
            for (JsonObject row : rows) {
                List<JsonObject> part = new ArrayList<>();
                for (JsonObject c : hit) {
                    if (J.eq(J.s(row, "districtsId"), J.s(c, "districtsId"))) {
                        part.add(c);
                    }
                }
                row.add("customertatistics", J.a(groups(part, inner)));
            }
        }
        int effAll = 0;
        int effHit = 0;
        for (JsonObject c : all) {
            effAll += J.b(c, "isEffective") ? 1 : 0;
        }
        for (JsonObject c : hit) {
            effHit += J.b(c, "isEffective") ? 1 : 0;
        }
        JsonObject paged = Api.page(rows, r);
        return J.o("customerCount", all.size(), "effectiveCount", effAll, "thisCustomerCount", hit.size(),
                "thisEffectiveCount", effHit, "count", rows.size(), "customerCountDetailsStatistics", paged.get("items"));
    }

    // ---- attendance --------------------------------------------------------------------------

    private List<JsonObject> staff(Req r) {
        String kw = r.f("Keywords");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject u : api.tenantRows("users", r)) {
            if (kw.isEmpty() || J.s(u, "name").contains(kw)) {
                l.add(u);
            }
        }
        return l;
    }

    /** normal, late, early punches and days without any punch, over users and days. */
    private int[] attendanceCounts(List<JsonObject> users, List<String> days) {
        int[] n = new int[4];
        for (JsonObject u : users) {
            for (String d : days) {
                boolean any = false;
                for (JsonObject a : db.t("attendanceRecords")) {
                    if (J.eq(J.s(u, "id"), J.s(a, "userId")) && d.equals(J.s(a, "date"))) {
                        any = true;
                        String res = J.s(a, "result");
                        n["Late".equals(res) ? 1 : "Early".equals(res) ? 2 : 0]++;
                    }
                }
                n[3] += any ? 0 : 1;
            }
        }
        return n;
    }

    private JsonElement attendanceByDate(Req r) {
        List<JsonObject> users = staff(r);
        List<JsonObject> rows = new ArrayList<>();
        for (String d : days(r.p("BeginDate"), r.p("EndDate"))) {
            List<String> one = new ArrayList<>();
            one.add(d);
            int[] n = attendanceCounts(users, one);
            rows.add(J.o("attendanceDate", d, "normalCount", n[0], "lateCount", n[1], "earlyCount", n[2], "absenceCount", n[3]));
        }
        return Api.page(rows, r);
    }

    private JsonElement attendanceByUser(Req r) {
        List<String> days = days(r.p("BeginDate"), r.p("EndDate"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : staff(r)) {
            List<JsonObject> one = new ArrayList<>();
            one.add(u);
            int[] n = attendanceCounts(one, days);
            rows.add(J.o("userId", J.s(u, "id"), "userName", J.s(u, "name"), "attendanceDate", days.isEmpty() ? "" : days.get(0),
                    "normalCount", n[0], "lateCount", n[1], "earlyCount", n[2], "absenceCount", n[3]));
        }
        return Api.page(rows, r);
    }

    // ---- visits ------------------------------------------------------------------------------

    private JsonElement visitStats(Req r, boolean byDate) {
        String type = r.f("StatisticsTypeKey");
        Map<String, int[]> groups = new LinkedHashMap<>();
        Map<String, String> visitor = new LinkedHashMap<>();
        List<JsonObject> records = new ArrayList<>(db.t("visitRecords"));
        records.sort((x, y) -> J.s(y, "visitStartTime").compareTo(J.s(x, "visitStartTime")));
        for (JsonObject v : records) {
            String start = J.s(v, "visitStartTime");
            if (!J.inRange(start, r.f("BeginDate"), r.f("EndDate"))) {
                continue;
            }
            String uid = J.s(v, "visitorId");
            if (byDate && !r.f("UserId").isEmpty() && !r.f("UserId").equals(uid)) {
                continue;
            }
            String key = byDate ? J.day(start) : uid;
            visitor.put(key, uid);
            int[] n = groups.computeIfAbsent(key, k -> new int[5]);
            n[0]++;
            String t = J.s(v, "visitType");
            n[1] += "Effective".equals(t) ? 1 : 0;
            n[2] += "Timeless".equals(t) ? 1 : 0;
            n[3] += "Useless".equals(t) ? 1 : 0;
            JsonObject c = db.find("customers", J.s(v, "customerId"));
            if (c != null && J.inRange(J.s(c, "creationTime"), r.f("BeginDate"), r.f("EndDate"))) {
                n[4]++;
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, int[]> e : groups.entrySet()) {
            int[] n = e.getValue();
            int pick = "Effective".equals(type) ? n[1] : "Timeless".equals(type) ? n[2] : "Useless".equals(type) ? n[3] : n[0];
            if (pick == 0) {
                continue;
            }
            String uid = visitor.get(e.getKey());
            JsonObject row = J.o("visitorId", uid, "visitorName", db.userName(uid), "realVisitTimes", Integer.toString(n[0]),
                    "effectiveTimes", Integer.toString(n[1]), "timelessTimes", Integer.toString(n[2]),
                    "uselessTimes", Integer.toString(n[3]), "newVisitTimes", Integer.toString(n[4]));
            if (byDate) {
                row.addProperty("visitDate", e.getKey());
            }
            rows.add(row);
        }
        return Api.page(rows, r);
    }

    private JsonElement locus(Req r) {
        String user = r.f("UserId").isEmpty() ? r.userId() : r.f("UserId");
        String day = J.empty(r.p("VisitDate")) ? J.today() : J.day(r.p("VisitDate"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : db.t("visitRecords")) {
            if (J.eq(user, J.s(v, "visitorId")) && day.equals(J.day(J.s(v, "visitStartTime")))) {
                rows.add(field.visitRow(v));
            }
        }
        rows.sort((x, y) -> J.s(x, "visitStartTime").compareTo(J.s(y, "visitStartTime")));
        return J.a(rows);
    }

    // ---- dealer (franchisee) sales -----------------------------------------------------------

    private JsonElement franchisee(Req r, String by) {
        String kw = r.f("Keywords");
        Map<String, double[]> groups = new LinkedHashMap<>();
        Map<String, String[]> names = new LinkedHashMap<>();
        for (int pass = 0; pass < 2; pass++) {
            for (JsonObject o : orders(pass == 1)) {
                if (!J.inRange(J.s(o, "creationTime"), r.f("BeginDate"), r.f("EndDate"))) {
                    continue;
                }
                String cid = J.s(o, "customerId");
                boolean dealer = "Dealer".equals(J.s(o, "customerTypeKey"));
                if ("Dealer".equals(by) && !dealer || "Customer".equals(by) && dealer) {
                    continue;
                }
                for (JsonObject it : J.objs(J.arr(o, "orderItems"))) {
                    String pid = J.s(it, "productId");
                    String key = "Dealer".equals(by) ? cid : "Product".equals(by) ? pid : cid + "/" + pid;
                    String[] n = {db.customerName(cid), db.name("products", pid)};
                    if (!kw.isEmpty() && !(n[0] + n[1]).contains(kw)) {
                        continue;
                    }
                    names.put(key, n);
                    double[] g = groups.computeIfAbsent(key, k -> new double[3]);
                    double base = db.baseQty(pid, J.s(it, "productUnitId"), J.d(it, "qty"));
                    if (pass == 1) {
                        g[2] += base;
                    } else {
                        g["Gift".equals(J.s(it, "productSaleTypeKey")) ? 1 : 0] += base;
                    }
                }
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        int i = 1;
        String tenantName = r.tenant == null ? "" : J.s(r.tenant, "name");
        for (Map.Entry<String, double[]> e : groups.entrySet()) {
            double[] g = e.getValue();
            double qty = g[0] + g[1];
            String[] n = names.get(e.getKey());
            rows.add(J.o("rowNumber", i++, "tenantName", "Dealer".equals(by) ? n[0] : tenantName,
                    "customerName", n[0], "productName", "Dealer".equals(by) ? "" : n[1],
                    "qty", J.n(qty), "normalQty", J.n(g[0]), "giftQty", J.n(g[1]), "giftPercentage", pct(g[1], qty),
                    "returnedQty", J.n(g[2]), "returnedPercentage", pct(g[2], qty)));
        }
        return Api.page(rows, r);
    }

    // ---- stock transfers ---------------------------------------------------------------------

    private JsonElement transferStats(Req r) {
        String wh = r.f("WarehouseId");
        Map<String, Map<String, double[]>> byWarehouse = new LinkedHashMap<>();
        for (JsonObject o : db.t("stockTransfers")) {
            if (!"Executed".equals(J.s(o, "billStatusKey")) || !J.inRange(J.s(o, "creationTime"), r.f("BeginDate"), r.f("EndDate"))) {
                continue;
            }
            for (int side = 0; side < 2; side++) {
                String w = J.s(o, side == 0 ? "inWarehouseId" : "outWarehouseId");
                if (!wh.isEmpty() && !wh.equals(w)) {
                    continue;
                }
                Map<String, double[]> products = byWarehouse.computeIfAbsent(w, k -> new LinkedHashMap<>());
                for (JsonObject it : J.objs(J.arr(o, "items"))) {
                    String pid = J.s(it, "productId");
                    products.computeIfAbsent(pid, k -> new double[2])[side] += db.baseQty(pid, J.s(it, "productUnitId"), J.d(it, "qty"));
                }
            }
        }
        JsonArray a = new JsonArray();
        for (Map.Entry<String, Map<String, double[]>> w : byWarehouse.entrySet()) {
            JsonArray items = new JsonArray();
            for (Map.Entry<String, double[]> p : w.getValue().entrySet()) {
                JsonObject product = db.find("products", p.getKey());
                double in = p.getValue()[0];
                double out = p.getValue()[1];
                items.add(J.o("productId", p.getKey(), "productName", product == null ? "" : J.s(product, "name"),
                        "inQtyDisplay", Db.qtyDisplay(product, in), "outQtyDisplay", Db.qtyDisplay(product, out),
                        "netQtyDisplay", Db.qtyDisplay(product, in - out)));
            }
            a.add(J.o("warehouseId", w.getKey(), "warehouseName", db.warehouseName(w.getKey()), "stockTransferStatistics", items));
        }
        return a;
    }

    // ---- mileage -----------------------------------------------------------------------------

    private JsonElement mileageStats(Req r) {
        String kw = r.f("Keywords");
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        List<JsonObject> all = new ArrayList<>(db.t("mileageReports"));
        all.sort((x, y) -> J.s(x, "creationTime").compareTo(J.s(y, "creationTime")));
        for (JsonObject m : all) {
            if (J.inRange(J.s(m, "creationTime"), r.f("BeginDate"), r.f("EndDate"))) {
                groups.computeIfAbsent(J.day(J.s(m, "creationTime")) + "/" + J.s(m, "creatorUserId"), k -> new ArrayList<>()).add(m);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (List<JsonObject> g : groups.values()) {
            JsonObject first = field.mileageRow(g.get(0));
            JsonObject last = field.mileageRow(g.get(g.size() - 1));
            if (!kw.isEmpty() && !(J.s(first, "creatorUserName") + J.s(first, "vehicleName") + J.s(first, "licencePlateNo")).contains(kw)) {
                continue;
            }
            double begin = J.d(first, "mileage");
            double end = J.d(last, "mileage");
            rows.add(J.o("recordDate", J.day(J.s(first, "creationTime")), "userId", J.s(first, "creatorUserId"),
                    "userName", J.s(first, "creatorUserName"), "vehicleName", J.s(first, "vehicleName"),
                    "licencePlateNo", J.s(first, "licencePlateNo"), "beginMileage", J.n(begin), "endMileage", J.n(end),
                    "differMileage", J.n(end - begin), "beginDifferMileageFromLatest", J.s(first, "differMileageFromLatest")));
        }
        rows.sort((x, y) -> J.s(y, "recordDate").compareTo(J.s(x, "recordDate")));
        return Api.page(rows, r);
    }

    // ---- salesman daily settlement -----------------------------------------------------------

    private JsonElement lastSettled(Req r) {
        String user = r.f("userId").isEmpty() ? r.userId() : r.f("userId");
        String last = "";
        for (JsonObject s : db.t("salesmanSettlements")) {
            if (J.eq(user, J.s(s, "userId")) && J.s(s, "endTime").compareTo(last) > 0) {
                last = J.s(s, "endTime");
            }
        }
        if (last.isEmpty()) {
            last = LocalDate.now().withDayOfMonth(1).atStartOfDay().format(SECONDS);
        }
        return J.o("data", last);
    }

    private String qtyText(String productId, double base) {
        return base == 0 ? "" : Db.qtyDisplay(db.find("products", productId), base);
    }

    /** What a salesman collected and moved between begin and end, as SalesmanSettlementBean reads it. */
    private JsonObject settlement(String userId, String begin, String end) {
        if (J.empty(userId)) {
            throw J.fail("请选择业务员", null);
        }
        JsonArray orderStats = new JsonArray();
        double collected = 0;
        Map<String, double[]> products = new LinkedHashMap<>();
        String[][] kinds = {{"车销订单", "saleOrders", "Vehicle"}, {"销售订单", "saleOrders", ""}, {"退货单", "saleReturnOrders", ""}};
        for (int k = 0; k < kinds.length; k++) {
            double[] t = new double[5];
            for (JsonObject o : orders(k == 2)) {
                boolean vehicle = "Vehicle".equals(J.s(o, "saleTypeKey"));
                if (!J.eq(userId, J.s(o, "businessUserId")) || !within(J.s(o, "creationTime"), begin, end)
                        || k == 0 && !vehicle || k == 1 && vehicle) {
                    continue;
                }
                t[0]++;
                t[1] += J.d(o, "amount");
                t[2] += J.d(o, "discountAmount");
                t[3] += J.d(o, "paidAmount");
                t[4] += Bills.balance(o);
                for (JsonObject it : J.objs(J.arr(o, "orderItems"))) {
                    String pid = J.s(it, "productId");
                    double base = db.baseQty(pid, J.s(it, "productUnitId"), J.d(it, "qty"));
                    double[] p = products.computeIfAbsent(pid, x -> new double[5]);
                    p[k == 2 ? 1 : 0] += base;
                    if (k != 2 && J.b(o, "isNeedDeliver") && "Delivered".equals(J.s(o, "deliverStatusKey"))) {
                        p[2] += base;
                    }
                }
            }
            collected += k == 2 ? -t[3] : t[3];
            orderStats.add(J.o("statisticsProject", kinds[k][0], "orderCount", J.n(t[0]), "orderAmount", J.money(t[1]),
                    "discountAmount", J.money(t[2]), "paidAmount", J.money(t[3]), "debtAmount", J.money(t[4])));
        }
        Map<String, double[]> accounts = new LinkedHashMap<>();
        for (JsonObject o : orders(false)) {
            if (J.eq(userId, J.s(o, "businessUserId")) && within(J.s(o, "creationTime"), begin, end) && J.d(o, "paidAmount") > 0) {
                accounts.computeIfAbsent(J.s(o, "settlementAccountId"), x -> new double[2])[1] += J.d(o, "paidAmount");
            }
        }
        for (JsonObject o : db.t("receipts")) {
            if (J.eq(userId, J.s(o, "businessUserId")) && within(J.s(o, "creationTime"), begin, end) && !"Saved".equals(J.s(o, "billStatusKey"))) {
                accounts.computeIfAbsent(J.s(o, "settlementAccountId"), x -> new double[2])[0] += J.d(o, "amount");
                collected += J.d(o, "amount");
            }
        }
        JsonArray receiptStats = new JsonArray();
        for (Map.Entry<String, double[]> e : accounts.entrySet()) {
            JsonObject a = db.find("settlementAccounts", e.getKey());
            receiptStats.add(J.o("name", a == null ? "未指定账户" : J.s(a, "name"), "settleMethodName", a == null ? "" : J.s(a, "settleMethodName"),
                    "receiptAmount", J.money(e.getValue()[0]), "paidAmount", J.money(e.getValue()[1]), "profitAndLoss", "0.00"));
        }
        for (JsonObject f : db.t("customerFees")) {
            if (J.eq(userId, J.s(f, "businessUserId")) && within(J.s(f, "creationTime"), begin, end)) {
                for (JsonObject it : J.objs(J.arr(f, "items"))) {
                    String pid = J.s(it, "productId");
                    products.computeIfAbsent(pid, x -> new double[5])[3] += db.baseQty(pid, J.s(it, "productUnitId"), J.d(it, "qty"));
                }
            }
        }
        for (JsonObject s : db.t("stockInOuts")) {
            if (J.eq(userId, J.s(s, "businessUserId")) && within(J.s(s, "creationTime"), begin, end)) {
                for (JsonObject it : J.objs(J.arr(s, "items"))) {
                    String pid = J.s(it, "productId");
                    products.computeIfAbsent(pid, x -> new double[5])[4] += db.baseQty(pid, J.s(it, "productUnitId"), J.d(it, "qty"));
                }
            }
        }
        JsonArray productStats = new JsonArray();
        for (Map.Entry<String, double[]> e : products.entrySet()) {
            double[] p = e.getValue();
            productStats.add(J.o("productId", e.getKey(), "productName", db.name("products", e.getKey()),
                    "saleQtyDisplay", qtyText(e.getKey(), p[0]), "saleReturnQtyDisplay", qtyText(e.getKey(), p[1]),
                    "deliverQtyDisplay", qtyText(e.getKey(), p[2]), "customerFeeQtyDisplay", qtyText(e.getKey(), p[3]),
                    "prizeQtyDisplay", qtyText(e.getKey(), p[4])));
        }
        String name = db.userName(userId);
        return J.o("id", 0, "userId", userId, "userName", name, "businessUserName", name, "beginTime", begin, "endTime", end,
                "amount", J.money(collected), "note", "", "settledTime", "", "orderStatistics", orderStats,
                "receiptStatistics", receiptStats, "customerProductsStatistics", productStats, "feeStatistics", new JsonArray());
    }

    private JsonElement settle(Req r) {
        String user = r.f("userId");
        String begin = r.p("settledBeginTime");
        String end = r.p("settledEndTime");
        if (J.empty(user) || J.time(begin) == null || J.time(end) == null) {
            return J.msg(false, "请选择业务员和交账时间");
        }
        if (J.time(end).isBefore(J.time(begin))) {
            return J.msg(false, "结束时间不能早于开始时间");
        }
        JsonObject log = settlement(user, begin, end);
        log.addProperty("note", r.p("note"));
        log.addProperty("settledTime", J.now());
        log.addProperty("settledUserId", r.userId());
        db.insert("salesmanSettlements", log);
        return J.msg(true, "交账成功");
    }

    private JsonElement settleLogs(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : db.t("salesmanSettlements")) {
            if ((r.f("UserId").isEmpty() || r.f("UserId").equals(J.s(s, "userId")))
                    && J.inRange(J.s(s, "settledTime"), r.f("BeginTime"), r.f("EndTime"))) {
                rows.add(s);
            }
        }
        rows.sort((x, y) -> J.s(y, "settledTime").compareTo(J.s(x, "settledTime")));
        return Api.page(rows, r);
    }
}
