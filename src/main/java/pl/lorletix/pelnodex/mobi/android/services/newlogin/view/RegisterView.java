package pl.lorletix.pelnodex.mobi.android.services.newlogin.view;

import java.util.List;

/**
 * The registration screen as RegisterPresenter drives it: the form check, progress, the outcome
 * of the registration and of the Facebook sign-up.
 */
public interface RegisterView {

    boolean validateForm();

    void showProgress(boolean show);

    void onRegistrationComplete();

    void showAccountError();

    void showNoConnection();

    void showNickError();

    void showNickTaken(List<String> nicks);

    void showNickWrong();

    void showEmailTaken();

    void showEmailWrong();

    void showPasswordWrong();

    void showFacebookError();

    void retryFacebookPermissions(List<String> permissions);

    void showFacebookIdError();

    void showFacebookEmailError();

    void showFacebookGraphError();

    void openNickScreen(String facebookId, String email);
}
