/*
 * Application subclass that installs app-specific screens and config objects into the shared
 * configuration and starts optional features at launch. applyConfig runs the base setup and then
 * sets activity classes, server, storage, verification, analyzer, camera and screen-queue objects
 * on the passed MutableAppConfig, plus dashboard settings held in static setters. onCreate loads
 * dependency-injection modules into Koin and attaches listeners to the active sync feature before
 * calling super.onCreate. It then initializes the module, the ad controller and the cloud feature
 * after it. Messages from the sync controller's external log listener go to a file-backed tagged
 * logger owned by this instance.
 */
package app.base;

import me.ixnobex.sdk.di.IxnobexModule;

import pl.lorletix.pelnodex.mobi.android.base.ui.activities.LogoutActivity;
import pl.lorletix.pelnodex.mobi.android.common.App;
import pl.lorletix.pelnodex.mobi.android.common.newmap.NewMapActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher.LauncherActivity;
import pl.lorletix.pelnodex.mobi.android.dashboard.dashboardpack.activity.DashboardPackActivity;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk.InsuranceKioskWebActivity;
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.AlnozaActionsActivity;
import pl.lorletix.pelnodex.mobi.android.dvr.controller.camera2.DvrCamera2Config;
import pl.lorletix.pelnodex.mobi.android.pelnodex_map.mapbox.MapboxDatabaseManager;

import kotlin.Unit;

import app.action2.FeaturesProvider;
import x.c.e.b.proxicloud.ProxiCloudFeature;
import app.alert.PelnodexAlert;
import app.config6.AppCloseConfig;
import app.config6.DataProviderConfig;
import app.config6.DeviceFeatureConfig;
import app.config6.SdCardConfig;
import app.config6.ServerSettingsConfig;
import app.core.runtime.config.AppConfig;
import app.core.runtime.config.MutableAppConfig;
import app.dashboard.model2.DashboardActionStarter;
import app.dashboard.nav.DashboardLaunchConfig;
import app.dashboard.nav.DashboardRegistry;
import app.log2.AppLogger;
import app.log2.CompositeLogger;
import app.log2.DebugFlags;
import app.crashlog.feature.EngineTaggedLogger;
import app.crashlog.sink.FileLogEngine;
import app.poi.analysis.DefaultAnalyzerRegistry;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.screens.YearSummaryQueue;
import app.state2.AppStates;
import sdk.control.NotiDescriptor;

public class BaseApplication extends App {

    /**
     * Tagged logger writing through a file engine; logExternal is its only writer.
     */
    private final CompositeLogger beaconSdkLogger = new EngineTaggedLogger("BeaconSDKLogs", new FileLogEngine("pelnodex-2.txt"));

    /**
     * Compares the running package name with two fixed pro package names and returns true on
     * either match.
     */
    private boolean isProBuild() {
        return App.getContext().getPackageName().equals("pl.lorletix.pelnodex.mobi.android.pro") ||
                App.getContext().getPackageName().equals("pl.lorletix.pelnodex.mobi.android.pro.debug");
    }

    @Override
    public void applyConfig(MutableAppConfig conf) {
        // The base configuration runs first; every setter below runs after it on the same conf
        // object.
        super.applyConfig(conf);
        AppLogger.logDebug("BaseApp - initializeConf");

        //Do activity
        conf.setNavigationActivityClass(LogoutActivity.class);
        conf.setHomeActivityClass(NewMapActivity.class);
        conf.setKioskPolisWebViewActivity(InsuranceKioskWebActivity.class);
        conf.setKioskPolisVersion(true);
        conf.setServiceClass(DashboardPackActivity.class);
        conf.setSplashActivityClass(AppConfig.getServiceClass());

        conf.setServerConfig(new ServerSettingsConfig());
        conf.setStorageConfig(new SdCardConfig());

        conf.setPrimaryVerificator(new AppCloseConfig());
        conf.setSecondaryVerificator(new DeviceFeatureConfig());
        conf.setAppConfig(new DataProviderConfig());

        // MAPBOX
        conf.setTicketActivityClass(MapboxDatabaseManager.class);
        conf.setAnalyzerConfiguration(new DefaultAnalyzerRegistry());

        // Do Dvr2
        conf.setDvrConfig(new DvrCamera2Config());
        // YearSummaryQueue is a ScreenQueue with the annual summary entry appended, passed here as
        // the analytics manager.
        conf.setAnalyticsManager(new YearSummaryQueue());

        // These four calls set static dashboard state rather than fields on conf, so they act
        // process-wide each time applyConfig runs.
        DashboardRegistry.setActionStarter(new DashboardActionStarter());
        DashboardLaunchConfig.setActivityClass(AlnozaActionsActivity.class);
        DashboardLaunchConfig.setCouponType("typ_kupony orlenowego");
        DashboardLaunchConfig.setCouponModel("model_kuponu");
    }

    @Override
    public void initLibraries() {
        super.initLibraries();
    }

    @Override
    public void onCreate() {
        // The debug flag mirrors AppConfig.pushEnabled and is set before any other startup step.
        DebugFlags.INSTANCE.setEnabled(AppConfig.pushEnabled);
        PelnodexAlert.start(this, LauncherActivity.class);

        // Ixnobex simple register
        IxnobexModule module = IxnobexModule.INSTANCE;
        // Modules are loaded into Koin before super.onCreate, while module.init is called only
        // after it, further down.
        org.koin.core.context.DefaultContextExtKt.loadKoinModules(module.getModules(this));

        NotiDescriptor notiDescriptor;
        // Listeners are attached only when an active sync feature is found; on null both are
        // skipped.
        if ((notiDescriptor = FeaturesProvider.findActiveSyncFeature()) != null) {
            notiDescriptor.getActiveController().setExternalLogListener(message -> logExternal(message));
            // The auto-manage callback returns true only when getAppState() is false and the
            // auto-connect preference is on; both are read anew on each call.
            notiDescriptor.getActiveController()
                    .setBluetoothAutoManageListener(() -> !AppStates.getAppStateGetter().getAppState() && AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.ENABLE_AUTO_CONNECTING_TO_PELNODEX_CONNECT));
        }
        super.onCreate();

        module.init(App.getContext());

        // The ad controller is initialized only when the payment feature reports ads enabled.
        if (FeaturesProvider.getPaymentFeature().isGoogleAdsEnabled()) {
            FeaturesProvider.getPaymentFeature().getGoogleAdConfigController().init(this);
        }
        ProxiCloudFeature proxiCloudFeature = FeaturesProvider.getLatestUpdateFeature();
        // Logged before the null check, so a missing feature appears as null in the log.
        AppLogger.logDebug("ProxiCloud feature - " + proxiCloudFeature);
        // The cloud controller is started only when the feature exists.
        if (proxiCloudFeature != null) {
            proxiCloudFeature.getController().start(this);
        }
    }


    /**
     * Listener callback. It writes the message and returns Unit.INSTANCE as the listener result.
     */
    private Unit logExternal(String message) {

        beaconSdkLogger.write(message);
        return Unit.INSTANCE;
    }
}
