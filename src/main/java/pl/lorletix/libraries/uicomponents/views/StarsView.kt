/*
 * Shows a ten-star rating by tinting ten fixed star images from the inflated layout. Each
 * property's setter redraws the stars. The tints and rating read from XML therefore take effect as
 * they are assigned, and any later assignment repaints immediately.
 */
package pl.lorletix.libraries.uicomponents.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import pl.lorletix.libraries.uicomponents.R
import pl.lorletix.libraries.utils.kotlin.resolveColor

class StarsView
@JvmOverloads
constructor(
		context: Context,
		attrs: AttributeSet? = null,
		defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

	@ColorInt
	var emptyTint: Int = 0
		set(value) {
			field = value
			updateStars()
		}

	@ColorInt
	var filledTint: Int = 0
		set(value) {
			field = value
			updateStars()
		}

	@IntRange(from = 0, to = 10)
	var rating: Int = 7
		set(value) {
			field = value
			updateStars()
		}

	// Inflation must come first, because the setters call updateStars, which looks up the star
	// views.
	init {
		inflate(context, R.layout.layout_stars, this)

		context.theme.obtainStyledAttributes(attrs, R.styleable.StarsView, 0, 0).apply {
			try {
				emptyTint = getColor(R.styleable.StarsView_emptyTint, resolveColor(R.color.lipstick_20, context))
				filledTint = getColor(R.styleable.StarsView_filledTint, resolveColor(R.color.lipstick, context))
				// A missing rating attribute yields 0, replacing the property's initial value of
				// 7.
				rating = getInt(R.styleable.StarsView_rating, 0)
			} finally {
				recycle()
			}
		}
	}

	private fun updateStars() {
		// Out-of-range values are clamped, so 12 becomes 10 and -3 becomes 0. With rating 3, stars
		// at indices 0 to 2 get filledTint and stars at indices 3 to 9 get emptyTint.
		@IntRange(from = 0, to = 10) val rating = rating.coerceIn(0, 10)
		getStars().forEachIndexed { index, star ->
			star.imageTintList = ColorStateList.valueOf(if (rating > index) filledTint else emptyTint)
		}
	}

	private fun getStars(): List<ImageView> {
		return listOf(
				findViewById(R.id.star00),
				findViewById(R.id.star01),
				findViewById(R.id.star10),
				findViewById(R.id.star11),
				findViewById(R.id.star20),
				findViewById(R.id.star21),
				findViewById(R.id.star30),
				findViewById(R.id.star31),
				findViewById(R.id.star40),
				findViewById(R.id.star41)
		)
	}

}
