// Part of the backend stand-in (see BackendServer): SMS codes, sign-in, register, account linking, password and phone change, user info, head image, country codes.
package backend;

import com.google.gson.JsonObject;

import java.util.Random;

import backend.BackendServer.Auth;

final class Accounts {

    private static final Random RANDOM = new Random();
    private static final String[] USER_FIELDS = {"HeadUrl", "NickName", "RealName", "EnglishName", "Sex", "Birthday",
            "Region", "School", "Grade", "TestSubjects", "TargetScore", "PlanExamTime"};

    private Accounts() {
    }

    static void routes(BackendServer server, Store s) {
        // The SMS is not sent: the code is printed in the server log.
        server.add("GET /api/Code", Auth.NONE, (r, u) -> {
            if (!r.has("phone")) {
                return Api.fail("请输入手机号");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            s.smsCodes.put(r.s("phone"), code);
            System.out.println("SMS to +" + (r.has("areaCode") ? r.s("areaCode") : "86") + " " + r.s("phone") + ": " + code);
            // The message stands in msg and in results: the app's callers read one or the other.
            return Api.envelope(true, "验证码已发送", "验证码已发送", 0, 200);
        });

        server.add("POST /api/Login", Auth.NONE, (r, u) -> {
            JsonObject user;
            switch (r.i("Type")) {
                case 1:
                    user = s.userByPhone(r.s("LoginName"));
                    if (user == null || !r.has("PassWord") || !r.s("PassWord").equals(Api.str(user, "_password"))) {
                        return Api.fail("账号或密码错误");
                    }
                    break;
                case 2:
                    if (!checkCode(s, r.s("LoginName"), r.s("MobileCode"))) {
                        return Api.fail("验证码错误");
                    }
                    user = s.userByPhone(r.s("LoginName"));
                    if (user == null) {
                        user = newUser(s, r.s("LoginName"), r.s("AreaCode"), null);
                    }
                    break;
                case 3:
                    user = r.has("QQKey") ? Api.first(s.users, x -> r.s("QQKey").equals(Api.str(x, "_qq"))) : null;
                    if (user == null) {
                        return Api.fail("该QQ尚未关联账号");
                    }
                    break;
                case 4:
                    user = r.has("WxKey") || r.has("UnionId") ? Api.first(s.users, x -> (r.has("WxKey") && r.s("WxKey").equals(Api.str(x, "_wx")))
                            || (r.has("UnionId") && r.s("UnionId").equals(Api.str(x, "_union")))) : null;
                    if (user == null) {
                        return Api.fail("该微信尚未关联账号");
                    }
                    break;
                default:
                    return Api.fail("未知的登录方式");
            }
            return signedIn(s, user, "登录成功");
        });

        server.add("POST /api/Register", Auth.NONE, (r, u) -> {
            if (!r.has("LoginName") || !r.has("PassWord")) {
                return Api.fail("请输入手机号和密码");
            }
            if (s.userByPhone(r.s("LoginName")) != null) {
                return Api.fail("该手机号已注册");
            }
            if (!checkCode(s, r.s("LoginName"), r.s("MobileCode"))) {
                return Api.fail("验证码错误");
            }
            return signedIn(s, newUser(s, r.s("LoginName"), r.s("AreaCode"), r.s("PassWord")), "注册成功");
        });

        // Links a QQ (Type 1) or WeChat (Type 2) sign-in to the phone's account, made if needed.
        server.add("POST /api/RelevanceAccount", Auth.NONE, (r, u) -> {
            if (!r.has("AuthorizedKey") || (r.i("Type") != 1 && r.i("Type") != 2)) {
                return Api.fail("缺少授权信息");
            }
            if (!checkCode(s, r.s("LoginName"), r.s("MobileCode"))) {
                return Api.fail("验证码错误");
            }
            JsonObject user = s.userByPhone(r.s("LoginName"));
            if (user == null) {
                user = newUser(s, r.s("LoginName"), r.s("AreaCode"), null);
            }
            if (r.i("Type") == 1) {
                user.addProperty("_qq", r.s("AuthorizedKey"));
            } else {
                user.addProperty("_wx", r.s("AuthorizedKey"));
                user.addProperty("_union", r.s("UnionId"));
            }
            return signedIn(s, user, "关联成功");
        });

        server.add("POST /api/ChangePassword", Auth.NONE, (r, u) -> {
            JsonObject user = s.userByPhone(r.s("LoginName"));
            if (user == null) {
                return Api.fail("该手机号未注册");
            }
            if (!r.has("PassWord")) {
                return Api.fail("请输入新密码");
            }
            if (!checkCode(s, r.s("LoginName"), r.s("MobileCode"))) {
                return Api.fail("验证码错误");
            }
            user.addProperty("_password", r.s("PassWord"));
            return Api.done("密码修改成功");
        });

        server.add("POST /api/ChangeAccount", Auth.USER, (r, u) -> {
            if (!r.has("LoginName")) {
                return Api.fail("请输入新的手机号");
            }
            JsonObject other = s.userByPhone(r.s("LoginName"));
            if (other != null && other != u) {
                return Api.fail("该手机号已被其他账号使用");
            }
            if (!checkCode(s, r.s("LoginName"), r.s("MobileCode"))) {
                return Api.fail("验证码错误");
            }
            u.addProperty("MobileNumber", r.s("LoginName"));
            if (r.has("AreaCode")) {
                u.addProperty("_areaCode", r.s("AreaCode"));
            }
            return Api.done("手机号已更换");
        });

        server.add("GET /api/UserInfo", Auth.USER, (r, u) -> Api.ok(userInfo(s, u)));

        // Points, unread count and phone are the server's: they change only through their own calls.
        server.add("POST /api/UserInfo", Auth.USER, (r, u) -> {
            for (String field : USER_FIELDS) {
                if (r.s(field) != null) {
                    u.addProperty(field, r.s(field));
                }
            }
            if (r.s("IsPushMessage") != null) {
                u.addProperty("IsPushMessage", r.b("IsPushMessage"));
            }
            u.addProperty("TestSubjectName", enumName(s, r.i("TestSubjects") != 0 ? r.i("TestSubjects") : Api.num(u, "TestSubjects")));
            u.addProperty("TargetScoreName", enumName(s, r.i("TargetScore") != 0 ? r.i("TargetScore") : Api.num(u, "TargetScore")));
            if (Api.str(u, "NickName") != null && Api.str(u, "School") != null && !Api.str(u, "School").isEmpty()) {
                Mine.complete(s, u, 1, null);
            }
            return Api.done("保存成功");
        });

        server.add("POST /api/Image", Auth.USER, (r, u) -> {
            if (r.file == null || r.file.length == 0) {
                return Api.fail("请选择图片");
            }
            String path = "/img/upload/" + s.nextId() + (r.fileName != null && r.fileName.toLowerCase().endsWith(".png") ? ".png" : ".jpg");
            s.images.put(path, r.file);
            return Api.envelope(true, s.url(path), "上传成功", 0, 200);
        });

        // The app's own country-code service, reached at its own path.
        server.add("GET /country/getCountryCodeList", Auth.NONE, (r, u) -> Api.ok(s.countryCodes));

        // WeChat's sign-in service can't be had here: it refuses every code, as WeChat does for an unknown one.
        server.add("GET /sns/oauth2/access_token", Auth.NONE,
                (r, u) -> "{\"errcode\":40029,\"errmsg\":\"invalid code\"}");
    }

    /** A code is good once, for the phone it was issued to. */
    private static boolean checkCode(Store s, String phone, String code) {
        if (phone == null || code == null || !code.equals(s.smsCodes.get(phone))) {
            return false;
        }
        s.smsCodes.remove(phone);
        return true;
    }

    private static JsonObject newUser(Store s, String phone, String areaCode, String password) {
        JsonObject user = new JsonObject();
        int number = s.nextId();
        user.addProperty("Id", "u" + number);
        user.addProperty("Number", number);
        user.addProperty("MobileNumber", phone);
        user.addProperty("NickName", "学员" + phone.substring(Math.max(0, phone.length() - 4)));
        user.addProperty("HeadUrl", s.url("/img/head.png"));
        user.addProperty("Sex", "0");
        user.addProperty("Integral", 0);
        user.addProperty("IsPushMessage", true);
        user.addProperty("_areaCode", areaCode);
        if (password != null) {
            user.addProperty("_password", password);
        }
        s.users.add(user);
        return user;
    }

    private static JsonObject signedIn(Store s, JsonObject user, String msg) {
        JsonObject login = new JsonObject();
        login.addProperty("token", s.newToken(user));
        return Api.envelope(true, login, msg, 0, 200);
    }

    static JsonObject userInfo(Store s, JsonObject user) {
        JsonObject info = Store.copy(user);
        info.addProperty("NoReadMessageCount", s.unreadMessages(user));
        return info;
    }

    /** The Name of the enum entry (at any depth) with that Id, or null. */
    static String enumName(Store s, int id) {
        java.util.Deque<JsonObject> todo = new java.util.ArrayDeque<>(Api.list(s.enums));
        while (!todo.isEmpty()) {
            JsonObject e = todo.pop();
            if (id != 0 && Api.num(e, "Id") == id) {
                return Api.str(e, "Name");
            }
            todo.addAll(Api.list(e.getAsJsonArray("List")));
        }
        return null;
    }
}
