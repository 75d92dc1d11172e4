package pl.lorletix.features.firebaseconfig

import android.content.Context
import androidx.annotation.Keep
import app.firebaseconfig.FirebaseRemoteProvider
import app.prefs.remote.RemotePrefService

@Keep
class FirebaseRemoteConfigurationManager(context: Context) : RemotePrefService(context) {

    // Held as a Lazy object so its JVM getter does not clash with getConfigurationProvider()
    private val configurationProviderDelegate = lazy {
        FirebaseRemoteProvider().apply {
            // Kotlin's lazy is synchronized by default, so one provider is built and its listener
            // attached once, on the first getConfigurationProvider() call.
            setListener(defaultListener)
        }
    }

    override fun getConfigurationProvider(): FirebaseRemoteProvider {
        return configurationProviderDelegate.value
    }

    override fun provideUniqueServiceTag(): String {
        return "FirebaseRemoteConfigurationManager"
    }

}
