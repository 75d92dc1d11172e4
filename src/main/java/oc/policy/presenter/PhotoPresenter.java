/*
 * Contract a photo upload presenter offers its screen: setup, cancel, upload with a message, and
 * forwarded permission results.
 */
package oc.policy.presenter;

import androidx.annotation.NonNull;

public interface PhotoPresenter {

    void init();

    void cancel();

    void uploadPhoto(String message);

    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
}
