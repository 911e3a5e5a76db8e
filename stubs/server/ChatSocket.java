// Stand-in for the app's chat server (not available): the WebSocket on port 9438, on Java-WebSocket's server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * Takes each member's connect (businessType 1) and heartbeat (2), relays one member's message to
 * the other or to a group's members, acks the sender, passes read receipts and withdrawals, and
 * holds frames for a member who is offline until they connect. Messages are kept in the table
 * chatRecords, frames not delivered yet in chatQueue; state is read and written under the
 * server's lock, like the HTTP handlers.
 */
final class ChatSocket extends WebSocketServer {
    static final int PORT = 9438;
    /** The open connection of each member (userId as the client sends it). */
    private static final Map<String, WebSocket> online = new HashMap<>();

    private ChatSocket() {
        super(new InetSocketAddress("127.0.0.1", PORT));
        setReuseAddr(true);
    }

    static void listen() {
        new ChatSocket().start();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        synchronized (OaServer.class) {
            online.values().remove(conn);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        synchronized (OaServer.class) {
            JsonObject frame = new JsonParser().parse(message).getAsJsonObject();
            JsonObject data = frame.has("data") && frame.get("data").isJsonObject() ? frame.getAsJsonObject("data") : new JsonObject();
            int type = frame.get("businessType").getAsInt();
            String user = OaServer.str(frame, "userId");
            if (type == 1) {//连接: binds the member, then delivers what waited
                online.put(user, conn);
                List<JsonObject> queue = OaServer.table("chatQueue");
                for (JsonObject row : queue.toArray(new JsonObject[0])) {
                    if (user.equals(OaServer.str(row, "userId"))) {
                        conn.send(OaServer.str(row, "frame"));
                        queue.remove(row);
                    }
                }
                return;
            }
            // 103 names the original sender in userId: the reader is the connection's member.
            String me = memberOf(conn);
            if (me == null) {
                return;
            }
            switch (type) {
                case 101:
                    single(me, data);
                    break;
                case 111:
                    group(me, data);
                    break;
                case 103:
                    read(me, data, false);
                    break;
                case 113:
                    read(me, data, true);
                    break;
                case 105:
                case 120:
                    withdraw(me, data, type);
                    break;
                default://2 心跳
                    break;
            }
        }
    }

    private static String memberOf(WebSocket conn) {
        for (Map.Entry<String, WebSocket> e : online.entrySet()) {
            if (e.getValue() == conn) {
                return e.getKey();
            }
        }
        return null;
    }

    /** A message from one member to another: stored, acked, delivered as 102. */
    private static void single(String me, JsonObject data) {
        String to = OaServer.str(data, "toId");
        JsonObject record = record(me, data, to, null);
        ack(me, 101, record);
        JsonObject out = message(record);
        out.addProperty("toId", to);
        push(to, frame(102, out));
    }

    /** A message to a group: refused with 666666 when the sender is silenced, else delivered as 112 to the others. */
    private static void group(String me, JsonObject data) {
        JsonObject group = Chat.group(OaServer.str(data, "toId"));
        JsonObject member = group == null ? null : Chat.member(group, me);
        if (member == null) {
            return;
        }
        boolean owner = me.equals(OaServer.str(group, "ownerId"));
        if (!owner && (group.get("totalSilence").getAsInt() == 1 || member.get("chatLock").getAsInt() == 1)) {
            JsonObject refused = new JsonObject();
            refused.addProperty("businessType", 111);
            refused.addProperty("messageCode", "666666");
            refused.addProperty("messageContent", OaServer.str(data, "msgId"));
            push(me, refused);
            return;
        }
        String groupId = OaServer.str(group, "groupId");
        JsonObject record = record(me, data, null, groupId);
        ack(me, 111, record);
        JsonObject out = message(record);
        out.addProperty("groupId", groupId);
        out.addProperty("groupName", OaServer.str(group, "groupName"));
        Chat.toMembers(group, me, frame(112, out));
    }

    private static JsonObject record(String me, JsonObject data, String to, String groupId) {
        JsonObject record = new JsonObject();
        record.addProperty("msgId", OaServer.str(data, "msgId"));
        record.addProperty("fromId", me);
        record.addProperty("toId", to);
        record.addProperty("groupId", groupId);
        record.addProperty("msgType", data.has("msgType") ? data.get("msgType").getAsInt() : 0);
        record.addProperty("content", OaServer.str(data, "content"));
        record.addProperty("dateTime", System.currentTimeMillis());
        record.add("readers", new JsonArray());
        OaServer.table("chatRecords").add(record);
        return record;
    }

    private static JsonObject message(JsonObject record) {
        JsonObject out = new JsonObject();
        String from = OaServer.str(record, "fromId");
        out.addProperty("fromId", from);
        out.addProperty("fromName", Chat.name(from));
        out.addProperty("msgId", OaServer.str(record, "msgId"));
        out.add("msgType", record.get("msgType"));
        out.addProperty("content", OaServer.str(record, "content"));
        out.add("dateTime", record.get("dateTime"));
        return out;
    }

    private static void ack(String me, int type, JsonObject record) {
        JsonObject data = new JsonObject();
        data.addProperty("msgId", OaServer.str(record, "msgId"));
        JsonObject ack = frame(type, data);
        ack.addProperty("messageCode", "000000");
        push(me, ack);
    }

    /** A read receipt: 104 to the sender of a single message, 114 with the count of readers for a group one. */
    private static void read(String me, JsonObject data, boolean group) {
        JsonObject record = find(OaServer.str(data, "msgId"));
        if (record == null) {
            return;
        }
        JsonArray readers = record.getAsJsonArray("readers");
        if (!readers.contains(new JsonPrimitive(me))) {
            readers.add(me);
        }
        JsonObject out = new JsonObject();
        out.addProperty("msgId", OaServer.str(record, "msgId"));
        if (group) {
            out.addProperty("groupId", OaServer.str(record, "groupId"));
            out.addProperty("readNum", readers.size());
        }
        push(OaServer.str(record, "fromId"), frame(group ? 114 : 104, out));
    }

    /** A withdrawal by the sender: 105/120 back to them, 106/121 to the peer or the group's other members. */
    private static void withdraw(String me, JsonObject data, int type) {
        JsonObject record = find(OaServer.str(data, "msgId"));
        if (record == null || !me.equals(OaServer.str(record, "fromId"))) {
            return;
        }
        record.addProperty("withdrawn", true);
        JsonObject out = new JsonObject();
        out.addProperty("msgId", OaServer.str(record, "msgId"));
        push(me, frame(type, out));
        if (type == 105) {
            push(OaServer.str(record, "toId"), frame(106, out));
        } else {
            JsonObject group = Chat.group(OaServer.str(record, "groupId"));
            out.addProperty("groupId", OaServer.str(record, "groupId"));
            out.addProperty("fromName", Chat.name(me));
            if (group != null) {
                Chat.toMembers(group, me, frame(121, out));
            }
        }
    }

    private static JsonObject find(String msgId) {
        for (JsonObject row : OaServer.table("chatRecords")) {
            if (msgId != null && msgId.equals(OaServer.str(row, "msgId"))) {
                return row;
            }
        }
        return null;
    }

    static JsonObject frame(int type, JsonElement data) {
        JsonObject frame = new JsonObject();
        frame.addProperty("businessType", type);
        frame.add("data", data);
        return frame;
    }

    /** Sends a frame to a member now, or keeps it until they connect. */
    static void push(String userId, JsonObject frame) {
        String text = OaServer.GSON.toJson(frame);
        WebSocket conn = online.get(userId);
        if (conn != null && conn.isOpen()) {
            conn.send(text);
            return;
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("frame", text);
        OaServer.table("chatQueue").add(row);
    }
}
