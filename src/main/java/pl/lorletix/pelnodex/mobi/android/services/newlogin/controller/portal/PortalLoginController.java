package pl.lorletix.pelnodex.mobi.android.services.newlogin.controller.portal;

import app.account.FacebookLoginStatus;
import app.account.RegistrationStatus;
import app.config.build.UserAccountStore;
import app.net.message.ProtobufMessage;
import app.network.downloader.Downloader;
import app.network.login.LoginFacebookRequestMessage;
import app.network.login.LoginFacebookResponseMessage;
import app.network.login.RegistrationFacebookRequestMessage;
import app.network.login.RegistrationFacebookResponseMessage;
import kotlinx.coroutines.Dispatchers;

/**
 * Portal (Facebook) accounts of PortalAccountService: the login with the Facebook id and e-mail,
 * and the registration of a nick for them, sent on the main server. A registration that passes
 * logs in with the same id.
 */
public class PortalLoginController {

    private final PortalLoginListener listener;
    private final Downloader<LoginFacebookRequestMessage, LoginFacebookResponseMessage> loginClient;
    private final Downloader<RegistrationFacebookRequestMessage, RegistrationFacebookResponseMessage> registerClient;

    public PortalLoginController(PortalLoginListener listener) {
        this.listener = listener;
        loginClient = new Downloader.Builder<>(new LoginListener())
                .withTag("portalLogin")
                .withDelays(5, 10)
                .withDispatcher(Dispatchers.getMain())
                .build();
        registerClient = new Downloader.Builder<>(new RegisterListener())
                .withTag("portalRegister")
                .withDelays(5, 10)
                .withDispatcher(Dispatchers.getMain())
                .build();
    }

    public void login(String facebookId, String email) {
        loginClient.send(new LoginFacebookRequestMessage(facebookId, email, true));
    }

    public void silentLogin(String facebookId, String email) {
        loginClient.send(new LoginFacebookRequestMessage(facebookId, email, false));
    }

    public void register(String facebookId, String email, String nick, boolean newsletter, boolean commercialInquiry) {
        registerClient.send(new RegistrationFacebookRequestMessage(facebookId, email, nick, newsletter, commercialInquiry));
    }

    public void release() {
        loginClient.uninitialize();
        registerClient.uninitialize();
    }

    private class LoginListener implements Downloader.Listener<LoginFacebookRequestMessage, LoginFacebookResponseMessage> {

        @Override
        public void onSuccess(LoginFacebookRequestMessage request, LoginFacebookResponseMessage response) {
            if (response.getStatus() == FacebookLoginStatus.OK) {
                UserAccountStore.INSTANCE.saveUser(response.getUser(), "", request.getFacebookId());
                listener.onLoginCompleted(null, null, 0, 0);
            } else if (response.getStatus() == FacebookLoginStatus.EMAIL_OR_FACEBOOK_WRONG) {
                listener.onConfirmationRequired(request.getFacebookId(), request.getEmail());
            } else {
                listener.onAccountInfo(response.getStatus());
            }
        }

        @Override
        public void onNetworkFail(LoginFacebookRequestMessage request) {
            listener.onAccountInfo(FacebookLoginStatus.UNKNOWN);
        }

        @Override
        public void onCustomError(LoginFacebookRequestMessage request, ProtobufMessage response) {
            onNetworkFail(request);
        }
    }

    private class RegisterListener implements Downloader.Listener<RegistrationFacebookRequestMessage, RegistrationFacebookResponseMessage> {

        @Override
        public void onSuccess(RegistrationFacebookRequestMessage request, RegistrationFacebookResponseMessage response) {
            if (response.getStatus() == RegistrationStatus.OK) {
                login(request.getFacebookId(), request.getEmail());
            } else {
                listener.onRegistrationError(response.getStatus());
            }
        }

        @Override
        public void onNetworkFail(RegistrationFacebookRequestMessage request) {
            listener.onRegistrationError(RegistrationStatus.UNKNOWN);
        }

        @Override
        public void onCustomError(RegistrationFacebookRequestMessage request, ProtobufMessage response) {
            onNetworkFail(request);
        }
    }
}
