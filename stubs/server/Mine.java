// Stand-in for the app's backend (not available): business cards, contacts, settings, invites, salary, finance, proposals.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.OaServer.API;
import static server.OaServer.FINANCE;
import static server.OaServer.Fail;
import static server.OaServer.Req;
import static server.OaServer.members;
import static server.OaServer.nextId;
import static server.OaServer.ok;
import static server.OaServer.route;
import static server.OaServer.str;
import static server.OaServer.table;

final class Mine {
    /** The lines a card can show (optionId, optionText) and the colours it can take (bgColor, colorSystem). */
    private static final String[][] OPTIONS = {{"1", "公司"}, {"2", "职位"}, {"3", "电话"}, {"4", "邮箱"}, {"5", "地址"}};
    private static final String[][] COLORS = {{"#FFFFFF", "2"}, {"#1B4CF6", "1"}, {"#25273C", "1"}};
    private static final String[] PLATFORMS = {"微信公众号", "微博", "抖音", "官网"};
    /** Provinces and their cities: {code, name, cityCode, cityName, ...}. */
    private static final String[][] AREAS = {{"33", "浙江省", "3301", "杭州市", "3302", "宁波市"},
            {"32", "江苏省", "3201", "南京市", "3205", "苏州市"}, {"31", "上海市", "3101", "上海市"}};

    private Mine() {
    }

    static void routes() {
        route(API, "GET", "departmentPeople", Mine::departmentPeople);
        route(API, "GET", "getExternalUser", Mine::externalUsers);
        route(API, "GET", "departments", Mine::departments);
        route(API, "GET", "searchs", Mine::search);
        route(API, "POST", "departmentMessage", Mine::departmentMessage);
        route(API, "POST", "messages", Mine::personalMessage);
        route(API, "GET", "caoDanXuQiu", Mine::caoDan);
        route(API, "GET", "memberBusinessCard/getMemberBusinessCard", Mine::card);
        route(API, "POST", "memberBusinessCard/saveMemberBusinessCard", Mine::saveCard);
        route(API, "GET", "memberBusinessCard/getMemberCardList", Mine::cardList);
        route(API, "GET", "getInviteCode", Mine::inviteCode);
        route(API, "POST", "saveInviteInfo", Mine::saveInvite);
        route(API, "GET", "judgePassword", Mine::judgePassword);
        route(API, "POST", "sendGesturePassword", Mine::addGesture);
        route(API, "POST", "updateGesturePassword", Mine::updateGesture);
        route(API, "GET", "getSalaryCard", Mine::salary);
        route(API, "GET", "merits", Mine::merits);
        route(API, "GET", "meritsList", Mine::meritsList);
        route(API, "GET", "proposal/list", Mine::proposals);
        route(API, "GET", "proposal/detail", Mine::proposalDetail);
        route(API, "POST", "proposal/save", Mine::saveProposal);
        route(API, "POST", "proposal/update", Mine::updateProposal);
        route(API, "POST", "proposal/approval", Mine::approveProposal);
        route(API, "POST", "proposal/content", Mine::commentProposal);
        route(API, "GET", "proposal/discuss", Mine::discussion);
        route(API, "GET", "proposal/department/approver", Mine::approvers);
        route(API, "GET", "proposal/implPlatform", Mine::platforms);
        route(API, "GET", "areas/all", Mine::areas);
        route(FINANCE, "POST", "oaFinance/assetsCount", Mine::assetsCount);
        route(FINANCE, "POST", "oaFinance/assetsDetail", Mine::assetsDetail);
        route(FINANCE, "POST", "oaFinance/cashDetail", Mine::cashDetail);
        route(FINANCE, "GET", "oaXhqy/getUrl", Mine::equityUrl);
    }

    // ---- contacts ----

    /** The staff of a department (roster entries too), as MemberListBean rows. */
    private static JsonArray people(int departmentId) {
        JsonArray list = new JsonArray();
        for (JsonObject m : members.values()) {
            if ("0".equals(Accounts.useState(m)) && m.has("departmentId") && m.get("departmentId").getAsInt() == departmentId) {
                list.add(row(m));
            }
        }
        return list;
    }

    private static JsonObject row(JsonObject m) {
        JsonObject o = new JsonObject();
        o.addProperty("memberId", m.get("memberId").getAsString());
        o.addProperty("memberName", str(m, "userTrueName"));
        o.addProperty("jobName", str(m, "job"));
        return o;
    }

