// Part of the backend stand-in (see BackendServer): one request's method, token header, query and form fields, and upload.
package backend;

import java.util.HashMap;
import java.util.Map;

class Req {
    String method;
    String token;
    final Map<String, String> p = new HashMap<>();
    byte[] file;
    String fileName;

    /** The field or query value as sent, or null when it was left out. */
    String s(String key) {
        return p.get(key);
    }

    boolean has(String key) {
        String v = p.get(key);
        return v != null && !v.isEmpty();
    }

    int i(String key) {
        try {
            return has(key) ? (int) Double.parseDouble(p.get(key)) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    long l(String key) {
        try {
            return has(key) ? Long.parseLong(p.get(key)) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    boolean b(String key) {
        return "true".equalsIgnoreCase(p.get(key));
    }
}
