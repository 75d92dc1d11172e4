/*
 * Supplies an advertising id from a worker thread, or null.
 */
package app.advertising;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

public interface AdvertisingIdProvider {
    @Nullable
    @WorkerThread
    String getAdvertisingId();
}
