package pl.lorletix.pelnodex.mobi.android.services.newlogin.view;

import app.account.LoginCheckStatus;

/**
 * What LoginPresenter shows on the login screen: progress and the outcome of a password reminder.
 */
public interface LoginView {

    void showProgress(boolean visible);

    void showRemindSuccess();

    void showRemindError(LoginCheckStatus status);
}
