/*
 * Replacement for the app's own server: start data, coins, tasks, VIP goods and help endpoints
 * (init, get_free_num, save_video, check-in, task centre, goods_list, create_order, feedback,
 * online_help, hot_list_collect, font_list) and the plain GET resources (app pages as HTML,
 * files and fonts). Answers are computed from the store, the request and the operator's data
 * files (init.json, rules.json, goods.json, online_help.json, hot_list.json, fonts.json, pages/).
 * Orders are recorded and never paid; VIP comes only from a vip_expire an operator sets in the store.
 */
package com.syvonia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AppApi {
    private final StubServer server;

    AppApi(StubServer server) {
        this.server = server;
    }

    void register() {
        server.api("v8/init", this::init);
        server.api("v9/init", this::init);
        server.api("v8/get_free_num", c -> server.store.tx(s -> freeNum(c.user(s))));
        server.api("v8/save_video", this::saveVideo);
        server.api("v8/check_in", c -> checkIn(c, false));
        server.api("v9/double_check_in", c -> checkIn(c, true));
        server.api("v9/task_center", this::taskCenter);
        server.api("v9/create_task_log", this::createTaskLog);
        server.api("v8/task_receive_result", this::taskReceiveResult);
        server.api("v9/goods_list", c -> server.data("goods.json"));
        server.api("v8/create_order", this::createOrder);
        server.api("v8/feedback", this::feedback);
        server.api("v8/online_help", this::onlineHelp);
        server.api("v8/hot_list_collect", c -> hotList());
        server.api("v8/font_list", c -> fontList());
        server.raw("app/", this::page);
        server.raw("files/", (ex, path) -> {
            String name = path.substring("files/".length());
            StubServer.sendFile(ex, name.contains("..") ? new File("") : server.dataFile(path), type(name));
        });
        server.raw("fonts/", this::font);
    }

    private JsonObject rules() {
        return server.data("rules.json").getAsJsonObject();
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static Map<String, Object> freeNum(Store.User u) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("free_num", u == null ? 0 : u.free_num);
        return data;
    }

    static Map<String, Object> userInfo(Store.User u) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", u.id);
        info.put("nickname", u.nickname);
        info.put("avatar", u.avatar);
        info.put("phone", u.phone);
        info.put("user_type", u.vip() ? 1 : 0);
        info.put("user_type_str", u.vip() ? "VIP会员" : "普通用户");
        info.put("expire_time_str", u.vip() ? new SimpleDateFormat("yyyy-MM-dd").format(new Date(u.vip_expire)) + " 到期" : "");
        info.put("free_num", u.free_num);
        return info;
    }

    private Object init(StubServer.Call c) throws Failure {
        JsonObject data = server.data("init.json").getAsJsonObject();
        JsonElement update = data.get("update");
        if (update != null && update.isJsonObject()
                && compareVersions(update.getAsJsonObject().get("version").getAsString(), c.str("client_version")) <= 0) {
            data.add("update", null);
        }
        return server.store.tx(s -> {
            Store.User u = c.user(s);
            data.add("userinfo", u == null ? null : server.gson.toJsonTree(userInfo(u)));
            return data;
        });
    }

    /** Numeric, part by part ("5.10.0" > "5.9"); a missing part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = part(x, i) - part(y, i);
            if (d != 0) return d;
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Records the save; a paid operation (rules.json) spends one coin of a non-VIP account. */
    private Object saveVideo(StubServer.Call c) throws Failure {
        boolean paid = false;
        for (JsonElement op : rules().getAsJsonArray("paid_operation_types")) {
            paid |= op.getAsInt() == c.num("operation_type");
        }
        boolean spend = paid;
        return server.store.tx(s -> {
            Store.User u = spend ? c.login(s) : c.user(s);
            boolean coin = spend && !u.vip();
            if (coin && u.free_num <= 0) throw new Failure("金币不足");
            if (coin) u.free_num--;
            JsonObject record = c.req.deepCopy();
            record.remove("token");
            record.addProperty("user_id", u == null ? "" : u.id);
            record.addProperty("coin_spent", coin ? 1 : 0);
            record.addProperty("time", System.currentTimeMillis());
            s.saves.add(record);
            return freeNum(u);
        });
    }

    private Object checkIn(StubServer.Call c, boolean doubled) throws Failure {
        JsonArray coins = rules().getAsJsonArray("check_in_coins");
        return server.store.tx(s -> {
            Store.User u = c.login(s);
            boolean checkedToday = today().equals(u.check_in_day);
            if (doubled) {
                if (!checkedToday) throw new Failure("请先签到");
                if (u.double_check_in) throw new Failure("今日已领取双倍奖励");
                u.double_check_in = true;
            } else {
                if (checkedToday) throw new Failure("今日已签到");
                boolean streak = LocalDate.now().minusDays(1).toString().equals(u.check_in_day);
                u.continuous_check_in = streak ? u.continuous_check_in + 1 : 1;
                u.check_in_day = today();
                u.double_check_in = false;
            }
            u.free_num += coins.get((u.continuous_check_in - 1) % coins.size()).getAsInt();
            return null;
        });
    }

    private JsonObject task(int id, JsonObject rules) throws Failure {
        for (JsonElement t : rules.getAsJsonArray("tasks")) {
            if (t.getAsJsonObject().get("task_id").getAsInt() == id) return t.getAsJsonObject();
        }
        throw new Failure("任务不存在");
    }

    /** A user's progress on a task; a daily task starts again each day. */
    private static Store.TaskState progress(Store.User u, JsonObject task) {
        String key = task.get("task_id").getAsString();
        Store.TaskState t = u.tasks.get(key);
        if (t == null) u.tasks.put(key, t = new Store.TaskState());
        if ("daily".equals(task.get("group").getAsString()) && !today().equals(t.day)) {
            t.day = today();
            t.finished = 0;
            t.unclaimed = 0;
        }
        return t;
    }

    private Object taskCenter(StubServer.Call c) throws Failure {
        JsonObject rules = rules();
        return server.store.tx(s -> {
            Store.User u = c.login(s);
            boolean checkedToday = today().equals(u.check_in_day);
            boolean streak = checkedToday || LocalDate.now().minusDays(1).toString().equals(u.check_in_day);
            Map<String, Object> checkIn = new LinkedHashMap<>();
            checkIn.put("continuous_check_in", streak ? u.continuous_check_in : 0);
            checkIn.put("is_check_in", checkedToday ? 1 : 0);
            checkIn.put("is_double_check_in", checkedToday && u.double_check_in ? 1 : 0);
            checkIn.put("show_double_check_in", checkedToday && !u.double_check_in ? 1 : 0);
            checkIn.put("free_product", rules.get("check_in_coins"));
            List<Object> daily = new ArrayList<>(), newbie = new ArrayList<>();
            for (JsonElement e : rules.getAsJsonArray("tasks")) {
                JsonObject task = e.getAsJsonObject();
                Store.TaskState t = progress(u, task);
                int times = task.get("times").getAsInt();
                JsonObject info = task.deepCopy();
                info.remove("group");
                info.addProperty("finished_num", t.finished);
                info.addProperty("unfinished_num", times - t.finished);
                info.addProperty("status", t.unclaimed > 0 ? 1 : t.finished >= times ? 2 : 0);
                ("daily".equals(task.get("group").getAsString()) ? daily : newbie).add(info);
            }
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("daily_task", daily);
            list.put("newbie_task", newbie);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("check_in", checkIn);
            data.put("task", list);
            return data;
        });
    }

    private Object createTaskLog(StubServer.Call c) throws Failure {
        JsonObject task = task(c.num("task_id"), rules());
        return server.store.tx(s -> {
            Store.TaskState t = progress(c.login(s), task);
            if (t.finished >= task.get("times").getAsInt()) throw new Failure("任务已完成");
            t.finished++;
            t.unclaimed++;
            return null;
        });
    }

    private Object taskReceiveResult(StubServer.Call c) throws Failure {
        JsonObject task = task(c.num("task_id"), rules());
        return server.store.tx(s -> {
            Store.User u = c.login(s);
            Store.TaskState t = progress(u, task);
            if (t.unclaimed == 0) throw new Failure("暂无可领取的奖励");
            u.free_num += t.unclaimed * task.get("coins").getAsInt();
            t.unclaimed = 0;
            return null;
        });
    }

    /** Records an unpaid order and hands back the order string for the pay SDK. */
    private Object createOrder(StubServer.Call c) throws Failure {
        JsonObject goodsList = server.data("goods.json").getAsJsonObject();
        JsonObject goods = null;
        for (JsonElement g : goodsList.getAsJsonArray("goods")) {
            if (g.getAsJsonObject().get("id").getAsInt() == c.num("goods_id")) goods = g.getAsJsonObject();
        }
        boolean platform = false;
        for (JsonElement p : goodsList.getAsJsonArray("pay_platform")) {
            platform |= p.getAsJsonObject().get("code").getAsString().equals(c.str("platform"));
        }
        if (goods == null) throw new Failure("商品不存在");
        if (!platform) throw new Failure("不支持的支付方式");
        JsonObject chosen = goods;
        return server.store.tx(s -> {
            Store.User u = c.login(s);
            String orderNo = "SO" + System.currentTimeMillis() + Accounts.digits(4);
            JsonObject order = new JsonObject();
            order.addProperty("order_no", orderNo);
            order.addProperty("user_id", u.id);
            order.addProperty("goods_id", chosen.get("id").getAsInt());
            order.addProperty("price", chosen.get("price").getAsInt());
            order.addProperty("platform", c.str("platform"));
            order.addProperty("status", "unpaid");
            order.addProperty("time", System.currentTimeMillis());
            s.orders.add(order);
            Map<String, Object> pay = new LinkedHashMap<>();
            pay.put("platform", c.str("platform"));
            if (c.str("platform").equals("wechat")) {
                // the fields framework WechatOAuth2.pay reads for the WeChat SDK's PayReq (no merchant
                // here: the SDK finds no app to pay with, the order stays unpaid)
                JsonObject charge = new JsonObject();
                charge.addProperty("appid", "");
                charge.addProperty("partnerid", "stub");
                charge.addProperty("prepayid", orderNo);
                charge.addProperty("package", "Sign=WXPay");
                charge.addProperty("noncestr", Accounts.digits(8));
                charge.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                charge.addProperty("sign", "unsigned");
                pay.put("charge", charge.toString());
            } else {
                pay.put("charge", "out_trade_no=" + orderNo + "&total_fee=" + chosen.get("price").getAsInt()
                        + "&subject=" + chosen.get("title").getAsString());
            }
            return pay;
        });
    }

    private Object feedback(StubServer.Call c) throws Failure {
        if (c.str("content").trim().isEmpty()) throw new Failure("请填写反馈内容");
        return server.store.tx(s -> {
            Store.User u = c.user(s);
            JsonObject entry = c.req.deepCopy();
            entry.remove("token");
            entry.addProperty("user_id", u == null ? "" : u.id);
            entry.addProperty("time", System.currentTimeMillis());
            s.feedback.add(entry);
            return null;
        });
    }

    private Object onlineHelp(StubServer.Call c) throws Failure {
        JsonObject data = server.data("online_help.json").getAsJsonObject();
        return server.store.tx(s -> {
            Store.User u = c.user(s);
            JsonObject qiyu = data.getAsJsonObject("qi_yu");
            qiyu.addProperty("user_id", u == null ? "" : u.id);
            qiyu.addProperty("user_avatar", u == null ? "" : u.avatar);
            return data;
        });
    }

    /** The hot lists of hot_list.json, stamped with the time the operator last updated the file. */
    private Object hotList() {
        JsonArray platforms = server.data("hot_list.json").getAsJsonArray();
        String updated = new SimpleDateFormat("MM-dd HH:mm").format(new Date(server.dataFile("hot_list.json").lastModified()));
        for (JsonElement p : platforms) p.getAsJsonObject().addProperty("update_time_str", updated + " 更新");
        return platforms;
    }

    /** fonts.json entries with src pointing at this server's fonts/<id>.ttf. */
    private Object fontList() {
        JsonArray fonts = new JsonArray();
        for (JsonElement e : server.data("fonts.json").getAsJsonArray()) {
            JsonObject font = e.getAsJsonObject().deepCopy();
            font.remove("file");
            font.addProperty("src", server.baseUrl() + "fonts/" + font.get("id").getAsInt() + ".ttf");
            fonts.add(font);
        }
        return fonts;
    }

    private void font(HttpExchange ex, String path) throws Exception {
        String id = path.substring("fonts/".length()).replace(".ttf", "");
        for (JsonElement e : server.data("fonts.json").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                File file = new File(e.getAsJsonObject().get("file").getAsString());
                StubServer.sendFile(ex, file.isAbsolute() ? file : server.dataFile(file.getPath()), "font/ttf");
                return;
            }
        }
        StubServer.sendFile(ex, new File(""), "");
    }

    /** app/<name>: pages/<name>.html (or the file itself when it has an extension), {name} = the app name asked for. */
    private void page(HttpExchange ex, String path) throws Exception {
        String name = path.substring("app/".length());
        File file = server.dataFile("pages/" + (name.contains(".") ? name : name + ".html"));
        if (name.contains("..") || !file.isFile()) {
            StubServer.sendFile(ex, new File(""), "");
            return;
        }
        String app = "";
        String query = ex.getRequestURI().getQuery();
        for (String part : query == null ? new String[0] : query.split("&")) {
            if (part.startsWith("name=")) app = part.substring(5);
        }
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)
                .replace("{name}", app).replace("{base}", server.baseUrl());
        StubServer.send(ex, 200, type(file.getName()), text.getBytes(StandardCharsets.UTF_8));
    }

    static String type(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".html")) return "text/html; charset=utf-8";
        if (n.endsWith(".js")) return "application/javascript; charset=utf-8";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".ttf")) return "font/ttf";
        return "application/octet-stream";
    }
}
