/*
 * Finds and caches the first configured host that answers a HEAD request with a 2xx status, trying
 * hosts in order with a 250 ms connect timeout, and falls back to the configured base URL when
 * none answers.
 */
package net.torvetor.framework.net;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import net.torvetor.framework.Config;
import net.torvetor.framework.utils.Logger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class VerifyHost {
    private static String validHost;
    private final static OkHttpClient client = new OkHttpClient.Builder().connectTimeout(250, TimeUnit.MILLISECONDS).build();

    public static String validHost() {
        if (validHost != null) {
            return validHost;
        } else {
            for (String host : Config.getInstance().getAvailableHost()) {
                Request request = new Request.Builder().head().url(host).build();
                try {
                    // The call runs synchronously, so the first lookup blocks its caller while
                    // each host is tried in turn.
                    Response response = client.newCall(request).execute();
                    int code = response.code();
                    response.close();
                    if (code >= 200 && code < 300) {
                        validHost = host;
                        break;
                    }
                } catch (IOException e) {
                    // A failed host is logged and the loop moves on to the next one.
                    Logger.e(e);
                }
            }
        }
        if (validHost == null) {
            Logger.e("无有效HOST");
            validHost = Config.getInstance().getBaseUrl();
        }else{
            Logger.e("有效HOST = "+validHost);
        }
        return validHost;
    }


}
