package pl.lorletix.pelnodex.mobi.android.services.newlogin.service;

import app.account.FacebookLoginStatus;

/**
 * What PortalAccountService offers besides its controller callbacks: listener registration, the
 * portal login and registration calls, and the end of a login.
 */
public interface PortalAccountListenerRegistry {

    void addListener(AccountListener listener);

    boolean removeListener(AccountListener listener);

    void shutdown();

    void register(String email, String code, String nick, boolean asPassenger, boolean consentsAccepted);

    void portalLogin(String login, String loginSecureString);

    void completeLogin();

    void notifyAccountInfo(FacebookLoginStatus info);
}
