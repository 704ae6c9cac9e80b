/*
 * Replacement for the app's own server: its state, one JSON file (<data dir>/state.json) read and
 * written with Gson. An operator may edit the file (e.g. a user's vip_expire); the server reloads
 * it when its time stamp changes.
 */
package com.syvonia.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {

    interface Tx<T> {
        T run(State s) throws Failure;
    }

    static final class State {
        int next_user_id = 100001;
        Map<String, User> users = new LinkedHashMap<>();
        /** token -> user id */
        Map<String, String> tokens = new LinkedHashMap<>();
        /** phone -> last SMS code sent to it */
        Map<String, Code> sms = new LinkedHashMap<>();
        /** image captchas issued per key (one picture each), kept until used or expired */
        Map<String, List<Code>> captchas = new LinkedHashMap<>();
        List<JsonObject> orders = new ArrayList<>();
        List<JsonObject> feedback = new ArrayList<>();
        List<JsonObject> saves = new ArrayList<>();
        /** content tasks: task id -> task */
        Map<String, JsonObject> tasks = new LinkedHashMap<>();
        /** speech-to-text records per user id */
        Map<String, List<JsonObject>> records = new LinkedHashMap<>();
        /** repair history records (the older screens) per user id */
        Map<String, List<JsonObject>> history = new LinkedHashMap<>();

        User userByPhone(String phone) {
            for (User u : users.values()) if (phone != null && phone.equals(u.phone)) return u;
            return null;
        }
    }

    static final class User {
        String id, phone, password, nickname, avatar = "";
        int free_num;
        /** ms since epoch; VIP while in the future. Only an operator sets it. */
        long vip_expire;
        long created;
        int login_failures;
        /** day (yyyy-MM-dd) of the last check-in, the streak up to it, and whether it was doubled */
        String check_in_day = "";
        int continuous_check_in;
        boolean double_check_in;
        Map<String, TaskState> tasks = new LinkedHashMap<>();
        /** times of link extractions (captcha rule) */
        List<Long> extracts = new ArrayList<>();
        /** free_get_perm type -> day (yyyy-MM-dd) its coins were last given */
        Map<String, String> free_perm_days = new LinkedHashMap<>();

        boolean vip() {
            return vip_expire > System.currentTimeMillis();
        }
    }

    static final class TaskState {
        String day = "";
        int finished, unclaimed;
    }

    static final class Code {
        String code;
        long time;
        int type;
        /** SMS codes sent on day */
        String day = "";
        int sent_today;
    }

    private final Gson gson = new GsonBuilder().setPrettyPrinting().create();
    private final File file;
    private long loadedStamp = -1;
    private State state;

    Store(File file) {
        this.file = file;
    }

    synchronized <T> T tx(Tx<T> tx) throws Failure {
        try {
            if (state == null || file.lastModified() != loadedStamp) {
                state = file.exists()
                        ? gson.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), State.class)
                        : new State();
                if (state == null) state = new State();
                loadedStamp = file.lastModified();
            }
            try {
                return tx.run(state);
            } finally {
                // a refused request may still have changed state (e.g. a failed login count)
                file.getParentFile().mkdirs();
                // written whole, then moved, so that a reader never sees half a file
                File part = new File(file.getPath() + ".part");
                Files.write(part.toPath(), gson.toJson(state).getBytes(StandardCharsets.UTF_8));
                Files.move(part.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
                loadedStamp = file.lastModified();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
