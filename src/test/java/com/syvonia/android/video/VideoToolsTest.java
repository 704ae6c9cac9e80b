/*
 * Tests the video tool screens end to end with real media. `makeVideo` renders a 1 s, 160x120, 25
 * fps clip with a sine audio track using the host's ffmpeg. `registerMedia` feeds ffprobe's
 * readings and a uniform grey frame into Robolectric's retriever and player shadows under every
 * address a job may open. Each test opens a tool with the clip's path, signs in through the
 * screen's view model, works its controls, follows the started intent to the export screen with
 * `openExport`, and lets `waitForOutput` pump the main looper until export succeeds and return the
 * single mp4 in the public folder. The results are judged with ffprobe and with PSNR or grey
 * samples that ffmpeg computes against reference encodes, so ffmpeg and ffprobe must run on the
 * host.
 */
package com.syvonia.android.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.PopupWindow;
import com.syvonia.android.activity.AdjustCanvasActivity;
import com.syvonia.android.module.view.tool.VideoEditActivity;
import android.app.Dialog;
import com.syvonia.android.module.view.tool.DelogoActivity;
import android.view.View;
import android.view.ViewGroup;
import com.syvonia.android.module.view.tool.SettingCoverActivity;
import android.widget.ImageView;
import com.syvonia.android.activity.WechatVideoNumberActivity;
import com.syvonia.android.activity.WechatVideoPlayActivity;
import com.syvonia.android.dialog.MD5TipDialog;
import com.blankj.utilcode.util.PathUtils;
import com.syvonia.android.bean.CanvasSize;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowEnvironment;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;

import com.blankj.utilcode.util.UriUtils;

import com.syvonia.android.AppConfig;
import com.syvonia.android.activity.ExportActivity;
import com.syvonia.android.activity.TriplicateCoverActivity;
import com.syvonia.android.activity.TriplicateVideoActivity;
import com.syvonia.android.activity.VideoMirroringActivity;
import com.syvonia.android.activity.WeightReductionActivity;
import com.syvonia.android.beans.UserInfo;
import com.syvonia.android.databinding.ActivityVideoSpeedBinding;
import com.syvonia.android.module.view.tool.CuttingSizeActivity;
import com.syvonia.android.module.view.tool.CuttingTimeActivity;
import com.syvonia.android.module.view.tool.ReplayActivity;
import com.syvonia.android.module.view.tool.UpdateVideoMD5Activity;
import com.syvonia.android.module.view.tool.VideoCompressionActivity;
import com.syvonia.android.module.view.tool.VideoSpeedActivity;
import com.syvonia.android.view.SpeedSeekBar;
import com.syvonia.android.view.cuttingsize.CuttingSizeView;
import com.syvonia.android.util.MD5Utils;
import com.syvonia.android.vm.ExportViewModel;
import com.syvonia.android.vm.MainViewModel;

