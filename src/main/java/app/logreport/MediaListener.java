/*
 * Callbacks for receiving chosen media URIs under a key and for reporting completion or failure.
 */
package app.logreport;

import android.net.Uri;

import java.util.List;

public interface MediaListener
{
    interface StatusCallback
    {
        void onCompleted();
        void onFailed(final String message);
    }

    void onFilesSelected(final String key, final List<Uri> mediaPath);
}
