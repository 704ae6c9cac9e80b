/*
 * Walks the accounts screens as a user would, through Robolectric: it opens an activity, types
 * into fields, taps views found by their visible text and opens each next screen from the intent
 * the previous one started. Results are checked in the server's state.json (users, tokens,
 * captchas, SMS codes), in the client token kept by Repository, and in toasts, dialogs and
 * activity results. Several tests save screenshots, which is why native graphics are on. Test
 * order does not matter, because the base class gives each test a fresh server data directory and
 * RxJava schedulers are reset after each test.
 */
package net.torvetor.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import net.torvetor.accounts.activity.BindMobileNumberActivity;
import net.torvetor.accounts.activity.CancelAccountActivity;
import net.torvetor.accounts.activity.LoginActivity;
import net.torvetor.accounts.activity.LoginSmsActivity;
import net.torvetor.accounts.activity.QuickLoginActivity;
import net.torvetor.accounts.activity.RegisterActivity;
import net.torvetor.accounts.activity.ResetPasswordActivity;
import net.torvetor.accounts.activity.SmsCaptchaActivity;
import net.torvetor.accounts.config.AccountsConfig;
import net.torvetor.accounts.dialog.GraphicVeriDialog;
import net.torvetor.accounts.dialog.LoginTipDialog;
import net.torvetor.accounts.repository.AccountsRepository;
import net.torvetor.framework.repository.Repository;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * NATIVE graphics mode lets snap draw real pixels instead of blank bitmaps.
 */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class AccountsJobsTest extends AccountsServerTestBase {
    private static final String PHONE = "13800000001";
    /**
     * Used where the user is already signed in: serverHasUser maps this token to user 100001, and
     * the client is given the same token.
     */
    private static final String TOKEN = "0123456789abcdef0123456789abcdef";

    @After
    public void resetSchedulers() {
        // Needed because cancelAccountAfterTheCountdown replaces the IO scheduler; without the
        // reset, later tests would run their IO work on a clock that never moves.
        RxJavaPlugins.reset();
    }

    @Test
    public void loginHubAsksForTheAgreementAndWechatFailsCleanlyWithoutTheApp() {
        // one-tap sign-in is not available here, so the hub itself is the login screen
        AccountsConfig.getInstance().initMiaoYan();
        // The config is initialised before open, because open runs the activity's whole setup.
        QuickLoginActivity hub = open(QuickLoginActivity.class, null);
        snap(hub.getWindow().getDecorView(), "accounts-hub");

        // no WeChat app: SMS login is the recommended one, and needs the agreement ticked
        click(find(hub, LoginMode.mobile.getName()));
        // Without the agreement ticked, the tap only shows this toast and a LoginTipDialog, and
        // starts no screen.
        assertEquals("请先勾选同意《用户服务协议》及《隐私政策》", ShadowToast.getTextOfLatestToast());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof LoginTipDialog && tip.isShowing());
        assertNull(nextScreen(hub));
        // Closing the tip makes the hub reachable again for the next taps.
        click(find(tip.getWindow().getDecorView(), "取消"));

        click(hub.findViewById(R.id.checkedAgreement));
        assertTrue(AccountsRepository.getInstance().getAgreement());
        click(find(hub, "微信登录"));
        // Robolectric has no such app installed, so the hub shows a toast and opens nothing.
        assertEquals("尚未安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(hub));

        click(find(hub, LoginMode.mobile.getName()));
        // Once the agreement is ticked, the same tap opens the SMS login screen.
        assertEquals(LoginSmsActivity.class.getName(), nextScreen(hub).getComponent().getClassName());
    }

    @Test
    public void smsLoginPassesTheImageCaptchaAndRefusesAWrongCode() {
        // With this rule at zero, the first code request already brings up the image captcha
        // dialog, as the wait below expects.
        serverRule("sms_per_day_without_captcha", 0);
        LoginSmsActivity login = open(LoginSmsActivity.class, null);
        type(login.findViewById(R.id.inputPhone), PHONE);
        click(find(login, "获取验证码"));

        // The dialog asks for one picture when it first shows, and shows it.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof GraphicVeriDialog
                && ((android.widget.ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.graphicVeri)).getDrawable() != null);
        GraphicVeriDialog captcha = (GraphicVeriDialog) ShadowDialog.getLatestDialog();
        snap(login.getWindow().getDecorView(), "accounts-login-sms");
        snap(captcha.getWindow().getDecorView(), "accounts-captcha");
        // Reads the first captcha the server issued for PHONE from its state file and types it in.
        type(captcha.getEdittext(), serverState().getAsJsonObject("captchas").getAsJsonArray(PHONE).get(0)
                .getAsJsonObject().get("code").getAsString());
        click(find(captcha.getWindow().getDecorView(), "确定"));

        // Robolectric only records a started activity, so the code screen is built here from the
        // intent the login screen started.
        SmsCaptchaActivity codeScreen = open(SmsCaptchaActivity.class, waitForNext(login));
        String sms = smsCode(PHONE);
        // A wrong code shows the error and leaves the client without a token.
        assertEquals("短信验证码不正确", typeAWrongCode(codeScreen, sms).getText().toString());
        assertEquals("", Repository.getInstance().userToken());

        // Typing the full code submits it with no button tap, and the screen finishes with
        // RESULT_OK.
        type(codeScreen.findViewById(R.id.inputVeriCode), sms);
        waitUntil(codeScreen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(codeScreen).getResultCode());
        assertTrue(serverState().getAsJsonObject("tokens").has(Repository.getInstance().userToken()));
    }

    @Test
    public void passwordLogin() {
        // No token, so the test starts signed out.
        serverHasUser(PHONE, "secret1", null);
        LoginActivity login = open(LoginActivity.class, null);
        type(login.findViewById(R.id.phone), PHONE);
        type(login.findViewById(R.id.password), "secret1");
        click(find(login, "登录"));

        waitUntil(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The token the client received maps on the server to the prepared user's id.
        assertEquals("100001", serverState().getAsJsonObject("tokens").get(Repository.getInstance().userToken()).getAsString());
    }

    @Test
    public void register() {
        // Extra type 0 selects registration (resetPassword passes 1), and the final screen echoes
        // it in its result intent.
        RegisterActivity register = open(RegisterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("type", 0));
        type(register.findViewById(R.id.phone), PHONE);
        click(find(register, "下一步"));

        SmsCaptchaActivity codeScreen = open(SmsCaptchaActivity.class, waitForNext(register));
        type(codeScreen.findViewById(R.id.inputVeriCode), smsCode(PHONE));
        ResetPasswordActivity password = open(ResetPasswordActivity.class, waitForNext(codeScreen));
        type(password.findViewById(R.id.inputPassword), "secret1");
        click(find(password, "完成"));

        waitUntil(password::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(password).getResultCode());
        assertEquals(0, shadowOf(password).getResultIntent().getIntExtra("type", -1));
        String userId = serverState().getAsJsonObject("tokens").get(Repository.getInstance().userToken()).getAsString();
        JsonObject user = serverState().getAsJsonObject("users").getAsJsonObject(userId);
        assertEquals(PHONE, user.get("phone").getAsString());
        // The server stores the password as a hex SHA-256 digest, the same form serverHasUser
        // writes.
        assertEquals(sha256("secret1"), user.get("password").getAsString());
    }

    @Test
    public void resetPassword() {
        serverHasUser(PHONE, "old-secret", null);
        RegisterActivity retrieve = open(RegisterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("type", 1));
        type(retrieve.findViewById(R.id.phone), PHONE);
        click(find(retrieve, "下一步"));

        SmsCaptchaActivity codeScreen = open(SmsCaptchaActivity.class, waitForNext(retrieve));
        type(codeScreen.findViewById(R.id.inputVeriCode), smsCode(PHONE));
        ResetPasswordActivity password = open(ResetPasswordActivity.class, waitForNext(codeScreen));
        type(password.findViewById(R.id.inputPassword), "new-secret");
        click(find(password, "完成"));

        waitUntil(password::isFinishing);
        assertEquals(1, shadowOf(password).getResultIntent().getIntExtra("type", -1));
        assertEquals(sha256("new-secret"),
                serverState().getAsJsonObject("users").getAsJsonObject("100001").get("password").getAsString());
    }

    @Test
    public void cancelAccountAfterTheCountdown() {
        serverHasUser(PHONE, "secret1", TOKEN);
        Repository.getInstance().setUserToken(TOKEN);
        // the countdown's timer runs on a test scheduler, so the test drives its clock
        TestScheduler clock = new TestScheduler();
        // Every Schedulers.io() call now returns the test clock, so the countdown moves only when
        // advanceTimeBy is called. The handler is set before open because the timer starts during
        // setup.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> clock);
        CancelAccountActivity screen = open(CancelAccountActivity.class, null);
        snap(screen.getWindow().getDecorView(), "accounts-cancel");

        View confirm = find(screen, "确认注销(15s)");
        assertFalse(confirm.isEnabled());
        // After 14 of the 15 seconds the label reads 1s. Idling the main looper delivers the ticks
        // to the view.
        clock.advanceTimeBy(14, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("确认注销(1s)", ((TextView) confirm).getText().toString());
        assertFalse(confirm.isEnabled());
        // The fifteenth second ends the countdown: the label loses its seconds and the button
        // becomes enabled.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("确认注销", ((TextView) confirm).getText().toString());
        assertTrue(confirm.isEnabled());

        click(confirm);
        // The confirmation dialog's button carries the same label as the screen's button.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认注销"));
        waitUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("", Repository.getInstance().userToken());
        // Cancelling clears the client token and removes user 100001 from the server.
        assertFalse(serverState().getAsJsonObject("users").has("100001"));
    }

    @Test
    public void bindPhone() {
        serverHasUser(PHONE, "secret1", TOKEN);
        Repository.getInstance().setUserToken(TOKEN);
        String newPhone = "13900000002";
        // opened for a result, so the caller hears how the binding ended
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Started for a result from a plain caller, so the request code can be checked on the
        // recorded intent.
        BindMobileNumberActivity.startForResult(caller, PHONE);
        assertEquals(BindMobileNumberActivity.REQUEST_CODE_BIND, shadowOf(caller).getNextStartedActivityForResult().requestCode);
        BindMobileNumberActivity bind = open(BindMobileNumberActivity.class, waitForNext(caller));
        // The empty field is matched by its hint, because search compares hints only when the text
        // is empty.
        type((TextView) find(bind, "请输入手机号"), newPhone);
        click(find(bind, "下一步"));

        SmsCaptchaActivity codeScreen = open(SmsCaptchaActivity.class, waitForNext(bind));
        TextView code = codeScreen.findViewById(R.id.inputVeriCode);
        String sms = smsCode(newPhone);
        // a wrong code is refused in sight and cleared from the field
        typeAWrongCode(codeScreen, sms);
        // The refused code is cleared from the field, and the server still holds the old phone.
        assertEquals("", code.getText().toString());
        assertEquals(PHONE, serverState().getAsJsonObject("users").getAsJsonObject("100001").get("phone").getAsString());

        type(code, sms);
        waitUntil(codeScreen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(codeScreen).getResultCode());
        // Only the right code moves user 100001 to the new phone.
        assertEquals(newPhone, serverState().getAsJsonObject("users").getAsJsonObject("100001").get("phone").getAsString());
    }

    /** Types a code that differs from the sent one in its first digit; returns the error shown. */
    private static TextView typeAWrongCode(SmsCaptchaActivity codeScreen, String sms) {
        // Looked up before typing, so the wait below watches this view.
        TextView error = codeScreen.findViewById(R.id.verificationErrorMessage);
        // Only the first digit changes: "1234" becomes "2234", and "5678" becomes "1678".
        type(codeScreen.findViewById(R.id.inputVeriCode), (sms.charAt(0) == '1' ? "2" : "1") + sms.substring(1));
        waitUntil(() -> error.getVisibility() == View.VISIBLE);
        return error;
    }
}
