/*
 * Checks the app's start under Robolectric against the in-process server set up by
 * AccountsServerTestBase. One test checks the base URL and the accounts configuration. The other
 * two call agreePrivacyPolicy, press a button in the PrivacyPolicyDialog found by its text, and
 * drain the main looper so that posted work runs. They then check which callback ran, the stored
 * reminder flag, and whether the ad SDK manager exists.
 */
package com.syvonia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.syvonia.android.adsdk.AdTTSdk;

import net.torvetor.accounts.AccountsServerTestBase;
import net.torvetor.accounts.config.AccountsConfig;
import net.torvetor.framework.Config;
import net.torvetor.framework.base.PrivacyPolicyDialog;
import net.torvetor.framework.repository.Repository;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's start: MyApplication points the app at the server replacement it started in-process
 * (no api_url set), and asks for privacy consent before the SDKs start.
 */
public class AppStartTest extends AccountsServerTestBase {

    /** blankj's SPUtils keeps its preferences object across tests of one sandbox: start unconsented. */
    @Before
    public void freshPreferences() {
        // Clearing leaves no stored consent, so the first agreePrivacyPolicy call in each test has
        // to show the dialog.
        SPUtils.getInstance().clear();
    }

    @Test
    public void startUsesTheInProcessServerAndTheAccountEndpoints() {
        // Only the loopback prefix is checked, because the server's port changes from run to run.
        assertTrue(Config.getInstance().getBaseUrl().startsWith("http://127.0.0.1:"));
        assertEquals("v8/login_sms", AccountsConfig.getInstance().getLoginSmsApiUrl());
        assertNotNull(AccountsConfig.getInstance().getCallback());
    }

    @Test
    public void consentIsAskedOnceAndStartsTheSdks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger agreed = new AtomicInteger();
        AtomicInteger refused = new AtomicInteger();

        MyApplication.getInstance().agreePrivacyPolicy(activity, true, "http://127.0.0.1/a", "http://127.0.0.1/p",
                agreed::incrementAndGet, refused::incrementAndGet);
        // The latest dialog Robolectric recorded is the one this call opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyPolicyDialog);
        assertTrue(dialog.isShowing());
        // Nothing runs until a button is pressed; showing the dialog alone does not count as
        // consent.
        assertEquals(0, agreed.get());

        // Presses the button labelled 同意 (agree).
        click(find(dialog.getWindow().getDecorView(), "同意"));
        // Runs work posted to the main thread by the click, so the counters and the SDK state
        // below are final.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, agreed.get());
        assertEquals(0, refused.get());
        assertFalse(Repository.getInstance().privacyPolicyIsReminder());
        // A non-null manager shows that consent is what starts the ad SDK.
        assertNotNull(AdTTSdk.INSTANCE.getManager());

        MyApplication.getInstance().agreePrivacyPolicy(activity, true, "http://127.0.0.1/a", "http://127.0.0.1/p",
                agreed::incrementAndGet, refused::incrementAndGet);
        // Once consent is stored, a second call runs the agree action straight away.
        assertEquals(2, agreed.get());
        // No new dialog was opened: the latest one is still the first, now closed.
        assertTrue(ShadowDialog.getLatestDialog() == dialog && !dialog.isShowing());
    }

    @Test
    public void refusingConsentRunsTheRefuseActionOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger agreed = new AtomicInteger();
        AtomicInteger refused = new AtomicInteger();

        MyApplication.getInstance().agreePrivacyPolicy(activity, true, "http://127.0.0.1/a", "http://127.0.0.1/p",
                agreed::incrementAndGet, refused::incrementAndGet);
        // Presses the button labelled 不同意 (disagree).
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不同意"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, agreed.get());
        assertEquals(1, refused.get());
        // After refusal the reminder flag stays set, so a later call would ask again.
        assertTrue(Repository.getInstance().privacyPolicyIsReminder());
    }
}
