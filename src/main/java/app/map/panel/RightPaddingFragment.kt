/*
 * While started, listens for map-ready callbacks and sets the map's right padding to zero on each
 * one.
 */
package app.map.panel

import app.map.listener.MapEventDispatcher

class RightPaddingFragment : BaseMapFragment(), MapEventDispatcher.MapReadyListener {

    override fun onMapReady(ready: Boolean) {
        controller?.paddingController?.updatePaddingRight(0)
    }

    override fun onStart() {
        super.onStart()
        mapCallbacks?.addMapReadyListener(this)
    }

    override fun onStop() {
        super.onStop()
        mapCallbacks?.removeMapReadyListener(this)
    }

}
