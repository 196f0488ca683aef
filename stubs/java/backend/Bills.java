// Part of the stand-in for the vendor's ERP backend (ABP framework style), which is not rebuilt:
// the bills (sale and return orders, receipts, stock transfers, stock takings, stock in/out,
// customer fees, purchase orders, receivables), their lists, details and status moves.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

final class Bills {
    static final Map<String, String> STATUS = new HashMap<>();
    static final Map<String, String> SETTLEMENT = new HashMap<>();
    static final Map<String, String> DELIVER = new HashMap<>();

    static {
        STATUS.put("Saved", "已保存");
        STATUS.put("Submited", "已提交");
        STATUS.put("Approved", "已审核");
        STATUS.put("Executed", "已执行");
        SETTLEMENT.put("UnPaid", "未结算");
        SETTLEMENT.put("InThePayment", "部分结算");
        SETTLEMENT.put("Paid", "已结算");
        DELIVER.put("Deliverable", "待配送");
        DELIVER.put("Delivering", "配送中");
        DELIVER.put("Delivered", "已配送");
    }

    private final Db db;

    Bills(Db db) {
        this.db = db;
    }

    void routes(Map<String, BackendStandIn.Handler> m) {
        m.put("SaleOrder/Save", r -> saveOrder(r, false));
        m.put("SaleOrder/GetAll", r -> orderList(r, false));
        m.put("SaleOrder/Get", r -> orderView(get("saleOrders", r), true, false));
        m.put("SaleOrder/Execute", r -> move(r, "saleOrders", "Approved", "Executed", "执行成功", o -> executeOrder(r, o, false)));
        m.put("SaleOrder/Delivering", this::delivering);
        m.put("SaleOrder/Delivered", this::delivered);
        m.put("SaleOrder/Dispatch", this::dispatch);
        m.put("SaleReturnOrder/Save", r -> saveOrder(r, true));
        m.put("SaleReturnOrder/GetAll", r -> orderList(r, true));
        m.put("SaleReturnOrder/Get", r -> orderView(get("saleReturnOrders", r), true, true));
        m.put("SaleReturnOrder/Execute", r -> move(r, "saleReturnOrders", "Approved", "Executed", "执行成功", o -> executeOrder(r, o, true)));
        m.put("Receipt/Save", this::saveReceipt);
        m.put("Receipt/GetAll", this::receiptList);
        m.put("Receipt/Get", r -> receiptView(get("receipts", r)));
        m.put("Receipt/Approve", r -> move(r, "receipts", "Submited", "Approved", "审核成功", this::applyReceipt));
        m.put("Receipt/UnApprove", r -> move(r, "receipts", "Approved", "Submited", "反审核成功", this::undoReceipt));
        m.put("Receivable/Verify", this::verify);
        m.put("StockTransfer/Save", this::saveTransfer);
        m.put("StockTransfer/GetAll", this::transferList);
        m.put("StockTransfer/Get", r -> transferView(get("stockTransfers", r), true));
        m.put("StockTransfer/Execute", r -> move(r, "stockTransfers", "Approved", "Executed", "执行成功", o -> executeTransfer(r, o)));
        m.put("StockTaking/Save", r -> saveTaking(r, false));
        m.put("StockTaking/Accounting", r -> saveTaking(r, true));
        m.put("StockTaking/GetAll", this::takingList);
        m.put("StockTaking/Get", r -> takingView(get("stockTakings", r), true));
        m.put("StockInOut/Save", this::saveInOut);
        m.put("StockInOut/GetAll", this::inOutList);
        m.put("StockInOut/Get", r -> inOutView(get("stockInOuts", r), true));
        m.put("CustomerFee/Save", this::saveFee);
        m.put("CustomerFee/GetAll", this::feeList);
        m.put("CustomerFee/Get", r -> feeView(get("customerFees", r), true));
        m.put("Purchase/GetAllPagedList", this::purchaseList);
        m.put("Purchase/Get", r -> purchaseView(get("purchaseOrders", r), true));
        m.put("Purchase/Execute", r -> move(r, "purchaseOrders", "Approved", "Executed", "执行成功", o -> {
            for (JsonObject it : J.objs(J.arr(o, "items"))) {
                db.addStock(J.s(o, "warehouseId"), J.s(it, "productId"),
                        db.baseQty(J.s(it, "productId"), J.s(it, "productUnitId"), J.d(it, "qty")));
            }
        }));
        for (String[] t : new String[][]{{"SaleOrder", "saleOrders"}, {"SaleReturnOrder", "saleReturnOrders"},
                {"Receipt", "receipts"}, {"StockTransfer", "stockTransfers"}, {"Purchase", "purchaseOrders"},
                {"StockInOut", "stockInOuts"}, {"CustomerFee", "customerFees"}}) {
            statusRoutes(m, t[0], t[1]);
        }
    }

    /** Submit, UnSubmit, Approve, UnApprove and Delete of a bill kind (unless set above). */
    private void statusRoutes(Map<String, BackendStandIn.Handler> m, String entity, String table) {
        m.putIfAbsent(entity + "/Submit", r -> move(r, table, "Saved", "Submited", "提交成功", null));
        m.putIfAbsent(entity + "/UnSubmit", r -> move(r, table, "Submited", "Saved", "反提交成功", null));
        m.putIfAbsent(entity + "/Approve", r -> move(r, table, "Submited", "Approved", "审核成功", null));
        m.putIfAbsent(entity + "/UnApprove", r -> move(r, table, "Approved", "Submited", "反审核成功", null));
        m.putIfAbsent(entity + "/Delete", r -> delete(r, table));
    }

