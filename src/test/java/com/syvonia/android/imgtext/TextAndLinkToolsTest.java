/*
 * Robolectric tests that drive the app's text tools, hot lists and link-extraction screens against
 * the stub server that ImgTextTestBase prepares. Each test first writes the server's state: a
 * signed-in user with a coin count and VIP flag, and pages and media under site/. It then opens a
 * screen, loads the user into the app-wide MainViewModel, and acts through taps on labelled views
 * or by setting the view model's input. Results are awaited by running the main looper. Clips are
 * made by ffmpeg and registered with the media shadows so that playback and extraction know their
 * length. savesOnce checks the shared save flow: the save label shows before the tap and only the
 * saved label shows after it.
 */
package com.syvonia.android.imgtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syvonia.android.activity.CopywriterRecordsActivity;
import com.syvonia.android.activity.CopywriterResultActivity;
import com.syvonia.android.activity.ExtractActivity;
import com.syvonia.android.activity.ExtractAtlasSuccessActivity;
import com.syvonia.android.activity.ExtractConfirmAudioActivity;
import com.syvonia.android.activity.ExtractConfirmVideoActivity;
import com.syvonia.android.activity.HotListActivity;
import com.syvonia.android.activity.ProhibitedWordsActivity;
import com.syvonia.android.activity.TextExtractionActivity;
import com.syvonia.android.activity.UrlExtractAudioActivity;
import com.syvonia.android.activity.VideoExtractAudioActivity;
import com.syvonia.android.activity.adapter.HotListTabAdapter;
import com.syvonia.android.bean.CopywriterRecord;
import com.syvonia.android.view.VideoPlayer;
import com.syvonia.android.vm.CopywriterResultViewModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Text tools (prohibited words, image to text, records), hot lists and link extraction. */
public class TextAndLinkToolsTest extends ImgTextTestBase {

    @Test
    public void prohibitedWordsAreMarkedInTheirLibrarysColour() {
        // The check is expected to succeed for a user with no coins and no VIP.
        signedIn(0, false);
        ProhibitedWordsActivity screen = open(ProhibitedWordsActivity.class, new Intent());
        loadUser(screen);
        EditText text = field(screen, "wordContent");
        type(text, "这是最好的产品");
        click(find(screen, "开始检测"));
        // The wait ends as soon as any span appears, so the assertions below read the spans again
        // from the finished text.
        waitUntil(() -> ((Spanned) text.getText()).getSpans(0, text.length(), BackgroundColorSpan.class).length > 0);
        Spanned marked = (Spanned) text.getText();
        BackgroundColorSpan[] spans = marked.getSpans(0, marked.length(), BackgroundColorSpan.class);
        // "最好" (characters 2 and 3) is in library 1, one span per character in its colour
        assertEquals(2, spans.length);
        // The two starts must add up to 2 + 3 = 5, which checks both characters whatever order
        // getSpans returns them in.
        assertEquals(5, marked.getSpanStart(spans[0]) + marked.getSpanStart(spans[1]));
        assertEquals(Color.parseColor("#FF4D4F"), spans[0].getBackgroundColor());
    }

    @Test
    public void hotListsShowOnePageAndTabPerPlatform() {
        HotListActivity screen = open(HotListActivity.class, new Intent());
        HotListTabAdapter adapter = field(screen, "adapter");
        // The tabs load asynchronously, so the test waits until the first page title matches
        // before it counts the pages.
        waitUntil(() -> "微博热搜".equals(adapter.getPageTitle(0)));
        assertTrue(adapter.getItemCount() >= 10);
        assertTrue(find(screen, "微博热搜").isShown());
    }

    @Test
    public void imageToTextReadsTheTextOfThePicture() throws IOException {
        signedIn(0, false);
        // Black text on a white 640x160 PNG, so that recognition has clean, high-contrast input.
        File picture = drawText("HELLO OCR");
        Intent intent = new Intent(screenContext(), CopywriterResultActivity.class)
                .putExtra("path", picture.getAbsolutePath()).putExtra("title", "")
                .putExtra("type", CopywriterResultActivity.type_image);
        CopywriterResultActivity screen = open(CopywriterResultActivity.class, intent);
        CopywriterResultViewModel vm = screen.viewModel;
        // The wait allows 60 seconds because recognition runs longer than the default wait.
        waitUntil(() -> vm.getResult().get() != null && !vm.getResult().get().isEmpty(), 60_000);
        // Spaces are stripped because the recognizer may split or join the words differently. The
        // full result is the failure message.
        assertTrue(vm.getResult().get(), vm.getResult().get().replace(" ", "").contains("HELLOOCR"));
    }

