/*
 * Drives the app's screens in Robolectric against a local server whose state is a JSON file under
 * dataDir. Each test starts a screen the way its entry point does, finds views by their text and
 * taps them, then checks the state file, the DataRepository and Repository singletons, or the next
 * intent started. Before each test the shared preferences are cleared, privacy consent is recorded
 * and a user with token tok-1 is signed in. A main screen made through mainScreen() is kept in a
 * field, so the @After step can tear it down even after a failed assertion.
 */
package com.syvonia.android.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.syvonia.android.AppConfig;
import com.syvonia.android.R;
import com.syvonia.android.datasource.DataRepository;
import com.syvonia.android.module.view.FeedbackActivity;

import net.torvetor.accounts.AccountsServerTestBase;
import net.torvetor.framework.repository.Repository;
import net.torvetor.framework.update.Update;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.nio.charset.StandardCharsets;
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

    /**
     * JUnit makes a fresh instance for each test, so this stays null unless mainScreen() ran in
     * that test, and closeMainScreen then does nothing.
     */
    private ActivityController<MainActivity> main;

    /** The main screen, as the launcher opens it; closed after the test, whatever its end. */
    private ActivityController<MainActivity> mainScreen() {
        return main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void closeMainScreen() {
        if (main != null) main.pause().stop().destroy();
    }

    /**
     * The coins come from the server's state file (free_num of user 100001), not from the app's
     * own view of them.
     */
    private int coins() {
        return state().getAsJsonObject("users").getAsJsonObject("100001").get("free_num").getAsInt();
    }

    /** The server's state file (read again while the server is writing it). */
    private JsonObject state() {
        // Makes up to 51 reads, 10 ms apart (about half a second of sleeping in all). It retries
        // while a read throws a RuntimeException or lacks the users object, and rethrows the
        // failure of the 51st read unchanged.
        for (int i = 0; ; i++) {
            try {
                JsonObject state = serverState();
                if (state.has("users")) return state;
                // A read without users counts as a partial write and goes through the same retry
                // path as a thrown exception.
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

    /**
     * Taps a tab of the main screen and lets the pager settle on its page (the pager scrolls as the
     * screen is drawn: the host draws it here), leaving its picture as target/screens/NAME.png.
     */
    private static void openTab(MainActivity main, String tab, String name) {
        click(find(main, tab));
        // One simulated second lets the pager settle before the picture is taken.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        snap(main.getWindow().getDecorView(), name);
    }

    /** Scrolls the page until the view is on screen, as a user's swipe would. */
    private static android.view.View scrolledTo(android.view.View view) {
        // The rectangle is in the view's own coordinates, so its full bounds make the scrolling
        // parents bring the whole view into sight; the idle then runs the scroll before the caller
        // taps.
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    @Test
    public void homeToolGridOpensTheToolScreen() {
        ActivityController<MainActivity> main = mainScreen();
        snap(main.get().getWindow().getDecorView(), "main-home");
        // The tile may lie below the first screenful, so it is scrolled into view before the tap.
        click(scrolledTo(find(main.get(), "违禁词检测")));
        Intent next = waitForNext(main.get());
        assertEquals(ProhibitedWordsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void settingsClearsTheCacheAndLogsOut() throws Exception {
        // A 1 KiB file in the video output folder gives 清除缓存 something to delete; its
        // disappearance is the check.
        File cached = new File(AppConfig.mp4OutPath, "watermark-1.mp4");
        Files.write(cached.toPath(), new byte[1024]);
        SettingsActivity settings = open(SettingsActivity.class, new Intent());
        snap(settings.getWindow().getDecorView(), "settings");
        click(find(settings, "清除缓存"));
        waitUntil(() -> !cached.exists());

        click(find(settings, "退出登录"));
        waitUntil(settings::isFinishing);
        // Logging out must reset the local token to an empty string and remove tok-1 from the
        // server's token table.
        assertEquals("", Repository.getInstance().userToken());
        assertNull(state().getAsJsonObject("tokens").get("tok-1"));
        waitUntil(() -> !DataRepository.getInstance().isLogin());
    }

    @Test
    public void feedbackIsSent() {
        FeedbackActivity feedback = open(FeedbackActivity.class, new Intent());
        // the header shows the title alone: no back arrow that nothing listens to
        assertEquals(1, ((android.view.ViewGroup) find(feedback, "意见反馈").getParent()).getChildCount());
        type(feedback.findViewById(R.id.content), "导出的视频没有声音");
        type(feedback.findViewById(R.id.contact), "13800000000");
        click(feedback.findViewById(R.id.btn));
        waitUntil(feedback::isFinishing);
        // The server records the submission, and the first feedback entry must carry the typed
        // content.
        JsonObject entry = state().getAsJsonArray("feedback").get(0).getAsJsonObject();
        assertEquals("导出的视频没有声音", entry.get("content").getAsString());
    }

    @Test
    public void taskCentreCheckInAddsCoins() {
        ActivityController<MainActivity> main = mainScreen();
        waitUntil(() -> DataRepository.getInstance().isLogin());
        // The screen's own start helper builds the intent, and open then builds the task centre
        // from that same intent.
        TaskCenterActivity.start(main.get());
        Intent next = waitForNext(main.get());
        assertEquals(TaskCenterActivity.class.getName(), next.getComponent().getClassName());
        TaskCenterActivity tasks = open(TaskCenterActivity.class, next);
        // The count is read before the tap, so the wait below expects exactly one more coin; for
        // example, 0 before means 1 after.
        int before = coins();
        waitUntil(() -> shows(tasks, "观看视频"));
        snap(tasks.getWindow().getDecorView(), "task-center");
        click(find(tasks, "签到"));
        // The check-in goes through a confirmation dialog, and 确定 there is what sends it.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitUntil(() -> coins() == before + 1);
    }

    @Test
    public void recommendationSwitchIsSavedOnLeaving() {
        // Starting from the switch on means the single tap below turns it off.
        DataRepository.getInstance().changePersonalizedRecommendation(true);
        ActivityController<RecommendManageActivity> screen = Robolectric.buildActivity(RecommendManageActivity.class).setup();
        android.view.View root = screen.get().getWindow().getDecorView();
        snap(root, "recommend-manage");
        click(firstSwitch(root));
        // Only pause runs before the check, because the setting is expected to be written when the
        // screen is left, not when the switch flips.
        screen.pause();
        assertFalse(DataRepository.getInstance().isPersonalizedRecommendation());
        screen.stop().destroy();
    }

    /**
     * Depth-first search in child order for the first CompoundButton; returns null when the tree
     * has none.
     */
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
        // Both questions come from the server's answer, so this wait also covers the network round
        // trip.
        waitUntil(() -> shows(help.get(), "金币有什么用？") && shows(help.get(), "保存的视频在哪里？"));
        snap(help.get().getWindow().getDecorView(), "online-help");
        help.pause().stop().destroy();
    }

    @Test
    public void noCoinsAndNoVipBlocksExtractionWithTheCoinDialog() {
        ActivityController<MainActivity> main = mainScreen();
        waitUntil(() -> DataRepository.getInstance().isLogin());
        // The coin-less case is the precondition for the dialog checked below.
        assertEquals(0, coins());
        ExtractActivity extract = open(ExtractActivity.class, new Intent());
        // The link is set on the view model and the click handler is called directly, so no typing
        // or button lookup is involved.
        extract.viewModel.getInput().set("https://v.example.com/abc");
        extract.onExtractClick();
        // One idle pass lets posted work show the dialog before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.syvonia.android.activity.dialog.FreeNumInsufficientDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        snap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "coins-insufficient");
    }

    @Test
    public void meTabShowsTheServiceEntriesAndCopiesTheWechatId() {
        ActivityController<MainActivity> main = mainScreen();
        waitUntil(() -> DataRepository.getInstance().isLogin());
        // The id only appears once the user data has loaded; after that the 我的 tab is opened and
        // the id tapped.
        waitUntil(() -> shows(main.get(), "service_wechat_id"));
        openTab(main.get(), "我的", "main-me");
        click(scrolledTo(find(main.get(), "service_wechat_id")));
        ClipboardManager clipboard = (ClipboardManager) main.get().getSystemService(Context.CLIPBOARD_SERVICE);
        // The tap must put exactly that id into the clipboard as the first item of its primary
        // clip.
        assertEquals("service_wechat_id", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shareCopiesTheAppLink() {
        ActivityController<MainActivity> main = mainScreen();
        waitUntil(() -> DataRepository.getInstance().isLogin());
        openTab(main.get(), "我的", "main-me");
        click(find(main.get(), "分享"));
        View share = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        snap(share, "share");
        click(find(share, "复制链接"));
        ClipboardManager clipboard = (ClipboardManager) main.get().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/app/about"));
    }

    @Test
    public void homeVideoToolOpensThePickerOnceTheMediaPermissionsAreGranted() {
        // Both media permissions are granted up front, so the tap on 去水印 can lead straight to the
        // picker screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        ActivityController<MainActivity> main = mainScreen();
        click(find(main.get(), "去水印"));
        Intent next = waitForNext(main.get());
        assertEquals(ImageSelectorActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void mainScreenStartedAgainIsTheRunningOneAndReloads() throws Exception {
        ActivityController<MainActivity> main = mainScreen();
        waitUntil(() -> DataRepository.getInstance().isLogin());
        MainActivity.start(main.get());
        Intent again = nextScreen(main.get());
        // The manifest must declare the target singleTask. For that reason the test then delivers
        // the same intent to the running controller instead of building a second MainActivity.
        ActivityInfo info = main.get().getPackageManager().getActivityInfo(again.getComponent(), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        // The host brings the running screen to the front with the new intent.
        JsonObject state = state();
        // Coins change to 7 on the server between the first load and the new intent, so seeing
        // 我的金币：7 shows that newIntent reloaded the user.
        state.getAsJsonObject("users").getAsJsonObject("100001").addProperty("free_num", 7);
        Files.write(new File(dataDir, "state.json").toPath(), state.toString().getBytes(StandardCharsets.UTF_8));
        main.newIntent(again);
        openTab(main.get(), "我的", "main-me");
        waitUntil(() -> shows(main.get(), "我的金币：7"));
    }

    @Test
    public void updateDownloadsTheApkAndHandsItToTheInstaller() throws Exception {
        // These bytes are served as files/app.apk and compared byte for byte with the downloaded
        // copy at the end.
        byte[] apk = "PK-new-version".getBytes(StandardCharsets.UTF_8);
        new File(dataDir, "files").mkdirs();
        Files.write(new File(dataDir, "files/app.apk").toPath(), apk);
        // Raising the advertised version from 5.1.1 to 9.0.0 makes the app show its Update dialog
        // after start.
        serverInit("\"version\": \"5.1.1\"", "\"version\": \"9.0.0\"");
        ActivityController<MainActivity> main = mainScreen();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof Update);
        View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        snap(prompt, "update");
        click(find(prompt, "立即更新"));
        // peek leaves the intent queued, so the following get returns that same intent.
        waitUntil(() -> shadowOf(main.get()).peekNextStartedActivity() != null);
        Intent install = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The installer receives a content URI under the app's file provider authority, not a file
        // path, and the file name carries the new version.
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.syvonia.android.fileprovider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("/watermark-9.0.0.apk"));
        // The copy saved under downloadPath's apk folder must equal the served bytes exactly.
        assertArrayEquals(apk, Files.readAllBytes(new File(AppConfig.downloadPath + "apk/watermark-9.0.0.apk").toPath()));
    }

    /**
     * The buy screen's reviews scroll on for ever (towards item Integer.MAX_VALUE), so the host's
     * looper would never be idle: here they stand still.
     */
    @Implements(className = "com.syvonia.android.view.evaluate.reward.AutoScrollerLayoutManager", isInAndroidSdk = false)
    public static class ShadowStillReviews {
        @Implementation
        protected void smoothScrollToPosition(RecyclerView view, RecyclerView.State state, int position) {
        }
    }

    @Test
    @org.robolectric.annotation.Config(shadows = ShadowStillReviews.class,
            instrumentedPackages = "com.syvonia.android.view.evaluate.reward")
    public void buyVipWithWechatLeavesTheOrderUnpaid() {
        ActivityController<MainActivity> main = mainScreen();
        waitUntil(() -> DataRepository.getInstance().isLogin());
        openTab(main.get(), "我的", "main-me");
        waitUntil(() -> shows(main.get(), "开通会员，所有功能不限次数"));
        click(find(main.get(), "开通会员，所有功能不限次数"));
        // The buy screen is built from the intent that the main screen started when the membership
        // banner was tapped.
        ActivityController<BuyVipActivity> buyScreen = Robolectric.buildActivity(BuyVipActivity.class, waitForNext(main.get())).setup();
        BuyVipActivity buy = buyScreen.get();
        waitUntil(() -> shows(buy, "微信支付"));
        click(find(buy, "微信支付"));
        snap(buy.getWindow().getDecorView(), "buy-vip");
        // the rows show their prices as the button does, in yuan
        assertTrue(shows(buy, "￥18") && shows(buy, "￥98") && shows(buy, "￥198"));
        // pay() finds the button by the end of its text, because only that part is fixed here.
        click(pay(buy.getWindow().getDecorView()));
        View agreement = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        snap(agreement, "vip-agreement");
        click(find(agreement, "同意并开通"));
        // The has check comes first so that a state without an orders array simply keeps the wait
        // going; exactly one order ends it.
        waitUntil(() -> state().has("orders") && state().getAsJsonArray("orders").size() == 1);
        JsonObject order = state().getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals("wechat", order.get("platform").getAsString());
        // After one more idle pass, the order must still read unpaid and the user must still not
        // be VIP.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("unpaid", state().getAsJsonArray("orders").get(0).getAsJsonObject().get("status").getAsString());
        assertFalse(DataRepository.getInstance().vip());
        // closed, the screen leaves no offer countdown posting itself every second
        Object goods = field(buy, "goodsAdapter");
        buyScreen.pause().stop().destroy();
        // After destroy, the adapter's handler must hold no pending loopRunnable.
        assertFalse(((android.os.Handler) field(goods, "handler")).hasCallbacks(field(goods, "loopRunnable")));
    }

    /** The server's init data for this test: the shipped init.json with one part replaced. */
    private void serverInit(String part, String replacement) throws Exception {
        // The part to replace must be present, so a changed init.json fails here instead of being
        // served unchanged; String.replace swaps every occurrence before the result is written
        // into dataDir.
        String init = new String(Files.readAllBytes(new File("stubs/server/data/init.json").toPath()), StandardCharsets.UTF_8);
        assertTrue(init.contains(part));
        Files.write(new File(dataDir, "init.json").toPath(), init.replace(part, replacement).getBytes(StandardCharsets.UTF_8));
    }

    /** The pay button: the shown text ending in 立即开通. */
    private static View pay(View view) {
        // Matches a TextView whose text ends with a space followed by 立即开通; depth-first in child
        // order, returning the first match or null.
        if (view instanceof TextView && ((TextView) view).getText().toString().endsWith(" 立即开通")) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = pay(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
