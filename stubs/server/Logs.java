// Stand-in for the app's backend (not available): work logs and progress.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.OaServer.API;
import static server.OaServer.FILES;
import static server.OaServer.Fail;
import static server.OaServer.Req;
import static server.OaServer.members;
import static server.OaServer.nextId;
import static server.OaServer.ok;
import static server.OaServer.route;
import static server.OaServer.str;
import static server.OaServer.table;

/**
 * Logs (table "logs": logId, taskId, memberId, content, createTime in seconds, workTime, locationArea,
 * isImportant 1/2, scheduleType = a SCHEDULETYPE dictionary id, expectedValue/expectedCost in fen, description,
 * files) and the progress rows built from them and from task nodes. Amounts are typed in 万 and kept in fen.
 * A SCHEDULETYPE entry's own "scheduleType" says which progress list (1 finance, 2 work, 3 admin) a log of that
 * type joins.
 */
final class Logs {
    private static final BigDecimal FEN_PER_WAN = new BigDecimal(1000000);
    private static final String[] COLORS = {"#4A7BF7", "#F7A906", "#18B681", "#F46F23", "#9B59B6"};

    private Logs() {
    }

    static void routes() {
        route(API, "POST", "logs", Logs::write);
        route(API, "PATCH", "logEdit", Logs::edit);
        route(API, "GET", "logs", Logs::history);
        route(API, "GET", "logInfo", Logs::detail);
        route(API, "GET", "logsInfoSearch", Logs::summary);
        route(API, "GET", "scheduleSearch", r -> progress(r, null));
        route(API, "GET", "workReport/getWorkReportProgressDetail", Logs::reportProgress);
        route(FILES, "POST", "file/delete", Logs::deleteFile);
    }

    // ---- logs

    private static Object write(Req r) throws Exception {
        JsonObject me = r.me();
        JsonObject task = task(r.need("taskId"));
        JsonObject log = new JsonObject();
        log.addProperty("logId", nextId("logs", "logId"));
        log.addProperty("taskId", str(task, "taskId"));
        log.addProperty("memberId", me.get("memberId").getAsInt());
        log.addProperty("content", r.need("content"));
        log.addProperty("createTime", r.has("createTime") ? Long.parseLong(r.p("createTime")) : System.currentTimeMillis() / 1000);
        log.addProperty("workTime", r.need("workTime"));
        log.addProperty("locationArea", r.has("locationArea") ? r.p("locationArea") : "");
        log.addProperty("isImportant", "1".equals(r.p("isImportant")) ? "1" : "2");
        if ("1".equals(r.p("isImportant"))) {
            if (scheduleType(r.need("scheduleType")) == null) {
                throw new Fail(1001, "进度类型不存在");
            }
            log.addProperty("scheduleType", r.p("scheduleType"));
            log.addProperty("expectedValue", fen(r.p("expectedValue")));
            log.addProperty("expectedCost", fen(r.p("expectedCost")));
            log.addProperty("description", r.need("description"));
        }
        JsonArray files = new JsonArray();
        if (r.has("fileList")) {
            for (JsonElement e : new JsonParser().parse(r.p("fileList")).getAsJsonArray()) {
                JsonObject f = e.getAsJsonObject();
                JsonObject file = new JsonObject();
                file.addProperty("fileName", str(f, "fileName"));
                file.addProperty("filePath", str(f, "filePath"));
                file.addProperty("fileSize", Double.parseDouble(str(f, "fileSize")));
                files.add(file);
            }
        }
        log.add("files", files);
        table("logs").add(log);
        return ok();
    }

    private static Object edit(Req r) throws Exception {
        JsonObject me = r.me();
        JsonObject log = log(r.need("logId"));
        if (log.get("memberId").getAsInt() != me.get("memberId").getAsInt()) {
            throw new Fail(1001, "只能编辑自己的日志");
        }
        log.addProperty("content", r.need("content"));
        return ok();
    }

