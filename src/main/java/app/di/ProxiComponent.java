/*
 * Declares the injection entry points for objects the platform or the host app creates, such as
 * services, receivers, jobs and workers. Each method takes an existing instance, and the
 * implementation fills its injectable members from shared bindings. Bindings come from AppModule,
 * DatabaseModule and LocationModule, and the Singleton scope keeps one instance of each scoped
 * binding per component. ProxiComponentFactory wraps the Application and app key in an AppModule
 * and builds the component. Each build makes a separate graph, so objects share instances only
 * when they were injected by the same component.
 */
package app.di;

import android.app.Application;

import app.sdk.ProxiCloudSdkImpl;
import app.sdk.history.ActionHistoryPublisher;
import app.core.AppComponent;
import app.core.beacon.BeaconStore;
import app.core.beacon.scan.ScanController;
import app.messaging.fcm.SdkMessagingService;
import app.notification.NotificationBuilder;
import app.push.PushService;
import app.core.scan.BeaconScanner;
import app.core.scan.ScanWorker;
import app.jobs.task.PresentBeaconEventJob;
import app.jobs.task.SendScannerMessageJob;
import app.jobs.task.UpdateLayoutJob;
import app.jobs.task.UpdateSettingsJob;
import app.jobs.task.UploadHistoryJob;
import app.jobs.task.WifiJob;
import cloud.priravo.job.v14.OnBootCompletedReceiver;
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

import dagger.Component;

import javax.inject.Singleton;

/**
 * LocationModule is listed, so its bindings are in scope, but ProxiComponentFactory sets only
 * AppModule and leaves DatabaseModule to the builder's default.
 */
@Component(modules = {AppModule.class, DatabaseModule.class, LocationModule.class})
@Singleton
public interface ProxiComponent {
    // Injection works on an instance the caller already built and leaves its injected fields unset
    // until the call returns, so the call must come before any of those fields is read.
    void injectSettingsManager(SettingsManager settingsManager);

    void injectMainActivity(ActionHistoryPublisher mainActivity);

    void injectNotificationBuilder(NotificationBuilder notificationBuilder);

    void injectBeaconScanner(BeaconScanner beaconScanner);

    void injectScanWorker(ScanWorker scanWorker);

    void injectAppComponent(AppComponent appComponent);

    void injectScanController(ScanController scanController);

    void injectBeaconStore(BeaconStore beaconStore);

    // The SDK entry object takes the widest set of bindings of the single-purpose targets here:
    // notification, push, messaging, consent, attributes, state and AppComponent.
    void injectProxiCloudSdk(ProxiCloudSdkImpl sdk);

    void injectScannerBroadcastReceiver(ScannerBroadcastReceiver broadCastReceiver);
    void injectProxiCloudCodeReceiver(ProxiCloudCodeReceiver broadCastReceiver);

    void injectBackgroundService(HostApplicationInBackgroundService service);
    void injectForegroundService(HostApplicationInForegroundService service);

    void injectSetLoggingService(SetLoggingService service);
    void injectUpdateSettingsService(UpdateSettingsService service);
    void injectReportEventService(ReportEventService service);
    void injectNotifyConversionStatusService(NotifyConversionStatusService service);
    void injectUploadAnalyticsService(UploadAnalyticsService service);
    void injectSetAdvertisingIdentifierService(SetAdvertisingIdentifierService service);
    void injectPermissionService(PermissionService service);

    void injectWifiJob(WifiJob job);
    void injectPushService(PushService listenerService);

    void injectProxiFcmService(SdkMessagingService messageService);

    void injectGeofenceReceiver(GeofenceReceiver geofenceBroadcastReceiver);
    void injectHmsGeofenceReceiver(HmsGeofenceReceiver geofenceBroadcastReceiver);

    void injectPresentBeaconEventJob(PresentBeaconEventJob job);
    void injectSendScannerMessageJob(SendScannerMessageJob job);

    void injectUploadHistoryJob(UploadHistoryJob job);

    void injectOnBootCompletedReceiver(OnBootCompletedReceiver jobRestarterReceiver);

    void injectUpdateSettingsJob(UpdateSettingsJob job);
    void injectUpdateLayoutJob(UpdateLayoutJob job);
    void injectHandleMessageWork(HandleMessageWork work);
    void injectActionReceiver(ActionReceiver actionReceiver);

    // Holds only the static create method; the private constructor prevents instances.
    final class ProxiComponentFactory {

        private ProxiComponentFactory() {

        }

        /**
         * Builds a new component on every call. The Application and appKey go to a new AppModule,
         * and the builder creates a default DatabaseModule. Two calls give two unrelated graphs,
         * each with its own managers and Room database handles.
         */
        public static ProxiComponent create(Application application, String appKey) {
            return ProxiComponentImpl.builder()
                    .setAppModule(new AppModule(application, appKey))
                    .build();
        }
    }
}
