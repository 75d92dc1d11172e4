/*
 * Base for checkpoint analyzers: start and stop hooks that do nothing by default, a per-location
 * isOmitted check, and an optional inform status.
 */
package x.c.h.b.a.e.u.s.g.h.checkpoint

import app.poi.model2.AbstractPoi
import app.poi.speedchecker.SpeedLimitPoi
import pl.lorletix.libraries.events.model.ILocation

abstract class PoiAnalyzer {
    open fun start() {}

    open fun stop() {}

    abstract fun isOmitted(location: ILocation, poi: SpeedLimitPoi): Boolean

    abstract val informStatus: AbstractPoi?
}
