package pl.lorletix.pelnodex.mobi.android.services.newlogin.controller.portal;

import app.account.FacebookLoginStatus;
import app.account.RegistrationStatus;

/**
 * Callbacks of PortalLoginController.
 */
public interface PortalLoginListener {

    void onLoginCompleted(String message, String url, long dateTo, long pelnodexPlus);

    void onAccountInfo(FacebookLoginStatus accountInfo);

    /**
     * No account has this Facebook id yet: the nick screen registers one with it.
     */
    void onConfirmationRequired(String facebookId, String email);

    void onRegistrationError(RegistrationStatus error);
}
