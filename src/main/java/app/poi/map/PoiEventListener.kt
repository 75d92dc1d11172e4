/*
 * Single poi action callback, with no arguments and no result.
 */
package app.poi.map

interface PoiEventListener {
    fun onPoiAction()
}
