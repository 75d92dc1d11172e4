/*
 * Contract for the policy-data presenter: setup, cancel, reload, upload with a message, and
 * forwarded permission results.
 */
package oc.policy.presenter;

import androidx.annotation.NonNull;

public interface PolicyDataPresenter {

    void init();

    void cancel();

    void reload();

    void uploadPolicy(String message);

    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
}
