package pl.lorletix.pelnodex.mobi.android.services.newlogin.controller.credentials;

import java.util.ArrayList;
import java.util.List;

import app.account.NickChangeStatus;
import app.account.RegistrationStatus;
import app.auth.login.PasswordRemindPresenter;
import app.auth.login.PasswordRemindStatus;
import app.auth.login.StatusCallback;
import app.auth.register.RegisterCallback;
import app.auth.register.RegisterModel;
import app.auth.register.RegisterNormalClient;
import app.config.build.UserAccountStore;
import app.login4.LoginError;
import app.login4.LoginModelCallback;
import app.login4.LoginResult2;
import app.login4.NormalLoginController;
import app.network.downloader.Downloader;
import app.network.login.WithoutRegistrationRequestMessage;
import app.network.login.WithoutRegistrationResponseMessage;
import app.user.User2;
import kotlinx.coroutines.Dispatchers;
import pl.lorletix.libraries.network.model.bigdata.StatementType;
import pl.lorletix.pelnodex.mobi.android.common.UserSession;
import pl.lorletix.pelnodex.mobi.android.common.services.account.model.AccountAvailability;

/**
 * E-mail and password accounts of PortalAccountService: login, registration, the nick-only account
 * and the password reminder, sent through the app's login and registration clients. A login that
 * passes stores the user before the listener hears of it.
 */
public class CredentialsLoginController implements LoginModelCallback, RegisterCallback, StatusCallback {

    private final CredentialsLoginListener listener;
    private final NormalLoginController loginController = new NormalLoginController(this);
    private final RegisterNormalClient registerClient = new RegisterNormalClient(this);
    private final PasswordRemindPresenter remindPresenter = new PasswordRemindPresenter(this);
    private final Downloader<WithoutRegistrationRequestMessage, WithoutRegistrationResponseMessage> nickClient;
    private String password = "";

    public CredentialsLoginController(CredentialsLoginListener listener) {
        this.listener = listener;
        nickClient = new Downloader.Builder<>(new NickListener())
                .withTag("loginWithoutRegistration")
                .withDelays(5, 10)
                .withDispatcher(Dispatchers.getMain())
                .build();
    }

    public void login(String email, String passwordHash) {
        password = passwordHash;
        loginController.login(email, passwordHash, true);
    }

    /**
     * The login of a stored account, as the app's silent login sends it.
     */
    public void silentLogin(String email, String passwordHash) {
        password = passwordHash;
        loginController.login(email, passwordHash, false);
    }

    /**
     * Registers the account and logs in with it once the server accepts it.
     */
    public void register(String email, String passwordHash, String nick, boolean newsletter, boolean commercialInquiry) {
        List<StatementType> statements = new ArrayList<>();
        statements.add(StatementType.PELNODEX_RULES);
        if (newsletter) {
            statements.add(StatementType.PELNODEX_NEWSLETTER);
        }
        if (commercialInquiry) {
            statements.add(StatementType.PELNODEX_COMMERCIAL_INQUIRY);
        }
        registerClient.register(email, passwordHash, nick, statements, null);
    }

    /**
     * Gives the account of the session (its nick) an e-mail and password.
     */
    public void registerExistingAccount(String email, String passwordHash, boolean newsletter, boolean commercialInquiry) {
        register(email, passwordHash, UserSession.nick, newsletter, commercialInquiry);
    }

    /**
     * An account with a nick only: the server answers with the account or with nicks to choose from.
     */
    public void loginWithToken(String nick) {
        nickClient.send(new WithoutRegistrationRequestMessage(nick));
    }

    public void resetPassword(String nickOrEmail) {
        remindPresenter.remind(nickOrEmail);
    }

    public void release() {
        loginController.release();
        registerClient.release();
        remindPresenter.cancel();
        nickClient.uninitialize();
    }

    @Override
    public void onNewLoginModel(LoginResult2 model) {
        if (model.getStatus() == LoginError.OK) {
            UserAccountStore.INSTANCE.saveUser(model.getUser(), password, "");
            listener.onLoginSucceeded();
        } else if (model.getStatus() == LoginError.LOGIN_WRONG || model.getStatus() == LoginError.PASSWORD_WRONG) {
            listener.onAccountAvailability(AccountAvailability.LOGIN_PASSWORD_WRONG);
        }
    }

    @Override
    public void onResult(RegisterModel model) {
        switch (model.getStatus()) {
            case OK:
                login(model.getEmail(), model.getPassword());
                break;
            case NICK_DIRTY:
                listener.onRegistrationError(RegistrationStatus.NICK_DIRTY);
                break;
            case NICK_BUSY:
                listener.onRegistrationError(RegistrationStatus.NICK_BUSY);
                break;
            case NICK_WRONG:
                listener.onRegistrationError(RegistrationStatus.NICK_WRONG);
                break;
            case EMAIL_BUSY:
                listener.onRegistrationError(RegistrationStatus.EMAIL_BUSY);
                break;
            case EMAIL_WRONG:
                listener.onRegistrationError(RegistrationStatus.EMAIL_WRONG);
                break;
            default:
                listener.onRegistrationError(RegistrationStatus.UNKNOWN);
                break;
        }
    }

    /**
     * A reminder for a login that the server doesn't know counts as a wrong login.
     */
    @Override
    public void onStatus(PasswordRemindStatus status) {
        if (status == PasswordRemindStatus.LOGIN_WRONG) {
            listener.onAccountAvailability(AccountAvailability.LOGIN_PASSWORD_WRONG);
        }
    }

    private class NickListener implements Downloader.Listener<WithoutRegistrationRequestMessage, WithoutRegistrationResponseMessage> {

        @Override
        public void onSuccess(WithoutRegistrationRequestMessage request, WithoutRegistrationResponseMessage response) {
            if (response.getStatus() == NickChangeStatus.OK) {
                User2 user = new User2();
                user.setActivationId(response.getActivationId());
                user.getUserDb().setUserId(response.getUserId());
                user.getUserDb().setNick(request.getNick());
                UserAccountStore.INSTANCE.saveUser(user, "", "");
                listener.onLoginSucceeded();
            } else {
                listener.onAccountEvents(response.getStatus(), response.getProposalNicknames());
            }
        }

        @Override
        public void onNetworkFail(WithoutRegistrationRequestMessage request) {
            listener.onAccountEvents(NickChangeStatus.UNKNOWN, new ArrayList<String>());
        }

        @Override
        public void onCustomError(WithoutRegistrationRequestMessage request, app.net.message.ProtobufMessage response) {
            onNetworkFail(request);
        }
    }
}
