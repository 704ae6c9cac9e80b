/*
 * Replacement for RxFFmpeg (io.microshow.rxffmpeg): one progress report of a command run through
 * RxFFmpegInvoke.runCommandRxJava (percent 0..100 and the processed time in microseconds).
 */
package io.microshow.rxffmpeg;

public class RxFFmpegProgress {

    static final int STATE_PROGRESS = 0;
    static final int STATE_CANCEL = -100;

    public int state;
    public int progress;
    public long progressTime;

    public RxFFmpegProgress(int state, int progress, long progressTime) {
        this.state = state;
        this.progress = progress;
        this.progressTime = progressTime;
    }
}
