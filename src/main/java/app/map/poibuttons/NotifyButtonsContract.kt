/*
 * Defines the view, presenter and interactor roles for the notify buttons: the interactor reports
 * POI statistics through StatisticsListener, and the presenter turns them into calls on the view's
 * count setters.
 */
package app.map.poibuttons

import app.poi.PoiType
import app.poi.model.PoiStatistics

interface NotifyButtonsContract {

    interface NotifyButtonsView {
        fun setPoliceCount(count: Int)

        fun setInspectionCount(count: Int)

        fun setSpeedCameraCount(count: Int)

        fun setPoiType(poiType: PoiType)

        fun setDangerCount(count: Int)

        fun setPatrolCount(count: Int)

        fun clearCounts()

    }

    interface NotifyButtonsPresenter {

        fun onPoiClicked(poiType: PoiType)

        fun init()

        fun destroy()
    }

    interface NotifyButtonsInteractor {

        fun init()

        /**
         * Takes the POI type the user picked; the implementation reports it at the last known
         * location.
         */
        fun norlaVan(poiType: PoiType)

        fun destroy()

        interface StatisticsListener {
            fun onStatisticsChanged(statistics: PoiStatistics)
        }
    }

}
