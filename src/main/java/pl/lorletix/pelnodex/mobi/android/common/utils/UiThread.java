package pl.lorletix.pelnodex.mobi.android.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Runs work on the main thread: at once when the caller is already on it, else posted to it.
 */
public class UiThread {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    private static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void run(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    public static void runOnUiThread(Runnable runnable) {
        run(runnable);
    }

    public static void runOnMainThread(Runnable runnable) {
        run(runnable);
    }

    /**
     * Runs now on the main thread, else posts through the view, which drops the work once the
     * view is detached.
     */
    public static void runOnUiThread(View view, Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else if (view != null) {
            view.post(runnable);
        }
    }

    /**
     * Always posts, so the work runs after the current message even on the main thread.
     */
    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    public static void post(View view, Runnable runnable) {
        if (view != null) {
            view.post(runnable);
        }
    }

    public static void post(Handler target, Runnable runnable) {
        target.post(runnable);
    }
}
