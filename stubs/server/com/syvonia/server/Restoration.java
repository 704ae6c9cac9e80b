/*
 * Replacement for the app's own server: stain repair and text removal. v9/image_restoration takes
 * the uploaded source and mask links (JSON form) or the files themselves (multipart form with a
 * secret_key part: the AES of {task_id + HttpReq fields} under the literal key and iv the app's
 * DataRepository uses; the reply of that form is plain JSON). The masked area (opaque, or white
 * where the mask has no alpha) is inpainted with OpenCV from Debian (python3-opencv, Telea), the
 * result is stored in the object store and its link returned. A new task spends one coin of a
 * non-VIP user, but image restoration's (handle_type 2): its coin is spent by
 * v8/image_restoration_save, when the picture is saved.
 */
package com.syvonia.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class Restoration {
    private static final String INPAINT = String.join("\n",
            "import sys, cv2, numpy as np",
            "src = cv2.imread(sys.argv[1], cv2.IMREAD_COLOR)",
            "m = cv2.imread(sys.argv[2], cv2.IMREAD_UNCHANGED)",
            "if m.ndim == 3 and m.shape[2] == 4: m = m[:, :, 3]",
            "elif m.ndim == 3: m = cv2.cvtColor(m, cv2.COLOR_BGR2GRAY)",
            "m = cv2.resize(m, (src.shape[1], src.shape[0]), interpolation=cv2.INTER_NEAREST)",
            "m = cv2.dilate((m > 127).astype(np.uint8) * 255, np.ones((5, 5), np.uint8))",
            "cv2.imwrite(sys.argv[3], cv2.inpaint(src, m, 5, cv2.INPAINT_TELEA))");
    private final StubServer server;
    private final ContentApi content;
    private final Aes secret = new Aes("AES_KEY_16_BYTES", "AES_IV__16_BYTES");

    Restoration(StubServer server) {
        this.server = server;
        this.content = new ContentApi(server);
    }

    void register() {
        server.api("v9/image_restoration", c -> {
            File work = content.work();
            return restore(c, content.fetch(c.str("source_file"), work), content.fetch(c.str("mask_file"), work));
        });
        server.raw("v9/image_restoration", this::multipart);
        server.api("v8/image_restoration_save", c -> server.store.tx(s -> {
            Store.User u = c.login(s);
            if (!u.vip() && u.free_num <= 0) throw new Failure("金币不足");
            if (!u.vip()) u.free_num--;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("free_num", u.free_num);
            return data;
        }));
    }

    private Object restore(StubServer.Call c, File source, File mask) throws Failure {
        String given = c.str("task_id");
        String task = server.store.tx(s -> {
            Store.User u = c.login(s);
            JsonObject known = s.tasks.get(given);
            if (known != null && known.get("user_id").getAsString().equals(u.id)) return given;
            boolean free = u.vip() || c.num("handle_type") == 2;
            if (!free && u.free_num <= 0) throw new Failure("金币不足");
            if (!free) u.free_num--;
            String id = UUID.randomUUID().toString().replace("-", "");
            JsonObject t = new JsonObject();
            t.addProperty("user_id", u.id);
            t.addProperty("kind", "restoration");
            t.addProperty("status", 2);
            t.addProperty("result", "");
            s.tasks.put(id, t);
            return id;
        });
        String key = "results/" + task + "/" + System.currentTimeMillis() + ".jpg";
        File out = content.object(key);
        out.getParentFile().mkdirs();
        ContentApi.run("/usr/bin/python3", "-c", INPAINT, source.getAbsolutePath(), mask.getAbsolutePath(), out.getAbsolutePath());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("task_id", task);
        data.put("file_link", server.baseUrl() + "uploads/" + key);
        return data;
    }

    /** The multipart form: parts source_file, mask_file and secret_key; plain JSON reply. */
    private void multipart(HttpExchange ex, String path) throws Exception {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, byte[]> parts = parts(StubServer.read(ex.getRequestBody()), type.substring(type.indexOf("boundary=") + 9));
        File work = content.work();
        File source = new File(work, UUID.randomUUID() + "-source");
        File mask = new File(work, UUID.randomUUID() + "-mask");
        Files.write(source.toPath(), parts.get("source_file"));
        Files.write(mask.toPath(), parts.get("mask_file"));
        JsonObject req = JsonParser.parseString(secret.decrypt(new String(parts.get("secret_key"), StandardCharsets.UTF_8))).getAsJsonObject();
        String text = server.gson.toJson(server.reply(server.new Call(req), c -> restore(c, source, mask)));
        StubServer.log(path + " (multipart) -> " + text);
        StubServer.send(ex, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** name -> content of each part of a multipart/form-data body. */
    private static Map<String, byte[]> parts(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        byte[] delimiter = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headerStart = start + delimiter.length + 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            int next = indexOf(body, delimiter, headerStart);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            int name = headers.indexOf("name=\"");
            if (name >= 0) {
                byte[] content = new byte[next - 2 - (headerEnd + 4)];
                System.arraycopy(body, headerEnd + 4, content, 0, content.length);
                parts.put(headers.substring(name + 6, headers.indexOf('"', name + 6)), content);
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
