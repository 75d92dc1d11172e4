/*
 * Summary card for a technical control workshop whose single possible button books an appointment
 * by phone. Clicking it logs the call through PoiActions when both the station id and the list
 * position are known, then opens the dialer. The POI type is read lazily from the same argument
 * key that create writes.
 */
package app.poi.card2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.cards.PoiActionButtons
import app.client.core.cards.ServiceCategory
import app.poi.actions.PoiActions
import app.poi.buttons.ButtonModel
import app.poi.model.PoiType
import pl.lorletix.libraries.utils.kotlin.lazyArgument

open class WorkshopSkpPoiSummaryFragment : PoiCardSummaryFragment() {

    private val summaryModel: PoiActions by lazy { PoiActions(ServiceCategory.TechnicalControlCategory.SkpTechnicalControl) }

    override val poiType: PoiType by lazyArgument("PoiDetailCard.POI_TYPE")

    /**
     * Rebuilt on each access, so it reflects the current popupModel. When it is null, buildButtons
     * returns an empty list.
     */
    private val createCallCard: ButtonModel?
        get() = PoiActionButtons.makeAppointmentTextButton(viewModel.popupModel.value?.contactNumber) { callNumber ->
            viewModel.popupModel.value?.stationId?.let { gasStationId ->
                listener?.poiPosition?.let { listPosition ->
                    summaryModel.onCallClick(gasStationId, listPosition)
                }
            }
            // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
            val callIntent = Intent(Intent.ACTION_DIAL)
            callIntent.data = Uri.parse("tel:$callNumber")
            callIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(callIntent)
        }

    override fun getScreenTitle(): String = "WorkshopSkpPoiCardSummary.TAG"

    override fun buildButtons(): List<ButtonModel> = listOfNotNull(createCallCard)

    companion object {

        fun create(poiTypeEnum: PoiType? = null): PoiCardSummaryFragment {
            return WorkshopSkpPoiSummaryFragment().apply {
                arguments = Bundle().apply {
                    // With a null type, the key is never written to the arguments.
                    if (poiTypeEnum != null) {
                        putSerializable("PoiDetailCard.POI_TYPE", poiTypeEnum)
                    }
                }
            }
        }
    }
}
