/*
 * Turns taps on a workshop card into analytics events posted on the EventBus. Each event carries
 * the action id, the workshop id as a string value, and WORKSHOP_SEND. The configurator is fixed
 * at construction and is the only state; it picks which action id applies. Road-assistance ids are
 * used for an SosWorkshop, card-view ids for another WorkshopCategory, and for any other value,
 * including null, nothing is posted. Calls need no particular order, and the position argument is
 * not read.
 */
package app.poi.actions

import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.events2.EventBus
import app.client.core.cards.ServiceCategory
import app.analytics.builder.EventParamsBuilder

class PoiActions(val configurator: ServiceCategory?) {
    fun onAppointmentClick(workshopId: Long, position: Int) {
        // takeIf yields null unless the configurator is a WorkshopCategory, and a null actionId
        // also yields null; either way the let block is skipped and no event is sent.
        AnalyticsAction.WORKSHOP_APPOINTMENT_CARD_VIEW.takeIf { configurator is ServiceCategory.WorkshopCategory }?.actionId?.let {
            EventBus.postEvent(AnalyticsEvent(EventParamsBuilder(it).addValue("$workshopId"), AnalyticsAction.WORKSHOP_SEND))
        }
    }

    fun onCallClick(workshopId: Long, position: Int) {
        // Branches are tried in order and the first match wins, so a configurator matching both
        // checks gets the road-assistance id rather than the card-view id.
        when {
            configurator is ServiceCategory.WorkshopCategory.SosWorkshop -> {
                AnalyticsAction.WORKSHOP_CALL_ROAD_ASSISTANCE.actionId
            }
            configurator is ServiceCategory.WorkshopCategory -> {
                AnalyticsAction.WORKSHOP_CALL_CARD_VIEW.actionId
            }
            else -> {
                // With a null result the let below is skipped, so a non-workshop or null
                // configurator posts nothing.
                null
            }
        }?.let {
            EventBus.postEvent(AnalyticsEvent(EventParamsBuilder(it).addValue("$workshopId"), AnalyticsAction.WORKSHOP_SEND))
        }
    }

    fun onMapClick(workshopId: Long, position: Int) {
        when {
            configurator is ServiceCategory.WorkshopCategory.SosWorkshop -> {
                AnalyticsAction.WORKSHOP_ROAD_ASSISTANCE_MAP_VIEW.actionId
            }
            // The non-SOS map id is WORKSHOP_CARD_VIEW, the same id onCardSelected sends, so these
            // two taps cannot be told apart in the events.
            configurator is ServiceCategory.WorkshopCategory -> {
                AnalyticsAction.WORKSHOP_CARD_VIEW.actionId
            }
            else -> {
                null
            }
        }?.let {
            EventBus.postEvent(AnalyticsEvent(EventParamsBuilder(it).addValue("$workshopId"), AnalyticsAction.WORKSHOP_SEND))
        }
    }

    fun onFavouriteClick(workshopId: Long, position: Int) {
        when {
            configurator is ServiceCategory.WorkshopCategory.SosWorkshop -> {
                AnalyticsAction.WORKSHOP_FAVOURITE_CLICK_ROAD_ASSISTANCE.actionId
            }
            configurator is ServiceCategory.WorkshopCategory -> {
                AnalyticsAction.WORKSHOP_FAVOURITE_CARD_VIEW.actionId
            }
            else -> {
                null
            }
        }?.let {
            EventBus.postEvent(AnalyticsEvent(EventParamsBuilder(it).addValue("$workshopId"), AnalyticsAction.WORKSHOP_SEND))
        }
    }

    fun onNavigateClick(workshopId: Long, position: Int) {
        // Like onAppointmentClick, an SosWorkshop gets no separate id here; it posts this id only
        // if it also passes the WorkshopCategory check.
        AnalyticsAction.WORKSHOP_NAVIGATE_CARD_VIEW.takeIf { configurator is ServiceCategory.WorkshopCategory }?.actionId?.let {
            EventBus.postEvent(AnalyticsEvent(EventParamsBuilder(it).addValue("$workshopId"), AnalyticsAction.WORKSHOP_SEND))
        }
    }

    fun onShareClick(workshopId: Long, position: Int) {
        AnalyticsAction.WORKSHOP_SHARE_CARD_VIEW.takeIf { configurator is ServiceCategory.WorkshopCategory }?.actionId?.let {
            EventBus.postEvent(AnalyticsEvent(EventParamsBuilder(it).addValue("$workshopId"), AnalyticsAction.WORKSHOP_SEND))
        }
    }

    fun onCardSelected(workshopId: Long, position: Int) {
        AnalyticsAction.WORKSHOP_CARD_VIEW.takeIf { configurator is ServiceCategory.WorkshopCategory }?.actionId?.let {
            EventBus.postEvent(AnalyticsEvent(EventParamsBuilder(it).addValue("$workshopId"), AnalyticsAction.WORKSHOP_SEND))
        }
    }

    /**
     * The card's details, opened from the card or shown as its popup.
     */
    fun onDetailsOpened(workshopId: Long, position: Int) {
        AnalyticsAction.WORKSHOP_CARD_DETAILS_VIEW.takeIf { configurator is ServiceCategory.WorkshopCategory }?.actionId?.let {
            EventBus.postEvent(AnalyticsEvent(EventParamsBuilder(it).addValue("$workshopId"), AnalyticsAction.WORKSHOP_SEND))
        }
    }

    fun onShareLocationClick(workshopId: Long, position: Int) {
        // This is the only method limited to SosWorkshop, so a plain WorkshopCategory configurator
        // posts nothing here.
        AnalyticsAction.WORKSHOP_SHARE_LOCATION_ROAD_ASSISTANCE.takeIf { configurator is ServiceCategory.WorkshopCategory.SosWorkshop }?.actionId?.let {
            EventBus.postEvent(AnalyticsEvent(EventParamsBuilder(it).addValue("$workshopId"), AnalyticsAction.WORKSHOP_SEND))
        }
    }
}
