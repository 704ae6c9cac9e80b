/*
 * Runs an Alipay payment off the main thread and reports the outcome on it. toPay stores the
 * listener in a static field and starts a thread that calls PayTask.payV2. The result map is
 * posted to a main-looper Handler, which wraps it in PayResult. The Handler calls onComplete when
 * resultStatus is "9000" and onError otherwise, and shows a toast in both cases.
 */
package com.syvonia.android.alipayapi;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AliPayUtil {

    /**
     * Created from the first Activity given to getInstance; later calls return this instance and
     * ignore their argument.
     */
    private static AliPayUtil instance;
    private static AliPaySDKListener listener;

    private Activity context;

    public static String Type = "alipay";

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    public AliPayUtil(Activity context) {
        this.context = context;
    }

    public static AliPayUtil getInstance(Activity context){
        if(instance == null){
            synchronized (AliPayUtil.class){
                createInstance(context);
            }
        }
        return instance;
    }

    private static void createInstance(Activity context) {
        if(instance==null)
            instance = new AliPayUtil(context);
    }

    /**
     * Tied to the main looper, so listener calls and toasts run on the UI thread although payV2
     * runs on a worker thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case SDK_PAY_FLAG:{
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.result;
                    String resultStatus = payResult.resultStatus;
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        listener.onComplete(msg);
                        Toast.makeText(context,"支付成功",Toast.LENGTH_SHORT).show();
                    } else {
                        listener.onError(payResult.toString());
                        Toast.makeText(context,"支付失败",Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        }
    };

    public void toPay(String orderInfo, AliPaySDKListener listener){
        // Static, so a second toPay before the first result arrives sends both results to the
        // newer listener.
        AliPayUtil.listener = listener;
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(context);
            // payV2 blocks until the payment ends, which is why it runs on a separate thread.
            Map<String, String> result = alipay.payV2(orderInfo, true);

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
