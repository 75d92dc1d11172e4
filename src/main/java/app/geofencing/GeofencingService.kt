/*
 * Declares the geofencing operations callers need: a suspending logout and queuing background
 * work.
 */
package app.geofencing

import android.content.Context

interface GeofencingService {
        suspend fun logout(context: Context)
        fun enqueueWork(context: Context)
}
