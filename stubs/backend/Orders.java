// Part of the backend stand-in (see BackendServer): coupons, orders, pay requests and call-backs, class choice, bookings, purchase status and live-room signs.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import backend.BackendServer.Auth;

final class Orders {

    private static final long PAY_WINDOW = 30 * 60 * 1000L;

    private Orders() {
    }

    static void routes(BackendServer server, Store s) {
        // Coupons a course offers; Status "true" when this user already holds one, "false" when it can be claimed.
        server.add("GET /api/CourseCoupon", Auth.OPTIONAL, (r, u) -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : Api.where(s.coupons, c -> Api.bool(c, "_claimable") && appliesTo(c, r.s("courseId")))) {
                JsonObject row = Store.copy(c);
                row.addProperty("Status", String.valueOf(u != null && held(s, u, Api.str(c, "CouponId")) != null));
                out.add(row);
            }
            return Api.ok(out);
        });

        server.add("POST /api/CourseCoupon", Auth.USER, (r, u) -> {
            JsonObject c = Api.first(s.coupons, x -> String.valueOf(r.s("CouponId")).equals(Api.str(x, "CouponId")));
            if (c == null || !Api.bool(c, "_claimable") || !appliesTo(c, r.s("CourserId"))) {
                return Api.fail("优惠券不可领取");
            }
            if (held(s, u, r.s("CouponId")) != null) {
                return Api.fail("您已领取过该优惠券");
            }
            give(s, u, c);
            return Api.done("领取成功");
        });

        // The user's coupons by status (0 usable, 1 used, 2 expired), and with courseId only those for that course.
        server.add("GET /api/Coupon", Auth.USER, (r, u) -> {
            String status = String.valueOf(r.i("status"));
            JsonArray out = new JsonArray();
            for (JsonObject c : Api.where(s.userCoupons, c -> Store.uid(u).equals(Api.str(c, "_userId"))
                    && status.equals(couponStatus(c)) && (!r.has("courseId") || appliesTo(c, r.s("courseId"))))) {
                JsonObject row = Store.copy(c);
                row.addProperty("Status", couponStatus(c));
                out.add(row);
            }
            return Api.ok(out);
        });

        server.add("POST /api/RedeemCode", Auth.USER, (r, u) -> {
            JsonObject code = r.has("RedeemCode") ? Api.first(s.redeemCodes, x -> r.s("RedeemCode").trim().equalsIgnoreCase(Api.str(x, "Code"))) : null;
            if (code == null) {
                return Api.fail("兑换码无效");
            }
            if (code.has("_usedBy")) {
                return Api.fail("兑换码已被使用");
            }
            JsonObject c = Api.first(s.coupons, x -> Api.str(code, "CouponId").equals(Api.str(x, "CouponId")));
            code.addProperty("_usedBy", Store.uid(u));
            give(s, u, c);
            return Api.done("兑换成功");
        });

        server.add("POST /api/CourseOrder", Auth.USER, (r, u) -> {
            JsonObject course = Api.byId(s.courses, r.s("CourseId"));
            if (course == null) {
                return Api.fail("课程不存在");
            }
            if (s.paidOrder(u, 1, r.s("CourseId")) != null) {
                return Api.fail("您已购买该课程");
            }
            double price = Api.dbl(course, "Price");
            double main = price;
            JsonObject coupon = null;
            if (r.has("CouponId")) {
                coupon = Api.first(s.userCoupons, c -> Store.uid(u).equals(Api.str(c, "_userId")) && r.s("CouponId").equals(Api.str(c, "CouponId"))
                        && "0".equals(couponStatus(c)) && appliesTo(c, r.s("CourseId")));
                if (coupon == null) {
                    return Api.fail("优惠券不可用");
                }
                // As the app computes it: type 1 is a rate of the price, type 2 an amount off.
                if (Api.num(coupon, "Type") == 1) {
                    main = price * Api.dbl(coupon, "Amount");
                } else if (Api.num(coupon, "Type") == 2) {
                    main = price - Api.dbl(coupon, "Amount");
                }
            }
            JsonObject order = newOrder(s, u, 1, course);
            JsonArray courses = new JsonArray();
            JsonArray ids = new JsonArray();
            courses.add(Store.strip(course));
            ids.add(Api.str(course, "Id"));
            double total = Math.max(0, main);
            double full = price;
            List<String> assist = r.has("AssistCourseIds") ? Arrays.asList(r.s("AssistCourseIds").split(",")) : List.of();
            if (course.has("AssistCourses")) {
                for (JsonObject a : Api.list(course.getAsJsonArray("AssistCourses"))) {
                    if (assist.contains(Api.str(a, "Id"))) {
                        total += Api.dbl(a, "Price");
                        full += Api.dbl(a, "Price");
                        JsonObject other = Api.byId(s.courses, Api.str(a, "Id"));
                        courses.add(Store.strip(other != null ? other : a));
                        ids.add(Api.str(a, "Id"));
                    }
                }
            }
            order.add("Courses", courses);
            order.add("_courseIds", ids);
            order.addProperty("ChoiceNum", Api.where(courses, c -> c.has("CourseClasses") && c.getAsJsonArray("CourseClasses").size() > 0).size());
            priced(order, full, total);
            if (coupon != null) {
                coupon.addProperty("Status", "1");
                coupon.addProperty("OrderNumber", Api.str(order, "OrderNumber"));
                coupon.addProperty("UseTime", Api.now());
                order.addProperty("_couponId", Api.str(coupon, "CouponId"));
            }
            return place(s, u, order);
        });

        server.add("POST /api/OpenCourseOrder", Auth.USER, (r, u) -> {
            JsonObject course = Api.byId(s.openCourses, r.s("OpenCourseId"));
            if (course == null) {
                return Api.fail("公开课不存在");
            }
            if (s.holdsOpenCourse(u, r.s("OpenCourseId"))) {
                return Api.fail("您已购买或预约该公开课");
            }
            JsonObject order = newOrder(s, u, 2, course);
            order.addProperty("SchoolTime", Api.str(course, "BeginTime"));
            order.addProperty("QuittingtTime", Api.str(course, "EndTime"));
            priced(order, Api.dbl(course, "Price"), Api.dbl(course, "Price"));
            return place(s, u, order);
        });

        // Points pay for goods: the balance, the stock and (for physical goods) the address are checked.
        server.add("POST /api/GoodsOrder", Auth.USER, (r, u) -> {
            JsonObject good = Api.byId(s.goods, r.s("GoodsId"));
            int count = r.i("Count");
            if (good == null || count < 1) {
                return Api.fail("商品不存在");
            }
            if (Api.num(good, "Count") < count) {
                return Api.fail("库存不足");
            }
            int points = Api.num(good, "ConversionPrice") * count;
            if (Api.num(u, "Integral") < points) {
                return Api.fail("积分不足");
            }
            boolean physical = isPhysical(s, Api.num(good, "Type"));
            JsonObject address = Api.first(s.addresses, a -> Store.uid(u).equals(Api.str(a, "_userId")) && Api.num(a, "Id") == r.i("AddessId"));
            if (physical && address == null) {
                return Api.fail("请选择收货地址");
            }
            JsonObject order = newOrder(s, u, 3, good);
            order.addProperty("Status", 3);
            order.addProperty("Count", count);
            order.addProperty("SelectedNum", count);
            order.addProperty("UnitPrice", Api.num(good, "ConversionPrice"));
            order.addProperty("TotalPrice", points);
            order.addProperty("Money", String.valueOf(points));
            order.addProperty("GoodDelivery", physical ? 65 : 66);
            order.addProperty("DeliveryName", physical ? "邮寄" : "线上发放");
            order.addProperty("PayTime", Api.now());
            order.addProperty("PayTypeName", "积分");
            if (address != null) {
                order.addProperty("ShippingName", Api.str(address, "Name"));
                order.addProperty("ShippingPhone", Api.str(address, "Phone"));
                order.addProperty("ShippingAddress", Api.str(address, "Region") + " " + Api.str(address, "DetailedAddress"));
            }
            good.addProperty("Count", Api.num(good, "Count") - count);
            good.addProperty("Extant", Api.num(good, "Extant") + count);
            s.addPoints(u, -points, "兑换 " + Api.str(good, "Title"), Api.str(order, "OrderNumber"));
            s.orders.add(order);
            return Api.envelope(true, order, "兑换成功", 0, 200);
        });

        // type 1 course, 2 open course, 3 goods; status 0 = all.
        server.add("GET /api/Order", Auth.USER, (r, u) -> {
            expireUnpaid(s);
            List<JsonObject> rows = Api.where(s.orders, o -> Store.uid(u).equals(Api.str(o, "_userId"))
                    && (r.i("type") == 0 || Api.num(o, "_kind") == r.i("type")) && (r.i("status") == 0 || Api.num(o, "Status") == r.i("status")));
            Api.sort(rows, "OrderNumber", true, false);
            return Api.page(rows, r, 10);
        });

        server.add("DELETE /api/Order", Auth.USER, (r, u) -> {
            expireUnpaid(s);
            JsonObject order = ownOrder(s, u, r.s("orderNumber"));
            if (order == null || Api.num(order, "Status") != 1) {
                return Api.fail("只能取消待支付的订单");
            }
            cancel(s, order);
            return Api.done("订单已取消");
        });

        // Pay data for the app to hand to WeChat (payType 61) or Alipay (60); no payment is recorded here.
        server.add("GET /api/CourseOrder", Auth.USER, (r, u) -> {
            expireUnpaid(s);
            JsonObject order = ownOrder(s, u, r.s("orderNum"));
            if (order == null || Api.num(order, "Status") != 1) {
                return Api.fail("订单不存在或不可支付");
            }
            String number = Api.str(order, "OrderNumber");
            String money = Api.str(order, "Money");
            if (r.i("payType") == 61) {
                JsonObject pay = new JsonObject();
                pay.addProperty("appid", "YOUR_WECHAT_APP_ID");
                pay.addProperty("mchId", "1900000109");
                pay.addProperty("prepayid", "wx" + number);
                pay.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
                pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                pay.addProperty("package", "Sign=WXPay");
                // WeChat Pay builds an app sign from the sorted key=value pairs joined with the
                // merchant key and hashed with MD5 or HMAC-SHA256, but this stub hashes the whole
                // JSON text with plain SHA-256 and upper-cases the hex, so the value has WeChat's
                // form but not its content.
                pay.addProperty("sign", sign(Store.GSON.toJson(pay)).toUpperCase());
                return Api.ok(Store.GSON.toJson(pay));
            }
            if (r.i("payType") == 60) {
                String content = "app_id=2021000000000000&biz_content={\"out_trade_no\":\"" + number + "\",\"total_amount\":\"" + money
                        + "\",\"subject\":\"" + Api.str(order, "Title") + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}"
                        + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + Api.now() + "&version=1.0";
                // The content names sign_type RSA2, which Alipay defines as an RSA signature over
                // SHA-256 given in Base64, but this stub appends a plain SHA-256 digest in hex
                // with no key, so the string only looks like Alipay's order info.
                return Api.ok(content + "&sign=" + sign(content));
            }
            return Api.fail("不支持的支付方式");
        });

        // Reports the order as paid only when a payment is recorded (here: zero-price orders).
        server.add("GET /api/OrderCallBack", Auth.USER, (r, u) -> {
            expireUnpaid(s);
            JsonObject order = ownOrder(s, u, r.s("orderNum"));
            if (order == null) {
                return Api.fail("订单不存在");
            }
            if (Api.num(order, "Status") == 4) {
                return Api.fail("订单已取消");
            }
            return Api.num(order, "Status") == 1 ? Api.fail("订单未支付") : Api.envelope(true, order, "支付成功", 0, 200);
        });

        server.add("POST /api/ChoiceClass", Auth.USER, (r, u) -> {
            JsonObject course = Api.byId(s.courses, r.s("CourseId"));
            if (course == null || s.paidOrder(u, 1, r.s("CourseId")) == null) {
                return Api.fail("请先购买该课程");
            }
            if (s.choice(u, r.s("CourseId")) != null) {
                return Api.fail("您已加入班级");
            }
            JsonObject k = Api.byId(Content.classesFor(s, course, u), r.s("ClassId"));
            if (k == null) {
                return Api.fail("班级不存在");
            }
            if (Api.num(k, "RegisterStatus") == 2) {
                return Api.fail("班级已满员");
            }
            s.classChoices.put(Store.uid(u) + ":" + r.s("CourseId"), r.s("ClassId"));
            for (JsonObject o : Api.where(s.orders, o -> Store.uid(u).equals(Api.str(o, "_userId")) && Api.num(o, "Status") == 2
                    && o.has("_courseIds") && o.getAsJsonArray("_courseIds").toString().contains("\"" + r.s("CourseId") + "\""))) {
                o.addProperty("ChoiceNum", Api.num(o, "ChoiceNum") - 1);
            }
            return Api.done("加入班级成功");
        });

        server.add("POST /api/ChoiceClassRemind", Auth.USER, (r, u) -> {
            if (Api.time(r.s("RemindTime")) == 0) {
                return Api.fail("请选择提醒时间");
            }
            JsonObject reminder = Api.first(s.reminders, x -> Store.uid(u).equals(Api.str(x, "_userId")) && String.valueOf(r.s("CourseId")).equals(Api.str(x, "CourseId")));
            if (reminder == null) {
                reminder = new JsonObject();
                reminder.addProperty("_userId", Store.uid(u));
                reminder.addProperty("CourseId", r.s("CourseId"));
                s.reminders.add(reminder);
            }
            reminder.addProperty("CourseTitle", r.s("CourseTitle"));
            reminder.addProperty("RemindTime", r.s("RemindTime"));
            return Api.done("提醒设置成功");
        });

        // succ = bought (48) or booked/paid (183); results = the class chosen for a course.
        server.add("GET /api/BuyCourseStatus", Auth.USER, (r, u) -> {
            boolean held = r.i("contentType") == 48 ? s.paidOrder(u, 1, r.s("courseId")) != null
                    : r.i("contentType") == 183 && s.holdsOpenCourse(u, r.s("courseId"));
            if (!held) {
                return Api.fail("未购买");
            }
            String classId = r.i("contentType") == 48 ? s.choice(u, r.s("courseId")) : null;
            return Api.envelope(true, classId == null ? "" : classId, "已购买", 0, 200);
        });

        // Free open courses are booked; paid ones need an order.
        server.add("POST /api/OpenCourse", Auth.USER, (r, u) -> {
            JsonObject course = Api.byId(s.openCourses, r.s("id"));
            if (course == null) {
                return Api.fail("公开课不存在");
            }
            if (Api.dbl(course, "Price") > 0) {
                return Api.fail("该公开课需购买");
            }
            if (Api.time(Api.str(course, "EndTime")) < System.currentTimeMillis()) {
                return Api.fail("公开课已结束");
            }
            if (s.booking(u, r.s("id")) != null) {
                return Api.fail("您已预约该公开课");
            }
            JsonObject booking = new JsonObject();
            booking.addProperty("_userId", Store.uid(u));
            booking.addProperty("_openCourseId", r.s("id"));
            booking.addProperty("AddTime", Api.now());
            s.bookings.add(booking);
            Mine.complete(s, u, 6, r.s("id"));
            return Api.envelope(true, course, "预约成功", 0, 200);
        });

        server.add("DELETE /api/OpenCourse", Auth.USER, (r, u) -> {
            JsonObject booking = s.booking(u, r.s("id"));
            JsonObject course = Api.byId(s.openCourses, r.s("id"));
            if (booking == null || course == null) {
                return Api.fail("您未预约该公开课");
            }
            if (Api.time(Api.str(course, "BeginTime")) <= System.currentTimeMillis()) {
                return Api.fail("公开课已开始，无法取消");
            }
            s.bookings.remove(booking);
            return Api.envelope(true, course, "已取消预约", 0, 200);
        });

        // The room sign goes only to a user who bought the course (48, contentId = lesson or class),
        // holds the open course (183) or booked the language test (184), and only for the room of that
        // content (a lesson's, or one of the class's or course's lessons').
        server.add("GET /api/BJYSign", Auth.USER, (r, u) -> {
            String id = r.s("contentId");
            String room = String.valueOf(r.s("roomId"));
            boolean allowed;
            switch (r.i("contentType")) {
                case 48:
                    JsonObject course = s.courseOfChapter(id) != null ? s.courseOfChapter(id)
                            : Api.byId(s.courses, Mine.courseOfClass(s, id) != null ? Mine.courseOfClass(s, id) : id);
                    allowed = course != null && s.paidOrder(u, 1, Api.str(course, "Id")) != null && hasRoom(course, id, room);
                    break;
                case 183:
                    allowed = s.holdsOpenCourse(u, id) && room.equals(Api.str(Api.byId(s.openCourses, id), "RoomId"));
                    break;
                case 184:
                    allowed = Api.first(s.testBookings, b -> Store.uid(u).equals(Api.str(b, "_userId")) && String.valueOf(id).equals(Api.str(b, "Id"))
                            && room.equals(Api.str(b, "RoomId"))) != null;
                    break;
                default:
                    allowed = false;
            }
            if (!allowed) {
                return Api.fail("您没有进入该直播间的权限");
            }
            return Api.ok(sign(room + "|" + Store.uid(u) + "|" + id).substring(0, 32));
        });
    }

    /** Whether a lesson of the course that is the content (the course, one of its classes or the lesson itself) has the room. */
    private static boolean hasRoom(JsonObject course, String id, String room) {
        for (JsonObject group : Api.list(course.getAsJsonArray("Catalogues"))) {
            boolean whole = id.equals(Api.str(course, "Id")) || id.equals(Api.str(group, "_classId"));
            for (JsonObject lesson : Api.list(group.getAsJsonArray("Catalogues"))) {
                if ((whole || id.equals(Api.str(lesson, "Id"))) && room.equals(Api.str(lesson, "RoomId"))) {
                    return true;
                }
            }
        }
        return false;
    }

    static boolean appliesTo(JsonObject coupon, String courseId) {
        String ids = Api.str(coupon, "CourseIds");
        return ids == null || ids.isEmpty() || (courseId != null && Arrays.asList(ids.split(",")).contains(courseId));
    }

    private static JsonObject held(Store s, JsonObject user, String couponId) {
        return Api.first(s.userCoupons, c -> Store.uid(user).equals(Api.str(c, "_userId")) && String.valueOf(couponId).equals(Api.str(c, "CouponId")));
    }

    private static void give(Store s, JsonObject user, JsonObject template) {
        JsonObject c = Store.copy(template);
        c.addProperty("_userId", Store.uid(user));
        c.addProperty("Status", "0");
        s.userCoupons.add(c);
    }

    /** "0" usable, "1" used, "2" expired (an unused coupon past its FailureTime). */
    private static String couponStatus(JsonObject c) {
        long end = Api.time(Api.str(c, "FailureTime"));
        return "0".equals(Api.str(c, "Status")) && end > 0 && end < System.currentTimeMillis() ? "2" : Api.str(c, "Status");
    }

    private static boolean isPhysical(Store s, int goodType) {
        for (JsonObject root : Api.where(s.enums, e -> "GoodType".equals(Api.str(e, "Code")))) {
            for (JsonObject group : Api.list(root.getAsJsonArray("List"))) {
                if ("实物商品".equals(Api.str(group, "Name")) && (Api.num(group, "Id") == goodType
                        || Api.byId(group.getAsJsonArray("List"), String.valueOf(goodType)) != null)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JsonObject newOrder(Store s, JsonObject user, int kind, JsonObject item) {
        JsonObject o = new JsonObject();
        o.addProperty("_userId", Store.uid(user));
        o.addProperty("_kind", kind);
        o.addProperty("OrderNumber", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + s.nextId());
        o.addProperty("CreateTime", Api.now());
        o.addProperty("Status", 1);
        o.addProperty("CourseType", kind);
        o.addProperty("GoodId", Api.str(item, "Id"));
        o.addProperty("Title", Api.str(item, "Title"));
        o.addProperty("CoverImg", Api.str(item, "CoverImg"));
        o.addProperty("TeacherName", Api.str(item, "TeacherName"));
        o.addProperty("ClassHour", Api.num(item, "ClassHour"));
        o.addProperty("ClassTypeName", Api.str(item, "ClassTypeName"));
        o.addProperty("ChoiceNum", 0);
        o.addProperty("CommentStatus", false);
        return o;
    }

    private static void priced(JsonObject order, double full, double money) {
        order.addProperty("Price", Api.money(full));
        order.addProperty("TotalPrice", full);
        order.addProperty("Money", Api.money(money));
        order.addProperty("UnitPrice", money);
        order.addProperty("DiscountPrice", Api.money(full - money));
    }

    /** Stores a new order; one that costs nothing is paid at once, since it needs no payment. */
    private static JsonObject place(Store s, JsonObject user, JsonObject order) {
        if (Api.dbl(order, "Money") <= 0) {
            order.addProperty("Status", 2);
            order.addProperty("PayTime", Api.now());
            order.addProperty("PayTypeName", "免费");
            if (Api.num(order, "_kind") == 1) {
                Mine.complete(s, user, 7, Api.str(order, "OrderNumber"));
            }
        }
        s.orders.add(order);
        return Api.envelope(true, order, "下单成功", 0, 200);
    }

    private static JsonObject ownOrder(Store s, JsonObject user, String number) {
        return number == null ? null : Api.first(s.orders, o -> Store.uid(user).equals(Api.str(o, "_userId")) && number.equals(Api.str(o, "OrderNumber")));
    }

    /** Unpaid orders lapse after 30 minutes, as the app tells its user. */
    private static void expireUnpaid(Store s) {
        long now = System.currentTimeMillis();
        for (JsonObject o : Api.where(s.orders, o -> Api.num(o, "Status") == 1 && Api.time(Api.str(o, "CreateTime")) + PAY_WINDOW < now)) {
            cancel(s, o);
        }
    }

    /** Cancels the order and gives its coupon back. */
    private static void cancel(Store s, JsonObject order) {
        order.addProperty("Status", 4);
        for (JsonObject c : Api.where(s.userCoupons, c -> String.valueOf(Api.str(order, "OrderNumber")).equals(Api.str(c, "OrderNumber")))) {
            c.addProperty("Status", "0");
            c.remove("OrderNumber");
            c.remove("UseTime");
        }
    }

    static String sign(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
