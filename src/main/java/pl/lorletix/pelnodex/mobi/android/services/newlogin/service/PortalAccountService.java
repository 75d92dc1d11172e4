/*
 * Android service that runs account login and registration for the app. In onCreate it binds to
 * NetworkService and builds a portal controller and a credentials controller. Public methods and
 * the "action_silent_login" start command forward work to one of those controllers. Their
 * callbacks, plus login and session replies from the network listener, are broadcast to every
 * registered AccountListener. A passenger request made before the network binding completes is
 * kept and sent from onServiceConnected. onDestroy detaches the listener, unbinds, and releases
 * both controllers.
 */
package pl.lorletix.pelnodex.mobi.android.services.newlogin.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.R;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import app.state2.AppStates;
import pl.lorletix.pelnodex.mobi.android.common.UserSession;
import pl.lorletix.pelnodex.mobi.android.common.services.account.model.AccountAvailability;
import app.account.AccountStatusPlaceholder;
import app.account.NickChangeStatus;
import app.account.SocialAccountStatusPlaceholder;
import app.account.FacebookLoginStatus;
import app.account.RegistrationStatus;
import app.backup.model.BackupOperationType;
import app.backup.service.BackupTrigger;
import pl.lorletix.pelnodex.mobi.android.common.services.network.InboundMessage;
import pl.lorletix.pelnodex.mobi.android.common.services.network.MessageType;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkListener;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkService;
import pl.lorletix.pelnodex.mobi.android.common.services.network.messages.LoginResponseMessage;
import pl.lorletix.pelnodex.mobi.android.common.services.network.messages.PassengerRequestMessage;
import pl.lorletix.pelnodex.mobi.android.common.services.network.messages.SessionMessage;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;
import app.prefs.PreferenceKey2;
import app.prefs.PreferenceStore;
import pl.lorletix.pelnodex.mobi.android.services.newlogin.controller.credentials.CredentialsLoginController;
import pl.lorletix.pelnodex.mobi.android.services.newlogin.controller.credentials.CredentialsLoginListener;
import pl.lorletix.pelnodex.mobi.android.services.newlogin.controller.portal.PortalLoginController;
import pl.lorletix.pelnodex.mobi.android.services.newlogin.controller.portal.PortalLoginListener;

/**
 * Represents a portal account service.
 */
