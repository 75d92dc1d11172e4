/*
 * Implements the ProxiComponent contract by hand. The constructor runs initialize, which creates a
 * Factory for each binding and wraps all but the ApiKeyProvider one in DoubleCheck. The first
 * get() on a wrapped provider builds the object, and later calls return that same object.
 * initialize only links providers and never calls get(), so nothing is built until an inject
 * method runs. Most inject methods forward to a private helper that pulls instances from the
 * providers and passes them to MembersInjector setters. ProxiComponentBuilder supplies the
 * modules.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;

import app.sdk.JsonSerializer;
import app.sdk.JsonSerializer_Factory;
import app.sdk.ProxiCloudSdkImpl;
import app.sdk.ProxiCloudSdkImpl_MembersInjector;
import app.sdk.SdkStateManager;
import app.sdk.SdkStateManager_Factory;
import app.sdk.history.ActionHistoryPublisher;
import app.core.AppComponent;
import app.core.AppComponent_MembersInjector;
import app.sdk.core.AttributesManager;
import app.advertising.AdvertisingIdProvider;
import app.sdk.core.apikey.ApiKeyProvider;
import app.core.beacon.BeaconStore;
import app.core.beacon.BeaconStore_MembersInjector;
import app.sdk.core.permission.PermissionChecker;
import app.core.beacon.scan.ScanController;
import app.consent.ConsentChecker;
import app.consent.ConsentCheckerFactory;
import app.messaging.fcm.FcmManager;
import app.messaging.fcm.FcmManagerFactory;
import app.messaging.fcm.SdkMessagingService;
import app.messaging.fcm.SdkMessagingServiceMembersInjector;
import app.geofence.DeviceState;
import app.core.geofence.DeviceState_Factory;
import app.geofence.GeofenceManager;
import app.core.geofence.GeofenceReceiver_MembersInjector;
import app.geofence.GeohashProvider;
import app.geofence.GeohashSource;
import app.core.geofence.HmsGeofenceReceiver_MembersInjector;
import app.core.notification.ActionReceiver_MembersInjector;
import app.notification.NotificationBuilder;
import app.notification.NotificationBuilderFactory;
import app.location.geofence.LocationConsentReporter;
import app.location.geofence.LocationConsentReporterFactory;
import app.push.PushHandler;
import app.push.PushHandlerFactory;
import app.push.PushService;
import app.core.push.PushService_MembersInjector;
import app.core.receivers.ProxiCloudCodeReceiver_MembersInjector;
import app.core.receivers.ScannerBroadcastReceiver_MembersInjector;
import app.core.scan.BeaconScanner;
import app.core.scan.BeaconStateManager;
import app.core.scan.ScanWorker;
import app.core.scan.ScanWorker_MembersInjector;
import app.core.services.HostApplicationInBackgroundService_MembersInjector;
import app.core.services.HostApplicationInForegroundService_MembersInjector;
import app.core.services.NotifyConversionStatusService_MembersInjector;
import app.core.services.PermissionService_MembersInjector;
import app.core.services.ReportEventService_MembersInjector;
import app.core.services.SetAdvertisingIdentifierService_MembersInjector;
import app.core.services.SetLoggingService_MembersInjector;
import app.core.services.UpdateSettingsService_MembersInjector;
import app.core.services.UploadAnalyticsService_MembersInjector;
import app.jobs.injection.HandleMessageWorkMembersInjector;
import app.jobs.Scheduler;
import app.jobs.boot.OnBootCompletedReceiver_MembersInjector;
import app.jobs.task.PresentBeaconEventJob;
import app.jobs.task.PresentBeaconEventJob_MembersInjector;
import app.jobs.task.SendScannerMessageJob;
import app.jobs.task.SendScannerMessageJob_MembersInjector;
import app.jobs.task.UpdateLayoutJob;
import app.jobs.task.UpdateLayoutJob_MembersInjector;
import app.jobs.task.UpdateSettingsJob;
import app.jobs.task.UpdateSettingsJob_MembersInjector;
import app.jobs.task.UploadHistoryJob;
import app.jobs.task.UploadHistoryJob_MembersInjector;
import app.jobs.task.WifiJob;
import app.jobs.task.WifiJob_MembersInjector;
import app.sdk.config.ConfigStore;
import cloud.priravo.analytics.database.AnalyticsDatabase;
import cloud.priravo.analytics.database.GeofenceDatabase;
import cloud.priravo.job.v14.OnBootCompletedReceiver;
import cloud.priravo.sdk.internal.interfaces.BluetoothPlatform;
import cloud.priravo.sdk.internal.interfaces.Clock;
import cloud.priravo.sdk.internal.interfaces.FileManager;
import cloud.priravo.sdk.internal.interfaces.HandlerManager;
import cloud.priravo.sdk.internal.interfaces.Platform;
import cloud.priravo.sdk.internal.interfaces.PlatformIdentifier;
import cloud.priravo.sdk.internal.transport.RetrofitApiServiceImpl;
import cloud.priravo.sdk.internal.transport.interfaces.Transport;
import cloud.priravo.sdk.jobs.HandleMessageWork;
import cloud.priravo.sdk.location.GeofenceReceiver;
import cloud.priravo.sdk.location.HmsGeofenceReceiver;
import cloud.priravo.sdk.notification.ActionReceiver;
import cloud.priravo.sdk.receivers.ProxiCloudCodeReceiver;
import cloud.priravo.sdk.receivers.ScannerBroadcastReceiver;
import cloud.priravo.sdk.services.HostApplicationInBackgroundService;
import cloud.priravo.sdk.services.HostApplicationInForegroundService;
import cloud.priravo.sdk.services.NotifyConversionStatusService;
import cloud.priravo.sdk.services.PermissionService;
import cloud.priravo.sdk.services.ReportEventService;
import cloud.priravo.sdk.services.SetAdvertisingIdentifierService;
import cloud.priravo.sdk.services.SetLoggingService;
import cloud.priravo.sdk.services.UpdateSettingsService;
import cloud.priravo.sdk.services.UploadAnalyticsService;
import cloud.priravo.sdk.settings.SettingsManager;
import cloud.priravo.sdk.wifi.WiFiLocationManager;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProxiComponentImpl implements ProxiComponent {
    /**
     * The application Context from AppModule. Many factories below take this provider, so it sits
     * at the root of most construction chains.
     */
    private Provider<Context> contextProvider;

    /**
     * gsonProvider and sdkGsonProvider are separate Gson bindings. This one feeds Retrofit,
     * FileManager, JsonSerializer, AttributesManager, the analytics publisher and
     * AppComponent.setGson. sdkGsonProvider goes only to PresentBeaconEventJob and
     * AppComponent.setSdkGson.
     */
    private Provider<Gson> gsonProvider;

    /**
     * The main SharedPreferences from SharedPreferencesFactory, shared by most stateful bindings.
     * globalPreferencesProvider is a different binding that only ConsentChecker uses.
     */
    private Provider<SharedPreferences> preferencesProvider;

    private Provider<PlatformIdentifier> platformIdentifierProvider;

    /**
     * Built by LocalStoreFactory from the main preferences. Both RetrofitApiServiceFactory and
     * BeaconScannerFactory receive this provider.
     */
    private Provider<ApiKeyProvider> localStoreProvider;

    private Provider<RetrofitApiServiceImpl> retrofitProvider;

    private Provider<Clock> clockSourceProvider;

    private Provider<FileManager> fileManagerProvider;

    /**
     * SdkStateManager built only from the main preferences. It feeds the transport, Bluetooth,
     * beacon-state, geofence, push and messaging bindings, as well as ProxiCloudSdkImpl and
     * AppComponent.
     */
    private Provider<SdkStateManager> stateManagerProvider;

    /**
     * Transport combines the Retrofit service, Clock, FileManager and SdkStateManager.
     * SettingsManager, the analytics publisher, NotificationBuilder and the AppComponent binding
     * are built on top of it.
     */
    private Provider<Transport> transportProvider;

    private Provider<SettingsManager> settingsManagerProvider;

    private Provider<HandlerManager> handlerManagerProvider;

    /**
     * The PermissionChecker binding from PlatformFactory. It goes to the Bluetooth, beacon-state,
     * both geofence-manager, consent-reporter and geohash-source factories, and to
     * AppComponent.setClock2.
     */
    private Provider<PermissionChecker> clock2Provider;

    private Provider<BluetoothPlatform> bluetoothPlatformProvider;

    private Provider<BeaconStateManager> beaconStateManagerProvider;

    private Provider<AnalyticsDatabase> analyticsDatabaseProvider;

    private Provider<ActionHistoryPublisher> actionHistoryPublisherProvider;

    private Provider<LocationManager> locationManagerProvider;

    /**
     * GeohashProvider from LocationServiceFactory, built from LocationManager and SettingsManager.
     * It is shared by ScanWorker, the push and messaging handlers, the first GeofenceManager and
     * AppComponent.
     */
    private Provider<GeohashProvider> geohashProvider;

    private Provider<JsonSerializer> jsonSerializerProvider;

    private Provider<GeofenceDatabase> geofenceDatabaseProvider;

    private Provider<DeviceState> deviceStateProvider;

    /**
     * geofenceManagerProvider and geofenceManagerProvider2 are cached separately, so they hand out
     * two distinct GeofenceManager objects. This one comes from LocationSettingsFactory and also
     * takes the geohash provider. The second comes from SettingsFactory, which does not take it.
     * AppComponent receives both.
     */
    private Provider<GeofenceManager> geofenceManagerProvider;

    private Provider<Gson> sdkGsonProvider;

    private Provider<Platform> platformProvider;

    /**
     * The Scheduler from MessagingFactory. The same memoized instance goes to ScanWorker and
     * AppComponent.
     */
    private Provider<Scheduler> schedulerProvider;

    /**
     * LocationConsentReporter from preferences and the PermissionChecker. It is injected as the
     * data store of both PermissionService and AppComponent.
     */
    private Provider<LocationConsentReporter> LocationConsentReporterProvider;

    private Provider<GeofenceManager> geofenceManagerProvider2;

    private Provider<WiFiLocationManager> locationProvider;

    private Provider<ConfigStore> configStoreProvider;

    /**
     * The NotificationBuilder built from Context, ConfigStore, preferences and Transport. It is
     * shared by the push and messaging handlers, ProxiCloudSdkImpl, HandleMessageWork,
     * ActionReceiver and AppComponent.
     */
    private Provider<NotificationBuilder> notificationCreatorProvider;

    private Provider<AttributesManager> attributesManagerProvider;

    /**
     * The AppComponent binding comes from BeaconScannerFactory. Most receivers, services and jobs
     * below get only this object, so any state it holds is shared among all of them.
     */
    private Provider<AppComponent> appComponentProvider;

    /**
     * Used only for SetAdvertisingIdentifierService.
     */
    private Provider<AdvertisingIdProvider> advertisingIdProvider;

    /**
     * Used only for ReportEventService.
     */
    private Provider<GeohashSource> geohashSourceProvider;

    private Provider<PushHandler> pushHandlerProvider;

    private Provider<FcmManager> fcmManagerProvider;

    private Provider<SharedPreferences> globalPreferencesProvider;

    /**
     * Built over the separate global preferences. It is used only for ProxiCloudSdkImpl.
     */
    private Provider<ConsentChecker> consentCheckerProvider;

    private ProxiComponentImpl(AppModule module, DatabaseModule databaseModule) {
        initialize(module, databaseModule);
    }

    public static ProxiComponentBuilder builder() {
        return new ProxiComponentBuilder();
    }

    /**
     * Order matters. Each create call stores the provider objects passed to it at that moment. A
     * binding must therefore be assigned before any later factory that depends on it. If the
     * stateManagerProvider line moved below transportProvider, TransportFactory would receive null
     * and fail on its first get().
     */
    private void initialize(final AppModule module, final DatabaseModule databaseModule) {
        // DoubleCheck example: the first contextProvider.get() calls ContextFactory once and
        // stores the result. Every later get(), from any thread, returns that same object.
        this.contextProvider = DoubleCheck.provider(ContextFactory.create(module));

        this.gsonProvider = DoubleCheck.provider(GsonAdapterFactory.create(module));

        this.preferencesProvider =
                DoubleCheck.provider(SharedPreferencesFactory.create(module, contextProvider));

        this.platformIdentifierProvider =
                DoubleCheck.provider(PlatformIdentifierFactory.create(module, contextProvider, preferencesProvider));

        // Unscoped: a new instance is created on every request.
        this.localStoreProvider = LocalStoreFactory.create(module, preferencesProvider);

        // Depends on five providers, including the unscoped localStoreProvider, so all of them
        // must already be assigned.
        this.retrofitProvider = DoubleCheck
                .provider(RetrofitApiServiceFactory.create(module, contextProvider, gsonProvider, platformIdentifierProvider,
                        localStoreProvider));

        this.clockSourceProvider = DoubleCheck.provider(ClockFactory.create(module));

        this.fileManagerProvider =
                DoubleCheck.provider(FileManagerFactory.create(module, contextProvider, gsonProvider));

        this.stateManagerProvider = DoubleCheck.provider(SdkStateManager_Factory.create(preferencesProvider));

        this.transportProvider = DoubleCheck
                .provider(TransportFactory.create(module, retrofitProvider, clockSourceProvider,
                        fileManagerProvider, stateManagerProvider));

        this.settingsManagerProvider = DoubleCheck
                .provider(SettingsManagerFactory.create(module, transportProvider, fileManagerProvider));

        this.handlerManagerProvider = DoubleCheck.provider(HandlerManagerFactory.create(module));

        this.clock2Provider = DoubleCheck.provider(PlatformFactory.create(module, contextProvider));

        this.bluetoothPlatformProvider =
                DoubleCheck.provider(BluetoothPlatformFactory.create(module, contextProvider,
                        clock2Provider, stateManagerProvider));

        // Takes seven providers. Only AppComponent's setBeaconStateManager reads it, so it stays
        // unbuilt until an AppComponent is injected.
        this.beaconStateManagerProvider = DoubleCheck.provider(BeaconStateManagerFactory.create(module, settingsManagerProvider,
                clockSourceProvider, fileManagerProvider,
                handlerManagerProvider, bluetoothPlatformProvider,
                clock2Provider, stateManagerProvider));

        // Trace: analyticsDatabaseProvider.get() enters DoubleCheck, then
        // AnalyticsDatabaseFactory.get, which reads the memoized Context and calls
        // DatabaseModule.provideAnalyticsDatabase to build the Room database. The result is
        // cached, so later calls never reach Room's builder again.
        this.analyticsDatabaseProvider =
                DoubleCheck.provider(AnalyticsDatabaseFactory.create(databaseModule, contextProvider));

        this.actionHistoryPublisherProvider = DoubleCheck.provider(AnalyticsFactory.create(module, transportProvider,
                clockSourceProvider, handlerManagerProvider, preferencesProvider, gsonProvider,
                analyticsDatabaseProvider, contextProvider));

        this.locationManagerProvider =
                DoubleCheck.provider(LocationManagerFactory.create(module, contextProvider));

        this.geohashProvider =
                DoubleCheck.provider(LocationServiceFactory.create(module, locationManagerProvider, settingsManagerProvider));

        this.jsonSerializerProvider = DoubleCheck.provider(JsonSerializer_Factory.create(gsonProvider));

        // Uses the same DatabaseModule instance as the analytics database but opens a different
        // file. DeviceState is its only consumer here.
        this.geofenceDatabaseProvider =
                DoubleCheck.provider(GeofenceDatabaseFactory.create(databaseModule, contextProvider));

        this.deviceStateProvider = DoubleCheck.provider(DeviceState_Factory.create(preferencesProvider, geofenceDatabaseProvider));

        // A distinct DoubleCheck from geofenceManagerProvider2, so the two GeofenceManager
        // bindings never share an instance even though they share most inputs.
        this.geofenceManagerProvider = DoubleCheck
                .provider(LocationSettingsFactory.create(module, contextProvider, settingsManagerProvider,
                        preferencesProvider, jsonSerializerProvider, clock2Provider, geohashProvider, stateManagerProvider,
                        deviceStateProvider));

        this.sdkGsonProvider = DoubleCheck.provider(GsonFactory.create(module));

        this.platformProvider = DoubleCheck.provider(PlatformFactory2.create(module, contextProvider));

        this.schedulerProvider = DoubleCheck.provider(MessagingFactory.create(module, contextProvider));

        this.LocationConsentReporterProvider = DoubleCheck.provider(LocationConsentReporterFactory.create(preferencesProvider, clock2Provider));

        this.geofenceManagerProvider2 = DoubleCheck.provider(SettingsFactory.create(module, contextProvider, settingsManagerProvider,
                preferencesProvider, jsonSerializerProvider, clock2Provider, deviceStateProvider,
                stateManagerProvider));

        this.locationProvider =
                DoubleCheck.provider(WiFiLocationManagerFactory.create(module, contextProvider, preferencesProvider));

        this.configStoreProvider =
                DoubleCheck.provider(StorageServiceFactory.create(module, contextProvider));

        // NotificationBuilderFactory takes no module argument. The NotificationBuilder it builds
        // depends on ConfigStore, which is why configStoreProvider is assigned first.
        this.notificationCreatorProvider = DoubleCheck.provider(
                NotificationBuilderFactory.create(contextProvider, configStoreProvider, preferencesProvider, transportProvider));

        this.attributesManagerProvider = DoubleCheck.provider(PreferenceStoreFactory.create(module, gsonProvider, preferencesProvider));

        // The shared AppComponent binding. Its inputs are Transport, HandlerManager, Clock, the
        // Bluetooth platform and the unscoped ApiKeyProvider.
        this.appComponentProvider = DoubleCheck.provider(BeaconScannerFactory.create(module, transportProvider, handlerManagerProvider, clockSourceProvider, bluetoothPlatformProvider, localStoreProvider));

        this.advertisingIdProvider = DoubleCheck.provider(DeviceHelperFactory.create(contextProvider));

        this.geohashSourceProvider = DoubleCheck.provider(LocationSourceFactory.create(contextProvider, clock2Provider, settingsManagerProvider));

        // PushHandler and FcmManager take the same seven providers in a different argument order.
        // They are separate cached bindings, so two objects exist.
        this.pushHandlerProvider = DoubleCheck
                .provider(PushHandlerFactory.create(actionHistoryPublisherProvider, geohashProvider,
                        notificationCreatorProvider, preferencesProvider, contextProvider, jsonSerializerProvider, stateManagerProvider));

        this.fcmManagerProvider = DoubleCheck.provider(FcmManagerFactory.create(actionHistoryPublisherProvider, geohashProvider, notificationCreatorProvider, preferencesProvider, jsonSerializerProvider, contextProvider, stateManagerProvider));

        // A second SharedPreferences binding from SharedPreferencesFactory2, kept apart from
        // preferencesProvider. ConsentChecker, assigned next, is its only user.
        this.globalPreferencesProvider =
                DoubleCheck.provider(SharedPreferencesFactory2.create(module, contextProvider));

        this.consentCheckerProvider = DoubleCheck.provider(ConsentCheckerFactory.create(globalPreferencesProvider));

    }

    @Override
    public void injectSettingsManager(SettingsManager settingsManager) {
    }

    @Override
    public void injectMainActivity(ActionHistoryPublisher mainActivity) {
    }

    @Override
    public void injectBeaconScanner(BeaconScanner beaconScanner) {
    }

    /**
     * Forwards to the helper, which sets three members.
     */
    @Override
    public void injectScanWorker(ScanWorker scanWorker) {
        injectScanWorkerMembers(scanWorker);
    }

    @Override
    public void injectNotificationBuilder(NotificationBuilder notificationBuilder) {
    }

    /**
     * Fills the members of whatever AppComponent the caller passes in, which may or may not be the
     * instance held by appComponentProvider.
     */
    @Override
    public void injectAppComponent(AppComponent appComponent) {
        injectAppComponentMembers(appComponent);
    }

    @Override
    public void injectScanController(ScanController scanController) {
    }

    @Override
    public void injectBeaconStore(BeaconStore beaconStore) {
        injectBeaconStoreMembers(beaconStore);
    }

    @Override
    public void injectProxiCloudSdk(ProxiCloudSdkImpl sdk) {
        injectProxiCloudSdkMembers(sdk);
    }

    @Override
    public void injectScannerBroadcastReceiver(ScannerBroadcastReceiver broadCastReceiver) {
        injectScannerBroadcastReceiverMembers(broadCastReceiver);
    }

    @Override
    public void injectProxiCloudCodeReceiver(ProxiCloudCodeReceiver broadCastReceiver) {
        injectProxiCloudCodeReceiverMembers(broadCastReceiver);
    }

    @Override
    public void injectBackgroundService(HostApplicationInBackgroundService service) {
        injectBackgroundServiceMembers(service);
    }

    @Override
    public void injectForegroundService(HostApplicationInForegroundService service) {
        injectForegroundServiceMembers(service);
    }

    @Override
    public void injectSetLoggingService(SetLoggingService service) {
        injectSetLoggingServiceMembers(service);
    }

    @Override
    public void injectUpdateSettingsService(UpdateSettingsService service) {
        injectUpdateSettingsServiceMembers(service);
    }

    @Override
    public void injectReportEventService(ReportEventService service) {
        injectReportEventServiceMembers(service);
    }

    @Override
    public void injectNotifyConversionStatusService(NotifyConversionStatusService service) {
        injectNotifyConversionStatusServiceMembers(service);
    }

    @Override
    public void injectUploadAnalyticsService(UploadAnalyticsService service) {
        injectUploadAnalyticsServiceMembers(service);
    }

    @Override
    public void injectSetAdvertisingIdentifierService(SetAdvertisingIdentifierService service) {
        injectSetAdvertisingIdentifierServiceMembers(service);
    }

    @Override
    public void injectPermissionService(PermissionService service) {
        injectPermissionServiceMembers(service);
    }

    @Override
    public void injectWifiJob(WifiJob job) {
        injectWifiJobMembers(job);
    }

    @Override
    public void injectPushService(PushService listenerService) {
        injectPushServiceMembers(listenerService);
    }

    @Override
    public void injectProxiFcmService(SdkMessagingService messageService) {
        injectProxiFcmServiceMembers(messageService);
    }

    @Override
    public void injectGeofenceReceiver(GeofenceReceiver geofenceBroadcastReceiver) {
        injectGeofenceReceiverMembers(geofenceBroadcastReceiver);
    }

    @Override
    public void injectHmsGeofenceReceiver(HmsGeofenceReceiver geofenceBroadcastReceiver) {
        injectHmsGeofenceReceiverMembers(geofenceBroadcastReceiver);
    }

    @Override
    public void injectPresentBeaconEventJob(PresentBeaconEventJob job) {
        injectPresentBeaconEventJobMembers(job);
    }

    @Override
    public void injectSendScannerMessageJob(SendScannerMessageJob job) {
        injectSendScannerMessageJobMembers(job);
    }

    @Override
    public void injectUploadHistoryJob(UploadHistoryJob job) {
        injectUploadHistoryJobMembers(job);
    }

    @Override
    public void injectOnBootCompletedReceiver(OnBootCompletedReceiver jobRestarterReceiver) {
        injectOnBootCompletedReceiverMembers(jobRestarterReceiver);
    }

    @Override
    public void injectUpdateSettingsJob(UpdateSettingsJob job) {
        injectUpdateSettingsJobMembers(job);
    }

    @Override
    public void injectUpdateLayoutJob(UpdateLayoutJob job) {
        injectUpdateLayoutJobMembers(job);
    }

    @Override
    public void injectHandleMessageWork(HandleMessageWork work) {
        injectHandleMessageWorkMembers(work);
    }

    @Override
    public void injectActionReceiver(ActionReceiver actionReceiver) {
        injectActionReceiverMembers(actionReceiver);
    }

    /**
     * Any of these get() calls may build its binding on first use. ScanWorker receives the
     * Scheduler that AppComponent also gets, plus the geohash provider and the main preferences.
     */
    private ScanWorker injectScanWorkerMembers(ScanWorker instance) {
        ScanWorker_MembersInjector.setScheduler(instance, schedulerProvider.get());
        ScanWorker_MembersInjector.setGeohashProvider(instance, geohashProvider.get());
        ScanWorker_MembersInjector.setPreferences(instance, preferencesProvider.get());
        return instance;
    }

    /**
     * Seven bindings in all. On a first injection, pushHandlerProvider.get() or
     * fcmManagerProvider.get() can pull in the analytics publisher and, through it, the analytics
     * database. Because every binding here is cached, the order of these calls does not change
     * which instances are injected.
     */
    private ProxiCloudSdkImpl injectProxiCloudSdkMembers(ProxiCloudSdkImpl instance) {
        ProxiCloudSdkImpl_MembersInjector.injectNotificationCreator(instance, notificationCreatorProvider.get());
        ProxiCloudSdkImpl_MembersInjector.injectPushHandler(instance, pushHandlerProvider.get());
        ProxiCloudSdkImpl_MembersInjector.injectFcmManager(instance, fcmManagerProvider.get());
        ProxiCloudSdkImpl_MembersInjector.injectConsentChecker(instance, consentCheckerProvider.get());
        ProxiCloudSdkImpl_MembersInjector.injectAttributesManager(instance, attributesManagerProvider.get());
        ProxiCloudSdkImpl_MembersInjector.injectStateManager(instance, stateManagerProvider.get());
        ProxiCloudSdkImpl_MembersInjector.injectAppComponent(instance, appComponentProvider.get());
        return instance;
    }

    /**
     * These single-setter helpers each give their target the memoized AppComponent binding. The
     * first one to run builds it, and later ones reuse it.
     */
    private ScannerBroadcastReceiver injectScannerBroadcastReceiverMembers(ScannerBroadcastReceiver instance) {
        ScannerBroadcastReceiver_MembersInjector.setAppComponent(instance, appComponentProvider.get());
        return instance;
    }

    private ProxiCloudCodeReceiver injectProxiCloudCodeReceiverMembers(ProxiCloudCodeReceiver instance) {
        ProxiCloudCodeReceiver_MembersInjector.setAppComponent(instance, appComponentProvider.get());
        return instance;
    }

    private HostApplicationInBackgroundService injectBackgroundServiceMembers(HostApplicationInBackgroundService instance) {
        HostApplicationInBackgroundService_MembersInjector.setAppComponent(instance, appComponentProvider.get());
        return instance;
    }

    private HostApplicationInForegroundService injectForegroundServiceMembers(HostApplicationInForegroundService instance) {
        HostApplicationInForegroundService_MembersInjector.setAppComponent(instance, appComponentProvider.get());
        return instance;
    }

    private SetLoggingService injectSetLoggingServiceMembers(SetLoggingService instance) {
        SetLoggingService_MembersInjector.setAppComponent(instance, appComponentProvider.get());
        return instance;
    }

    private UpdateSettingsService injectUpdateSettingsServiceMembers(UpdateSettingsService instance) {
        UpdateSettingsService_MembersInjector.setAppComponent(instance, appComponentProvider.get());
        return instance;
    }

    /**
     * ReportEventService gets no AppComponent. It gets the analytics publisher and the
     * GeohashSource, and GeohashSource is injected only here.
     */
    private ReportEventService injectReportEventServiceMembers(ReportEventService instance) {
        ReportEventService_MembersInjector.setActionHistoryPublisher(instance, actionHistoryPublisherProvider.get());
        ReportEventService_MembersInjector.setGeohashSource(instance, geohashSourceProvider.get());
        return instance;
    }

    private NotifyConversionStatusService injectNotifyConversionStatusServiceMembers(NotifyConversionStatusService instance) {
        NotifyConversionStatusService_MembersInjector.setAppComponent(instance, appComponentProvider.get());
        return instance;
    }

    private UploadAnalyticsService injectUploadAnalyticsServiceMembers(UploadAnalyticsService instance) {
        UploadAnalyticsService_MembersInjector.setAppComponent(instance, appComponentProvider.get());
        return instance;
    }

    /**
     * Gets the PlatformIdentifier and AdvertisingIdProvider directly, not through AppComponent.
     */
    private SetAdvertisingIdentifierService injectSetAdvertisingIdentifierServiceMembers(SetAdvertisingIdentifierService instance) {
        SetAdvertisingIdentifierService_MembersInjector.setPlatformIdentifier(instance, platformIdentifierProvider.get());
        SetAdvertisingIdentifierService_MembersInjector.setAdvertisingIdProvider(instance, advertisingIdProvider.get());
        return instance;
    }

    /**
     * PermissionService gets the AppComponent binding and, as its data store, the same
     * LocationConsentReporter that AppComponent receives.
     */
    private PermissionService injectPermissionServiceMembers(PermissionService instance) {
        PermissionService_MembersInjector.setAppComponent(instance, appComponentProvider.get());
        PermissionService_MembersInjector.setDataStore(instance, LocationConsentReporterProvider.get());
        return instance;
    }

    /**
     * Jobs receive the AppComponent binding through injectBootstrapper. WifiJob,
     * SendScannerMessageJob, UploadHistoryJob, UpdateSettingsJob and UpdateLayoutJob get nothing
     * else.
     */
    private WifiJob injectWifiJobMembers(WifiJob instance) {
        WifiJob_MembersInjector.injectBootstrapper(instance, appComponentProvider.get());
        return instance;
    }

    /**
     * PushService gets the PushHandler through injectHcmManager. SdkMessagingService below gets
     * the separate FcmManager.
     */
    private PushService injectPushServiceMembers(PushService instance) {
        PushService_MembersInjector.injectHcmManager(instance, pushHandlerProvider.get());
        return instance;
    }

    private SdkMessagingService injectProxiFcmServiceMembers(SdkMessagingService instance) {
        SdkMessagingServiceMembersInjector.injectFcmManager(instance, fcmManagerProvider.get());
        return instance;
    }

    private GeofenceReceiver injectGeofenceReceiverMembers(GeofenceReceiver instance) {
        GeofenceReceiver_MembersInjector.setAppComponent(instance, appComponentProvider.get());
        return instance;
    }

    private HmsGeofenceReceiver injectHmsGeofenceReceiverMembers(HmsGeofenceReceiver instance) {
        HmsGeofenceReceiver_MembersInjector.setAppComponent(instance, appComponentProvider.get());
        return instance;
    }

    /**
     * Besides AppComponent, this job gets the sdkGsonProvider instance, not the one from
     * gsonProvider.
     */
    private PresentBeaconEventJob injectPresentBeaconEventJobMembers(PresentBeaconEventJob instance) {
        PresentBeaconEventJob_MembersInjector.injectBootstrapper(instance, appComponentProvider.get());
        PresentBeaconEventJob_MembersInjector.injectGson(instance, sdkGsonProvider.get());
        return instance;
    }

    private SendScannerMessageJob injectSendScannerMessageJobMembers(SendScannerMessageJob instance) {
        SendScannerMessageJob_MembersInjector.injectBootstrapper(instance, appComponentProvider.get());
        return instance;
    }

    private UploadHistoryJob injectUploadHistoryJobMembers(UploadHistoryJob instance) {
        UploadHistoryJob_MembersInjector.injectBootstrapper(instance, appComponentProvider.get());
        return instance;
    }

    private OnBootCompletedReceiver injectOnBootCompletedReceiverMembers(OnBootCompletedReceiver instance) {
        OnBootCompletedReceiver_MembersInjector.injectBootstrapper(instance, appComponentProvider.get());
        return instance;
    }

    private UpdateSettingsJob injectUpdateSettingsJobMembers(UpdateSettingsJob instance) {
        UpdateSettingsJob_MembersInjector.injectBootstrapper(instance, appComponentProvider.get());
        return instance;
    }

    private UpdateLayoutJob injectUpdateLayoutJobMembers(UpdateLayoutJob instance) {
        UpdateLayoutJob_MembersInjector.injectBootstrapper(instance, appComponentProvider.get());
        return instance;
    }

    /**
     * HandleMessageWork gets only the JsonSerializer and the NotificationBuilder, not the
     * AppComponent binding.
     */
    private HandleMessageWork injectHandleMessageWorkMembers(HandleMessageWork instance) {
        HandleMessageWorkMembersInjector.injectProxiCloudJsonParser(instance, jsonSerializerProvider.get());
        HandleMessageWorkMembersInjector.injectNotificationCreator(instance, notificationCreatorProvider.get());
        return instance;
    }

    private ActionReceiver injectActionReceiverMembers(ActionReceiver instance) {
        ActionReceiver_MembersInjector.injectNotificationCreator(instance, notificationCreatorProvider.get());
        return instance;
    }

    /**
     * Sets 22 members and so touches most of the graph. On a first call this can build
     * SettingsManager, Transport, the Bluetooth and beacon-state managers, both GeofenceManager
     * instances, both Gson bindings and whatever databases their factories open. AppComponent thus
     * receives both GeofenceManager objects and both Gson objects.
     */
    private AppComponent injectAppComponentMembers(AppComponent instance) {
        AppComponent_MembersInjector.setBeaconStateManager(instance, beaconStateManagerProvider.get());
        AppComponent_MembersInjector.setSettingsManager(instance, settingsManagerProvider.get());
        AppComponent_MembersInjector.setActionHistoryPublisher(instance, actionHistoryPublisherProvider.get());
        AppComponent_MembersInjector.setContext(instance, contextProvider.get());
        AppComponent_MembersInjector.setFileManager(instance, fileManagerProvider.get());
        AppComponent_MembersInjector.setClock2(instance, clock2Provider.get());
        AppComponent_MembersInjector.setGeohashProvider(instance, geohashProvider.get());
        AppComponent_MembersInjector.setPreferences(instance, preferencesProvider.get());
        AppComponent_MembersInjector.setGeofenceManager(instance, geofenceManagerProvider.get());
        AppComponent_MembersInjector.setGson(instance, gsonProvider.get());
        AppComponent_MembersInjector.setSdkGson(instance, sdkGsonProvider.get());
        AppComponent_MembersInjector.setPlatform(instance, platformProvider.get());
        AppComponent_MembersInjector.setScheduler(instance, schedulerProvider.get());
        AppComponent_MembersInjector.setDataStore(instance, LocationConsentReporterProvider.get());
        AppComponent_MembersInjector.setJsonSerializer(instance, jsonSerializerProvider.get());
        AppComponent_MembersInjector.setGeofenceManager2(instance, geofenceManagerProvider2.get());
        AppComponent_MembersInjector.setStateManager(instance, stateManagerProvider.get());
        AppComponent_MembersInjector.setLocationProvider(instance, locationProvider.get());
        AppComponent_MembersInjector.setNotificationBuilder(instance, notificationCreatorProvider.get());
        AppComponent_MembersInjector.setConfigStore(instance, configStoreProvider.get());
        AppComponent_MembersInjector.setAttributesManager(instance, attributesManagerProvider.get());
        AppComponent_MembersInjector.setDeviceState(instance, deviceStateProvider.get());
        return instance;
    }

    /**
     * BeaconStore gets the main preferences and the Clock binding, not PermissionChecker.
     */
    private BeaconStore injectBeaconStoreMembers(BeaconStore instance) {
        // Same instance as preferencesProvider hands to every other consumer.
        BeaconStore_MembersInjector.setPreferences(instance, preferencesProvider.get());
        BeaconStore_MembersInjector.setClock(instance, clockSourceProvider.get());
        return instance;
    }

    /**
     * Collects modules before build(). AppModule is required, DatabaseModule is optional, and a
     * LocationModule passed in is checked but not stored.
     */
    public static final class ProxiComponentBuilder {
        private AppModule appModule;

        private DatabaseModule databaseModule;

        private ProxiComponentBuilder() {
        }

        public ProxiComponent build() {
            // Throws IllegalStateException naming AppModule when setAppModule was never called. No
            // component is created then.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            // DatabaseModule has no fields, so a fresh default works when none was supplied. A
            // caller can pass a subclass through setDatabaseModule to change how the Room
            // databases are built.
            if (databaseModule == null) {
                databaseModule = new DatabaseModule();
            }
            // Each build() makes a new component with its own DoubleCheck caches, so components
            // from two builds share no instances.
            return new ProxiComponentImpl(appModule, databaseModule);
        }

        public ProxiComponentBuilder setDatabaseModule(DatabaseModule databaseModule) {
            // Null is rejected here with NullPointerException instead of later in build(). A
            // second call replaces the first module.
            this.databaseModule = Preconditions.checkNotNull(databaseModule);
            return this;
        }

        @Deprecated
        public ProxiComponentBuilder setLocationModule(LocationModule locationModule) {
            Preconditions.checkNotNull(locationModule);
            return this;
        }

        public ProxiComponentBuilder setAppModule(AppModule appModule) {
            // Only the last module set reaches build(). Null fails here with NullPointerException.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }

}
