package com.syvonia.android.imgtext;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.syvonia.android.vm.MainViewModel;

import net.torvetor.accounts.AccountsServerTestBase;
import net.torvetor.framework.repository.Repository;

import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Image, text and link tools against the server replacement: a signed-in user as the server's
 * operator would set one up (coins, VIP), pages and media in the server's site folder.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = ImgTextTestBase.ShadowIoBridge.class)
public abstract class ImgTextTestBase extends AccountsServerTestBase {

    /**
     * With real (native) bitmaps, BitmapFactory.decodeFile closes its stream through libcore's
     * IoBridge, which reaches into java.io.FileDescriptor by reflection (closed to it on the JVM);
     * on the JVM there are no blocked threads to signal, so closing the descriptor is all it does.
     */
    @org.robolectric.annotation.Implements(className = "libcore.io.IoBridge", isInAndroidSdk = false)
    public static class ShadowIoBridge {
        @org.robolectric.annotation.Implementation
        protected static void closeAndSignalBlockedThreads(java.io.FileDescriptor fd) throws IOException {
            if (fd != null && fd.valid()) new java.io.FileInputStream(fd).close();
        }
    }

    protected static final String TOKEN = "tok-imgtext";

    /** A user with this many coins (VIP for a day when vip), signed in on the app. */
    protected void signedIn(int coins, boolean vip) {
        JsonObject user = new JsonObject();
        user.addProperty("id", "100001");
        user.addProperty("phone", "13800000000");
        user.addProperty("password", sha256("secret1"));
        user.addProperty("nickname", "user");
        user.addProperty("free_num", coins);
        if (vip) user.addProperty("vip_expire", System.currentTimeMillis() + 86_400_000L);
        JsonObject state = new JsonObject();
        state.addProperty("next_user_id", 100002);
        state.add("users", new JsonObject());
        state.getAsJsonObject("users").add("100001", user);
        state.add("tokens", new JsonObject());
        state.getAsJsonObject("tokens").addProperty(TOKEN, "100001");
        writeServerFile("state.json", state.toString().getBytes(StandardCharsets.UTF_8));
        Repository.getInstance().setUserToken(TOKEN);
    }

    /** A speech-to-text record of the signed-in user, as the server keeps them. */
    protected void serverRecord(String title, String sourceUrl, String text) {
        JsonObject state = serverState();
        JsonObject record = new JsonObject();
        record.addProperty("title", title);
        record.addProperty("source_url", sourceUrl);
        record.addProperty("copywriter_str", text);
        record.addProperty("time", System.currentTimeMillis() - 1000);
        record.addProperty("status", 2);
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        list.add(record);
        JsonObject records = new JsonObject();
        records.add("100001", list);
        state.add("records", records);
        writeServerFile("state.json", state.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the main looper until the condition holds, for jobs slower than the usual wait. */
    protected static void waitUntil(java.util.function.BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Loads the signed-in user into the app's global MainViewModel, as the app's start does. */
    protected static MainViewModel loadUser(Activity screen) {
        MainViewModel model = mainViewModel(screen);
        // the app-wide model may still hold the user of an earlier test
        model.getUserinfo().setValue(null);
        model.refreshInit(screen);
        waitUntil(() -> model.getUserinfo().getValue() != null);
        return model;
    }

    protected static MainViewModel mainViewModel(Activity screen) {
        for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == MainViewModel.class) {
                    try {
                        f.setAccessible(true);
                        return (MainViewModel) f.get(screen);
                    } catch (IllegalAccessException e) {
                        throw new AssertionError(e);
                    }
                }
            }
        }
        throw new AssertionError("no MainViewModel on " + screen);
    }

    /** A file under the server's data dir (e.g. site/page.html), as the operator puts it there. */
    protected File writeServerFile(String path, byte[] content) {
        File file = new File(dataDir, path);
        file.getParentFile().mkdirs();
        try {
            Files.write(file.toPath(), content);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    protected String siteUrl(String path) {
        return baseUrl() + "site/" + path;
    }

    protected String baseUrl() {
        try {
            Field f = AccountsServerTestBase.class.getDeclaredField("server");
            f.setAccessible(true);
            return ((com.syvonia.server.StubServer) f.get(this)).baseUrl();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen a start(activity, ...) of the app opens from a plain host screen. */
    protected static <T extends Activity> T startedBy(Class<T> screen, java.util.function.Consumer<Activity> start) {
        Activity host = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(host);
        Intent intent = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** Waits for the screen to start the next one (for jobs slower than the usual wait) and gives its intent. */
    protected static Intent waitForNext(Activity screen, long millis) {
        waitUntil(() -> org.robolectric.Shadows.shadowOf(screen).peekNextStartedActivity() != null, millis);
        return org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
    }

    /** A finger drawn across the view from one point to the other. */
    protected static void drag(android.view.View view, float x0, float y0, float x1, float y1) {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10 * i, android.view.MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** Whether the middle of the picture is light (the dark stain there is gone). */
    protected static boolean lightMiddle(android.graphics.Bitmap picture) {
        return picture != null && android.graphics.Color.red(picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2)) > 160;
    }

    /** The value of a Kotlin `by lazy` property of the screen. */
    @SuppressWarnings("unchecked")
    protected static <T> T lazy(Object target, String name) {
        return ((kotlin.Lazy<T>) field(target, name + "$delegate")).getValue();
    }
}
