// Stand-in for the app's backend (not available): chat: groups, members, records, chat files.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

/**
 * Groups (table groups: groupId, groupName, ownerId, totalSilence, groupUsers[userId, userName,
 * jobName, chatLock, role]) and their changes, each told to the members over the chat socket as
 * the notices the client parses; the members list; record management; chat file upload.
 */
final class Chat {
    private Chat() {
    }

    static void routes() {
        OaServer.route(OaServer.API, "GET", "getAllMembers", r -> {
            r.me();
            JsonArray list = new JsonArray();
            for (JsonObject m : OaServer.members.values()) {
                if (m.has("password")) {
                    JsonObject item = new JsonObject();
                    item.addProperty("userId", m.get("memberId").getAsString());
                    item.addProperty("memberName", OaServer.str(m, "userTrueName"));
                    item.addProperty("jobName", OaServer.str(m, "job"));
                    list.add(item);
                }
            }
            JsonObject o = OaServer.ok();
            o.add("memberList", list);
            return o;
        });
        OaServer.route(OaServer.API, "GET", "group/searchGroup", r -> {
            r.me();
            JsonObject group = need(r);
            JsonObject o = OaServer.ok();
            o.add("groupInfo", group);
            return o;
        });
        OaServer.route(OaServer.API, "GET", "group/allGroupInfo", r -> {
            r.me();
            JsonArray list = new JsonArray();
            for (JsonObject g : OaServer.table("groups")) {
                list.add(g);
            }
            JsonObject o = OaServer.ok();
            o.add("groupInfoList", list);
            return o;
        });
        OaServer.route(OaServer.API, "POST", "group/saveGroupInfo", r -> {
            String me = r.me().get("memberId").getAsString();
            String name = r.need("groupName");
            JsonObject o = OaServer.ok();
            if (r.has("groupId")) {//改群名
                JsonObject group = need(r);
                group.addProperty("groupName", name);
                group.addProperty("name", name);
                JsonObject data = notice(group);
                data.addProperty("groupName", name);
                data.addProperty("editUserId", me);
                data.addProperty("editUserName", name(me));
                toMembers(group, null, ChatSocket.frame(117, data));
                o.addProperty("groupId", OaServer.str(group, "groupId"));
                return o;
            }
            String groupId = String.valueOf(OaServer.nextId("groups", "id"));
            JsonObject group = new JsonObject();
            group.addProperty("id", groupId);
            group.addProperty("groupId", groupId);
            group.addProperty("groupName", name);
            group.addProperty("name", name);
            group.addProperty("ownerId", me);
            group.addProperty("totalSilence", 0);
            group.addProperty("createTime", System.currentTimeMillis());
            group.add("groupUsers", new JsonArray());
            join(group, me, 1);
            for (String id : ids(r.need("joinUserIds"))) {
                join(group, id, 0);
            }
            OaServer.table("groups").add(group);
            toMembers(group, me, ChatSocket.frame(115, notice(group)));
            o.addProperty("groupId", groupId);
            return o;
        });
        OaServer.route(OaServer.API, "POST", "group/addGroupUsers", r -> {
            String me = r.me().get("memberId").getAsString();
            JsonObject group = need(r);
            JsonArray joined = new JsonArray();
            for (String id : ids(r.need("groupUserIds"))) {
                if (member(group, id) == null && OaServer.members.containsKey(Integer.valueOf(id))) {
                    joined.add(join(group, id, 0));
                }
            }
            JsonObject data = notice(group);
            data.addProperty("inviteId", me);
            data.addProperty("inviteName", name(me));
            data.add("joinUserList", joined);
            for (JsonElement u : group.getAsJsonArray("groupUsers")) {
                String id = OaServer.str(u.getAsJsonObject(), "userId");
                boolean isNew = joined.contains(u);
                ChatSocket.push(id, ChatSocket.frame(isNew ? 115 : 116, isNew ? notice(group) : data));
            }
            return OaServer.ok();
        });
        OaServer.route(OaServer.API, "POST", "group/outGroup", r -> {
            r.me();
            JsonObject group = need(r);
            boolean removed = "2".equals(r.p("type"));
            JsonArray out = new JsonArray();
            for (String id : ids(r.need("outUserIds"))) {
                JsonObject u = member(group, id);
                if (u != null) {
                    group.getAsJsonArray("groupUsers").remove(u);
                    out.add(u);
                }
            }
            JsonObject data = notice(group);
            data.add("outUserList", out);
            toMembers(group, null, ChatSocket.frame(removed ? 122 : 118, data));
            if (removed) {//被移出的人也收到，关闭群聊
                for (JsonElement u : out) {
                    ChatSocket.push(OaServer.str(u.getAsJsonObject(), "userId"), ChatSocket.frame(122, data));
                }
            }
            return OaServer.ok();
        });
        OaServer.route(OaServer.API, "POST", "group/removeGroup", r -> {
            String me = r.me().get("memberId").getAsString();
            JsonObject group = need(r);
            if (!me.equals(OaServer.str(group, "ownerId"))) {
                throw new OaServer.Fail(1001, "只有群主可以解散群聊");
            }
            OaServer.table("groups").remove(group);
            toMembers(group, me, ChatSocket.frame(119, notice(group)));
            return OaServer.ok();
        });
        OaServer.route(OaServer.API, "POST", "group/controlChat", r -> {
            r.me();
            JsonObject group = need(r);
            int type = Integer.parseInt(r.need("type"));
            JsonObject data = notice(group);
            data.addProperty("type", type);
            if (r.has("userIds")) {
                for (String id : ids(r.p("userIds"))) {
                    JsonObject u = member(group, id);
                    if (u != null) {
                        u.addProperty("chatLock", type);
                    }
                }
                data.addProperty("userIds", r.p("userIds"));
            } else {
                group.addProperty("totalSilence", type);
                data.addProperty("userIds", "");
            }
            toMembers(group, null, ChatSocket.frame(126, data));
            return OaServer.ok();
        });
        OaServer.route(OaServer.API, "POST", "message/adminRemovePerson", r -> {
            r.me();
            for (String id : ids(r.need("userIds"))) {
                if ("1".equals(r.p("flag"))) {//服务器记录也删除
                    OaServer.table("chatRecords").removeIf(m -> OaServer.str(m, "groupId") == null
                            && (id.equals(OaServer.str(m, "fromId")) || id.equals(OaServer.str(m, "toId"))));
                }
                ChatSocket.push(id, ChatSocket.frame(107, new JsonObject()));
            }
            return OaServer.ok();
        });
        OaServer.route(OaServer.API, "POST", "message/adminRemoveGroup", r -> {
            r.me();
            for (String id : ids(r.need("groupIds"))) {
                JsonObject group = group(id);
                if (group == null) {
                    continue;
                }
                if ("1".equals(r.p("flag"))) {
                    OaServer.table("chatRecords").removeIf(m -> id.equals(OaServer.str(m, "groupId")));
                }
                toMembers(group, null, ChatSocket.frame(123, notice(group)));
            }
            return OaServer.ok();
        });
        OaServer.route(OaServer.FILES, "POST", "file/upload", r -> {
            JsonArray list = new JsonArray();
            for (Part part : parts(r)) {
                int id = OaServer.nextId("files", "fileId");
                JsonObject file = new JsonObject();
                file.addProperty("fileId", id);
                file.addProperty("fileName", part.name);
                file.addProperty("filePath", "http://oa.example:" + OaServer.FILES + "/file/download?fileId=" + id + "&fileName=" + part.name);
                file.addProperty("size", String.valueOf(part.bytes.length));
                file.addProperty("bytes", Base64.getEncoder().encodeToString(part.bytes));
                OaServer.table("files").add(file);
                JsonObject shown = file.deepCopy();
                shown.remove("bytes");
                list.add(shown);
            }
            JsonObject o = OaServer.ok();
            o.add("fileList", list);
            return o;
        });
        // The uploaded file itself, for the image viewer and the file screen.
        OaServer.route(OaServer.FILES, "GET", "file/download", r -> {
            for (JsonObject file : OaServer.table("files")) {
                if (r.has("fileId") ? file.has("fileId") && file.get("fileId").getAsString().equals(r.p("fileId"))
                        : OaServer.str(file, "fileName").equals(r.need("name"))) {
                    return new OaServer.Page("application/octet-stream", file.has("bytes")
                            ? Base64.getDecoder().decode(OaServer.str(file, "bytes")) : OaServer.str(file, "content").getBytes(StandardCharsets.UTF_8));
                }
            }
            throw new OaServer.Fail(1001, "文件不存在");
        });
    }

