/*
 * Runs the image tools end to end in Robolectric. Each test writes a picture file (a plain
 * background, optionally with a dark circle in the middle), opens the tool's screen on it, and
 * plays the user's touches and taps. It then checks the saved file, the screen's bitmaps or the
 * server's coin count. Repairs are answered by the server, so those waits allow up to a minute.
 * onStainedPhoto signs the user in with a given coin count and VIP flag, makes the stained photo,
 * starts the screen through its own start helper and loads the user, in that order.
 */
package com.syvonia.android.imgtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.syvonia.android.AppConfig;
import com.syvonia.android.activity.CropImageActivity;
import com.syvonia.android.activity.ImageEditActivity;
import com.syvonia.android.activity.ImageRestorationActivity;
import com.syvonia.android.activity.StainRepairActivity;
import com.syvonia.android.activity.TextEliminateActivity;
import com.syvonia.android.activity.TriplicateCoverActivity;
import com.syvonia.android.view.ImageRestorationView;
import com.syvonia.android.view.TextEliminateView;
import com.syvonia.android.dialog.TextEditDialog;
import com.syvonia.android.view.CoverPaintView;
import com.syvonia.android.view.PreviewTextWatermark;

import net.torvetor.framework.net.RetrofitClient;
import net.torvetor.photopicker.TestMediaStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/** Image tools: stain repair (inpainting on the server), image watermark and cropping. */
public class ImageToolsTest extends ImgTextTestBase {

