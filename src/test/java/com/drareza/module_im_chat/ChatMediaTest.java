/*
 * Robolectric tests for sending media and for loading older history in a single chat, with a Peer
 * connected as user "2" recording frames. The answer helper takes the next activity start the chat
 * recorded and hands a result back through the Robolectric shadow, which stands in for the user
 * choosing in a picker. body turns a frame's content string into JSON so tests can read fields
 * such as remotePath.
 */
package com.drareza.module_im_chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;


import com.drareza.module_im_chat.ui.websocket.ChatActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import drareza.com.cn.login.AppFlow;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Images and files through the pickers and the upload, and older history by pulling down. */
@RunWith(RobolectricTestRunner.class)
public class ChatMediaTest {
    private Peer lina;

    @Before
    public void setUp() throws InterruptedException {
        AppFlow.signedOut();
        lina = Peer.connect("2");
    }

    @After
    public void tearDown() {
        lina.close();
    }

    /** The picker a chat started for a result, answered with this result. */
    static void answer(ChatActivity chat, int resultCode, Intent result) {
        // A one-element array lets the lambda store the polled intent, because locals captured by
        // a lambda must be effectively final.
        Intent[] request = new Intent[1];
        // Polls until any activity start is recorded and answers the first one taken, whatever
        // activity it targets.
        AppFlow.await(() -> (request[0] = AppFlow.nextStarted()) != null);
        shadowOf(chat).receiveResult(request[0], resultCode, result);
        AppFlow.idle(0);
    }

    static JsonObject body(JsonObject data) {
        // The frame's content field is itself a JSON string, and this parses it into the message
        // body.
        return new JsonParser().parse(data.get("content").getAsString()).getAsJsonObject();
    }

    @Test
    public void sendImageAndFile() throws Exception {
        File dir = Files.createTempDirectory("chat").toFile();
        File image = new File(dir, "photo.png");
        // The path is relative, so the test must run with the module directory as its working
        // directory.
        Files.copy(Paths.get("src/main/res/mipmap-xhdpi/biaoqing.png"), image.toPath());
        File doc = new File(dir, "周报.txt");
        Files.write(doc.toPath(), "本周完成".getBytes("UTF-8"));

        AppFlow.signIn("13800000001", "abc123");
        ChatActivity chat = SingleChatTest.chatWith("2", "李娜");
        AppFlow.click(chat, R.id.plus_iv);
        AppFlow.click(chat, R.id.fl_photo);
        // -1 is Activity.RESULT_OK, and the data URI points at the copied image.
        answer(chat, -1, new Intent().setData(Uri.fromFile(image)));
        // The image arrives as a 102 frame with msgType 1.
        JsonObject img = lina.await(102, d -> d.get("msgType").getAsInt() == 1);
        // The stand-in serves what was uploaded at the address the message carries.
        ByteArrayOutputStream served = new ByteArrayOutputStream();
        try (InputStream in = new URL(body(img).get("remotePath").getAsString()).openStream()) {
            // Reads one byte at a time until read returns -1. The bytes served must equal the
            // original file exactly.
            for (int b; (b = in.read()) >= 0; ) {
                served.write(b);
            }
        }
        assertArrayEquals(Files.readAllBytes(image.toPath()), served.toByteArray());

        AppFlow.click(chat, R.id.fl_file);
        Screens.dialogClick("本地文件");
        // Result code 10010 with a fileList extra holding the document's path takes the local-file
        // route.
        answer(chat, 10010, new Intent().putStringArrayListExtra("fileList", new ArrayList<>(Collections.singletonList(doc.getPath()))));
        JsonObject file = body(lina.await(102, d -> d.get("msgType").getAsInt() == 4));
        assertEquals("周报.txt", file.get("fileName").getAsString());
        // The remote path ends with the original non-ASCII file name, unchanged.
        assertTrue(file.get("remotePath").getAsString().endsWith("周报.txt"));
    }

    @Test
    public void olderHistoryByPullingDown() {
        AppFlow.signIn("13800000001", "abc123");
        // Thirty-five single-chat messages, ids lina-1 to lina-35, from user 2 to user 1. false
        // marks them as not being group messages.
        for (int i = 1; i <= 35; i++) {
            lina.say(false, "1", "lina-" + i, "第" + i + "条", "李娜");
        }
        // Waiting for the last id means all the messages are stored before the chat opens.
        AppFlow.await(() -> SingleChatTest.stored("lina-35") != null);
        ChatActivity chat = SingleChatTest.chatWith("2", "李娜");
        RecyclerView list = chat.findViewById(R.id.recycler);
        // Row count before the pull; the test expects the pull to add rows.
        int first = Screens.rows(list);
        ((SmartRefreshLayout) chat.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        AppFlow.await(() -> Screens.rows(list) > first);
        // message throws AssertionError unless the oldest message is now shown in a row.
        ChatBranchesTest.message(list, "第1条");
    }
}
