/*
 * Drives the older screens' network jobs through their UI against a stub server, then reads that
 * server's state back as JSON to check users, tokens, orders, history and saves. Before each test,
 * reflection clears the framework's global view model store and the two main pages' static
 * instances. A second StubServer is started on the port of the URL base whenever that base differs
 * from the one the parent class serves, the Retrofit client is pointed at it, and the storage and
 * media permissions are granted. After each test, that extra server is stopped. Each test types
 * and clicks through one flow, then checks server state, toasts, dialogs and the files left in the
 * public folder. The helpers sign a user in with a given coin count before the screen starts, make
 * a stained photo and run a repair that two tests share, and measure text contrast from a
 * snapshot.
 */
package com.syvonia.android.module;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.syvonia.android.AppConfig;
import com.syvonia.android.R;
import com.syvonia.android.dialog.CaptchaDialog;
import com.syvonia.android.activity.fragment.HomeFragment;
import com.syvonia.android.activity.fragment.UserFragment;
import com.syvonia.android.config.HomeTool;
import com.syvonia.android.http.Url;
import com.syvonia.android.imgtext.ImgTextTestBase;
import com.syvonia.android.module.view.HistoryRecordActivity;
import com.syvonia.android.module.view.InputEmailCodeActivity;
import com.syvonia.android.module.view.LoginActivity;
import com.syvonia.android.module.view.MainActivity;
import com.syvonia.android.module.view.NewBuyActivity;
import com.syvonia.android.module.view.PasswordActivity;
import com.syvonia.android.module.view.RegisterActivity;
import com.syvonia.android.module.view.RetrieveActivity;
import com.syvonia.android.module.view.SettingActivity;
import com.syvonia.android.module.view.StainRepairActivity;
import com.syvonia.android.module.view.SuccessActivity;
import com.syvonia.android.module.view.selector.MediaType;
import com.syvonia.android.module.view.selector.SelectListener;
import com.syvonia.android.module.view.selector.SelectUtils;
import com.syvonia.android.module.view.selector.bean.MediaBean;
import com.syvonia.android.module.view.selector.module.view.SelectActivity;
import com.syvonia.android.module.view.tool.ExtractVideoActivity;
import com.syvonia.android.module.view.tool.SaveActivity;
import com.syvonia.server.StubServer;

import net.torvetor.framework.net.RetrofitClient;
import net.torvetor.framework.repository.Repository;
import net.torvetor.photopicker.TestMediaStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

/** The older MVP screens' jobs (http/HttpManager to the http/Url paths) against the server replacement. */
public class OlderJobsTest extends ImgTextTestBase {
    /**
     * The account number used by every flow that signs up or signs in.
     */
    private static final String PHONE = "13800000000";
    /**
     * Non-null only when `serveAtUrlBase` started a second server, which is why `stopUrlServer`
     * checks for null.
     */
    private StubServer urlServer;

