package app.location

import android.content.Context
import app.config.build.AdvertisingId
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.ixnobex.sdk.useragent.IUserAgentPlatformSpecificData
import me.ixnobex.sdk.useragent.UserAgent

/**
 * The beacon SDK's platform data: the Google advertising id, handed to the user agent once Play
 * services report it (an empty id when they can't).
 */
class LocationProvider(private val context: Context) : IUserAgentPlatformSpecificData {

    override fun getData(listener: UserAgent.UserAgentAdditionalDataListener) {
        GlobalScope.launch { listener.onAdvertisingIdReceived(AdvertisingId.getAdvertisingId(context)) }
    }
}
