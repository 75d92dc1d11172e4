/*
 * Contract for uploading image bytes of a given ImageType, with success or failure reported
 * through ImageUploadListener and lifecycle hooks taken from Lifecycle.
 */
package app.policy.upload;

import app.roadservice.model.ImageType;
import ui.lifecycle.Lifecycle;

public interface ImageUploadView extends Lifecycle {

    void setListener(ImageUploadListener listener);

    void uploadImage(byte[] imageBytes, ImageType imageFormat);

    interface ImageUploadListener {
        void onUploadSuccess();

        void onUploadFail();
    }
}
