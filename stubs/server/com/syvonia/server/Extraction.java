/*
 * Replacement for the app's own server: link extraction (v9/extract_link, v9/extract_video,
 * v9/extract_audio, v9/extract_result_hook). The server hosts pages and media from <data dir>/site
 * at <base>site/...; given share text with a link to such a page it reads the page and returns its
 * media: the <video> source, the <audio> source, or the <img> set, and the <title>. Other links get
 * an error reply. extract_video / extract_audio spend one coin of a non-VIP user; past
 * rules.json extracts_per_hour_without_captcha in an hour they ask for the image captcha of
 * common/captcha?key=<the caller's token> (captcha_img).
 */
package com.syvonia.server;

import com.google.gson.JsonObject;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Extraction {
    private static final Pattern URL = Pattern.compile("https?://[\\w\\-.:/?#\\[\\]@!$&'()*+,;=%~]+");
    private static final int FLAGS = Pattern.CASE_INSENSITIVE | Pattern.DOTALL;
    private final StubServer server;

    Extraction(StubServer server) {
        this.server = server;
    }

    void register() {
        server.api("v9/extract_link", c -> {
            server.store.tx(c::login);
            Page page = resolve(c.str("source_url"));
            if (page.video.isEmpty()) throw new Failure("未找到视频");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("result_url", page.video);
            data.put("title", page.title);
            data.put("is_relegate", 0);
            return data;
        });
        server.api("v9/extract_video", this::extractVideo);
        server.api("v9/extract_audio", this::extractAudio);
        server.api("v9/extract_result_hook", c -> {
            StubServer.log("extract hook " + c.req);
            return null;
        });
        server.raw("site/", (ex, path) -> StubServer.sendFile(ex,
                path.contains("..") ? new File("") : server.dataFile(path), AppApi.type(path)));
    }

    static final class Page {
        String title = "", video = "", audio = "";
        List<String> images = new ArrayList<>();
    }

    /** The page of this server's site/ that the first link in text points to. */
    Page resolve(String text) throws Failure {
        Matcher m = URL.matcher(text);
        String base = server.baseUrl();
        String link = m.find() ? m.group() : "";
        File file = link.startsWith(base + "site/") ? server.dataFile(URI.create(link).getPath().substring(1)) : null;
        if (file == null || !file.isFile()) throw new Failure("无法解析该链接，请检查链接是否正确");
        try {
            String html = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            URI pageUri = URI.create(link);
            Page page = new Page();
            Matcher title = Pattern.compile("<title[^>]*>(.*?)</title>", FLAGS).matcher(html);
            if (title.find()) page.title = title.group(1).trim();
            page.video = media(html, "video", pageUri);
            page.audio = media(html, "audio", pageUri);
            Matcher img = Pattern.compile("<img\\b[^>]*?\\ssrc\\s*=\\s*[\"']([^\"']+)", FLAGS).matcher(html);
            while (img.find()) page.images.add(pageUri.resolve(img.group(1).trim()).toString());
            return page;
        } catch (Exception e) {
            throw new Failure("无法解析该链接，请检查链接是否正确");
        }
    }

    /** The src of the first <tag> element, or of the first <source> inside it. */
    private static String media(String html, String tag, URI page) {
        Matcher element = Pattern.compile("<" + tag + "\\b([^>]*)>(.*?)</" + tag + ">", FLAGS).matcher(html);
        if (!element.find()) return "";
        Matcher src = Pattern.compile("\\ssrc\\s*=\\s*[\"']([^\"']+)", FLAGS).matcher(element.group(1));
        if (!src.find()) src = Pattern.compile("<source\\b[^>]*?\\ssrc\\s*=\\s*[\"']([^\"']+)", FLAGS).matcher(element.group(2));
        return src.find(0) ? page.resolve(src.group(1).trim()).toString() : "";
    }

    String titleOf(String sourceUrl) {
        try {
            return resolve(sourceUrl).title;
        } catch (Failure f) {
            return "";
        }
    }

    /**
     * Checks login, coins and the captcha rule before an extraction; null when it may go on, else
     * the reply that asks for the image captcha.
     */
    private Map<String, Object> gate(StubServer.Call c) throws Failure {
        JsonObject rules = server.data("rules.json").getAsJsonObject();
        int free = rules.get("extracts_per_hour_without_captcha").getAsInt();
        return server.store.tx(s -> {
            Store.User u = c.login(s);
            if (!u.vip() && u.free_num <= 0) throw new Failure("金币不足");
            long now = System.currentTimeMillis();
            u.extracts.removeIf(t -> now - t > 3600000);
            if (u.extracts.size() >= free) {
                if (Accounts.checkCaptcha(s, c.token, c.str("captcha_img"), rules) != null) {
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("need_captcha_img", 1);
                    return data;
                }
            }
            return null;
        });
    }

    /** Records the extraction and spends a coin of a non-VIP user. */
    private void spend(StubServer.Call c) throws Failure {
        server.store.tx(s -> {
            Store.User u = c.login(s);
            u.extracts.add(System.currentTimeMillis());
            if (!u.vip()) u.free_num--;
            return null;
        });
    }

    private Object extractVideo(StubServer.Call c) throws Failure {
        Map<String, Object> captcha = gate(c);
        Page page = resolve(c.str("source_url"));
        if (page.video.isEmpty() && page.images.isEmpty()) throw new Failure("未找到视频或图片");
        Map<String, Object> data = captcha != null ? captcha : new LinkedHashMap<>();
        Map<String, Object> video = new LinkedHashMap<>();
        video.put("result_url", captcha != null ? "" : page.video);
        video.put("title", page.title);
        video.put("is_relegate", 0);
        data.put("need_captcha_img", captcha != null ? 1 : 0);
        data.put("type", page.video.isEmpty() ? 2 : 1);
        data.put("title", page.title);
        data.put("video", video);
        data.put("audio_url", captcha != null ? "" : page.audio);
        data.put("atlas", captcha != null || !page.video.isEmpty() ? new ArrayList<String>() : page.images);
        data.put("is_relegate", 0);
        if (captcha == null) spend(c);
        return data;
    }

    private Object extractAudio(StubServer.Call c) throws Failure {
        Map<String, Object> captcha = gate(c);
        if (captcha != null) throw new Failure("请求过于频繁，请稍后再试");
        Page page = resolve(c.str("source_url"));
        if (page.video.isEmpty() && page.audio.isEmpty()) throw new Failure("未找到音视频");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("title", page.title);
        data.put("video_url", page.video.isEmpty() ? page.audio : page.video);
        data.put("audio_url", page.audio);
        data.put("is_relegate", 0);
        spend(c);
        return data;
    }
}
