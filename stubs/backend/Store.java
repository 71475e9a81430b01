// Part of the backend stand-in (see BackendServer): the in-memory store, seeded from seed.json, and the lookups the handlers share.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Records are Gson objects with the field names of the app's models. Keys that start with "_" are
 * the store's own (owner, filter ids, secrets) and are left out of every answer.
 */
final class Store {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern RELATIVE_TIME = Pattern.compile("@([+-]?\\d+) (\\d\\d):(\\d\\d)");

    final String base;
    final JsonObject seed;
    final JsonArray enums, pageInfo, courses, openCourses, selfStudy, teachers, branchSchools, goods, coupons,
            redeemCodes, messages, tasks, languageTests, mockExams, countryCodes, learnReports, users;
    final JsonObject pageBlocks, version, questionnaire;

    final Map<String, JsonObject> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final JsonArray orders = new JsonArray(), userCoupons = new JsonArray(), collections = new JsonArray(),
            addresses = new JsonArray(), bookings = new JsonArray(), reminders = new JsonArray(),
            testBookings = new JsonArray(), scores = new JsonArray(), answers = new JsonArray(),
            taskProgress = new JsonArray(), integralLog = new JsonArray(), history = new JsonArray(),
            watchLogs = new JsonArray(), browseData = new JsonArray(), exams = new JsonArray();
    /** userId + ":" + courseId -> chosen class id. */
    final Map<String, String> classChoices = new HashMap<>();
    /** userId + ":" + message id. */
    final Set<String> readMessages = new HashSet<>();
    final Map<String, byte[]> images = new HashMap<>();
    private int seq = 1000;

    Store(String base, String seedPath) throws IOException {
        this.base = base;
        seed = resolve(JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8)))
                .getAsJsonObject();
        enums = arr("enums");
        pageInfo = arr("pageInfo");
        courses = arr("courses");
        openCourses = arr("openCourses");
        selfStudy = arr("selfStudy");
        teachers = arr("teachers");
        branchSchools = arr("branchSchools");
        goods = arr("goods");
        coupons = arr("coupons");
        redeemCodes = arr("redeemCodes");
        messages = arr("messages");
        tasks = arr("tasks");
        languageTests = arr("languageTests");
        mockExams = arr("mockExams");
        countryCodes = arr("countryCodes");
        learnReports = arr("learnReports");
        users = arr("users");
        pageBlocks = seed.getAsJsonObject("pageBlocks");
        version = seed.getAsJsonObject("version");
        questionnaire = seed.getAsJsonObject("questionnaire");
        for (JsonElement e : enums) {
            fillEnum(e.getAsJsonObject());
        }
    }

    private JsonArray arr(String key) {
        return seed.has(key) ? seed.getAsJsonArray(key) : new JsonArray();
    }

    /** Every enum entry gets a List, so the app can walk the children of any entry. */
    private static void fillEnum(JsonObject e) {
        if (!e.has("List")) {
            e.add("List", new JsonArray());
        }
        for (JsonElement child : e.getAsJsonArray("List")) {
            fillEnum(child.getAsJsonObject());
        }
    }

    /**
     * Seed strings "/img/..." (also inside comma lists) become URLs of this server, and "@D HH:mm"
     * becomes that time D days from today, so the seeded timetable stays current.
     */
    private JsonElement resolve(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> kv : e.getAsJsonObject().entrySet()) {
                o.add(kv.getKey(), resolve(kv.getValue()));
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                a.add(resolve(item));
            }
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            Matcher m = RELATIVE_TIME.matcher(s);
            if (m.matches()) {
                java.time.LocalDateTime t = java.time.LocalDate.now().plusDays(Integer.parseInt(m.group(1)))
                        .atTime(Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
                return new JsonPrimitive(t.format(java.time.format.DateTimeFormatter.ofPattern(Api.TIME)));
            }
            if (s.startsWith("/img/") || s.contains(",/img/")) {
                java.util.StringJoiner urls = new java.util.StringJoiner(",");
                for (String part : s.split(",", -1)) {
                    urls.add(part.startsWith("/img/") ? base + part : part);
                }
                return new JsonPrimitive(urls.toString());
            }
        }
        return e;
    }

    /** A deep copy without the store's own "_" keys. */
    static JsonElement strip(JsonElement e) {
        if (e == null) {
            return null;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> kv : e.getAsJsonObject().entrySet()) {
                if (!kv.getKey().startsWith("_")) {
                    o.add(kv.getKey(), strip(kv.getValue()));
                }
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                a.add(strip(item));
            }
            return a;
        }
        return e;
    }

    static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    int nextId() {
        return ++seq;
    }

    String newToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    static String uid(JsonObject user) {
        return user == null ? null : Api.str(user, "Id");
    }

    JsonObject userByPhone(String phone) {
        return phone == null ? null : Api.first(users, u -> phone.equals(Api.str(u, "MobileNumber")));
    }

    /** The user's paid order of the given kind (1 course, 2 open course) that holds that content, or null. */
    JsonObject paidOrder(JsonObject user, int kind, String contentId) {
        return Api.first(orders, o -> uid(user).equals(Api.str(o, "_userId")) && Api.num(o, "_kind") == kind
                && Api.num(o, "Status") == 2 && contentId != null
                && (contentId.equals(Api.str(o, "GoodId")) || (o.has("_courseIds") && o.getAsJsonArray("_courseIds").contains(new JsonPrimitive(contentId)))));
    }

    /** A user holds an open course when it is booked (free) or paid. */
    boolean holdsOpenCourse(JsonObject user, String openCourseId) {
        return paidOrder(user, 2, openCourseId) != null || booking(user, openCourseId) != null;
    }

    JsonObject booking(JsonObject user, String openCourseId) {
        return Api.first(bookings, b -> uid(user).equals(Api.str(b, "_userId")) && openCourseId != null
                && openCourseId.equals(Api.str(b, "_openCourseId")));
    }

    /** The course whose catalogue holds the chapter, or null. */
    JsonObject courseOfChapter(String chapterId) {
        for (JsonObject course : Api.list(courses)) {
            for (JsonObject group : Api.list(course.getAsJsonArray("Catalogues"))) {
                if (Api.byId(group.getAsJsonArray("Catalogues"), chapterId) != null) {
                    return course;
                }
            }
        }
        return null;
    }

    String choice(JsonObject user, String courseId) {
        return classChoices.get(uid(user) + ":" + courseId);
    }

    int unreadMessages(JsonObject user) {
        int n = 0;
        for (JsonObject m : Api.list(messages)) {
            if (!readMessages.contains(uid(user) + ":" + Api.str(m, "Id"))) {
                n++;
            }
        }
        return n;
    }

    void addPoints(JsonObject user, int points, String desc, String orderNumber) {
        user.addProperty("Integral", Api.num(user, "Integral") + points);
        JsonObject log = new JsonObject();
        log.addProperty("Id", nextId());
        log.addProperty("_userId", uid(user));
        log.addProperty("Count", points);
        log.addProperty("Desc", desc);
        log.addProperty("AddTime", Api.now());
        log.addProperty("OrderNumber", orderNumber);
        integralLog.add(log);
    }

    String url(String path) {
        return base + path;
    }
}
