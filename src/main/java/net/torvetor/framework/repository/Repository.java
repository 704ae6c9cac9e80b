package net.torvetor.framework.repository;

import com.blankj.utilcode.util.SPUtils;

import net.torvetor.framework.Config;
import net.torvetor.framework.net.BaseService;
import net.torvetor.framework.net.RetrofitClient;
import net.torvetor.framework.net.http.req.FeedbackReq;
import net.torvetor.framework.net.listener.ResponseCallback;

/**
 * The framework's local state (user token, privacy-policy consent, OAID; kept in the default
 * SharedPreferences file) and its own server call, feedback.
 */
public class Repository {
    private static final String KEY_USER_TOKEN = "fw_user_token";
    private static final String KEY_PRIVACY_POLICY_REMINDER = "fw_privacy_policy_reminder";
    private static final String KEY_OAID = "fw_oaid";

    private static volatile Repository instance;

    public static Repository getInstance() {
        if (instance == null) {
            synchronized (Repository.class) {
                if (instance == null) instance = new Repository();
            }
        }
        return instance;
    }

    /** The logged-in user's token, "" when nobody is logged in. */
    public String userToken() {
        return SPUtils.getInstance().getString(KEY_USER_TOKEN, "");
    }

    public void setUserToken(String token) {
        SPUtils.getInstance().put(KEY_USER_TOKEN, token);
    }

    /** True until the user has agreed to the privacy policy. */
    public boolean privacyPolicyIsReminder() {
        return SPUtils.getInstance().getBoolean(KEY_PRIVACY_POLICY_REMINDER, true);
    }

    /** Records the user's consent to the privacy policy. */
    public void agreePrivacyPolicy() {
        SPUtils.getInstance().put(KEY_PRIVACY_POLICY_REMINDER, false);
    }

    /** The device's OAID, "" when none is known. */
    public String oaid() {
        return SPUtils.getInstance().getString(KEY_OAID, "");
    }

    /** Posts the feedback text and contact to the feedback API path set in Config. */
    public void feedback(String content, String contact, ResponseCallback<String> callback) {
        RetrofitClient.getInstance().getRetrofit().create(BaseService.class)
                .feedback(Config.getInstance().getFeedbackApi(), new FeedbackReq(content, contact))
                .enqueue(callback);
    }
}