    @Test
    public void stainRepairPaintsOutTheMarkedStain() throws IOException {
        // 0 coins and VIP, per the same argument order that onStainedPhoto uses.
        signedIn(0, true);
        File photo = picture(400, 400, true);
        StainRepairActivity screen = open(StainRepairActivity.class,
                new Intent().putExtra(StainRepairActivity.EXTRA_IMAGE_PATH, photo.getAbsolutePath()));
        loadUser(screen);
        // One history bitmap means the picture has loaded; a second one marks a finished repair.
        waitUntil(() -> screen.getHistoryBitmaps().size() == 1);

        // the user paints over the dark stain in the middle of the picture
        CoverPaintView view = screen.stainRepairView;
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx - 40, cy, 0));
        // The stroke runs from 40 px left to 40 px right of centre in steps of 5. Each point is
        // moved vertically by i % 10, which is 0, 5 or -5 (for example, i = -35 gives -5). Move
        // times fall between t+60 and t+140, inside the down at t and the up at t+200.
        for (int i = -40; i <= 40; i += 5) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 + i, MotionEvent.ACTION_MOVE, cx + i, cy + (i % 10), 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, cx + 40, cy, 0));
        click(find(screen, "修复"));

        // Up to 60 s for the server's repair to come back.
        waitUntil(() -> screen.getHistoryBitmaps().size() == 2, 60_000);
        Bitmap repaired = screen.imageBitmap;
        int centre = repaired.getPixel(repaired.getWidth() / 2, repaired.getHeight() / 2);
        // The stain's red channel is 40, so a red channel above 160 at the centre means it has
        // been painted over.
        assertTrue("stain still dark: " + Integer.toHexString(centre), Color.red(centre) > 160);
    }

    @Test
    public void cropImageWritesTheFramedPartInTheAskedRatio() throws IOException {
        // A 400x200 photo cropped at 1:1 is expected to yield a 200x200 JPEG, the square of the
        // shorter side.
        File photo = picture(400, 200, false);
        CropImageActivity screen = open(CropImageActivity.class, new Intent()
                .putExtra("pick_uri", photo.getAbsolutePath()).putExtra("aspectX", 1).putExtra("aspectY", 1));
        // The tap must wait until the crop view holds its rotated bitmap.
        waitUntil(() -> cropReady(screen));
        snap(screen.getWindow().getDecorView(), "crop");
        click(find(screen, "完成"));
        waitUntil(screen::isFinishing);
        // The screen reports the output path as imagePath in its OK result.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        File out = new File(shadowOf(screen).getResultIntent().getStringExtra("imagePath"));
        Bitmap cropped = BitmapFactory.decodeFile(out.getAbsolutePath());
        assertTrue(out.getName().endsWith(".jpg"));
        assertEquals(200, cropped.getWidth());
        assertEquals(200, cropped.getHeight());
    }

    @Test
    public void imageWatermarkSavesTheEditedPictureAsPng() throws IOException {
        signedIn(0, false);
        File photo = picture(300, 200, true);
        ImageEditActivity screen = open(ImageEditActivity.class, new Intent().putExtra("imagePath", photo.getAbsolutePath()));
        loadUser(screen);
        File album = new File(AppConfig.photoPath);
        screen.onSaveClick();
        waitUntil(screen::isFinishing, 30_000);
        // Only PNG files in the album count; there must be exactly one, and it must keep the
        // source's 300x200 size.
        File[] saved = album.listFiles((dir, name) -> name.endsWith(".png"));
        assertEquals(1, saved.length);
        Bitmap result = BitmapFactory.decodeFile(saved[0].getAbsolutePath());
        assertEquals(300, result.getWidth());
        assertEquals(200, result.getHeight());
    }

    @Test
    public void textEliminateClearsTheBoxedText() throws IOException {
        TextEliminateActivity screen = onStainedPhoto(TextEliminateActivity.class, TextEliminateActivity::start, 0, true);
        TextEliminateView view = lazy(screen, "textEliminateView");
        // Every drag here waits first for the view's image field to be set.
        waitUntil(() -> field(view, "image") != null);
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
        // A 100x100 box centred on the view covers the 12-pixel stain.
        drag(view, cx - 50, cy - 50, cx + 50, cy + 50);
        snap(screen.getWindow().getDecorView(), "text_eliminate");
        click(find(screen, "消除"));
        // Success means one recorded step and a light middle in the image, within 60 s.
        waitUntil(() -> ((List<?>) field(view, "steps")).size() == 1 && lightMiddle(field(view, "image")), 60_000);
        snap(screen.getWindow().getDecorView(), "text_eliminate_done");
    }

    @Test
    public void textEliminateAsksANonVipUserToSpendACoinFirst() throws IOException {
        // With 2 coins and no VIP, the tap on 消除 must stop at FreeNumDialog, record no step and
        // leave both coins on the server.
        TextEliminateActivity screen = onStainedPhoto(TextEliminateActivity.class, TextEliminateActivity::start, 2, false);
        TextEliminateView view = lazy(screen, "textEliminateView");
        waitUntil(() -> field(view, "image") != null);
        drag(view, view.getWidth() / 2f - 50, view.getHeight() / 2f - 50, view.getWidth() / 2f + 50, view.getHeight() / 2f + 50);
        click(find(screen, "消除"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.syvonia.android.activity.dialog.FreeNumDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((List<?>) field(view, "steps")).isEmpty());
        assertEquals(2, serverState().getAsJsonObject("users").getAsJsonObject("100001").get("free_num").getAsInt());
    }

    @Test
    public void imageRestorationRepairsThePaintedStain() throws IOException {
        ImageRestorationActivity screen = onStainedPhoto(ImageRestorationActivity.class, ImageRestorationActivity::start, 1, false);
        ImageRestorationView view = lazy(screen, "restorationView");
        waitUntil(() -> field(view, "image") != null);
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
        // The stroke alone starts the repair, with no tap; one result path means the repair has
        // come back.
        drag(view, cx - 40, cy, cx + 40, cy);
        waitUntil(() -> ((List<?>) field(view, "resultPaths")).size() == 1, 60_000);
        assertTrue(lightMiddle(field(view, "image")));
        snap(screen.getWindow().getDecorView(), "image_restoration");
        // the one coin is asked at 保存, with the count the user has
        click(find(screen, "保存"));
        // find is called here only for its check on the dialog's text; its result is unused.
        View coins = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(coins, "我的金币：1金币");
        click(find(coins, "立即试用"));
        // Saving must write exactly one JPEG to the album and spend the single coin, leaving 0 on
        // the server.
        waitUntil(() -> new File(AppConfig.photoPath).list((dir, name) -> name.endsWith(".jpg")).length == 1, 30_000);
        assertEquals(0, serverState().getAsJsonObject("users").getAsJsonObject("100001").get("free_num").getAsInt());
    }

    @Test
    public void imageRestorationTakesStrokesAgainAfterAFailedRepair() throws IOException {
        ImageRestorationActivity screen = onStainedPhoto(ImageRestorationActivity.class, ImageRestorationActivity::start, 1, false);
        ImageRestorationView view = lazy(screen, "restorationView");
        waitUntil(() -> field(view, "image") != null);
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
        // with the server out of reach (a port nothing listens on) the repair fails and its dialog closes
        int closed;
        // Binding port 0 lets the system pick a free port, and the try block closes the socket
        // before the port is used.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // Only the port changes: the regex matches the first colon, digits and slash, so for
        // example host:8080/ becomes host:<closed>/.
        RetrofitClient.getInstance().resetBaseUrl(baseUrl().replaceFirst(":\\d+/", ":" + closed + "/"));
        drag(view, cx - 40, cy, cx + 40, cy);
        // The handle is kept so that the same dialog can be seen reopening after the second
        // stroke.
        android.app.Dialog repairing = ShadowDialog.getLatestDialog();
        waitUntil(() -> !repairing.isShowing(), 30_000);
        // the next stroke asks for a repair again
        drag(view, cx - 40, cy, cx + 40, cy);
        // Checked right after the drag, before any waiting: the same dialog must be showing again.
        assertTrue(repairing.isShowing());
        waitUntil(() -> !repairing.isShowing(), 30_000);
    }

    @Test
    public void imageWatermarkSavesTheTypedText() throws Exception {
        signedIn(0, false);
        // A dark grey 360x576 background keeps only the white letters above the threshold used
        // below.
        File photo = picture(360, 576, false, Color.DKGRAY);
        ImageEditActivity screen = open(ImageEditActivity.class, new Intent().putExtra("imagePath", photo.getAbsolutePath()));
        loadUser(screen);
        // drawn once, as the user sees it before tapping (the drawing board makes its canvas then)
        snap(screen.getWindow().getDecorView(), "image_edit");
        click(find(screen, "文字"));
        click(find(screen, "编辑"));
        // After 编辑, the latest dialog is the text editor, whose input and preview views are
        // reached by id.
        TextEditDialog dialog = (TextEditDialog) ShadowDialog.getLatestDialog();
        type(dialog.findViewById(com.syvonia.android.R.id.inputView), "HELLO");
        // 100 simulated ms give the preview time to take the typed text.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals("HELLO", ((PreviewTextWatermark) dialog.findViewById(com.syvonia.android.R.id.previewView)).getText());
        snap(dialog.getWindow().getDecorView(), "image_watermark_text");
        click(find(dialog.getWindow().getDecorView(), "确定"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        snap(screen.getWindow().getDecorView(), "image_watermark");
        click(find(screen, "保存"));
        waitUntil(screen::isFinishing, 30_000);
        File[] saved = new File(AppConfig.photoPath).listFiles((dir, name) -> name.endsWith(".png"));
        // the watermark's white letters, black on white for the OCR
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getAbsolutePath());
        Bitmap letters = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = 0; y < picture.getHeight(); y++) {
                int c = picture.getPixel(x, y);
                // A pixel whose weakest channel is above 200, meaning near white, becomes black
                // and every other pixel white; for example, the DKGRAY background (68, 68, 68)
                // turns white.
                letters.setPixel(x, y, Math.min(Color.red(c), Math.min(Color.green(c), Color.blue(c))) > 200 ? Color.BLACK : Color.WHITE);
            }
        }
        File page = new File(tmp.getRoot(), "letters.png");
        try (FileOutputStream out = new FileOutputStream(page)) {
            letters.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File text = new File(tmp.getRoot(), "read");
        // Runs the external tesseract command in page segmentation mode 6 (one uniform block of
        // text). Exit code 0 is required, and the recognised text lands in read.txt.
        assertEquals(0, new ProcessBuilder("tesseract", page.getPath(), text.getPath(), "--psm", "6").start().waitFor());
        String read = new String(java.nio.file.Files.readAllBytes(new File(text.getPath() + ".txt").toPath()), "UTF-8");
        assertTrue(read, read.contains("HELLO"));
    }

    @Test
    public void tripleCoverSavesOnePicturePerCellLastFirst() throws IOException {
        TestMediaStore store = TestMediaStore.install();
        // a picture of the cover's 9:4 shape, its thirds red, green and blue
        Bitmap bitmap = Bitmap.createBitmap(450, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Three 150-pixel-wide stripes across the 450x200 picture, one per cover cell.
        int[] thirds = {Color.RED, Color.GREEN, Color.BLUE};
        Paint paint = new Paint();
        for (int i = 0; i < 3; i++) {
            paint.setColor(thirds[i]);
            canvas.drawRect(150 * i, 0, 150 * (i + 1), 200, paint);
        }
        File photo = new File(tmp.newFolder(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        TriplicateCoverActivity screen = startedBy(TriplicateCoverActivity.class,
                host -> TriplicateCoverActivity.start(host, photo.getAbsolutePath()));
        waitUntil(() -> field(lazy(screen, "triplicateCover"), "image") != null);
        snap(screen.getWindow().getDecorView(), "triplicate_cover");
        click(find(screen, "保存"));
        // Saving ends by starting MainActivity, which is waited for for up to 30 s.
        Intent home = waitForNext(screen, 30_000);
        assertEquals(com.syvonia.android.activity.MainActivity.class.getName(), home.getComponent().getClassName());
        List<Bitmap> saved = new java.util.ArrayList<>();
        // Rows come back ordered by _id, and each stored _data path is decoded into a bitmap.
        try (android.database.Cursor rows = screen.getContentResolver().query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_data"}, null, null, "_id")) {
            while (rows.moveToNext()) saved.add(BitmapFactory.decodeFile(rows.getString(0)));
        }
        // The store is shut down once the cursor has closed, before the assertions.
        store.shutdown();
        assertEquals(3, saved.size());
        for (int i = 0; i < 3; i++) {
            Bitmap piece = saved.get(i);
            // thirds[2 - i] pairs the first saved picture with blue and the third with red. Each
            // centre pixel must lie within 60 of that colour, summed over R, G and B.
            int c = piece.getPixel(piece.getWidth() / 2, piece.getHeight() / 2), expected = thirds[2 - i];
            assertTrue(Integer.toHexString(c), Math.abs(Color.red(c) - Color.red(expected)) + Math.abs(Color.green(c) - Color.green(expected))
                    + Math.abs(Color.blue(c) - Color.blue(expected)) < 60);
        }
    }

    /** The screen its own start opens on a stained photo, for a signed-in user. */
    private <A extends Activity> A onStainedPhoto(Class<A> screen, java.util.function.BiConsumer<Activity, String> start,
                                                  int coins, boolean vip) throws IOException {
        signedIn(coins, vip);
        File photo = picture(400, 400, true);
        // startedBy supplies the host activity, and the photo path reaches the screen through the
        // screen's own start method.
        A opened = startedBy(screen, host -> start.accept(host, photo.getAbsolutePath()));
        loadUser(opened);
        return opened;
    }

    private static boolean cropReady(CropImageActivity screen) {
        // The crop view lives behind a Kotlin lazy delegate field. getValue() creates it if
        // needed, and the crop counts as ready once its rotated bitmap exists.
        Object view = field(screen, "cropImageView$delegate");
        return view != null && ((Bitmap) field(((kotlin.Lazy<?>) view).getValue(), "rotated")) != null;
    }

    /** A white picture (with a dark stain in the middle when stained), as the gallery would hold. */
    private File picture(int w, int h, boolean stained) throws IOException {
        return picture(w, h, stained, Color.WHITE);
    }

    private File picture(int w, int h, boolean stained, int background) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(background);
        if (stained) {
            Paint paint = new Paint();
            paint.setColor(Color.rgb(40, 30, 20));
            // A circle of radius 12 px in rgb(40, 30, 20) at the centre; for example, a 400x400
            // picture has its centre at (200, 200).
            canvas.drawCircle(w / 2f, h / 2f, 12, paint);
        }
        // Each call gets a new temporary folder, so two pictures in one test never share the same
        // photo.jpg.
        File file = new File(tmp.newFolder(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 95 is lossy, so the stored pixels are close to the drawn colours but
            // not equal to them.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }
}
