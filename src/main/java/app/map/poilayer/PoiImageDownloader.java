/*
 * Downloads POI images as files through ImageLoader, tracking each URL as downloading, downloaded,
 * not found, or failed at a recorded time. download skips any URL already in one of these states,
 * except that a failure older than one minute is cleared first so the URL is tried again; a 404 is
 * not retried until destroy clears the sets. The load request is posted to a main-thread handler,
 * and the listener callbacks move the URL out of downloading into its final set.
 */
package app.map.poilayer;

import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.engine.GlideException;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import pl.lorletix.pelnodex.mobi.android.common.App;

import app.image2.HttpNotFoundDetector;
import app.image2.ImageLoader;
import app.log2.AppLogger;

public class PoiImageDownloader implements ImageDownloader {

    /**
     * Failed URLs become eligible again 60 s after their recorded failure.
     */
    private final long CACHE_TIMEOUT_MS = 60_000L;

    private final RequestListener<File> loadListener = new RequestListener<File>() {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
            // A 404 goes into notFoundUrls for good; any other error records the failure time that
            // retryIfExpired checks.
            if (HttpNotFoundDetector.INSTANCE.isNotFound(e)) {
                AppLogger.logDebug("PoiImageDownloader failed 404 " + model.toString());
                notFoundUrls.add(model.toString());
            } else {
                AppLogger.logDebug("PoiImageDownloader failed " + model.toString());
                failedUrls.put(model.toString(), System.currentTimeMillis());
            }

            downloadingUrls.remove(model.toString());
            // Returning true marks the failure as handled, so the target's own failure callback is
            // not invoked.
            return true;
        }

        @Override
        public boolean onResourceReady(File resource, Object model, Target<File> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
            AppLogger.logDebug("PoiImageDownloader ready " + model.toString());
            downloadedUrls.add(model.toString());
            downloadingUrls.remove(model.toString());
            // Returning false lets the file be delivered to the target as usual.
            return false;
        }
    };

    private Set<String> downloadedUrls = new HashSet<>();
    private Set<String> notFoundUrls = new HashSet<>();
    private Set<String> downloadingUrls = new HashSet<>();
    private Map<String, Long> failedUrls = new HashMap<>();

    private Handler handler;

    public PoiImageDownloader() {
        handler = new Handler(Looper.getMainLooper());
    }

    private void retryIfExpired(final String url) {
        if (failedUrls.containsKey(url)) {
            long lastFail = failedUrls.get(url);
            long now = System.currentTimeMillis();
            // Example: a failure at t = 0 still blocks at 59 999 ms and is cleared at 60 000 ms.
            if ((now - lastFail) >= CACHE_TIMEOUT_MS) {
                AppLogger.logDebug("PoiImageDownloader redownload " + url);
                failedUrls.remove(url);
            }
        }
    }

    private boolean isFailed(final String url) {
        return failedUrls.containsKey(url);
    }

    private boolean isDownloading(final String url) {
        return downloadingUrls.contains(url);
    }

    private boolean isNotFound(final String url) {
        return notFoundUrls.contains(url);
    }

    @Override
    public boolean isDownloaded(final String url) {
        return downloadedUrls.contains(url);
    }

    @Override
    public void download(final String url) {
        AppLogger.logDebug("PoiImageDownloader download " + url);
        retryIfExpired(url);

        // retryIfExpired must run before this check, or an expired failure would still block the
        // URL.
        if (isDownloaded(url) || isDownloading(url) || isFailed(url) || isNotFound(url)) {
            return;
        }
        // The URL is marked before posting, so a second call made before the posted request runs
        // is skipped.
        downloadingUrls.add(url);
        AppLogger.logDebug("PoiImageDownloader downloading " + url);

        handler.post(new Runnable() {
            @Override
            public void run() {
                ImageLoader
                        .with(App.getContext())
                        .download(url)
                        .listener(loadListener)
                        .submit();
            }
        });
    }

    @Override
    public void destroy() {
        // Drops posted requests that have not yet run; loads already submitted may still call the
        // listener afterwards and add their URLs back.
        handler.removeCallbacksAndMessages(null);
        downloadingUrls.clear();
        downloadedUrls.clear();
        notFoundUrls.clear();
        failedUrls.clear();
    }
}