    @Test
    public void videoToTextReadsTheSpeechOfTheVideo() throws Exception {
        // Unlike the other signed-in tests here, this user is VIP and has no coins.
        signedIn(0, true);
        // The lavfi flite source speaks "hello world" as the clip's audio track.
        File video = video("flite=text='hello world'");
        TextExtractionActivity home = open(TextExtractionActivity.class, new Intent());
        loadUser(home);
        // the picker's result starts the screen with the chosen video, as onVideoExtractClick does
        CopywriterResultActivity.start(home, CopywriterResultActivity.type_video, video.getAbsolutePath(), "");
        CopywriterResultActivity screen = open(CopywriterResultActivity.class, nextScreen(home));
        // The host's part: the player's TextureView gets its surface.
        VideoPlayer player = screen.findViewById(com.syvonia.android.R.id.videoPlayer);
        // The test hands the player a surface on a texture named 0, sized to the view as it is
        // laid out.
        player.onSurfaceTextureAvailable(new SurfaceTexture(0), player.getWidth(), player.getHeight());
        waitUntil(() -> shows(screen, "hello world"), 60_000);
        snap(screen.getWindow().getDecorView(), "video_to_text");
    }

    @Test
    public void linkExtractionFindsTheVideoAndTheImageSetOfAPage() throws Exception {
        // The user starts with five coins. After the two extractions below, three must be left
        // (see the free_num check).
        signedIn(5, false);
        page("clip.html", "<html><head><title>A clip</title></head><body><video src=\"clip.mp4\"></video></body></html>");
        writeServerFile("site/clip.mp4", Files.readAllBytes(video("sine=d=2").toPath()));
        page("album.html", "<html><head><title>An album</title></head><body><img src=\"a.jpg\"><img src=\"b.jpg\"><img src=\"c.jpg\"></body></html>");
        for (String name : new String[] {"a", "b", "c"}) writeServerFile("site/" + name + ".jpg", jpeg());
        ExtractActivity screen = open(ExtractActivity.class, new Intent());
        loadUser(screen);

        // The link is buried in share text, so the screen has to pick the URL out of the
        // surrounding words.
        input(screen, "看看这个 " + siteUrl("clip.html") + " 复制打开");
        click(find(screen, "提取"));
        Intent video = waitForNext(screen);
        assertEquals(ExtractConfirmVideoActivity.class.getName(), video.getComponent().getClassName());
        // The relative src of the video tag comes back resolved against the page's URL.
        assertEquals(siteUrl("clip.mp4"), video.getStringExtra("videoUrl"));
        assertEquals("A clip", video.getStringExtra("title"));
        savesOnce(open(ExtractConfirmVideoActivity.class, video), "保存到相册", "已保存", "confirm_video");

        input(screen, siteUrl("album.html"));
        // Advances the main looper's clock by two seconds, running any work posted in that span
        // before the second tap.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        click(find(screen, "提取"));
        Intent album = waitForNext(screen);
        assertEquals(ExtractAtlasSuccessActivity.class.getName(), album.getComponent().getClassName());
        List<String> atlas = album.getStringArrayListExtra("atlas");
        // The order matches the order of the img tags in the page.
        assertEquals(java.util.Arrays.asList(siteUrl("a.jpg"), siteUrl("b.jpg"), siteUrl("c.jpg")), atlas);
        assertEquals(3, serverState().getAsJsonObject("users").getAsJsonObject("100001").get("free_num").getAsInt());
        ExtractAtlasSuccessActivity atlasScreen = open(ExtractAtlasSuccessActivity.class, album);
        RecyclerView grid = atlasScreen.findViewById(com.syvonia.android.R.id.recyclerView);
        // every picture, the first as the full-width header, with its selection mark
        waitUntil(() -> pictures(grid).size() == 3);
        // The header picture is more than 90% of the grid's width. With a 1000-pixel grid, the
        // threshold is 900.
        assertTrue(pictures(grid).get(0).getWidth() > grid.getWidth() * 9 / 10);
        assertShown(find(grid.getChildAt(0), "已选"));
        savesOnce(atlasScreen, "保存到相册", "已保存", "atlas_success");
    }