    /** A task's logs, newest first. */
    private static Object history(Req r) throws Exception {
        r.me();
        JsonObject task = task(r.need("taskId"));
        JsonArray out = new JsonArray();
        for (JsonObject log : newestFirst(table("logs"))) {
            if (str(log, "taskId").equals(str(task, "taskId"))) {
                JsonObject row = new JsonObject();
                row.addProperty("taskTitle", str(task, "taskTitle"));
                row.addProperty("content", str(log, "content"));
                row.addProperty("createTime", str(log, "createTime"));
                row.addProperty("workTime", str(log, "workTime"));
                row.addProperty("locationArea", str(log, "locationArea"));
                row.addProperty("memberName", str(author(log), "userTrueName"));
                out.add(row);
            }
        }
        JsonObject o = ok();
        o.add("logList", out);
        return o;
    }

    /** One log; only its author may edit it (isEdit 1). */
    private static Object detail(Req r) throws Exception {
        JsonObject me = r.me();
        JsonObject log = log(r.need("logId"));
        JsonObject task = task(str(log, "taskId"));
        JsonObject info = new JsonObject();
        for (String key : new String[]{"logId", "taskId", "content", "createTime", "workTime", "locationArea",
                "isImportant", "scheduleType", "expectedValue", "expectedCost", "description"}) {
            if (log.has(key)) {
                info.addProperty(key, str(log, key));
            }
        }
        info.addProperty("taskType", str(task, "taskType"));
        info.addProperty("taskTitle", str(task, "taskTitle"));
        info.addProperty("memberName", str(author(log), "userTrueName"));
        info.addProperty("isEdit", log.get("memberId").getAsInt() == me.get("memberId").getAsInt() ? "1" : "2");
        info.add("taskLogFileList", log.getAsJsonArray("files"));
        JsonObject o = ok();
        o.add("taskLogInfoResp", info);
        o.add("dictionaryList", dictionary("SCHEDULETYPE", null));
        return o;
    }

    /**
     * Log summary: type 1 my logs, type 2 my department's, or one member's with memberCheckId, in the days from
     * startDate to endDate; one row per day and member, newest day first, paged by rows.
     */
    private static Object summary(Req r) throws Exception {
        JsonObject me = r.me();
        LocalDate from = day(r.need("startDate")), to = day(r.need("endDate"));
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        int count = 0;
        for (JsonObject log : newestFirst(table("logs"))) {
            JsonObject author = author(log);
            boolean mine = log.get("memberId").getAsInt() == me.get("memberId").getAsInt();
            boolean wanted = "1".equals(r.p("type")) ? mine
                    : r.has("memberCheckId") ? str(author, "memberId").equals(r.p("memberCheckId"))
                    : me.has("departmentId") && author.has("departmentId")
                    && author.get("departmentId").getAsInt() == me.get("departmentId").getAsInt();
            LocalDate day = day(str(log, "createTime"));
            if (!wanted || day.isBefore(from) || day.isAfter(to)) {
                continue;
            }
            count++;
            JsonObject row = rows.get(day + " " + str(author, "memberId"));
            if (row == null) {
                row = new JsonObject();
                row.addProperty("dateTime", day.toString());
                row.addProperty("logNum", 0);
                row.addProperty("memberName", str(author, "userTrueName"));
                row.addProperty("jobName", str(author, "job"));
                row.add("resqList", new JsonArray());
                rows.put(day + " " + str(author, "memberId"), row);
            }
            row.addProperty("logNum", row.get("logNum").getAsInt() + 1);
            JsonObject item = new JsonObject();
            item.addProperty("logId", str(log, "logId"));
            item.addProperty("taskId", str(log, "taskId"));
            item.addProperty("taskTitle", str(task(str(log, "taskId")), "taskTitle"));
            item.addProperty("content", str(log, "content"));
            item.addProperty("createTime", str(log, "createTime"));
            item.addProperty("memberId", str(author, "memberId"));
            item.addProperty("memberName", str(author, "userTrueName"));
            item.addProperty("jobName", str(author, "job"));
            item.addProperty("locationArea", str(log, "locationArea"));
            item.addProperty("infoTime", str(log, "createTime"));
            row.getAsJsonArray("resqList").add(item);
        }
        JsonObject o = ok();
        o.addProperty("logNum", count);
        o.add("logList", OaServer.page(new ArrayList<>(rows.values()), r, 10));
        return o;
    }

    // ---- progress

    /** A work report's progress: the progress of its department's members in the report's period. */
    private static Object reportProgress(Req r) throws Exception {
        r.me();
        for (JsonObject report : table("reports")) {
            if (str(report, "reportId").equals(r.need("reportId"))) {
                return progress(r, report);
            }
        }
        throw new Fail(1001, "汇报不存在");
    }

