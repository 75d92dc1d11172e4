package app.prirenor.map

import app.road.dao.TrackModel
import pl.lorletix.libraries.events.model.ILocation

/**
 * onNewLocation arrives on the main dispatcher through PrireNorMapInteractor.
 */
interface PrireNorMapListener {
    fun onNewLocation(location: ILocation)
    fun onTrackDetailsException()
    fun onTrackDetails(trackModelDetails: TrackModel)
}
