/*
 * Data class wrapping one AdvertPoi, so equality follows the poi's own equals.
 */
package app.map.events

import app.layers.model.AdvertPoi

data class PoiOpenUrlEvent(val poi: AdvertPoi)
