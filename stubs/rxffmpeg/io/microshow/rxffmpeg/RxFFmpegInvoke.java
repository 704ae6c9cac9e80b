/*
 * Replacement for RxFFmpeg (io.microshow.rxffmpeg): instead of the bundled native FFmpeg it runs
 * the system's ffmpeg binary (Debian's /usr/bin/ffmpeg) on the same command, one command at a
 * time, and reports progress (time written against the duration), finish, cancel and error to
 * the current listener.
 */
package io.microshow.rxffmpeg;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

public class RxFFmpegInvoke {

    private static volatile RxFFmpegInvoke instance;

    /** The ffmpeg process now running (the library runs one command at a time). */
    private static volatile Process process;
    /** Set by exit(): the running command ends as cancelled. */
    private static volatile boolean exited;

    private volatile IFFmpegListener ffmpegListener;

    public static RxFFmpegInvoke getInstance() {
        if (instance == null) {
            synchronized (RxFFmpegInvoke.class) {
                if (instance == null) {
                    instance = new RxFFmpegInvoke();
                }
            }
        }
        return instance;
    }

    /** Emits progress, completes on success, errors with the message; a cancel is emitted as a progress in cancel state. */
    public Flowable<RxFFmpegProgress> runCommandRxJava(final String[] command) {
        return Flowable.create(emitter -> runCommand(command, new IFFmpegListener() {
            @Override
            public void onFinish() {
                emitter.onComplete();
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_PROGRESS, progress, progressTime));
            }

            @Override
            public void onCancel() {
                emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_CANCEL, 0, 0));
            }

            @Override
            public void onError(String message) {
                emitter.tryOnError(new Throwable(message));
            }
        }), BackpressureStrategy.BUFFER);
    }

    /** Runs the command on the calling thread; the listener is dropped when it ends. */
    public int runCommand(String[] command, IFFmpegListener listener) {
        synchronized (RxFFmpegInvoke.class) {
            ffmpegListener = listener;
            int result = runFFmpegCmd(command);
            ffmpegListener = null;
            return result;
        }
    }

    public void runCommandAsync(final String[] command, final IFFmpegListener listener) {
        new Thread(() -> runCommand(command, listener)).start();
    }

    /** Runs the command (argv[0] is "ffmpeg") and reports through the current listener; returns ffmpeg's exit code. */
    public int runFFmpegCmd(String[] command) {
        synchronized (RxFFmpegInvoke.class) {
            List<String> args = new ArrayList<>();
            args.add("ffmpeg");
            args.add("-nostdin");
            args.add("-hide_banner");
            args.add("-nostats");
            args.add("-progress");
            args.add("pipe:1");
            long totalUs = 0;
            for (int i = 1; i < command.length; i++) {
                // FFmpeg 4.0's -absf is gone from newer releases; -bsf:a is the same option.
                args.add("-absf".equals(command[i]) ? "-bsf:a" : command[i]);
                if ("-t".equals(command[i]) && i + 1 < command.length) {
                    totalUs = parseTimeUs(command[i + 1]);
                }
            }
            Deque<String> log = new ArrayDeque<>();
            int code;
            exited = false;
            try {
                Process p = new ProcessBuilder(args).redirectErrorStream(true).start();
                process = p;
                BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.startsWith("out_time_us=")) {
                        long us = parseLong(line.substring("out_time_us=".length()));
                        IFFmpegListener l = ffmpegListener;
                        if (us >= 0 && totalUs > 0 && l != null) {
                            l.onProgress((int) Math.min(100, us * 100 / totalUs), us);
                        }
                    } else if (line.matches("^[a-z0-9_]+=.*")) {
                        continue;
                    } else {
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
                code = p.waitFor();
            } catch (IOException | InterruptedException e) {
                log.addLast(String.valueOf(e.getMessage()));
                code = -1;
            } finally {
                process = null;
            }
            IFFmpegListener l = ffmpegListener;
            if (l != null) {
                if (exited) {
                    l.onCancel();
                } else if (code == 0) {
                    l.onFinish();
                } else {
                    l.onError(String.join("\n", log));
                }
            }
            return code;
        }
    }

    /** Stops the running command; its listener is told onCancel. */
    public void exit() {
        Process p = process;
        if (p != null) {
            exited = true;
            p.destroy();
        }
    }

    /** Only tells the current listener; the command keeps running. */
    public void onCancel() {
        IFFmpegListener l = ffmpegListener;
        if (l != null) {
            l.onCancel();
        }
    }

    public void onDestroy() {
        ffmpegListener = null;
        instance = null;
    }

    /** The streams and format of a media file as ";"-separated key=value pairs (from ffprobe). */
    public String getMediaInfo(String mediaPath) {
        StringBuilder info = new StringBuilder();
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_format", "-show_streams",
                    "-of", "default=noprint_wrappers=1", mediaPath).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                info.append(line).append(';');
            }
            p.waitFor();
        } catch (IOException | InterruptedException e) {
            return "";
        }
        return info.toString();
    }

    /** FFmpeg time syntax ([-][HH:]MM:SS[.m...] or seconds) in microseconds; 0 when it can't be read. */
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

    public interface IFFmpegListener {
        void onFinish();

        void onProgress(int progress, long progressTime);

        void onCancel();

        void onError(String message);
    }
}
