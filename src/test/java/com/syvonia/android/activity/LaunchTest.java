/*
 * Follows the launcher's hand-off to MainActivity for a user signed in with token tok-1, after
 * clearing the app's shared preferences. On a first start, the main screen opens only after a
 * delay, shows the privacy dialog, and loads the user once 同意 is tapped. A user the server marks
 * as VIP reaches the main screen on the delayed path at the next start.
 */
package com.syvonia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.syvonia.android.datasource.DataRepository;

import net.torvetor.accounts.AccountsServerTestBase;
import net.torvetor.framework.base.PrivacyPolicyDialog;
import net.torvetor.framework.repository.Repository;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** J1-J3: the launcher opens the main screen, which asks for privacy consent; VIP users skip the ad. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest extends AccountsServerTestBase {

    @Before
    public void signedInUser() {
        SPUtils.getInstance().clear();
        serverHasUser("13800000000", "secret1", "tok-1");
        Repository.getInstance().setUserToken("tok-1");
    }

    /**
     * nowExpected says whether setup() alone already starts the main screen. If it does not,
     * nothing may have been started yet, and three simulated seconds must bring it. In both cases
     * the started intent has to name MainActivity, and it is returned so the caller can build that
     * screen.
     */
    private Intent launch(boolean nowExpected) {
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        snap(launcher.get().getWindow().getDecorView(), "launcher");
        Intent now = shadowOf(launcher.get()).getNextStartedActivity();
        if (!nowExpected) {
            assertNull("main screen opened at once", now);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            now = shadowOf(launcher.get()).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), now.getComponent().getClassName());
        return now;
    }

    @Test
    public void firstStartAsksConsentThenLoadsTheUser() {
        Intent main = launch(false);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, main).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyPolicyDialog);
        click(find(dialog.getWindow().getDecorView(), "同意"));
        // The tap on 同意 must clear the reminder flag at once, before any network answer is
        // awaited.
        assertFalse(Repository.getInstance().privacyPolicyIsReminder());
        waitUntil(() -> DataRepository.getInstance().isLogin());
        waitUntil(() -> shows(screen.get(), "ID:100001"));
        screen.pause().stop().destroy();
    }

    @Test
    public void vipUserSkipsTheAd() throws Exception {
        Repository.getInstance().agreePrivacyPolicy();
        JsonObject state = serverState();
        // Puts the VIP expiry one day ahead (86,400,000 ms past now) into the state file, so the
        // server reports the user as VIP from here on.
        state.getAsJsonObject("users").getAsJsonObject("100001").addProperty("vip_expire", System.currentTimeMillis() + 86_400_000L);
        Files.write(new File(dataDir, "state.json").toPath(), state.toString().getBytes(StandardCharsets.UTF_8));

        // Not known as VIP yet: the splash ad shows and closes, then the main screen opens.
        launch(true);
        // The first start learns the VIP status in the background; waiting for it here is what
        // lets the second launch skip the ad.
        waitUntil(() -> DataRepository.getInstance().vip());
        // Known as VIP from the last start: no ad, the main screen opens after the short wait.
        launch(false);
    }
}