    private static Object departmentPeople(Req r) throws Exception {
        r.me();
        JsonObject o = ok();
        o.add("memberList", people(Integer.parseInt(r.need("departmentId"))));
        return o;
    }

    /** An employee sees the outside members; an outside member the member who invited them and those invited alike. */
    private static Object externalUsers(Req r) throws Exception {
        JsonObject me = r.me();
        JsonArray list = new JsonArray();
        boolean outside = "1".equals(Accounts.useState(me));
        for (JsonObject m : members.values()) {
            if (m == me) {
                continue;
            }
            if (!outside ? "1".equals(Accounts.useState(m))
                    : m.get("memberId").equals(me.get("inviterId")) || (me.has("inviterId") && me.get("inviterId").equals(m.get("inviterId")))) {
                list.add(row(m));
            }
        }
        JsonObject o = ok();
        o.add("externalUserList", list);
        o.add("memberList", new JsonArray());
        return o;
    }

    /** No departmentId: the company's departments; a departmentId: its people (departments have no sub-departments). */
    private static Object departments(Req r) throws Exception {
        r.me();
        JsonArray departments = new JsonArray(), peopleList = new JsonArray();
        if (!r.has("departmentId")) {
            for (JsonElement e : OaServer.list("departments")) {
                JsonObject d = e.getAsJsonObject();
                int id = d.get("departmentId").getAsInt();
                JsonArray people = people(id);
                JsonObject o = new JsonObject();
                o.addProperty("departmentId", String.valueOf(id));
                o.addProperty("departmentName", str(d, "departmentName"));
                o.addProperty("departmentPeopleNum", people.size());
                o.addProperty("departmentMessage", departmentMessage(id));
                o.addProperty("departmentSelectedNum", "0");
                o.addProperty("select", false);
                o.add("memberList", people);
                departments.add(o);
            }
        } else {
            for (JsonElement e : people(Integer.parseInt(r.p("departmentId")))) {
                peopleList.add(e);
            }
        }
        JsonObject o = ok();
        o.add("departmentList", departments);
        o.add("peopleList", peopleList);
        return o;
    }

    private static String departmentMessage(int departmentId) {
        String message = "";
        for (JsonObject m : table("departmentMessages")) {
            if (m.get("departmentId").getAsInt() == departmentId) {
                message = str(m, "message");
            }
        }
        return message;
    }

    private static Object search(Req r) throws Exception {
        r.me();
        String name = r.p("memberName") == null ? "" : r.p("memberName").trim();
        JsonArray list = new JsonArray();
        for (JsonObject m : members.values()) {
            String trueName = str(m, "userTrueName");
            if (!name.isEmpty() && trueName != null && trueName.contains(name)) {
                JsonObject p = Accounts.profile(m);
                JsonObject o = new JsonObject();
                o.add("memberId", m.get("memberId"));
                o.addProperty("userTrueName", trueName);
                o.add("job", p.get("job"));
                o.add("companyName", p.get("companyName"));
                o.add("mobile", p.get("mobile"));
                list.add(o);
            }
        }
        JsonObject o = ok();
        o.add("searchInfoRespList", list);
        return o;
    }

    private static Object departmentMessage(Req r) throws Exception {
        JsonObject me = r.me();
        JsonObject m = new JsonObject();
        m.addProperty("departmentId", Integer.parseInt(r.need("departmentId")));
        m.addProperty("message", r.need("message"));
        m.add("memberId", me.get("memberId"));
        m.addProperty("createTime", System.currentTimeMillis());
        table("departmentMessages").add(m);
        return ok();
    }

    private static Object personalMessage(Req r) throws Exception {
        JsonObject me = r.me();
        JsonObject m = new JsonObject();
        m.addProperty("acceptId", r.need("acceptId"));
        m.addProperty("message", r.need("message"));
        m.add("memberId", me.get("memberId"));
        m.addProperty("createTime", System.currentTimeMillis());
        table("personalMessages").add(m);
        return ok();
    }

    /** Another member's card (GET members with memberId): the profile with the full phone and the status. */
    static Object person(Req r) throws Exception {
        r.me();
        JsonObject m = members.get(Integer.parseInt(r.need("memberId")));
        if (m == null) {
            throw new Fail(1003, "该用户不存在");
        }
        return Accounts.profile(m);
    }

    /** An admin enables (type 1, status "1") or disables (type 2, status "3") a contact. */
    private static Object caoDan(Req r) throws Exception {
        JsonObject me = r.me();
        if (!"2".equals(str(me, "isCaoDan"))) {
            throw new Fail(1007, "没有权限");
        }
        JsonObject m = members.get(Integer.parseInt(r.need("reqMemberId")));
        if (m == null) {
            throw new Fail(1003, "该用户不存在");
        }
        m.addProperty("status", "2".equals(r.need("type")) ? "3" : "1");
        return ok();
    }