    static JsonObject group(String groupId) {
        for (JsonObject g : OaServer.table("groups")) {
            if (OaServer.str(g, "groupId").equals(groupId)) {
                return g;
            }
        }
        return null;
    }

    private static JsonObject need(OaServer.Req r) throws OaServer.Fail {
        JsonObject group = group(r.need("groupId"));
        if (group == null) {
            throw new OaServer.Fail(1001, "群聊不存在");
        }
        return group;
    }

    static JsonObject member(JsonObject group, String userId) {
        for (JsonElement u : group.getAsJsonArray("groupUsers")) {
            if (userId.equals(OaServer.str(u.getAsJsonObject(), "userId"))) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    static String name(String userId) {
        JsonObject m = OaServer.members.get(Integer.valueOf(userId));
        return m == null ? null : OaServer.str(m, "userTrueName");
    }

    private static JsonObject join(JsonObject group, String userId, int role) {
        JsonObject m = OaServer.members.get(Integer.valueOf(userId));
        JsonObject u = new JsonObject();
        u.addProperty("userId", userId);
        u.addProperty("userName", OaServer.str(m, "userTrueName"));
        u.addProperty("jobName", OaServer.str(m, "job"));
        u.addProperty("chatLock", 0);
        u.addProperty("role", role);
        group.getAsJsonArray("groupUsers").add(u);
        return u;
    }

    private static JsonObject notice(JsonObject group) {
        JsonObject data = new JsonObject();
        data.addProperty("groupId", OaServer.str(group, "groupId"));
        data.addProperty("dateTime", System.currentTimeMillis());
        return data;
    }

    /** Sends a frame to every member of the group but one (none when except is null). */
    static void toMembers(JsonObject group, String except, JsonObject frame) {
        for (JsonElement u : group.getAsJsonArray("groupUsers")) {
            String id = OaServer.str(u.getAsJsonObject(), "userId");
            if (!id.equals(except)) {
                ChatSocket.push(id, frame);
            }
        }
    }

    private static List<String> ids(String list) {
        List<String> ids = new ArrayList<>(Arrays.asList(list.split(",")));
        for (Iterator<String> it = ids.iterator(); it.hasNext(); ) {
            if (it.next().trim().isEmpty()) {
                it.remove();
            }
        }
        return ids;
    }

    private static class Part {
        String name;
        byte[] bytes;
    }

    /** The file parts of a multipart body: their file names and sizes. */
    private static List<Part> parts(OaServer.Req r) {
        List<Part> parts = new ArrayList<>();
        String type = r.headers.getFirst("Content-Type");
        if (type == null || !type.contains("boundary=") || r.raw == null) {
            return parts;
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        // ISO-8859-1 keeps one char per byte, so lengths are byte counts.
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        for (String section : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = section.indexOf("\r\n\r\n");
            int name = section.indexOf("filename=\"");
            if (head < 0 || name < 0 || name > head) {
                continue;
            }
            Part p = new Part();
            String file = section.substring(name + 10, section.indexOf('"', name + 10));
            p.name = new String(file.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            p.bytes = section.substring(head + 4, section.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            parts.add(p);
        }
        return parts;
    }
}