    /**
     * http/Url fixes its links when it first loads (on a device the base URL never changes, here a
     * test before this one may have loaded it): this test's server data is served there too.
     */
    @Before
    public void serveAtUrlBase() throws ReflectiveOperationException, IOException {
        // a new app process starts without the framework's view models and the main pages' single instances
        Field store = Class.forName("net.torvetor.framework.base.ViewModels").getDeclaredField("GLOBAL_STORE");
        store.setAccessible(true);
        ((ViewModelStore) store.get(null)).clear();
        // Each page class holds a static field named `instance`, and setting it to null makes the
        // next screen create a new page instead of reusing one from an earlier test.
        for (Class<?> page : new Class<?>[]{HomeFragment.class, UserFragment.class}) {
            Field instance = page.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Both servers serve the same data directory, so a test's state is the same at either
        // base; a second server is only needed when the two bases differ.
        if (!baseUrl().equals(super.baseUrl())) {
            urlServer = new StubServer(dataDir, URI.create(baseUrl()).getPort());
            urlServer.start();
        }
        // Points the client at the base used by these screens, so requests made before and after
        // this test all reach the server started here.
        RetrofitClient.getInstance().resetBaseUrl(baseUrl());
        // Grants both the older storage permissions and the newer media permissions, so the same
        // grant covers either platform level the runner uses.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
    }

    @After
    public void stopUrlServer() {
        // Stopping the second server frees its port for the next test.
        if (urlServer != null) urlServer.stop();
    }

    @Override
    protected String baseUrl() {
        // Cuts the trailing "v8/init" off the init address, so everything before that suffix
        // becomes the base; this relies on `Url.init` ending with that suffix, and a shorter
        // string makes `substring` throw.
        return Url.init.substring(0, Url.init.length() - "v8/init".length());
    }

    @Test
    public void passwordLoginRefusesAWrongPasswordThenSignsInAndSettingsLogOut() {
        // The user is created without a token, so only the login below can produce one.
        serverHasUser(PHONE, "secret1", null);
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login.findViewById(R.id.account_edit), PHONE);
        type(login.findViewById(R.id.password_edit), "wrong12");
        // Buttons are found by their label text; a wrong password must leave the login screen open
        // and show the error toast.
        click(find(login, "登录"));
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        // past the failed logins the rules allow, the server asks for the image captcha first
        type(login.findViewById(R.id.password_edit), "secret1");
        // The second attempt, with the right password, gets a captcha dialog before it succeeds.
        click(find(login, "登录"));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CaptchaDialog
                && serverState().has("captchas") && serverState().getAsJsonObject("captchas").has(""));
        Dialog captcha = ShadowDialog.getLatestDialog();
        // The code typed is the first captcha the server recorded, read from its state rather than
        // from the dialog's image.
        type(captcha.findViewById(R.id.captcha_edit), serverState().getAsJsonObject("captchas").getAsJsonArray("")
                .get(0).getAsJsonObject().get("code").getAsString());
        click(find(captcha.getWindow().getDecorView(), "确定"));
        waitUntil(login::isFinishing);
        // The token the app stored after login must be one of the server's live tokens.
        String token = Repository.getInstance().userToken();
        assertTrue(serverState().getAsJsonObject("tokens").has(token));

