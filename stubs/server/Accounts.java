// Stand-in for the app's backend (not available): accounts — sign in, profile, SMS codes, register, passwords, logout.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import static server.OaServer.API;
import static server.OaServer.Fail;
import static server.OaServer.Req;
import static server.OaServer.members;
import static server.OaServer.ok;
import static server.OaServer.route;
import static server.OaServer.str;

final class Accounts {
    /** Mobile not registered (the client branches on it). */
    static final int UNREGISTERED = 1051;
    /** Profile keys (UserInfoBean) with the value sent when the record has none. */
    private static final String[][] PROFILE = {{"userTrueName", ""}, {"mobile", ""}, {"job", ""}, {"email", ""},
            {"province", ""}, {"city", ""}, {"memberIcon", ""}, {"comment", ""}, {"isOffice", ""}, {"isFinance", ""},
            {"isWork", ""}, {"rongCloudToken", ""}, {"gesturePassword", ""}, {"isMental", "1"},
            {"isGesturePassword", "2"}, {"status", "1"}, {"isCaoDan", "1"}};
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The pending SMS code per phone. */
    private static final Map<String, Sms> sms = new HashMap<>();

    private static class Sms {
        final String type, code;
        boolean verified;

        Sms(String type, String code) {
            this.type = type;
            this.code = code;
        }
    }

    static void reset() {
        sms.clear();
    }

    static String smsCode(String mobile) {
        Sms s = sms.get(mobile);
        return s == null ? null : s.code;
    }

    static void routes() {
        route(API, "GET", "members", Accounts::getMembers);
        route(API, "POST", "members", Accounts::register);
        route(API, "PATCH", "members", Accounts::setNewLogin);
        route(API, "POST", "sms", Accounts::sendSms);
        route(API, "GET", "sms", Accounts::checkSms);
        route(API, "GET", "getIsExternalUser", Accounts::isExternalUser);
        route(API, "POST", "checkInviteCode", Accounts::checkInviteCode);
        route(API, "GET", "dropOut", Accounts::dropOut);
    }

    /** One path, four jobs: sign in (password), phone check (mobile), another member's card (memberId), own profile. */
    private static Object getMembers(Req r) throws Exception {
        if (r.has("password")) {
            return login(r);
        }
        if (r.has("mobile")) {
            if (registered(r.p("mobile")) == null) {
                throw new Fail(UNREGISTERED, "该手机号未注册");
            }
            return ok();
        }
        if (r.has("memberId")) {
            return Mine.person(r);
        }
        return profile(r.me());
    }

    private static JsonObject login(Req r) throws Fail {
        String mobile = r.need("mobile");
        JsonObject m = registered(mobile);
        if (m == null) {
            throw new Fail(UNREGISTERED, "该手机号未注册");
        }
        if (!loginHash(mobile, str(m, "password")).equalsIgnoreCase(r.p("password"))) {
            throw new Fail(1002, "密码错误");
        }
        return session(m);
    }

    /** Register with the plain password, after the phone's type-1 SMS code was checked. */
    private static Object register(Req r) throws Fail {
        String mobile = r.need("mobile"), password = r.need("password"), name = r.need("userTrueName");
        if (registered(mobile) != null) {
            throw new Fail(1005, "该手机号已注册");
        }
        Sms s = sms.get(mobile);
        if (s == null || !s.type.equals("1") || !s.verified) {
            throw new Fail(1004, "请先完成短信验证");
        }
        JsonObject inviter = r.has("inviteCode") ? byInviteCode(r.p("inviteCode")) : null;
        // A phone on the staff roster activates that entry; any other phone is an external member
        // and needs a member's invite code.
        JsonObject m = OaServer.memberByMobile(mobile);
        if (m == null) {
            if (inviter == null) {
                throw new Fail(1006, r.has("inviteCode") ? "邀请码无效" : "请输入邀请码");
            }
            int id = 1;
            for (int k : members.keySet()) {
                id = Math.max(id, k + 1);
            }
            m = new JsonObject();
            m.addProperty("memberId", id);
            m.addProperty("mobile", mobile);
            m.addProperty("useState", "1");
            members.put(id, m);
        }
        if (inviter != null) {
            m.add("inviterId", inviter.get("memberId"));
        }
        m.addProperty("userTrueName", name);
        m.addProperty("password", password);
        if (!m.has("inviteCode")) {
            m.addProperty("inviteCode", newInviteCode());
        }
        sms.remove(mobile);
        return session(m);
    }

    /** updateType 1: change my phone (plain password + code to the new phone); 2 reset, 3 forgotten password. */
    private static Object setNewLogin(Req r) throws Exception {
        String type = r.need("updateType"), mobile = r.need("mobile"), password = r.need("password");
        String code = r.has("smsCode") ? r.p("smsCode") : r.p("registerCode");
        if ("1".equals(type)) {
            JsonObject me = r.me();
            if (!password.equals(str(me, "password"))) {
                throw new Fail(1002, "密码错误");
            }
            JsonObject other = OaServer.memberByMobile(mobile);
            if (other != null && other != me) {
                throw new Fail(1005, "该手机号已注册");
            }
            useSms(mobile, "3", code);
            me.addProperty("mobile", mobile);
        } else if ("2".equals(type) || "3".equals(type)) {
            JsonObject m = registered(mobile);
            if (m == null) {
                throw new Fail(1003, "该手机号未注册");
            }
            useSms(mobile, "2", code);
            m.addProperty("password", password);
        } else {
            throw new Fail(1001, "updateType 无效");
        }
        return ok();
    }

