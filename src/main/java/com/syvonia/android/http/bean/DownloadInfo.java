package com.syvonia.android.http.bean;

/**
 * State of one download of DownloadManager: the url, the file name and folder it is written to
 * (path becomes the full file path once it is done), and the bytes done of total.
 */
public class DownloadInfo {

    private final String url;
    private String fileName;
    private String path;
    private long progress;
    private long total;

    public DownloadInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