    // ---- shared ------------------------------------------------------------------------------

    private JsonObject get(String table, Req r) {
        JsonObject o = db.find(table, r.p("id"));
        if (o == null) {
            throw J.fail("单据不存在或已被删除", "id=" + r.p("id"));
        }
        return o;
    }

    /** Moves a bill from one status to the next, answering {code, message}. */
    JsonElement move(Req r, String table, String from, String to, String ok, Consumer<JsonObject> effect) {
        JsonObject o = db.find(table, r.p("id"));
        if (o == null) {
            return J.msg(false, "单据不存在或已被删除");
        }
        String status = J.s(o, "billStatusKey");
        if (!from.equals(status)) {
            return J.msg(false, "单据状态为【" + statusName(status) + "】，不能执行此操作");
        }
        o.addProperty("billStatusKey", to);
        if ("Approved".equals(to)) {
            o.addProperty("approvedUserId", J.lng(r.userId()));
            o.addProperty("approvedTime", J.now());
        } else if ("Approved".equals(from) && "Submited".equals(to)) {
            o.addProperty("approvedUserId", "");
            o.addProperty("approvedTime", "");
        }
        if (effect != null) {
            effect.accept(o);
        }
        bump(o);
        return J.msg(true, ok);
    }

    private JsonElement delete(Req r, String table) {
        JsonObject o = db.find(table, r.p("id"));
        if (o == null) {
            return J.msg(false, "单据不存在或已被删除");
        }
        if (!"Saved".equals(J.s(o, "billStatusKey"))) {
            return J.msg(false, "只有已保存的单据可以删除");
        }
        db.t(table).remove(o);
        return J.msg(true, "删除成功");
    }

    static void bump(JsonObject o) {
        o.addProperty("rowVer", Long.toString(J.lng(J.s(o, "rowVer")) + 1));
    }

    static String statusName(String key) {
        String n = STATUS.get(key);
        return n == null ? key : n;
    }

    /** Common header of a new bill: number, time, creator, business user. */
    private JsonObject newBill(Req r, JsonObject head, String codeField, String prefix) {
        JsonObject o = head == null ? new JsonObject() : head.deepCopy();
        o.remove("id");
        o.addProperty(codeField, db.code(prefix));
        o.addProperty("creationTime", J.now());
        o.addProperty("creatorUserId", J.lng(r.userId()));
        o.addProperty("businessUserId", J.lng(r.userId()));
        o.addProperty("businessDepartmentId", J.lng(J.s(r.user, "departmentId")));
        if (J.empty(J.s(o, "billStatusKey"))) {
            o.addProperty("billStatusKey", "Saved");
        }
        if (J.empty(J.s(o, "businessDate"))) {
            o.addProperty("businessDate", J.now());
        }
        o.addProperty("rowVer", "1");
        return o;
    }

    /** A bill line with the product and unit names filled in. */
    private JsonObject line(JsonObject it) {
        JsonObject l = it.deepCopy();
        String unitId = J.s(it, "productUnitId");
        JsonObject p = db.find("products", J.s(it, "productId"));
        if (p == null) {
            p = db.productOfUnit(unitId);
        }
        JsonObject u = p == null ? null : Db.unitOf(p, unitId);
        String saleType = J.empty(J.s(it, "productSaleTypeKey")) ? "Normal" : J.s(it, "productSaleTypeKey");
        l.addProperty("productId", p == null ? J.s(it, "productId") : J.s(p, "id"));
        l.addProperty("productName", p == null ? "" : J.s(p, "name"));
        l.addProperty("name", p == null ? "" : J.s(p, "name"));
        l.addProperty("productCode", p == null ? "" : J.s(p, "code"));
        l.addProperty("barCode", p == null ? "" : J.s(p, "barCode"));
        l.addProperty("pkgSpec", p == null ? "" : J.s(p, "pkgSpec"));
        l.addProperty("companyProductId", p == null ? J.s(it, "companyProductId") : J.s(p, "companyProductId"));
        l.addProperty("productUnitName", u == null ? "" : J.s(u, "name"));
        l.addProperty("productSaleTypeKey", saleType);
        l.addProperty("productSaleTypeName", "Gift".equals(saleType) ? "赠品" : "正常");
        l.addProperty("qty", J.n(J.d(it, "qty")));
        l.addProperty("price", J.money(J.d(it, "price")));
        if (p != null) {
            JsonArray prices = new JsonArray();
            for (JsonObject x : J.objs(J.arr(p, "units"))) {
                prices.add(J.o("productId", J.s(p, "id"), "productUnitId", J.s(x, "id"), "productUnitName", J.s(x, "name"),
                        "pkgQty", J.n(J.d(x, "pkgQty")), "salePrice", J.money(J.d(x, "salePrice"))));
            }
            l.add("productUnitPrices", prices);
        }
        return l;
    }

    private JsonArray lines(JsonArray items) {
        JsonArray a = new JsonArray();
        int i = 1;
        for (JsonObject it : J.objs(items)) {
            JsonObject l = line(it);
            l.addProperty("id", i);
            l.addProperty("itemIndex", Integer.toString(i++));
            a.add(l);
        }
        return a;
    }

    private void moveStock(String warehouseId, JsonArray items, int sign) {
        for (JsonObject it : J.objs(items)) {
            db.addStock(warehouseId, J.s(it, "productId"), sign * db.baseQty(J.s(it, "productId"), J.s(it, "productUnitId"), J.d(it, "qty")));
        }
    }

