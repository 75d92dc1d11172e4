/*
 * Binds a fuel-station card on top of PoiCardHolder. It supplies the button row and extends rating
 * binding to show the first fuel that has a price. FuelPopupHelper picks that fuel from the popup
 * model's type and price lists, and supplies its colour, price text and time-ago text. When no
 * fuel has a price, the whole petrol block is hidden.
 */
package app.poi.card

import android.view.View
import app.cards.FuelPopupHelper
import app.cards.PoiActionButtons
import app.poi.buttons.ButtonModel
import app.poi.paging.PoiCard
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.libraries.utils.kotlin.colorStateList

class FuelCardViewHolder(view: View, cardSize: CardSize): PoiCardHolder(view, cardSize) {

    private fun buildPriceButton(b: PoiCard): ButtonModel? {
        // Clicking asks the listener to load a page for this card. With no listener attached, the
        // click does nothing.
        return PoiActionButtons.correctPrizesButton(b.popupModel) {
            actionListener?.loadPage(b)
        }
    }

    override fun buildButtonItems(item: app.poi.paging.PoiCard): List<ButtonModel> {
        // listOfNotNull drops any builder that returns null, so the row can be shorter than four
        // buttons but keeps this order.
        return listOfNotNull(createTextButton(item),
                createLocationButton(item),
                buildPriceButton(item),
                createNavigateButton(item)
        )
    }

    override fun bindRating(item: PoiCard) {
        super.bindRating(item)
        // Pairs the fuel type list with the price list and returns null when no entry has a price;
        // that null selects the hide branch below.
        val firstWithPrice = FuelPopupHelper.findFirstWithPrice(item.popupModel.fuelTypeList,
                item.popupModel.fuelPriceList)
        if (firstWithPrice != null) {
            petrolContainer.setVisible(true)
            // The colour resource is turned into a ColorStateList because the card background is
            // set from a state list.
            petrolTypeContainer.setCardBackgroundColor(FuelPopupHelper.getFuelColorRes(firstWithPrice.gasType).colorStateList())
            petrolTypeText.text = firstWithPrice.gasType.text
            petrolPriceText.text = FuelPopupHelper.formatPrice(firstWithPrice)
            // The last-update text is shown only when prices are not up to date (not from Flotex), but its text is
            // set either way.
            petrolUpdateText.setVisible(!item.popupModel.hasFlotexFuel())
            petrolUpdateText.text = FuelPopupHelper.formatTimeAgo(item.popupModel.lastUpdate)
        } else {
            // Both branches set visibility, so a holder bound again never keeps the petrol block
            // from its previous item.
            petrolContainer.setVisible(false)
        }
    }
}