    // ---- business cards ----

    private static Object card(Req r) throws Exception {
        JsonObject me = r.me();
        JsonObject card = null;
        if (r.has("cardId")) {
            card = myCard(me, r.p("cardId"));
        } else {
            for (JsonObject c : table("cards")) {
                if (mine(me, c) && "1".equals(str(c, "defaultFlat"))) {
                    card = c;
                }
            }
        }
        JsonObject o = ok();
        if (card == null) {
            // No card yet: the template from the profile, every line shown.
            JsonObject p = Accounts.profile(me);
            o.add("memberName", p.get("userTrueName"));
            o.add("companyName", p.get("companyName"));
            o.add("jobName", p.get("job"));
            o.add("mobile", p.get("mobile"));
            o.add("email", p.get("email"));
            o.addProperty("adress", str(p, "province") + str(p, "city"));
            o.addProperty("bgColor", COLORS[0][0]);
            o.addProperty("defaultFlat", 2);
            o.addProperty("h5Url", "http://oa.example:9003/card?memberId=" + me.get("memberId").getAsString());
            card = new JsonObject();
            card.addProperty("infoOption", "12345");
            card.addProperty("bgColor", COLORS[0][0]);
        } else {
            for (String key : new String[]{"memberName", "companyName", "jobName", "mobile", "email", "adress", "bgColor", "h5Url"}) {
                o.add(key, card.get(key));
            }
            o.addProperty("defaultFlat", Integer.parseInt(str(card, "defaultFlat")));
        }
        o.addProperty("colorSystem", colorSystem(str(card, "bgColor")));
        JsonArray options = new JsonArray(), colors = new JsonArray();
        String shown = str(card, "infoOption") == null ? "" : str(card, "infoOption");
        for (String[] option : OPTIONS) {
            JsonObject e = new JsonObject();
            e.addProperty("optionId", option[0]);
            e.addProperty("optionText", option[1]);
            e.addProperty("selected", shown.contains(option[0]) ? 2 : 1);
            options.add(e);
        }
        for (String[] color : COLORS) {
            JsonObject e = new JsonObject();
            e.addProperty("bgColor", color[0]);
            e.addProperty("colorSystem", Integer.parseInt(color[1]));
            e.addProperty("selected", color[0].equalsIgnoreCase(str(card, "bgColor")) ? 2 : 1);
            colors.add(e);
        }
        o.add("infoOptionList", options);
        o.add("bgColorList", colors);
        return o;
    }

    private static int colorSystem(String bgColor) {
        for (String[] color : COLORS) {
            if (color[0].equalsIgnoreCase(bgColor)) {
                return Integer.parseInt(color[1]);
            }
        }
        return 2;
    }

    private static boolean mine(JsonObject me, JsonObject card) {
        return card.get("memberId").equals(me.get("memberId"));
    }

    private static JsonObject myCard(JsonObject me, String cardId) throws Fail {
        for (JsonObject c : table("cards")) {
            if (mine(me, c) && c.get("id").getAsString().equals(cardId)) {
                return c;
            }
        }
        throw new Fail(1003, "名片不存在");
    }

    /** No cardId: a new card; a cardId: its new fields, or with status 2 its removal. A default card makes the others not default. */
    private static Object saveCard(Req r) throws Exception {
        JsonObject me = r.me();
        if (r.has("cardId") && "2".equals(r.p("status"))) {
            table("cards").remove(myCard(me, r.p("cardId")));
            return ok();
        }
        JsonObject card;
        if (r.has("cardId")) {
            card = myCard(me, r.p("cardId"));
        } else {
            card = new JsonObject();
            int id = nextId("cards", "id");
            card.addProperty("id", id);
            card.add("memberId", me.get("memberId"));
            card.addProperty("h5Url", "http://oa.example:9003/card?cardId=" + id);
            table("cards").add(card);
        }
        for (String key : new String[]{"defaultFlat", "infoOption", "memberName", "companyName", "jobName", "mobile", "email", "adress", "bgColor"}) {
            if (r.p(key) != null) {
                card.addProperty(key, r.p(key));
            }
        }
        if (!card.has("defaultFlat")) {
            card.addProperty("defaultFlat", "2");
        }
        card.addProperty("colorSystem", colorSystem(str(card, "bgColor")));
        if ("1".equals(str(card, "defaultFlat"))) {
            for (JsonObject c : table("cards")) {
                if (c != card && mine(me, c)) {
                    c.addProperty("defaultFlat", "2");
                }
            }
        }
        return ok();
    }

