/*
 * Turns remote config values stored as JSON strings into typed objects with Gson, and falls back
 * to the default prefs from the registry when the stored string is blank.
 */
package app.remote.config

import android.os.Build
import app.action.model.FeatureConfig
import app.action.model.RemoteConfigRegistry
import app.action.model.RemoteConfigReader
import app.config.loader.RemoteConfigReader as JsonStateProvider
import app.device.AppEnvironment
import app.log2.CrashReporter
import app.release.AppVersion
import com.google.gson.Gson
import pl.lorletix.libraries.remoteconfig.DefaultRemotePrefs

/**
 * Bazowy remote config odczytujący obiekty z JSON
 */
abstract class JsonRemoteConfigBase : RemoteConfigReader() {
    /**
     * Built once, on first access, from the app version code, the release channel and the device
     * brand and model.
     */
    val jsonStateProvider: JsonStateProvider by lazy {
        JsonStateProvider(AppVersion.versionCode, AppEnvironment.appVersion.releaseChannel, Build.BRAND, Build.MODEL)
    }

    //Jesli pobrany string jest pusty używamy DefaultRemotePrefs
    override fun <T> getObject(remoteConfigType: FeatureConfig, clazz: Class<T>): T {
        val string = getString(remoteConfigType)
        //Sanity check dla pustych Stringow
        if (string.isBlank()) {
            // Every blank value is reported, whether or not the fallback below is taken.
            CrashReporter.logException(IllegalStateException("RemoteConfig (${this::class.java}) - string for type $remoteConfigType is empty"))
            // The default prefs instance skips the fallback, so it cannot call back into itself
            // and instead goes on to parse the blank string.
            if (this !is DefaultRemotePrefs) {
                return RemoteConfigRegistry.getDefaultPrefs().getObject(remoteConfigType, clazz)
            }
        }
        // A new Gson instance is created on each call.
        val gson = Gson()
        return gson.fromJson(string, clazz)
    }
}
