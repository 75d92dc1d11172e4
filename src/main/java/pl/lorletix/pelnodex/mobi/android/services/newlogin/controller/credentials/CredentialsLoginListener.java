package pl.lorletix.pelnodex.mobi.android.services.newlogin.controller.credentials;

import java.util.List;

import app.account.AccountStatusPlaceholder;
import app.account.NickChangeStatus;
import app.account.RegistrationStatus;
import app.account.SocialAccountStatusPlaceholder;
import pl.lorletix.pelnodex.mobi.android.common.services.account.model.AccountAvailability;

/**
 * Callbacks of CredentialsLoginController.
 */
public interface CredentialsLoginListener {

    void onConfirmationRequired(String code, String email);

    void onLoginSucceeded();

    void onAccountEvents(NickChangeStatus status, List<String> nicks);

    void onAccountFailure(SocialAccountStatusPlaceholder failure, List<String> nicks);

    void onAccountAvailability(AccountAvailability availability);

    void onAccountEvent(AccountStatusPlaceholder event);

    void onRegistrationError(RegistrationStatus error);
}
