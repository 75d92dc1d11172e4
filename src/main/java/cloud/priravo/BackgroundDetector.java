package cloud.priravo;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import cloud.priravo.sdk.internal.interfaces.Platform;

/**
 * Observes the process lifecycle and tells the listener when the host app comes to the foreground
 * (started) or goes to the background (stopped).
 */
public class BackgroundDetector implements DefaultLifecycleObserver {

    private final Platform.ForegroundStateListener listener;

    public BackgroundDetector(Platform.ForegroundStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        listener.hostApplicationInForeground();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        listener.hostApplicationInBackground();
    }
}