    private boolean matchUser(Req r, JsonObject o, String key, String field) {
        String v = r.f(key);
        return v.isEmpty() || v.equals(J.s(o, field));
    }

    // ---- sale and sale-return orders ---------------------------------------------------------

    private JsonElement saveOrder(Req r, boolean isReturn) {
        JsonObject head = J.obj(r.body, isReturn ? "saleReturnOrder" : "saleOrder");
        JsonArray items = J.arr(r.body, "orderItems");
        if (head == null || J.empty(J.s(head, "customerId"))) {
            return J.msg(false, "请选择客户");
        }
        if (items.size() == 0) {
            return J.msg(false, "请添加商品");
        }
        JsonObject o = newBill(r, head, "orderCode", isReturn ? "XT" : "XS");
        o.add("orderItems", items.deepCopy());
        if (isReturn) {
            o.addProperty("saleTypeKey", J.s(head, "saleReturnOrderTypeKey"));
        }
        if (J.b(o, "isNeedDeliver") && J.empty(J.s(o, "deliverStatusKey"))) {
            o.addProperty("deliverStatusKey", "Deliverable");
        }
        db.insert(isReturn ? "saleReturnOrders" : "saleOrders", o);
        return J.o("code", "1", "message", "下单成功", "data", J.o("id", J.s(o, "id"), "orderCode", J.s(o, "orderCode")));
    }

    static String saleTypeName(String key, boolean isReturn) {
        if ("Vehicle".equals(key)) {
            return isReturn ? "车销退货" : "车销";
        }
        return isReturn ? "销售退货" : "普通销售";
    }

