/*
 * Card holder with no behaviour beyond the base class.
 */
package app.poi.card

import android.view.View

class PlainCardHolder(view: View, cardSize: CardSize) : BaseCardHolder(view, cardSize)
