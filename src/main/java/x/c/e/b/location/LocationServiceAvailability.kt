/*
 * Reports availability for a context, or starts a check tied to an activity and request code.
 */
package x.c.e.b.location

import android.app.Activity
import android.content.Context

internal interface LocationServiceAvailability {

    fun isAvailable(context: Context): Boolean

    fun check(activity: Activity, requestCode: Int)
}