    private JsonElement orderList(Req r, boolean isReturn) {
        String needDeliver = r.f("IsNeedDeliver");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : db.t(isReturn ? "saleReturnOrders" : "saleOrders")) {
            if (!matchUser(r, o, "BusinessUserId", "businessUserId") || !matchUser(r, o, "CustomerId", "customerId")
                    || !matchUser(r, o, "BillStatusKey", "billStatusKey") || !matchUser(r, o, "DeliverStatusKey", "deliverStatusKey")) {
                continue;
            }
            if ("1".equals(needDeliver) && !J.b(o, "isNeedDeliver") || "2".equals(needDeliver) && J.b(o, "isNeedDeliver")) {
                continue;
            }
            if (!r.f("SettlementStatusKey").isEmpty() && !r.f("SettlementStatusKey").equals(settlement(o))) {
                continue;
            }
            if (!J.inRange(J.s(o, "creationTime"), r.f("BeginDate"), r.f("EndDate"))) {
                continue;
            }
            rows.add(orderView(o, false, isReturn));
        }
        rows.sort((x, y) -> J.s(y, "creationTime").compareTo(J.s(x, "creationTime")));
        return Api.page(rows, r);
    }

    static double balance(JsonObject o) {
        return J.d(o, "amount") - J.d(o, "discountAmount") - J.d(o, "paidAmount");
    }

    static String settlement(JsonObject o) {
        double due = J.d(o, "amount") - J.d(o, "discountAmount");
        double paid = J.d(o, "paidAmount");
        if (paid >= due - 0.005) {
            return "Paid";
        }
        return paid > 0 ? "InThePayment" : "UnPaid";
    }

    JsonObject orderView(JsonObject o, boolean detail, boolean isReturn) {
        String settle = settlement(o);
        String deliver = J.s(o, "deliverStatusKey");
        String type = J.s(o, "saleTypeKey");
        JsonObject v = J.o("id", J.s(o, "id"), "creationTime", J.s(o, "creationTime"),
                "creatorUserName", db.userName(J.s(o, "creatorUserId")), "rowVer", J.s(o, "rowVer"),
                "orderCode", J.s(o, "orderCode"), "customerId", J.s(o, "customerId"),
                "customerName", db.customerName(J.s(o, "customerId")), "customerTypeKey", J.s(o, "customerTypeKey"),
                "saleTypeKey", type, "saleTypeName", saleTypeName(type, isReturn),
                "billStatusKey", J.s(o, "billStatusKey"), "billStatusName", statusName(J.s(o, "billStatusKey")),
                "amount", J.money(J.d(o, "amount")), "discountAmount", J.money(J.d(o, "discountAmount")),
                "paidAmount", J.money(J.d(o, "paidAmount")), "balanceAmount", J.money(balance(o)),
                "settlementStatusKey", settle, "settlementStatusName", SETTLEMENT.get(settle),
                "isPaid", Boolean.toString("Paid".equals(settle)), "businessDate", J.s(o, "businessDate"),
                "warehouseId", J.s(o, "warehouseId"), "warehouseName", db.warehouseName(J.s(o, "warehouseId")),
                "businessDepartmentId", J.s(o, "businessDepartmentId"),
                "businessDepartmentName", db.departmentName(J.s(o, "businessDepartmentId")),
                "businessUserId", J.s(o, "businessUserId"), "businessUserName", db.userName(J.s(o, "businessUserId")),
                "deliverStatusKey", deliver, "deliverStatusName", DELIVER.containsKey(deliver) ? DELIVER.get(deliver) : "",
                "isNeedDeliver", J.b(o, "isNeedDeliver"),
                "approvedUserName", db.userName(J.s(o, "approvedUserId")), "approvedTime", J.s(o, "approvedTime"),
                "note", J.s(o, "note"), "settlementAccountId", J.s(o, "settlementAccountId"),
                "settlementAccountName", db.accountName(J.s(o, "settlementAccountId")),
                "isReturned", "false", "isStored", "false", "isGeneratePurchaseOrderForDealer", "false",
                "isCustomerApproved", "false", "customerSourcePurchaseOrderId", "", "customerSourcePurchaseOrderCode", "");
        if (isReturn) {
            v.addProperty("saleReturnOrderTypeKey", type);
            v.addProperty("saleReturnOrderTypeName", saleTypeName(type, true));
        }
        if (detail) {
            v.addProperty("deliverUserId", J.s(o, "deliverUserId"));
            v.addProperty("deliverUserName", db.userName(J.s(o, "deliverUserId")));
            v.addProperty("deliverTime", J.s(o, "deliverTime"));
            v.addProperty("isBilled", "Approved".equals(J.s(o, "billStatusKey")) || "Executed".equals(J.s(o, "billStatusKey")));
            v.addProperty("isDispatched", J.b(o, "isDispatched"));
            v.addProperty("dispatchedUserId", J.s(o, "dispatchedUserId"));
            v.addProperty("dispatchedUserName", db.userName(J.s(o, "dispatchedUserId")));
            v.addProperty("dispatchedTime", J.s(o, "dispatchedTime"));
            v.add("orderItems", lines(J.arr(o, "orderItems")));
        }
        return v;
    }

    /** Execute: stock out (in, for a return) and a receivable for what is left unpaid. */
    private void executeOrder(Req r, JsonObject o, boolean isReturn) {
        if (!r.f("warehouseId").isEmpty()) {
            o.addProperty("warehouseId", r.f("warehouseId"));
        }
        o.addProperty("executedTime", J.now());
        moveStock(J.s(o, "warehouseId"), J.arr(o, "orderItems"), isReturn ? 1 : -1);
        addReceivable(r, o, isReturn);
    }

    private void addReceivable(Req r, JsonObject o, boolean red) {
        double due = balance(o);
        if (due > 0.005) {
            db.insert("receivables", J.o("customerId", J.s(o, "customerId"), "customerTypeKey", J.s(o, "customerTypeKey"),
                    "sourceBillCode", J.s(o, "orderCode"), "amount", J.money(due), "debtAmount", J.money(due),
                    "receivableDate", J.now(), "handleUserId", J.lng(r.userId()), "isRedBill", red));
        }
    }

    private JsonElement delivering(Req r) {
        JsonObject o = db.find("saleOrders", r.p("id"));
        if (o == null) {
            return J.msg(false, "单据不存在或已被删除");
        }
        if (!"Approved".equals(J.s(o, "billStatusKey")) || !"Deliverable".equals(J.s(o, "deliverStatusKey"))) {
            return J.msg(false, "只有已审核、待配送的订单可以开始配送");
        }
        o.addProperty("deliverStatusKey", "Delivering");
        o.addProperty("deliverUserId", J.lng(r.userId()));
        o.addProperty("deliverTime", J.now());
        bump(o);
        return J.msg(true, "已开始配送");
    }

    private JsonElement delivered(Req r) {
        JsonObject o = db.find("saleOrders", r.p("id"));
        if (o == null) {
            return J.msg(false, "单据不存在或已被删除");
        }
        if (!"Delivering".equals(J.s(o, "deliverStatusKey"))) {
            return J.msg(false, "只有配送中的订单可以完成配送");
        }
        for (String k : new String[]{"paidAmount", "discountAmount", "settlementAccountId"}) {
            if (!r.f(k).isEmpty()) {
                o.addProperty(k, r.f(k));
            }
        }
        o.addProperty("deliverStatusKey", "Delivered");
        o.addProperty("billStatusKey", "Executed");
        executeOrder(r, o, false);
        bump(o);
        return J.msg(true, "配送完成");
    }

    private JsonElement dispatch(Req r) {
        JsonObject o = db.find("saleOrders", r.p("id"));
        if (o == null) {
            return J.msg(false, "单据不存在或已被删除");
        }
        if (!"Approved".equals(J.s(o, "billStatusKey"))) {
            return J.msg(false, "只有已审核的订单可以派单");
        }
        if (!r.f("warehouseId").isEmpty()) {
            o.addProperty("warehouseId", r.f("warehouseId"));
        }
        o.addProperty("isDispatched", true);
        o.addProperty("dispatchedUserId", r.f("deliverUserId"));
        o.addProperty("dispatchedTime", J.now());
        bump(o);
        return J.msg(true, "派单成功");
    }

    // ---- receipts and receivables ------------------------------------------------------------

    private JsonElement saveReceipt(Req r) {
        JsonObject b = r.body;
        if (J.empty(J.s(b, "customerId"))) {
            return J.msg(false, "请选择客户");
        }
        if (J.d(b, "amount") + J.d(b, "discountAmount") <= 0) {
            return J.msg(false, "请输入收款金额");
        }
        JsonObject o = newBill(r, b, "receiptCode", "SK");
        db.insert("receipts", o);
        return J.o("code", "1", "message", "保存成功", "data", J.o("id", J.s(o, "id")));
    }

    private JsonElement receiptList(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : db.t("receipts")) {
            if (matchUser(r, o, "BusinessUserId", "businessUserId") && matchUser(r, o, "CustomerId", "customerId")
                    && J.inRange(J.s(o, "creationTime"), r.f("BeginTime"), r.f("EndTime"))) {
                rows.add(receiptView(o));
            }
        }
        rows.sort((x, y) -> J.s(y, "creationTime").compareTo(J.s(x, "creationTime")));
        return Api.page(rows, r);
    }

    private JsonObject receiptView(JsonObject o) {
        String type = J.s(o, "receiptTypeKey");
        return J.o("id", J.s(o, "id"), "receiptCode", J.s(o, "receiptCode"), "customerId", J.s(o, "customerId"),
                "customerName", db.customerName(J.s(o, "customerId")), "customerTypeKey", J.s(o, "customerTypeKey"),
                "amount", J.money(J.d(o, "amount")), "discountAmount", J.money(J.d(o, "discountAmount")),
                "billStatusKey", J.s(o, "billStatusKey"), "billStatusName", statusName(J.s(o, "billStatusKey")),
                "receiptTypeKey", type, "receiptTypeName", db.enumLabel("ReceiptType", type),
                "settlementAccountId", J.s(o, "settlementAccountId"),
                "settlementAccountName", db.accountName(J.s(o, "settlementAccountId")),
                "creationTime", J.s(o, "creationTime"), "createdUserName", db.userName(J.s(o, "creatorUserId")),
                "creatorUserName", db.userName(J.s(o, "creatorUserId")),
                "approvedUserName", db.userName(J.s(o, "approvedUserId")), "approvedDate", J.s(o, "approvedTime"),
                "note", J.s(o, "note"), "rowVer", J.s(o, "rowVer"),
                "isVerified", J.b(o, "isVerified"), "verified", J.b(o, "isVerified"));
    }

    /** Approving a receipt pays off the customer's oldest debts with its amount and discount. */
    private void applyReceipt(JsonObject o) {
        double left = J.d(o, "amount") + J.d(o, "discountAmount");
        JsonArray applied = new JsonArray();
        for (JsonObject a : db.t("receivables")) {
            if (left <= 0.005) {
                break;
            }
            if (!J.eq(J.s(o, "customerId"), J.s(a, "customerId")) || J.b(a, "isRedBill") || J.d(a, "debtAmount") <= 0) {
                continue;
            }
            double take = Math.min(left, J.d(a, "debtAmount"));
            a.addProperty("debtAmount", J.money(J.d(a, "debtAmount") - take));
            applied.add(J.o("id", J.s(a, "id"), "amount", J.money(take)));
            left -= take;
        }
        o.add("applied", applied);
        o.addProperty("isVerified", applied.size() > 0);
    }

    private void undoReceipt(JsonObject o) {
        for (JsonObject x : J.objs(J.arr(o, "applied"))) {
            JsonObject a = db.find("receivables", J.s(x, "id"));
            if (a != null) {
                a.addProperty("debtAmount", J.money(J.d(a, "debtAmount") + J.d(x, "amount")));
            }
        }
        o.add("applied", new JsonArray());
        o.addProperty("isVerified", false);
    }

    private JsonElement verify(Req r) {
        JsonObject a = db.find("receivables", r.p("id"));
        if (a == null) {
            return J.msg(false, "应收单不存在");
        }
        double pay = J.num(r.p("amount"));
        double discount = J.num(r.p("discountAmount"));
        double debt = J.d(a, "debtAmount");
        if (pay + discount <= 0) {
            return J.msg(false, "请输入核销金额");
        }
        if (pay + discount > debt + 0.005) {
            return J.msg(false, "核销金额不能大于欠款金额");
        }
        a.addProperty("debtAmount", J.money(debt - pay - discount));
        JsonObject receipt = newBill(r, J.o("customerId", J.s(a, "customerId"), "customerTypeKey", J.s(a, "customerTypeKey"),
                "amount", J.money(pay), "discountAmount", J.money(discount), "settlementAccountId", r.p("settlementAccountId"),
                "receiptTypeKey", "Normal", "billStatusKey", "Approved", "note", "核销 " + J.s(a, "sourceBillCode")), "receiptCode", "SK");
        receipt.addProperty("isVerified", true);
        receipt.addProperty("approvedUserId", J.lng(r.userId()));
        receipt.addProperty("approvedTime", J.now());
        db.insert("receipts", receipt);
        return J.msg(true, "核销成功");
    }

    // ---- stock transfers ---------------------------------------------------------------------

    private JsonElement saveTransfer(Req r) {
        JsonObject head = J.obj(r.body, "stockTransfer");
        JsonArray items = J.arr(r.body, "stockTransferItems");
        if (head == null || J.empty(J.s(head, "outWarehouseId")) || J.empty(J.s(head, "inWarehouseId"))) {
            return J.msg(false, "请选择调出和调入仓库");
        }
        if (J.s(head, "outWarehouseId").equals(J.s(head, "inWarehouseId"))) {
            return J.msg(false, "调出仓库和调入仓库不能相同");
        }
        if (items.size() == 0) {
            return J.msg(false, "请添加商品");
        }
        JsonObject o = newBill(r, head, "billCode", "DB");
        o.add("items", items.deepCopy());
        db.insert("stockTransfers", o);
        return J.o("code", "1", "message", "保存成功", "data", J.o("id", J.s(o, "id")));
    }

    private void executeTransfer(Req r, JsonObject o) {
        moveStock(J.s(o, "outWarehouseId"), J.arr(o, "items"), -1);
        moveStock(J.s(o, "inWarehouseId"), J.arr(o, "items"), 1);
        o.addProperty("receiveUserId", J.lng(r.userId()));
        o.addProperty("receiveTime", J.now());
        o.addProperty("executedTime", J.now());
    }

    private JsonElement transferList(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : db.t("stockTransfers")) {
            if (matchUser(r, o, "BillStatusKey", "billStatusKey") && J.inRange(J.s(o, "creationTime"), r.f("BeginDate"), r.f("EndDate"))) {
                rows.add(transferView(o, false));
            }
        }
        rows.sort((x, y) -> J.s(y, "creationTime").compareTo(J.s(x, "creationTime")));
        return Api.page(rows, r);
    }

    private JsonObject transferView(JsonObject o, boolean detail) {
        String status = J.s(o, "billStatusKey");
        JsonObject v = J.o("id", J.s(o, "id"), "billCode", J.s(o, "billCode"),
                "outWarehouseId", J.s(o, "outWarehouseId"), "outWarehouseName", db.warehouseName(J.s(o, "outWarehouseId")),
                "inWarehouseId", J.s(o, "inWarehouseId"), "inWarehouseName", db.warehouseName(J.s(o, "inWarehouseId")),
                "billStatus", status, "billStatusKey", status, "billStatusName", statusName(status),
                "stockOutBillCode", "", "stockOutId", "", "stockInId", "", "stockInBillCode", "",
                "outBusinessDate", J.s(o, "outBusinessDate"), "inBusinessDate", J.s(o, "inBusinessDate"),
                "approvedTime", J.s(o, "approvedTime"), "approvedUserName", db.userName(J.s(o, "approvedUserId")),
                "receiveTime", "Executed".equals(status) ? J.s(o, "receiveTime") : "",
                "receiveUserName", "Executed".equals(status) ? db.userName(J.s(o, "receiveUserId")) : "",
                "creatorName", db.userName(J.s(o, "creatorUserId")), "creationTime", J.s(o, "creationTime"),
                "note", J.s(o, "note"), "rowVer", J.s(o, "rowVer"));
        if (detail) {
            v.add("items", lines(J.arr(o, "items")));
        }
        return v;
    }

    // ---- stock takings -----------------------------------------------------------------------

    /**
     * Save: a new taking (first count) or the next count of an open one. Accounting: the same,
     * then the last count becomes the stock and the taking is complete.
     */
    private JsonElement saveTaking(Req r, boolean accounting) {
        JsonObject b = r.body;
        JsonArray items = J.arr(b, "items");
        if (items.size() == 0) {
            return J.msg(false, "请添加盘点商品");
        }
        JsonObject o = db.find("stockTakings", J.s(b, "id"));
        if (o != null && "Complete".equals(J.s(o, "stockTakingStatusKey"))) {
            return J.msg(false, "该盘点单已核算完成");
        }
        if (o == null) {
            if (J.empty(J.s(b, "warehouseId"))) {
                return J.msg(false, "请选择仓库");
            }
            o = J.o("warehouseId", J.s(b, "warehouseId"), "stockTakingTypeKey", J.empty(J.s(b, "stockTakingTypeKey")) ? "Warehouse" : J.s(b, "stockTakingTypeKey"),
                    "stockTakingCode", db.code("PD"), "stockTakingStatusKey", "Taking", "takedTimes", 0,
                    "creationTime", J.now(), "creatorUserId", J.lng(r.userId()), "rowVer", "0", "items", new JsonArray());
            db.insert("stockTakings", o);
        }
        int times = (int) J.lng(J.s(o, "takedTimes")) + 1;
        String countKey = times == 1 ? "firstTakingQty" : times == 2 ? "secondTakingQty" : "thirdTakingQty";
        JsonArray lines = J.arr(o, "items");
        for (JsonObject it : J.objs(items)) {
            JsonObject l = null;
            for (JsonObject x : J.objs(lines)) {
                if (J.eq(J.s(it, "productId"), J.s(x, "productId")) && J.eq(J.s(it, "productUnitId"), J.s(x, "productUnitId"))) {
                    l = x;
                }
            }
            if (l == null) {
                l = J.o("id", lines.size() + 1, "productId", J.s(it, "productId"), "productUnitId", J.s(it, "productUnitId"));
                double unit = db.baseQty(J.s(it, "productId"), J.s(it, "productUnitId"), 1);
                l.addProperty("systemQty", J.n(db.stock(J.s(o, "warehouseId"), J.s(it, "productId")) / unit));
                lines.add(l);
            }
            l.addProperty(countKey, J.n(J.d(it, "qty")));
            l.addProperty("lastQty", J.n(J.d(it, "qty")));
            l.addProperty("note", J.s(it, "note"));
        }
        o.add("items", lines);
        o.addProperty("takedTimes", Math.min(times, 3));
        if (!J.empty(J.s(b, "note"))) {
            o.addProperty("note", J.s(b, "note"));
        }
        if (accounting) {
            for (JsonObject l : J.objs(lines)) {
                double unit = db.baseQty(J.s(l, "productId"), J.s(l, "productUnitId"), 1);
                double diff = (J.d(l, "lastQty") - J.d(l, "systemQty")) * unit;
                db.addStock(J.s(o, "warehouseId"), J.s(l, "productId"), diff);
            }
            o.addProperty("stockTakingStatusKey", "Complete");
            o.addProperty("accountingTime", J.now());
            o.addProperty("accountingUserId", J.lng(r.userId()));
        }
        bump(o);
        return J.o("code", "1", "message", accounting ? "核算成功" : "保存成功", "data", J.o("id", J.s(o, "id")));
    }

    private JsonElement takingList(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : db.t("stockTakings")) {
            // the warehouse picker's 全部 is warehouse 0: every warehouse
            if (("0".equals(r.f("WarehouseId")) || matchUser(r, o, "WarehouseId", "warehouseId"))
                    && matchUser(r, o, "StockTakingStatusKey", "stockTakingStatusKey")
                    && J.inRange(J.s(o, "creationTime"), r.f("BeginDate"), r.f("EndDate"))) {
                rows.add(takingView(o, false));
            }
        }
        rows.sort((x, y) -> J.s(y, "creationTime").compareTo(J.s(x, "creationTime")));
        return Api.page(rows, r);
    }

    private JsonObject takingView(JsonObject o, boolean detail) {
        String wh = J.s(o, "warehouseId");
        JsonObject w = db.find("warehouses", wh);
        boolean complete = "Complete".equals(J.s(o, "stockTakingStatusKey"));
        JsonObject v = J.o("id", J.s(o, "id"), "creationTime", J.s(o, "creationTime"),
                "creatorUserName", db.userName(J.s(o, "creatorUserId")), "rowVer", J.s(o, "rowVer"),
                "warehouseId", wh, "warehouseName", db.warehouseName(wh), "licencePlateNo", w == null ? "" : J.s(w, "licencePlateNo"),
                "stockTakingCode", J.s(o, "stockTakingCode"), "stockTakingStatusKey", J.s(o, "stockTakingStatusKey"),
                "stockTakingStatusName", complete ? "已完成" : "盘点中", "stockTakingTypeKey", J.s(o, "stockTakingTypeKey"),
                "stockTakingTypeName", "Vehicle".equals(J.s(o, "stockTakingTypeKey")) ? "车辆盘点" : "仓库盘点",
                "takedTimes", J.lng(J.s(o, "takedTimes")), "accountingTime", J.s(o, "accountingTime"),
                "accountingUserId", J.s(o, "accountingUserId"), "accountingUserName", db.userName(J.s(o, "accountingUserId")),
                "note", J.s(o, "note"));
        if (detail) {
            JsonArray a = new JsonArray();
            for (JsonObject l : J.objs(J.arr(o, "items"))) {
                JsonObject p = db.find("products", J.s(l, "productId"));
                JsonObject u = p == null ? null : Db.unitOf(p, J.s(l, "productUnitId"));
                double taking = J.d(l, "lastQty");
                JsonObject x = J.o("id", J.s(l, "id"), "productId", J.s(l, "productId"), "productName", p == null ? "" : J.s(p, "name"),
                        "productUnitId", J.s(l, "productUnitId"), "productUnitName", u == null ? "" : J.s(u, "name"),
                        "systemQty", J.s(l, "systemQty"), "firstTakingQty", J.s(l, "firstTakingQty"),
                        "secondTakingQty", J.s(l, "secondTakingQty"), "thirdTakingQty", J.s(l, "thirdTakingQty"),
                        "costPrice", p == null ? "0.00" : J.money(J.d(p, "costPrice") * (u == null ? 1 : Math.max(1, J.d(u, "pkgQty")))),
                        "note", J.s(l, "note"));
                x.addProperty("takingAccountingQty", complete ? taking : 0);
                x.addProperty("loseOrProfitQty", complete ? taking - J.d(l, "systemQty") : 0);
                a.add(x);
            }
            v.add("items", a);
        }
        return v;
    }

    // ---- stock in/out (prize redemption) -----------------------------------------------------

    private JsonElement saveInOut(Req r) {
        JsonObject head = J.obj(r.body, "stockInOut");
        JsonArray items = J.arr(r.body, "stockInOutItems");
        if (head == null || J.empty(J.s(head, "warehouseId"))) {
            return J.msg(false, "请选择仓库");
        }
        if (items.size() == 0) {
            return J.msg(false, "请添加商品");
        }
        JsonObject o = newBill(r, head, "stockInOutCode", "CK");
        o.add("items", items.deepCopy());
        o.add("files", J.arr(r.body, "stockInOutFiles").deepCopy());
        db.insert("stockInOuts", o);
        if ("Executed".equals(J.s(o, "billStatusKey"))) {
            boolean out = J.s(o, "stockInOutTypeKey").endsWith("Out");
            moveStock(J.s(o, "warehouseId"), items, out ? -1 : 1);
        }
        return J.o("code", "1", "message", "保存成功", "data", J.o("id", J.s(o, "id")));
    }

    private JsonElement inOutList(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : db.t("stockInOuts")) {
            if (matchUser(r, o, "StockInOutTypeKey", "stockInOutTypeKey") && matchUser(r, o, "CustomerId", "customerId")
                    && matchUser(r, o, "CustomerTypeKey", "customerTypeKey") && matchUser(r, o, "WarehouseId", "warehouseId")
                    && J.inRange(J.s(o, "creationTime"), r.f("BeginDate"), r.f("EndDate"))) {
                rows.add(inOutView(o, false));
            }
        }
        rows.sort((x, y) -> J.s(y, "creationTime").compareTo(J.s(x, "creationTime")));
        return Api.page(rows, r);
    }

    static String inOutTypeName(String key) {
        switch (key) {
            case "RedeemOut":
                return "兑奖出库";
            case "OtherIn":
                return "其他入库";
            case "OtherOut":
                return "其他出库";
            default:
                return key;
        }
    }

    private JsonObject inOutView(JsonObject o, boolean detail) {
        JsonObject v = J.o("id", J.s(o, "id"), "stockInOutCode", J.s(o, "stockInOutCode"),
                "stockInOutTypeKey", J.s(o, "stockInOutTypeKey"), "stockInOutTypeName", inOutTypeName(J.s(o, "stockInOutTypeKey")),
                "billStatusKey", J.s(o, "billStatusKey"), "billStatusName", statusName(J.s(o, "billStatusKey")),
                "customerId", J.s(o, "customerId"), "customerName", db.customerName(J.s(o, "customerId")),
                "customerTypeKey", J.s(o, "customerTypeKey"), "warehouseId", J.s(o, "warehouseId"),
                "warehouseName", db.warehouseName(J.s(o, "warehouseId")), "creationTime", J.s(o, "creationTime"),
                "creatorName", db.userName(J.s(o, "creatorUserId")), "approvedTime", J.s(o, "approvedTime"),
                "approvedUserName", db.userName(J.s(o, "approvedUserId")), "note", J.s(o, "note"), "rowVer", J.s(o, "rowVer"));
        if (detail) {
            JsonArray items = lines(J.arr(o, "items"));
            for (JsonObject l : J.objs(items)) {
                l.addProperty("purchasePrice", J.money(J.d(l, "purchasePrice")));
            }
            v.add("items", items);
            v.add("resFiles", db.fileDtos(o.get("files")));
        }
        return v;
    }

    // ---- customer fees -----------------------------------------------------------------------

    private JsonElement saveFee(Req r) {
        JsonObject head = J.obj(r.body, "customerFee");
        if (head == null || J.empty(J.s(head, "customerId"))) {
            return J.msg(false, "请选择客户");
        }
        JsonObject o = newBill(r, head, "billCode", "FY");
        o.add("items", J.arr(r.body, "feeItems").deepCopy());
        o.add("files", J.arr(r.body, "fileIds").deepCopy());
        db.insert("customerFees", o);
        return J.o("code", "1", "message", "保存成功", "data", J.o("id", J.s(o, "id")));
    }

    private JsonElement feeList(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : db.t("customerFees")) {
            // the salesman picker's 全部 is user 0: every salesman
            boolean anyUser = "0".equals(r.f("BusinessUserId"));
            if (matchUser(r, o, "CustomerId", "customerId") && (anyUser || matchUser(r, o, "BusinessUserId", "businessUserId"))
                    && J.inRange(J.s(o, "creationTime"), r.f("BeginTime"), r.f("EndTime"))) {
                rows.add(feeView(o, false));
            }
        }
        rows.sort((x, y) -> J.s(y, "creationTime").compareTo(J.s(x, "creationTime")));
        return Api.page(rows, r);
    }

    private JsonObject feeView(JsonObject o, boolean detail) {
        JsonObject v = J.o("id", J.s(o, "id"), "billCode", J.s(o, "billCode"), "amount", J.money(J.d(o, "amount")),
                "billStatusKey", J.s(o, "billStatusKey"), "billStatusName", statusName(J.s(o, "billStatusKey")),
                "creationTime", J.s(o, "creationTime"), "creatorUserName", db.userName(J.s(o, "creatorUserId")),
                "customerId", J.s(o, "customerId"), "customerName", db.customerName(J.s(o, "customerId")),
                "customerTypeKey", J.s(o, "customerTypeKey"), "feeTypeId", J.s(o, "feeTypeId"),
                "feeTypeName", db.dictValue(J.s(o, "feeTypeId")), "warehouseId", J.s(o, "warehouseId"),
                "warehouseName", db.warehouseName(J.s(o, "warehouseId")), "approvedUserName", db.userName(J.s(o, "approvedUserId")),
                "approvedDate", J.s(o, "approvedTime"), "note", J.s(o, "note"), "rowVer", J.s(o, "rowVer"));
        if (detail) {
            v.add("items", lines(J.arr(o, "items")));
            v.add("resFiles", db.fileDtos(o.get("files")));
        }
        return v;
    }

    // ---- purchase orders (seeded; the app reads and moves them) ------------------------------

    private JsonElement purchaseList(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : db.t("purchaseOrders")) {
            if (J.eq(r.tenantId(), J.s(o, "tenantId"))) {
                rows.add(purchaseView(o, false));
            }
        }
        rows.sort((x, y) -> J.s(y, "creationTime").compareTo(J.s(x, "creationTime")));
        return Api.page(rows, r);
    }

    private JsonObject purchaseView(JsonObject o, boolean detail) {
        String settle = settlement(o);
        JsonObject v = J.o("id", J.s(o, "id"), "orderCode", J.s(o, "orderCode"), "supplierName", J.s(o, "supplierName"),
                "billStatusKey", J.s(o, "billStatusKey"), "billStatusKeyName", statusName(J.s(o, "billStatusKey")),
                "amount", J.money(J.d(o, "amount")), "discountAmount", J.money(J.d(o, "discountAmount")),
                "paidAmount", J.money(J.d(o, "paidAmount")), "settlemnetStatusKey", settle,
                "settlemnetStatusKeyName", SETTLEMENT.get(settle), "creationTime", J.s(o, "creationTime"),
                "creatorName", db.userName(J.s(o, "creatorUserId")), "approvedTime", J.s(o, "approvedTime"),
                "approvedUserName", db.userName(J.s(o, "approvedUserId")), "warehouseId", J.s(o, "warehouseId"),
                "warehouseName", db.warehouseName(J.s(o, "warehouseId")), "note", J.s(o, "note"), "rowVer", J.s(o, "rowVer"));
        if (detail) {
            v.add("items", lines(J.arr(o, "items")));
        }
        return v;
    }
}
