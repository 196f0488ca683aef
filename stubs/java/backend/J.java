// Part of the stand-in for the vendor's ERP backend (ABP framework style), which is not rebuilt:
// small JSON, number and date helpers shared by the stand-in's handlers.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class J {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private J() {
    }

    /** A failure answered as ABP's error envelope (UserFriendlyException style, HTTP 500 unless told). */
    static final class Fail extends RuntimeException {
        final int status;
        final String details;

        Fail(int status, String message, String details) {
            super(message);
            this.status = status;
            this.details = details;
        }
    }

    static Fail fail(String message, String details) {
        return new Fail(500, message, details);
    }

    /** Builds an object from key/value pairs; values may be String, Number, Boolean, JsonElement or null. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static JsonArray a(List<? extends JsonElement> list) {
        JsonArray a = new JsonArray();
        for (JsonElement e : list) {
            a.add(e);
        }
        return a;
    }

    /** The string value of a key ("" when absent or null; objects and arrays as JSON text). */
    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) {
        return num(s(o, k));
    }

    static double num(String v) {
        try {
            return v == null || v.trim().isEmpty() ? 0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long lng(String v) {
        return Math.round(num(v));
    }

    static boolean b(JsonObject o, String k) {
        String v = s(o, k);
        return "true".equalsIgnoreCase(v) || "1".equals(v);
    }

    static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) {
            if (e.isJsonObject()) {
                l.add(e.getAsJsonObject());
            }
        }
        return l;
    }

    /** Money as text with two decimals, e.g. "12.50". */
    static String money(double v) {
        return String.format(Locale.US, "%.2f", v + 0.0);
    }

    /** A plain number as text: "3" when whole, otherwise without trailing zeros. */
    static String n(double v) {
        if (v == Math.rint(v) && Math.abs(v) < 1e15) {
            return Long.toString((long) v);
        }
        return new BigDecimal(v).setScale(4, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    static boolean eq(String a, String b) {
        return a != null && b != null && !a.isEmpty() && a.equals(b);
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String today() {
        return LocalDate.now().format(DAY);
    }

    /** The day part ("yyyy-MM-dd") of a date or date-time text in the formats the app sends or we store. */
    static String day(String v) {
        if (v == null) {
            return "";
        }
        String t = v.trim().replace('/', '-');
        return t.length() >= 10 ? t.substring(0, 10) : t;
    }

    /** Parses "yyyy-MM-dd", "yyyy-MM-dd HH:mm[:ss]" or with 'T'; null when it is none of these. */
    static LocalDateTime time(String v) {
        if (empty(v)) {
            return null;
        }
        String t = v.trim().replace('/', '-').replace('T', ' ');
        int dot = t.indexOf('.');
        if (dot > 0) {
            t = t.substring(0, dot);
        }
        try {
            if (t.length() == 10) {
                return LocalDate.parse(t, DAY).atStartOfDay();
            }
            if (t.length() == 16) {
                t = t + ":00";
            }
            return LocalDateTime.parse(t.substring(0, 19), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Whether the day of value lies within [begin, end] (either bound may be empty). */
    static boolean inRange(String value, String begin, String end) {
        String d = day(value);
        if (!empty(begin) && d.compareTo(day(begin)) < 0) {
            return false;
        }
        return empty(end) || d.compareTo(day(end)) <= 0;
    }

    /** Distance in metres between two WGS-84 points. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** ABP's write-action answer read by BaseMsgBean and its twins: {code:"1"|"0", message}. */
    static JsonObject msg(boolean ok, String message) {
        return o("code", ok ? "1" : "0", "message", message);
    }
}
