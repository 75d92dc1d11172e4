/*
 * Exposes a feature's provider class and starts an availability check.
 */
package x.c.e.b.location

import android.app.Activity

internal interface LocationFeatureProvider {

    fun getProviderClass(): Class<*>

    fun checkAvailability(activity: Activity, requestCode: Int)
}
