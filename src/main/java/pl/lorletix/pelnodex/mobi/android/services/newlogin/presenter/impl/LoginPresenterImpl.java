package pl.lorletix.pelnodex.mobi.android.services.newlogin.presenter.impl;

import app.account.LoginCheckStatus;
import app.auth.login.PasswordRemindPresenter;
import app.auth.login.PasswordRemindStatus;
import app.auth.login.StatusCallback;
import pl.lorletix.pelnodex.mobi.android.services.newlogin.presenter.LoginPresenter;
import pl.lorletix.pelnodex.mobi.android.services.newlogin.view.LoginView;

/**
 * Sends the password reminder through the app's PasswordRemindPresenter while the screen is
 * started, and shows its outcome on the view.
 */
public class LoginPresenterImpl implements LoginPresenter, StatusCallback {

    private final LoginView view;
    private PasswordRemindPresenter remindPresenter;

    public LoginPresenterImpl(LoginView view) {
        this.view = view;
    }

    @Override
    public void start() {
        remindPresenter = new PasswordRemindPresenter(this);
    }

    @Override
    public void stop() {
        // A reminder still on its way is dropped with the screen.
        if (remindPresenter != null) {
            remindPresenter.cancel();
            remindPresenter = null;
        }
    }

    @Override
    public void remindPassword(String nickOrEmail) {
        if (remindPresenter != null) {
            remindPresenter.remind(nickOrEmail);
        }
    }

    @Override
    public void onStatus(PasswordRemindStatus status) {
        switch (status) {
            case OK:
                view.showRemindSuccess();
                break;
            case LOGIN_WRONG:
                view.showRemindError(LoginCheckStatus.LOGIN_WRONG);
                break;
            case USER_IS_SOCIAL:
                view.showRemindError(LoginCheckStatus.USER_IS_FB);
                break;
            default:
                view.showRemindError(LoginCheckStatus.UNKNOWN);
                break;
        }
    }
}
