/*
 * Summary card for SOS workshop POIs that offers share-location and call buttons. create stores an
 * optional PoiType under the bundle key, and poiType reads it back lazily. Both button actions
 * read the popup model as a ServiceStation. When it has a station id and the listener has a POI
 * position, they post an analytics event with that id, then perform their action.
 */
package app.poi.card2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.analytics.builder.EventParamsBuilder
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.cards.PoiActionButtons
import app.client.core.cards.ServiceCategory
import app.charging.model.ServiceStation
import app.events2.EventBus
import app.poi.actions.PoiActions
import app.poi.buttons.ButtonModel
import app.poi.model.PoiType
import pl.lorletix.libraries.utils.kotlin.lazyArgument

open class WorkshopSosPoiCard : PoiCardSummaryFragment() {

    companion object {
        fun create(poiTypeEnum: PoiType? = null): PoiCardSummaryFragment = WorkshopSosPoiCard().apply {
            arguments = Bundle().apply {
                if (poiTypeEnum != null) {
                    // Must match the key read by lazyArgument for poiType below.
                    putSerializable("PoiDetailCard.POI_TYPE", poiTypeEnum)
                }
            }
        }
    }

    override fun getScreenTitle() = "WorkshopSosPoiCardSummary.TAG"
    private val actions by lazy { PoiActions(ServiceCategory.WorkshopCategory.SosWorkshop) }
    override val poiType: PoiType by lazyArgument("PoiDetailCard.POI_TYPE")

    /**
     * The station's contactNumber, which may be null, is handed to the button.
     */
    private fun buildCallButton() = PoiActionButtons.callNumberButton((viewModel.popupModel.value as ServiceStation?)?.contactNumber) {
        (viewModel.popupModel.value as ServiceStation?)?.stationId?.let { id ->
            listener?.poiPosition?.let {
                // Sent only when both the station id and the listener's POI position are present.
                // The call still proceeds without them.
                EventBus.postTransient(
                    AnalyticsEvent(
                        EventParamsBuilder(
                            AnalyticsAction.WORKSHOP_CALL_ROAD_ASSISTANCE.actionId
                        )
                            .addValue(id.toString()), AnalyticsAction.WORKSHOP_SEND
                    )
                )
            }
        }
        // ACTION_DIAL opens the dialer with the number filled in and places no call; `it` is the
        // value the button passes to this lambda.
        startActivity(Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$it")
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    private fun buildShareLocationButton() = PoiActionButtons.sharePositionButton {
        (viewModel.popupModel.value as ServiceStation?)?.stationId?.let { id ->
            listener?.poiPosition?.let {
                EventBus.postTransient(
                    AnalyticsEvent(
                        EventParamsBuilder(
                            AnalyticsAction.WORKSHOP_SHARE_LOCATION_ROAD_ASSISTANCE.actionId
                        )
                            .addValue(id.toString()), AnalyticsAction.WORKSHOP_SEND
                    )
                )
            }
        }
        // Runs whether or not the analytics event was sent.
        listener?.shareLocation()
    }

    /**
     * Share comes before call; listOfNotNull drops any button that is null.
     */
    override fun buildButtons(): List<ButtonModel> =
        listOfNotNull(buildShareLocationButton(), buildCallButton())
}
