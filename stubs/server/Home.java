// Stand-in for the app's backend (not available): the main screens: version check, approval messages (message centre), pages.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static server.OaServer.API;
import static server.OaServer.FILES;
import static server.OaServer.Fail;
import static server.OaServer.Page;
import static server.OaServer.Req;
import static server.OaServer.WEB;
import static server.OaServer.ok;
import static server.OaServer.route;
import static server.OaServer.str;

/**
 * Versions come from the data file's "versions" (a release with "memberIds" reaches only those
 * members); the APK of a release is served on the file host. Approval messages are the table
 * "messages": {messageId, memberId, pushType, type, taskId, title, userName, createTime (s),
 * attrList, msgState "0" unread / "1" read}. Web pages are the data file's "pages" {path, title, body}.
 */
final class Home {
    private Home() {
    }

    static void routes() {
        route(API, "GET", "versions", Home::version);
        route(API, "GET", "approval/message/list", Home::messages);
        route(API, "GET", "approval/message/count", Home::messageCount);
        route(API, "POST", "approval/message/update", Home::messagesRead);
        route(API, "GET", "agreement/service.html", Home::page);
        route(API, "GET", "agreement/privacy.html", Home::page);
        route(WEB, "GET", "SHCoupon/index.html", Home::page);
        for (JsonElement e : OaServer.list("versions")) {
            String url = str(e.getAsJsonObject(), "downloadUrl");
            route(FILES, "GET", url.substring(url.indexOf('/', "http://".length()) + 1), Home::apk);
        }
    }

    /** The newest release of the app type that reaches the signed-in member (no "version" when none). */
    private static Object version(Req r) throws Fail {
        String appType = r.need("appType");
        Integer me = r.token() == null ? null : OaServer.tokens.get(r.token());
        JsonObject newest = null;
        for (JsonElement e : OaServer.list("versions")) {
            JsonObject v = e.getAsJsonObject();
            if (!appType.equals(str(v, "appType"))) {
                continue;
            }
            if (v.has("memberIds") && (me == null || !v.getAsJsonArray("memberIds").contains(new JsonPrimitive(me)))) {
                continue;
            }
            if (newest == null || v.get("versionNum").getAsInt() > newest.get("versionNum").getAsInt()) {
                newest = v;
            }
        }
        JsonObject o = ok();
        if (newest != null) {
            JsonObject version = new JsonObject();
            for (String key : new String[]{"versionNum", "version", "description", "downloadUrl", "forceUpdate"}) {
                version.add(key, newest.get(key));
            }
            o.add("version", version);
        }
        return o;
    }

    /** The installer of a release: a stand-in file naming the release. */
    private static Object apk(Req r) {
        for (JsonElement e : OaServer.list("versions")) {
            JsonObject v = e.getAsJsonObject();
            if (str(v, "downloadUrl").endsWith("/" + r.path)) {
                return new Page("application/vnd.android.package-archive",
                        ("OA " + str(v, "version") + " (" + v.get("versionNum") + ")\n").getBytes(StandardCharsets.UTF_8));
            }
        }
        return new Page("text/plain", new byte[0]);
    }

    private static List<JsonObject> mine(int memberId, String msgState) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : OaServer.table("messages")) {
            if (m.get("memberId").getAsInt() == memberId && (msgState == null || msgState.equals(str(m, "msgState")))) {
                rows.add(m);
            }
        }
        rows.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        return rows;
    }

    /** msgState 0 unread, 1 read; newest first, a page of perPage. */
    private static Object messages(Req r) throws Exception {
        List<JsonObject> rows = mine(r.me().get("memberId").getAsInt(), r.need("msgState"));
        int page = r.has("page") ? Integer.parseInt(r.p("page")) : 1;
        int perPage = r.has("perPage") ? Integer.parseInt(r.p("perPage")) : 10;
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * perPage; i >= 0 && i < rows.size() && i < page * perPage; i++) {
            JsonObject m = rows.get(i).deepCopy();
            m.addProperty("messageId", str(m, "messageId"));
            m.addProperty("taskId", str(m, "taskId"));
            if (!m.has("attrList")) {
                m.add("attrList", new JsonArray());
            }
            list.add(m);
        }
        JsonObject o = ok();
        o.add("messagePushList", list);
        o.addProperty("total", String.valueOf(rows.size()));
        return o;
    }

    private static Object messageCount(Req r) throws Exception {
        JsonObject o = ok();
        o.addProperty("total", String.valueOf(mine(r.me().get("memberId").getAsInt(), r.has("msgState") ? r.p("msgState") : "0").size()));
        return o;
    }

    /** One message (messageId) or, without it, all of the member's messages are marked read. */
    private static Object messagesRead(Req r) throws Exception {
        String messageId = r.p("messageId");
        for (JsonObject m : mine(r.me().get("memberId").getAsInt(), null)) {
            if (messageId == null || messageId.isEmpty() || messageId.equals(str(m, "messageId"))) {
                m.addProperty("msgState", "1");
            }
        }
        return ok();
    }

    private static Object page(Req r) {
        for (JsonElement e : OaServer.list("pages")) {
            JsonObject p = e.getAsJsonObject();
            if (r.path.equals(str(p, "path"))) {
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + str(p, "title") + "</title></head><body><h1>"
                        + str(p, "title") + "</h1><p>" + str(p, "body") + "</p></body></html>";
                return new Page("text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
            }
        }
        return new Page("text/html;charset=UTF-8", new byte[0]);
    }
}
