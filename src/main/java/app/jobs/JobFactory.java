/*
 * Maps a job tag string to a freshly built handler for that tag, covering six tags. Each call
 * builds a new instance, and each handler's constructor injects its own dependencies. Unknown tags
 * give null rather than an exception.
 */
package app.jobs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.jobs.task.PresentBeaconEventJob;
import app.jobs.task.SendScannerMessageJob;
import app.jobs.task.UpdateLayoutJob;
import app.jobs.task.UpdateSettingsJob;
import app.jobs.task.UploadHistoryJob;
import app.jobs.task.WifiJob;

import app.sdk.core.Logger;

public final class JobFactory {
    @Nullable
    public static JobHandler create(@NonNull String tag) {
        switch (tag) {
            case PresentBeaconEventJob.TAG:  return new PresentBeaconEventJob();
            case UpdateSettingsJob.TAG:      return new UpdateSettingsJob();
            case UpdateLayoutJob.TAG:        return new UpdateLayoutJob();
            case WifiJob.TAG:                return new WifiJob();
            case SendScannerMessageJob.TAG:  return new SendScannerMessageJob();
            case UploadHistoryJob.TAG:       return new UploadHistoryJob();
            // For an unrecognised tag a warning is logged and null is returned, so callers must
            // check the result before calling handle.
            default:
                Logger.log.warn("No job found for tag " + tag);
                return null;
        }
    }
}
