// Stand-in for the app's backend (not available): the file service on 8147 — upload, delete, download.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import static server.OaServer.FILES;
import static server.OaServer.Fail;
import static server.OaServer.Part;
import static server.OaServer.Raw;
import static server.OaServer.Req;
import static server.OaServer.ok;
import static server.OaServer.route;

final class FileStore {
    private static final String BASE = "http://files.example:" + FILES + "/file/";
    /** Stored bytes by the name after /file/ (e.g. "3.png"). */
    private static final Map<String, byte[]> files = new LinkedHashMap<>();
    private static int next;

    static void reset() {
        files.clear();
        next = 1;
    }

    static void routes() {
        route(FILES, "POST", "file/upload", FileStore::upload);
        route(FILES, "POST", "file/delete", FileStore::delete);
        route(FILES, "GET", "file/*", FileStore::download);
    }

    /** Every part with a file name is kept; fileList gives name, absolute URL and size in bytes. */
    private static Object upload(Req r) throws Exception {
        r.me();
        JsonArray list = new JsonArray();
        for (Part p : r.parts) {
            if (p.fileName == null) {
                continue;
            }
            int dot = p.fileName.lastIndexOf('.');
            String key = (next++) + (dot >= 0 ? p.fileName.substring(dot) : "");
            files.put(key, p.bytes);
            JsonObject f = new JsonObject();
            f.addProperty("fileName", p.fileName);
            f.addProperty("filePath", BASE + key);
            f.addProperty("size", String.valueOf(p.bytes.length));
            list.add(f);
        }
        if (list.size() == 0) {
            throw new Fail(1001, "缺少参数:file");
        }
        JsonObject o = ok();
        o.add("fileList", list);
        return o;
    }

    private static Object delete(Req r) throws Exception {
        r.me();
        String path = r.need("filePath");
        if (files.remove(path.substring(path.lastIndexOf('/') + 1)) == null) {
            throw new Fail(1009, "文件不存在");
        }
        return ok();
    }

    private static Object download(Req r) {
        byte[] bytes = files.get(r.path.substring("file/".length()));
        if (bytes == null) {
            return new Raw(404, "not found".getBytes(StandardCharsets.UTF_8), "text/plain");
        }
        String type = URLConnection.guessContentTypeFromName(r.path);
        return new Raw(200, bytes, type == null ? "application/octet-stream" : type);
    }
}
