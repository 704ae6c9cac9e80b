package net.torvetor.accounts;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syvonia.server.StubServer;

import net.torvetor.accounts.config.AccountsConfig;
import net.torvetor.framework.Config;
import net.torvetor.framework.net.RetrofitClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;

/**
 * Starts the server replacement in-process on a free port for each test, with its own data
 * directory, and points the app at it the way the app's start does: framework Config and the
 * AccountsConfig endpoint paths.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(instrumentedPackages = "retrofit2",
        shadows = AccountsServerTestBase.ShadowRetrofitPlatform.class)
public abstract class AccountsServerTestBase {

    /**
     * On a device Retrofit hands its callbacks to the main thread; on the JVM it does not know the
     * main thread, so this shadow gives it the main looper, as the device platform does.
     */
    @Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
    public static class ShadowRetrofitPlatform {
        @org.robolectric.annotation.Implementation
        protected Executor defaultCallbackExecutor() {
            Handler main = new Handler(Looper.getMainLooper());
            return main::post;
        }
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    protected File dataDir;
    private StubServer server;

    @Before
    public void startServer() throws IOException {
        dataDir = tmp.newFolder("server");
        server = new StubServer(dataDir, 0);
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        Config config = Config.getInstance();
        config.setContext(app).setAppName("app").setPackageName(app.getPackageName()).setVersionName("5.1.1")
                .setAesPassword(System.getProperty(StubServer.AES_KEY, "AES_KEY_16_BYTES"))
                .setAesIv(System.getProperty(StubServer.AES_IV, "AES_IV__16_BYTES"))
                .setWXAppId("wx_app_id");
        if (config.getBaseUrl() == null) {
            config.setApiUrl(server.baseUrl());
        }
        // RetrofitClient keeps the base URL it was first built with; a later test's server is
        // reached through its override.
        RetrofitClient.getInstance().resetBaseUrl(server.baseUrl());
        AccountsConfig.getInstance().setContext(app)
                .setLoginApiUrl("v8/login")
                .setLoginSmsApiUrl("v8/login_sms")
                .setLoginWechatApiUrl("v8/login_wechat")
                .setLoginQQApiUrl("v8/login_qq")
                .setgetLoginMiaoYanApiUrl("v8/login_miaoyan")
                .setCaptchaSmsApiUrl("v8/get_captcha_sms")
                .setCaptchaSmsBindingApiUrl("v8/get_captcha_sms_bind")
                .setCheckCaptchaSmsApiUrl("v8/captcha_sms_check")
                .setRegisterApiUrl("v8/register")
                .setChangePwdApiUrl("v8/change_password")
                .setLogoffApiUrl("v8/logoff")
                .setBindNumberApiUrl("v8/bind_phone");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper until the condition holds (server answers arrive on it). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /**
     * Taps the view, or the row holding it that takes the tap (the first clickable one, as a touch
     * goes: a row with a listener, a switch, a radio button, a tab); only what a user can see and reach.
     */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertShown(view);
        view.performClick();
    }

    /** Shown, with a size, and at least partly inside its window. */
    protected static void assertShown(View view) {
        assertTrue("not shown with a size inside the window: " + view, view.isShown() && view.getWidth() > 0
                && view.getHeight() > 0 && view.getGlobalVisibleRect(new Rect()));
    }

    /** The picture of a window's view (a test with @GraphicsMode(NATIVE)), as target/screens/NAME.png. */
    public static File snap(View root, String name) {
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    protected static void type(TextView field, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        field.setText(text);
    }

    /** The shown view whose text or content description is exactly the given one. */
    public static View find(View root, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        View found = search(root, text);
        assertNotNull("no view \"" + text + "\"", found);
        return found;
    }

    protected static View find(Activity screen, String text) {
        return find(screen.getWindow().getDecorView(), text);
    }

    /** Whether the screen shows a view with that text now. */
    protected static boolean shows(Activity activity, String text) {
        try {
            find(activity, text);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    private static View search(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (text.contentEquals(view.getContentDescription() == null ? "" : view.getContentDescription())
                || view instanceof TextView && (text.contentEquals(((TextView) view).getText())
                || ((TextView) view).getText().length() == 0 && text.contentEquals(((TextView) view).getHint() == null ? "" : ((TextView) view).getHint()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = search(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The server's state file, where it keeps codes, users and tokens. */
    protected JsonObject serverState() {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(new File(dataDir, "state.json").toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The SMS code the server logged for a phone (it sends none). */
    protected String smsCode(String phone) {
        return serverState().getAsJsonObject("sms").getAsJsonObject(phone).get("code").getAsString();
    }

    /** An account the server already has (as its operator would put it in the state file). */
    protected void serverHasUser(String phone, String password, String token) {
        JsonObject user = new JsonObject();
        user.addProperty("id", "100001");
        user.addProperty("phone", phone);
        user.addProperty("password", sha256(password));
        user.addProperty("nickname", "user");
        JsonObject state = new JsonObject();
        state.addProperty("next_user_id", 100002);
        state.add("users", new JsonObject());
        state.getAsJsonObject("users").add("100001", user);
        state.add("tokens", new JsonObject());
        if (token != null) state.getAsJsonObject("tokens").addProperty(token, "100001");
        write("state.json", state.toString());
    }

    /** Changes one number of the server's rules.json for this test. */
    protected void serverRule(String name, int value) {
        try {
            JsonObject rules = JsonParser.parseString(new String(Files.readAllBytes(
                    new File("stubs/server/data/rules.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            rules.addProperty(name, value);
            write("rules.json", rules.toString());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private void write(String name, String text) {
        try {
            Files.write(new File(dataDir, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    protected static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the screen to start the next one and gives its intent. */
    protected static Intent waitForNext(Activity screen) {
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    protected static Intent nextScreen(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    protected static <T> T field(Object target, String name) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(target);
            } catch (NoSuchFieldException ignored) {
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }
}
