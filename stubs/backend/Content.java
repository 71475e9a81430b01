// Part of the backend stand-in (see BackendServer): reference data, page info, courses, open courses, self-study, teachers, goods and search.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Auth;

final class Content {

    private Content() {
    }

    static void routes(BackendServer server, Store s) {
        server.add("GET /api/Enum", Auth.NONE, (r, u) -> Api.ok(s.enums));
        server.add("GET /api/BranchSchool", Auth.NONE, (r, u) -> Api.ok(s.branchSchools));
        // The server's clock; the property backend.clockSkewMillis sets it apart from the device's.
        server.add("GET /api/ServerDateTime", Auth.NONE, (r, u) -> Api.ok(Api.format(System.currentTimeMillis() + Long.getLong("backend.clockSkewMillis", 0))));
        server.add("GET /api/Version", Auth.NONE, (r, u) -> Api.ok(s.version));

        // A page (e.g. 4, home) is made of blocks (5 banner, 6 hot, 7 recommend, 36 teachers); other pages are one block.
        server.add("GET /api/PageInfo", Auth.NONE, (r, u) -> {
            String page = String.valueOf(r.i("pageTypeId"));
            List<Integer> blocks = new ArrayList<>();
            if (s.pageBlocks != null && s.pageBlocks.has(page)) {
                for (JsonElement b : s.pageBlocks.getAsJsonArray(page)) {
                    blocks.add(b.getAsInt());
                }
            } else {
                blocks.add(r.i("pageTypeId"));
            }
            List<JsonObject> rows = Api.where(s.pageInfo, p -> blocks.contains(Api.num(p, "PageInfoTypeId")));
            Api.sort(rows, "Sort", false, true);
            return Api.ok(Api.toJson(rows));
        });

        // One path, three shapes: a list by filters, one course by id, one course in a class by id + classId.
        server.add("GET /api/Course", Auth.OPTIONAL, (r, u) -> {
            if (r.has("id")) {
                JsonObject course = Api.byId(s.courses, r.s("id"));
                return course == null ? Api.fail("课程不存在") : Api.ok(courseFor(s, course, u, r.s("classId")));
            }
            List<String> ids = r.has("courseIds") ? Arrays.asList(r.s("courseIds").split(",")) : null;
            List<JsonObject> rows = Api.where(s.courses, c -> Api.matches(c, r, filters(
                    "courseType", "_courseType", "scoreType", "_scoreType", "subjectType", "_subjectType",
                    "classType", "_classType", "studentType", "_studentType"))
                    && (ids == null || ids.contains(Api.str(c, "Id"))) && Api.contains(c, r.s("keyword"), "Title", "Synopsis"));
            sortBy(rows, r.i("orderType"), "BeginTime", "Price", false);
            return Api.page(rows, r, 10);
        });

        server.add("GET /api/CourseClass", Auth.USER, (r, u) -> {
            JsonObject course = Api.byId(s.courses, r.s("courseId"));
            return course == null ? Api.fail("课程不存在") : Api.ok(classesFor(s, course, u));
        });

        // The lessons of one class of a bought course.
        server.add("GET /api/Catalogue", Auth.USER, (r, u) -> {
            JsonObject course = Api.byId(s.courses, r.s("courseId"));
            if (course == null || s.paidOrder(u, 1, r.s("courseId")) == null) {
                return Api.fail("您尚未购买该课程");
            }
            JsonArray groups = courseFor(s, course, u, r.has("classId") ? r.s("classId") : s.choice(u, r.s("courseId")))
                    .getAsJsonArray("Catalogues");
            return groups.size() == 0 ? Api.fail("暂无目录") : Api.ok(groups.get(0));
        });

        server.add("GET /api/OpenCourse", Auth.NONE, (r, u) -> {
            if (r.has("id")) {
                JsonObject course = Api.byId(s.openCourses, r.s("id"));
                return course == null ? Api.fail("公开课不存在") : Api.ok(course);
            }
            long now = System.currentTimeMillis();
            // type 0: live and coming (直播列表), 1: past (往期直播).
            List<JsonObject> rows = Api.where(s.openCourses, c -> Api.matches(c, r, filters("courseType", "_courseType", "subjectType", "_subjectType"))
                    && (r.i("type") == 0) == (Api.time(Api.str(c, "EndTime")) > now)
                    && Api.contains(c, r.s("keyWord"), "Title", "TeacherName"));
            if (r.i("orderType") == 2) {
                Api.sort(rows, "WatchNum", true, true);
            } else {
                Api.sort(rows, "BeginTime", r.i("type") == 1, false);
            }
            return Api.page(rows, r, 10);
        });

        server.add("GET /api/SelfStudyExam", Auth.NONE, (r, u) -> {
            if (r.has("id")) {
                JsonObject article = Api.byId(s.selfStudy, r.s("id"));
                return article == null ? Api.fail("内容不存在") : Api.ok(article);
            }
            List<JsonObject> rows = Api.where(s.selfStudy, a -> Api.bool(a, "IsOn") && Api.matches(a, r, filters(
                    "type", "_type", "lableType", "_label", "courseType", "_courseType", "subjectType", "_subjectType", "subjectLable", "_subjectLabel"))
                    && Api.contains(a, r.s("keyword"), "Title", "Abstract"));
            sortBy(rows, r.i("orderType"), "AddTime", "PageView", true);
            return Api.page(rows, r, 10);
        });

        server.add("GET /api/EicStaff", Auth.OPTIONAL, (r, u) -> {
            if (r.has("id")) {
                JsonObject teacher = Api.byId(s.teachers, r.s("id"));
                if (teacher == null) {
                    return Api.fail("老师不存在");
                }
                JsonObject out = teacherFor(s, teacher, u);
                out.add("SoldCourses", Api.toJson(Api.where(s.courses, c -> Arrays.asList(String.valueOf(Api.str(c, "TeacherIds")).split(","))
                        .contains(Api.str(teacher, "Id")))));
                return Api.ok(out);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : Api.where(s.teachers, t -> Api.matches(t, r, filters("courseType", "_courseType", "subjectType", "_subjectType", "filialeType", "_branchSchool"))
                    && Api.contains(t, r.s("keyword"), "Name", "LectureCourse"))) {
                rows.add(teacherFor(s, t, u));
            }
            return Api.page(rows, r, 10);
        });

        server.add("GET /api/Goods", Auth.NONE, (r, u) -> {
            if (r.has("id")) {
                JsonObject good = Api.byId(s.goods, r.s("id"));
                return good == null ? Api.fail("商品不存在") : Api.ok(good);
            }
            List<JsonObject> rows = Api.where(s.goods, g -> (r.i("type") == 0 || isOfType(s, Api.num(g, "Type"), r.i("type")))
                    && Api.contains(g, r.s("keyword"), "Title", "ContentText"));
            sortBy(rows, r.i("orderType"), "_addTime", "ConversionPrice", false);
            return Api.page(rows, r, 10);
        });

        // Finds courses (48), self-study articles (49) and open courses (183) by keyword; contentType 0 = all.
        server.add("GET /api/Search", Auth.NONE, (r, u) -> {
            String k = r.s("keyword");
            int type = r.i("contentType");
            List<JsonObject> rows = new ArrayList<>();
            if (type == 0 || type == 48) {
                for (JsonObject c : Api.where(s.courses, c -> Api.contains(c, k, "Title", "Synopsis"))) {
                    rows.add(hit(48, c, Api.str(c, "Price"), Api.str(c, "ApplyStudentType"),
                            Api.str(c, "CourseTypeName") + "-" + Api.str(c, "ClassTypeName"), Api.str(c, "ClassHour"), null));
                }
            }
            if (type == 0 || type == 49) {
                for (JsonObject a : Api.where(s.selfStudy, a -> Api.bool(a, "IsOn") && Api.contains(a, k, "Title", "Abstract"))) {
                    JsonObject h = hit(49, a, "0", Api.str(a, "LabelName"), Api.str(a, "Abstract"), null, null);
                    h.addProperty("BeginTime", Api.str(a, "AddTime"));
                    rows.add(h);
                }
            }
            if (type == 0 || type == 183) {
                for (JsonObject c : Api.where(s.openCourses, c -> Api.contains(c, k, "Title", "TeacherName"))) {
                    JsonObject teacher = Api.byId(s.teachers, Api.str(c, "TeacherIds"));
                    JsonObject h = hit(183, c, Api.str(c, "Price"), Api.str(c, "ApplyStudentType"), Api.str(c, "TeacherName"),
                            teacher == null ? null : Api.str(teacher, "HeadUrl"), Api.str(c, "TeacherIds"));
                    h.addProperty("BeginTime", Api.str(c, "BeginTime"));
                    h.addProperty("EndTime", Api.str(c, "EndTime"));
                    h.addProperty("UnixTime", Api.time(Api.str(c, "BeginTime")) / 1000);
                    rows.add(h);
                }
            }
            return Api.page(rows, r, 10);
        });
    }

