/*
 * Contract for fetching an image by its hash and user id, with outcomes reported through
 * ImageDownloadListener and lifecycle hooks taken from Lifecycle.
 */
package app.policy.upload;

import ui.lifecycle.Lifecycle;

public interface ImageDownloadView extends Lifecycle {

    void setListener(ImageDownloadListener listener);

    void downloadImage(String sha512, long userId);


    interface ImageDownloadListener {
        void onSuccess();

        void onFileSaved(String path);

        void onError();
    }
}
