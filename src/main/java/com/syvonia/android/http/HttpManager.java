/*
 * Sends encrypted POST requests and hands the decrypted replies to an HttpResponseListener. Each
 * public post method sets the instance fields isAnimation and msg and then calls post. post adds
 * shared device and app fields to the parameters, serializes them with Gson, encrypts them with
 * the AES key and IV from HttpAesEncryptionUtils, and enqueues the call on OkHttp. An RxJava
 * Observable wraps the call: connectivity is checked on an IO thread, and results are delivered on
 * the main thread, where the reply is decrypted and passed on, or a toast with an ErrMsg code is
 * shown. A loading dialog is shown and dismissed only when isAnimation is true and the context is
 * an Activity.
 */
package com.syvonia.android.http;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.google.gson.Gson;
import com.syvonia.android.dialog.HttpLoadImgDialog;
import com.syvonia.android.util.AesEncryptionUtil;
import com.syvonia.android.util.JSONUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.torvetor.framework.net.CookiesManager;
import net.torvetor.framework.repository.Repository;
import net.torvetor.framework.utils.SystemUtil;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpManager {

    /**
     * Holds the dialog of the latest animated request; the callbacks dismiss whatever this field
     * holds when they run.
     */
    HttpLoadImgDialog httpLoadImgDialog;
    /**
     * Read by post and again by its callbacks when they run, so the values present at reply time
     * decide whether the dialog is dismissed.
     */
    private boolean isAnimation = false;
    private String msg;

    /**
     * 不显示加载动画的post请求
     */
    public void postUnAnimation(Context context, String url, Map<String, Object> params, HttpResponseListener callback) {
        isAnimation = false;
        post(context, url, params, callback);
    }

    /**
     * 显示默认文案的加载动画的post请求
     */
    public void postAnimation(Context context, String url, Map<String, Object> params, HttpResponseListener callback) {
        isAnimation = true;
        msg = "加载中...";
        post(context, url, params, callback);
    }

    /**
     * 显示自定义文案的加载
     */
    public void postDIYAnimation(Context context, String msg, String url, Map<String, Object> params, boolean isAnimation, HttpResponseListener callback) {
        // Unlike the other overloads, this one lets the caller set the text and still turn the
        // dialog off.
        this.isAnimation = isAnimation;
        this.msg = msg;
        post(context, url, params, callback);
    }

    /**
     * 显示自定义文案的加载动画的post请求
     */
    public void postDIYAnimation(Context context, String msg, String url, Map<String, Object> params, HttpResponseListener callback) {
        isAnimation = true;
        this.msg = msg;
        post(context, url, params, callback);
    }

    private void post(Context context, String url, Map<String, Object> params, HttpResponseListener listener) {
        // A new client is built for every request, with the HttpWaitingTime connect timeout of 10
        // seconds and the CookiesManager cookie jar.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(HttpWaitingTime.timeOut, TimeUnit.SECONDS)
                .cookieJar(CookiesManager.getInstance())
                .build();

        // A null map is replaced with a new one. Otherwise the caller's map is modified in place,
        // and the common keys below overwrite any entries with the same names.
        if (params == null) {
            params = new HashMap<>();
        }

        //系统
        params.put("system", 2);
        //用户Token
        params.put("token", Repository.getInstance().userToken());
        // 系统版本
        params.put("system_version", SystemUtil.getSystemBuild());
        // 设备型号
        params.put("device_model", SystemUtil.getPhoneModel());
        // 设备名称
        params.put("device_name", SystemUtil.getPhoneName());
        // 设备类型
        params.put("device_type", SystemUtil.isTablet(context));
        // 网络
        params.put("network", SystemUtil.getNetworkState(context));
        // 运营商
        params.put("operator", SystemUtil.getOperators(context));
        // 唯一标识
        params.put("uuid", SystemUtil.Identity());
        // 渠道名称
        params.put("package_channel", SystemUtil.getInstallChannelName(context));
        // 客户端当前的时间戳
        params.put("timestamp", System.currentTimeMillis() + "");
        // 包名
        params.put("package_name", "com.syvonia.android");
        // 当前版本
        params.put("client_version", "5.1.1");
        // app类型
        params.put("client_type", 1);


        // If encryption throws, content stays empty and the request is still sent with an empty
        // body.
        String values = new Gson().toJson(params);
        String content = "";
        try {
            content = Encode(values);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // 新建一个POST请求对象
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(MediaType.parse("JSON"), content))
                .build();

        // Logs the URL and both the plain and encrypted parameters, but only when AppConfig.Debug
        // is on.
        HttpUtils.LogHttp(context, "网络请求-----src:", url);
        HttpUtils.LogHttp(context, "网络请求-----params:", values);
        HttpUtils.LogHttp(context, "网络请求-----params---加密后:", content);

        // The dialog needs an Activity to run on its UI thread; with any other context the request
        // runs without a dialog.
        if (isAnimation) {
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(() -> {
                    httpLoadImgDialog = new HttpLoadImgDialog(context, true);
                    if (msg != null && !msg.equals("")) {
                        httpLoadImgDialog.setHttpAnimationText(msg);
                    }
                    httpLoadImgDialog.show();
                });
            }
        }

        if (isAnimation && httpLoadImgDialog != null) {
            if (context instanceof Activity) ((Activity) context).runOnUiThread(() -> httpLoadImgDialog.show());
        }

        Observable.create((ObservableEmitter<String> emitter) -> {
            // Connectivity is checked inside the emitter, on the IO thread. Offline requests go
            // straight to onError, and because that message contains neither of the phrases
            // onError matches, the generic network text is shown.
            if (isNetworkAvailable(context)){
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        emitter.onError(e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // OkHttp calls onResponse for any HTTP status, so error statuses also
                        // reach onNext and decryption; only transport failures reach onFailure.
                        emitter.onNext(response.body().string());
                        emitter.onComplete();
                    }
                });
            } else {
                emitter.onError(new Exception("网络请求异常，请检查网络连接，并尝试重启APP。"));
            }


        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String json) {
                String s = null;
                try {
                    s = Decrypt(json);
                } catch (Exception e) {
                    // The code is appended right after "01" with no separator, so a failure on
                    // Url.login ends the text with "011". onComplete still runs afterwards and
                    // dismisses the dialog.
                    Toast.makeText(context, "网络请求异常，请重启app，错误代码：01"+ ErrMsg.findByUrl(url).code, Toast.LENGTH_SHORT).show();
                    listener.error(e);
                    return;
                }

                HttpUtils.LogHttp(context, "网络请求-----返回值解密前:", json);
                HttpUtils.LogHttp(context, "网络请求-----返回值解密后:", s);

                try {
                    // An exception here only produces a toast of its message; listener.success
                    // still receives the decrypted text.
                    JSONUtil.getJsonMessage(s);
                } catch (Exception e) {
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }

                listener.success(s);
            }

            @Override
            public void onError(Throwable e) {
                // The "Failed to connect to" check runs second, so it wins if both phrases appear.
                // For example, a refused connection on Url.createOrder shows "...03-13".
                String error = "网络异常，请检查网络连接";
                if (e != null && e.getMessage() != null){
                    if (e.getMessage().indexOf("ExtCertPathValidatorException") != -1){
                        error = "本机时间与网络时间不同步，网络请求失败。。。";
                    }
                    if (e.getMessage().indexOf("Failed to connect to") != -1){
                         error = "网络请求异常，请重启app，错误代码：03-"+ ErrMsg.findByUrl(url).code;
                    }

                }
                HttpUtils.LogHttp(context, "onError: ", e.getMessage());
                if (isAnimation && httpLoadImgDialog != null) {
                    if (context instanceof Activity)
                        ((Activity) context).runOnUiThread(() -> httpLoadImgDialog.dismiss());
                }
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                // The original throwable is wrapped, so the listener finds it through getCause.
                listener.error(new Exception(e));
            }

            @Override
            public void onComplete() {
                // Dismisses only while the dialog is showing, whereas onError dismisses it without
                // that check.
                if (isAnimation && httpLoadImgDialog != null && httpLoadImgDialog.isShowing()) {
                    if (context instanceof Activity)
                        ((Activity) context).runOnUiThread(() -> httpLoadImgDialog.dismiss());
                }
            }
        });
    }


    /**
     * Uses the same key and IV pair as Decrypt, so the server must use matching values in both
     * directions.
     */
    private String Encode(String src) throws UnsupportedEncodingException {
        return AesEncryptionUtil.encrypt(src, HttpAesEncryptionUtils.password, HttpAesEncryptionUtils.iv);
    }

    private String Decrypt(String medstr) throws Exception {
        return AesEncryptionUtil.decrypt(medstr, HttpAesEncryptionUtils.password, HttpAesEncryptionUtils.iv);
    }

    /**
     * 判断网络是否连接
     */
    public static boolean isNetworkAvailable(Context context) {
        // Returns true only when a ConnectivityManager exists, the active network is non-null and
        // connected, and its state is CONNECTED; otherwise it returns false.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

}
