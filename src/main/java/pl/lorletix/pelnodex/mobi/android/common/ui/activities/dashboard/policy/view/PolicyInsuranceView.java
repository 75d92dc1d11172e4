package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.policy.view;

/**
 * The policy info screen as its presenter sees it: whether the user accepted the terms, and
 * closing it with or without an OK result.
 */
public interface PolicyInsuranceView {

    boolean isAccepted();

    void closeWithResult(boolean result);
}
