/*
 * Shows the search view only while the navigation status is 0 and the latest GuidanceEvent reports
 * no error. Tapping it starts GeocodeNewNaviActivity for a result, which Android returns to the
 * activity's onActivityResult under request code 2948. Status events are posted to the handler, so
 * visibility changes on the handler's thread. uninitialize unsubscribes and drops any posts still
 * pending.
 */
package app.map.controllers

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.View
import app.device.Initializable
import app.events2.EventReceiver
import app.navigation.progress.GuidanceEvent
import app.util4.setVisibleOrGone
import pl.lorletix.pelnodex.mobi.android.common.newmap.search.newgeocode.GeocodeNewNaviActivity

class SearchViewMapController(private val searchView: View, private val activity: Activity) : Initializable {
    private var naviStatus:Int = 0
    private val handler = Handler()
    private val controller by lazy { EventReceiver(this) }

    init {
        searchView.setOnClickListener {
            val intent = Intent(activity, GeocodeNewNaviActivity::class.java)
            activity.startActivityForResult(intent, 2948)
        }
    }

    override fun initialize() {
        controller.subscribeSuspendTo(GuidanceEvent::class.java, false) { postNaviStatus(it) }
    }

    override fun uninitialize() {
        controller.unsubscribeAll()
        handler.removeCallbacksAndMessages(null)
    }

    private fun postNaviStatus(event: GuidanceEvent) {
        handler.post {
            naviStatus = event.naviStatus
            updateSearchVisibility(naviStatus, event.isError)
        }
    }

    private fun updateSearchVisibility(naviStatus: Int, error:Boolean) {
        searchView.setVisibleOrGone(naviStatus == 0 && !error)
    }
}
