package pl.lorletix.pelnodex.mobi.android.common.config;

import pl.lorletix.pelnodex.mobi.android.common.AppState;
import pl.lorletix.pelnodex.mobi.android.common.UserSession;
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;
import app.prefs.PreferenceKey2;

/**
 * Build and variant settings as the older screens and services ask for them. Values come from
 * the app's runtime configuration (app.core.runtime.config.AppConfig); this build is the plain
 * phone app, so the flags of other device variants are off.
 */
public class AppConfig {

    public static final boolean DEBUG = app.core.runtime.config.AppConfig.DEBUG_MODE;

    public static boolean debugMode = DEBUG;

    /**
     * Without continuous rendering, the old map draws only when a frame is requested.
     */
    public static final boolean CONTINUOUS_RENDERING = false;

    public static boolean adsRefreshEnabled = true;

    public static boolean mockLocationAllowed = false;

    /**
     * Extra under which the login screen receives its RegistrationMode value.
     */
    private static final String LOGIN_MODE_EXTRA = "accountStartActivityRegistrationMode";

    private static final AppConfig instance = new AppConfig();

    public static AppConfig getInstance() {
        return instance;
    }

    private final Settings settings = new Settings();

    public Settings getSettings() {
        return settings;
    }

    /**
     * Switches of the older map views.
     */
    public static class Settings {

        /**
         * The map shifts up with the portrait navigation panel; on in the phone app.
         */
        public boolean isMapMovingEnabled() {
            return true;
        }

        /**
         * The speed view warns (colour and sound) over the limit while speed limit sounds are on.
         */
        public boolean isSpeedWarningEnabled() {
            return AppPreferences.isEnabled(PreferenceKey2.SPEED_LIMITS_SOUND);
        }
    }

    /**
     * Path of a car-park data file, relative to the storage root: the folder of the parking file.
     */
    public String resolve(String fileName) {
        String parkingFile = app.core.runtime.config.AppConfig.PARKING_FILE_PATH;
        return parkingFile.substring(0, parkingFile.lastIndexOf('/') + 1) + fileName;
    }

    /**
     * True while the app runs a session (AppState.isAppLaunched).
     */
    public boolean isEnabled() {
        return AppState.isAppLaunched();
    }

    /**
     * Whether the registration forms hide the newsletter and marketing consent boxes; this build
     * shows them.
     */
    public boolean isMarketingConsentHidden() {
        return false;
    }

    public static UserSession getUserSession() {
        return UserSession.getInstance();
    }

    public static boolean isDebug() {
        return DEBUG;
    }

    public static app.release.ReleaseChannel getBuildType() {
        return app.core.runtime.config.AppConfig.getBuildType();
    }

    public static boolean isBeta() {
        return app.core.runtime.config.AppConfig.isBeta();
    }

    public static boolean isProVersion() {
        return app.core.runtime.config.AppConfig.isPro();
    }

    public static boolean isFileLoggingEnabled() {
        return app.core.runtime.config.AppConfig.LOG_TO_FILE;
    }

    public static boolean isLite() {
        return false;
    }

    public static boolean isLightVersion() {
        return isLite();
    }

    public static boolean isRestrictedVersion() {
        return false;
    }

    public static boolean isLimitedMode() {
        return false;
    }

    public static boolean isDedicatedDevice() {
        return false;
    }

    public static boolean isDvrDevice() {
        return false;
    }

    public static boolean isEmbeddedDevice() {
        return false;
    }

    public static boolean arePaymentsDisabled() {
        return false;
    }

    public static boolean useAdjustPan() {
        return false;
    }

    public static boolean isSystemSettingsDisabled() {
        return false;
    }

    public static boolean hideSystemSettingsButton() {
        return isSystemSettingsDisabled();
    }

    /**
     * Whether the map-file clean in the map settings runs under a progress dialog.
     */
    public static boolean isCleanProgressShown() {
        return true;
    }

    public static Class<?> getMainActivityClass() {
        return app.core.runtime.config.AppConfig.mainActivityClass;
    }

    public static Class<?> getHomeActivityClass() {
        return app.core.runtime.config.AppConfig.getHomeActivityClass();
    }

    public static Class<?> getMapActivityClass() {
        return app.core.runtime.config.AppConfig.getMapActivityClass();
    }

    public static Class<?> getNavigationActivityClass() {
        return app.core.runtime.config.AppConfig.getNavigationActivityClass();
    }

    public static Class<?> getLoginActivityClass() {
        return app.core.runtime.config.AppConfig.getLoginActivityClass();
    }

    public static int getLoginRequestCode() {
        return app.core.runtime.config.AppConfig.REQUEST_CODE;
    }

    public static String getLoginModeExtra() {
        return LOGIN_MODE_EXTRA;
    }

    public static String getLoginModeExtraKey() {
        return LOGIN_MODE_EXTRA;
    }
}
