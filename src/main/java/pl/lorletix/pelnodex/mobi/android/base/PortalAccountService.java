/*
 * Runs the portal login and registration flows as a bound or started service. It forwards requests
 * to a nick-based helper and a token-based helper and receives their callbacks. Most callbacks are
 * passed on to every registered listener. Account creation, login success and account merge all
 * end in finishAccountSetup, which stores the logged-in state and stops the service. A start
 * intent with the silent-login action chooses Google token, stored auth token or nick/password
 * login from stored user data. A refresh flag, set by the token-refresh calls, changes how a
 * missing email access error is handled.
 */
package pl.lorletix.pelnodex.mobi.android.base;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.base.services.portal.login.nick.NickLoginCallback;
import pl.lorletix.pelnodex.mobi.android.base.services.portal.login.nick.NickLoginHelper;
import pl.lorletix.pelnodex.mobi.android.base.services.portal.login.token.AccountTypeHandler;
import pl.lorletix.pelnodex.mobi.android.base.services.portal.login.token.GoogleSignInHelper;
import pl.lorletix.pelnodex.mobi.android.base.services.portal.login.token.TokenLoginCallback;
import pl.lorletix.pelnodex.mobi.android.base.services.portal.login.token.TokenLoginHelper;
import pl.lorletix.pelnodex.mobi.android.base.services.portal.login.token.TokenRefreshCallback;
import pl.lorletix.pelnodex.mobi.android.base.ui.activities.LogoutActivity;
import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.bigdata.StatementType;
import pl.lorletix.pelnodex.mobi.android.common.services.portal.model.AccountResult;
import pl.lorletix.pelnodex.mobi.android.common.services.portal.model.BackupMoveType;
import pl.lorletix.pelnodex.mobi.android.common.services.portal.model.LinkResult;
import app.login4.LoginError;
import pl.lorletix.pelnodex.mobi.android.common.services.portal.model.MergeType;
import pl.lorletix.pelnodex.mobi.android.common.services.portal.model.PortalErrorType;
import pl.lorletix.pelnodex.mobi.android.common.services.portal.model.PortalMethod;
import pl.lorletix.pelnodex.mobi.android.common.services.portal.model.RegisterData;
import pl.lorletix.pelnodex.mobi.android.common.services.portal.model.StatementsResult;
import pl.lorletix.pelnodex.mobi.android.common.services.portal.model.TokenError;
import pl.lorletix.pelnodex.mobi.android.common.utils.Logger;
import app.prefs.PreferenceKey2;
import pl.lorletix.libraries.preferences.prefobjects.FacebookDownloadedAvatarUserList;

/**
 * Serwis obsługujący scenariusz logowania do/przez portal
 */
public class PortalAccountService extends Service implements PortalAccountEvents, NickLoginCallback, TokenLoginCallback, TokenRefreshCallback {

    /**
     * Created in onCreate. Duplicates are refused by addListener, using equals.
     */
    private List<PortalAccountListener> listeners;
    private TokenLoginHelper tokenLoginHelper;
    private NickLoginHelper nickLoginHelper;

    /**
     * IBinder implementowane w ramach serwisu
     */
    private IBinder binder = new LocalBinder();

