/*
 * Base fragment that stores the last traffic data pushed to it. The import alias makes
 * TrafficInfoData mean UserPoiItem.
 */
package app.trafficinfo

import androidx.fragment.app.Fragment
import app.trafficinfo.UserPoiItem as TrafficInfoData

abstract class TrafficInfoFragment : Fragment(), TrafficInfoDataContract {

    var trafficData: TrafficInfoData? = null
    override fun updateTrafficData(trafficInfoCard: TrafficInfoData?) {
        trafficData = trafficInfoCard
    }

    /**
     * No-op by default; subclasses may override it.
     */
    override fun onContentReady() {
    }
}
