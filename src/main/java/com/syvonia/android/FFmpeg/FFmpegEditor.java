/*
 * Wraps the RxFFmpeg library to build ffmpeg argument arrays for video edits (blur fill,
 * background overlay, scaling, logo removal, reversing, speed change, cropping, trimming,
 * watermarks, cover clips, compression) and reads media metadata through MediaMetadataRetriever
 * and MediaExtractor. Each editing method puts together a List of ffmpeg tokens, copies it into a
 * String[] and hands it to RxFFmpegInvoke in one of three ways: runCommandRxJava returns a
 * progress Flowable, runCommandAsync reports to a progress dialog and an FFmpegEditorListener, and
 * runCommand is called inside Observable.create blocks that run on the io scheduler and pass
 * progress to a dialog on the main thread through an ObservableEmitter<Float>. Multi-step jobs
 * call the step helpers in order and feed each output file into the next step. Metadata readers
 * such as getDurationMs, getVideoNumTracks, getWidth and getHeight run before a command is built,
 * to pick filters, sizes and progress scaling.
 */
package com.syvonia.android.FFmpeg;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.UriUtils;
import com.syvonia.android.AppConfig;
import com.syvonia.android.MyApplication;
import com.syvonia.android.dialog.MakeVideoProgressDialog;
import com.syvonia.android.dialog.ProgressDialog;
import com.syvonia.android.module.view.tool.UpdateVideoMD5Activity;
import com.syvonia.android.util.AssetsUtils;
import com.syvonia.android.util.FileUtils;
import com.syvonia.android.util.ImageUtils;
import com.syvonia.android.util.LogUtil;
import com.syvonia.android.util.MD5Utils;
import com.syvonia.android.util.SDUtil;
import com.syvonia.android.util.StringUtil;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegProgress;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;

import net.torvetor.framework.utils.Logger;

import okhttp3.ResponseBody;

/**
 * Holds no instance state, and every member is static. Steps of one job share files only through
 * paths under AppConfig, which the multi-step jobs write, read and delete in a fixed order.
 */
public class FFmpegEditor {

    /**
     * 分割时间
     */
    private static final long splitTime = 3000;


    /**
     * 获取文件类型名称
     */
    public static String getFileSuffixName(String filePath) {
        // Splits on every dot and keeps the last piece, so "/a/b.mp4" gives ".mp4" and a path with
        // no dot gives "." followed by the whole path.
        String[] split = filePath.split("\\.");
        return "." + split[split.length - 1];
    }

