/*
 * While started, listens for map-ready callbacks and sets the map's top padding to zero on each
 * one. The other three sides keep their stored values.
 */
package app.map.panel

import app.map.listener.MapEventDispatcher

class TopPaddingFragment : BaseMapFragment(), MapEventDispatcher.MapReadyListener {

    override fun onMapReady(ready: Boolean) {
        controller?.paddingController?.updatePaddingTop(0)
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
