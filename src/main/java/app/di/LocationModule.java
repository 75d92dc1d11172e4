/*
 * Dagger module that supplies the GeohashSource. It uses a fused-location-backed provider when
 * Google Play services are available and a NullProvider otherwise.
 */
package app.di;

import android.content.Context;

import app.sdk.availability.GmsAvailability;
import app.sdk.core.permission.PermissionChecker;
import app.geofence.GeohashProvider2;
import app.geofence.GeohashSource;
import app.geofence.NullProvider;

import cloud.priravo.sdk.settings.SettingsManager;

import com.google.android.gms.location.LocationServices;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public final class LocationModule {
  @Provides
  @Singleton
  public static GeohashSource provideLocationSource(Context paramContext, PermissionChecker paramPermissionChecker, @Named("realSettingsManager") SettingsManager paramSettingsManager) {
    // Only GMS availability is consulted, so a device with HMS alone receives NullProvider. The
    // fused location client is fetched through LocationServices for the given Context.
    return GmsAvailability.isAvailable(paramContext) ? new GeohashProvider2(LocationServices.getFusedLocationProviderClient(paramContext), paramPermissionChecker, paramSettingsManager) : new NullProvider();
  }
}
