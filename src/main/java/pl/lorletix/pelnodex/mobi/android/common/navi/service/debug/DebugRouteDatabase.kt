package pl.lorletix.pelnodex.mobi.android.common.navi.service.debug

import android.content.Context
import app.data.debug.DebugRouteDao
import app.data.debug.DebugRouteData
import d.o0.g1
import d.o0.p2
import d.o0.q2

@g1(
    version = 1,
    entities = [DebugRouteData::class],
    exportSchema = false
)

/**
 * Kept in its own database file, so it has its own version count, separate from the backup routes.
 */
abstract class DebugRouteDatabase : q2() {
    companion object DebugRouteDatabaseFactory {
        private var instance: DebugRouteDatabase? = null

        // Returns the shared instance, building it on first use
        fun getDatabase(context: Context): DebugRouteDatabase? {
            // Built only on the first call; later calls reuse the cached instance.
            if(instance==null){
                instance =
                p2.a(context.applicationContext,
                    DebugRouteDatabase::class.java,
                    "DebugRouteDatabase")
                    .e()}
            return instance
        }
    }

    abstract fun getRouteDao(): DebugRouteDao
}
