/*
 * Holder for a retry card that exposes its try-again button.
 */
package app.poi.card

import android.view.View
import pl.lorletix.libraries.poicards.R

class RetryCardHolder(view: View, cardSize: CardSize) : BaseCardHolder(view, cardSize) {
	val tryAgainButton = view.findViewById<View>(R.id.tryAgainBtn)
}
