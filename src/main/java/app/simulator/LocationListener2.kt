/*
 * Receives each location that a simulator provider produces and republishes it on the EventBus as
 * a LocationToggleEvent marked true, carrying that location.
 */
package app.simulator

import app.events2.EventBus
import app.location.status.LocationToggleEvent
import app.simulator.format.AbstractSimulatorProvider
import pl.lorletix.libraries.events.model.ILocation

class LocationListener2 : AbstractSimulatorProvider.LocationListener2 {
    override fun onNewLocation(location: ILocation) {
        EventBus.postEvent(LocationToggleEvent(true, location), false)
    }
}
