/*
 * Outcome codes that the downloader's callbacks set on each DownloadResponse.
 */
package me.ixnobex.sdk.downloader;

public enum DownloaderStatusType {
    ERROR_NO_FILE, ERROR_OLD_FILE_AVAILABLE,
    DOWNLOADED, DOWNLOADED_FILE_NOT_SAVED,
    HEADER_NOT_CHANGED
}
