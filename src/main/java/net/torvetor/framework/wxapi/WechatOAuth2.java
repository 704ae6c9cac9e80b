package net.torvetor.framework.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import net.torvetor.framework.Config;

/**
 * WeChat sign-in, payment and sharing through the WeChat SDK, with the app id of
 * Config.getWXAppId(). Results come back to WXBaseActivity, which hands them to the listener
 * registered last for that kind (one slot each for login, pay and share).
 */
public class WechatOAuth2 {

    private static IWXAPI api;
    static OnWechatLoginListener loginListener;
    static OnWechatPayListener payListener;
    static OnWechatShareListener shareListener;

    static IWXAPI api() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(Config.getInstance().getAppContext(), Config.getInstance().getWXAppId(), true);
            api.registerApp(Config.getInstance().getWXAppId());
        }
        return api;
    }

    public static void initLogin(OnWechatLoginListener listener) {
        loginListener = listener;
    }

    public static void initPay(OnWechatPayListener listener) {
        payListener = listener;
    }

    public static void initShare(OnWechatShareListener listener) {
        shareListener = listener;
    }

    /** True when WeChat is not installed. */
    public static boolean isUnInstall() {
        return !api().isWXAppInstalled();
    }

    /** Asks WeChat for an authorisation code (scope snsapi_userinfo). */
    public static void login() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        api().sendReq(req);
    }

    /**
     * Starts a payment; charge is the server's JSON with appid, partnerid, prepayid, package,
     * noncestr, timestamp and sign.
     */
    public static void pay(String charge) {
        JsonObject json = JsonParser.parseString(charge).getAsJsonObject();
        PayReq req = new PayReq();
        req.appId = json.get("appid").getAsString();
        req.partnerId = json.get("partnerid").getAsString();
        req.prepayId = json.get("prepayid").getAsString();
        req.packageValue = json.get("package").getAsString();
        req.nonceStr = json.get("noncestr").getAsString();
        req.timeStamp = json.get("timestamp").getAsString();
        req.sign = json.get("sign").getAsString();
        api().sendReq(req);
    }

    /** Shares a web page to a WeChat chat. */
    public static void shareUrl(String url, String title, String desc) {
        shareWebpage(url, title, desc, SendMessageToWX.Req.WXSceneSession);
    }

    /** Shares a web page to Moments. */
    public static void shareMomentsUrl(String url, String title, String desc) {
        shareWebpage(url, title, desc, SendMessageToWX.Req.WXSceneTimeline);
    }

    /** Shares an image (a content Uri WeChat is allowed to read) to Moments. */
    public static void shareMomentsImage(Activity activity, Uri uri, String title, String desc) {
        activity.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        WXImageObject image = new WXImageObject();
        image.setImagePath(uri.toString());
        WXMediaMessage message = new WXMediaMessage(image);
        message.title = title;
        message.description = desc;
        send(message, SendMessageToWX.Req.WXSceneTimeline);
    }

    public static void openWechat(Activity activity) {
        api().openWXApp();
    }

    private static void shareWebpage(String url, String title, String desc, int scene) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = desc;
        send(message, scene);
    }

    private static void send(WXMediaMessage message, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = scene;
        api().sendReq(req);
    }

    /** Sign-in results; override what is needed. */
    public static class OnWechatLoginListener {
        public void onLoginSuccess(SendAuth.Resp resp) {
        }

        public void onLoginFailed(int errCode, String errMsg) {
        }

        public void onLoginCancel() {
        }
    }

    /** Payment success. */
    public static class OnWechatPayListener {
        public void onPaySuccess(PayResp resp) {
        }
    }

    /** Share success. */
    public static class OnWechatShareListener {
        public void onShareSuccess() {
        }
    }
}
