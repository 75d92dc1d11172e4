/*
 * Pairs a road symbol with a color style; each style maps to a drawable and a text color resource,
 * and NONE uses 0 for both.
 */
package app.poi.model.types

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import pl.lorletix.libraries.poi.R
import pl.lorletix.libraries.utils.kotlin.resolveColor

class RoadMark(val color: Color2, val roadSymbol: String) {
	enum class Color2(@DrawableRes val drawable: Int, @ColorRes val textColor: Int) {
		NONE(0, 0),
		RED(R.drawable.road_mark_background_red, R.color.white_four),
		YELLOW(R.drawable.road_mark_background_yellow, R.color.black_six_87)
		;

		/**
		 * Zero means no color, so NONE returns 0 instead of trying to resolve a resource.
		 */
		fun getTextColorInt(context: Context): Int {
			return if (textColor == 0) 0 else resolveColor(textColor, context)
		}
	}
}
