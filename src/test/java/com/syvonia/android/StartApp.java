/*
 * Drives one cold start of the app: it builds the screen named by the package manager's launch
 * intent, advances the main looper one simulated second at a time for up to ten seconds until that
 * screen asks for another, builds that one too, and then idles the looper in wall-clock slices so
 * background network answers can land. A showing privacy dialog gets its 同意 tapped between the two
 * waits. The run ends with an AssertionError unless the final screen's class is named
 * MainActivity.
 */
package com.syvonia.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.torvetor.accounts.AccountsServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start command (README): `mvn -B test -Dtest=StartApp`. The host's part only: Robolectric
 * creates MyApplication from the manifest, this launches the MAIN/LAUNCHER activity, runs the main
 * looper until the next screen is asked for and starts it, taps 同意 on the privacy dialog, prints the
 * screen reached with its texts and saves a picture of each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "retrofit2", shadows = AccountsServerTestBase.ShadowRetrofitPlatform.class)
public class StartApp {

    @Test
    public void start() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = startScreen(launch);
        AccountsServerTestBase.snap(screen.getWindow().getDecorView(), "1-launcher");
        Intent next = null;
        // Ten passes at most, one simulated second each; if nothing was started by then, next is
        // still null when handed to startScreen.
        for (int second = 0; next == null && second < 10; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            next = shadowOf(screen).getNextStartedActivity();
        }
        screen = startScreen(next);
        runFor(1000);
        // Only the most recent dialog is looked at; when none is showing, the tap is skipped and
        // the run goes straight to the longer wait.
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            AccountsServerTestBase.snap(privacy.getWindow().getDecorView(), "2-privacy-dialog");
            AccountsServerTestBase.click(AccountsServerTestBase.find(privacy.getWindow().getDecorView(), "同意"));
        }
        runFor(3000);
        AccountsServerTestBase.snap(screen.getWindow().getDecorView(), "3-main-screen");
        List<String> texts = new ArrayList<>();
        collectTexts(screen.getWindow().getDecorView(), texts);
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.println("Texts: " + String.join(" | ", texts));
        System.out.println("Pictures: target/screens/1-launcher.png, 2-privacy-dialog.png, 3-main-screen.png");
        // The check is by simple name only, and it comes after the prints, so the texts and
        // picture paths appear even when it throws.
        if (!screen.getClass().getSimpleName().equals("MainActivity")) throw new AssertionError("reached " + screen);
    }

    /**
     * Loads the class the intent names by reflection and runs it through setup(), which is create,
     * start and resume; a class missing from the classpath becomes an AssertionError.
     */
    private static Activity startScreen(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper while the app's network calls answer. */
    private static void runFor(long millis) throws InterruptedException {
        // The clock here is real time, not the looper's: idling every 50 ms lets work done on
        // other threads post back, so runFor(1000) gives about twenty idle passes.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Depth-first in child order; a hidden view is skipped together with its whole subtree, and
     * empty TextViews add nothing.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
