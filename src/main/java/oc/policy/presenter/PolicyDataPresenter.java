package oc.policy.presenter;

import d.b.m0;

/**
 * Presenter contract for saving policy data; reload fetches the stored policy.
 */
public interface PolicyDataPresenter {

    void init();

    void cancel();

    void reload();

    void uploadPolicy(String message);

    void onRequestPermissionsResult(int requestCode, @m0 String[] permissions, @m0 int[] grantResults);
}
