/*
 * Binds a parking card whose button row holds a single button. The buildDirectionsButton override
 * calls the contact number rather than opening the service popup, and if it returns null the row
 * stays empty.
 */
package app.poi.card

import android.view.View
import app.cards.PoiActionButtons
import app.poi.buttons.ButtonModel
import app.poi.paging.PoiCard

class ParkingCardViewHolder(view: View, cardSize: CardSize): ServiceCardViewHolder(view, cardSize) {
    override fun buildButtonItems(item: app.poi.paging.PoiCard): List<ButtonModel> {
        return listOfNotNull(buildDirectionsButton(item)
        )
    }

    override fun buildDirectionsButton(b: PoiCard): ButtonModel? {
        return PoiActionButtons.makeAppointmentTextButton(b.popupModel.contactNumber) {
            actionListener?.callPhone(b.poi.id, it)
        }
    }

}
