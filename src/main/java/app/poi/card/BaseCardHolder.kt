package app.poi.card

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import d.b.u_2
import d.p.d.e_2
import pl.lorletix.libraries.poicards.R

abstract class BaseCardHolder(
	view: View,
	val cardSize: CardSize
) : RecyclerView.ViewHolder(view) {

	@u_2
	val favOnIconRes = R.drawable.ic_favourite_on

	@u_2
	val favOffIconRes = R.drawable.ic_favourite_off

	var actionListener: PoiActionListener? = null

	init {
		// Each card gets the fixed pixel height of its size. The view must already have layout
		// params.
		view.layoutParams.height = cardSize.pixels
	}

	/**
	 * Icon and tint are both set on every call, so a recycled holder keeps no earlier state.
	 */
	fun updateFavouriteIcon(favBtn: ImageView, isFav: Boolean) {
		if (isFav) {
			favBtn.setImageResource(R.drawable.ic_favourite_on)
			favBtn.imageTintList = ColorStateList.valueOf(e_2.f(favBtn.context, R.color.lipstick))
		} else {
			favBtn.setImageResource(R.drawable.ic_favourite_off)
			favBtn.imageTintList = ColorStateList.valueOf(e_2.f(favBtn.context, R.color.colorOnSurface))
		}
	}
}
