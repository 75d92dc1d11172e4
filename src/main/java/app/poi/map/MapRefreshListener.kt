/*
 * Single refresh callback, with no arguments and no result.
 */
package app.poi.map

interface MapRefreshListener {
    fun refresh()
}
