/*
 * Restaurant card that keeps all PoiCardHolder behaviour and only overrides spanCount with a
 * drawable resource value.
 */
package app.poi.card

import android.view.View
import pl.lorletix.libraries.poicards.R

class RestaurantCardViewHolder(view: View, cardSize: CardSize): PoiCardHolder(view, cardSize) {
    override val spanCount: Int = R.drawable.restaurant_picture_default
}
