/*
 * Fetches the device advertising ID on the IO dispatcher and returns an empty string when the
 * lookup throws or yields no ID.
 */
package app.config.build

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AdvertisingId {
    suspend fun getAdvertisingId(context: Context): String {
        val adInfo: AdvertisingIdClient.Info? = try {
            withContext(Dispatchers.IO) {
                AdvertisingIdClient.getAdvertisingIdInfo(context)
            }
        } catch (_: Throwable) {
            // Any throwable is swallowed, so callers always get a string and never an exception.
            null
        }
        return adInfo?.id.orEmpty()
    }
}
