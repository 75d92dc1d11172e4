package pl.lorletix.pelnodex.mobi.android.common.services.downloader;

import java.io.InputStream;

import me.ixnobex.sdk.downloader.DownloaderStatusType;

/**
 * Outcome of one DownloadRequest, kept by DownloaderService under the request id until taken: the
 * status, the file length and a stream to the file, or to the previous copy when the download
 * failed.
 */
public class DownloadResult {
    private int requestId;
    private DownloaderStatusType status;
    private long length;
    private InputStream inputStream;

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public DownloaderStatusType getStatus() {
        return status;
    }

    public void setStatus(DownloaderStatusType status) {
        this.status = status;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public void setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
    }
}
