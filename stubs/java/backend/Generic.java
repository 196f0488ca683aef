// Part of the stand-in for the vendor's ERP backend (ABP framework style), which is not rebuilt:
// the fallback for /api/services/mobile/{Entity}/{Action} paths without their own handler. The
// entity's rows live in a table named after it; Save/Add/Create store the body, Update replaces,
// Get/Delete work by id, Get*List/GetAll page the rows, and the bill verbs move billStatusKey.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Generic {
    private final Db db;

    Generic(Db db) {
        this.db = db;
    }

    JsonElement handle(Req r) {
        if (r.action.isEmpty()) {
            throw new J.Fail(404, "未找到请求的服务", r.entity);
        }
        String table = "generic" + r.entity;
        String a = r.action;
        String id = r.p("id");
        switch (a) {
            case "Save":
            case "Add":
            case "Create":
            case "Update": {
                JsonObject o = db.find(table, id);
                JsonObject row = r.body.deepCopy();
                for (Map.Entry<String, String> e : r.params.entrySet()) {
                    row.addProperty(e.getKey(), e.getValue());
                }
                if (o == null) {
                    row.remove("id");
                    row.addProperty("creationTime", J.now());
                    row.addProperty("creatorUserId", J.lng(r.userId()));
                    if (!row.has("billStatusKey")) {
                        row.addProperty("billStatusKey", "Saved");
                    }
                    db.insert(table, row);
                    o = row;
                } else {
                    for (Map.Entry<String, JsonElement> e : row.entrySet()) {
                        o.add(e.getKey(), e.getValue());
                    }
                }
                Bills.bump(o);
                return J.o("code", "1", "message", "保存成功", "data", J.o("id", J.s(o, "id")));
            }
            case "Delete": {
                JsonObject o = db.find(table, id);
                if (o == null) {
                    return J.msg(false, "记录不存在或已被删除");
                }
                db.t(table).remove(o);
                return J.msg(true, "删除成功");
            }
            case "Get": {
                JsonObject o = db.find(table, id);
                if (o == null) {
                    throw J.fail("记录不存在", "id=" + id);
                }
                return withStatusName(o);
            }
            default:
                break;
        }
        String[][] moves = {{"Submit", "Saved", "Submited"}, {"UnSubmit", "Submited", "Saved"}, {"Approve", "Submited", "Approved"},
                {"UnApprove", "Approved", "Submited"}, {"Execute", "Approved", "Executed"}, {"Audit", "Submited", "Approved"}};
        for (String[] m : moves) {
            if (m[0].equals(a)) {
                JsonObject o = db.find(table, id);
                if (o == null) {
                    return J.msg(false, "单据不存在或已被删除");
                }
                if (!m[1].equals(J.s(o, "billStatusKey"))) {
                    return J.msg(false, "单据状态为【" + Bills.statusName(J.s(o, "billStatusKey")) + "】，不能执行此操作");
                }
                o.addProperty("billStatusKey", m[2]);
                Bills.bump(o);
                return J.msg(true, "操作成功");
            }
        }
        if (a.startsWith("Get")) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : db.t(table)) {
                if (J.inRange(J.s(o, "creationTime"), r.f("BeginDate"), r.f("EndDate"))) {
                    rows.add(withStatusName(o));
                }
            }
            return Api.page(rows, r);
        }
        throw new J.Fail(404, "未找到请求的服务", r.entity + "/" + a);
    }

    private static JsonObject withStatusName(JsonObject o) {
        JsonObject v = o.deepCopy();
        v.addProperty("billStatusName", Bills.statusName(J.s(o, "billStatusKey")));
        return v;
    }
}
