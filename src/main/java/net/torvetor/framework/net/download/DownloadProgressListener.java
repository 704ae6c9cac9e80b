/*
 * Receives bytes read, reported content length and completion flag while downloading.
 */
package net.torvetor.framework.net.download;

/**
 * 下载进度监听器
 */
public interface DownloadProgressListener {

    void progress(long read, long contentLength, boolean done);
}
