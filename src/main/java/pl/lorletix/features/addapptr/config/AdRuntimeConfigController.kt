/*
 * Changes ad consent while the app runs: each setAllowed call maps the flag to obtained or
 * withheld non-IAB consent and applies it to AATKit through reconfigure.
 */
package pl.lorletix.features.addapptr.config

import androidx.annotation.Keep

import com.intentsoftware.addapptr.AATKit
import com.intentsoftware.addapptr.AATKitRuntimeConfiguration
import com.intentsoftware.addapptr.NonIABConsent
import com.intentsoftware.addapptr.SimpleConsent

import app.crashlog.feature.ConsoleFileTagLogger

@Keep
object AdRuntimeConfigController : app.ads.addapptr.AdRuntimeConfigController {
    private val logger by lazy { ConsoleFileTagLogger("AdRuntimeConfigController", "app-log.txt") }

    /**
     * One configuration object is reused and changed on every call; only its consent fields are
     * ever set.
     */
    private val newConfiguration by lazy {
        AATKitRuntimeConfiguration()
    }

    override fun setAllowed(allow: Boolean) {
        newConfiguration.isConsentRequired = true

        // For example, true gives OBTAINED and false gives WITHHELD.
        val mode = if (allow) NonIABConsent.OBTAINED else NonIABConsent.WITHHELD
        newConfiguration.consent = SimpleConsent(mode)

        AATKit.reconfigure(newConfiguration)

        logger.write("setConsent: $allow")
    }
}
