/*
 * Opens the app's own picker activity with a listener that stores single or multiple choices in
 * fields, fills a test media provider with real files through TestMediaStore, and asserts on the
 * grid, the album sheet, the preview screen and the crop screen. Before each test the picker
 * singletons are cleared and RxJava's io scheduler is swapped for trampoline, so that loading runs
 * on the calling thread; both are undone afterwards. Views are reached by child index within cells
 * and bars, so these tests depend on the layouts' child order. Work that Glide or the cropper does
 * off the main thread is awaited by polling with short sleeps and looper idles.
 */
package net.torvetor.photopicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import com.syvonia.android.imgtext.ImgTextTestBase;
import net.torvetor.photopicker.activity.CropImageActivity;
import net.torvetor.photopicker.activity.ImagePreviewActivity;
import net.torvetor.photopicker.bean.ImageModel;
import net.torvetor.photopicker.widget.ImageSelectorView;
import net.torvetor.photopicker.widget.ZoomImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The media picker through its own screens: the selector widget (grid and album sheet) over
 * MediaStore rows for files the test made, the preview screen and the crop screen.
 */
public class PhotoPickerTest extends ImgTextTestBase {
    /**
     * Installed in setUp and shut down in tearDown, so rows never carry over from one test to the
     * next.
     */
    private TestMediaStore mediaStore;
    /**
     * The activity opened by openSelector; the preview test reads the intents it started and feeds
     * a result back to it.
     */
    private Activity host;
    /**
     * JUnit makes a new instance for each test, so these fields start null and are set only when
     * the listener reports a choice.
     */
    private ImageModel singleChoice;
    private List<ImageModel> multipleChoice;

    @Before
    public void setUp() throws Exception {
        // Both are process-wide singletons; each test starts from fresh settings and a resolver of
        // its own application.
        clearInstance(ImagePicker.class);
        clearInstance(ImagePickerDomain.class);
        // Trampoline runs each io task at once on the subscribing thread, so the media query has
        // finished by the next line of the test instead of running on a pool thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        mediaStore = TestMediaStore.install();
    }

    @After
    public void tearDown() {
        // Removes the scheduler hook so that other test classes get real io threads again.
        RxJavaPlugins.reset();
        mediaStore.shutdown();
    }

    @Test
    public void picksOneVideo() throws Exception {
        TestMediaStore.addImage("Camera", "photo.png", 100);
        // In the grid, clip (modified 200) comes before film (modified 150), and the image row is
        // left out because the type is VIDEO.
        String video = TestMediaStore.addVideo("Camera", "clip.mp4", new byte[4096], 75_000, 200);
        TestMediaStore.addVideo("Camera", "film.mp4", new byte[4096], 3_725_000, 150);
        // The settings the home screen uses for a video tool.
        ImagePicker.getInstance().setMaxCount(1).setType(ImagePicker.VIDEO).setTakePicture(false);

        RecyclerView grid = grid(openSelector());
        assertEquals(2, grid.getAdapter().getItemCount());
        ViewGroup cell = (ViewGroup) grid.getChildAt(0);
        // Child 1 of a cell is the duration label: 75 000 ms is 75 s, shown as 01:15; 3 725 000 ms
        // is 3725 s, which is one hour, two minutes and five seconds, shown as 1:02:05 with the
        // hour added.
        assertEquals("01:15", ((TextView) cell.getChildAt(1)).getText().toString());
        assertEquals("1:02:05", ((TextView) ((ViewGroup) grid.getChildAt(1)).getChildAt(1)).getText().toString());

        // With a max of 1, tapping the picture (child 0) reports the pick through onSingleChoice
        // straight away.
        click(cell.getChildAt(0));
        assertNotNull(singleChoice);
        assertEquals(video, singleChoice.getOriginalPath());
        assertEquals(ImagePicker.VIDEO, singleChoice.getType());
    }