    static Map<String, String> filters(String... pairs) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            m.put(pairs[i], pairs[i + 1]);
        }
        return m;
    }

    /** orderType 0: seed order (Sort), 1: newest first, 2: by the second field (descending when asked). */
    private static void sortBy(List<JsonObject> rows, int orderType, String newest, String second, boolean secondDescending) {
        if (orderType == 1) {
            Api.sort(rows, newest, true, false);
        } else if (orderType == 2) {
            Api.sort(rows, second, secondDescending, true);
        } else {
            Api.sort(rows, "Sort", false, true);
        }
    }

    private static boolean isOfType(Store s, int goodType, int wanted) {
        if (goodType == wanted) {
            return true;
        }
        for (JsonObject root : Api.where(s.enums, e -> "GoodType".equals(Api.str(e, "Code")))) {
            for (JsonObject group : Api.list(root.getAsJsonArray("List"))) {
                if (Api.num(group, "Id") == wanted && Api.byId(group.getAsJsonArray("List"), String.valueOf(goodType)) != null) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JsonObject hit(int type, JsonObject o, String price, String label, String f1, String f2, String f4) {
        JsonObject h = new JsonObject();
        h.addProperty("ContentType", type);
        h.addProperty("Id", Api.str(o, "Id"));
        h.addProperty("Title", Api.str(o, "Title"));
        h.addProperty("CoverImg", Api.str(o, "CoverImg"));
        h.addProperty("Price", price);
        h.addProperty("Label", label == null ? "" : label);
        h.addProperty("Field1", f1);
        h.addProperty("Field2", f2);
        h.addProperty("Field4", f4);
        return h;
    }

    private static JsonObject teacherFor(Store s, JsonObject teacher, JsonObject user) {
        JsonObject out = Store.copy(teacher);
        out.addProperty("Status", user != null && Mine.collection(s, user, 2, Api.str(teacher, "Id")) != null);
        out.addProperty("FansCount", Api.num(teacher, "FansCount")
                + Api.where(s.collections, c -> Api.num(c, "Type") == 2 && Api.str(teacher, "Id").equals(Api.str(c, "ContentId"))).size());
        return out;
    }

    /**
     * The course as this user sees it: with classId only that class's catalogue, chapters with the
     * user's homework state and watch counts, classes with the user's choice and their fill.
     */
    static JsonObject courseFor(Store s, JsonObject course, JsonObject user, String classId) {
        JsonObject out = Store.copy(course);
        JsonArray groups = new JsonArray();
        for (JsonObject group : Api.list(out.getAsJsonArray("Catalogues"))) {
            if (classId == null || classId.isEmpty() || !group.has("_classId") || classId.equals(Api.str(group, "_classId"))) {
                for (JsonObject chapter : Api.list(group.getAsJsonArray("Catalogues"))) {
                    String chapterId = Api.str(chapter, "Id");
                    chapter.addProperty("WatchNum", Api.num(chapter, "WatchNum")
                            + Api.where(s.watchLogs, w -> chapterId.equals(Api.str(w, "ScheduleId"))).size());
                    JsonObject exam = user == null ? null : Api.first(s.exams, e -> Store.uid(user).equals(Api.str(e, "_userId"))
                            && Api.num(e, "JobId") == Api.num(chapter, "JobId"));
                    if (exam != null) {
                        chapter.addProperty("JobStatus", Api.num(exam, "_jobStatus"));
                    }
                }
                groups.add(group);
            }
        }
        out.add("Catalogues", groups);
        out.add("CourseClasses", classesFor(s, course, user));
        if (classId != null && !classId.isEmpty()) {
            JsonObject k = Api.byId(course.getAsJsonArray("CourseClasses"), classId);
            out.addProperty("ClassId", classId);
            out.addProperty("ClassTitle", k == null ? null : Api.str(k, "Title"));
        }
        return out;
    }

    /** RegisterStatus: 1 open, 2 full (by _capacity), 0 for the other classes once the user has chosen one. */
    static JsonArray classesFor(Store s, JsonObject course, JsonObject user) {
        JsonArray out = new JsonArray();
        String chosen = user == null ? null : s.choice(user, Api.str(course, "Id"));
        if (!course.has("CourseClasses")) {
            return out;
        }
        for (JsonObject k : Api.list(course.getAsJsonArray("CourseClasses"))) {
            JsonObject c = Store.copy(k);
            String id = Api.str(k, "Id");
            long members = s.classChoices.values().stream().filter(id::equals).count();
            c.addProperty("IsApply", id.equals(chosen));
            c.addProperty("RegisterStatus", chosen != null && !id.equals(chosen) ? 0 : members >= Api.num(k, "_capacity") ? 2 : 1);
            out.add(c);
        }
        return out;
    }
}
