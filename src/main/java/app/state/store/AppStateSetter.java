package app.state.store;

import app.device.AppState;

import pl.lorletix.pelnodex.mobi.android.common.App;

public interface AppStateSetter extends AppState {

    @Override
    void setStartedFromDeepLink(boolean val);

    void onApplicationStart(App application);

    @Override
    void setPassword(String password);

    @Override
    void setIdle(boolean idle);

    /**
     * In AppStateManager, initialize and uninitialize reset the same flags to opposite values,
     * marking the start and end of a session.
     */
    void uninitialize();

    void initialize();

    @Override
    void setFirstRun(boolean firstRun);

    void setGpsRemindShown(boolean gpsRemindShown);

    void setStartFromAndroidAutoApp(boolean nowPlaying);

    void setFirstLogin(boolean firstLogin);

    void setLoggedIn(boolean loggedIn);

    void setUpdateCheckout(boolean value);

    void setType(int type);

    void setNavigationApp(boolean run);

    void onBackgroundStateChanged(boolean background);

    void recordAppStartTime();

    void recordAppStopTime();

    void setShutdown(boolean shutdown);

    void setStartFromPelnodexAlertApp(boolean startFromPelnodexAlertApp);

    void setNewVersionFirstRun(boolean newVersionFirstRun);

    /**
     * 1 while the location lies inside a nation that counts distances in miles, 0 outside.
     */
    void setMileUnitZone(int mileUnitZone);

    void setInitialized(boolean initialized);

    void start();

    void clearSession();

    void setAppFirstRun(boolean firstRun);

    void setRestartRequired(boolean restartRequired);

    void setForeground(boolean foreground);

    void setRouteActive(boolean routeActive);

    void setNavigationActive(boolean navigationActive);

    void setMapShown(boolean mapShown);

    void setOverlayShown(boolean overlayShown);

    void setDriving(boolean driving);

    void setAppUpdated(boolean appUpdated);
}