    @Test
    public void picksSeveralImagesUpToTheMax() throws Exception {
        String newest = TestMediaStore.addImage("Camera", "a.png", 300);
        String middle = TestMediaStore.addImage("Camera", "b.png", 200);
        TestMediaStore.addImage("Camera", "c.png", 100);
        // Newest first, the grid shows a, b, c; with a max of 2 the third tap is the one that must
        // be refused.
        ImagePicker.getInstance().setType(ImagePicker.IMAGE).setSingle(false).setMaxImageCount(2);

        ImageSelectorView selector = openSelector();
        RecyclerView grid = grid(selector);
        assertEquals(3, grid.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            // Child 3 is the check area; idleFor moves the paused looper clock forward a second so
            // that any delayed work after each tap runs before the next tap.
            click(((ViewGroup) grid.getChildAt(i)).getChildAt(3));
            idleFor(1);
        }
        // The third pick is past the max: it is dropped and its cell is veiled.
        selector.getSingleResult();
        // The call above hands the picks to onMultipleChoice in tap order: a, then b.
        assertEquals(2, multipleChoice.size());
        assertEquals(newest, multipleChoice.get(0).getOriginalPath());
        assertEquals(middle, multipleChoice.get(1).getOriginalPath());
        assertEquals(View.VISIBLE, checkMark(grid, 0).getVisibility());
        assertEquals(View.VISIBLE, checkMark(grid, 1).getVisibility());
        assertEquals(View.GONE, checkMark(grid, 2).getVisibility());
        // Child 2 of a cell is the veil: it is shown on the refused cell c and hidden on a picked
        // cell.
        assertEquals(View.VISIBLE, ((ViewGroup) grid.getChildAt(2)).getChildAt(2).getVisibility());
        assertEquals(View.GONE, ((ViewGroup) grid.getChildAt(0)).getChildAt(2).getVisibility());
    }

    @Test
    public void switchesAlbum() throws Exception {
        TestMediaStore.addImage("Camera", "a.png", 300);
        TestMediaStore.addImage("Camera", "b.png", 200);
        String shot = TestMediaStore.addImage("Screenshots", "s.png", 100);
        ImagePicker.getInstance().setType(ImagePicker.IMAGE);

        ImageSelectorView selector = openSelector();
        RecyclerView grid = grid(selector);
        assertEquals(3, grid.getAdapter().getItemCount());
        snap(host.getWindow().getDecorView(), "picker");

        // The first child of the selector's first child opens the album sheet as a dialog.
        click(((ViewGroup) selector.getChildAt(0)).getChildAt(0));
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        RecyclerView albums = find(sheet.getWindow().getDecorView(), RecyclerView.class);
        View screenshots = null;
        // Rows are matched by their first TextView, the album name; only rows laid out on screen
        // are visited, which is enough for the few albums here.
        for (int i = 0; i < albums.getChildCount(); i++) {
            View row = albums.getChildAt(i);
            if ("Screenshots".equals(find(row, TextView.class).getText().toString())) {
                screenshots = row;
            }
        }
        assertNotNull(screenshots);
        click(screenshots);
        idle();

        // Choosing Screenshots closes the sheet and reloads the grid with that bucket's single
        // image.
        assertTrue(!sheet.isShowing());
        assertEquals(1, grid.getAdapter().getItemCount());
        click(((ViewGroup) grid.getChildAt(0)).getChildAt(0));
        assertEquals(shot, singleChoice.getOriginalPath());
    }

