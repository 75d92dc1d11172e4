/*
 * Forwards lifecycle events to a CoroutineLifecycleListener, passing only the catch-all case on to
 * its onAny method along with the source and event.
 */
package pl.lorletix.pelnodex.mobi.android.common.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class CoroutineLifecycleListener_LifecycleAdapter implements GeneratedAdapter {
    final CoroutineLifecycleListener mReceiver;

    CoroutineLifecycleListener_LifecycleAdapter(CoroutineLifecycleListener coroutineLifecycleListener) {
        this.mReceiver = coroutineLifecycleListener;
    }

    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Calls with onAny false do nothing; when a logger is present, approveCall("onAny", 4)
        // must return true before the listener is invoked.
        if (onAny) {
            if (!hasLogger || logger.approveCall("onAny", 4)) {
                this.mReceiver.onAny(source, event);
            }
            return;
        }
    }
}
