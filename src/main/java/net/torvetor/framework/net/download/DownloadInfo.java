/*
 * Holds the fixed source url and save path of a download, plus two mutable counters that callers
 * set as they learn the total length and write bytes.
 */
package net.torvetor.framework.net.download;

/**
 * One download: where from, where to, the total length and how much is already written.
 */
public class DownloadInfo {
    private final String url;
    private final String savePath;
    private long contentLength;
    /**
     * Both lengths start at 0 until a caller sets them.
     */
    private long readLength;

    public DownloadInfo(String url, String savePath) {
        this.url = url;
        this.savePath = savePath;
    }

    public String getUrl() {
        return url;
    }

    public String getSavePath() {
        return savePath;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public long getReadLength() {
        return readLength;
    }

    public void setReadLength(long readLength) {
        this.readLength = readLength;
    }

    @Override
    public String toString() {
        return "DownloadInfo{url='" + url + "', savePath='" + savePath + "', contentLength=" + contentLength
                + ", readLength=" + readLength + '}';
    }
}
