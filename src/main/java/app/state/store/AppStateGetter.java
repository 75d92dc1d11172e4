package app.state.store;

/**
 * Read side of the app state. AppStateManager implements it together with AppStateSetter.
 */
public interface AppStateGetter {

    boolean isStartedFromDeepLink();

    boolean isLoggedIn();

    boolean isPinEnabled();

    boolean isTracking();

    boolean isLocked();

    String getPassword();

    boolean isIdle();

    boolean isShutdown();

    boolean isFirstRun();

    boolean isGpsRemindShown();

    boolean isUpdateCheckout();

    int getType();

    boolean isFirstLogin();

    boolean isRooted();

    boolean isNewVersionFirstRun();

    /**
     * A session runs from AppInitializer's initialize until its uninitialize.
     */
    boolean isInitialized();

    boolean isActivated();

    /**
     * The app is active while its session is initialized.
     */
    boolean isActive();

    boolean getAppState();

    boolean isPending();

    boolean isBlocked();

    boolean isAppFirstRun();

    boolean isRestartRequired();

    boolean getState();

    boolean isDriving();

    boolean isAppInForeground();
}
