/*
 * Reacts to the end of a travel by opening PrireNorMapActivity for that trip with its buttons
 * shown. initialize hands this controller as listener to a PrireNorManager created on first use,
 * and uninitialize releases it.
 */
package pl.lorletix.features.prirenor

import android.app.Activity
import android.content.Intent
import androidx.annotation.Keep
import pl.lorletix.features.prirenor.map.PrireNorMapActivity
import app.device.Initializable
import app.prirenor.PrireNorManager
import app.prirenor.PrireNorContract
import app.road.dao.TrackModel
import app.events2.EventBus
import app.drive.stats.TravelStatistics
import app.drive.stats.TravelStatisticsHolder
import app.feature.prirenor.PrireNorController as TravelSummaryFeature

@Keep
class PrireNorController(val activity: Activity) : Initializable, TravelSummaryFeature, PrireNorContract.Listener {
    /**
     * DriveStyleActivity.onTravelClicked puts the same literal keys for the same target activity,
     * so renaming one here means renaming it there too.
     */
    val DRIVE_STYLE_DATA = "DriveStyleActivity.DRIVE_STYLE_DATA"
    val SHOW_BUTTONS = "SHOW_BUTTONS"

    private val prireNorInteractor by lazy {
        PrireNorManager()
    }

    override fun initialize() {
        prireNorInteractor.initialize(this);
    }

    override fun onTravelEnded(travelStatistics: TravelStatistics) {
        EventBus.clearObservable(TravelStatisticsHolder::class.java)
        val trackModel = TrackModel(travelStatistics)
        if (trackModel.polyline.isBlank()){
            return
        }
        val intent = Intent(activity, PrireNorMapActivity::class.java)
        intent.putExtra(DRIVE_STYLE_DATA, trackModel)
        intent.putExtra(SHOW_BUTTONS, true)
        activity.startActivity(intent)
    }

    override fun uninitialize() {
        prireNorInteractor.uninitialize()
    }
}
