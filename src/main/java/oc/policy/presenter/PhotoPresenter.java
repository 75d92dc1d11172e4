package oc.policy.presenter;

import d.b.m0;

/**
 * Presenter contract for uploading a policy photo; cancel stops pending work.
 */
public interface PhotoPresenter {

    void init();

    void cancel();

    void uploadPhoto(String message);

    void onRequestPermissionsResult(int requestCode, @m0 String[] permissions, @m0 int[] grantResults);
}
