package app.advertising;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

/**
 * Placeholder advertising id provider that returns no advertising id
 */
public class NoopAdvertisingIdProvider implements AdvertisingIdProvider {
    @Nullable
    @Override
    @WorkerThread
    public String getAdvertisingId() {
        // Always null, so callers must cope with having no id.
        return null;
    }
}
