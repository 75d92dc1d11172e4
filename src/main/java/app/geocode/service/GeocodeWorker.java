/*
 * Debounces geocode queries on a background HandlerThread and delivers outcomes on the main
 * thread. search drops any pending query and schedules the new one, so Listener.send runs on the
 * worker thread after the delay. publish and notifyComplete post to the main looper, which calls
 * onResults or onEmpty. initialize must run first, because both handlers stay null until then.
 */
package app.geocode.service;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.List;

import pl.lorletix.libraries.network.model.GeocodeDescription;

public class GeocodeWorker implements GeocodeService {
    private HandlerThread handlerThread;

    private static final String THREAD_NAME = "geocode_thread";
    private Handler workerHandler;
    private Handler mainHandler;
    /**
     * Debounce window: typing "a", "ab", "abc" less than 300 ms apart sends only "abc", since each
     * search clears the previous pending runnable.
     */
    private static final int DELAY_MS = 300;

    private Listener listener;

    public GeocodeWorker(Listener listener) {
        this.listener = listener;
    }

    private void notifyEmpty() {
        this.listener.onEmpty();
    }


    @Override
    public void cancelAll() {
        // Clears pending queries on the worker thread and undelivered results on the main thread.
        workerHandler.removeCallbacksAndMessages(null);
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void search(final String query) {
        // Before initialize, the handler is null and search does nothing.
        if (workerHandler != null) {
            workerHandler.removeCallbacksAndMessages(null);
            workerHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    GeocodeWorker.this.listener.send(query);
                }
            }, DELAY_MS);
        }
    }

    @Override
    public void publish(final List<GeocodeDescription> geocodeDescriptions, final boolean stop) {
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                GeocodeWorker.this.listener.onResults(geocodeDescriptions, stop);
            }
        });
    }

    @Override
    public void notifyComplete() {
        // A completed search is reported to the listener as onEmpty.
        this.mainHandler.post(() -> notifyEmpty());

    }

    @Override
    public void cancelSearch() {
        if (workerHandler != null) {
            workerHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void initialize() {
        this.handlerThread = new HandlerThread(THREAD_NAME);
        this.handlerThread.start();
        this.workerHandler = new Handler(this.handlerThread.getLooper());
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onDestroy() {
        this.handlerThread.quit();
    }
}