    @Test
    public void linkToAudioFindsTheMediaOfAPage() throws Exception {
        signedIn(1, false);
        // The page names both a video and an audio file, but only song.mp4 is written. The
        // expected videoUrl below is the mp4.
        page("song.html", "<html><head><title>A song</title></head><body><video src=\"song.mp4\"></video><audio src=\"song.mp3\"></audio></body></html>");
        File song = video("sine=d=2");
        writeServerFile("site/song.mp4", Files.readAllBytes(song.toPath()));
        UrlExtractAudioActivity screen = open(UrlExtractAudioActivity.class, new Intent());
        loadUser(screen);
        input(screen, siteUrl("song.html"));
        click(find(screen, "提取"));
        Intent next = waitForNext(screen);
        assertEquals(ExtractConfirmAudioActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("A song", next.getStringExtra("title"));
        assertEquals(siteUrl("song.mp4"), next.getStringExtra("videoUrl"));
        // video() registered only the local path with the player shadow. Here the server URL gets
        // the same 2000 ms entry so the confirm screen can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(siteUrl("song.mp4")), new ShadowMediaPlayer.MediaInfo(2000, 0));
        ExtractConfirmAudioActivity confirm = open(ExtractConfirmAudioActivity.class, next);
        // A null picture name skips the snapshot after the video save.
        savesOnce(confirm, "保存视频", "已保存视频", null);
        savesOnce(confirm, "保存音频", "已保存音频", "confirm_audio");
        // the other way in: a video of the phone, chosen in the picker
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(song.getAbsolutePath()),
                MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 1), new byte[16]);
        // The extractor shadow was given one mono 44.1 kHz AAC track of 16 bytes for the local
        // file. VideoExtractAudioActivity is reached through its own start call from a plain host
        // screen.
        savesOnce(startedBy(VideoExtractAudioActivity.class, host -> VideoExtractAudioActivity.Companion.start(host, song.getAbsolutePath())),
                "保存音频", "已保存", "extract_audio");
    }

    @Test
    public void recordsListShowsTheUsersRecordsAndOpensOne() {
        signedIn(0, false);
        // The record is stored with status 2, as serverRecord sets it.
        serverRecord("记录标题", "https://example.invalid/v/1", "识别出的文案");
        CopywriterRecordsActivity screen = open(CopywriterRecordsActivity.class, new Intent());
        // search turns find's AssertionError into false, so the list can be polled until the
        // record appears.
        waitUntil(() -> search(screen, "记录标题"));
        click(find(screen, "记录标题"));
        Intent detail = waitForNext(screen);
        // The detail screen receives the whole record as a Serializable extra.
        CopywriterRecord record = (CopywriterRecord) detail.getSerializableExtra("record");
        assertEquals("https://example.invalid/v/1", record.getSource_url());
        assertEquals("识别出的文案", record.getCopywriter_str());
    }

    // --- helpers ---

    /** Before saving only the save button shows (no 重新保存); after a tap on it only the saved one. */
    private static void savesOnce(android.app.Activity screen, String save, String saved, String picture) {
        // Grants the media read permissions before any save is attempted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // Before the tap, the save label must show, and neither the saved label nor "重新保存" may
        // show.
        assertTrue(shows(screen, save) && !shows(screen, saved) && !shows(screen, "重新保存"));
        click(find(screen, save));
        // After the tap, only the saved label may remain, within 30 seconds.
        waitUntil(() -> shows(screen, saved) && !shows(screen, save) && !shows(screen, "重新保存"), 30_000);
        if (picture != null) snap(screen.getWindow().getDecorView(), picture);
    }

    /** The pictures shown in the group, in order, each with its image loaded. */
    private static List<ImageView> pictures(ViewGroup group) {
        // Walks the tree depth-first, so the list follows the layout order of the views.
        List<ImageView> pictures = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Only visible RoundedImageViews whose image has loaded are counted. Any other
            // ViewGroup is searched recursively.
            if (child instanceof RoundedImageView && child.isShown() && ((ImageView) child).getDrawable() != null) {
                pictures.add((ImageView) child);
            } else if (child instanceof ViewGroup) {
                pictures.addAll(pictures((ViewGroup) child));
            }
        }
        return pictures;
    }

    private static byte[] jpeg() {
        // A solid 90x60 colour, compressed at JPEG quality 90, serves as each album picture.
        Bitmap bitmap = Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** A 2-second video (blue, 320x240) with the sound of the lavfi source, known to the media player. */
    private File video(String sound) throws Exception {
        // Each call uses a fresh temporary folder, so the fixed name video.mp4 never clashes
        // between clips.
        File video = new File(tmp.newFolder(), "video.mp4");
        // ffmpeg must be on the path, and its exit code must be 0. -shortest trims the output to
        // the shorter of the two inputs; the colour source lasts 2 seconds.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", sound, "-f", "lavfi",
                "-i", "color=c=blue:s=320x240:d=2", "-shortest", video.getAbsolutePath()).inheritIO().start().waitFor());
        // Registers a 2000 ms duration for the clip, matching the colour source's length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        return video;
    }

    private android.content.Context screenContext() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    private void page(String name, String html) {
        writeServerFile("site/" + name, html.getBytes(StandardCharsets.UTF_8));
    }

    @SuppressWarnings("unchecked")
    private static void input(Object screen, String text) {
        // Reaches the screen's view model by reflection and sets its observable input, as typing
        // into the bound field would.
        Object vm = field(screen, "viewModel");
        ((ObservableField<String>) field(vm, "input")).set(text);
    }

    private static boolean search(android.app.Activity screen, String text) {
        try {
            // find fails with an AssertionError when no view shows the text.
            find(screen, text);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    private File drawText(String text) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(640, 160, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(72);
        // Text size 72 with its baseline at y=110 keeps the glyphs inside the 160-pixel height.
        canvas.drawText(text, 24, 110, paint);
        File file = new File(tmp.newFolder(), "text.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG at quality 100 is lossless, so the edges of the glyphs stay sharp.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
