/*
 * Base RecyclerView holder for POI cards: it sets the item height from the card size once at
 * construction, holds an optional action listener, and switches a favourite button between on and
 * off icons with matching tints.
 */
package app.poi.card

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import pl.lorletix.libraries.poicards.R

abstract class BaseCardHolder(
	view: View,
	val cardSize: CardSize
) : RecyclerView.ViewHolder(view) {

	@DrawableRes
	val favOnIconRes = R.drawable.ic_favourite_on

	@DrawableRes
	val favOffIconRes = R.drawable.ic_favourite_off

	var actionListener: PoiActionListener? = null

	init {
		// The view must already have layout params, for example from inflating with a parent, or
		// this line throws.
		view.layoutParams.height = cardSize.pixels
	}

	fun updateFavouriteIcon(favBtn: ImageView, isFav: Boolean) {
		if (isFav) {
			favBtn.setImageResource(R.drawable.ic_favourite_on)
			favBtn.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(favBtn.context, R.color.lipstick))
		} else {
			favBtn.setImageResource(R.drawable.ic_favourite_off)
			favBtn.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(favBtn.context, R.color.colorOnSurface))
		}
	}
}
