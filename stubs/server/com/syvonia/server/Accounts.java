/*
 * Replacement for the app's own server: the account endpoints (SMS codes, register, SMS and
 * password login, reset password, bind phone, log off, logout, image captcha). SMS codes go to the
 * server's log, never to a phone. One-tap, WeChat, QQ and Umeng logins answer that the service is
 * unavailable. Limits (code lifetime, codes a day before an image captcha is asked, failed password
 * logins before one is asked, coins of a new account) come from rules.json.
 */
package com.syvonia.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Accounts {
    private static final SecureRandom RANDOM = new SecureRandom();
    private final StubServer server;

    Accounts(StubServer server) {
        this.server = server;
    }

    void register() {
        server.api("v8/get_captcha_sms", c -> captchaSms(c, c.num("type")));
        server.api("v8/get_captcha_sms_bind", c -> captchaSms(c, 4));
        server.api("v8/captcha_sms_check", c -> server.store.tx(s -> {
            checkSms(s, c.str("phone"), c.str("captcha_sms"), false);
            return null;
        }));
        server.api("v8/register", this::registerAccount);
        server.api("v8/login", this::login);
        server.api("v8/login_sms", this::loginSms);
        server.api("v8/change_password", this::changePassword);
        server.api("v8/bind_phone", this::bindPhone);
        server.api("v8/logoff", this::logoff);
        server.api("v8/logout", c -> server.store.tx(s -> {
            s.tokens.remove(c.token);
            return null;
        }));
        for (String path : new String[]{"v8/login_miaoyan", "v8/login_wechat", "v8/login_qq", "v8/login_umeng",
                "v8/binding_wechat", "v8/unbinding_wechat"}) {
            server.api(path, c -> {
                throw new Failure("该服务暂不可用，请使用手机号登录");
            });
        }
        server.raw("common/captcha", this::captchaImage);
    }

    private JsonObject rules() {
        return server.data("rules.json").getAsJsonObject();
    }

    /** type: 1 register, 2 reset password, 3 login, 4 bind phone */
    private Object captchaSms(StubServer.Call c, int type) throws Failure {
        String phone = c.str("phone");
        String image = c.str("captcha_img");
        if (!phone.matches("1\\d{10}")) throw new Failure("请输入正确的手机号");
        JsonObject rules = rules();
        return server.store.tx(s -> {
            Store.User owner = s.userByPhone(phone);
            if (type == 1 && owner != null) throw new Failure("该手机号已注册");
            if (type == 2 && owner == null) throw new Failure("该手机号未注册");
            if (type == 4 && owner != null) throw new Failure("该手机号已绑定其他账号");
            Store.Code sms = s.sms.get(phone);
            if (sms == null) s.sms.put(phone, sms = new Store.Code());
            String today = LocalDate.now().toString();
            if (!today.equals(sms.day)) {
                sms.day = today;
                sms.sent_today = 0;
            }
            if (sms.sent_today >= rules.get("sms_per_day_without_captcha").getAsInt() || !image.isEmpty()) {
                String tips = checkCaptcha(s, phone, image, rules);
                if (tips != null) return captchaReply(1, tips);
            }
            sms.code = digits(4);
            sms.time = System.currentTimeMillis();
            sms.type = type;
            sms.sent_today++;
            StubServer.log("SMS code for " + phone + ": " + sms.code);
            return captchaReply(0, "");
        });
    }

    private static Map<String, Object> captchaReply(int needImage, String tips) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("need_captcha_img", needImage);
        data.put("tips", tips);
        return data;
    }

    /**
     * null when the typed code is one of the unexpired image captchas issued for key, or for no key
     * (the app's CaptchaDialog asks with none; those of the key and the keyless ones are then used
     * up), else the tip to show.
     */
    static String checkCaptcha(Store.State s, String key, String typed, JsonObject rules) {
        if (typed.isEmpty()) return "";
        List<Store.Code> codes = new ArrayList<>();
        for (String k : new String[]{key, ""}) {
            List<Store.Code> issued = s.captchas.remove(k);
            if (issued != null) codes.addAll(issued);
        }
        long life = rules.get("code_minutes").getAsLong() * 60000;
        for (Store.Code code : codes) {
            if (System.currentTimeMillis() - code.time <= life && code.code.equalsIgnoreCase(typed)) return null;
        }
        return "图形验证码不正确";
    }

    private void checkSms(Store.State s, String phone, String typed, boolean useUp) throws Failure {
        Store.Code code = s.sms.get(phone);
        if (code == null || code.code == null || !code.code.equals(typed)) throw new Failure("短信验证码不正确");
        if (System.currentTimeMillis() - code.time > rules().get("code_minutes").getAsLong() * 60000) {
            throw new Failure("短信验证码已过期，请重新获取");
        }
        if (useUp) code.code = null;
    }

    private Object registerAccount(StubServer.Call c) throws Failure {
        String phone = c.str("phone");
        String password = c.str("password");
        if (password.isEmpty()) throw new Failure("请输入密码");
        return server.store.tx(s -> {
            if (s.userByPhone(phone) != null) throw new Failure("该手机号已注册");
            checkSms(s, phone, c.str("captcha_sms"), true);
            Store.User u = newUser(s, phone);
            u.password = hash(password);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("need_captcha_sms", "0");
            data.put("token", newToken(s, u));
            return data;
        });
    }

    private Object login(StubServer.Call c) throws Failure {
        String account = c.str("account");
        JsonObject rules = rules();
        return server.store.tx(s -> {
            Store.User u = s.userByPhone(account);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("need_captcha_img", 0);
            data.put("tips", "");
            data.put("token", "");
            if (u != null && u.login_failures >= rules.get("login_failures_before_captcha").getAsInt()) {
                String tips = checkCaptcha(s, account, c.str("captcha_img"), rules);
                if (tips != null) {
                    data.put("need_captcha_img", 1);
                    data.put("tips", tips);
                    return data;
                }
            }
            if (u == null || u.password == null || !u.password.equals(hash(c.str("password")))) {
                if (u != null) u.login_failures++;
                throw new Failure("账号或密码错误");
            }
            u.login_failures = 0;
            data.put("token", newToken(s, u));
            return data;
        });
    }

    private Object loginSms(StubServer.Call c) throws Failure {
        String phone = c.str("phone");
        return server.store.tx(s -> {
            Map<String, Object> data = new LinkedHashMap<>();
            try {
                checkSms(s, phone, c.str("captcha_sms"), true);
            } catch (Failure f) {
                data.put("need_captcha_sms", 1);
                data.put("token", "");
                data.put("tips", f.getMessage());
                return data;
            }
            Store.User u = s.userByPhone(phone);
            if (u == null) u = newUser(s, phone);
            data.put("need_captcha_sms", 0);
            data.put("token", newToken(s, u));
            data.put("tips", "");
            return data;
        });
    }

    private Object changePassword(StubServer.Call c) throws Failure {
        String phone = c.str("phone");
        String password = c.str("new_password");
        if (password.isEmpty()) throw new Failure("请输入密码");
        return server.store.tx(s -> {
            Store.User u = s.userByPhone(phone);
            if (u == null) throw new Failure("该手机号未注册");
            checkSms(s, phone, c.str("captcha_sms"), true);
            u.password = hash(password);
            u.login_failures = 0;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("need_captcha_sms", 0);
            return data;
        });
    }

    private Object bindPhone(StubServer.Call c) throws Failure {
        String phone = c.str("phone");
        return server.store.tx(s -> {
            Store.User u = c.login(s);
            Store.User owner = s.userByPhone(phone);
            if (owner != null && owner != u) throw new Failure("该手机号已绑定其他账号");
            checkSms(s, phone, c.str("captcha_sms"), true);
            u.phone = phone;
            return null;
        });
    }

    private Object logoff(StubServer.Call c) throws Failure {
        return server.store.tx(s -> {
            Store.User u = c.login(s);
            s.users.remove(u.id);
            for (Iterator<String> it = s.tokens.values().iterator(); it.hasNext(); ) {
                if (u.id.equals(it.next())) it.remove();
            }
            StubServer.log("account " + u.id + " logged off");
            return null;
        });
    }

    private Store.User newUser(Store.State s, String phone) {
        Store.User u = new Store.User();
        u.id = String.valueOf(s.next_user_id++);
        u.phone = phone;
        u.nickname = "用户" + phone.substring(phone.length() - 4);
        u.created = System.currentTimeMillis();
        u.free_num = rules().get("new_user_free_num").getAsInt();
        s.users.put(u.id, u);
        return u;
    }

    private static String newToken(Store.State s, Store.User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, u.id);
        return token;
    }

    static String hash(String password) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String digits(int n) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < n; i++) code.append(RANDOM.nextInt(10));
        return code.toString();
    }

    /** GET common/captcha?t<ms>&key=<phone>: a PNG of a new random code kept for that key. */
    private void captchaImage(HttpExchange ex, String path) throws Exception {
        String key = "";
        String query = ex.getRequestURI().getQuery();
        for (String part : query == null ? new String[0] : query.split("&")) {
            if (part.startsWith("key=")) key = part.substring(4);
        }
        String code = digits(4);
        String forKey = key;
        server.store.tx(s -> {
            Store.Code c = new Store.Code();
            c.code = code;
            c.time = System.currentTimeMillis();
            long life = rules().get("code_minutes").getAsLong() * 60000;
            List<Store.Code> codes = s.captchas.computeIfAbsent(forKey, k -> new ArrayList<>());
            codes.removeIf(old -> c.time - old.time > life);
            codes.add(c);
            return null;
        });
        StubServer.log("image captcha for " + key + ": " + code);
        StubServer.send(ex, 200, "image/png", Png.captcha(code, RANDOM));
    }
}
