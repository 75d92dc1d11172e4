/*
 * Uncaught-exception handler that absorbs one Bluetooth failure and passes every other throwable
 * to the handler that was the default when this one was built.
 */
package bluetooth.errors;

import android.content.Context;

import app.service.BeaconHelper;

import java.lang.ref.WeakReference;

import me.ixnobex.sdk.util.Log;

public class BluetoothExceptionHandler implements Thread.UncaughtExceptionHandler {

    /**
     * The weak reference keeps this long-lived handler from holding the Context alive. If the
     * Context has been collected, the special case still returns, but it skips disabling.
     */
    private WeakReference<Context> contextRef;

    private final Thread.UncaughtExceptionHandler defaultHandler;

    public BluetoothExceptionHandler(Context ctx) {
        this.contextRef = new WeakReference<>(ctx);
        // This is captured once, at construction, so the handler that gets chained to is the one
        // that was the default at that moment.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    public void logError(Throwable ex) {
        Log.e("BTExceptionHandler", ex);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // walk down to the innermost cause
        Throwable rootCause = ex;
        Throwable cause = ex;
        // The loop keeps the last non-null cause. For A caused by B caused by C, rootCause is C.
        // With no cause at all, rootCause stays ex.
        while (cause != null) {
            cause = cause.getCause();
            if (cause != null) {
                rootCause = cause;
            }
        }

        if (rootCause instanceof IllegalStateException) {
            // The message must match exactly; any other IllegalStateException falls through to the
            // default path.
            if ("BT Adapter is not turned ON".equals(rootCause.getMessage())) {
                Context ctx = contextRef.get();
                if (ctx != null) {
                    BeaconHelper.disableLibrary(ctx);
                    logError(ex);
                }
                // This returns in both branches, so the default handler never sees this case, even
                // when no Context was left.
                return;
            }
        }

        logError(ex);
        // Skipping itself prevents infinite recursion if this instance had already been the
        // default when it was built.
        if (defaultHandler != null && defaultHandler != this) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
