/*
 * Ticks on the main looper. init posts a TickTask after delayMillis, and each run reports
 * delayMillis to the listener and reposts itself while running is true. stop drops all pending
 * posts and clears the flag.
 */
package app.ticker;

import android.os.Handler;
import android.os.Looper;

public class HandlerTicker implements Ticker {
    private final Handler handler;
    private TickListener listener;
    private final int delayMillis;
    private boolean running = false;

    public HandlerTicker(int delayTime) {
        delayMillis = delayTime;
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void init() {
        // A second init without a stop in between starts another chain, so ticks arrive twice per
        // delay.
        handler.postDelayed(new TickTask(), delayMillis);
        running = true;
    }

    @Override
    public void stop() {
        handler.removeCallbacksAndMessages(null);
        running = false;
    }

    @Override
    public void setListener(TickListener onTickListener) {
        listener = onTickListener;
    }

    @Override
    public boolean isRunning() {
        return running;
    }


    public class TickTask implements Runnable {
        private TickTask() {}

        @Override
        public void run() {
            if (listener != null) {
                listener.onTick(delayMillis);
            }
            // Checked after the listener is notified, so a listener that calls stop prevents the
            // repost.
            if (running) {
                handler.postDelayed(this, delayMillis);
            }
        }
    }
}
