// Stand-in for the app's backend (not available): tasks: create, detail, lists, search, summary, checks, scores, nodes.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static server.OaServer.API;
import static server.OaServer.Fail;
import static server.OaServer.Req;
import static server.OaServer.members;
import static server.OaServer.nextId;
import static server.OaServer.ok;
import static server.OaServer.route;
import static server.OaServer.str;
import static server.OaServer.table;

/**
 * Records: tasks (the createTask body + taskId, taskStatus 1 not started / 2 ongoing / 3 done, createMemberId,
 * createTime ms, taskGrade = depth from 1), checks (the approvers of a task: status 1 waiting / 2 passed / 4
 * rejected), follows, comments, stars (one score of one executor), nodes. A task with a waiting or rejected check is
 * not shown in the lists; a task past its end date and not done reads as status 4.
 */
final class Tasks {
    private static final String[] LEVELS = {"", "一级任务", "二级任务", "三级任务", "四级任务", "五级任务"};
    private static final String[] NODE_STATUS = {"", "未开始", "进行中", "已完成", "已逾期"};

    private Tasks() {
    }

    static void routes() {
        route(API, "GET", "dictionarys", Tasks::dictionaries);
        route(API, "GET", "areas", r -> {
            JsonObject o = ok();
            o.add("areaList", OaServer.list("areas"));
            return o;
        });
        route(API, "GET", "specialMembers", Tasks::specialMembers);
        route(API, "GET", "V2/getTaskBasicInfo", Tasks::basicInfo);
        route(API, "POST", "V2/createTask", Tasks::create);
        route(API, "GET", "V2/getTaskListInfo", Tasks::list);
        route(API, "GET", "V2/getTaskInfoDetail", Tasks::detail);
        route(API, "POST", "updateTaskInfo", Tasks::update);
        route(API, "POST", "taskCollection", Tasks::follow);
        route(API, "GET", "taskCollectionView", Tasks::followed);           // also Mine's
        route(API, "POST", "comments", Tasks::comment);
        route(API, "PATCH", "hearts", Tasks::hearts);
        route(API, "GET", "checks", Tasks::checks);
        route(API, "PATCH", "checks", Tasks::check);
        route(API, "GET", "stars", Tasks::scored);
        route(API, "GET", "executes", Tasks::executes);
        route(API, "GET", "memberStars", Tasks::memberStars);
        route(API, "PATCH", "stars", Tasks::score);
        route(API, "GET", "taskLevelInfos", Tasks::levelInfos);
        route(API, "GET", "V2/getTaskChildInfoList", Tasks::childInfo);
        route(API, "GET", "V2/getBelongMeTaskList", Tasks::belongMe);
        route(API, "GET", "V2/getSubordinateTaskList", Tasks::subordinate);
        route(API, "GET", "taskSearchInfo", Tasks::search);
        route(API, "GET", "getTaskSearchList", Tasks::nodeTaskSearch);
        route(API, "GET", "task/summary/list", Tasks::summary);
        route(API, "GET", "getTaskNodeList", Tasks::nodeList);
        route(API, "GET", "V2/getTaskNode", Tasks::node);
        route(API, "GET", "V2/getTaskNodeNameList", Tasks::nodeNames);
        route(API, "POST", "V2/saveTaskNode", Tasks::saveNode);
    }

    // ---- reference data

