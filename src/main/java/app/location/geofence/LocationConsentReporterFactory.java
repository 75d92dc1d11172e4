/*
 * Dagger factory for LocationConsentReporter: get takes a SharedPreferences and a
 * PermissionChecker from its providers and hands them to the constructor through newInstance.
 */
package app.location.geofence;

import android.content.SharedPreferences;

import app.sdk.core.permission.PermissionChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationConsentReporterFactory implements Factory<LocationConsentReporter> {
    private final Provider<SharedPreferences> sharedPrefsProvider;
    private final Provider<PermissionChecker> permissionsProvider;

    public LocationConsentReporterFactory(
            Provider<SharedPreferences> sharedPrefsProvider,
            Provider<PermissionChecker> permissionsProvider) {
        this.sharedPrefsProvider = sharedPrefsProvider;
        this.permissionsProvider = permissionsProvider;
    }

    /**
     * A static way to build the factory that works just like the constructor.
     */
    public static LocationConsentReporterFactory create(
            Provider<SharedPreferences> sharedPrefsProvider,
            Provider<PermissionChecker> permissionsProvider) {
        return new LocationConsentReporterFactory(sharedPrefsProvider, permissionsProvider);
    }

    public static LocationConsentReporter newInstance(
            SharedPreferences sharedPrefs,
            PermissionChecker permissions) {
        return new LocationConsentReporter(sharedPrefs, permissions);
    }

    /**
     * Nothing is cached here: each call asks both providers again and builds a new reporter, so
     * any single-instance scoping comes from outside this class.
     */
    @Override
    public LocationConsentReporter get() {
        return newInstance(sharedPrefsProvider.get(), permissionsProvider.get());
    }
}
