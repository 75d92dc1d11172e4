package pl.lorletix.pelnodex.mobi.android.services.newlogin.service;

import java.util.List;

import app.account.AccountStatusPlaceholder;
import app.account.FacebookLoginStatus;
import app.account.NickChangeStatus;
import app.account.RegistrationStatus;
import app.account.SocialAccountStatusPlaceholder;
import pl.lorletix.pelnodex.mobi.android.common.services.account.model.AccountAvailability;

/**
 * Receives the account events of PortalAccountService; listeners are added and removed through
 * PortalAccountListenerRegistry.
 */
public interface AccountListener {

    void onSessionReceived(boolean sessionId, String sessionKey);

    void onError(String errorDesc);

    void onUserInfo(int code, String url, long expDate, boolean goldByAd, int currency);

    void onConfirmationRequired(String email, String code);

    void onLoggedIn();

    void onAccountEvents(NickChangeStatus status, List<String> nicks);

    void onAccountFailure(SocialAccountStatusPlaceholder failure, List<String> nicks);

    void onAccountAvailability(AccountAvailability availability);

    void onAccountEvent(AccountStatusPlaceholder event);

    void onAccountInfo(FacebookLoginStatus info);

    void onRegistrationError(RegistrationStatus error);
}
