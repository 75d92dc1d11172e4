package pl.lorletix.pelnodex.mobi.android.services.newlogin.controller.portal;

import app.account.FacebookLoginStatus;

/**
 * Callbacks of PortalLoginController.
 */
public interface PortalLoginListener {

    void onLoginCompleted(String message, String url, long dateTo, long pelnodexPlus);

    void onAccountInfo(FacebookLoginStatus accountInfo);
}
