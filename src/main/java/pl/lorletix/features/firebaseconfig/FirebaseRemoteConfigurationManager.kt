package pl.lorletix.features.firebaseconfig

import android.content.Context
import androidx.annotation.Keep
import app.firebaseconfig.FirebaseRemoteProvider
import app.prefs.remote.RemotePrefService

@Keep
class FirebaseRemoteConfigurationManager(context: Context) : RemotePrefService(context) {

    // Built once, on first use; Kotlin's lazy is synchronized by default, so one provider is built
    // and its listener attached once.
    override val configurationProvider: FirebaseRemoteProvider by lazy {
        FirebaseRemoteProvider().apply {
            setConfigurationListener(defaultListener)
        }
    }

    override fun provideUniqueServiceTag(): String {
        return "FirebaseRemoteConfigurationManager"
    }

}
