/*
 * Schedules the geofence worker every 15 minutes under one unique name and stops it on logout.
 * Logout cancels that same name and clears the registered geofences. The logger here is shared
 * with the worker.
 */
package pl.lorletix.features.geofencing

import android.content.Context
import androidx.annotation.Keep
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.geofence2.GeofenceApi
import app.crashlog.feature.ConsoleFileTagLogger
import app.geofencing.GeofencingService
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

@Keep
object Geofencing : GeofencingService {

    internal val logger: ConsoleFileTagLogger by lazy {
        ConsoleFileTagLogger(
            "Geofencing",
            "pelnodex-log.txt"
        )
    }

    private fun workManager(context: Context): WorkManager {
        return WorkManager.getInstance(context)
    }

    override fun enqueueWork(context: Context) {
        val workRequest = PeriodicWorkRequestBuilder<GeofenceWorker>(15, TimeUnit.MINUTES).build()

        // REPLACE means each call cancels any pending run under this name and starts the schedule
        // afresh.
        workManager(context)
            .enqueueUniquePeriodicWork(
                "GeofenceWorker",
                ExistingPeriodicWorkPolicy.REPLACE,
                workRequest
            )
            .result.addListener(
                { logger.write("Geofencing work enqueued successfully") },
                DirectExecutor()
            )
    }

    override suspend fun logout(context: Context) {
        // This name must match the one in enqueueWork, or the periodic job keeps running after
        // logout.
        workManager(context).cancelUniqueWork("GeofenceWorker")
        GeofenceApi(context).removeGeofences()
    }

    class DirectExecutor : Executor {
        /**
         * The command runs on whichever thread completes the enqueue result. A null command is
         * ignored.
         */
        override fun execute(command: Runnable?) {
            command?.run()
        }
    }
}
