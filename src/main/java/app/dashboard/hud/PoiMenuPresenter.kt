/*
 * Acts as the view side of the notify-buttons contract and forwards a chosen POI type to a
 * presenter that gets this object as its view, but only once a location fix exists.
 */
package app.dashboard.hud

import android.app.Activity
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.events2.LastLocationStore
import app.map.poibuttons.NotifyButtonsContract
import app.map.poibuttons.NotifyButtonsPresenterImpl
import app.poi.PoiType
import pl.lorletix.pelnodex.mobi.android.core.R

class PoiMenuPresenter(activity: Activity) : NotifyButtonsContract.NotifyButtonsView {

    /**
     * Used only as the Context for the no-GPS toast.
     */
    private var activity: Activity? = activity
    /**
     * Created on first use, so the presenter exists only after the first report made with a known
     * location.
     */
    private val presenter: NotifyButtonsContract.NotifyButtonsPresenter by lazy { NotifyButtonsPresenterImpl(this) }
    private var fragmentManager: FragmentManager? = null

    override fun setPoiType(poiType: PoiType) {
        // With no best location the report is not sent, and the user only sees a short toast.
        if (LastLocationStore.bestLocation == null) {
            Toast.makeText(activity, R.string.hud_no_gps_signal, Toast.LENGTH_SHORT).show()
        } else {
            presenter.onPoiClicked(poiType)
            clearCounts()
        }
    }

    override fun clearCounts() {

    }

    override fun setPoliceCount(count: Int) {
        TODO("not implemented")
    }

    override fun setDangerCount(count: Int) {
        TODO("not implemented")
    }

    override fun setPatrolCount(count: Int) {
        TODO("not implemented")
    }

    override fun setInspectionCount(count: Int) {
        TODO("not implemented")
    }

    override fun setSpeedCameraCount(count: Int) {
        TODO("not implemented")
    }

    fun notImplemented() {
        TODO()
    }

    val fragment: Fragment = Fragment()

}
