package pl.lorletix.pelnodex.mobi.android.common;

import android.preference.PreferenceManager;

import app.config.build.UserAccountStore;

/**
 * The signed-in user as the older code reads it: static fields copied from UserAccountStore when
 * this class loads and on each getInstance call.
 */
public class UserSession {

    public static String nick;
    public static String nickname;
    public static String savedNick;
    public static String suggestedNick;
    public static String email;
    public static long userId;
    public static long uid;
    public static long activationId;
    public static String passwordHash;
    /**
     * Accounts of the older web portal; the app's own accounts sign in with e-mail and password,
     * so these stay empty.
     */
    public static String portalLogin = "";
    public static String portalSecureString = "";

    private static final UserSession instance = new UserSession();

    static {
        refresh();
    }

    private static void refresh() {
        UserAccountStore store = UserAccountStore.INSTANCE;
        nick = store.getNick();
        nickname = nick;
        savedNick = nick;
        suggestedNick = nick;
        email = store.getEmail();
        userId = store.getUserId();
        uid = userId;
        activationId = store.getActivationId();
        passwordHash = store.getPassword();
    }

    public static UserSession getInstance() {
        refresh();
        return instance;
    }

    public boolean isLoggedIn() {
        return UserAccountStore.INSTANCE.isLoggedIn();
    }

    public boolean hasAccount() {
        return isLoggedIn();
    }

    public boolean isGuest() {
        return !isLoggedIn();
    }

    public long getId() {
        return userId;
    }

    public void setUserId(long id) {
        userId = id;
        uid = id;
    }

    /**
     * Stores the acceptance of the rules where the rules screen (NewRulesActivity) keeps it.
     */
    public void setRulesAccepted(boolean accepted) {
        PreferenceManager.getDefaultSharedPreferences(AppContext.getContext()).edit().putBoolean("reg246", accepted).apply();
    }
}
