/*
 * Application class that sets the app version from an AndroidRelease built for a release channel.
 * At startup it initializes Firebase, turns push off, runs the base startup and then initializes
 * the ad configuration controller.
 */
package pl.lorletix.pelnodex.mobi.android

import app.action2.FeaturesProvider
import app.base.BaseApplication
import app.core.runtime.config.AppConfig
import app.core.runtime.config.MutableAppConfig
import app.release.AndroidRelease
import app.release.PackageContext
import app.release.ReleaseChannel
import com.google.firebase.FirebaseApp

class PelnodexApp : BaseApplication() {

    override fun applyConfig(conf: MutableAppConfig) {
        super.applyConfig(conf)
        // release type of this build
        val releaseChannel = ReleaseChannel.valueOf(0)
        conf.setAppVersion(
            AndroidRelease(
                this,
                releaseChannel
            )
        )
    }

    override fun onCreate() {
        // Firebase and the push flag are set before super.onCreate(), so anything the base startup
        // does already sees them.
        FirebaseApp.initializeApp(PackageContext(this))
        AppConfig.pushEnabled = false
        super.onCreate()
        // This runs only after the base application has finished its own onCreate.
        FeaturesProvider.paymentFeature.getAdConfigController().init(this)

    }
}
