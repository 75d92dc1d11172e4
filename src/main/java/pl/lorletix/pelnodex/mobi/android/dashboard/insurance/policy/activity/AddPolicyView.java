package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.policy.activity;

import android.view.View;

/**
 * The add-policy screen as its presenter sees it: the rules checkbox, a blocking progress, a
 * snackbar with one action, and closing with or without a change.
 */
public interface AddPolicyView {

    boolean isRulesChecked();

    void setRulesChecked(boolean checked);

    void showBlockingProgress(boolean show);

    void showSnackbar(int messageResId, int actionResId, View.OnClickListener onClickListener);

    void finishWithResult(boolean change);
}
