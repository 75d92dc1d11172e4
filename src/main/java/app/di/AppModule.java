/*
 * Dagger module that builds the SDK's object graph, mostly as singletons, and picks an
 * implementation for each service at creation time. Several providers gate on
 * SdkStateManager.isEnabled and on PermissionChecker, and return Noop or Dummy variants when a
 * gate fails. Others pick Huawei services before Google services, or choose by Android API level.
 * Most persistent state flows through one migrated SharedPreferences binding that many services
 * share. Networking runs from ApiKeyProvider and PlatformIdentifier through RetrofitApiServiceImpl
 * to the realTransport binding, which in turn feeds SettingsManager, the engine and the history
 * publisher.
 */
package app.di;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;

import app.sdk.JsonSerializer;
import app.sdk.SdkStateManager;
import app.sdk.config.ConfigStore;
import app.sdk.availability.GmsAvailability;
import app.sdk.availability.HmsAvailability;
import app.sdk.config.InMemoryPreferences;
import app.sdk.core.AppComponent;
import app.sdk.core.AttributesManager;
import app.advertising.AdvertisingIdProvider;
import app.advertising.GoogleAdvertisingIdProvider;
import app.advertising.HuaweiAdvertisingIdProvider;
import app.advertising.NoopAdvertisingIdProvider;
import app.sdk.core.apikey.ApiKeyProvider;
import app.sdk.core.beacon.AndroidPlatformIdentifier;
import app.sdk.core.beacon.AndroidPlatformImpl;
import app.beacon.BluetoothPlatformImpl;
import app.beacon.ClockImpl;
import app.sdk.core.beacon.FileManagerImpl;
import app.sdk.core.beacon.HandlerManagerImpl;
import app.sdk.core.beacon.LollipopBluetoothPlatform;
import app.sdk.core.beacon.NoopBluetoothPlatform;
import app.sdk.core.permission.PermissionChecker;
import app.sdk.core.beacon.transport.HttpTransport;
import app.sdk.core.beacon.transport.NoopTransport;
import app.geofence.DeviceState;
import app.geofence.DummyGeofenceManager;
import app.geofence.GeofenceManager;
import app.geofence.GeohashProvider;
import app.sdk.core.geofence.GmsBackgroundGeofenceManager;
import app.sdk.core.geofence.HmsBackgroundGeofenceManager;
import app.location.geofence.ForegroundGeofenceManager;
import app.location.geofence.HmsGeofenceManager;
import app.sdk.core.state.BeaconStateManager;
import app.sdk.core.state.BeaconStateManagerImpl;
import app.sdk.core.state.NoopBeaconStateManager;
import app.sdk.history.ActionHistoryPublisher;
import app.jobs.Scheduler;
import app.jobs.boot.AlarmJobScheduler;
import app.jobs.scheduler.JobSchedulerScheduler;

