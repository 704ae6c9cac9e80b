// Replacement for the ixuea Android downloader: downloader settings.
package com.ixuea.android.downloader.config;

public class Config {
    private int downloadThread = 2;

    public int getDownloadThread() {
        return downloadThread;
    }

    public void setDownloadThread(int downloadThread) {
        this.downloadThread = downloadThread;
    }
}
