/*
 * Factory that builds a GeohashProvider2 from three providers, pulling each dependency only when
 * get() runs. create wraps the providers. newInstance is the plain constructor path, which get
 * uses and which callers that already hold the dependencies can also use.
 */
package app.geofence;

import app.sdk.core.permission.PermissionChecker;

import cloud.priravo.sdk.settings.SettingsManager;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeohashProviderFactory implements Factory<GeohashProvider2> {
    private final Provider<FusedLocationProviderClient> locationClientProvider;
    private final Provider<PermissionChecker> locationGateProvider;
    private final Provider<SettingsManager> settingsProvider;

    public GeohashProviderFactory(Provider<FusedLocationProviderClient> locationClientProvider, Provider<PermissionChecker> locationGateProvider, Provider<SettingsManager> settingsProvider) {
        this.locationClientProvider = locationClientProvider;
        this.locationGateProvider = locationGateProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public GeohashProvider2 get() {
        // Nothing is cached, so each call makes a new instance and asks every provider once;
        // whether the dependencies are shared depends on those providers.
        return newInstance(locationClientProvider.get(), locationGateProvider.get(), settingsProvider.get());
    }

    public static GeohashProviderFactory create(Provider<FusedLocationProviderClient> locationClientProvider, Provider<PermissionChecker> locationGateProvider, Provider<SettingsManager> settingsProvider) {
        return new GeohashProviderFactory(locationClientProvider, locationGateProvider, settingsProvider);
    }

    public static GeohashProvider2 newInstance(FusedLocationProviderClient locationClient, PermissionChecker locationGate, SettingsManager settings) {
        return new GeohashProvider2(locationClient, locationGate, settings);
    }
}