    /** smsType 1 register, 2 reset/forgotten password, 3 new phone, 4 identity check. A resend repeats the pending code. */
    private static Object sendSms(Req r) throws Fail {
        String mobile = r.need("mobile"), type = r.need("smsType");
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail(1001, "请输入11位合法的手机号");
        }
        if (!Arrays.asList("1", "2", "3", "4").contains(type)) {
            throw new Fail(1001, "smsType 无效");
        }
        boolean known = registered(mobile) != null;
        if (known && ("1".equals(type) || "3".equals(type))) {
            throw new Fail(1005, "该手机号已注册");
        }
        if (!known && ("2".equals(type) || "4".equals(type))) {
            throw new Fail(1003, "该手机号未注册");
        }
        Sms s = sms.get(mobile);
        if (s == null || !s.type.equals(type)) {
            s = new Sms(type, String.format("%06d", RANDOM.nextInt(1000000)));
            sms.put(mobile, s);
        }
        System.out.println("[OaServer] SMS to " + mobile + " (type " + type + "): " + s.code);
        return ok();
    }

    private static Object checkSms(Req r) throws Fail {
        String mobile = r.need("mobile"), type = r.need("smsType");
        String code = r.has("smsCode") ? r.p("smsCode") : r.p("registerCode");
        Sms s = sms.get(mobile);
        if (s == null || !s.type.equals(type) || !s.code.equals(code)) {
            throw new Fail(1004, "验证码错误或已失效");
        }
        s.verified = true;
        return ok();
    }

    /** state "0": on the staff roster (invite code optional); "1": external member. */
    private static Object isExternalUser(Req r) throws Fail {
        JsonObject m = OaServer.memberByMobile(r.need("mobile"));
        JsonObject o = ok();
        o.addProperty("state", m != null && "0".equals(useState(m)) ? "0" : "1");
        return o;
    }

    private static Object checkInviteCode(Req r) throws Fail {
        boolean valid = byInviteCode(r.need("inviteCode")) != null;
        JsonObject o = ok();
        o.addProperty("state", valid ? "1" : "0");
        o.addProperty("msg", valid ? "邀请码有效" : "邀请码无效，请重新输入");
        return o;
    }

    private static Object dropOut(Req r) throws Exception {
        r.me();
        OaServer.tokens.remove(r.token());
        return ok();
    }

    private static JsonObject session(JsonObject m) {
        String token = UUID.randomUUID().toString().replace("-", "");
        OaServer.tokens.put(token, m.get("memberId").getAsInt());
        JsonObject o = ok();
        o.addProperty("token", token);
        o.addProperty("useState", useState(m));
        o.add("memberId", m.get("memberId"));
        return o;
    }

    /** UserInfoBean's keys: every String present, department and company names looked up. */
    static JsonObject profile(JsonObject m) {
        JsonObject o = ok();
        o.add("memberId", m.get("memberId"));
        for (String[] kv : PROFILE) {
            String v = str(m, kv[0]);
            o.addProperty(kv[0], v == null ? kv[1] : v);
        }
        o.addProperty("isViewSku", m.has("isViewSku") ? m.get("isViewSku").getAsInt() : 1);
        int dept = m.has("departmentId") ? m.get("departmentId").getAsInt() : 0;
        o.addProperty("departmentId", dept);
        String deptName = "";
        for (JsonElement d : OaServer.list("departments")) {
            if (d.getAsJsonObject().get("departmentId").getAsInt() == dept) {
                deptName = str(d.getAsJsonObject(), "departmentName");
            }
        }
        o.addProperty("departmentName", deptName);
        String company = str(m, "companyName");
        if (company == null) {
            company = "0".equals(useState(m)) ? str(OaServer.data.getAsJsonObject("company"), "companyName") : "";
        }
        o.addProperty("companyName", company);
        return o;
    }

    /** The account with this phone, if it has signed up (roster entries without a password have not). */
    static JsonObject registered(String mobile) {
        JsonObject m = OaServer.memberByMobile(mobile);
        return m != null && m.has("password") ? m : null;
    }

    static String useState(JsonObject m) {
        String s = str(m, "useState");
        return s == null ? "0" : s;
    }

    private static JsonObject byInviteCode(String code) {
        for (JsonObject m : members.values()) {
            if (m.has("password") && code.trim().equalsIgnoreCase(str(m, "inviteCode"))) {
                return m;
            }
        }
        return null;
    }

    private static String newInviteCode() {
        while (true) {
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            if (byInviteCode(code) == null) {
                return code;
            }
        }
    }

    private static void useSms(String mobile, String type, String code) throws Fail {
        Sms s = sms.get(mobile);
        if (s == null || !s.type.equals(type) || !s.code.equals(code)) {
            throw new Fail(1004, "验证码错误或已失效");
        }
        sms.remove(mobile);
    }

    /** What the client sends as the login password: MD5(mobile + "123456" + plain), upper-case hex. */
    static String loginHash(String mobile, String plain) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest((mobile + "123456" + plain).getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) {
                b.append(String.format("%02X", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
