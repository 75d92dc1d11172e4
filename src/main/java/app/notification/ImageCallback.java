/*
 * Callback for loading a bitmap, which reports either a non-null bitmap or an error.
 */
package app.notification;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public interface ImageCallback {
    void onImageLoaded(@NonNull Bitmap bitmap);

    void onError();
}
