// Part of the backend stand-in (see BackendServer): follows, addresses, messages, tasks and points, timetable, my courses, language tests, questionnaires, homework, reports and usage records.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import backend.BackendServer.Auth;

final class Mine {

    private static final long DAY = 24 * 60 * 60 * 1000L;

    private Mine() {
    }

    static void routes(BackendServer server, Store s) {
        // Type 1 course, 2 teacher.
        server.add("POST /api/Collection", Auth.USER, (r, u) -> {
            int type = r.i("Type");
            if (type == 1 ? Api.byId(s.courses, r.s("ContentId")) == null : type != 2 || Api.byId(s.teachers, r.s("ContentId")) == null) {
                return Api.fail("关注的内容不存在");
            }
            if (collection(s, u, type, r.s("ContentId")) != null) {
                return Api.fail("您已关注");
            }
            JsonObject c = own(s, u);
            c.addProperty("Type", type);
            c.addProperty("ContentId", r.s("ContentId"));
            s.collections.add(c);
            return Api.done("关注成功");
        });

        server.add("GET /api/Collection", Auth.USER, (r, u) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : mine(s, s.collections, u)) {
                if (r.i("type") != 0 && Api.num(c, "Type") != r.i("type")) {
                    continue;
                }
                JsonObject a = new JsonObject();
                a.addProperty("Id", Api.num(c, "Id"));
                a.addProperty("Type", Api.num(c, "Type"));
                a.addProperty("ContentId", Api.str(c, "ContentId"));
                a.addProperty("AddTime", Api.str(c, "AddTime"));
                a.addProperty("Status", true);
                JsonObject item = Api.byId(Api.num(c, "Type") == 1 ? s.courses : s.teachers, Api.str(c, "ContentId"));
                if (Api.num(c, "Type") == 1) {
                    a.addProperty("Title", Api.str(item, "Title"));
                    a.addProperty("CoverImg", Api.str(item, "CoverImg"));
                    a.addProperty("Price", Api.money(Api.dbl(item, "Price")));
                    a.addProperty("ClassHour", Api.num(item, "ClassHour"));
                    a.addProperty("Lables", Api.str(item, "ApplyStudentType"));
                    a.addProperty("ClassTypeName", Api.str(item, "ClassTypeName"));
                } else {
                    a.addProperty("Title", Api.str(item, "Name"));
                    a.addProperty("CoverImg", Api.str(item, "HeadUrl"));
                    for (String f : new String[]{"Idiograph", "Academic", "JobTitle", "LectureCourse"}) {
                        a.addProperty(f, Api.str(item, f));
                    }
                }
                rows.add(a);
            }
            Api.sort(rows, "AddTime", true, false);
            return Api.page(rows, r, 10);
        });

        server.add("DELETE /api/Collection", Auth.USER, (r, u) -> {
            JsonObject c = Api.first(s.collections, x -> Store.uid(u).equals(Api.str(x, "_userId")) && Api.num(x, "Id") == r.i("Id"));
            if (c == null) {
                return Api.fail("未找到该关注");
            }
            s.collections.remove(c);
            return Api.done("已取消关注");
        });

        server.add("GET /api/CollectionStatus", Auth.USER, (r, u) -> Api.ok(collection(s, u, 1, r.s("contentId")) != null
                || collection(s, u, 2, r.s("contentId")) != null));

        server.add("GET /api/DeliveryAddress", Auth.USER, (r, u) -> {
            List<JsonObject> rows = mine(s, s.addresses, u);
            Api.sort(rows, "Default", true, false);
            return Api.ok(Api.toJson(rows));
        });

        server.add("POST /api/DeliveryAddress", Auth.USER, (r, u) -> {
            String missing = missingAddressField(r);
            if (missing != null) {
                return Api.fail(missing);
            }
            JsonObject a = own(s, u);
            s.addresses.add(fillAddress(s, u, a, r));
            return Api.done("地址已保存");
        });

        server.add("PUT /api/DeliveryAddress", Auth.USER, (r, u) -> {
            JsonObject a = ownAddress(s, u, r.i("Id"));
            String missing = missingAddressField(r);
            if (a == null || missing != null) {
                return Api.fail(a == null ? "地址不存在" : missing);
            }
            fillAddress(s, u, a, r);
            return Api.done("地址已修改");
        });

        server.add("DELETE /api/DeliveryAddress", Auth.USER, (r, u) -> {
            JsonObject a = ownAddress(s, u, r.i("Id"));
            if (a == null) {
                return Api.fail("地址不存在");
            }
            s.addresses.remove(a);
            return Api.done("地址已删除");
        });

        server.add("GET /api/Messages", Auth.USER, (r, u) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : Api.list(s.messages)) {
                JsonObject row = Store.copy(m);
                row.addProperty("IsRead", s.readMessages.contains(Store.uid(u) + ":" + Api.str(m, "Id")));
                rows.add(row);
            }
            Api.sort(rows, "AddTime", true, false);
            return Api.page(rows, r, 10);
        });

        // Id: one message id or several, comma-joined.
        server.add("PUT /api/Messages", Auth.USER, (r, u) -> {
            if (!r.has("Id")) {
                return Api.fail("请选择消息");
            }
            for (String id : r.s("Id").split(",")) {
                if (Api.byId(s.messages, id.trim()) != null) {
                    s.readMessages.add(Store.uid(u) + ":" + id.trim());
                }
            }
            return Api.done("已读");
        });

        server.add("GET /api/MyTask", Auth.USER, (r, u) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : Api.list(s.tasks)) {
                JsonObject row = Store.copy(t);
                JsonObject p = progress(s, u, Api.num(t, "Id"));
                row.addProperty("CompletedCount", p == null ? 0 : Api.num(p, "CompletedCount"));
                row.addProperty("RedeemScore", p == null ? 0 : Api.num(p, "RedeemScore"));
                rows.add(row);
            }
            return Api.page(rows, r, 30);
        });

        // A task done: counted once per content, and once at all for a one-time task (Type 111); its points wait to be claimed.
        server.add("PUT /api/MyTask", Auth.USER, (r, u) -> {
            if (Api.first(s.tasks, x -> Api.num(x, "TaskId") == r.i("TaskId")) == null) {
                return Api.fail("任务不存在");
            }
            return Api.done(complete(s, u, r.i("TaskId"), r.s("ContentId")) ? "任务完成" : "任务已完成");
        });

        server.add("GET /api/Integral", Auth.USER, (r, u) -> {
            List<JsonObject> rows = mine(s, s.integralLog, u);
            Api.sort(rows, "Id", true, true);
            return Api.page(rows, r, 30);
        });

        // Claims the points a task is holding (Id = the task's Id).
        server.add("PUT /api/Integral", Auth.USER, (r, u) -> {
            JsonObject t = Api.first(s.tasks, x -> Api.num(x, "Id") == r.i("Id"));
            JsonObject p = t == null ? null : progress(s, u, r.i("Id"));
            if (p == null || Api.num(p, "RedeemScore") <= 0) {
                return Api.fail("暂无可领取的积分");
            }
            s.addPoints(u, Api.num(p, "RedeemScore"), Api.str(t, "Title"), null);
            p.addProperty("RedeemScore", 0);
            return Api.done("领取成功");
        });

        // Lessons of bought courses (48), held open courses (183) and booked tests (184) in the range.
        server.add("GET /api/TaskCenter", Auth.USER, (r, u) -> {
            long from = Api.time(r.s("beginTime"));
            long to = Api.time(r.s("endTime"));
            // A date, or a day's start as the app sends it, ends with that whole day.
            if (r.has("endTime") && (r.s("endTime").length() <= 10 && !r.s("endTime").matches("\\d{10,}") || r.s("endTime").endsWith(" 00:00:00"))) {
                to += DAY - 1;
            }
            List<JsonObject> rows = new ArrayList<>();
            for (String courseId : boughtCourses(s, u)) {
                JsonObject course = Content.courseFor(s, Api.byId(s.courses, courseId), u, s.choice(u, courseId));
                for (JsonObject group : Api.list(course.getAsJsonArray("Catalogues"))) {
                    for (JsonObject ch : Api.list(group.getAsJsonArray("Catalogues"))) {
                        if (!"31".equals(Api.str(ch, "ClassType")) && Api.str(ch, "SchoolTime") != null) {
                            rows.add(task(ch, Api.str(course, "Title"), Api.str(ch, "SchoolTime"), Api.str(ch, "QuittingTime"), 48,
                                    String.valueOf(Api.num(ch, "Sort")), Api.str(group, "ClassType"), u));
                        }
                    }
                }
            }
            for (JsonObject c : Api.list(s.openCourses)) {
                if (s.holdsOpenCourse(u, Api.str(c, "Id"))) {
                    rows.add(task(c, Api.str(c, "Title"), Api.str(c, "BeginTime"), Api.str(c, "EndTime"), 183, "公开课", Api.str(c, "ClassType"), u));
                }
            }
            for (JsonObject b : mine(s, s.testBookings, u)) {
                rows.add(task(b, Api.str(b, "Title"), Api.str(b, "BeginTime"), Api.str(b, "EndTime"), 184, "语言测试", Api.str(b, "ClassType"), u));
            }
            long start = from;
            long end = to;
            rows.removeIf(t -> Api.time(Api.str(t, "BeginTime")) < start || (end > 0 && Api.time(Api.str(t, "BeginTime")) > end));
            Api.sort(rows, "BeginTime", false, false);
            return Api.ok(Api.toJson(rows));
        });

        // type 1 my courses, 2 my open courses, 3 my language tests.
        server.add("GET /api/StudyTask", Auth.USER, (r, u) -> {
            List<JsonObject> rows = new ArrayList<>();
            if (r.i("type") == 1) {
                for (String courseId : boughtCourses(s, u)) {
                    JsonObject c = Content.courseFor(s, Api.byId(s.courses, courseId), u, s.choice(u, courseId));
                    c.remove("Catalogues");
                    rows.add(c);
                }
            } else if (r.i("type") == 2) {
                rows.addAll(Api.where(s.openCourses, c -> s.holdsOpenCourse(u, Api.str(c, "Id"))));
            } else if (r.i("type") == 3) {
                rows.addAll(mine(s, s.testBookings, u));
                rows.addAll(mine(s, s.scores, u));
                rows.addAll(mine(s, s.mockExams, u));
                Api.sort(rows, "BeginTime", true, false);
            }
            return Api.page(rows, r, 10);
        });

        server.add("GET /api/LanguageTest", Auth.USER, (r, u) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject slot : Api.where(s.languageTests, t -> (r.i("coursType") == 0 || Api.num(t, "_courseType") == r.i("coursType"))
                    && (!r.has("testType") || r.s("testType").equals(Api.str(t, "_testType")))
                    && (!r.has("date") || String.valueOf(Api.str(t, "BeginTime")).startsWith(r.s("date"))))) {
                JsonObject row = Store.copy(slot);
                row.addProperty("Count", free(s, slot));
                rows.add(row);
            }
            Api.sort(rows, "BeginTime", false, false);
            return Api.ok(Api.toJson(rows));
        });

        server.add("POST /api/LanguageTest", Auth.USER, (r, u) -> {
            JsonObject slot = Api.byId(s.languageTests, r.s("Id"));
            if (slot == null) {
                return Api.fail("请选择测试时间");
            }
            if (free(s, slot) <= 0) {
                return Api.fail("该时段已约满");
            }
            if (Api.first(s.testBookings, b -> Store.uid(u).equals(Api.str(b, "_userId")) && r.s("Id").equals(Api.str(b, "_slotId"))) != null) {
                return Api.fail("您已预约该时段");
            }
            JsonObject b = own(s, u);
            b.addProperty("Id", "T" + Api.num(b, "Id"));
            b.addProperty("_slotId", r.s("Id"));
            b.addProperty("Title", Api.str(slot, "TestTypeName"));
            // The kind of test as the app numbers it: 1 submitted scores, 2 mock exam, 3 1-on-1 live test.
            b.addProperty("TestType", 3);
            b.addProperty("BeginTime", Api.str(slot, "BeginTime"));
            b.addProperty("EndTime", Api.str(slot, "EndTime"));
            b.addProperty("RoomId", Api.str(slot, "_roomId"));
            b.addProperty("ClassType", "30");
            b.addProperty("Type", 1);
            s.testBookings.add(b);
            return Api.done("预约成功");
        });

        server.add("POST /api/SubmitScore", Auth.USER, (r, u) -> {
            if (!r.has("ScoreJson")) {
                return Api.fail("请输入分数");
            }
            JsonParser.parseString(r.s("ScoreJson"));
            JsonObject score = own(s, u);
            score.addProperty("Id", "S" + Api.num(score, "Id"));
            score.addProperty("Title", "已提交成绩 " + String.valueOf(Accounts.enumName(s, r.i("CourseType"))));
            score.addProperty("Type", 2);
            score.addProperty("TestType", 1);
            score.addProperty("BeginTime", Api.str(score, "AddTime"));
            score.addProperty("_courseType", r.i("CourseType"));
            score.addProperty("_scoreJson", r.s("ScoreJson"));
            score.addProperty("ResultReport", s.url("/page/score-report-" + Api.str(score, "Id")));
            s.scores.add(score);
            return Api.done("提交成功");
        });

        server.add("GET /api/Questionnaire", Auth.USER, (r, u) -> {
            JsonObject order = paidCourseOrder(s, u, r.s("orderNumber"));
            if (order == null || s.questionnaire == null) {
                return Api.fail("订单不存在或未完成");
            }
            JsonObject q = Store.copy(s.questionnaire);
            String courseId = Api.str(order, "GoodId");
            String classId = s.choice(u, courseId);
            JsonObject course = Api.byId(s.courses, courseId);
            JsonObject k = classId == null ? null : Api.byId(course.getAsJsonArray("CourseClasses"), classId);
            q.addProperty("OrderNumber", Api.str(order, "OrderNumber"));
            q.addProperty("CourseId", courseId);
            q.addProperty("CourseTitle", Api.str(course, "Title"));
            q.addProperty("TeacherName", Api.str(course, "TeacherName"));
            q.addProperty("ClassId", classId);
            q.addProperty("ClassTitle", k == null ? null : Api.str(k, "Title"));
            return Api.ok(q);
        });

        // The answer marks the order as rated and joins the course's comments.
        server.add("POST /api/Questionnaire", Auth.USER, (r, u) -> {
            JsonObject order = paidCourseOrder(s, u, r.s("OrderNumber"));
            if (order == null) {
                return Api.fail("订单不存在或未完成");
            }
            if (Api.bool(order, "CommentStatus")) {
                return Api.fail("您已评价过该课程");
            }
            JsonObject answer = own(s, u);
            for (String f : new String[]{"OrderNumber", "ClassId", "CourseId", "QuestionGroupId", "Score", "StartTime", "EndTime", "FeedBook", "Label", "AnswersJson"}) {
                answer.addProperty(f, r.s(f));
            }
            s.answers.add(answer);
            order.addProperty("CommentStatus", true);
            JsonObject course = Api.byId(s.courses, Api.str(order, "GoodId"));
            if (course != null) {
                JsonObject info = course.has("CommentInfo") ? course.getAsJsonObject("CommentInfo") : new JsonObject();
                JsonArray comments = info.has("Comments") ? info.getAsJsonArray("Comments") : new JsonArray();
                JsonObject comment = new JsonObject();
                comment.addProperty("UserId", Store.uid(u));
                comment.addProperty("NickName", Api.str(u, "NickName"));
                comment.addProperty("HeadUrl", Api.str(u, "HeadUrl"));
                comment.addProperty("Score", r.i("Score") / 2.0f);
                comment.addProperty("FeedBack", r.s("FeedBook"));
                comment.addProperty("Label", r.has("Label") ? r.s("Label") : "");
                comment.addProperty("AddTime", Api.now());
                int n = Api.num(info, "Count");
                info.addProperty("Average", (Api.dbl(info, "Average") * n + r.i("Score") / 2.0) / (n + 1));
                info.addProperty("Count", n + 1);
                comments.add(comment);
                info.add("Comments", comments);
                course.add("CommentInfo", info);
            }
            return Api.done("评价成功");
        });

        // Homework of a bought lesson: the exam is opened once and then waits for marking (195).
        server.add("POST /api/SmithExam", Auth.USER, (r, u) -> {
            JsonObject course = s.courseOfChapter(r.s("ScheduleId"));
            if (course == null || s.paidOrder(u, 1, Api.str(course, "Id")) == null) {
                return Api.fail("您尚未购买该课程");
            }
            JsonObject exam = Api.first(s.exams, e -> Store.uid(u).equals(Api.str(e, "_userId")) && Api.num(e, "JobId") == r.i("JobId"));
            if (exam == null) {
                exam = own(s, u);
                exam.addProperty("JobId", r.i("JobId"));
                exam.addProperty("_jobStatus", 195);
                exam.addProperty("ExamId", "E" + Api.num(exam, "Id"));
                exam.addProperty("AssessmentId", "A" + Api.num(exam, "Id"));
                exam.addProperty("ContentId", r.s("ScheduleId"));
                exam.addProperty("Status", "195");
                exam.addProperty("Title", Api.str(course, "Title") + " 作业");
                exam.addProperty("ExamToken", Orders.sign(Store.uid(u) + "|" + r.i("JobId")).substring(0, 24));
                exam.addProperty("ExamUrl", s.url("/page/exam-" + r.i("JobId")));
                s.exams.add(exam);
            }
            JsonObject out = Store.copy(exam);
            out.remove("Id");
            return Api.ok(out);
        });

        server.add("GET /api/SmithJobReview", Auth.USER, (r, u) -> {
            JsonObject exam = Api.first(s.exams, e -> Store.uid(u).equals(Api.str(e, "_userId"))
                    && (String.valueOf(r.s("contentId")).equals(Api.str(e, "ContentId")) || String.valueOf(r.s("contentId")).equals(Api.str(e, "JobId"))));
            // Homework the seed shows as already marked (196) has a review too.
            JsonObject course = exam == null ? s.courseOfChapter(r.s("contentId")) : null;
            if (course != null && s.paidOrder(u, 1, Api.str(course, "Id")) != null && jobStatus(course, r.s("contentId")) == 196) {
                return Api.ok(s.url("/page/review-" + r.s("contentId")));
            }
            return exam == null ? Api.fail("暂无作业记录") : Api.ok(s.url("/page/review-" + Api.str(exam, "ExamId")));
        });

        // Mock-exam results (TestType 2) come from the outside exam site; the seed holds them as it would have left them.
        server.add("GET /api/SmithMockExam", Auth.USER, (r, u) -> {
            JsonObject b = Api.first(s.mockExams, x -> Store.uid(u).equals(Api.str(x, "_userId")) && String.valueOf(r.s("languageTestId")).equals(Api.str(x, "Id")));
            return b == null ? Api.fail("暂无测试报告") : Api.ok(s.url("/page/mock-report-" + Api.str(b, "Id")));
        });

        server.add("GET /api/LearnReport", Auth.USER, (r, u) -> {
            String courseId = courseOfClass(s, r.s("classId"));
            if (courseId == null || !r.s("classId").equals(s.choice(u, courseId))) {
                return Api.fail("您不在该班级");
            }
            return Api.ok(Api.toJson(Api.where(s.learnReports, x -> r.s("classId").equals(Api.str(x, "_classId")))));
        });

        server.add("POST /api/History", Auth.USER, (r, u) -> {
            s.history.add(record(s, u, r, "ContentType", "ContentId", "WatchTime"));
            JsonObject article = r.i("ContentType") == 49 ? Api.byId(s.selfStudy, r.s("ContentId")) : null;
            if (article != null && r.l("WatchTime") == 0) {
                article.addProperty("PageView", Api.num(article, "PageView") + 1);
            }
            return Api.done("已记录");
        });

        server.add("POST /api/WatchLog", Auth.USER, (r, u) -> {
            s.watchLogs.add(record(s, u, r, "Type", "CourseId", "ScheduleId", "VideoId", "Client"));
            return Api.done("已记录");
        });

        // Sent without a token: the user, if any, is the UserId field.
        server.add("POST /api/BrowseData", Auth.NONE, (r, u) -> {
            s.browseData.add(record(s, null, r, "PVId", "UVId", "Module", "Page", "PageParam", "UserId", "Client"));
            return Api.done("已记录");
        });
    }

    /**
     * A task done: counted once per content, and once at all for a one-time task (Type 111); its
     * points wait to be claimed. False when it did not count.
     */
    static boolean complete(Store s, JsonObject user, int taskId, String contentId) {
        JsonObject t = Api.first(s.tasks, x -> Api.num(x, "TaskId") == taskId);
        if (t == null) {
            return false;
        }
        JsonObject p = progress(s, user, Api.num(t, "Id"));
        if (p == null) {
            p = own(s, user);
            p.addProperty("_taskId", Api.num(t, "Id"));
            p.add("_contents", new JsonArray());
            s.taskProgress.add(p);
        }
        JsonArray contents = p.getAsJsonArray("_contents");
        String content = String.valueOf(contentId);
        if ((Api.num(t, "Type") == 111 && Api.num(p, "CompletedCount") > 0) || contents.toString().contains("\"" + content + "\"")) {
            return false;
        }
        contents.add(content);
        p.addProperty("CompletedCount", Api.num(p, "CompletedCount") + 1);
        p.addProperty("RedeemScore", Api.num(p, "RedeemScore") + Api.num(t, "Value"));
        return true;
    }

    static JsonObject collection(Store s, JsonObject user, int type, String contentId) {
        return Api.first(s.collections, c -> Store.uid(user).equals(Api.str(c, "_userId")) && Api.num(c, "Type") == type
                && String.valueOf(contentId).equals(Api.str(c, "ContentId")));
    }

    /** A new record owned by the user, with an Id and AddTime. */
    private static JsonObject own(Store s, JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", s.nextId());
        o.addProperty("_userId", Store.uid(user));
        o.addProperty("AddTime", Api.now());
        return o;
    }

    private static List<JsonObject> mine(Store s, JsonArray all, JsonObject user) {
        return Api.where(all, o -> Store.uid(user).equals(Api.str(o, "_userId")));
    }

    private static JsonObject record(Store s, JsonObject user, Req r, String... fields) {
        JsonObject o = own(s, user);
        for (String f : fields) {
            o.addProperty(f, r.s(f));
        }
        return o;
    }

    private static String missingAddressField(Req r) {
        if (!r.has("Phone")) {
            return "请输入正确的手机号";
        }
        if (!r.has("Name")) {
            return "请输入姓名";
        }
        if (!r.has("Region")) {
            return "请选择地址";
        }
        return r.has("DetailedAddress") ? null : "请输入详细地址";
    }

    /** Sets the fields; a new default address takes the flag from the others. */
    private static JsonObject fillAddress(Store s, JsonObject user, JsonObject a, Req r) {
        for (String f : new String[]{"Name", "Phone", "Region", "DetailedAddress"}) {
            a.addProperty(f, r.s(f));
        }
        if (r.b("Default")) {
            for (JsonObject other : mine(s, s.addresses, user)) {
                other.addProperty("Default", false);
            }
        }
        a.addProperty("Default", r.b("Default"));
        return a;
    }

    private static JsonObject ownAddress(Store s, JsonObject user, int id) {
        return Api.first(s.addresses, a -> Store.uid(user).equals(Api.str(a, "_userId")) && Api.num(a, "Id") == id);
    }

    private static JsonObject progress(Store s, JsonObject user, int taskId) {
        return Api.first(s.taskProgress, p -> Store.uid(user).equals(Api.str(p, "_userId")) && Api.num(p, "_taskId") == taskId);
    }

    private static JsonObject task(JsonObject item, String title, String begin, String end, int type, String label, String classType, JsonObject user) {
        JsonObject t = new JsonObject();
        t.addProperty("Id", Api.str(item, "Id"));
        t.addProperty("Title", title);
        t.addProperty("ClassType", classType);
        t.addProperty("BeginTime", begin);
        t.addProperty("EndTime", end);
        t.addProperty("Lable", label);
        t.addProperty("StudentCode", Api.str(user, "Number"));
        t.addProperty("RoomId", Api.str(item, "RoomId"));
        t.addProperty("ContentType", type);
        return t;
    }

    /** Ids of the courses in the user's paid course orders, first bought first. */
    private static Set<String> boughtCourses(Store s, JsonObject user) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject o : Api.where(s.orders, o -> Store.uid(user).equals(Api.str(o, "_userId")) && Api.num(o, "_kind") == 1 && Api.num(o, "Status") == 2)) {
            for (int i = 0; i < o.getAsJsonArray("_courseIds").size(); i++) {
                String id = o.getAsJsonArray("_courseIds").get(i).getAsString();
                if (Api.byId(s.courses, id) != null) {
                    ids.add(id);
                }
            }
        }
        return ids;
    }

    private static JsonObject paidCourseOrder(Store s, JsonObject user, String number) {
        return number == null ? null : Api.first(s.orders, o -> Store.uid(user).equals(Api.str(o, "_userId")) && Api.num(o, "_kind") == 1
                && Api.num(o, "Status") == 2 && number.equals(Api.str(o, "OrderNumber")));
    }

    private static int jobStatus(JsonObject course, String chapterId) {
        for (JsonObject group : Api.list(course.getAsJsonArray("Catalogues"))) {
            JsonObject chapter = Api.byId(group.getAsJsonArray("Catalogues"), chapterId);
            if (chapter != null) {
                return Api.num(chapter, "JobStatus");
            }
        }
        return 0;
    }

    static String courseOfClass(Store s, String classId) {
        for (JsonObject c : Api.list(s.courses)) {
            if (c.has("CourseClasses") && Api.byId(c.getAsJsonArray("CourseClasses"), classId) != null) {
                return Api.str(c, "Id");
            }
        }
        return null;
    }

    private static int free(Store s, JsonObject slot) {
        return Api.num(slot, "_capacity") - Api.where(s.testBookings, b -> Api.str(slot, "Id").equals(Api.str(b, "_slotId"))).size();
    }
}
