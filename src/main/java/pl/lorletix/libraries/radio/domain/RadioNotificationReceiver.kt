/*
 * Turns any received broadcast into two bus events: first an analytics event tagged as a
 * system-button action, then an EmptyRadioEvent, always in that order. The companion filter holds
 * the single action the receiver is meant to be registered for.
 */
package pl.lorletix.libraries.radio.domain

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.events2.EventBus
import app.radio.model.analytics.toJson
import app.radio.event.EmptyRadioEvent
import app.analytics.builder.EventParamsBuilder
import pl.lorletix.libraries.radio.data.model.analytics.RadioParamAnalytics

class RadioNotificationReceiver : BroadcastReceiver(){

    companion object {
        /**
         * Built once when the companion is initialized and holds exactly one action.
         */
        val stopFilter: IntentFilter
        init {
            stopFilter = IntentFilter()
            stopFilter.addAction("com.google.android.exoplayer.stop")
        }
    }

    /**
     * Context and intent are ignored, so every delivered broadcast, whatever its action, posts
     * both events.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        sendAnalytics(AnalyticsAction.SYSTEM_BUTTON)
        EventBus.postEvent(EmptyRadioEvent())
    }

    private fun sendAnalytics(analyticsAction: AnalyticsAction, param: RadioParamAnalytics? = null) {
        val builder = EventParamsBuilder(analyticsAction.actionId)

        // With no param, as when called from onReceive, the event params carry only the action id.
        param?.let {
            val jsonString = it.toJson()
            builder.addValue(jsonString)
        }

        val dashboardAnalyticEvent = AnalyticsEvent(builder,AnalyticsAction.DASHBOARD_ANALYTICS_SEND)
        EventBus.postEvent(dashboardAnalyticEvent)
    }
}