    /**
     * Implementacja IBinder
     */
    public class LocalBinder extends Binder {
        /**
         * Bound clients in the same process receive the service instance itself and call its
         * methods directly.
         */
        public PortalAccountService getService() {
            return PortalAccountService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        listeners = new ArrayList<>();
        tokenLoginHelper = new TokenLoginHelper(this);
        nickLoginHelper = new NickLoginHelper(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both helpers are released after the service's own teardown.
        tokenLoginHelper.onDestroy();
        nickLoginHelper.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Priority order: a last Google sign-in account wins; failing that, a non-empty stored
        // auth token is used with the stored email; otherwise the stored nick and password are
        // used.
        if ("action_silent_login".equals(intent.getAction())) {
            GoogleSignInAccount googleSignInAccount = GoogleSignInHelper.getLastAccount();
            if (googleSignInAccount != null) {
                // A null Google ID token is sent as an empty string, with the account type taken
                // from stored user data.
                tokenLoginHelper.loginWithToken(googleSignInAccount.getIdToken() != null ? googleSignInAccount.getIdToken() : "", PreferencesProvider.getUserData().getAccountType());
            } else {
                if (!PreferencesProvider.getUserData().getAuthToken().isEmpty()) {
                    tokenLoginHelper.silentLogin(PreferencesProvider.getUserData().getAuthToken(), PreferencesProvider.getUserData().getEmail());
                } else {
                    nickLoginHelper.silentLogin(PreferencesProvider.getUserData().getNick(), PreferencesProvider.getUserData().getPassword());
                }
            }
        }
        // If the process is killed, the system restarts the service and redelivers the last
        // intent, so a pending silent login is retried.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void refreshFacebookToken(String facebookToken) {
        // The flag is set before the login so that onTokenError can log out on NO_EMAIL_ACCESS
        // during a refresh. Only setRefreshingToken clears it. Facebook paths here pass account
        // type 2.
        tokenRefreshing = true;
        tokenLoginHelper.loginWithToken(facebookToken, 2);
    }

    @Override
    public void onFacebookRefreshError(boolean emailFail) {
        Logger.i("Cannot refresh facebook token");
        // An email failure opens the logout screen. Other failures go through onTokenError as
        // TOKEN_REFRESH_ERROR, which notifies listeners and stops the service.
        if (emailFail) {
            LogoutActivity.start(this);
        } else {
            onTokenError(TokenError.TOKEN_REFRESH_ERROR);
        }
    }


    @Override
    public void refreshGoogleToken(String googleToken) {
        tokenRefreshing = true;
        // Google paths in this class pass account type 4; onAccountTypeChanged treats both 3 and 4
        // as Google.
        tokenLoginHelper.loginWithToken(googleToken, 4);
    }

    @Override
    public void onGoogleRefreshError(boolean emailFail) {
        Logger.i("Cannot refresh google token");
        if (emailFail) {
            LogoutActivity.start(this);
        } else {
            onTokenError(TokenError.TOKEN_REFRESH_ERROR);
        }
    }

    @Override
    public void handleTokenUpdate(String token) {
        nickLoginHelper.updateToken(token);
    }

    @Override
    public void login(String nick, String password, boolean saveToBackup) {
        nickLoginHelper.login(nick, password, saveToBackup);
    }

    public void uploadStatements(String nick, String password, String backupCode, List<StatementType> statements) {
        nickLoginHelper.uploadStatements(nick, password, backupCode, statements);
    }

    public void uploadGoogleStatements(String accessToken, String authToken, List<StatementType> statements) {
        tokenLoginHelper.uploadStatements(accessToken, authToken, statements, 4);
    }

    public void uploadFacebookStatements(String userId, String token, List<StatementType> statements) {
        tokenLoginHelper.uploadStatements(userId, token, statements, 2);
    }

    public void sendStatements(String nickOrAccessToken, List<StatementType> statementTypes, int accountType) {
        tokenLoginHelper.sendStatements(nickOrAccessToken, statementTypes, accountType);
    }

    public void saveLocalStatements(String nick, String accessToken, List<StatementType> statementTypes) {
        // accessToken goes in the argument that registerAccount fills with the password, and both
        // consent flags are false.
        nickLoginHelper.registerWithStatements(nick, accessToken, false, false, statementTypes);
    }

    @Override
    public void registerAccount(String nick, String password, String authToken, boolean showRankingInformation, boolean termsAndConditions) {
        // Branches on the stored nick, not the nick argument. For example, a stored nick of "abc"
        // (length 3) registers with an empty statement list and ignores authToken, while "ab"
        // (length 2) uses plain register with authToken.
        if (PreferencesProvider.getUserData().getNick().length() > 2) {
            nickLoginHelper.registerWithStatements(nick, password, showRankingInformation, termsAndConditions, new ArrayList<StatementType>());
        } else {
            nickLoginHelper.register(nick, password, authToken, showRankingInformation, termsAndConditions);
        }
    }

    @Override
    public void linkAccount(String nick, String password) {
        tokenLoginHelper.linkAccount(nick, password);
    }


    @Override
    public void linkGoogleAccount(String accessToken, String backupCode, String authToken, boolean showRankingInformation, boolean termsAndConditions) {
        tokenLoginHelper.linkTokenAccount(accessToken, backupCode, authToken, showRankingInformation, termsAndConditions);
    }

    @Override
    public void loginFacebookToken(String userId, String token, boolean showRankingInformation, boolean termsAndConditions) {
        tokenLoginHelper.loginToken(userId, token, showRankingInformation, termsAndConditions, 2);
    }

    @Override
    public void logInFacebookEmail(String email, boolean showRankingInformation) {
        tokenLoginHelper.loginEmail(email, 2, showRankingInformation);
    }

    @Override
    public void loginGoogleToken(String accessToken, String authToken, boolean showRankingInformation, boolean termsAndConditions) {
        tokenLoginHelper.loginToken(accessToken, authToken, showRankingInformation, termsAndConditions, 4);
    }

    @Override
    public void logInGoogleEmail(String email, boolean showRankingInformation) {
        tokenLoginHelper.loginEmail(email, 4, showRankingInformation);
    }

    @Override
    public void changeNick(String nick) {
        nickLoginHelper.changeNick(nick);
    }

    @Override
    public void changePassword(String nick, String password) {
        nickLoginHelper.changePassword(nick, password);
    }

    @Override
    public void addListener(PortalAccountListener listener) {
        // Adding the same listener twice has no effect.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public boolean removeListener(PortalAccountListener listener) {
        // Returns false when the listener was not registered.
        return listeners.remove(listener);
    }

    private void notifyPortalMessage(String message, int responseCode) {
        // Listeners should not add or remove themselves inside a callback: the ArrayList iterator
        // would throw ConcurrentModificationException.
        for (PortalAccountListener listener : listeners) {
            listener.onPortalMessage(message, responseCode);
        }
    }

    @Override
    public void onPortalLoggedIn() {
        for (PortalAccountListener listener : listeners) {
            listener.onPortalLoggedIn();
        }
    }

    /**
     * Order of steps: remember the Facebook avatar user, mark the portal as logged in and the
     * account as existing, notify listeners, request a backup fetch, then stop. Reached from
     * onAccountCreated, onLoginSuccess and onAccountMerged.
     */
    @Override
    public void finishAccountSetup() {
        saveFacebookAvatarUser();
        PreferencesProvider.getPortalState().setLoggedIn(true);
        PreferencesProvider.getPreferences().putBoolean(PreferenceKey2.PORTAL_ACCOUNT_EXISTS, true);
        for (PortalAccountListener listener : listeners) {
            listener.onAccountSetupFinished();
        }
        PreferencesProvider.getPreferences().putBoolean(PreferenceKey2.BACKUP_GET_REQUEST, true);
        // Stops the started service; a client still bound keeps it alive until it unbinds.
        stopSelf();
    }

    @Override
    public void onPortalMethod(PortalMethod method, List<String> statementTypeInteger) {
        for (PortalAccountListener listener : listeners) {
            listener.onPortalMethod(method, statementTypeInteger);
        }
    }

    @Override
    public void onStatementsResult(StatementsResult result, List<String> statementTypeList) {
        for (PortalAccountListener listener : listeners) {
            listener.onStatementsResult(result, statementTypeList);
        }
    }

    @Override
    public void onLoginError(LoginError error, boolean isPreRegisterCheckFail) {
        // Every listener hears the error first. Only outside a pre-register check does
        // PASSWORD_WRONG open the logout screen; other errors do nothing further.
        for (PortalAccountListener listener : listeners) {
            listener.onLoginError(error);
        }
        if (!isPreRegisterCheckFail) {
            switch (error) {
                case PASSWORD_WRONG:
                    LogoutActivity.start(getApplicationContext());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onRegisterData(RegisterData registerData) {
        for (PortalAccountListener listener : listeners) {
            listener.onRegisterData(registerData);
        }
    }

    @Override
    public void onAccountCreated() {
        finishAccountSetup();
    }

    @Override
    public void onLoginSuccess(String token, long highestScore, long totalScore) {
        finishAccountSetup();
    }

    @Override
    public void onAccountTypeChanged(int newAccountType) {
        // Account type 2 is handled as Facebook and 3 or 4 as Google; any other value is ignored.
        AccountTypeHandler accountTypeHandler = new AccountTypeHandler(this);
        switch (newAccountType) {
            case 2:
                accountTypeHandler.onFacebookAccount();
                break;
            case 3:
            case 4:
                accountTypeHandler.onGoogleAccount();
                break;
            default:
                break;
        }
    }

    @Override
    public void onServiceFinished() {
        stopSelf();
    }

    @Override
    public void onAccountResult(AccountResult result) {
        for (PortalAccountListener listener : listeners) {
            listener.onAccountResult(result);
        }
    }

    @Override
    public void onBackupMove(BackupMoveType moveType, List<String> backupErrorCodes) {
        for (PortalAccountListener listener : listeners) {
            listener.onBackupMove(moveType, backupErrorCodes);
        }
    }

    @Override
    public void onPortalError(PortalErrorType errorType) {
        for (PortalAccountListener listener : listeners) {
            listener.onPortalError(errorType);
        }
    }

    @Override
    public void onMerge(MergeType mergeType) {
        for (PortalAccountListener listener : listeners) {
            listener.onMerge(mergeType);
        }
    }

    @Override
    public void onTokenError(TokenError error) {
        // Logout happens only for NO_EMAIL_ACCESS while a refresh is in progress, and listeners
        // are still notified afterwards. TOKEN_REFRESH_ERROR always stops the service once
        // listeners have heard it.
        if (isRefreshingToken() && error == TokenError.NO_EMAIL_ACCESS) {
            LogoutActivity.start(this);
        }
        for (PortalAccountListener listener : listeners) {
            listener.onTokenError(error);
        }
        if (error == TokenError.TOKEN_REFRESH_ERROR) {
            stopSelf();
        }
    }

    @Override
    public void onAccountMerged() {
        finishAccountSetup();
    }

    @Override
    public void onLinkResult(LinkResult result) {
        for (PortalAccountListener listener : listeners) {
            listener.onLinkResult(result);
        }
    }

    @Override
    public void handleTokenError(TokenError error) {
        onTokenError(error);
    }

    @Override
    public void onRemoteError(String message, int responseCode) {
        notifyPortalMessage(message, responseCode);
    }

    @Override
    public void onPortalIdle() {
    }

    /**
     * Set by both refresh calls and read by onTokenError.
     */
    private boolean tokenRefreshing;

    @Override
    public boolean isRefreshingToken() {
        return tokenRefreshing;
    }

    @Override
    public void setRefreshingToken(boolean refreshingToken) {
        tokenRefreshing = refreshingToken;
    }

    public void saveFacebookAvatarUser() {
        // Acts only for account type 2 with a current Facebook access token; otherwise nothing is
        // stored.
        if (PreferencesProvider.getUserData().getAccountType() == 2 && AccessToken.getCurrentAccessToken() != null) {
            List<String> list = PreferencesProvider.getPreferences().getObject(PreferenceKey2.FACEBOOK_AVATAR_USER_LIST, FacebookDownloadedAvatarUserList.class).getUserList();
            // A stored object with no user list starts a fresh list.
            if (list == null) list = new ArrayList<>();

            String userId = AccessToken.getCurrentAccessToken().getUserId();

            // A new user id is added and flags an avatar download. For example, stored [A] with
            // current user B gives [A, B] and sets the flag; current user A leaves both unchanged.
            if (!list.contains(userId)) {
                list.add(userId);

                PreferencesProvider.getPreferences().putBoolean(PreferenceKey2.FACEBOOK_AVATAR_SHOULD_DOWNLOAD, true);
            }

            // The list is written back even when it is unchanged.
            PreferencesProvider.getPreferences().putObject(PreferenceKey2.FACEBOOK_AVATAR_USER_LIST, new FacebookDownloadedAvatarUserList(list));
        }
    }
}
