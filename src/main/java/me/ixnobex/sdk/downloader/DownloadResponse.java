package me.ixnobex.sdk.downloader;

import java.io.InputStream;

/**
 * The outcome of one download request, kept by DownloaderService under the request's id: its
 * status, the content (when there is a file) and the content's length.
 */
public class DownloadResponse {

    private int id;
    private DownloaderStatusType status;
    private InputStream content;
    private long length;

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(DownloaderStatusType status) {
        this.status = status;
    }

    public void setContent(InputStream content) {
        this.content = content;
    }

    public void setLength(long length) {
        this.length = length;
    }
}
