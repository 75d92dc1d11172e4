package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.policy.activity;

/**
 * Drives the add-policy screen; resume and pause follow the activity's lifecycle.
 */
public interface AddPolicyPresenter {

    void onResume();

    void onPause();

    void onAddPolicyClicked();
}
