/*
 * Logs each outgoing URL, adds a User-Agent of package name, version name and system build joined
 * by "&", and, when no base URL override is set, points requests whose host differs from the
 * verified host at that host's scheme, host and port while keeping path and query.
 */
package net.torvetor.framework.net;

import java.io.IOException;

import net.torvetor.framework.Config;
import net.torvetor.framework.utils.Logger;
import net.torvetor.framework.utils.SystemUtil;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ValidHostInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        Logger.e("请求地址:" + url.url());
        Request.Builder builder = request.newBuilder();
        builder.header("User-Agent", Config.getInstance().getPackageName() + "&" + Config.getInstance().getVersionName() +"&"+ SystemUtil.getSystemBuild());

        if (RetrofitClient.getInstance().verifyHost() && !url.host().equals(VerifyHost.validHost())) {

            HttpUrl newUrl = HttpUrl.parse(VerifyHost.validHost());
            HttpUrl newFullUrl = url.newBuilder()
                    .scheme(newUrl.scheme())
                    .host(newUrl.host())
                    .port(newUrl.port())
                    .build();

            request = builder.url(newFullUrl).build();
            return chain.proceed(request);
        } else {
            // The original request is sent here, without the header built above.
            return chain.proceed(request);
        }
    }


}
