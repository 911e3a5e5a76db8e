/*
 * Acts as a second member's device on the chat socket. connect opens a blocking connection and
 * sends a sign-on frame; from then on each incoming text frame is parsed and appended to received.
 * Tests read received only through await, which polls it while AppFlow lets the app's main looper
 * run. say and send build outgoing frames in the same businessType/userId/data envelope that await
 * reads back. post reaches the HTTP side for setup requests.
 */
package com.drareza.module_im_chat;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import drareza.com.cn.login.AppFlow;

/** Another member's device on the chat server stand-in: sends the frames the app would send, keeps what arrives. */
final class Peer extends WebSocketClient {
    final String userId;
    /**
     * Copy-on-write because onMessage runs on the socket library's reader thread while await
     * iterates on the test thread; each iteration sees a snapshot and cannot throw
     * ConcurrentModificationException.
     */
    final List<JsonObject> received = new CopyOnWriteArrayList<>();

    private Peer(String userId) {
        super(URI.create("ws://im.example:9438/ws/websocket"));
        this.userId = userId;
    }

    static Peer connect(String userId) throws InterruptedException {
        Peer peer = new Peer(userId);
        // connectBlocking returns false when the handshake fails; asserting it stops the test
        // before a frame is sent on a closed socket.
        assertTrue(peer.connectBlocking());
        // The sign-on frame is written by hand and has no data object, unlike the frames from
        // send(int, JsonObject).
        peer.send("{\"businessType\":1,\"userId\":\"" + userId + "\"}");
        return peer;
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
    }

    @Override
    public void onMessage(String message) {
        // A frame that is not a JSON object throws here and is not added.
        received.add(new JsonParser().parse(message).getAsJsonObject());
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
    }

    @Override
    public void onError(Exception ex) {
    }

    /** Waits (letting the app run) for a frame of this business type that matches, and returns its data. */
    JsonObject await(int type, Predicate<JsonObject> data) {
        JsonObject[] found = new JsonObject[1];
        AppFlow.await(() -> {
            for (JsonObject frame : received) {
                if (frame.get("businessType").getAsInt() == type && data.test(frame.getAsJsonObject("data"))) {
                    found[0] = frame.getAsJsonObject("data");
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Sends a text as the app builds it (MsgBody in data.content): 101 to a member, 111 to a group. */
    void say(boolean group, String toId, String msgId, String text, String myName) {
        JsonObject body = new JsonObject();
        body.addProperty("msgType", 0);
        body.addProperty("content", text);
        body.addProperty("fromName", myName);
        JsonObject data = new JsonObject();
        data.addProperty("toId", toId);
        data.addProperty("msgId", msgId);
        data.addProperty("msgType", 0);
        data.addProperty("content", body.toString());
        send(group ? 111 : 101, data);
    }

    /** Signs this member in over HTTP (as the app's sign-in does) and sends a JSON request with the token. */
    JsonObject post(String mobile, String path, JsonObject body) throws Exception {
        // Signum 1 reads the 16 digest bytes as a positive number, and %032X pads with zeros to 32
        // uppercase hex digits; without the padding, a digest starting with a zero byte would give
        // fewer digits.
        String hash = String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5")
                .digest((mobile + "123456abc123").getBytes(StandardCharsets.UTF_8))));
        // Each post signs in again and uses the new token for this one request only.
        String token = http("GET", "members?mobile=" + mobile + "&password=" + hash, null, null).get("token").getAsString();
        return http("POST", path, token, body);
    }

    /**
     * A null token sends no Authorization-token header and a null body sends no request body.
     * getInputStream throws for an error status, so a failed request surfaces as an exception.
     */
    private static JsonObject http(String method, String path, String token, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://oa.example:9003/" + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization-token", token);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    /**
     * Same envelope as the frames await matches: businessType, this peer's userId and the data
     * object.
     */
    void send(int type, JsonObject data) {
        JsonObject frame = new JsonObject();
        frame.addProperty("businessType", type);
        frame.addProperty("userId", userId);
        frame.add("data", data);
        send(frame.toString());
    }
}
