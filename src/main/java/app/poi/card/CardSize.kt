/*
 * Turns a Size category into a pixel value: the category's dimension resource plus the top and
 * bottom card margin dimensions, computed once when the object is built.
 */
package app.poi.card

import android.content.Context
import pl.lorletix.libraries.poicards.R

class CardSize(val type: Size, context: Context) {

    enum class Size { TINY, SMALL, MEDIUM, BIG }

    val pixels: Int

    init {
        context.resources.run {
            val cardDimen = when (type) {
                Size.TINY -> R.dimen.poi_card_tiny
                Size.SMALL -> R.dimen.poi_card_small
                Size.MEDIUM -> R.dimen.poi_card_medium
                Size.BIG -> R.dimen.poi_card_big
            }

            // The three dimensions are summed as floats and only then truncated to Int, so
            // fractional parts add up before rounding down.
            pixels =
                (getDimension(cardDimen) + getDimension(R.dimen.poi_margin_card_bottom) + getDimension(
                    R.dimen.poi_margin_card_top
                )).toInt()
        }
    }
}