    /**
     * Returns the subtype with no leading dot, for example "mp4" for video/mp4. When the URL has
     * an extension that MimeTypeMap does not know, getMimeTypeFromExtension gives null and null is
     * returned.
     */
    public static String getVideoUrlSuffixName(ResponseBody responseBody, String url) {
        String extensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(url);//获取URL后缀
        String mimeTypeFromUrl;
        if (StringUtil.isString(extensionFromUrl)) {
            mimeTypeFromUrl = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extensionFromUrl);
            if (mimeTypeFromUrl != null && mimeTypeFromUrl.contains("/")) {
                mimeTypeFromUrl = mimeTypeFromUrl.split("/")[1];
            }
        } else {
            if (responseBody.contentType().type().equals("video")) {
                mimeTypeFromUrl = responseBody.contentType().subtype();
            } else {
                mimeTypeFromUrl = "mp4";
            }
        }
        return mimeTypeFromUrl;
    }


    /**
     * Fills an ow x oh frame with a blurred, centre-cropped copy of the source and draws the
     * unscaled source centred on top, in a single ffmpeg run whose progress Flowable is returned.
     * vw and vh must be non-zero, because they are divisors in the scale factor.
     */
    public static Flowable<RxFFmpegProgress> ffmpegBlurVideo(String video, String out, int vw, int vh, int ow, int oh, int blurRadius) {
        // scale is the factor that makes the source cover ow x oh. A crop of ow/scale x
        // oh/scale from the centre, scaled up, fills exactly ow x oh. Example: a 1920x1080 source
        // into 1080x1920 gives scale = max(0.5625, 1.778) = 1.778, a crop of 607x1080, and a
        // blurred background scaled to 1080x1920.
        float scale = Math.max(ow * 1f / vw, oh * 1f / vh);
        List<String> cmds = new ArrayList<>();
        cmds.add("ffmpeg");
        cmds.add("-i");
        cmds.add(video);


        cmds.add("-filter_complex");
        // [vbg] is the blurred background at exactly ow x oh. The untouched [0:v] is centred on
        // it, so a source wider or taller than the target runs past the background's edges and is
        // cut off there. The crop sizes are truncated by the int casts, for example 607.5 becomes
        // 607.
        String filter_complex = "[0:v]crop=" + (int) (ow / scale) + ":" + (int) (oh / scale) + ",boxblur=" + blurRadius + ",scale=" + ow + ":" + oh + "[vbg];[vbg][0:v]overlay=(W-w)/2:(H-h)/2";
        cmds.add(filter_complex);

        // Raises the number of packets ffmpeg may buffer while it waits for every output stream to
        // start. The same pair is added to almost every command here.
        cmds.add("-max_muxing_queue_size");
        cmds.add("1024");
        // -y lets ffmpeg overwrite an existing output file without asking.
        cmds.add("-y");
        cmds.add(out);

        String[] commands = new String[cmds.size()];
        cmds.toArray(commands);
        Logger.e(cmds.toString());
        return RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands);

    }

    /**
     * 提取音频
     */
    public static Flowable<RxFFmpegProgress> ffmpegExtractAudio(String input, String output) {

        // -q:a 0 asks for the highest variable-bitrate quality from encoders that honour it. -map
        // a keeps only the audio streams, so the video is dropped from the output.
        List<String> cmds = new ArrayList<>();
        cmds.add("ffmpeg");
        cmds.add("-i");
        cmds.add(input);
        cmds.add("-q:a");
        cmds.add("0");
        cmds.add("-map");
        cmds.add("a");
        cmds.add(output);

        String[] commands = new String[cmds.size()];
        cmds.toArray(commands);
        Logger.e(cmds.toString());
        return RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands);

    }


    public static void ffmpegVideoAddBackground(String video, String background, String output, int vw, int vh, Consumer<Integer> progressConsumer, Consumer<Throwable> errorConsumer, Consumer<String> successConsumer) {
        // The background's duration is the base for the progress percentage. getDurationMs returns
        // 0 for a missing file.
        final long duration = getDurationMs(background);

        List<String> cmds = new ArrayList<>();
        cmds.add("ffmpeg");
        cmds.add("-i");
        cmds.add(video);

        cmds.add("-i");
        cmds.add(background);

        cmds.add("-max_muxing_queue_size");
        cmds.add("1024");

        cmds.add("-filter_complex");


        // The second input (background) is the base and the first input (video) is centred on
        // it. The output therefore has the background's size, and any part of the video larger
        // than the background is cut off.
        String filter_complex = "[1:v][0:v]overlay=(W-w)/2:(H-h)/2";

        cmds.add(filter_complex);

        cmds.add("-y");
        cmds.add(output);

        String[] commands = new String[cmds.size()];
        cmds.toArray(commands);
        Logger.e(cmds.toString());
        RxFFmpegInvoke.getInstance().runCommandAsync(commands, new RxFFmpegInvoke.IFFmpegListener() {
            @Override
            public void onFinish() {
                try {
                    // Any exception a consumer throws is caught and printed here and goes no
                    // further into the ffmpeg callback.
                    successConsumer.accept(output);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                try {
                    // The arithmetic is done in long and cast at the end: a progressTime of
                    // 5,000,000 with a 10,000 ms background gives 5000*100/10000 = 50. A duration
                    // of 0 makes the division throw ArithmeticException, which the catch below
                    // prints.
                    progressConsumer.accept((int) (progressTime / 1000 * 100 / duration));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {
                try {
                    // A cancel reaches the caller as an error whose message is "cancel".
                    errorConsumer.accept(new Throwable("cancel"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                try {
                    errorConsumer.accept(new Throwable(message));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Same scale command as ffmpegVideoScale, but it returns the RxFFmpeg Flowable and includes
     * -y.
     */
    public static Flowable<RxFFmpegProgress> ffmpegVideoScaleRxjava(String video, String output, int scaleWidth, int scaleHeight) {
        // 缩放
        List<String> cmds = new ArrayList<>();
        cmds.add("ffmpeg");
        cmds.add("-i");
        cmds.add(video);

        cmds.add("-max_muxing_queue_size");
        cmds.add("1024");

        cmds.add("-vf");

        // Fixed width:height with no aspect-ratio handling, so 1280x720 scaled to 720:720 is
        // stretched.
        String vf = "scale=" + scaleWidth + ":" + scaleHeight;
        cmds.add(vf);

        cmds.add("-y");
        cmds.add(output);

        String[] commands = new String[cmds.size()];
        cmds.toArray(commands);
        Logger.e(cmds.toString());
        return RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands);

    }


    /**
     * Callback variant of the scaling command. Each listener event is passed on to one of the
     * three consumers.
     */
    public static void ffmpegVideoScale(String video, final String output, int scaleWidth, int scaleHeight, Consumer<Integer> progressConsumer, Consumer<Throwable> errorConsumer, Consumer<String> successConsumer) {
        // 缩放
        List<String> cmds = new ArrayList<>();
        cmds.add("ffmpeg");
        cmds.add("-i");
        cmds.add(video);

        cmds.add("-max_muxing_queue_size");
        cmds.add("1024");
        cmds.add("-vf");

        String vf = "scale=" + scaleWidth + ":" + scaleHeight;
        cmds.add(vf);

        // Unlike the Rx variant, no -y comes before the output path here.
        cmds.add(output);

        String[] commands = new String[cmds.size()];
        cmds.toArray(commands);

        Logger.e(cmds.toString());

        RxFFmpegInvoke.getInstance().runCommandAsync(commands, new RxFFmpegInvoke.IFFmpegListener() {
            @Override
            public void onFinish() {
                try {
                    successConsumer.accept(output);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                try {
                    // The library's own percentage is passed through unchanged.
                    progressConsumer.accept(progress);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onCancel() {
                try {
                    errorConsumer.accept(new Throwable("cancel"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                try {
                    errorConsumer.accept(new Throwable(message));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }


    /**
     * 视频提取音频
     */
    public static Flowable<RxFFmpegProgress> videoExtractAudio(String videoPath, String mp3Path) {

        List<String> cmds = new ArrayList<>();
        cmds.add("ffmpeg");
        cmds.add("-i");
        cmds.add(videoPath);
        // -f wav forces a WAV container whatever extension mp3Path has, and -ar 8000 resamples to
        // 8000 Hz.
        cmds.add("-f");
        cmds.add("wav");
        cmds.add("-ar");
        cmds.add("8000");
        cmds.add("-y");
        cmds.add(mp3Path);

        String[] commands = new String[cmds.size()];
        cmds.toArray(commands);

        Logger.e("视频提取开始时间:" + System.currentTimeMillis());
        return RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands);

    }

    /**
     * MP3重采样
     */
    public static Flowable<RxFFmpegProgress> modifyAudioSampleRate(String mp3Path, String outMp3Path) {

        // Only the sample rate is set. The encoder is the one ffmpeg picks for the output file's
        // extension.
        List<String> cmds = new ArrayList<>();
        cmds.add("ffmpeg");
        cmds.add("-i");
        cmds.add(mp3Path);
        cmds.add("-ar");
        cmds.add("8000");
        cmds.add("-y");
        cmds.add(outMp3Path);

        String[] commands = new String[cmds.size()];
        cmds.toArray(commands);

        return RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands);

    }


    /**
     * Units step by 1024, so kbSize means KiB and so on.
     */
    public enum FileSizeType {
        byteSize, kbSize, mbSize, gbSize, tSize,
    }

    /**
     * File.length() is converted to the unit requested by plain long division, and the remainder
     * is dropped.
     */
    public static int getFileSize(String videoPath, FileSizeType fileSizeType) {

        long length = new File(videoPath).length();

        int fileSize;
        switch (fileSizeType) {
            case kbSize:
                // The division is done on the long and only the result is narrowed to int.
                // 5,000,000 bytes gives 4882 for kbSize and 4 for mbSize. File.length() is 0 for
                // a missing file.
                fileSize = (int) (length / 1024);
                break;
            case mbSize:
                fileSize = (int) (length / 1024 / 1024);
                break;
            case gbSize:
                fileSize = (int) (length / 1024 / 1024 / 1024);
                break;
            case tSize:
                fileSize = (int) (length / 1024 / 1024 / 1024 / 1024);
                break;
            case byteSize:
            default:
                // A length above Integer.MAX_VALUE wraps on the cast: a 3 GiB file, 3,221,225,472
                // bytes, comes back as -1,073,741,824.
                fileSize = (int) length;

        }
        return fileSize;

    }

    public static int getRotate(String path) {
        // Unlike the other readers, this one opens the path directly instead of going through a
        // content Uri.
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        retr.setDataSource(path);
        // Gives the rotation tag in degrees, usually 0, 90, 180 or 270. The retriever is released
        // before the string is converted.
        String rotate = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        releaseRetriever(retr);
        return StringUtil.valueToInt(rotate);
    }

    /**
     * METADATA_KEY_BITRATE is the container's average bitrate in bits per second.
     * executeCompressionVideo scales this value to get its target bitrate.
     */
    public static int getBitrate(String path) {
        //创建MediaMetadataRetriever对象
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        //设置资源
        mmr.setDataSource(MyApplication.getInstance(), UriUtils.file2Uri(new File(path)));
        //获取比特率
        String bitrate = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
        releaseRetriever(mmr);
        return StringUtil.valueToInt(bitrate);
    }


    /**
     * 获得视频时长 单位 ms
     */
    public static long getDurationMs(String path) {
        // Returns 0 when the file is missing, when the key is absent, or when opening or parsing
        // throws. Callers get 0 instead of an exception.
        long duration = 0;
        try {
            if (new File(path).exists()) {
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                mmr.setDataSource(MyApplication.getInstance(), UriUtils.file2Uri(new File(path)));
                String time = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                releaseRetriever(mmr);
                if (time != null) {
                    // The retriever reports the duration as a decimal string of milliseconds, for
                    // example "12345".
                    duration = Long.parseLong(time);
                }
            }
        } catch (Exception e) {
            Logger.e(e);
        }
        return duration;
    }


    /**
     * Width as stored in the stream, without the rotation tag applied. executeAddWaterMark swaps
     * the sides itself for 90 and 270 degrees.
     */
    public static int getWidth(String path) {
        //创建MediaMetadataRetriever对象
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        //设置资源
        mmr.setDataSource(MyApplication.getInstance(), UriUtils.file2Uri(new File(path)));
        //获取视频宽度
        String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        releaseRetriever(mmr);

        return StringUtil.valueToInt(width);
    }

    /**
     * Starts at 24 and keeps that value when opening fails or when no video track declares
     * KEY_FRAME_RATE. With several video tracks, the last one that has the key wins.
     */
    public static int getFrameRate(String path) {
        int frameRate = 24;
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(MyApplication.getInstance(), UriUtils.file2Uri(new File(path)), null);
            int trackCount = extractor.getTrackCount();
            // Set up the tracks.
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                // Set up the video map
                if (format.getString(MediaFormat.KEY_MIME).startsWith("video/")) {//视频信息
                    if (format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                        frameRate = format.getInteger(MediaFormat.KEY_FRAME_RATE);
                    }
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Released in finally, so the extractor is freed on both the success path and the
            // IOException path.
            extractor.release();
        }

        return frameRate;

    }


    /**
     * Height as stored in the stream, like getWidth, with no rotation swap.
     */
    public static int getHeight(String path) {
        //创建MediaMetadataRetriever对象
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        //设置资源
        mmr.setDataSource(MyApplication.getInstance(), UriUtils.file2Uri(new File(path)));
        //获取视频高度
        String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        releaseRetriever(mmr);

        return StringUtil.valueToInt(height);
    }

    public static Bitmap getThumbnail(String path) {
        //创建MediaMetadataRetriever对象
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            //设置资源
            mmr.setDataSource(MyApplication.getInstance(), UriUtils.file2Uri(new File(path)));
            // Time 0 is in microseconds. getFrameAtTime may return null when no frame can be
            // decoded, and that null is passed straight to the caller.
            return mmr.getFrameAtTime(0);
        } finally {
            releaseRetriever(mmr);
        }
    }


    private static long onProgressToLong(String progress) {

        String trim = progress.trim();
        long ret = 0;

        int index = trim.indexOf("time=");
        int to = trim.indexOf("bitrate=");
        if (to != -1 && index != -1) {
            String substring = trim.substring(index + 5, to);
            String[] split = substring.split("\\.");
            String[] splitTime = split[0].split(":");

            //秒ms
            int hour = Integer.parseInt(splitTime[0].trim());
            int minute = Integer.parseInt(splitTime[1].trim());
            int second = Integer.parseInt(splitTime[2].trim());
            int ms = Integer.parseInt(split[1].trim());

            ret = hour * 60 * 60 * 1000 + minute * 60 * 1000 + second * 1000 + ms;
        }
        return ret;
    }


    /**
     * Removes one or more rectangular regions with a chain of delogo filters and reports through a
     * progress dialog and the listener.
     */
    public static void executeDeleteLogo(Context context, String src, String dst, List<LogoBean> logoBeanList, FFmpegEditorListener ffmpegListener) {

        MakeVideoProgressDialog makeVideoProgressDialog = new MakeVideoProgressDialog(context);
        // X:Y:W:H
        int[][] posList = new int[logoBeanList.size()][4];
        for (int i = 0; i < logoBeanList.size(); i++) {
            posList[i][0] = logoBeanList.get(i).getX();
            posList[i][1] = logoBeanList.get(i).getY();
            posList[i][2] = logoBeanList.get(i).getW();
            posList[i][3] = logoBeanList.get(i).getH();
        }
        StringBuilder delogoArgumentBuilder = new StringBuilder();
        // The filters are joined with commas into one -vf chain and applied in list order. Beans
        // (10,20,100,50) and (300,40,80,30) give
        // "delogo=x=10:y=20:w=100:h=50,delogo=x=300:y=40:w=80:h=30".
        for (int i = 0; i < posList.length; i++) {

            if (i == 0) {
                delogoArgumentBuilder.append("delogo=x=");
            } else {
                delogoArgumentBuilder.append(",delogo=x=");
            }

            delogoArgumentBuilder.append(posList[i][0]);
            delogoArgumentBuilder.append(":y=");
            delogoArgumentBuilder.append(posList[i][1]);
            delogoArgumentBuilder.append(":w=");
            delogoArgumentBuilder.append(posList[i][2]);
            delogoArgumentBuilder.append(":h=");
            delogoArgumentBuilder.append(posList[i][3]);
        }

        List<String> cmds = new ArrayList<>();
        cmds.add("ffmpeg");
        cmds.add("-i");
        cmds.add(src);
        cmds.add("-max_muxing_queue_size");
        cmds.add("1024");

        cmds.add("-vf");
        cmds.add(delogoArgumentBuilder.toString());

        cmds.add("-y");
        cmds.add(dst);
        LogUtil.LogAlways(cmds.toString());

        String[] commands = new String[cmds.size()];
        cmds.toArray(commands);

        // The dialog is shown before the run starts. Finish, cancel and error each dismiss it
        // before telling the listener.
        makeVideoProgressDialog.show();

        RxFFmpegInvoke.getInstance().runCommandAsync(commands, new RxFFmpegSubscriber() {


            @Override
            public void onFinish() {
                LogUtil.LogAlways("FFmpegEditor ---- onFinish ---- ");
                makeVideoProgressDialog.dismiss();
                ffmpegListener.onSuccess("成功");
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                LogUtil.LogAlways("FFmpegEditor ---- onProgress ---- " + progress + "            " + progressTime);
                makeVideoProgressDialog.initProgress(progress);
            }

            @Override
            public void onCancel() {
                makeVideoProgressDialog.dismiss();
                // Cancel and error both report the same failure text, so the listener cannot tell
                // them apart.
                ffmpegListener.onFailure("去除水印失败");
            }

            @Override
            public void onError(String message) {
                makeVideoProgressDialog.dismiss();
                ffmpegListener.onFailure("去除水印失败");
                LogUtil.LogAlways("FFmpegEditor ---- onError ---- " + message);
            }
        });
    }

    /**
     * Reverses a whole clip, audio included when there is an audio track. Clips longer than
     * splitTime are cut into chunks, each chunk is reversed, and the reversed chunks are joined in
     * reverse order. Shorter clips are reversed in one pass.
     */
    public static void executeRePlayVideo(Context context, String mp4Path, String outMp4Path, FFmpegEditorListener ffmpegListener) {

        MakeVideoProgressDialog makeVideoProgressDialog = new MakeVideoProgressDialog(context);

        Observable.create((ObservableOnSubscribe<Float>) emitter -> {


            long duration = FFmpegEditor.getDurationMs(mp4Path);
            // A duration of 0 from getDurationMs also takes the single-pass branch.
            if (duration > splitTime) { // 大于3秒 分割处理
                // Runs on the split folder before any chunk is written there. Chunk names repeat
                // from one run to the next.
                SDUtil.removeDate(AppConfig.mp4OutSplitPath);
                List<String> splitPathList = new ArrayList<>();
                // count is the number of 3000 ms chunks as a float, and each chunk's progress slot
                // is 80 / count. For 10,000 ms, count is 3.333 and each slot is 24, so the three
                // chunks cover 0 to 72 and the concat step reports 80 to 100.
                float count = duration / (float) splitTime;

                float duan = (float) 100 * 0.8f / count;
                // The loop runs floor(count) times. The chunk where amount drops below 2 takes
                // everything that is left. For 10,000 ms the chunks are 0+3000, 3000+3000 and
                // 6000+4000, so the leftover 1000 ms is added to the last chunk instead of getting
                // a chunk of its own.
                for (int i = 0; (count - i) >= 1; i++) {
                    String splitPath = AppConfig.mp4OutSplitPath + "split" + i + FFmpegEditor.getFileSuffixName(mp4Path);
                    String replayPath = AppConfig.mp4OutSplitPath + "replaysplit" + i + FFmpegEditor.getFileSuffixName(mp4Path);

                    long splitTimeFrom = i * splitTime;
                    float amount = (count - i);
                    long splitTimeTo = splitTime;
                    if (amount < 2) {
                        splitTimeTo = duration - splitTimeFrom;
                    }

                    // 提取指定时间段的视频
                    executeSplit(mp4Path, splitTimeFrom, splitTimeTo, splitPath, duan, i, emitter);
                    executeReplay(splitPath, replayPath, duan, i, emitter);

                    SDUtil.removeFile(splitPath);
                    splitPathList.add(replayPath);
                }
                // Reversing the list puts the last chunk first. Combined with reversing each
                // chunk's frames, chunks A, B, C become C', B', A', which plays the whole clip
                // backwards.
                Collections.reverse(splitPathList);
                // duan 20 and old 80 map the concat's 0 to 100 onto 80 to 100 of the dialog.
                // Stream copy is used, and every chunk comes from the same reverse command.
                executeConcat(splitPathList, outMp4Path, 20f, 80, emitter);
            } else { // 小于3秒 直接处理
                executeReplay(mp4Path, outMp4Path, emitter);
            }
            // If any step already called onError, the emitter is disposed and this onComplete is
            // ignored, so the listener only hears the failure.
            emitter.onComplete();

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Float>() {
            @Override
            public void onSubscribe(Disposable d) {
                // onSubscribe runs on the calling thread during subscribe, so the dialog appears
                // before the io work starts.
                makeVideoProgressDialog.show();
            }

            @Override
            public void onNext(Float aFloat) {
                makeVideoProgressDialog.initProgress((int) aFloat.doubleValue());
            }

            @Override
            public void onError(Throwable e) {
                makeVideoProgressDialog.dismiss();
                ffmpegListener.onFailure("倒放失败");
            }

            @Override
            public void onComplete() {

                makeVideoProgressDialog.dismiss();
                ffmpegListener.onSuccess("成功");
            }
        });

    }


    /**
     * Writes outFile from inFile through MD5Utils.newMD5 and reports both files' MD5 hashes. The
     * progress steps are fixed values with short sleeps between them, not measured progress.
     */
    public static void executeNewMD5Video(Context context, String inFile, String outFile, UpdateVideoMD5Activity.UpdateMD5Listener updateMD5Listener, FFmpegEditorListener ffmpegListener) {

        MakeVideoProgressDialog makeVideoProgressDialog = new MakeVideoProgressDialog(context);

        // A two-slot array carries the hashes out of the lambda, which can only capture
        // effectively final locals. It is filled on the io thread and read in onComplete.
        String[] MD5Arr = new String[2];
        Observable.create((ObservableOnSubscribe<Float>) emitter -> {

            Thread.sleep(200);
            emitter.onNext(30f);

            String originMD5 = MD5Arr[0];
            if (!StringUtil.isString(originMD5)) {
                // Hashes the input before newMD5 writes the output, so index 0 always describes
                // inFile.
                originMD5 = MD5Utils.encode(new FileInputStream(new File(inFile)));
            }

            Thread.sleep(200);
            emitter.onNext(60f);
            MD5Utils.newMD5(inFile, outFile);

            Thread.sleep(200);
            emitter.onNext(90f);

            String newMD5 = MD5Utils.encode(new FileInputStream(new File(outFile)));

            Thread.sleep(200);
            emitter.onNext(100f);

            // Both slots are set only after both hashes succeeded. Any exception thrown earlier in
            // the block ends the stream through onError, and updateMD5Listener is then never
            // called.
            MD5Arr[0] = originMD5;
            MD5Arr[1] = newMD5;
            emitter.onComplete();

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Float>() {
            @Override
            public void onSubscribe(Disposable d) {
                makeVideoProgressDialog.show();
            }

            @Override
            public void onNext(Float aFloat) {
                makeVideoProgressDialog.initProgress((int) aFloat.doubleValue());
            }

            @Override
            public void onError(Throwable e) {
                makeVideoProgressDialog.dismiss();
                ffmpegListener.onFailure("MD5失败");
            }

            @Override
            public void onComplete() {

                makeVideoProgressDialog.dismiss();
                ffmpegListener.onSuccess("成功");
                // The hash listener is called after the generic success callback, with the
                // original hash first and the new hash second.
                updateMD5Listener.onSuccess(MD5Arr[0], MD5Arr[1]);
            }
        });

    }


    /**
     * Same as the full overload with an empty tip text for the dialog.
     */
    public static void executeWatermark(Context context, String inputPath, String outPath, UpdateVideoMD5Activity.UpdateMD5Listener updateMD5Listener, FFmpegEditorListener ffmpegListener) {
        executeWatermark(context, inputPath, outPath, "", updateMD5Listener, ffmpegListener);
    }

    /**
     * Re-encodes the video with a small image from the app's assets overlaid for the first second,
     * at a random position, then reports the MD5 hashes of the input and output files.
     */
    public static void executeWatermark(Context context, String inputPath, String outPath, String tips, UpdateVideoMD5Activity.UpdateMD5Listener updateMD5Listener, FFmpegEditorListener ffmpegListener) {

        MakeVideoProgressDialog makeVideoProgressDialog = new MakeVideoProgressDialog(context, tips);

        String[] MD5Arr = new String[2];

        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {


            String assetFile = "material_white.png";

            // The asset is copied to a cache file first, because ffmpeg needs a file path as
            // input.
            String assetsCacheFile = AssetsUtils.getAssetsCacheFile(context, assetFile);

            // 随机位置 x y
            int x = 1;
            int y = 1;
            if (FFmpegEditor.getWidth(inputPath) != 0) {
                Random random = new Random();
                x = random.nextInt(FFmpegEditor.getWidth(inputPath) - 1);
            }
            if (FFmpegEditor.getHeight(inputPath) != 0) {
                Random random = new Random();
                y = random.nextInt(FFmpegEditor.getHeight(inputPath) - 1);
            }

            RxFFmpegCommandList cmds = new RxFFmpegCommandList();
            cmds.add("-i");
            cmds.add(inputPath);

            cmds.add("-i");
            cmds.add(assetsCacheFile);

            cmds.add("-max_muxing_queue_size");
            cmds.add("1024");

            // lte(t,1) picks the random x while the timestamp is at most 1 second. After that x
            // evaluates to NAN, which ffmpeg's overlay places outside the frame, so the mark is
            // only visible in the first second. y stays fixed.
            String filter_complex = "overlay=x='if(lte(t,1)," + x + ",NAN)':" + y;

            cmds.add("-filter_complex");
            cmds.add(filter_complex);

            // Audio is copied, and only the video is re-encoded.
            cmds.add("-codec:a");
            cmds.add("copy");

            cmds.add(outPath);

            // runCommand is called from inside the io-thread block, and completion comes from
            // onFinish rather than from the end of the lambda.
            RxFFmpegInvoke.getInstance().runCommand(cmds.build(), new RxFFmpegInvoke.IFFmpegListener() {
                @Override
                public void onFinish() {
                    try {
                        // Both files are hashed before completing. A missing file turns into
                        // onError through the FileNotFoundException branch.
                        MD5Arr[0] = MD5Utils.encode(new FileInputStream(inputPath));
                        MD5Arr[1] = MD5Utils.encode(new FileInputStream(outPath));
                        emitter.onComplete();
                    } catch (FileNotFoundException e) {
                        emitter.onError(e);
                    }

                }

                @Override
                public void onProgress(int progress, long progressTime) {
                    emitter.onNext(progress);
                }

                @Override
                public void onCancel() {
                    emitter.onError(new Throwable("Cancel"));
                }

                @Override
                public void onError(String message) {
                    emitter.onError(new Throwable(message));
                }
            });

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The isShowing checks keep show and dismiss from being called twice on the
                // dialog.
                if (!makeVideoProgressDialog.isShowing())
                    makeVideoProgressDialog.show();
            }

            @Override
            public void onNext(Integer integer) {
                makeVideoProgressDialog.initProgress(integer);
            }

            @Override
            public void onError(Throwable e) {
                if (makeVideoProgressDialog.isShowing())
                    makeVideoProgressDialog.dismiss();
                ffmpegListener.onFailure("MD5失败");
            }

            @Override
            public void onComplete() {

                if (makeVideoProgressDialog.isShowing())
                    makeVideoProgressDialog.dismiss();
                ffmpegListener.onSuccess("成功");
                updateMD5Listener.onSuccess(MD5Arr[0], MD5Arr[1]);
            }
        });

    }


    /**
     * Reverses a short clip in one pass and passes ffmpeg's raw 0 to 100 progress straight to the
     * emitter.
     */
    public static void executeReplay(String src, String dst, ObservableEmitter<Float> ffmpegListener) {

        List<String> cmds = new ArrayList<>();
        cmds.add("ffmpeg");
        cmds.add("-i");
        cmds.add(src);
        cmds.add("-max_muxing_queue_size");
        cmds.add("1024");

        cmds.add("-filter_complex");
        // The audio part is added only when the file reports two tracks.
        boolean hasAudio = FFmpegEditor.getVideoNumTracks(src) == 2;
        if (hasAudio) {
            // The format string has no placeholders, so the trailing arguments are ignored and the
            // literal filter graph is used as it is.
            cmds.add(String.format(Locale.getDefault(), "[0:v]reverse[v];[0:a]areverse[a]", 0, 0));
        } else {
            cmds.add(String.format(Locale.getDefault(), "[0:v]reverse[v]", 0, 0));
        }

        // The filtered labels must be mapped explicitly. Without a [a] map the output has no audio
        // at all.
        cmds.add("-map");
        cmds.add("[v]");

        if (hasAudio) {
            cmds.add("-map");
            cmds.add("[a]");
        }


        cmds.add(dst);

        String[] commands = new String[cmds.size()];
        cmds.toArray(commands);
        LogUtil.LogAlways(cmds.toString());
        RxFFmpegInvoke.getInstance().runCommand(commands, new RxFFmpegSubscriber() {


            @Override
            public void onFinish() {
                LogUtil.LogAlways("FFmpegEditor ---- onFinish ---- ");
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                LogUtil.LogAlways("FFmpegEditor ---- onProgress ---- " + progress + "            " + progressTime);
                ffmpegListener.onNext((float) progress);
            }

            @Override
            public void onCancel() {
                LogUtil.LogAlways("FFmpegEditor ---- onCancel ---- ");
                // Cancel and error both end the shared emitter. Later onNext calls from other
                // steps are then dropped.
                ffmpegListener.onError(new Exception());
            }

            @Override
            public void onError(String message) {
                ffmpegListener.onError(new Exception(message));
                LogUtil.LogAlways("FFmpegEditor ---- onError ---- " + message);
            }
        });

    }

    /**
     * Cuts one chunk for executeRePlayVideo by stream copy and reports its progress in the first
     * half of that chunk's slot.
     */
    public static void executeSplit(String src, long start, long time, String dst, float duan, int index, ObservableEmitter<Float> ffmpegListener) {
        List<String> cmds = new ArrayList<>();
        cmds.add("ffmpeg");
        cmds.add("-ss");
        // start and time are milliseconds, formatted as a clock in GMT so the device's time zone
        // adds no offset. 6000 becomes "00:00:06", and sub-second parts are dropped: 4500 becomes
        // "00:00:04".
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        cmds.add(sdf.format(start));
        cmds.add("-t");
        cmds.add(sdf.format(time));
        // -ss comes before -i, so it seeks the input. With -vcodec copy the cut can only start on
        // a keyframe, so a chunk may begin a little away from the requested time.
        cmds.add("-i");
        cmds.add(src);
        cmds.add("-max_muxing_queue_size");
        cmds.add("1024");
        // 输出视频的视频编码格式
        cmds.add("-vcodec"); // 视频编码器
        cmds.add("copy");
        // 输出视频的音频编码格式
        if (FFmpegEditor.getVideoNumTracks(src) == 2) {
            cmds.add("-acodec"); // 音频编码器
            cmds.add("copy");
        }
        cmds.add(dst);
        String[] commands = new String[cmds.size()];
        cmds.toArray(commands);
        LogUtil.LogAlways(cmds.toString());
        RxFFmpegInvoke.getInstance().runCommand(commands, new RxFFmpegSubscriber() {

            @Override
            public void onFinish() {
                LogUtil.LogAlways("FFmpegEditor ---- onFinish ---- ");

            }

            @Override
            public void onProgress(int progress, long progressTime) {
                LogUtil.LogAlways("FFmpegEditor ---- onProgress ---- " + progress + "            " + progressTime);
                if (progress >= 0 && progress <= 100) {
                    // Slot mapping: with duan 24, index 1 and progress 50, the value is
                    // 50/100*24/2 + 1*24 = 30. Values outside 0 to 100 are skipped.
                    ffmpegListener.onNext((progress / 100f * duan / 2f) + index * duan);
                }
            }

            @Override
            public void onCancel() {
                LogUtil.LogAlways("FFmpegEditor ---- onCancel ---- ");
                ffmpegListener.onError(new Exception());
            }

            @Override
            public void onError(String message) {
                ffmpegListener.onError(new Exception(message));
                LogUtil.LogAlways("FFmpegEditor ---- onError ---- " + message);

            }
        });
    }

    /**
     * Changes only the container to MP4, copying both streams without re-encoding. ffmpegListener
     * may be null, and every call to it is guarded.
     */
    public static void executeToMp4(String videoPath, String mp4Path, FFmpegEditorListener ffmpegListener) {

        List<String> cmds = new ArrayList<>();
        cmds.add("ffmpeg");
        cmds.add("-i");
        cmds.add(videoPath);
        cmds.add("-max_muxing_queue_size");
        cmds.add("1024");
        cmds.add("-vcodec");//使用编码器
        cmds.add("copy");
        cmds.add("-acodec");//使用编码器
        cmds.add("copy");
        cmds.add("-f");
        cmds.add("mp4");
        cmds.add(mp4Path);
        String[] commands = new String[cmds.size()];
        cmds.toArray(commands);

        LogUtil.LogAlways(cmds.toString());
        RxFFmpegInvoke.getInstance().runCommand(commands, new RxFFmpegSubscriber() {


            @Override
            public void onFinish() {
                LogUtil.LogAlways("FFmpegEditor ---- onFinish ---- ");
                if (ffmpegListener != null) {
                    ffmpegListener.onSuccess("成功");
                }
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                LogUtil.LogAlways("FFmpegEditor ---- onProgress ---- " + progress + "            " + progressTime);
            }

            @Override
            public void onCancel() {
                LogUtil.LogAlways("FFmpegEditor ---- onCancel ---- ");
                if (ffmpegListener != null)
                    ffmpegListener.onFailure("转格式失败");
            }

            @Override
            public void onError(String message) {
                if (ffmpegListener != null)
                    ffmpegListener.onFailure("转格式失败");
                LogUtil.LogAlways("FFmpegEditor ---- onError ---- " + message);

            }
        });
    }

    /**
     * Reverses one split chunk and reports progress in the second half of that chunk's slot. The
     * track count is read twice, once for the filter graph and once for the maps.
     */
    public static void executeReplay(String src, String dst, float duan, int index, ObservableEmitter<Float> ffmpegListener) {
        List<String> cmds = new ArrayList<>();
        cmds.add("ffmpeg");
        cmds.add("-i");
        cmds.add(src);
        cmds.add("-max_muxing_queue_size");
        cmds.add("1024");
        cmds.add("-filter_complex");
        // 音频处理
        if (FFmpegEditor.getVideoNumTracks(src) == 2) {
            cmds.add(String.format(Locale.getDefault(), "[0:v]reverse[v];[0:a]areverse[a]", 0, 0));
        } else {
            cmds.add(String.format(Locale.getDefault(), "[0:v]reverse[v]", 0, 0));
        }

        cmds.add("-map");
        cmds.add("[v]");
        // 音频处理
        if (FFmpegEditor.getVideoNumTracks(src) == 2) {
            cmds.add("-map");
            cmds.add("[a]");
        }
        cmds.add(dst);
        String[] commands = new String[cmds.size()];
        cmds.toArray(commands);
        LogUtil.LogAlways(cmds.toString());
        RxFFmpegInvoke.getInstance().runCommand(commands, new RxFFmpegSubscriber() {


            @Override
            public void onFinish() {
                LogUtil.LogAlways("FFmpegEditor ---- onFinish ---- ");
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                LogUtil.LogAlways("FFmpegEditor ---- onProgress ---- " + progress + "            " + progressTime);
                if (progress >= 0 && progress <= 100) {
                    // With duan 24, index 1 and progress 50, the value is 6 + 24 + 12 = 42, so a
                    // chunk's split and reverse steps together fill 24 to 48.
                    ffmpegListener.onNext((progress / 100f * duan / 2f) + index * duan + duan / 2f);
                }
            }

            @Override
            public void onCancel() {
                LogUtil.LogAlways("FFmpegEditor ---- onCancel ---- ");
                ffmpegListener.onError(new Exception());
            }

            @Override
            public void onError(String message) {
                ffmpegListener.onError(new Exception(message));
                LogUtil.LogAlways("FFmpegEditor ---- onError ---- " + message);

            }
        });
    }


    /**
     * Joins files with ffmpeg's concat demuxer through a list file and maps its 0 to 100 progress
     * onto old to old+duan.
     */
    public static void executeConcat(List<String> srcList, String dst, float duan, int old, ObservableEmitter<Float> ffmpegListener) throws IOException {
        List<String> cmds = new ArrayList<>();
        cmds.add("ffmpeg");
        cmds.add("-y");
        cmds.add("-f");
        cmds.add("concat");
        cmds.add("-safe");
        cmds.add("0");
        cmds.add("-i");
        // The list file is named by the current millisecond under cachePath and stays there after
        // the run.
        String txtPath = AppConfig.cachePath + "/" + System.currentTimeMillis() + ".txt";
        File txt = new File(txtPath);
        txt.createNewFile();
        FileOutputStream fileOutputStream = new FileOutputStream(txt);
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < srcList.size(); i++) {
            // Each entry is written as "file <path>" followed by CRLF, without quotes. -safe 0
            // lets the demuxer accept absolute paths.
            stringBuilder.append("file ");
            stringBuilder.append(srcList.get(i));
            stringBuilder.append("\r\n");
        }
        fileOutputStream.write(stringBuilder.toString().getBytes());
        fileOutputStream.close();

        cmds.add(txtPath);
        cmds.add("-max_muxing_queue_size");
        cmds.add("1024");
        cmds.add("-c");
        // Streams are copied, so every input must share codec parameters. The reversed chunks do,
        // because one command produced all of them.
        cmds.add("copy");
        cmds.add(dst);

        String[] commands = new String[cmds.size()];
        cmds.toArray(commands);
        LogUtil.LogAlways(cmds.toString());
        RxFFmpegInvoke.getInstance().runCommand(commands, new RxFFmpegSubscriber() {
            @Override
            public void onProgress(int progress, long progressTime) {
                LogUtil.LogAlways("FFmpegEditor ---- onProgress ---- " + progress + "            " + progressTime);
                if (progress >= 0 && progress <= 100) {
                    // With duan 20, old 80 and progress 50, the dialog value is 50/100*20 + 80 =
                    // 90.
                    ffmpegListener.onNext((progress / 100f * duan) + old);
                }
            }

            @Override
            public void onFinish() {
                LogUtil.LogAlways("FFmpegEditor ---- onFinish ---- ");
            }

            @Override
            public void onCancel() {
                LogUtil.LogAlways("FFmpegEditor ---- onCancel ---- ");
                ffmpegListener.onError(new Exception());
            }

            @Override
            public void onError(String message) {
                ffmpegListener.onError(new Exception(message));
                LogUtil.LogAlways("FFmpegEditor ---- onError ---- " + message);
            }
        });
    }


    /**
     * Simpler split with no progress slot. It always copies audio and starts the run through
     * runCommandAsync, unlike the emitter-driven helpers that use runCommand.
     */
    public static void executeSplit(String src, long start, long time, String dst,
                                    ObservableEmitter<Float> ffmpegListener) {

        List<String> cmds = new ArrayList<>();
        cmds.add("ffmpeg");
        cmds.add("-ss");
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        cmds.add(sdf.format(start));
        cmds.add("-t");
        cmds.add(sdf.format(time));

        cmds.add("-i");
        cmds.add(src);
        cmds.add("-max_muxing_queue_size");
        cmds.add("1024");

        cmds.add("-vcodec");
        cmds.add("copy");

        cmds.add("-acodec");
        cmds.add("copy");

        cmds.add(dst);
        String[] commands = new String[cmds.size()];
        cmds.toArray(commands);
        LogUtil.LogAlways(cmds.toString());
        RxFFmpegInvoke.getInstance().runCommandAsync(commands, new RxFFmpegSubscriber() {
            @Override
            public void onProgress(int progress, long progressTime) {
                LogUtil.LogAlways("FFmpegEditor ---- onProgress ---- " + progress + "            " + progressTime);
                ffmpegListener.onNext((float) progress);
            }

            @Override
            public void onFinish() {
                LogUtil.LogAlways("FFmpegEditor ---- onFinish ---- ");
            }

            @Override
            public void onCancel() {
                LogUtil.LogAlways("FFmpegEditor ---- onCancel ---- ");
                ffmpegListener.onError(new Exception());
            }

            @Override
            public void onError(String message) {
                ffmpegListener.onError(new Exception(message));
                LogUtil.LogAlways("FFmpegEditor ---- onError ---- " + message);
            }
        });
    }

    /**
     * Has ffmpeg read videoUrl directly as its input and copy the streams into OutPath. On success
     * the listener receives OutPath. On error it receives ffmpeg's raw message.
     */
    public static void downloadMp4(Context context, String videoUrl, String OutPath, FFmpegEditorListener ffmpegListener) {

        MakeVideoProgressDialog makeVideoProgressDialog = new MakeVideoProgressDialog(context, "正在下载视频，请不要锁屏或切换APP");

        List<String> cmds = new ArrayList<>();
        cmds.add("ffmpeg");
        // -threads 0 lets ffmpeg choose the thread count, and -strict -2 lets it use experimental
        // codecs.
        cmds.add("-threads");
        cmds.add("0");
        cmds.add("-i");
        cmds.add(videoUrl);
        cmds.add("-strict");
        cmds.add("-2");
        cmds.add("-max_muxing_queue_size");
        cmds.add("1024");
        cmds.add("-c");
        cmds.add("copy");
        cmds.add(OutPath);
        LogUtil.LogAlways(cmds.toString());

        String[] commands = new String[cmds.size()];
        cmds.toArray(commands);

        makeVideoProgressDialog.show();
        RxFFmpegInvoke.getInstance().runCommandAsync(commands, new RxFFmpegSubscriber() {

            @Override
            public void onFinish() {
                makeVideoProgressDialog.dismiss();
                LogUtil.LogAlways("FFmpegEditor ---- onFinish ---- ");
                ffmpegListener.onSuccess(OutPath);
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                LogUtil.LogAlways("FFmpegEditor ---- onProgress ---- " + progress + "            " + progressTime);
                makeVideoProgressDialog.initProgress(progress);
            }

            @Override
            public void onError(String message) {
                makeVideoProgressDialog.dismiss();
                ffmpegListener.onFailure(message);
                LogUtil.LogAlways("FFmpegEditor ---- onError ---- " + message);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Changes playback speed. Only 0.5 and 2 are done in one pass. 3 is a 2x pass followed by a
     * 1.5x pass, and every other value, 1 and 4 included, is two 2x passes, so 4x overall. Each
     * pass re-encodes.
     */
    public static void executeSpeedVideo(Context context, String videoPath, float speed, String outVideo, FFmpegEditorListener ffmpegEditorListener) {
        MakeVideoProgressDialog makeVideoProgressDialog = new MakeVideoProgressDialog(context);

        if (speed == 0.5f) {
            makeVideoProgressDialog.show();
            buildSpeedFlowable(videoPath, speed, outVideo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(value -> {
                // The library's progress is halved for this speed, so 100 shows as 50.
                makeVideoProgressDialog.initProgress(value.progress / 2);
            }, throwable -> {
                ffmpegEditorListener.onFailure("修改倍速失败");
                makeVideoProgressDialog.dismiss();
            }, () -> {
                ffmpegEditorListener.onSuccess("成功");
                makeVideoProgressDialog.dismiss();
            });
        } else if (speed == 2f) {
            makeVideoProgressDialog.show();
            buildSpeedFlowable(videoPath, speed, outVideo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(value -> {
                // The library's progress is doubled for this speed, so 50 already shows as 100.
                makeVideoProgressDialog.initProgress(value.progress * 2);
            }, throwable -> {
                ffmpegEditorListener.onFailure("修改倍速失败");
                makeVideoProgressDialog.dismiss();
            }, () -> {
                ffmpegEditorListener.onSuccess("成功");
                makeVideoProgressDialog.dismiss();
            });
        } else if (speed == 3f) {
            makeVideoProgressDialog.show();
            // The intermediate file gets a random UUID name under cachePath, so parallel jobs do
            // not share it.
            File file = new File(AppConfig.cachePath, UUID.randomUUID() + ".mp4");
            buildSpeedFlowable(videoPath, 2f, file.getAbsolutePath())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(value -> {
                makeVideoProgressDialog.initProgress(value.progress);
            }, throwable -> {
                ffmpegEditorListener.onFailure("修改倍速失败");
                makeVideoProgressDialog.dismiss();
            }, () -> {
                // The second pass is subscribed only from the first pass's completion callback on
                // the main thread. It runs on io again and reads the intermediate file.
                buildSpeedFlowable(file.getAbsolutePath(), 1.5f, outVideo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(value -> {
                    // The second pass starts at 50: progress 40 shows as 40*1.5/2 + 50 = 80.
                    makeVideoProgressDialog.initProgress((int) ((value.progress * 1.5f / 2f) + 50));
                }, throwable -> {
                    ffmpegEditorListener.onFailure("修改倍速失败");
                    makeVideoProgressDialog.dismiss();
                }, () -> {
                    ffmpegEditorListener.onSuccess("成功");
                    makeVideoProgressDialog.dismiss();
                });
            });
        } else {
            makeVideoProgressDialog.show();
            File file = new File(AppConfig.cachePath, UUID.randomUUID() + ".mp4");
            buildSpeedFlowable(videoPath, 2f, file.getAbsolutePath())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(value -> {
                makeVideoProgressDialog.initProgress(value.progress);
            }, throwable -> {
                ffmpegEditorListener.onFailure("修改倍速失败");
                makeVideoProgressDialog.dismiss();
            }, () -> {
                buildSpeedFlowable(file.getAbsolutePath(), 2f, outVideo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(value -> {
                    // Progress of the second 2x pass is shifted by 50, so 40 shows as 90.
                    makeVideoProgressDialog.initProgress(value.progress + 50);
                }, throwable -> {
                    ffmpegEditorListener.onFailure("修改倍速失败");
                    makeVideoProgressDialog.dismiss();
                }, () -> {
                    ffmpegEditorListener.onSuccess("成功");
                    makeVideoProgressDialog.dismiss();
                });
            });
        }
    }

    /**
     * Builds the setpts filter graph, and the atempo graph when there is audio, for one speed and
     * returns the library Flowable. The filters force the video to be re-encoded, and audio too
     * when it is present.
     */
    private static Flowable<RxFFmpegProgress> buildSpeedFlowable(String videoPath, float speed, String outVideo) {
        List<String> cmds = new ArrayList<>();
        cmds.add("ffmpeg");
        cmds.add("-i");
        cmds.add(videoPath);
        cmds.add("-max_muxing_queue_size");
        cmds.add("1024");
        cmds.add("-filter_complex");
        // 音频处理
        if (FFmpegEditor.getVideoNumTracks(videoPath) == 2) {
            // setpts takes 1 / speed and atempo takes speed, both written with a dot whatever the
            // locale. 2 gives setpts=0.5*PTS and atempo=2.0; 0.5 gives 2.0 and 0.5; 1.5 gives
            // 0.6666667 and 1.5.
            cmds.add(String.format(Locale.getDefault(), "[0:v]setpts=%s*PTS[v];[0:a]atempo=%s[a]", String.valueOf(1f / speed), String.valueOf(speed)));
        } else {
            cmds.add(String.format(Locale.getDefault(), "[0:v]setpts=%s*PTS[v]", String.valueOf(1f / speed)));
        }
        // A clip without exactly two tracks maps only [v], so its output has no audio.
        cmds.add("-map");
        cmds.add("[v]");
        // 音频处理
        if (FFmpegEditor.getVideoNumTracks(videoPath) == 2) {
            cmds.add("-map");
            cmds.add("[a]");
        }
        cmds.add(outVideo);
        String[] commands = new String[cmds.size()];
        cmds.toArray(commands);
        LogUtil.LogAlways(cmds.toString());
        return RxFFmpegInvoke.getInstance().runCommandRxJava(commands);
    }


    /**
     * 裁剪尺寸
     *
     * @param logoBean     裁剪区域
     * @param outVideoPath 裁剪视频输出
     */
    public static void executeCuttingSizeVideo(Context context, String videoPath, LogoBean logoBean, String outVideoPath, FFmpegEditorListener ffmpegListener) {

        MakeVideoProgressDialog makeVideoProgressDialog = new MakeVideoProgressDialog(context);

        List<String> cmds = new ArrayList<>();
        cmds.add("ffmpeg");
        cmds.add("-i");
        cmds.add(videoPath);
        cmds.add("-max_muxing_queue_size");
        cmds.add("1024");
        cmds.add("-filter:v");
        // ffmpeg's crop takes width and height first and then the top-left corner. A bean with x
        // 100, y 50, w 640 and h 360 gives crop=640:360:100:50.
        cmds.add("crop=" + logoBean.getW() + ":" + logoBean.getH() + ":" + logoBean.getX() + ":" + logoBean.getY());
        // Audio is copied, and only the video is re-encoded at the cropped size.
        cmds.add("-c:a");
        cmds.add("copy");
        cmds.add(outVideoPath);

        String[] commands = new String[cmds.size()];
        cmds.toArray(commands);
        LogUtil.LogAlways(cmds.toString());

        makeVideoProgressDialog.show();
        RxFFmpegInvoke.getInstance().runCommandAsync(commands, new RxFFmpegSubscriber() {

            @Override
            public void onFinish() {
                LogUtil.LogAlways("FFmpegEditor ---- onFinish ---- ");
                makeVideoProgressDialog.dismiss();
                ffmpegListener.onSuccess("成功");
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                LogUtil.LogAlways("FFmpegEditor ---- onProgress ---- " + progress + "            " + progressTime);
                makeVideoProgressDialog.initProgress(progress);
            }

            @Override
            public void onCancel() {
                makeVideoProgressDialog.dismiss();
                ffmpegListener.onFailure("切割视频失败");
            }

            @Override
            public void onError(String message) {
                makeVideoProgressDialog.dismiss();
                ffmpegListener.onFailure("切割视频失败");
                LogUtil.LogAlways("FFmpegEditor ---- onError ---- " + message);
            }
        });

    }

    /**
     * 截取时间
     */
    public static void executeCuttingTime(Context context, String videoPath, long beginTime, long endTime, String outVideoPath, FFmpegEditorListener ffmpegListener) {

        MakeVideoProgressDialog makeVideoProgressDialog = new MakeVideoProgressDialog(context);
        long duration = getDurationMs(videoPath);
        // Integer division floors to a multiple of 100 ms: 12,345 becomes 12,300.
        duration = duration / 100 * 100; // 向下取整到100毫秒

        // 全部 直接复制一份
        if (beginTime == 0 && endTime - beginTime == duration) {
            // When the whole clip is selected, the file is copied, ffmpegListener is told of
            // success, and the method returns without showing the dialog.
            FileUtils.copyFile(videoPath, outVideoPath);
            ffmpegListener.onSuccess("成功");
            return;
        }

        List<String> cmds = new ArrayList<>();
        cmds.add("ffmpeg");
        cmds.add("-ss");
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        // Both values lose their milliseconds in the HH:mm:ss form: begin 1500 and end 4700 give
        // -ss 00:00:01 -t 00:00:03.
        cmds.add(sdf.format(beginTime));
        cmds.add("-t");
        cmds.add(sdf.format(endTime - beginTime));

        cmds.add("-i");
        cmds.add(videoPath);

        cmds.add("-max_muxing_queue_size");
        cmds.add("1024");

        cmds.add("-vcodec");
        // Video is re-encoded with h264 rather than copied, so the cut is not tied to keyframes.
        // Audio uses ffmpeg's default for the output extension.
        cmds.add("h264");

        cmds.add("-y");

        cmds.add(outVideoPath);

        String[] commands = new String[cmds.size()];
        cmds.toArray(commands);

        LogUtil.LogAlways(cmds.toString());
        makeVideoProgressDialog.show();
        RxFFmpegInvoke.getInstance().runCommandAsync(commands, new RxFFmpegSubscriber() {


            @Override
            public void onFinish() {
                LogUtil.LogAlways("FFmpegEditor ---- onFinish ---- ");
                makeVideoProgressDialog.dismiss();
                ffmpegListener.onSuccess("成功");
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                LogUtil.LogAlways("FFmpegEditor ---- onProgress ---- " + progress + "            " + progressTime);
                makeVideoProgressDialog.initProgress(progress);
            }

            @Override
            public void onCancel() {
                makeVideoProgressDialog.dismiss();
                ffmpegListener.onFailure("裁剪时间失败");
                LogUtil.LogAlways("FFmpegEditor ---- onError ---- ");
            }

            @Override
            public void onError(String message) {
                makeVideoProgressDialog.dismiss();
                ffmpegListener.onFailure("裁剪时间失败");
                LogUtil.LogAlways("FFmpegEditor ---- onError ---- " + message);
            }
        });

    }


    /**
     * Overlays a full-frame image on the whole video, scaling the bitmap to the frame size first.
     * It runs inside an io-thread Observable with dialog updates on the main thread.
     */
    public static void executeAddWaterMark(Context context, String videoPath, Bitmap bitmap, String outVideoPath,
                                           FFmpegEditorListener ffmpegListener) {

        MakeVideoProgressDialog makeVideoProgressDialog = new MakeVideoProgressDialog(context);

        Observable.create((ObservableOnSubscribe<Float>) emitter -> {

            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            // The width, height and rotation are read in a single retriever session, and it is
            // released before any encoding starts.
            mediaMetadataRetriever.setDataSource(MyApplication.getInstance(), UriUtils.file2Uri(new File(videoPath)));
            String videoWidth = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String videoHeight = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String rotate = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            releaseRetriever(mediaMetadataRetriever);


            // The overlay always sits at 0,0, because both branches scale the bitmap to the full
            // frame.
            int overlayX = 0, overlayY = 0;
            // Stored width and height are before rotation, but ffmpeg applies the rotation tag
            // before filtering by default. So for a 90 or 270 degree clip the image is scaled to
            // height x width: a 1920x1080 stream tagged 90 gets a 1080x1920 overlay. Every other
            // rotation value takes the unrotated branch.
            if (StringUtil.valueToInt(rotate) == 90 || StringUtil.valueToInt(rotate) == 270) { // 旋转视频

                // A missing width or height makes Integer.valueOf throw NumberFormatException.
                // Observable.create delivers that to onError, so the listener receives the failure
                // text.
                Bitmap scaledBitmap = ImageUtils.scale(bitmap, Integer.valueOf(videoHeight), Integer.valueOf(videoWidth));

                // The scaled image is written to a file, and the path that comes back becomes
                // ffmpeg's second input.
                String finalMaterial = SDUtil.saveCompressImageToGallery(scaledBitmap);

                List<String> cmds = new ArrayList<>();
                cmds.add("ffmpeg");
                cmds.add("-i");
                cmds.add(videoPath);

                cmds.add("-i");
                cmds.add(finalMaterial);

                cmds.add("-threads");
                // Uses twice the core count, so 8 cores give 16 threads. The ultrafast preset
                // trades a larger file for a faster x264 encode.
                cmds.add("" + Runtime.getRuntime().availableProcessors() * 2);
                cmds.add("-preset");
                cmds.add("ultrafast");

                cmds.add("-max_muxing_queue_size");
                cmds.add("1024");

                cmds.add("-filter_complex");
                cmds.add(String.format(Locale.getDefault(),
                        "overlay=%d:%d",
                        overlayX, overlayY));

                // Audio is copied, and only the video passes through the overlay.
                cmds.add("-codec:a");
                cmds.add("copy");

                cmds.add(outVideoPath);

                String[] commands = new String[cmds.size()];
                cmds.toArray(commands);
                LogUtil.LogAlways(cmds.toString());
                RxFFmpegInvoke.getInstance().runCommand(commands, new RxFFmpegSubscriber() {


                    @Override
                    public void onFinish() {
                        // onFinish only logs. Completion is signalled by the onComplete at the end
                        // of the lambda, after runCommand has been called.
                        LogUtil.LogAlways("FFmpegEditor ---- onFinish ---- ");
                    }

                    @Override
                    public void onProgress(int progress, long progressTime) {
                        LogUtil.LogAlways("FFmpegEditor ---- onProgress ---- " + progress + "            " + progressTime);
                        emitter.onNext((float) progress);
                    }

                    @Override
                    public void onCancel() {
                        emitter.onError(new Exception());
                    }

                    @Override
                    public void onError(String message) {
                        emitter.onError(new Exception(message));
                        LogUtil.LogAlways("FFmpegEditor ---- onError ---- " + message);
                    }
                });
            } else { // 不旋转

                // Same command as the rotated branch, except that the image is scaled to width x
                // height with no swap.
                String finalMaterial = SDUtil.saveCompressImageToGallery(ImageUtils.scale(bitmap, Integer.valueOf(videoWidth), Integer.valueOf(videoHeight)));

                List<String> cmds = new ArrayList<>();
                cmds.add("ffmpeg");
                cmds.add("-i");
                cmds.add(videoPath);

                cmds.add("-i");
                cmds.add(finalMaterial);

                cmds.add("-threads");
                cmds.add("" + Runtime.getRuntime().availableProcessors() * 2);
                cmds.add("-preset");
                cmds.add("ultrafast");

                cmds.add("-max_muxing_queue_size");
                cmds.add("1024");
                String format = String.format(Locale.getDefault(), "overlay=%d:%d", overlayX, overlayY);
                cmds.add("-filter_complex");
                cmds.add(format);

                cmds.add("-codec:a");
                cmds.add("copy");

                cmds.add(outVideoPath);

                String[] commands = new String[cmds.size()];
                cmds.toArray(commands);
                LogUtil.LogAlways(cmds.toString());
                RxFFmpegInvoke.getInstance().runCommand(commands, new RxFFmpegSubscriber() {


                    @Override
                    public void onFinish() {
                        LogUtil.LogAlways("FFmpegEditor ---- onFinish ---- ");
                    }

                    @Override
                    public void onProgress(int progress, long progressTime) {
                        LogUtil.LogAlways("FFmpegEditor ---- onProgress ---- " + progress + "            " + progressTime);
                        emitter.onNext((float) progress);
                    }

                    @Override
                    public void onCancel() {
                        emitter.onError(new Exception());
                    }

                    @Override
                    public void onError(String message) {
                        emitter.onError(new Exception(message));
                        LogUtil.LogAlways("FFmpegEditor ---- onError ---- " + message);
                    }
                });
            }


            // If either run already called onError, the stream has ended and this call has no
            // effect.
            emitter.onComplete();

        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Float>() {
            @Override
            public void onSubscribe(Disposable d) {
                makeVideoProgressDialog.show();
            }

            @Override
            public void onNext(Float aFloat) {
                makeVideoProgressDialog.initProgress((int) aFloat.doubleValue());
            }

            @Override
            public void onError(Throwable e) {
                makeVideoProgressDialog.dismiss();
                ffmpegListener.onFailure("加水印失败");
            }

            @Override
            public void onComplete() {

                makeVideoProgressDialog.dismiss();
                ffmpegListener.onSuccess("成功");
            }
        });

    }


    /**
     * 格式化视频参数
     */
    public static void executeInitVideo(Context context, String inputFile, String outputFile, FFmpegEditorListener ffmpegListener) {
        // Re-encodes the video with a fixed keyframe interval into an MP4 container while copying
        // the audio. It reports through ProgressDialog, not MakeVideoProgressDialog.
        ProgressDialog makeVideoProgressDialog = new ProgressDialog(context);
        List<String> cmds = new ArrayList<>();
        cmds.add("ffmpeg");
        cmds.add("-i");
        cmds.add(inputFile);
        cmds.add("-max_muxing_queue_size");
        cmds.add("1024");
        cmds.add("-preset");
        cmds.add("superfast");
        // keyint=25 forces a keyframe at least every 25 frames, one a second at 25 fps.
        // Stream-copy cuts in later steps can then start closer to the time asked for.
        cmds.add("-x264opts");
        cmds.add("keyint=25");
        cmds.add("-acodec");
        cmds.add("copy"); // 音频不用转
        cmds.add("-f");
        cmds.add("mp4");
        cmds.add(outputFile);


        String[] commands = new String[cmds.size()];
        cmds.toArray(commands);
        LogUtil.LogAlways(cmds.toString());

        makeVideoProgressDialog.show();
        RxFFmpegInvoke.getInstance().runCommandAsync(commands, new RxFFmpegSubscriber() {


            @Override
            public void onFinish() {
                makeVideoProgressDialog.dismiss();
                ffmpegListener.onSuccess("成功");
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                makeVideoProgressDialog.initProgress(progress);
            }

            @Override
            public void onCancel() {
                makeVideoProgressDialog.dismiss();
                ffmpegListener.onFailure("设置失败");
            }

            @Override
            public void onError(String message) {
                makeVideoProgressDialog.dismiss();
                ffmpegListener.onFailure("设置失败");
                LogUtil.LogAlways("FFmpegEditor ---- onError ---- " + message);
            }
        });
    }

    /**
     * 设置尺寸 缩放
     */
    public static void executeScaleVideo(Context context, String inputFile, String outputFile, int width, int height, FFmpegEditorListener ffmpegListener) {
        ProgressDialog makeVideoProgressDialog = new ProgressDialog(context);
        List<String> cmds = new ArrayList<>();
        cmds.add("ffmpeg");
        cmds.add("-i");
        cmds.add(inputFile);
        cmds.add("-max_muxing_queue_size");
        cmds.add("1024");
        cmds.add("-vf");
        // Odd sizes are rounded down to even, because libx264 with 4:2:0 chroma needs even
        // dimensions: 721x1281 becomes 720x1280.
        cmds.add("scale=" + (width % 2 != 0 ? width - 1 : width) + ":" + (height % 2 != 0 ? height - 1 : height));
        cmds.add("-c:v");
        cmds.add("libx264");
        cmds.add("-y");
        cmds.add(outputFile);


        String[] commands = new String[cmds.size()];
        cmds.toArray(commands);
        LogUtil.LogAlways(cmds.toString());

        makeVideoProgressDialog.show();
        RxFFmpegInvoke.getInstance().runCommandAsync(commands, new RxFFmpegSubscriber() {

            @Override
            public void onFinish() {
                makeVideoProgressDialog.dismiss();
                ffmpegListener.onSuccess("成功");
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                // Progress is passed to the dialog only while it is still showing.
                if (makeVideoProgressDialog.isShowing()) {
                    makeVideoProgressDialog.initProgress(progress);
                }
            }

            @Override
            public void onCancel() {
                makeVideoProgressDialog.dismiss();
                ffmpegListener.onFailure("设置失败");
            }

            @Override
            public void onError(String message) {
                makeVideoProgressDialog.dismiss();
                ffmpegListener.onFailure("设置失败");
                LogUtil.LogAlways("FFmpegEditor ---- onError ---- " + message);
            }
        });
    }

    /**
     * 异步处理 不完整视频
     */
    public static void executeAsyncHandleIncompleteVideo(Context context, String inputFile, String outputFile, FFmpegEditorListener ffmpegListener) {
        // Rewrites inputFile into outputFile with ffmpeg's defaults for the output extension. No
        // codec or seek options are given.
        ProgressDialog makeVideoProgressDialog = new ProgressDialog(context, "保存视频");
        List<String> cmds = new ArrayList<>();
        cmds.add("ffmpeg");
        cmds.add("-i");
        cmds.add(inputFile);
        cmds.add("-max_muxing_queue_size");
        cmds.add("1024");
        cmds.add(outputFile);

        String[] commands = new String[cmds.size()];
        cmds.toArray(commands);
        LogUtil.LogAlways(cmds.toString());

        makeVideoProgressDialog.show();
        RxFFmpegInvoke.getInstance().runCommandAsync(commands, new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                makeVideoProgressDialog.dismiss();
                ffmpegListener.onSuccess("成功");
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                if (makeVideoProgressDialog.isShowing()) {
                    makeVideoProgressDialog.initProgress(progress);
                }
            }

            @Override
            public void onCancel() {
                makeVideoProgressDialog.dismiss();
                ffmpegListener.onFailure("设置失败");
            }

            @Override
            public void onError(String message) {
                makeVideoProgressDialog.dismiss();
                ffmpegListener.onFailure("设置失败");
                LogUtil.LogAlways("FFmpegEditor ---- onError ---- " + message);
            }
        });
    }

    /**
     * 同步处理 不完整视频
     */
    public static void executeSyncHandleIncompleteVideo(String inputFile, String outputFile) {
        // Same command as the async variant, with no dialog or listener, started through
        // runFFmpegCmd. Its result is not checked.
        List<String> cmds = new ArrayList<>();
        cmds.add("ffmpeg");
        cmds.add("-i");
        cmds.add(inputFile);
        cmds.add("-max_muxing_queue_size");
        cmds.add("1024");
        cmds.add(outputFile);

        String[] commands = new String[cmds.size()];
        cmds.toArray(commands);
        LogUtil.LogAlways(cmds.toString());

        RxFFmpegInvoke.getInstance().runFFmpegCmd(commands);
    }


    public static Flowable<RxFFmpegProgress> executeMirroringVideo(String input, String output) {

        List<String> cmds = new ArrayList<>();
        cmds.add("ffmpeg");
        cmds.add("-i");
        cmds.add(input);
        cmds.add("-max_muxing_queue_size");
        cmds.add("1024");
        cmds.add("-vf");
        // hflip mirrors every frame left to right. Audio uses ffmpeg's defaults for the output
        // extension.
        cmds.add("hflip");
        cmds.add(output);


        String[] commands = new String[cmds.size()];
        cmds.toArray(commands);
        LogUtil.LogAlways(cmds.toString());

        return RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands);
    }

    /**
     * Puts a short still-image clip made from the bitmap in front of the original video. The steps
     * run in order inside an io-thread Observable: scale and save the image, prepare an audio
     * track, encode the image clip, then join the image clip and the original through MPEG-TS.
     */
    public static void executeSettingCover(Context context, boolean keepAudio, String mp4, Bitmap bitmap, String outMp4, FFmpegEditorListener ffmpegEditorListener) {

        MakeVideoProgressDialog makeVideoProgressDialog = new MakeVideoProgressDialog(context);

        Observable.create((ObservableOnSubscribe<Float>) emitter -> {

            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(MyApplication.getInstance(), UriUtils.file2Uri(new File(mp4)));
            String videoWidth = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String videoHeight = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            releaseRetriever(mediaMetadataRetriever);
            // The source's frame rate (24 when unknown) is reused for the cover clip, so the two
            // parts being joined share a rate.
            int frameRate = FFmpegEditor.getFrameRate(mp4);

            // A missing width or height throws NumberFormatException, which ends the stream
            // through onError.
            Bitmap bmp = ImageUtils.scale(bitmap, Integer.valueOf(videoWidth), Integer.valueOf(videoHeight));

            String jpgSplitPath = StringUtil.removeLastChar(AppConfig.picOutPath);
            SDUtil.removeDate(jpgSplitPath);
            // The count passed is 48 when keepAudio is set and 24 otherwise, and saveCover's
            // return value becomes the image2 input.
            String jpegPath = SDUtil.saveCover(bmp, jpgSplitPath, 24 * (keepAudio ? 2 : 1));

            // Both names come from separate currentTimeMillis calls, so their numbers may differ.
            String mp4Path = AppConfig.mp4OutPath + System.currentTimeMillis() + FFmpegEditor.getFileSuffixName(mp4);
            String mp3Path = AppConfig.mp4OutPath + System.currentTimeMillis() + ".mp3";


            // With keepAudio the asset audio is joined to itself. Otherwise one copy is used as it
            // is.
            copyFileMp3(MyApplication.getContext(), mp3Path, keepAudio, emitter);
            executePicture2Video(jpegPath, mp3Path, mp4Path, frameRate, emitter);

            List<String> mp4PathList = new ArrayList<>();
            mp4PathList.add(mp4Path);
            // The cover clip comes first and the original second, so the cover plays before the
            // video.
            mp4PathList.add(mp4);
            executeConcatThroughTs(mp4PathList, outMp4, emitter);

            emitter.onComplete();

        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Float>() {
            @Override
            public void onSubscribe(Disposable d) {
                makeVideoProgressDialog.show();
            }

            @Override
            public void onNext(Float aFloat) {
                makeVideoProgressDialog.initProgress((int) aFloat.doubleValue());
            }

            @Override
            public void onError(Throwable e) {
                makeVideoProgressDialog.dismiss();
                ffmpegEditorListener.onFailure("设置封面失败");
            }

            @Override
            public void onComplete() {
                makeVideoProgressDialog.dismiss();
                ffmpegEditorListener.onSuccess("成功");
            }
        });

    }

    /**
     * volume=0.001 scales the amplitude to 0.1%, which is 20*log10(0.001) = -60 dB, and leaves the
     * length unchanged.
     */
    public static void executeMp3(String src, String dst, ObservableEmitter<Float> ffmpegListener) {
        List<String> cmds = new ArrayList<>();
        cmds.add("ffmpeg");
        cmds.add("-i");
        cmds.add(src);
        cmds.add("-max_muxing_queue_size");
        cmds.add("1024");
        cmds.add("-af");
        cmds.add("volume=0.001");
        cmds.add(dst);

        String[] commands = new String[cmds.size()];
        cmds.toArray(commands);
        LogUtil.LogAlways(cmds.toString());
        RxFFmpegInvoke.getInstance().runCommand(commands, new RxFFmpegSubscriber() {


            @Override
            public void onFinish() {
                LogUtil.LogAlways("FFmpegEditor ---- onFinish ---- ");
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                LogUtil.LogAlways("FFmpegEditor ---- onProgress ---- " + progress + "            " + progressTime);
                ffmpegListener.onNext((float) progress);
            }

            @Override
            public void onCancel() {
                ffmpegListener.onError(new Exception());
            }

            @Override
            public void onError(String message) {
                ffmpegListener.onError(new Exception(message));
                LogUtil.LogAlways("FFmpegEditor ---- onError ---- " + message);
            }
        });

    }

    /**
     * The image2 input and the audio file are joined into one clip at the given output frame rate.
     * No -shortest is given, so the output lasts until the longer input ends.
     */
    public static void executePicture2Video(String src, String mp3, String dst, int frameRate, ObservableEmitter<Float> ffmpegListener) {
        List<String> cmds = new ArrayList<>();
        cmds.add("ffmpeg");


        cmds.add("-f");
        cmds.add("image2");
        cmds.add("-i");
        cmds.add(src);

        cmds.add("-i");
        cmds.add(mp3);

        cmds.add("-max_muxing_queue_size");
        cmds.add("1024");

        cmds.add("-r");
        cmds.add("" + frameRate);

        cmds.add("-y");
        cmds.add(dst);

        String[] commands = new String[cmds.size()];
        cmds.toArray(commands);
        LogUtil.LogAlways(cmds.toString());
        RxFFmpegInvoke.getInstance().runCommand(commands, new RxFFmpegSubscriber() {


            @Override
            public void onFinish() {
                LogUtil.LogAlways("FFmpegEditor ---- onFinish ---- ");
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                LogUtil.LogAlways("FFmpegEditor ---- onProgress ---- " + progress + "            " + progressTime);
                ffmpegListener.onNext((float) progress);
            }

            @Override
            public void onCancel() {
                ffmpegListener.onError(new Exception());
            }

            @Override
            public void onError(String message) {
                ffmpegListener.onError(new Exception(message));
                LogUtil.LogAlways("FFmpegEditor ---- onError ---- " + message);
            }
        });

    }


    /**
     * Copies the bundled audio asset to audioPath in 1444-byte reads and prints the running byte
     * total. try-with-resources closes both streams even when a read or write throws.
     */
    public static void copyFileMp3(Context context, String audioPath) throws Exception {

        try (InputStream is = context.getAssets().open("copy_cover_bg.mp3");
             FileOutputStream fs = new FileOutputStream(audioPath)) {
            byte[] buffer = new byte[1444];
            int byteSum = 0;
            int byteCount;
            while ((byteCount = is.read(buffer)) != -1) // 循环从输入流读取 buffer字节
            { // 将读取的输入流写入到输出流
                byteSum += byteCount;
                System.out.println(byteSum);
                fs.write(buffer, 0, byteCount);
            }
        }

    }

    /**
     * With keepAudio, the asset is copied to a temp file and concatenated with itself into
     * mp3Path, which doubles its length. Any exception is logged and passed to the emitter's
     * onError instead of being thrown.
     */
    public static void copyFileMp3(Context context, String mp3Path, boolean keepAudio, ObservableEmitter<Float> ffmpegListener) {
        try {
            if (keepAudio) {
                List<String> mp3PathList = new ArrayList<>();

                String tempMp3Path = AppConfig.mp4OutPath + "temp" + System.currentTimeMillis() + ".mp3";
                copyFileMp3(context, tempMp3Path);

                // The same temp path is listed twice, so the concat list file gets two identical
                // "file" lines.
                mp3PathList.add(tempMp3Path);
                mp3PathList.add(tempMp3Path);

                executeConcat(mp3PathList, mp3Path, ffmpegListener);
            } else {
                copyFileMp3(context, mp3Path);
            }
        } catch (Exception e) {
            LogUtil.LogAlways("SDUtil ---- 复制单个文件操作出错 ---- ");
            e.printStackTrace();
            ffmpegListener.onError(e);
        }
    }


    /**
     * Same concat-demuxer join as the five-argument overload, but it passes raw progress and has
     * no slot mapping.
     */
    public static void executeConcat(List<String> srcList, String dst, ObservableEmitter<Float> ffmpegListener) throws IOException {
        List<String> cmds = new ArrayList<>();
        cmds.add("ffmpeg");
        cmds.add("-y");
        cmds.add("-f");
        cmds.add("concat");
        cmds.add("-safe");
        cmds.add("0");
        cmds.add("-i");
        String txtPath = AppConfig.cachePath + "/" + System.currentTimeMillis() + ".txt";
        File txt = new File(txtPath);
        txt.createNewFile();
        FileOutputStream fileOutputStream = new FileOutputStream(txt);
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < srcList.size(); i++) {
            stringBuilder.append("file ");
            stringBuilder.append(srcList.get(i));
            stringBuilder.append("\r\n");
        }
        fileOutputStream.write(stringBuilder.toString().getBytes());
        fileOutputStream.close();

        cmds.add(txtPath);
        cmds.add("-max_muxing_queue_size");
        cmds.add("1024");

        cmds.add("-c");
        cmds.add("copy");
        cmds.add(dst);

        String[] commands = new String[cmds.size()];
        cmds.toArray(commands);
        LogUtil.LogAlways(cmds.toString());
        RxFFmpegInvoke.getInstance().runCommand(commands, new RxFFmpegSubscriber() {
            @Override
            public void onProgress(int progress, long progressTime) {
                ffmpegListener.onNext((float) progress);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onCancel() {
                ffmpegListener.onError(new Exception());
            }

            @Override
            public void onError(String message) {
                ffmpegListener.onError(new Exception(message));
                LogUtil.LogAlways("FFmpegEditor ---- onError ---- " + message);
            }
        });
    }


    /**
     * Converts each MP4 to a TS file named by its list index under mp4OutPath, joins them with the
     * concat protocol, then deletes the TS files. Because the names repeat, a new run overwrites
     * the previous run's files.
     */
    public static void executeConcatThroughTs(List<String> mp4PathList, String out, ObservableEmitter<Float> emitter) throws Exception {
        ArrayList<String> tsPathList = new ArrayList<>();
        for (int i = 0; i < mp4PathList.size(); i++) {
            String ts = AppConfig.mp4OutPath + "ts" + i + ".ts";
            executeConvertMp4toTs(mp4PathList.get(i), ts, emitter);
            tsPathList.add(ts);
        }

        executeConvertTsToMp4(tsPathList, out, emitter);

        for (int i = 0; i < tsPathList.size(); i++) {
            SDUtil.removeFile(tsPathList.get(i));
        }


    }


    /**
     * h264_mp4toannexb rewrites H.264 from the MP4 length-prefixed form into the start-code form
     * that MPEG-TS uses. This filter only accepts H.264 video.
     */
    public static void executeConvertMp4toTs(String mp4, String ts, ObservableEmitter<Float> ffmpegListener) throws Exception {
        List<String> cmds = new ArrayList<>();
        cmds.add("ffmpeg");
        cmds.add("-i");
        cmds.add(mp4);
        cmds.add("-max_muxing_queue_size");
        cmds.add("1024");
        cmds.add("-c");
        cmds.add("copy");
        cmds.add("-bsf:v");
        cmds.add("h264_mp4toannexb");
        cmds.add("-f");
        cmds.add("mpegts");
        cmds.add("-y");
        cmds.add(ts);
        String[] commands = new String[cmds.size()];
        cmds.toArray(commands);
        LogUtil.LogAlways(cmds.toString());
        RxFFmpegInvoke.getInstance().runCommand(commands, new RxFFmpegSubscriber() {
            @Override
            public void onProgress(int progress, long progressTime) {
                ffmpegListener.onNext((float) progress);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onCancel() {
                ffmpegListener.onError(new Exception());
            }

            @Override
            public void onError(String message) {
                ffmpegListener.onError(new Exception(message));
                LogUtil.LogAlways("FFmpegEditor ---- onError ---- " + message);
            }
        });
    }

    public static void executeConvertTsToMp4(List<String> tsPathList, String mp4, ObservableEmitter<Float> ffmpegListener) throws Exception {
        List<String> cmds = new ArrayList<>();
        cmds.add("ffmpeg");
        cmds.add("-i");
        // MPEG-TS files can be joined at the byte level, so the concat: protocol reads them as one
        // stream. ["ts0.ts","ts1.ts"] gives "concat:ts0.ts|ts1.ts".
        String concatTs = "concat:";

        for (int i = 0; i < tsPathList.size() - 1; i++) {
            concatTs += tsPathList.get(i);
            concatTs += "|";
        }

        // An empty list makes get(-1) throw IndexOutOfBoundsException, which propagates to the
        // caller's block.
        concatTs += tsPathList.get(tsPathList.size() - 1);

        cmds.add(concatTs);
        cmds.add("-max_muxing_queue_size");
        cmds.add("1024");
        cmds.add("-safe");
        cmds.add("0");
        cmds.add("-y");
        // No -c copy is given, so the joined streams are encoded with ffmpeg's defaults for the
        // .mp4 output.
        cmds.add(mp4);

        String[] commands = new String[cmds.size()];
        cmds.toArray(commands);
        LogUtil.LogAlways(cmds.toString());
        RxFFmpegInvoke.getInstance().runCommand(commands, new RxFFmpegSubscriber() {
            @Override
            public void onProgress(int progress, long progressTime) {
                ffmpegListener.onNext((float) progress);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onCancel() {
                ffmpegListener.onError(new Exception());
            }

            @Override
            public void onError(String message) {
                ffmpegListener.onError(new Exception(message));
                LogUtil.LogAlways("FFmpegEditor ---- onError ---- " + message);
            }
        });
    }


    public static void executeCompressionVideo(Context context, String videoPath, VideoCompressionType videoCompressionType, String outVideo, FFmpegEditorListener editorListener) {
        MakeVideoProgressDialog makeVideoProgressDialog = new MakeVideoProgressDialog(context);

        List<String> cmds = new ArrayList<>();
        cmds.add("ffmpeg");
        cmds.add("-i");
        cmds.add(videoPath);
        cmds.add("-max_muxing_queue_size");
        cmds.add("1024");
        cmds.add("-b:v");
        // The target bitrate is the source's average bitrate in bits per second multiplied by
        // videoCompressionType.percent and written as text. Audio is copied.
        cmds.add("" + FFmpegEditor.getBitrate(videoPath) * videoCompressionType.percent);
        cmds.add("-codec:a");
        cmds.add("copy");
        cmds.add(outVideo);


        String[] commands = new String[cmds.size()];
        cmds.toArray(commands);
        LogUtil.LogAlways(cmds.toString());

        makeVideoProgressDialog.show();
        RxFFmpegInvoke.getInstance().runCommandAsync(commands, new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                LogUtil.LogAlways("FFmpegEditor ---- onFinish ---- ");
                makeVideoProgressDialog.dismiss();
                editorListener.onSuccess("成功");
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                LogUtil.LogAlways("FFmpegEditor ---- onProgress ---- " + progress + "            " + progressTime);
                makeVideoProgressDialog.initProgress(progress);
            }

            @Override
            public void onCancel() {
                makeVideoProgressDialog.dismiss();
                editorListener.onFailure("切割视频失败");
            }

            @Override
            public void onError(String message) {
                makeVideoProgressDialog.dismiss();
                editorListener.onFailure("切割视频失败");
                LogUtil.LogAlways("FFmpegEditor ---- onError ---- " + message);
            }
        });
    }

    /**
     * Counts every track in the container. Other methods treat a count of 2 as one video track
     * plus one audio track.
     */
    public static int getVideoNumTracks(String videoPath) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(MyApplication.getInstance(), UriUtils.file2Uri(new File(videoPath)));
        String trackCount = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_NUM_TRACKS);
        releaseRetriever(mediaMetadataRetriever);
        // Returns 0 when the key is absent or empty, and parses the decimal string otherwise.
        if (StringUtil.isString(trackCount)) {
            return Integer.valueOf(trackCount);
        } else {
            return 0;
        }
    }

    /**
     * release() has declared IOException since Android 10. Any exception is printed and swallowed,
     * so callers can release without their own try/catch.
     */
    public static void releaseRetriever(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
