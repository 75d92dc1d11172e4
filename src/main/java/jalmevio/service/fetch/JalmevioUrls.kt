package jalmevio.service.fetch

import app.prefs.AppPreferencesHolder
import app.prefs.ServerEndpoint

object JalmevioUrls {

    /**
     * The first %s takes the user fingerprint and the second takes the app version.
     */
    const val URL_TEMPLATE = "/app-config/pelnodex?userFingerprint=%s&appVersion=%s"

    // Read from preferences using the accessor that matches the preference's stored type
    var serverAddress: String = run {
        val prefType = ServerEndpoint.MOTO_URLS_SERVER_ADDRESS
        val prefs = AppPreferencesHolder.preferences()
        when {
            prefType.isBoolUsed -> prefs.getBoolean(prefType) as String
            prefType.isFloatUsed -> prefs.getFloat(prefType) as String
            prefType.isIntUsed -> prefs.getInt(prefType) as String
            prefType.isLongUsed -> prefs.getLong(prefType) as String
            prefType.isStringUsed -> prefs.getString(prefType) as String
            prefType.isObjectUsed -> prefs.getObject(prefType, String::class.java)
            else -> throw IllegalArgumentException("PrefPrivateType has no Type")
        }
    }

}
