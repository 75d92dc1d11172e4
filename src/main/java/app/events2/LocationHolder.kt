/*
 * Contract for something that holds a mutable, nullable location and a readiness flag.
 */
package app.events2

import pl.lorletix.libraries.events.model.ILocation

interface LocationHolder {
    var location: ILocation?
    val isReady: Boolean
}