    private static Object dictionaries(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : OaServer.list("dictionarys")) {
            JsonObject d = e.getAsJsonObject();
            if (str(d, "dictType").equals(r.p("dictType")) && (!r.has("dictCode") || !d.has("parentCode")
                    || str(d, "parentCode").equals(r.p("dictCode")))) {
                out.add(d);
            }
        }
        JsonObject o = ok();
        o.add("dictionaryList", out);
        return o;
    }

    private static Object specialMembers(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : OaServer.list("specialMembers")) {
            JsonObject s = e.getAsJsonObject();
            if (str(s, "memberType").equals(r.p("memberType"))) {
                JsonObject m = members.get(s.get("memberId").getAsInt());
                JsonObject row = new JsonObject();
                row.addProperty("memberId", s.get("memberId").getAsInt());
                row.addProperty("memberName", str(m, "userTrueName"));
                row.addProperty("memberJob", str(m, "job"));
                out.add(row);
            }
        }
        JsonObject o = ok();
        o.add("specialMemberList", out);
        return o;
    }

    private static JsonArray memberRows(Predicate<JsonObject> which) {
        JsonArray out = new JsonArray();
        for (JsonObject m : members.values()) {
            if (m.has("departmentId") && which.test(m)) {
                JsonObject row = new JsonObject();
                row.addProperty("memberId", str(m, "memberId"));
                row.addProperty("memberName", str(m, "userTrueName"));
                row.addProperty("jobName", str(m, "job"));
                out.add(row);
            }
        }
        return out;
    }

    // ---- tasks

    static JsonObject task(String id) throws Fail {
        for (JsonObject t : table("tasks")) {
            if (str(t, "taskId").equals(id)) {
                return t;
            }
        }
        throw new Fail(1002, "任务不存在");
    }

    private static String name(String memberId) {
        JsonObject m = memberId == null || !memberId.matches("\\d+") ? null : members.get(Integer.parseInt(memberId));
        return m == null ? "" : str(m, "userTrueName");
    }

    private static List<String> executors(JsonObject t) {
        List<String> ids = new ArrayList<>();
        if (t.has("executeMemberIds") && t.get("executeMemberIds").isJsonArray()) {
            for (JsonElement e : t.getAsJsonArray("executeMemberIds")) {
                ids.add(e.getAsString());
            }
        }
        return ids;
    }

    private static String executorNames(JsonObject t) {
        StringBuilder s = new StringBuilder();
        for (String id : executors(t)) {
            s.append(s.length() == 0 ? "" : ",").append(name(id));
        }
        return s.toString();
    }

    private static int grade(JsonObject t) {
        return t.has("taskGrade") ? t.get("taskGrade").getAsInt() : 1;
    }

    private static String dictName(String type, String id) {
        for (JsonElement e : OaServer.list("dictionarys")) {
            JsonObject d = e.getAsJsonObject();
            if (str(d, "dictType").equals(type) && str(d, "id").equals(id)) {
                return str(d, "name");
            }
        }
        return "";
    }

    private static String dictCode(String type, String id) {
        for (JsonElement e : OaServer.list("dictionarys")) {
            JsonObject d = e.getAsJsonObject();
            if (str(d, "dictType").equals(type) && str(d, "id").equals(id)) {
                return str(d, "dictCode");
            }
        }
        return "";
    }

    /** 1 not started, 2 ongoing, 3 done; 4 once the end date has passed unfinished. */
    private static int status(JsonObject t) {
        int s = t.get("taskStatus").getAsInt();
        String end = str(t, "endDate");
        if (s != 3 && end != null && !end.isEmpty() && Long.parseLong(end) * 1000 + 86_400_000L < System.currentTimeMillis()) {
            return 4;
        }
        return s;
    }

    private static List<JsonObject> checksOf(String taskId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : table("checks")) {
            if (str(c, "taskId").equals(taskId)) {
                out.add(c);
            }
        }
        out.sort(Comparator.comparingInt(c -> c.get("checkOrder").getAsInt()));
        return out;
    }

    /** 1 waiting for an approver, 2 approved (or none needed), 4 rejected. */
    private static int approval(JsonObject t) {
        int state = 2;
        for (JsonObject c : checksOf(str(t, "taskId"))) {
            int s = c.get("status").getAsInt();
            if (s == 4) {
                return 4;
            }
            if (s == 1) {
                state = 1;
            }
        }
        return state;
    }

    private static boolean involves(JsonObject t, String me) {
        return me.equals(str(t, "createMemberId")) || executors(t).contains(me)
                || me.equals(str(t, "scheduleMemberId")) || me.equals(str(t, "scheduleWorkMemberId"))
                || me.equals(str(t, "scheduleOfficeMemberId"));
    }

    private static List<JsonObject> children(String taskId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : table("tasks")) {
            if (taskId.equals(str(t, "parentTaskId"))) {
                out.add(t);
            }
        }
        return out;
    }

    private static List<JsonObject> descendants(String taskId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : children(taskId)) {
            out.add(c);
            out.addAll(descendants(str(c, "taskId")));
        }
        return out;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> tasks) {
        tasks.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        return tasks;
    }

    private static String seconds(JsonObject t) {
        return String.valueOf(t.get("createTime").getAsLong() / 1000);
    }

    /** The task's progress from its logs, in fen: finance income and cost, work income and cost, admin income and cost. */
    private static long[] actual(String taskId) {
        long[] sums = new long[6];
        for (JsonObject l : table("logs")) {
            JsonObject type = taskId.equals(str(l, "taskId")) && "1".equals(str(l, "isImportant")) ? Logs.scheduleType(str(l, "scheduleType")) : null;
            int list = type == null ? 0 : (int) num(type, "scheduleType");
            if (list > 0) {
                sums[list * 2 - 2] += Long.parseLong(str(l, "expectedValue"));
                sums[list * 2 - 1] += Long.parseLong(str(l, "expectedCost"));
            }
        }
        return sums;
    }

    /** A task row as the lists read it (TasksBean, ICheckedBean, IScoredBean, TaskSearchBean, Task). */
    private static JsonObject row(JsonObject t) {
        JsonObject o = new JsonObject();
        String id = str(t, "taskId");
        o.addProperty("taskId", id);
        o.addProperty("taskTitle", str(t, "taskTitle"));
        o.addProperty("taskContent", str(t, "taskContent"));
        o.addProperty("taskCreateTime", seconds(t));
        o.addProperty("createTime", seconds(t));
        o.addProperty("taskPeople", name(str(t, "createMemberId")));
        o.addProperty("taskExecuteMember", executorNames(t));
        o.addProperty("taskLevel", t.has("taskLevel") ? str(t, "taskLevel") : "1");
        o.addProperty("taskGradeLevel", grade(t));
        o.addProperty("taskStatus", String.valueOf(status(t)));
        o.addProperty("checkStatus", approval(t) == 2 ? (status(t) == 3 ? 3 : 2) : approval(t));
        if (!children(id).isEmpty()) {
            o.addProperty("childTaskSign", "有子任务");
        }
        o.addProperty("schedulePercent", Logs.percent(actual(id)[0], number(t, "targetAmount")));
        o.addProperty("endDate", t.has("endDate") && !str(t, "endDate").isEmpty() ? t.get("endDate").getAsLong() : 0);
        o.addProperty("targetAmount", t.has("targetAmount") && !str(t, "targetAmount").isEmpty()
                ? (int) Double.parseDouble(str(t, "targetAmount")) : 0);
        o.addProperty("taskCreateMember", name(str(t, "createMemberId")));
        o.addProperty("createMember", name(str(t, "createMemberId")));
        o.addProperty("taskAscriptionTitle", t.has("ancestorId") && !str(t, "ancestorId").isEmpty() && !str(t, "ancestorId").equals(id)
                ? titleOf(str(t, "ancestorId")) : str(t, "taskTitle"));
        o.addProperty("pressLife", String.valueOf(status(t)));
        o.addProperty("carrySum", String.valueOf(executors(t).size()));
        o.addProperty("taskChildSum", String.valueOf(children(id).size()));
        o.addProperty("isDisplayLinchpin", "0");
        o.addProperty("parentTaskId", str(t, "parentTaskId"));
        o.addProperty("parentTaskTitle", titleOf(str(t, "parentTaskId")));
        o.addProperty("ancestorId", root(t));
        return o;
    }

    private static String titleOf(String taskId) {
        for (JsonObject t : table("tasks")) {
            if (str(t, "taskId").equals(taskId)) {
                return str(t, "taskTitle");
            }
        }
        return "";
    }

    private static String root(JsonObject t) {
        String a = str(t, "ancestorId");
        return a == null || a.isEmpty() ? str(t, "taskId") : a;
    }

    private static Object basicInfo(Req r) {
        JsonObject o = ok();
        JsonArray approvers = new JsonArray();
        for (JsonElement e : OaServer.list("taskApprovers")) {
            JsonObject m = members.get(e.getAsInt());
            JsonObject row = new JsonObject();
            row.addProperty("approvalMemberId", e.getAsInt());
            row.addProperty("approvalMemberName", str(m, "userTrueName"));
            row.addProperty("approvalMemberIcon", "");
            approvers.add(row);
        }
        o.add("taskApprovalList", approvers);
        o.add("taskTypeList", new JsonArray());
        o.add("taskAreaList", new JsonArray());
        return o;
    }

    private static Object create(Req r) throws Exception {
        JsonObject me = r.me();
        String myId = str(me, "memberId");
        JsonObject t = r.body.deepCopy();
        t.remove("Request-Id");
        if (!r.has("taskTitle") || !r.has("taskFuckType")) {
            throw new Fail(1001, "任务信息不完整");
        }
        if (!t.has("executeMemberIds") || !t.get("executeMemberIds").isJsonArray() || t.getAsJsonArray("executeMemberIds").size() == 0) {
            throw new Fail(1001, "请设置任务执行人");
        }
        int grade = 1;
        if (r.has("parentTaskId")) {
            JsonObject parent = task(r.p("parentTaskId"));
            grade = grade(parent) + 1;
            t.addProperty("ancestorId", root(parent));
        }
        int id = nextId("tasks", "taskId");
        t.addProperty("taskId", String.valueOf(id));
        t.addProperty("taskGrade", grade);
        t.addProperty("taskStatus", 1);
        t.addProperty("createMemberId", myId);
        t.addProperty("createTime", System.currentTimeMillis());
        table("tasks").add(t);
        int order = 1;
        for (JsonElement e : OaServer.list("taskApprovers")) {
            if (!e.getAsString().equals(myId)) {
                JsonObject c = new JsonObject();
                c.addProperty("checkId", nextId("checks", "checkId"));
                c.addProperty("taskId", String.valueOf(id));
                c.addProperty("memberId", e.getAsString());
                c.addProperty("status", 1);
                c.addProperty("checkOrder", order++);
                table("checks").add(c);
            }
        }
        return ok();
    }

    private static Object list(Req r) throws Exception {
        String me = str(r.me(), "memberId");
        String type = r.p("taskType");
        String status = r.has("taskStatus") ? r.p("taskStatus") : "1";
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : table("tasks")) {
            boolean mine = "1".equals(type) ? executors(t).contains(me)
                    : "2".equals(type) ? me.equals(str(t, "createMemberId"))
                    : "3".equals(type) ? involves(t, me) && !executors(t).contains(me) && !me.equals(str(t, "createMemberId"))
                    : grade(t) == 1;
            if (mine && approval(t) == 2 && ("1".equals(status) || status.equals(String.valueOf(status(t))))) {
                found.add(t);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : newestFirst(found)) {
            rows.add(row(t));
        }
        JsonObject o = ok();
        o.add("taskInfoList", OaServer.page(rows, r, rows.size()));
        return o;
    }

    private static boolean followed(String me, String taskId) {
        for (JsonObject f : table("follows")) {
            if (str(f, "memberId").equals(me) && str(f, "taskId").equals(taskId)) {
                return true;
            }
        }
        return false;
    }

    private static String amount(JsonObject t, String key) {
        return t.has(key) && !str(t, key).isEmpty() ? str(t, key) : "0";
    }

    private static Object detail(Req r) throws Exception {
        JsonObject me = r.me();
        String myId = str(me, "memberId");
        JsonObject t = task(r.need("taskId"));
        String id = str(t, "taskId");
        int status = status(t);
        int approval = approval(t);
        JsonObject o = ok();
        for (String key : new String[]{"taskTitle", "taskContent", "teamFlag", "profitPercent", "startDate", "endDate",
                "degreeDifficulty", "dieFraction", "rewardPoint", "totalMemberNum", "sbMemberNum", "workHours"}) {
            o.addProperty(key, t.has(key) ? str(t, key) : "");
        }
        o.addProperty("taskId", id);
        o.addProperty("taskLevel", t.has("taskLevel") ? str(t, "taskLevel") : "1");
        o.addProperty("cashOutputFlag", t.has("cashOutputFlag") ? str(t, "cashOutputFlag") : "1");
        o.addProperty("targetAmount", amount(t, "targetAmount"));
        o.addProperty("estimateCostAmount", amount(t, "estimateCostAmount"));
        long[] actual = actual(id);
        o.addProperty("actualAmount", String.valueOf(actual[0]));
        o.addProperty("schedulePercent", Logs.percent(actual[0], number(t, "targetAmount")));
        o.addProperty("scheduleWorkPercent", Logs.percent(actual[2], number(t, "targetAmount")));
        o.addProperty("scheduleOfficePercent", Logs.percent(actual[4], number(t, "targetAmount")));
        o.addProperty("taskStatus", status);
        o.addProperty("status", approval == 2 ? (status == 3 ? "3" : "2") : String.valueOf(approval));
        boolean waitsForMe = false;
        for (JsonObject c : checksOf(id)) {
            waitsForMe |= c.get("status").getAsInt() == 1 && str(c, "memberId").equals(myId);
        }
        o.addProperty("checkStatus", waitsForMe ? "2" : "1");
        o.addProperty("isComment", myId.equals(str(t, "createMemberId")) ? "1" : "2");
        o.addProperty("taskFuckName", dictName("TASK_TYPE", str(t, "taskFuckType")));
        o.addProperty("taskFuckCode", dictCode("TASK_TYPE", str(t, "taskFuckType")));
        o.addProperty("taskGradeLevel", String.valueOf(grade(t)));
        o.addProperty("taskExecuteMember", executorNames(t));
        o.addProperty("createMember", name(str(t, "createMemberId")));
        o.addProperty("confirmMember", name(str(t, "scheduleMemberId")));
        o.addProperty("scheduleWorkPercentPeople", name(str(t, "scheduleWorkMemberId")));
        o.addProperty("scheduleOfficePercentPeople", name(str(t, "scheduleOfficeMemberId")));
        o.addProperty("collectionId", followed(myId, id) ? "1" : "2");
        o.addProperty("province", t.has("provinceId") ? str(t, "provinceId") : "");
        o.addProperty("parentTaskName", titleOf(str(t, "parentTaskId")));
        o.addProperty("ancestorId", root(t));
        o.addProperty("actualWorkHours", "0");
        o.addProperty("isCaoDanShow", 1);
        o.addProperty("isDisplayLinchpin", involves(t, myId) ? 1 : 0);
        o.addProperty("actualEndTime", status == 3 && t.has("finishTime") ? t.get("finishTime").getAsLong() : 0);
        JsonArray path = new JsonArray();
        for (JsonObject p = t; p != null; p = p.has("parentTaskId") && !str(p, "parentTaskId").isEmpty() ? task(str(p, "parentTaskId")) : null) {
            JsonObject step = new JsonObject();
            step.addProperty("taskId", str(p, "taskId"));
            step.addProperty("taskTitle", str(p, "taskTitle"));
            step.addProperty("ancestorId", root(p));
            step.addProperty("taskLevel", grade(p));
            step.addProperty("taskGradeLevel", grade(p));
            path.add(step);
        }
        JsonArray reversed = new JsonArray();
        for (int i = path.size() - 1; i >= 0; i--) {
            reversed.add(path.get(i));
        }
        o.add("taskList", reversed);
        JsonArray childInfo = new JsonArray();
        for (JsonObject c : children(id)) {
            JsonObject row = new JsonObject();
            row.addProperty("taskChildId", str(c, "taskId"));
            row.addProperty("taskChildTitle", str(c, "taskTitle"));
            row.addProperty("taskChildContent", str(c, "taskContent"));
            row.addProperty("taskChildExecuteMember", executorNames(c));
            row.addProperty("taskChildCreateName", name(str(c, "createMemberId")));
            row.addProperty("taskChildNodeNum", nodesOf(str(c, "taskId")).size());
            childInfo.add(row);
        }
        o.add("childTaskInfo", childInfo);
        JsonArray checkers = new JsonArray();
        for (JsonObject c : checksOf(id)) {
            JsonObject row = new JsonObject();
            row.addProperty("checkId", str(c, "memberId"));
            row.addProperty("checkIcon", "");
            row.addProperty("checkName", name(str(c, "memberId")));
            row.addProperty("checkJob", str(members.get(c.get("memberId").getAsInt()), "job"));
            row.addProperty("checkStatus", c.get("status").getAsInt() == 4 ? "1" : c.get("status").getAsInt() == 2 ? "0" : "");
            row.addProperty("checkReason", c.has("reason") ? str(c, "reason") : "");
            row.addProperty("checkOrder", str(c, "checkOrder"));
            checkers.add(row);
            if (c.get("status").getAsInt() == 4) {
                JsonObject back = new JsonObject();
                back.addProperty("returnName", name(str(c, "memberId")));
                back.addProperty("returnIcon", "");
                back.addProperty("returnDate", str(c, "checkTime"));
                back.addProperty("returnContent", str(c, "reason"));
                o.add("returnInfo", back);
            }
        }
        o.add("checkTaskPeopleInfo", checkers);
        JsonArray starInfo = new JsonArray();
        o.add("starInfo", starInfo);
        // the task's travel approvals: 出差 filed from its approval centre, whose first field (审批编号) holds its id
        JsonArray trips = new JsonArray();
        for (JsonObject a : table("approvals")) {
            if ("24".equals(str(a, "templateNo")) && a.getAsJsonArray("attrList").size() > 0
                    && id.equals(str(a.getAsJsonArray("attrList").get(0).getAsJsonObject(), "value"))) {
                JsonObject trip = new JsonObject();
                trip.addProperty("taskId", str(a, "taskId"));
                trip.addProperty("businessId", id);
                for (JsonElement e : a.getAsJsonArray("attrList")) {
                    if ("出差事由".equals(str(e.getAsJsonObject(), "attributeName"))) {
                        trip.addProperty("causeContent", str(e.getAsJsonObject(), "value"));
                    }
                }
                trip.addProperty("createTime", str(a, "createTime"));
                trips.add(trip);
            }
        }
        o.add("dogStuffList", trips);
        JsonArray comments = new JsonArray();
        for (JsonObject c : table("comments")) {
            if (str(c, "taskId").equals(id)) {
                JsonObject row = new JsonObject();
                row.addProperty("commentId", c.get("commentId").getAsInt());
                row.addProperty("commentContent", str(c, "content"));
                row.addProperty("commentDate", c.get("commentDate").getAsInt());
                row.addProperty("commentName", name(str(c, "memberId")));
                row.addProperty("commentJob", str(members.get(c.get("memberId").getAsInt()), "job"));
                row.addProperty("commentIcon", "");
                row.addProperty("commentLevel", c.has("heartNum") ? c.get("heartNum").getAsInt() : 0);
                row.addProperty("isView", 1);
                comments.add(row);
            }
        }
        o.add("taskComment", comments);

        JsonObject info = new JsonObject();
        info.addProperty("taskId", id);
        info.addProperty("taskTitle", str(t, "taskTitle"));
        info.addProperty("taskContent", str(t, "taskContent"));
        info.addProperty("taskFuckCode", dictCode("TASK_TYPE", str(t, "taskFuckType")));
        info.addProperty("taskTypeId", str(t, "taskFuckType"));
        info.addProperty("taskTypeTitle", dictName("TASK_TYPE", str(t, "taskFuckType")));
        JsonArray names = new JsonArray();
        for (String e : executors(t)) {
            names.add(name(e));
        }
        info.add("executiveMemberList", names);
        info.addProperty("teamFlag", t.has("teamFlag") ? str(t, "teamFlag") : "2");
        info.addProperty("taskStatus", String.valueOf(status));
        info.addProperty("degreeDifficulty", t.has("degreeDifficulty") ? str(t, "degreeDifficulty") : "");
        info.addProperty("areaName", t.has("provinceId") ? str(t, "provinceId") : "");
        info.addProperty("isCollection", followed(myId, id) ? "1" : "2");
        info.addProperty("dieFraction", t.has("dieFraction") ? str(t, "dieFraction") : "");
        info.addProperty("rewardPoint", t.has("rewardPoint") ? str(t, "rewardPoint") : "");
        info.addProperty("executivePoints", t.has("rewardPoint") ? str(t, "rewardPoint") : "");
        info.addProperty("taskGrade", String.valueOf(grade(t)));
        info.addProperty("estimateCostAmount", amount(t, "estimateCostAmount"));
        info.addProperty("targetAmount", amount(t, "targetAmount"));
        info.addProperty("actualFinanceAmount", String.valueOf(actual[0]));
        info.addProperty("actualFinanceCost", String.valueOf(actual[1]));
        info.addProperty("actualWorkAmount", String.valueOf(actual[2]));
        info.addProperty("actualWorkCost", String.valueOf(actual[3]));
        info.addProperty("cashFlow", String.valueOf(actual[0] - actual[1]));
        info.addProperty("startDate", t.has("startDate") ? str(t, "startDate") : "");
        info.addProperty("endDate", t.has("endDate") ? str(t, "endDate") : "");
        info.addProperty("taskLevel", t.has("taskLevel") ? str(t, "taskLevel") : "1");
        info.addProperty("cashOutputFlag", t.has("cashOutputFlag") && !str(t, "cashOutputFlag").isEmpty() ? t.get("cashOutputFlag").getAsInt() : 1);
        info.addProperty("workSchedulePercent", Logs.percent(actual[2], number(t, "targetAmount")));
        info.addProperty("financeSchedulePercent", Logs.percent(actual[0], number(t, "targetAmount")));
        info.addProperty("workHours", t.has("workHours") ? str(t, "workHours") : "");
        info.addProperty("importantView", "1");
        info.addProperty("taskPath", reversed.size() > 0 ? pathText(reversed) : "");
        info.addProperty("createMember", name(str(t, "createMemberId")));
        info.addProperty("createMemberId", Integer.parseInt(str(t, "createMemberId")));
        info.addProperty("isCaoDanShow", involves(t, myId) ? "1" : "2");
        o.add("taskInfo", info);
        return o;
    }

    private static String pathText(JsonArray path) {
        StringBuilder s = new StringBuilder();
        for (JsonElement e : path) {
            s.append(s.length() == 0 ? "" : "/").append(str(e.getAsJsonObject(), "taskTitle"));
        }
        return s.toString();
    }

    private static Object update(Req r) throws Exception {
        r.me();
        JsonObject t = task(r.need("taskId"));
        int to = Integer.parseInt(r.need("taskStatus"));
        int from = status(t);
        if (!(to == 2 && from == 1) && !(to == 3 && (from == 2 || from == 4))) {
            throw new Fail(1003, "任务状态不允许此操作");
        }
        t.addProperty("taskStatus", to);
        if (to == 3) {
            t.addProperty("finishTime", System.currentTimeMillis() / 1000);
        }
        return ok();
    }

    private static Object follow(Req r) throws Exception {
        String me = str(r.me(), "memberId");
        String taskId = str(task(r.need("taskId")), "taskId");
        table("follows").removeIf(f -> str(f, "memberId").equals(me) && str(f, "taskId").equals(taskId));
        if ("1".equals(r.need("type"))) {
            JsonObject f = new JsonObject();
            f.addProperty("memberId", me);
            f.addProperty("taskId", taskId);
            f.addProperty("createTime", System.currentTimeMillis());
            table("follows").add(f);
        }
        return ok();
    }

    private static Object followed(Req r) throws Exception {
        String me = str(r.me(), "memberId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : table("follows")) {
            if (str(f, "memberId").equals(me)) {
                JsonObject t = task(str(f, "taskId"));
                JsonObject row = new JsonObject();
                row.addProperty("taskId", str(t, "taskId"));
                row.addProperty("taskTitle", str(t, "taskTitle"));
                row.addProperty("taskLevel", t.has("taskLevel") ? str(t, "taskLevel") : "1");
                row.addProperty("ancestorTitle", titleOf(root(t)));
                row.addProperty("createName", name(str(t, "createMemberId")));
                row.addProperty("createTime", String.valueOf(f.get("createTime").getAsLong() / 1000));
                rows.add(row);
            }
        }
        JsonObject o = ok();
        o.add("resqList", OaServer.page(rows, r, rows.size()));
        return o;
    }

    private static Object comment(Req r) throws Exception {
        String me = str(r.me(), "memberId");
        String taskId = str(task(r.need("taskId")), "taskId");
        JsonObject c = new JsonObject();
        c.addProperty("commentId", nextId("comments", "commentId"));
        c.addProperty("taskId", taskId);
        c.addProperty("memberId", me);
        c.addProperty("content", r.need("content"));
        c.addProperty("commentDate", System.currentTimeMillis() / 1000);
        table("comments").add(c);
        return ok();
    }

    private static Object hearts(Req r) throws Exception {
        r.me();
        for (JsonObject c : table("comments")) {
            if (str(c, "commentId").equals(r.need("commentId"))) {
                c.addProperty("heartNum", Integer.parseInt(r.need("heartNum")));
                return ok();
            }
        }
        throw new Fail(1002, "评论不存在");
    }

    // ---- approvals of new tasks and scores

    private static Object checks(Req r) throws Exception {
        String me = str(r.me(), "memberId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : table("checks")) {
            if (str(c, "memberId").equals(me)) {
                rows.add(row(task(str(c, "taskId"))));
            }
        }
        rows.sort((a, b) -> Integer.parseInt(str(b, "taskId")) - Integer.parseInt(str(a, "taskId")));
        JsonObject o = ok();
        o.add("checkList", OaServer.page(rows, r, rows.size()));
        return o;
    }

    private static Object check(Req r) throws Exception {
        String me = str(r.me(), "memberId");
        String taskId = str(task(r.need("taskId")), "taskId");
        String status = r.need("status");
        if ("4".equals(status)) {
            r.need("reason");
        }
        for (JsonObject c : checksOf(taskId)) {
            if (c.get("status").getAsInt() == 1 && str(c, "memberId").equals(me)) {
                c.addProperty("status", Integer.parseInt(status));
                c.addProperty("reason", r.p("reason"));
                c.addProperty("checkTime", String.valueOf(System.currentTimeMillis() / 1000));
                return ok();
            }
        }
        throw new Fail(1003, "该任务无需您审批");
    }

    private static Object scored(Req r) throws Exception {
        String me = str(r.me(), "memberId");
        List<String> ids = new ArrayList<>();
        for (JsonObject s : table("stars")) {
            if (str(s, "starMemberId").equals(me) && !ids.contains(str(s, "taskId"))) {
                ids.add(str(s, "taskId"));
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (String id : ids) {
            JsonObject row = row(task(id));
            row.addProperty("taskCreateTime", Integer.parseInt(str(row, "taskCreateTime")));
            row.addProperty("taskLevel", Integer.parseInt(str(row, "taskLevel")));
            rows.add(row);
        }
        JsonObject o = ok();
        o.add("starList", OaServer.page(rows, r, rows.size()));
        return o;
    }

    private static Object executes(Req r) throws Exception {
        r.me();
        JsonArray out = new JsonArray();
        for (String id : executors(task(r.need("taskId")))) {
            JsonObject row = new JsonObject();
            row.addProperty("memberId", Integer.parseInt(id));
            row.addProperty("memberName", name(id));
            out.add(row);
        }
        JsonObject o = ok();
        o.add("executeList", out);
        return o;
    }

    /** The star types an executor is scored on, 1 innovate .. 5 income, at most 5 stars each. */
    private static Object memberStars(Req r) throws Exception {
        String me = str(r.me(), "memberId");
        String taskId = str(task(r.need("taskId")), "taskId");
        String member = r.need("executeMemberId");
        JsonArray out = new JsonArray();
        for (int type = 1; type <= 5; type++) {
            JsonObject row = new JsonObject();
            row.addProperty("starType", String.valueOf(type));
            row.addProperty("starLevel", "5");
            row.addProperty("taskId", taskId);
            row.addProperty("starMemberType", "1");
            String given = "0";
            for (JsonObject s : table("stars")) {
                if (str(s, "taskId").equals(taskId) && str(s, "memberId").equals(member) && str(s, "starMemberId").equals(me)
                        && str(s, "starType").equals(String.valueOf(type))) {
                    given = str(s, "starLevel");
                }
            }
            row.addProperty("starMemberLevel", given);
            out.add(row);
        }
        JsonObject o = ok();
        o.add("executeStarResqList", out);
        return o;
    }

    private static Object score(Req r) throws Exception {
        String me = str(r.me(), "memberId");
        String taskId = str(task(r.need("taskId")), "taskId");
        String member = r.need("memberId");
        JsonArray types = array(r, "starTypes");
        JsonArray stars = array(r, "stars");
        for (int i = 0; i < types.size() && i < stars.size(); i++) {
            String type = types.get(i).getAsString();
            table("stars").removeIf(s -> str(s, "taskId").equals(taskId) && str(s, "memberId").equals(member)
                    && str(s, "starMemberId").equals(me) && str(s, "starType").equals(type));
            JsonObject s = new JsonObject();
            s.addProperty("taskId", taskId);
            s.addProperty("memberId", member);
            s.addProperty("starMemberId", me);
            s.addProperty("starType", type);
            s.addProperty("starLevel", stars.get(i).getAsString());
            table("stars").add(s);
        }
        return ok();
    }

    private static JsonArray array(Req r, String key) throws Fail {
        JsonElement e = r.body.get(key);
        if (e != null && e.isJsonArray()) {
            return e.getAsJsonArray();
        }
        return new JsonParser().parse(r.need(key)).getAsJsonArray();
    }

    // ---- trees, searches, summary

    private static JsonObject catalogRow(JsonObject t) {
        JsonObject o = new JsonObject();
        o.addProperty("taskId", str(t, "taskId"));
        o.addProperty("taskTitle", str(t, "taskTitle"));
        o.addProperty("taskLevel", t.has("taskLevel") ? t.get("taskLevel").getAsInt() : 1);
        o.addProperty("taskGradeLevel", grade(t));
        o.addProperty("taskCreateMember", name(str(t, "createMemberId")));
        o.addProperty("ancestorId", root(t));
        o.addProperty("isAnyChildTask", children(str(t, "taskId")).isEmpty() ? 0 : 1);
        o.addProperty("childNum", children(str(t, "taskId")).size());
        o.addProperty("checkStatus", approval(t));
        return o;
    }

    /** type 1: the task's own catalog; type 2: one level further down. resqList = children, titleList = path. */
    private static Object levelInfos(Req r) throws Exception {
        r.me();
        JsonObject t = task(r.need("taskId"));
        JsonArray rows = new JsonArray();
        for (JsonObject c : children(str(t, "taskId"))) {
            rows.add(catalogRow(c));
        }
        JsonArray path = new JsonArray();
        List<JsonObject> chain = new ArrayList<>();
        for (JsonObject p = t; p != null; p = p.has("parentTaskId") && !str(p, "parentTaskId").isEmpty() ? task(str(p, "parentTaskId")) : null) {
            chain.add(0, p);
        }
        for (JsonObject p : chain) {
            path.add(catalogRow(p));
        }
        JsonObject o = ok();
        o.addProperty("currentLevel", grade(t));
        o.addProperty("levelReq", grade(t) + 1);
        o.add("titleList", path);
        o.add("resqList", rows);
        return o;
    }

    private static JsonObject treeNode(JsonObject t) {
        JsonObject o = row(t);
        o.addProperty("taskNodeNum", nodesOf(str(t, "taskId")).size());
        o.addProperty("taskChildNum", children(str(t, "taskId")).size());
        return o;
    }

    private static Object childInfo(Req r) throws Exception {
        r.me();
        JsonObject o = ok();
        JsonArray levels = new JsonArray();
        JsonArray rows = new JsonArray();
        int count = 0;
        if (r.has("taskId")) {
            JsonObject t = task(r.p("taskId"));
            List<JsonObject> below = descendants(str(t, "taskId"));
            count = children(str(t, "taskId")).size();
            int level = r.has("levelId") ? Integer.parseInt(r.p("levelId")) : grade(t) + 1;
            for (int g = grade(t) + 1; g < LEVELS.length; g++) {
                int grade = g;
                if (below.stream().anyMatch(c -> grade(c) == grade)) {
                    JsonObject l = new JsonObject();
                    l.addProperty("levelId", String.valueOf(g));
                    l.addProperty("levelText", LEVELS[g]);
                    levels.add(l);
                }
            }
            for (JsonObject c : below) {
                if (grade(c) == level) {
                    rows.add(treeNode(c));
                }
            }
        }
        o.add("levelList", levels);
        o.add("taskLevelChildList", rows);
        o.addProperty("taskChildNum", count);
        return o;
    }

    /** The tasks under this one that I execute or created, grouped by level. */
    private static Object belongMe(Req r) throws Exception {
        String me = str(r.me(), "memberId");
        JsonObject t = task(r.need("taskId"));
        JsonArray levels = new JsonArray();
        int total = 0;
        for (int g = grade(t) + 1; g < LEVELS.length; g++) {
            JsonArray rows = new JsonArray();
            for (JsonObject c : descendants(str(t, "taskId"))) {
                if (grade(c) == g && (executors(c).contains(me) || me.equals(str(c, "createMemberId")))) {
                    rows.add(row(c));
                }
            }
            if (rows.size() > 0) {
                JsonObject l = new JsonObject();
                l.addProperty("levelId", g);
                l.addProperty("levelTitle", LEVELS[g]);
                l.add("taskChildList", rows);
                levels.add(l);
                total += rows.size();
            }
        }
        JsonObject o = ok();
        o.addProperty("taskChildNum", total);
        o.add("taskLevelList", levels);
        return o;
    }

    private static Object subordinate(Req r) throws Exception {
        r.me();
        JsonArray rows = new JsonArray();
        for (JsonObject c : children(str(task(r.need("taskId")), "taskId"))) {
            JsonObject row = row(c);
            row.addProperty("scheduleView", Logs.percent(actual(str(c, "taskId"))[0], number(c, "targetAmount")));
            rows.add(row);
        }
        JsonObject o = ok();
        o.add("taskChildList", rows);
        return o;
    }

    /** searchType 1: tasks whose title or content holds the text, of one importance when taskLevel is given. */
    private static List<JsonObject> found(Req r) {
        String text = r.has("taskCheckInfo") ? r.p("taskCheckInfo").trim() : "";
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : table("tasks")) {
            if (approval(t) == 2 && (str(t, "taskTitle").contains(text) || str(t, "taskContent").contains(text))
                    && (!r.has("taskLevel") || r.p("taskLevel").equals(t.has("taskLevel") ? str(t, "taskLevel") : "1"))
                    && (!r.has("taskMainId") || r.p("taskMainId").equals(root(t)))) {
                found.add(t);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : newestFirst(found)) {
            rows.add(row(t));
        }
        return rows;
    }

    private static Object search(Req r) throws Exception {
        r.me();
        List<JsonObject> found = found(r);
        JsonArray rows = OaServer.page(found, r, found.size());
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            row.addProperty("endDate", String.valueOf(row.get("endDate").getAsLong()));
        }
        JsonObject o = ok();
        o.add("taskList", rows);
        return o;
    }

    private static Object nodeTaskSearch(Req r) throws Exception {
        r.me();
        JsonObject o = ok();
        List<JsonObject> found = found(r);
        o.add("taskList", OaServer.page(found, r, found.size()));
        JsonArray mains = new JsonArray();
        JsonArray levels = new JsonArray();
        for (JsonObject t : table("tasks")) {
            if (grade(t) == 1 && approval(t) == 2) {
                JsonObject m = new JsonObject();
                m.addProperty("taskId", str(t, "taskId"));
                m.addProperty("taskTitle", str(t, "taskTitle"));
                mains.add(m);
            }
        }
        for (int g = 1; g < LEVELS.length; g++) {
            JsonObject l = new JsonObject();
            l.addProperty("level", g);
            l.addProperty("levelText", LEVELS[g]);
            levels.add(l);
        }
        o.add("taskMainList", mains);
        o.add("taskLevelList", levels);
        return o;
    }

    private static double number(JsonObject t, String key) {
        return t.has(key) && !str(t, key).isEmpty() ? Double.parseDouble(str(t, key)) : 0;
    }

    private static String plain(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    /**
     * type 0: one person's tasks (memberId), type 1: the tasks of that member's department. Only department heads
     * (specialMembers type 4) and the person themselves may see them; others get isPermissions "0".
     */
    private static Object summary(Req r) throws Exception {
        JsonObject me = r.me();
        String member = r.has("memberId") ? r.p("memberId") : str(me, "memberId");
        JsonObject whose = members.get(Integer.parseInt(member));
        if (whose == null) {
            throw new Fail(1002, "成员不存在");
        }
        boolean department = "1".equals(r.p("type"));
        List<String> people = new ArrayList<>();
        for (JsonObject m : members.values()) {
            if (department ? str(whose, "departmentId") != null && str(whose, "departmentId").equals(str(m, "departmentId"))
                    : m == whose) {
                people.add(str(m, "memberId"));
            }
        }
        boolean allowed = member.equals(str(me, "memberId")) && !department;
        for (JsonElement e : OaServer.list("specialMembers")) {
            allowed |= "4".equals(str(e.getAsJsonObject(), "memberType")) && str(e.getAsJsonObject(), "memberId").equals(str(me, "memberId"));
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : table("tasks")) {
            if (approval(t) == 2 && executors(t).stream().anyMatch(people::contains)) {
                found.add(t);
            }
        }
        double target = 0, cost = 0, die = 0, reward = 0;
        long[] actual = new long[4];
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : newestFirst(found)) {
            long[] own = actual(str(t, "taskId"));
            for (int i = 0; i < actual.length; i++) {
                actual[i] += own[i];
            }
            target += number(t, "targetAmount");
            cost += number(t, "estimateCostAmount");
            die += number(t, "dieFraction");
            reward += number(t, "rewardPoint");
            JsonObject row = new JsonObject();
            row.addProperty("taskId", str(t, "taskId"));
            row.addProperty("taskTitle", str(t, "taskTitle"));
            row.addProperty("subtasksNum", String.valueOf(children(str(t, "taskId")).size()));
            row.addProperty("targetAmount", amount(t, "targetAmount"));
            row.addProperty("scheduleAmount", String.valueOf(own[0]));
            row.addProperty("scheduleWorkPercent", Logs.percent(own[2], number(t, "targetAmount")));
            row.addProperty("schedulePercent", Logs.percent(own[0], number(t, "targetAmount")));
            row.addProperty("scheduleOfficePercent", Logs.percent(own[4], number(t, "targetAmount")));
            row.addProperty("superiorTaskTtile", titleOf(str(t, "parentTaskId")));
            row.addProperty("parentId", str(t, "parentTaskId"));
            row.addProperty("createTime", t.get("createTime").getAsLong() / 1000);
            row.addProperty("ancestorId", root(t));
            row.addProperty("dieFraction", t.has("dieFraction") ? str(t, "dieFraction") : "0");
            row.addProperty("rewardPoint", t.has("rewardPoint") ? str(t, "rewardPoint") : "0");
            rows.add(row);
        }
        JsonObject o = ok();
        o.addProperty("isPermissions", allowed ? "1" : "0");
        o.addProperty("isShowDepartment", allowed ? "1" : "2");
        o.addProperty("taskSummaryTilte", department ? departmentName(str(whose, "departmentId")) : str(whose, "userTrueName"));
        o.addProperty("targetAmount", plain(target));
        o.addProperty("targetCostAmount", plain(cost));
        o.addProperty("scheduleAmount", String.valueOf(actual[0]));
        o.addProperty("scheduleCostAmount", String.valueOf(actual[1]));
        o.addProperty("scheduleWorkAmount", String.valueOf(actual[2]));
        o.addProperty("scheduleWorkCostAmount", String.valueOf(actual[3]));
        o.addProperty("scheduleWorkPercent", Logs.percent(actual[2], target));
        o.addProperty("schedulePercent", Logs.percent(actual[0], target));
        o.addProperty("dieFraction", plain(die));
        o.addProperty("rewardPoint", plain(reward));
        o.add("taskSummaryList", allowed ? OaServer.page(rows, r, rows.size()) : new JsonArray());
        return o;
    }

    private static String departmentName(String id) {
        for (JsonElement e : OaServer.list("departments")) {
            if (str(e.getAsJsonObject(), "departmentId").equals(id)) {
                return str(e.getAsJsonObject(), "departmentName");
            }
        }
        return "";
    }

    // ---- nodes

    private static List<JsonObject> nodesOf(String taskId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : table("nodes")) {
            if (str(n, "taskId").equals(taskId)) {
                out.add(n);
            }
        }
        return out;
    }

    private static JsonObject nodeType(int type) {
        for (JsonElement e : OaServer.list("taskNodeTypes")) {
            if (e.getAsJsonObject().get("nodeTaskType").getAsInt() == type) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static long num(JsonObject n, String key) {
        return n.has(key) && !str(n, key).isEmpty() ? Long.parseLong(str(n, key)) : 0;
    }

    private static Object nodeList(Req r) throws Exception {
        r.me();
        JsonArray out = new JsonArray();
        for (JsonObject n : nodesOf(r.need("taskId"))) {
            JsonObject type = nodeType(n.get("nodeType").getAsInt());
            JsonObject row = new JsonObject();
            row.addProperty("nodeId", n.get("nodeId").getAsInt());
            row.addProperty("nodeName", str(n, "nodeName"));
            row.addProperty("nodeType", n.get("nodeType").getAsInt());
            row.addProperty("nodeTypeText", type == null ? "" : str(type, "nodeTaskTypeText"));
            row.addProperty("nodeTaskType", num(n, "nodeTaskType"));
            row.addProperty("status", num(n, "status"));
            row.addProperty("estimateStartTime", str(n, "estimateStartTime"));
            row.addProperty("estimateEndTime", str(n, "estimateEndTime"));
            row.addProperty("description", str(n, "description"));
            row.addProperty("memberName", name(str(n, "responsibleMemberId")));
            row.addProperty("relationNodeCount", n.has("relationNodeId") && !str(n, "relationNodeId").isEmpty() ? 1 : 0);
            row.addProperty("relationNodeId", n.has("relationNodeId") ? str(n, "relationNodeId") : "");
            out.add(row);
        }
        JsonObject o = ok();
        o.add("taskNodeList", out);
        return o;
    }

    private static JsonObject findNode(String id) throws Fail {
        for (JsonObject n : table("nodes")) {
            if (str(n, "nodeId").equals(id)) {
                return n;
            }
        }
        throw new Fail(1002, "节点不存在");
    }

    /**
     * A node with its reference lists. No nodeId: an empty new node of the task. isAsync=1: the node of that id,
     * to copy into a new node of the task (taskId), read-only for the copier.
     */
    private static Object node(Req r) throws Exception {
        String me = str(r.me(), "memberId");
        JsonObject node = new JsonObject();
        boolean async = "1".equals(r.p("isAsync"));
        if (r.has("nodeId")) {
            JsonObject n = findNode(r.p("nodeId"));
            for (String key : new String[]{"nodeId", "taskId", "nodeName", "description", "relationNodeId", "relationTaskId",
                    "estimateCostAmount", "estimateIncomeAmount"}) {
                node.addProperty(key, n.has(key) ? str(n, key) : "");
            }
            JsonObject type = nodeType(n.get("nodeType").getAsInt());
            node.addProperty("nodeType", n.get("nodeType").getAsInt());
            node.addProperty("nodeTypeName", type == null ? "" : str(type, "nodeTaskTypeText"));
            node.addProperty("nodeTaskType", num(n, "nodeTaskType"));
            node.addProperty("nodeTaskTypeCode", type == null ? "" : str(type, "nodeTaskTypeCode"));
            int status = (int) num(n, "status");
            node.addProperty("status", status);
            node.addProperty("statusText", status < NODE_STATUS.length ? NODE_STATUS[status] : "");
            node.addProperty("responsibleMemberId", num(n, "responsibleMemberId"));
            node.addProperty("responsibleMemberName", name(str(n, "responsibleMemberId")));
            node.addProperty("relationTaskTitle", n.has("relationTaskId") && !str(n, "relationTaskId").isEmpty() ? titleOf(str(n, "relationTaskId")) : "");
            node.addProperty("relationNodeCount", n.has("relationNodeId") && !str(n, "relationNodeId").isEmpty() ? 1 : 0);
            node.addProperty("estimateStartTime", num(n, "estimateStartTime"));
            node.addProperty("estimateEndTime", num(n, "estimateEndTime"));
            node.addProperty("createMemberId", num(n, "createMemberId"));
            node.addProperty("createName", name(str(n, "createMemberId")));
            node.addProperty("createTime", num(n, "createTime"));
            node.addProperty("isEdit", !async && (me.equals(str(n, "createMemberId")) || me.equals(str(n, "responsibleMemberId"))) ? 1 : 0);
            if (async && r.has("taskId")) {
                node.addProperty("taskId", r.p("taskId"));
                node.addProperty("relationNodeId", str(n, "nodeId"));
            }
        } else {
            node.addProperty("taskId", r.p("taskId"));
            node.addProperty("isEdit", 1);
            node.addProperty("status", 1);
        }
        if (node.has("taskId") && !str(node, "taskId").isEmpty()) {
            JsonObject t = task(str(node, "taskId"));
            node.addProperty("taskEndTime", num(t, "endDate"));
        }
        JsonArray statuses = new JsonArray();
        for (int s = 1; s < NODE_STATUS.length; s++) {
            JsonObject st = new JsonObject();
            st.addProperty("status", s);
            st.addProperty("statusText", NODE_STATUS[s]);
            st.addProperty("isEdit", 1);
            statuses.add(st);
        }
        node.add("statusList", statuses);
        node.add("taskNodeTypeList", OaServer.list("taskNodeTypes"));
        JsonObject o = ok();
        o.add("taskNode", node);
        o.addProperty("isAsync", async);
        o.add("taskNodeList", new JsonArray());
        return o;
    }

    private static Object nodeNames(Req r) throws Exception {
        r.me();
        JsonArray out = new JsonArray();
        for (JsonElement e : OaServer.list("taskNodeNames")) {
            if (str(e.getAsJsonObject(), "typeCode").equals(r.p("typeCode"))) {
                JsonObject row = new JsonObject();
                row.addProperty("nodeTaskName", str(e.getAsJsonObject(), "nodeTaskName"));
                out.add(row);
            }
        }
        JsonObject o = ok();
        o.add("taskNodeNameList", out);
        return o;
    }

    private static Object saveNode(Req r) throws Exception {
        String me = str(r.me(), "memberId");
        JsonObject n;
        if (r.has("nodeId")) {
            n = findNode(r.p("nodeId"));
        } else {
            task(r.need("taskId"));
            n = new JsonObject();
            n.addProperty("nodeId", nextId("nodes", "nodeId"));
            n.addProperty("taskId", r.p("taskId"));
            n.addProperty("createMemberId", me);
            n.addProperty("createTime", System.currentTimeMillis() / 1000);
            table("nodes").add(n);
        }
        for (String key : new String[]{"description", "nodeType", "nodeName", "nodeTaskType", "relationTaskId", "relationNodeId",
                "estimateIncomeAmount", "estimateCostAmount", "estimateStartTime", "estimateEndTime", "status", "responsibleMemberId"}) {
            if (r.has(key)) {
                n.addProperty(key, r.p(key));
            }
        }
        if (!n.has("nodeType") || !n.has("nodeName")) {
            table("nodes").remove(n);
            throw new Fail(1001, "节点信息不完整");
        }
        return ok();
    }
}
