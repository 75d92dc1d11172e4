package app.tracking

import app.analytics.builder.EventParamsBuilder
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.events2.EventBus

/**
 * One tracked action with its key/value parameters; send() posts it on the event bus wrapped under
 * DASHBOARD_ANALYTICS_SEND, like the other EventParamsBuilder events.
 */
class TrackingEvent private constructor(private val params: EventParamsBuilder) {

    fun putInt(key: String, value: Int) = apply { params.putInt(key, value) }

    fun putLong(key: String, value: Long) = apply { params.putLong(key, value) }

    fun putString(key: String, value: String) = apply { params.putString(key, value) }

    fun send() = EventBus.postEvent(AnalyticsEvent(params, AnalyticsAction.DASHBOARD_ANALYTICS_SEND))

    companion object {
        @JvmStatic
        fun create(actionId: Int) = TrackingEvent(EventParamsBuilder(actionId))
    }
}
