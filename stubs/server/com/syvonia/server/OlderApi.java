/*
 * Replacement for the app's own server: the paths of the older MVP screens (http/HttpManager with
 * the http/Url paths). Where the job is the same as on a live path the request goes to that path's
 * handler and its answer is reshaped into the bean the older screen reads: third-party login,
 * SMS codes for register / reset, log off, goods, task centre, link extraction, upload vouchers and
 * stain repair. New here: the platform list (extract_platforms.json), free uses for a share
 * (rules.json free_perm_coins, once a day per type), repair results as the user's history records
 * (history_record, history_record_remove) and the feedback on a result (result_feedback).
 */
package com.syvonia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class OlderApi {
    /** history_record answers at most this many records a page (the screen reads fewer as the end) */
    private static final int PAGE = 32;
    private final StubServer server;
    private final Extraction extraction;

    OlderApi(StubServer server) {
        this.server = server;
        this.extraction = new Extraction(server);
    }

    void register() {
        server.api("v8/login_platform", server.api("v8/login_wechat"));
        server.api("v8/log_off_user", server.api("v8/logoff"));
        server.api("v8/get_captcha_sms_register", c -> live(c, "v8/get_captcha_sms", "type", 1));
        server.api("v8/get_captcha_sms_change_password", c -> live(c, "v8/get_captcha_sms", "type", 2));
        server.api("v8/task_center", server.api("v9/task_center"));
        server.api("v8/create_task_log", server.api("v9/create_task_log"));
        StubServer.Api login = server.api("v8/login");
        server.api("v8/login", c -> {
            // the older screens' LoginBean reads need_caption_img
            JsonObject data = tree(login.handle(c));
            data.add("need_caption_img", data.get("need_captcha_img"));
            return data;
        });
        server.flat("v8/init");
        server.api("v8/goods_list", c -> goods());
        server.api("v8/extract_platform", c -> server.data("extract_platforms.json"));
        server.api("v8/extract_video", this::extractVideo);
        server.api("v8/free_get_perm", this::freeGetPerm);
        server.api("v8/get_upload_voucher", this::uploadVoucher);
        server.api("v8/ai_stain_repair_request", c -> repair(c, 1));
        server.api("v8/ai_process_request", c -> repair(c, 2));
        server.api("v8/ai_process_result", this::processResult);
        server.api("result_feedback", this::resultFeedback);
        server.api("history_record", this::historyRecord);
        server.api("history_record_remove", c -> server.store.tx(s -> {
            history(s, c).removeIf(r -> r.get("task_id").getAsString().equals(c.str("task_id")));
            return null;
        }));
    }

    private JsonObject tree(Object data) {
        return data == null ? new JsonObject() : server.gson.toJsonTree(data).getAsJsonObject();
    }

    /** The live path's answer to the request with one field set. */
    private JsonObject live(StubServer.Call c, String path, String field, int value) throws Failure {
        c.req.addProperty(field, value);
        return tree(server.api(path).handle(c));
    }

    /** goods.json in the GoodsBean shape: goods_list (name, price in fen, tips, discount), pay_platform, perm_list. */
    private JsonObject goods() {
        JsonObject live = server.data("goods.json").getAsJsonObject();
        JsonArray list = new JsonArray();
        for (JsonElement e : live.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject discount = new JsonObject();
            discount.addProperty("desc", "¥" + new BigDecimal(g.get("original_price").getAsInt()).movePointLeft(2)
                    .stripTrailingZeros().toPlainString());
            discount.addProperty("strike", true);
            JsonObject item = new JsonObject();
            item.addProperty("id", g.get("id").getAsInt());
            item.addProperty("name", g.get("title").getAsString());
            item.addProperty("price", g.get("price").getAsInt());
            item.addProperty("tips", g.get("discount_desc").getAsString());
            item.add("discount", discount);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("goods_list", list);
        data.add("pay_platform", live.get("pay_platform"));
        data.add("perm_list", live.get("perm_list"));
        return data;
    }

    /** v9/extract_video for a page with a video: need_captcha_img and result_url. */
    private Object extractVideo(StubServer.Call c) throws Failure {
        server.store.tx(c::login);
        if (extraction.resolve(c.str("source_url")).video.isEmpty()) throw new Failure("未找到视频");
        JsonObject live = tree(server.api("v9/extract_video").handle(c));
        JsonObject data = new JsonObject();
        data.add("need_captcha_img", live.get("need_captcha_img"));
        data.add("result_url", live.getAsJsonObject("video").get("result_url"));
        return data;
    }

    /** The coins rules.json free_perm_coins gives for a type (1 = a share), once a day. */
    private Object freeGetPerm(StubServer.Call c) throws Failure {
        JsonElement coins = server.data("rules.json").getAsJsonObject().getAsJsonObject("free_perm_coins").get(c.str("type"));
        if (coins == null) throw new Failure("不支持的领取方式");
        return server.store.tx(s -> {
            Store.User u = c.login(s);
            String today = LocalDate.now().toString();
            if (today.equals(u.free_perm_days.get(c.str("type")))) throw new Failure("今日已领取");
            u.free_perm_days.put(c.str("type"), today);
            u.free_num += coins.getAsInt();
            JsonObject data = new JsonObject();
            data.addProperty("free_num", u.free_num);
            return data;
        });
    }

    /** v9/get_upload_voucher for the original (image_type 1) or mask (2) with a full object key. */
    private Object uploadVoucher(StubServer.Call c) throws Failure {
        JsonObject oss = live(c, "v9/get_upload_voucher", "ability_type", c.num("image_type") == 2 ? 1002 : 1001)
                .getAsJsonObject("oss");
        JsonObject data = new JsonObject();
        data.add("bucket", oss.get("bucket"));
        data.addProperty("object_key", oss.get("objectKey").getAsString() + "file." + c.str("file_suffix").replace(".", ""));
        data.add("accessKeyId", oss.get("accessKeyId"));
        data.add("accessKeySecret", oss.get("accessKeySecret"));
        data.add("securityToken", oss.get("securityToken"));
        data.add("ossAddress", oss.get("endPoint"));
        return data;
    }

    /** The older upload builds its link host-style (<bucket>.<host>); this server keeps it at <base>uploads/. */
    private String local(String link) {
        String hosted = server.baseUrl().replace("://", "://uploads.");
        return link.startsWith(hosted) ? server.baseUrl() + "uploads/" + link.substring(hosted.length()) : link;
    }

    /** v9/image_restoration of file_link and mask_link; the result is kept with the task and in the history. */
    private Object repair(StubServer.Call c, int type) throws Failure {
        String original = local(c.str("file_link"));
        c.req.addProperty("source_file", original);
        c.req.addProperty("mask_file", local(c.str("mask_link")));
        c.req.remove("task_id");
        JsonObject done = tree(server.api("v9/image_restoration").handle(c));
        String task = done.get("task_id").getAsString();
        return server.store.tx(s -> {
            s.tasks.get(task).add("result", done.get("file_link"));
            long now = System.currentTimeMillis();
            JsonObject record = new JsonObject();
            record.addProperty("task_id", task);
            record.addProperty("original", original);
            record.add("result", done.get("file_link"));
            record.addProperty("content", "");
            record.addProperty("scope", 0);
            record.addProperty("time", now);
            record.addProperty("time_str", new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date(now)));
            record.addProperty("type", type);
            history(s, c).add(record);
            JsonObject data = new JsonObject();
            data.addProperty("task_id", task);
            return data;
        });
    }

    private Object processResult(StubServer.Call c) throws Failure {
        return server.store.tx(s -> {
            Store.User u = c.login(s);
            JsonObject task = s.tasks.get(c.str("task_id"));
            if (task == null || !task.get("user_id").getAsString().equals(u.id)) throw new Failure("任务不存在");
            String link = task.get("result").getAsString();
            JsonObject data = new JsonObject();
            data.addProperty("has_result", link.isEmpty() ? 0 : 1);
            data.addProperty("file_link", link);
            return data;
        });
    }

    private static List<JsonObject> history(Store.State s, StubServer.Call c) throws Failure {
        return s.history.computeIfAbsent(c.login(s).id, id -> new ArrayList<>());
    }

    /** Newest first, older than max_time (ms), one page. */
    private Object historyRecord(StubServer.Call c) throws Failure {
        long max = c.req.get("max_time").getAsLong();
        return server.store.tx(s -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : history(s, c)) if (r.get("time").getAsLong() < max) list.add(r);
            list.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
            return list.subList(0, Math.min(PAGE, list.size()));
        });
    }

    /** The user's score (scope) and words on a result, kept with its history record. */
    private Object resultFeedback(StubServer.Call c) throws Failure {
        return server.store.tx(s -> {
            for (JsonObject r : history(s, c)) {
                if (r.get("task_id").getAsString().equals(c.str("task_id"))) {
                    r.addProperty("scope", c.num("score"));
                    r.addProperty("content", c.str("content"));
                    return null;
                }
            }
            throw new Failure("记录不存在");
        });
    }
}
