/*
 * Cookies are stored in memory in a map keyed by the request host, shared through one instance.
 * Saving replaces any stored cookie with the same name and path. Loading drops expired cookies
 * from the store while it builds the list for the request. Both methods lock the instance.
 */
package net.torvetor.framework.net;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the cookies the server sets, per host, for the life of the process, and sends back the
 * ones that match a request and have not expired.
 */
public class CookiesManager implements CookieJar {
    private static final CookiesManager instance = new CookiesManager();

    /**
     * The key is the request host, so a cookie saved for one host is never looked up for another
     * host.
     */
    private final Map<String, List<Cookie>> store = new HashMap<>();

    public static CookiesManager getInstance() {
        return instance;
    }

    @Override
    public synchronized void saveFromResponse(@NonNull HttpUrl url, @NonNull List<Cookie> cookies) {
        List<Cookie> kept = store.get(url.host());
        if (kept == null) {
            kept = new ArrayList<>();
            store.put(url.host(), kept);
        }
        for (Cookie cookie : cookies) {
            // The loop walks backwards so that removing at i does not skip the element that shifts
            // into that slot.
            for (int i = kept.size() - 1; i >= 0; i--) {
                Cookie old = kept.get(i);
                if (old.name().equals(cookie.name()) && old.path().equals(cookie.path())) kept.remove(i);
            }
            kept.add(cookie);
        }
    }

    @NonNull
    @Override
    public synchronized List<Cookie> loadForRequest(@NonNull HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        List<Cookie> kept = store.get(url.host());
        if (kept == null) return result;
        long now = System.currentTimeMillis();
        for (int i = kept.size() - 1; i >= 0; i--) {
            Cookie cookie = kept.get(i);
            // An expired cookie is removed here even when it would not match this url.
            if (cookie.expiresAt() < now) kept.remove(i);
            else if (cookie.matches(url)) result.add(cookie);
        }
        return result;
    }
}
