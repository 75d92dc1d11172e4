/*
 * Picks only the section entries or only the speed entries out of a POI deque, in head-to-tail
 * order, building a new list on each call.
 */
package app.util4

import app.poi.model.types.SectionPoi
import app.poi.model2.AbstractPoi
import app.poi.model2.SpeedPoi
import java.util.ArrayDeque

fun ArrayDeque<AbstractPoi>.filterSectionInforms(): List<SectionPoi> =
        filterIsInstance<SectionPoi>()

fun ArrayDeque<AbstractPoi>.filterSpeedInforms(): List<SpeedPoi<*>> =
        filterIsInstance<SpeedPoi<*>>()
