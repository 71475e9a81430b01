// Part of the backend stand-in (see BackendServer): the OKResponse envelope, paging and JSON helpers shared by the handlers.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

final class Api {

    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private Api() {
    }

    /** {"succ", "results", "msg", "count", "code"}: the envelope that OKResponse and BaseModel read. */
    static JsonObject envelope(boolean succ, Object results, String msg, int count, int code) {
        JsonObject o = new JsonObject();
        o.addProperty("succ", succ);
        o.add("results", Store.strip(toJson(results)));
        o.addProperty("msg", msg);
        o.addProperty("count", count);
        o.addProperty("code", code);
        return o;
    }

    static JsonObject ok(Object results) {
        return envelope(true, results, "成功", results instanceof JsonArray ? ((JsonArray) results).size() : 0, 200);
    }

    static JsonObject done(String msg) {
        return envelope(true, null, msg, 0, 200);
    }

    static JsonObject fail(String msg) {
        return envelope(false, null, msg, 0, 400);
    }

    /** The answer for an unknown token, which the app treats as a lapsed login. */
    static JsonObject lapsed() {
        return envelope(false, null, "登录已失效，请重新登录", 0, 401);
    }

    /** One page (page from 1) of the rows, with count = all rows. */
    static JsonObject page(List<JsonObject> rows, Req r, int defaultLimit) {
        int limit = r.i("limit") > 0 ? r.i("limit") : defaultLimit;
        int page = Math.max(1, r.i("page"));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * limit; i < rows.size() && i < page * limit; i++) {
            out.add(rows.get(i));
        }
        return envelope(true, out, "成功", rows.size(), 200);
    }

    static JsonElement toJson(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        if (value instanceof List) {
            JsonArray a = new JsonArray();
            for (Object o : (List<?>) value) {
                a.add(toJson(o));
            }
            return a;
        }
        if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        }
        if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        }
        return new JsonPrimitive(String.valueOf(value));
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    static List<JsonObject> where(JsonArray a, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) {
            if (test.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static JsonObject first(JsonArray a, Predicate<JsonObject> test) {
        List<JsonObject> found = where(a, test);
        return found.isEmpty() ? null : found.get(0);
    }

    static JsonObject byId(JsonArray a, String id) {
        return id == null ? null : first(a, o -> id.equals(str(o, "Id")));
    }

    /** True when every filter value that was sent (non-zero) equals the record's field of that name. */
    static boolean matches(JsonObject o, Req r, Map<String, String> paramToField) {
        for (Map.Entry<String, String> e : paramToField.entrySet()) {
            if (r.i(e.getKey()) != 0 && r.i(e.getKey()) != num(o, e.getValue())) {
                return false;
            }
        }
        return true;
    }

    static boolean contains(JsonObject o, String keyword, String... fields) {
        if (keyword == null || keyword.isEmpty()) {
            return true;
        }
        for (String f : fields) {
            String v = str(o, f);
            if (v != null && v.toLowerCase().contains(keyword.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    static void sort(List<JsonObject> rows, String field, boolean descending, boolean numeric) {
        Comparator<JsonObject> c = numeric
                ? Comparator.comparingDouble(o -> dbl(o, field))
                : Comparator.comparing(o -> String.valueOf(str(o, field)));
        rows.sort(descending ? c.reversed() : c);
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int num(JsonObject o, String k) {
        return (int) dbl(o, k);
    }

    static double dbl(JsonObject o, String k) {
        String v = str(o, k);
        try {
            return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String k) {
        return "true".equalsIgnoreCase(str(o, k));
    }

    static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    static String now() {
        return format(System.currentTimeMillis());
    }

    static String format(long millis) {
        return new SimpleDateFormat(TIME).format(new Date(millis));
    }

    /** Reads "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd" or epoch millis; 0 when unreadable. */
    static long time(String text) {
        if (text == null || text.isEmpty()) {
            return 0;
        }
        if (text.matches("\\d{10,}")) {
            return Long.parseLong(text);
        }
        for (String pattern : new String[]{TIME, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(pattern);
                f.setLenient(false);
                return f.parse(text).getTime();
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return 0;
    }
}
