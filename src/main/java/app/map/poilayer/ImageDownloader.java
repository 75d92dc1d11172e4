/*
 * Contract for fetching images by URL, checking whether one finished, and releasing all state.
 */
package app.map.poilayer;

public interface ImageDownloader {

    void download(final String url);

    boolean isDownloaded(String url);

    void destroy();
}
