package net.torvetor.framework.net;

import java.util.concurrent.TimeUnit;

/**
 * Hands out OkHttp builders set up for the app's server: timeouts and the host check of
 * ValidHostInterceptor. Each call gives a fresh builder, so callers may add their own parts.
 */
public class HttpClient {
    private static final HttpClient instance = new HttpClient();

    public static HttpClient getInstance() {
        return instance;
    }

    public okhttp3.OkHttpClient.Builder getBuilder() {
        return new okhttp3.OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new ValidHostInterceptor());
    }
}
