/*
 * Drives the framework's shared screens in Robolectric: the feedback form, the privacy-policy
 * dialog, the in-app web page and the offline dialog raised by a response that reports an invalid
 * token. Where a test needs a host it builds a FeedbackActivity, acts on it through clicks, then
 * idles the main looper so that posted work is done before the asserts. Repository and Config are
 * process-wide singletons that the tests read and write directly, so each test sees whatever those
 * objects hold when it starts.
 */
package net.torvetor.framework.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import net.torvetor.accounts.AccountsServerTestBase;
import net.torvetor.framework.Config;
import net.torvetor.framework.R;
import net.torvetor.framework.databinding.ActivityFeedbackBinding;
import net.torvetor.framework.net.http.resp.HttpResp;
import net.torvetor.framework.net.listener.ResponseCallback;
import net.torvetor.framework.repository.Repository;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.Response;

public class FrameworkScreensTest extends AccountsServerTestBase {

    /**
     * setup() takes the activity through create, start and resume, so its views and data binding
     * exist when it is returned.
     */
    private static FeedbackActivity openFeedback() {
        return Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    }

    @Test
    public void feedbackScreenIsBoundAndRefusesAShortText() {
        FeedbackActivity activity = openFeedback();
        // The cast to the feedback layout's generated binding lets the test read the bound
        // listener and the bound content field.
        ActivityFeedbackBinding binding = (ActivityFeedbackBinding) activity.mBinding;
        assertSame(activity, binding.getListener());

        EditText content = activity.findViewById(R.id.content);
        content.setText("   ");
        // Typing into the EditText updates the observable behind the binding, which shows that the
        // field is two-way bound.
        assertEquals("   ", binding.getContent().get());
        click(activity.findViewById(R.id.btn));
        // Running the queued main-thread work first means a finish posted by the click would
        // already have happened; text of spaces only must leave the screen open.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void privacyPolicyDialogRecordsConsent() {
        FeedbackActivity activity = openFeedback();
        boolean[] agreed = {false};
        // The reminder flag starts true here, so the later false can only come from the agree
        // click.
        assertTrue(Repository.getInstance().privacyPolicyIsReminder());
        // The third argument flips agreed[0], so the test can tell that this callback ran.
        PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity, "http://localhost/a", "http://localhost/p",
                () -> agreed[0] = true, activity::finish);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.mBinding.getRoot();
        assertTrue(((TextView) root.findViewById(R.id.privacyPolicyText)).getText().toString().contains("《隐私政策》"));

        // Clicking the view labelled with the agree string must store consent in Repository, run
        // the callback and dismiss the dialog.
        click(find(root, activity.getString(R.string.fw_agree)));
        assertFalse(Repository.getInstance().privacyPolicyIsReminder());
        assertTrue(agreed[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void webActivityLoadsThePage() {
        WebActivity.start(RuntimeEnvironment.getApplication(), "http://localhost/app/agreement", "Agreement");
        // Robolectric records started activities instead of launching them, so the intent built by
        // WebActivity.start is taken back and used to build the screen.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Child 1 of the layout root is taken to be the web view, so a change to the layout's
        // child order breaks this cast.
        BaseWebView webView = (BaseWebView) root.getChildAt(1);
        // The shadow remembers the URL last passed to loadUrl, so this checks that the URL given
        // to start reached the web view.
        assertEquals("http://localhost/app/agreement", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void invalidTokenShowsTheOfflineDialog() {
        FeedbackActivity activity = openFeedback();
        boolean[] relogin = {false};
        // A relogin action that sets a flag, and a token that is not empty, let the test observe
        // both effects of an invalid token.
        Config.getInstance().setReloginAction(() -> relogin[0] = true);
        Repository.getInstance().setUserToken("token-1");
        // The JSON has err_code 0 and data "ok" but also invalid_token 1, so it is a success that
        // also marks the token as invalid.
        HttpResp<String> resp = new Gson().fromJson("{\"err_code\":0,\"message\":\"\",\"data\":\"ok\",\"invalid_token\":1}",
                new TypeToken<HttpResp<String>>() {}.getType());
        String[] data = {null};
        // The callback is driven directly with a successful Retrofit response; the call argument
        // is null.
        new ResponseCallback<String>(activity) {
            @Override
            public void onSuccess(int errCode, String message, String d) {
                data[0] = d;
            }
        }.onResponse(null, Response.success(resp));
        shadowOf(Looper.getMainLooper()).idle();

        // After the idle the token is cleared to the empty string, yet onSuccess still received
        // the data, so an invalid token does not hold back the result.
        assertEquals("", Repository.getInstance().userToken());
        assertEquals("ok", data[0]);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The newest dialog must be the framework's CommonDialog, already showing.
        assertTrue(dialog instanceof CommonDialog && dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        find(root, "下线提醒");
        // Clicking the button with that text runs the action set in Config and dismisses the
        // dialog.
        click(find(root, "重新登录"));
        assertTrue(relogin[0]);
        assertFalse(dialog.isShowing());
    }
}