import net.torvetor.accounts.AccountsServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Video tools from their screens: a 1 s clip made with ffmpeg, Robolectric's media shadows fed
 * with what ffprobe reads from it, the export screen running the real job.
 */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class VideoToolsTest extends AccountsServerTestBase {

    private File makeVideo() throws Exception {
        // Each call uses a new temporary folder, so tests that make more than one clip do not
        // overwrite each other's files.
        File video = new File(tmp.newFolder("in"), "clip.mp4");
        // `-shortest` ends the file with the shorter of the two 1 s inputs; yuv420p and AAC give a
        // stream the jobs' own decoding is expected to accept.
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=25:duration=1",
                "-f", "lavfi", "-i", "sine=duration=1", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac",
                "-shortest", video.getAbsolutePath());
        registerMedia(video.getAbsolutePath());
        return video;
    }

    private static String run(String... cmd) throws Exception {
        // Standard error is merged into the output, so ffmpeg's log, including the psnr averages,
        // comes back as the returned text.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            String line;
            while ((line = r.readLine()) != null) out.append(line).append('\n');
        }
        // A non-zero exit fails the test, with the command's whole output as the message.
        assertEquals(out.toString(), 0, p.waitFor());
        return out.toString().trim();
    }

    /** Hands the shadows the file's real metadata and first frame (Robolectric has no decoder). */
    static void registerMedia(String path) throws Exception {
        // Probes the file itself and registers the readings under its own path.
        registerMedia(path, path);
    }

    /** Registers media under path with the metadata ffprobe reads from probed. */
    static void registerMedia(String probed, String path) throws Exception {
        // With `default=nw=1`, each reading is printed as one key=value line, for example
        // "width=160" or "duration=1.000000".
        String[] v = run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                "stream=width,height,nb_frames:format=duration,bit_rate", "-of", "default=nw=1", probed).split("\n");
        // Any reading ffprobe does not print stays "0"; a missing width or height would make
        // `createBitmap` below throw IllegalArgumentException.
        String w = "0", h = "0", frames = "0", dur = "0", bitrate = "0";
        for (String line : v) {
            String[] kv = line.split("=");
            // Lines without an "=" are skipped.
            if (kv.length < 2) continue;
            switch (kv[0]) {
                case "width": w = kv[1]; break;
                case "height": h = kv[1]; break;
                case "nb_frames": frames = kv[1]; break;
                // Seconds become whole milliseconds, truncated, so "1.023000" gives "1023".
                case "duration": dur = String.valueOf((long) (Double.parseDouble(kv[1]) * 1000)); break;
                case "bit_rate": bitrate = kv[1]; break;
            }
        }
        // Registered under both the plain path and its file URI, because jobs open the file
        // through either form.
        List<DataSource> sources = new ArrayList<>(Arrays.asList(DataSource.toDataSource(path),
                DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(new File(path)))));
        // Some jobs read a content:// address of the file (it has one only once written).
        Uri content = UriUtils.file2Uri(new File(path));
        if (content != null) sources.add(DataSource.toDataSource(RuntimeEnvironment.getApplication(), content));
        // One grey frame (0xFF808080) serves as every picture the shadows hand out for this file.
        Bitmap frame = Bitmap.createBitmap(Integer.parseInt(w), Integer.parseInt(h), Bitmap.Config.ARGB_8888);
        frame.eraseColor(0xFF808080);
        for (DataSource ds : sources) {
            ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_DURATION, dur);
            ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, w);
            ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, h);
            ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
            ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_BITRATE, bitrate);
            ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT, frames);
            // Frames are keyed by the time a caller passes to `getFrameAtTime`, in microseconds,
            // so these cover requests at 0 and at 1 ms.
            ShadowMediaMetadataRetriever.addFrame(ds, 0, frame);
            ShadowMediaMetadataRetriever.addFrame(ds, 1000, frame);
            // The player reports the probed length, so screens that read the duration from the
            // player see the same value as from the retriever.
            ShadowMediaPlayer.addMediaInfo(ds, new ShadowMediaPlayer.MediaInfo(Integer.parseInt(dur), 0));
        }
    }

    /** Signs a user in as the start data would (export needs a login). */
    private static void signIn(Activity screen) throws Exception {
        // `getDeclaredField` does not search superclasses, so each screen passed here must declare
        // `mainViewModel` itself.
        Field f = screen.getClass().getDeclaredField("mainViewModel");
        f.setAccessible(true);
        ((MainViewModel) f.get(screen)).getUserinfo().setValue(new UserInfo());
    }

    /** Runs the main looper until the export screen reports success; returns the result file. */
    private static File waitForOutput(Activity export, long timeoutMs) throws Exception {
        // The view model is read from the export screen's private field, because success is
        // signalled only through it.
        Field f = export.getClass().getDeclaredField("viewModel");
        f.setAccessible(true);
        ExportViewModel vm = (ExportViewModel) f.get(export);
        long end = System.currentTimeMillis() + timeoutMs;
        // Each round runs the queued main-thread work, then sleeps 50 ms so background threads can
        // make progress; it stops at success or at the deadline.
        while (System.currentTimeMillis() < end && !vm.getSaveSuccess().get()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("export succeeded", vm.getSaveSuccess().get());
        // Exactly one mp4 must be in the public folder, so a test may export only once into it; a
        // missing folder makes `listFiles` return null.
        File[] files = new File(AppConfig.PUBLIC_SD_FILE).listFiles((d, n) -> n.endsWith(".mp4"));
        assertNotNull(files);
        assertEquals(1, files.length);
        return files[0];
    }

    private static Activity openExport(Activity tool) {
        // Runs queued main-thread work first, so a start request that was posted has already
        // happened.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(tool).getNextStartedActivity();
        assertNotNull("export screen started", next);
        assertEquals(ExportActivity.class.getName(), next.getComponent().getClassName());
        // `setup()` starts the export screen, which begins the job.
        return Robolectric.buildActivity(ExportActivity.class, next).setup().get();
    }

    @Test
    public void md5JobGivesACopyWithAnotherMd5() throws Exception {
        File video = makeVideo();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateVideoMD5Activity.class)
                .putExtra("videoPath", video.getAbsolutePath()).putExtra("sourcePage", "首页");
        UpdateVideoMD5Activity screen = Robolectric.buildActivity(UpdateVideoMD5Activity.class, intent).setup().get();
        signIn(screen);
        // The output path is filled in by the screen itself, and exporting before it is set would
        // give the job no target.
        waitUntil(() -> !screen.getMp4OutPath().isEmpty());
        click(find(screen, "导出"));
        Activity export = openExport(screen);
        File out = waitForOutput(export, 20_000);
        snap(export.getWindow().getDecorView(), "video_export");
        assertNotNull("exported file", out);
        String before = MD5Utils.encode(new FileInputStream(video));
        String after = MD5Utils.encode(new FileInputStream(out));
        assertNotEquals(before, after);
        // The copy is exactly 2 bytes longer than the input, and the asserted MD5 change comes
        // from those 2 bytes.
        assertEquals(video.length() + 2, out.length());
    }

    @Test
    public void speedJobShortensTheVideo() throws Exception {
        File video = makeVideo();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoSpeedActivity.class)
                .putExtra("videoPath", video.getAbsolutePath()).putExtra("sourcePage", "首页");
        VideoSpeedActivity screen = Robolectric.buildActivity(VideoSpeedActivity.class, intent).setup().visible().get();
        signIn(screen);
        SpeedSeekBar seek = screen.findViewById(com.syvonia.android.R.id.speedSeek);
        // 6x can be chosen, and a new layout pass keeps the chosen speed
        seek.setProgress(6f);
        // 6 is the highest speed asked for here and must be stored as set.
        assertEquals(6f, seek.getProgress(), 0.01f);
        seek.setProgress(2f);
        // A new layout pass must not reset the bar to a default speed.
        seek.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2f, seek.getProgress(), 0.01f);
        // The bar paints its ball, ticks and speeds white: they show on its dark ground.
        Bitmap shot = BitmapFactory.decodeFile(snap(screen.getWindow().getDecorView(), "video_speed").getPath());
        Rect bar = new Rect();
        seek.getGlobalVisibleRect(bar);
        // Samples one pixel just inside the bar's top left corner, which must be dark (luminance
        // below 0.2) for the white marks to show.
        assertTrue("dark under the bar", Color.luminance(shot.getPixel(bar.left + 1, bar.top + 1)) < 0.2f);
        click(find(screen, "导出"));
        File out = waitForOutput(openExport(screen), 20_000);
        assertNotNull("exported file", out);
        double seconds = Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "default=nw=1:nk=1", out.getAbsolutePath()));
        // At the speed set above, 2, the 1 s clip should last about 0.5 s, within 0.15 s.
        assertEquals(0.5, seconds, 0.15);
    }

    @Test
    public void compressJobGivesASmallerFile() throws Exception {
        File video = makeVideo();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoCompressionActivity.class)
                .putExtra("videoPath", video.getAbsolutePath()).putExtra("sourcePage", "首页");
        VideoCompressionActivity screen = Robolectric.buildActivity(VideoCompressionActivity.class, intent).setup().get();
        signIn(screen);
        click(find(screen, "导出"));
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<ExportActivity> export = Robolectric.buildActivity(ExportActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup();
        // pulling down the notification shade pauses the screen: the export goes on
        export.pause().resume();
        File out = waitForOutput(export.get(), 20_000);
        assertNotNull("exported file", out);
        // The message shows both sizes if the compressed file is not smaller.
        assertTrue(out.length() + " < " + video.length(), out.length() < video.length());
    }

    /** Average PSNR of a's frames against b's (b flipped left to right first when flip). */
    private static double psnr(File a, File b, boolean flip) throws Exception {
        // ffmpeg's psnr filter compares the two inputs frame by frame; with `flip`, the second
        // input is mirrored first, so a mirrored result scores high only against the flipped
        // comparison.
        String log = run("ffmpeg", "-v", "info", "-nostats", "-i", a.getAbsolutePath(), "-i", b.getAbsolutePath(), "-lavfi",
                (flip ? "[1:v]hflip[r];[0:v][r]" : "[0:v][1:v]") + "psnr", "-f", "null", "-");
        // Takes the number after the last "average:" in the log.
        String avg = log.substring(log.lastIndexOf("average:") + "average:".length()).split(" ")[0];
        // Identical frames give "inf", which is capped at 100 so that callers can compare numbers.
        return avg.equals("inf") ? 100 : Double.parseDouble(avg);
    }

    @Test
    public void mirrorJobFlipsThePicture() throws Exception {
        File video = makeVideo();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoMirroringActivity.class)
                .putExtra("videoPath", video.getAbsolutePath()).putExtra("sourcePage", "首页");
        VideoMirroringActivity screen = Robolectric.buildActivity(VideoMirroringActivity.class, intent).setup().get();
        signIn(screen);
        click(find(screen, "下一步"));
        File out = waitForOutput(openExport(screen), 20_000);
        // Comparing against the flipped clip must score at least 10 dB better than against the
        // clip as it is.
        assertTrue(psnr(out, video, true) > psnr(out, video, false) + 10);
    }

    private static String probe(File f, String entries) throws Exception {
        // With `nk=1`, only values are printed, one per line, for example "112\n112" for width and
        // height.
        return run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", entries,
                "-of", "default=nw=1:nk=1", f.getAbsolutePath());
    }

    @Test
    public void cropJobCutsTheDraggedBoxIn16PixelSteps() throws Exception {
        File video = makeVideo();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CuttingSizeActivity.class)
                .putExtra("videoPath", video.getAbsolutePath()).putExtra("sourcePage", "首页");
        CuttingSizeActivity screen = Robolectric.buildActivity(CuttingSizeActivity.class, intent).setup().get();
        signIn(screen);
        // What the player reports once the picture is shown; the start box is the centred 120x120 square.
        CuttingSizeView box = screen.findViewById(com.syvonia.android.R.id.cuttingSizeView);
        // The box must be laid out before the video size is set and the drag is made.
        assertShown(box);
        // Sets the size the player would report, so the box maps screen positions onto 160x120.
        box.setVideoSize(160, 120);
        // The user drags the box from its middle to the left edge of the picture.
        float x = box.getWidth() / 2f, y = box.getHeight() / 2f;
        // The box is dragged 100 screen pixels to the left from its middle, which pushes it
        // against the picture's left edge.
        box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        box.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x - 100, y, 0));
        box.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x - 100, y, 0));
        snap(screen.getWindow().getDecorView(), "video_crop");
        click(find(screen, "导出"));
        File out = waitForOutput(openExport(screen), 20_000);
        // 120 is rounded down to a multiple of 16: 120 / 16 = 7.5, so 7 x 16 = 112 on each side.
        assertEquals("112\n112", probe(out, "stream=width,height"));
        File dir = tmp.newFolder("ref");
        File left = new File(dir, "left.mp4"), middle = new File(dir, "middle.mp4");
        // Two reference crops of the same size: one at the left edge, and one further right at x
        // 20.
        run("ffmpeg", "-v", "error", "-i", video.getAbsolutePath(), "-vf", "crop=112:112:0:0", "-an", left.getAbsolutePath());
        run("ffmpeg", "-v", "error", "-i", video.getAbsolutePath(), "-vf", "crop=112:112:20:0", "-an", middle.getAbsolutePath());
        // The exported crop must match the left reference better by at least 5 dB.
        assertTrue(psnr(out, left, false) > psnr(out, middle, false) + 5);
    }

    @Test
    public void trimJobKeepsTheChosenRange() throws Exception {
        File video = makeVideo();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CuttingTimeActivity.class)
                .putExtra("videoPath", video.getAbsolutePath()).putExtra("sourcePage", "首页");
        CuttingTimeActivity screen = Robolectric.buildActivity(CuttingTimeActivity.class, intent).setup().visible().get();
        signIn(screen);
        Object view = screen.findViewById(com.syvonia.android.R.id.touchCuttingView);
        // The trim end is set straight into the view's private field, so the range becomes 0 to
        // 500 ms without a drag.
        Field end = view.getClass().getDeclaredField("endMs");
        end.setAccessible(true);
        end.setInt(view, 500);
        click(find(screen, "导出"));
        // The export first asks for confirmation in a dialog.
        click(ShadowDialog.getLatestDialog().findViewById(com.syvonia.android.R.id.btn_ok));
        File out = waitForOutput(openExport(screen), 20_000);
        double seconds = Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "default=nw=1:nk=1", out.getAbsolutePath()));
        // 500 ms kept, within 0.15 s.
        assertEquals(0.5, seconds, 0.15);
    }

    @Test
    public void reverseJobPlaysTheVideoBackwards() throws Exception {
        File video = makeVideo();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReplayActivity.class)
                .putExtra("videoPath", video.getAbsolutePath()).putExtra("sourcePage", "首页");
        ReplayActivity screen = Robolectric.buildActivity(ReplayActivity.class, intent).setup().get();
        signIn(screen);
        // The reversed clip has the source's size and length; the shadows learn it before it is previewed.
        Field outPath = ReplayActivity.class.getDeclaredField("mp4OutPath");
        // The reversed preview's path is known before it is written, so the shadows can be given
        // the source's metadata under it.
        outPath.setAccessible(true);
        registerMedia(video.getAbsolutePath(), (String) outPath.get(screen));
        Field ms = ReplayActivity.class.getDeclaredField("time_consuming");
        ms.setAccessible(true);
        // A positive time in this field means the reverse step has run, which must happen before
        // export.
        waitUntil(() -> { try { return ms.getLong(screen) > 0; } catch (Exception e) { throw new AssertionError(e); } });
        click(find(screen, "导出"));
        File out = waitForOutput(openExport(screen), 20_000);
        File reversed = new File(tmp.newFolder("ref"), "rev.mp4");
        run("ffmpeg", "-v", "error", "-y", "-i", video.getAbsolutePath(), "-vf", "reverse", "-an", reversed.getAbsolutePath());
        // The result must match an ffmpeg reversed reference by at least 5 dB more than it matches
        // the forward clip.
        assertTrue(psnr(out, reversed, false) > psnr(out, video, false) + 5);
    }

    @Test
    public void triplicateFrameIsSavedForTheCoverScreen() throws Exception {
        File video = makeVideo();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TriplicateVideoActivity.class)
                .putExtra("videoPath", video.getAbsolutePath());
        TriplicateVideoActivity screen = Robolectric.buildActivity(TriplicateVideoActivity.class, intent).setup().get();
        // Runs queued main-thread work, so the screen has loaded the clip before "next" is
        // pressed; this tool is used without signing in.
        shadowOf(Looper.getMainLooper()).idle();
        click(find(screen, "下一步"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("cover screen started", next);
        assertEquals(TriplicateCoverActivity.class.getName(), next.getComponent().getClassName());
        // The frame handed to the cover screen is an image file at the clip's full size, which
        // ffprobe can read.
        File frame = new File(next.getStringExtra("imagePath"));
        assertEquals("160\n120", run("ffprobe", "-v", "error", "-show_entries", "stream=width,height",
                "-of", "default=nw=1:nk=1", frame.getAbsolutePath()));
    }

    @Test
    public void wechatVideoListPlaysSavesDeletesAndClears() throws Exception {
        // Channels videos in WeChat's cache, the folder the list scans: two whole ones and one whose
        // tail WeChat had not cached yet (index first, the last third of the bytes missing).
        File cache = new File("/storage/emulated/0/Android/data/com.tencent.mm/cache/0123456789abcdef0123456789abcdef");
        // The list scans this folder below the cache directory; the folder is created here and
        // removed in `finally`.
        File dir = new File(cache, "finder/video");
        File video = new File(dir, "clip.mp4"), other = new File(dir, "other.mp4"), cut = new File(dir, "cut.mp4");
        dir.mkdirs();
        try {
            File clip = makeVideo();
            // Two whole copies, plus a third made from a faststart copy, whose index sits at the
            // front of the file, so keeping only the first two thirds of its bytes leaves a
            // playable but shortened file.
            java.nio.file.Files.copy(clip.toPath(), video.toPath());
            java.nio.file.Files.copy(clip.toPath(), other.toPath());
            File fast = new File(clip.getParentFile(), "fast.mp4");
            run("ffmpeg", "-v", "error", "-y", "-i", clip.getAbsolutePath(), "-c", "copy", "-movflags", "+faststart", fast.getAbsolutePath());
            byte[] bytes = java.nio.file.Files.readAllBytes(fast.toPath());
            java.nio.file.Files.write(cut.toPath(), Arrays.copyOf(bytes, bytes.length * 2 / 3));
            // The whole clip's length in ms, used below for the last-frame time and the upper
            // bound on the partial file's length.
            long ms = (long) (Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of",
                    "default=nw=1:nk=1", video.getAbsolutePath())) * 1000);
            // The covers are the clip's picture at 1 s, which Glide reads through a file descriptor.
            File picture = new File(clip.getParentFile(), "cover.png");
            // `-sseof -0.1` seeks to 0.1 s before the end, so the cover is a frame from the clip's
            // last tenth of a second.
            run("ffmpeg", "-v", "error", "-y", "-sseof", "-0.1", "-i", clip.getAbsolutePath(), "-frames:v", "1", picture.getAbsolutePath());
            // When a file is opened by descriptor, the data source is named after the path the
            // descriptor points at (through the /proc/self/fd link), so it matches the entries
            // registered by path; if that fails, an fd@offset name is used, which matches no
            // entry.
            DataSource.setFileDescriptorTransform((fd, offset) -> {
                try {
                    Field number = java.io.FileDescriptor.class.getDeclaredField("fd");
                    number.setAccessible(true);
                    return java.nio.file.Files.readSymbolicLink(java.nio.file.Paths.get("/proc/self/fd/" + number.getInt(fd))).toString();
                } catch (Exception e) {
                    return fd + "@" + offset;
                }
            });
            for (File f : new File[] {video, other, cut}) {
                // All three files get the whole clip's metadata, so only the frames added below
                // tell the partial file apart.
                registerMedia(clip.getAbsolutePath(), f.getAbsolutePath());
                // The cover at 1 s (1,000,000 µs); whole files also get a frame at their last
                // microsecond, for example 999,999 for a 1000 ms clip, while the cut file gets
                // none.
                ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(f.getAbsolutePath()), 1_000_000,
                        BitmapFactory.decodeFile(picture.getAbsolutePath()));
                // A whole video's last frame decodes; the cut one's doesn't.
                if (f != cut) ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(f.getAbsolutePath()), ms * 1000 - 1,
                        Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888));
            }
            // The list reads external storage only when it reports itself mounted.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            WechatVideoNumberActivity list = open(WechatVideoNumberActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), WechatVideoNumberActivity.class));
            // The grid is the content of the refresh layout under the title bar.
            ViewGroup refresh = (ViewGroup) ((ViewGroup) find(list, "清空").getParent().getParent()).getChildAt(3);
            RecyclerView grid = (RecyclerView) refresh.getChildAt(0);
            // All three files, including the partial one, must appear as tiles, and the count line
            // must say so.
            waitUntil(() -> grid.getChildCount() == 3);
            find(list, "已选 0 个，共 3 个视频");
            for (int i = 0; i < 3; i++) {
                ImageView cover = (ImageView) ((ViewGroup) grid.getChildAt(i)).getChildAt(0);
                // Each cover must load through the descriptor lookup above.
                waitUntil(() -> cover.getDrawable() != null);
            }
            snap(list.getWindow().getDecorView(), "video_wechat_list");
            // 帮助 opens the served page that tells where the videos come from.
            click(find(list, "帮助"));
            // The help button starts a screen with a page address; the page is fetched and must
            // name the folder being scanned.
            String help = waitForNext(list).getStringExtra("url");
            try (java.util.Scanner page = new java.util.Scanner(new java.net.URL(help).openStream(), "UTF-8")) {
                assertTrue(help, page.useDelimiter("\\A").next().contains("finder/video"));
            }

            // A cover opens the play screen, which saves a copy with another MD5.
            click(tile(grid, video).getChildAt(0));
            WechatVideoPlayActivity screen = open(WechatVideoPlayActivity.class, waitForNext(list));
            // The play screen is signed in before it saves, the same way as the tool screens.
            signIn(screen);
            snap(screen.getWindow().getDecorView(), "video_wechat_play");
            click(find(screen, "修改MD5"));
            click(find(screen, "保存"));
            waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MD5TipDialog);
            // Exactly one mp4 in the movies folder: the saved copy.
            File[] saved = new File(PathUtils.getExternalMoviesPath()).listFiles((d, n) -> n.endsWith(".mp4"));
            assertEquals(1, saved.length);
            String md5 = MD5Utils.encode(new FileInputStream(saved[0]));
            // The copy's MD5 differs from the source's and is shown in the dialog, while its
            // picture stays close to the source (above 20 dB).
            assertNotEquals(MD5Utils.encode(new FileInputStream(video)), md5);
            assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), md5));
            assertTrue(psnr(saved[0], video, false) > 20);
            // The dialog is closed and the play screen finished, so the list screen is the one
            // that gets the next clicks.
            ShadowDialog.getLatestDialog().dismiss();
            screen.finish();

            // Two marked: 保存 copies the whole one and offers the cut one to 继续保存.
            click(tile(grid, video).getChildAt(1));
            click(tile(grid, cut).getChildAt(1));
            find(list, "已选 2 个，共 3 个视频");
            // Only the marked tiles are selected, and the third stays unselected.
            assertTrue(tile(grid, cut).getChildAt(1).isSelected());
            assertTrue(!tile(grid, other).getChildAt(1).isSelected());
            snap(list.getWindow().getDecorView(), "video_wechat_selected");
            click(find(list, "保存"));
            waitUntil(() -> ShadowDialog.getLatestDialog() instanceof net.torvetor.framework.base.TextDialog);
            File movies = new File(PathUtils.getExternalMoviesPath());
            // Copies made from the list are prefixed "Watermark-"; the first pass copies only the
            // whole file, byte for byte, and a dialog then offers the partial one.
            File[] copies = movies.listFiles((d, n) -> n.startsWith("Watermark-"));
            assertEquals(1, copies.length);
            assertEquals(MD5Utils.encode(new FileInputStream(video)), MD5Utils.encode(new FileInputStream(copies[0])));
            click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续保存"));
            // Continuing adds the second copy and closes the dialog.
            waitUntil(() -> movies.listFiles((d, n) -> n.startsWith("Watermark-")).length == 2
                    && !(ShadowDialog.getLatestDialog().isShowing()));
            // The copy that did not exist after the first pass is the one made from the partial
            // file.
            File rest = Arrays.stream(movies.listFiles((d, n) -> n.startsWith("Watermark-")))
                    .filter(f -> !f.getName().equals(copies[0].getName())).findFirst().get();
            double seconds = Double.parseDouble(probe(rest, "format=duration"));
            // Its length must be more than 0.2 s and less than the whole clip, so it holds only
            // the cached part.
            assertTrue("the cached part: " + seconds, seconds > 0.2 && seconds < ms / 1000.0);

            // 删除 removes the marked file and its tile.
            click(tile(grid, other).getChildAt(1));
            click(find(list, "删除"));
            click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
            // Deleting removes the marked file from disk and its tile from the grid.
            waitUntil(() -> !other.exists() && grid.getChildCount() == 2);
            find(list, "已选 0 个，共 2 个视频");

            // 清空 deletes every listed video and shows the empty line.
            click(find(list, "清空"));
            click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
            // Clearing empties the folder and the grid; the empty line and a zero count are then
            // shown.
            waitUntil(() -> dir.list().length == 0 && grid.getChildCount() == 0);
            find(list, "暂无视频：在微信视频号里看过的视频会出现在这里");
            find(list, "已选 0 个，共 0 个视频");
            snap(list.getWindow().getDecorView(), "video_wechat_empty");
        } finally {
            // Runs even when an assertion fails: it resets the data source state, including the
            // descriptor naming set above, and deletes the created folder.
            DataSource.reset();
            com.blankj.utilcode.util.FileUtils.delete(cache);
        }
    }

    /** The grid tile showing file. */
    private static ViewGroup tile(RecyclerView grid, File file) {
        // Matches a tile by the file in its data binding, so only tiles laid out at that moment
        // can be found; otherwise it throws an AssertionError.
        for (int i = 0; i < grid.getChildCount(); i++) {
            com.syvonia.android.databinding.LayoutWechatVideoBinding item =
                    androidx.databinding.DataBindingUtil.getBinding(grid.getChildAt(i));
            if (file.equals(item.getVideo())) return (ViewGroup) grid.getChildAt(i);
        }
        throw new AssertionError("no tile for " + file);
    }

    @Test
    public void coverJobPutsTheChosenFrameBeforeTheVideo() throws Exception {
        File video = makeVideo();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingCoverActivity.class)
                .putExtra("videoPath", video.getAbsolutePath()).putExtra("sourcePage", "首页");
        SettingCoverActivity screen = Robolectric.buildActivity(SettingCoverActivity.class, intent).setup().get();
        signIn(screen);
        // The cover image must load the first frame before export, because that frame becomes the
        // output's first picture.
        ImageView cover = screen.findViewById(com.syvonia.android.R.id.videoImg);
        waitUntil(() -> cover.getDrawable() != null);
        snap(screen.getWindow().getDecorView(), "video_cover");
        click(find(screen, "导出"));
        // 30 s here, for the longer job. The whole first frame, shrunk to 4x3 grey samples, must
        // sit within 8 of 0x80, the grey that the shadows supplied.
        File out = waitForOutput(openExport(screen), 30_000);
        // The frame the screen shows (the shadows' grey frame at 0) opens the result, the clip follows.
        for (byte b : grey(out, "160:120:0:0", 4, 3)) assertEquals(0x80, b & 0xff, 8);
        // With the cover put before the 1 s clip, the result must last more than 1.5 s.
        double seconds = Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "default=nw=1:nk=1", out.getAbsolutePath()));
        assertTrue(seconds + " s", seconds > 1.5);
    }

    @Test
    public void eraseJobBlursTheDrawnBoxOnly() throws Exception {
        File video = makeVideo();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DelogoActivity.class)
                .putExtra("videoPath", video.getAbsolutePath());
        DelogoActivity screen = Robolectric.buildActivity(DelogoActivity.class, intent).setup().get();
        // A VIP exports without the coin dialog (the test sets paid by its own code).
        signIn(screen);
        ((MainViewModel) field(screen, "mainViewModel")).getUserinfo().getValue().setUser_type(1);
        // The user drags a box over the middle of the picture: 360x270 on screen for 160x120, so
        // the video's 40..120 x 30..90.
        View layer = screen.findViewById(com.syvonia.android.R.id.touchLayout);
        // The touch layer must be laid out, because the box's position is computed from its
        // height.
        assertShown(layer);
        // The picture is 270 high on screen and centred vertically, so this is its top edge; the
        // scale is 360 / 160 = 2.25.
        float top = (layer.getHeight() - 270) / 2f;
        // Screen points (90, 68) to (270, 203) over the picture divide by 2.25 into about (40, 30)
        // to (120, 90) in the video.
        layer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 90, top + 68, 0));
        layer.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 270, top + 203, 0));
        layer.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 270, top + 203, 0));
        snap(screen.getWindow().getDecorView(), "video_erase");
        click(find(screen, "导出"));
        File out = waitForOutput(openExport(screen), 20_000);
        // The centre of that box (60x45 at 40,30) must differ from the source (PSNR below 25),
        // while the top left corner outside it stays close (above 30).
        assertTrue(region(out, video, "40:30:60:45") < 25);
        assertTrue(region(out, video, "30:20:0:0") > 30);
    }

    /** PSNR between the same region (crop=w:h:x:y) of two videos. */
    private double region(File a, File b, String crop) throws Exception {
        // Each call uses a fresh folder, so the fixed names a.mp4 and b.mp4 do not collide.
        File dir = tmp.newFolder();
        File ra = new File(dir, "a.mp4"), rb = new File(dir, "b.mp4");
        // Both crops are re-encoded without audio, so psnr compares only the chosen region.
        run("ffmpeg", "-v", "error", "-i", a.getAbsolutePath(), "-vf", "crop=" + crop, "-an", ra.getAbsolutePath());
        run("ffmpeg", "-v", "error", "-i", b.getAbsolutePath(), "-vf", "crop=" + crop, "-an", rb.getAbsolutePath());
        return psnr(ra, rb, false);
    }

    @Test
    public void watermarkJobWritesTheTextStickerOntoThePicture() throws Exception {
        File video = makeVideo();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoEditActivity.class)
                .putExtra("videoPath", video.getAbsolutePath()).putExtra("sourcePage", "首页");
        VideoEditActivity screen = Robolectric.buildActivity(VideoEditActivity.class, intent).setup().get();
        signIn(screen);
        // The window is drawn before the user taps (the drawing board makes its bitmap then).
        snap(screen.getWindow().getDecorView(), "video_watermark_start");
        // Opens the text panel, where editing adds a sticker.
        click(find(screen, "文字"));
        // The text panel's 编辑 opens the new sticker's text dialog.
        click(find(screen, "编辑"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Typed into the sticker's text dialog and confirmed below, so the export carries the
        // text.
        type(dialog.findViewById(com.syvonia.android.R.id.inputView), "水印水印水印");
        snap(dialog.getWindow().getDecorView(), "video_watermark_text");
        click(find(dialog.getWindow().getDecorView(), "确定"));
        snap(screen.getWindow().getDecorView(), "video_watermark");
        click(find(screen, "导出"));
        File out = waitForOutput(openExport(screen), 20_000);
        // The middle band, 30 rows from y 45, must change, and the top 20 rows must stay close to
        // the source.
        assertTrue(region(out, video, "160:30:0:45") < 25);
        assertTrue(region(out, video, "160:20:0:0") > 30);
    }

    /** Raw grey bytes of the first frame's region (crop=w:h:x:y), shrunk to cols x rows. */
    private byte[] grey(File video, String crop, int cols, int rows) throws Exception {
        // One fixed file, overwritten by `-y` on each call.
        File raw = new File(tmp.getRoot(), "frame.gray");
        // Crops the first frame, scales it to cols x rows and writes 8-bit grey, so the result has
        // cols x rows bytes, for example 12 for 4x3.
        run("ffmpeg", "-v", "error", "-y", "-i", video.getAbsolutePath(), "-vf", "crop=" + crop + ",scale=" + cols + ":" + rows,
                "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "gray", raw.getAbsolutePath());
        return java.nio.file.Files.readAllBytes(raw.toPath());
    }

    @Test
    public void canvasJobScalesTheVideoIntoTheChosenCanvasOverItsBlur() throws Exception {
        File video = makeVideo();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdjustCanvasActivity.class)
                .putExtra("videoPath", video.getAbsolutePath()).putExtra("sourcePage", "首页");
        AdjustCanvasActivity screen = Robolectric.buildActivity(AdjustCanvasActivity.class, intent).setup().get();
        signIn(screen);
        // The host's part: the preview surface is created with the view's size, and the player's
        // decoder hands the renderer a frame.
        SurfaceView surfaceView = screen.findViewById(com.syvonia.android.R.id.surfaceView);
        // The surface view must be laid out, because its size is passed to the callbacks.
        assertShown(surfaceView);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surfaceView).getFakeSurfaceHolder();
        // The shadow surface never reports creation by itself, so each registered callback is told
        // of creation and size by hand.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, PixelFormat.RGBA_8888, surfaceView.getWidth(), surfaceView.getHeight());
        }
        shadowOf(Looper.getMainLooper()).idle();
        Object renderer = field(screen, "videoRenderer");
        // Calls the platform's private frame-available hook on the renderer's texture, the step a
        // decoder's first frame would trigger; a positive video width afterwards shows that the
        // renderer saw it.
        Method frame = SurfaceTexture.class.getDeclaredMethod("postEventFromNative", WeakReference.class);
        frame.setAccessible(true);
        frame.invoke(null, new WeakReference<>(field(renderer, "surfaceTexture")));
        waitUntil(() -> (float) field(screen, "videoWidth") > 0);

        click(find(screen, "模糊"));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        snap(popup.getContentView().getRootView(), "video_canvas_blur");
        // Picks blur strength 50 from the popup.
        click(find(popup.getContentView(), "模糊50"));
        // The user swipes the ratio list to 3:4 and taps it.
        ((RecyclerView) find(screen, "原比例").getParent().getParent()).scrollToPosition(CanvasSize.RATIO_3_4.ordinal());
        // The list is first scrolled to the 3:4 item's position so that its view exists to be
        // found and tapped.
        click(find(screen, "3:4"));
        snap(screen.getWindow().getDecorView(), "video_canvas");
        click(find(screen, "下一步"));
        // 60 s for the larger output.
        File out = waitForOutput(openExport(screen), 60_000);
        // 3:4 at this width gives 1440x1920.
        assertEquals("1440\n1920", probe(out, "stream=width,height"));
        // The 160x120 picture fills the width (1440x1080) in the middle; the bands are its blur.
        File middle = new File(tmp.newFolder("ref"), "middle.mp4");
        // The 160x120 picture scaled to the width of 1440 is 1080 high, centred at y (1920 - 1080)
        // / 2 = 420, then shrunk back to 160x120 to compare with the clip.
        run("ffmpeg", "-v", "error", "-i", out.getAbsolutePath(), "-vf", "crop=1440:1080:0:420,scale=160:120", "-an", middle.getAbsolutePath());
        assertTrue(psnr(middle, video, false) > 25);
        // The top 400 rows as 8x2 grey samples.
        byte[] band = grey(out, "1440:400:0:0", 8, 2);
        byte min = band[0], max = band[0];
        // Bytes are compared as unsigned values through & 0xff, because Java bytes above 127 are
        // negative.
        for (byte b : band) { min = (byte) Math.min(min & 0xff, b & 0xff); max = (byte) Math.max(max & 0xff, b & 0xff); }
        // A spread of more than 20 between samples shows a blurred picture rather than a flat
        // fill.
        assertTrue("blurred picture, not one colour", (max & 0xff) - (min & 0xff) > 20);
    }

    @Test
    public void dedupJobMirrorsAndMutesForOneCoin() throws Exception {
        File video = makeVideo();
        // A user with 3 coins on the server, signed in on the app (not VIP: the coin dialog asks).
        serverHasUser("13800000000", "secret1", "tok-video");
        com.google.gson.JsonObject state = serverState();
        // The coin count is written into the server's state file directly.
        state.getAsJsonObject("users").getAsJsonObject("100001").addProperty("free_num", 3);
        java.nio.file.Files.write(new File(dataDir, "state.json").toPath(), state.toString().getBytes("UTF-8"));
        net.torvetor.framework.repository.Repository.getInstance().setUserToken("tok-video");
        // The app keeps the user's token, and the screen's view model is then given the same 3
        // coins.
        WeightReductionActivity screen = openDedup(video);
        ((MainViewModel) field(screen, "mainViewModel")).setFreeNum(3);
        click(find(screen, "镜像"));
        click(find(screen, "消音"));
        snap(screen.getWindow().getDecorView(), "video_dedup");
        click(find(screen, "导出"));
        View coins = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The coin dialog must show the current 3 coins before trying is confirmed.
        find(coins, "我的金币：3金币");
        click(find(coins, "立即试用"));
        File out = waitForOutput(openExport(screen), 20_000);
        // The output must be mirrored and have no audio stream, so ffprobe prints nothing.
        assertTrue(psnr(out, video, true) > psnr(out, video, false) + 10);
        assertEquals("", run("ffprobe", "-v", "error", "-select_streams", "a", "-show_entries", "stream=index",
                "-of", "csv=p=0", out.getAbsolutePath()));
        // The server must record one coin spent.
        waitUntil(() -> serverState().getAsJsonObject("users").getAsJsonObject("100001").get("free_num").getAsInt() == 2);
    }

    private static WeightReductionActivity openDedup(File video) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeightReductionActivity.class)
                .putExtra("videoPath", video.getAbsolutePath()).putExtra("sourcePage", "首页");
        // Signed in but not VIP; callers that need VIP set the user type themselves.
        WeightReductionActivity screen = Robolectric.buildActivity(WeightReductionActivity.class, intent).setup().get();
        signIn(screen);
        return screen;
    }

    @Test
    public void dedupAiSharpenSharpensTheExportAsThePreview() throws Exception {
        File video = makeVideo();
        WeightReductionActivity screen = openDedup(video);
        ((MainViewModel) field(screen, "mainViewModel")).getUserinfo().getValue().setUser_type(1);
        // VIP is set first, so no coin dialog interrupts the export.
        click(find(screen, "锐化"));
        click(find(screen, "AI"));
        snap(screen.getWindow().getDecorView(), "video_dedup_sharp");
        click(find(screen, "确定"));
        click(find(screen, "导出"));
        File out = waitForOutput(openExport(screen), 20_000);
        // The preview's AI preset is sharpness 0.4.
        File sharpened = new File(tmp.newFolder("ref"), "sharp.mp4");
        // The reference applies unsharp amount 0.15 on a 5x5 luma and chroma matrix at high
        // quality; the result must be at least 1 dB closer to it than to the clip.
        run("ffmpeg", "-v", "error", "-i", video.getAbsolutePath(), "-vf", "unsharp=5:5:0.15:5:5:0.15", "-crf", "10",
                sharpened.getAbsolutePath());
        assertTrue(psnr(out, sharpened, false) > psnr(out, video, false) + 1);
    }
}
