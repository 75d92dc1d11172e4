/*
 * Binds a workshop card. The button row is call, location, appointment and navigate, with null
 * builders dropped. The title and favourite edits use popupModel.name instead of a geocode label.
 * Rating and add-opinion views are always hidden.
 */
package app.poi.card

import android.view.View
import app.cards.PoiActionButtons
import app.poi.buttons.ButtonModel
import app.poi.paging.PoiCard
import pl.lorletix.libraries.poicards.R
import pl.lorletix.libraries.utils.kotlin.setVisible

/**
 * Puts a call button first and adds an appointment button only when solroRenId is positive.
 */
class WorkshopCardViewHolder(view: View, cardSize: CardSize): PoiCardHolder(view, cardSize) {
    override fun buildButtonItems(item: app.poi.paging.PoiCard): List<ButtonModel> {
        return listOfNotNull(createTextButton(item),
                createLocationButton(item),
                buildDetailsButton(item),
                createNavigateButton(item)
        )
    }

    override fun createTextButton(b: PoiCard): ButtonModel? {
        // Swaps the inherited text button for a call button, passing the lambda argument to
        // callPhone with the POI id.
        return PoiActionButtons.callButton(b.popupModel.contactNumber) {
            actionListener?.callPhone(b.poi.id, it)
        }
    }

    override fun bindFavButton(item: PoiCard) {
        favBtn.setVisible(true)
        updateFavouriteIcon(favBtn, item.poi.selected)
        // The listener is replaced on each bind, so the click uses this item's selected flag.
        favBtn.setOnClickListener { onFavouriteClicked(item, it) }
    }

    private fun buildDetailsButton(b: PoiCard): ButtonModel? {
        // A zero or negative solroRenId gives null here, and listOfNotNull leaves the button out.
        if(b.popupModel.solroRenId > 0) {
            return PoiActionButtons.makeAppointmentButton {
                // The popup is opened with solroRenId instead of the POI id, together with the
                // popup name.
                actionListener?.showPoiPopup(b.popupModel.solroRenId, b.poi, b.popupModel.name, b.popupModel)
            }
        }
        return null
    }

    override fun bindRating(item: PoiCard) {
        // Nothing is bound into the rating views; both are hidden on every bind.
        ratingContainer.setVisible(false)
        addOpinionText.setVisible(false)
    }

    override fun bindTitle(item: PoiCard) {
        // A null name clears the title to an empty string.
        poiTitle.text = item.popupModel.name ?: ""
    }

    private fun onFavouriteClicked(item: PoiCard, view: View) {
        // Same edit request as the generic card, except that the name comes from popupModel.name
        // with an empty-string fallback.
        actionListener?.editPoiDetails(item.poi.id,
                item.popupModel.name ?: "",
                item.poi.location,
                !item.poi.selected,
                item.popupModel.address?.street ?: "",
                item.popupModel.address?.city ?: "")
    }

    override val spanCount: Int = R.drawable.workshop_picture_default
}
