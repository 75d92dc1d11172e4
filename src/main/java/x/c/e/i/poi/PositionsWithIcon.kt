/*
 * Pairs a list of locations with a single integer icon value.
 */
package x.c.e.i.poi

import pl.lorletix.libraries.events.model.ISimpleLocation

class PositionsWithIcon(
        val positions: List<ISimpleLocation>,
        val resIcon: Int
)
