/*
 * Callbacks through which an offer item reports user actions on an offer and its own load state.
 */
package app.sell.coroutines

import offer.model.Offer

interface OfferItemListener {

    fun onOfferOpened(offer: Offer)
    fun onOfferEdited(offer: Offer)
    fun onPictureSelected(offer: Offer, picture: String, pos: Int)
    fun onItemLoaded(position: Int, loaded: Boolean)
    fun onMenuItemClicked(menuItemId: Int, offer: Offer)
}
