/*
 * Sets the map's bottom padding to 40 dp, converted to pixels, on every map-ready callback
 * received while this fragment is attached.
 */
package app.map.panel

import android.content.Context
import app.device.intDpToPx
import app.map.listener.MapEventDispatcher

class BottomPaddingFragment : BaseMapFragment(), MapEventDispatcher.MapReadyListener {


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The base onAttach has already checked the activity type, so the lazy controller can be
        // resolved here.
        mapCallbacks.addMapReadyListener(this)
    }

    override fun onDetach() {
        super.onDetach()
        mapCallbacks.removeMapReadyListener(this)
    }

    override fun onMapReady(ready: Boolean) {
        controller.paddingController.updatePaddingBottom(40.intDpToPx(requireContext()))
    }

}
