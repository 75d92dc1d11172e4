/*
 * Turns user actions on a shown poi inform into bus events and analytics. Each action posts a
 * PoiNotifierActionEvent with its action type, passing false as the second argument, and cancel,
 * confirm and minimize also post a PoiNotifyEvent first. Next, buildAnalytics fills in the shared
 * fields, and the caller adds the interaction type and sends the event. Visible informs use a
 * separate builder that also reports the poi's coordinates. Only TypedPoi instances get analytics,
 * but any other poi still gets the bus events.
 */
package x.c.e.v.g.analytics

import app.addcar.AnalyticsEvent
import app.analytics.screen2.AnalyticsScreen
import app.device.Clock2
import app.events2.EventBus
import app.events2.LastLocationStore
import app.log2.AppLogger
import app.poi.PoiNotifyEvent
import app.poi.PoiNotifyType
import app.poi.PoiType
import app.poi.model.types.PolygonPoi
import app.poi.model.types.RoadPoiInform
import app.poi.model.types.UserPoi
import app.poi.model2.AbstractPoi
import app.poi.model2.TypedPoi
import poi.notifier.PoiNotifierActionEvent

object InformActions {
    @JvmStatic
    fun <K : AbstractPoi> bringToFront(informStatus: K) {
        // Only the bus event is posted here; bringing an inform to the front sends no analytics.
        EventBus.postEvent(PoiNotifierActionEvent(informStatus, PoiNotifierActionEvent.PoiNotifierActionType.BRING_TO_FRONT), false)
    }

    @JvmStatic
    fun <K : AbstractPoi> cancel(informStatus: K, source: AnalyticsScreen) {
        // The generic PoiNotifyEvent goes out before the poi-specific action event, in the same
        // order used by confirm and minimize.
        EventBus.postEvent(PoiNotifyEvent(PoiNotifyType.CANCELED))
        EventBus.postEvent(PoiNotifierActionEvent(informStatus, PoiNotifierActionEvent.PoiNotifierActionType.CANCEL), false)
        val event = buildAnalytics(informStatus, source)
        // The chain is null-safe: a poi that is not typed gives a null builder, so nothing is
        // sent.
        event?.addString("inform_interaction_type", InteractionType.CANCEL.value)?.send()
    }

    @JvmStatic
    @JvmOverloads
    fun <K : AbstractPoi> closeInform(informStatus: K, source: AnalyticsScreen, swipeClose: Boolean = false) {
        AppLogger.logDebug("PoiClose - " + informStatus.id+" "+informStatus.javaClass.simpleName)
        EventBus.postEvent(PoiNotifierActionEvent(informStatus, PoiNotifierActionEvent.PoiNotifierActionType.CLOSE), false)
        // swipeClose defaults to false through JvmOverloads, so Java callers get a two-argument
        // overload that reports CLOSE.
        val type = if (swipeClose) InteractionType.SWIPE_CLOSE else InteractionType.CLOSE
        val event = buildAnalytics(informStatus, source)
        event?.addString("inform_interaction_type", type.value)?.send()
    }

    @JvmStatic
    fun <K : AbstractPoi> confirm(informStatus: K, source: AnalyticsScreen) {
        EventBus.postEvent(PoiNotifyEvent(PoiNotifyType.CONFIRMED))
        EventBus.postEvent(PoiNotifierActionEvent(informStatus, PoiNotifierActionEvent.PoiNotifierActionType.CONFIRM), false)
        val event = buildAnalytics(informStatus, source)
        event?.addString("inform_interaction_type", InteractionType.CONFIRM.value)?.send()
    }

    /**
     * Returns null for input that is not a TypedPoi, so callers skip analytics. When there is no
     * last location, the user latitude and longitude are reported as 0.0. The builder comes back
     * unsent so that each caller can add inform_interaction_type.
     */
    private fun buildAnalytics(informStatus: AbstractPoi, source: AnalyticsScreen): AnalyticsEvent.EventBuilder?
    {
        val typedPoi = informStatus as? TypedPoi<*> ?: return null

        val location = LastLocationStore.bestLocation

        // custom poi types are reported as unknown
        val poiType = typedPoi.poiType.takeUnless { it is PoiType.CustomPoiType } ?: PoiType.PoiKind.DynamicUnknown
        // Interaction events use builder argument 4, while trackInformVisible uses 3.
        return AnalyticsEvent.newBuilder(4)
            .addString("inform_screen_type", source.analyticsName)
            .addString("inform_poi_type", poiType.debugName)
            .addLong("inform_poi_id", typedPoi.id)
            .addLong("inform_timestamp", Clock2.getServerTime())
            .addInteger("inform_poi_distance", typedPoi.distance)
            .addDouble("inform_user_latitude", location?.latitude ?: 0.0)
            .addDouble("inform_user_longitude", location?.longitude ?: 0.0)
    }

    @JvmStatic
    fun <K : AbstractPoi> minimize(informStatus: K, source: AnalyticsScreen) {
        EventBus.postEvent(PoiNotifyEvent(PoiNotifyType.MINIMIZE))
        EventBus.postEvent(PoiNotifierActionEvent(informStatus, PoiNotifierActionEvent.PoiNotifierActionType.MINIMIZE), false)
        val event = buildAnalytics(informStatus, source)
        event?.addString("inform_interaction_type", InteractionType.MINIMIZE.value)?.send()
    }

    @JvmStatic
    fun <K : AbstractPoi> informVisible(informStatus: K, source: AnalyticsScreen) {
        EventBus.postEvent(PoiNotifierActionEvent(informStatus, PoiNotifierActionEvent.PoiNotifierActionType.INFORM_VISIBLE), false)
        // Tracking runs after the bus event and is skipped silently for pois that are not typed.
        trackInformVisible(informStatus, source)
    }

    @JvmStatic
    private fun trackInformVisible(informStatus: AbstractPoi, source: AnalyticsScreen)
    {
        val typedPoi = informStatus as? TypedPoi<*> ?: return

        val location = LastLocationStore.bestLocation

        // Only UserPoi, PolygonPoi and RoadPoiInform provide a poi location; every other type
        // reports 0.0 for both poi coordinates.
        val poiLocation = when(typedPoi)
        {
            is UserPoi -> typedPoi.poi.location
            is PolygonPoi -> typedPoi.poi.location
            is RoadPoiInform -> typedPoi.location
            else -> null
        }

        // custom poi types are reported as unknown
        val poiType = typedPoi.poiType.takeUnless { it is PoiType.CustomPoiType } ?: PoiType.PoiKind.DynamicUnknown
        // Unlike the buildAnalytics path, this sends at once and adds no interaction type field.
        AnalyticsEvent.newBuilder(3)
            .addString("inform_screen_type", source.analyticsName)
            .addString("inform_poi_type", poiType.debugName)
            .addLong("inform_poi_id", typedPoi.id)
            .addInteger("inform_poi_distance", typedPoi.distance)
            .addLong("inform_timestamp", Clock2.getServerTime())
            .addDouble("inform_user_latitude", location?.latitude ?: 0.0)
            .addDouble("inform_user_longitude", location?.longitude ?: 0.0)
            .addDouble("inform_poi_latitude", poiLocation?.latitude ?: 0.0)
            .addDouble("inform_poi_longitude", poiLocation?.longitude ?: 0.0)
            .send()
    }
}