public class PortalAccountService extends Service implements ServiceConnection,
        PortalLoginListener, CredentialsLoginListener, PortalAccountListenerRegistry {

    /**
     * The same binder is returned for every bind. Through LocalBinder.getService, clients in the
     * same process get this instance and call its methods directly.
     */
    private IBinder binder = new PortalAccountService.LocalBinder();

    private List<AccountListener> listeners;
    private NetworkService networkService;
    /**
     * Holds at most one unsent PassengerRequestMessage, created while networkService is still
     * null.
     */
    private NetworkMessage pendingRequest;
    private PortalLoginController portalLoginController;
    private CredentialsLoginController credentialsLoginController;

    /**
     * Attached in onServiceConnected and removed in onDestroy, so it gets traffic only while the
     * network service is bound.
     */
    private final NetworkListener networkListener = new NetworkListener() {
        @Override
        public void onRequestFailed(final NetworkMessage message) {
            // Only failures of user-rating requests reach listeners as an error; every other
            // failed message is ignored here.
            if (MessageType.fromClass(message.getClass()) == MessageType.USER_RATING_REQUEST) {
                notifyError(getString(R.string.account_error));
            }
        }

        @Override
        public void onMessageReceived(final InboundMessage inbound, final NetworkMessage sent) {
            if (inbound instanceof LoginResponseMessage) {
                final LoginResponseMessage msg = (LoginResponseMessage) inbound;
                // The server's user id is adopted only when the session has none (0), so an
                // existing id is never overwritten. It is then persisted under "user_id" with
                // apply, which writes asynchronously.
                if (UserSession.userId == 0) {
                    UserSession.getInstance().setUserId(msg.getUserId());
                    final SharedPreferences.Editor editor = PreferenceStore.getInstance(AppContext.getContext()).getDefaultPrefs().edit();
                    editor.putLong("user_id", UserSession.userId);
                    editor.apply();
                }

                // User info is forwarded for every login response, whether or not the id was
                // stored just above.
                notifyUserInfo(msg.getCode(), msg.getUrl(), msg.getExpirationDate(), msg.isGoldByAd(), msg.getCurrency());
            }
            // This is a separate check, not an else branch. Each session id and key pair is passed
            // to every listener.
            if (inbound instanceof SessionMessage) {
                final SessionMessage sessionMessage = (SessionMessage) inbound;

                for (final AccountListener listener : listeners) {
                    listener.onSessionReceived(sessionMessage.getSessionId(), sessionMessage.getSessionKey());
                }
            }
        }

        @Override
        public void onMessageCache(final InboundMessage inbound) {
        }
    };

    @Override
    public IBinder onBind(final Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(final Intent intent,
                              final int flags,
                              final int startId) {
        // Only the silent-login action is handled. If UserSession.portalLogin is non-empty, portal
        // credentials are used; otherwise the stored email and password hash go to the credentials
        // controller.
        if ("action_silent_login".equals(intent.getAction())) {
            if (!UserSession.portalLogin.isEmpty()) {
                portalLoginController.silentLogin(UserSession.portalLogin, UserSession.portalSecureString);
            } else {
                credentialsLoginController.silentLogin(UserSession.email, UserSession.passwordHash);
            }
        }

        // With START_NOT_STICKY, the system does not recreate the service after killing it unless
        // new start requests are pending.
        return START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The connection callbacks (onServiceConnected) come back to this service, and
        // BIND_AUTO_CREATE starts NetworkService if it is not running. Until that callback
        // arrives, networkService stays null.
        AppContext.getContext().bindService(
                new Intent(this, NetworkService.class), this, BIND_AUTO_CREATE);

        //Creates list for listeners
        listeners = new ArrayList<>();

        // Both controllers get this service as their listener, so their results return through
        // onLoginSucceeded, onAccountInfo, onRegistrationError and the other callbacks below.
        portalLoginController = new PortalLoginController(this);
        credentialsLoginController = new CredentialsLoginController(this);
    }

    @Override
    public void shutdown() {
        // stopSelf ends the service, which leads to onDestroy and its cleanup.
        stopSelf();
    }

    /**
     * Works without a bound instance, stopping the service through the application context.
     */
    public static void stop() {
        final Intent intent = new Intent(AppContext.getContext(), PortalAccountService.class);
        AppContext.getContext().stopService(intent);
    }

    @Override
    public void onConfirmationRequired(final String code,
                       final String email) {
        // The controller supplies (code, email), but listeners receive (email, code).
        notifyConfirmationRequired(email, code);
    }

    @Override
    public void onLoginSucceeded() {
        completeLogin();
    }

    @Override
    public void onAccountInfo(final FacebookLoginStatus accountInfo) {
        notifyAccountInfo(accountInfo);
    }

    @Override
    public void onLoginCompleted(final String message,
                          final String url,
                          final long dateTo,
                          final long pelnodexPlus) {
        // The message, url and date values are not used; completion is handled the same way as
        // onLoginSucceeded.
        completeLogin();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The binding may never have completed, so networkService can still be null here.
        if (networkService != null) {
            networkService.removeListener(networkListener);
        }

        // unbindService throws IllegalArgumentException when no binding is registered; logging it
        // keeps onDestroy going so the controllers still get released.
        try {
            AppContext.getContext().unbindService(this);
        } catch (final IllegalArgumentException ex) {
            AppLog.error(ex);
        }

        networkService = null;

        portalLoginController.release();
        credentialsLoginController.release();
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Add network listener
        networkService = ((NetworkService.LocalBinder) iBinder).getService();
        networkService.addListener(networkListener);

        // Send request if it's pending
        if (pendingRequest != null) {
            // A request stored by sendPassengerRequest before the connection existed is sent here,
            // once the connection is up.
            networkService.sendNow(pendingRequest, 3, 0, 5000L);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // Nothing to do here
    }

    public void resetPassword(final String message) {
        credentialsLoginController.resetPassword(message);
    }

    public void login(final String email,
                  final String passwordHash) {
        credentialsLoginController.login(email, passwordHash);
    }

    @Override
    public void register(final String email,
                  final String code,
                  final String nick,
                  final boolean asPassenger,
                  final boolean consentsAccepted) {
        // If the session already holds an email longer than 2 characters, the existing account is
        // registered and the nick argument is not passed on. Otherwise a new account is registered
        // with the nick.
        if (UserSession.email.length() > 2) {
            credentialsLoginController.registerExistingAccount(email, code, asPassenger, consentsAccepted);
        } else {
            credentialsLoginController.register(
                    email, code, nick, asPassenger, consentsAccepted);
        }
    }

    /**
     * Creates an account with the nick alone (no e-mail or password).
     */
    public void loginWithToken(final String nick) {
        credentialsLoginController.loginWithToken(nick);
    }

    @Override
    public void portalLogin(final String login,
                 final String loginSecureString) {
        portalLoginController.login(login, loginSecureString);
    }

    /**
     * Registers a portal user.
     */
    public void portalRegister(final String login,
                 final String registrationId,
                 final String nick,
                 final boolean asPassenger,
                 final boolean consentsAccepted) {
        portalLoginController.register(
                login, registrationId, nick, asPassenger, consentsAccepted);
    }

    /**
     * Sends passenger request message to the server, or keeps it until the network service
     * is connected.
     */
    public void sendPassengerRequest() {
        // Before the network binding exists, the request is stored instead of sent. A second call
        // in that window replaces the first, so only one request is kept.
        if (networkService == null) {
            pendingRequest = new PassengerRequestMessage();
            return;
        }

        final NetworkMessage msg = new PassengerRequestMessage();
        networkService.sendNow(msg, 3, 0, 5000L);
    }

    @Override
    public void addListener(final AccountListener listener) {
        // contains uses equals, so registering the same listener twice still gives one
        // notification per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public boolean removeListener(final AccountListener listener) {
        // Returns false when the listener was not registered.
        return listeners.remove(listener);
    }

    /**
     * The notify and forwarding loops iterate the ArrayList directly. A listener that adds or
     * removes listeners during a callback would make the iterator throw
     * ConcurrentModificationException.
     */
    private void notifyError(final String errorDesc) {
        for (final AccountListener listener : listeners) {
            listener.onError(errorDesc);
        }
    }

    private void notifyUserInfo(final int code,
                  final String url,
                  final long expDate,
                  final boolean goldByAd,
                  final int currency) {
        for (final AccountListener listener : listeners) {
            listener.onUserInfo(code, url, expDate, goldByAd, currency);
        }
    }

    private void notifyConfirmationRequired(final String email,
                              final String code) {
        for (final AccountListener listener : listeners) {
            listener.onConfirmationRequired(email, code);
        }
    }

    @Override
    public void completeLogin() {
        // The logged-in state and the account-exists preference are set before listeners run, so
        // onLoggedIn handlers already see them. A backup GET is queued only after every listener
        // has returned.
        AppStates.getAppState().setLoggedIn(true);
        AppPreferences.putBoolean(PreferenceKey2.PORTAL_ACCOUNT_EXISTS, true);
        for (final AccountListener l : listeners) {
            l.onLoggedIn();
        }
        BackupTrigger.enqueueOperation(BackupOperationType.GET);
    }

    @Override
    public void onAccountEvents(final NickChangeStatus listener,
                               final List<String> listOfIds) {
        for (final AccountListener l : listeners) {
            l.onAccountEvents(listener, listOfIds);
        }
    }

    @Override
    public void onAccountFailure(final SocialAccountStatusPlaceholder accountFailure, final List<String> listOfIds) {
        for (final AccountListener l : listeners) {
            l.onAccountFailure(accountFailure, listOfIds);
        }
    }

    @Override
    public void onAccountAvailability(final AccountAvailability availability) {
        for (final AccountListener l : listeners) {
            l.onAccountAvailability(availability);
        }
    }

    @Override
    public void onAccountEvent(final AccountStatusPlaceholder accountEvent) {
        for (final AccountListener l : listeners) {
            l.onAccountEvent(accountEvent);
        }
    }

    @Override
    public void notifyAccountInfo(final FacebookLoginStatus info) {
        for (final AccountListener l : listeners) {
            l.onAccountInfo(info);
        }
    }

    @Override
    public void onRegistrationError(final RegistrationStatus error) {
        for (final AccountListener l : listeners) {
            l.onRegistrationError(error);
        }
    }

    /**
     * Represents an account service local binder.
     */
    public class LocalBinder extends Binder {

        /**
         * Gets service instance.
         *
         * @return service
         */
        public PortalAccountService getService() {
            // Returns the enclosing service instance.
            return PortalAccountService.this;
        }
    }
}
