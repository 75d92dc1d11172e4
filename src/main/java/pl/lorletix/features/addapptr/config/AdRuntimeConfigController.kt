package pl.lorletix.features.addapptr.config

import androidx.annotation.Keep

import com.intentsoftware.addapptr.AATKit
import com.intentsoftware.addapptr.AATKitRuntimeConfiguration
import com.intentsoftware.addapptr.NonIABConsent
import com.intentsoftware.addapptr.SimpleConsent

import app.common.core.features.ads.controller.RuntimeConsentController
import app.common.core.util.logging.Logger

@Keep
object AdRuntimeConfigController : RuntimeConsentController {
    private val logger by lazy { Logger("AdRuntimeConfigController") }

    /**
     * One configuration object is created on first use and reused by every later update.
     */
    private val newConfiguration by lazy {
        AATKitRuntimeConfiguration()
    }

    override fun updateConsent(allow: Boolean) {
        // Consent stays required on every call. Only the obtained or withheld mode changes.
        newConfiguration.isConsentRequired = true

        val mode = if (allow) NonIABConsent.OBTAINED else NonIABConsent.WITHHELD
        newConfiguration.consent = SimpleConsent(mode)

        AATKit.reconfigure(newConfiguration)

        logger.log("setConsent: $allow")
    }
}
