/*
 * Builds the SDK's two Room databases, each in its own file and each with one registered
 * migration. allowMainThreadQueries lets queries run on the UI thread without Room's
 * IllegalStateException. fallbackToDestructiveMigration makes Room drop and recreate the tables
 * when no migration path covers the installed schema version, and the stored rows are lost.
 */
package app.di;

import android.content.Context;

import app.analytics.migration.AnalyticsMigrations;
import app.analytics.migration.GeofenceMigrations;
import cloud.priravo.analytics.database.AnalyticsDatabase;
import cloud.priravo.analytics.database.GeofenceDatabase;

import androidx.room.Room;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DatabaseModule {
    @Provides
    @Singleton
    public GeofenceDatabase provideGeofenceDatabase(Context context) {
        return Room
                .databaseBuilder(context, GeofenceDatabase.class, "proxiCloud.db")
                .addMigrations(GeofenceMigrations.MIGRATION)
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
    }

    @Provides
    @Singleton
    public AnalyticsDatabase provideAnalyticsDatabase(Context context) {
        return Room
                .databaseBuilder(context, AnalyticsDatabase.class, "cloud_priravo_analytics_db")
                .addMigrations(AnalyticsMigrations.MIGRATION)
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
    }
}
