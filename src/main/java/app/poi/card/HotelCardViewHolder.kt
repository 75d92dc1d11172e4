/*
 * Binds a hotel card as a variant of ServiceCardViewHolder. Its button row holds only a
 * share-position button and then a call-number button, and null results are dropped.
 */
package app.poi.card

import android.view.View
import app.events2.LastLocationStore
import app.cards.PoiActionButtons
import app.poi.buttons.ButtonModel
import app.poi.paging.PoiCard

class HotelCardViewHolder(view: View, cardSize: CardSize): ServiceCardViewHolder(view, cardSize) {

    private fun buildReviewButton(b: PoiCard): ButtonModel? {
        return PoiActionButtons.sharePositionButton {
            // bestLocation is read inside the lambda, so the location used is the one current at
            // click time, not at bind time.
            actionListener?.showPoiOnMap(b.poi.id, b.poi.poiType, LastLocationStore.bestLocation)
        }
    }

    override fun buildButtonItems(item: app.poi.paging.PoiCard): List<ButtonModel> {
        return listOfNotNull(buildReviewButton(item),
                createTextButton(item)
        )
    }

    override fun createTextButton(b: PoiCard): ButtonModel? {
        // Replaces the inherited text button; the lambda argument is passed to callPhone with the
        // POI id.
        return PoiActionButtons.callNumberButton(b.popupModel.contactNumber) {
            actionListener?.callPhone(b.poi.id, it)
        }
    }
}
