/*
 * Dagger Factory for GeofenceDatabase that delegates to DatabaseModule, feeding it the Context
 * taken from its provider on each get call.
 */
package app.di;

import android.content.Context;

import cloud.priravo.analytics.database.GeofenceDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GeofenceDatabaseFactory implements Factory<GeofenceDatabase> {
  /**
   * The database module instance whose provideGeofenceDatabase method builds the value.
   */
  private final DatabaseModule module;
  
  private final Provider<Context> contextProvider;
  
  public GeofenceDatabaseFactory(DatabaseModule paramDatabaseModule, Provider<Context> paramContextProvider) {
    this.module = paramDatabaseModule;
    this.contextProvider = paramContextProvider;
  }
  
  public static GeofenceDatabaseFactory create(DatabaseModule paramDatabaseModule, Provider<Context> paramContextProvider) {
    return new GeofenceDatabaseFactory(paramDatabaseModule, paramContextProvider);
  }
  
  public static GeofenceDatabase provideGeofenceDatabase(DatabaseModule paramDatabaseModule, Context paramContext) {
    // Throws a NullPointerException with this message if DatabaseModule returns null.
    return Preconditions.checkNotNull(paramDatabaseModule.provideGeofenceDatabase(paramContext), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public GeofenceDatabase get() {
    // No caching here: every call fetches the Context and invokes the module method again.
    return provideGeofenceDatabase(this.module, this.contextProvider.get());
  }
}
