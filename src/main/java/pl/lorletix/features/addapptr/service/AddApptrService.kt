/*
 * Keeps the ad SDK's consent in step with whether the user accepted marketing terms. On creation
 * it subscribes to ad events and app-init events. Each event reads the acceptance again and passes
 * it to AdRuntimeConfigController. onDestroy removes all subscriptions.
 */
package pl.lorletix.features.addapptr.service

import android.content.Context

import androidx.annotation.Keep

import pl.lorletix.features.addapptr.config.AdRuntimeConfigController

import app.service2.BaseService
import app.rules.TermsStatementsHelper
import app.ads.campaign.AdsEvent as BannerEvent
import app.core.base.events.AppInitEvent as ScopeStartEvent
import app.events2.EventReceiver

@Keep
class AddApptrService(context : Context) : BaseService(context) {
    private fun checkAddApptrStatement() {
        // Read again on every event rather than cached, so a change in the terms takes effect at
        // the next event.
        val register_consent = TermsStatementsHelper.areMarketingAccepted()
        AdRuntimeConfigController.setAllowed(register_consent)
    }

    private val receiver = EventReceiver(this)

    override fun onCreate() {
        super.onCreate()

        // Both events run the same check, so consent is applied again whenever either fires, even
        // if it has not changed.
        receiver.subscribeSuspendTo(BannerEvent::class.java, false) {
            checkAddApptrStatement()
        }.subscribeSuspendTo(ScopeStartEvent::class.java, false) {
            checkAddApptrStatement()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        receiver.unsubscribeAll()
    }

    override fun provideUniqueServiceTag(): String {
        return "AddApptrService"
    }
}