import cloud.priravo.analytics.database.AnalyticsDatabase;
import cloud.priravo.sdk.action.Action;
import cloud.priravo.sdk.internal.interfaces.BluetoothPlatform;
import cloud.priravo.sdk.internal.interfaces.Clock;
import cloud.priravo.sdk.internal.interfaces.FileManager;
import cloud.priravo.sdk.internal.interfaces.HandlerManager;
import cloud.priravo.sdk.internal.interfaces.Platform;
import cloud.priravo.sdk.internal.interfaces.PlatformIdentifier;
import cloud.priravo.sdk.internal.transport.RetrofitApiServiceImpl;
import cloud.priravo.sdk.internal.transport.interfaces.Transport;
import cloud.priravo.sdk.model.ISO8601TypeAdapter;
import cloud.priravo.sdk.settings.SettingsManager;
import cloud.priravo.sdk.wifi.WiFiLocationManager;
import cloud.priravo.utils.serializers.ActionSerializer;
import cloud.priravo.utils.serializers.UriSerializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import java.util.Date;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class AppModule {
  /**
   * Key given at construction and pushed into every ApiKeyProvider that provideLocalStore builds.
   */
  private final String appKey;
  
  /**
   * Serves as the Context binding, and provideTransport also reads it directly through
   * provideContext.
   */
  private final Application application;
  
  public AppModule(Application paramApplication, String paramString) {
    this.application = paramApplication;
    this.appKey = paramString;
  }
  
  @Provides
  @Singleton
  public static AdvertisingIdProvider provideDeviceHelper(Context paramContext) {
    // HMS is checked before GMS, so a device that reports both gets the Huawei provider. The Noop
    // provider is returned only when neither is available. The method is static, so
    // DeviceHelperFactory calls it without a module instance.
    return HmsAvailability.isAvailable(paramContext) ? new HuaweiAdvertisingIdProvider(paramContext) : (GmsAvailability.isAvailable(paramContext) ? new GoogleAdvertisingIdProvider(paramContext) : new NoopAdvertisingIdProvider());
  }
  
  @Provides
  @Named("realSettingsManager")
  @Singleton
  public SettingsManager provideSettingsManager(@Named("realTransport") Transport paramTransport, FileManager paramFileManager) {
    // The transport is the realTransport binding, which can be a NoopTransport when the SDK is
    // disabled or INTERNET is not granted. SettingsManager gets whichever variant was chosen.
    return new SettingsManager(paramTransport, paramFileManager);
  }
  
  @Provides
  @Singleton
  public SharedPreferences provideMigratedPreferences(Context paramContext) {
    // Builds the v3 store on top of the older preference stores; falls back to in-memory preferences if that fails.
    try {
      // Mode 0 is Context.MODE_PRIVATE. This platform store is opened only so it can be passed as
      // a migration source below.
      SharedPreferences sharedPreferences = paramContext.getSharedPreferences("cloud.priravo.preferences", 0);
      com.ironz.binaryprefs.Preferences legacyPreferences = (new com.ironz.binaryprefs.BinaryPreferencesBuilder(paramContext))
        .name("cloud.priravo.preferences_v2")
        .build();
      // The v3 binary store lists the platform file first and the v2 binary store second as
      // migration sources. The store it returns is the unqualified SharedPreferences singleton
      // used by WiFiLocationManager, AttributesManager, the platform identifier, ApiKeyProvider,
      // the history publisher and the geofence managers.
      return (new com.ironz.binaryprefs.BinaryPreferencesBuilder(paramContext))
        .name("cloud_priravo_preferences_v3")
        .migrateFrom(sharedPreferences)
        .migrateFrom(legacyPreferences)
        .build();
    } catch (Exception exception) {
      // Any exception from opening the platform file or building either binary store ends up here,
      // so injection does not fail on storage. Because the binding is a singleton, every consumer
      // then shares this one in-memory instance.
      return new InMemoryPreferences();
    } 
  }
  
  @Provides
  @Singleton
  public WiFiLocationManager provideWifiLocationManager(Context paramContext, SharedPreferences paramSharedPreferences) {
    WiFiLocationManager wiFiLocationManager = new WiFiLocationManager(paramSharedPreferences);
    // init runs before the instance is returned, so every injected WiFiLocationManager has already
    // been initialised with the Context.
    wiFiLocationManager.init(paramContext);
    return wiFiLocationManager;
  }
  
  @Provides
  @Named("androidBluetoothPlatform")
  @Singleton
  public BluetoothPlatform provideBluetoothPlatform(Context paramContext, PermissionChecker paramPermissionChecker, SdkStateManager paramSdkStateManager) {
    // The gates run in order: SDK disabled gives Noop, then checker unavailable gives Noop, and
    // only then is the API level checked. For example, enabled and available on API 19 gives
    // BluetoothPlatformImpl, while API 26 gives LollipopBluetoothPlatform. The choice is made once
    // and kept for the singleton's life.
    return !paramSdkStateManager.isEnabled() ? new NoopBluetoothPlatform() : (!paramPermissionChecker.isAvailable() ? new NoopBluetoothPlatform() : ((Build.VERSION.SDK_INT < 21) ? new BluetoothPlatformImpl(paramContext, paramPermissionChecker) : new LollipopBluetoothPlatform(paramPermissionChecker)));
  }
  
  @Provides
  @Named("realHandlerManager")
  @Singleton
  public HandlerManager provideHandlerManager() {
    return new HandlerManagerImpl();
  }
  
  @Provides
  @Named("androidPlatform")
  @Singleton
  public Platform provideAndroidPlatform(Context paramContext) {
    return new AndroidPlatformImpl(paramContext);
  }
  
  @Provides
  @Named("androidPlatformIdentifier")
  @Singleton
  public PlatformIdentifier provideAndroidPlatformIdentifier(Context paramContext, SharedPreferences paramSharedPreferences) {
    // Built on the migrated SharedPreferences binding, not on the default preferences.
    return new AndroidPlatformIdentifier(paramContext, paramSharedPreferences);
  }
  
  @Provides
  @Singleton
  public Context provideContext() {
    // The Context binding is the Application, so singletons that take a Context hold the
    // application context.
    return this.application;
  }
  
  @Provides
  @Singleton
  public AttributesManager provideSettingsCache(Gson paramGson, SharedPreferences paramSharedPreferences) {
    return new AttributesManager(paramGson, paramSharedPreferences);
  }
  
  @Provides
  @Named("realBeaconActionHistoryPublisher")
  @Singleton
  public ActionHistoryPublisher provideBeaconActionHistoryPublisher(@Named("realTransport") Transport paramTransport, Clock paramClock, @Named("realHandlerManager") HandlerManager paramHandlerManager, SharedPreferences paramSharedPreferences, Gson paramGson, AnalyticsDatabase paramAnalyticsDatabase, Context paramContext) {
    return new ActionHistoryPublisher(paramTransport, paramClock, paramHandlerManager, paramSharedPreferences, paramGson, paramAnalyticsDatabase, paramContext);
  }
  
  @Provides
  @Named("defaultSharedPreferences")
  @Singleton
  public SharedPreferences provideDefaultSharedPreferences(Context paramContext) {
    // Named so it does not clash with the unqualified migrated SharedPreferences binding. This is
    // the platform's default preferences file, a separate store.
    return PreferenceManager.getDefaultSharedPreferences(paramContext);
  }
  
  @Provides
  @Named("eventSerializer")
  @Singleton
  public Gson provideEventGson() {
    // This Gson registers only the Action and Uri adapters and has no ISO-8601 Date adapter and no
    // lenient mode, so it does not match the unqualified Gson below.
    return (new GsonBuilder())
      .registerTypeAdapter(Action.class, new ActionSerializer())
      .registerTypeAdapter(Uri.class, new UriSerializer())
      .create();
  }
  
  @Provides
  @Singleton
  public FileManager provideFileManager(Context paramContext, Gson paramGson) {
    return new FileManagerImpl(paramContext, paramGson);
  }
  
  @Provides
  @Named("Foreground")
  @Singleton
  public GeofenceManager provideForegroundManager(Context paramContext, @Named("realSettingsManager") SettingsManager paramSettingsManager, SharedPreferences paramSharedPreferences, JsonSerializer paramJsonSerializer, PermissionChecker paramPermissionChecker, DeviceState paramDeviceState, SdkStateManager paramSdkStateManager) {
    // SDK disabled gives DummyGeofenceManager. Otherwise HMS is tried first, then GMS, and with
    // neither the result is again a Dummy. This binding is qualified "Foreground"; the unqualified
    // GeofenceManager comes from provideBackgroundManager.
    return !paramSdkStateManager.isEnabled() ? new DummyGeofenceManager() : (HmsAvailability.isAvailable(paramContext) ? new HmsGeofenceManager(paramContext, paramSettingsManager, paramSharedPreferences, paramJsonSerializer, paramPermissionChecker, paramDeviceState) : (GmsAvailability.isAvailable(paramContext) ? new ForegroundGeofenceManager(paramContext, paramSettingsManager, paramSharedPreferences, paramJsonSerializer, paramPermissionChecker, paramDeviceState) : new DummyGeofenceManager()));
  }
  
  @Provides
  @Singleton
  public GeofenceManager provideBackgroundManager(Context paramContext, @Named("realSettingsManager") SettingsManager paramSettingsManager, SharedPreferences paramSharedPreferences, JsonSerializer paramJsonSerializer, PermissionChecker paramPermissionChecker, GeohashProvider paramGeohashProvider, SdkStateManager paramSdkStateManager, DeviceState paramDeviceState) {
    // Follows the same order as the foreground provider but returns the background variants, which
    // also receive the GeohashProvider built by provideLocationStatus.
    return !paramSdkStateManager.isEnabled() ? new DummyGeofenceManager() : (HmsAvailability.isAvailable(paramContext) ? new HmsBackgroundGeofenceManager(paramContext, paramSettingsManager, paramSharedPreferences, paramJsonSerializer, paramPermissionChecker, paramGeohashProvider, paramDeviceState) : (GmsAvailability.isAvailable(paramContext) ? new GmsBackgroundGeofenceManager(paramContext, paramSettingsManager, paramSharedPreferences, paramJsonSerializer, paramPermissionChecker, paramGeohashProvider, paramDeviceState) : new DummyGeofenceManager()));
  }
  
  @Provides
  @Singleton
  public Gson provideGson() {
    // Adds the ISO-8601 Date adapter and lenient parsing on top of the Action and Uri adapters.
    // This unqualified Gson reaches FileManager, AttributesManager, the history publisher and the
    // Retrofit service.
    return (new GsonBuilder())
      .registerTypeAdapter(Date.class, ISO8601TypeAdapter.DATE_ADAPTER)
      .registerTypeAdapter(Action.class, new ActionSerializer())
      .registerTypeAdapter(Uri.class, new UriSerializer())
      .setLenient()
      .create();
  }
  
  @Provides
  @Singleton
  public AppComponent provideBeaconEngine(@Named("realTransport") Transport paramTransport, @Named("realHandlerManager") HandlerManager paramHandlerManager, Clock paramClock, @Named("androidBluetoothPlatform") BluetoothPlatform paramBluetoothPlatform, ApiKeyProvider paramApiKeyProvider) {
    // Takes the realTransport and androidBluetoothPlatform bindings, so with the SDK disabled the
    // engine is built around the Noop variants of both.
    return new AppComponent(paramTransport, paramHandlerManager, paramClock, paramBluetoothPlatform, paramApiKeyProvider);
  }
  
  @Provides
  @Singleton
  public GeohashProvider provideLocationStatus(LocationManager paramLocationManager, @Named("realSettingsManager") SettingsManager paramSettingsManager) {
    return new GeohashProvider(paramLocationManager, paramSettingsManager);
  }
  
  @Provides
  @Singleton
  public LocationManager provideLocationManager(Context paramContext) {
    // "location" is Context.LOCATION_SERVICE, and the result is cast to LocationManager for
    // GeohashProvider.
    return (LocationManager)paramContext.getSystemService("location");
  }
  
  @Provides
  @Singleton
  public ConfigStore provideConnectivityHelper(Context paramContext) {
    return new ConfigStore(paramContext);
  }
  
  @Provides
  @Singleton
  public NotificationManager provideNotificationManager(Context paramContext) {
    // "notification" is Context.NOTIFICATION_SERVICE.
    return (NotificationManager)paramContext.getSystemService("notification");
  }
  
  @Provides
  @Singleton
  public PermissionChecker providePermissionChecker(Context paramContext) {
    return new PermissionChecker(paramContext);
  }
  
  @Provides
  @Singleton
  public Scheduler provideScanHelper(Context paramContext) {
    // API 23 and above gets JobSchedulerScheduler, and anything lower gets AlarmJobScheduler.
    return (Build.VERSION.SDK_INT < 23) ? new AlarmJobScheduler(paramContext) : new JobSchedulerScheduler(paramContext);
  }
  
  @Provides
  @Singleton
  public Clock provideClock() {
    return new ClockImpl();
  }
  
  @Provides
  @Named("realRetrofitApiService")
  @Singleton
  public RetrofitApiServiceImpl provideRetrofitApiService(Context paramContext, Gson paramGson, @Named("androidPlatformIdentifier") PlatformIdentifier paramPlatformIdentifier, ApiKeyProvider paramApiKeyProvider) {
    // Uses the app cache directory, the unqualified Gson, the platform identifier and the key
    // provider, with the base URL taken from HttpTransport.
    return new RetrofitApiServiceImpl(paramContext.getCacheDir(), paramGson, paramPlatformIdentifier, HttpTransport.BASE_URL, paramApiKeyProvider);
  }
  
  @Provides
  @Named("realTransport")
  @Singleton
  public Transport provideTransport(@Named("realRetrofitApiService") RetrofitApiServiceImpl paramRetrofitApiServiceImpl, Clock paramClock, FileManager paramFileManager, SdkStateManager paramSdkStateManager) {
    // SDK disabled gives NoopTransport, a missing INTERNET permission gives NoopTransport, and
    // otherwise the result is HttpTransport. The permission check uses a new PermissionChecker on
    // the module's application, not an injected one. The Retrofit service parameter is resolved
    // before this body runs, so it is built even when a Noop is returned.
    return !paramSdkStateManager.isEnabled() ? new NoopTransport() : (!(new PermissionChecker(provideContext())).hasPermission("android.permission.INTERNET") ? new NoopTransport() : new HttpTransport(paramRetrofitApiServiceImpl, paramClock, paramFileManager));
  }
  
  @Provides
  public ApiKeyProvider provideLocalStore(SharedPreferences paramSharedPreferences) {
    // This provider has no @Singleton, so each injection builds a new ApiKeyProvider over the
    // shared preferences. The next line sets the module's key on every one of them.
    ApiKeyProvider apiKeyProvider = new ApiKeyProvider(paramSharedPreferences);
    apiKeyProvider.setAppKey(this.appKey);
    return apiKeyProvider;
  }
  
  @Provides
  @Singleton
  public BeaconStateManager provideBeaconStateManager(@Named("realSettingsManager") SettingsManager paramSettingsManager, Clock paramClock, FileManager paramFileManager, @Named("realHandlerManager") HandlerManager paramHandlerManager, @Named("androidBluetoothPlatform") BluetoothPlatform paramBluetoothPlatform, PermissionChecker paramPermissionChecker, SdkStateManager paramSdkStateManager) {
    // Applies the same two gates as the Bluetooth provider. isShouldRestoreBeaconStates is read
    // once here, so a later change to that setting does not reach this singleton.
    return !paramSdkStateManager.isEnabled() ? new NoopBeaconStateManager() : (!paramPermissionChecker.isAvailable() ? new NoopBeaconStateManager() : new BeaconStateManagerImpl(paramSettingsManager, paramSettingsManager.isShouldRestoreBeaconStates(), paramClock, paramFileManager, paramHandlerManager, paramBluetoothPlatform));
  }
}