    private static Object cardList(Req r) throws Exception {
        JsonObject me = r.me();
        JsonArray list = new JsonArray();
        for (JsonObject c : table("cards")) {
            if (mine(me, c)) {
                JsonObject e = new JsonObject();
                for (String key : new String[]{"id", "memberName", "jobName", "companyName", "mobile", "email", "adress", "h5Url", "bgColor", "colorSystem"}) {
                    e.add(key, c.get(key));
                }
                list.add(e);
            }
        }
        JsonObject o = ok();
        o.add("memberBusinessCardList", list);
        return o;
    }

    // ---- invites, passwords ----

    private static Object inviteCode(Req r) throws Exception {
        JsonObject me = r.me();
        JsonObject o = ok();
        o.addProperty("inviteCode", str(me, "inviteCode"));
        o.addProperty("shareUrl", "http://oa.example:9003/invite");
        return o;
    }

    private static Object saveInvite(Req r) throws Exception {
        JsonObject me = r.me();
        String mobile = r.need("mobile"), code = r.need("inviteCode");
        if (!code.equals(str(me, "inviteCode"))) {
            throw new Fail(1006, "邀请码无效");
        }
        JsonObject invite = new JsonObject();
        invite.addProperty("mobile", mobile);
        invite.addProperty("inviteCode", code);
        invite.add("memberId", me.get("memberId"));
        invite.addProperty("createTime", System.currentTimeMillis());
        table("invites").add(invite);
        return ok();
    }

    /** The login password, hashed as at sign-in. */
    private static Object judgePassword(Req r) throws Exception {
        JsonObject me = r.me();
        if (!Accounts.loginHash(str(me, "mobile"), str(me, "password")).equalsIgnoreCase(r.p("password"))) {
            throw new Fail(1002, "密码错误");
        }
        return ok();
    }

    private static Object addGesture(Req r) throws Exception {
        JsonObject me = r.me();
        me.addProperty("gesturePassword", r.need("gesturePassword"));
        me.addProperty("isGesturePassword", "1");
        return ok();
    }

    /** type 1: off; type 2: a new digit password. */
    private static Object updateGesture(Req r) throws Exception {
        JsonObject me = r.me();
        if ("1".equals(r.need("type"))) {
            me.addProperty("isGesturePassword", "2");
            me.addProperty("gesturePassword", "");
        } else {
            me.addProperty("gesturePassword", r.need("gesturePassword"));
            me.addProperty("isGesturePassword", "1");
        }
        return ok();
    }

    // ---- helpers of the lists ----

    private static JsonObject task(String taskId) {
        for (JsonObject t : table("tasks")) {
            if (t.get("taskId").getAsString().equals(taskId)) {
                return t;
            }
        }
        return null;
    }

    private static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    // ---- salary, merits ----

    /**
     * The salary slip of the month requestDate (epoch seconds) falls in: the member's slip of the data file's salaries
     * in force then (the latest "from" month not after it); none for this or a later month, or before the first slip.
     */
    private static Object salary(Req r) throws Exception {
        JsonObject me = r.me();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(Long.parseLong(r.need("requestDate")) * 1000);
        String month = new SimpleDateFormat("yyyy-MM").format(c.getTime());
        JsonObject o = ok();
        if (month.compareTo(new SimpleDateFormat("yyyy-MM").format(new Date())) >= 0) {
            return o;
        }
        JsonObject slip = null;
        for (JsonObject s : table("salaries")) {
            if (str(s, "memberId").equals(str(me, "memberId")) && str(s, "from").compareTo(month) <= 0) {
                slip = s;
            }
        }
        if (slip != null) {
            JsonObject d = new JsonObject();
            d.addProperty("id", me.get("memberId").getAsString() + month);
            d.add("mobile", me.get("mobile"));
            double total = 0, cut = 0;
            JsonArray groups = new JsonArray();
            for (JsonElement g : slip.getAsJsonArray("groups")) {
                JsonObject group = g.getAsJsonObject().deepCopy();
                for (JsonElement item : group.getAsJsonArray("salaryCardRespList")) {
                    double v = Double.parseDouble(str(item.getAsJsonObject(), "viewValue"));
                    if (v < 0) {
                        cut -= v;
                    } else {
                        total += v;
                    }
                }
                groups.add(group);
            }
            d.addProperty("actualAmount", String.format("%.2f", total - cut));
            d.addProperty("waitAmount", String.format("%.2f", total));
            c.add(Calendar.MONTH, 1);
            c.set(Calendar.DAY_OF_MONTH, 10);
            d.addProperty("payrollTime", day(c.getTimeInMillis()));
            d.add("salaryCardGroupResp", groups);
            o.add("data", d);
        }
        return o;
    }

