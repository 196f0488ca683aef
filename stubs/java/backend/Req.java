// Part of the stand-in for the vendor's ERP backend (ABP framework style), which is not rebuilt:
// one parsed request (query, form or multipart fields, JSON body, uploaded files, the caller).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

final class Req {
    /** One uploaded multipart file. */
    static final class Upload {
        String fileName;
        String contentType;
        byte[] bytes;
    }

    final String method;
    final String entity;
    final String action;
    /** Query and form fields; keys are matched without regard to case, as ASP.NET binds them. */
    final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    final Map<String, Upload> files = new LinkedHashMap<>();
    final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    JsonObject body = new JsonObject();
    JsonObject user;
    JsonObject tenant;

    Req(String method, String entity, String action) {
        this.method = method;
        this.entity = entity;
        this.action = action;
    }

    /** A field from the query/form, else from the top level of the JSON body (any case); "" if absent. */
    String p(String key) {
        String v = params.get(key);
        if (v != null) {
            return v.trim();
        }
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (e.getKey().equalsIgnoreCase(key) && e.getValue().isJsonPrimitive()) {
                return e.getValue().getAsString().trim();
            }
        }
        return "";
    }

    /** A filter value, with the app's "null" placeholder read as absent. */
    String f(String key) {
        String v = p(key);
        return J.empty(v) ? "" : v;
    }

    int skip() {
        return (int) Math.max(0, J.lng(p("SkipCount")));
    }

    int max() {
        long m = J.lng(p("MaxResultCount"));
        return (int) (m <= 0 ? 10 : Math.min(m, 10000));
    }

    String userId() {
        return user == null ? "" : J.s(user, "id");
    }

    String tenantId() {
        return tenant == null ? "" : J.s(tenant, "id");
    }
}
