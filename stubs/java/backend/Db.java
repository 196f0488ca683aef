// Part of the stand-in for the vendor's ERP backend (ABP framework style), which is not rebuilt:
// the in-memory store, seeded from the JSON files in stubs/data, plus the name look-ups,
// bill numbers, stock and uploaded files the handlers share.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Db {
    /** An uploaded file kept in memory and served back under /files/{id}/{name}. */
    static final class StoredFile {
        String id;
        String name;
        String contentType;
        byte[] bytes;
        String fileType;
        String businessType;
    }

    private static final Pattern TODAY = Pattern.compile("\\$\\{today([+-]\\d+)?(?::([^}]+))?\\}");
    private static final Pattern CODE = Pattern.compile("^([A-Z]{2})(\\d{8})(\\d{4})$");

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, JsonObject> singles = new HashMap<>();
    private final Map<String, Integer> codeSeq = new HashMap<>();
    final Map<String, StoredFile> files = new LinkedHashMap<>();
    /** token -> user id */
    final Map<String, String> tokens = new HashMap<>();
    String baseUrl = "";
    private long fileSeq = 0;

    static Db load(File dir) throws IOException {
        Db db = new Db();
        File[] list = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (list == null) {
            throw new IOException("no seed folder: " + dir.getAbsolutePath());
        }
        for (File f : list) {
            String name = f.getName().substring(0, f.getName().length() - 5);
            JsonElement e = new JsonParser().parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            e = db.resolve(e);
            if (e.isJsonArray()) {
                db.tables.put(name, new ArrayList<>(J.objs(e.getAsJsonArray())));
            } else if (e.isJsonObject()) {
                db.singles.put(name, e.getAsJsonObject());
            }
        }
        File[] seeded = new File(dir, "files").listFiles();
        if (seeded != null) {
            // Seeded files are named "<id>-<name>" and take the ids 1, 2, ... in that order; uploads follow them.
            Arrays.sort(seeded);
            for (File f : seeded) {
                String n = f.getName();
                db.addFile(n.substring(n.indexOf('-') + 1), Files.probeContentType(f.toPath()), Files.readAllBytes(f.toPath()), null, null);
            }
        }
        return db;
    }

    /** Replaces ${today}, ${today-N}, ${today+N} and ${today-N:pattern} in seed strings, and notes bill numbers. */
    private JsonElement resolve(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                o.add(en.getKey(), resolve(en.getValue()));
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(resolve(x));
            }
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            Matcher m = TODAY.matcher(s);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                LocalDate d = LocalDate.now().plusDays(m.group(1) == null ? 0 : Long.parseLong(m.group(1)));
                String pattern = m.group(2) == null ? "yyyy-MM-dd" : m.group(2);
                m.appendReplacement(sb, Matcher.quoteReplacement(d.format(DateTimeFormatter.ofPattern(pattern))));
            }
            m.appendTail(sb);
            String v = sb.toString();
            Matcher c = CODE.matcher(v);
            if (c.matches()) {
                codeSeq.merge(c.group(1) + c.group(2), Integer.parseInt(c.group(3)), Math::max);
            }
            return new JsonPrimitive(v);
        }
        return e;
    }

    List<JsonObject> t(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    JsonObject single(String name) {
        return singles.computeIfAbsent(name, k -> new JsonObject());
    }

    JsonObject find(String table, String id) {
        if (J.empty(id)) {
            return null;
        }
        for (JsonObject o : t(table)) {
            if (id.equals(J.s(o, "id"))) {
                return o;
            }
        }
        return null;
    }

    JsonObject findBy(String table, String key, String value) {
        for (JsonObject o : t(table)) {
            if (J.eq(value, J.s(o, key))) {
                return o;
            }
        }
        return null;
    }

    long newId(String table) {
        long max = 0;
        for (JsonObject o : t(table)) {
            max = Math.max(max, J.lng(J.s(o, "id")));
        }
        return max + 1;
    }

    /** Adds a row with a new id and returns it. */
    JsonObject insert(String table, JsonObject row) {
        row.addProperty("id", newId(table));
        t(table).add(row);
        return row;
    }

    /** A new bill number: prefix, today as yyyyMMdd and a 4-digit sequence, e.g. XS202405010002. */
    String code(String prefix) {
        String key = prefix + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        int seq = codeSeq.merge(key, 1, Integer::sum);
        return key + String.format("%04d", seq);
    }

    // ---- names -------------------------------------------------------------------------------

    String name(String table, String id) {
        JsonObject o = find(table, id);
        return o == null ? "" : J.s(o, "name");
    }

    String userName(String id) {
        return name("users", id);
    }

    String customerName(String id) {
        return name("customers", id);
    }

    String warehouseName(String id) {
        return name("warehouses", id);
    }

    String departmentName(String id) {
        return name("departments", id);
    }

    String accountName(String id) {
        return name("settlementAccounts", id);
    }

    String dictValue(String id) {
        JsonObject o = find("dicts", id);
        return o == null ? "" : J.s(o, "dictValue");
    }

    /** A dealer or store name, or the tenant's own name when the id is the dealer tenant itself. */
    String partyName(String id, JsonObject tenant) {
        String n = customerName(id);
        if (n.isEmpty() && tenant != null && J.eq(id, J.s(tenant, "id"))) {
            n = J.s(tenant, "name");
        }
        return n;
    }

    /** Finds a node in a cascader tree (storeTypes, districts) by value; fills path with its ancestors. */
    JsonObject node(String table, String value, List<JsonObject> path) {
        return node(t(table), value, path);
    }

    private JsonObject node(List<JsonObject> level, String value, List<JsonObject> path) {
        for (JsonObject o : level) {
            if (J.eq(value, J.s(o, "value"))) {
                return o;
            }
            if (path != null) {
                path.add(o);
            }
            JsonObject hit = node(J.objs(J.arr(o, "children")), value, path);
            if (hit != null) {
                return hit;
            }
            if (path != null) {
                path.remove(path.size() - 1);
            }
        }
        return null;
    }

    String nodeLabel(String table, String value) {
        JsonObject o = node(table, value, null);
        return o == null ? "" : J.s(o, "label");
    }

    /** Whether value is the node or lies below it in the tree. */
    boolean under(String table, String value, String ancestor) {
        if (J.eq(value, ancestor)) {
            return true;
        }
        List<JsonObject> path = new ArrayList<>();
        if (node(table, value, path) == null) {
            return false;
        }
        for (JsonObject p : path) {
            if (J.eq(ancestor, J.s(p, "value"))) {
                return true;
            }
        }
        return false;
    }

    String enumLabel(String type, String key) {
        for (JsonObject o : J.objs(J.arr(single("enums"), type))) {
            if (J.eq(key, J.s(o, "key"))) {
                return J.s(o, "label");
            }
        }
        return "";
    }

    // ---- products, units and stock -----------------------------------------------------------

    /** The product owning a unit id, or null. */
    JsonObject productOfUnit(String unitId) {
        for (JsonObject p : t("products")) {
            if (unitOf(p, unitId) != null) {
                return p;
            }
        }
        return null;
    }

    static JsonObject unitOf(JsonObject product, String unitId) {
        for (JsonObject u : J.objs(J.arr(product, "units"))) {
            if (J.eq(unitId, J.s(u, "id"))) {
                return u;
            }
        }
        return null;
    }

    static JsonObject baseUnit(JsonObject product) {
        JsonObject best = null;
        for (JsonObject u : J.objs(J.arr(product, "units"))) {
            if (best == null || J.d(u, "pkgQty") < J.d(best, "pkgQty")) {
                best = u;
            }
        }
        return best;
    }

    /** A line's quantity in the product's base unit. */
    double baseQty(String productId, String unitId, double qty) {
        JsonObject p = find("products", productId);
        if (p == null) {
            p = productOfUnit(unitId);
        }
        JsonObject u = p == null ? null : unitOf(p, unitId);
        return u == null ? qty : qty * Math.max(1, J.d(u, "pkgQty"));
    }

    double stock(String warehouseId, String productId) {
        for (JsonObject o : t("inventory")) {
            if (J.eq(warehouseId, J.s(o, "warehouseId")) && J.eq(productId, J.s(o, "productId"))) {
                return J.d(o, "qty");
            }
        }
        return 0;
    }

    void addStock(String warehouseId, String productId, double baseQty) {
        if (J.empty(warehouseId) || J.empty(productId)) {
            return;
        }
        for (JsonObject o : t("inventory")) {
            if (J.eq(warehouseId, J.s(o, "warehouseId")) && J.eq(productId, J.s(o, "productId"))) {
                o.addProperty("qty", J.d(o, "qty") + baseQty);
                return;
            }
        }
        t("inventory").add(J.o("warehouseId", J.lng(warehouseId), "productId", J.lng(productId), "qty", baseQty));
    }

    /** A base-unit quantity as the app shows stock, e.g. "2箱3瓶". */
    static String qtyDisplay(JsonObject product, double baseQty) {
        if (product == null) {
            return J.n(baseQty);
        }
        JsonObject base = baseUnit(product);
        JsonObject big = null;
        for (JsonObject u : J.objs(J.arr(product, "units"))) {
            if (big == null || J.d(u, "pkgQty") > J.d(big, "pkgQty")) {
                big = u;
            }
        }
        String baseName = base == null ? "" : J.s(base, "name");
        double pkg = big == null ? 1 : Math.max(1, J.d(big, "pkgQty"));
        if (big == null || pkg <= 1 || Math.abs(baseQty) < pkg) {
            return J.n(baseQty) + baseName;
        }
        long whole = (long) (baseQty / pkg);
        double rest = baseQty - whole * pkg;
        return whole + J.s(big, "name") + (rest != 0 ? J.n(rest) + baseName : "");
    }

    // ---- files -------------------------------------------------------------------------------

    StoredFile addFile(String name, String contentType, byte[] bytes, String fileType, String businessType) {
        StoredFile f = new StoredFile();
        f.id = Long.toString(++fileSeq);
        f.name = J.empty(name) ? "file" + f.id : name;
        f.contentType = J.empty(contentType) ? "application/octet-stream" : contentType;
        f.bytes = bytes;
        f.fileType = J.empty(fileType) ? "1" : fileType;
        f.businessType = J.empty(businessType) ? "99" : businessType;
        files.put(f.id, f);
        return f;
    }

    String fileUrl(String id) {
        StoredFile f = files.get(id);
        if (f == null) {
            return "";
        }
        try {
            return baseUrl + "/files/" + f.id + "/" + URLEncoder.encode(f.name, "UTF-8").replace("+", "%20");
        } catch (IOException e) {
            return baseUrl + "/files/" + f.id + "/file";
        }
    }

    /** The file DTO the detail beans read: {id, isAbsolutePath, filePath, fileTypeKey, fileBusinessTypeKey, bigImagePath, smallImagePath}. */
    JsonObject fileDto(String id) {
        StoredFile f = files.get(id == null ? "" : id.trim());
        if (f == null) {
            return null;
        }
        String url = fileUrl(f.id);
        return J.o("id", f.id, "isAbsolutePath", "true", "filePath", url, "fileTypeKey", f.fileType,
                "fileBusinessTypeKey", f.businessType, "bigImagePath", url, "smallImagePath", url,
                "name", f.name, "fileName", f.name);
    }

    /** File DTOs for ids given as "1,2," text, a JSON array of ids, or an array of {resFileId}. */
    JsonArray fileDtos(JsonElement ids) {
        List<String> list = new ArrayList<>();
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement e : ids.getAsJsonArray()) {
                if (e.isJsonObject()) {
                    list.add(J.s(e.getAsJsonObject(), "resFileId"));
                } else if (e.isJsonPrimitive()) {
                    list.add(e.getAsString());
                }
            }
        } else if (ids != null && ids.isJsonPrimitive()) {
            for (String s : ids.getAsString().split(",")) {
                list.add(s.trim());
            }
        }
        JsonArray a = new JsonArray();
        for (String s : list) {
            JsonObject dto = fileDto(s);
            if (dto != null) {
                a.add(dto);
            }
        }
        return a;
    }
}