    @Test
    public void previewsAnImageAndPicksIt() throws Exception {
        TestMediaStore.addImage("Camera", "a.png", 300);
        String second = TestMediaStore.addImage("Camera", "b.png", 200);
        ImagePicker.getInstance().setType(ImagePicker.IMAGE).setSingle(false).setMaxImageCount(9).setPreview(true);

        RecyclerView grid = grid(openSelector());
        // With preview on, tapping the picture of cell 1 starts the preview for a result instead
        // of picking the image.
        click(((ViewGroup) grid.getChildAt(1)).getChildAt(0));
        // Robolectric records startActivityForResult instead of running it; the recorded intent is
        // used both to build the preview and to send its result back.
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(ImagePreviewActivity.class.getName(), request.getComponent().getClassName());

        ActivityController<ImagePreviewActivity> controller = Robolectric.buildActivity(ImagePreviewActivity.class, request).setup();
        ImagePreviewActivity preview = controller.get();
        idleFor(1);
        ViewPager2 pager = find(preview.getWindow().getDecorView(), ViewPager2.class);
        assertEquals(2, pager.getAdapter().getItemCount());
        // The pager holds both images and opens on page 1, the cell that was tapped.
        assertEquals(1, pager.getCurrentItem());
        // The page shows the picture in the zoom view once Glide has decoded it.
        ZoomImageView shown = null;
        // Glide decodes off the main thread, so the loop polls up to 100 times at 50 ms each,
        // about five seconds, idling the looper each time to deliver the result, and looks the
        // page up again because it may be bound late.
        for (int i = 0; i < 100 && (shown == null || shown.getDrawable() == null); i++) {
            Thread.sleep(50);
            idle();
            // ViewPager2 keeps its pages in an inner RecyclerView, which is its first child.
            RecyclerView pages = (RecyclerView) pager.getChildAt(0);
            View page = pages.getLayoutManager().findViewByPosition(1);
            shown = page == null ? null : find(page, ZoomImageView.class);
        }
        assertNotNull(shown.getDrawable());
        assertEquals(View.VISIBLE, shown.getVisibility());
        // 64 is the width of the PNGs that addImage writes, so the drawable is the test picture at
        // its own size.
        assertEquals(64, shown.getDrawable().getIntrinsicWidth());

        ViewGroup root = (ViewGroup) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup topBar = (ViewGroup) root.getChildAt(1);
        // Child 2 of the top bar selects the shown image, and child 2 of the root then confirms,
        // which finishes the preview.
        click(topBar.getChildAt(2));
        idleFor(1);
        click(root.getChildAt(2));
        assertTrue(preview.isFinishing());

        // The result goes back through AvoidOnResult to the selector.
        shadowOf(host).receiveResult(request, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        idle();
        assertEquals(1, multipleChoice.size());
        assertEquals(second, multipleChoice.get(0).getOriginalPath());
        // The pick made in the preview also shows as the check mark on cell 1 of the grid.
        assertEquals(View.VISIBLE, checkMark(grid, 1).getVisibility());
    }

    @Test
    public void cropsAnImageToAFile() throws Exception {
        // Left half red, right half blue, 200 x 100.
        Bitmap source = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 100; y++) {
                source.setPixel(x, y, x < 100 ? Color.RED : Color.BLUE);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "source.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so every pixel of the source stays exactly red or blue when the
            // cropper reads it back.
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImageActivity.class)
                .putExtra(CropImageActivity.CROP_IMAGE, file.getAbsolutePath());
        CropImageActivity activity = Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
        com.theartofdev.edmodo.cropper.CropImageView cropView =
                find(activity.getWindow().getDecorView(), com.theartofdev.edmodo.cropper.CropImageView.class);
        // A cropped image that is not null means the cropper has loaded the source; it loads off
        // the main thread, so this loop polls for up to about five seconds.
        for (int i = 0; i < 100 && cropView.getCroppedImage() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertNotNull(cropView.getCroppedImage());

        // The crop button is the last one in the bottom bar.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup bar = (ViewGroup) root.getChildAt(1);
        click(bar.getChildAt(3));
        // Saving also happens in the background and the screen finishes after the file is written,
        // so the loop waits for that.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        File cropped = new File(shadowOf(activity).getResultIntent().getStringExtra(CropImageActivity.CROP_IMAGE));
        assertTrue(cropped.isFile());
        // The initial crop window leaves 10% free on each side.
        Bitmap result = BitmapFactory.decodeFile(cropped.getAbsolutePath());
        // Taking 10% off each side leaves 80%: 200 × 0.8 = 160 wide and 100 × 0.8 = 80 high,
        // starting at source x = 20.
        assertEquals(160, result.getWidth());
        assertEquals(80, result.getHeight());
        // Result x 5 is source x 25, in the red half; result x 154 is source x 174, in the blue
        // half; the colour boundary falls at result x 80.
        assertEquals(Color.RED, result.getPixel(5, 40));
        assertEquals(Color.BLUE, result.getPixel(154, 40));
    }

    private ImageSelectorView openSelector() {
        // the app's picker screen, as the tools open it
        host = Robolectric.buildActivity(com.syvonia.android.activity.ImageSelectorActivity.class).setup().get();
        // The selector is looked up by the app's own id, so that activity's layout must keep the
        // view under this id.
        ImageSelectorView selector = host.findViewById(com.syvonia.android.R.id.imageSelector);
        // The listener is set after setup, so it sees only choices made afterwards; takePicture is
        // left empty because no test taps a camera entry.
        selector.setOnImageSelectorListener(new ImageSelectorView.OnImageSelectorListener() {
            @Override
            public void takePicture(ImageSelectorView imageSelectorView) {
            }

            @Override
            public void onSingleChoice(ImageModel image, boolean isTake) {
                singleChoice = image;
            }

            @Override
            public void onMultipleChoice(ArrayList<ImageModel> imageList) {
                multipleChoice = imageList;
            }
        });
        // Idling runs whatever the selector posted to the main thread, so the grid has its cells
        // before the test reads them.
        idle();
        return selector;
    }

    private static RecyclerView grid(ImageSelectorView selector) {
        return find(selector, RecyclerView.class);
    }

    /**
     * This is child 1 of child 3 of the cell. getChildAt counts attached views, not adapter
     * positions; the two match here only because the grid is unscrolled and every cell is on
     * screen.
     */
    private static View checkMark(RecyclerView grid, int position) {
        return ((ViewGroup) ((ViewGroup) grid.getChildAt(position)).getChildAt(3)).getChildAt(1);
    }

    /**
     * Searches depth-first, checking the view itself before its children, and returns the first
     * match in child order, or null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Unlike idle, this also moves the looper clock forward, so tasks posted with a delay of up to
     * that many seconds run as well.
     */
    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Sets the static field named instance to null by reflection; a static field ignores the
     * target argument, hence null, and a class without that field throws NoSuchFieldException.
     */
    private static void clearInstance(Class<?> type) throws Exception {
        Field field = type.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }
}
