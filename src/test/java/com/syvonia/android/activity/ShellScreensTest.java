package com.syvonia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.syvonia.android.AppConfig;
import com.syvonia.android.R;
import com.syvonia.android.datasource.DataRepository;
import com.syvonia.android.module.view.FeedbackActivity;

import net.torvetor.accounts.AccountsServerTestBase;
import net.torvetor.framework.repository.Repository;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

/** The shell's screens against the server replacement in-process, each from where the user starts it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShellScreensTest extends AccountsServerTestBase {

    @Before
    public void signedInUser() {
        SPUtils.getInstance().clear();
        Repository.getInstance().agreePrivacyPolicy();
        serverHasUser("13800000000", "secret1", "tok-1");
        Repository.getInstance().setUserToken("tok-1");
    }

    private int coins() {
        return state().getAsJsonObject("users").getAsJsonObject("100001").get("free_num").getAsInt();
    }

    /** The server's state file (read again while the server is writing it). */
    private JsonObject state() {
        for (int i = 0; ; i++) {
            try {
                JsonObject state = serverState();
                if (state.has("users")) return state;
                throw new IllegalStateException("partial");
            } catch (RuntimeException e) {
                if (i == 50) throw e;
                try {
                    Thread.sleep(10);
                } catch (InterruptedException ie) {
                    throw new AssertionError(ie);
                }
            }
        }
    }

    private static boolean shows(android.app.Activity activity, String text) {
        try {
            find(activity, text);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /** Scrolls the page until the view is on screen, as a user's swipe would. */
    private static android.view.View scrolledTo(android.view.View view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    @Test
    public void homeToolGridOpensTheToolScreen() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        snap(main.get().getWindow().getDecorView(), "main-home");
        click(scrolledTo(find(main.get(), "违禁词检测")));
        Intent next = waitForNext(main.get());
        assertEquals(ProhibitedWordsActivity.class.getName(), next.getComponent().getClassName());
        main.pause().stop().destroy();
    }

    @Test
    public void settingsClearsTheCacheAndLogsOut() throws Exception {
        File cached = new File(AppConfig.mp4OutPath, "watermark-1.mp4");
        Files.write(cached.toPath(), new byte[1024]);
        SettingsActivity settings = open(SettingsActivity.class, new Intent());
        settings.onClearCacheClick(null);
        waitUntil(() -> !cached.exists());

        settings.onLogoutClick(null);
        waitUntil(settings::isFinishing);
        assertEquals("", Repository.getInstance().userToken());
        assertNull(state().getAsJsonObject("tokens").get("tok-1"));
        waitUntil(() -> !DataRepository.getInstance().isLogin());
    }

    @Test
    public void feedbackIsSent() {
        FeedbackActivity feedback = open(FeedbackActivity.class, new Intent());
        type(feedback.findViewById(R.id.content), "导出的视频没有声音");
        type(feedback.findViewById(R.id.contact), "13800000000");
        click(feedback.findViewById(R.id.btn));
        waitUntil(feedback::isFinishing);
        JsonObject entry = state().getAsJsonArray("feedback").get(0).getAsJsonObject();
        assertEquals("导出的视频没有声音", entry.get("content").getAsString());
    }

    @Test
    public void taskCentreCheckInAddsCoins() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> DataRepository.getInstance().isLogin());
        TaskCenterActivity.start(main.get());
        Intent next = waitForNext(main.get());
        assertEquals(TaskCenterActivity.class.getName(), next.getComponent().getClassName());
        TaskCenterActivity tasks = open(TaskCenterActivity.class, next);
        int before = coins();
        tasks.onCheckInClick(null);
        click(find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitUntil(() -> coins() == before + 1);
        main.pause().stop().destroy();
    }

    @Test
    public void recommendationSwitchIsSavedOnLeaving() {
        DataRepository.getInstance().changePersonalizedRecommendation(true);
        ActivityController<RecommendManageActivity> screen = Robolectric.buildActivity(RecommendManageActivity.class).setup();
        android.view.View root = screen.get().getWindow().getDecorView();
        firstSwitch(root).performClick();
        screen.pause();
        assertFalse(DataRepository.getInstance().isPersonalizedRecommendation());
        screen.stop().destroy();
    }

    private static android.view.View firstSwitch(android.view.View view) {
        if (view instanceof android.widget.CompoundButton) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = firstSwitch(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void onlineHelpListsTheServerQuestions() {
        ActivityController<OnlineHelpActivity> help = Robolectric.buildActivity(OnlineHelpActivity.class).setup();
        waitUntil(() -> shows(help.get(), "金币有什么用？") && shows(help.get(), "保存的视频在哪里？"));
        help.pause().stop().destroy();
    }

    @Test
    public void noCoinsAndNoVipBlocksExtractionWithTheCoinDialog() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> DataRepository.getInstance().isLogin());
        assertEquals(0, coins());
        ExtractActivity extract = open(ExtractActivity.class, new Intent());
        extract.viewModel.getInput().set("https://v.example.com/abc");
        extract.onExtractClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.syvonia.android.activity.dialog.FreeNumInsufficientDialog);
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        main.pause().stop().destroy();
    }
}
