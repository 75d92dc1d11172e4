/*
 * Single callback for map state changes; MapFragment relays it as onClear.
 */
package app.map.controller

interface MapStateListener {
    fun onMapStateChanged()
}
