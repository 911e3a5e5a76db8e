// Stand-in for the app's backend (not available): approvals, attendance, sign-in, work reports.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import static server.OaServer.API;
import static server.OaServer.Fail;
import static server.OaServer.Req;
import static server.OaServer.data;
import static server.OaServer.members;
import static server.OaServer.nextId;
import static server.OaServer.ok;
import static server.OaServer.route;
import static server.OaServer.str;
import static server.OaServer.table;

/**
 * Work approvals (records of table "approvals" with kind "work": the filled template, the applicant, the flow of
 * approvers with their answers and comments, the recipients), task approvals (kind "task": one approver's check of a
 * task of table "tasks"), the approval messages they cause ("messages"), punches ("attendance"), sign-ins ("signs")
 * and the departments' reports ("reports"). The approval templates, the attendance group and the reports'
 * departments are reference data (data.json: approvalTemplates, attendanceGroup, reportDepartments).
 */
final class Work {
    private Work() {
    }

    static void routes() {
        route(API, "GET", "approval/task/count", Work::workCount);
        route(API, "GET", "taskApprovalList", Work::taskApprovalList);
        route(API, "GET", "taskApprovalDetail", Work::taskApprovalDetail);
        route(API, "POST", "updateTaskApproval", Work::updateTaskApproval);
        route(API, "GET", "approval/template/getTemplateNo", Work::templateNos);
        route(API, "GET", "approval/template/attribute", Work::templateAttribute);
        route(API, "GET", "approval/task/userList", Work::flowUsers);
        route(API, "GET", "approval/cascade/total", Work::cascadeTotal);
        route(API, "GET", "approval/cascade/days", Work::cascadeTotal);
        route(API, "POST", "approval/task/info", Work::submit);
        route(API, "GET", "approval/task/list", Work::workList);
        route(API, "GET", "approval/task/detail", Work::workDetail);
        route(API, "POST", "approval/task/taskApproval", Work::answer);
        route(API, "POST", "approval/task/content", Work::comment);
        route(API, "POST", "approval/task/revoke", Work::revoke);
        route(API, "POST", "approval/task/approvalRevoke", Work::revoke);
        route(API, "GET", "memberPunch/view", Work::clockView);
        route(API, "POST", "memberPunch/punch", Work::punch);
        route(API, "GET", "memberPunch/list", Work::clockStatistic);
        route(API, "POST", "workSigns", Work::signIn);
        route(API, "GET", "workSigns", Work::signs);
        route(API, "GET", "V2/getTaskNodeSearchList", Work::nodeSearch);
        route(API, "GET", "workReport/getWorkReportDept", Work::reportDepartments);
        route(API, "GET", "workReport/getWorkReportDate", Work::reportDates);
        route(API, "GET", "workReport/getWorkReportInfo", Work::reportInfo);
        route(API, "POST", "workReport/saveWorkReportInfo", Work::saveReport);
        route(API, "GET", "workReport/getPunchInfo", Work::punchInfo);
        route(API, "GET", "workReport/getWorkReportTravelDetail", Work::travelDetail);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static int memberId(JsonObject m) {
        return m.get("memberId").getAsInt();
    }

    private static String name(int memberId) {
        JsonObject m = members.get(memberId);
        return m == null ? "" : str(m, "userTrueName");
    }

    private static int num(String s, int dflt) {
        try {
            return s == null || s.isEmpty() ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static JsonArray parseArray(String json) {
        if (json == null || json.isEmpty()) {
            return new JsonArray();
        }
        JsonElement e = new JsonParser().parse(json);
        return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static List<JsonObject> rows(String table, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : table(table)) {
            if (kind == null || kind.equals(str(a, "kind"))) {
                out.add(a);
            }
        }
        return out;
    }

    private static void message(int memberId, JsonObject approval, String title) {
        JsonObject m = new JsonObject();
        m.addProperty("messageId", nextId("messages", "messageId"));
        m.addProperty("memberId", memberId);
        m.addProperty("pushType", "7");
        m.addProperty("type", viewType(approval, memberId));
        m.addProperty("taskId", str(approval, "taskId"));
        m.addProperty("title", title);
        m.addProperty("userName", str(approval, "userName"));
        m.addProperty("createTime", now());
        m.addProperty("msgState", 0);
        m.add("attrList", shortAttrs(approval));
        table("messages").add(m);
    }

    // ---- task approvals ----

    private static JsonObject task(String taskId) {
        for (JsonObject t : table("tasks")) {
            if (taskId != null && taskId.equals(str(t, "taskId"))) {
                return t;
            }
        }
        return null;
    }

    /** approvalType 01 waiting for me, 02 answered by me, 03 started by me (tasks I created). */
    private static List<JsonObject> taskApprovals(Req r, JsonObject me) throws Fail {
        String type = r.need("approvalType");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : rows("approvals", "task")) {
            JsonObject t = task(str(a, "taskId"));
            if (t == null) {
                continue;
            }
            boolean mine = a.get("approverId").getAsInt() == memberId(me);
            int check = a.get("checkStatus").getAsInt();
            boolean keep = "01".equals(type) ? mine && check == 1 : "02".equals(type) ? mine && check != 1
                    : t.has("createMemberId") && t.get("createMemberId").getAsInt() == memberId(me);
            if (keep && r.has("taskMainId") && !r.p("taskMainId").equals(str(t, "taskId"))) {
                keep = false;
            }
            if (keep && r.has("taskTitle") && !str(t, "taskTitle").contains(r.p("taskTitle"))) {
                keep = false;
            }
            int days = new int[]{0, 7, 30, 90}[Math.max(0, Math.min(3, num(r.p("dateId"), 0)))];
            if (keep && days > 0 && a.get("createTime").getAsLong() < now() - days * 86400L) {
                keep = false;
            }
            if (keep) {
                out.add(a);
            }
        }
        return out;
    }

    private static Object taskApprovalList(Req r) throws Exception {
        JsonObject me = r.me();
        List<JsonObject> found = taskApprovals(r, me);
        JsonArray list = new JsonArray();
        JsonArray mains = new JsonArray();
        for (JsonObject a : found) {
            JsonObject t = task(str(a, "taskId"));
            JsonObject row = new JsonObject();
            row.addProperty("approvalId", a.get("approvalId").getAsInt());
            row.addProperty("taskId", str(t, "taskId"));
            row.addProperty("taskTitle", str(t, "taskTitle"));
            row.addProperty("titleText", str(t, "taskTitle"));
            row.addProperty("checkStatus", a.get("checkStatus").getAsInt());
            row.addProperty("taskGrade", t.has("taskGrade") ? t.get("taskGrade").getAsInt() : 1);
            row.addProperty("createName", name(t.get("createMemberId").getAsInt()));
            row.addProperty("approvalMember", name(a.get("approverId").getAsInt()));
            row.addProperty("executiveMember", executors(t));
            row.addProperty("createTime", a.get("createTime").getAsLong());
            row.addProperty("startTime", t.has("startDate") ? t.get("startDate").getAsLong() : 0);
            row.addProperty("endTime", t.has("endDate") ? t.get("endDate").getAsLong() : 0);
            row.addProperty("taskProjectType", str(t, "taskType") == null ? "" : str(t, "taskType"));
            list.add(row);
        }
        for (JsonObject t : table("tasks")) {
            JsonObject main = new JsonObject();
            main.addProperty("taskId", str(t, "taskId"));
            main.addProperty("taskTitle", str(t, "taskTitle"));
            mains.add(main);
        }
        JsonArray dates = new JsonArray();
        String[] titles = {"近一周", "近一月", "近三月"};
        for (int i = 0; i < titles.length; i++) {
            JsonObject d = new JsonObject();
            d.addProperty("dateId", i + 1);
            d.addProperty("dateTitle", titles[i]);
            dates.add(d);
        }
        JsonObject o = ok();
        o.addProperty("approvalInfoNum", found.size());
        o.add("approvalInfoList", OaServer.page(toList(list), r, 10));
        o.add("taskMainList", mains);
        o.add("dateList", dates);
        return o;
    }

    private static List<JsonObject> toList(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static String executors(JsonObject t) {
        StringBuilder s = new StringBuilder();
        if (t.has("executeMemberIds") && t.get("executeMemberIds").isJsonArray()) {
            for (JsonElement e : t.getAsJsonArray("executeMemberIds")) {
                s.append(s.length() == 0 ? "" : ",").append(name(e.getAsInt()));
            }
        }
        return s.toString();
    }

    private static Object taskApprovalDetail(Req r) throws Exception {
        JsonObject me = r.me();
        JsonObject t = task(r.need("taskId"));
        if (t == null) {
            throw new Fail(1002, "任务不存在");
        }
        JsonObject info = new JsonObject();
        info.addProperty("taskId", str(t, "taskId"));
        info.addProperty("taskTitle", str(t, "taskTitle"));
        info.addProperty("taskContent", str(t, "taskContent") == null ? "" : str(t, "taskContent"));
        info.addProperty("createMemberName", name(t.get("createMemberId").getAsInt()));
        info.addProperty("taskGrade", t.has("taskGrade") ? t.get("taskGrade").getAsInt() : 1);
        info.addProperty("taskLevel", str(t, "taskLevel") == null ? "" : str(t, "taskLevel"));
        info.addProperty("status", t.has("taskStatus") ? t.get("taskStatus").getAsInt() : 1);
        info.addProperty("startDate", str(t, "startDate") == null ? "" : str(t, "startDate"));
        info.addProperty("endDate", str(t, "endDate") == null ? "" : str(t, "endDate"));
        info.addProperty("taskSpecialType", str(t, "taskType") == null ? "" : str(t, "taskType"));
        JsonArray names = new JsonArray();
        for (String n : executors(t).split(",")) {
            if (!n.isEmpty()) {
                names.add(n);
            }
        }
        info.add("executeMemberNameList", names);
        JsonArray flow = new JsonArray();
        int wait = 0, check = 1;
        String content = "";
        for (JsonObject a : rows("approvals", "task")) {
            if (!str(t, "taskId").equals(str(a, "taskId"))) {
                continue;
            }
            int approver = a.get("approverId").getAsInt();
            JsonObject step = new JsonObject();
            step.addProperty("taskId", str(t, "taskId"));
            step.addProperty("checkStatus", a.get("checkStatus").getAsInt());
            step.addProperty("approvalContent", str(a, "content") == null ? "" : str(a, "content"));
            step.addProperty("approvalDate", a.has("approvalDate") ? a.get("approvalDate").getAsLong() : 0);
            step.addProperty("approvalMemberId", approver);
            step.addProperty("currentMemberId", memberId(me));
            step.addProperty("approvalMemberName", name(approver));
            step.addProperty("approvalMemberIcon", "");
            flow.add(step);
            if (a.get("checkStatus").getAsInt() != 1) {
                check = a.get("checkStatus").getAsInt();
                if (check == 3) {
                    content = str(a, "content") == null ? "" : str(a, "content");
                }
            } else if (approver == memberId(me)) {
                wait = 1;
            }
        }
        info.addProperty("waitStatus", wait);
        info.addProperty("checkStatus", check);
        info.addProperty("checkContent", content);
        info.add("taskApprovalList", flow);
        JsonObject o = ok();
        o.add("taskInfo", info);
        return o;
    }

    private static Object updateTaskApproval(Req r) throws Exception {
        JsonObject me = r.me();
        String taskId = r.need("taskId");
        int check = num(r.need("checkStatus"), 0);
        if (check != 2 && check != 3) {
            throw new Fail(1001, "审批状态错误");
        }
        JsonObject found = null;
        for (JsonObject a : rows("approvals", "task")) {
            if (taskId.equals(str(a, "taskId")) && a.get("approverId").getAsInt() == memberId(me)
                    && a.get("checkStatus").getAsInt() == 1) {
                found = a;
            }
        }
        if (found == null) {
            throw new Fail(1002, "该任务无需你审批");
        }
        found.addProperty("checkStatus", check);
        found.addProperty("content", r.p("content") == null ? "" : r.p("content"));
        found.add("fileList", parseArray(r.p("fileList")));
        found.addProperty("approvalDate", now());
        JsonObject t = task(taskId);
        if (t != null && check == 3) {
            t.addProperty("taskStatus", 1);
        }
        // total: the work approvals still waiting for me, which the reject screen then asks for (type 01, one)
        return workCount(r);
    }

    // ---- work approvals ----

    private static JsonObject template(String no) throws Fail {
        int n = num(no, -1);
        for (JsonElement e : data.getAsJsonArray("approvalTemplates")) {
            if (e.getAsJsonObject().get("templateNo").getAsInt() == n) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(1002, "该审批模板暂未开放");
    }

    private static Object templateNos(Req r) throws Exception {
        r.me();
        JsonArray list = new JsonArray();
        int sort = 0;
        for (JsonElement e : data.getAsJsonArray("approvalTemplates")) {
            JsonObject t = e.getAsJsonObject(), row = new JsonObject();
            row.addProperty("templateNo", t.get("templateNo").getAsString());
            row.addProperty("templateName", str(t, "templateName"));
            row.addProperty("sort", ++sort);
            row.addProperty("createTime", 0);
            list.add(row);
        }
        JsonObject o = ok();
        o.add("templateNoList", list);
        return o;
    }

    private static final String[][] ATTR_DEFAULTS = {{"value", ""}, {"attrState", "0"}, {"checkType", "01"},
            {"cascadeNum", "0"}, {"reqMethod", ""}, {"isList", "0"}, {"isFlowType", "0"}, {"isSettlement", ""},
            {"dateType", "1"}};

    private static JsonObject attr(JsonObject a, int sort) {
        JsonObject o = a.deepCopy();
        for (String[] d : ATTR_DEFAULTS) {
            if (!o.has(d[0])) {
                o.addProperty(d[0], d[1]);
            }
        }
        if (!o.has("attribute")) {
            o.addProperty("attribute", "attr" + sort);
        }
        o.addProperty("sort", sort);
        if (!o.has("setSort")) {
            o.addProperty("setSort", 0);
        }
        if (!o.has("totalLength")) {
            o.addProperty("totalLength", 200);
        }
        if (!o.has("decimalLength")) {
            o.addProperty("decimalLength", 0);
        }
        for (String list : new String[]{"attrValueList", "fileList"}) {
            if (!o.has(list)) {
                o.add(list, new JsonArray());
            }
        }
        JsonArray subs = new JsonArray();
        if (o.has("attributeList")) {
            int i = 0;
            for (JsonElement e : o.getAsJsonArray("attributeList")) {
                JsonObject s = attr(e.getAsJsonObject(), ++i);
                subs.add(s);
            }
        }
        o.add("attributeList", subs);
        return o;
    }

    /** The flow's approvers and recipients as ids: the template's, or those of a flow type. */
    private static JsonObject flow(JsonObject t, String flowType) {
        if (flowType != null && t.has("flowTypes")) {
            for (JsonElement e : t.getAsJsonArray("flowTypes")) {
                if (flowType.equals(str(e.getAsJsonObject(), "flowType"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return t;
    }

    private static void people(JsonObject out, JsonObject flow) {
        JsonArray approvers = new JsonArray(), recipients = new JsonArray();
        int step = 0;
        for (JsonElement e : flow.getAsJsonArray("approvers")) {
            JsonObject p = new JsonObject();
            p.addProperty("nodeName", "审批人" + (++step));
            p.addProperty("userName", name(e.getAsInt()));
            approvers.add(p);
        }
        for (JsonElement e : flow.getAsJsonArray("recipients")) {
            JsonObject p = new JsonObject();
            p.addProperty("userName", name(e.getAsInt()));
            recipients.add(p);
        }
        out.add("flowApprovalList", approvers);
        out.add("flowRecipientsList", recipients);
    }

    private static Object templateAttribute(Req r) throws Exception {
        r.me();
        JsonObject t = template(r.need("templateNo"));
        JsonObject form = new JsonObject();
        form.addProperty("templateNo", t.get("templateNo").getAsString());
        JsonArray attrs = new JsonArray();
        int sort = 0;
        for (JsonElement e : t.getAsJsonArray("attrList")) {
            attrs.add(attr(e.getAsJsonObject(), ++sort));
        }
        form.add("attrList", attrs);
        if (!t.has("flowTypes")) {
            people(form, t);
        } else {
            form.add("flowApprovalList", new JsonArray());
            form.add("flowRecipientsList", new JsonArray());
        }
        JsonObject o = ok();
        o.add("templateAttribute", form);
        return o;
    }

    private static Object flowUsers(Req r) throws Exception {
        r.me();
        JsonObject t = template(r.need("templateNo"));
        JsonObject users = new JsonObject();
        people(users, flow(t, r.p("flowType")));
        JsonObject o = ok();
        o.add("taskApprovalUser", users);
        return o;
    }

    /** A cascade: the total of the numbers sent for the cascaded fields, or (days) the days the dates span. */
    private static Object cascadeTotal(Req r) throws Exception {
        r.me();
        double total = 0;
        long first = Long.MAX_VALUE, last = Long.MIN_VALUE;
        for (String key : r.query.keySet()) {
            if (!key.equals("data") && !key.equals("Request-Id")) {
                try {
                    double v = Double.parseDouble(r.p(key));
                    total += v;
                    first = Math.min(first, (long) v);
                    last = Math.max(last, (long) v);
                } catch (NumberFormatException ignored) {
                    // not a number: not part of the total
                }
            }
        }
        if (r.path.endsWith("days") && first <= last) {
            total = (last - first) / 86400 + 1;
        }
        JsonObject pay = new JsonObject();
        pay.addProperty("totalPrice", total == Math.rint(total) ? String.valueOf((long) total) : String.valueOf(total));
        pay.addProperty("state", "0");
        JsonObject o = ok();
        o.add("payResult", pay);
        return o;
    }

    private static Object submit(Req r) throws Exception {
        JsonObject me = r.me();
        JsonObject t = template(r.need("templateNo"));
        JsonArray attrs = r.body.has("attrList") ? r.body.getAsJsonArray("attrList") : new JsonArray();
        JsonArray kept = new JsonArray();
        String flowType = null;
        for (JsonElement e : attrs) {
            JsonObject a = e.getAsJsonObject();
            String value = str(a, "value") == null ? "" : str(a, "value");
            if ("1".equals(str(a, "attrState")) && value.isEmpty() && !"06".equals(str(a, "attrType"))) {
                throw new Fail(1001, str(a, "attributeName") + "不能为空");
            }
            if ("1".equals(str(a, "isFlowType"))) {
                flowType = value;
            }
            JsonObject k = new JsonObject();
            k.addProperty("attributeName", str(a, "attributeName"));
            k.addProperty("attrType", str(a, "attrType"));
            k.addProperty("value", value);
            k.addProperty("isClick", kept.size() == 0 && !value.isEmpty() ? "1" : "0");
            kept.add(k);
        }
        JsonObject flow = flow(t, flowType);
        JsonObject a = new JsonObject();
        a.addProperty("kind", "work");
        a.addProperty("taskId", String.valueOf(nextId("approvals", "approvalId")));
        a.addProperty("approvalId", a.get("taskId").getAsInt());
        a.addProperty("templateNo", t.get("templateNo").getAsString());
        a.addProperty("taskName", name(memberId(me)) + "的" + str(t, "templateName"));
        a.addProperty("applicantId", memberId(me));
        a.addProperty("userName", name(memberId(me)));
        a.addProperty("createTime", now());
        a.addProperty("state", "00");
        a.addProperty("revokeState", "0");
        a.add("attrList", kept);
        JsonArray steps = new JsonArray();
        int step = 0;
        for (JsonElement e : flow.getAsJsonArray("approvers")) {
            JsonObject s = new JsonObject();
            s.addProperty("memberId", e.getAsInt());
            s.addProperty("nodeName", "审批人" + (++step));
            s.addProperty("state", "00");
            steps.add(s);
        }
        a.add("flow", steps);
        a.add("recipients", flow.getAsJsonArray("recipients").deepCopy());
        a.add("comments", new JsonArray());
        table("approvals").add(a);
        Integer first = current(a);
        if (first != null) {
            message(first, a, a.get("taskName").getAsString() + "待你审批");
        }
        return ok();
    }

    /** The approver whose answer is awaited, or null when the approval has ended. */
    private static Integer current(JsonObject a) {
        if (!"00".equals(str(a, "state"))) {
            return null;
        }
        for (JsonElement e : a.getAsJsonArray("flow")) {
            JsonObject s = e.getAsJsonObject();
            if ("00".equals(str(s, "state"))) {
                return s.get("memberId").getAsInt();
            }
        }
        return null;
    }

    /** How the member sees it: 01 to answer, 04 filed and in review, 02 filed or answered and ended, 03 copied. */
    private static String viewType(JsonObject a, int memberId) {
        Integer cur = current(a);
        if (cur != null && cur == memberId) {
            return "01";
        }
        if (a.get("applicantId").getAsInt() == memberId) {
            return "00".equals(str(a, "state")) ? "04" : "02";
        }
        for (JsonElement e : a.getAsJsonArray("flow")) {
            if (e.getAsJsonObject().get("memberId").getAsInt() == memberId
                    && !"00".equals(str(e.getAsJsonObject(), "state"))) {
                return "02";
            }
        }
        return "03";
    }

    private static boolean answeredBy(JsonObject a, int memberId) {
        for (JsonElement e : a.getAsJsonArray("flow")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("memberId").getAsInt() == memberId && !"00".equals(str(s, "state"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean copiedTo(JsonObject a, int memberId) {
        for (JsonElement e : a.getAsJsonArray("recipients")) {
            if (e.getAsInt() == memberId) {
                return true;
            }
        }
        return false;
    }

    private static JsonArray shortAttrs(JsonObject a) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("attrList")) {
            JsonObject f = e.getAsJsonObject();
            String type = str(f, "attrType");
            if (out.size() < 3 && !str(f, "value").isEmpty() && ("00".equals(type) || "01".equals(type)
                    || "02".equals(type))) {
                JsonObject s = new JsonObject();
                s.addProperty("attributeName", str(f, "attributeName"));
                s.addProperty("attrType", type);
                s.addProperty("value", str(f, "value"));
                out.add(s);
            }
        }
        return out;
    }

    /** The badge: work approvals waiting for me (type 01), as a String. */
    private static Object workCount(Req r) throws Exception {
        JsonObject me = r.me();
        int n = 0;
        for (JsonObject a : rows("approvals", "work")) {
            Integer cur = current(a);
            if (cur != null && cur == memberId(me)) {
                n++;
            }
        }
        JsonObject o = ok();
        o.addProperty("total", n);
        return o;
    }

    private static final String[] RESULTS = {"审批中", "审批通过", "审批驳回", "已撤销"};

    /** type 01 waiting for me, 02 answered by me, 03 copied to me, 04 filed by me. */
    private static Object workList(Req r) throws Exception {
        JsonObject me = r.me();
        int id = memberId(me);
        String type = r.need("type");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : rows("approvals", "work")) {
            Integer cur = current(a);
            boolean keep = "01".equals(type) ? cur != null && cur == id
                    : "02".equals(type) ? answeredBy(a, id)
                    : "03".equals(type) ? copiedTo(a, id) : a.get("applicantId").getAsInt() == id;
            if (keep && r.has("templateNo") && num(r.p("templateNo"), -1) != a.get("templateNo").getAsInt()) {
                keep = false;
            }
            if (keep && r.has("comment") && !str(a, "taskName").contains(r.p("comment"))) {
                keep = false;
            }
            long time = a.get("createTime").getAsLong();
            if (keep && r.has("startDate") && r.has("endDate")
                    && (time < Long.parseLong(r.p("startDate")) || time > Long.parseLong(r.p("endDate")))) {
                keep = false;
            }
            if (keep) {
                found.add(0, a);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : found) {
            JsonObject row = new JsonObject();
            row.addProperty("taskId", str(a, "taskId"));
            row.addProperty("taskName", str(a, "taskName"));
            row.addProperty("type", viewType(a, id));
            row.addProperty("state", str(a, "state"));
            row.addProperty("result", RESULTS[num(str(a, "state"), 0)]);
            row.addProperty("userName", str(a, "userName"));
            row.addProperty("createTime", a.get("createTime").getAsLong());
            row.add("attrList", shortAttrs(a));
            rows.add(row);
        }
        JsonObject o = ok();
        o.addProperty("total", rows.size());
        o.add("taskList", OaServer.page(rows, r, 10));
        return o;
    }

    private static JsonObject approval(String taskId) throws Fail {
        for (JsonObject a : rows("approvals", "work")) {
            if (str(a, "taskId").equals(taskId)) {
                return a;
            }
        }
        throw new Fail(1002, "审批不存在");
    }

    private static Object workDetail(Req r) throws Exception {
        JsonObject me = r.me();
        JsonObject a = approval(r.need("taskId"));
        JsonObject d = new JsonObject();
        d.addProperty("taskId", str(a, "taskId"));
        d.addProperty("taskName", str(a, "taskName"));
        d.addProperty("type", viewType(a, memberId(me)));
        d.addProperty("state", str(a, "state"));
        d.addProperty("revokeState", str(a, "revokeState"));
        d.addProperty("userName", str(a, "userName"));
        d.add("attrList", a.getAsJsonArray("attrList").deepCopy());
        JsonArray flow = new JsonArray();
        JsonObject filed = new JsonObject();
        filed.addProperty("nodeName", "发起申请");
        filed.addProperty("userName", str(a, "userName"));
        filed.addProperty("state", "04");
        filed.addProperty("createTime", a.get("createTime").getAsLong());
        filed.add("approvalFileList", new JsonArray());
        flow.add(filed);
        for (JsonElement e : a.getAsJsonArray("flow")) {
            JsonObject s = e.getAsJsonObject(), step = new JsonObject();
            step.addProperty("nodeName", str(s, "nodeName"));
            step.addProperty("userName", name(s.get("memberId").getAsInt()));
            step.addProperty("state", str(s, "state"));
            step.addProperty("createTime", s.has("createTime") ? s.get("createTime").getAsLong() : 0);
            step.addProperty("approvalContent", str(s, "approvalContent") == null ? "" : str(s, "approvalContent"));
            step.add("approvalFileList", s.has("fileList") ? s.get("fileList").deepCopy() : new JsonArray());
            flow.add(step);
        }
        for (JsonElement e : a.getAsJsonArray("comments")) {
            flow.add(e.deepCopy());
        }
        d.add("flowApprovalList", flow);
        JsonArray recipients = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("recipients")) {
            JsonObject p = new JsonObject();
            p.addProperty("userName", name(e.getAsInt()));
            recipients.add(p);
        }
        d.add("flowRecipientsList", recipients);
        JsonObject o = ok();
        o.add("taskDetail", d);
        return o;
    }

    private static Object answer(Req r) throws Exception {
        JsonObject me = r.me();
        int id = memberId(me);
        JsonObject a = approval(r.need("taskId"));
        Integer cur = current(a);
        if (cur == null || cur != id) {
            throw new Fail(1002, "该审批无需你处理");
        }
        boolean pass = "yes".equals(r.need("result"));
        for (JsonElement e : a.getAsJsonArray("flow")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("memberId").getAsInt() == id && "00".equals(str(s, "state"))) {
                s.addProperty("state", pass ? "01" : "02");
                s.addProperty("createTime", now());
                s.addProperty("approvalContent", r.p("approvalContent") == null ? "" : r.p("approvalContent"));
                s.add("fileList", parseArray(r.p("fileList")));
                break;
            }
        }
        if (!pass) {
            a.addProperty("state", "02");
        } else if (current(a) == null) {
            a.addProperty("state", "01");
        }
        Integer next = current(a);
        if (next != null) {
            message(next, a, str(a, "taskName") + "待你审批");
        } else {
            message(a.get("applicantId").getAsInt(), a, str(a, "taskName") + ("01".equals(str(a, "state"))
                    ? "已通过" : "被驳回"));
            for (JsonElement e : a.getAsJsonArray("recipients")) {
                message(e.getAsInt(), a, str(a, "userName") + "抄送给你的" + str(a, "taskName"));
            }
        }
        int left = 0;
        for (JsonObject o : rows("approvals", "work")) {
            Integer c = current(o);
            if (c != null && c == id) {
                left++;
            }
        }
        JsonObject o = ok();
        o.addProperty("total", left);
        return o;
    }

    private static Object comment(Req r) throws Exception {
        JsonObject me = r.me();
        JsonObject a = approval(r.need("taskId"));
        String content = r.need("content");
        JsonObject c = new JsonObject();
        c.addProperty("nodeName", "评论");
        c.addProperty("userName", name(memberId(me)));
        c.addProperty("state", "04");
        c.addProperty("createTime", now());
        c.addProperty("commentContent", content);
        c.add("commentFileList", parseArray(r.p("fileList")));
        a.getAsJsonArray("comments").add(c);
        for (JsonElement e : parseArray(r.p("userIdList"))) {
            message(num(e.getAsString(), 0), a, name(memberId(me)) + "在" + str(a, "taskName") + "中@了你");
        }
        return ok();
    }

    private static Object revoke(Req r) throws Exception {
        JsonObject me = r.me();
        JsonObject a = approval(r.need("taskId"));
        if (a.get("applicantId").getAsInt() != memberId(me)) {
            throw new Fail(1002, "只有发起人可以撤销");
        }
        if (!"00".equals(str(a, "state")) && !"1".equals(str(a, "revokeState"))) {
            throw new Fail(1002, "该审批已结束，不能撤销");
        }
        a.addProperty("state", "03");
        a.addProperty("revokeState", "0");
        JsonObject o = ok();
        o.addProperty("taskId", str(a, "taskId"));
        return o;
    }

    // ---- attendance ----

    private static ZoneId zone() {
        return ZoneId.systemDefault();
    }

    private static LocalDate day(String seconds) {
        long s = seconds == null || seconds.isEmpty() ? now() : Long.parseLong(seconds.trim());
        return Instant.ofEpochSecond(s).atZone(zone()).toLocalDate();
    }

    private static long at(LocalDate d, String hhmm) {
        return d.atTime(LocalTime.parse(hhmm)).atZone(zone()).toEpochSecond();
    }

    private static List<JsonObject> punches(int memberId, LocalDate d) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : table("attendance")) {
            if (p.get("memberId").getAsInt() == memberId && day(p.get("punchTime").getAsString()).equals(d)) {
                out.add(p);
            }
        }
        return out;
    }

    private static Object clockView(Req r) throws Exception {
        JsonObject me = r.me();
        JsonObject g = data.getAsJsonObject("attendanceGroup");
        LocalDate d = day(r.p("queryTime"));
        JsonObject o = ok();
        for (String key : new String[]{"groupName", "startTime", "endTime", "attendanceArea", "latitude", "longitude"}) {
            o.addProperty(key, str(g, key));
        }
        o.addProperty("attendanceRound", g.get("attendanceRound").getAsFloat());
        o.addProperty("attendanceTimeContent", "上班 " + str(g, "startTime") + "&下班 " + str(g, "endTime"));
        o.addProperty("memberName", name(memberId(me)));
        o.addProperty("punchStandardStartTime", at(d, str(g, "startTime")));
        o.addProperty("punchStandardEndTime", at(d, str(g, "endTime")));
        int status = 1;
        long in = 0, out = 0;
        for (JsonObject p : punches(memberId(me), d)) {
            if ("1".equals(str(p, "punchType"))) {
                in = p.get("punchTime").getAsLong();
                o.addProperty("punchId", p.get("punchId").getAsInt());
                status = Math.max(status, 2);
            } else {
                out = p.get("punchTime").getAsLong();
                status = 4;
            }
        }
        o.addProperty("status", status);
        o.addProperty("punchActualStartTime", in);
        o.addProperty("punchActualEndTime", out);
        return o;
    }

    private static Object punch(Req r) throws Exception {
        JsonObject me = r.me();
        String type = r.need("punchType");
        String attendance = r.need("attendanceType");
        LocalDate today = day(null);
        for (JsonObject p : punches(memberId(me), today)) {
            if (type.equals(str(p, "punchType"))) {
                throw new Fail(1002, "1".equals(type) ? "今日已打上班卡" : "今日已打下班卡");
            }
        }
        if ("2".equals(type) && punches(memberId(me), today).isEmpty()) {
            throw new Fail(1002, "请先打上班卡");
        }
        JsonObject p = new JsonObject();
        p.addProperty("punchId", nextId("attendance", "punchId"));
        p.addProperty("id", p.get("punchId").getAsInt());
        p.addProperty("memberId", memberId(me));
        p.addProperty("punchType", type);
        p.addProperty("attendanceType", attendance);
        p.addProperty("punchTime", now());
        p.addProperty("latitude", r.p("latitude"));
        p.addProperty("longitude", r.p("longitude"));
        p.addProperty("punchContent", r.p("punchContent") == null ? "" : r.p("punchContent"));
        table("attendance").add(p);
        return ok();
    }

    /** The month's punches: late clock-ins (attendanceType 2), early leaves (a clock-out with type 3), the rest. */
    private static Object clockStatistic(Req r) throws Exception {
        JsonObject me = r.me();
        YearMonth month = YearMonth.from(day(r.p("queryTime")));
        JsonArray normal = new JsonArray(), late = new JsonArray(), early = new JsonArray(), field = new JsonArray();
        List<LocalDate> days = new ArrayList<>();
        for (JsonObject p : table("attendance")) {
            LocalDate d = day(p.get("punchTime").getAsString());
            if (p.get("memberId").getAsInt() != memberId(me) || !YearMonth.from(d).equals(month)) {
                continue;
            }
            if (!days.contains(d)) {
                days.add(d);
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", p.get("punchId").getAsLong());
            row.addProperty("punchId", p.get("punchId").getAsLong());
            row.addProperty("punchTime", p.get("punchTime").getAsLong());
            row.addProperty("punchType", num(str(p, "punchType"), 1));
            row.addProperty("attendanceType", num(str(p, "attendanceType"), 1));
            row.addProperty("punchContent", str(p, "punchContent"));
            String type = str(p, "attendanceType");
            if ("1".equals(str(p, "punchType")) && "2".equals(type)) {
                late.add(row);
            } else if ("2".equals(str(p, "punchType")) && "3".equals(type)) {
                early.add(row);
            } else {
                normal.add(row);
            }
        }
        JsonObject g = data.getAsJsonObject("attendanceGroup");
        JsonObject o = ok();
        o.addProperty("groupName", str(g, "groupName"));
        o.addProperty("memberName", name(memberId(me)));
        o.addProperty("attendanceDays", String.valueOf(days.size()));
        o.addProperty("restDays", "0");
        o.addProperty("lateNum", late.size());
        o.addProperty("earlyNum", early.size());
        o.addProperty("fieldNum", field.size());
        o.add("normalList", normal);
        o.add("lateList", late);
        o.add("earlyList", early);
        o.add("fieldList", field);
        return o;
    }

    // ---- sign-in ----

    private static Object signIn(Req r) throws Exception {
        JsonObject me = r.me();
        JsonObject s = new JsonObject();
        s.addProperty("signId", nextId("signs", "signId"));
        s.addProperty("memberId", memberId(me));
        s.addProperty("signTime", now());
        s.addProperty("signType", num(r.p("signType"), 1));
        s.addProperty("signPosition", r.need("signPosition"));
        s.addProperty("signPositionSimple", r.p("signPositionSimple") == null ? "" : r.p("signPositionSimple"));
        s.addProperty("terminal", r.p("terminal"));
        s.addProperty("latitude", r.p("latitude"));
        s.addProperty("longitude", r.p("longitude"));
        table("signs").add(s);
        return ok();
    }

    /** queryType 1: today's count; 2: the sign-ins of queryDate's day. */
    private static Object signs(Req r) throws Exception {
        JsonObject me = r.me();
        LocalDate d = day("2".equals(r.p("queryType")) ? r.p("queryDate") : null);
        JsonArray list = new JsonArray();
        for (JsonObject s : table("signs")) {
            if (s.get("memberId").getAsInt() == memberId(me) && day(s.get("signTime").getAsString()).equals(d)) {
                JsonObject row = new JsonObject();
                row.addProperty("signTime", s.get("signTime").getAsInt());
                row.addProperty("signType", s.get("signType").getAsInt());
                row.addProperty("signPosition", str(s, "signPosition"));
                row.addProperty("signPositionSimple", str(s, "signPositionSimple"));
                row.addProperty("companyName", str(data.getAsJsonObject("company"), "companyName"));
                list.add(row);
            }
        }
        JsonObject o = ok();
        o.addProperty("memberName", name(memberId(me)));
        o.addProperty("memberIcon", "");
        o.addProperty("todaySignSum", list.size());
        o.addProperty("signNum", list.size());
        o.addProperty("signStatus", list.size() > 0 ? 1 : 0);
        o.add("workSignList", list);
        return o;
    }

    // ---- node tasks ----

    private static final String[] NODE_STATUS = {"", "未开始", "进行中", "已完成", "已关闭"};

    private static Object nodeSearch(Req r) throws Exception {
        r.me();
        List<JsonObject> found = new ArrayList<>();
        JsonArray mains = new JsonArray();
        List<String> mainIds = new ArrayList<>();
        for (JsonObject n : table("nodes")) {
            JsonObject t = task(str(n, "taskId"));
            if (t == null) {
                continue;
            }
            if (!mainIds.contains(str(t, "taskId"))) {
                mainIds.add(str(t, "taskId"));
                JsonObject m = new JsonObject();
                m.addProperty("taskId", str(t, "taskId"));
                m.addProperty("taskTitle", str(t, "taskTitle"));
                mains.add(m);
            }
            boolean keep = !r.has("nodeType") || r.p("nodeType").equals(str(n, "nodeType"));
            keep &= !r.has("nodeStatus") || r.p("nodeStatus").equals(str(n, "status"));
            keep &= !r.has("taskMainId") || r.p("taskMainId").equals(str(t, "taskId"));
            keep &= !r.has("taskTitle") || str(n, "nodeName").contains(r.p("taskTitle"))
                    || str(t, "taskTitle").contains(r.p("taskTitle"));
            if (!keep) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("nodeId", n.get("nodeId").getAsLong());
            row.addProperty("taskId", str(t, "taskId"));
            row.addProperty("taskTitle", str(n, "nodeName"));
            row.addProperty("taskMainTitle", str(t, "taskTitle"));
            row.addProperty("taskContent", str(n, "description") == null ? "" : str(n, "description"));
            row.addProperty("responsibleMemberName", n.has("responsibleMemberId")
                    ? name(n.get("responsibleMemberId").getAsInt()) : "");
            row.addProperty("taskNodeStatus", num(str(n, "status"), 1));
            row.addProperty("pressLife", NODE_STATUS[Math.max(0, Math.min(4, num(str(n, "status"), 1)))]);
            row.addProperty("endDate", n.has("estimateEndTime") ? n.get("estimateEndTime").getAsLong() : 0);
            row.addProperty("createTime", n.has("createTime") ? n.get("createTime").getAsLong() : 0);
            row.addProperty("taskLevel", str(t, "taskLevel") == null ? "" : str(t, "taskLevel"));
            row.addProperty("taskGradeLevel", t.has("taskGrade") ? t.get("taskGrade").getAsInt() : 1);
            found.add(row);
        }
        JsonArray types = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("nodeTypes")) {
            types.add(e.deepCopy());
        }
        JsonArray statuses = new JsonArray();
        for (int i = 1; i < NODE_STATUS.length; i++) {
            JsonObject s = new JsonObject();
            s.addProperty("status", i);
            s.addProperty("statusText", NODE_STATUS[i]);
            s.addProperty("isEdit", 1);
            statuses.add(s);
        }
        JsonObject o = ok();
        o.add("taskNodeTypeList", types);
        o.add("taskNodeStatusList", statuses);
        o.add("taskMainList", mains);
        o.add("taskNodeSearchList", OaServer.page(found, r, 10));
        return o;
    }

    // ---- work reports ----

    private static Object reportDepartments(Req r) throws Exception {
        r.me();
        JsonObject o = ok();
        o.add("responseList", data.getAsJsonArray("reportDepartments").deepCopy());
        return o;
    }

    /** The report of a department and period, made (empty, editable) on first ask. */
    private static JsonObject report(int departId, int dateType, LocalDate start, LocalDate end) {
        for (JsonObject rep : table("reports")) {
            if (rep.get("departId").getAsInt() == departId && rep.get("dateType").getAsInt() == dateType
                    && rep.get("startTime").getAsLong() == start.atStartOfDay(zone()).toEpochSecond()) {
                return rep;
            }
        }
        JsonObject rep = new JsonObject();
        rep.addProperty("reportId", nextId("reports", "reportId"));
        rep.addProperty("departId", departId);
        rep.addProperty("dateType", dateType);
        rep.addProperty("startTime", start.atStartOfDay(zone()).toEpochSecond());
        rep.addProperty("endTime", end.atTime(23, 59, 59).atZone(zone()).toEpochSecond());
        rep.addProperty("contentSummary", "");
        rep.addProperty("contentProblem", "");
        rep.addProperty("contentSupport", "");
        rep.addProperty("isEdit", 2);
        table("reports").add(rep);
        return rep;
    }

    private static JsonObject reportById(String id) throws Fail {
        for (JsonObject rep : table("reports")) {
            if (rep.get("reportId").getAsString().equals(id)) {
                return rep;
            }
        }
        throw new Fail(1002, "汇报不存在");
    }

    /** dateType 1 weeks, 2 months, 3 quarters: the last four periods, the current one last. */
    private static Object reportDates(Req r) throws Exception {
        r.me();
        int type = num(r.need("dateType"), 1), depart = num(r.need("departId"), 0);
        LocalDate today = day(null);
        JsonArray list = new JsonArray();
        for (int i = 3; i >= 0; i--) {
            LocalDate start, end;
            if (type == 1) {
                start = today.minusDays(today.getDayOfWeek().getValue() - 1).minusWeeks(i);
                end = start.plusDays(6);
            } else if (type == 2) {
                start = today.withDayOfMonth(1).minusMonths(i);
                end = start.plusMonths(1).minusDays(1);
            } else {
                start = today.withDayOfMonth(1).withMonth((today.getMonthValue() - 1) / 3 * 3 + 1).minusMonths(3L * i);
                end = start.plusMonths(3).minusDays(1);
            }
            JsonObject rep = report(depart, type, start, end);
            JsonObject row = new JsonObject();
            row.addProperty("reportId", rep.get("reportId").getAsInt());
            row.addProperty("startTime", rep.get("startTime").getAsLong());
            row.addProperty("endTime", rep.get("endTime").getAsLong());
            list.add(row);
        }
        JsonObject o = ok();
        o.add("workReportDateList", list);
        return o;
    }

    private static String departName(int departId) {
        for (JsonElement e : data.getAsJsonArray("reportDepartments")) {
            for (JsonElement d : e.getAsJsonObject().getAsJsonArray("departList")) {
                if (d.getAsJsonObject().get("departId").getAsInt() == departId) {
                    return str(d.getAsJsonObject(), "departName");
                }
            }
        }
        return "";
    }

    /** The members of the report's department (its departId is a department of data.json). */
    private static List<Integer> staff(JsonObject rep) {
        List<Integer> out = new ArrayList<>();
        for (JsonObject m : members.values()) {
            if (m.has("departmentId") && m.get("departmentId").getAsInt() == rep.get("departId").getAsInt()) {
                out.add(memberId(m));
            }
        }
        return out;
    }

    private static boolean within(JsonObject rep, long seconds) {
        return seconds >= rep.get("startTime").getAsLong() && seconds <= rep.get("endTime").getAsLong();
    }

    private static Object reportInfo(Req r) throws Exception {
        r.me();
        JsonObject rep = reportById(r.need("reportId"));
        List<Integer> staff = staff(rep);
        int people, late = 0, logs = 0;
        List<Integer> punched = new ArrayList<>();
        for (JsonObject p : table("attendance")) {
            int who = p.get("memberId").getAsInt();
            if (staff.contains(who) && within(rep, p.get("punchTime").getAsLong())) {
                if (!punched.contains(who)) {
                    punched.add(who);
                }
                if ("1".equals(str(p, "punchType")) && "2".equals(str(p, "attendanceType"))) {
                    late++;
                }
            }
        }
        people = punched.size();
        double leaveHours = 0;
        for (JsonObject a : rows("approvals", "work")) {
            if ("01".equals(str(a, "state")) && a.get("templateNo").getAsInt() == 26
                    && staff.contains(a.get("applicantId").getAsInt()) && within(rep, a.get("createTime").getAsLong())) {
                for (JsonElement e : a.getAsJsonArray("attrList")) {
                    if ("请假天数".equals(str(e.getAsJsonObject(), "attributeName"))) {
                        try {
                            leaveHours += Double.parseDouble(str(e.getAsJsonObject(), "value")) * 8;
                        } catch (NumberFormatException ignored) {
                            // no number of days given
                        }
                    }
                }
            }
        }
        // the progress of the staff and of everyone in the period, by list: 1 finance, 2 work (fen), 3 admin (rows)
        long[] progress = new long[4], all = new long[4];
        for (JsonObject l : table("logs")) {
            if (l.has("memberId") && l.has("createTime")
                    && within(rep, l.get("createTime").getAsLong() / (l.get("createTime").getAsLong() > 9999999999L ? 1000 : 1))) {
                JsonObject type = "1".equals(str(l, "isImportant")) ? Logs.scheduleType(str(l, "scheduleType")) : null;
                int list = type == null ? 0 : num(str(type, "scheduleType"), 0);
                long value = list == 3 ? 1 : list > 0 ? Long.parseLong(str(l, "expectedValue")) : 0;
                all[list] += value;
                if (staff.contains(l.get("memberId").getAsInt())) {
                    logs++;
                    progress[list] += value;
                }
            }
        }
        for (JsonObject n : table("nodes")) {
            long value = n.has("estimateIncomeAmount") ? Long.parseLong(str(n, "estimateIncomeAmount")) : 0;
            if (n.has("createTime") && within(rep, n.get("createTime").getAsLong())) {
                all[2] += value;
                progress[2] += staff.contains(n.get("createMemberId").getAsInt()) ? value : 0;
            }
        }
        long metres = 0;
        for (JsonObject a : trips(rep)) {
            for (JsonElement leg : legs(a)) {
                metres += leg.getAsJsonObject().get("metres").getAsLong();
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("reportId", rep.get("reportId").getAsInt());
        info.addProperty("departName", departName(rep.get("departId").getAsInt()));
        for (String key : new String[]{"contentSummary", "contentProblem", "contentSupport"}) {
            info.addProperty(key, str(rep, key));
        }
        info.addProperty("isEdit", rep.get("isEdit").getAsInt());
        info.addProperty("departId", rep.get("departId").getAsInt());
        info.addProperty("reportType", rep.get("dateType").getAsInt());
        info.addProperty("startTime", rep.get("startTime").getAsLong());
        info.addProperty("endTime", rep.get("endTime").getAsLong());
        info.addProperty("punchPeople", people);
        info.addProperty("punchLate", late + "人次");
        info.addProperty("punchLeave", leaveHours == Math.rint(leaveHours) ? String.valueOf((long) leaveHours)
                : String.valueOf(leaveHours));
        info.addProperty("punchAbsence", Math.max(0, staff.size() - people));
        info.addProperty("punchTaskLog", logs);
        info.addProperty("travelNum", trips(rep).size());
        info.addProperty("travelMileage", metres);
        info.addProperty("progressFinancePercent", share(progress[1], all[1]));
        info.addProperty("progressWorkPercent", share(progress[2], all[2]));
        info.addProperty("progressFinance", progress[1]);
        info.addProperty("progressWork", progress[2]);
        info.addProperty("progressOffice", progress[3]);
        JsonObject o = ok();
        o.add("workReportInfo", info);
        return o;
    }

    private static Object saveReport(Req r) throws Exception {
        r.me();
        JsonObject rep = reportById(r.need("reportId"));
        if (rep.get("isEdit").getAsInt() != 2) {
            throw new Fail(1002, "该汇报不可编辑");
        }
        for (String key : new String[]{"contentSummary", "contentProblem", "contentSupport"}) {
            rep.addProperty(key, r.p(key) == null ? "" : r.p(key));
        }
        return ok();
    }

    /** punchType 1 late, 2 leave (passed 请假 approvals), 3 attendance, 4 logs (one bar per member): per member. */
    private static Object punchInfo(Req r) throws Exception {
        r.me();
        JsonObject rep = reportById(r.need("reportId"));
        String type = r.need("punchType");
        JsonArray groups = new JsonArray();
        for (int who : staff(rep)) {
            JsonArray details = new JsonArray();
            if ("4".equals(type)) {
                int logs = 0;
                for (JsonObject l : table("logs")) {
                    if (l.has("memberId") && l.get("memberId").getAsInt() == who && l.has("createTime")) {
                        long t = l.get("createTime").getAsLong();
                        if (within(rep, t > 9999999999L ? t / 1000 : t)) {
                            logs++;
                        }
                    }
                }
                JsonObject d = detail(rep.get("startTime").getAsLong(), logs + "篇日志");
                d.addProperty("name", name(who));
                d.addProperty("logNum", logs);
                d.addProperty("memberId", who);
                details.add(d);
            } else if ("2".equals(type)) {
                for (JsonObject a : rows("approvals", "work")) {
                    if ("01".equals(str(a, "state")) && a.get("templateNo").getAsInt() == 26
                            && a.get("applicantId").getAsInt() == who && within(rep, a.get("createTime").getAsLong())) {
                        details.add(detail(a.get("createTime").getAsLong(), str(a, "taskName")));
                    }
                }
            } else {
                for (JsonObject p : table("attendance")) {
                    if (p.get("memberId").getAsInt() != who || !within(rep, p.get("punchTime").getAsLong())) {
                        continue;
                    }
                    boolean isLate = "1".equals(str(p, "punchType")) && "2".equals(str(p, "attendanceType"));
                    if ("3".equals(type) || isLate) {
                        details.add(detail(p.get("punchTime").getAsLong(), ("1".equals(str(p, "punchType"))
                                ? "上班打卡" : "下班打卡") + (isLate ? "(迟到)" : "")));
                    }
                }
            }
            if (details.size() > 0) {
                JsonObject g = new JsonObject();
                g.addProperty("memberName", name(who));
                g.addProperty("punchType", num(type, 3));
                g.addProperty("viewGroupMessage", "4".equals(type) ? details.get(0).getAsJsonObject().get("logNum")
                        .getAsInt() + "篇" : details.size() + "次");
                g.add("punchDetailList", details);
                groups.add(g);
            }
        }
        JsonObject punch = new JsonObject();
        punch.addProperty("startTime", rep.get("startTime").getAsLong());
        punch.addProperty("endTime", rep.get("endTime").getAsLong());
        punch.addProperty("viewMessage", "");
        punch.add("punchGroupList", groups);
        JsonObject o = ok();
        o.add("workReportPunch", punch);
        return o;
    }

    private static JsonObject detail(long seconds, String message) {
        JsonObject d = new JsonObject();
        d.addProperty("dateTime", seconds);
        d.addProperty("viewDetailMessage", message);
        return d;
    }

    /** A part as a percent of the whole, one decimal at most ("0" of nothing). */
    private static String share(long part, long whole) {
        return whole == 0 ? "0" : BigDecimal.valueOf(part * 100.0 / whole).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** The report's trips: the passed 出差 (template 24) of its department's members filed in its period. */
    private static List<JsonObject> trips(JsonObject rep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : rows("approvals", "work")) {
            if ("01".equals(str(a, "state")) && a.get("templateNo").getAsInt() == 24
                    && staff(rep).contains(a.get("applicantId").getAsInt()) && within(rep, a.get("createTime").getAsLong())) {
                out.add(a);
            }
        }
        return out;
    }

    /** A trip's legs: each 行程明细 from 出发城市 to 到达城市 in the trip's dates, its metres by the data file's distances. */
    private static JsonArray legs(JsonObject trip) {
        JsonArray legs = new JsonArray();
        String start = "", end = "";
        for (JsonElement e : trip.getAsJsonArray("attrList")) {
            JsonObject f = e.getAsJsonObject();
            start = "开始日期".equals(str(f, "attributeName")) ? str(f, "value") : start;
            end = "结束日期".equals(str(f, "attributeName")) ? str(f, "value") : end;
            if ("06".equals(str(f, "attrType"))) {
                JsonObject leg = new JsonObject();
                for (JsonElement c : parseArray(str(f, "value"))) {
                    JsonObject sub = c.getAsJsonObject();
                    if ("出发城市".equals(str(sub, "attributeName"))) {
                        leg.addProperty("departure", str(sub, "value"));
                    } else if ("到达城市".equals(str(sub, "attributeName"))) {
                        leg.addProperty("destination", str(sub, "value"));
                    }
                }
                leg.addProperty("startTimeText", start);
                leg.addProperty("endTimeText", end);
                leg.addProperty("isRound", 1);
                leg.addProperty("metres", metres(str(leg, "departure") + "-" + str(leg, "destination")));
                legs.add(leg);
            }
        }
        return legs;
    }

    /** The metres of a way ("杭州-上海") by the data file's distances, either way round; 0 for a way it has not. */
    private static long metres(String way) {
        for (JsonElement e : data.getAsJsonArray("distances")) {
            JsonObject d = e.getAsJsonObject();
            if (way.equals(str(d, "from") + "-" + str(d, "to")) || way.equals(str(d, "to") + "-" + str(d, "from"))) {
                return d.get("metres").getAsLong();
            }
        }
        return 0;
    }

    /** The report's trips by member: their legs and kilometres. */
    private static Object travelDetail(Req r) throws Exception {
        r.me();
        JsonObject rep = reportById(r.need("reportId"));
        JsonArray people = new JsonArray();
        for (int who : staff(rep)) {
            JsonArray legs = new JsonArray();
            long metres = 0;
            int count = 0;
            for (JsonObject a : trips(rep)) {
                if (a.get("applicantId").getAsInt() == who) {
                    count++;
                    for (JsonElement leg : legs(a)) {
                        metres += leg.getAsJsonObject().get("metres").getAsLong();
                        legs.add(leg);
                    }
                }
            }
            if (count > 0) {
                JsonObject person = new JsonObject();
                person.addProperty("name", name(who));
                person.addProperty("mileageTotalView", String.format("%.2f", metres / 1000.0));
                person.add("mileageDetailList", legs);
                people.add(person);
            }
        }
        JsonObject travel = new JsonObject();
        travel.addProperty("viewMessage", "本期共出差" + trips(rep).size() + "次");
        travel.add("travelDetailList", people);
        JsonObject o = ok();
        o.add("workReportTravel", travel);
        return o;
    }
}