    /**
     * Progress rows of one list (scheduleType 1 finance, 2 work, 3 admin) in a date range, of one task or all:
     * logs with today's progress of a type in that list, and (work) the nodes created then; the totals, the
     * share of each task, and the filter options (departmentId) with the rows filtered by them.
     */
    private static Object progress(Req r, JsonObject report) throws Exception {
        JsonObject me = r.me();
        String list = r.need("scheduleType");
        LocalDate from = day(report != null ? str(report, "startTime") : r.need("startDate"));
        LocalDate to = day(report != null ? str(report, "endTime") : r.need("endDate"));
        String department = report != null ? str(report, "departId")
                : r.has("departmentId") && !"0".equals(r.p("departmentId")) ? r.p("departmentId") : null;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject log : newestFirst(table("logs"))) {
            JsonObject type = "1".equals(str(log, "isImportant")) ? scheduleType(str(log, "scheduleType")) : null;
            if (type != null && list.equals(str(type, "scheduleType"))) {
                JsonObject row = row(log, str(log, "createTime"), author(log), r, from, to, department);
                if (row != null) {
                    row.addProperty("taskLogId", str(log, "logId"));
                    row.addProperty("isViewLogOrNode", 1);
                    row.addProperty("scheduleContent", str(log, "description"));
                    row.addProperty("expectedValue", str(log, "expectedValue"));
                    row.addProperty("scheduleCost", str(log, "expectedCost"));
                    row.addProperty("scheduleType", Long.parseLong(str(log, "expectedValue")) > 0 ? 1 : 2);
                    rows.add(row);
                }
            }
        }
        if ("2".equals(list)) {
            for (JsonObject node : table("nodes")) {
                JsonObject row = node.has("createTime") ? row(node, str(node, "createTime"),
                        members.get(node.get("createMemberId").getAsInt()), r, from, to, department) : null;
                if (row != null) {
                    row.addProperty("nodeId", node.get("nodeId").getAsInt());
                    row.addProperty("isViewLogOrNode", 2);
                    row.addProperty("scheduleContent", str(node, "nodeName"));
                    row.addProperty("expectedValue", node.has("estimateIncomeAmount") ? str(node, "estimateIncomeAmount") : "0");
                    row.addProperty("scheduleCost", node.has("estimateCostAmount") ? str(node, "estimateCostAmount") : "0");
                    rows.add(row);
                }
            }
        }
        long value = 0, cost = 0;
        Map<String, JsonObject> shares = new LinkedHashMap<>();
        for (JsonObject row : rows) {
            value += Long.parseLong(str(row, "expectedValue"));
            cost += Long.parseLong(str(row, "scheduleCost"));
            JsonObject share = shares.get(str(row, "taskId"));
            if (share == null) {
                share = new JsonObject();
                share.addProperty("taskId", str(row, "taskId"));
                share.addProperty("taskTitle", str(row, "scheduleTitle"));
                share.addProperty("taskColor", COLORS[shares.size() % COLORS.length]);
                share.addProperty("expectedValue", 0);
                share.addProperty("scheduleCost", 0);
                shares.put(str(row, "taskId"), share);
            }
            share.addProperty("expectedValue", share.get("expectedValue").getAsLong() + Long.parseLong(str(row, "expectedValue")));
            share.addProperty("scheduleCost", share.get("scheduleCost").getAsLong() + Long.parseLong(str(row, "scheduleCost")));
        }
        JsonObject o = ok();
        String percent = "0";
        if (r.has("taskId") && task(r.p("taskId")).has("targetAmount")) {
            percent = percent(value, Long.parseLong(str(task(r.p("taskId")), "targetAmount")));
        }
        o.addProperty("currentSchedulePercent", percent);
        o.addProperty("currentMoneyTotal", String.valueOf(value));
        o.addProperty("currentMoneyCostTotal", String.valueOf(cost));
        o.addProperty("currentMoneyFlowTotal", String.valueOf(value - cost));
        JsonArray values = new JsonArray();
        shares.values().forEach(values::add);
        o.add("resultValueList", values);
        o.add("resqList", OaServer.page(rows, r, 10));
        JsonArray options = new JsonArray();
        JsonObject departments = new JsonObject();
        departments.addProperty("optionName", "部门");
        departments.addProperty("optionParamName", "departmentId");
        JsonArray choices = new JsonArray();
        choices.add(option(0, "全部"));
        for (JsonElement e : OaServer.list("departments")) {
            choices.add(option(e.getAsJsonObject().get("departmentId").getAsLong(), str(e.getAsJsonObject(), "departmentName")));
        }
        departments.add("optionList", choices);
        options.add(departments);
        o.add("optionResqList", options);
        return o;
    }

    /** A progress row for a log or node, or null when it is outside the task, range or department asked for. */
    private static JsonObject row(JsonObject source, String time, JsonObject author, Req r, LocalDate from,
                                  LocalDate to, String department) throws Fail {
        LocalDate day = day(time);
        if (day.isBefore(from) || day.isAfter(to) || r.has("taskId") && !r.p("taskId").equals(str(source, "taskId"))
                || department != null && !department.equals(str(author, "departmentId"))) {
            return null;
        }
        JsonObject task = task(str(source, "taskId"));
        JsonObject row = new JsonObject();
        row.addProperty("taskId", str(task, "taskId"));
        row.addProperty("taskType", str(task, "taskType"));
        row.addProperty("scheduleTitle", str(task, "taskTitle"));
        row.addProperty("createName", str(author, "userTrueName"));
        row.addProperty("createTime", time);
        row.addProperty("taskPath", path(task));
        row.addProperty("isNew", day.equals(LocalDate.now()) ? 2 : 1);
        return row;
    }

    /** The titles from the top task down to this one, comma separated. */
    private static String path(JsonObject task) throws Fail {
        String path = str(task, "taskTitle");
        while (task.has("parentTaskId") && !str(task, "parentTaskId").isEmpty()) {
            task = task(str(task, "parentTaskId"));
            path = str(task, "taskTitle") + "," + path;
        }
        return path;
    }

    private static JsonObject option(long id, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("idValue", id);
        o.addProperty("text", text);
        return o;
    }

    // ---- reference: dictionary entries and member search

    /** Entries of a type; a code keeps those made for it (parentCode) and those for every code. */
    private static JsonArray dictionary(String type, String code) {
        JsonArray out = new JsonArray();
        for (JsonElement e : OaServer.list("dictionarys")) {
            JsonObject d = e.getAsJsonObject();
            if (str(d, "dictType").equals(type) && (code == null || code.isEmpty() || !d.has("parentCode")
                    || str(d, "parentCode").equals(code))) {
                out.add(d);
            }
        }
        return out;
    }

    // ---- files (port 8147)

    /** Keeps each file part (table "files": fileId, fileName, filePath, size) and answers their paths. */
    private static Object deleteFile(Req r) throws Fail {
        String path = r.need("filePath");
        if (!table("files").removeIf(f -> path.equals(str(f, "filePath")))) {
            throw new Fail(1001, "文件不存在");
        }
        return ok();
    }

    // ---- helpers

    static JsonObject task(String id) throws Fail {
        for (JsonObject t : table("tasks")) {
            if (str(t, "taskId").equals(id)) {
                return t;
            }
        }
        throw new Fail(1001, "任务不存在");
    }

    private static JsonObject log(String id) throws Fail {
        for (JsonObject log : table("logs")) {
            if (str(log, "logId").equals(id)) {
                return log;
            }
        }
        throw new Fail(1001, "日志不存在");
    }

    private static JsonObject author(JsonObject log) {
        return members.get(log.get("memberId").getAsInt());
    }

    static JsonObject scheduleType(String id) {
        for (JsonElement e : dictionary("SCHEDULETYPE", null)) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        return out;
    }

    /** A part of an income target in percent, to one decimal and at most 100. */
    static String percent(long part, double target) {
        return target <= 0 ? "0" : BigDecimal.valueOf(Math.min(part * 100.0 / target, 100))
                .setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** An amount typed in 万 as fen; empty is 0. */
    private static String fen(String wan) {
        return wan == null || wan.trim().isEmpty() ? "0"
                : new BigDecimal(wan.trim()).multiply(FEN_PER_WAN).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    /** The local day of a time in seconds. */
    private static LocalDate day(String seconds) {
        return Instant.ofEpochSecond(Long.parseLong(seconds.trim())).atZone(ZoneId.systemDefault()).toLocalDate();
    }

}
