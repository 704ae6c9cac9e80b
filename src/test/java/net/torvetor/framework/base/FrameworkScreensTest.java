package net.torvetor.framework.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import net.torvetor.framework.Config;
import net.torvetor.framework.R;
import net.torvetor.framework.databinding.ActivityFeedbackBinding;
import net.torvetor.framework.net.http.resp.HttpResp;
import net.torvetor.framework.net.listener.ResponseCallback;
import net.torvetor.framework.repository.Repository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class FrameworkScreensTest {

    private static FeedbackActivity openFeedback() {
        return Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void feedbackScreenIsBoundAndRefusesAShortText() {
        FeedbackActivity activity = openFeedback();
        ActivityFeedbackBinding binding = (ActivityFeedbackBinding) activity.mBinding;
        assertSame(activity, binding.getListener());

        EditText content = activity.findViewById(R.id.content);
        content.setText("   ");
        assertEquals("   ", binding.getContent().get());
        activity.findViewById(R.id.btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void privacyPolicyDialogRecordsConsent() {
        FeedbackActivity activity = openFeedback();
        boolean[] agreed = {false};
        assertTrue(Repository.getInstance().privacyPolicyIsReminder());
        PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity, "http://localhost/a", "http://localhost/p",
                () -> agreed[0] = true, activity::finish);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.mBinding.getRoot();
        assertTrue(((TextView) root.findViewById(R.id.privacyPolicyText)).getText().toString().contains("《隐私政策》"));

        findText(root, activity.getString(R.string.fw_agree)).performClick();
        assertFalse(Repository.getInstance().privacyPolicyIsReminder());
        assertTrue(agreed[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void webActivityLoadsThePage() {
        WebActivity.start(RuntimeEnvironment.getApplication(), "http://localhost/app/agreement", "Agreement");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        BaseWebView webView = (BaseWebView) root.getChildAt(1);
        assertEquals("http://localhost/app/agreement", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void invalidTokenShowsTheOfflineDialog() {
        FeedbackActivity activity = openFeedback();
        boolean[] relogin = {false};
        Config.getInstance().setReloginAction(() -> relogin[0] = true);
        Repository.getInstance().setUserToken("token-1");
        HttpResp<String> resp = new Gson().fromJson("{\"err_code\":0,\"message\":\"\",\"data\":\"ok\",\"invalid_token\":1}",
                new TypeToken<HttpResp<String>>() {}.getType());
        String[] data = {null};
        new ResponseCallback<String>(activity) {
            @Override
            public void onSuccess(int errCode, String message, String d) {
                data[0] = d;
            }
        }.onResponse(null, Response.success(resp));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", Repository.getInstance().userToken());
        assertEquals("ok", data[0]);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommonDialog && dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        assertNotNull(findText(root, "下线提醒"));
        findText(root, "重新登录").performClick();
        assertTrue(relogin[0]);
        assertFalse(dialog.isShowing());
    }
}
