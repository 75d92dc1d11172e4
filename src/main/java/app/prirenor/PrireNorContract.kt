/*
 * A travel-statistics source and its consumer: the Interactor starts and stops delivery to a
 * Listener, which receives finished travel statistics.
 */
package app.prirenor

import app.drive.stats.TravelStatistics

interface PrireNorContract {

    interface Interactor {

        fun initialize(prireNorListener: PrireNorContract.Listener)

        fun uninitialize()
    }
    interface Listener {

        fun onTravelEnded(travelStatistics: TravelStatistics)
    }
}
