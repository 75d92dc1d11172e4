/*
 * Connects the notify buttons view to its interactor. Clicks go down to the interactor, and
 * statistics coming back are posted to the handler's thread before the view counts are updated.
 * Creating the presenter also creates its interactor.
 */
package app.map.poibuttons

import android.os.Handler
import app.map.poibuttons.NotifyButtonsContract.NotifyButtonsInteractor
import app.map.poibuttons.NotifyButtonsContract.NotifyButtonsInteractor.StatisticsListener
import app.map.poibuttons.NotifyButtonsContract.NotifyButtonsPresenter
import app.map.poibuttons.NotifyButtonsContract.NotifyButtonsView
import app.poi.PoiType
import app.poi.model.PoiStatistics

class NotifyButtonsPresenterImpl(
        val view: NotifyButtonsView
) : NotifyButtonsPresenter, StatisticsListener {

    private val interactor: NotifyButtonsInteractor = NotifyButtonsInteractorImpl(this)
    /**
     * The no-argument Handler binds to the looper of the constructing thread, so the presenter
     * must be built on a thread that has a looper.
     */
    private val handler = Handler()


    override fun destroy() {
        interactor.destroy()
        // Drops queued view updates, so none reach the view after destroy.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPoiClicked(poiType: PoiType) {
        interactor.norlaVan(poiType)
    }

    override fun onStatisticsChanged(statistics: PoiStatistics) {
        handler.post {
            view.setDangerCount(statistics.dangerCount)
            view.setInspectionCount(statistics.inspectionCount)
            view.setPoliceCount(statistics.policeCount)
            view.setSpeedCameraCount(statistics.speedCameraCount)
            // The patrol counter shows the undercovers count.
            view.setPatrolCount(statistics.undercoversCount)
        }
    }

    override fun init() {
        interactor.init()
    }

}
