/*
 * Callbacks that report photo load results by position and the selection, click and opening of
 * offers, where opening also passes shared-element view and name pairs.
 */
package app.offers.ui

import android.view.View
import offer.model.Offer

interface OfferInteractionListener {
    fun onPhotoLoaded(position: Int, loaded: Boolean)
    fun onOfferSelected(offer: Offer)
    fun onOfferClicked(offer: Offer, position: Int)
    fun onOfferOpened(offer: Offer, position: Int, vararg sharedElements: Pair<out View, String>)
}
