/*
 * Holds process-wide static configuration: compile-time build flags and endpoint constants, plus
 * non-final static fields. The application fills those fields in through MutableAppConfig's
 * setters, and the rest of the code reads them through the getters here. Each getter returns
 * whatever was last assigned, or null (false, 0) for anything not yet set, so configuration has to
 * happen before any reader runs.
 */
package app.core.runtime.config;

import android.app.Activity;

import pl.lorletix.pelnodex.mobi.android.common.newmap.search.newgeocode.GeocodeNewNaviActivity;
import pl.lorletix.pelnodex.mobi.android.dvr.controller.DvrConfig;

import app.poi.analysis.AnalyzerRegistry;
import app.release.AppVersion;
import app.release.PlatformType;
import app.release.ReleaseChannel;
import app.route.activity.ActivityLauncher;
import app.route.guard.RouteGuard;
import app.route.guard.RouteProvider;
import app.route.guard.RouteVerificator;
import app.service3.ServiceManagerBase;

/**
 * Generyczna konfiguracja aplikacji. Aplikacja na nią delegóje operacje, które mogą być
 * kontrolowane przez specyficzną implementację.
 */
public class AppConfig {

    public static final int REQUEST_CODE = 6613;

    public static final boolean DEBUG_MODE = false;
    public static final boolean LOG_TO_FILE = false;
    public static final boolean PRODUCTION_BUILD = true;

    public static final String SERVER_URL = "http://api.vendor.example:8080";
    /**
     * Has two %s slots placed after the server base and filled with String.format. For example,
     * format(BANNER_URL_FORMAT, "7", "top") yields the base followed by
     * /mobile-advertizer/campaigns/banners/7/type/top.
     */
    public static final String BANNER_URL_FORMAT = SERVER_URL + "/mobile-advertizer/campaigns/banners/%s/type/%s";
    public static final String SIMULATOR_FILE_NAME = "simulator.json";
    public static final String WEBSITE_URL = "http://vendor.example";
    public static final String PARKING_FILE_PATH = "/_app/other/parking/parking.json";

    /**
     * These switches default to true and, being public and non-final, can be changed at runtime by
     * any code.
     */
    public static boolean pushEnabled = true;
    public static boolean mapEnabled = true;
    public static boolean navigationEnabled = true;


    /**
     * Set through MutableAppConfig's setters and null until that happens; callers of the matching
     * getters must cope with null before configuration.
     */
    public static ServerConfig serverConfig;
    public static StoragePaths storageConfig;
    public static DvrConfig dvrConfig;

    public static AppVersion appVersion;
    public static RouteGuard primaryVerificator;
    public static RouteVerificator secondaryVerificator;
    public static RouteProvider appConfig;
    private static boolean isConfigured;
    public static ActivityLauncher analyticsManager;
    public static AnalyzerRegistry analyzerConfiguration;

    public static String serverAuthKey;
    public static int retryCount;

    public static Class<?> homeActivityClass;
    public static Class<?> mapActivityClass;
    public static Class<?> serviceClass;
    public static Class<?> loginActivityClass;
    public static Class<?> splashActivityClass;
    public static Class<?> mainActivityClass;
    public static Class<?> navigationActivityClass;
    public static Class<?> ticketActivityClass;
    public static Class<?> reportActivityClass;
    public static Class<?> portalAccountServiceClass;
    public static Class<?> settingsActivityClass;

    /**
     * Typed as exactly Class<ServiceManagerBase>, so a Class object for a subclass fits here only
     * through an unchecked cast.
     */
    public static Class<ServiceManagerBase> commonServiceManagerClass;
    public static Class<? extends Activity> kioskPolisWebViewActivity;

    public static boolean isKioskPolisVersion;

    /**
     * Throws NullPointerException when appVersion has not been assigned yet.
     */
    public static ReleaseChannel getBuildType() {
        return appVersion.getReleaseChannel();
    }

    public static boolean isBeta() {
        // Enum constants are singletons, so comparing with == is correct here, and a null release
        // channel simply yields false.
        return appVersion.getReleaseChannel() == ReleaseChannel.BETA;
    }

    /**
     * Returns the flag written by MutableAppConfig.setKioskPolisVersion, which is false by
     * default.
     */
    public static boolean isKioskPolisVersion() {
        return isKioskPolisVersion;
    }

    public static boolean isPro() {
        return appVersion.getPlatform() == PlatformType.PRO;
    }

    public static StoragePaths getStorageConfig() {
        return storageConfig;
    }

    public static ServerConfig getServerConfig() {
        return serverConfig;
    }

    public static AppVersion getAppVersion() {
        return appVersion;
    }

    public static RouteGuard getPrimaryVerificator() {
        return primaryVerificator;
    }

    public static RouteVerificator getSecondaryVerificator() {
        return secondaryVerificator;
    }

    public static RouteProvider getAppConfig() {
        return appConfig;
    }

    public static DvrConfig getDvrConfig() {
        return dvrConfig;
    }

    public static ActivityLauncher getAnalyticsManager() {
        return analyticsManager;
    }

    public static AnalyzerRegistry getAnalyzerConfiguration() {
        return analyzerConfiguration;
    }

    public static Class<?> getHomeActivityClass() {
        return homeActivityClass;
    }

    public static Class<?> getMapActivityClass() {
        return mapActivityClass;
    }

    public static Class<ServiceManagerBase> getCommonServiceManagerClass() {
        return commonServiceManagerClass;
    }

    public static Class<?> getServiceClass() {
        return serviceClass;
    }

    public static Class<?> getLoginActivityClass() {
        return loginActivityClass;
    }

    public static Class<?> getSplashActivityClass() {
        return splashActivityClass;
    }

    public static Class<?> getTicketActivityClass() {
        return ticketActivityClass;
    }

    public static Class<?> getNavigationActivityClass() {
        return navigationActivityClass;
    }

    public static Class<? extends Activity> getKioskPolisWebViewActivity() {
        return kioskPolisWebViewActivity;
    }

    /**
     * Unlike the other activity getters, this one returns a fixed class that no configuration can
     * change.
     */
    public static Class<?> getGeocodeNewNaviActivityClass() {
        return GeocodeNewNaviActivity.class;
    }
}
