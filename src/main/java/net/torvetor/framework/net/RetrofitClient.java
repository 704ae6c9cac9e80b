/*
 * Lazily creates one shared client that holds a Retrofit builder set up with the configured base
 * URL, a JSON converter and a cookie-aware OkHttp client. resetBaseUrl stores an override, and the
 * call factories installed by getRetrofit read it on every request and swap the configured base
 * prefix in the URL for it, so a reset takes effect even for services already built. verifyHost
 * tells the interceptor whether an override exists.
 */
package net.torvetor.framework.net;

import net.torvetor.framework.Config;
import net.torvetor.framework.net.listener.JsonConverterFactory;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static RetrofitClient instance;
    private final Retrofit.Builder mRetrofitBuilder;
    /**
     * Empty means no override; once set, only another non-empty URL replaces it.
     */
    private String newBaseUrl = "";

    private RetrofitClient() {
        OkHttpClient.Builder okHttpBuilder = HttpClient.getInstance().getBuilder();
        mRetrofitBuilder = new Retrofit.Builder()
                .baseUrl(Config.getInstance().getBaseUrl())
                .addConverterFactory(JsonConverterFactory.create())
                .client(okHttpBuilder.cookieJar(CookiesManager.getInstance()).build());
    }

    public String getBaseUrl() {
        if (newBaseUrl.isEmpty()) {
            return Config.getInstance().getBaseUrl();
        } else {
            return newBaseUrl;
        }
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    public void resetBaseUrl(String url) {
        // Empty input is ignored, keeping any earlier override; a missing trailing slash is added,
        // since Retrofit base URLs must end in one.
        if (url.length() == 0) {
            return;
        } else {
            if (url.endsWith("/")) {
                newBaseUrl = url;
            } else {
                newBaseUrl = url + "/";
            }
        }
    }

    public boolean verifyHost(){
        return newBaseUrl.isEmpty();
    }

    public Retrofit getRetrofit(OkHttpClient client) {

        // The shared builder keeps only the last call factory set, so each getRetrofit call
        // replaces the factory for Retrofits built after it.
        return mRetrofitBuilder.callFactory(request -> {
            if (!newBaseUrl.isEmpty()) {
                // Plain string replacement, so a URL without the configured base prefix keeps its
                // address.
                HttpUrl httpUrl = HttpUrl.get(request.url().toString().replace(Config.getInstance().getBaseUrl(), newBaseUrl));
                Request originRequest = request.newBuilder().url(httpUrl).build();
                OkHttpClient okHttpClient = HttpClient.getInstance().getBuilder().build();
                return okHttpClient.newCall(originRequest);
            } else {
                // Without an override the caller's client handles the request as given.
                return client.newCall(request);
            }
        }).build();
    }

    public Retrofit getRetrofit() {
        return mRetrofitBuilder
                .callFactory(request -> {
                    if (!newBaseUrl.isEmpty()) {
                        HttpUrl httpUrl = HttpUrl.get(request.url().toString().replace(Config.getInstance().getBaseUrl(), newBaseUrl));
                        Request originRequest = request.newBuilder().url(httpUrl).build();
                        OkHttpClient okHttpClient = HttpClient.getInstance().getBuilder().build();
                        return okHttpClient.newCall(originRequest);
                    } else {
                        return HttpClient.getInstance().getBuilder().build().newCall(request);
                    }
                }).build();
    }

    /**
     * Uses its own builder with Gson and RxJava2 adapters and the configured base URL, so
     * overrides do not apply.
     */
    public Retrofit getRxjavaRetrofit(OkHttpClient client) {

        return new Retrofit.Builder()
                .baseUrl(Config.getInstance().getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client).build();
    }
}
