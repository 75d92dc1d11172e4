/*
 * Maps each star fill level, full, half or empty, to its drawable resource.
 */
package app.auto.poi

import androidx.annotation.DrawableRes
import pl.lorletix.features.androidauto.R

enum class StarRating (@DrawableRes val resId: Int)
{
    FULL(R.drawable.rating_star_filled),
    HALF(R.drawable.rating_star_half),
    EMPTY(R.drawable.rating_star_empty);
}
