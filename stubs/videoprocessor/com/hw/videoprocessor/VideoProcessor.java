/*
 * Replacement for VideoProcessor (com.hw.videoprocessor): instead of MediaCodec it hands cut,
 * scale, speed, frame rate, bitrate and reverse to the system's ffmpeg binary (H.264 re-encode).
 * Runs synchronously, reports progress 0..1 and throws when ffmpeg fails.
 */
package com.hw.videoprocessor;

import android.content.Context;

import com.hw.videoprocessor.util.VideoProgressListener;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

public class VideoProcessor {

    public static Processor processor(Context context) {
        return new Processor(context);
    }

    /** Plays the video (and the audio too when reverseAudio) backwards into output. */
    public static void reverseVideo(Context context, MediaSource input, String output, boolean reverseAudio,
                                    VideoProgressListener listener) throws Exception {
        List<String> args = new ArrayList<>(Arrays.asList("-i", input.inputPath, "-vf", "reverse"));
        if (reverseAudio) {
            args.add("-af");
            args.add("areverse");
        }
        args.add(output);
        run(args, 0, 0, 1f, listener);
    }

    public static class MediaSource {
        public String inputPath;

        public MediaSource(String inputPath) {
            this.inputPath = inputPath;
        }
    }

    public static class Processor {
        private String input;
        private String output;
        private Integer outWidth;
        private Integer outHeight;
        private Integer startTimeMs;
        private Integer endTimeMs;
        private Float speed;
        private Integer bitrate;
        private Integer frameRate;
        private VideoProgressListener listener;

        /**
         * The context goes unused in this stub, whereas the library's Processor keeps it and
         * passes it on to its MediaCodec-based processing when process() runs.
         */
        public Processor(Context context) {
        }

        public Processor input(String input) {
            this.input = input;
            return this;
        }

        public Processor output(String output) {
            this.output = output;
            return this;
        }

        public Processor outWidth(int outWidth) {
            this.outWidth = outWidth;
            return this;
        }

        public Processor outHeight(int outHeight) {
            this.outHeight = outHeight;
            return this;
        }

        public Processor startTimeMs(int startTimeMs) {
            this.startTimeMs = startTimeMs;
            return this;
        }

        public Processor endTimeMs(int endTimeMs) {
            this.endTimeMs = endTimeMs;
            return this;
        }

        public Processor speed(float speed) {
            this.speed = speed;
            return this;
        }

        public Processor bitrate(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        public Processor frameRate(int frameRate) {
            this.frameRate = frameRate;
            return this;
        }

        public Processor progressListener(VideoProgressListener listener) {
            this.listener = listener;
            return this;
        }

        public void process() throws Exception {
            List<String> args = new ArrayList<>();
            long start = startTimeMs == null ? 0 : startTimeMs;
            if (startTimeMs != null) {
                args.add("-ss");
                args.add(start / 1000.0 + "");
            }
            args.add("-i");
            args.add(input);
            if (endTimeMs != null) {
                args.add("-t");
                args.add((endTimeMs - start) / 1000.0 + "");
            }
            List<String> vf = new ArrayList<>();
            if (outWidth != null && outHeight != null) {
                vf.add("scale=" + outWidth + ":" + outHeight);
            }
            float s = speed == null ? 1f : speed;
            if (speed != null) {
                vf.add("setpts=PTS/" + s);
                // atempo takes 0.5 and up per stage, so slower tempos are chained.
                StringBuilder af = new StringBuilder();
                float tempo = s;
                while (tempo < 0.5f) {
                    af.append("atempo=0.5,");
                    tempo /= 0.5f;
                }
                args.add("-af");
                args.add(af.append("atempo=").append(tempo).toString());
            }
            if (!vf.isEmpty()) {
                args.add("-vf");
                args.add(String.join(",", vf));
            }
            if (frameRate != null) {
                args.add("-r");
                args.add(frameRate + "");
            }
            if (bitrate != null) {
                args.add("-b:v");
                args.add(bitrate + "");
            }
            args.add(output);
            run(args, start, endTimeMs == null ? 0 : endTimeMs, s, listener);
        }
    }

    /**
     * Runs ffmpeg with args (the output always overwritten); progress is the written time against
     * the length of the result: (end or the input's duration - start) / speed.
     */
    private static void run(List<String> args, long startMs, long endMs, float speed, VideoProgressListener listener) throws Exception {
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-hide_banner", "-nostats", "-progress", "pipe:1", "-y"));
        command.addAll(args);
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        Deque<String> log = new ArrayDeque<>();
        long totalUs = endMs > 0 ? (long) ((endMs - startMs) * 1000 / speed) : 0;
        String line;
        while ((line = reader.readLine()) != null) {
            if (line.startsWith("out_time_us=")) {
                long us = parseLong(line.substring("out_time_us=".length()));
                if (us >= 0 && totalUs > 0 && listener != null) {
                    listener.onProgress(Math.min(1f, (float) us / totalUs));
                }
            } else if (!line.matches("^[a-z0-9_]+=.*")) {
                if (totalUs == 0 && line.trim().startsWith("Duration: ")) {
                    String d = line.trim().substring("Duration: ".length());
                    long durationMs = parseTimeMs(d.substring(0, Math.max(0, d.indexOf(','))));
                    totalUs = (long) ((durationMs - startMs) * 1000 / speed);
                }
                log.addLast(line);
                if (log.size() > 3) {
                    log.removeFirst();
                }
            }
        }
        if (process.waitFor() != 0) {
            throw new Exception(String.join("\n", log));
        }
        if (listener != null) {
            listener.onProgress(1f);
        }
    }

    private static long parseTimeMs(String time) {
        double seconds = 0;
        try {
            for (String part : time.trim().split(":")) {
                seconds = seconds * 60 + Double.parseDouble(part);
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return (long) (seconds * 1000);
    }

    private static long parseLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
