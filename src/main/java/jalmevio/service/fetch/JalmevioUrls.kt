/*
 * Holds the configuration path template and the server address it is appended to. The address is
 * computed once, when the object is first used, by checking the endpoint preference's type flags
 * in order and reading it with the first matching accessor. A preference with no flag set throws
 * IllegalArgumentException.
 */
package jalmevio.service.fetch

import app.prefs.AppPreferencesHolder
import app.prefs.ServerEndpoint

object JalmevioUrls {

    const val URL_TEMPLATE = "/app-config/pelnodex?userFingerprint=%s&appVersion=%s"

    // Read from preferences using the accessor that matches the preference's stored type
    var serverAddress: String = run {
        val prefType = ServerEndpoint.MOTO_URLS_SERVER_ADDRESS
        val prefs = AppPreferencesHolder.appPreferences
        when {
            prefType.isBoolUsed -> prefs.getBooleanPref(prefType) as String
            prefType.isFloatUsed -> prefs.getFloatPref(prefType) as String
            prefType.isIntUsed -> prefs.getIntPref(prefType) as String
            prefType.isLongUsed -> prefs.getLongPref(prefType) as String
            prefType.isStringUsed -> prefs.getStringPref(prefType) as String
            prefType.isObjectUsed -> prefs.getObject(prefType, String::class.java)
            else -> throw IllegalArgumentException("PrefPrivateType has no Type")
        }
    }

}
