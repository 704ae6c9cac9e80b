/*
 * Replacement for GPUVideo (com.daasuu.gpuv): the GPU transcoder. Instead of decoding through a
 * GL filter it runs the system's ffmpeg on its own thread: fit into the output size, optional
 * horizontal flip, the filter's ffmpeg equivalent (see GlFilter.ffmpegFilter), H.264 at the
 * video bitrate, audio copied or dropped (mute). Reports progress 0..1, completion, cancel and failure.
 */
package com.daasuu.gpuv.composer;

import com.daasuu.gpuv.egl.filter.GlFilter;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GPUMp4Composer {

    private final String srcPath;
    private final String destPath;
    private int width;
    private int height;
    private int bitrate = -1;
    private boolean mute;
    private boolean flipHorizontal;
    private FillMode fillMode = FillMode.PRESERVE_ASPECT_FIT;
    private GlFilter filter;
    private Listener listener;
    private ExecutorService executorService;
    private volatile Process process;
    private volatile boolean canceled;

    public GPUMp4Composer(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    public GPUMp4Composer size(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public GPUMp4Composer videoBitrate(int bitrate) {
        this.bitrate = bitrate;
        return this;
    }

    public GPUMp4Composer mute(boolean mute) {
        this.mute = mute;
        return this;
    }

    public GPUMp4Composer flipHorizontal(boolean flipHorizontal) {
        this.flipHorizontal = flipHorizontal;
        return this;
    }

    public GPUMp4Composer fillMode(FillMode fillMode) {
        this.fillMode = fillMode;
        return this;
    }

    public GPUMp4Composer filter(GlFilter filter) {
        this.filter = filter;
        return this;
    }

    public GPUMp4Composer listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public GPUMp4Composer start() {
        executorService = Executors.newSingleThreadExecutor();
        executorService.execute(this::compose);
        return this;
    }

    public void cancel() {
        canceled = true;
        Process p = process;
        if (p != null) {
            p.destroy();
        }
        if (executorService != null) {
            executorService.shutdownNow();
        }
    }

    private void compose() {
        Deque<String> log = new ArrayDeque<>();
        try {
            if (width <= 0 || height <= 0) {
                // No size given: the output keeps the source size.
                String[] size = probe("stream=width,height").split("x");
                width = Integer.parseInt(size[0].trim());
                height = Integer.parseInt(size[1].trim());
            }
            List<String> vf = new ArrayList<>();
            // The library's FillMode also has crop and custom modes; this stub's FillMode has only
            // the fit mode, so fitting is the only mode that ffmpeg is given.
            if (fillMode == FillMode.PRESERVE_ASPECT_FIT) {
                vf.add("scale=" + width + ":" + height + ":force_original_aspect_ratio=decrease,pad=" + width + ":" + height
                        + ":(ow-iw)/2:(oh-ih)/2,setsar=1");
            }
            if (flipHorizontal) {
                vf.add("hflip");
            }
            if (filter != null) {
                filter.setFrameSize(width, height);
                String f = filter.ffmpegFilter(width, height);
                if (f != null) {
                    vf.add(f);
                }
            }
            int bps = bitrate > 0 ? bitrate : (int) (0.25 * 30 * width * height);
            List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-hide_banner", "-nostats",
                    "-progress", "pipe:1", "-y", "-i", srcPath, "-map", "0:v:0", "-map", "0:a?",
                    "-vf", String.join(",", vf), "-c:v", "libx264", "-b:v", String.valueOf(bps)));
            command.addAll(mute ? Arrays.asList("-an") : Arrays.asList("-c:a", "copy"));
            command.add(destPath);
            if (canceled) {
                notifyEnd(-1, log);
                return;
            }
            Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
            process = p;
            BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            long totalUs = 0;
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("out_time_us=")) {
                    long us = parseLong(line.substring("out_time_us=".length()));
                    if (us >= 0 && totalUs > 0 && listener != null) {
                        listener.onProgress(Math.min(1.0, (double) us / totalUs));
                    }
                } else if (!line.matches("^[a-z0-9_]+=.*")) {
                    if (totalUs == 0 && line.trim().startsWith("Duration: ")) {
                        String d = line.trim().substring("Duration: ".length());
                        totalUs = parseTimeUs(d.substring(0, Math.max(0, d.indexOf(','))));
                    }
                    log.addLast(line);
                    if (log.size() > 3) {
                        log.removeFirst();
                    }
                }
            }
            notifyEnd(p.waitFor(), log);
        } catch (Exception e) {
            log.addLast(String.valueOf(e.getMessage()));
            notifyEnd(-1, log);
        } finally {
            process = null;
            executorService.shutdown();
        }
    }

    private void notifyEnd(int code, Deque<String> log) {
        if (listener == null) {
            return;
        }
        if (canceled) {
            listener.onCanceled();
        } else if (code == 0) {
            listener.onProgress(1.0);
            listener.onCompleted();
        } else {
            listener.onFailed(new Exception(String.join("\n", log)));
        }
    }

    /** One value of the source's first video stream from ffprobe, e.g. "720x1280" for stream=width,height. */
    private String probe(String entries) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", entries,
                "-of", "csv=p=0:s=x", srcPath).redirectErrorStream(true).start();
        String value = new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
        if (p.waitFor() != 0 || value == null) {
            throw new Exception("cannot read " + srcPath + ": " + value);
        }
        return value;
    }

    private static long parseTimeUs(String time) {
        double seconds = 0;
        try {
            for (String part : time.trim().split(":")) {
                seconds = seconds * 60 + Double.parseDouble(part);
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return (long) (seconds * 1_000_000);
    }

    private static long parseLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public interface Listener {
        void onProgress(double progress);

        void onCompleted();

        void onCanceled();

        void onFailed(Exception exception);
    }
}
