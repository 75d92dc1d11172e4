/*
 * Keeps one shared Toast so that a new message replaces the one already showing. showToast posts
 * to the UI thread, cancels any current toast, then stores and shows a short toast built from the
 * AppEnvironment context.
 */
package app.device;

import android.widget.Toast;
import pl.lorletix.pelnodex.mobi.android.common.utils.UiThread;

public class ToastHolder {

    private static Toast toast;

    public static Toast getToast() {
        return toast;
    }

    public static Toast setToast(Toast toast) {
        ToastHolder.toast = toast;
        return toast;
    }

    @Deprecated
    public static void showToast(final String message) {

        UiThread.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getToast() != null) getToast().cancel();
                setToast(Toast.makeText(AppEnvironment.getContext(), message, Toast.LENGTH_SHORT));
                getToast().show();
            }
        });

    }
}
