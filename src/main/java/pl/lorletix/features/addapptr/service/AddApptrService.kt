package pl.lorletix.features.addapptr.service

import android.content.Context

import androidx.annotation.Keep

import pl.lorletix.features.addapptr.config.AdRuntimeConfigController

import app.service2.BaseService
import app.common.core.events.ads.ConsentStore
import app.common.core.events.ads.BannerEvent
import app.common.core.events.ScopeStartEvent
import app.common.core.eventbus.EventReceiver

@Keep
class AddApptrService(context : Context) : BaseService(context) {
    /**
     * Reads the stored consent and reapplies it to AATKit, even when it has not changed.
     */
    private fun checkAddApptrStatement() {
        val register_consent = ConsentStore.hasAdConsent()
        AdRuntimeConfigController.updateConsent(register_consent)
    }

    private val receiver = EventReceiver()

    override fun onCreate() {
        super.onCreate()

        // Consent is reapplied on every banner event and scope start, so AATKit follows the latest
        // stored value.
        receiver.observe(BannerEvent::class.java, false) {
            checkAddApptrStatement()
        }.observe(ScopeStartEvent::class.java, false) {
            checkAddApptrStatement()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposing stops both observers once the service is destroyed.
        receiver.dispose()
    }

    override fun provideUniqueServiceTag(): String {
        return "AddApptrService"
    }
}
