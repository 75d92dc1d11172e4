/*
 * Forms the write side of AppConfig: each setter assigns one of the inherited static fields. The
 * values are therefore shared by the whole process rather than held per instance, and calls from
 * any instance overwrite the same state, with the last write winning. Setters perform no checks,
 * so a null is stored as given and later comes back from the matching AppConfig getter.
 */
package app.core.runtime.config;

import android.app.Activity;

import pl.lorletix.pelnodex.mobi.android.dvr.controller.DvrConfig;

import app.poi.analysis.AnalyzerRegistry;
import app.release.AppVersion;
import app.route.activity.ActivityLauncher;
import app.route.guard.RouteGuard;
import app.route.guard.RouteProvider;
import app.route.guard.RouteVerificator;
import app.service3.ServiceManagerBase;

public class MutableAppConfig extends AppConfig {

    /**
     * Replaces the storage paths seen by every later AppConfig.getStorageConfig() call; callers
     * that already fetched the old instance keep using it.
     */
    public void setStorageConfig(StoragePaths configuration) {
        AppConfig.storageConfig = configuration;
    }

    public void setServerConfig(ServerConfig configuration) {
        AppConfig.serverConfig = configuration;
    }

    /**
     * Must run before getBuildType, isBeta or isPro are called, since those
     * dereference this value.
     */
    public void setAppVersion(AppVersion appVersion) {
        AppConfig.appVersion = appVersion;
    }

    public void setPrimaryVerificator(RouteGuard requestVerificator) {
        AppConfig.primaryVerificator = requestVerificator;
    }

    public void setSecondaryVerificator(RouteVerificator secondaryVerificator) {
        AppConfig.secondaryVerificator = secondaryVerificator;
    }

    public void setAnalyticsManager(ActivityLauncher analyticsManager) {
        AppConfig.analyticsManager = analyticsManager;
    }

    public void setAnalyzerConfiguration(AnalyzerRegistry analyzerConfiguration) {
        AppConfig.analyzerConfiguration = analyzerConfiguration;
    }

    public void setAppConfig(RouteProvider appConfig) {
        AppConfig.appConfig = appConfig;
    }

    public void setHomeActivityClass(Class<?> homeActivityClass) {
        AppConfig.homeActivityClass = homeActivityClass;
    }

    public void setMapActivityClass(Class<?> mapActivityClass) {
        AppConfig.mapActivityClass = mapActivityClass;
    }

    /**
     * Accepts only the exact type Class<ServiceManagerBase>, matching the field it writes.
     */
    public void setCommonServiceManagerClass(Class<ServiceManagerBase> commonServiceManagerClass) {
        AppConfig.commonServiceManagerClass = commonServiceManagerClass;
    }

    public void setServiceClass(Class<?> serviceClass) {
        AppConfig.serviceClass = serviceClass;
    }

    public void setSplashActivityClass(Class<?> splashActivityClass) {
        AppConfig.splashActivityClass = splashActivityClass;
    }

    /**
     * The parameter is narrower than the Class<?> field it fills, so only Activity subclasses can
     * be set through here.
     */
    public void setNavigationActivityClass(Class<? extends Activity> navigationActivityClass) {
        AppConfig.navigationActivityClass = navigationActivityClass;
    }

    public void setTicketActivityClass(Class<?> ticketActivityClass) {
        AppConfig.ticketActivityClass = ticketActivityClass;
    }

    public void setPortalAccountServiceClass(Class<?> portalAccountServiceClass) {
        AppConfig.portalAccountServiceClass = portalAccountServiceClass;
    }

    public void setDvrConfig(DvrConfig dvrConfig) {
        AppConfig.dvrConfig = dvrConfig;
    }

    /**
     * Changes what AppConfig.isKioskPolisVersion() returns for every caller from then on.
     */
    public void setKioskPolisVersion(boolean kioskPolisVersion) {
        AppConfig.isKioskPolisVersion = kioskPolisVersion;
    }

    public void setKioskPolisWebViewActivity(Class<? extends Activity> kioskPolisWebViewActivity) {
        AppConfig.kioskPolisWebViewActivity = kioskPolisWebViewActivity;
    }
}