    /** My stars by type from the tasks' scores (stars rows: memberId, starType 1-5, starLevel, taskId). */
    private static Object merits(Req r) throws Exception {
        JsonObject me = r.me();
        int[] sums = new int[6];
        for (JsonObject s : table("stars")) {
            if (s.has("memberId") && str(s, "memberId").equals(str(me, "memberId")) && s.has("starType")) {
                sums[s.get("starType").getAsInt()] += s.has("starLevel") ? s.get("starLevel").getAsInt() : 0;
            }
        }
        JsonObject o = ok();
        int max = 5;
        for (int v : sums) {
            max = Math.max(max, v);
        }
        o.addProperty("maxStar", max);
        String[] keys = {"", "innovateStar", "assistStar", "executiveStar", "teamStar", "incomeStar"};
        for (int i = 1; i < keys.length; i++) {
            o.addProperty(keys[i], String.valueOf(sums[i]));
        }
        return o;
    }

    private static Object meritsList(Req r) throws Exception {
        JsonObject me = r.me();
        String type = r.need("starType");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : table("stars")) {
            if (s.has("memberId") && str(s, "memberId").equals(str(me, "memberId")) && type.equals(str(s, "starType"))) {
                JsonObject task = task(str(s, "taskId"));
                JsonObject e = new JsonObject();
                e.addProperty("taskId", str(s, "taskId"));
                e.addProperty("taskTitle", task == null ? "" : str(task, "taskTitle"));
                e.addProperty("starValue", s.has("starLevel") ? s.get("starLevel").getAsInt() : 0);
                e.add("taskMeritsList", new JsonArray());
                rows.add(e);
            }
        }
        JsonObject o = ok();
        o.add("meritsInfoResqList", OaServer.page(rows, r, 10));
        return o;
    }

    // ---- proposals ----

    private static String name(String memberId) {
        JsonObject m = memberId == null || memberId.isEmpty() ? null : members.get(Integer.parseInt(memberId.trim()));
        return m == null ? "" : str(m, "userTrueName");
    }

    private static String departmentName(JsonObject m) {
        JsonObject p = Accounts.profile(m);
        return str(p, "departmentName");
    }

    private static JsonObject proposal(String id) throws Fail {
        for (JsonObject p : table("proposals")) {
            if (p.get("proposalId").getAsString().equals(id)) {
                return p;
            }
        }
        throw new Fail(1003, "提案不存在");
    }

    /** My approval row of a proposal, or null. */
    private static JsonObject myApproval(JsonObject p, JsonObject me) {
        for (JsonElement e : p.getAsJsonArray("flowApprovalList")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(me.get("memberId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean involved(JsonObject p, JsonObject me) {
        String id = me.get("memberId").getAsString();
        for (String key : new String[]{"leadPersonId", "executePersonId", "collaborationPersonId"}) {
            String ids = str(p, key);
            if (ids != null && (("," + ids.replace(" ", "") + ",").contains("," + id + ","))) {
                return true;
            }
        }
        return false;
    }

    /** type 03 mine, 01 waiting for my approval, 02 approved by me, 04 those I take part in; newest first. */
    private static Object proposals(Req r) throws Exception {
        JsonObject me = r.me();
        String type = r.need("type");
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> all = table("proposals");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject p = all.get(i), a = myApproval(p, me);
            boolean in;
            switch (type) {
                case "03":
                    in = p.get("startPersonId").equals(me.get("memberId"));
                    break;
                case "01":
                    in = a != null && "00".equals(str(a, "state")) && "00".equals(str(p, "state"));
                    break;
                case "02":
                    in = a != null && !"00".equals(str(a, "state"));
                    break;
                default:
                    in = involved(p, me);
            }
            if (in) {
                JsonObject e = new JsonObject();
                e.addProperty("proposalId", p.get("proposalId").getAsString());
                for (String key : new String[]{"proposalName", "startPerson", "departmentName", "state"}) {
                    e.add(key, p.get(key));
                }
                e.addProperty("createTime", p.get("createTime").getAsString());
                rows.add(e);
            }
        }
        JsonObject o = ok();
        o.add("proposalList", OaServer.page(rows, r, 10));
        return o;
    }

    private static Object proposalDetail(Req r) throws Exception {
        r.me();
        JsonObject p = proposal(r.need("proposalId")).deepCopy();
        p.addProperty("proposalId", p.get("proposalId").getAsString());
        p.remove("comments");
        JsonObject o = ok();
        o.add("proposalDetail", p);
        return o;
    }

    private static final String[] PROPOSAL_FIELDS = {"proposalName", "describe", "startDate", "endDate", "implPlatform", "taskId", "taskName"};

    /** The client sends member ids under leadPerson/executePerson/collaborationPerson and region ids under area; the detail keeps the ids under *Id and shows names. */
    private static void fill(JsonObject p, Req r) {
        for (String key : PROPOSAL_FIELDS) {
            if (r.p(key) != null) {
                p.addProperty(key, r.p(key));
            }
        }
        for (String key : new String[]{"leadPerson", "executePerson", "collaborationPerson"}) {
            if (r.p(key) != null) {
                List<String> names = new ArrayList<>();
                for (String id : r.p(key).split(",")) {
                    names.add(name(id));
                }
                p.addProperty(key + "Id", r.p(key));
                p.addProperty(key, String.join(",", names));
            }
        }
        if (r.p("area") != null) {
            p.addProperty("areaId", r.p("area"));
            p.addProperty("area", areaNames(r.p("area")));
        }
        if (r.body.has("fileList")) {
            p.add("fileList", files(r.body.get("fileList")));
        }
    }

    /** A list sent as a JSON array, or as a string holding one. */
    private static JsonArray files(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return new JsonArray();
        }
        if (e.isJsonPrimitive()) {
            String s = e.getAsString();
            return s.trim().isEmpty() ? new JsonArray() : new JsonParser().parse(s).getAsJsonArray();
        }
        return e.getAsJsonArray();
    }

    private static Object saveProposal(Req r) throws Exception {
        JsonObject me = r.me();
        JsonObject p = new JsonObject();
        p.addProperty("proposalId", nextId("proposals", "proposalId"));
        p.add("startPersonId", me.get("memberId"));
        p.addProperty("startPerson", str(me, "userTrueName"));
        p.addProperty("departmentName", departmentName(me));
        p.addProperty("state", "00");
        p.addProperty("createTime", System.currentTimeMillis() / 1000);
        p.add("fileList", new JsonArray());
        fill(p, r);
        r.need("proposalName");
        JsonArray flow = new JsonArray();
        for (JsonElement e : files(r.body.get("approverUserList"))) {
            JsonObject a = e.getAsJsonObject();
            for (String userId : str(a, "userId").split(",")) {
                JsonObject row = new JsonObject();
                row.addProperty("approvalId", flow.size() + 1);
                row.addProperty("userId", userId.trim());
                row.addProperty("userName", name(userId));
                row.addProperty("departmentName", str(a, "departmentName"));
                row.addProperty("state", "00");
                row.addProperty("createTime", 0);
                flow.add(row);
            }
        }
        if (flow.size() == 0) {
            throw new Fail(1001, "请选择审批人");
        }
        p.add("flowApprovalList", flow);
        p.add("comments", new JsonArray());
        table("proposals").add(p);
        return ok();
    }

    /** Only the one who started it, and only while no approver has decided. */
    private static Object updateProposal(Req r) throws Exception {
        JsonObject me = r.me();
        JsonObject p = proposal(r.need("proposalId"));
        if (!p.get("startPersonId").equals(me.get("memberId"))) {
            throw new Fail(1007, "没有权限");
        }
        for (JsonElement e : p.getAsJsonArray("flowApprovalList")) {
            if (!"00".equals(str(e.getAsJsonObject(), "state"))) {
                throw new Fail(1008, "提案已审批，不可修改");
            }
        }
        fill(p, r);
        return ok();
    }

    /** result yes/no: my row passes or rejects; one reject rejects the proposal, all passes approve it. */
    private static Object approveProposal(Req r) throws Exception {
        JsonObject me = r.me();
        JsonObject p = proposal(r.need("proposalId"));
        JsonObject a = myApproval(p, me);
        if (a == null || !"00".equals(str(a, "state")) || !"00".equals(str(p, "state"))) {
            throw new Fail(1007, "无需审批");
        }
        boolean pass = "yes".equals(r.need("result"));
        a.addProperty("state", pass ? "01" : "02");
        a.addProperty("createTime", System.currentTimeMillis() / 1000);
        comment(p, me, r.p("approvalContent"), files(r.body.get("fileList")));
        boolean all = true;
        for (JsonElement e : p.getAsJsonArray("flowApprovalList")) {
            all &= "01".equals(str(e.getAsJsonObject(), "state"));
        }
        p.addProperty("state", !pass ? "02" : all ? "01" : "00");
        return ok();
    }

    private static void comment(JsonObject p, JsonObject me, String content, JsonArray files) {
        if ((content == null || content.isEmpty()) && files.size() == 0) {
            return;
        }
        JsonObject c = new JsonObject();
        c.add("memberId", me.get("memberId"));
        c.addProperty("userName", str(me, "userTrueName"));
        c.addProperty("content", content == null ? "" : content);
        c.addProperty("createTime", String.valueOf(System.currentTimeMillis() / 1000));
        c.add("fileList", files);
        p.getAsJsonArray("comments").add(c);
    }

    private static Object commentProposal(Req r) throws Exception {
        JsonObject me = r.me();
        JsonObject p = proposal(r.need("proposalId"));
        comment(p, me, r.need("content"), files(r.body.get("fileList")));
        return ok();
    }

    /** One entry per person who approved or commented, with their comments. */
    private static Object discussion(Req r) throws Exception {
        r.me();
        JsonObject p = proposal(r.need("proposalId"));
        JsonArray flow = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("comments")) {
            String id = e.getAsJsonObject().get("memberId").getAsString();
            if (seen.contains(id)) {
                continue;
            }
            seen.add(id);
            JsonObject m = members.get(Integer.parseInt(id)), entry = new JsonObject();
            entry.addProperty("userName", str(m, "userTrueName"));
            entry.addProperty("departmentName", departmentName(m));
            JsonObject a = myApproval(p, m);
            entry.addProperty("state", a == null ? "" : str(a, "state"));
            JsonArray comments = new JsonArray();
            for (JsonElement c : p.getAsJsonArray("comments")) {
                if (c.getAsJsonObject().get("memberId").getAsString().equals(id)) {
                    JsonObject cc = new JsonObject();
                    for (String key : new String[]{"userName", "content", "createTime"}) {
                        cc.add(key, c.getAsJsonObject().get(key));
                    }
                    comments.add(cc);
                }
            }
            entry.add("commentList", comments);
            flow.add(entry);
        }
        JsonObject d = new JsonObject();
        d.add("flowApprovalList", flow);
        JsonObject o = ok();
        o.add("proposalDiscuss", d);
        return o;
    }

    /** Each department's approver: its first member with an account. */
    private static Object approvers(Req r) throws Exception {
        r.me();
        JsonArray list = new JsonArray();
        for (JsonElement e : OaServer.list("departments")) {
            JsonObject d = e.getAsJsonObject();
            for (JsonObject m : members.values()) {
                if (m.has("password") && m.has("departmentId") && m.get("departmentId").equals(d.get("departmentId"))) {
                    JsonObject a = new JsonObject();
                    a.addProperty("userId", m.get("memberId").getAsString());
                    a.addProperty("userName", str(m, "userTrueName"));
                    a.addProperty("departmentId", d.get("departmentId").getAsString());
                    a.addProperty("departmentName", str(d, "departmentName"));
                    a.addProperty("checked", false);
                    list.add(a);
                    break;
                }
            }
        }
        JsonObject o = ok();
        o.add("departmentApprovalList", list);
        return o;
    }

    private static Object platforms(Req r) throws Exception {
        r.me();
        JsonArray list = new JsonArray();
        for (String name : PLATFORMS) {
            JsonObject e = new JsonObject();
            e.addProperty("platformName", name);
            list.add(e);
        }
        JsonObject o = ok();
        o.add("proposalImplPlatformList", list);
        return o;
    }

    private static Object areas(Req r) throws Exception {
        r.me();
        JsonArray list = new JsonArray();
        for (String[] province : AREAS) {
            JsonObject a = new JsonObject();
            a.addProperty("areaId", province[0]);
            a.addProperty("areaName", province[1]);
            a.addProperty("checked", false);
            JsonArray cities = new JsonArray();
            for (int i = 2; i < province.length; i += 2) {
                JsonObject c = new JsonObject();
                c.addProperty("areaId", province[i]);
                c.addProperty("areaName", province[i + 1]);
                c.addProperty("parentId", province[0]);
                c.addProperty("checked", false);
                cities.add(c);
            }
            a.add("cityList", cities);
            list.add(a);
        }
        JsonObject o = ok();
        o.add("areaList", list);
        return o;
    }

    /** The names of "province_city" ids as the region picker makes them ("33_All" a whole province, "All_All" 全国). */
    private static String areaNames(String ids) {
        List<String> names = new ArrayList<>();
        for (String id : ids.split(",")) {
            String[] pc = id.trim().split("_");
            if (id.trim().equals("All_All")) {
                names.add("全国");
                continue;
            }
            for (String[] province : AREAS) {
                for (int i = 0; pc.length == 2 && pc[0].equals(province[0]) && i < province.length; i += 2) {
                    if (i == 0 ? pc[1].equals("All") : pc[1].equals(province[i])) {
                        names.add(province[i + 1]);
                    }
                }
            }
        }
        return String.join(",", names);
    }

    // ---- finance (port 10102): the data file's "finance", amounts in fen (the client shows them divided by 100) ----
    // accounts: the account types (typeId) under a sheet (parentId); balances: a project's balance from a date on;
    // cash: the cash statements of their dates. Balances and statements are in date order, as salaries by month.

    private static JsonObject finance() {
        return OaServer.data.getAsJsonObject("finance");
    }

    /** The time countDate (epoch seconds) names, now without one. */
    private static long countTime(Req r) {
        return r.has("countDate") ? Long.parseLong(r.p("countDate")) * 1000 : System.currentTimeMillis();
    }

    /** The day countDate names, as the pages show it. */
    private static String countDate(Req r) {
        return day(countTime(r));
    }

    /** The projects of account typeId as of a day: each project's latest balance dated on or before it. */
    private static List<JsonObject> projects(String typeId, String day) {
        Map<String, JsonObject> latest = new LinkedHashMap<>();
        for (JsonElement e : finance().getAsJsonArray("balances")) {
            JsonObject b = e.getAsJsonObject();
            if (typeId.equals(str(b, "typeId")) && str(b, "date").compareTo(day) <= 0) {
                latest.put(str(b, "projectName"), b);
            }
        }
        return new ArrayList<>(latest.values());
    }

    private static long sum(List<JsonObject> projects) {
        long sum = 0;
        for (JsonObject p : projects) {
            sum += Long.parseLong(str(p, "balance"));
        }
        return sum;
    }

    /** The account types under typeId with their balances as of countDate, their sum, and its change since the day before. */
    private static Object assetsCount(Req r) throws Fail {
        String typeId = r.need("typeId"), day = countDate(r), before = day(countTime(r) - 86_400_000L);
        JsonArray detail = new JsonArray();
        long total = 0, last = 0;
        for (JsonElement e : finance().getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            if (typeId.equals(str(a, "parentId"))) {
                long balance = sum(projects(str(a, "typeId"), day));
                a.addProperty("balance", String.valueOf(balance));
                a.addProperty("countDate", day);
                total += balance;
                last += sum(projects(str(a, "typeId"), before));
                detail.add(a);
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("totalAmt", String.valueOf(total));
        d.addProperty("changeAmt", String.valueOf(Math.abs(total - last)));
        if (total != last) {
            d.addProperty("changeType", total > last ? 1 : 0);
        }
        d.addProperty("countDate", day);
        d.add("detail", detail);
        JsonObject o = ok();
        o.add("data", d);
        return o;
    }

    /** The projects behind one account type, as of countDate. */
    private static Object assetsDetail(Req r) throws Fail {
        JsonArray list = new JsonArray();
        for (JsonObject p : projects(r.need("typeId"), countDate(r))) {
            JsonObject a = p.deepCopy();
            a.addProperty("countDate", countDate(r));
            list.add(a);
        }
        JsonObject o = ok();
        o.add("data", list);
        return o;
    }

    /** The latest cash statement dated on or before countDate, under its date; an empty one before the first. */
    private static Object cashDetail(Req r) {
        JsonObject d = null;
        for (JsonElement e : finance().getAsJsonArray("cash")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "date").compareTo(countDate(r)) <= 0) {
                d = c;
            }
        }
        if (d == null) {
            d = new JsonParser().parse("{\"income\": {\"totalAmout\": \"0\", \"detail\": []}, \"pay\": {\"totalAmount\": \"0\", \"typeList\": []}}")
                    .getAsJsonObject();
            d.addProperty("date", countDate(r));
        }
        JsonObject o = ok();
        o.add("data", d.deepCopy());
        return o;
    }

    private static Object equityUrl(Req r) {
        JsonObject o = ok();
        o.add("data", finance().get("equityUrl"));
        return o;
    }

}
