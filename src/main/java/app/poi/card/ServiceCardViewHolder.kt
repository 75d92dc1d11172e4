package app.poi.card

import android.view.View
import app.cards.PoiActionButtons
import app.poi.buttons.ButtonModel
import app.poi.paging.PoiCard
import pl.lorletix.libraries.poicards.R

/**
 * Open so that hotel and parking cards can reuse or replace its buttons.
 */
open class ServiceCardViewHolder(view: View, cardSize: CardSize): PoiCardHolder(view, cardSize) {
    override fun buildButtonItems(item: app.poi.paging.PoiCard): List<ButtonModel> {
        return listOfNotNull(createTextButton(item),
                createLocationButton(item),
                buildDirectionsButton(item),
                createNavigateButton(item)
        )
    }

    open fun buildDirectionsButton(b: PoiCard): ButtonModel? {
        return PoiActionButtons.makeAppointmentButton {
            // The popup is opened with the POI id and a null name, unlike workshops, which pass
            // solroRenId and a name.
            actionListener?.showPoiPopup(b.poi.id, b.poi, null, b.popupModel)
        }
    }

    override val spanCount: Int = R.drawable.workshop_picture_default
}
