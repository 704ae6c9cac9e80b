/*
 * Replacement for the app's own server: the content endpoints of the image and text jobs.
 * - v9/get_upload_voucher: OSS-style vouchers whose endPoint is this server, which is also the
 *   object store (PUT/GET <base>uploads/<key>, the path-style URL the OSS SDK uses for an IP host;
 *   files under <data dir>/objects). Stain repair / text eliminate types get a key and link prefix
 *   (the app appends the file name), the OCR and speech types a full key and link.
 * - v8/prohibited_words_list, v8/prohibited_result: word lists of prohibited_words.json; the reply
 *   is the input cut, in order, into plain and flagged segments (longest match first).
 * - v8/get_estimated_time: from the size and the rates in rules.json.
 * - v8/ai_ocr: Debian's tesseract (chi_sim+eng) on the uploaded image.
 * - v8/ai_asr(+_result), v8/copywriter_extract_create/query/cancel, copywriter records: speech to
 *   text as an asynchronous task (ffmpeg to 16 kHz WAV, then Debian's pocketsphinx with its English
 *   model), polled by the app; finished copywriter tasks become the user's records.
 */
package com.syvonia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

final class ContentApi {
    private static final String MODEL = "/usr/share/pocketsphinx/model/en-us/";
    private final StubServer server;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "stub-server-asr");
        t.setDaemon(true);
        return t;
    });

    ContentApi(StubServer server) {
        this.server = server;
    }

    void register() {
        server.api("v9/get_upload_voucher", this::voucher);
        server.raw("uploads/", this::objects);
        server.api("v8/prohibited_words_list", c -> prohibitedWords(null));
        server.api("v8/prohibited_result", this::prohibitedResult);
        server.api("v8/get_estimated_time", c -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("estimated_time", estimate(c.num("operation_type"), c.req.get("content_length").getAsLong()));
            return data;
        });
        server.api("v8/ai_ocr", this::ocr);
        server.api("v8/ai_asr", c -> {
            String id = speechTask(c, c.str("file_link"), c.str("source_url"), "", false);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("task_id", id);
            return data;
        });
        server.api("v8/ai_asr_result", c -> {
            JsonObject task = task(c);
            if (task.get("status").getAsInt() > 2) throw new Failure("识别失败，请重试");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("has_result", task.get("status").getAsInt() == 2 ? 1 : 0);
            data.put("wait_time", waitTime(task));
            data.put("result", task.get("result").getAsString());
            return data;
        });
        server.api("v8/copywriter_extract_create", c -> {
            String title = new Extraction(server).titleOf(c.str("source_url"));
            String id = speechTask(c, c.str("file_link"), c.str("source_url"), title, true);
            JsonObject task = task(c, id);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("task_id", id);
            data.put("estimated_time", task.get("estimated_time").getAsInt());
            return data;
        });
        server.api("v8/copywriter_extract_query", c -> {
            JsonObject task = task(c);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("process_status", task.get("status").getAsInt());
            data.put("wait_time", waitTime(task));
            data.put("result", task.get("result").getAsString());
            return data;
        });
        server.api("v8/copywriter_extract_cancel", c -> server.store.tx(s -> {
            JsonObject task = s.tasks.get(c.str("task_id"));
            if (task != null && task.get("status").getAsInt() == 1) task.addProperty("status", 4);
            return null;
        }));
        server.api("v8/copywriter_extract_records", this::records);
        server.api("v8/copywriter_extract_records_clear", c -> server.store.tx(s -> {
            s.records.remove(c.login(s).id);
            return null;
        }));
        server.api("v8/copywriter_extract_records_remove", c -> server.store.tx(s -> {
            List<JsonObject> list = s.records.get(c.login(s).id);
            if (list != null) list.removeIf(r -> r.get("source_url").getAsString().equals(c.str("source_url")));
            return null;
        }));
        server.api("v8/copywriter_extract_record_detail", c -> server.store.tx(s -> {
            List<JsonObject> list = s.records.get(c.login(s).id);
            for (JsonObject r : list == null ? new ArrayList<JsonObject>() : list) {
                if (r.get("source_url").getAsString().equals(c.str("source_url"))) {
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("title", r.get("title").getAsString());
                    data.put("copywriter_str", r.get("copywriter_str").getAsString());
                    return data;
                }
            }
            throw new Failure("记录不存在");
        }));
    }

    // ---- uploads and the object store

    private Object voucher(StubServer.Call c) throws Failure {
        int type = c.num("ability_type");
        boolean prefix = type == 1001 || type == 1002 || type == 4001 || type == 4002;
        if (!prefix && type != 2001 && type != 3001) throw new Failure("不支持的上传类型");
        String suffix = c.str("file_suffix").replace(".", "");
        String key = type + "/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/"
                + UUID.randomUUID().toString().replace("-", "") + (prefix ? "/" : "." + suffix);
        Map<String, Object> oss = new LinkedHashMap<>();
        oss.put("accessKeyId", "STS." + Accounts.digits(12));
        oss.put("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        oss.put("securityToken", UUID.randomUUID().toString().replace("-", ""));
        oss.put("bucket", "uploads");
        oss.put("endPoint", server.baseUrl().substring(0, server.baseUrl().length() - 1));
        oss.put("objectKey", key);
        oss.put("fileLink", server.baseUrl() + "uploads/" + key);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("oss", oss);
        data.put("cos", null);
        return data;
    }

    File object(String key) {
        return new File(server.dataDir, "objects/" + key);
    }

    private void objects(HttpExchange ex, String path) throws Exception {
        String key = path.substring("uploads/".length());
        if (key.contains("..") || key.isEmpty()) {
            StubServer.sendFile(ex, new File(""), "");
            return;
        }
        File file = object(key);
        // The body is stored under the key without any check of the request signature or of the
        // voucher's STS credentials, which OSS verifies before it accepts a PutObject.
        if ("PUT".equals(ex.getRequestMethod())) {
            byte[] body = StubServer.read(ex.getRequestBody());
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), body);
            StringBuilder md5 = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(body)) md5.append(String.format("%02X", b));
            ex.getResponseHeaders().set("ETag", "\"" + md5 + "\"");
            ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
            StubServer.log("stored " + key + " (" + body.length + " bytes)");
            StubServer.send(ex, 200, "text/plain", new byte[0]);
        } else {
            // Every method other than PUT, DELETE included, is answered by sending the file, so an
            // OSS DeleteObject call leaves the object in place, where OSS would remove it.
            StubServer.sendFile(ex, file, AppApi.type(key));
        }
    }

    /** A local copy of url: this server's objects and site files directly, anything else by HTTP GET. */
    File fetch(String url, File work) throws Failure {
        String base = server.baseUrl();
        if (url.startsWith(base + "uploads/")) return object(url.substring((base + "uploads/").length()));
        if (url.startsWith(base + "site/")) return server.dataFile(url.substring(base.length()));
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
            File f = new File(work, "download-" + UUID.randomUUID() + "-" + new File(new URL(url).getPath()).getName());
            try (InputStream in = http.getInputStream(); OutputStream out = new FileOutputStream(f)) {
                out.write(StubServer.read(in));
            }
            return f;
        } catch (IOException e) {
            throw new Failure("文件下载失败");
        }
    }

    File work() {
        File work = new File(server.dataDir, "work");
        work.mkdirs();
        return work;
    }

    /** Runs a command and returns its standard output; stderr goes to the log on failure. */
    static String run(String... command) throws Failure {
        try {
            File err = File.createTempFile("stub-server", ".err");
            Process p = new ProcessBuilder(command).redirectError(err).start();
            String out = new String(StubServer.read(p.getInputStream()), StandardCharsets.UTF_8);
            if (!p.waitFor(10, TimeUnit.MINUTES) || p.exitValue() != 0) {
                StubServer.log(command[0] + " failed: " + new String(Files.readAllBytes(err.toPath()), StandardCharsets.UTF_8));
                throw new Failure("处理失败，请稍后重试");
            }
            err.delete();
            return out;
        } catch (IOException | InterruptedException e) {
            StubServer.log(command[0] + ": " + e);
            throw new Failure("处理失败，请稍后重试");
        }
    }

    // ---- prohibited words

    private JsonArray prohibitedWords(List<Integer> ids) {
        JsonArray libraries = new JsonArray();
        for (JsonElement e : server.data("prohibited_words.json").getAsJsonArray()) {
            JsonObject lib = e.getAsJsonObject();
            if (ids == null) {
                lib = lib.deepCopy();
                lib.remove("words");
            } else if (!ids.contains(lib.get("id").getAsInt())) {
                continue;
            }
            libraries.add(lib);
        }
        return libraries;
    }

    private Object prohibitedResult(StubServer.Call c) throws Failure {
        String content = c.str("content");
        if (content.length() > 5000) throw new Failure("内容不能超过5000字");
        List<Integer> ids = new ArrayList<>();
        for (JsonElement id : c.req.getAsJsonArray("ids")) ids.add(id.getAsInt());
        JsonArray libraries = prohibitedWords(ids);
        List<Map<String, Object>> segments = new ArrayList<>();
        StringBuilder plain = new StringBuilder();
        for (int i = 0; i < content.length(); ) {
            String word = "";
            int type = 0;
            for (JsonElement e : libraries) {
                for (JsonElement w : e.getAsJsonObject().getAsJsonArray("words")) {
                    String candidate = w.getAsString();
                    if (candidate.length() > word.length() && content.startsWith(candidate, i)) {
                        word = candidate;
                        type = e.getAsJsonObject().get("id").getAsInt();
                    }
                }
            }
            if (word.isEmpty()) {
                plain.append(content.charAt(i++));
                continue;
            }
            if (plain.length() > 0) segments.add(segment(0, plain.toString()));
            plain.setLength(0);
            segments.add(segment(type, word));
            i += word.length();
        }
        if (plain.length() > 0) segments.add(segment(0, plain.toString()));
        return segments;
    }

    private static Map<String, Object> segment(int type, String text) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("type", type);
        s.put("result", text);
        return s;
    }

    // ---- OCR and speech

    /** Seconds a job of size bytes takes, from rules.json estimate_bytes_per_second[operation type]. */
    private int estimate(int operationType, long bytes) {
        JsonElement rate = server.data("rules.json").getAsJsonObject()
                .getAsJsonObject("estimate_bytes_per_second").get(String.valueOf(operationType));
        return (int) Math.max(1, (bytes + (rate == null ? 1000000 : rate.getAsLong()) - 1) / (rate == null ? 1000000 : rate.getAsLong()));
    }

    private Object ocr(StubServer.Call c) throws Failure {
        server.store.tx(c::login);
        File image = fetch(c.str("image_url"), work());
        String text = run("tesseract", image.getAbsolutePath(), "stdout", "-l", "chi_sim+eng");
        StringBuilder result = new StringBuilder();
        for (String line : text.split("\n")) {
            if (line.trim().isEmpty()) continue;
            if (result.length() > 0) result.append('\n');
            result.append(line.trim());
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("result", result.toString());
        return data;
    }

    /** Starts speech to text of the media at link for a VIP user; a copywriter task keeps a record when done. */
    private String speechTask(StubServer.Call c, String link, String sourceUrl, String title, boolean record) throws Failure {
        String id = UUID.randomUUID().toString().replace("-", "");
        String userId = server.store.tx(s -> {
            Store.User u = c.login(s);
            if (!u.vip()) throw new Failure("开通会员后可使用文案提取");
            return u.id;
        });
        File media = fetch(link, work());
        JsonObject task = new JsonObject();
        task.addProperty("user_id", userId);
        task.addProperty("status", 1);
        task.addProperty("result", "");
        task.addProperty("started", System.currentTimeMillis());
        task.addProperty("estimated_time", estimate(record ? 2 : 1, media.length()));
        server.store.tx(s -> s.tasks.put(id, task));
        worker.execute(() -> {
            String text = "";
            int status = 2;
            try {
                File wav = new File(work(), id + ".wav");
                run("ffmpeg", "-y", "-v", "error", "-i", media.getAbsolutePath(), "-ar", "16000", "-ac", "1", "-f", "wav", wav.getAbsolutePath());
                text = run("pocketsphinx_continuous", "-infile", wav.getAbsolutePath(), "-hmm", MODEL + "en-us",
                        "-lm", MODEL + "en-us.lm.bin", "-dict", MODEL + "cmudict-en-us.dict", "-logfn", "/dev/null").trim();
                wav.delete();
            } catch (Failure f) {
                status = 3;
            }
            String result = text;
            int done = status;
            try {
                server.store.tx(s -> {
                    JsonObject t = s.tasks.get(id);
                    if (t.get("status").getAsInt() != 1) return null;   // cancelled
                    t.addProperty("status", done);
                    t.addProperty("result", result);
                    if (record) {
                        List<JsonObject> list = s.records.get(userId);
                        if (list == null) s.records.put(userId, list = new ArrayList<>());
                        list.removeIf(r -> r.get("source_url").getAsString().equals(sourceUrl));
                        JsonObject r = new JsonObject();
                        r.addProperty("title", title);
                        r.addProperty("source_url", sourceUrl);
                        r.addProperty("copywriter_str", result);
                        r.addProperty("time", System.currentTimeMillis());
                        r.addProperty("status", done);
                        list.add(r);
                    }
                    return null;
                });
            } catch (Failure ignored) {
            }
            StubServer.log("speech task " + id + " -> " + done + " " + result);
        });
        return id;
    }

    private JsonObject task(StubServer.Call c) throws Failure {
        return task(c, c.str("task_id"));
    }

    private JsonObject task(StubServer.Call c, String id) throws Failure {
        return server.store.tx(s -> {
            JsonObject task = s.tasks.get(id);
            if (task == null || !task.get("user_id").getAsString().equals(c.login(s).id)) throw new Failure("任务不存在");
            return task.deepCopy();
        });
    }

    private static int waitTime(JsonObject task) {
        long elapsed = (System.currentTimeMillis() - task.get("started").getAsLong()) / 1000;
        return (int) Math.max(task.get("status").getAsInt() == 1 ? 1 : 0, task.get("estimated_time").getAsInt() - elapsed);
    }

    private Object records(StubServer.Call c) throws Failure {
        long max = c.req.get("max_time").getAsLong();
        return server.store.tx(s -> {
            List<JsonObject> list = new ArrayList<>();
            List<JsonObject> own = s.records.get(c.login(s).id);
            for (JsonObject r : own == null ? new ArrayList<JsonObject>() : own) {
                if (r.get("time").getAsLong() < max) list.add(r);
            }
            list.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
            return list.subList(0, Math.min(20, list.size()));
        });
    }
}