        SettingActivity settings = open(SettingActivity.class, new Intent());
        click(find(settings, "退出登录"));
        waitUntil(settings::isFinishing);
        // Logging out must empty the stored token and also remove it on the server.
        assertEquals("", Repository.getInstance().userToken());
        assertFalse(serverState().getAsJsonObject("tokens").has(token));
    }

    @Test
    public void registerRefusesAWrongSmsCodeThenCreatesTheAccountAndSettingsLogItOff() {
        RegisterActivity register = open(RegisterActivity.class, new Intent());
        type(register.findViewById(R.id.phone_edit), PHONE);
        click(find(register, "获取验证码"));
        // `waitForNext` returns the intent the register screen started, which is then opened as
        // the code screen.
        InputEmailCodeActivity code = open(InputEmailCodeActivity.class, waitForNext(register));
        String sms = smsCode(PHONE);
        StringBuilder wrong = new StringBuilder();
        // Each digit is raised by one, modulo 10, so every position is wrong: "1234" becomes
        // "2345" and "9" becomes "0". This assumes the code is made only of digits.
        for (char c : sms.toCharArray()) wrong.append((char) ('0' + (c - '0' + 1) % 10));
        keys(code, wrong.toString());
        waitUntil(() -> "短信验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code must not start any further screen.
        assertNull(nextScreen(code));
        // Four presses of the delete key clear the four entered digits before the right code is
        // typed.
        for (int i = 0; i < 4; i++) click(find(code.findViewById(R.id.keyboard_key), "删除"));
        keys(code, sms);

        PasswordActivity password = open(PasswordActivity.class, waitForNext(code));
        type(password.findViewById(R.id.password_edit), "secret2");
        click(find(password, "完成"));
        waitUntil(password::isFinishing);
        // The new account is read under the user id that the other tests also use for the
        // signed-in user.
        JsonObject user = serverState().getAsJsonObject("users").getAsJsonObject("100001");
        assertEquals(PHONE, user.get("phone").getAsString());
        // The server is expected to keep the SHA-256 of the password, not the password itself.
        assertEquals(sha256("secret2"), user.get("password").getAsString());

        SettingActivity settings = open(SettingActivity.class, new Intent());
        click(find(settings, "注销账号"));
        // The log-off confirmation is pressed twice, once in each of two dialogs shown one after
        // the other, and each press is made on the latest dialog at that moment.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认注销"));
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认注销"));
        waitUntil(settings::isFinishing);
        // After log-off the server keeps no user and the app keeps no token.
        assertEquals(0, serverState().getAsJsonObject("users").size());
        assertEquals("", Repository.getInstance().userToken());
    }

    @Test
    public void retrievePasswordSetsTheNewPasswordWithTheSmsCode() {
        serverHasUser(PHONE, "secret1", null);
        RetrieveActivity retrieve = open(RetrieveActivity.class, new Intent());
        type(retrieve.findViewById(R.id.phone_edit), PHONE);
        click(find(retrieve, "获取验证码"));
        InputEmailCodeActivity code = open(InputEmailCodeActivity.class, waitForNext(retrieve));
        keys(code, smsCode(PHONE));
        PasswordActivity password = open(PasswordActivity.class, waitForNext(code));
        // On the retrieve path the password screen shows a different prompt from the one shown on
        // sign-up.
        assertEquals("请设置新的登录密码", ((TextView) password.findViewById(R.id.tip_msg)).getText().toString());
        type(password.findViewById(R.id.password_edit), "secret3");
        click(find(password, "完成"));
        waitUntil(password::isFinishing);
        assertEquals(sha256("secret3"), serverState().getAsJsonObject("users").getAsJsonObject("100001")
                .get("password").getAsString());
    }

    @Test
    public void buyVipShowsTheGoodsAndLeavesTheOrderUnpaid() {
        // No coins; the second argument is false for this user.
        signedIn(0, false);
        NewBuyActivity buy = open(NewBuyActivity.class, new Intent());
        waitUntil(() -> shows(buy, "年度会员"));
        click(find(buy, "年度会员"));
        // Choosing the yearly goods must set the shown amount to 98.
        assertEquals("98", ((TextView) buy.findViewById(R.id.payment_amount)).getText().toString());
        click(find(buy, "支付宝"));
        click(find(buy, "立即开通"));
        // Ordering creates exactly one order on the server, for goods 2, and the order stays
        // unpaid.
        waitUntil(() -> serverState().getAsJsonArray("orders").size() == 1);
        JsonObject order = serverState().getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals(2, order.get("goods_id").getAsInt());
        assertEquals("unpaid", order.get("status").getAsString());
        // The payment cannot complete in the test, so the screen reports failure and the user's
        // VIP expiry stays 0.
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, serverState().getAsJsonObject("users").getAsJsonObject("100001").get("vip_expire").getAsLong());
    }

    @Test
    public void extractVideoRefusesAnUnknownLinkThenFindsTheVideoOfASitePageForACoin() throws IOException {
        // The served page points at the clip by a relative address, so the screen has to resolve
        // it against the page's own address.
        writeServerFile("site/clip.html", "<html><body><video src=\"clip.mp4\"></video></body></html>"
                .getBytes(StandardCharsets.UTF_8));
        // The bytes are not a real video; the save step is checked only by comparing bytes.
        byte[] video = "not really a video".getBytes(StandardCharsets.UTF_8);
        writeServerFile("site/clip.mp4", video);
        // One coin, which the successful extraction is expected to spend.
        ExtractVideoActivity screen = openSignedIn(ExtractVideoActivity.class, new Intent(), 1).get();
        // This page is never written to the server, so extraction must fail with the parse error
        // toast.
        type(screen.findViewById(R.id.url_edit), siteUrl("none.html"));
        click(find(screen, "提取视频"));
        // The confirm dialog's button happens to share the ID of the screen's own extract button.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.extract_video_btn));
        waitUntil(() -> "无法解析该链接，请检查链接是否正确".equals(ShadowToast.getTextOfLatestToast()));

        // The link is preceded by other words, so the screen has to find the address inside the
        // pasted text.
        type(screen.findViewById(R.id.url_edit), "看看 " + siteUrl("clip.html"));
        click(find(screen, "提取视频"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.extract_video_btn));
        waitUntil(() -> screen.findViewById(R.id.video_layout).isShown());
        // The found address is read from the screen's private field and must equal the page's
        // relative source resolved against the page.
        assertEquals(siteUrl("clip.mp4"), field(screen, "result_url"));
        assertEquals(0, coins());

        click(find(screen, "保存到相册"));
        // Saving must leave exactly one file in the public folder, with the served bytes, and that
        // file's path must have been handed to the media scanner.
        waitUntil(() -> new File(AppConfig.PUBLIC_SD_FILE).listFiles(File::isFile).length == 1);
        File saved = new File(AppConfig.PUBLIC_SD_FILE).listFiles(File::isFile)[0];
        assertArrayEquals(video, Files.readAllBytes(saved.toPath()));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()));
    }

    @Test
    public void stainRepairRunsTheAiRequestsAndTheSuccessScreenSavesAndRatesTheResult() throws IOException {
        JsonObject record = repairStain();
        // The success screen is opened with the same task and image extras that the history record
        // holds.
        SuccessActivity success = open(SuccessActivity.class, new Intent()
                .putExtra("task_id", record.get("task_id").getAsString()).putExtra("iswuhen", "")
                .putExtra("original", record.get("original").getAsString())
                .putExtra("result", record.get("result").getAsString()));
        // The saved file keeps the last path segment of the result address.
        String name = record.get("result").getAsString().replaceAll(".*/", "");
        // the first download has ended: a second one of the same address meanwhile is not started
        waitUntil(() -> OlderJobsTest.<Boolean>field(success, "isSave"));
        assertTrue(new File(AppConfig.PUBLIC_SD_FILE, name).isFile());
        // the same result opened again is saved beside the first copy, whole
        open(SuccessActivity.class, success.getIntent());
        // Puts "(1)" before the extension: "a.png" becomes "a(1).png", "a.b.png" becomes
        // "a.b(1).png" and "a" becomes "a(1)".
        File again = new File(AppConfig.PUBLIC_SD_FILE, name.replaceFirst("(\\.[^.]*)?$", "(1)$1"));
        // Waits until the second copy is as long as the first, so the byte comparison below sees a
        // finished download.
        waitUntil(() -> again.isFile() && again.length() == new File(AppConfig.PUBLIC_SD_FILE, name).length());
        assertArrayEquals(Files.readAllBytes(new File(AppConfig.PUBLIC_SD_FILE, name).toPath()), Files.readAllBytes(again.toPath()));

        View stars = success.findViewById(R.id.rating_bar);
        // A single down event at 70% of the bar's width sets the rating, and the record's scope is
        // then expected to be 4.
        touch(stars, MotionEvent.ACTION_DOWN, stars.getWidth() * 0.7f, 5);
        type(success.findViewById(R.id.content), "边缘有点糊");
        click(find(success, "提交"));
        waitUntil(() -> shows(success, "人工修复"));
        // The record is read again from the server, because the submit has to update the same
        // first history entry.
        record = serverState().getAsJsonObject("history").getAsJsonArray("100001").get(0).getAsJsonObject();
        assertEquals(4, record.get("scope").getAsInt());
        assertEquals("边缘有点糊", record.get("content").getAsString());
    }

    @Test
    public void historyListsTheRepairOpensItsSuccessScreenAndRemovesIt() throws IOException {
        JsonObject record = repairStain();
        HistoryRecordActivity history = open(HistoryRecordActivity.class, new Intent());
        String time = record.get("time_str").getAsString();
        // The list row is found by the record's time text, and the wait also requires its
        // thumbnail to have loaded.
        waitUntil(() -> shows(history, time)
                && ((ImageView) history.findViewById(R.id.history_image)).getDrawable() != null);
        click(find(history, time));
        // Tapping the row must start a screen for the same task.
        Intent next = waitForNext(history);
        assertEquals(record.get("task_id").getAsString(), next.getStringExtra("task_id"));
        SuccessActivity success = open(SuccessActivity.class, next);
        View preview = success.findViewById(R.id.preview_view);
        // the photo with its stain, and the repaired one
        waitUntil(() -> {
            Bitmap before = field(preview, "oldImage");
            return lightMiddle(field(preview, "newImage")) && !lightMiddle(before)
                    && Color.alpha(before.getPixel(before.getWidth() / 2, before.getHeight() / 2)) == 255;
        });
        assertTrue(success.findViewById(R.id.rating_bar).isShown());

        // Deleting from the list removes the record on the server and then its row on screen.
        click(find(history, "删除"));
        waitUntil(() -> serverState().getAsJsonObject("history").getAsJsonArray("100001").size() == 0);
        waitUntil(() -> !shows(history, time));
    }

    @Test
    public void saveWithTheWatermarkRemoverSpendsACoinAndSavesTheVideoToTheAlbum() throws IOException {
        File video = new File(tmp.newFolder("video"), "clip.mp4");
        // 4096 zero bytes; the save screen only needs a file, because its metadata is registered
        // below.
        Files.write(video.toPath(), new byte[4096]);
        // the host has no decoder: the file's metadata as a device would read it
        DataSource clip = DataSource.toDataSource(video.getAbsolutePath());
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_BITRATE, "32768");
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "160");
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "120");
        // The operation type comes from the watermark remover tool entry, and the user has one
        // coin to spend.
        SaveActivity screen = openSignedIn(SaveActivity.class, new Intent()
                .putExtra("oldVideoPath", video.getAbsolutePath()).putExtra("videoPath", video.getAbsolutePath())
                .putExtra("operation_type", HomeTool.delWm.operation_type), 1).get();
        click(find(screen, "保存到相册"));
        // The coin dialog is confirmed through its button, which shares the extract button's ID.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.extract_video_btn));
        // Once the tools layout appears, the save is done: the coin is spent, the server has one
        // save record, and the screen's path now names a new file of the same 4096 bytes.
        waitUntil(() -> screen.findViewById(R.id.tools_layout).isShown());
        assertEquals(0, coins());
        assertEquals(1, serverState().getAsJsonArray("saves").size());
        String saved = field(screen, "videoPath");
        assertFalse(saved.equals(video.getAbsolutePath()));
        assertEquals(4096, new File(saved).length());
        // the "what next" tools' words stand out from the page
        RecyclerView tools = screen.findViewById(R.id.tool_list);
        waitUntil(() -> tools.getChildCount() > 0);
        // Against a ratio of at least 3, so text that is barely visible on its background fails.
        assertTrue(contrast(screen, tools.getChildAt(0).findViewById(R.id.tool_name)) > 3);
    }

    @Test
    public void fileSelectorListsTheStoresPicturesByAlbumAndHandsThePickedOneOn() throws IOException {
        // A fresh store with two images in two albums; the third argument differs so the entries
        // are distinct.
        TestMediaStore.install();
        TestMediaStore.addImage("Camera", "a.png", 1000);
        String shot = TestMediaStore.addImage("Screenshots", "b.png", 2000);
        AtomicReference<MediaBean> picked = new AtomicReference<>();
        // The listener needs a fragment activity to register on, and the login screen is used only
        // as that caller.
        Activity caller = Robolectric.buildActivity(LoginActivity.class).setup().get();
        SelectUtils.getInstance((androidx.fragment.app.FragmentActivity) caller).setSelectListener(new SelectListener() {
            @Override
            public void onSuccess(MediaBean mediaBean) {
                // The picked item is kept so that it can be checked after the screen closes.
                picked.set(mediaBean);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFailure() {
            }
        });
        SelectActivity screen = open(SelectActivity.class, new Intent().putExtra("MediaType", MediaType.image));
        RecyclerView grid = screen.findViewById(R.id.media_list);
        // All albums together list both images at first.
        waitUntil(() -> grid.getAdapter().getItemCount() == 2);
        click(screen.findViewById(R.id.open_album_btn));
        click(find(screen.findViewById(R.id.file_list), "Screenshots"));
        // After choosing the second album, both the adapter and the laid-out grid must hold
        // exactly one tile before it is tapped.
        waitUntil(() -> grid.getAdapter().getItemCount() == 1 && grid.getChildCount() == 1);
        click(grid.getChildAt(0));
        // The listener must receive the chosen image's path, and the selector must close itself.
        assertEquals(shot, picked.get().getImages().getPath());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void fileSelectorShowsItsAlbumListWhenTheStoreIsEmpty() {
        TestMediaStore.install();
        SelectActivity screen = open(SelectActivity.class, new Intent().putExtra("MediaType", MediaType.image));
        RecyclerView folders = screen.findViewById(R.id.file_list);
        // Even with no media, the folder list has one entry, and it is shown once the album button
        // is pressed.
        waitUntil(() -> folders.getAdapter().getItemCount() == 1);
        click(screen.findViewById(R.id.open_album_btn));
        waitUntil(() -> folders.getChildCount() == 1);
        assertTrue(find(folders, "所有文件").isShown());
    }

    @Test
    public void olderMainScreenShowsTheSignedInUserOnItsUserTab() {
        // Three coins, so the coin line on the user tab can be checked against a known number.
        ActivityController<MainActivity> controller = openSignedIn(MainActivity.class, new Intent(), 3);
        MainActivity main = controller.get();
        click(find(main, "我的"));
        snap(main.getWindow().getDecorView(), "old-main-user");
        assertTrue(find(main, "ID:100001").isShown());
        assertTrue(find(main, "我的金币：3").isShown());
        // The controller is taken down explicitly, so the main screen's work ends with this test.
        controller.pause().stop().destroy();
    }

    // --- helpers ---

    /** The signed-in user loaded into the app's MainViewModel (as its start does) before the screen shows. */
    private <T extends Activity> ActivityController<T> openSignedIn(Class<T> type, Intent intent, int coins) {
        // The user is loaded after create, once the activity and its view model exist, and before
        // start and resume, which would otherwise run without a user.
        signedIn(coins, false);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create();
        loadUser(controller.get());
        return controller.start().postCreate(null).resume().visible();
    }

    /** Paints over the stain of a new photo on the stain repair screen and has it repaired; the user's history record. */
    private JsonObject repairStain() throws IOException {
        // One coin, which the repair spends.
        StainRepairActivity screen = openSignedIn(StainRepairActivity.class,
                new Intent().putExtra("imagePath", picture().getAbsolutePath()), 1).get();
        // The first history entry is the loaded photo, and waiting for it means the canvas is
        // ready for drawing.
        waitUntil(() -> ((java.util.List<?>) field(screen, "saveHistoryBitmap")).size() == 1);
        View canvas = screen.findViewById(R.id.stain_tuyaview);
        float cx = canvas.getWidth() / 2f, cy = canvas.getHeight() / 2f;
        // A 60 pixel horizontal stroke through the middle of the canvas, where the photo's stain
        // is drawn.
        drag(canvas, cx - 30, cy, cx + 30, cy);
        click(screen.findViewById(R.id.drawConfirm));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.extract_video_btn));
        // The second entry is the repaired picture; it may take up to 60 s because the repair goes
        // through the server requests.
        waitUntil(() -> ((java.util.List<?>) field(screen, "saveHistoryBitmap")).size() == 2, 60_000);
        assertEquals(0, coins());
        // The newest history record for the user is at index 0.
        return serverState().getAsJsonObject("history").getAsJsonArray("100001").get(0).getAsJsonObject();
    }

    /** How the view's words stand out: the lightest pixel drawn in its box against the darkest. */
    private static double contrast(Activity screen, View words) {
        // The window is snapshotted, and positions inside the window are used as bitmap
        // coordinates, so the view must lie fully inside the decor view's picture.
        Bitmap shot = BitmapFactory.decodeFile(snap(screen.getWindow().getDecorView(), "old-save-tools").getPath());
        int[] at = new int[2];
        words.getLocationInWindow(at);
        float light = 0, dark = 1;
        for (int x = at[0]; x < at[0] + words.getWidth(); x++) {
            for (int y = at[1]; y < at[1] + words.getHeight(); y++) {
                // Luminance runs from 0 for black to 1 for white.
                light = Math.max(light, Color.luminance(shot.getPixel(x, y)));
                dark = Math.min(dark, Color.luminance(shot.getPixel(x, y)));
            }
        }
        // The ratio uses the WCAG formula: white text on black gives (1 + 0.05) / (0 + 0.05) = 21,
        // and equal colours give 1.
        return (light + 0.05) / (dark + 0.05);
    }

    private static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are the same instant, because this is a single event with no
        // gesture before it.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    private int coins() {
        // The server's coin count, kept in free_num, for the test user.
        return serverState().getAsJsonObject("users").getAsJsonObject("100001").get("free_num").getAsInt();
    }

    /** Taps the digits on the code screen's number keyboard. */
    private static void keys(Activity screen, String digits) {
        // Each digit is pressed on the code screen's own keyboard by its label, so only characters
        // the keyboard shows can be typed.
        for (char c : digits.toCharArray()) click(find(screen.findViewById(R.id.keyboard_key), String.valueOf(c)));
    }

    /** A white photo with a dark stain in the middle. */
    private File picture() throws IOException {
        // 300x300 white with a dark grey circle of radius 10 at the centre, saved as PNG in a
        // fresh temporary folder.
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.WHITE);
        Paint stain = new Paint();
        stain.setColor(Color.DKGRAY);
        new Canvas(bitmap).drawCircle(150, 150, 10, stain);
        File file = new File(tmp.newFolder("photo"), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
