/*
 * Pairs coordinates with a name; the selected and highlighted flags start false and can change
 * later.
 */
package app.poi

import pl.lorletix.libraries.events.model.ISimpleLocation

class LocationCloud(
    val coordinates: ISimpleLocation,
    val name: String,
    val id: Long? = null,
    val fromHighwayKnot: Boolean = false
) {
    var selected = false

    var highlighted = false

}
